/*
 * Connects a payment screen to GoPayModel: the screen calls the request methods, and the model's
 * results come back through onLoadFinish, which routes each result to one GoPayView method by its
 * numeric type. onFailed sends every failure to addOrdeFailed. The class keeps no state between
 * calls and enforces no order, so each request method only forwards its arguments to baseModel.
 */
package io.norrorel.orders.viewmodel;

import com.lanrolio.kexin.activity.IbaseView;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.OrderGetVo;
import com.lanrolio.kexin.bean.OrderVo;
import com.lanrolio.kexin.bean.SureOrderDetail;
import com.lanrolio.kexin.bean.WechatPayVo;
import com.lanrolio.kexin.model.IBaseModel;
import com.lanrolio.kexin.viewmodel.BaseViewModel;

import io.norrorel.orders.model.GoPayModel;

public class GoPayViewModel extends BaseViewModel<GoPayViewModel.GoPayView,
        GoPayModel> implements IBaseModel.IModelLinstener{

    public GoPayViewModel() {
    }

    @Override
    protected void initViewModel() {
        // baseModel is assigned here, so every request method below relies on this method having
        // run; register(this) hands this listener to the new model.
        baseModel = new GoPayModel();
        baseModel.register(this);
    }

    @Override
    public void onLoadFinish(int type, Object data) {
        // Each type selects one view method and casts data to that method's parameter type, so
        // type 23 hands a WechatPayVo to toWeChat; a type outside 21 to 25 gets no call.
        if (type == 21) {
            getView().setSureOrderDetail((SureOrderDetail) data);
        } else if (type == 22) {
            getView().toPay((OrderGetVo) data);
        } else if (type == 23) {
            getView().toWeChat((WechatPayVo) data);
        } else if (type == 24) {
            getView().payStatus((HttpResult<Boolean>) data);
        } else if (type == 25) {
            getView().payAfter((OrderVo) data);
        }
    }

    @Override
    public void onFailed(int code, String e) {
        // Failures of every request land here, so the view has only code and e to tell which step
        // failed.
        getView().addOrdeFailed(code, e);
    }

    public void getProduct(long productId, int count) {
        baseModel.beforeSure(productId, count);
    }

    public void addOrder(long kocSkuId, int count, long addressId,
                         int payType, String remark) {
        baseModel.addOrder(kocSkuId, count, addressId, payType, remark);
    }

    public void getWeChat(long orderId) {
        baseModel.getWechatPay(orderId);
    }

    public void getWeChatPayStatus(long orderId) {
        baseModel.getWechatPayStatus(orderId);
    }

    public void getAfterOrderStatus(long orderId) {
        baseModel.getAfterStatus(orderId);
    }

    public interface GoPayView extends IbaseView {

        void setSureOrderDetail(SureOrderDetail orderDetail);

        void toPay(OrderGetVo orderGetVo);

        void toWeChat(WechatPayVo weChatPayVo);

        void payStatus(HttpResult<Boolean> result);

        void payAfter(OrderVo orderVo);

        void addOrdeFailed(int code, String e);
    }
}
