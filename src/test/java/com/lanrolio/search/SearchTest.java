/*
 * Drives SearchAct through the SearchComponent call as other screens open it, with BackendStandIn
 * replies for hot words, hints, goods and promotion results, and filter aggregations. The first
 * test walks one session: hot words, typed hints, a hinted search, the promotion tab, and history
 * that lasts into a second opening until it is cleared through a dialog. The others open results
 * with a page type and uid and check that the store or mall scope goes with each search request.
 * They keep the ActivityController in a field so that @After can destroy the screen.
 */
package com.lanrolio.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import backend.BackendStandIn;
import com.billy.cc.core.component.CC;
import com.lanrolio.search.activity.SearchAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import start.Screens;

import java.time.Duration;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/** The search screen SearchComponent opens: hot words, keyword hints, goods and promotion results, history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * A goods row: uid, name and the nickname that the results list shows.
     */
    static final String GOODS = "{\"uid\":%d,\"name\":\"%s\",\"minPic\":\"\",\"koc\":{\"nickName\":\"%s\"},\"store\":{\"name\":\"Shop\"}}";
    /**
     * A promotion row whose brand name is what the results show for it.
     */
    static final String PROMO = "{\"uid\":%d,\"name\":\"%s\",\"scopeType\":4,\"startTime\":1700000000000,\"endTime\":1900000000000,\"brand\":{\"name\":\"%s\"},\"store\":{\"uid\":5,\"name\":\"Shop\"}}";

    static String page(String... rows) {
        // total and records both equal the number of rows and there is no next page, so one
        // request fills the list.
        return "{\"total\":" + rows.length + ",\"page\":1,\"records\":" + rows.length + ",\"hasNextPage\":false,\"rows\":["
                + String.join(",", rows) + "]}";
    }

    @Test
    public void searchShowsResultsAndKeepsHistoryUntilCleared() throws Exception {
        // Hot words come from the banner path; the hint, goods and promotion paths each return two
        // rows.
        BackendStandIn backend = Ui.backend()
                .reply("/home/banner/displayType", "[{\"name\":\"Hot A\",\"title\":\"Hot A\",\"activityType\":13},{\"name\":\"Hot B\",\"title\":\"Hot B\",\"activityType\":13}]")
                .reply("/esKocSpu/suggester", "[{\"name\":\"bag red\"},{\"name\":\"bag blue\"}]")
                .reply("/esKocSpu/search", page(String.format(GOODS, 1, "Red bag", "Ann"), String.format(GOODS, 2, "Red box", "Bob")))
                .reply("/esKocSpu/promotion", page(String.format(PROMO, 7, "Sale", "BrandX"), String.format(PROMO, 8, "Deal", "BrandY")));
        // The SearchAct action opens the screen; Ui.started then returns the activity it started.
        CC.obtainBuilder("SearchComponent").setContext(Ui.host()).setActionName("SearchAct").addParam("hit", "bag").build().call();
        SearchAct a = Ui.started();
        View history = a.findViewById(R.id.search_history);
        // Before any search, the history area lists the hot words.
        assertTrue(Ui.texts(history), Ui.texts(history).contains("Hot A|") && Ui.texts(history).contains("Hot B|"));

        // Typing asks for hints; tapping one searches it.
        EditText input = a.findViewById(R.id.et_search_content);
        input.setText("bag");
        Ui.settle(a);
        // Setting the text sends it as the keyword to the hint path, and the two hints become the
        // hint list's items.
        assertEquals("bag", backend.requests("/esKocSpu/suggester").get(0).getRequestUrl().queryParameter("keyword"));
        RecyclerView hints = a.findViewById(R.id.recycler_view_search_hint);
        assertEquals(2, hints.getAdapter().getItemCount());
        Screens.tap(a.getWindow().getDecorView(), "bag red");
        Ui.settle(a);
        // Tapping a hint searches with the hint's text, not the typed text.
        assertEquals("bag red", backend.requests("/esKocSpu/search").get(0).getRequestUrl().queryParameter("keyword"));
        String shown = Ui.texts(a.findViewById(R.id.ll_search_result_layout));
        assertTrue(shown, shown.contains("Ann") && shown.contains("Bob"));

        // The promotion tab searches the same word.
        Screens.tap(a.getWindow().getDecorView(), "促销");
        Ui.settle(a);
        // The promotion tab sends the current keyword to the promotion path.
        assertEquals("bag red", backend.requests("/esKocSpu/promotion").get(0).getRequestUrl().queryParameter("keyword"));
        shown = Ui.texts(a.findViewById(R.id.ll_search_result_layout));
        assertTrue(shown, shown.contains("BrandX") && shown.contains("BrandY"));

        // Clearing the field shows the history, kept for the next visit, until the user clears it.
        Screens.tap(a.findViewById(R.id.iv_clear_search_content));
        Ui.settle(a);
        // The searched hint is now part of the history.
        assertTrue(Ui.texts(history), Ui.texts(history).contains("bag red|"));
        a.finish();
        // Opened again with a word (as a web page does): its results show; clearing the field shows the
        // history, the word first, the hot words out.
        CC.obtainBuilder("SearchComponent").setContext(Ui.host()).setActionName("SearchResult")
                .addParam("keyWords", "shoes").addParam("openType", 1).addParam("uid", "").addParam("fromPage", 0).build().call();
        a = Ui.started();
        shown = Ui.texts(a.findViewById(R.id.ll_search_result_layout));
        assertTrue(shown, shown.contains("Ann") && shown.contains("Bob"));
        Screens.tap(a.findViewById(R.id.iv_clear_search_content));
        Ui.settle(a);
        history = a.findViewById(R.id.search_history);
        // Order matters: shoes, searched last, comes before bag red.
        assertTrue(Ui.texts(history), Ui.texts(history).contains("|shoes|bag red|") && !Ui.texts(history).contains("Hot A"));
        Screens.tap(a.findViewById(R.id.iv_clear_search_history));
        // Clearing asks for confirmation, and the dialog's confirm button removes both words.
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        Ui.settle(a);
        assertFalse(Ui.texts(history), Ui.texts(history).contains("shoes|") || Ui.texts(history).contains("bag red|"));
    }

    /**
     * Set by openResults and destroyed by leave after each test.
     */
    private ActivityController<SearchAct> results;

    /** A search screen left open would keep the next "SearchAct" call from opening one. */
    @After
    public void leave() {
        // Skips a screen the test has already destroyed itself.
        if (results != null && !results.get().isDestroyed()) results.pause().stop().destroy();
    }

    /** Opens the results of word as a store (10), mall (11) or brand (12) page's search does. */
    ActivityController<SearchAct> openResults(String word, String uid, int fromPage) throws Exception {
        CC.obtainBuilder("SearchComponent").setContext(Ui.host()).setActionName("SearchResult")
                .addParam("keyWords", word).addParam("openType", 1).addParam("uid", uid).addParam("fromPage", fromPage).build().call();
        // The component call only starts the activity. Its intent is taken from the application
        // and built through a controller, so the test can drive the screen's lifecycle.
        Intent in = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        results = Robolectric.buildActivity(SearchAct.class, in).setup();
        Ui.settle(results.get());
        return results;
    }

    @Test
    public void theFilterKeepsTheMallOfAMallSearchAndRefusesABarePrice() throws Exception {
        BackendStandIn backend = Ui.backend()
                .reply("/esKocSpu/search", page(String.format(GOODS, 1, "Red bag", "Ann")))
                .reply("/esKocSpu/aggregation", "{\"city\":[],\"brand\":[],\"mall\":[{\"uid\":5,\"name\":\"Mall\"}],\"category\":[]}");
        // A mall page's search, kept to the mall.
        SearchAct a = openResults("bag", "5", 11).get();
        Screens.tap(a.getWindow().getDecorView(), "筛选");
        Ui.settle(a);
        // The filter panel is a popup window, found as the latest one the application shows.
        View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A bare point in both price fields is refused with a message.
        ((EditText) pop.findViewById(R.id.et_lowest_price)).setText(".");
        ((EditText) pop.findViewById(R.id.et_highest_price)).setText(".");
        Screens.tap(pop, "确定");
        assertEquals("价格区间输入有问题|", Ui.texts(ShadowToast.getLatestToast().getView()));

        ((EditText) pop.findViewById(R.id.et_lowest_price)).setText("");
        ((EditText) pop.findViewById(R.id.et_highest_price)).setText("");
        Thread.sleep(900); // the panel drops a second tap within 800 ms
        Screens.tap(pop, "确定");
        Ui.settle(a);
        int n = backend.requests("/esKocSpu/search").size();
        // The last search, sent after confirming the emptied filter, carries the mall uid as
        // mallIds, so the page's scope survives the filter.
        assertEquals("5", backend.requests("/esKocSpu/search").get(n - 1).getRequestUrl().queryParameter("mallIds"));
    }

    @Test
    public void aNewWordInAStoreSearchStaysInTheStoreAndLeavingWhileItLoadsIsSafe() throws Exception {
        BackendStandIn backend = Ui.backend()
                .reply("/esKocSpu/suggester", "[{\"name\":\"box red\"}]")
                .reply("/esKocSpu/search", page(String.format(GOODS, 1, "Red bag", "Ann")));
        // A store page (10) whose store uid is 7.
        ActivityController<SearchAct> c = openResults("bag", "7", 10);
        SearchAct a = c.get();
        Screens.tap(a.getWindow().getDecorView(), "销量");
        Ui.settle(a);
        // A new word, searched from its hint while sorted by sales.
        ((EditText) a.findViewById(R.id.et_search_content)).setText("box");
        Ui.settle(a);
        Screens.tap(a.getWindow().getDecorView(), "box red");
        // The replies come back; the user leaves before the loading header has gone.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(30);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        c.pause().stop().destroy();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Every search sent for the new word must carry the store uid as storeId, and at least one
        // must have been sent.
        int sent = 0;
        for (RecordedRequest r : backend.requests("/esKocSpu/search")) {
            HttpUrl url = r.getRequestUrl();
            if ("box red".equals(url.queryParameter("keyword"))) {
                sent++;
                assertEquals(url.toString(), "7", url.queryParameter("storeId"));
            }
        }
        assertTrue(sent > 0);
    }
}
