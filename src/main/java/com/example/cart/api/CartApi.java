/*
 * Exposes the app's cart, checkout and order HTTP calls through one lazily created shared instance
 * that wraps a Retrofit proxy of CartApiInterface. Each request method returns void: it forwards
 * its arguments to the matching interface method and passes the resulting call, together with the
 * caller's observer, to the inherited ApiSubscribe, so results reach the caller only through that
 * observer. Most methods forward their arguments unchanged. The order-creation methods first build
 * a map of delivery fields, getDetailOrderBefore picks between two endpoints based on skuId, and
 * updateSelftake drops empty fields before sending. The only shared state is the singleton and its
 * proxy, both set once during construction.
 */
package com.example.cart.api;

import com.google.gson.JsonObject;
import com.lanrolio.kexin.bean.AdressVo;
import com.lanrolio.kexin.bean.CartPromotionBean;
import com.lanrolio.kexin.bean.CurrentOrderBean;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.OrderBeforeVo;
import com.lanrolio.kexin.bean.OrderDetailsBeam;
import com.lanrolio.kexin.bean.OrderSureDetailVo;
import com.lanrolio.kexin.bean.OrderVo;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.bean.cart.CartOrderVo;
import com.lanrolio.kexin.bean.cart.SystemCartItemBean;
import com.lanrolio.kexin.bean.cart.order.DataBean;
import com.lanrolio.kexin.bean.order.PayItemBean;
import com.lanrolio.kexin.bean.order.ReasonBean;
import com.lanrolio.kexin.http.ApiServiceHelper;
import com.lanrolio.kexin.http.BaseObserver;

import io.reactivex.Observer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/*
 * 购物车网络请求接口
 * 说明：Retrofit框架+RxJava+WRapper封装进行网络请求
 */
public class CartApi extends ApiServiceHelper {

    /**
     * Declared volatile so that a thread reading a non-null value here also sees the fully
     * constructed object, which the double-checked locking in getInstance depends on.
     */
    private static volatile CartApi instance;//单例对象

    /**
     * Built once in the constructor and never reassigned; every request method goes through this
     * proxy.
     */
    private CartApiInterface cartApiInterface;

    /**
     * The constructor is private, so getInstance is the only way to create the object. It reads
     * the inherited retrofit field, which must already be configured before the first getInstance
     * call, otherwise the proxy cannot be created.
     */
    private CartApi() {
        cartApiInterface = retrofit.create(CartApiInterface.class);
    }

    /**
     * Uses double-checked locking: the outer null check skips the lock once the instance exists,
     * and the inner check stops a second thread that waited on the lock from building another
     * instance.
     */
    public static CartApi getInstance(){
        if(instance == null){
            synchronized (CartApi.class){
                if(instance == null){
                    instance = new CartApi();
                }
            }
        }
        return instance;
    }


    public void getCartListData(Observer<SystemCartItemBean> observer){
        ApiSubscribe(cartApiInterface.getCartList(),observer);
    }

    /**
     * Passes sku_id and num to the update endpoint unchanged. The reply uses the same
     * SystemCartItemBean type as the cart list, and the select, unselect and delete calls below do
     * the same.
     */
    public void getCartUpdata(Observer<SystemCartItemBean> observer, long sku_id, Integer num){
        ApiSubscribe(cartApiInterface.getCartUpdae(sku_id,num),observer);
    }

    public void getUnselecctSight(Observer<SystemCartItemBean> observer, long id){
        ApiSubscribe(cartApiInterface.getUnselelctSight(id),observer);
    }

    public void getselecctSight(Observer<SystemCartItemBean> observer, long id){
        ApiSubscribe(cartApiInterface.getSelelctSight(id), observer);
    }

    /**
     * Select-all and unselect-all send no ids; only the single-item variants take an id.
     */
    public void getSelectAll(Observer<SystemCartItemBean> observer){
        ApiSubscribe(cartApiInterface.getSelectAll(), observer);
    }

    public void getUnselectAll(Observer<SystemCartItemBean> observer){
        ApiSubscribe(cartApiInterface.getUnselectAll(), observer);
    }

    public void getCartPromotion(Observer<CartPromotionBean> observer, Long sku_id){
        ApiSubscribe(cartApiInterface.getCartPromotion(sku_id),observer);
    }

