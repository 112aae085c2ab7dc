/*
 * Runs the login screen: it forwards code sending, code checking, login and login-mode switching
 * to a LoginModel and reports results to the view by request code. Unlike the sibling view-models,
 * the model is built and registered in the constructor, and initViewModel, called from attachUI,
 * only passes that model to the view through setVarable.
 */
package com.lanrolio.kexin.viewmodel;

import com.lanrolio.kexin.activity.IbaseView;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.login.LoginAct;
import com.lanrolio.kexin.model.IBaseModel;
import com.lanrolio.kexin.model.LoginModel;
import com.lanrolio.kexin.model.ModelConstant;

public class LoginViewModel extends BaseViewModel<LoginViewModel.IMainView, LoginModel> implements IBaseModel.IModelLinstener {


    public LoginViewModel() {
        baseModel = new LoginModel();
        baseModel.register(this);
    }

    /**
     * 改变登录方式
     */
    public void changeLoginWay() {
        // Toggles the mode between 1 and 2: 1 becomes 2, 2 becomes 1, and any other value becomes
        // 1.
        baseModel.setUseCode(baseModel.getUseCode() == 1 ? 2 : 1);
    }

    /**
     * 发送验证码
     *
     * @param phone
     * @param msg
     */
    public void getCode(String phone, int msg, int num) {
        baseModel.getCode(phone, msg, num);
    }

    /**
     * 执行
     *
     * @param phone
     * @param msg
     * @param code
     */

    public void login(String phone, String msg, int code) {
        baseModel.login(phone, msg, code);
    }

    /**
     * 执行
     *
     * @param phone
     * @param msg
     * @param code
     */

    public void checkCode(String phone, int msg, String code) {
        baseModel.check(phone, msg, code);
    }

    public void sendCode() {
        // The code sent comes from the shared LocalUseBean rather than from a parameter.
        baseModel.sendCode(LocalUseBean.getLocalUseBean().getWxCode());
    }

    public interface IMainView extends IbaseView {
        void onLoadTime(HttpResult<Object> time);

        void setVarable(LoginModel e);

        void showPhoneCode(HttpResult<Object> e);

        void toActivity(int to, HttpResult<UserVo> userVo);
    }

    @Override
    protected void initViewModel() {
        // 初始化View的数据
        getView().setVarable(baseModel);
    }


    @Override
    public void onLoadFinish(int what, Object o) {
        getView().showContent();
        if (what == ModelConstant.LOGIN_GETCODE) {//发短信验证码
            getView().onLoadTime((HttpResult<Object>) o);
        } else if (what == ModelConstant.LOGIN_REQUEST) {//登入
            // A successful login always calls toActivity with target 1.
            getView().toActivity(1, (HttpResult<UserVo>) o);
        } else if (what == ModelConstant.GETCODE_REQUEST) {//发送绑定验证码
            getView().showPhoneCode((HttpResult<Object>) o);
        }
    }


    @Override
    public void onFailed(int what, String msg) {
        // Only a failed code send casts the view to LoginAct for setHasMsgCode; every failure then
        // shows the message.
        if (what == ModelConstant.LOGIN_GETCODE) {
            ((LoginAct) getView()).setHasMsgCode();
        }
        getView().onRefreshFailure(msg);
    }
}
