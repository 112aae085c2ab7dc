/*
 * Declares the HTTP endpoints behind OrderApi as a Retrofit interface: each method's annotation
 * gives the verb and relative path, its parameters map to query parameters or multipart parts, and
 * its return type names the RxJava Observable that Retrofit builds and OrderApi hands to an
 * observer. Most responses are wrapped in HttpResult, while order creation, order preview and the
 * WeChat pay call return their types bare. Some paths are shared: order/detail is read as two
 * types, and order/return/apply is posted either as query parameters or as multipart.
 */
package io.norrorel.orders.api;

import com.alibaba.fastjson.JSONObject;
import com.lanrolio.kexin.bean.CouponTpBean;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.OrderDetailsBeam;
import com.lanrolio.kexin.bean.OrderGetVo;
import com.lanrolio.kexin.bean.OrderVo;
import com.lanrolio.kexin.bean.PageBean;
import com.lanrolio.kexin.bean.PromoteDetailBean;
import com.lanrolio.kexin.bean.ReviewAfterBean;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.bean.SureOrderDetail;
import com.lanrolio.kexin.bean.WechatPayVo;
import com.lanrolio.kexin.bean.cart.order.OrderReturnApplyBean;
import com.lanrolio.kexin.bean.order.ComplaintOrderBean;
import com.lanrolio.kexin.bean.order.ReasonBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface OrderIntenerce {

    /**
     * Paths are relative, resolved against the base URL of the Retrofit instance that creates this
     * interface. The boxed Long lets a null id drop the query; getOrderVoDetail hits this same
     * path with a primitive id.
     */
    @GET("order/detail")
    Observable<HttpResult<OrderDetailsBeam>> getOrderDetail(
            @Query("orderId") Long orderId
    );

    /**
     * The same order detail, read as the OrderVo the order detail screen shows.
     */
    @GET("order/detail")
    Observable<HttpResult<OrderVo>> getOrderVoDetail(@Query("orderId") long orderId);

    /**
     * page and pageSize are boxed, so either can be omitted by passing null; the reply is a
     * PageBean of OrderVo.
     */
    @GET("order/list")
    Observable<HttpResult<PageBean<OrderVo>>> getOrderList(
            @Query("page") Integer page,
            @Query("pageSize") Integer pageSize
    );

    @POST("order/cancel/apply")
    Observable<HttpResult<ReasonBean>> cancelRequest(
            @Query("orderId") long orderId,
            @Query("orderItemId") long orderItemId
    );

    /**
     * 申请原因
     *
     * @param type
     * @return
     */
    @GET("order/return/reason")
    Observable<HttpResult<List<ReasonBean>>> returnReason(@Query("type") Integer type);

    /**
     * 售后申请
     *
     * @param orderId
     * @param orderItemId
     * @param applyType
     * @param receiptType
     * @param reason
     * @param description
     * @return
     */
    @POST("order/return/apply")
    Observable<HttpResult<OrderReturnApplyBean>> getReturnApply(
            @Query("orderId") long orderId,
            @Query("orderItemId") long orderItemId,
            @Query("applyType") Integer applyType,
            @Query("receiptType") Integer receiptType,
            @Query("reasonId") long reasonId,
            @Query("reason") String reason,
            @Query("description") String description
    );

    /**
     * 售后申请
     *
     * @param map
     * @return
     */
    @Multipart
    @POST("order/return/apply")
    Observable<HttpResult<Object>> getReturnApplys(
            @PartMap Map<String, RequestBody> map
    );

    /**
     * 售后预见拒绝原因
     *
     * @return
     */
    @GET("order/koc/refuse/reason")
    Observable<HttpResult<List<ReasonBean>>> reasonListForApply();

    /**
     * 售后退款不同意拒绝原因列表
     *
     * @return
     */
    @GET("order/koc/refuse/refund/reason")
    Observable<HttpResult<List<ReasonBean>>> reasonListForRefund();

    /**
     * 同意售后申请
     *
     * @param kocSkuId
     * @param orderId
     * @param orderReturnId
     * @return
     */
    @POST("order/koc/apply/agree")
    Observable<HttpResult<OrderReturnApplyBean>> agreeAfterApply(
            @Query("kocSkuId") long kocSkuId,
            @Query("orderId") long orderId,
            @Query("orderReturnId") long orderReturnId
    );

    /**
     * 拒绝售后申请
     *
     * @param kocSkuId
     * @param orderId
     * @param orderReturnId
     * @return
     */
    @POST("order/koc/apply/refuse")
    Observable<HttpResult<OrderReturnApplyBean>> refuseAfterApply(
            @Query("kocSkuId") long kocSkuId,
            @Query("orderId") long orderId,
            @Query("orderReturnId") long orderReturnId,
            @Query("reason") String reason,
            @Query("reasonId") long reasonId
    );

    /**
     * 同意退款申请
     *
     * @param kocSkuId
     * @param orderId
     * @param orderReturnId
     * @return
     */
    @POST("order/koc/refund/agree")
    Observable<HttpResult<OrderReturnApplyBean>> agreeRefund(
            @Query("kocSkuId") long kocSkuId,
            @Query("orderId") long orderId,
            @Query("orderReturnId") long orderReturnId
    );

    /**
     * 拒绝退款申请
     *
     * @param kocSkuId
     * @param orderId
     * @param orderReturnId
     * @return
     */
    @POST("order/koc/refund/refuse")
    Observable<HttpResult<OrderReturnApplyBean>> refuseRefund(
            @Query("kocSkuId") long kocSkuId,
            @Query("orderId") long orderId,
            @Query("orderReturnId") long orderReturnId,
            @Query("reason") String reason,
            @Query("reasonId") long reasonId
    );

    /**
     * The literal query key reson is what is sent on the wire, so renaming it changes the request
     * format; the reply is a single ReasonBean.
     */
    @POST("order/koc/refuse/reason/add")
    Observable<HttpResult<ReasonBean>> getOtherInfo(
            @Query("reson") String reson
    );

    /**
     * Called by OrderApi.canelProduct; type is passed through unchecked and an OrderVo comes back
     * in HttpResult.
     */
    @POST("order/update/status")
    Observable<HttpResult<OrderVo>> cancelProduct(
            @Query("orderId") long orderId,
            @Query("type") int type
    );

    /**
     * 生成订单(付款)
     */
    @POST("order/add")
    Observable<OrderGetVo> addOrder(@Query("kocSkuId") long kocSkuId,
                                    @Query("count") int count,
                                    @Query("addressId") long addressId,
                                    @Query("payType") int payType,
                                    @Query("remark") String remark
    );

    /**
     * 订单预览详情
     *
     * @param kocSkuId
     * @param count
     * @return
     */
    @GET("order/before/detail")
    Observable<SureOrderDetail> beforeOrderDetail(@Query("kocSkuId") long kocSkuId, @Query("count") int count);

    /**
     * 微信支付
     *
     * @param orderId
     * @return
     */
    @POST("pay/wechat")
    Observable<WechatPayVo> getWechatPay(@Query("orderId") long orderId);

    /**
     * 微信支付状态
     *
     * @param orderId
     * @return
     */
    @POST("pay/wechatpay/status")
    Observable<HttpResult<Boolean>> getWechatPayStatus(@Query("orderId") long orderId);

    /**
     * 支付后的订单状态
     *
     * @param orderId
     * @return
     */
    @POST("pay/orderStatus")
    Observable<HttpResult<OrderVo>> getAfterStatus(@Query("orderId") long orderId);

    /**
     * 添加评论
     *
     * @param map
     * @return
     */
    @Multipart
    @POST("product/add/review")
    Observable<HttpResult<ReviewAfterBean>> addReview(@PartMap Map<String, RequestBody> map);

    /**
     * 获取优惠券列表
     *
     * @param page
     * @param pageSize
     * @param couponId
     * @return
     */
    @GET("product/coupon/detail")
    Observable<HttpResult<PromoteDetailBean<HttpListResult<RowsBean>>>> getCoupones(@Query("page") int page,
                                                                                    @Query("pageSize") int pageSize,
                                                                                    @Query("couponId") long couponId);

    /**
     * 获取活动列表
     *
     * @param page
     * @param pageSize
     * @param promotionId
     * @return
     */
    @GET("product/promotion/detail")
    Observable<HttpResult<PromoteDetailBean<HttpListResult<RowsBean>>>> getPromotes(@Query("page") int page,
                                                                                    @Query("pageSize") int pageSize,
                                                                                    @Query("promotionId") long promotionId);

    /**
     * The only endpoint under cart/; takes just the coupon id and returns a CouponTpBean in
     * HttpResult. Below, closeComplaint declares its part map with Object values, unlike the
     * RequestBody maps of the other multipart methods.
     */
    @GET("cart/coupon/price")
    Observable<HttpResult<CouponTpBean>> getCouponPay(@Query("couponId") long couponId);


    /**
     * 添加投诉
     *
     * @param map
     * @return
     */
    @Multipart
    @POST("order/add/orderComplaint")
    Observable<HttpResult<JSONObject>> addComplaint(@PartMap Map<String, RequestBody> map);

    /**
     * 关闭投诉
     *
     * @param map
     * @return
     */
    @Multipart
    @POST("order/complaint/close")
    Observable<HttpResult<ComplaintOrderBean>> closeComplaint(@PartMap Map<String, Object> map);

    /**
     * 获取投诉原因和建议
     *
     * @return
     */
    @GET("order/complaint/reason")
    Observable<HttpResult<JSONObject>> getComplaintReson();


    /**
     * 获取投诉详情
     *
     * @param orderId
     * @return
     */
    @GET("order/complaint/detail")
    Observable<HttpResult<ComplaintOrderBean>> getComplaint(@Query("orderId") Long orderId);

}
