/*
 * Connects an order detail screen to OrderDetailModel: requests to load the order, cancel it and
 * pay by WeChat are forwarded to baseModel, and results return through onLoadFinish, which picks
 * an OrderDetailView method by numeric type. No state is held between calls.
 */
package io.norrorel.orders.viewmodel;

import com.lanrolio.kexin.activity.IbaseView;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.OrderVo;
import com.lanrolio.kexin.bean.WechatPayVo;
import com.lanrolio.kexin.model.IBaseModel;
import com.lanrolio.kexin.viewmodel.BaseViewModel;

import io.norrorel.orders.model.OrderDetailModel;

public class OrderDetailViewModel extends BaseViewModel<OrderDetailViewModel.OrderDetailView,
        OrderDetailModel> implements IBaseModel.IModelLinstener {

    public OrderDetailViewModel() {

    }

    @Override
    protected void initViewModel() {
        baseModel = new OrderDetailModel();
        // register(this) hands this listener to the model just created; the request methods
        // dereference baseModel and so rely on this assignment.
        baseModel.register(this);
    }

    @Override
    public void onLoadFinish(int type, Object data) {
        // Types 17 and 20 both carry an OrderVo but go to setData and canelOrder respectively;
        // types 23 to 25 are routed as in GoPayViewModel, and any other type, such as 21, gets no
        // call.
        if (type == 17) {
            getView().setData((OrderVo) data);
        } else if (type == 20) {
            getView().canelOrder((OrderVo) data);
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

    }

    public void getOrderData(long orderId) {
        baseModel.getOrderDetail(orderId);
    }

    public void canelProduct(long orderId, int type) {
        baseModel.canelProduct(orderId, type);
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

    public interface OrderDetailView extends IbaseView {

        void setData(OrderVo orderVo);

        void canelOrder(OrderVo orderVo);

        void toWeChat(WechatPayVo weChatPayVo);

        void payStatus(HttpResult<Boolean> result);

        void payAfter(OrderVo orderVo);
    }
}
