/*
 * Shared steps for the screen tests, all of them static. backend() points the app at the backend
 * and serves ANN's details. login() and logout() set or clear the user in the LocalUseBean
 * singleton. call() runs a component action from a bare host activity, and next() builds, resumes
 * and settles whichever activity was asked for last. tap, type and the finders search the shown
 * view tree by text, skipping views that are not visible. Most steps end with settle, which lets
 * replies arrive and lays the screen out at a fixed size, so texts and sizes can be read
 * afterwards.
 */
package com.lanrolio.kexin.screens;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendStandIn;
import com.billy.cc.core.component.CC;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.common.Constants;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the screen tests: backend, user, opening a screen the way the app does. */
final class Screens {
    /** The controller of the screen next() started last. */
    static ActivityController<? extends Activity> last;

    static final String ANN = "{\"uuid\":\"u1\",\"type\":1,\"nickName\":\"Ann\"}";

    /** The backend, serving the signed-in user's details. */
    static BackendStandIn backend() throws Exception {
        // Each call queues ANN as the user detail reply; a test serves another user by queueing
        // its own reply afterwards.
        BackendStandIn b = BackendStandIn.get().reply("/sso/user/detail", ANN);
        // The app takes its host from this system property, so its requests reach the backend.
        Constants.HOST_URL = System.getProperty(BackendStandIn.HOST_SETTING);
        LocalUseBean.getLocalUseBean().setNonomallKill(true);
        // screens of earlier tests stay tracked in the singleton; screens that are on top aren't opened again
        com.lanrolio.kexin.common.ActivityManager.getInstance().getActivates().clear();
        return b;
    }

    /** A signed-in user, as LoginModel leaves it. */
    static void login() {
        // Sets only the singleton: ANN as user, uuid "u1", token "Bearer t1" and the login flag;
        // nothing is written to preferences.
        LocalUseBean l = LocalUseBean.getLocalUseBean();
        l.setUserVo(new com.google.gson.Gson().fromJson(ANN, UserVo.class));
        l.setUuid("u1");
        l.setEtoken("Bearer t1");
        l.setLogin(true);
    }

    /**
     * Clears only the user and the login flag; the token is left as it was.
     */
    static void logout() {
        LocalUseBean.getLocalUseBean().setUserVo(null);
        LocalUseBean.getLocalUseBean().setLogin(false);
    }

    static Activity host() {
        // A bare activity that is set up, used as the context for component calls; its shadow
        // records the intents it starts.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The main screen on the mine tab. */
    static Activity mine() throws Exception {
        // Position 4 opens the mine tab, where position 1 opens the first tab.
        return call(host(), "AppComponent", "MainActivity", "position", 4);
    }

    /** Calls a component action from host and starts the screen it asks for. */
    static Activity call(Activity host, String component, String action, Object... params) throws Exception {
        CC.Builder b = CC.obtainBuilder(component).setContext(host).setActionName(action);
        // params is read as name and value pairs, so it must have an even length.
        for (int i = 0; i < params.length; i += 2) b.addParam((String) params[i], params[i + 1]);
        b.build().call();
        return next(host);
    }

    /** Starts the activity host (or the app) was last asked to start. */
    @SuppressWarnings("unchecked")
    static Activity next(Activity host) throws Exception {
        // The host's started intents are checked first, then the application's, since an action
        // may start its screen from either; null when neither started one.
        Intent in = Shadows.shadowOf(host).getNextStartedActivity();
        if (in == null) in = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (in == null) return null;
        // The intent's class name picks the activity class; setup takes it through create, start
        // and resume with that intent.
        last = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(in.getComponent().getClassName()), in).setup();
        settle(last.get());
        return last.get();
    }

    /** Lets replies come back and lays the screen out. */
    static void settle(Activity a) throws InterruptedException {
        View d = a.getWindow().getDecorView();
        // 30 rounds of running posted main-looper work, waiting 30 ms for replies from other
        // threads, and measuring and laying out at exactly WIDTH by HEIGHT, so views have real
        // sizes.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
            d.requestLayout();
            d.measure(View.MeasureSpec.makeMeasureSpec(start.Screens.WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(start.Screens.HEIGHT, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, start.Screens.WIDTH, start.Screens.HEIGHT);
        }
    }

    /** Taps the shown control that says word on screen a, as a user would. */
    static void tap(Activity a, String word) throws InterruptedException {
        // Taps through start.Screens on the activity's whole window, then settles.
        start.Screens.tap(a.getWindow().getDecorView(), word);
        settle(a);
    }

    /** Types text into the shown field on screen a whose hint (or text) is word. */
    static void type(Activity a, String word, String text) {
        View field = start.Screens.find(a.getWindow().getDecorView(), word);
        // A missing view (null) or one that is not an EditText fails the test.
        if (!(field instanceof android.widget.EditText)) throw new AssertionError("No field for " + word);
        ((android.widget.EditText) field).setText(text);
    }

    /** Taps the shown control that says word on the dialog shown last. */
    static void tapInDialog(String word) {
        // Only the dialog shown last is searched.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        start.Screens.tap(d.getWindow().getDecorView(), word);
    }

    /** The text of the app's last toast (ToastUtils shows its own view). */
    static String toast() {
        // The text is read from the app's own toast view by id; plain toasts are read with
        // ShadowToast.getTextOfLatestToast instead.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.lanrolio.kexin.R.id.dialog_tip_common_right_text)).getText().toString();
    }

    /** The shown TextView whose text is t, or null. */
    static View withText(View v, String t) {
        // Depth-first; a view that is not VISIBLE is skipped along with all its children.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the whole text, so a longer text that contains t does not match.
        if (v instanceof TextView && t.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), t);
            if (f != null) return f;
        }
        return null;
    }

    /** The list row (child of a RecyclerView) that shows text t on screen a. */
    static View row(Activity a, String t) {
        View v = withText(a.getWindow().getDecorView(), t);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The texts shown on the screen, each followed by '|'. */
    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView(), new StringBuilder()).toString();
    }

    private static StringBuilder texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return sb;
        // Depth-first in child order; every visible TextView adds its text and a '|'.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        return sb;
    }
}
