/*
 * Handles verification codes, account binding through bunWx, and phone-number changes through
 * MainApi, turning each reply into a listener callback. A successful binding call stores the
 * session in the LocalUseBean singleton (uuid, IM token, combined token and user). It then
 * persists the token and user to the "config" SharedPreferences through setSharePre, and only
 * afterwards notifies listeners. Each onError reports that call's request code with an empty
 * message, after BaseObserver's own handling runs.
 */
package com.lanrolio.kexin.model;

import android.content.SharedPreferences;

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

public class BundModel extends IBaseModel {
    @Override
    protected void load() {

    }

    /**
     * sendType chooses the success code: 1 reports LOGIN_GETCODE and any other value reports
     * GETCODE_REQUEST. A non-200 reply is always reported as LOGIN_GETCODE, whatever sendType is.
     */
    public void getCode(String phone, int type,int sendType) {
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

    /**
     * The reply carries an EtokenBean payload, and only code 200 counts as success.
     */
    public void checkCode(String phone, int type, String code) {
        MainApi.getInstance().checkCode(new BaseObserver<HttpResult<EtokenBean>>(this) {
            @Override
            public void onNext(HttpResult<EtokenBean> o) {
                if (o.getCode() == 200) {
                    loadSucess(ModelConstant.CHECKCODE_REQUEST, o);
                } else {
                    loadFailed(ModelConstant.CHECKCODE_REQUEST, o.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(ModelConstant.CHECKCODE_REQUEST, "");
            }
        }, phone, type, code);
    }

    /**
     * The session values written on success come from the data argument rather than from the reply
     * o. The request itself sends data's uuid, so data and data.getData() must be non-null when
     * this is called.
     */
    public void bundWx(String code, String state, HttpResult<UserVo> data) {
        MainApi.getInstance().bunWx(new BaseObserver<HttpResult<UserVo>>(this) {
            @Override
            public void onNext(HttpResult<UserVo> o) {

                if (o.getCode() == 200) {
                    // Token fields are set only when both the token head and the token are
                    // present. The stored token is their concatenation; head "H" and token "T"
                    // give "HT".
                    if (data.getTokenHead() != null && data.getToken() != null) {
                        LocalUseBean.getLocalUseBean().setUuid(data.getData().getUuid());
                        LocalUseBean.getLocalUseBean().setImToken(data.getData().getImToken());
                        LocalUseBean.getLocalUseBean().setEtoken(data.getTokenHead()+data.getToken());
                    }

                    if (data.getData() != null){
                        LocalUseBean.getLocalUseBean().setUserVo(data.getData());
                    }
                    // The flags are set before setSharePre and loadSucess, so listeners reacting
                    // to WEIXINBUN_REQUEST already see the logged-in state.
                    LocalUseBean.getLocalUseBean().setHasLoginChange(true);
                    LocalUseBean.getLocalUseBean().setLogin(true);
                     setSharePre();
                    loadSucess(ModelConstant.WEIXINBUN_REQUEST, o);
                } else {
                    loadFailed(ModelConstant.WEIXINBUN_REQUEST, o.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(ModelConstant.WEIXINBUN_REQUEST, "");
            }
        }, code, state, data.getData().getUuid());
    }

    /**
     * Calls the same bunWx endpoint as bundWx, sending the phone, the code and the uuid of the
     * user already held in LocalUseBean, which must therefore be set. Here the session is
     * refreshed from the reply o itself.
     */
    public void bindingPhone(String phone,String code){
        MainApi.getInstance().bunWx(new BaseObserver<HttpResult<UserVo>>(this){
            @Override
            public void onNext(HttpResult<UserVo> o) {
                if (o.getCode() == 200){
                    if (o.getTokenHead() != null && o.getToken() != null){
                        LocalUseBean.getLocalUseBean().setUuid(o.getData().getUuid());
                        LocalUseBean.getLocalUseBean().setImToken(o.getData().getImToken());
                        LocalUseBean.getLocalUseBean().setEtoken(o.getTokenHead()+o.getToken());
                    }
                    if (o.getData() != null){
                        LocalUseBean.getLocalUseBean().setUserVo(o.getData());
                    }
                    LocalUseBean.getLocalUseBean().setLogin(true);
                    LocalUseBean.getLocalUseBean().setHasLoginChange(true);
                    setSharePre();
                    loadSucess(ModelConstant.PHONE_REQUEST,o);
                }else {
                    loadFailed(ModelConstant.PHONE_REQUEST,o.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(ModelConstant.PHONE_REQUEST,"");
            }
        }, phone,code, LocalUseBean.getLocalUseBean().getUserVo().getUuid());
    }

    /**
     * Only reports the outcome under CHANGEPHONE_REQUEST; the stored session and preferences are
     * left unchanged.
     */
    public void changPhone(String oldPhone,String oldCode,String newPhone,String newCode){
        MainApi.getInstance().changePhone(new BaseObserver<HttpResult<Object>>(this){
            @Override
            public void onNext(HttpResult<Object> o) {
                if (o.getCode() == 200){

                    loadSucess(ModelConstant.CHANGEPHONE_REQUEST,o);
                }else {
                    loadFailed(ModelConstant.CHANGEPHONE_REQUEST,o.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(ModelConstant.CHANGEPHONE_REQUEST,"");
            }
        },oldPhone,oldCode,newPhone,newCode);
    }
    /**
     * Writes the combined token and, when a user is present, the user serialized by
     * StringUtils.obj2Str. Unlike LoginModel.setSharePre, it does not store the IM token or the
     * uuid. A serialization IOException is printed, and the previously stored "userVo" stays in
     * place.
     */
    public void setSharePre(){
        SharedPreferences sp = SharedPreferencesUtils.getSharedPreferences(BaseApplication.sApplication,"config");
        sp.edit().putString("eToken", LocalUseBean.getLocalUseBean().getEtoken()).apply();
        if (LocalUseBean.getLocalUseBean().getUserVo() != null){
            try {
                String obj2Str = StringUtils.obj2Str(LocalUseBean.getLocalUseBean().getUserVo());
                sp.edit().putString("userVo", obj2Str).apply();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

   }
}
