/*
 * Drives the phone binding and number-change screens: each public method forwards to a BundModel,
 * and onLoadFinish first calls showContent and then hands the result to the view method matching
 * the request code. The model is created and registered in initViewModel during attachUI. On any
 * failure the message is shown and the view is cast to BundAct to call setHasMsgCode, so the
 * attached view must be a BundAct.
 */
package com.lanrolio.kexin.viewmodel;

import com.lanrolio.kexin.activity.IbaseView;
import com.lanrolio.kexin.bean.EtokenBean;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.login.BundAct;
import com.lanrolio.kexin.model.BundModel;
import com.lanrolio.kexin.model.IBaseModel;
import com.lanrolio.kexin.model.ModelConstant;

public class BundViewModel extends BaseViewModel<BundViewModel.BundView, BundModel> implements IBaseModel.IModelLinstener {

    public interface BundView extends IbaseView {
        void checkCode(HttpResult<EtokenBean> data);

        void msgCode(HttpResult<Object> data);

        void phoneCode(HttpResult<Object> data);

        void bundPhone(HttpResult<UserVo> data);

        void bundPhoneNumber(HttpResult<UserVo> data);

        void changePhone(HttpResult<Object> data);
    }

    @Override
    protected void initViewModel() {
        baseModel = new BundModel();
        baseModel.register(this);
    }


    @Override
    public void onLoadFinish(int what, Object o) {
        getView().showContent();
        // LOGIN_GETCODE and GETCODE_REQUEST are separate code-sending replies, sent to msgCode and
        // phoneCode respectively; an unmatched code only leaves the content shown.
        if (what == ModelConstant.CHECKCODE_REQUEST) {//检查验证码是否正确成功
            getView().checkCode((HttpResult<EtokenBean>) o);
        } else if (what == ModelConstant.LOGIN_GETCODE) {//获取验证码
            getView().msgCode((HttpResult<Object>) o);
        } else if (what == ModelConstant.GETCODE_REQUEST) {//确认发送验证码
            getView().phoneCode((HttpResult<Object>) o);
        } else if (what == ModelConstant.WEIXINBUN_REQUEST) {//绑定手机号码成功
            getView().bundPhone((HttpResult<UserVo>) o);
        } else if (what == ModelConstant.PHONE_REQUEST) {//只绑定手机号码成功
            getView().bundPhoneNumber((HttpResult<UserVo>) o);
        } else if (what == ModelConstant.CHANGEPHONE_REQUEST) {//更换号码成功
            getView().changePhone((HttpResult<Object>) o);
        }
    }

    @Override
    public void onFailed(int what, String msg) {
        getView().onRefreshFailure(msg);
        ((BundAct) getView()).setHasMsgCode();
    }

    /**
     * 更换手机号码
     * @param phone
     * @param code
     * @param newPhone
     * @param newCode
     */
    public void changePhone(String phone, String code, String newPhone, String newCode) {
        baseModel.changPhone(phone, code, newPhone, newCode);
    }

    public void getCode(String phone, int num, int pageType) {
        baseModel.getCode(phone, num, pageType);
    }

    public void checkCode(String phone, int num, String code) {
        baseModel.checkCode(phone, num, code);
    }

    /**
     * 执行
     *
     * @param openId
     * @param unionId
     */

    public void bundWx(String openId, String unionId, HttpResult<UserVo> userVoHttpResult) {
        // The existing user result is passed through to the model together with the two ids.
        baseModel.bundWx(openId, unionId, userVoHttpResult);
    }

    public void bindingPhoto(String phone, String code) {
        baseModel.bindingPhone(phone, code);
    }
}
