/*
 * Drives a paged order list over OrderListModel: getListData and the cancel and WeChat payment
 * methods forward to baseModel, and onLoadFinish routes each result to an IOrderListView method by
 * numeric type. Only failures with code 16 reach the view, through onRefreshFailure; other failure
 * codes produce no view call.
 */
package io.norrorel.orders.viewmodel;

import com.lanrolio.kexin.activity.IbaseView;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.OrderVo;
import com.lanrolio.kexin.bean.PageBean;
import com.lanrolio.kexin.bean.WechatPayVo;
import com.lanrolio.kexin.model.IBaseModel;
import com.lanrolio.kexin.viewmodel.BaseViewModel;

import io.norrorel.orders.model.OrderListModel;

public class OrderListViewModel extends BaseViewModel<OrderListViewModel.IOrderListView,
        OrderListModel> implements IBaseModel.IModelLinstener {

    public OrderListViewModel() {
    }

    @Override
    protected void initViewModel() {
        baseModel = new OrderListModel();
        // The request methods dereference baseModel, so they rely on this assignment and
        // registration.
        baseModel.register(this);
    }

    @Override
    public void onLoadFinish(int type, Object data) {
        if (type == 16) {
            // Type 16 carries a whole page as PageBean<OrderVo>; the cast only checks the PageBean
            // class, not that its elements are OrderVo.
            getView().intRecyclewData((PageBean<OrderVo>) data);
        } else if (type == 20) {
            getView().canelProduct((OrderVo) data);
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
        // A failed order page (16) is passed on, so the list leaves its loading state.
        if (code == 16) {
            getView().onRefreshFailure(e);
        }
    }

    /**
     * The page is passed to the model as given.
     */
    public void getListData(int page, int pageSize) {
        baseModel.getOrderList(page, pageSize);
    }

    public void canelProduct(long orderId, int type) {
        // The type argument goes to the model untouched; this class reads none of its values.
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

    public interface IOrderListView extends IbaseView {

        void intRecyclewData(PageBean<OrderVo> orderVos);

        void canelProduct(OrderVo orderVo);

        void toWeChat(WechatPayVo weChatPayVo);

        void payStatus(HttpResult<Boolean> result);

        void payAfter(OrderVo orderVo);

    }
}
