package com.lanrolio.kexin.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.billy.cc.core.component.CC;
import com.lanrolio.kexin.JumpUtils;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.BannerBean;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.databinding.LayoutSplashBinding;
import com.lanrolio.kexin.utils.SharedPreferencesUtils;
import com.lanrolio.kexin.viewmodel.SplashViewModel;

import java.util.List;

/*** 项目启动的 第一个界面
 */
public class SplashAct extends BaseAct<LayoutSplashBinding, SplashViewModel> {

    //获取用户唯一标识相关
    public static String PERMISSION_READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    /**
     * Request code that onRequestPermissionsResult uses to recognise the phone-state permission
     * request.
     */
    public static int PERMISSION_READ_PHONE_STATE_CODE = 1;

    @Override
    protected  int getLayoutId() {
        return R.layout.layout_splash;
    }

    @Override
    protected SplashViewModel getViewModel() {
        return new SplashViewModel();
    }

    @Override
    protected int getBindingVariable() {
        //初始化常量
        viewModel.initConstants();
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    public void toActivity(){//请求token
        // Navigates nowhere by itself; it only starts the token check in the view model.
        viewModel.checkToken();
    }

    public void toKpInfo(){
        // Requests the launch-page info unconditionally, and user info only when the locally
        // stored user is logged in and has a uuid.
        viewModel.getKpInfo();
        if(LocalUseBean.getLocalUseBean().isLogin() && LocalUseBean.getLocalUseBean()!=null && LocalUseBean.getLocalUseBean().getUuid()!=null){
            viewModel.getUserInfo(LocalUseBean.getLocalUseBean().getUuid());
        }
    }

    /*** 配置跳转的页面
     */
    public void activityConfig(BannerBean bannerBean) {
        Intent intent = getIntent();
        String action = intent.getAction();

        // A non-null banner takes precedence over the guide, notification and plain-link branches
        // below.
        if (bannerBean != null) {
            Intent intentKp = new Intent(SplashAct.this, KpAct.class);
            // The notification payload extra is copied onto the KpAct intent so it is carried past
            // the extra screen.
            if (getIntent()!=null && getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")!=null){
                intentKp.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT",getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT"));
            }
            // A view-intent launch that has a banner skips KpAct entirely, and the banner is not
            // stored.
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = intent.getData();
                if (uri != null) {
                    String host = uri.getHost();
                    List<String> pathSegments = uri.getPathSegments();
                    if (host.equals("spu")) { //商品详情页
                        String path = pathSegments.get(0);
                        // The first path segment holds the goods id and an optional sku joined by
                        // an underscore. A segment of 123_456 opens goods 123 with sku 456, while
                        // 123 alone opens goods 123 with the sku unknown.
                        String[] split = path.split("_");
                        if (split.length == 2) {
                            String goods = split[0];
                            String sku = split[1];
                            JumpUtils.openGoodsDetailsAct(SplashAct.this, Long.parseLong(goods), Long.parseLong(sku));
                        } else if (split.length == 1) {
                            //URL不含Ksuid，就是SKU未知
                            JumpUtils.openGoodsDetailsAct(SplashAct.this, Long.parseLong(split[0]));
                        }
                    }
                }
                // Finishes even when the host is not spu or the uri is null, in which case nothing
                // else is opened.
                SplashAct.this.finish();
                return;
            }
            startActivity(intentKp);
            // The banner is kept on the shared LocalUseBean singleton after KpAct has been
            // started.
            LocalUseBean.getLocalUseBean().setBannerBean(bannerBean);
            // Passing 0 for both animations turns off the transition between the splash and KpAct.
            overridePendingTransition(0, 0);
            SplashAct.this.finish();
        } else if (LocalUseBean.getLocalUseBean().isGuideShow()) {
            // Before the guide opens, the config preferences record isFirst as true and the
            // current guide version, each written by its own asynchronous apply.
            SharedPreferences prefs = SharedPreferencesUtils.getSharedPreferences(BaseApplication.sApplication, "config");
            // 存储是否是第一次
            prefs.edit().putBoolean("isFirst", true).apply();
            prefs.edit().putString("guideVersion", Constants.APP_GUIDE_VERSION).apply();
            startActivity(new Intent(SplashAct.this, GuideAct.class));
            SplashAct.this.finish();
        }else if (getIntent() != null && getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")!=null){
            // A launch carrying a notification payload opens the main screen through a CC call
            // with position 2.
            CC.obtainBuilder("AppComponent")
                    .setContext(this)
                    .setActionName("MainActivity")
                    .addParam("position",2)
                    .build().call();
            SplashAct.this.finish();
        } else if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                String host = uri.getHost();
                List<String> pathSegments = uri.getPathSegments();
                // Unlike the banner case, a view link whose host is not spu falls through to the
                // main screen at position 0.
                if (host.equals("spu")) { //商品详情页
                    String path = pathSegments.get(0);
                    String[] split = path.split("_");
                    if (split.length == 2) {
                        String goods = split[0];
                        String sku = split[1];
                        JumpUtils.openGoodsDetailsAct(SplashAct.this,Long.parseLong(goods), Long.parseLong(sku));
                    } else if (split.length == 1) { //URL不含Ksuid，就是SKU未知
                        JumpUtils.openGoodsDetailsAct(SplashAct.this,Long.parseLong(split[0]));
                    }
                    SplashAct.this.finish();
                    return;
                }
                MainActivity.open(SplashAct.this, 0);
                SplashAct.this.finish();
            } else {
                MainActivity.open(SplashAct.this, 0);
                SplashAct.this.finish();
            }
        } else {
            MainActivity.open(SplashAct.this, 0);
            SplashAct.this.finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the phone-state request is handled. An empty result array, as after a cancelled
        // request, counts as denied and closes the splash.
        if (requestCode == PERMISSION_READ_PHONE_STATE_CODE) {
            if (grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.toDo();
            } else {
                finish();
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
