/*
 * Declares the HTTP endpoints for the cart, checkout, payment and order screens, including the KOC
 * order flows, as Retrofit service methods that each return an RxJava Observable of the parsed
 * response. Most responses arrive wrapped in HttpResult, but the cart, promotion, pre-order and
 * address calls return their beans directly, so callers unwrap two different response shapes.
 * Every parameter travels in the query string, even on POST, except in the multipart calls, which
 * send a map of named parts. Several paths are reached through overloads that differ only in which
 * query parameters they add: order/add has four, order/list and order/koc/list three each, and
 * order/before/detail and order/koc/toReceived two each.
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

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Holds no state or logic: a Retrofit instance builds the implementation and resolves each
 * relative path against its own base URL, and with the RxJava2 call adapter each subscription to a
 * returned Observable issues one request.
 */
public interface CartApiInterface {

    /**
     * Each map key becomes the name of a form part and its RequestBody the part's content, so
     * callers choose the media type of every value; Retrofit rejects a null map, and OkHttp
     * refuses to build a multipart body with no parts, so at least one entry is needed.
     */
    @Multipart
    @POST("order/koc/received/update")
    Observable<HttpResult<Object>> updateOrderWuliu(@PartMap Map<String, RequestBody> maps);

    /**
     * The amount comes back as BigDecimal, so the decimal value is kept exactly rather than
     * rounded through a double; because orderId is boxed, a null value makes Retrofit leave the
     * parameter out instead of sending an empty one.
     */
    @POST("order/koc/refund/max")
    Observable<HttpResult<BigDecimal>> groupRefundMaxvalue(@Query("orderId") Long orderId);

    /**
     * Both arguments are primitives, so both parameters are always present; the int type is sent
     * as its decimal text, for example 2 becomes type=2, and no range of accepted values is
     * checked on this side.
     */
    @POST("order/update/status")
    Observable<HttpResult<OrderVo>> cancelProduct(@Query("orderId") long orderId, @Query("type") int type);

    /**
     * 获取拼团订单可取消的理由列表
     */
    @GET("group/buy/order/cancel/reason")
    Observable<HttpResult<List<ReasonBean>>> cancelResaonForGroupOrder();

    /**
     * Same query shape as cancelProduct but on order/delivery/type and with an untyped Object
     * result, so callers can rely only on the HttpResult wrapper itself, not on any particular
     * body type.
     */
    @POST("order/delivery/type")
    Observable<HttpResult<Object>> updateOrderDeliveryType(@Query("orderId") long orderId, @Query("type") int type);

    /**
     * 获取拼团商品信息
     */
    @GET("group/buy/detail/spu")
    Observable<HttpResult<KocSpuVo>> groupGoodsInfo(@Query("kocSkuId") Long skid, @Query("orderId") Long orderId);

    /**
     * 共享订单百分比
     */
    @POST("order/update/serviceFee")
    Observable<HttpResult<Object>> upDateServiceMoney(@Query("orderId") Long orderId, @Query("serviceRate") double serviceRate);

    /**
     * 用户联系方式修改
     */
    @POST("order/update/self")
    Observable<HttpResult<Object>> upDataLiftPhone(@Query("orderId") Long orderId, @Query("phone") String phone);

    /**
     * KOC订单填写备注
     */
    @POST("order/kocApp/add/kocRemark")
    Observable<HttpResult<Object>> addKocRemark(@Query("orderId") Long orderId, @Query("kocRemark") String kocRemark);

    /**
     * koc订单申请取消
     */
    @POST("order/koc/toCancel")
    Observable<HttpResult<Object>> updataOrderToCancel(@Query("orderId") Long orderId, @Query("reason") String reason);

    /**
     * koc订单修改到采购中
     */
    @POST("order/koc/toPurchasing")
    Observable<HttpResult<Object>> updataOrderToPurchasing(@Query("orderId") long orderId);

    /**
     * 订单从待客户确认收货修改到用户完成
     */
    @POST("order/koc/toReceived")
    Observable<HttpResult<Object>> updataOrderToReceived(@Query("orderId") long orderId);
    /**
     * 订单从待客户确认收货修改到用户完成
     */
    @Multipart
    @POST("order/koc/toReceived")
    Observable<HttpResult<Object>> updataOrderToReceived(@PartMap Map<String, RequestBody> maps);

