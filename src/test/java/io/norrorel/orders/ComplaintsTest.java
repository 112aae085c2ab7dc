package io.norrorel.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;
import io.norrorel.orders.activity.aftersales.complaints.OrderComplaintsGrade;

/** Job 5: complaints about an order, closing one with a grade. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest {
    @Test
    public void closingAComplaintSendsTheGrade() throws Exception {
        BackendStandIn backend = Ui.backend();
        backend.reply("/order/complaint/detail", "{\"uid\":61,\"status\":2,\"reasonDescription\":\"Wrong size\","
                        + "\"description\":\"Too small\",\"phone\":\"13800000000\",\"updatedTime\":1700000000000}")
                .reply("/order/complaint/close", "{\"uid\":61}");
        Activity detail = Ui.open(Ui.host(), "OrderComplaintsActivity", "orderId", 5L, "isComplaint", 1L, "complaintStatus", 1, "isKoc", 0);
        assertEquals("5", backend.requests("/order/complaint/detail").get(0).getRequestUrl().queryParameter("orderId"));
        assertTrue(Ui.texts(detail), Ui.texts(detail).contains("Wrong size") && Ui.texts(detail).contains("Too small"));

        detail.findViewById(R.id.ct_submit).performClick();
        AfterSalesTest.tap(R.id.rightCancelTV);
        Activity grade = Ui.next(detail);
        assertTrue(grade instanceof OrderComplaintsGrade);
        grade.findViewById(R.id.grade_ct_type_2).performClick();
        ((EditText) grade.findViewById(R.id.grade_ct_description)).setText("Quick help");
        grade.findViewById(R.id.complaint_close_submit).performClick();
        Ui.settle(grade);

        assertEquals("61", Ui.part(backend, "/order/complaint/close", "orderComplaintId"));
        assertEquals("2", Ui.part(backend, "/order/complaint/close", "gradeEvaluate"));
        // the part map holds plain objects, which the app's JSON converter writes as JSON values
        assertEquals("\"Quick help\"", Ui.part(backend, "/order/complaint/close", "opinion"));
        assertEquals("closeComplaintOK", Shadows.shadowOf(grade).getResultIntent().getStringExtra("content"));
    }

    @Test
    public void aNewComplaintCarriesTypeReasonAndPhone() throws Exception {
        BackendStandIn backend = Ui.backend();
        backend.reply("/order/complaint/reason", "{\"complaintOrderReasons\":{\"1\":\"Late\"},"
                        + "\"complaintSpuReasons\":{\"7\":\"Fake\",\"8\":\"Broken\"},\"complaintKocReasons\":{\"9\":\"Rude\"}}")
                .reply("/order/add/orderComplaint", "{}");
        Activity form = Ui.open(Ui.host(), "OrderComplaintsActivity", "orderId", 5L, "isComplaint", 0L, "complaintStatus", 0, "isKoc", 0);

        form.findViewById(R.id.ct_type_2).performClick();
        form.findViewById(R.id.ct_reason).performClick();
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.mList);
        assertEquals(2, reasons.getAdapter().getCount());
        reasons.getAdapter().getView(1, null, reasons).findViewById(R.id.itemLayout).performClick();
        ((EditText) form.findViewById(R.id.ct_description)).setText("Seam split");
        ((EditText) form.findViewById(R.id.ct_phone)).setText("13800000000");
        form.findViewById(R.id.ct_submit).performClick();
        Ui.settle(form);

        JSONObject sent = JSONObject.parseObject(Ui.part(backend, "/order/add/orderComplaint", "orderComplaint"));
        assertEquals(5, sent.getIntValue("orderId"));
        assertEquals(2, sent.getIntValue("status"));
        assertEquals("Broken", sent.getString("reasonDescription"));
        assertEquals("13800000000", sent.getString("phone"));
        AfterSalesTest.tap(R.id.confirm_btn);
        assertEquals("submitOK", Shadows.shadowOf(form).getResultIntent().getStringExtra("content"));
    }
}
