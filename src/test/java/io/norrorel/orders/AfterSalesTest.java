/*
 * Walks through the after-sales screens: the buyer's apply form (ApplyAfterSalesActivity) and the
 * state screen (AfterSalesStateActivity), seen by buyer or koc. Each test sets reply bodies per
 * request path, opens a screen with an OrderItemsBean built from JSON, and taps rows and dialogs
 * by their visible text. It then checks the values sent on each path, toasts, view states and the
 * activity result. Failure paths use a code-500 envelope with null data. Two tests leave an item
 * in an activity's companion and then open by order id, to show the stored item is not shown.
 */
package io.norrorel.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import start.Screens;
import io.norrorel.orders.activity.OrdersHistory;
import io.norrorel.orders.activity.aftersales.afterstate.AfterSalesStateActivity;
import io.norrorel.orders.activity.aftersales.applyafter.ApplyAfterSalesActivity;

/** Job 3: asking for after-sales on a bought item. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {
    /**
     * more is pasted right after the opening brace, so it must be empty or end with a comma. The
     * item has uid 11 and order 5, and its product name Bag is what tests look for on screen.
     * Status 6 lets the form offer type and state choices; status 3 locks them.
     */
    static OrderItemsBean item(int status, String more) {
        return new Gson().fromJson("{" + more + "\"uid\":11,\"orderId\":5,\"status\":" + status + ",\"count\":1,\"kocSkuId\":3,\"returnPrice\":21,"
                + "\"returnServicePrice\":1,\"kocSku\":{\"uid\":3,\"showPrice\":21,\"price\":21,\"specification1ValueName\":\"Red\","
                + "\"orderPromotionList\":[]},\"kocSpu\":{\"uid\":4,\"name\":\"Bag\"},\"koc\":{\"uuid\":\"k1\",\"nickName\":\"Ann\"}}", OrderItemsBean.class);
    }

    /**
     * %d takes the status of the return apply; uid 44 is the id the agree request must carry.
     */
    static final String APPLY = "{\"uid\":44,\"orderId\":5,\"orderItemId\":11,\"status\":%d,\"applyType\":2,\"receiptType\":2,"
            + "\"reason\":\"Broken\",\"returnAmount\":21,\"productReturnAmount\":20,\"servieFeeReturnAmount\":1,\"createdTime\":1700000000000}";

    @Test
    public void applyForReturnSendsTheChoicesAndCloses() throws Exception {
        BackendStandIn backend = Ui.backend();
        // Reason uids 31 and 32; the test picks the second.
        backend.reply("/order/return/reason", "[{\"uid\":31,\"name\":\"Broken\"},{\"uid\":32,\"name\":\"Too big\"}]")
                .reply("/order/return/apply", "{}");
        Activity host = Robolectric.buildActivity(OrdersHistory.class).setup().get();
        Activity apply = Ui.open(host, "ApplyAfterSalesActivity", "orderId", item(6, ""));
        assertTrue(Ui.texts(apply), Ui.texts(apply).contains("Bag"));

        // Type and goods state come before the reason: the next test shows the reason row is
        // refused until both are chosen.
        Screens.tap(Ui.root(apply), "申请类型");
        Screens.tap(Ui.dialog(), "我要退货退款");
        Screens.tap(Ui.root(apply), "货物状态");
        Screens.tap(Ui.dialog(), "已收到货");
        Screens.tap(Ui.root(apply), "申请原因");
        Ui.settle(apply);
        Screens.tap(Ui.dialog(), "Too big");
        Ui.type(Ui.root(apply), "补充描述", "Strap came off");
        Screens.tap(Ui.root(apply), "提交");
        Ui.settle(apply);

        // Picking return-and-refund gives applyType 1 and goods received gives receiptType 1;
        // reasonId is the uid of Too big, and orderItemId is the item's uid 11.
        assertEquals("1", Ui.part(backend, "/order/return/apply", "applyType"));
        assertEquals("1", Ui.part(backend, "/order/return/apply", "receiptType"));
        assertEquals("32", Ui.part(backend, "/order/return/apply", "reasonId"));
        assertEquals("11", Ui.part(backend, "/order/return/apply", "orderItemId"));
        // A sent application closes the form with RESULT_OK for the caller.
        assertTrue(apply.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(apply).getResultCode());
    }

    @Test
    public void aFormWithNeitherTypeNorStateChosenAsksForThemAndSendsNothing() throws Exception {
        BackendStandIn backend = Ui.backend();
        backend.reply("/order/return/reason", "[{\"uid\":31,\"name\":\"Broken\"}]").reply("/order/return/apply", "{}");
        Activity host = Robolectric.buildActivity(OrdersHistory.class).setup().get();
        Activity apply = Ui.open(host, "ApplyAfterSalesActivity", "orderId", item(6, ""));

        // With no type chosen, the goods-state row answers with a toast instead of a dialog.
        Screens.tap(Ui.root(apply), "货物状态");
        assertEquals("请选择申请类型", Ui.toast());
        Screens.tap(Ui.root(apply), "申请原因");
        assertEquals("请选择收货状态", Ui.toast());
        Ui.type(Ui.root(apply), "补充描述", "Strap came off");
        Screens.tap(Ui.root(apply), "提交");
        Ui.settle(apply);
        // Submitting checks the type first, so its toast is the latest; neither the reason list
        // nor the apply request goes out.
        assertEquals("请选择申请类型", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/order/return/reason").isEmpty() && backend.requests("/order/return/apply").isEmpty());
    }

    @Test
    public void kocAgreesToRefundAndThePanelCloses() throws Exception {
        BackendStandIn backend = Ui.backend();
        backend.reply("/order/koc/refuse/refund/reason", "[{\"uid\":51,\"name\":\"Sent already\"}]")
                .reply("/order/koc/refund/agree", String.format(APPLY, 3));
        Activity host = Robolectric.buildActivity(OrdersHistory.class).setup().get();
        // An orderReturnApply with status 1 and isKOC true show the koc's agree button.
        Activity state = Ui.open(host, "AfterSalesStateActivity", "orderId", item(3, "\"storeBean\":{\"name\":\"Shop\"},\"mallBean\":{\"name\":\"Mall\"},\"cityBean\":{\"city\":\"Town\"},"
                + "\"outerDataBean\":{\"status\":3},\"orderReturnApply\":" + String.format(APPLY, 1) + ","), "isKOC", true);
        assertEquals("同意退款", ((android.widget.TextView) state.findViewById(R.id.agree_after_sale)).getText().toString());

        Screens.tap(Ui.root(state), "同意退款");
        Screens.tap(Ui.dialog(), "确认");
        Ui.settle(state);
        // The agree request sends the apply's uid 44 as orderReturnId in the query.
        assertEquals("44", backend.requests("/order/koc/refund/agree").get(0).getRequestUrl().queryParameter("orderReturnId"));
        // After agreeing, the whole panel that holds the buttons is hidden.
        assertEquals(android.view.View.GONE, state.findViewById(R.id.layout_after_sale).getVisibility());
    }

    @Test
    public void kocRefusingARefundWithATypedReasonRefusesTheRefund() throws Exception {
        BackendStandIn backend = Ui.backend();
        // Both refuse paths have replies, so a call to the wrong one would succeed and then be
        // caught by the empty check below.
        backend.reply("/order/koc/refuse/refund/reason", "[{\"uid\":51,\"name\":\"Sent already\"}]")
                .reply("/order/koc/refuse/reason/add", "{\"uid\":77,\"name\":\"Out of stock\"}")
                .reply("/order/koc/refund/refuse", String.format(APPLY, 5)).reply("/order/koc/apply/refuse", String.format(APPLY, 5));
        Activity host = Robolectric.buildActivity(OrdersHistory.class).setup().get();
        Activity state = Ui.open(host, "AfterSalesStateActivity", "orderId", item(3, "\"storeBean\":{\"name\":\"Shop\"},\"mallBean\":{\"name\":\"Mall\"},\"cityBean\":{\"city\":\"Town\"},"
                + "\"outerDataBean\":{\"status\":3},\"orderReturnApply\":" + String.format(APPLY, 1) + ","), "isKOC", true);

        Screens.tap(Ui.root(state), "拒绝退款");
        // The other option opens a text field in the dialog for a typed reason.
        Screens.tap(Ui.dialog(), "其他");
        Ui.type(Ui.dialog(), "请填写您拒绝买家售后申请的理由", "Out of stock");
        Screens.tap(Ui.dialog(), "确认");
        Ui.settle(state);
        assertTrue(backend.requests("/order/koc/apply/refuse").isEmpty());
        // The typed reason is saved first and its reply gives uid 77, which is the reasonId the
        // refund refusal sends.
        assertEquals("77", backend.requests("/order/koc/refund/refuse").get(0).getRequestUrl().queryParameter("reasonId"));
    }

    @Test
    public void aFailedCancelClosesTheLoadingAndSaysSo() throws Exception {
        BackendStandIn backend = Ui.backend();
        // The cancel reply is a failure envelope: code 500, message Busy and null data.
        backend.raw("/order/cancel/apply", "{\"code\":500,\"message\":\"Busy\",\"data\":null}");
        Activity host = Robolectric.buildActivity(OrdersHistory.class).setup().get();
        Activity state = Ui.open(host, "AfterSalesStateActivity", "orderId", item(6, "\"storeBean\":{\"name\":\"Shop\"},\"mallBean\":{\"name\":\"Mall\"},\"cityBean\":{\"city\":\"Town\"},"
                + "\"outerDataBean\":{\"status\":3},\"returnStatus\":1,\"orderReturnApply\":" + String.format(APPLY, 1) + ","), "isKOC", false);

        Screens.tap(Ui.root(state), "取消申请");
        Screens.tap(Ui.dialog(), "确定");
        Ui.settle(state);
        assertEquals(1, backend.requests("/order/cancel/apply").size());
        // A failed cancel shows its own text rather than the server message, and the loading
        // dialog is closed.
        assertEquals("取消失败请稍后再试!!", Ui.toast());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anItemNotYetShippedCanOnlyBeRefundedWithoutReturn() throws Exception {
        BackendStandIn backend = Ui.backend();
        backend.reply("/order/return/reason", "[{\"uid\":33,\"name\":\"Changed mind\"}]").reply("/order/return/apply", "{}");
        Activity host = Robolectric.buildActivity(OrdersHistory.class).setup().get();
        Activity apply = Ui.open(host, "ApplyAfterSalesActivity", "orderId", item(3, ""));
        // Status 3 disables both the type and goods-state rows, so the reason row opens at once.
        assertTrue(!apply.findViewById(R.id.request_type).isEnabled() && !apply.findViewById(R.id.goods_state).isEnabled());

        Screens.tap(Ui.root(apply), "申请原因");
        Ui.settle(apply);
        Screens.tap(Ui.dialog(), "Changed mind");
        Ui.type(Ui.root(apply), "补充描述", "No longer needed");
        Screens.tap(Ui.root(apply), "提交");
        Ui.settle(apply);
        // With no choice made, the form sends 2 for both fields, the refund-only values.
        assertEquals("2", Ui.part(backend, "/order/return/apply", "applyType"));
        assertEquals("2", Ui.part(backend, "/order/return/apply", "receiptType"));
    }

    @Test
    public void openingByOrderIdShowsNoOrderLeftByAnEarlierLaunch() throws Exception {
        Ui.backend();
        Activity host = Robolectric.buildActivity(OrdersHistory.class).setup().get();
        // The companion holds an item from an earlier launch; opening with order 9 must not reuse
        // it, so Bag must not appear.
        AfterSalesStateActivity.Companion.setOrderItems(item(3, "\"storeBean\":{\"name\":\"Shop\"},\"mallBean\":{\"name\":\"Mall\"},\"cityBean\":{\"city\":\"Town\"},"
                + "\"outerDataBean\":{\"status\":3},\"orderReturnApply\":" + String.format(APPLY, 1) + ","));
        AfterSalesStateActivity.Companion.open(host, 9L, true);
        Activity state = Ui.next(host);
        assertTrue(Ui.texts(state), !Ui.texts(state).contains("Bag"));
    }

    @Test
    public void anItemWithNoPromotionListStillShowsItsState() throws Exception {
        Ui.backend();
        Activity host = Robolectric.buildActivity(OrdersHistory.class).setup().get();
        OrderItemsBean bare = item(6, "\"storeBean\":{\"name\":\"Shop\"},\"mallBean\":{\"name\":\"Mall\"},\"cityBean\":{\"city\":\"Town\"},"
                + "\"outerDataBean\":{\"status\":3},\"returnStatus\":1,\"orderReturnApply\":" + String.format(APPLY, 1) + ",");
        // A null promotion list on the sku must not stop the screen from showing the
        // pending-application text.
        bare.getKocSku().setOrderPromotionList(null);
        Activity state = Ui.open(host, "AfterSalesStateActivity", "orderId", bare, "isKOC", false);
        assertTrue(Ui.texts(state), Ui.texts(state).contains("申请已提交，正在处理中"));
    }

    @Test
    public void aFailedReasonRequestLeavesTheReasonRowUsable() throws Exception {
        // No reply is set for the reason path here, so the first reason tap fails, and the row
        // must stay enabled for a second try.
        BackendStandIn backend = Ui.backend();
        Activity host = Robolectric.buildActivity(OrdersHistory.class).setup().get();
        Activity apply = Ui.open(host, "ApplyAfterSalesActivity", "orderId", item(3, ""));
        Screens.tap(Ui.root(apply), "申请原因");
        Ui.settle(apply);
        assertTrue(apply.findViewById(R.id.request_why).isEnabled());

        // Once a reply exists, the same row loads the list, and the picked name shows in tv_why.
        backend.reply("/order/return/reason", "[{\"uid\":33,\"name\":\"Changed mind\"}]");
        Screens.tap(Ui.root(apply), "申请原因");
        Ui.settle(apply);
        Screens.tap(Ui.dialog(), "Changed mind");
        assertEquals("Changed mind", ((android.widget.TextView) apply.findViewById(R.id.tv_why)).getText().toString());
    }

    @Test
    public void openingTheApplyFormByOrderIdShowsNoItemLeftByAnEarlierLaunch() throws Exception {
        Ui.backend();
        Activity host = Robolectric.buildActivity(OrdersHistory.class).setup().get();
        ApplyAfterSalesActivity.Companion.setOrderItems(item(6, ""));
        ApplyAfterSalesActivity.Companion.open(host, 9L);
        Activity apply = Ui.next(host);
        assertTrue(Ui.texts(apply), !Ui.texts(apply).contains("Bag"));
    }

    @Test
    public void anApplyFormForAnItemWithNoPromotionListShowsTheItem() throws Exception {
        Ui.backend();
        Activity host = Robolectric.buildActivity(OrdersHistory.class).setup().get();
        OrderItemsBean bare = item(6, "");
        bare.getKocSku().setOrderPromotionList(null);
        Activity apply = Ui.open(host, "ApplyAfterSalesActivity", "orderId", bare);
        assertTrue(Ui.texts(apply), Ui.texts(apply).contains("Bag"));
    }

    @Test
    public void tappingTheStoreAndKocRowsOfAnItemWithNoBrandOrKocKeepsTheForm() throws Exception {
        Ui.backend();
        LocalUseBean.getLocalUseBean().setNonomallKill(true); // as after the splash screen ran
        Activity host = Robolectric.buildActivity(OrdersHistory.class).setup().get();
        // Store, mall and city names are joined with a middle dot into the row text tapped below;
        // the koc is removed.
        OrderItemsBean bare = item(6, "\"storeBean\":{\"name\":\"Shop\"},\"mallBean\":{\"name\":\"Mall\"},\"cityBean\":{\"city\":\"Town\"},");
        bare.setKoc(null);
        Activity apply = Ui.open(host, "ApplyAfterSalesActivity", "orderId", bare);
        Screens.tap(Ui.root(apply), "Shop·Mall·Town");
        Screens.tap(apply.findViewById(R.id.btn_koc));
        // Neither tap may finish the form or start another screen when the item has no koc.
        assertTrue(!apply.isFinishing() && Shadows.shadowOf(apply).getNextStartedActivity() == null);
    }

    @Test
    public void tappingTheStoreAndKocRowsOfAStateWithNoBrandOrKocKeepsTheState() throws Exception {
        Ui.backend();
        LocalUseBean.getLocalUseBean().setNonomallKill(true); // as after the splash screen ran
        Activity host = Robolectric.buildActivity(OrdersHistory.class).setup().get();
        OrderItemsBean bare = item(6, "\"storeBean\":{\"name\":\"Shop\"},\"mallBean\":{\"name\":\"Mall\"},\"cityBean\":{\"city\":\"Town\"},"
                + "\"outerDataBean\":{\"status\":3},\"returnStatus\":1,\"orderReturnApply\":" + String.format(APPLY, 1) + ",");
        bare.setKoc(null);
        Activity state = Ui.open(host, "AfterSalesStateActivity", "orderId", bare, "isKOC", false);
        Screens.tap(Ui.root(state), "Shop·Mall·Town");
        Screens.tap(state.findViewById(R.id.btn_koc));
        assertTrue(!state.isFinishing() && Shadows.shadowOf(state).getNextStartedActivity() == null);
    }

    @Test
    public void aReasonReplyWithAnErrorCodeLeavesTheReasonRowUsable() throws Exception {
        BackendStandIn backend = Ui.backend();
        // Error envelope for the reasons: the request goes out once, and the row stays usable
        // afterwards.
        backend.raw("/order/return/reason", "{\"code\":500,\"message\":\"Busy\",\"data\":null}");
        Activity host = Robolectric.buildActivity(OrdersHistory.class).setup().get();
        Activity apply = Ui.open(host, "ApplyAfterSalesActivity", "orderId", item(3, ""));
        Screens.tap(Ui.root(apply), "申请原因");
        Ui.settle(apply);
        assertEquals(1, backend.requests("/order/return/reason").size());
        assertTrue(apply.findViewById(R.id.request_why).isEnabled());
    }
}
