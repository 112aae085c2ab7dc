/*
 * Drives the login screen, which signs a user in by SMS code or by password, or hands off to
 * WeChat authorization. MyClickHandlers is bound into the layout and turns taps into
 * LoginViewModel calls, and the view model answers through the IMainView callbacks onLoadTime,
 * showPhoneCode, setVarable and toActivity. The isCode field holds the current mode: it is set
 * from the model, flipped by the switch handler and sent with every login request. The hasMsgCode
 * flag blocks repeat code requests until showPhoneCode, setHasMsgCode or the end of the 60-second
 * countdown clears it. The isToWeChat flag marks a pending WeChat round trip, which onResume
 * completes.
 */
package com.lanrolio.kexin.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.lanrolio.kexin.BR;
import com.lanrolio.kexin.JumpUtils;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.activity.BaseAct;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.databinding.LayoutLoginBinding;
import com.lanrolio.kexin.model.LoginModel;
import com.lanrolio.kexin.utils.ActivityLife;
import com.lanrolio.kexin.utils.AppEncryptUtils;
import com.lanrolio.kexin.utils.CommonUtils;
import com.lanrolio.kexin.utils.StatisticsUtils;
import com.lanrolio.kexin.utils.SystemUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.viewmodel.LoginViewModel;
import com.lanrolio.kexin.widgets.CustomPopupWindow;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

//登录
public class LoginAct extends BaseAct<LayoutLoginBinding, LoginViewModel> implements LoginViewModel.IMainView {
    /**
     * Countdown subscription started by onLoadTime; onDestroy disposes it so ticks stop updating
     * the view once the screen is gone.
     */
    private Disposable disposable;
    /**
     * Countdown length in seconds, and also the number of ticks taken, so the label runs from 60
     * down to 1.
     */
    private long maxTime = 60;
    private int isCode = 1; // 1 是短信验证码登陆，2 是密码登陆
    private IWXAPI msgApi = null;// 微信登陆
    /**
     * Set just before the WeChat request is sent and cleared on every onResume, so only the first
     * resume after leaving for WeChat tries to finish the login.
     */
    private boolean isToWeChat = false; //true 是 微信页面返回
    /**
     * True while a code request is in flight or the resend countdown is running; getCode and
     * findPass return early while it is set.
     */
    private boolean hasMsgCode =  false; // false 是 可以点击 获取短信验证码


    /**
     * Logs the entry page view event each time the layout id is asked for, then returns the login
     * layout.
     */
    @Override
    protected int getLayoutId() {
        StatisticsUtils.startEvent("entry_page_view", this);
        StatisticsUtils.build();
        return R.layout.layout_login;
    }

    @Override
    protected LoginViewModel getViewModel() {
        return new LoginViewModel();
    }

