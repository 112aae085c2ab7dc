/*
 * Routes calls addressed to the cart component by action name. A few actions build a cart or
 * order-list fragment and hand it back as the call's success result, while most open a screen with
 * the caller's context and parameters and send no result. Unknown action names get the framework's
 * unsupported-action error. Callers such as the helpers in JumpUtils reach this class through the
 * name from getName, so that string and each case label form the contract between the two sides.
 */
package com.example.cart;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.example.cart.activity.OrderSureAct;
import com.example.cart.activity.OrderSureZdyAct;
import com.example.cart.activity.VipAct;
import com.example.cart.activity.cart.CartActivity;
import com.example.cart.activity.cart.CartFragment;
import com.example.cart.activity.order.OrderDetailsActivity;
import com.example.cart.activity.order.buyerorderlist.BuyerMyOrderActivity;
import com.example.cart.activity.order.buyerorderlist.BuyerMyOrderFragment;
import com.example.cart.activity.order.buyerordersdetails.BuyerOrdersDetailsActivity;
import com.example.cart.activity.order.myorderlist.MyOrderActivity;
import com.example.cart.activity.order.myorderlist.MyOrderFragment;
import com.example.cart.activity.payresult.PayResultActivity;
import com.example.cart.activity.payresult.PayResultForGroupbookingActivity;
import com.example.cart.activity.upload.UploadReceiptAct;
import com.lanrolio.kexin.bean.OrderType;

import java.util.ArrayList;

public class CartComponent implements IComponent {

    @Override
    public String getName() {
        // Must equal the component name that callers pass to CC.obtainBuilder, as
        // JumpUtils.openCart does; renaming it here alone would leave those calls without a match.
        return "CartComponent";
    }

    @Override
    public boolean onCall(CC cc) {
        // Action names are compared as exact strings, so case matters: "OrderSureAct" and
        // "orderSureAct_nocart" are separate actions.
        switch (cc.getActionName()) {
            //得到购物车的fragment
            case "cartFragment":
                // The fragment is returned under the key "CartFragment" inside a success result,
                // and the caller reads it from there.
                CC.sendCCResult(cc.getCallId(), CCResult.success("CartFragment", new CartFragment()));
                break;
            //打开订单确认页
            case "OrderSureAct":
                // Opens checkout with 0 for the sku and the count and -1 for the live, single-live
                // and group-buy ids, the same -1 that orderSureAct_nocart falls back to when those
                // ids are absent.
                OrderSureAct.toActivity(cc.getContext(), cc.getParamItem("type"), 0L, 0,-1L,-1L,-1L);
                break;
            case "orderSureAct_nocart":
                // kocSkuId and count have no default, so the caller must send them; each of the
                // three extra ids becomes -1 when left out.
                OrderSureAct.toActivity(cc.getContext(), cc.getParamItem("type"),cc.getParamItem("kocSkuId"),cc.getParamItem("count"),
                        cc.getParamItem("liveId", -1L),cc.getParamItem("singleLiveId", -1L),cc.getParamItem("groupBuyId", -1L));
                break;
            case "myOrderActivity":
                MyOrderActivity.open(cc.getContext(), cc.getParamItem("kocUuid", null));
                break;

            case "buyerMyOrderActivity":
                BuyerMyOrderActivity.open(cc.getContext(), cc.getParamItem("kocUuid", null));
                break;

            case "BuyerMyOrderFragment":
                // The fragment is fully set up before it is sent: order type LIVEORDER, the given
                // kocUuid, requestType (1 when absent) and liveId (0 when absent). MyOrderFragment
                // below follows the same steps.
                BuyerMyOrderFragment fragment1 = new BuyerMyOrderFragment();
                fragment1.setType(OrderType.LIVEORDER);
                fragment1.setKocUuid(cc.getParamItem("kocUuid", null));
                fragment1.setRequestType(cc.getParamItem("requestType", 1));
                //直播Id(无直播传0)
                fragment1.setLiveId(cc.getParamItem("liveId", 0L));
                CC.sendCCResult(cc.getCallId(), CCResult.success("BuyerMyOrderFragment", fragment1));
                break;

            //普通订单列表
            case "MyOrderFragment":
                MyOrderFragment fragment = new MyOrderFragment();
                fragment.setType(OrderType.LIVEORDER);
                fragment.setKocUuid(cc.getParamItem("kocUuid", null));
                fragment.setRequestType(cc.getParamItem("requestType", 1));
                //直播Id(无直播传0)
                fragment.setLiveId(cc.getParamItem("liveId", 0L));
                CC.sendCCResult(cc.getCallId(), CCResult.success("MyOrderFragment", fragment));
                break;
            //订单详情
            case "OrderDetailsFragment":
                // The (long) cast unboxes orderId, so a call without it throws a
                // NullPointerException instead of opening the screen; type defaults to 1.
                OrderDetailsActivity.open(cc.getContext(), (long) cc.getParamItem("orderId"), cc.getParamItem("type", 1));
                break;
            case "BuyerOrdersDetailsActivity":
                BuyerOrdersDetailsActivity.open(cc.getContext(), (long) cc.getParamItem("orderId"), cc.getParamItem("type", 1));
                break;
            case "vipact":
                VipAct.toActivity(cc.getContext());
                break;
            case "CartActivity":
                CartActivity.Companion.open(cc.getContext());
                break;

           case "UploadReceiptAct":
                ArrayList<String> images = new ArrayList<>();
                images.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1589296496821&di=eb6cc9dc8e69474abe7f747bf85b89bb&imgtype=0&src=http%3A%2F%2Fwww.gsm.pku.edu.cn%2F__local%2F4%2F6E%2F0C%2F5FEEE1611389C2864C1EFE1F916_7A9C3D92_1C977.jpg");
                UploadReceiptAct.Companion.open(cc.getContext(), images, 5291L);
                break;

            case "OrderSureZdyAct":
                // Every value here is cast with no default, so each must be present and hold the
                // matching boxed type; a missing int or long throws a NullPointerException.
                OrderSureZdyAct.toActivity(cc.getContext(), (int)cc.getParamItem("type"), (String) cc.getParamItem("text"), (long) cc.getParamItem("childOrderId"));
                break;
            case "PayResultActivity":
                // Each casted value must be present with the exact boxed type: payValue must
                // arrive as a Double, and an Integer there would throw a ClassCastException. Only
                // kocSkuId and groupBuyId fall back, both to 0.
                PayResultActivity.open(cc.getContext(), (long) cc.getParamItem("orderId"), (int) cc.getParamItem("payResult")
                        , (int) cc.getParamItem("payType"), (double) cc.getParamItem("payValue"), (boolean) cc.getParamItem("isOpenOrderList")
                        ,cc.getParamItem("kocSkuId",0L),cc.getParamItem("groupBuyId",0L));
                break;
            case "PayResultForGroupbookingActivity"://支付成功成团页面
                // Unlike PayResultActivity, kocSkuId has no default here and is required, and
                // groupBuyId is not read at all.
                PayResultForGroupbookingActivity.open(cc.getContext(), (long) cc.getParamItem("orderId"), (int) cc.getParamItem("payResult")
                        , (int) cc.getParamItem("payType"), (double) cc.getParamItem("payValue"), (boolean) cc.getParamItem("isOpenOrderList")
                        ,  (long) cc.getParamItem("kocSkuId"));
                break;
            default:
                // Sends an error result, so a caller with a misspelled action name gets a failure
                // instead of waiting.
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
                break;
        }
        // Returning false tells the framework that no asynchronous result will follow from this
        // call.
        return false;
    }
}
