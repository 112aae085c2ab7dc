/*
 * Robolectric screen tests for the agent and KOC centres, colonel search, group buying, live
 * lists, scanning, chat goods and the message tab. Native graphics mode gives real bitmaps, which
 * the tests need to decode the invite poster's QR code and to draw a QR code for the scanner. Each
 * test starts signed in with the backend from setUp; reply gives a path only its data, raw gives a
 * full body with code, message and data, and requests returns what each path received. A test then
 * opens a screen from the host activity, waits for text, taps by text or view, and checks the
 * screens, extras, toasts and request parameters that follow.
 */
package com.lanrolio.kexin.social;

import static com.lanrolio.kexin.social.Screens.find;
import static com.lanrolio.kexin.social.Screens.next;
import static com.lanrolio.kexin.social.Screens.open;
import static com.lanrolio.kexin.social.Screens.settle;
import static com.lanrolio.kexin.social.Screens.texts;
import static com.lanrolio.kexin.social.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.billy.cc.core.component.CC;
import com.example.mine.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanrolio.kexin.activity.RichScanActivity;
import com.lanrolio.kexin.activity.agentCenter.AgentBalanceActivity;
import com.lanrolio.kexin.activity.agentCenter.AgentCenterActivity;
import com.lanrolio.kexin.activity.colonel.ColonelSearchActivity;
import com.lanrolio.kexin.activity.colonel.ColonelSearchAddressFra;
import com.lanrolio.kexin.activity.kocCenter.KocCenterActivity;
import com.lanrolio.kexin.activity.live.LiveHomeFragment;
import com.lanrolio.kexin.activity.selectgoods.SelectGoodsActivity;
import com.lanrolio.kexin.bean.UserBean;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.bean.ScanTypeEnum;
import com.lanrolio.kexin.xqrcode.util.QRCodeAnalyzeUtils;
import com.netease.nim.uikit.session.LinkAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.BackendStandIn;

