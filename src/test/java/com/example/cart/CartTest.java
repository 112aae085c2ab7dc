/*
 * Robolectric tests of the cart screen and the order confirmation it settles into, plus static
 * helpers the order tests reuse. Each test queues JSON replies on the shared backend, opens a
 * screen by calling a CartComponent action from a bare host activity, then taps views, settles,
 * and checks shown text, the settle button's label, toasts, started intents and recorded request
 * paths. item() and cart() build reply JSON, start() builds the activity the last call launched,
 * settle() pumps the looper and lays the window out at a fixed size, and texts() flattens the
 * visible text for contains() checks.
 */
package com.example.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import backend.BackendStandIn;
import com.billy.cc.core.component.CC;
import com.example.cart.activity.OrderSureAct;
import com.example.cart.adapter.OrderSureAdapter;
import com.example.cart.activity.payresult.PayResultActivity;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.bean.OrderBeforeVo;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import com.google.gson.Gson;
import com.lanrolio.kexin.common.ActivityManager;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.widgets.SwitchImageButton;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import start.Screens;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The cart (CartActivity with its CartFragment) and the order confirmation it settles into. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.get();
        Constants.HOST_URL = System.getProperty(BackendStandIn.HOST_SETTING);
        LocalUseBean.getLocalUseBean().setNonomallKill(true);
        LocalUseBean.getLocalUseBean().setUserVo(new UserVo());
        // Login is set here for every cart test, unlike CartOrdersTest, whose setUp leaves it as
        // it is.
        LocalUseBean.getLocalUseBean().setLogin(true);
        // screens of earlier tests stay tracked in the singleton; CartActivity.open skips when one is on top
        ActivityManager.getInstance().getActivates().clear();
        forgetToast();
    }

    /** ToastUtils keeps its toast (tied to the first test's app) in a static. */
    static void forgetToast() throws Exception {
        // The field is private and static, so reflection is needed, and setting it to null affects
        // every later caller in the same JVM.
        Field t = ToastUtils.class.getDeclaredField("mToast");
        t.setAccessible(true);
        t.set(null, null);
    }

    /** Text of the latest toast, also of the app's own toast view (ToastUtils). */
    static String toast() {
        // Idling first runs any posted toast. A toast with a custom view has no text set on it, so
        // the TextViews in its view are joined and the '|' separators that texts adds are
        // stripped.
        ShadowLooper.idleMainLooper();
        Toast last = ShadowToast.getLatestToast();
        return last.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(last.getView()).replace("|", "");
    }

    static String item(long uid, String name, int count, int checked, int status) {
        return "{\"uid\":" + uid + ",\"count\":" + count + ",\"checked\":" + checked + ",\"status\":" + status
                + ",\"kocSku\":{\"uid\":" + (uid + 100) + ",\"kocSpuId\":" + (uid + 200) + ",\"productName\":\"" + name
                + "\",\"showPrice\":10,\"price\":12,\"stock\":50,\"orderPromotionList\":[]},\"brand\":{\"uid\":7,\"name\":\"Shop\"}}";
    }

    /** A cart reply: promotion-group lines (may be empty), plain lines, the checked total and the saving. */
    static String cart(String promoted, String plain, String check, String save) {
        // An empty promoted string gives an empty promotionList rather than a group with no lines;
        // otherwise the lines are wrapped in one group, uid 9. check and save are pasted in as raw
        // JSON numbers.
        String promotions = promoted.isEmpty() ? "" : "{\"uid\":9,\"promotionDescription\":\"2 for 15\",\"cartItemlist\":[" + promoted + "]}";
        return "{\"cartCheckPrice\":" + check + ",\"savePrice\":" + save + ",\"promotionList\":[" + promotions
                + "],\"cartItemList\":[" + plain + "]}";
    }

    private Activity openCart() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CC.obtainBuilder("CartComponent").setContext(host).setActionName("CartActivity").build().call();
        return start(host);
    }

    @SuppressWarnings("unchecked")
    static Activity start(Activity from) throws Exception {
        // The intent is null when nothing was started, and getComponent is null for an intent with
        // no component; either way the next line throws a NullPointerException.
        Intent in = Shadows.shadowOf(from).getNextStartedActivity();
        // The class is looked up by the component's name and built with that same intent, so its
        // extras reach onCreate.
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(in.getComponent().getClassName()), in).setup().get();
        settle(a);
        return a;
    }

    static void settle(Activity a) throws InterruptedException {
        View d = a.getWindow().getDecorView();
        // Thirty rounds of idling the main looper, a 30 ms real sleep for replies handled off the
        // main thread, and a forced measure and layout at Screens' fixed size, about 0.9 s in all.
        // The layout pass gives views the sizes and positions that the submit test reads.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
            d.requestLayout();
            d.measure(View.MeasureSpec.makeMeasureSpec(start.Screens.WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(start.Screens.HEIGHT, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, start.Screens.WIDTH, start.Screens.HEIGHT);
        }
    }

    static String texts(View v) {
        // A view that is not VISIBLE hides its whole subtree; two visible TextViews with "Bag" and
        // "¥20" give "Bag|¥20|". EditTexts and Buttons are TextViews, so their text counts too.
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static void collect(View v, int id, List<View> out) {
        // Depth-first with the parent before its children, so views are found in the order of the
        // view tree.
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** The id-th views of the cart lines, in the order the lines are shown. */
    private static View line(Activity a, int id, int index) {
        List<View> found = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, found);
        // Throws IndexOutOfBoundsException when fewer views have that id.
        return found.get(index);
    }

    private String button(Activity a) {
        return ((TextView) a.findViewById(R.id.btn_go_cart)).getText().toString();
    }

    @Test
    public void cartShowsGoodsChangesCountAndSettles() throws Exception {
        // Bag is ticked with a count of 2 and Hat is unticked with 3; the update reply is the
        // state after Bag goes to 3, with the checked total at 30.
        backend.reply("/cart/list", cart("", item(11, "Bag", 2, 1, 1) + "," + item(12, "Hat", 3, 0, 1), "20", "4"))
                .reply("/cart/update", cart("", item(11, "Bag", 3, 1, 1) + "," + item(12, "Hat", 3, 0, 1), "30", "6"));
        Activity a = openCart();
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Bag") && shown.contains("Hat") && shown.contains("¥20") && shown.contains("¥4"));
        // The label sums the counts of ticked lines: Bag's 2, with Hat's 3 left out; after the
        // plus tap it reads (3).
        assertEquals("去结算(2)", button(a));

        Screens.tap(line(a, R.id.iv_add, 0));
        settle(a);
        String sent = backend.requests("/cart/update").get(0).getPath();
        assertTrue(sent, sent.contains("kocSkuId=111") && sent.contains("count=3"));
        assertEquals("去结算(3)", button(a));
        assertTrue(texts(a.getWindow().getDecorView()).contains("¥30"));

        Screens.tap(a.getWindow().getDecorView(), "去结算(3)");
        Intent settleTo = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(OrderSureAct.class.getName(), settleTo.getComponent().getClassName());
        // The confirmation is opened with type 0, the same value confirmOrder passes.
        assertEquals(0, settleTo.getIntExtra("type", -1));
    }

    /** A count edited down to 0 ("10" with its 1 deleted) and sent with Go is sent as the least a line holds, 1. */
    @Test
    public void countEditedToZeroIsSentAsOne() throws Exception {
        backend.reply("/cart/list", cart("", item(11, "Bag", 10, 1, 1), "100", "0"))
                .reply("/cart/update", cart("", item(11, "Bag", 1, 1, 1), "10", "0"));
        Activity a = openCart();
        EditText count = (EditText) line(a, R.id.goods_number, 0);
        assertEquals("10", count.getText().toString());
        // Deleting the first character of "10" leaves "0", and Go sends it, yet the request must
        // say count=1.
        count.getText().delete(0, 1);
        count.onEditorAction(EditorInfo.IME_ACTION_GO);
        settle(a);
        String sent = backend.requests("/cart/update").get(0).getPath();
        assertTrue(sent, sent.contains("kocSkuId=111") && sent.contains("count=1"));
    }

    /** Only lines on sale and ticked count for settling; "all selected" follows every line's tick. */
    @Test
    public void selectionRulesDecideCountSwitchAndSettling() throws Exception {
        // a ticked promotion line (1) and a ticked sold-out line (5, not counted)
        backend.reply("/cart/list", cart(item(11, "Bag", 1, 1, 1), item(12, "Hat", 5, 1, 2), "10", "0"))
                .reply("/cart/unselect/all", cart(item(11, "Bag", 1, 0, 1), item(12, "Hat", 5, 0, 2), "0", "0"))
                .reply("/cart/select", cart(item(11, "Bag", 1, 1, 1), item(12, "Hat", 5, 0, 2), "10", "0"));
        Activity a = openCart();
        SwitchImageButton all = a.findViewById(R.id.switch_cart_all_selected);
        // Bag, with count 1, ticked and status 1, counts; Hat, with count 5 and ticked but in
        // status 2, does not, so the label shows (1) rather than (6).
        assertEquals("去结算(1)", button(a));
        // Checked because every line is ticked, the sold-out one included.
        assertTrue(all.isChecked());

        Screens.tap(all);
        settle(a);
        assertEquals(1, backend.requests("/cart/unselect/all").size());
        // With no ticked line the label carries no count at all.
        assertEquals("去结算", button(a));
        assertFalse(all.isChecked());
        Screens.tap(a.getWindow().getDecorView(), "去结算");
        assertEquals("没有可以结算的商品", ShadowToast.getTextOfLatestToast());
        // Settling is refused with a toast and no screen is started.
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());

        Screens.tap(line(a, R.id.is_select_goods, 0));
        settle(a);
        // Index 0 is Bag, the promotion line, and it is selected by its cart item uid 11.
        assertTrue(backend.requests("/cart/select").get(0).getPath().contains("cartItemId=11"));
        assertEquals("去结算(1)", button(a));
        // Still unchecked, since Hat stays unticked in the select reply.
        assertFalse(all.isChecked());

        // a count of one cannot go lower
        Screens.tap(line(a, R.id.iv_minus, 0));
        // The minus tap only shows a toast and sends no update.
        assertEquals(a.getString(R.string.must_hasone), toast());
        assertTrue(backend.requests("/cart/update").isEmpty());
    }

    @Test
    public void submittingTheOrderSendsItAndWithoutPayAppItEndsUnpaid() throws Exception {
        backend.reply("/pay/alipay/order", "\"app_id=1\"");
        // With a balance of 0, the whole total of 20 falls to the pay method.
        Activity a = confirmOrder(0);
        View screen = a.getWindow().getDecorView();
        assertTrue(texts(screen).contains("Bag"));
        // the goods show their picture's place, and the submit bar sits under the list
        View picture = a.findViewById(R.id.ordersureitem_img_goodsicon);
        // A shown picture with a non-zero width and height proves the layout pass in settle gave
        // it space.
        assertTrue(picture.isShown() && picture.getWidth() > 0 && picture.getHeight() > 0);
        String submit = "提交订单并付款\n可随时取消订单";
        int[] bar = new int[2], list = new int[2];
        Screens.find(screen, submit).getLocationOnScreen(bar);
        a.findViewById(R.id.ordersure_recyclew).getLocationOnScreen(list);
        // The bar's top edge must be at or below the list's bottom edge, which is the list's top
        // plus its height.
        assertTrue(bar[1] >= list[1] + a.findViewById(R.id.ordersure_recyclew).getHeight());

        // WeChat is the preset pay method, and it is not installed
        Screens.tap(screen, submit);
        assertEquals("微信未安装", toast());
        // The app check fails before any order is created.
        assertTrue(backend.requests("/order/add/koc").isEmpty());

        // Picking the other method by its label changes payType, and the next submit goes through.
        Screens.tap(screen, "支付宝支付");
        Screens.tap(screen, submit);
        settle(a);
        String sent = backend.requests("/order/add/koc").get(0).getPath();
        // PSN1 and address 9 come from the before-detail reply; payType 3 is the code sent for the
        // method just picked.
        assertTrue(sent, sent.contains("orderSn=PSN1") && sent.contains("addressId=9") && sent.contains("payType=3"));
        assertTrue(backend.requests("/pay/alipay/order").get(0).getPath().contains("paymentOrderSn=PSN1"));
        Intent result = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // orderId 77 is the uid of the first order in the add reply; resultType 2 is the value the
        // result screen is opened with.
        assertEquals(2, result.getIntExtra("resultType", -1));
        assertEquals(77L, result.getLongExtra("orderId", 0));
    }

    /** A balance smaller than the total pays only part: the preset WeChat stays the method for the rest. */
    @Test
    public void partBalanceKeepsThePayMethodForTheRest() throws Exception {
        Activity a = confirmOrder(5);
        // The balance text shows the payable balance passed in, here 5.
        assertTrue(texts(a.getWindow().getDecorView()).contains("(我的余额：5元)"));
        Screens.tap(a.getWindow().getDecorView(), "提交订单并付款\n可随时取消订单");
        assertEquals("微信未安装", toast());
        // A balance of 5 against a total of 20 covers only part of it, so the preset method still
        // has to be usable and nothing is sent.
        assertTrue(backend.requests("/order/add/koc").isEmpty());
    }

    /** On an order of two stores taken at the counter, a changed address gives each store its new pickup phone (OrderSureAdapter). */
    @Test
    public void changedAddressReachesEveryStoresPickupPhone() throws Exception {
        // The adapter is tested on its own in a plain activity, with no backend and no
        // CartComponent call.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        OrderBeforeVo.DataBean order = new Gson().fromJson("{\"userReceiveAddress\":{\"phoneNumber\":\"111\"},"
                + "\"stores\":[{\"uid\":5,\"name\":\"Shop\",\"state\":2},{\"uid\":6,\"name\":\"Hall\",\"state\":2}]}", OrderBeforeVo.DataBean.class);
        // Both stores have state 2, so each of them must pick up the changed phone.
        OrderSureAdapter adapter = new OrderSureAdapter(a, order.getStores(), 0);
        adapter.setFirstLayout(R.layout.ordersure_chang_top);
        adapter.setDataBean(order);
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        list.setAdapter(adapter);
        a.setContentView(list);
        settle(a);
        // Before the change, the text holds the order address's phone, 111.
        assertTrue(adapter.getZts(), adapter.getZts().contains("111"));

        UserReceiveAddressBean moved = new UserReceiveAddressBean();
        moved.setPhoneNumber("222");
        // After changeHead with phone 222, the old number may no longer appear for any store.
        adapter.changeHead(moved);
        settle(a);
        String zts = adapter.getZts();
        assertTrue(zts, zts.contains("222") && !zts.contains("111"));
    }

    /** Opens the order confirmation for a cart of two bags (total 20) with the given balance. */
    private Activity confirmOrder(int balance) throws Exception {
        // Two of sku 111 at a show price of 10 match the total of 20 that the reply states.
        String line = "{\"count\":2,\"kocSku\":{\"uid\":111,\"productName\":\"Bag\",\"showPrice\":10,\"price\":12,\"orderPromotionList\":[]},\"kocSpu\":{\"name\":\"Bag\"},\"brand\":{\"uid\":7,\"name\":\"Shop\"}}";
        // Only payableBalance varies between calls; the add reply gives the created order uid 77,
        // which the result intent must carry.
        backend.reply("/order/cart/before/detail/koc", "{\"orderSn\":\"PSN1\",\"totalPayAmount\":20,\"payableBalance\":" + balance + ",\"cartKocSkuCount\":2,"
                        + "\"orders\":[{\"orderSn\":\"SN1\",\"deliveryMode\":2,\"userReceiveAddress\":{\"uid\":9,\"detailAddress\":\"Road 1\"},"
                        + "\"stores\":[{\"uid\":5,\"name\":\"Shop\",\"state\":1,\"cartItemList\":[" + line + "]}]}]}")
                .reply("/order/add/koc", "{\"orderSn\":\"PSN1\",\"orders\":[{\"uid\":77}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The confirmation is opened directly with type 0, as the cart's settle intent carries,
        // rather than through the cart.
        CC.obtainBuilder("CartComponent").setContext(host).setActionName("OrderSureAct").addParam("type", 0).build().call();
        return start(host);
    }
}
