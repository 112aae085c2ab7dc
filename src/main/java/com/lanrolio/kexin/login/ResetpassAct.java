/*
 * Sets a new password for a phone number, using the number and code that toActivity passes in as
 * extras. getLayoutId reads the extras back, and getBindingVariable shows the number in the hint
 * and binds ResetOnclick. resetPassWord checks the new password, encrypts the number and password
 * and calls ResetViewModel.forgetPassWord. The view model reports back through setPassWord, which
 * on code 200 closes every BundAct in ActivityLife.activities and then this screen.
 */
package com.lanrolio.kexin.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.lanrolio.kexin.BR;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.activity.BaseAct;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.databinding.LayoutResetpassBinding;
import com.lanrolio.kexin.utils.ActivityLife;
import com.lanrolio.kexin.utils.AppEncryptUtils;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.viewmodel.ResetViewModel;

//重置密码
public class ResetpassAct extends BaseAct<LayoutResetpassBinding, ResetViewModel> implements ResetViewModel.ResetView {
    /**
     * Plain phone number from the intent; it is encrypted only when the request is sent.
     */
    private String phoneNumber;
    /**
     * Code from the intent, sent unencrypted with the request.
     */
    private String Code;

    @Override
    protected int getLayoutId() {
        // Extras read here feed the hint text and the reset request.
        phoneNumber = getIntent().getStringExtra("phonenumber");
        Code = getIntent().getStringExtra("code");
        return R.layout.layout_resetpass;
    }

    @Override
    public void setPassWord(HttpResult<UserVo> data) {
        // Only status 200 counts as success; any other result shows the server message and keeps
        // the screen open for another try.
        if(data.getCode().intValue() == 200){
            // Finishes each BundAct still tracked by ActivityLife, then this screen.
            for (Activity activity : ActivityLife.activities) {
                if (activity instanceof BundAct) {
                    activity.finish();
                }
            }
            ToastUtils.showToast(ResetpassAct.this, true, "密码重新设置成功");
            finish();
        }else{
            ToastUtils.showToast(ResetpassAct.this, false, data.getMessage());
        }
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    protected ResetViewModel getViewModel() {
        return new ResetViewModel();
    }

    @Override
    protected int getBindingVariable() {
        // Pads the root view for the status bar, fills the hint with the phone number and limits
        // the new password to 16 characters.
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.resetpass_rootview));
        viewDatabinding.resetpactTextHint.setText(getResources().getString(R.string.resetpact_string_hint, phoneNumber));
        viewDatabinding.resetpactEditPhonenumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        viewDatabinding.setVariable(BR.resetonclick, new ResetOnclick());

        return 0;
    }

    /**
     * Click targets bound as the resetonclick layout variable.
     */
    public class ResetOnclick {
        /**
         * 切换新密码是否可见
         */
        public void passCanLook() {
            // resetpactEditPhonenumber holds the new password here; each tap swaps input type 144
            // with HideReturnsTransformationMethod and 128 with PasswordTransformationMethod,
            // changes the icon to match, then puts the cursor back at the end.
            if (144 == viewDatabinding.resetpactEditPhonenumber.getInputType()) {
                viewDatabinding.resetpactEditPhonenumber.setInputType(128);
                viewDatabinding.loginactImgLook.setImageResource(R.drawable.loginact_img_look);
                viewDatabinding.resetpactEditPhonenumber.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                viewDatabinding.resetpactEditPhonenumber.setInputType(144);
                viewDatabinding.loginactImgLook.setImageResource(R.drawable.loginact_img_nolook);
                viewDatabinding.resetpactEditPhonenumber.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            viewDatabinding.resetpactEditPhonenumber.setSelection(viewDatabinding.resetpactEditPhonenumber.getText().toString().length());
        }

        public void finish() {
            ResetpassAct.this.finish();
        }

        /**
         * 重置密码
         */
        public void resetPassWord() {
            // Accepted length is 6 to 16: the empty and short checks stop early with a toast, and
            // the length filter caps the top. Example: "abc12" has 5 characters and is rejected.
            if(TextUtils.isEmpty(viewDatabinding.resetpactEditPhonenumber.getText().toString())){
                ToastUtils.showToast(ResetpassAct.this, false, getResources().getString(R.string.resetpact_string_setpassword));
                return;
            }
            if(viewDatabinding.resetpactEditPhonenumber.getText().toString().length() < 6){
                ToastUtils.showToast(ResetpassAct.this, false, getResources().getString(R.string.resetpact_string_passwordhint));
                return;
            }
            // Number and password are AES-encrypted with the LocalUseBean key; the code is passed
            // as received.
            String phone = AppEncryptUtils.encryptByAES(phoneNumber, LocalUseBean.getLocalUseBean().getKey());
            String pass = AppEncryptUtils.encryptByAES(viewDatabinding.resetpactEditPhonenumber.getText().toString(), LocalUseBean.getLocalUseBean().getKey());
            viewModel.forgetPassWord(phone, Code, pass);
        }
    }

    /**
     * Starts the screen with the phone number and code as the extras that getLayoutId reads back.
     */
    public static void toActivity(Context context, String phoneNumber, String code) {
        Intent it = new Intent(context, ResetpassAct.class);
        it.putExtra("phonenumber", phoneNumber);
        it.putExtra("code", code);
        context.startActivity(it);
    }
}
