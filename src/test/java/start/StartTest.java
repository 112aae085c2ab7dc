package start;

import android.app.Activity;
import android.content.Context;

import com.lanrolio.kexin.activity.GuideAct;
import com.lanrolio.kexin.activity.KpAct;
import com.lanrolio.kexin.activity.MainActivity;
import com.lanrolio.kexin.activity.SplashAct;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: from the launcher to the guide on a first run, to the ad page, or to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.get().load(new File("stubs/data/start.json"));
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(SplashAct.PERMISSION_READ_PHONE_STATE);
    }

    @Test
    public void firstRunReadsTheConfigAndShowsTheGuide() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        Activity top = Screens.follow(splash);
        assertEquals(1, backend.requests("/app/file/product.json").size());
        // The guide opens the user agreement over itself on a first run.
        assertTrue(Screens.texts(top).toString(), Screens.texts(top).contains("同意"));
        Activity guide = Robolectric.buildActivity(GuideAct.class).setup().get();
        assertTrue(Screens.texts(guide).contains("买手精选网红爆款、大牌好物"));
    }

    /** A returning user: the guide was seen and the user agreement accepted. */
    private void returningUser() {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("guideVersion", Constants.APP_GUIDE_VERSION).commit();
        SharedPreferencesUtils.save(RuntimeEnvironment.getApplication(), "agreement", "agreementClickFlag", true);
    }

    @Test
    public void aBannerFromTheServerOpensTheAdPage() throws Exception {
        returningUser();
        backend.reply("/home/banner/open", "{\"title\":\"t\",\"imageUrl\":\"\",\"longImage\":\"\","
                + "\"activityType\":1,\"activityTypeValue\":\"\",\"isIgnore\":1,\"jumpTime\":3}");
        Activity top = Screens.follow(Robolectric.buildActivity(SplashAct.class).setup().get());
        assertTrue(top.getClass().getName(), top instanceof KpAct);
        // The ad page counts its seconds down, then goes on to the main screen.
        Screens.idle(3000);
        assertTrue(Screens.follow(top) instanceof MainActivity);
    }

    @Test
    public void theAdPageWithoutItsBannerGoesOnToTheMainScreen() throws Exception {
        returningUser();
        // the system restores the ad page after the process was killed, so no banner is in memory
        com.lanrolio.kexin.bean.LocalUseBean.getLocalUseBean().setBannerBean(null);
        com.lanrolio.kexin.bean.LocalUseBean.getLocalUseBean().setGuideShow(false);
        Activity kp = Robolectric.buildActivity(KpAct.class).setup().get();
        assertTrue(Screens.follow(kp) instanceof MainActivity);
    }

    @Test
    public void aConfigThatIsNotJsonStillLetsTheStartGoOn() throws Exception {
        returningUser();
        backend.raw("/app/file/product.json", "<html>Not Found</html>");
        Activity top = Screens.follow(Robolectric.buildActivity(SplashAct.class).setup().get());
        assertTrue(top.getClass().getName(), top instanceof MainActivity);
    }

    @Test
    public void afterTheGuideTheMainScreenOpens() throws Exception {
        returningUser();
        Activity top = Screens.follow(Robolectric.buildActivity(SplashAct.class).setup().get());
        assertTrue(top.getClass().getName(), top instanceof MainActivity);
        assertTrue(Screens.texts(top).containsAll(java.util.Arrays.asList("首页", "发现", "消息", "购物车", "我的")));
    }
}
