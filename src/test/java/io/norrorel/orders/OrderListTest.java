package io.norrorel.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanrolio.kexin.bean.Coupon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.BackendStandIn;
import io.norrorel.orders.activity.OrderDetailAct;

/** Job 1: the order list and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    static String order(long id, int status, String koc, String sku) {
        return "{\"uid\":" + id + ",\"orderSn\":\"SN" + id + "\",\"status\":" + status + ",\"isReturn\":0,\"kocName\":\"" + koc
                + "\",\"storeName\":\"Shop\",\"mallName\":\"Mall\",\"orderItems\":[{\"uid\":" + (id * 10) + ",\"orderId\":" + id
                + ",\"kocSkuName\":\"" + sku + "\",\"kocSkuPrice\":10.5,\"kocSkuQuantity\":2,\"realAmount\":21}]}";
    }

    @Test
    public void listShowsOrdersAndARowOpensItsDetail() throws Exception {
        BackendStandIn backend = Ui.backend();
        backend.reply("/order/list", "{\"page\":1,\"hasNextPage\":false,\"rows\":[" + order(5, 1, "Ann", "Bag") + "," + order(6, 5, "Bob", "Hat") + "]}");
        Activity list = Ui.open(Ui.host(), "OrderListAct");
        String shown = Ui.texts(list);
        assertTrue(shown, shown.contains("Ann") && shown.contains("Bag") && shown.contains("Bob") && shown.contains("Hat"));
        assertEquals("1", backend.requests("/order/list").get(0).getRequestUrl().queryParameter("page"));

        RecyclerView rows = list.findViewById(R.id.orderlist_recyclew);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.orderitem_lin_rootview).performClick();
        Activity detail = Ui.next(list);
        assertTrue(detail instanceof OrderDetailAct);
        assertEquals("待评价", ((TextView) detail.findViewById(R.id.orderdetail_text_title)).getText().toString());

        // the buyer cancels the unpaid order from its row's menu; the row then shows the order the server sends back
        backend.reply("/order/update/status", order(5, 2, "Ann", "Bag"));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.orderitem_img_more).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.orderlistpop_canel).performClick();
        Ui.settle(list);
        assertEquals("2", backend.requests("/order/update/status").get(0).getRequestUrl().queryParameter("type"));
        assertEquals("5", backend.requests("/order/update/status").get(0).getRequestUrl().queryParameter("orderId"));
        assertTrue(Ui.texts(list), Ui.texts(list).contains("已取消"));
    }

    @Test
    public void couponDetailShowsItsGoodsAndWhatTheCartComesTo() throws Exception {
        BackendStandIn backend = Ui.backend();
        backend.reply("/product/coupon/detail", "{\"pager\":{\"hasNextPage\":false,\"rows\":[{\"uid\":1,\"name\":\"Bag\"},{\"uid\":2,\"name\":\"Hat\"}]}}")
                .reply("/cart/coupon/price", "{\"totalPrice\":88.5,\"description\":\"Save 10\"}");
        Coupon coupon = new Gson().fromJson("{\"uid\":42,\"name\":\"Spring\",\"amount\":10,\"minAmount\":99}", Coupon.class);
        Activity promote = Ui.open(Ui.host(), "PromoteDetailsAct", "coupon", coupon);
        String shown = Ui.texts(promote);
        assertTrue(shown, shown.contains("Spring") && shown.contains("满99元可用") && shown.contains("88.5") && shown.contains("Save 10"));
        assertEquals("42", backend.requests("/product/coupon/detail").get(0).getRequestUrl().queryParameter("couponId"));
        RecyclerView goods = promote.findViewById(R.id.promote_recyclew);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size());
    }
}
