/*
 * Sends the confirm-order, create-order and payment requests of OrderApi and reports each outcome
 * through the IBaseModel callbacks loadSucess and loadFailed. Each method has its own integer code
 * from 21 to 25, so one listener can tell the replies apart. Codes 23, 24 and 25 are the same ones
 * OrderDetailModel and OrderListModel use for the same requests. Every observer is built with this
 * model, and on error it runs BaseObserver's handling before it reports the failure message.
 */
package io.norrorel.orders.model;

import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.OrderGetVo;
import com.lanrolio.kexin.bean.OrderVo;
import com.lanrolio.kexin.bean.SureOrderDetail;
import com.lanrolio.kexin.bean.WechatPayVo;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.model.IBaseModel;

import io.norrorel.orders.api.OrderApi;

public class GoPayModel extends IBaseModel {
    /**
     * load is empty; data is fetched only by the explicit request methods below.
     */
    @Override
    protected void load() {

    }

    /**
     * Code 21 sends the product id and count and forwards the SureOrderDetail reply as is.
     */
    public void beforeSure(long productId, int production_count){
        OrderApi.getInstance().beforeOrderDetail(new BaseObserver<SureOrderDetail>(this) {
            @Override
            public void onNext(SureOrderDetail sureOrderDetail) {
                loadSucess(21, sureOrderDetail);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // e.getMessage() can be null, and it is passed on unchanged.
                loadFailed(21, e.getMessage());
            }
        },productId,production_count);
    }
    /**
     * Code 22 passes every order field straight to OrderApi; the created order comes back as
     * OrderGetVo.
     */
    public void addOrder(long productId,int production_count,long addressId,int payType,String remark){
        OrderApi.getInstance().addOrder(new BaseObserver<OrderGetVo>(this) {
            @Override
            public void onNext(OrderGetVo orderVo) {
                loadSucess(22, orderVo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(22,e.getMessage());
            }
        },productId,production_count,addressId,payType,remark);
    }

    public void getWechatPay(long configurationId){
        OrderApi.getInstance().getWechatPay(new BaseObserver<WechatPayVo>(this) {
            @Override
            public void onNext(WechatPayVo wechatPayVo) {
                loadSucess(23,wechatPayVo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(23,e.getMessage());
            }
        },configurationId);
    }
    /**
     * Code 24 hands over the whole HttpResult, so the receiver reads the Boolean and the server
     * code itself. Code 25 differs: it passes only getData().
     */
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
