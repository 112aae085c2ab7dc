/*
 * Handles calls routed to the OrdersComponent name and opens the matching payment, promotion,
 * order list, review, after-sales or complaint screen. onCall picks a branch by action name, pulls
 * typed values out of the call's parameters, and starts the screen. Most branches then send a
 * result back with CC.sendCCResult. An unknown action name gets an unsupported-action error. A
 * parameter read with a default falls back to that default when its key is absent, while one read
 * with a plain cast must already hold the cast type.
 */
package io.norrorel.orders;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponent;
import com.lanrolio.kexin.bean.Coupon;
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean;
import com.lanrolio.kexin.bean.cart.order.PromotionListBean;

import io.norrorel.orders.activity.GoPayActivity;
import io.norrorel.orders.activity.OrderListAct;
import io.norrorel.orders.activity.PromoteDetailsAct;
import io.norrorel.orders.activity.ReviewAct;
import io.norrorel.orders.activity.aftersales.afterstate.AfterSalesStateActivity;
import io.norrorel.orders.activity.aftersales.applyafter.ApplyAfterSalesActivity;
import io.norrorel.orders.activity.aftersales.complaints.OrderComplaintsActivity;
import io.norrorel.orders.activity.aftersales.complaints.OrderComplaintsGrade;

public class OrdersComponent implements IComponent {
    @Override
    public String getName() {
        // Callers must pass exactly this string to CC.obtainBuilder for their call to reach
        // onCall.
        return "OrdersComponent";
    }

    @Override
    public boolean onCall(CC cc) {
        // Returning false at the end tells CC that no result will arrive later. Each branch that
        // replies therefore does so before the switch ends.
        switch (cc.getActionName()) {
            case "fragment":
                break;
            case "goPayActivity":
                // kocSkuId and count are cast straight to Long and Integer. A value of any other
                // type throws ClassCastException before a result is sent.
                GoPayActivity.toActivity(cc.getContext(), (Long) cc.getParamItem("kocSkuId"), (Integer) cc.getParamItem("count"));
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "refundActivity":
                CCUtil.navigateTo(cc, ApplyAfterSalesActivity.class);
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "PromoteDetailsAct":
                // coupon must be a Coupon. PromoteDetailsAct.toActivity has a separate overload
                // taking a PromotionListBean, which the next branch uses.
                PromoteDetailsAct.toActivity(cc.getContext(), (Coupon) cc.getParamItem("coupon"));
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "PromoteDetailsAct1":
                // The goods page hands its Promotion; it is copied into the PromotionListBean the screen reads.
                Object promotion = cc.getParamItem("promotion");
                // A value that is already a PromotionListBean is passed through unchanged.
                // Anything else is written to JSON with fastjson and parsed back, so only
                // properties whose names match PromotionListBean carry over.
                PromoteDetailsAct.toActivity(cc.getContext(), promotion instanceof PromotionListBean ? (PromotionListBean) promotion
                        : JSON.parseObject(JSON.toJSONString(promotion), PromotionListBean.class));
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "OrderListAct":
                CCUtil.navigateTo(cc, OrderListAct.class);
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "ApplyAfterSalesActivity":
                // The value under the key orderId is cast to OrderItemsBean. Callers must put the
                // item object there, not a numeric id.
                ApplyAfterSalesActivity.Companion.open(cc.getContext(), (OrderItemsBean) cc.getParamItem("orderId"));
                break;
            case "ReviewAct":
                // Each value has a default for when its key is missing: 0L for the three ids and
                // an empty string for the picture and name. The context is cast to Activity, so a
                // non-activity context throws.
                ReviewAct.toActivity((Activity) cc.getContext(), cc.getParamItem("orderId", 0L), cc.getParamItem("orderItemId", 0L),
                        cc.getParamItem("kocSkuId", 0L), cc.getParamItem("kocSkuPic", ""), cc.getParamItem("kocSkuName", ""));
                break;
            case "AfterSalesStateActivity":
                // isKOC defaults to false. The key is spelled isKOC here but isKoc in the
                // complaints branch below.
                AfterSalesStateActivity.Companion.open(cc.getContext(), (OrderItemsBean) cc.getParamItem("orderId"), cc.getParamItem("isKOC",false));
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "OrderComplaintsActivity":
                // isComplaint defaults to 0L, complaintStatus to -1 and isKoc to 0. A caller that
                // sends only orderId opens the screen with those values.
                OrderComplaintsActivity.open(cc.getContext(), cc.getParamItem("orderId", 0L),cc.getParamItem("isComplaint", 0L),
                        cc.getParamItem("complaintStatus", -1), cc.getParamItem("isKoc",0));
                break;
            case "OrderComplaintsGradeCloseForKOC":
                // openForKoc needs an Activity context, and orderId defaults to 0L when absent.
                OrderComplaintsGrade.openForKoc((Activity) cc.getContext(), cc.getParamItem("orderId", 0L));
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
                break;
            default:
                // Any other action name, including a misspelled one, gets the unsupported-action
                // error as its result.
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
                break;
        }
        return false;
    }
}
