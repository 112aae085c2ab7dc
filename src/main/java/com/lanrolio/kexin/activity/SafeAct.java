/*
 * Settings screen. It offers phone change, password change or set, password recovery, cache
 * clearing, logout and WeChat binding. onResume refreshes the labels from the user held in
 * LocalUseBean and rewires the WeChat row, so they follow changes made on other screens. Binding
 * takes two steps: a tap sets isToWeChat and sends a WeChat SendAuth request. A later onResume
 * that finds a WeChat code in LocalUseBean passes it to sendCode, which calls MineApi.bundWechat.
 * The bind subscription is disposed in onDestroy.
 */
package com.lanrolio.kexin.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.example.mine.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.lanrolio.kexin.api.MineApi;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.User;
import com.lanrolio.kexin.cache.FileCacheUtils;
import com.lanrolio.kexin.utils.CommonUtils;
import com.lanrolio.kexin.utils.SharedPreferencesUtils;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.utils.nimutils.NimUtils;
import com.lanrolio.kexin.widgets.CommonConfirmDialog;
import com.lanrolio.kexin.widgets.TopBarCommon;
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SafeAct extends Activity {
    /**
     * Subscription of the latest bundWechat call, disposed in onDestroy if still active.
     */
    private Disposable disposable;
        /**
         * True from the moment an auth request is sent until onResume has passed a WeChat code to
         * sendCode. This ensures the code is sent once per tap.
         */
        private boolean isToWeChat = false;
        /**
         * WeChat API handle. It is created and registered in onCreate before any row click can
         * call sendReq.
         */
        private IWXAPI msgApi  = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_safe);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.safe_top));
        // The handle is registered with the same app id it was created with.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        findViewById(R.id.safeact_rel_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckAct opens with 0 from this row and with 1 from the find-password row.
                CheckAct.toActivity(SafeAct.this, 0);

            }
        });
        findViewById(R.id.safeact_rel_pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangePassAct.toActivity(SafeAct.this);

            }
        });
        findViewById(R.id.safeact_rel_findpass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Password recovery is offered only when a user is loaded and already has a
                // password. A missing user or an empty password shows the no-password toast.
                if(LocalUseBean.getLocalUseBean().getUserVo() != null && !LocalUseBean.getLocalUseBean().getUserVo().isPasswordNull()){
                    CheckAct.toActivity(SafeAct.this, 1);
                }else{
                    ToastUtils.showToast(SafeAct.this, false, getResources().getString(R.string.minefra_string_nopass));
                }

            }
        });
        findViewById(R.id.safeact_clean_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button clears the cache. It wipes internal and then external
                // cache before the success toast.
                new CommonConfirmDialog(SafeAct.this, "确定清除缓存?", null, "取消", "确定", true).setCommonConfirmDialogListener(
                        new CommonConfirmDialogListener() {
                            @Override
                            public void onClickConfirm() {
                                FileCacheUtils.cleanInternalCache(SafeAct.this);
                                FileCacheUtils.cleanExternalCache(SafeAct.this);
                                ToastUtils.showToast(getBaseContext(), true, "清除缓存成功");
                            }

                            @Override
                            public void onClickClose() {

                            }

                            @Override
                            public void onClickCancel() {

                            }

                        }
                ).show();
            }
        });
        findViewById(R.id.tv_out_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonConfirmDialog(SafeAct.this, "确认退出登录", new SpannableString("退出后您将不再收到来自客心的消息")
                        , "取消", "确定", true).setCommonConfirmDialogListener(
                        new CommonConfirmDialogListener() {
                            @Override
                            public void onClickConfirm() {
                                // Logout clears the saved token and user in the config
                                // preferences, then the in-memory session fields. It then logs out
                                // of the application and both NIM layers, and finally opens
                                // MainActivity through CC with position 0.
                                SharedPreferences sp = SharedPreferencesUtils.getSharedPreferences(BaseApplication.sApplication, "config");
                                // Each field is written with its own edit and apply; both are
                                // stored as null strings.
                                sp.edit().putString("eToken", null).apply();
                                sp.edit().putString("userVo", null).apply();
                                LocalUseBean.getLocalUseBean().setUserVo(null);
                                LocalUseBean.getLocalUseBean().setEtoken(null);
                                LocalUseBean.getLocalUseBean().setLogin(false);
                                LocalUseBean.getLocalUseBean().setImToken(null);
                                LocalUseBean.getLocalUseBean().setUuid(null);
                                BaseApplication.sApplication.LoginOut();
                                NimUtils.logOut();
                                NimUIKit.logout();
                                CC.obtainBuilder("AppComponent")
                                        .setContext(SafeAct.this)
                                        .setActionName("MainActivity")
                                        .addParam("position", 0)//直接在这里传参数
                                        .build()
                                        .call();
                            }

                            @Override
                            public void onClickClose() {

                            }

                            @Override
                            public void onClickCancel() {

                            }

                        }
                ).show();
            }
        });

        ((TopBarCommon)findViewById(R.id.safe_top)).setLeftView(null, R.mipmap.icon_back);
        ((TopBarCommon)findViewById(R.id.safe_top)).top_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TopBarCommon)findViewById(R.id.safe_top)).setTitle("设置");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The phone label changes only when a user with a phone is loaded. Otherwise it keeps its
        // current text.
        if(LocalUseBean.getLocalUseBean().getUserVo() != null && LocalUseBean.getLocalUseBean().getUserVo().getPhone() != null){
            ((TextView) findViewById(R.id.changephone_text_phone)).setText(LocalUseBean.getLocalUseBean().getUserVo().getPhone());
        }
        // A missing user falls into the else branch, so the row shows the change-password texts.
        if(LocalUseBean.getLocalUseBean().getUserVo() != null && LocalUseBean.getLocalUseBean().getUserVo().isPasswordNull()) {
            ((TextView) findViewById(R.id.safe_text_hint1)).setText("设置登录密码");
            ((TextView) findViewById(R.id.safe_text_hint2)).setText("去设置");
        }else{
            ((TextView) findViewById(R.id.safe_text_hint1)).setText(getResources().getString(R.string.safeact_string_changpass));
            ((TextView) findViewById(R.id.safe_text_hint2)).setText("去修改");
        }
        // A non-null union id marks the account as bound, and the row's click listener is removed.
        // Otherwise a listener that starts WeChat authorisation is attached on every resume.
        if(LocalUseBean.getLocalUseBean().getUserVo() != null && LocalUseBean.getLocalUseBean().getUserVo().getWechatUnionId() != null){
            ((TextView) findViewById(R.id.wechat_hint)).setText("已绑定");
            findViewById(R.id.safeact_rel_wechat).setOnClickListener(null);
        }else{
            findViewById(R.id.safeact_rel_wechat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The app checks that WeChat is installed before building the request, so no
                    // request is sent without it.
                    if (!CommonUtils.isWeixinAvilible(SafeAct.this)) {
                        ToastUtils.showToast(SafeAct.this, false, getResources().getString(R.string.no_installed_wechat));
                        return;
                    }
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_login";
                    // The flag is set before sendReq so the onResume that follows the return from
                    // WeChat knows to look for a code.
                    isToWeChat = true;
                    msgApi.sendReq(req);
                }
            });
        }
        // Example: a tap sets isToWeChat and opens WeChat. On return, onResume finds a wx code,
        // calls sendCode and clears the flag. If the code is still null, the flag stays set and
        // the next onResume checks again.
        if(isToWeChat && LocalUseBean.getLocalUseBean().getWxCode() != null){
            sendCode(LocalUseBean.getLocalUseBean().getWxCode());
            isToWeChat = false;
        }
    }

    public void sendCode(String code){
        MineApi.getInstance().bundWechat(new Observer<HttpResult<User>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(HttpResult<User> httpResult) {
                // On 200 the label switches to bound and the listener is removed. Any other code
                // shows the server message and leaves the row clickable.
                if(httpResult.getCode() == 200){
                    ((TextView) findViewById(R.id.wechat_hint)).setText("已绑定");
                    findViewById(R.id.safeact_rel_wechat).setOnClickListener(null);
                    ToastUtils.showToast(SafeAct.this, true, getResources().getString(R.string.safeact_string_bundwechatsucess));
                }else{
                    ToastUtils.showToast(SafeAct.this, false, httpResult.getMessage());
                }
            }

            // Network errors are ignored, so a failed bind shows no message.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing only a live subscription avoids disposing twice. A bind reply arriving after
        // this point no longer reaches the observer.
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    }
