/*
 * Opens a KOC's personal page through the component call with a uuid and checks its details and
 * goods filters. open queues the detail reply with that uuid, then opens the page. The category
 * and brand lists are queued before login. Tapping a category tag or a brand cover must send a new
 * goods search carrying that uid. When the uuid is the signed-in user's, no follow or message
 * control may appear. After each test the opened page is closed.
 */
package com.lanrolio.kexin.screens;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;
import backend.BackendStandIn;
import com.lanrolio.kexin.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A KOC's personal page: its details and its goods filters; nobody follows themselves. */
@RunWith(RobolectricTestRunner.class)
public class PersonalPageTest {
    /**
     * %s takes the requested uuid, so the page's KOC matches it; "u1" makes it the signed-in
     * user's own page.
     */
    static final String KOC = "{\"isFollow\":false,\"koc\":{\"uuid\":\"%s\",\"nickName\":\"Koc One\",\"fansCount\":120,\"productCount\":7,\"monthSales\":9}}";

    private Activity open(BackendStandIn b, String uuid) throws Exception {
        b.reply("/sso/koc/detail", String.format(KOC, uuid));
        return Screens.call(Screens.host(), "AppComponent", "PersonalPageActivity", "uuid", uuid);
    }

    /**
     * Screens.last is the page that open() started through call and next.
     */
    @After
    public void closePage() {
        Screens.last.pause().stop().destroy(); // a page on top keeps the app from opening another
    }

    @Test
    public void pageShowsTheKocAndItsGoodsFilters() throws Exception {
        BackendStandIn b = Screens.backend()
                .reply("/esKocSpu/category", "[{\"uid\":3,\"name\":\"Scarves\"},{\"uid\":7,\"name\":\"Hats\"}]")
                .reply("/esKocSpu/brand", "[{\"uid\":5,\"name\":\"Brand X\"}]");
        Screens.login();
        Activity page = open(b, "k1");
        assertEquals("k1", b.requests("/sso/koc/detail").get(0).getRequestUrl().queryParameter("kocId"));
        assertEquals("Koc One", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        // isFollow false in the reply, so the follow button offers to follow.
        assertEquals("+ 关注", ((TextView) page.findViewById(R.id.tv_follow)).getText().toString());
        String shown = Screens.texts(page);
        assertTrue(shown, shown.contains("120") && shown.contains("7"));
        // texts() ends each text with '|', so "Scarves|" matches only a whole text, not part of a
        // longer one.
        assertTrue(shown, shown.contains("Scarves|") && shown.contains("Hats|"));
        // Following itself shows a GIF loading toast, whose native library has no JVM build here.

        int before = b.requests("/esKocSpu/search").size();
        start.Screens.tap(page.getWindow().getDecorView(), "Hats"); // the goods tab's category tag filters its goods
        Screens.settle(page);
        // Hats has uid 7, so its tag sends productCategoryIds=7.
        assertEquals("7", b.requests("/esKocSpu/search").get(before).getRequestUrl().queryParameter("productCategoryIds"));
        // its brand filter shows each brand's cover, a tap on it filters by the brand too
        start.Screens.tap(((android.view.ViewGroup) page.findViewById(R.id.recycle_brands)).getChildAt(0));
        Screens.settle(page);
        assertEquals("5", b.requests("/esKocSpu/search").get(before + 1).getRequestUrl().queryParameter("brandIds"));
    }

    @Test
    public void nobodyFollowsThemselves() throws Exception {
        BackendStandIn b = Screens.backend().reply("/esKocSpu/category", "[]").reply("/esKocSpu/brand", "[]");
        Screens.login();
        // "u1" is the uuid Screens.login sets, so this is the user's own page.
        Activity page = open(b, "u1");
        // one's own page offers neither follow nor message
        assertNull(start.Screens.find(page.getWindow().getDecorView(), "+ 关注"));
        assertNull(start.Screens.find(page.getWindow().getDecorView(), "私信"));
        assertEquals("Koc One", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
