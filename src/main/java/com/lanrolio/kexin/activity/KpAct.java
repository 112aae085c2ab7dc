/*
 * Shows a splash banner from the shared LocalUseBean with a seconds countdown, then leaves for the
 * guide page or the main page. onCreate loads the banner image, sets the countdown text and starts
 * a chain of one-second handler messages; each tick reschedules the next until the count drops
 * below zero, which calls go(). Tapping the image opens the banner's target through toActivity and
 * sets toOther, which stops the ticks; when the user comes back, onResume calls go(). With no
 * banner bean, go() runs straight from onCreate.
 */
package com.lanrolio.kexin.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.lanrolio.kexin.JumpUtils;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.activity.polymerization.commentGoods.CommonThemeGoodsActivity;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.BannerBean;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.databinding.LayoutKpBinding;
import com.lanrolio.kexin.utils.GlideUtils;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.SharedPreferencesUtils;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.SystemUtil;

public class KpAct extends Activity {

    /**
     * Binding for layout_kp; the handler reads its countdown text view on every tick.
     */
    LayoutKpBinding viewDatabinding;

    /**
     * Set when the user leaves the countdown by a tap; while true, ticks are dropped without
     * rescheduling, and onResume moves on to go().
     */
    private boolean toOther;

    @Override
    @SuppressLint("StringFormatMatches")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDatabinding = (LayoutKpBinding) DataBindingUtil.setContentView(this, R.layout.layout_kp);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        //全面屏状态栏适配
        SystemUtil.addStatusHeightMargin(findViewById(R.id.splash_text_dj));
        // Screens shorter than 640 dip get the banner's imageUrl; taller ones, or any screen when
        // the bean is null here, fall to the longImage branch, which also checks for null.
        if (ScreenUtils.screenHeightDip < 640 && LocalUseBean.getLocalUseBean().getBannerBean() != null) {
            GlideUtils.loadImageView(this, LocalUseBean.getLocalUseBean().getBannerBean().getImageUrl(), viewDatabinding.splashImgKp, 0);
        } else {
            if (LocalUseBean.getLocalUseBean().getBannerBean() != null) {
                GlideUtils.loadImageView(this, LocalUseBean.getLocalUseBean().getBannerBean().getLongImage(), viewDatabinding.splashImgKp, 0);
            }
        }
        // With no banner bean (e.g. the page is restored after the process was killed) there is
        // nothing to count down, so the start goes on at once.
        if (LocalUseBean.getLocalUseBean().getBannerBean() == null) {
            go();
            return;
        }

        // isIgnore 0 picks splash_string_kp1 and any other value picks splash_string_kp; the first
        // text shows the full jumpTime, before any tick.
        viewDatabinding.splashTextDj.setText(String.format(LocalUseBean.getLocalUseBean().getBannerBean().getIsIgnore() == 0 ? getResources().getString(R.string.splash_string_kp1) : getResources().getString(R.string.splash_string_kp), LocalUseBean.getLocalUseBean().getBannerBean().getJumpTime()));