    /**
     * 快递物流信息上传
     */
    @GET("order/koc/updateDelivery")
    Observable<HttpResult<Object>> updateExpressInfo(@Query("deliveryCompany") String expressName,
                                                                    @Query("deliverySn") String expressId,
                                                                    @Query("freightAmount") double expressFee,
                                                                    @Query("orderId") long orderId);

    /**
     * 获取可用的余额
     */
    @GET("koc/balance/pay/available")
    Observable<HttpResult<BigDecimal>> accountCanUseAmount();

    /**
     * 余额支付
     */
    @POST("pay/balance/notify")
    Observable<HttpResult<Object>> payOrderByAccount(@Query("paymentOrderSn") String paymentOrderSn);

    /**
     * 更新用户订单收货方式
     */
    @POST("order/paying/update")
    Observable<HttpResult<Object>> updateSelftake(@Query("orderId") long orderId, @Query("deliveryMode") int selftake,@QueryMap HashMap<String, Object> paramsMap);

    /**
     * 获取系统购物车里面的商品信息
     */
    @GET("cart/list")
    Observable<SystemCartItemBean> getCartList();

    /**
     * 新增到购物车的商品/数量变更
     */
    @POST("cart/update")
    Observable<SystemCartItemBean> getCartUpdae(@Query("kocSkuId") Long kocSkuId, @Query("count") Integer count);

    /**
     * 全选购物车商品
     */
    @POST("cart/select/all")
    Observable<SystemCartItemBean> getSelectAll();

    /**
     * 全不选购物车商品
     */
    @POST("cart/unselect/all")
    Observable<SystemCartItemBean> getUnselectAll();
    /**
     * 选中需结算的商品
     */
    @POST("cart/select")
    Observable<SystemCartItemBean> getSelelctSight(@Query("cartItemId") long cartItemId);

    /**
     * 取消选中需结算的商品
     */
    @POST("cart/unselect")
    Observable<SystemCartItemBean> getUnselelctSight(@Query("cartItemId") long cartItemId);


    /**
     * 删除购物车商品
     */
    @POST("cart/delete")
    Observable<SystemCartItemBean> getDeleteGoods(@Query("cartItemId") long cartItemId);

    /**
     * 获取满减活动信息
     */
    @GET("cart/promotion/price")
    Observable<CartPromotionBean> getCartPromotion(@Query("promotionId") long promotionId);

    /**
     * 下单前的订单详情
     */
    @GET("order/before/detail")
    Observable<OrderSureDetailVo> getDetailOrderBeforeSure(@Query("kocSkuId") long kocSkuId,
                                                           @Query("count") int count);

    /**
     * 拼团订单详情
     *
     */
    @GET("order/before/detail")
    Observable<OrderSureDetailVo> getDetailOrderBeforeSure(@Query("kocSkuId") long kocSkuId,
                                                           @Query("count") int count, @Query("groupBuyId") long groupBuyId);

    /**
     * 用户缓存地址
     */
    @GET("user/address/list")
    Observable<AdressVo> getAdressList();

    /**
     * 购物车可用优惠券
     */
    @GET("coupon/cart/list")
    Observable<HttpResult<List<DataBean>>> getCartCoupon(@Query("checkedPrice") double checkPrice);

    /**
     * 购物车下单前的订单详情
     */
    @GET("order/cart/before/detail")
    Observable<OrderBeforeVo> getOrderBeforeSure();

    /**
     * 交易详情 KOC
     */
    @GET("order/cart/before/detail/koc")
    Observable<HttpResult<PayItemBean>> getOrderForKOCBeforeSure();