    public void getDeleteGoods(Observer<SystemCartItemBean> observer, Long id){
        ApiSubscribe(cartApiInterface.getDeleteGoods(id),observer);
    }

    /**
     * This method and the two after it share one observer type and one argument, and differ only
     * in which interface endpoint they call.
     */
    public void getOrderDetails(Observer<HttpResult<OrderDetailsBeam>> observer, Long orderNo){
        ApiSubscribe(cartApiInterface.getOrderDetails(orderNo),observer);
    }

    public void getOrderLiveDetails(Observer<HttpResult<OrderDetailsBeam>> observer, Long orderNo){
        ApiSubscribe(cartApiInterface.getOrderLiveDetails(orderNo),observer);
    }

    public void getKocOrderDetails(Observer<HttpResult<OrderDetailsBeam>> observer, Long orderNo){
        ApiSubscribe(cartApiInterface.getKocOrderDetails(orderNo),observer);
    }

    /**
     * Overloaded with the five-argument version below, which adds an int type to the same paging
     * arguments.
     */
    public void getMyOrderLists(Observer<HttpResult<CurrentOrderBean>> observer, int limit, int page, String com_id){
        ApiSubscribe(cartApiInterface.getMyOrderLists(limit,page,com_id),observer);
    }

    /**
     * Adds a keyword to the paging arguments. getSearchKocOrderList takes the same arguments but
     * calls a different endpoint.
     */
    public void getSearchOrderList(Observer<HttpResult<CurrentOrderBean>> observer, int limit, int page, String com_id,String keyword){
        ApiSubscribe(cartApiInterface.getSearchOrderList(limit,page,com_id,keyword),observer);
    }

    public void getSearchKocOrderList(Observer<HttpResult<CurrentOrderBean>> observer, int limit, int page, String com_id, String keyword) {
        ApiSubscribe(cartApiInterface.getSearchKocOrderList(limit,page,com_id,keyword),observer);
    }

    public void getMyOrderLists(Observer<HttpResult<CurrentOrderBean>> observer, int limit, int page, int type, String com_id){
        ApiSubscribe(cartApiInterface.getMyOrderLists(limit,page,type,com_id),observer);
    }

    /*****                  售后退货列表                   ********/
    public void getMyOrderReturnList(Observer<HttpResult<CurrentOrderBean>> observer,int limit, int page, String com_id){
        ApiSubscribe(cartApiInterface.getMyOrderReturnList(limit,page,com_id),observer);
    }


    /*****                  kocorder列表                   ********/
    public void getMyOrderKocList(Observer<HttpResult<CurrentOrderBean>> observer, int limit, int page, String com_id){
        ApiSubscribe(cartApiInterface.getMyOrderKocList(limit,page,com_id),observer);
    }

    public void getMyOrderKocList(Observer<HttpResult<CurrentOrderBean>> observer, int limit, int page, int type, String com_id) {
        ApiSubscribe(cartApiInterface.getMyOrderKocList(limit,page,type,com_id),observer);
    }

    /*****                  kocorder售后列表                   ********/
    public void getMyOrderKocReturnList(Observer<HttpResult<CurrentOrderBean>> observer,int limit, int page, String com_id){
        ApiSubscribe(cartApiInterface.getMyOrderKocReturnList(limit,page,com_id),observer);
    }

    /*****                  直播售后列表                   ********/
    public void getMyOrderKocLiveReturnList(Observer<HttpResult<CurrentOrderBean>> observer,
                                            String com_id, long userid, int limit, int page, int isMediaOrder) {
        // The arguments are passed in the order com_id, userid, limit, page, isMediaOrder, which
        // differs from the other list calls that start with limit and page.
        ApiSubscribe(cartApiInterface.getMyOrderKocLiveReturnList(com_id,userid,limit,page,isMediaOrder),observer);
    }



    /*
     * 网络请求：商城订单创建前的预览
     */
    public void getOrderBefore(Observer<OrderBeforeVo> observer){
        // The observer receives OrderBeforeVo directly, while the KOC preview below receives it
        // wrapped in HttpResult.
        ApiSubscribe(cartApiInterface.getOrderBeforeSure(), observer);
    }