/** Social-selling screens: agent and KOC centres, colonels, group buying, live, scan, messages, share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialScreensTest {
    /**
     * One centre payload shared by three tests; the asserted values come from it: balance 12.5,
     * subordinateOrderNumber 7, nickName Ann, invitationCode INV9, inviteProfitCalculateNumber 5
     * shown as 收益分成5%, scoreCountRate 4.25 shown as 4.3 and reviewScoreRate 4 shown as 4.
     */
    static final String KOC = "{\"uuid\":\"u1\",\"balance\":12.5,\"todayInviteProfit\":1,\"totalInviteProfit\":30,"
            + "\"subordinateNumber\":4,\"subordinateOrderNumber\":7,\"subordinateSaleAmount\":99,\"inviteProfitCalculateNumber\":5,"
            + "\"scoreCountRate\":4.25,\"starRate\":3.8,\"reviewScoreRate\":4,\"productScoreRate\":5,\"storeScoreRate\":4.5,"
            + "\"balanceWithdraw\":2,\"balanceFreeze\":3,\"todaySale\":8,\"todayServiceFee\":1,\"todayProductCount\":2,\"todayFeedCount\":1,"
            + "\"user\":{\"uuid\":\"u1\",\"nickName\":\"Ann\",\"invitationCode\":\"INV9\",\"createdTime\":1700000000000}}";

    /**
     * The signed-in backend from setUp; each test sets its paths' answers here and reads back the
     * requests.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts signed in with a fresh backend.
        backend = Screens.signedIn();
    }

    private static Activity host() {
        return Screens.host();
    }

    @Test
    public void agentCentreShowsTheAccountAndTheInvitePosterCarriesTheInvitationCode() throws Exception {
        // One cash-flow row with amount 3, type 2 and freezeStatus 1, which the balance screen
        // must show as +3 and 结算中.
        backend.reply("/koc/center", KOC).reply("/koc/cash/flow", "{\"hasNextPage\":false,\"rows\":["
                + "{\"instruction\":\"Order 7 share\",\"amount\":3,\"type\":2,\"freezeStatus\":1,\"createdTime\":1700000000000}]}");
        Activity h = host();
        AgentCenterActivity.open(h);
        Activity centre = open(h);
        // waitFor returns the screen's text once 12.5 shows, and the same string is used as the
        // failure message.
        String shown = Screens.waitFor(centre, "12.5");
        assertTrue(shown, shown.contains("Ann") && shown.contains("12.5") && shown.contains("7"));

        start.Screens.tap(centre.getWindow().getDecorView(), "累计收益");
        Activity balance = open(centre);
        shown = Screens.waitFor(balance, "Order 7 share");
        assertTrue(shown, shown.contains("+3") && shown.contains("结算中"));

        start.Screens.tap(centre.getWindow().getDecorView(), "邀请代理");
        settle(centre);
        Activity invite = open(centre);
        // The 5 from inviteProfitCalculateNumber must appear as 收益分成5%.
        assertTrue(texts(invite).contains("收益分成5%"));
        start.Screens.tap(invite.getWindow().getDecorView(), "邀请");
        Activity poster = open(invite);
        ImageView qr = (ImageView) find(poster.getWindow().getDecorView(), R.id.agent_invite_qr);
        // Decodes the poster's QR bitmap; the link must end with the login route carrying
        // loginType=1 and invitationCode INV9 from the payload.
        String code = QRCodeAnalyzeUtils.decode(((BitmapDrawable) qr.getDrawable()).getBitmap());
        assertTrue(code, code.endsWith("#/verCodeLogin?loginType=1&invitationCode=INV9"));
    }

    @Test
    public void agentBalanceTurnedShowsOneListWithTheAccount() throws Exception {
        backend.reply("/koc/center", KOC).reply("/koc/cash/flow", "{\"hasNextPage\":false,\"rows\":[]}");
        Activity h = host();
        AgentCenterActivity.open(h);
        Activity centre = open(h);
        Screens.waitFor(centre, "12.5");
        start.Screens.tap(centre.getWindow().getDecorView(), "累计收益");
        // Built as an ActivityController from the intent the centre started, so the test can
        // recreate the balance screen.
        org.robolectric.android.controller.ActivityController<AgentBalanceActivity> balance =
                Robolectric.buildActivity(AgentBalanceActivity.class, next(centre)).setup();
        balance.recreate(); // the phone is turned
        settle(balance.get());
        // After the recreate exactly one fragment may remain, so the rebuilt screen must not add a
        // second list beside the restored one.
        assertEquals(1, balance.get().getSupportFragmentManager().getFragments().size());
        assertTrue(texts(balance.get()), texts(balance.get()).contains("12.5"));
    }

    @Test
    public void shareWithoutWechatIsNotSent() throws Exception {
        backend.reply("/koc/center", KOC);
        Activity h = host();
        AgentCenterActivity.open(h);
        Activity centre = open(h);
        start.Screens.tap(centre.getWindow().getDecorView(), "邀请代理");
        settle(centre);
        Activity invite = open(centre);
        start.Screens.tap(invite.getWindow().getDecorView(), "邀请");
        Activity poster = open(invite);
        settle(poster);
        start.Screens.tap(poster.getWindow().getDecorView(), "微信");
        // Settles up to 20 times and stops at the first toast.
        for (int i = 0; i < 20 && ShadowToast.getLatestToast() == null; i++) settle(poster); // the poster is drawn off the main thread
        // The toast must be the no_installed_wechat text, so the share is refused with no WeChat
        // on the device.
        assertEquals(poster.getString(R.string.no_installed_wechat), Screens.toast());
    }

    /** Opens the colonel search on its 自提点 tab and searches for the keyword. */
    private Activity searchColonels(String keyword) throws Exception {
        Activity h = host();
        // Opens the search at latitude 39.9 and longitude 116.4 for 北京市; searchColonels then
        // switches to the 自提点 tab and sends the keyword with the keyboard's search action.
        ColonelSearchActivity.open(h, 2000, "北京市", 39.9, 116.4);
        Activity search = open(h);
        start.Screens.tap(search.getWindow().getDecorView(), "自提点");
        EditText word = search.findViewById(R.id.et_search_content);
        word.setText(keyword);
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    @Test
    public void colonelSearchedByNameIsChosenAndHandedBack() throws Exception {
        // Two colonels come back; the choose endpoint answers an empty object, which is enough for
        // the screen to finish.
        backend.reply("/koc/groupbuy/leader/list", "{\"hasNextPage\":false,\"rows\":["
                + "{\"uuid\":\"c1\",\"storeName\":\"North Point\",\"receiveAddress\":\"Road 1\",\"storeNumber\":\"A\",\"groupBuyLeaderStatus\":1,\"targetDistance\":0.5},"
                + "{\"uuid\":\"c2\",\"storeName\":\"South Point\",\"receiveAddress\":\"Road 2\",\"storeNumber\":\"B\",\"groupBuyLeaderStatus\":2,\"targetDistance\":3}]}")
                .reply("/koc/groupbuy/leader/choose", "{}");
        Activity search = searchColonels("Point");
        settle(search);
        String shown = Screens.waitFor(search, "South Point");
        assertTrue(shown, shown.contains("North Point") && shown.contains("South Point"));
        // The first list request must carry the typed word as its keyword parameter.
        assertEquals("Point", backend.requests("/koc/groupbuy/leader/list").get(0).getRequestUrl().queryParameter("keyword"));

        // Taps the 选择 button inside South Point's row, not anywhere on the screen.
        start.Screens.tap(Screens.row(withText(search.getWindow().getDecorView(), "South Point")), "选择");
        settle(search);
        // The choose request's whole query must be uuid=c2, the row that was tapped.
        assertEquals("uuid=c2", backend.requests("/koc/groupbuy/leader/choose").get(0).getRequestUrl().query());
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(search).getResultCode());
        // The chosen colonel goes back as a UserBean in the choice_colonel extra with RESULT_OK.
        assertEquals("c2", ((UserBean) Shadows.shadowOf(search).getResultIntent().getSerializableExtra("choice_colonel")).getUuid());
    }

    @Test
    public void colonelNearAnAddressFoundOnTheMapIsChosenAndHandedBack() throws Exception {
        backend.reply("/koc/groupbuy/leader/list", "{\"hasNextPage\":false,\"rows\":["
                + "{\"uuid\":\"c1\",\"storeName\":\"North Point\",\"groupBuyLeaderStatus\":1,\"targetDistance\":0.5},"
                + "{\"uuid\":\"c2\",\"storeName\":\"South Point\",\"groupBuyLeaderStatus\":1,\"targetDistance\":3}]}")
                .reply("/koc/groupbuy/leader/choose", "{}");
        AMapLocation fix = new AMapLocation("gps"); // the fix the select screen stored (a device gives it)
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        // The stored location fix sits at the same point as the search, so the later request's
        // coordinates must come from the picked address instead.
        com.lanrolio.kexin.bean.LocalUseBean.getLocalUseBean().setaMapLocation(fix);
        Activity h = host();
        ColonelSearchActivity.open(h, 2000, "北京市", 39.9, 116.4);
        FragmentActivity search = open(h);
        EditText word = search.findViewById(R.id.et_search_content);
        word.setText("Park");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the map service's answer to the address search, given to the address tab's own listener
        ColonelSearchAddressFra addresses = (ColonelSearchAddressFra) search.getSupportFragmentManager().getFragments().get(0);
        java.util.ArrayList<PoiItem> found = new java.util.ArrayList<>();
        found.add(new PoiItem("p1", new LatLonPoint(39.91, 116.4), "Park Gate", "Park Road 1"));
        found.add(new PoiItem("p2", new LatLonPoint(39.95, 116.5), "Park Lake", "Park Road 2"));
        // Feeds two map results straight to the address tab's search listener, so no map service
        // is called.
        addresses.onPoiSearched(PoiResult.createPagedResult(new PoiSearch.Query("Park", "", "北京市"), null, null, null, 10, 1, found), 1000);
        settle(search);
        String shown = texts(search);
        // Rows show as name|address|, with the bar after each text as the texts helper joins them.
        assertTrue(shown, shown.contains("Park Gate|Park Road 1|") && shown.contains("Park Lake|Park Road 2|"));

        start.Screens.tap(search.getWindow().getDecorView(), "Park Lake");
        // Keeps the intent started for a result, so the nearby screen's answer can be handed back
        // to the search screen later.
        Intent byAddr = Shadows.shadowOf(search).peekNextStartedActivityForResult().intent;
        Activity near = open(search);
        shown = Screens.waitFor(near, "South Point");
        // The nearby screen shows the address name and the distance 3 from South Point's
        // targetDistance as 距离3公里.
        assertTrue(shown, shown.contains("Park Lake") && shown.contains("North Point") && shown.contains("距离3公里"));
        okhttp3.HttpUrl sent = backend.requests("/koc/groupbuy/leader/list").get(0).getRequestUrl();
        // The request uses Park Lake's point, 39.95 and 116.5, not the stored fix at 39.9 and
        // 116.4, with a distance of 5.0.
        assertEquals("39.95 116.5 5.0", sent.queryParameter("latitude") + " " + sent.queryParameter("longitude") + " " + sent.queryParameter("distance"));

        start.Screens.tap(Screens.row(withText(near.getWindow().getDecorView(), "South Point")), "选择");
        settle(near);
        assertTrue(near.isFinishing());
        // The nearby screen's result code and intent are handed to the search screen by hand; the
        // search screen must then finish with c2 as its own choice_colonel.
        Shadows.shadowOf(search).receiveResult(byAddr, Shadows.shadowOf(near).getResultCode(), Shadows.shadowOf(near).getResultIntent());
        assertTrue(search.isFinishing());
        assertEquals("c2", ((UserBean) Shadows.shadowOf(search).getResultIntent().getSerializableExtra("choice_colonel")).getUuid());
    }

    @Test
    public void aFailedPageOfSearchedColonelsCanBeAskedAgain() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Fifteen rows named Point 1 to Point 15 with hasNextPage true, so reaching the end of the
        // list asks for another page.
        for (int i = 1; i <= 15; i++) rows.append(i > 1 ? "," : "").append("{\"uuid\":\"c" + i + "\",\"storeName\":\"Point " + i + "\",\"groupBuyLeaderStatus\":1}");
        backend.reply("/koc/groupbuy/leader/list", "{\"hasNextPage\":true,\"rows\":[" + rows + "]}");
        Activity search = searchColonels("Point");
        // The bar after Point 1 keeps Point 10 through Point 15 from matching.
        Screens.waitFor(search, "Point 1|");
        backend.raw("/koc/groupbuy/leader/list", "{\"code\":500,\"message\":\"Busy\",\"data\":null}");
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) Screens.row(withText(search.getWindow().getDecorView(), "Point 1")).getParent();
        // Scrolling to the last item triggers the load of page 2, which now meets the 500 answer
        // and shows 加载失败.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.waitFor(search, "加载失败");
        backend.reply("/koc/groupbuy/leader/list", "{\"hasNextPage\":false,\"rows\":[{\"uuid\":\"c16\",\"storeName\":\"Point 16\",\"groupBuyLeaderStatus\":1}]}");
        start.Screens.tap(search.getWindow().getDecorView(), "加载失败，请点我重试");
        Screens.waitFor(search, "Point 16");
        List<okhttp3.mockwebserver.RecordedRequest> sent = backend.requests("/koc/groupbuy/leader/list");
        // The failed request and the retry must both ask for page 2, so a failed page does not
        // move the page number on.
        assertEquals("2 2", sent.get(sent.size() - 2).getRequestUrl().queryParameter("page") + " " + sent.get(sent.size() - 1).getRequestUrl().queryParameter("page"));
    }

    @Test
    public void nearbyColonelsStopRefreshingWhenTheServerFails() throws Exception {
        backend.reply("/koc/groupbuy/leader/list", "{\"hasNextPage\":false,\"rows\":[{\"uuid\":\"c1\",\"storeName\":\"North Point\",\"groupBuyLeaderStatus\":1}]}");
        Activity h = host();
        com.lanrolio.kexin.activity.colonel.ColonelSearchColonelByAddr.open(h, 2000, "Park Lake", 39.95, 116.5);
        Activity near = open(h);
        Screens.waitFor(near, "North Point");
        backend.raw("/koc/groupbuy/leader/list", "{\"code\":500,\"message\":\"Busy\",\"data\":null}");
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = near.findViewById(com.example.base.R.id.mRefresh);
        // The pull-down refresh meets the 500 answer; the spinner must stop and the row already
        // shown must stay.
        refresh.autoRefresh(); // pulled down
        settle(near);
        assertFalse(refresh.isRefreshing());
        assertTrue(texts(near).contains("North Point"));
    }

    /**
     * Builds a group-buy row for the uid with a KOC named koc and a mall named Mall plus the uid;
     * all rows have status 2, which the list test expects to be shown as 拼单中.
     */
    static String group(long uid, String koc) {
        return "{\"uid\":" + uid + ",\"status\":2,\"promotionType\":1,\"promotionScopeType\":3,\"completeLevelNum\":0,\"label1\":\"满2件9折\","
                + "\"endTime\":4102444800000,\"koc\":{\"uuid\":\"k" + uid + "\",\"nickName\":\"" + koc + "\"},\"mall\":{\"name\":\"Mall " + uid + "\"}}";
    }

    @Test
    public void groupBuyingListShowsEveryGroupAndSortsByHeat() throws Exception {
        backend.reply("/group/buy/list", "{\"hasNextPage\":false,\"rows\":[" + group(1, "Ann") + "," + group(2, "Bob") + "]}");
        Activity h = host();
        // Opens the list through the AppComponent GroupbookingListAct action.
        CC.obtainBuilder("AppComponent").setContext(h).setActionName("GroupbookingListAct").build().call();
        Activity list = open(h);
        String shown = texts(list);
        assertTrue(shown, shown.contains("Ann") && shown.contains("Bob") && shown.contains("拼单中"));
        // The first load asks with sort 1.
        assertEquals("1", backend.requests("/group/buy/list").get(0).getRequestUrl().queryParameter("sort"));

        // ultra-ptr's header scroll re-posts itself until its Scroller ends, and the looper's clock
        // stands still while idling here: with no scroll time the header moves at once
        in.srain.cube.views.ptr.PtrFrameLayout ptr = list.findViewById(R.id.ptr_frame_activity_mall_discount);
        ptr.setDurationToCloseHeader(0);
        ptr.setDurationToClose(0);
        // The second answer has Cid first and no Bob, so the checks below show that the list is
        // replaced in the order served rather than added to.
        backend.reply("/group/buy/list", "{\"hasNextPage\":false,\"rows\":[" + group(3, "Cid") + "," + group(1, "Ann") + "]}");
        start.Screens.tap(list.getWindow().getDecorView(), "最热");
        shown = Screens.waitFor(list, "Cid");
        assertTrue(shown, shown.indexOf("Cid") < shown.indexOf("Ann") && !shown.contains("Bob"));
        List<okhttp3.mockwebserver.RecordedRequest> sent = backend.requests("/group/buy/list");
        // 最热 must send sort 2, select its tab and deselect 综合.
        assertEquals("2", sent.get(sent.size() - 1).getRequestUrl().queryParameter("sort"));
        assertTrue(list.findViewById(R.id.tv_most_hot).isSelected());
        assertFalse(list.findViewById(R.id.tv_overall).isSelected());

        start.Screens.tap(list.getWindow().getDecorView(), "Cid");
        // Tapping Cid's group opens its detail with groupbookingId 3 from the row's uid.
        assertEquals(3L, next(list).getLongExtra("groupbookingId", 0));
    }

    @Test
    public void groupBuyDialogStaysOpenUntilTheGoodsCanBeBought() throws Exception {
        // Gson needs the TimestampAdapter for java.sql.Timestamp fields to read the group row into
        // the bean passed to the dialog.
        com.lanrolio.kexin.bean.groupbooking.GroupbookingBean bean = new com.google.gson.GsonBuilder()
                .registerTypeAdapter(java.sql.Timestamp.class, new com.lanrolio.kexin.common.TimestampAdapter()).create()
                .fromJson(group(7, "Ann"), com.lanrolio.kexin.bean.groupbooking.GroupbookingBean.class);
        // The first specification request fails with Sold out.
        backend.raw("/product/new/specification", "{\"code\":500,\"message\":\"Sold out\",\"data\":null}");
        com.lanrolio.kexin.bean.LocalUseBean.getLocalUseBean().setNonomallKill(true); // as after the splash screen ran
        Activity h = host();
        // The 31 passed here is the goods id that must reach the buy screen inside kocProduct.
        com.lanrolio.kexin.activity.groupbooking.GroupbookingMakeOrder.open(h, bean, 31L, "Coat", "Brand", "", java.math.BigDecimal.TEN, false, null, null);
        Activity dialog = open(h);
        start.Screens.tap(dialog.getWindow().getDecorView(), "参与拼单");
        settle(dialog);
        assertEquals("Sold out", Screens.toast());
        assertFalse(dialog.isFinishing()); // the buyer may try again

        // Once the specification answers, the same button opens GoodsNowBuyAct with goods 31 and
        // the dialog finishes.
        backend.reply("/product/new/specification", "[{\"name\":\"Size\"}]");
        start.Screens.tap(dialog.getWindow().getDecorView(), "参与拼单");
        settle(dialog);
        Intent buy = next(dialog);
        assertTrue(buy.getComponent().getClassName(), buy.getComponent().getClassName().endsWith("GoodsNowBuyAct"));
        assertEquals(31L, (long) ((com.lanrolio.kexin.bean.KocSpuVo) buy.getSerializableExtra("kocProduct")).getUid());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void countGroupShowsTheItemsStillMissing() throws Exception {
        // Level 1 needs successProductNum1 5 and lacks successProductNumDiff1 2, which must be
        // shown as 还差2件.
        backend.reply("/group/buy/detail", "{\"uid\":4,\"status\":2,\"promotionType\":3,\"promotionScopeType\":3,\"maxLevel\":1,"
                + "\"completeLevelNum\":0,\"label1\":\"9\",\"successProductNum1\":5,\"successProductNumDiff1\":2,\"startTime\":1700000000000,\"endTime\":4102444800000,"
                + "\"koc\":{\"uuid\":\"k4\",\"nickName\":\"Ann\"},\"mall\":{\"name\":\"Mall 4\"}}");
        Activity h = host();
        com.lanrolio.kexin.activity.groupbooking.GroupbookingGoodsAct.open(h, 4L, false);
        Activity group = open(h);
        Screens.waitFor(group, "还差");
        assertEquals("还差2件", ((android.widget.TextView) group.findViewById(R.id.tip_level_1)).getText().toString());
    }

    @Test
    public void kocCentreShowsRoundedScoresStarsAndOpensPublishing() throws Exception {
        backend.reply("/koc/center", KOC);
        Activity h = host();
        // Started with a plain intent rather than a component call.
        h.startActivity(new Intent(h, KocCenterActivity.class));
        Activity centre = open(h);
        // 4.25 must be shown as 4.3, so one decimal with the half rounded up; reviewScoreRate 4 is
        // shown as 4 with no decimal.
        assertEquals("4.3", ((android.widget.TextView) centre.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("4", ((android.widget.TextView) centre.findViewById(R.id.tv_praise)).getText().toString());
        // The star row under flex_start must hold five child views for starRate 3.8.
        assertEquals(5, ((ViewGroup) centre.findViewById(R.id.flex_start)).getChildCount());
        assertTrue(texts(centre).contains("¥12.5"));

        start.Screens.tap(centre.getWindow().getDecorView(), "发布商品");
        Intent publish = next(centre);
        assertNotNull(publish);
        // Only checks that the started class name contains Qp.
        assertTrue(publish.getComponent().getClassName(), publish.getComponent().getClassName().contains("Qp"));
    }

    @Test
    public void liveListsShowLivesWithTheirGoodsAndOwnGoodsCannotBeConsulted() throws Exception {
        // A recommended live: uid, liveId, label, KOC uuid k plus a number and a nickname.
        String live = "{\"uid\":%d,\"liveId\":%d,\"status\":2,\"label\":\"%s\",\"koc\":{\"uuid\":\"k%d\",\"nickName\":\"%s\"},\"mall\":{\"name\":\"M\"}}";
        StringBuilder goods = new StringBuilder(); // seven goods in the first live: its list keeps the first six
        // Goods i has uid 30 + i and SKU uid 300 + i, so Goods 2 is goods 32.
        for (int i = 1; i <= 7; i++) goods.append(i > 1 ? "," : "").append(String.format("{\"uid\":%d,\"name\":\"Goods %d\","
                + "\"kocSku\":{\"uid\":%d,\"price\":20,\"showPrice\":18}}", 30 + i, i, 300 + i));
        backend.reply("/live/square/list", "{\"hasNextPage\":false,\"rows\":[{\"uid\":5,\"liveId\":11,\"liveType\":1,\"title\":\"Autumn live\","
                + "\"live\":{\"status\":2},\"koc\":{\"uuid\":\"u1\"},\"kocSpus\":[" + goods
                + "]},{\"uid\":6,\"liveId\":12,\"title\":\"Winter live\",\"live\":{\"status\":3}}]}");
        backend.reply("/live/recommend/list", "{\"hasNextPage\":false,\"rows\":[" + String.format(live, 1, 11, "Spring show", 1, "Ann")
                + "," + String.format(live, 2, 22, "Summer show", 2, "Bob") + "]}");
        // The chat account u1 matches the KOC uuid of the first live, which makes its goods the
        // user's own.
        com.lanrolio.kexin.bean.LocalUseBean.getLocalUseBean().loginFirst("u1", "im1", "Ann", null, 0); // the user's chat account
        LiveHomeFragment home = new LiveHomeFragment();
        Activity a = Screens.show(home);
        String shown = Screens.waitFor(a, "Goods 6"); // the square tab: lives and the goods of each
        assertTrue(shown, shown.contains("Autumn live") && shown.contains("Winter live") && shown.contains("Goods 1|"));
        assertFalse(shown, shown.contains("Goods 7"));
        // Takes Goods 2's row now, because tapping it opens the detail screen.
        View second = Screens.row(withText(a.getWindow().getDecorView(), "Goods 2"));
        start.Screens.tap(a.getWindow().getDecorView(), "Goods 2");
        Intent detail = next(a);
        // The detail carries goods 32 and the live's liveId 11, not its uid 5.
        assertEquals(32L, detail.getLongExtra("kocProductId", 0));
        assertEquals(11L, detail.getLongExtra("liveId", 0));
        start.Screens.tap(second, "咨询"); // asking about goods of one's own live
        settle(a);
        // Consulting goods of one's own live gives the can_not_chat_yourself toast.
        assertEquals(a.getString(com.lanrolio.kexin.R.string.can_not_chat_yourself), Screens.toast());

        start.Screens.tap(a.getWindow().getDecorView(), "推荐");
        settle(a);
        shown = texts(a);
        assertTrue(shown, shown.contains("Spring show") && shown.contains("Summer show"));

        start.Screens.tap(a.getWindow().getDecorView(), "Summer show");
        Intent liveScreen = next(a);
        // The recommend tab opens the live by liveId 22, not by uid 2.
        assertEquals(22L, liveScreen.getLongExtra("liveId", 0));
    }

    @Test
    public void liveGoodsWithoutASkuCanStillBeBought() throws Exception {
        // The only goods has no kocSku, and 去购买 must still open its detail with id 31.
        backend.reply("/live/square/list", "{\"hasNextPage\":false,\"rows\":[{\"uid\":5,\"liveId\":11,\"liveType\":1,"
                + "\"title\":\"Autumn live\",\"live\":{\"status\":2},\"koc\":{\"uuid\":\"k1\"},\"kocSpus\":[{\"uid\":31,\"name\":\"Goods 1\"}]}]}");
        backend.reply("/live/recommend/list", "{\"hasNextPage\":false,\"rows\":[]}");
        Activity a = Screens.show(new LiveHomeFragment());
        Screens.waitFor(a, "Goods 1");
        start.Screens.tap(Screens.row(withText(a.getWindow().getDecorView(), "Goods 1")), "去购买");
        assertEquals(31L, next(a).getLongExtra("kocProductId", 0));
    }

    @Test
    public void livePostsShowTheFirstCommentAndOnlyTheCommentsAndPicturesTheyHave() throws Exception {
        String said = "{\"feedId\":41,\"createdTime\":1700000000000,\"content\":\"%s\",\"user\":{\"nickName\":\"Cy\"}}";
        // Three posts: Plain with no images, Quiet with one image and no comments, and Talked with
        // an image and two comments, commentCount 2.
        backend.reply("/live/detail", "{\"uid\":9,\"status\":1,\"koc\":{\"uuid\":\"k2\"},\"singleLives\":[{\"uid\":7,\"status\":2}]}")
                .reply("/live/detail/single", "{\"hasNextPage\":false,\"rows\":[{\"uid\":43,\"title\":\"Plain\",\"images\":[]},"
                + "{\"uid\":42,\"title\":\"Quiet\",\"images\":[\"a\"]},{\"uid\":41,\"title\":\"Talked\",\"images\":[\"a\"],"
                + "\"commentCount\":2,\"userFeedComments\":[" + String.format(said, "Nice coat") + "," + String.format(said, "Warm") + "]}]}");
        Activity h = host();
        com.lanrolio.publish.activity.live.LiveHomeActivity.open(h, 9L, false, 0L);
        Activity live = open(h);
        View root = live.getWindow().getDecorView();
        Screens.waitFor(live, "Nice coat");
        // The commented post's row must have tv_comment_cover as an ImageView.
        assertTrue(find(Screens.row(withText(root, "Nice coat")), com.lanrolio.publish.R.id.tv_comment_cover) instanceof ImageView);
        assertEquals(null, find(Screens.row(withText(root, "Quiet")), com.lanrolio.publish.R.id.tv_btn_more)); // no 更多 to tap
        assertEquals(null, find(Screens.row(withText(root, "Plain")), com.lanrolio.publish.R.id.iv_cover1)); // no covers to tap
        // 展开2条评论 comes from commentCount 2 and opens the comments of feed 41.
        start.Screens.tap(root, "展开2条评论");
        assertEquals(41L, next(live).getLongExtra("feedId", 0));
    }

    @Test
    public void scannedImageOfAGoodsCodeOpensThatGoods() throws Exception {
        File image = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        // Encodes a goods link with productId 5 and kocSkuId 9 as a 300 by 300 QR matrix.
        BitMatrix m = new QRCodeWriter().encode(Constants.SHARE_URL + "#/product?productId=5&kocSkuId=9", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bmp = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Dark modules become opaque black pixels and the rest opaque white, giving the decoder a
        // plain two-tone image.
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) bmp.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity h = host();
        RichScanActivity.open(h, ScanTypeEnum.QR_CODE);
        Activity scan = open(h);
        // The select_image button must open a GET_CONTENT picker.
        start.Screens.tap(scan.findViewById(com.lanrolio.kexin.R.id.select_image));
        Intent pick = next(scan);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the picker with the PNG's file URI, as a gallery would.
        Shadows.shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        settle(scan);
        Intent goods = next(scan);
        assertEquals(5L, goods.getLongExtra("kocProductId", 0));
        // The decoded link opens the goods with kocProductId 5 and kocSkuId 9.
        assertEquals(9L, goods.getLongExtra("kocSkuId", 0));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void goodsPickedForAChatIsSentAsACardAndAQuickReplyFollows() throws Exception {
        backend.reply("/product/user/list", "{\"hasNextPage\":false,\"rows\":["
                + "{\"uid\":31,\"name\":\"Red bag\",\"monthSale\":3,\"kocSku\":{\"price\":20,\"showPrice\":18}},"
                + "{\"uid\":32,\"name\":\"Blue cap\",\"monthSale\":1,\"kocSku\":{\"price\":9,\"showPrice\":8}}]}")
                .reply("/koc/quick/reply", "[{\"uid\":1,\"content\":\"Hello, in stock\"},{\"uid\":2,\"content\":\"Ships today\"}]");
        Activity h = host();
        SelectGoodsActivity.openForResult(h, "peer1");
        Activity select = open(h);
        start.Screens.tap(Screens.row(withText(select.getWindow().getDecorView(), "Blue cap")), "发送");
        List<IMMessage> chat = NIMClient.getService(MsgService.class).queryMessages("peer1");
        // Sending Blue cap must leave, as the newest message to peer1, a link attachment with
        // goods id 32.
        assertEquals(32L, (long) ((LinkAttachment) chat.get(chat.size() - 1).getAttachment()).getKocSpuId());

        Intent toChat = next(select);
        org.robolectric.android.controller.ActivityController<Activity> chatScreen = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(toChat.getComponent().getClassName()), toChat).setup();
        Activity p2p = chatScreen.get();
        settle(p2p);
        assertTrue(texts(p2p).contains("Blue cap"));
        start.Screens.tap(p2p.getWindow().getDecorView(), "快捷回复");
        settle(p2p);
        // Picks the second quick reply from the latest dialog; it must be sent as a text message
        // to peer1.
        start.Screens.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ships today");
        settle(p2p);
        chat = NIMClient.getService(MsgService.class).queryMessages("peer1");
        assertEquals("Ships today", chat.get(chat.size() - 1).getContent());
        // Reopens the quick replies so the dialog is showing when the screen is rebuilt.
        start.Screens.tap(p2p.getWindow().getDecorView(), "快捷回复");
        settle(p2p);
        com.lanrolio.kexin.bean.LocalUseBean.getLocalUseBean().setNonomallKill(true); // as after the splash, so the rebuilt screen stays
        chatScreen.recreate(); // the phone is turned while the quick replies show
        settle(chatScreen.get());
        assertFalse(chatScreen.get().isFinishing());
    }

    @Test
    public void goodsPickedForAChatLoadTheNextPageAfterARefreshFailedOffline() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Twenty items with hasNextPage true, so scrolling to the end asks for more.
        for (int i = 1; i <= 20; i++) rows.append(i > 1 ? "," : "").append("{\"uid\":" + (40 + i) + ",\"name\":\"Item " + i + "\",\"kocSku\":{\"price\":9,\"showPrice\":8}}");
        backend.reply("/product/user/list", "{\"hasNextPage\":true,\"rows\":[" + rows + "]}");
        Activity h = host();
        SelectGoodsActivity.openForResult(h, "peer1");
        FragmentActivity select = open(h);
        com.lanrolio.kexin.activity.selectgoods.SelectGoodsFragment goods =
                (com.lanrolio.kexin.activity.selectgoods.SelectGoodsFragment) select.getSupportFragmentManager().getFragments().get(0);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) select.getApplicationContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Keeps the current network so it can be put back after the offline refresh.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // No active network, so the refresh below fails without a request.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        goods.smartRefreshLayout.autoRefresh(); // pulled down while offline
        settle(select);
        Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        backend.reply("/product/user/list", "{\"hasNextPage\":false,\"rows\":[{\"uid\":61,\"name\":\"Item 21\"}]}");
        goods.getMRecyclerView().scrollToPosition(goods.getMAdapter().getItemCount() - 1);
        settle(select);
        List<okhttp3.mockwebserver.RecordedRequest> sent = backend.requests("/product/user/list");
        // The load after the failed refresh must ask for page 2, so the failure did not reset or
        // move the page count.
        assertEquals("2", sent.get(sent.size() - 1).getRequestUrl().queryParameter("page"));
    }

    @Test
    public void messageTabListsChatsWithUnreadCountsAndTheSystemPage() throws Exception {
        // The unread endpoint answers 2 and the system push list is empty.
        backend.reply("/push/isRead", "2").reply("/push/pushs", "{\"hasNextPage\":false,\"rows\":[]}");
        // An incoming text from peer7 is put into the message service, so the chat list has one
        // conversation with an unread message.
        IMMessage hi = MessageBuilder.createTextMessage("peer7", SessionTypeEnum.P2P, "Is it in stock?");
        hi.setFromAccount("peer7");
        NIMClient.getService(MsgService.class).receiveMessage(hi);
        // The fragment comes from the MessageComponent fragment action as its
        // messageCenterFragment data item.
        android.support.v4.app.Fragment fragment = CC.obtainBuilder("MessageComponent").setActionName("fragment").build().call()
                .getDataItem("messageCenterFragment");
        Activity a = Screens.show(fragment);
        String shown = texts(a);
        assertTrue(shown, shown.contains("peer7") && shown.contains("Is it in stock?"));
        // The system entry's red point must show for the unread count.
        assertEquals(View.VISIBLE, a.findViewById(com.lanrolio.kexin.R.id.view_system_red_point).getVisibility());

        start.Screens.tap(a.getWindow().getDecorView(), "Is it in stock?");
        // Tapping the chat opens it with peer7 in the account extra.
        assertEquals("peer7", next(a).getStringExtra("account"));
    }
}
