package com.lanrolio.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import backend.BackendStandIn;
import com.billy.cc.core.component.CC;
import com.lanrolio.search.activity.SearchAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import start.Screens;

/** The search screen SearchComponent opens: hot words, keyword hints, goods and promotion results, history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    static final String GOODS = "{\"uid\":%d,\"name\":\"%s\",\"minPic\":\"\",\"koc\":{\"nickName\":\"%s\"},\"store\":{\"name\":\"Shop\"}}";
    static final String PROMO = "{\"uid\":%d,\"name\":\"%s\",\"scopeType\":4,\"startTime\":1700000000000,\"endTime\":1900000000000,\"brand\":{\"name\":\"%s\"},\"store\":{\"uid\":5,\"name\":\"Shop\"}}";

    static String page(String... rows) {
        return "{\"total\":" + rows.length + ",\"page\":1,\"records\":" + rows.length + ",\"hasNextPage\":false,\"rows\":["
                + String.join(",", rows) + "]}";
    }

    @Test
    public void searchShowsResultsAndKeepsHistoryUntilCleared() throws Exception {
        BackendStandIn backend = Ui.backend()
                .reply("/home/banner/displayType", "[{\"name\":\"Hot A\",\"title\":\"Hot A\",\"activityType\":13},{\"name\":\"Hot B\",\"title\":\"Hot B\",\"activityType\":13}]")
                .reply("/esKocSpu/suggester", "[{\"name\":\"bag red\"},{\"name\":\"bag blue\"}]")
                .reply("/esKocSpu/search", page(String.format(GOODS, 1, "Red bag", "Ann"), String.format(GOODS, 2, "Red box", "Bob")))
                .reply("/esKocSpu/promotion", page(String.format(PROMO, 7, "Sale", "BrandX"), String.format(PROMO, 8, "Deal", "BrandY")));
        CC.obtainBuilder("SearchComponent").setContext(Ui.host()).setActionName("SearchAct").addParam("hit", "bag").build().call();
        SearchAct a = Ui.started();
        View history = a.findViewById(R.id.search_history);
        assertTrue(Ui.texts(history), Ui.texts(history).contains("Hot A|") && Ui.texts(history).contains("Hot B|"));

        // Typing asks for hints; tapping one searches it.
        EditText input = a.findViewById(R.id.et_search_content);
        input.setText("bag");
        Ui.settle(a);
        assertEquals("bag", backend.requests("/esKocSpu/suggester").get(0).getRequestUrl().queryParameter("keyword"));
        RecyclerView hints = a.findViewById(R.id.recycler_view_search_hint);
        assertEquals(2, hints.getAdapter().getItemCount());
        Screens.tap(a.getWindow().getDecorView(), "bag red");
        Ui.settle(a);
        assertEquals("bag red", backend.requests("/esKocSpu/search").get(0).getRequestUrl().queryParameter("keyword"));
        String shown = Ui.texts(a.findViewById(R.id.ll_search_result_layout));
        assertTrue(shown, shown.contains("Ann") && shown.contains("Bob"));

        // The promotion tab searches the same word.
        Screens.tap(a.getWindow().getDecorView(), "促销");
        Ui.settle(a);
        assertEquals("bag red", backend.requests("/esKocSpu/promotion").get(0).getRequestUrl().queryParameter("keyword"));
        shown = Ui.texts(a.findViewById(R.id.ll_search_result_layout));
        assertTrue(shown, shown.contains("BrandX") && shown.contains("BrandY"));

        // Clearing the field shows the history, kept for the next visit, until the user clears it.
        Screens.tap(a.findViewById(R.id.iv_clear_search_content));
        Ui.settle(a);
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
        assertTrue(Ui.texts(history), Ui.texts(history).contains("|shoes|bag red|") && !Ui.texts(history).contains("Hot A"));
        Screens.tap(a.findViewById(R.id.iv_clear_search_history));
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        Ui.settle(a);
        assertFalse(Ui.texts(history), Ui.texts(history).contains("shoes|") || Ui.texts(history).contains("bag red|"));
    }
}
