/*
 * Helpers the screen tests call in a fixed order. backend() comes first: it points
 * Constants.HOST_URL at the backend and clears a toast left by an earlier test. signIn() then
 * fills LocalUseBean, and host() or started() builds activities. settle() runs the main looper and
 * a full measure, layout and draw at the start.Screens size until asynchronous replies have
 * arrived. texts() flattens what a screen shows into one string for assertions.
 */
package com.lanrolio.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStandIn;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.utils.ToastUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.time.Duration;

/** Shared steps of this folder's tests: the backend, a signed-in user, starting and reading screens. */
final class Ui {
    /**
     * One bitmap-backed canvas at the screen size, shared by every settle() call, so drawing a
     * frame never makes a new bitmap.
     */
    private static final Canvas CANVAS = new Canvas(Bitmap.createBitmap(start.Screens.WIDTH, start.Screens.HEIGHT, Bitmap.Config.ARGB_8888));

    private Ui() {
    }

    static BackendStandIn backend() throws Exception {
        BackendStandIn b = BackendStandIn.get();
        // Copies the backend's address from the system property named by HOST_SETTING into the
        // app's static host setting, on every call.
        Constants.HOST_URL = System.getProperty(BackendStandIn.HOST_SETTING);
        // ToastUtils keeps its toast in a static made with the first test's application.
        Field toast = ToastUtils.class.getDeclaredField("mToast");
        toast.setAccessible(true);
        // Nulling the static means the next toast is built with the current test's application.
        toast.set(null, null);
        return b;
    }

    /** As LoginAct leaves it after a sign-in. */
    static void signIn(String uuid) {
        LocalUseBean local = LocalUseBean.getLocalUseBean();
        UserVo user = new UserVo();
        user.setNickName("Me");
        local.setUserVo(user);
        local.setUuid(uuid);
        local.setEtoken("t");
        local.setLogin(true);
    }

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Builds the activity of the Intent the app started last and lets its requests come back. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A started() throws Exception {
        // Takes the next started Intent off the application's record; if nothing was started, in
        // is null and the next line throws.
        Intent in = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class is loaded from the Intent's component name, and the Intent itself is handed to
        // the activity so it sees its extras.
        A a = (A) Robolectric.buildActivity((Class<A>) Class.forName(in.getComponent().getClassName()), in).setup().get();
        settle(a);
        return a;
    }

    /** Runs the main looper and lays the screen out until the replies of the backend have arrived. */
    static void settle(Activity a) throws InterruptedException {
        View d = a.getWindow().getDecorView();
        // 25 rounds of 30 ms real sleep plus 50 ms of looper time give background threads about
        // 750 ms to answer and the main looper 1250 ms of posted work; a slower reply is missed.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(30);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            d.measure(View.MeasureSpec.makeMeasureSpec(start.Screens.WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(start.Screens.HEIGHT, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, start.Screens.WIDTH, start.Screens.HEIGHT);
            d.draw(CANVAS); // runs pending scrolls, as a frame does
        }
    }

    /** The texts of the shown views under {@code v}, each followed by '|'. */
    static String texts(View v) {
        // GONE and INVISIBLE views drop out with their whole subtree, so hidden text never
        // matches.
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        // Buttons and edit fields are TextViews too, so typed text is included; a shown layout
        // holding a TextView "A" and a Button "B" gives "A|B|".
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