    /**
     * 美好推荐页面
     */
    @GET("home/koc/recommend")
    Observable<HttpResult<HttpListResult<RowsBean>>> getKocRecommend(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Paged like getKocRecommend and parsed into the same HttpListResult of RowsBean, so the same
     * paging and row handling applies to both; page and pageSize are primitives and are therefore
     * always sent.
     */
    @GET("product/vip/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getVipList(@Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * First of three order/list overloads; it sends no status, so no status parameter reaches the
     * server. For example getMyOrderLists(1, 20, u) sends page=1&pageSize=20&uuid=u, and a null
     * uuid is simply dropped from the URL.
     */
    @GET("order/list")
    Observable<HttpResult<CurrentOrderBean>> getMyOrderLists(@Query("page") int page, @Query("pageSize") int pageSize, @Query("uuid") String uuid);

    /**
     * Adds a primitive int status between pageSize and uuid; Java picks this overload by argument
     * count and type, so any call that passes a status always includes it, for example status=3.
     */
    @GET("order/list")
    Observable<HttpResult<CurrentOrderBean>> getMyOrderLists(@Query("page") int page, @Query("pageSize") int pageSize, @Query("status") int status, @Query("uuid") String uuid);

    /**
     * Filters order/list by a name string instead of a status; Retrofit URL-encodes the value, so
     * spaces and non-ASCII characters in a search term are escaped, and a null name is omitted,
     * leaving only the paging and uuid parameters.
     */
    @GET("order/list")
    Observable<HttpResult<CurrentOrderBean>> getSearchOrderList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("name") String name, @Query("uuid") String uuid);

    /**
     * KOC查询订单
     */
    @GET("order/koc/list")
    Observable<HttpResult<CurrentOrderBean>> getSearchKocOrderList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("name") String name, @Query("uuid") String uuid);
    /**
     * KOC直播订单退款
     */
    @GET("live/order/list")
    Observable<HttpResult<CurrentOrderBean>> getMyOrderKocLiveReturnList(@Query("kocUuid") String kocUuid, @Query("liveId") long liveId, @Query("page") int page, @Query("pageSize") int pageSize, @Query("type") int type);

