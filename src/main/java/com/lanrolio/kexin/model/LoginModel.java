/*
 * Drives login: it requests and checks verification codes, logs in by phone, and completes login
 * from a code sent through sendWeChatCode, all through MainApi. It also exposes a bindable useCode
 * for the view. A successful login fills the LocalUseBean singleton with uuid, tokens and user and
 * marks the session as logged in and changed. It then writes the session to the "config"
 * SharedPreferences with setSharePre, and only after that notifies listeners under LOGIN_REQUEST.
 * Errors are reported with an empty message after BaseObserver's handling runs.
 */
package com.lanrolio.kexin.model;

import android.content.SharedPreferences;
import android.databinding.Bindable;

import com.lanrolio.kexin.api.MainApi;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.EtokenBean;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.utils.SharedPreferencesUtils;
import com.lanrolio.kexin.utils.StringUtils;

import java.io.IOException;

public class LoginModel extends IBaseModel {
    /**
     * Defaults to 1; setUseCode notifies binding observers so that bound views refresh.
     */
    private int useCode = 1;

    @Override
    protected void load() {

    }

    @Override
    protected void notifyCacheData(Object o) {

    }

    @Bindable
    public int getUseCode() {
        return useCode;
    }

    public void setUseCode(int useCode) {
        this.useCode = useCode;
        // BaseObservable.notifyChange signals every bindable property, not only useCode.
        notifyChange();
    }

    /**
     * Uses the same success-code rule as BundModel.getCode: sendType 1 gives LOGIN_GETCODE and
     * anything else gives GETCODE_REQUEST, while failures always use LOGIN_GETCODE.
     */
    public void getCode(final String phone, int type, int sendType) {
        MainApi.getInstance().getCode(new BaseObserver<HttpResult<Object>>(this) {
            @Override
            public void onNext(HttpResult<Object> o) {
                if (o.getCode() == 200) {
                    if (sendType==1){
                        loadSucess(ModelConstant.LOGIN_GETCODE, o);
                    }else {
                        loadSucess(ModelConstant.GETCODE_REQUEST, o);
                    }

                } else {
                    loadFailed(ModelConstant.LOGIN_GETCODE, o.getMessage());
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(ModelConstant.LOGIN_GETCODE, "");
            }
        }, phone, type,sendType);
    }

    public void login(String phone, String pwd,int loginType) {
        MainApi.getInstance().login(new BaseObserver<HttpResult<UserVo>>(this) {
            @Override
            public void onNext(HttpResult<UserVo> o) {
                if (o.getCode() == 200) {
                    // Session fields need both the token head and the token, and the stored token
                    // is their concatenation. The invitation code is copied only in this branch.
                    if (o.getTokenHead() != null&& o.getToken() != null){
                        LocalUseBean.getLocalUseBean().setUuid(o.getData().getUuid());
                        LocalUseBean.getLocalUseBean().setImToken(o.getData().getImToken());
                        LocalUseBean.getLocalUseBean().setEtoken(o.getTokenHead()+o.getToken());
                        LocalUseBean.getLocalUseBean().setInvitationCode(o.getData().getInvitationCode());

                    }
                    if (o.getData() != null){
                        LocalUseBean.getLocalUseBean().setUserVo(o.getData());
                    }

                    // Setting the flags before setSharePre and loadSucess means listeners already
                    // observe the logged-in state.
                    LocalUseBean.getLocalUseBean().setHasLoginChange(true);
                    LocalUseBean.getLocalUseBean().setLogin(true);
                    setSharePre();
                    loadSucess(ModelConstant.LOGIN_REQUEST, o);
                } else {
                    loadFailed(ModelConstant.LOGIN_REQUEST, o.getMessage());
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(ModelConstant.LOGIN_REQUEST, "");
            }
        }, phone,pwd,loginType);

    }

    /**
     * Reports every reply as a CHECKCODE_REQUEST success without checking its code, so listeners
     * must read the code from the HttpResult.
     */
    public void check(final String phone, int type, String code) {
        MainApi.getInstance().checkCode(new BaseObserver<HttpResult<EtokenBean>>(this) {
            @Override
            public void onNext(HttpResult<EtokenBean> o) {
                loadSucess(ModelConstant.CHECKCODE_REQUEST, o);
            }
        }, phone, type, code);
    }

    /**
     * A code-200 reply is always reported as a LOGIN_REQUEST success. Listeners tell a completed
     * login from a user still needing a phone by inspecting the returned UserVo.
     */
    public void sendCode(String code) {

        MainApi.getInstance().sendWeChatCode(new BaseObserver<HttpResult<UserVo>>(this) {
            @Override
            public void onNext(HttpResult<UserVo> o) {

                if (o.getCode() == 200) {
                    UserVo userVo = o.getData();
                    // only a bound phone number completes the login here
                    if (!userVo.isPhoneNumberNull()) {
                        LocalUseBean.getLocalUseBean().setUuid(o.getData().getUuid());
                        // Unlike login, the uuid is stored even without tokens, while the IM token
                        // and the combined token need both token parts.
                        if (o.getTokenHead() != null && o.getToken() != null) {
                            LocalUseBean.getLocalUseBean().setImToken(o.getData().getImToken());
                            LocalUseBean.getLocalUseBean().setEtoken(o.getTokenHead() + o.getToken());
                        }

                        if (o.getData() != null) {
                            LocalUseBean.getLocalUseBean().setUserVo(o.getData());
                        }
                        LocalUseBean.getLocalUseBean().setLogin(true);
                        setSharePre();
                        LocalUseBean.getLocalUseBean().setHasLoginChange(true);
                    }
                    loadSucess(ModelConstant.LOGIN_REQUEST, o);
                } else {
                    loadFailed(ModelConstant.LOGIN_REQUEST, o.getMessage());
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(ModelConstant.LOGIN_REQUEST, "");
            }
        }, code);
    }

    /**
     * Each value uses its own edit and apply, so the writes are queued separately. A null value
     * passed to putString removes that key. A serialization IOException is printed, and the old
     * "userVo" is left in place.
     */
    public void setSharePre() {
        SharedPreferences sp = SharedPreferencesUtils.getSharedPreferences(BaseApplication.sApplication, "config");
        sp.edit().putString("eToken", LocalUseBean.getLocalUseBean().getEtoken()).apply();
        sp.edit().putString("imToken", LocalUseBean.getLocalUseBean().getImToken()).apply();
        sp.edit().putString("uuid", LocalUseBean.getLocalUseBean().getUuid()).apply();
        if (LocalUseBean.getLocalUseBean().getUserVo() != null) {
            try {
                String obj2Str = StringUtils.obj2Str(LocalUseBean.getLocalUseBean().getUserVo());
                sp.edit().putString("userVo", obj2Str).apply();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
