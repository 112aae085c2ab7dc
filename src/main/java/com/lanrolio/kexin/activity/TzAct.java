/*
 * Screen with no layout that turns a BannerBean into navigation. onCreate reads the bean from the
 * banner extra, toActivity opens the page that matches its activityType, and the activity finishes
 * immediately in every case. When the extra is absent, it finishes without opening anything.
 */
package com.lanrolio.kexin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.lanrolio.kexin.JumpUtils;
import com.lanrolio.kexin.bean.BannerBean;
import com.lanrolio.kexin.common.Constants;

/*根据传入的banner类型跳转到不同的页面
* */
public class TzAct extends Activity {

    BannerBean bannerBean;

    private void toActivity(){
        // Logs the whole banner at error level before dispatching.
        Log.e("----",bannerBean.toString());
        // Type 8 and any type not listed fall to default and open nothing; most of the other types
        // parse activityTypeValue as a long id.
        switch (bannerBean.getActivityType()){
            case 1:
                JumpUtils.openWebAct(this,bannerBean.getTitle(),bannerBean.getActivityTypeValue(),false);
                break;
            case 2:
                // The default is a two-element array of nulls, so an empty value fails the check
                // below and nothing opens.
                String[] values = new String[2];
                if(!TextUtils.isEmpty(bannerBean.getActivityTypeValue())){
                    values = bannerBean.getActivityTypeValue().split(",");
                }

                // The value is a comma-separated goods id and sku. 12,34 opens goods 12 with sku
                // 34, while 12 alone splits into one element and opens nothing.
                if(values.length>1 && values[1]!=null){
                    JumpUtils.openGoodsDetailsAct(this,Long.parseLong(values[0]),Long.parseLong(values[1]));
                }
                break;
            case 3:

                JumpUtils.openGoodsListAct(this,Long.parseLong(bannerBean.getActivityTypeValue()));
                break;
            case 4:
                JumpUtils.openPromotionAct(this,Long.parseLong(bannerBean.getActivityTypeValue()));
                break;
            case 5:

                JumpUtils.openStoreAct(this,Long.parseLong(bannerBean.getActivityTypeValue()));
                break;
            case 6:
                JumpUtils.openBrandAct(this,Long.parseLong(bannerBean.getActivityTypeValue()));
                break;
            case 7://达人动态
                // Type 7 passes the raw string value without parsing it.
                JumpUtils.openKocAct(this,bannerBean.getActivityTypeValue());
                break;
            case 9:
                JumpUtils.openMallAct(this,Long.parseLong(bannerBean.getActivityTypeValue()));
                break;
            case 10:
                // Type 10 ignores the banner value and opens the ranking page, built from the H5
                // base URL and the ranking path, with an empty title.
                JumpUtils.openRankWebAct(this,"",Constants.H5_URL+Constants.RANKING_URL,false);
                break;
            case 11:
                JumpUtils.openOrderDeatil(this,Long.parseLong(bannerBean.getActivityTypeValue()));
                break;
            case 12:
                JumpUtils.openBuyerOrderDetails(this, Long.parseLong(bannerBean.getActivityTypeValue()));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            bannerBean = (BannerBean) bundle.get("banner");
        }

        if(bannerBean!=null){
            toActivity();
        }
        // finish runs after the navigation call, so this screen leaves the stack once the target
        // has been started.
        finish();
    }
}
