/*
 * Drives the store, brand, brand-story and brand application screens under Robolectric, answering
 * each backend path with canned JSON. Each test registers its replies before it opens a screen,
 * because the screens ask for data as they start. It then follows the started intents from screen
 * to screen and checks both the shown text and the query parameters the screens sent. Each test
 * ends by taking the last screen through pause, stop and destroy.
 */
package com.lanrolio.kexin.screens;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import backend.BackendStandIn;
import com.lanrolio.kexin.JumpUtils;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.activity.storedetails.brandapply.BrandApplyActivity;
import com.lanrolio.kexin.activity.storedetails.mallbranddetails.MallOrBrandDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A store page, its goods, the brand it links to and the brand's story; the brand application form. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * Reads the shown text of a view by id; the cast expects the id to name a TextView on that
     * screen.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void storeShowsGoodsAndLeadsToItsBrandStory() throws Exception {
        // Every path the store and brand screens call gets its reply before the first screen
        // opens, so the answers are already there when the screens ask.
        BackendStandIn b = Screens.backend()
                .reply("/product/store/new/detail", "{\"name\":\"Silk Store\",\"monthlySales\":12,\"feedCount\":3,\"brandSpuCount\":40,\"mall\":{\"name\":\"Grand\"},\"mallId\":2,\"brandId\":3}")
                .reply("/esKocSpu/category", "[]")
                .reply("/esKocSpu/search", "{\"hasNextPage\":false,\"rows\":[{\"uid\":5,\"store\":{\"name\":\"Scarf\"},\"mall\":{\"name\":\"Grand\"}},"
                        + "{\"uid\":6,\"store\":{\"name\":\"Shawl\"},\"mall\":{\"name\":\"Grand\"}}]}")
                .reply("/product/brand/detail", "{\"name\":\"Brand X\",\"story\":\"Since 1900\",\"monthlySales\":1,\"mall\":{\"name\":\"Grand\"}}")
                // the brand page shows its error page if any of its lists fails
                .reply("/product/koc/list", "{\"hasNextPage\":false,\"rows\":[]}")
                .reply("/product/promotion/brand/list", "{\"hasNextPage\":false,\"rows\":[]}");
        Screens.login();
        Activity host = Screens.host();
        JumpUtils.openStoreAct(host, 8);
        Activity store = Screens.next(host);
        // The store id 8 passed to openStoreAct must reach both requests: as storeIds on the goods
        // search and as storeId on the detail.
        assertEquals("8", b.requests("/esKocSpu/search").get(0).getRequestUrl().queryParameter("storeIds"));
        assertEquals("8", b.requests("/product/store/new/detail").get(0).getRequestUrl().queryParameter("storeId"));
        assertEquals("Silk Store", text(store, R.id.tv_store_mall_brand_title));
        // The info line joins monthlySales 12, feedCount 3 and brandSpuCount 40 from the detail
        // reply into one fixed-format string.
        assertEquals("月销 12件丨动态 3丨商品 40", text(store, R.id.store_detail_info));
        String shown = Screens.texts(store);
        // The text dump puts '|' after each text, so "Scarf·Grand|" matches a whole text: the
        // store name "Scarf" joined to its mall "Grand".
        assertTrue(shown, shown.contains("Scarf·Grand|") && shown.contains("Shawl·Grand|"));
        assertTrue(shown, shown.contains("Silk Store|")); // the store's row shows with no promotions served

        // The brand screen should ask for brandId 3, which comes from the store detail reply and
        // is checked on the brand detail request below.
        start.Screens.tap(store.findViewById(R.id.all_go_to_brand)); // the arrow beside the store's name
        Activity brand = Screens.next(store);
        assertEquals("3", b.requests("/product/brand/detail").get(0).getRequestUrl().queryParameter("brandId"));
        assertEquals("Brand X", text(brand, R.id.tv_store_mall_brand_title));
        // Taps the story link by its label, then follows the started intent to the story screen.
        start.Screens.tap(brand.getWindow().getDecorView(), "查看品牌故事");
        Activity story = Screens.next(brand);
        assertEquals("Since 1900", text(story, R.id.tv_brand_story));
        Screens.last.pause().stop().destroy();
    }

    @Test
    public void storeGoodsLoadMoreAsksTheSameSearch() throws Exception {
        BackendStandIn b = Screens.backend()
                .reply("/product/store/new/detail", "{\"name\":\"Silk Store\",\"mall\":{\"name\":\"Grand\"}}")
                .reply("/product/koc/list", "{\"hasNextPage\":false,\"rows\":[]}") // unserved, its error could land after the detail and hide the goods
                .reply("/esKocSpu/category", "[]")
                .reply("/esKocSpu/search", "{\"hasNextPage\":true,\"rows\":[{\"uid\":5,\"store\":{\"name\":\"Scarf\"}},"
                        + "{\"uid\":6,\"store\":{\"name\":\"Shawl\"}}]}");
        Activity host = Screens.host();
        JumpUtils.openStoreAct(host, 8);
        Activity store = Screens.next(host); // the end of the first page shows, so the next page is asked for
        // Settles at most 10 rounds and stops once a second search is recorded; the first page's
        // reply has hasNextPage true, so the list should ask again.
        for (int i = 0; i < 10 && b.requests("/esKocSpu/search").size() < 2; i++) Screens.settle(store);
        assertTrue(b.requests("/esKocSpu/search").size() > 1);
        // The second search must move pageNum to 2 and keep storeIds at 8.
        assertEquals("2", b.requests("/esKocSpu/search").get(1).getRequestUrl().queryParameter("pageNum"));
        assertEquals("8", b.requests("/esKocSpu/search").get(1).getRequestUrl().queryParameter("storeIds"));
        Screens.last.pause().stop().destroy();
    }

    @Test
    public void brandPageShowsABrandPromotion() throws Exception {
        Screens.backend()
                .reply("/product/brand/detail", "{\"name\":\"Brand X\",\"story\":\"Since 1900\",\"monthlySales\":1}")
                .reply("/product/koc/list", "{\"hasNextPage\":false,\"rows\":[]}")
                .reply("/product/promotion/brand/list", "{\"hasNextPage\":false,\"rows\":[{\"uid\":7,\"scopeType\":4,\"type\":5,\"brand\":{\"name\":\"Brand X\"}}]}");
        Activity host = Screens.host();
        // Opens the brand screen straight from a host, with no store screen first, so only the
        // brand detail, KOC list and brand promotion replies are needed.
        MallOrBrandDetailsActivity.Companion.open(host, 3, 3L, 0);
        Activity brand = Screens.next(host); // a promotion of the brand alone, in no store or mall
        String shown = Screens.texts(brand);
        // The promotion row should join the brand's name to the label for promotion type 5.
        assertTrue(shown, shown.contains("Brand X|限时折扣|"));
        Screens.last.pause().stop().destroy();
    }

    @Test
    public void brandApplicationNeedsTitleAndDescription() throws Exception {
        // No replies are registered, because every check on this form fails before any request is
        // made.
        Screens.backend();
        Activity host = Screens.host();
        BrandApplyActivity.open(host);
        Activity form = Screens.next(host);
        View root = form.getWindow().getDecorView();
        // The first tap has every field empty. Each later round fills one more field, so the toast
        // names the next missing field in order: title, then description, then picture.
        start.Screens.tap(root, "提交");
        Screens.settle(form);
        assertEquals("请输入标题", Screens.toast());
        ((TextView) start.Screens.find(root, "标题")).setText("Brand Y");
        start.Screens.tap(root, "提交");
        Screens.settle(form);
        assertEquals("请输入描述", Screens.toast());
        ((TextView) start.Screens.find(root, "描述")).setText("Fine silk");
        start.Screens.tap(root, "提交");
        Screens.settle(form);
        assertEquals("请选择图片", Screens.toast());
        Screens.last.pause().stop().destroy();
    }
}