        // Posting to the image view queues the first tick behind the pending layout pass; its obj
        // is jumpTime minus one, because the text already shows jumpTime.
        viewDatabinding.splashImgKp.post(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.obj = LocalUseBean.getLocalUseBean().getBannerBean().getJumpTime() - 1;
                message.what = 1;
                mHandler.sendMessageDelayed(message, 1000);
            }
        });

        // Only isIgnore 1 makes the countdown text a skip button.
        if (LocalUseBean.getLocalUseBean().getBannerBean().getIsIgnore() == 1) {
            viewDatabinding.splashTextDj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toOther = true;
                    go();
                }
            });
        }


        viewDatabinding.splashImgKp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before toActivity so a tick that arrives while the target page opens is
                // dropped; the default branch clears it again.
                toOther = true;
                toActivity();
            }
        });

    }

    /**
     * Routes by the banner's activityType to the matching page; for types parsed with
     * Long.parseLong, activityTypeValue must be a numeric string.
     */
    private void toActivity() {
        BannerBean bannerBean = LocalUseBean.getLocalUseBean().getBannerBean();
        switch (bannerBean.getActivityType()) {
            case 1:
                JumpUtils.openWebAct(this, bannerBean.getTitle(), bannerBean.getActivityTypeValue(), false);
                break;
            case 2://商品
                JumpUtils.openGoodsDetailsAct(this, bannerBean.getKocSpuId(), Long.parseLong(bannerBean.getActivityTypeValue()));
                break;
            case 3://商品列表
                JumpUtils.openGoodsListAct(this, Long.parseLong(bannerBean.getActivityTypeValue()));
                break;
            case 4://通告
                JumpUtils.openPromotionAct(this, Long.parseLong(bannerBean.getActivityTypeValue()));
                break;
            case 5://店铺
                JumpUtils.openStoreAct(this, Long.parseLong(bannerBean.getActivityTypeValue()));
                break;
            case 6://品牌
                JumpUtils.openBrandAct(this, Long.parseLong(bannerBean.getActivityTypeValue()));
                break;
            case 7://KOC
                JumpUtils.openKocAct(this, bannerBean.getActivityTypeValue());
                break;
            case 9://会场
                JumpUtils.openMallAct(this, Long.parseLong(bannerBean.getActivityTypeValue()));
                break;
            case 10://排行榜
                // The ranking page ignores activityTypeValue and always uses the fixed H5 ranking
                // address.
                JumpUtils.openRankWebAct(this, "", Constants.H5_URL + Constants.RANKING_URL, false);
                break;
            case 11://合并的商品列表
                CommonThemeGoodsActivity.open(this, bannerBean.getTitle(), Long.parseLong(bannerBean.getActivityTypeValue()));
                break;
            case 12://直播
                JumpUtils.openLive(this, Long.parseLong(bannerBean.getActivityTypeValue()), false);
                break;
            case 14://测评推荐
                JumpUtils.openCommentGoodsActivity(this, bannerBean.getTitle(), 1, Long.parseLong(bannerBean.getActivityTypeValue()), -1);
                break;
            case 15://拼团列表
                JumpUtils.openGroupListAct(this);
                break;
            case 16://拼团详情
                JumpUtils.openGroupDetailAct(this, Long.parseLong(bannerBean.getActivityTypeValue()), false);
                break;
            default:
                // Nothing opens, so the countdown keeps running.
                toOther = false;
                break;
        }
    }

    /**
     * 启动
     */
    private void go() {
        // Drops any queued tick, so a tick already waiting cannot reach go() after the page has
        // moved on.
        mHandler.removeMessages(1);
        // When the guide is due, the config flags are written before GuideAct opens; each edit is
        // applied on its own.
        if (LocalUseBean.getLocalUseBean().isGuideShow()) {
            //判断是否是第一次开启应用
            SharedPreferences sharedPreferences = SharedPreferencesUtils.getSharedPreferences(BaseApplication.sApplication, "config");
            sharedPreferences.edit().putBoolean("isFirst", true).apply();
            sharedPreferences.edit().putString("guideVersion", Constants.APP_GUIDE_VERSION).apply();
            startActivity(new Intent(KpAct.this, GuideAct.class));
            finish();
        } else {
            //如果是点击通知启动的app
            if (getIntent() != null && getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") != null) {
                CC.obtainBuilder("AppComponent")
                        .setContext(this)
                        .setActionName("MainActivity")
                        .addParam("position", 2)
                        .build().call();
                finish();
            } else {
                MainActivity.open(this, 0);
                finish();
            }
        }
    }

    /**
     * Holds the countdown: each message carries the number to show. For jumpTime 3 the text shows
     * 3, then the ticks carry 2, 1 and 0, showing 2 and 1, and the tick carrying 0 drops to -1 and
     * calls go(), about three seconds in.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("StringFormatMatches")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (toOther) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // msg.obj is the number shown on this tick; secods becomes the value for the
                    // next tick.
                    int secods = (int) msg.obj;
                    secods -= 1;
                    if (secods < 0) {
                        go();
                    } else {
                        if (viewDatabinding.splashTextDj != null) {
                            // Shows the value before the decrement, i.e. msg.obj, while the next
                            // message carries secods.
                            viewDatabinding.splashTextDj.setText(String.format(LocalUseBean.getLocalUseBean().getBannerBean().getIsIgnore() == 0 ? getResources().getString(R.string.splash_string_kp1) : getResources().getString(R.string.splash_string_kp), (int) msg.obj));
                        }
                        Message message = new Message();
                        message.obj = secods;
                        message.what = 1;
                        mHandler.sendMessageDelayed(message, 1000);
                    }
                    break;

            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reached when the user returns from a page opened by a banner tap; the start then goes on
        // at once instead of resuming the countdown.
        if (toOther) {
            go();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the queued tick so it cannot call go() on a destroyed page.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
