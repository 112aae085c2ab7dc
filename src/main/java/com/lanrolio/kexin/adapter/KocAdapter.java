/*
 * Binds User entries into item_mykoc rows. Each row gets an avatar loaded by Glide with a
 * placeholder, the nickname, hot-sale and monthly sales counts, and a star rating drawn from
 * getScore. A click on the row opens the user's personal page through AppComponent.
 */
package com.lanrolio.kexin.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.billy.cc.core.component.CC;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mine.R;
import com.lanrolio.kexin.bean.User;

import java.util.List;

public class KocAdapter extends BaseQuickAdapter<User , BaseViewHolder> {

    /**
     * The layoutResId argument is not used; the row layout is always item_mykoc.
     */
    public KocAdapter(int layoutResId, @Nullable List<User> data) {
        super(R.layout.item_mykoc, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {

        if(helper == null||item==null){
            return;
        }

        // The same placeholder image shows while the avatar loads and when loading fails.
        Glide.with(mContext).load(item.getIcon())
                .placeholder(com.example.base.R.drawable.icon_place_holder)
                .error(com.example.base.R.drawable.icon_place_holder)
                .into((ImageView) helper.getView(R.id.user_icon));
        helper.setText(R.id.user_name,item.getNickName()==null?"":item.getNickName());
        // A null product count shows as 0 in front of the fixed suffix.
        helper.setText(R.id.tv_hot_sale,(item.getProductCount()==null?"0":item.getProductCount())+"件热卖");

        // Lights the first getScore() stars and restores the rest to their original drawable.
        // Scores above the number of star children light every star.
        LinearLayout starLayout = helper.getView(R.id.item_lin_starts);
        for (int i = 0; i < starLayout.getChildCount(); i++) {
            ImageView star = (ImageView) starLayout.getChildAt(i);
            // Each star's own drawable is saved only on its first bind, so a recycled row can put
            // back unlit stars after a higher score lit them.
            if (star.getTag(R.id.item_lin_starts) == null) {
                star.setTag(R.id.item_lin_starts, star.getDrawable());
            }
            star.setImageDrawable(i < item.getScore()
                    ? mContext.getResources().getDrawable(R.mipmap.goodsdetail_qocstart)
                    : (Drawable) star.getTag(R.id.item_lin_starts));
        }

        // A null monthly sales value shows as 0 after the fixed prefix.
        helper.setText(R.id.tv_salary,"月销"+(item.getMonthSales()==null?"0": item.getMonthSales()));

        // The listener is replaced on each bind so it holds the current item's uuid; it makes the
        // same call as JumpUtils.openKocAct.
        helper.getView(R.id.rootview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CC.obtainBuilder("AppComponent")
                        .setContext(mContext)
                        .setActionName("PersonalPageActivity")
                        .addParam("uuid",item.getUuid())
                        .build()
                        .call();
            }
        });

    }
}