    /*
     * 网络请求：KOC订单创建前的预览
     * 说明：httpResult即为后台返回结果的wrapper封装，httpResult.data是后台返回的数据的实体封装
     */
    public void getOrderForKOCBefore(Observer<HttpResult<PayItemBean>> observer){
        ApiSubscribe(cartApiInterface.getOrderForKOCBeforeSure(), observer);
    }

    /**
     * 商品详情的再次确认
     * @param observer
     */
    public void getDetailOrderBefore(Observer<OrderSureDetailVo> observer, long productId, int quantity, long skuId){
        // A skuId of -1 means no SKU was chosen, so the two-argument endpoint is used instead. For
        // example, productId 12, quantity 2 and skuId -1 call getDetailOrderBeforeSure(12, 2),
        // while skuId 7 calls getDetailOrderBeforeSure(12, 2, 7).
        if(skuId != -1){
            ApiSubscribe(cartApiInterface.getDetailOrderBeforeSure(productId, quantity, skuId),observer);
        }else{
            ApiSubscribe(cartApiInterface.getDetailOrderBeforeSure(productId, quantity),observer);
        }
     }

    public void addOrder(Observer<HttpResult<OrderVo>> observer, String cartIds, Long mYddress, double price,
                         int payType, String memberReceiverName, String phoneNum, String address,
                         int invoiceType, int orderSource, String groupBuyLeaderUuid, Long selfTakeAddressId, int deliveryMode){
        // Collects the delivery fields into one map that is passed to the endpoint as its last
        // argument.
        HashMap<String, Object> cellPram = new HashMap<String, Object>();
        // deliveryMode is always put in the map, whatever its value.
        cellPram.put("deliveryMode", deliveryMode);
        //自提
        if (deliveryMode == 1) {
            // The leader uuid and pickup address id are added only when deliveryMode is 1. For any
            // other mode they are left out even if the caller supplied them, so deliveryMode 0
            // yields a map holding only deliveryMode.
            cellPram.put("groupBuyLeaderUuid", groupBuyLeaderUuid);
            cellPram.put("selfTakeAddressId", selfTakeAddressId);
        }
        // The interface expects payType after address, not in the position it has in this method's
        // parameter list, so keep this mapping if either signature changes.
        ApiSubscribe(cartApiInterface.addOrder(cartIds, mYddress, price,memberReceiverName,phoneNum,
                address,payType,invoiceType,orderSource,cellPram), observer);
    }

    /**
     * Builds exactly the same delivery map as addOrder but calls the addCartOrder endpoint, and
     * its observer receives CartOrderVo instead of OrderVo.
     */
    public void addCartOrder(Observer<HttpResult<CartOrderVo>> observer, String cartIds, Long mYddress, double price,
                         int payType, String memberReceiverName, String phoneNum, String address,
                         int invoiceType, int orderSource, String groupBuyLeaderUuid, Long selfTakeAddressId, int deliveryMode) {
        HashMap<String, Object> cellPram = new HashMap<String, Object>();
        cellPram.put("deliveryMode", deliveryMode);
        //自提
        if (deliveryMode == 1) {
            cellPram.put("groupBuyLeaderUuid", groupBuyLeaderUuid);
            cellPram.put("selfTakeAddressId", selfTakeAddressId);
        }
        ApiSubscribe(cartApiInterface.addCartOrder(cartIds, mYddress, price,memberReceiverName,phoneNum,
                address,payType,invoiceType,orderSource,cellPram), observer);
    }

    /**
     * 直播订单
     */
    public void addOrderLive(Observer<HttpResult<OrderVo>> observer, String cartIds, Long mYddress,
                             double price,
                             int payType, String memberReceiverName, String phoneNum, String address,
                             long liveId, long anchorId, int liveType) {
        // Calls the addOrder overload that takes live, anchor and live-type ids. It sends no
        // delivery map, no invoice type and no order source.
        ApiSubscribe(cartApiInterface.addOrder(cartIds, mYddress, price,memberReceiverName,phoneNum, address,payType,
                liveId, anchorId, liveType), observer);
    }

