/*
 * Handles password reset: forgetPassWord passes phone, code and new password to a ResetModel,
 * created and registered in initViewModel on attach, and a FORGET_REQUEST reply is handed to
 * setPassWord.
 */
package com.lanrolio.kexin.viewmodel;

import com.lanrolio.kexin.activity.IbaseView;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.model.IBaseModel;
import com.lanrolio.kexin.model.ModelConstant;
import com.lanrolio.kexin.model.ResetModel;

public class ResetViewModel extends BaseViewModel<ResetViewModel.ResetView, ResetModel> implements IBaseModel.IModelLinstener {

    public interface ResetView extends IbaseView {
        void setPassWord(HttpResult<UserVo> data);
    }

    @Override
    public void onLoadFinish(int what, Object o) {
        if (what == ModelConstant.FORGET_REQUEST) {
            getView().setPassWord((HttpResult<UserVo>) o);
        }
    }

    @Override
    public void onFailed(int what, String msg) {

    }

    @Override
    protected void initViewModel() {
        baseModel = new ResetModel();
        baseModel.register(this);
    }

    public void forgetPassWord(String phone, String code, String newPass) {
        baseModel.forgetPassWord(phone, code, newPass);
    }
}
