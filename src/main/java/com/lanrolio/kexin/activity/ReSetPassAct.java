/*
 * Last step of a password reset. It takes the phone and code passed by toActivity, and lets the
 * user toggle the new password between hidden and visible. On save it accepts 6 to 16 characters,
 * AES-encrypts the phone and the password with the key from LocalUseBean, and sends them with the
 * plain code through MineApi.resetPass. A reply code of 200 shows a success toast and calls
 * ActivityLife.activityOut. Any other code shows the server's message. The activity registers
 * itself with ActivityLife at the end of onCreate.
 */
package com.lanrolio.kexin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mine.R;
import com.lanrolio.kexin.api.MineApi;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.utils.ActivityLife;
import com.lanrolio.kexin.utils.AppEncryptUtils;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.widgets.TopBarCommon;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReSetPassAct extends AppCompatActivity {

    private String phone;
    private String code;
    /**
     * Subscription of the latest resetPass call, stored by the observer's onSubscribe.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reset);
        // Both extras are set only by toActivity. They are null if the activity is started any
        // other way.
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");

        ((TopBarCommon)findViewById(R.id.resetact_top)).setTitle(getResources().getString(R.string.resetact_string_newset));
        ((TopBarCommon)findViewById(R.id.resetact_top)).setLeftView(null, R.mipmap.back);
        ((TopBarCommon)findViewById(R.id.resetact_top)).top_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.resetact_img_look).setOnClickListener(new View.OnClickListener() {//按钮的点击事件
                    @Override
                    public void onClick(View v) {
                        // Toggles password visibility. The visible-password input type is the shown
                        // state; any other type counts as hidden. The eye icon follows the state,
                        // and the cursor is then moved to the end of the text.
                        if (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD == ((EditText) findViewById(R.id.resetact_edit_newpassword)).getInputType()) {
                            ((EditText) findViewById(R.id.resetact_edit_newpassword)).setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            ((ImageView) findViewById(R.id.resetact_img_look)).setImageResource(R.drawable.loginact_img_look);
                            ((EditText) findViewById(R.id.resetact_edit_newpassword)).setTransformationMethod(PasswordTransformationMethod.getInstance());
                        } else {
                            ((EditText) findViewById(R.id.resetact_edit_newpassword)).setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            ((ImageView) findViewById(R.id.resetact_img_look)).setImageResource(R.drawable.loginact_img_nolook);
                            ((EditText) findViewById(R.id.resetact_edit_newpassword)).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        }
                        ((EditText) findViewById(R.id.resetact_edit_newpassword)).setSelection(((EditText) findViewById(R.id.resetact_edit_newpassword)).getText().toString().length());
                    }
            });
        findViewById(R.id.reset_text_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length bounds are inclusive. Example: 5 characters gives the hint toast,
                // while 6 or 16 characters go on to encryption.
                if(((TextView) findViewById(R.id.resetact_edit_newpassword)).getText().length() >= 6&& ((TextView) findViewById(R.id.resetact_edit_newpassword)).getText().length()<=16){
                    // The phone and password are encrypted with the same LocalUseBean key. The
                    // verification code is passed through unencrypted.
                    String viewNumber = AppEncryptUtils.encryptByAES(phone,LocalUseBean.getLocalUseBean().getKey());
                    String viewpassWord = AppEncryptUtils.encryptByAES(((TextView) findViewById(R.id.resetact_edit_newpassword)).getText().toString(),LocalUseBean.getLocalUseBean().getKey());
                    resetPass(viewNumber,code,viewpassWord);
                }else{
                    ToastUtils.showToast(ReSetPassAct.this, false, getResources().getString(R.string.resetact_string_hint2));
                }

            }
        });
        // Registration with ActivityLife lets the activityOut call made on success act on this
        // screen too.
        ActivityLife.addActivitys(this);
    }

    private void resetPass(String viewNumber, String viewCode,String viewpassWord){
        MineApi.getInstance().resetPass(new Observer<HttpResult<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(HttpResult<Object> objectHttpResult) {
                // Only 200 counts as success. Any other code leaves the screen open so the user
                // can try again.
                if(objectHttpResult.getCode() == 200){
                    ToastUtils.showToast(ReSetPassAct.this, true, "密码重置成功！");
                    ActivityLife.activityOut();
                }else{
                    ToastUtils.showToast(ReSetPassAct.this, false, objectHttpResult.getMessage());
                }
            }

            // A failed request produces no toast or screen change, because onError is empty.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, viewNumber,viewCode,viewpassWord);
    }

    /**
     * Puts the phone and verification code into the extras that onCreate reads back.
     */
    public static void toActivity(Context context, String phone, String code) {
        Intent intent = new Intent(context, ReSetPassAct.class);
        intent.putExtra("phone", phone);//上个页面穿过来的手机号
        intent.putExtra("code", code);//验证码
        context.startActivity(intent);
    }
}
