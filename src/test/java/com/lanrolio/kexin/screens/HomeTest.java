/*
 * Opens the main screen on the home tab with canned decoration and product replies and checks what
 * the tab shows. The first test follows a home icon into its theme screen and checks that the
 * theme's product list and header both use the icon's linked id. The second checks that theme
 * labels become tabs and that each section obeys its show flag and row limit.
 */
package com.lanrolio.kexin.screens;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;
import backend.BackendStandIn;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.utils.SharedPreferencesUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;

/** The home tab: its icon row comes from the backend, and an icon opens the theme it links to. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void homeIconOpensItsThemeGoods() throws Exception {
        // Spring links to id 77 through kingKongId1, while the page's labelId is 9 and the icon's
        // uid is 1, so seeing 77 below shows which one the theme uses.
        BackendStandIn b = Screens.backend()
                .reply("/decoration/label/home", "{\"labelId\":9,\"componentKingKongList\":["
                        + "{\"uid\":1,\"name\":\"Spring\",\"type\":13,\"kingKongId1\":77},{\"uid\":2,\"name\":\"Outlet\",\"type\":16}]}")
                .reply("/label/product/list", "{\"hasNextPage\":false,\"rows\":[{\"uid\":5,\"store\":{\"name\":\"Silk\"},\"mall\":{\"name\":\"M1\"}},"
                        + "{\"uid\":6,\"store\":{\"name\":\"Wool\"},\"mall\":{\"name\":\"M1\"}}]}")
                .reply("/decoration/label/detail", "{\"isShowHead\":1,\"headTitle\":\"Spring Sale\",\"componentBrandList\":[{\"uid\":3,\"name\":\"Brand A\"},{\"uid\":4,\"name\":\"Brand B\"}]}");
        Screens.login();
        SharedPreferencesUtils.save(RuntimeEnvironment.getApplication(), "agreement", "agreementClickFlag", true);
        Activity main = Screens.call(Screens.host(), "AppComponent", "MainActivity", "position", 0);
        String shown = Screens.texts(main);
        assertTrue(shown, shown.contains("Spring|") && shown.contains("Outlet|"));

        start.Screens.tap(main.getWindow().getDecorView(), "Spring");
        Activity theme = Screens.next(main);
        assertEquals("Spring", ((TextView) theme.findViewById(R.id.titleName)).getText().toString());
        // The product list is requested with 77 at once, before the header delay.
        assertEquals("77", b.requests("/label/product/list").get(0).getRequestUrl().queryParameter("labelId"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the theme shows a second after its header
        Screens.settle(theme);
        shown = Screens.texts(theme);
        // The theme header is fetched with the same id 77.
        assertEquals("77", b.requests("/decoration/label/detail").get(0).getRequestUrl().queryParameter("labelId"));
        assertTrue(shown, shown.contains("Spring Sale|") && shown.contains("Brand A|") && shown.contains("Brand B|"));
        // Each product shows its store name and mall name joined by a middle dot, such as Silk·M1.
        assertTrue(shown, shown.contains("Silk·M1|") && shown.contains("Wool·M1|"));
        assertFalse(shown, shown.contains("发送|")); // the send button is the chat goods picker's, not the theme's
        // Takes the theme activity through pause, stop and destroy so it ends finished.
        Screens.last.pause().stop().destroy();
    }

    @Test
    public void labelsReplaceTheTabsAndSectionsFollowTheirFlags() throws Exception {
        StringBuilder six = new StringBuilder();
        // Builds six objects, L1 to L6, with a comma only before the second one onward.
        for (int i = 1; i <= 6; i++) six.append(i > 1 ? "," : "").append("{\"name\":\"L").append(i).append("\"}");
        // The six lowest-net rows exceed the section's limit, the outlets section is flagged off
        // with 0, and the makeup row has a blank shortName.
        Screens.backend()
                .reply("/label/theme/list", "[{\"uid\":40,\"name\":\"Shoes\"},{\"uid\":41,\"name\":\"Bags\"}]")
                .reply("/home/discount/product", "{\"isShowLowestNet\":1,\"lowestNet\":{\"rows\":[" + six + "]},"
                        + "\"isShowSaleOutlets\":0,\"saleOutlets\":{\"rows\":[{\"name\":\"O1\"}]},"
                        + "\"isShowMakeup\":1,\"makeup\":{\"rows\":[{\"shortName\":\" \",\"name\":\"Lipstick\"}]}}");
        Screens.login();
        SharedPreferencesUtils.save(RuntimeEnvironment.getApplication(), "agreement", "agreementClickFlag", true);
        String shown = Screens.texts(Screens.call(Screens.host(), "AppComponent", "MainActivity", "position", 0));
        // The theme list's names follow the fixed first tab and replace the built-in tab text,
        // which must not appear.
        assertTrue(shown, shown.contains("首页|Shoes|Bags|") && !shown.contains("网红爆款"));
        assertTrue(shown, shown.contains("L5|") && !shown.contains("L6|")); // five at most
        assertFalse(shown, shown.contains("O1|")); // its flag is off
        assertTrue(shown, shown.contains("Lipstick|")); // a blank short name gives way to the name
    }
}
