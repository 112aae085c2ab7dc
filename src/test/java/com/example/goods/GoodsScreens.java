/*
 * Shared helpers for the goods tests: backend() resets the singletons every test depends on and
 * returns the BackendStandIn to queue replies on, open() calls a GoodsComponent action from a host
 * activity and builds the activity it asks for, and settle() drains the main looper and lays the
 * screen out until a given text appears. Screens opened from one another are reached with next(),
 * which takes the last start request of an activity or else of the application. texts() and
 * toast() flatten visible and toast text so tests can assert on words.
 */
package com.example.goods;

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
import com.lanrolio.kexin.utils.ToastUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import start.Screens;

/** Shared setup of the goods tests: a signed-in user, screens opened through GoodsComponent. */
final class GoodsScreens {
    /**
     * Does the same resets as CartTest.setUp, except that the UserVo is parsed from JSON so it
     * carries uuid u1 rather than being empty.
     */
    static BackendStandIn backend() throws Exception {
        BackendStandIn b = BackendStandIn.get();
        Constants.HOST_URL = System.getProperty(BackendStandIn.HOST_SETTING);
        LocalUseBean u = LocalUseBean.getLocalUseBean();
        u.setLogin(true);
        u.setNonomallKill(true);
        u.setUserVo(new com.google.gson.Gson().fromJson("{\"uuid\":\"u1\"}", UserVo.class));
        // ToastUtils keeps its toast in a static tied to the first app; each test has a new app.
        java.lang.reflect.Field t = ToastUtils.class.getDeclaredField("mToast");
        t.setAccessible(true);
        t.set(null, null);
        return b;
    }

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Calls a GoodsComponent action from {@code host} and starts the screen it opens. */
    static Activity open(Activity host, String action, Object... params) throws Exception {
        CC.Builder b = CC.obtainBuilder("GoodsComponent").setContext(host).setActionName(action);
        // Params alternate name and value, so ("feedId", 7L) adds feedId = 7; an odd count fails
        // on params[i + 1], and a non-String name fails the cast.
        for (int i = 0; i < params.length; i += 2) b.addParam((String) params[i], params[i + 1]);
        b.build().call();
        return next(host);
    }

    /** Starts the activity {@code from} asked for last. */
    @SuppressWarnings("unchecked")
    static Activity next(Activity from) throws Exception {
        Intent in = started(from);
        // Built with the intent through setup(), then given at least 11 settle rounds.
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(in.getComponent().getClassName()), in).setup().get();
        settle(a, null);
        return a;
    }

    /** The Intent {@code from} (or the app) asked to start last. */
    static Intent started(Activity from) {
        Intent in = Shadows.shadowOf(from).getNextStartedActivity();
        // Some screens start others from the application rather than the activity, so the
        // application's queue is read when the activity's is empty; null if neither asked.
        return in != null ? in : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets replies come back and lays the screen out, until {@code text} shows (or a bound). */
    static String settle(Activity a, String text) throws InterruptedException {
        return settle(a.getWindow().getDecorView(), text);
    }

    /**
     * Up to 60 rounds of drain, 40 ms sleep, measure, layout and read; with a text it stops once
     * that text shows, and without one after 11 rounds (i = 10). It returns the last text read
     * even when the bound was reached, so callers assert on it.
     */
    static String settle(View d, String text) throws InterruptedException {
        String all = "";
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(40);
            d.measure(View.MeasureSpec.makeMeasureSpec(Screens.WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(Screens.HEIGHT, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, Screens.WIDTH, Screens.HEIGHT);
            all = texts(d);
            if (text == null ? i >= 10 : all.contains(text)) break;
        }
        return all;
    }

    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** The text of the latest toast, whether plain or with the app's own view. */
    static String toast() {
        ShadowLooper.idleMainLooper();
        // A toast built with ToastUtils' own view may hold no text in ShadowToast, so that view's
        // TextViews are read instead; null when there is no toast.
        String t = ShadowToast.getTextOfLatestToast();
        if (t != null) return t;
        return ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null ? null : texts(ShadowToast.getLatestToast().getView()).replace("|", "");
    }

}