    /**
     * 会员优惠券下单
     */
    public void addOrder(Observer<HttpResult<OrderVo>> observer, String cartIds, Long mYddress,
                             double price,
                             int payType, String memberReceiverName, String phoneNum, String address,
                         Long couponId, int type, int invoiceType, int orderSource, int orderType) {
        // Sends couponId, type and orderType but no delivery map, so any self-pickup fields cannot
        // be sent through this overload.
        ApiSubscribe(cartApiInterface.addOrder(cartIds, mYddress, price, memberReceiverName, phoneNum, address,payType,
                couponId, type,invoiceType,orderSource,orderType), observer);
    }
    /**
     * 会员优惠券下单
     */
    public void addOrder(Observer<HttpResult<OrderVo>> observer, String cartIds, Long mYddress,
                         double price,
                         int payType, String memberReceiverName, String phoneNum, String address,
                         Long couponId, int type, int invoiceType, int orderSource,
                         long memberId, long sessionId, int sourceChannel, int sourceType, String groupBuyLeaderUuid,
                         Long selfTakeAddressId, int deliveryMode) {
        // Builds the same deliveryMode-gated map as the other order-creation methods, then sends
        // it after the member, session and source fields.
        HashMap<String, Object> cellPram = new HashMap<String, Object>();
        cellPram.put("deliveryMode", deliveryMode);
        //自提
        if (deliveryMode == 1) {
            cellPram.put("groupBuyLeaderUuid", groupBuyLeaderUuid);
            cellPram.put("selfTakeAddressId", selfTakeAddressId);
        }
        ApiSubscribe(cartApiInterface.addOrder(cartIds, mYddress, price, memberReceiverName, phoneNum, address,payType,
                couponId, type, invoiceType, orderSource,
                memberId, sessionId, sourceChannel, sourceType, cellPram), observer);
    }

    /**
     * Unlike most calls here, which take a long id, this one takes the order id as a String.
     */
    public void payOrderByAccount(Observer<HttpResult<Object>> observer, String orderId){
        ApiSubscribe(cartApiInterface.payOrderByAccount(orderId), observer);
    }

    public void getAdressList(Observer<AdressVo> observer){
        ApiSubscribe(cartApiInterface.getAdressList(), observer);
    }

    public void buyAgain(Observer<HttpResult<Object>> observer,long orderId){
        ApiSubscribe(cartApiInterface.buyAgain(orderId), observer);
    }

    /**
     * Requests coupons by a double product price; no cart or SKU ids are sent.
     */
    public void getCoupon(Observer<HttpResult<List<DataBean>>> observer, double productPrice){
        ApiSubscribe(cartApiInterface.getCartCoupon(productPrice), observer);
    }

    /**
     * 需要朋友代付
     * @param observer
     * @param orderId
     */
    public void needToSend(Observer<HttpResult<String>> observer, long orderId){
        ApiSubscribe(cartApiInterface.needToSend(orderId), observer);
    }

    /**
     * 修改订单运费和快递方式
     */
    public void updateOrderDeliveryType(Observer<HttpResult<Object>> observer, long orderId, int deliveryType){
        ApiSubscribe(cartApiInterface.updateOrderDeliveryType(orderId, deliveryType), observer);
    }

    /**
     * 取消订单中子订单
     * @param observer
     * @param orderId
     * @param productid
     */
    public void canelProduct(Observer<HttpResult<OrderVo>> observer, long orderId, int productid){
        // The product id is an int here, while order ids are long.
        ApiSubscribe(cartApiInterface.cancelProduct(orderId, productid), observer);
    }

    /**
     * 修改订单收货地址
     */
    public void upDateAddress(Observer<HttpResult<Integer>> observer, long orderId, String name,  String mobile, String prvnCode, String cityCode, String counyCode, String address){
        // Province, city and county codes are sent as Strings, in the same order as the
        // parameters.
        ApiSubscribe(cartApiInterface.upDateAddress(orderId, name, mobile, prvnCode, cityCode, counyCode, address), observer);
    }

    /**
     * 修改自提发货方式
     */
    public void updateSelftake(Observer<HttpResult<Object>> observer, long orderId, long selfTakeAddressId, String groupBuyLeaderUuid, int deliveryMode){
        // Only non-empty fields go into the map, while deliveryMode is sent as its own argument.
        HashMap<String, Object> map = new HashMap<>();
        if(selfTakeAddressId > 0){
            // A selfTakeAddressId of 0 or below is treated as absent and left out.
            map.put("selfTakeAddressId", selfTakeAddressId);
        }
        // A null or empty uuid is left out. For example, id 0 and uuid "" produce an empty map, so
        // only orderId and deliveryMode are sent.
        if(groupBuyLeaderUuid != null && !groupBuyLeaderUuid.isEmpty()){
            map.put("groupBuyLeaderUuid", groupBuyLeaderUuid);
        }
        ApiSubscribe(cartApiInterface.updateSelftake(orderId, deliveryMode, map), observer);
    }

