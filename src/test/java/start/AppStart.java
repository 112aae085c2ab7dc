/*
 * Runs the start-up once as a program rather than a check, and asserts nothing. It seeds
 * BackendStandIn with the start data and grants the permission the splash asks for, then builds
 * SplashAct. Screens.follow keeps starting each screen opened until a second passes with none.
 * Whatever ends on top is then reported through Screens.texts and Screens.shot.
 */
package start;

import android.app.Activity;

import com.lanrolio.kexin.activity.SplashAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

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
        // This must run before SplashAct is built: get() starts the server and sets the host and
        // config properties that Constants reads into its base URLs.
        BackendStandIn.get().load(new File("stubs/data/start.json"));
        // The user grants the phone-state permission the splash asks for.
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(SplashAct.PERMISSION_READ_PHONE_STATE);
        Activity top = Screens.follow(Robolectric.buildActivity(SplashAct.class).setup().get());
        System.out.println("Activity on top: " + top.getClass().getName());
        System.out.println("Texts on screen: " + Screens.texts(top));
        File png = new File("target/start.png");
        // shot draws the root view of what it is given, so passing the decor view captures the
        // whole window.
        Screens.shot(top.getWindow().getDecorView(), png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