    /**
     * 获取已完成订单
     */
    @GET("order/return/list")
    Observable<HttpResult<CurrentOrderBean>> getMyOrderReturnList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("uuid") String uuid);

    /**
     * KOC 已完成订单
     */
    @GET("order/koc/return/list")
    Observable<HttpResult<CurrentOrderBean>> getMyOrderKocReturnList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("uuid") String uuid);
    /**
     * KOC 订单
     *
     */
    @GET("order/koc/list")
    Observable<HttpResult<CurrentOrderBean>> getMyOrderKocList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("status") int status, @Query("uuid") String uuid);

    /**
     * 获取KOC订单
     */
    @GET("order/koc/list")
    Observable<HttpResult<CurrentOrderBean>> getMyOrderKocList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("uuid") String uuid);

    /**
     * 重新购买
     */
    @POST("order/again")
    Observable<HttpResult<JsonObject>> buyAgain(@Query("orderId") long orderId);

    /**
     * 获取订单详情
     */
    @GET("order/detail")
    Observable<HttpResult<OrderDetailsBeam>> getOrderDetails(@Query("orderId") long orderId);


    /**
     * Reaches a separate live path keyed by uid rather than orderId, yet parses into the same
     * OrderDetailsBeam as getOrderDetails and getKocOrderDetails, so the same detail model is
     * filled from all three calls.
     */
    @GET("live/liveOrderDetail")
    Observable<HttpResult<OrderDetailsBeam>> getOrderLiveDetails(@Query("uid") long uid);


    /**
     * 获取订单详情（KOC）
     */
    @GET("order/koc/detail")
    Observable<HttpResult<OrderDetailsBeam>> getKocOrderDetails(@Query("orderId") long orderId);

    /**
     * 下单
     */
    @POST("order/add")
    Observable<HttpResult<OrderVo>> addOrder(@Query("orderSn") String orderSn, @Query("addressId") Long addressId, @Query("checkPrice") double checkPrice, @Query("remark") String remark, @Query("specificationRemark") String specificationRemark, @Query("selfTake") String selfTake, @Query("payType") int payType, @Query("liveId") long liveId, @Query("singleLiveId") long singleLiveId, @Query("deliveryType") int deliveryType);

    /**
     * 下单
     */
    @POST("order/add")
    Observable<HttpResult<OrderVo>> addOrder(@Query("orderSn") String orderSn, @Query("addressId") Long addressId, @Query("checkPrice") double checkPrice, @Query("remark") String remark, @Query("specificationRemark") String specificationRemark,
                                             @Query("selfTake") String selfTake, @Query("payType") int payType, @Query("deliveryType") int deliveryType, @Query("payByBalance") int payByBalance, @QueryMap HashMap<String, Object> params);

    /**
     * 下单
     */
    @POST("order/add")
    Observable<HttpResult<OrderVo>> addOrder(@Query("orderSn") String orderSn, @Query("addressId") Long addressId, @Query("checkPrice") double checkPrice, @Query("remark") String remark,
                                             @Query("specificationRemark") String specificationRemark,
                                             @Query("selfTake") String selfTake, @Query("payType") int payType, @Query("labelId") Long labelId,
                                             @Query("fromKocSpuView") Integer fromKocSpuView, @Query("source") int source, @Query("location1") int location1,
                                             @Query("liveId") long liveId, @Query("singleLiveId") long singleLiveId, @Query("deliveryType") int deliveryType, @Query("payByBalance") int payByBalance, @QueryMap HashMap<String, Object> params);

    /**
     * Fourth order/add overload: it omits liveId, singleLiveId, payByBalance and the extra query
     * map. labelId and fromKocSpuView are boxed, so null leaves them out, while source and
     * location1 are always sent. checkPrice is converted with Double.toString, so 12.5 is sent as
     * 12.5 but 0.0001 as 1.0E-4. In the overloads that take a HashMap, Retrofit appends every
     * entry after the named parameters and throws on a null key or value.
     */
    @POST("order/add")
    Observable<HttpResult<OrderVo>> addOrder(@Query("orderSn") String orderSn, @Query("addressId") Long addressId, @Query("checkPrice") double checkPrice, @Query("remark") String remark,
                                             @Query("specificationRemark") String specificationRemark,
                                             @Query("selfTake") String selfTake, @Query("payType") int payType, @Query("labelId") Long labelId,
                                             @Query("fromKocSpuView") Integer fromKocSpuView, @Query("source") int source, @Query("location1") int location1,@Query("deliveryType") int deliveryType);

    /**
     * 下单（KOC）
     */
    @POST("order/add/koc")
    Observable<HttpResult<CartOrderVo>> addCartOrder(@Query("orderSn") String orderSn, @Query("addressId") Long addressId, @Query("checkPrice") double checkPrice, @Query("remark") String remark, @Query("specificationRemark") String specificationRemark, @Query("selfTake") String selfTake, @Query("payType") int payType, @Query("deliveryType") int deliveryType, @Query("payByBalance") int payByBalance, @QueryMap HashMap<String, Object> params);

    /**
     * Asks pay/status about an order's payment and reuses OrderDetailsBeam as the result type; a
     * null orderId drops the parameter, so the request then carries no order at all.
     */
    @GET("pay/status")
    Observable<HttpResult<OrderDetailsBeam>> searchPayResult(@Query("orderId") Long orderId);

    /**
     * All seven address fields travel as query parameters on a POST with no body; any null String
     * is left out of the URL, so a call with some null fields sends only the non-null ones, and
     * the result is a bare Integer inside HttpResult.
     */
    @POST("order/update/address")
    Observable<HttpResult<Integer>> upDateAddress(@Query("orderId") long orderId,
                                                  @Query("name") String name,
                                                  @Query("phoneNumber") String phoneNumber,
                                                  @Query("province") String province,
                                                  @Query("city") String city,
                                                  @Query("district") String district,
                                                  @Query("detailAddress") String detailAddress
    );

    /**
     * 线下自提订单，查询买家是否立即发货
     */
    @GET("order/delivery/now")
    Observable<HttpResult<String>> needToSend(@Query("orderId") long orderId);
    /**
     * KOC上传订单小票
     */
    @Multipart
    @POST("order/koc/uploadOrderReceipt")
    Observable<HttpResult<JsonObject>> uploadOrderReceipt(@PartMap Map<String, RequestBody> maps);

}
