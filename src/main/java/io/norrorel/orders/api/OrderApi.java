/*
 * Exposes the order, after-sales, payment, review, coupon and complaint endpoints to callers
 * through one shared instance. Each public method takes an RxJava Observer plus request values,
 * asks the Retrofit-generated OrderIntenerce proxy for the matching Observable, and passes both to
 * the ApiSubscribe helper inherited from ApiServiceHelper, so results and errors reach the caller
 * only through the observer and nothing is returned. The proxy is built once in the private
 * constructor from the inherited retrofit field and kept for the life of the singleton, reached
 * only through getInstance. Only closeComplaintOrder shapes its own request data, building a part
 * map before the call.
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
import com.lanrolio.kexin.http.ApiServiceHelper;

import com.lanrolio.kexin.bean.cart.order.OrderReturnApplyBean;
import io.reactivex.Observer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OrderApi extends ApiServiceHelper {
    /**
     * Retrofit proxy for the endpoint interface; set once in the constructor and reused by every
     * request method, since all calls go through it.
     */
    private OrderIntenerce orderIntenerce;
    /**
     * Lazily created singleton; volatile so a thread that sees it non-null in the unlocked check
     * also sees the fully constructed object with its proxy already set.
     */
    private static volatile OrderApi orderApi;

    /**
     * Private so getInstance is the only way to obtain an instance; the inherited retrofit field
     * must already be set before the first getInstance call, because create is invoked on it here.
     */
    private OrderApi() {
        orderIntenerce = retrofit.create(OrderIntenerce.class);
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each building an instance.
     */
    public static OrderApi getInstance() {
        if (orderApi == null) {
            synchronized (OrderApi.class) {
                if (orderApi == null) {
                    orderApi = new OrderApi();
                }
            }
        }
        return orderApi;
    }

    /**
     * 获取订单详情
     *
     * @param observer
     * @param orderId
     */
    public void getOrderDetail(Observer<HttpResult<OrderDetailsBeam>> observer, Long orderId) {
        // A null orderId leaves the orderId query parameter out of the request, since Retrofit
        // skips null @Query values.
        ApiSubscribe(orderIntenerce.getOrderDetail(orderId), observer);
    }

    /**
     * 获取订单详情（OrderVo）
     */
    public void getOrderVoDetail(Observer<HttpResult<OrderVo>> observer, long orderId) {
        // Same endpoint and query as getOrderDetail; only the response type the JSON is read into
        // differs, and the id here is a primitive so it is always sent.
        ApiSubscribe(orderIntenerce.getOrderVoDetail(orderId), observer);
    }

    /**
     * 订单列表
     *
     * @param observer
     * @param page
     * @param pageSize
     */
    public void getOrderList(Observer<HttpResult<PageBean<OrderVo>>> observer, Integer page, Integer pageSize) {
        // Either page value may be null, in which case Retrofit drops that query parameter from
        // the request.
        ApiSubscribe(orderIntenerce.getOrderList(page, pageSize), observer);
    }

    /**
     * 撤销订单申请
     *
     * @param observer
     * @param orderId
     * @param orderItemId
     */
    public void cancelOrder(Observer<HttpResult<ReasonBean>> observer, Long orderId, Long orderItemId) {
        // Both ids must be non-null: they unbox into the long parameters of cancelRequest, so a
        // null throws NullPointerException before any request is built.
        ApiSubscribe(orderIntenerce.cancelRequest(orderId, orderItemId), observer);
    }

    /**
     * 申请原因
     *
     * @param observer
     * @param type
     */
    public void returnReason(Observer<HttpResult<List<ReasonBean>>> observer, Integer type) {
        // type is forwarded as given; a null type omits the query parameter.
        ApiSubscribe(orderIntenerce.returnReason(type), observer);
    }

    /**
     * （售后）申请
     *
     * @param observer
     * @param orderId
     * @param orderItemId
     * @param applyType
     * @param receiptType
     * @param reason
     * @param description
     */
    public void getReturnApply(Observer<HttpResult<OrderReturnApplyBean>> observer, long orderId, long orderItemId, Integer applyType, Integer receiptType, long reasonId, String reason, String description) {
        // Sends every field as a URL query parameter; applyType, receiptType, reason and
        // description are left out when null, while the three primitive ids always go.
        // getReturnApplys posts to the same path as multipart instead.
        ApiSubscribe(orderIntenerce.getReturnApply(orderId, orderItemId, applyType, receiptType, reasonId, reason, description), observer);
    }

    /**
     * 售后预见拒绝原因列表
     *
     * @param observer
     */
    public void reasonForAfterApply(Observer<HttpResult<List<ReasonBean>>> observer) {
        // Takes no input beyond the observer; differs from reasonForRefund only in the endpoint it
        // reads.
        ApiSubscribe(orderIntenerce.reasonListForApply(), observer);
    }

    /**
     * 售后退款不同意拒绝原因列表
     *
     * @param observer
     */
    public void reasonForRefund(Observer<HttpResult<List<ReasonBean>>> observer) {
        // Refund-refusal counterpart of reasonForAfterApply, reading its own reason list.
        ApiSubscribe(orderIntenerce.reasonListForRefund(), observer);
    }

    /**
     * 同意售后申请
     *
     * @param observer
     * @param kocSkuId
     * @param orderId
     * @param orderReturnId
     */
    public void agreeAfterApply(Observer<HttpResult<OrderReturnApplyBean>> observer, long kocSkuId, long orderId, long orderReturnId) {
        // The agree and refuse calls for applications and refunds all identify the return by the
        // same kocSkuId, orderId and orderReturnId triple; the refuse variants add reason text and
        // a reasonId.
        ApiSubscribe(orderIntenerce.agreeAfterApply(kocSkuId, orderId, orderReturnId), observer);
    }

    /**
     * 拒绝售后申请
     *
     * @param observer
     * @param kocSkuId
     * @param orderId
     * @param orderReturnId
     */
    public void refuseAfterApply(Observer<HttpResult<OrderReturnApplyBean>> observer, long kocSkuId, long orderId, long orderReturnId, String reason, long reasonId) {
        // reason is dropped from the query when null, but reasonId is a primitive and is always
        // sent, so a caller cannot omit it.
        ApiSubscribe(orderIntenerce.refuseAfterApply(kocSkuId, orderId, orderReturnId, reason, reasonId), observer);
    }

    /**
     * 同意退款
     *
     * @param observer
     * @param kocSkuId
     * @param orderId
     * @param orderReturnId
     */
    public void agreeRefund(Observer<HttpResult<OrderReturnApplyBean>> observer, long kocSkuId, long orderId, long orderReturnId) {
        ApiSubscribe(orderIntenerce.agreeRefund(kocSkuId, orderId, orderReturnId), observer);
    }

    /**
     * 拒绝退款
     *
     * @param observer
     * @param kocSkuId
     * @param orderId
     * @param orderReturnId
     */
    public void refuseRefund(Observer<HttpResult<OrderReturnApplyBean>> observer, long kocSkuId, long orderId, long orderReturnId, String reason, long reasonId) {
        ApiSubscribe(orderIntenerce.refuseRefund(kocSkuId, orderId, orderReturnId, reason, reasonId), observer);
    }

    /**
     * 添加自定义原因
     *
     * @param observer
     * @param reson
     */
    public void getOtherBean(Observer<HttpResult<ReasonBean>> observer, String reson) {
        // Forwards the text under the query key reson exactly as the interface names it.
        ApiSubscribe(orderIntenerce.getOtherInfo(reson), observer);
    }

    /**
     * 售后申请
     *
     * @param observer
     * @param map
     */
    public void getReturnApplys(Observer<HttpResult<Object>> observer, HashMap<String, RequestBody> map) {
        // Each map key becomes a multipart part name and each RequestBody its content, so the
        // caller must build the bodies and their content types.
        ApiSubscribe(orderIntenerce.getReturnApplys(map), observer);
    }

    /**
     * 取消订单
     *
     * @param observer
     * @param orderId
     * @param type
     */
    public void canelProduct(Observer<HttpResult<OrderVo>> observer, long orderId, int type) {
        // type selects the status change sent to order/update/status; its value is not checked
        // here.
        ApiSubscribe(orderIntenerce.cancelProduct(orderId, type), observer);
    }

    /**
     * @param observer
     * @param kocSkuId
     * @param count
     * @description 预览订单详情
     */
    public void beforeOrderDetail(Observer<SureOrderDetail> observer, long kocSkuId, int count) {
        // Unlike most methods here, this and the next two expect the bare response type rather
        // than an HttpResult wrapper, matching their interface return types.
        ApiSubscribe(orderIntenerce.beforeOrderDetail(kocSkuId, count), observer);
    }

    /**
     * 生成订单(付款)
     */
    public void addOrder(Observer<OrderGetVo> observer, long kocSkuId, int count, long addressId,
                         int payType, String remark) {
        // remark is omitted from the query when null; the other values are primitives and always
        // sent.
        ApiSubscribe(orderIntenerce.addOrder(kocSkuId, count, addressId, payType, remark), observer);
    }

    /**
     * 微信支付
     *
     * @param observer
     * @param orderId
     */
    public void getWechatPay(Observer<WechatPayVo> observer, long orderId) {
        ApiSubscribe(orderIntenerce.getWechatPay(orderId), observer);
    }

    /**
     * 微信支付状态
     *
     * @param observer
     * @param orderId
     */
    public void getWechatPayStatus(Observer<HttpResult<Boolean>> observer, long orderId) {
        // Unlike getWechatPay, this status check's response arrives wrapped in HttpResult.
        ApiSubscribe(orderIntenerce.getWechatPayStatus(orderId), observer);
    }

    /**
     * 支付后的状态
     *
     * @param observer
     * @param orderId
     */
    public void getAfterStatus(Observer<HttpResult<OrderVo>> observer, long orderId) {
        ApiSubscribe(orderIntenerce.getAfterStatus(orderId), observer);
    }

    /**
     * 添加评论
     *
     * @param observer
     * @param map
     */
    public void addReview(Observer<HttpResult<ReviewAfterBean>> observer, Map<String, RequestBody> map) {
        // Accepts any Map, while getReturnApplys and complaintOrder require a HashMap; all three
        // send the entries as multipart parts.
        ApiSubscribe(orderIntenerce.addReview(map), observer);
    }

    /**
     * 获取优惠券列表
     *
     * @param observer
     * @param page
     * @param pageSize
     * @param couponId
     */
    public void getCoupones(Observer<HttpResult<PromoteDetailBean<HttpListResult<RowsBean>>>> observer, int page, int pageSize, long couponId) {
        // Pages through the same RowsBean result shape as getPromotes, keyed by couponId instead
        // of promotionId.
        ApiSubscribe(orderIntenerce.getCoupones(page, pageSize, couponId), observer);
    }

    /**
     * 获取活动列表
     *
     * @param observer
     * @param page
     * @param pageSize
     * @param promotionId
     */
    public void getPromotes(Observer<HttpResult<PromoteDetailBean<HttpListResult<RowsBean>>>> observer, int page, int pageSize, long promotionId) {
        ApiSubscribe(orderIntenerce.getPromotes(page, pageSize, promotionId), observer);
    }

    /**
     * 优惠券支付
     *
     * @param observer
     * @param couponId
     */
    public void getCoupPay(Observer<HttpResult<CouponTpBean>> observer, long couponId) {
        // A single query carrying the coupon id, answered with a CouponTpBean.
        ApiSubscribe(orderIntenerce.getCouponPay(couponId), observer);
    }

    /**
     * 添加投诉
     */
    public void complaintOrder(Observer<HttpResult<JSONObject>> observer,
                               HashMap<String, RequestBody> map) {
        ApiSubscribe(orderIntenerce.addComplaint(map), observer);
    }

    /**
     * 关闭投诉
     */
    public void closeComplaintOrder(Observer<HttpResult<ComplaintOrderBean>> observer, long orderComplaintId, int gradeEvaluate, String opinion) {
        // Built here rather than by the caller; the values are boxed Long and Integer, which the
        // interface accepts because its part map is typed with Object values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderComplaintId", orderComplaintId);
        map.put("gradeEvaluate", gradeEvaluate);
        // A null opinion leaves its part out altogether, so the request then carries only the
        // complaint id and the grade.
        if (opinion != null) {
            map.put("opinion", opinion);
        }
        ApiSubscribe(orderIntenerce.closeComplaint(map), observer);
    }


    /**
     * 获取投诉理由和建议
     */
    public void getComplaintReson(Observer<HttpResult<JSONObject>> observer) {
        ApiSubscribe(orderIntenerce.getComplaintReson(), observer);
    }

    /**
     * 获取投诉详情
     */
    public void getComplaint(Observer<HttpResult<ComplaintOrderBean>> observer, long orderId) {
        // orderId is boxed to the interface's Long parameter, so it is never null here and the
        // query is always sent.
        ApiSubscribe(orderIntenerce.getComplaint(orderId), observer);
    }

}
