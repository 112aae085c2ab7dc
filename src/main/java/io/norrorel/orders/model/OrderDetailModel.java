/*
 * Requests the data for one order's detail screen through OrderApi: the order itself, cancelling
 * it, and the payment calls. Results go through loadSucess and loadFailed with codes 17, 20, 23,
 * 24 and 25. These match the codes the other order models use for the same requests.
 */
package io.norrorel.orders.model;

import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.OrderVo;
import com.lanrolio.kexin.bean.WechatPayVo;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.model.IBaseModel;

import io.norrorel.orders.api.OrderApi;

public class OrderDetailModel extends IBaseModel {
    @Override
    protected void load() {

    }
    /**
     * Code 20 forwards only getData(). There is no onError override, so a failed cancel gets only
     * BaseObserver's handling and no loadFailed call from here.
     */
    public void canelProduct(long orderId, int reason) {
        OrderApi.getInstance().canelProduct(new BaseObserver<HttpResult<OrderVo>>(this) {
            @Override
            public void onNext(HttpResult<OrderVo> result) {
                loadSucess(20,result.getData());
            }
        },orderId,reason);
    }
    public void getOrderDetail(long orderId){
        // The detail screen shows the order as OrderVo, the form the list handed it.
        OrderApi.getInstance().getOrderVoDetail(new BaseObserver<HttpResult<OrderVo>>(this) {
            @Override
            public void onNext(HttpResult<OrderVo> result) {
                // As in ReviewModel, only code 200 counts; otherwise the screen keeps the order it was given.
                if (result.getCode() == 200) {
                    loadSucess(17, result.getData());
                } else {
                    loadFailed(17, result.getMessage());
                }
            }
        },orderId);
    }
    /**
     * Code 23 also has no onError override, so only a success reaches a callback of this model.
     */
    public void getWechatPay(long configurationId){
        OrderApi.getInstance().getWechatPay(new BaseObserver<WechatPayVo>(this) {
            @Override
            public void onNext(WechatPayVo wechatPayVo) {
                loadSucess(23,wechatPayVo);
            }
        },configurationId);
    }
    public void getWechatPayStatus(long orderId){
        OrderApi.getInstance().getWechatPayStatus(new BaseObserver<HttpResult<Boolean>>(this) {
            @Override
            public void onNext(HttpResult<Boolean> result) {
                loadSucess(24,result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(24,e.getMessage());
            }
        },orderId);
    }

    /**
     * Code 25 unwraps the OrderVo from the HttpResult before passing it on, while code 24 above
     * passes the whole result.
     */
    public void getAfterStatus(long orderId){
        OrderApi.getInstance().getAfterStatus(new BaseObserver<HttpResult<OrderVo>>(this) {
            @Override
            public void onNext(HttpResult<OrderVo> result) {
                loadSucess(25,result.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(25,e.getMessage());
            }
        },orderId);
    }
}
