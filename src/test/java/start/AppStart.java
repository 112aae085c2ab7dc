package start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lanrolio.kexin.activity.SplashAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendStandIn;

/**
 * The start (not a test): runs the app under Robolectric from its launcher, SplashAct, against
 * the backend stand-in loaded with stubs/data/start.json, follows the screens it opens, then
 * prints the activity on top and the texts on screen and writes target/start.png.
 * Run it with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        BackendStandIn.get().load(new File("stubs/data/start.json"));
        // The user grants the phone-state permission the splash asks for.
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(SplashAct.PERMISSION_READ_PHONE_STATE);
        Activity top = Screens.follow(Robolectric.buildActivity(SplashAct.class).setup().get());
        System.out.println("Activity on top: " + top.getClass().getName());
        System.out.println("Texts on screen: " + Screens.texts(top));
        View root = top.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
