/*
 * Lets the user enter a phone number and a six-digit verification code, then acts on the integer
 * type extra. Type 2 checks the code and opens ResetpassAct, type 3 changes the stored phone, type
 * 1 binds with the passed userVo, and any other type binds the phone. The static launchers put
 * type, phone and an optional userVo in the intent; getLayoutId reads them and getBindingVariable
 * sets the title, button and phone field from them. Clicks on the bound BunOnclick call
 * BundViewModel, which answers through the BundView callbacks here, while hasMsgCode blocks repeat
 * code requests.
 */
package com.lanrolio.kexin.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import com.lanrolio.kexin.BR;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.activity.BaseAct;
import com.lanrolio.kexin.activity.MainActivity;
import com.lanrolio.kexin.bean.EtokenBean;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.databinding.LayoutBunBinding;
import com.lanrolio.kexin.utils.ActivityLife;
import com.lanrolio.kexin.utils.AppEncryptUtils;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.viewmodel.BundViewModel;
import com.lanrolio.kexin.widgets.CustomPopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class BundAct extends BaseAct<LayoutBunBinding, BundViewModel> implements BundViewModel.BundView {
    /**
     * Selects the flow; it is 0 when the extra is absent, and 0 takes the same branches as any
     * unlisted value.
     */
    private int type;
    /**
     * Set to true by getCode and false by getPhoneCode, recording which kind of request was made
     * last.
     */
    private boolean isMsg = true;
    private String phoneNumber;
    private String code; // 验证码
    /**
     * Read from the same phonenumber extra as phoneNumber and passed as the old-code argument of
     * changePhone in the type 3 flow.
     */
    private String oldCode;
    /**
     * Countdown length in seconds after a code is sent.
     */
    private long maxTime = 60;
    private HttpResult<UserVo> userVo;
    /**
     * Holds the countdown subscription so onDestroy can stop it before the views go away.
     */
    private Disposable disposable;
    /**
     * True from a code request until the countdown ends or a callback clears it; while true, both
     * request buttons do nothing.
     */
    private boolean hasMsgCode = false;

    @Override
    protected int getLayoutId() {
        type = getIntent().getIntExtra("type", 0);
        phoneNumber = getIntent().getStringExtra("phonenumber");
        oldCode = getIntent().getStringExtra("phonenumber");
        Bundle mBundle = this.getIntent().getExtras();//得到传过来的bundle
        // Only toActivityWithUserVo puts userVo in the extras. After toActivity it stays null.
        if (mBundle != null) { //检测非空
            userVo = (HttpResult<UserVo>) mBundle.get("userVo");

        }
        return R.layout.layout_bun;
    }

    @Override
    protected BundViewModel getViewModel() {
        return new BundViewModel();
    }

    @Override
    protected int getBindingVariable() {
        StatusBarUtil.setPaddingSmart(this, findViewById(com.example.mine.R.id.root_view));
        viewDatabinding.bunactEditPhonenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the cursor at the end after every edit, including the setText prefill
                // below.
                viewDatabinding.bunactEditPhonenumber.setSelection(viewDatabinding.bunactEditPhonenumber.getText().toString().length());
            }
        });
        // Prefills only when the trimmed number is longer than 6 characters: "1380000" is shown,
        // "123456" leaves the field empty.
        if (phoneNumber != null && phoneNumber.trim().length() > 6) {
            viewDatabinding.bunactEditPhonenumber.setText(phoneNumber);
        }
        // Only the title and button label differ per type; the actual request is chosen later in
        // nextAndFinish.
        if(type == 2){

            viewDatabinding.bundactTextTitle.setText(getResources().getString(R.string.bundact_string_title1));
            viewDatabinding.bundactBtnTologin.setText(getResources().getString(R.string.next));
        }else if(type == 3){
            viewDatabinding.bundactTextTitle.setText(getResources().getString(R.string.bundact_string_title3));
            viewDatabinding.bundactBtnTologin.setText(getResources().getString(R.string.finfish));
        }else {
            viewDatabinding.bundactTextTitle.setText(getResources().getString(R.string.bundact_string_title2));
            viewDatabinding.bundactBtnTologin.setText(getResources().getString(R.string.finfish));
        }
        // binding variable id of the click handler
        viewDatabinding.setVariable(BR.bundonclick, new BunOnclick());
        ActivityLife.addActivitys(this);
        return 0;
    }


    @Override
    public void checkCode(HttpResult<EtokenBean> bundVHttpResult) {


        // Uses the code field that nextAndFinish stored before sending the request, together with
        // the phone text as it is now.
        ResetpassAct.toActivity(this, viewDatabinding.bunactEditPhonenumber.getText().toString(), code);
    }

    @Override
    public void msgCode(HttpResult<Object> objectHttpResult) {
        // interval starts at once and ticks every second; take(maxTime) stops after 60 ticks, and
        // observeOn moves updates to the main thread because they touch views.
        disposable =   Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(maxTime)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        @SuppressLint("StringFormatMatches")
                        public void accept(Long t) throws Exception {
                            // t runs 0 to 59, so the label shows 60 down to 1 seconds.
                            viewDatabinding.bundactTextGetcode.setText(String.format(getString(R.string.loginact_string_codetime,(maxTime - t))));
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Only here does the countdown clear the guard, allowing a new
                            // request.
                            hasMsgCode = false;
                            viewDatabinding.bundactTextGetcode.setText(getString(R.string.loginact_string_getcodeagin));
                        }
                    }).subscribe();
            ToastUtils.showToast(true, getString(R.string.getcode_sucess));
    }

    @Override
    public void phoneCode(HttpResult<Object> objectHttpResult) {
        // This path starts no countdown, so the guard is cleared at once and another request is
        // possible.
        hasMsgCode = false;
        ToastUtils.showToast(true, getResources().getString(R.string.getcodephone_sucess));
    }

    @Override
    public void bundPhone(HttpResult<UserVo> bundVHttpResult) {
        ToastUtils.showToast(true, getResources().getString(R.string.login_sucess));
        MainActivity.open(this, 0);
        ActivityLife.activityOut();
    }


    @Override
    public void bundPhoneNumber(HttpResult<UserVo> bundVoHttpResult) {
        finish();
    }

    @Override
    public void changePhone(HttpResult<Object> mpVHttpResult) {
        // The cached user is updated only when present, so a later type 3 change sends the new
        // number as the old phone.
        if(LocalUseBean.getLocalUseBean().getUserVo() != null)
        LocalUseBean.getLocalUseBean().getUserVo().setPhone(viewDatabinding.bunactEditPhonenumber.getText().toString());
        ActivityLife.activityOut();
    }

    /**
     * Clears the request guard without waiting for a countdown.
     */
    public void setHasMsgCode() {
        hasMsgCode = false;
    }

    private boolean HasPhone() {
        if (TextUtils.isEmpty(viewDatabinding.bunactEditPhonenumber.getText().toString())) {
            ToastUtils.showToast(this, false, getResources().getString(R.string.login_nophonehint));
            return false;
        }
        return true;
    }

    private boolean hadCode() {
        // Empty input is checked first so it gets its own message before the length rule.
        if (TextUtils.isEmpty(viewDatabinding.bundactRditPassword.getText().toString())) {
            ToastUtils.showToast(this, false, getResources().getString(R.string.login_nocode));
            return false;
        }
        // Length is measured after trimming: " 12345 " trims to 5 characters and is rejected,
        // while "123456" passes.
        if (viewDatabinding.bundactRditPassword.getText().toString().trim().length() != 6) {
            ToastUtils.showToast(this, false, getResources().getString(R.string.login_codequest));
            return false;
        }
        return true;
    }

    public static void toActivity(Context context, int type, String phoneNumber) {
        Intent intent = new Intent(context, BundAct.class);
        intent.putExtra("type", type);
        intent.putExtra("phonenumber", phoneNumber);
        context.startActivity(intent);
    }

    /**
     * The userVo result is stored in a Bundle as a Serializable, so getLayoutId can cast it back
     * on arrival.
     */
    public static void toActivityWithUserVo(Context context, int type,HttpResult<UserVo> userVo) {
        Intent intent = new Intent(context, BundAct.class);
        intent.putExtra("type", type);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("userVo", userVo);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Its methods are reached from the layout through the bundonclick binding variable.
     */
    public class BunOnclick {

        public void getCode() {
            // Phone is checked before the guard, so an empty field shows a hint even during a
            // countdown.
            if (!HasPhone()) {
                return;
            }

            if (hasMsgCode) {
                return;
            }
            isMsg = true;
            hasMsgCode = true;
            showLoading();
            // The second argument depends on type: 2 sends 1, 3 sends 3, and 1 or any other type
            // sends 4; the third argument is 1 here and 2 in getPhoneCode.
            if (type == 2)
                viewModel.getCode(viewDatabinding.bunactEditPhonenumber.getText().toString(), 1, 1);
            else if (type == 1)
                viewModel.getCode(viewDatabinding.bunactEditPhonenumber.getText().toString(), 4, 1);
            else if (type == 3)
                viewModel.getCode(viewDatabinding.bunactEditPhonenumber.getText().toString(), 3, 1);
            else
                viewModel.getCode(viewDatabinding.bunactEditPhonenumber.getText().toString(), 4, 1);
        }

        public void getPhoneCode() {
            // Guard is checked before the phone, so during a countdown an empty field gives no
            // hint.
            if (hasMsgCode) {
                return;
            }

            if (!HasPhone()) {
                return;
            }
            isMsg = false;
            hasMsgCode = true;
            showLoading();
            if (type == 2)
                viewModel.getCode(viewDatabinding.bunactEditPhonenumber.getText().toString(), 1, 2);
            else if (type == 3)
                viewModel.getCode(viewDatabinding.bunactEditPhonenumber.getText().toString(), 3, 2);
            else
                viewModel.getCode(viewDatabinding.bunactEditPhonenumber.getText().toString(), 4, 2);
        }

        /**
         * Both phone and code must pass before loading starts; each failed check shows its own
         * toast and sends nothing.
         */
        public void nextAndFinish() {
            if (!HasPhone()) {
                return;
            }
            if (!hadCode()) {
                return;
            }
            showLoading();
            if (type == 2) {
                // Stored in the field before the request because checkCode reads it when the
                // answer arrives.
                code = viewDatabinding.bundactRditPassword.getText().toString();
                viewModel.checkCode(viewDatabinding.bunactEditPhonenumber.getText().toString(), 1, code);
            } else if (type == 3) {
                code = viewDatabinding.bundactRditPassword.getText().toString();
                // Old phone comes from the cached user and the new one from the field, both
                // encrypted with the same key from LocalUseBean.
                String phone = AppEncryptUtils.encryptByAES(LocalUseBean.getLocalUseBean().getUserVo().getPhone(), LocalUseBean.getLocalUseBean().getKey());
                String nPhone = AppEncryptUtils.encryptByAES(viewDatabinding.bunactEditPhonenumber.getText().toString(), LocalUseBean.getLocalUseBean().getKey());
                viewModel.changePhone(phone, nPhone, oldCode, code);
            } else if (type == 1) {
                String phone = AppEncryptUtils.encryptByAES( viewDatabinding.bunactEditPhonenumber.getText().toString(), LocalUseBean.getLocalUseBean().getKey());
                code = viewDatabinding.bundactRditPassword.getText().toString();
                // userVo is null here if this screen was opened with toActivity rather than
                // toActivityWithUserVo.
                viewModel.bundWx(phone, code,userVo);
            } else {
                String phone = AppEncryptUtils.encryptByAES( viewDatabinding.bunactEditPhonenumber.getText().toString(), LocalUseBean.getLocalUseBean().getKey());
                code = viewDatabinding.bundactRditPassword.getText().toString();
                viewModel.bindingPhoto(phone, code);
            }
        }

        public void finish() {
            BundAct.this.finish();
        }

        public void showCodeHint() {
            // The popup's close button dismisses the same instance that showAtLocation centres
            // over the root view.
            CustomPopupWindow customPopupWindow = new CustomPopupWindow();
            View view = customPopupWindow.createNewPerson(BundAct.this, R.layout.login_hint);
            view.findViewById(R.id.loginhint_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customPopupWindow.dismiss();
                }
            });
            customPopupWindow.showAtLocation(viewDatabinding.getRoot(), Gravity.CENTER, 0, 0);
        }

    }

    @Override
    protected void onRetryBtnClick() {

    }
}
