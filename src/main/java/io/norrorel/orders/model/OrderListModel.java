/*
 * Loads pages of orders through OrderApi and runs the per-order calls: cancel, payment, payment
 * status and getAfterStatus. Each reply goes to loadSucess or loadFailed with a code: 16 for the
 * page, then 20, 23, 24 and 25, the same codes OrderDetailModel uses for the same calls. No page
 * counter is kept here; the caller passes page and pageSize on each call.
 */
package io.norrorel.orders.model;

import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.OrderVo;
import com.lanrolio.kexin.bean.PageBean;
import com.lanrolio.kexin.bean.WechatPayVo;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.model.IBaseModel;

import io.norrorel.orders.api.OrderApi;

public class OrderListModel extends IBaseModel {

    @Override
    protected void load() {

    }

    /**
     * Code 16 forwards the PageBean from getData() without checking the server code, so a null or
     * empty page still arrives as a success.
     */
    public void getOrderList(int page, int pageSize) {
        OrderApi.getInstance().getOrderList(new BaseObserver<HttpResult<PageBean<OrderVo>>>(this) {
            @Override
            public void onNext(HttpResult<PageBean<OrderVo>> result) {
                loadSucess(16, result.getData());
            }

            @Override
            public void onError(Throwable e) {
                // Runs the base handling, then sends loadFailed(16) so the caller gets a
                // failure callback.
                super.onError(e);
                loadFailed(16, e.getMessage());
            }
        }, page, pageSize);
    }

    /**
     * Code 20 has no onError override, so a failed cancel produces no loadFailed here.
     */
    public void canelProduct(long orderId, int reason) {
        OrderApi.getInstance().canelProduct(new BaseObserver<HttpResult<OrderVo>>(this) {
            @Override
            public void onNext(HttpResult<OrderVo> result) {
                loadSucess(20, result.getData());
            }
        }, orderId, reason);
    }

    /**
     * Code 23 forwards the WechatPayVo as is. As with cancel, a failure gets only BaseObserver's
     * handling.
     */
    public void getWechatPay(long configurationId) {
        OrderApi.getInstance().getWechatPay(new BaseObserver<WechatPayVo>(this) {
            @Override
            public void onNext(WechatPayVo wechatPayVo) {
                loadSucess(23, wechatPayVo);
            }
        }, configurationId);
    }

    /**
     * Code 24 passes the whole HttpResult<Boolean>, so the caller reads the status and the server
     * code.
     */
    public void getWechatPayStatus(long orderId) {
        OrderApi.getInstance().getWechatPayStatus(new BaseObserver<HttpResult<Boolean>>(this) {
            @Override
            public void onNext(HttpResult<Boolean> result) {
                loadSucess(24, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(24, e.getMessage());
            }
        }, orderId);
    }

    public void getAfterStatus(long orderId) {
        OrderApi.getInstance().getAfterStatus(new BaseObserver<HttpResult<OrderVo>>(this) {
            @Override
            public void onNext(HttpResult<OrderVo> result) {
                loadSucess(25, result.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(25, e.getMessage());
            }
        }, orderId);
    }

}
