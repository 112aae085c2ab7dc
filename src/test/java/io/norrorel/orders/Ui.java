/*
 * Helpers that let the orders tests drive screens the way a user does. A test signs a user in and
 * gets the backend first, then opens a screen by calling an OrdersComponent action from a bare
 * host activity. Each started intent is rebuilt into a real activity and settled: the main looper
 * is run, and the window is measured and laid out at the Screens size, so later lookups find
 * measured views. The remaining helpers read back what was shown (texts, the latest toast or
 * dialog) or what was sent (a form part of a recorded request), and type into a field after
 * tapping it.
 */
package io.norrorel.orders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UserVo;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStandIn;
import start.Screens;

/** Shared steps of the orders tests: a signed-in user, opening screens the app's way, reading them. */
class Ui {
    /**
     * Sets the login flag and a new UserVo on the LocalUseBean singleton, so the state holds for
     * every screen in the test; it has to run before a screen that needs a signed-in user is
     * opened.
     */
    static BackendStandIn backend() throws Exception {
        BackendStandIn b = BackendStandIn.get();
        LocalUseBean.getLocalUseBean().setLogin(true);
        LocalUseBean.getLocalUseBean().setUserVo(new UserVo());
        return b;
    }

    static Activity host() {
        // A bare Activity, set up to the resumed state, only serves as the context from whose
        // recorded started intents next builds the screen.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Calls an OrdersComponent action from {@code host} and starts the screen it opens. */
    static Activity open(Activity host, String action, Object... params) throws Exception {
        CC.Builder b = CC.obtainBuilder("OrdersComponent").setContext(host).setActionName(action);
        // Params alternate name and value; an odd count throws ArrayIndexOutOfBoundsException on
        // the last name, and a name that is not a String throws ClassCastException.
        for (int i = 0; i < params.length; i += 2) b.addParam((String) params[i], params[i + 1]);
        b.build().call();
        return next(host);
    }

    /**
     * Takes and removes the next intent recorded on from, builds that activity class with the
     * intent through create, start and resume, and settles it; returns null when from started
     * nothing.
     */
    @SuppressWarnings("unchecked")
    static Activity next(Activity from) throws Exception {
        Intent in = Shadows.shadowOf(from).getNextStartedActivity();
        if (in == null) return null;
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(in.getComponent().getClassName()), in).setup().get();
        settle(a);
        return a;
    }

    static void settle(Activity a) throws InterruptedException {
        View d = a.getWindow().getDecorView();
        // Thirty rounds of idling the main looper, sleeping 30 ms, and measuring and laying out
        // exactly at Screens.WIDTH by Screens.HEIGHT, about 0.9 s in all, give work posted from
        // other threads time to land and be laid out.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
            d.measure(View.MeasureSpec.makeMeasureSpec(Screens.WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(Screens.HEIGHT, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, Screens.WIDTH, Screens.HEIGHT);
        }
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // A view that is not VISIBLE adds nothing and hides its children; each TextView's text
        // (including buttons and fields) ends with '|', so a tree showing "Bag" then "OK" gives
        // "Bag|OK|".
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** The value of the form part {@code name} in the first request the app sent to {@code path}. */
    static String part(BackendStandIn backend, String path, String name) {
        // Only the first request to path is read; the body is cloned so it can be read again for
        // the next part.
        String body = backend.requests(path).get(0).getBody().clone().readUtf8();
        // Reads a multipart body: from the part's name header, the value is what lies after the
        // first blank line and before the next line end, so
        // "name=\"isIgnore\"\r\n...\r\n\r\n1\r\n" gives "1"; when the part is absent, indexOf
        // returns -1 and substring throws.
        String from = body.substring(body.indexOf("name=\"" + name + "\""));
        return from.split("\r\n\r\n", 2)[1].split("\r\n", 2)[0];
    }

    /** The text of the latest toast the app's ToastUtils showed (a toast with its own view). */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Returns null when no toast was shown; otherwise reads the text view
        // dialog_tip_common_right_text from the toast's own view.
        return t == null ? null : ((TextView) t.getView().findViewById(com.example.base.R.id.dialog_tip_common_right_text)).getText().toString();
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The window of the screen a, to find and tap its controls by their words. */
    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The window of the dialog or sheet shown last. */
    static View dialog() {
        // Throws NullPointerException when no dialog has been shown yet, because getLatestDialog
        // is then null.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Checks that the text word shows, laid out, within the phone's screen (scrolled to as a user would). */
    static View onScreen(View root, String word) {
        View v = Screens.find(root, word);
        if (v == null) {
            throw new AssertionError("Not shown: " + word);
        }
        // A word that is not found fails here with the word named, before Screens.onScreen scrolls
        // to the view and checks its bounds.
        return Screens.onScreen(v);
    }

    /** Taps the shown field that says (or hints) word, as a user would, and types text into it. */
    static void type(View root, String word, String text) {
        View field = Screens.find(root, word);
        if (!(field instanceof android.widget.EditText)) {
            throw new AssertionError("No shown field says " + word);
        }
        // The tap comes first, so the field takes focus and its click handling runs before the
        // text is set.
        Screens.tap(field);
        ((android.widget.EditText) field).setText(text);
    }
}
