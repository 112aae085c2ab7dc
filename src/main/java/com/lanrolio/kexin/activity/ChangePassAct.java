/*
 * Screen for setting or changing the login password, built as a plain Activity rather than on
 * BaseAct. onCreate hides the old-password row and switches type to 1 when the stored user has no
 * password; setPass checks the three inputs, encrypts each one with AES using the key from
 * LocalUseBean and calls MineApi.changPass with the type. On a 200 reply the stored user is
 * replaced by the returned one and the screen closes; onDestroy disposes the subscription.
 */
package com.lanrolio.kexin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.mine.R;
import com.lanrolio.kexin.api.MineApi;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.utils.AppEncryptUtils;
import com.lanrolio.kexin.utils.KXIndicatorManager;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.widgets.TopBarCommon;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 更改密码
 */
public class ChangePassAct extends Activity {
    private Disposable disposable;
    /**
     * 2 by default; 1 when the stored user has no password. The value is sent to the server and
     * also chooses the success message.
     */
    private int type = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_changepassword);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.changpassact_top));
        ((TopBarCommon) findViewById(R.id.changpassact_top)).setTitle(
                "修改登录密码");
        ((TopBarCommon) findViewById(R.id.changpassact_top)).setLeftView(null,
                R.mipmap.icon_back);
        ((TopBarCommon) findViewById(R.id.changpassact_top)).top_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (LocalUseBean.getLocalUseBean().getUserVo() != null && LocalUseBean.getLocalUseBean().getUserVo().isPasswordNull()) {
            findViewById(R.id.changpass_lin_old).setVisibility(View.GONE);
            type = 1;
        }
        findViewById(R.id.changpass_text_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPass();
            }
        });
    }

    private void setPass() {
        // The old password is required only when a stored user exists and its getPassword() is
        // non-null.
        if (LocalUseBean.getLocalUseBean().getUserVo() != null && LocalUseBean.getLocalUseBean().getUserVo().getPassword() != null
                && TextUtils.isEmpty(((TextView) findViewById(R.id.changpassact_edit_old)).getText().toString())) {
            ToastUtils.showToast(this, false, "请输入旧密码！");
            return;
        }
        if (TextUtils.isEmpty(((TextView) findViewById(R.id.changpassact_edit_new)).getText().toString())) {
            ToastUtils.showToast(this, false, "请输入新旧密码！");
            return;
        }
        if (TextUtils.isEmpty(((TextView) findViewById(R.id.changpassact_edit_sure)).getText().toString())) {
            ToastUtils.showToast(this, false, "请确认新密码！");
            return;
        }
        // The two new passwords are compared as raw text, before encryption.
        if (!((TextView) findViewById(R.id.changpassact_edit_sure)).getText().toString().equals(((TextView) findViewById(R.id.changpassact_edit_new)).getText().toString())) {
            ToastUtils.showToast(this, false, "两次新密码输入不一致！");
            return;
        }
        // All three fields are encrypted with the same LocalUseBean key; the old field is
        // encrypted even when it is hidden and empty.
        String oldPass = AppEncryptUtils.encryptByAES(((TextView) findViewById(R.id.changpassact_edit_old)).getText().toString(), LocalUseBean.getLocalUseBean().getKey());
        String newPass = AppEncryptUtils.encryptByAES(((TextView) findViewById(R.id.changpassact_edit_new)).getText().toString(), LocalUseBean.getLocalUseBean().getKey());
        String surePass = AppEncryptUtils.encryptByAES(((TextView) findViewById(R.id.changpassact_edit_sure)).getText().toString(), LocalUseBean.getLocalUseBean().getKey());
        // The loader stays visible until onNext or onError dismisses it.
        KXIndicatorManager.showLoading(this);
        MineApi.getInstance().changPass(new Observer<HttpResult<UserVo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onDestroy can dispose it and stop callbacks from arriving after the
                // screen is gone.
                disposable = d;
            }

            @Override
            public void onNext(HttpResult<UserVo> datas) {
                // Only code 200 counts as success; any other code shows the server's message and
                // leaves the screen open.
                if (datas.getCode() == 200) {
                    // The returned user replaces the local one only when a user was already
                    // stored.
                    if (LocalUseBean.getLocalUseBean().getUserVo() != null) {
                        LocalUseBean.getLocalUseBean().setUserVo(datas.getData());
                    }
                    // type 1 selects the first message and type 2 the second.
                    ToastUtils.showToast(ChangePassAct.this, true, type == 1 ? "密码重新设置成功" : "密码设置成功");
                    finish();
                } else {
                    ToastUtils.showToast(ChangePassAct.this, false, datas.getMessage());
                }
                KXIndicatorManager.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Errors only hide the loader; no message is shown to the user.
                KXIndicatorManager.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        }, oldPass, newPass, surePass, type);
    }

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, ChangePassAct.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
