/*
 * Checks the main screen's bottom tabs. Each tab is tapped through the bar returned by tabs(), and
 * shown() reports which fragment is visible. The expectation is that tabs swap fragments by hiding
 * the others. Tapping mine while signed out must leave the home fragment in place and start the
 * login screen.
 */
package com.lanrolio.kexin.screens;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.support.v4.app.FragmentActivity;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.login.LoginAct;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The main screen and its bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Returns the simple name of the first fragment that is added and not hidden, or null if none
     * is.
     */
    private static String shown(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f.isAdded() && !f.isHidden()) return f.getClass().getSimpleName();
        return null;
    }

    /** The bottom bar with the tabs. */
    static View tabs(Activity main) {
        // The bar is the parent of the home tab, so taps search only the bar and not the fragment
        // content, which may repeat the same words.
        return (View) main.findViewById(R.id.tab_home).getParent();
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        Screens.backend();
        Screens.login();
        Activity main = Screens.call(Screens.host(), "AppComponent", "MainActivity", "position", 1);
        // Right after opening, the home fragment shows; after the home tab is tapped the visible
        // fragment becomes PolymerizationListFragment.
        assertEquals("HomeFragment", shown(main));
        String[] words = {"首页", "消息", "购物车", "我的"};
        String[] frags = {"PolymerizationListFragment", "MessageChatFra", "CartFragment", "MineFragment"};
        // Tap, settle, check: words[i] must bring up frags[i].
        for (int i = 0; i < words.length; i++) {
            start.Screens.tap(tabs(main), words[i]);
            Screens.settle(main);
            assertEquals(frags[i], shown(main));
        }
    }

    @Test
    public void mineTabWithoutLoginOpensLogin() throws Exception {
        Screens.backend();
        Screens.logout();
        Activity main = Screens.call(Screens.host(), "AppComponent", "MainActivity", "position", 1);
        start.Screens.tap(tabs(main), "我的");
        Screens.settle(main);
        // The home fragment stays visible, and the only effect of the tap is the login activity
        // the main screen asked to start.
        assertEquals("HomeFragment", shown(main));
        assertEquals(LoginAct.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
