/*
 * Robolectric tests drive the order, payment, member and logistics screens the cart component
 * opens. Each test queues JSON replies on the shared backend, opens a screen by calling a
 * CartComponent action from a bare host activity, then taps views by their text, settles the main
 * looper and checks both the shown text and the recorded requests' paths and query parameters. The
 * fixtures describe one parent order 5 with a child order 21 holding item 11, and tests vary it by
 * string replacement. The static helpers start, settle, texts and toast come from CartTest.
 */
package com.example.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.example.cart.CartTest.settle;
import static com.example.cart.CartTest.start;
import static com.example.cart.CartTest.texts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import backend.BackendStandIn;
import com.google.gson.Gson;
import com.billy.cc.core.component.CC;
import com.example.cart.activity.order.buyerordersdetails.logisticeInfo.LogisticsActivity;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.common.ActivityManager;
import com.lanrolio.kexin.common.Constants;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import start.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import okhttp3.HttpUrl;

/** Seller and buyer orders, paying and logistics, opened the way CartComponent opens them. */
@RunWith(RobolectricTestRunner.class)
public class CartOrdersTest {
    /**
     * One order line: item uid 11, named Bag, with a koc whose uuid k1 is what the shipping test
     * expects as the chat's account extra.
     */
    static final String ITEM = "{\"uid\":11,\"count\":2,\"kocSku\":{\"uid\":3,\"showPrice\":10.5,\"price\":12,\"orderPromotionList\":[]},"
            + "\"kocSpu\":{\"uid\":4,\"name\":\"Bag\"},\"koc\":{\"uuid\":\"k1\",\"nickName\":\"Ann\"}}";
    /**
     * The child order, uid 21. The cancel and remark tests expect 21 as the orderId they send,
     * while the shipping and service-fee calls carry the parent's 5.
     */
    static final String CHILD = "{\"uid\":21,\"orderSn\":\"C21\",\"status\":2,\"payAmount\":21,\"orderItems\":[" + ITEM
            + "],\"store\":{\"uid\":5,\"name\":\"Shop\"},\"mall\":{\"uid\":6,\"name\":\"Mall\"}}";
    /**
     * String.replace changes every match: "\"status\":2" alone hits both this order and its child,
     * while "\"status\":2,\"isComplaint\"" hits only the parent. A pattern that does not match
     * leaves the fixture unchanged without any error.
     */
    static final String ORDER = "{\"uid\":5,\"orderSn\":\"S5\",\"status\":2,\"isComplaint\":0,\"complaintStatus\":0,\"sameStatusCount\":1,"
            + "\"payAmount\":21,\"totalAmount\":21,\"createdTime\":1700000000000,\"childOrders\":[" + CHILD + "]}";
    /**
     * An order with no children whose items, store and mall sit on the order itself, in status 1
     * with a pay amount of 8.
     */
    static final String ORDER2 = "{\"uid\":6,\"orderSn\":\"S6\",\"status\":1,\"isComplaint\":0,\"complaintStatus\":0,\"sameStatusCount\":1,"
            + "\"payAmount\":8,\"totalAmount\":8,\"createdTime\":1700000000000,\"orderItems\":[" + ITEM + "],\"store\":{\"uid\":5,\"name\":\"Shop\"},\"mall\":{\"uid\":6,\"name\":\"Mall\"}}";

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.get();
        // HOST_URL is static, so each test points it at the backend's address from the system
        // property before any request goes out.
        Constants.HOST_URL = System.getProperty(BackendStandIn.HOST_SETTING);
        // as after the splash screen ran and a user signed in
        LocalUseBean.getLocalUseBean().setNonomallKill(true);
        // An empty UserVo stands for a signed-in user with no details set; the VIP test replaces
        // it with one carrying a discount price.
        LocalUseBean.getLocalUseBean().setUserVo(new UserVo());
        CartTest.forgetToast();
        // screens of earlier tests stay tracked; BuyerOrdersDetailsActivity.open skips when one is on top
        ActivityManager.getInstance().getActivates().clear();
    }

    /** Starts the screen a CartComponent action opens and lets its requests come back. */
    private Activity open(Activity host, String action, Object... params) throws Exception {
        CC.Builder b = CC.obtainBuilder("CartComponent").setContext(host).setActionName(action);
        // Params are read as name/value pairs, stepping by two: "orderId", 5L, "type", 1 adds
        // orderId=5 and type=1. An odd count throws ArrayIndexOutOfBoundsException on the last
        // name.
        for (int i = 0; i < params.length; i += 2) b.addParam((String) params[i], params[i + 1]);
        b.build().call();
        // The action is expected to have started an activity from host; start builds that activity
        // and settles it so the queued replies show.
        return start(host);
    }

    private Activity host() {
        // A fresh host for each open, so getNextStartedActivity on it sees only what this call
        // started.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A paid delivery order the buyer held back ("暂不发货"): 我要发货 asks for it to be shipped and tells the buyer in a chat. */
    @Test
    public void sellerOrderDetailShipsTheOrderAndBuysAgain() throws Exception {
        // Only the parent changes to status 3 with delayed delivery and delivery type 2, while
        // child C21 keeps status 2, because the pattern includes the following isComplaint key.
        backend.reply("/order/detail", ORDER.replace("\"status\":2,\"isComplaint\"", "\"status\":3,\"isDelayDelivery\":1,\"deliveryType\":2,\"isComplaint\""))
                .reply("/order/delivery/now", "\"请尽快发货\"").reply("/order/again", "{}");
        Activity a = open(host(), "OrderDetailsFragment", "orderId", 5L, "type", 1);
        String shown = texts(a.getWindow().getDecorView());
        // Passing shown as the message prints the whole screen's text when one of the three
        // strings is missing.
        assertTrue(shown, shown.contains("C21") && shown.contains("S5") && shown.contains("Bag"));
        assertTrue(backend.requests("/order/detail").get(0).getPath().contains("orderId=5"));

        Screens.tap(a.getWindow().getDecorView(), "我要发货");
        settle(a);
        assertEquals("5", backend.requests("/order/delivery/now").get(0).getRequestUrl().queryParameter("orderId"));
        // getNextStartedActivity takes the intent off the queue, so the chat intent checked here
        // is the first one started after the shipping tap.
        Intent chat = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("k1", chat.getStringExtra("account"));

        Screens.tap(a.getWindow().getDecorView(), a.getString(R.string.myorderlist_string_buyagin));
        settle(a);
        // Buying again sends the parent's orderId 5 as well.
        assertTrue(backend.requests("/order/again").get(0).getPath().contains("orderId=5"));
    }

    @Test
    public void buyerOrderListShowsEveryOrder() throws Exception {
        String noPromotions = ",\"orderPromotionList\":[]"; // the second order's item comes with no promotion list
        // Removing the empty promotion list from ORDER2 leaves its item with no orderPromotionList
        // key at all, and the list must still show both order numbers.
        backend.reply("/order/koc/list", "{\"total\":2,\"page\":1,\"pageSize\":10,\"hasNextPage\":false,\"rows\":[" + ORDER + "," + ORDER2.replace(noPromotions, "") + "]}");
        Activity a = open(host(), "buyerMyOrderActivity", "kocUuid", "u1");
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("订单编号 S5") && shown.contains("订单编号 S6"));
    }

    /** A child order in status 0 has no entry in the status texts; the list shows it without one. */
    @Test
    public void buyerOrderListShowsAChildOrderInStatusZero() throws Exception {
        // The pattern starts at the child's orderSn C21, so only the child becomes status 0 and
        // the parent stays at 2.
        String order = ORDER.replace("\"orderSn\":\"C21\",\"status\":2", "\"orderSn\":\"C21\",\"status\":0");
        backend.reply("/order/koc/list", "{\"total\":1,\"page\":1,\"pageSize\":10,\"hasNextPage\":false,\"rows\":[" + order + "]}");
        Activity a = open(host(), "buyerMyOrderActivity", "kocUuid", "u1");
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("订单编号 S5") && shown.contains("Bag"));
    }

    @Test
    public void paymentNeverConfirmedEndsUnpaid() throws Exception {
        // Every poll of the payment status gets the same reply, status 1.
        backend.reply("/pay/status", "{\"status\":1,\"payType\":2}");
        Activity a = open(host(), "PayResultActivity", "orderId", 5L, "payResult", 0, "payType", 2, "payValue", 21.0, "isOpenOrderList", false);
        // Twelve steps of one second each move the main looper's clock so delayed posts run; the
        // short real sleeps give background replies time to arrive.
        for (int s = 0; s < 12; s++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(30);
        }
        settle(a);
        assertTrue(texts(a.getWindow().getDecorView()).contains("支付失败"));
        // At least one status request must have been made before the screen showed its failure
        // text.
        assertFalse(backend.requests("/pay/status").isEmpty());
    }

    /** The member centre lists the VIP goods, ends the list, and its pay button opens the payment. */
    @Test
    public void vipPageListsTheVipGoodsAndPays() throws Exception {
        // Gson sets only userMemberDiscountPrice, so the ¥99 checked below can come from it or
        // from the first product's show price.
        LocalUseBean.getLocalUseBean().setUserVo(new Gson().fromJson("{\"userMemberDiscountPrice\":99}", UserVo.class));
        LocalUseBean.getLocalUseBean().setLogin(true);
        backend.reply("/product/vip/list", "{\"total\":2,\"page\":1,\"pageSize\":10,\"hasNextPage\":false,\"rows\":["
                + "{\"uid\":1,\"name\":\"Silk scarf\",\"kocSku\":{\"uid\":2,\"showPrice\":99}},"
                + "{\"uid\":3,\"name\":\"Wool coat\",\"kocSku\":{\"uid\":4,\"showPrice\":399}}]}");
        Activity a = open(host(), "vipact");
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("会员中心") && shown.contains("Silk scarf") && shown.contains("Wool coat") && shown.contains("¥99"));
        // With hasNextPage false, no loading footer may remain once the list has been shown.
        assertFalse(shown, shown.contains("正在加载..."));

        Screens.tap(a.getWindow().getDecorView(), "开通会员");
        // The pay button opens a dialog rather than an activity, so it is found through
        // ShadowDialog, not the started-activity queue.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认支付"));
    }

    @Test
    public void logisticsWithoutCompanyIsNotSent() throws Exception {
        backend.reply("/order/koc/detail", ORDER);
        Activity details = open(host(), "BuyerOrdersDetailsActivity", "orderId", 5L, "type", 1);
        // The logistics screen is opened straight from the details screen rather than by a tap,
        // and start(details) builds it from that call's intent.
        LogisticsActivity.Companion.open(details, 21L, 11L);
        Activity a = start(details);

        Screens.tap(a.getWindow().getDecorView(), "确认");
        settle(a);
        // With no company chosen, confirming must neither finish the screen nor send any delivery
        // update.
        assertFalse(a.isFinishing());
        assertEquals(0, backend.requests("/order/koc/updateDelivery").size());
    }

    @Test
    public void buyerCancelsAnOrderWithAChosenReason() throws Exception {
        // This replace has no trailing key, so both the parent and child C21 move to status 3.
        backend.reply("/order/koc/detail", ORDER.replace("\"status\":2", "\"status\":3")).reply("/order/koc/toCancel", "{}");
        Activity a = open(host(), "BuyerOrdersDetailsActivity", "orderId", 5L, "type", 1);
        assertTrue(texts(a.getWindow().getDecorView()).contains(a.getString(R.string.already_order)));

        Screens.tap(a.getWindow().getDecorView(), a.getString(R.string.tv_cancel_order));
        // The reason is picked in the latest dialog before the same lookup is used again for the
        // confirm button.
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "与用户协商一致取消");
        // once cancelled the backend tells of the seller's reason
        backend.reply("/order/koc/detail", ORDER.replace("\"orderSn\":\"C21\"", "\"orderSn\":\"C21\",\"returnReason\":\"Agreed\""));
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.gd_str_sure));
        settle(a);
        HttpUrl sent = backend.requests("/order/koc/toCancel").get(0).getRequestUrl();
        // The cancel is sent for the child order 21 with the picked reason text unchanged.
        assertEquals("21", sent.queryParameter("orderId"));
        assertEquals("与用户协商一致取消", sent.queryParameter("reason"));
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("卖家取消") && shown.contains("Agreed"));
    }

    /** The buyer's remark on an order (OrderSureZdyAct): asked for when empty, then sent. */
    @Test
    public void remarkIsAskedForThenSent() throws Exception {
        backend.reply("/order/koc/detail", ORDER).reply("/order/kocApp/add/kocRemark", "{}");
        Activity details = open(host(), "BuyerOrdersDetailsActivity", "orderId", 5L, "type", 1);
        Screens.tap(details.getWindow().getDecorView(), "买手备注");
        Activity a = start(details);

        Screens.tap(a.getWindow().getDecorView(), a.getString(R.string.gd_str_sure));
        // An empty field shows this toast and sends nothing.
        assertEquals("请输入备注信息", CartTest.toast());
        assertTrue(backend.requests("/order/kocApp/add/kocRemark").isEmpty());

        ((EditText) a.findViewById(R.id.zdy_tj)).setText(" Size M ");
        Screens.tap(a.getWindow().getDecorView(), a.getString(R.string.gd_str_sure));
        settle(a);
        HttpUrl sent = backend.requests("/order/kocApp/add/kocRemark").get(0).getRequestUrl();
        assertEquals("21", sent.queryParameter("orderId"));
        assertEquals("Size M", sent.queryParameter("kocRemark"));
        // One more second of the main looper lets the screen finish after the reply has been
        // handled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(a.isFinishing());
        assertEquals("Size M", Shadows.shadowOf(a).getResultIntent().getStringExtra("kocRemark"));
    }

    /** The fee rate sent follows the discount picked ("8折" is 0.8, "无折扣" is 0); a given rate shows as its discount. */
    @Test
    public void serviceFeeRateFollowsThePickedDiscount() throws Exception {
        // The parent, and also the child through the status replace, now has a service fee of 2
        // out of an original 2.5 at rate 0.8.
        backend.reply("/order/koc/detail", ORDER.replace("\"status\":2", "\"status\":3").replace("\"payAmount\":21,\"totalAmount\"",
                "\"servicePrice\":2,\"serviceOriginalPrice\":2.5,\"serviceRate\":0.8,\"payOriginalAmount\":25,\"payAmount\":21,\"totalAmount\""))
                .reply("/order/update/serviceFee", "{}");
        Activity a = open(host(), "BuyerOrdersDetailsActivity", "orderId", 5L, "type", 1);
        String shown = texts(a.getWindow().getDecorView());
        // texts ends each TextView with '|', so this checks three adjacent views in order: the
        // discount label, the original fee and the fee.
        assertTrue(shown, shown.contains("8折优惠|¥2.5|¥ 2|"));

        // Each round opens the fee dialog, sets the NumberPicker index, confirms the picker, then
        // confirms again; index 2 is sent as 0.8 and index 0 as 0.0.
        for (int pick : new int[] {2, 0}) {
            Screens.tap(a.getWindow().getDecorView(), "修改服务费");
            settle(a);
            ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.string_picker)).setValue(pick);
            Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.gd_str_sure));
            settle(a);
        }
        assertEquals("0.8", backend.requests("/order/update/serviceFee").get(0).getRequestUrl().queryParameter("serviceRate"));
        // The rate is sent as a double's string, so "no discount" arrives as "0.0" rather than
        // "0".
        assertEquals("0.0", backend.requests("/order/update/serviceFee").get(1).getRequestUrl().queryParameter("serviceRate"));
        assertEquals("5", backend.requests("/order/update/serviceFee").get(1).getRequestUrl().queryParameter("orderId"));
    }
}
