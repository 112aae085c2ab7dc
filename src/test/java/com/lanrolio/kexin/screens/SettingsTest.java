/*
 * Drives the settings, about and web screens under Robolectric against a backend that answers set
 * JSON, each test first signed in through the shared Screens helpers. A test walks from the mine
 * tab or a component call into the screen, taps by visible text, and then checks what the screen
 * stored, started, toasted or drew. The web tests read the WebView's state through its Robolectric
 * shadow and call the page's WebViewClient directly, because no real page is loaded.
 */
package com.lanrolio.kexin.screens;

import static org.junit.Assert.*;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.activity.SettingActivity;
import com.lanrolio.kexin.activity.UserAgreementPopAct;
import com.lanrolio.kexin.activity.webactivity.WebActivity;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.login.LoginAct;
import com.lanrolio.kexin.utils.SharedPreferencesUtils;
import com.lanrolio.kexin.widgets.SwitchImageButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Settings and about, from the mine tab: logging out; the update check; the agreement gate. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void logoutClearsTheUserAndOpensLogin() throws Exception {
        Screens.backend();
        Screens.login();
        // Puts a token in the config preferences so the end of the test can show that logout
        // removes it.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("eToken", "Bearer t1").commit();
        Activity main = Screens.mine();
        Screens.tap(main, "设置");
        Activity set = Screens.next(main);
        assertEquals(SettingActivity.class, set.getClass());

        // The message switch is tapped once and must then be checked, so a single tap has to flip
        // it on.
        SwitchImageButton notify = set.findViewById(R.id.switch_message_button);
        start.Screens.tap(notify);
        assertTrue(notify.isChecked());

        Screens.tap(set, "退出登录");
        Dialog d = ShadowDialog.getLatestDialog(); // its message and both buttons lie within the width it sets
        // For the message view and both buttons, the left edge in window coordinates must be at
        // least 0 and the edge at x plus width no more than the dialog window's set width; a
        // failure reports the width and x.
        for (int id : new int[]{R.id.tv_content, R.id.leftConfirmTV, R.id.rightCancelTV}) {
            android.view.View v = d.findViewById(id);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            assertTrue(v.getWidth() + " at " + at[0], at[0] >= 0 && at[0] + v.getWidth() <= d.getWindow().getAttributes().width);
        }
        Screens.tapInDialog("确定");
        // Runs the work the confirm button posted, so the logout has finished before its effects
        // are read.
        Screens.settle(set);
        assertFalse(LocalUseBean.getLocalUseBean().isLogin());
        assertNull(LocalUseBean.getLocalUseBean().getUserVo());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).getString("eToken", null));
        // The settings screen itself must start the login screen after the user is cleared.
        assertEquals(LoginAct.class.getName(), Shadows.shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateCheckAndAgreementGate() throws Exception {
        // The version endpoint answers versionCode 1.0 and buildCode 0; the about screen must show
        // V1.0.0_build1 and, after 检查更新, the 当前是最新版本 toast.
        Screens.backend().reply("/system/version", "{\"versionCode\":\"1.0\",\"buildCode\":0}");
        Screens.login();
        Activity main = Screens.mine();
        Screens.tap(main, "联系我们");
        Activity about = Screens.next(main);
        assertNotNull(start.Screens.find(about.getWindow().getDecorView(), "V1.0.0_build1"));

        Screens.tap(about, "检查更新");
        assertEquals("当前是最新版本", ShadowToast.getTextOfLatestToast());

        // With agreementClickFlag saved as null the agreement link goes to UserAgreementPopAct;
        // once it is saved as true the same link opens WebActivity with H5_URL + PROTOCOL_URL as
        // its url extra.
        SharedPreferencesUtils.save(about, "agreement", "agreementClickFlag", null);
        Screens.tap(about, "用户协议");
        assertEquals(UserAgreementPopAct.class.getName(), Shadows.shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        SharedPreferencesUtils.save(about, "agreement", "agreementClickFlag", true);
        Screens.tap(about, "用户协议");
        Intent web = Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Constants.H5_URL + Constants.PROTOCOL_URL, web.getStringExtra("url"));
    }

    @Test
    public void aLinkToAnotherSiteGetsNoLoginHeadersNorToken() throws Exception {
        Screens.backend();
        Screens.login();
        // Opens the web screen through the AppComponent WebViewAct action on the agreement page,
        // not through an activity intent.
        Activity web = Screens.call(Screens.host(), "AppComponent", "WebViewAct", "title", "", "url", Constants.H5_URL + Constants.PROTOCOL_URL, "isCanShare", false);
        android.webkit.WebView view = web.findViewById(R.id.webview);
        ShadowWebView page = Shadows.shadowOf(view);
        // The first load of the app's page must carry the login token in an etoken header, and
        // starting that page must keep the same token on the screen.
        assertEquals("Bearer t1", page.getLastAdditionalHttpHeaders().get("etoken"));
        page.getWebViewClient().onPageStarted(view, view.getUrl(), null);
        assertEquals("Bearer t1", ((WebActivity) web).getToken());
        // the user follows a link on the app's page to another site
        String other = "https://other.example/";
        // A dynamic proxy implements WebResourceRequest: getUrl returns the other address and
        // every other method returns the string "link".
        page.getWebViewClient().shouldOverrideUrlLoading(view, (android.webkit.WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{android.webkit.WebResourceRequest.class}, (p, m, a) -> m.getName().equals("getUrl") ? android.net.Uri.parse(other) : "link"));
        // After the client handles the link the view holds the other address and its last load
        // carried no extra headers.
        assertEquals(other, view.getUrl());
        assertTrue(page.getLastAdditionalHttpHeaders().isEmpty());
        page.getWebViewClient().onPageStarted(view, other, null);
        // Starting the other site's page must leave the screen with no token.
        assertNull(((WebActivity) web).getToken());
    }

    @Test
    public void thePageTurnsTheTopBarTransparentThroughTheBridge() throws Exception {
        Screens.backend();
        Screens.login();
        Activity web = Screens.call(Screens.host(), "AppComponent", "WebViewAct", "title", "", "url", Constants.H5_URL + Constants.PROTOCOL_URL, "isCanShare", false);
        Shadows.shadowOf(web.getMainLooper()).idle(); // the screen is drawn and waits
        // page script calls the bridge on the WebView's own thread, not the UI thread
        Throwable[] failed = new Throwable[1];
        // The throwable goes into a one-element array because the lambda cannot assign a local, so
        // the test thread can read it after the join.
        Thread bridge = new Thread(() -> { try { ((WebActivity) web).navTransparent(1); } catch (Throwable t) { failed[0] = t; } });
        bridge.start();
        bridge.join();
        // Runs what the bridge posted to the main looper, which is where the bar colour changes.
        Screens.settle(web);
        // The message is the throwable itself, so a failure in the bridge thread shows its cause.
        assertNull(String.valueOf(failed[0]), failed[0]);
        assertEquals(web.getResources().getColor(R.color.transparent_full), ((android.graphics.drawable.ColorDrawable) web.findViewById(R.id.top_bar).getBackground()).getColor());
    }
}
