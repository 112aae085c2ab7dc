/*
 * Helpers that drive the running app by advancing the main looper explicitly. idle interleaves
 * real sleeps with looper time so that answers from network threads get handled. follow builds
 * each activity whose intent Robolectric queued, until a second passes with none. texts and find
 * walk the view tree depth-first. tap and onScreen act like a finger: the view must be shown,
 * sized and, once scrolled in, centred within WIDTH x HEIGHT, and then the nearest clickable view
 * is clicked. shot renders a window to a PNG.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the app as it runs: lets the main looper and the network work, follows started screens. */
public class Screens {
    /** Runs the main looper for about {@code millis}, giving the network threads time to answer. */
    public static void idle(int millis) throws InterruptedException {
        // Each step sleeps in real time so threads outside the looper can finish, then moves the
        // main looper's clock by the same 50 ms and runs what fell due. Integer division sets the
        // step count: 120 gives two steps, 3000 gives sixty, and anything under 50 gives none.
        for (int i = 0; i < millis / 50; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Starts the screens {@code from} opens, one after another, until none opens within a second. */
    public static Activity follow(Activity from) throws Exception {
        Activity top = from;
        // quiet counts consecutive polls of 50 ms in which nothing started; 20 of them make the
        // quiet second. Any started screen resets the count, so a chain of screens that each open
        // the next is followed to its end.
        for (int quiet = 0; quiet < 20; ) {
            idle(50);
            // Each call takes the oldest queued intent off Robolectric's list, so every started
            // screen is handled once, in the order it was started.
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                // Nothing opened, or another app was asked for (none is installed here).
                quiet++;
                continue;
            }
            quiet = 0;
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The activity gets the intent it was started with, so it sees its extras; the screen
            // that started it is left as it is.
            top = Robolectric.buildActivity(type, next).setup().get();
        }
        return top;
    }

    /** The texts shown on the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole; views with empty text add nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The phone the screens are tried on (robolectric.properties: 360x780 dp at xxhdpi). */
    public static final int WIDTH = 1080, HEIGHT = 2340;

    /** The shown view under root whose text (or, for an empty field, hint) is word, or null. */
    public static View find(View root, String word) {
        // Only this view's own visibility is checked, and a GONE or INVISIBLE view hides its
        // subtree from the search. The first match in depth-first order wins, so of two controls
        // with the same word, the earlier in the layout is returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView) {
            TextView t = (TextView) root;
            // A hint counts only while the field holds no text; once something is typed, only that
            // text matches.
            if (word.contentEquals(t.getText()) || (t.getText().length() == 0 && t.getHint() != null
                    && word.contentEquals(t.getHint()))) {
                return root;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the control under root that shows word, as a user would (see {@link #tap(View)}). */
    public static void tap(View root, String word) {
        View view = find(root, word);
        if (view == null) {
            throw new AssertionError("No shown control says " + word);
        }
        tap(view);
    }

    /** Taps view as a user would: {@link #onScreen(View)}, then the tap goes to it or to the row that holds it. */
    public static void tap(View view) {
        View target = onScreen(view);
        // The walk climbs to the nearest clickable ancestor so that a tap on a label inside a
        // clickable row reaches the row. With none clickable, it stops at the root, whose parent
        // is not a View, and clicks that.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        // Runs what the click posted to the main looper before returning, so the caller sees its
        // effects.
        ShadowLooper.idleMainLooper();
    }

    /** Checks that view is shown and laid out, and on the phone's screen once its scrolling parent has brought it in. */
    public static View onScreen(View view) {
        // Idling first lets pending layout passes finish, so the width, height and visibility read
        // next are current.
        ShadowLooper.idleMainLooper();
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError("Not shown: " + describe(view));
        }
        // With immediate set to true, scrolling ancestors bring the whole view in without
        // animation. The idle after it lets that scroll and the layout it causes settle before the
        // position is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The view's centre must be on the phone. For example, a 300x120 view at (900,2300) has
        // its centre at (1050,2360); that y is past 2340, so it fails.
        int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
        if (x < 0 || y < 0 || x >= WIDTH || y >= HEIGHT) {
            throw new AssertionError("Off screen at " + x + "," + y + ": " + describe(view));
        }
        return view;
    }

    private static String describe(View view) {
        // A view without an id shows an empty id, because NO_ID has no resource entry name to look
        // up.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + " " + id + " " + view.getWidth() + "x" + view.getHeight();
    }

    /** Draws root's window as it shows now to png (a class in NATIVE graphics mode draws real pixels). */
    public static void shot(View root, File png) throws IOException {
        View window = root.getRootView();
        // A window not laid out yet has zero size; max(..., 1) keeps createBitmap from rejecting a
        // zero side and gives a 1x1 image instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The result of mkdirs is not checked; a folder that cannot be made shows up as the
        // IOException of the stream opened next.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
