/*
 * Sends a forgot-password request with phone, new password and verification code, and passes the
 * whole reply to the listener under ModelConstant.FORGET_REQUEST.
 */
package com.lanrolio.kexin.model;

import com.lanrolio.kexin.api.MainApi;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.http.BaseObserver;

/**
 * 重置page
 */

public class ResetModel extends IBaseModel {
    @Override
    protected void load() {
    }

    /**
     * 忘记密码
     */
    public void forgetPassWord(String phone, String password, String code) {
        MainApi.getInstance().forgetPassword(new BaseObserver<HttpResult<UserVo>>(this) {

            @Override
            public void onNext(HttpResult<UserVo> result) {

                // The code is not checked here, so even a non-200 reply arrives as a success and
                // the listener must inspect it.
                loadSucess(ModelConstant.FORGET_REQUEST, result);

            }
        }, phone, password, code);
    }
}
