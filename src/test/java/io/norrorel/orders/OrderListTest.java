/*
 * Drives the order screens under Robolectric against BackendStandIn. Each test queues JSON replies
 * for backend paths before the step that sends the matching request. It then opens a screen
 * through Ui or a CC call and taps labels with Screens. Finally it checks both the text shown and
 * the query parameters of the requests the backend recorded. The order helper builds the order
 * JSON shared by list, detail and status replies, and assertApart checks that two laid-out views
 * do not overlap.
 */
package io.norrorel.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanrolio.kexin.bean.Coupon;
import com.lanrolio.kexin.bean.OrderVo;
import com.lanrolio.kexin.bean.cart.order.PromotionListBean;
import com.lanrolio.kexin.common.TimestampAdapter;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.BackendStandIn;
import start.Screens;
import io.norrorel.orders.activity.OrderDetailAct;

/** Job 1: the order list and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    static String order(long id, int status, String koc, String sku) {
        return "{\"uid\":" + id + ",\"orderSn\":\"SN" + id + "\",\"status\":" + status + ",\"isReturn\":0,\"kocName\":\"" + koc
                + "\",\"storeName\":\"Shop\",\"mallName\":\"Mall\",\"createdTime\":1700000000000,\"orderItems\":[{\"uid\":" + (id * 10) + ",\"orderId\":" + id
                + ",\"kocSkuName\":\"" + sku + "\",\"kocSkuPrice\":10.5,\"kocSkuQuantity\":2,\"realAmount\":21}]}";
    }

    @Test
    public void listShowsOrdersAndARowOpensItsDetail() throws Exception {
        // The list reply is queued before the screen opens, because opening it already sends the
        // first page request that is checked below.
        BackendStandIn backend = Ui.backend();
        // Order 5 comes first, and the test later reaches it as adapter position 0, so it relies
        // on the list keeping the reply's row order.
        backend.reply("/order/list", "{\"page\":1,\"hasNextPage\":false,\"rows\":[" + order(5, 1, "Ann", "Bag") + "," + order(6, 4, "Bob", "Hat") + "]}");
        Activity list = Ui.open(Ui.host(), "OrderListAct");
        String shown = Ui.texts(list);
        assertTrue(shown, shown.contains("Ann") && shown.contains("Bag") && shown.contains("Bob") && shown.contains("Hat"));
        assertEquals("1", backend.requests("/order/list").get(0).getRequestUrl().queryParameter("page"));

        // the detail shows the server's copy of the shipped order (two goods lines: the last one stays on screen)
        backend.reply("/order/detail", order(6, 4, "Bob", "Hat").replace("}]}", "},{\"kocSkuName\":\"Cap\",\"kocSkuPrice\":3,\"kocSkuQuantity\":3}]}")
                .replace("\"status\"", "\"deliveryCompany\":\"SF Express\",\"deliverySn\":\"SF123\",\"status\""));
        // Queued ahead of the confirm tap; it answers with order 6 at status 5, which the detail's
        // title then has to reflect.
        backend.reply("/order/update/status", order(6, 5, "Bob", "Hat"));
        RecyclerView rows = list.findViewById(R.id.orderlist_recyclew);
        // Tapping the row's goods name opens the detail, and Ui.next builds the activity the list
        // started.
        Screens.tap(Ui.root(list), "Hat");
        Activity detail = Ui.next(list);
        assertTrue(detail instanceof OrderDetailAct);
        // The detail asks the server for the order by its id even though the row already holds the
        // order.
        assertEquals("6", backend.requests("/order/detail").get(0).getRequestUrl().queryParameter("orderId"));
        TextView title = detail.findViewById(R.id.orderdetail_text_title);
        assertEquals("待收货", title.getText().toString());
        // Cap and its quantity shown as ×3 come only from the goods line spliced into the detail
        // reply, so they prove the server's copy is on screen.
        assertTrue(Ui.texts(detail), Ui.texts(detail).contains("Cap") && Ui.texts(detail).contains("×3") && Ui.texts(detail).contains("SN6"));
        // the goods block and the delivery lines each keep their own place
        assertApart(detail.findViewById(R.id.orderdetail_include), Screens.find(Ui.root(detail), "SF Express"));
        assertApart(detail.findViewById(R.id.orderdetail_include), Screens.find(Ui.root(detail), "SF123"));
        // the buyer confirms receipt there
        Screens.tap(Ui.root(detail), "确认收货");
        // Lets the status request and its reply finish before the checks.
        Ui.settle(detail);
        // The confirm sends type=5, and the reply's status 5 changes the same title view, so the
        // detail updates in place rather than reopening.
        assertEquals("5", backend.requests("/order/update/status").get(0).getRequestUrl().queryParameter("type"));
        assertEquals("待评价", title.getText().toString());

        // the buyer cancels the unpaid order from its row's menu; the row then shows the order the server sends back
        backend.reply("/order/update/status", order(5, 2, "Ann", "Bag"));
        // The more icon of the row at position 0, which holds order 5, opens a popup window; the
        // application shadow's latest popup holds the menu entries.
        Screens.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.orderitem_img_more));
        Screens.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "取消订单");
        Ui.settle(list);
        // This is the second status request, hence index 1; it must carry type=2 and the row's own
        // order id.
        assertEquals("2", backend.requests("/order/update/status").get(1).getRequestUrl().queryParameter("type"));
        assertEquals("5", backend.requests("/order/update/status").get(1).getRequestUrl().queryParameter("orderId"));
        // 已取消 appears only if the row is redrawn from the reply, whose status is 2.
        assertTrue(Ui.texts(list), Ui.texts(list).contains("已取消"));
    }

    @Test
    public void aNextPageThatFailsOffersARetry() throws Exception {
        BackendStandIn backend = Ui.backend();
        StringBuilder page = new StringBuilder();
        // Eight orders with ids 1 to 8, comma-joined, fill the first page, and hasNextPage true
        // lets the list ask for more.
        for (int i = 1; i <= 8; i++) page.append(i > 1 ? "," : "").append(order(i, 1, "Ann", "Bag" + i));
        backend.reply("/order/list", "{\"page\":1,\"hasNextPage\":true,\"rows\":[" + page + "]}");
        Activity list = Ui.open(Ui.host(), "OrderListAct");
        // the next page fails; the list's end offers to try again, and the retry asks for that page
        backend.raw("/order/list", "<html>502 Bad Gateway</html>");
        RecyclerView rows = list.findViewById(R.id.orderlist_recyclew);
        // Scrolling to the last row triggers the next-page load, and settling lets the failure
        // reach the list's footer.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Ui.settle(list);
        // The retry's reply is queued before the tap, so the retried request gets page 2 with
        // order 9.
        backend.reply("/order/list", "{\"page\":2,\"hasNextPage\":false,\"rows\":[" + order(9, 1, "Cat", "Cup") + "]}");
        Screens.tap(Ui.root(list), "加载失败，点击重试");
        Ui.settle(list);
        List<okhttp3.mockwebserver.RecordedRequest> sent = backend.requests("/order/list");
        // The last recorded list request is the retry, and it must ask for page 2 again rather
        // than restart at page 1.
        assertEquals("2", sent.get(sent.size() - 1).getRequestUrl().queryParameter("page"));
        Ui.onScreen(Ui.root(list), "Cup");
    }

    @Test
    public void errorRepliesKeepTheOrderShownOrTellTheServersReason() throws Exception {
        BackendStandIn backend = Ui.backend();
        // Both paths answer with code 500 and a message instead of data.
        backend.raw("/order/detail", "{\"code\":500,\"message\":\"busy\",\"data\":null}")
                .raw("/product/add/review", "{\"code\":500,\"message\":\"Too late to review\",\"data\":null}");
        // the detail keeps the order it was opened with
        Activity host = Ui.host();
        // The detail is opened with an order parsed here, with TimestampAdapter registered for
        // Timestamp fields so the order JSON can be read into OrderVo.
        OrderDetailAct.toActivity(host, new GsonBuilder().registerTypeAdapter(Timestamp.class, new TimestampAdapter()).create().fromJson(order(6, 4, "Bob", "Hat"), OrderVo.class));
        Activity detail = Ui.next(host);
        assertEquals("待收货", ((TextView) detail.findViewById(R.id.orderdetail_text_title)).getText().toString());
        // SN6 is absent even though the order passed in carries it, and exactly one detail request
        // went out, so the failed reply neither replaced the order nor was retried.
        assertTrue(Ui.texts(detail), !Ui.texts(detail).contains("SN6") && backend.requests("/order/detail").size() == 1);

        // a review the server turns down shows its reason
        Activity review = Ui.open(Ui.host(), "ReviewAct", "orderId", 5L, "orderItemId", 11L, "kocSkuId", 3L, "kocSkuPic", "", "kocSkuName", "Bag");
        ReviewTest.star(review, "商品评价", R.id.reviewact_img_starts3);
        ReviewTest.star(review, "KOC评价", R.id.reviewact_img_start5);
        Screens.tap(Ui.root(review), "发布");
        Ui.settle(review);
        // The toast must carry the server's message word for word.
        assertEquals("Too late to review", Ui.toast());
        assertEquals(1, backend.requests("/product/add/review").size());
    }

    @Test
    public void couponDetailShowsItsGoodsAndWhatTheCartComesTo() throws Exception {
        BackendStandIn backend = Ui.backend();
        backend.reply("/product/coupon/detail", "{\"pager\":{\"hasNextPage\":false,\"rows\":[{\"uid\":1,\"name\":\"Bag\"},{\"uid\":2,\"name\":\"Hat\"}]}}")
                .reply("/cart/coupon/price", "{\"totalPrice\":88.5,\"description\":\"Save 10\"}");
        // amount 10 and minAmount 99 give the condition text 满99元可用 checked below.
        Coupon coupon = new Gson().fromJson("{\"uid\":42,\"name\":\"Spring\",\"amount\":10,\"minAmount\":99}", Coupon.class);
        Activity promote = Ui.open(Ui.host(), "PromoteDetailsAct", "coupon", coupon);
        String shown = Ui.texts(promote);
        // 88.5 and Save 10 come only from the /cart/coupon/price reply, so opening the screen must
        // also ask for the cart price.
        assertTrue(shown, shown.contains("Spring") && shown.contains("满99元可用") && shown.contains("88.5") && shown.contains("Save 10"));
        assertEquals("42", backend.requests("/product/coupon/detail").get(0).getRequestUrl().queryParameter("couponId"));
        RecyclerView goods = promote.findViewById(R.id.promote_recyclew);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size());
        // A list with zero height would pass the data check yet show nothing, so it must also be
        // shown with a positive laid-out height.
        assertTrue("goods list " + goods.getHeight() + " px high", goods.isShown() && goods.getHeight() > 0);
        Screens.tap(Ui.root(promote), "去购物车");
        // Only the class name after the last dot of the started component is compared.
        assertEquals("CartActivity", Shadows.shadowOf(promote).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    @Test
    public void pullingThePromotionDetailDownShowsItsGoodsOnce() throws Exception {
        BackendStandIn backend = Ui.backend();
        backend.reply("/product/promotion/detail", "{\"pager\":{\"hasNextPage\":false,\"rows\":[{\"uid\":1,\"name\":\"Bag\"},{\"uid\":2,\"name\":\"Hat\"}]}}");
        PromotionListBean promotion = new Gson().fromJson("{\"uid\":7,\"name\":\"Summer\"}", PromotionListBean.class);
        Activity promote = Ui.open(Ui.host(), "PromoteDetailsAct1", "promotion", promotion);
        // the user pulls the goods down to refresh them: the first page replaces the rows shown
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) promote.findViewById(R.id.promote_smartRefresh)).autoRefresh();
        Ui.settle(promote);
        // Two requests: one from opening the screen and one from the refresh.
        assertEquals(2, backend.requests("/product/promotion/detail").size());
        RecyclerView goods = promote.findViewById(R.id.promote_recyclew);
        // Still two rows: the refreshed page replaced the first load's rows instead of being
        // appended, which would give four.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size());
    }

    @Test
    public void promotionDetailShowsItsNameAndTime() throws Exception {
        BackendStandIn backend = Ui.backend();
        backend.reply("/product/promotion/detail", "{\"pager\":{\"hasNextPage\":false,\"rows\":[{\"uid\":1,\"name\":\"Bag\"}]}}");
        PromotionListBean promotion = new Gson().fromJson("{\"uid\":7,\"titel\":\"满减\",\"name\":\"Summer\",\"description\":\"Two for one\","
                + "\"startTime\":1700000000000,\"endTime\":1700600000000}", PromotionListBean.class);
        Activity promote = Ui.open(Ui.host(), "PromoteDetailsAct1", "promotion", promotion);
        assertEquals("7", backend.requests("/product/promotion/detail").get(0).getRequestUrl().queryParameter("promotionId"));
        // Both ends are formatted as month.day in the default locale, so the expected range
        // follows the test machine's time zone.
        SimpleDateFormat day = new SimpleDateFormat("MM.dd", Locale.getDefault());
        Ui.onScreen(Ui.root(promote), "Summer");
        Ui.onScreen(Ui.root(promote), day.format(new Date(1700000000000L)) + "-" + day.format(new Date(1700600000000L)));
        Ui.onScreen(Ui.root(promote), "Two for one");
    }

    @Test
    public void groupOrdersWhoseFirstChildOrderHasNoItemsOrWhoseItemHasNoKocAreListed() throws Exception {
        BackendStandIn backend = Ui.backend();
        // G7's first child order has no items and its second has an item with a koc nickname; G8
        // has no child orders and one item without a koc.
        backend.reply("/group/buy/list/order", "{\"page\":1,\"hasNextPage\":false,\"rows\":[{\"uid\":7,\"orderSn\":\"G7\",\"status\":3,\"createdTime\":1700000000000,"
                + "\"payAmount\":21,\"childOrders\":[{\"uid\":71,\"orderItems\":[]},{\"uid\":72,\"orderItems\":[{\"uid\":73,\"koc\":{\"nickName\":\"Ann\"}}]}]},"
                + "{\"uid\":8,\"orderSn\":\"G8\",\"status\":3,\"createdTime\":1700000000000,\"payAmount\":21,\"orderItems\":[{\"uid\":81}]}]}");
        Activity host = Ui.host();
        // The group order screen is started through the AppComponent CC action with a
        // groupbookingId, and Ui.next builds what it started.
        com.billy.cc.core.component.CC.obtainBuilder("AppComponent").setContext(host).setActionName("OrderGroupManagerAct").addParam("groupbookingId", 3L).build().call();
        Activity groupOrders = Ui.next(host);
        Ui.onScreen(Ui.root(groupOrders), "订单编号 G7");
        Ui.onScreen(Ui.root(groupOrders), "订单编号 G8");
    }

    /** The two shown views do not overlap on the screen. */
    static void assertApart(android.view.View a, android.view.View b) {
        // getLocationOnScreen fills x then y, and each rectangle spans from there by its view's
        // width and height.
        int[] at = new int[2], bt = new int[2];
        a.getLocationOnScreen(at);
        b.getLocationOnScreen(bt);
        android.graphics.Rect ra = new android.graphics.Rect(at[0], at[1], at[0] + a.getWidth(), at[1] + a.getHeight());
        android.graphics.Rect rb = new android.graphics.Rect(bt[0], bt[1], bt[0] + b.getWidth(), bt[1] + b.getHeight());
        // Rect.intersects is false for rectangles that only share an edge or have zero size, so
        // touching views pass.
        assertTrue(ra + " overlaps " + rb, !android.graphics.Rect.intersects(ra, rb));
    }
}
