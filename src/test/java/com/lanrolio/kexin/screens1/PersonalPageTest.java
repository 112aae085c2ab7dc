package com.lanrolio.kexin.screens1;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;
import backend.BackendStandIn;
import com.lanrolio.kexin.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A KOC's personal page: its details; nobody follows themselves. */
@RunWith(RobolectricTestRunner.class)
public class PersonalPageTest {
    static final String KOC = "{\"isFollow\":false,\"koc\":{\"uuid\":\"%s\",\"nickName\":\"Koc One\",\"fansCount\":120,\"productCount\":7,\"monthSales\":9}}";

    private Activity open(BackendStandIn b, String uuid) throws Exception {
        b.reply("/sso/koc/detail", String.format(KOC, uuid));
        return Screens.call(Screens.host(), "AppComponent", "PersonalPageActivity", "uuid", uuid);
    }

    @After
    public void closePage() {
        Screens.last.pause().stop().destroy(); // a page on top keeps the app from opening another
    }

    @Test
    public void pageShowsTheKoc() throws Exception {
        BackendStandIn b = Screens.backend();
        Screens.login();
        Activity page = open(b, "k1");
        assertEquals("k1", b.requests("/sso/koc/detail").get(0).getRequestUrl().queryParameter("kocId"));
        assertEquals("Koc One", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("+ 关注", ((TextView) page.findViewById(R.id.tv_follow)).getText().toString());
        String shown = Screens.texts(page);
        assertTrue(shown, shown.contains("120") && shown.contains("7"));
        // Following itself shows a GIF loading toast, whose native library has no JVM build here.
    }

    @Test
    public void nobodyFollowsThemselves() throws Exception {
        BackendStandIn b = Screens.backend();
        Screens.login();
        Activity page = open(b, "u1");
        page.findViewById(R.id.tv_follow).performClick();
        Screens.settle(page);
        assertEquals("无法关注自己", Screens.toast());
        assertTrue(b.requests("/sso/follow").isEmpty());
    }
}
