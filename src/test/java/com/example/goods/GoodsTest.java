package com.example.goods;

import static com.example.goods.GoodsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import backend.BackendStandIn;
import com.example.goods.activity.GdReviewListAct;
import com.example.goods.activity.comment.CommentActivity;
import com.example.goods.dialog.BPosterDialog;
import com.example.goods.dialog.GdCardDialog;
import com.google.gson.GsonBuilder;
import com.lanrolio.kexin.common.TimestampAdapter;
import java.sql.Timestamp;
import com.lanrolio.kexin.bean.KocSpuVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import okhttp3.mockwebserver.RecordedRequest;

/** The goods screens, opened the way GoodsComponent opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    static final String SKU = "{\"uid\":6,\"stock\":3,\"price\":12,\"showPrice\":10.5,\"specification1Value\":\"Red\",\"promotionList\":[]}";
    static final String SPU = "{\"uid\":5,\"name\":\"Silk Bag\",\"sn\":\"SN1\",\"store\":{\"name\":\"Shop\"},\"mall\":{\"name\":\"Mall\"},\"brand\":{\"name\":\"Lux\"},\"promotionProductStringList\":[],\"createdTime\":1700000000000,\"price\":12,\"kocSku\":" + SKU + "}";
    static final String FEED = "{\"uid\":7,\"uuid\":\"f7\",\"userName\":\"Ann\",\"description\":\"Spring look\",\"likeStatus\":false,"
            + "\"likeCount\":2,\"commentCount\":1,\"images\":[\"http://127.0.0.1/a.png\"],\"list\":[]}";

    /** Job 1: the feed list shows the feed it was opened for; its comment button opens that feed's comments. */
    @Test
    public void goodsListShowsFeedAndOpensItsComments() throws Exception {
        BackendStandIn b = backend().reply("/feed/detail", FEED)
                .reply("/feed/type/list/detail", "{\"rows\":[" + FEED.replace("\"uid\":7", "\"uid\":8").replace("Ann", "Bob") + "],\"page\":1}");
        Activity list = open(host(), "goodsListActivity", "kocProductId", 7L, "typeId", 3L, "type", 1);
        String shown = settle(list, "Spring look");
        assertTrue(shown, shown.contains("Spring look"));
        assertEquals("7", b.requests("/feed/detail").get(0).getRequestUrl().queryParameter("uid"));
        list.findViewById(R.id.goodsitem_img_shopdoor).performClick();
        Intent in = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), in.getComponent().getClassName());
        assertEquals(7L, in.getLongExtra("feedId", 0));
    }

    /** Job 2: the goods detail asks for the goods it was opened for and shows them. */
    @Test
    public void goodsDetailShowsTheGoods() throws Exception {
        BackendStandIn b = backend().reply("/product/detail", SPU).reply("/cart/count", "2")
                .reply("/esKocSpu/koc/recommend", "{\"rows\":[],\"page\":1}");
        Activity detail = open(host(), "GoodsDetailAct", "kocProductId", 5L, "kocSkuId", 6L);
        String shown = settle(detail, "Silk Bag");
        assertTrue(shown, shown.contains("Silk Bag"));
        RecordedRequest r = b.requests("/product/detail").get(0);
        assertEquals("5", r.getRequestUrl().queryParameter("kocProductId"));
        assertEquals("6", r.getRequestUrl().queryParameter("kocSkuId"));
    }

    /** Job 3: the reviews of a goods item list every review sent. */
    @Test
    public void reviewListShowsReviews() throws Exception {
        BackendStandIn b = backend().reply("/product/review/list", "{\"rows\":[{\"content\":\"Soft\",\"productScore\":5,\"user\":{\"nickName\":\"Ann\"}},"
                + "{\"content\":\"Too big\",\"productScore\":3,\"user\":{\"nickName\":\"Bob\"}}],\"page\":1}");
        Activity host = host();
        GdReviewListAct.toActivity(host, "Silk Bag", "Mall", 5L);
        Activity reviews = next(host);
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
        Activity comments = open(host(), "CommentActivity", "feedId", 7L);
        String shown = settle(comments, "Where from?");
        assertTrue(shown, shown.contains("First!") && shown.contains("Where from?"));
        comments.findViewById(R.id.tv_btn_send_message).performClick();
        assertEquals("内容不能为空", toast());
        EditText ed = comments.findViewById(R.id.et_input_message);
        ed.setText("Nice");
        comments.findViewById(R.id.tv_btn_send_message).performClick();
        settle(comments, null);
        RecordedRequest sent = b.requests("/feed/comment/add").get(0);
        assertEquals("Nice", sent.getRequestUrl().queryParameter("content"));
    }

    /** Job 4: a promotion lists its goods. */
    @Test
    public void promotionListsItsGoods() throws Exception {
        BackendStandIn b = backend().raw("/product/promotion/detail", "{\"code\":200,\"message\":\"\",\"data\":{\"promotion\":{\"uid\":9,\"name\":\"Spring sale\",\"endTime\":4102444800000},"
                + "\"pager\":{\"rows\":[{\"uid\":1,\"name\":\"Silk Bag\"},{\"uid\":2,\"name\":\"Wool Hat\"}],\"page\":1}}}")
                .reply("/cart/promotion/price", "{}");
        Activity promo = open(host(), "PromotionActivity", "promotionId", 9L, "type", 1);
        String shown = settle(promo, "Wool Hat");
        assertTrue(shown, shown.contains("Silk Bag") && shown.contains("Wool Hat"));
        assertEquals("9", b.requests("/product/promotion/detail").get(0).getRequestUrl().queryParameter("promotionId"));
    }

    /** Job 5: goods into the cart with the count chosen, bounded by the stock of 3. */
    @Test
    public void joinCartSendsChosenCountWithinStock() throws Exception {
        BackendStandIn b = backend().reply("/product/koc/sku/list", "[" + SKU + "]").reply("/cart/add", "{}");
        KocSpuVo spu = spu();
        Activity buy = open(host(), "CommodityCardJoinCart", "kocproduct", spu, "theme", 2, "isCart", 1);
        for (int i = 0; i < 4; i++) buy.findViewById(R.id.goodsdetail_tobuy_add).performClick();
        assertEquals("3", ((EditText) buy.findViewById(R.id.goodsdetail_tobuy_numbers)).getText().toString());
        buy.findViewById(R.id.goodsdetail_tobuy_addcart).performClick();
        settle(buy, null);
        RecordedRequest r = b.requests("/cart/add").get(0);
        assertEquals("3", r.getRequestUrl().queryParameter("count"));
        assertEquals(buy.getString(R.string.addcart_sucess), toast());
        assertTrue(buy.isFinishing());
    }

    /** Job 5 rules: the count never drops below 1, and a refused add keeps the screen open. */
    @Test
    public void joinCartKeepsCountFloorAndStaysOnRefusal() throws Exception {
        BackendStandIn b = backend().reply("/product/koc/sku/list", "[" + SKU + "]")
                .raw("/cart/add", "{\"code\":500,\"message\":\"Sold out\",\"data\":null}");
        Activity buy = open(host(), "CommodityCardJoinCart", "kocproduct", spu());
        buy.findViewById(R.id.goodsdetail_tobuy_cut).performClick();
        assertEquals("1", ((EditText) buy.findViewById(R.id.goodsdetail_tobuy_numbers)).getText().toString());
        buy.findViewById(R.id.goodsdetail_tobuy_addcart).performClick();
        settle(buy, null);
        assertEquals("1", b.requests("/cart/add").get(0).getRequestUrl().queryParameter("count"));
        assertFalse(buy.isFinishing());
    }

    /** Job 6: the poster and the share card draw the goods' number, original price and discount. */
    @Test
    public void posterDrawsGoodsData() throws Exception {
        backend();
        Activity host = host();
        BPosterDialog.toActivity(host, spu());
        String shown = settle(next(host), "SN1");
        assertTrue(shown, shown.contains("货号:SN1") && shown.contains("原价  ¥12"));
        GdCardDialog.toActivity(host, spu());
        shown = settle(next(host), "SN1");
        assertTrue(shown, shown.contains("货号:SN1") && shown.contains("扫码立即购买"));
    }

    /** The goods as the app's Gson reads them (times as millis). */
    static KocSpuVo spu() {
        return new GsonBuilder().registerTypeAdapter(Timestamp.class, new TimestampAdapter()).create().fromJson(SPU, KocSpuVo.class);
    }
}
