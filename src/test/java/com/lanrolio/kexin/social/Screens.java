/*
 * Gives the social screen tests a signed-in user, host screens built by Robolectric, and helpers
 * that start the next screen, run queued work and replies, and read what the view tree shows. A
 * test calls signedIn first so that requests go to the backend's host. It then opens screens
 * through host, show or open, and calls settle or waitFor before reading texts. The search helpers
 * walk only visible views, so a hidden view and everything under it never match.
 */
package com.lanrolio.kexin.social;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrolio.kexin.R;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.common.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import backend.BackendStandIn;

/** Shared steps of the screen tests: a signed-in user, opening screens, letting replies arrive. */
final class Screens {
    private Screens() {
    }

    /** The backend stand-in, cleared, with a signed-in user as after the splash and login. */
    static BackendStandIn signedIn() throws Exception {
        BackendStandIn backend = BackendStandIn.get();
        // Points the app's base URL at the address the backend publishes in a system property, so
        // the screens' requests reach it.
        Constants.HOST_URL = System.getProperty(BackendStandIn.HOST_SETTING);
        UserVo user = new UserVo();
        user.setNickName("Ann");
        // Fills the shared local user as a finished login would: a user with a nick name, a uuid,
        // an IM token, an etoken and the login flag set.
        LocalUseBean.getLocalUseBean().setUserVo(user);
        LocalUseBean.getLocalUseBean().setUuid("u1");
        LocalUseBean.getLocalUseBean().setImToken("im1");
        LocalUseBean.getLocalUseBean().setEtoken("t1");
        LocalUseBean.getLocalUseBean().setLogin(true);
        return backend;
    }

    static FragmentActivity host() {
        // Sets the app theme before setup, so views inflated during and after creation can resolve
        // the theme's attributes.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class);
        c.get().setTheme(R.style.AppTheme);
        return c.setup().get();
    }

    /** Puts a fragment on a host screen, as a tab of the main screen holds it. */
    static FragmentActivity show(Fragment fragment) throws InterruptedException {
        FragmentActivity a = host();
        // commitNow adds the fragment at once, so its views exist before the visible hint is set
        // and the settle runs.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Marks the fragment as visible, the way a tab in view is, before its replies are let in.
        fragment.setUserVisibleHint(true);
        settle(a);
        return a;
    }

    /** The intent of the next screen started, by this screen or by the app's component calls. */
    static Intent next(Activity from) {
        // Checks the screen first, then the application, because a start made through the
        // application context is recorded there. Each call takes the intent off its queue, so two
        // calls return different intents.
        Intent in = Shadows.shadowOf(from).getNextStartedActivity();
        if (in == null) {
            in = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return in;
    }

    /** Builds and shows the next screen started and lets its requests come back. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from) throws Exception {
        Intent in = next(from);
        // Loads the screen class named by the intent's component and builds it with that intent,
        // so the new screen reads the extras it was started with.
        T a = (T) Robolectric.buildActivity((Class<T>) Class.forName(in.getComponent().getClassName()), in).setup().get();
        settle(a);
        return a;
    }

    /**
     * Lets the screen's requests come back, laid out on the phone; the clock moves 50 ms a step and
     * the window draws a frame each step, so a pager's scroll to a tapped tab runs to its end.
     */
    static void settle(Activity a) throws InterruptedException {
        View d = a.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(start.Screens.WIDTH, start.Screens.HEIGHT, Bitmap.Config.ARGB_8888));
        // 25 steps of 50 ms move the clock 1250 ms in all.
        for (int i = 0; i < 25; i++) {
            start.Screens.idle(50);
            // Measures and lays out at the fixed phone size every step, so rows added by late
            // replies get real bounds and can be found and tapped.
            d.measure(View.MeasureSpec.makeMeasureSpec(start.Screens.WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(start.Screens.HEIGHT, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, start.Screens.WIDTH, start.Screens.HEIGHT);
            d.draw(frame);
        }
    }

    /** Lets replies arrive until the screen shows {@code text} (bounded); returns what it shows. */
    static String waitFor(Activity a, String text) throws InterruptedException {
        // Runs at most 20 settles, about 25 seconds of clock. It returns what is shown even when
        // the text never appears, so the caller's assertion reports it.
        for (int i = 0; i < 20 && !texts(a).contains(text); i++) settle(a);
        return texts(a);
    }

    /** The texts shown under a view, '|' between them. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // A view that is not VISIBLE adds nothing, and neither do its children.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            // Walks depth first in child order, so the string keeps tree order; tests compare
            // positions in it with indexOf.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The first shown view with this id under {@code root}. */
    static View find(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The shown text view with exactly this text. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters with the shown CharSequence, so styled text still
        // matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The text of the latest toast: ToastUtils shows its own view (icon and text). */
    static String toast() {
        // Reads the text view inside the toast's own view by its id; getLatestToast is null when
        // no toast has been shown.
        return ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()
                .findViewById(R.id.dialog_tip_common_right_text)).getText().toString();
    }

    /** The list row (the child of a RecyclerView) that holds this view. */
    static View row(View v) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
