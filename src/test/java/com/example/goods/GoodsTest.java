/*
 * Drives the goods screens under Robolectric. Each test scripts backend replies, opens a screen by
 * name or through its toActivity helper, and waits with settle until a given text is shown. It
 * then checks the shown text, the query parameters of recorded requests, the next started screen
 * or the latest dialog. The JSON constants describe goods 5 with sku 6 and feed 7, and tests
 * derive variants with String.replace, so each replaced fragment must stay exactly as written in
 * the constants. The static helpers at the end check drawn posters and saved pictures and build
 * KocSpuVo instances.
 */
package com.example.goods;

import static com.example.goods.GoodsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;
import com.example.goods.activity.GdReviewListAct;
import com.example.goods.activity.GoodsDetailAct;
import com.example.goods.activity.comment.CommentActivity;
import com.example.cart.activity.OrderSureAct;
import com.example.goods.activity.ShareCodeAct;
import com.example.goods.dialog.BPosterDialog;
import com.example.goods.dialog.BPosterSimpleDialog;
import com.example.goods.dialog.KocPosterDialog;
import com.google.gson.Gson;
import com.example.goods.dialog.GdCardDialog;
import com.google.gson.GsonBuilder;
import com.lanrolio.kexin.common.TimestampAdapter;
import java.sql.Timestamp;
import com.lanrolio.kexin.bean.DeliveryCompany;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.OrderItemVo;
import com.lanrolio.kexin.bean.ShareVo;
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean;
import com.lanrolio.kexin.bean.live.LiveDetailsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.RecordedRequest;
import start.Screens;