    /**
     * Unlike the other methods, this requires a BaseObserver rather than any Observer.
     */
    public void getVipList(BaseObserver<HttpResult<HttpListResult<RowsBean>>> observer, int pageNo, int size){
        ApiSubscribe(cartApiInterface.getVipList(pageNo, size), observer);
    }

    public void getKocRecommend(Observer<HttpResult<HttpListResult<RowsBean>>> observer, int pageNo, int size){
        ApiSubscribe(cartApiInterface.getKocRecommend(pageNo, size), observer);
    }

    /**
     * The caller builds the RequestBody map; it is forwarded to uploadOrderReceipt as given.
     */
    public void uploadOrderReceipt(Observer<HttpResult<JsonObject>> observer, Map<String, RequestBody> params) {
        ApiSubscribe(cartApiInterface.uploadOrderReceipt(params), observer);
    }

    public void updataOrderToPurchasing(Observer<HttpResult<Object>> observer, long orderId){
        ApiSubscribe(cartApiInterface.updataOrderToPurchasing(orderId), observer);
    }

    /**
     * Overloaded with the long-id version below. This one sends caller-built RequestBody parts
     * instead of just an order id.
     */
    public void updataOrderToReceived(Observer<HttpResult<Object>> observer, HashMap<String, RequestBody> params){
        ApiSubscribe(cartApiInterface.updataOrderToReceived(params), observer);
    }

    public void updateExpressInfo(Observer<HttpResult<Object>> observer, HashMap<String, RequestBody> params){
        // The public name updateExpressInfo forwards to the interface method updateOrderWuliu.
        ApiSubscribe(cartApiInterface.updateOrderWuliu(params), observer);
    }

    public void updataOrderToReceived(Observer<HttpResult<Object>> observer, long orderId){
        ApiSubscribe(cartApiInterface.updataOrderToReceived(orderId), observer);
    }


    /**
     * Takes no arguments; the observer receives the list of ReasonBean entries for cancelling a
     * group order.
     */
    public void reasonListForCancelGroupOrder(Observer<HttpResult<List<ReasonBean>>> observer) {
        ApiSubscribe(cartApiInterface.cancelResaonForGroupOrder(), observer);

    }

    /**
     * The observer receives the amount as a BigDecimal, as getAccountCanUse below does too.
     */
    public void groupRefundMaxvalue(Observer<HttpResult<BigDecimal>> observer, Long orderId) {
        ApiSubscribe(cartApiInterface.groupRefundMaxvalue(orderId), observer);
    }

    public void updataOrderToCancel(Observer<HttpResult<Object>> observer, long orderId, String reason) {
        ApiSubscribe(cartApiInterface.updataOrderToCancel(orderId, reason), observer);
    }

    public void addKocRemark(Observer<HttpResult<Object>> observer, long orderId, String remarks) {
        ApiSubscribe(cartApiInterface.addKocRemark(orderId, remarks), observer);
    }

    public void upDateServiceMoney(Observer<HttpResult<Object>> observer, long orderId, double money) {
        ApiSubscribe(cartApiInterface.upDateServiceMoney(orderId, money), observer);
    }

    public void upDateLiftPhone(Observer<HttpResult<Object>> observer, long orderId, String code) {
        // The code argument is passed to upDataLiftPhone, whose name differs from this method's in
        // case.
        ApiSubscribe(cartApiInterface.upDataLiftPhone(orderId, code), observer);
    }

    public void searchPayResult(Observer<HttpResult<OrderDetailsBeam>> observer, long id) {
        ApiSubscribe(cartApiInterface.searchPayResult(id), observer);
    }

    public void groupGoodsInfo(Observer<HttpResult<KocSpuVo>> observer, long memberId, long spuId) {
        // Both ids are passed in the order memberId, then spuId.
        ApiSubscribe(cartApiInterface.groupGoodsInfo(memberId, spuId), observer);
    }

    public void getAccountCanUse(Observer<HttpResult<BigDecimal>> observer) {
        ApiSubscribe(cartApiInterface.accountCanUseAmount(), observer);
    }
}