    /**
     * Does the screen setup: binds the click handlers as the layout's handle variable, registers
     * the WeChat API, limits the password/code field to 16 characters and wires the text
     * listeners.
     */
    @Override
    protected int getBindingVariable() {
        viewDatabinding.setVariable(BR.handle, new MyClickHandlers());

        // The same app id is used to create the API object and to register it; wetChat later sends
        // its request through this object.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        viewDatabinding.loginactEditPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        viewDatabinding.loginactEditPhonenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Puts the cursor after the last character on every change, so even an edit in the
                // middle of the number leaves the caret at the end.
                viewDatabinding.loginactEditPhonenumber.setSelection(viewDatabinding.loginactEditPhonenumber.getText().toString().length());
            }
        });


        // Registers this screen with ActivityLife; toActivity calls ActivityLife.activityOut on a
        // successful login.
        ActivityLife.addActivitys(this);

        SystemUtil.addStatusHeightMargin(viewDatabinding.loginactImgFinish);
        initLoginBtn();
        return 0;
    }

    /**
     * Keeps the login button enabled only while both fields hold non-blank text, and shows the
     * password clear icon in password mode.
     */
    private void initLoginBtn() {
        // combineLatest re-evaluates on each keystroke in either field, and RxTextView emits the
        // current text on subscribe, so the button state is set right away. Example: phone "138"
        // and field "  " gives false, since trimming leaves the second field empty.
        Observable.combineLatest(
                RxTextView.textChanges(viewDatabinding.loginactEditPhonenumber),
                RxTextView.textChanges(viewDatabinding.loginactEditPassword),
                new Func2<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence phoneText, CharSequence codeText) {
                        return !TextUtils.isEmpty(phoneText.toString().trim()) && !TextUtils.isEmpty(codeText.toString().trim());
                    }
                })
                .subscribe(new rx.Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            viewDatabinding.loginactBtnTologin.setBackground(getResources().getDrawable(R.mipmap.loginact_loginbg));
                            viewDatabinding.loginactBtnTologin.setEnabled(true);
                        } else {
                            viewDatabinding.loginactBtnTologin.setBackground(getResources().getDrawable(R.mipmap.loginact_nologinbg));
                            viewDatabinding.loginactBtnTologin.setEnabled(false);
                        }
                    }
                });

        viewDatabinding.loginactEditPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is driven only in password mode; in code mode it is left alone,
                // and onRightCliked hides it when the mode is switched.
                if (isCode == 2) {
                    viewDatabinding.loginactImgRevoke.setVisibility(viewDatabinding.loginactEditPassword.getText().length() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * Starts the resend countdown after the code request reply and shows the success toast.
     */
    @Override
    public void onLoadTime(HttpResult<Object> data) {
        // interval(0, 1s) fires at once and then every second; take(60) keeps ticks 0 to 59, so
        // the label shows 60, 59 and so on down to 1, and completion follows the last tick, about
        // 59 seconds after the start.
        disposable = io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(maxTime)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @SuppressLint("StringFormatMatches")
                    @Override
                    public void accept(Long time) throws Exception {
                        // Reasserted on every tick so the code buttons stay blocked while the
                        // countdown runs.
                        hasMsgCode = true;
                        viewDatabinding.loginactTextCode.setText(String.format(getString(R.string.loginact_string_codetime, maxTime - time)));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion unblocks code requests and swaps the label to the get-again
                        // text.
                        hasMsgCode = false;
                        viewDatabinding.loginactTextCode.setText(getString(R.string.loginact_string_getcodeagin));
                    }
                })
                .subscribe();
        ToastUtils.showToast(true, getString(R.string.getcode_sucess));
    }

    /**
     * 设置变量
     *
     * @param loginModel
     */
    @Override
    public void setVarable(LoginModel loginModel) {
        // Syncs isCode with the model's mode before binding the model as the loginuser variable,
        // so a later toggle in onRightCliked starts from the mode the layout shows.
        isCode = loginModel.getUseCode();
        viewDatabinding.setVariable(BR.loginuser, loginModel);
    }

    /**
     * 登陆
     *
     * @param data
     */
    @Override
    public void toActivity(int type, HttpResult<UserVo> data) {
        // Login finishes here only when the returned user has a phone number; otherwise the user
        // data goes to BundAct with type 1. The type parameter is not read.
        if (!data.getData().isPhoneNumberNull()) {
            ToastUtils.showToast(this, true, getResources().getString(R.string.login_sucess));
            // Sets the shared LocalUseBean cart and user-state flags before leaving.
            LocalUseBean.getLocalUseBean().setHasAddCart(true);
            LocalUseBean.getLocalUseBean().setmUserStatChange(true);
            // A caller that started this screen for a result receives RESULT_OK with
            // isLoginSuccess set to true.
            Intent intent = new Intent();
            intent.putExtra("isLoginSuccess", true);
            setResult(Activity.RESULT_OK, intent);
            ActivityLife.activityOut();
        } else {
            BundAct.toActivityWithUserVo(this, 1, data);
        }
    }

    /**
     * 验证码结果
     *
     * @param data
     */
    @Override
    public void showPhoneCode(HttpResult<Object> data) {
        // Clears the block so another code can be requested right after this reply.
        hasMsgCode = false;
        ToastUtils.showToast(true, getResources().getString(R.string.getcodephone_sucess));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a resume that follows wetChat, with a WeChat code stored in LocalUseBean, shows
        // loading and calls viewModel.sendCode; if no code is stored, nothing is sent.
        if (isToWeChat) {
            if (LocalUseBean.getLocalUseBean().getWxCode() != null) {
                showLoading();
                viewModel.sendCode();
            }
        }
        // Cleared on every resume so later resumes do not send the code again.
        isToWeChat = false;
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Click targets bound to the layout as the handle variable; each method reads the fields
     * through viewDatabinding and forwards to viewModel.
     */
    public class MyClickHandlers {


        @SuppressLint("SetTextI18n")
        public void onRightCliked(){
            // Switching mode empties the field so text typed for one mode is not sent in the
            // other, then the view model is told, isCode flips between 1 and 2, and setPassOrCode
            // restyles the field.
            viewDatabinding.loginactEditPassword.setText("");
            viewDatabinding.loginactImgRevoke.setVisibility(View.GONE);
            viewModel.changeLoginWay();
            isCode = isCode == 1 ? 2 : 1;
            setPassOrCode();

            if(isCode == 2){ // 密码登录
                // Logs the event only when switching into password mode.
                StatisticsUtils.startEvent("password_log_in_click", LoginAct.this);
                StatisticsUtils.build();
            }
        }

        public void deletPassNumber() {
            viewDatabinding.loginactEditPassword.setText("");
        }

        public void passCanLook() {
            // Toggles between input type 144, paired with HideReturnsTransformationMethod and the
            // hide icon, and 128, paired with PasswordTransformationMethod and the show icon; the
            // cursor is then put back at the end.
            if (144 == viewDatabinding.loginactEditPassword.getInputType()) {
                viewDatabinding.loginactEditPassword.setInputType(128);
                viewDatabinding.loginactImgLook.setImageDrawable(getResources().getDrawable(R.drawable.icon_pwd_show));
                viewDatabinding.loginactEditPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                viewDatabinding.loginactEditPassword.setInputType(144);
                viewDatabinding.loginactImgLook.setImageDrawable(getResources().getDrawable(R.drawable.icon_pwd_hide));
                viewDatabinding.loginactEditPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            viewDatabinding.loginactEditPassword.setSelection(viewDatabinding.loginactEditPassword.getText().toString().length());
        }

        public void findPass(int type) {
            // Type 2 opens BundAct with the typed phone number or an empty string; any other type
            // requests a code like getCode but with 2 as the last argument, under the same
            // empty-number and hasMsgCode guards.
            if(type == 2){
                BundAct.toActivity(LoginAct.this, type, TextUtils.isEmpty(viewDatabinding.loginactEditPhonenumber.getText().toString()) ? "" : viewDatabinding.loginactEditPhonenumber.getText().toString());
            }else{
                if (TextUtils.isEmpty(viewDatabinding.loginactEditPhonenumber.getText())){
                    ToastUtils.showToast(LoginAct.this,false,getResources().getString(R.string.login_nophonehint));
                    return;
                }
                if(hasMsgCode){
                    return;
                }
                // Set before the request so a second tap while it is pending is ignored.
                hasMsgCode = true;
                showLoading();
                viewModel.getCode(viewDatabinding.loginactEditPhonenumber.getText().toString(), 2,2);

                StatisticsUtils.startEvent("speech_verification_code", LoginAct.this);
                StatisticsUtils.build();
            }
        }

        /**
         * 请求 获取验证码
         */
        public void getCode() {
            // An empty number only shows a hint; with a number, the flag blocks repeat taps until
            // the reply or the countdown clears it.
            if (TextUtils.isEmpty(viewDatabinding.loginactEditPhonenumber.getText())){
                ToastUtils.showToast(LoginAct.this,false,getResources().getString(R.string.login_nophonehint));
                return;
            }
            if(hasMsgCode){
                return;
            }
            hasMsgCode = true;
            showLoading();
            // Last argument 1 sets this request apart from findPass, which sends 2 for the same
            // phone.
            viewModel.getCode(viewDatabinding.loginactEditPhonenumber.getText().toString(), 2,1);

            StatisticsUtils.startEvent("get_verification_code", LoginAct.this);
            StatisticsUtils.build();
        }

        public void login() {
            // Both values are AES-encrypted with the key held in LocalUseBean, and isCode tells
            // the view model whether the second value is a password or a code. Nothing is checked
            // here because initLoginBtn keeps the button disabled until both fields are non-blank.
            String phone = AppEncryptUtils.encryptByAES(viewDatabinding.loginactEditPhonenumber.getText().toString(), LocalUseBean.getLocalUseBean().getKey());
            String passOrCode = AppEncryptUtils.encryptByAES(viewDatabinding.loginactEditPassword.getText().toString(), LocalUseBean.getLocalUseBean().getKey());
            showLoading();
            viewModel.login(phone, passOrCode, isCode);

            StatisticsUtils.startEvent("log_in", LoginAct.this);
            StatisticsUtils.build();
        }

        public void finish() {
            LoginAct.this.finish();
        }

        /**
         * 微信登陆
         */
        public void wetChat() {
            // Without WeChat installed, only a toast is shown.
            if (!CommonUtils.isWeixinAvilible(LoginAct.this)) {
                ToastUtils.showToast(LoginAct.this, false, getResources().getString(R.string.no_installed_wechat));
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            // Asks for the user info scope; isToWeChat is set before sendReq so onResume knows to
            // look for the returned code.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_login";
            isToWeChat = true;
            msgApi.sendReq(req);

            StatisticsUtils.startEvent("wechat_log_in", LoginAct.this);
            StatisticsUtils.build();
        }


        public void userAgreement() {
            // Opens the agreement page in the in-app web screen, its title a fixed prefix plus the
            // agreement string.
            JumpUtils.openWebAct(LoginAct.this, "悦享" + getString(R.string.loginact_string_useagreement), Constants.H5_URL + Constants.PROTOCOL_URL, false);
        }

        public void userPrivacy() {
            JumpUtils.openWebAct(LoginAct.this, "悦享" + getString(R.string.loginact_string_privacy), Constants.H5_URL + Constants.PRIVACY_URL, false);
        }

        public void noCodeHint() {
            // Shows the login_hint layout centred over the root view; its close button dismisses
            // the popup.
            CustomPopupWindow customPopupWindow = new CustomPopupWindow();
            View view = customPopupWindow.createNewPerson(LoginAct.this, R.layout.login_hint);
            view.findViewById(R.id.loginhint_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customPopupWindow.dismiss();
                }
            });
            customPopupWindow.showAtLocation(viewDatabinding.getRoot(), Gravity.CENTER, 0, 0);
        }


    }

    /**
     * Styles the field for the current isCode: code mode uses input type 144 with
     * HideReturnsTransformationMethod, and password mode uses 128 with
     * PasswordTransformationMethod and resets the look icon, so passCanLook's toggle starts from
     * the show state. The cursor is kept at the end.
     */
    private void setPassOrCode() {
        if (isCode == 1) {
            viewDatabinding.loginactEditPassword.setInputType(144);
            viewDatabinding.loginactEditPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            viewDatabinding.loginactEditPassword.setInputType(128);
            viewDatabinding.loginactImgLook.setImageDrawable(getResources().getDrawable(R.drawable.icon_pwd_show));
            viewDatabinding.loginactEditPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        viewDatabinding.loginactEditPassword.setSelection(viewDatabinding.loginactEditPassword.getText().toString().length());
    }

    /**
     * Public way for other code to clear hasMsgCode so code requests are allowed again.
     */
    public void setHasMsgCode(){
       hasMsgCode = false;
    }
}
