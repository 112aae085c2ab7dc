/*
 * Covers the order complaint screens: OrderComplaintsActivity as a detail view of an existing
 * complaint or as a form for a new one, and OrderComplaintsGrade, which closes a complaint with a
 * grade. The launch extras choose the mode: isComplaint 1 with complaintStatus 1 loads the detail
 * by order id, while isComplaint 0 loads the reason lists for a new form. Each test then checks
 * what the close or add request sent and the content text of the result intent.
 */
package io.norrorel.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import start.Screens;
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean;
import io.norrorel.orders.activity.OrdersHistory;
import io.norrorel.orders.activity.aftersales.complaints.OrderComplaintsActivity;
import io.norrorel.orders.activity.aftersales.complaints.OrderComplaintsGrade;

/** Job 5: complaints about an order, closing one with a grade. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest {
    @Test
    public void closingAComplaintSendsTheGrade() throws Exception {
        BackendStandIn backend = Ui.backend();
        // uid 61 of the detail is the id the close request must carry.
        backend.reply("/order/complaint/detail", "{\"uid\":61,\"status\":2,\"reasonDescription\":\"Wrong size\","
                        + "\"description\":\"Too small\",\"phone\":\"13800000000\",\"updatedTime\":1700000000000}")
                .reply("/order/complaint/close", "{\"uid\":61}");
        // isComplaint is a long, while complaintStatus and isKoc are ints; the detail is fetched
        // on open with orderId 5 in the query.
        Activity detail = Ui.open(Ui.host(), "OrderComplaintsActivity", "orderId", 5L, "isComplaint", 1L, "complaintStatus", 1, "isKoc", 0);
        assertEquals("5", backend.requests("/order/complaint/detail").get(0).getRequestUrl().queryParameter("orderId"));
        assertTrue(Ui.texts(detail), Ui.texts(detail).contains("Wrong size") && Ui.texts(detail).contains("Too small"));

        Screens.tap(Ui.root(detail), "关闭投诉");
        Screens.tap(Ui.dialog(), "确定");
        // Confirming the close opens the grade screen; the close request is only sent once the
        // grade is submitted.
        Activity grade = Ui.next(detail);
        assertTrue(grade instanceof OrderComplaintsGrade);
        Screens.tap(Ui.root(grade), "满意");
        Ui.type(Ui.root(grade), "请填写评价", "Quick help");
        Screens.tap(Ui.root(grade), "提交");
        Ui.settle(grade);

        assertEquals("61", Ui.part(backend, "/order/complaint/close", "orderComplaintId"));
        // The 满意 choice is sent as grade 2.
        assertEquals("2", Ui.part(backend, "/order/complaint/close", "gradeEvaluate"));
        // the part map holds plain objects, which the app's JSON converter writes as JSON values
        assertEquals("\"Quick help\"", Ui.part(backend, "/order/complaint/close", "opinion"));
        assertEquals("closeComplaintOK", Shadows.shadowOf(grade).getResultIntent().getStringExtra("content"));
    }

    @Test
    public void aNewComplaintCarriesTypeReasonAndPhone() throws Exception {
        BackendStandIn backend = Ui.backend();
        // Reasons come in three id-to-name maps, one for each complaint type.
        backend.reply("/order/complaint/reason", "{\"complaintOrderReasons\":{\"1\":\"Late\"},"
                        + "\"complaintSpuReasons\":{\"7\":\"Fake\",\"8\":\"Broken\"},\"complaintKocReasons\":{\"9\":\"Rude\"}}")
                .reply("/order/add/orderComplaint", "{}");
        Activity form = Ui.open(Ui.host(), "OrderComplaintsActivity", "orderId", 5L, "isComplaint", 0L, "complaintStatus", 0, "isKoc", 0);

        Screens.tap(Ui.root(form), "商品问题");
        Screens.tap(Ui.root(form), "请选择投诉原因");
        ListView reasons = Ui.dialog().findViewById(R.id.mList);
        // Picking 商品问题 limits the list to the two product reasons.
        assertEquals(2, reasons.getAdapter().getCount());
        Screens.tap(Ui.dialog(), "Broken");
        Ui.type(Ui.root(form), "请填写投诉说明", "Seam split");
        Ui.type(Ui.root(form), "联系电话", "13800000000");
        Screens.tap(Ui.root(form), "提交");
        Ui.settle(form);

        // The whole complaint goes in one part as a JSON object.
        JSONObject sent = JSONObject.parseObject(Ui.part(backend, "/order/add/orderComplaint", "orderComplaint"));
        assertEquals(5, sent.getIntValue("orderId"));
        // Status 2 is what the form sends after 商品问题 was picked.
        assertEquals(2, sent.getIntValue("status"));
        // The reason is sent by its name, not by its key 8.
        assertEquals("Broken", sent.getString("reasonDescription"));
        assertEquals("13800000000", sent.getString("phone"));
        Screens.tap(Ui.dialog(), "我知道了");
        // The result is read only after the success dialog is dismissed.
        assertEquals("submitOK", Shadows.shadowOf(form).getResultIntent().getStringExtra("content"));
    }

    @Test
    public void aFailedReasonRequestShowsTheServerMessage() throws Exception {
        BackendStandIn backend = Ui.backend();
        backend.raw("/order/complaint/reason", "{\"code\":500,\"message\":\"Busy\",\"data\":null}");
        // Opening the form asks for reasons once, and the envelope's message becomes the toast.
        Ui.open(Ui.host(), "OrderComplaintsActivity", "orderId", 5L, "isComplaint", 0L, "complaintStatus", 0, "isKoc", 0);
        assertEquals(1, backend.requests("/order/complaint/reason").size());
        assertEquals("Busy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aComplaintOpenedFromAnOrderItemIsAboutItsOrder() throws Exception {
        BackendStandIn backend = Ui.backend();
        backend.reply("/order/complaint/reason", "{\"complaintOrderReasons\":{\"1\":\"Late\"},"
                        + "\"complaintSpuReasons\":{\"7\":\"Fake\"},\"complaintKocReasons\":{\"9\":\"Rude\"}}")
                .reply("/order/add/orderComplaint", "{}");
        Activity host = org.robolectric.Robolectric.buildActivity(OrdersHistory.class).setup().get();
        OrderItemsBean item = new OrderItemsBean();
        item.setOrderId(5);
        // The item carries only order id 5; no other fields are set.
        OrderComplaintsActivity.Companion.open(host, item);
        Activity form = Ui.next(host);

        Screens.tap(Ui.root(form), "订单问题");
        Screens.tap(Ui.root(form), "请选择投诉原因");
        Screens.tap(Ui.dialog(), "Late");
        Ui.type(Ui.root(form), "请填写投诉说明", "Came late");
        Ui.type(Ui.root(form), "联系电话", "13800000000");
        Screens.tap(Ui.root(form), "提交");
        Ui.settle(form);
        // The order reasons come from complaintOrderReasons, and the sent orderId matches the
        // item's.
        assertEquals(5, JSONObject.parseObject(Ui.part(backend, "/order/add/orderComplaint", "orderComplaint")).getIntValue("orderId"));
    }
}