/** The goods screens, opened the way GoodsComponent opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    /**
     * Sku 6 with stock 3 and price 12; it carries its spec only as the plain text
     * specification1Value, with no spec value id.
     */
    static final String SKU = "{\"uid\":6,\"stock\":3,\"price\":12,\"showPrice\":10.5,\"specification1Value\":\"Red\",\"promotionList\":[]}";
    /**
     * The same sku 6, but its specification1ValueId 21 equals the uid of the spec value Red that
     * tests add to the goods, so Red can match this sku while Blue, uid 22, matches none.
     */
    static final String RED_SKU = "{\"uid\":6,\"stock\":3,\"price\":12,\"showPrice\":10.5,\"specification1ValueId\":21,\"specification1ValueName\":\"Red\",\"promotionList\":[]}";
    /**
     * Goods 5 with SKU as its kocSku; tests swap or drop that sku by replacing the exact text
     * "\"kocSku\":" + SKU. The sn SN1, brand Lux, price 12 and the sku's showPrice 10.5 are what
     * the poster tests expect to see drawn.
     */
    static final String SPU = "{\"uid\":5,\"name\":\"Silk Bag\",\"sn\":\"SN1\",\"store\":{\"name\":\"Shop\"},\"mall\":{\"name\":\"Mall\"},\"brand\":{\"name\":\"Lux\"},\"promotionProductStringList\":[],\"createdTime\":1700000000000,\"price\":12,\"kocSku\":" + SKU + "}";
    /**
     * Feed 7; its empty "list":[] is the text that tests replace to add goods or a promotion.
     */
    static final String FEED = "{\"uid\":7,\"uuid\":\"f7\",\"userName\":\"Ann\",\"description\":\"Spring look\",\"likeStatus\":false,"
            + "\"likeCount\":2,\"commentCount\":1,\"images\":[\"http://127.0.0.1/a.png\"],\"list\":[]}";

    /** Job 1: the feed list shows the feed it was opened for with its goods; its comment button opens that feed's
     *  comments and a goods of its panel opens that goods. */
    @Test
    public void goodsListShowsFeedAndOpensItsComments() throws Exception {
        // The feed detail is given goods 1 and 2; the type list serves a copy of the feed changed
        // to uid 8 and another user name.
        BackendStandIn b = backend().reply("/feed/detail", FEED.replace("\"list\":[]", "\"list\":[{\"uid\":1,\"name\":\"Silk Bag\"},{\"uid\":2,\"name\":\"Wool Hat\"}]"))
                .reply("/feed/type/list/detail", "{\"rows\":[" + FEED.replace("\"uid\":7", "\"uid\":8").replace("Ann", "Bob") + "],\"page\":1}");
        // Opened by name with feed 7, type id 3 and type 1 as extras.
        Activity list = open(host(), "goodsListActivity", "kocProductId", 7L, "typeId", 3L, "type", 1);
        String shown = settle(list, "Spring look");
        assertTrue(shown, shown.contains("Spring look"));
        // The feed id of the extras must reach the detail request as its uid parameter.
        assertEquals("7", b.requests("/feed/detail").get(0).getRequestUrl().queryParameter("uid"));
        // The shop-door image acts as the comment button: it must start CommentActivity for feed
        // 7.
        Screens.tap(list.findViewById(R.id.goodsitem_img_shopdoor));
        Intent in = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), in.getComponent().getClassName());
        assertEquals(7L, in.getLongExtra("feedId", 0));
        // Tapping the second goods, uid 2, must open its detail with kocProductId 2.
        Screens.tap(list.getWindow().getDecorView(), "Wool Hat");
        in = started(list);
        assertEquals(GoodsDetailAct.class.getName(), in.getComponent().getClassName());
        assertEquals(2L, in.getLongExtra("kocProductId", 0));
        // The share screen must finish after 保存图片 once the main looper has run 300 ms of posted
        // work.
        Activity share = open(list, "GoodsListShareAct");
        Screens.tap(share.getWindow().getDecorView(), "保存图片");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(share.isFinishing());
    }

    /** Job 1: a feed with a promotion and no goods shows the promotion card with both its saving and its join count. */
    @Test
    public void goodsListShowsThePromotionsSavingAndJoinCount() throws Exception {
        // Worked example: totalKocSpuCount 3, saveMoney 12.5 and joinCount 4 must read 商品 3 件, 省钱
        // 12.5 and 参与 4 人; the type list has no rows.
        backend().reply("/feed/detail", FEED.replace("\"list\":[]", "\"list\":[],\"promotion\":{\"uid\":9,\"totalKocSpuCount\":3,\"saveMoney\":12.5,\"joinCount\":4}"))
                .reply("/feed/type/list/detail", "{\"rows\":[],\"page\":1}");
        Activity list = open(host(), "goodsListActivity", "kocProductId", 7L, "typeId", 3L, "type", 1);
        String shown = settle(list, "参与 4 人");
        assertTrue(shown, shown.contains("商品 3 件") && shown.contains("省钱 12.5") && shown.contains("参与 4 人"));
    }

    /** Job 2: the goods detail shows the goods asked for and the similar goods; its coupon row lists both
     *  coupons and taking one posts it; its video page opens the gallery. */
    @Test
    public void goodsDetailShowsTheGoodsAndItsCoupons() throws Exception {
        // Coupon 41; the second coupon is derived from it as uid 42 named Five off, so tapping
        // Five off must post couponId 42.
        String cpn = "{\"uid\":41,\"name\":\"Ten off\",\"amount\":10,\"minAmount\":100,\"startTime\":1700000000000,\"endTime\":4102444800000}";
        // The detail gains a minVideo, a pic1Url and both coupons; the guess-like reply holds two
        // goods.
        BackendStandIn b = backend().reply("/product/detail", SPU.replace("\"uid\":5,", "\"uid\":5,\"minVideo\":\"http://127.0.0.1/v.mp4\",\"pic1Url\":\"http://127.0.0.1/a.png\","
                        + "\"couponList\":[" + cpn + "," + cpn.replace(":41", ":42").replace("Ten", "Five") + "],"))
                .reply("/cart/count", "2").reply("/esKocSpu/koc/recommend", "{\"rows\":[],\"page\":1}").reply("/product/coupon/receive", "{}")
                .reply("/esKocSpu/guess/like", "{\"rows\":[{\"uid\":11,\"name\":\"Like A\"},{\"uid\":12,\"name\":\"Like B\"}],\"page\":1}");
        Activity detail = open(host(), "GoodsDetailAct", "kocProductId", 5L, "kocSkuId", 6L);
        // Like B is the last similar goods served, so once it shows, the guess-like list is drawn.
        String shown = settle(detail, "Like B");
        assertTrue(shown, shown.contains("Silk Bag") && shown.contains("Like A"));
        RecordedRequest r = b.requests("/product/detail").get(0);
        // Both extras, kocProductId 5 and kocSkuId 6, must reach the detail request unchanged.
        assertEquals("5", r.getRequestUrl().queryParameter("kocProductId"));
        assertEquals("6", r.getRequestUrl().queryParameter("kocSkuId"));
        // 优惠 opens the coupon dialog, which is then the latest dialog.
        Screens.tap(detail.getWindow().getDecorView(), "优惠");
        View coupons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shown = settle(coupons, "Five off");
        assertTrue(shown, shown.contains("Ten off") && shown.contains("Five off"));
        Screens.tap(coupons, "Five off");
        // Settled with no awaited text so the receive request goes out before it is read.
        settle(coupons, null);
        assertEquals("42", b.requests("/product/coupon/receive").get(0).getRequestUrl().queryParameter("couponId"));
        // Closing the dialog leaves the detail screen to take the next tap.
        Screens.tap(coupons.findViewById(R.id.dialg_close));
        // the video page of the pictures, as the user sees it at the top of the detail
        Screens.tap((View) detail.findViewById(R.id.gd_top_cjd).getParent());
        // With one minVideo and one pic1Url given, the gallery must hold two pages and open at the
        // first.
        ViewPager gallery = next(detail).findViewById(R.id.vap_pager);
        assertEquals(2, gallery.getAdapter().getCount());
        assertEquals(0, gallery.getCurrentItem());
    }

    /** Job 3: the reviews of a goods item list every review sent. */
    @Test
    public void reviewListShowsReviews() throws Exception {
        BackendStandIn b = backend().reply("/product/review/list", "{\"rows\":[{\"content\":\"Soft\",\"productScore\":5,\"user\":{\"nickName\":\"Ann\"}},"
                + "{\"content\":\"Too big\",\"productScore\":3,\"user\":{\"nickName\":\"Bob\"}}],\"page\":1}");
        Activity host = host();
        // Opened through its helper with name, mall and kocSpuId 5, which must reach the review
        // request.
        GdReviewListAct.toActivity(host, "Silk Bag", "Mall", 5L);
        Activity reviews = next(host);
        // Waits for the second review, then requires both reviews.
        String shown = settle(reviews, "Too big");
        assertTrue(shown, shown.contains("Soft") && shown.contains("Too big"));
        assertEquals("5", b.requests("/product/review/list").get(0).getRequestUrl().queryParameter("kocSpuId"));
    }

    /** Job 3: comments of a feed; an empty comment is refused, a typed one is sent. */
    @Test
    public void commentsRefuseEmptyAndSendTyped() throws Exception {
        BackendStandIn b = backend().reply("/feed/detail", FEED).reply("/feed/comment/add", "{\"uid\":30,\"content\":\"Nice\"}")
                .reply("/feed/comment/list", "{\"rows\":[{\"uid\":1,\"content\":\"First!\",\"user\":{\"nickName\":\"Ann\"}},"
                        + "{\"uid\":2,\"content\":\"Where from?\",\"user\":{\"nickName\":\"Bob\"}}],\"page\":1}");
        // The comments screen takes its feed from the feedId extra.
        Activity comments = open(host(), "CommentActivity", "feedId", 7L);
        String shown = settle(comments, "Where from?");
        assertTrue(shown, shown.contains("First!") && shown.contains("Where from?"));
        // With the input empty, 发送 must give the toast 内容不能为空; the first add request read below
        // must then be the typed one.
        Screens.tap(comments.getWindow().getDecorView(), "发送");
        assertEquals("内容不能为空", toast());
        ((EditText) Screens.find(comments.getWindow().getDecorView(), "说点什么...")).setText("Nice");
        // The input is found by its hint text and filled before sending again.
        Screens.tap(comments.getWindow().getDecorView(), "发送");
        settle(comments, null);
        RecordedRequest sent = b.requests("/feed/comment/add").get(0);
        // The comment text travels as the content query parameter.
        assertEquals("Nice", sent.getRequestUrl().queryParameter("content"));
    }

    /** Job 4: a promotion lists its goods. */
    @Test
    public void promotionListsItsGoods() throws Exception {
        // Served whole, with code 200 and message, because the data holds both the promotion and a
        // pager of goods 1 and 2.
        BackendStandIn b = backend().raw("/product/promotion/detail", "{\"code\":200,\"message\":\"\",\"data\":{\"promotion\":{\"uid\":9,\"name\":\"Spring sale\",\"endTime\":4102444800000},"
                + "\"pager\":{\"rows\":[{\"uid\":1,\"name\":\"Silk Bag\"},{\"uid\":2,\"name\":\"Wool Hat\"}],\"page\":1}}}")
                .reply("/cart/promotion/price", "{}");
        // Type 1 reads /product/promotion/detail; the owner test opens type 2, served at
        // /product/promotion/detail/koc.
        Activity promo = open(host(), "PromotionActivity", "promotionId", 9L, "type", 1);
        String shown = settle(promo, "Wool Hat");
        assertTrue(shown, shown.contains("Silk Bag") && shown.contains("Wool Hat"));
        assertEquals("9", b.requests("/product/promotion/detail").get(0).getRequestUrl().queryParameter("promotionId"));
        assertFalse(shown, shown.contains("发送|")); // the send button is the chat goods picker's, not the promotion's
        // The cart icon of the first row must ask for the specification of goods uid 1.
        Screens.tap(promo.findViewById(R.id.iv_car));
        settle(promo, null);
        assertEquals("1", b.requests("/product/new/specification").get(0).getRequestUrl().queryParameter("kocSpuId"));
    }

    /** Job 4: the owner brings an offline promotion online and takes an active one offline; the confirm and
     *  the success each name the step taken. */
    @Test
    public void promotionOwnerTakesItOnlineAndOffline() throws Exception {
        // One detail for both steps; only its status 7 is replaced per step.
        String detail = "{\"code\":200,\"message\":\"\",\"data\":{\"promotion\":{\"uid\":9,\"name\":\"Spring sale\",\"status\":7,\"endTime\":4102444800000},"
                + "\"pager\":{\"rows\":[{\"uid\":1,\"name\":\"Silk Bag\"}],\"page\":1}}}";
        // Each step is {status, button and dialog word, endpoint}: status 7 must offer 上线促销 and
        // post to /koc/promotion/online, and status 3 must offer 下线促销 and post to
        // /koc/promotion/offline.
        for (String[] step : new String[][] {{"7", "上线促销", "/koc/promotion/online"}, {"3", "下线促销", "/koc/promotion/offline"}}) {
            BackendStandIn b = backend().raw("/product/promotion/detail/koc", detail.replace("\"status\":7", "\"status\":" + step[0]))
                    .reply(step[2], "{}");
            // Type 2 opens the owner's view of the promotion.
            Activity promo = open(host(), "PromotionActivity", "promotionId", 9L, "type", 2);
            settle(promo, "Silk Bag");
            Screens.tap(promo.getWindow().getDecorView(), step[1]);
            View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The confirm text is built from the step word, for example 确定上线促销活动?.
            String asked = settle(confirm, "确定" + step[1] + "活动?");
            assertTrue(asked, asked.contains("确定" + step[1] + "活动?"));
            Screens.tap(confirm, "确定");
            settle(promo, null);
            // Promotion 9 must be sent as the uid parameter of the step's endpoint.
            assertEquals("9", b.requests(step[2]).get(0).getRequestUrl().queryParameter("uid"));
            // After the request the latest dialog must report the step word followed by 成功.
            String done = settle(ShadowDialog.getLatestDialog().getWindow().getDecorView(), step[1] + "成功");
            assertTrue(done, done.contains(step[1] + "成功"));
        }
    }

    /** Job 5: the buy sheet shows the goods' specs, count and button; the chosen spec goes into the cart
     *  with the count chosen, bounded by the stock of 3. */
    @Test
    public void joinCartSendsChosenCountWithinStock() throws Exception {
        // The sku list holds only RED_SKU, whose value id 21 ties it to Red.
        BackendStandIn b = backend().reply("/product/koc/sku/list", "[" + RED_SKU + "]").reply("/cart/add", "{}");
        // The goods get RED_SKU as kocSku and one spec 颜色 with Red, uid 21, and Blue, uid 22.
        KocSpuVo spu = spu(SPU.replace("\"kocSku\":" + SKU, "\"kocSku\":" + RED_SKU + ",\"specificationList\":[{\"name\":\"颜色\","
                + "\"specificationValueList\":[{\"uid\":21,\"name\":\"Red\"},{\"uid\":22,\"name\":\"Blue\"}]}]"));
        // theme 2 and isCart 1 are extras of the cart sheet.
        Activity buy = open(host(), "CommodityCardJoinCart", "kocproduct", spu, "theme", 2, "isCart", 1);
        View sheet = buy.getWindow().getDecorView();
        assertEquals("1", ((EditText) buy.findViewById(R.id.goodsdetail_tobuy_numbers)).getText().toString());
        Screens.tap(sheet, "Blue");
        // Blue matches no sku; tapping Red after it must leave sku 6 chosen.
        Screens.tap(sheet, "Red");
        // Worked example: four adds from 1 go to 2 and 3, then stay at 3, the stock of sku 6.
        for (int i = 0; i < 4; i++) Screens.tap(buy.findViewById(R.id.goodsdetail_tobuy_add));
        assertEquals("3", ((EditText) buy.findViewById(R.id.goodsdetail_tobuy_numbers)).getText().toString());
        Screens.tap(sheet, "加入购物车");
        settle(buy, null);
        // The add request must carry the chosen skuId 6 and the capped count 3.
        RecordedRequest r = b.requests("/cart/add").get(0);
        assertEquals("6", r.getRequestUrl().queryParameter("skuId"));
        assertEquals("3", r.getRequestUrl().queryParameter("count"));
        // On success the sheet shows the addcart_sucess toast and finishes.
        assertEquals(buy.getString(R.string.addcart_sucess), toast());
        assertTrue(buy.isFinishing());
    }

    /** Job 5 rules: the count never drops below 1, and a refused add keeps the screen open. */
    @Test
    public void joinCartKeepsCountFloorAndStaysOnRefusal() throws Exception {
        // The add is refused with code 500 and message Sold out, served whole.
        BackendStandIn b = backend().reply("/product/koc/sku/list", "[" + SKU + "]")
                .raw("/cart/add", "{\"code\":500,\"message\":\"Sold out\"}");
        // Opened with the goods only, none of the theme or isCart extras.
        Activity buy = open(host(), "CommodityCardJoinCart", "kocproduct", spu());
        // Cutting at 1 must leave 1, the floor.
        Screens.tap(buy.findViewById(R.id.goodsdetail_tobuy_cut));
        assertEquals("1", ((EditText) buy.findViewById(R.id.goodsdetail_tobuy_numbers)).getText().toString());
        Screens.tap(buy.getWindow().getDecorView(), "加入购物车");
        settle(buy, null);
        assertEquals("1", b.requests("/cart/add").get(0).getRequestUrl().queryParameter("count"));
        // A refused add keeps the sheet open, and the server's message becomes the toast.
        assertFalse(buy.isFinishing());
        assertEquals("Sold out", toast());
    }

    /** Job 5: with no skus served, a tapped spec is taken, also on a group buy's sheet, and the spec that
     *  matches no sku is not bought. */
    @Test
    public void buySheetWithoutSkusTakesATappedSpec() throws Exception {
        // The sku list is empty for both passes.
        backend().reply("/product/koc/sku/list", "[]");
        // Runs the group-buy sheet first, group 1, then the plain sheet, group 0, each on freshly
        // read goods.
        for (int group = 1; group >= 0; group--) {
            KocSpuVo spu = spu(SPU.replace("\"kocSku\":" + SKU, "\"kocSku\":" + RED_SKU + ",\"specificationList\":[{\"name\":\"颜色\","
                    + "\"specificationValueList\":[{\"uid\":21,\"name\":\"Red\"},{\"uid\":22,\"name\":\"Blue\"}]}]"));
            Activity buy = open(host(), "GoodsNowBuyAct", "kocProduct", spu, "isGroupbooking", group);
            // Blue, uid 22, matches no sku, and the tap must not close the sheet.
            Screens.tap(buy.getWindow().getDecorView(), "Blue");
            assertFalse(buy.isFinishing());
            if (group == 0) {
                // Only on the plain sheet: with Blue chosen, 立即购买 must start no screen.
                Screens.tap(buy.getWindow().getDecorView(), "立即购买");
                assertEquals(null, Shadows.shadowOf(buy).getNextStartedActivity());
            }
        }
    }

    /** Job 5: goods with no chosen sku open the buy sheet also when a spec comes with no value list. */
    @Test
    public void buySheetOpensWithASpecWithoutValues() throws Exception {
        backend().reply("/product/koc/sku/list", "[" + RED_SKU + "]");
        // Drops the kocSku, so no sku is chosen, and adds a second spec 尺码 with no
        // specificationValueList.
        KocSpuVo spu = spu(SPU.replace(",\"kocSku\":" + SKU, ",\"specificationList\":[{\"name\":\"颜色\","
                + "\"specificationValueList\":[{\"uid\":21,\"name\":\"Red\"}]},{\"name\":\"尺码\"}]"));
        Activity buy = open(host(), "GoodsNowBuyAct", "kocProduct", spu);
        // Both specs must be drawn, the one with values and the one without.
        String shown = settle(buy, "尺码");
        assertTrue(shown, shown.contains("Red") && shown.contains("尺码"));
    }

    /** Job 5: from an order the detail, with reviews that carry their users and a spec with no values, opens
     *  the buy sheet at a count of one; buying two goes to the order confirmation. */
    @Test
    public void buyAgainFromOrderOrdersChosenCount() throws Exception {
        // The detail has empty serviceList and a spec 尺码 with no values; the review's user carries
        // an icon.
        backend().reply("/product/detail", SPU.replace("\"uid\":5,", "\"uid\":5,\"brandId\":3,\"serviceList\":[],\"specificationList\":[{\"name\":\"尺码\"}],"))
                .reply("/product/review/list", "{\"rows\":[{\"content\":\"Soft\",\"createdTime\":1700000000000,"
                        + "\"user\":{\"nickName\":\"Ann\",\"icon\":\"http://127.0.0.1/u.png\"}}],\"page\":1}");
        // Opened from an order item that carries only kocSkuId 6.
        Activity detail = open(host(), "GoodsDetailsAct", "ordervo", new Gson().fromJson("{\"kocSkuId\":6}", OrderItemVo.class));
        String shown = settle(detail, "Ann");
        assertTrue(shown, shown.contains("Ann") && shown.contains("Soft"));
        // The detail itself starts the buy sheet, read as its next started screen.
        Activity buy = next(detail);
        assertEquals("1", ((EditText) buy.findViewById(R.id.goodsdetail_tobuy_numbers)).getText().toString());
        // Worked example: one add from 1 gives a count of 2.
        Screens.tap(buy.findViewById(R.id.goodsdetail_tobuy_add));
        Screens.tap(buy.getWindow().getDecorView(), "立即购买");
        Intent in = started(buy);
        assertEquals(OrderSureAct.class.getName(), in.getComponent().getClassName());
        // The order confirmation gets the order item's sku 6 and the chosen count 2.
        assertEquals(6L, in.getLongExtra("kocSkuId", 0));
        assertEquals(2, in.getIntExtra("count", 0));
    }

    /** Job 6: each poster and share card draws the data it was given. */
    @Test
    public void postersDrawTheirData() throws Exception {
        // Called only for its setup; no replies are scripted.
        backend();
        // A single delivery company is put in LocalUseBean before the posters open.
        LocalUseBean.getLocalUseBean().setDeliveryCompany(Arrays.asList(new Gson().fromJson("{\"name\":\"SF\",\"beforeUrl\":\"http://t/\",\"afterUrl\":\"\"}", DeliveryCompany.class)));
        Activity host = host();
        BPosterSimpleDialog.toActivity(host, spu());
        // The simple poster must show the sn after 货号: and the brand name followed by the goods
        // name.
        made(next(host), "货号:SN1", "Lux Silk Bag");
        KocPosterDialog.toActivity(host, spu());
        // The KOC poster must show both showPrice 10.5 and price 12.
        made(next(host), "¥10.5", "¥12");
        // Through its helper the share code screen must show the title and link given.
        ShareCodeAct.toActivity(host, "Silk Bag", "http://x/c", 1);
        shows(next(host), "Silk Bag", "http://x/c");
        // Opened by name with the same title and chain, it must show them too.
        shows(open(host, "shareActivity", "title", "Silk Bag", "chain", "http://x/c", "status", 1), "Silk Bag", "http://x/c");
        // The logistics poster must join deliveryCompany and deliverySn with one space.
        shows(open(host, "LogisticsPosterDialog", "orderItem", new Gson().fromJson("{\"deliveryCompany\":\"SF Express\",\"deliverySn\":\"SF123\","
                + "\"kocSpu\":{\"name\":\"Silk Bag\"},\"kocSku\":{\"minPic\":\"http://127.0.0.1/a.png\"}}", OrderItemsBean.class)), "Silk Bag", "SF Express SF123");
        // The live dialog must show the mall name after 商场: and popularity after 人气:.
        shows(open(host, "ActivityLiveDialog", "liveDetailsBean", new Gson().fromJson("{\"status\":1,\"popularity\":120,\"saleCount\":8,\"mall\":{\"name\":\"Mall\"}}",
                LiveDetailsBean.class)), "商场:Mall", "人气:120");
        // froAct 2 is the only ShareVo field given to the share sheet.
        Activity share = open(host, "GoodsDetailsShare", "uid", 5L, "skuId", 6L, "shareVo", new Gson().fromJson("{\"froAct\":2}", ShareVo.class));
        String sheet = settle(share, "小卡片");
        // The sheet must show 小卡片, not 保存图片, and 取消 exactly once.
        assertTrue(sheet, !sheet.contains("保存图片") && sheet.indexOf("取消") == sheet.lastIndexOf("取消")); // only the sheet's own rows
        Screens.tap(share.getWindow().getDecorView(), "取消");
        // 取消 must close the sheet.
        assertTrue(share.isFinishing());
    }

    /** Job 6: a lone decimal point typed as the simple poster's order price is taken as no price. */
    @Test
    public void simplePosterTakesALoneDecimalPointAsNoPrice() throws Exception {
        backend();
        Activity host = host();
        BPosterSimpleDialog.toActivity(host, spu());
        Activity poster = next(host);
        ((EditText) poster.findViewById(R.id.pbposter_order_price)).setText(".");
        // A lone "." as price must be refused with the toast 请输下单价格.
        Screens.tap(poster.getWindow().getDecorView(), "生成海报");
        assertEquals("请输下单价格", toast());
    }

    /** Job 6: a poster, once made, and a card each save their picture, at the poster's size. */
    @Test
    public void posterAndCardSaveTheirPicture() throws Exception {
        backend();
        // Saving to external storage needs this permission granted to the test application.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        Activity host = host();
        BPosterDialog.toActivity(host, spu());
        Activity poster = next(host);
        // Before making, the poster shows the original price 12 and the 生成海报 button.
        shows(poster, "原价  ¥12", "生成海报");
        Screens.tap(poster.getWindow().getDecorView(), "生成海报");
        // Runs 1200 ms of idle time before the made poster is checked.
        Screens.idle(1200);
        shows(poster, "货号:SN1", "¥12");
        // The saved picture must match the size of bposter_img.
        savesItsPicture(poster, poster.findViewById(R.id.bposter_img));
        GdCardDialog.toActivity(host, spu());
        Activity card = next(host);
        shows(card, "货号:SN1", "扫码立即购买");
        // The card is given the same idle time before its picture is saved.
        Screens.idle(1200);
        settle(card, null);
        // The card's picture must match the size of gd_rel_billpic.
        savesItsPicture(card, card.findViewById(R.id.gd_rel_billpic));
    }

    /** Job 6: typing the order price of a poster may start with its decimal point. */
    @Test
    public void posterOrderPriceMayStartWithAPoint() throws Exception {
        backend();
        Activity host = host();
        BPosterDialog.toActivity(host, spu());
        Activity poster = next(host);
        shows(poster, "原价  ¥12", "生成海报");
        EditText price = poster.findViewById(R.id.pbposter_order_price);
        // Worked example: "." followed by "5" must show as 0.5 in the agent price line.
        price.setText(".");
        price.append("5");
        shows(poster, "0.5(代理商售价)", "生成海报");
    }

    /** Taps 保存图片 on {@code screen} and checks a new picture of {@code poster}'s size is written. */
    static void savesItsPicture(Activity screen, View poster) throws Exception {
        // Pictures land in KeXin under external storage; the file count before the tap tells the
        // new file apart.
        File folder = new File(Environment.getExternalStorageDirectory(), "KeXin");
        int before = folder.exists() ? folder.list().length : 0;
        // The size is read before the tap, from the laid-out view.
        int w = poster.getWidth(), h = poster.getHeight();
        Screens.tap(screen.getWindow().getDecorView(), "保存图片");
        java.awt.image.BufferedImage png = null;
        // The picture is written on a worker thread: wait until the new file reads whole.
        for (int i = 0; i < 100 && png == null; i++) {
            // At most 100 waits of 50 ms each, about 5 s in all.
            Screens.idle(50);
            // Nothing to read until the folder gains a file.
            if (!folder.exists() || folder.list().length == before) continue;
            File[] pics = folder.listFiles();
            // The newest file by modification time is the one just written.
            Arrays.sort(pics, (x, y) -> Long.compare(x.lastModified(), y.lastModified()));
            try {
                // ImageIO.read returns null when no reader can decode the file, which also keeps
                // the loop going.
                png = javax.imageio.ImageIO.read(pics[pics.length - 1]);
            } catch (java.io.IOException halfWritten) {
                // A read that fails while the file is still being written is retried on the next
                // pass.
                png = null;
            }
        }
        // Asserted first so png is known to be non-null below; exactly one new file is allowed.
        assertTrue("no picture written", png != null && folder.list().length == before + 1);
        // A 0x0 view would make the size comparison meaningless.
        assertTrue(w + "x" + h, w > 0 && h > 0);
        // Compared as WxH text so a failure message shows both sizes.
        assertEquals(w + "x" + h, png.getWidth() + "x" + png.getHeight());
    }

    /** Makes the poster of {@code screen} with its 生成海报 button and checks it draws a and b. */
    static void made(Activity screen, String a, String b) throws Exception {
        // Settles with no awaited text before tapping 生成海报.
        settle(screen, null);
        Screens.tap(screen.getWindow().getDecorView(), "生成海报");
        shows(screen, a, b);
    }

    /**
     * Waits until a shows, then requires a and b in the same shown text, which is also the failure
     * message.
     */
    static void shows(Activity screen, String a, String b) throws Exception {
        String shown = settle(screen, a);
        assertTrue(shown, shown.contains(a) && shown.contains(b));
    }

    /** The goods as the app's Gson reads them (times as millis). */
    static KocSpuVo spu() {
        return spu(SPU);
    }

    /**
     * Registers TimestampAdapter for java.sql.Timestamp, so millisecond fields such as createdTime
     * can be read into KocSpuVo.
     */
    static KocSpuVo spu(String json) {
        return new GsonBuilder().registerTypeAdapter(Timestamp.class, new TimestampAdapter()).create().fromJson(json, KocSpuVo.class);
    }
}
