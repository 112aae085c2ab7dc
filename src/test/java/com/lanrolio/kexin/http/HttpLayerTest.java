/*
 * Drives the app's HTTP client against the BackendStandIn server and checks what each request
 * carries and what each reply does to the session. Every test starts from setUp, which aims
 * Constants.HOST_URL at the server and resets the shared LocalUseBean singleton, so one test's
 * login state or token cannot reach the next. Requests go either through BaseApi.getHotSearch,
 * whose reply hotSearch collects on the main looper, or straight through the Retrofit call
 * factory, so the same interceptors run without a service method. Each test then reads the
 * recorded requests by path and the local session state.
 */
package com.lanrolio.kexin.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendStandIn;
import com.example.base.R;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.BannerBean;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.currentbase.base.BasePresenter;
import com.lanrolio.kexin.model.MySaveModel;
import com.lanrolio.kexin.utils.AppEncryptUtils;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.nimutils.DemoCache;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Headers, signature, token interceptor and subscription ownership of the app's Retrofit. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {
    private static final String HOT = "/home/banner/displayType";
    private BackendStandIn backend;
    /**
     * The same singleton the interceptors read the token, keys and coordinates from; tests set it
     * directly instead of going through login screens.
     */
    private final LocalUseBean local = LocalUseBean.getLocalUseBean();

    @BeforeClass
    public static void pointAtStandIn() throws Exception {
        BackendStandIn.get();
    }

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.get();
        // Raw calls below append paths such as koc/quick/reply to this value, so it is expected to
        // end with a slash.
        Constants.HOST_URL = System.getProperty(BackendStandIn.HOST_SETTING);
        local.setUserVo(null);
        local.setLogin(false);
        local.setEtoken(null);
        // Key k signs the s1 and bg_gradient headers; EK and ESK come back as the m1 and m2
        // headers.
        local.setKey("k");
        local.setEkey("EK");
        local.setEserverKey("ESK");
        local.setCurrentLatitude(null);
        local.setCurrentLongitude(null);
    }

    private SharedPreferences prefs(String name) {
        return BaseApplication.sApplication.getSharedPreferences(name, 0);
    }

    /** Asks for the hot words and returns the reply the observer got on the main thread. */
    private HttpResult<List<BannerBean>> hotSearch() throws Exception {
        AtomicReference<HttpResult<List<BannerBean>>> got = new AtomicReference<>();
        BaseApi.getInstance().getHotSearch(new BaseObserver<HttpResult<List<BannerBean>>>() {
            @Override
            public void onNext(HttpResult<List<BannerBean>> r) {
                // Replies delivered off the main thread are dropped, so a null result also catches
                // delivery on the wrong thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    got.set(r);
                }
            }
        }, 5);
        // Up to 100 rounds of 20 ms, about two seconds; each round idles the main looper so a
        // posted onNext can run, and null comes back if nothing arrived.
        for (int i = 0; i < 100 && got.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return got.get();
    }

    /**
     * Runs 15 rounds of 20 ms, about 300 ms, for work posted after onNext, such as clearing the IM
     * account or showing a toast.
     */
    private static void settle() throws Exception {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void requestsCarryDeviceAndSessionHeaders() throws Exception {
        backend.reply(HOT, "[]").reply("/koc/quick/reply", "[]");
        Constants.DEVICE_ID = "dev-1";
        Constants.RANDOM_UUID = "rnd-1";
        Constants.OS_MODEL = "M1";
        Constants.DEVICE_BRAND = "B1";
        Constants.OS_VERSION = "14";
        Constants.APP_VERSION = "2.1.0";
        Constants.PHONE_NUMBER = "";
        Constants.MAC = null;
        local.setCurrentLatitude(30.5);
        // Latitude comes from LocalUseBean but longitude from the float in the encrypt
        // preferences, so each source is set once here.
        prefs("encrypt").edit().putFloat("longitude", 120.25f).commit();
        local.setLogin(true);
        local.setEtoken("T1");
        hotSearch();
        Headers h = backend.requests(HOT).get(0).getHeaders();
        assertEquals("M1", h.get("model"));
        assertEquals(ScreenUtils.screenWidthPx + "", h.get("screenWidth"));
        assertEquals("30.5", h.get("la"));
        assertEquals("120.25", h.get("lo"));
        assertEquals("EK", h.get("m1"));
        assertEquals("ESK", h.get("m2"));
        // s1 is the device id signed with the key.
        assertEquals(AppEncryptUtils.sign("dev-1", "k"), h.get("s1"));
        assertEquals("T1", h.get("etoken"));
        assertEquals("T1", h.get("Authorization"));
        // An empty phone number and a null MAC drop these headers rather than send them blank.
        assertNull(h.get("phoneNumber"));
        assertNull(h.get("mac"));
        assertEquals("kexin/2.1.0;/Android/14;B1/M1", h.get("User-Agent"));
        assertEquals("close", h.get("Connection"));

        // No device id, no stored coordinates, token only in "config": sent as etoken alone and
        // cached back.
        Constants.DEVICE_ID = "";
        local.setCurrentLatitude(null);
        prefs("encrypt").edit().clear().commit();
        local.setEtoken(null);
        prefs("config").edit().putString("eToken", "T2").commit();
        // The call factory runs the same interceptor chain as Retrofit calls, so no service method
        // is needed for this path.
        BaseApi.getInstance().retrofit.callFactory()
                .newCall(new Request.Builder().url(Constants.HOST_URL + "koc/quick/reply").build()).execute().close();
        h = backend.requests("/koc/quick/reply").get(0).getHeaders();
        // With no coordinates in either place both fall back to 0.0, and the empty device id makes
        // s1 sign RANDOM_UUID instead.
        assertEquals("0.0", h.get("la"));
        assertEquals("0.0", h.get("lo"));
        assertEquals(AppEncryptUtils.sign("rnd-1", "k"), h.get("s1"));
        assertEquals("T2", h.get("etoken"));
        // Login is still true from above, yet no Authorization is sent when the token comes only
        // from config; that token is then copied into LocalUseBean.
        assertNull(h.get("Authorization"));
        assertEquals("T2", local.getEtoken());
    }

    @Test
    public void parametersAreSignedSortedWithFormFieldsOnPost() throws Exception {
        backend.reply(HOT, "[]").reply("/sign", "{}");
        hotSearch();
        // bg_gradient signs the joined name=value pairs, here the single query parameter
        // displayType=5.
        assertEquals(AppEncryptUtils.sign("displayType=5", "k"), backend.requests(HOT).get(0).getHeader("bg_gradient"));

        okhttp3.Call.Factory client = BaseApi.getInstance().retrofit.callFactory();
        FormBody form = new FormBody.Builder().add("c", "3").add("a", "5").build();
        String url = Constants.HOST_URL + "sign?d=1&B=2&a=1&d=2";
        client.newCall(new Request.Builder().url(url).post(form).build()).execute().close();
        client.newCall(new Request.Builder().url(url).put(form).build()).execute().close();
        client.newCall(new Request.Builder().url(Constants.HOST_URL + "sign").build()).execute().close();
        List<RecordedRequest> sent = backend.requests("/sign");
        // Worked example: query d=1, B=2, a=1, d=2 plus form c=3, a=5 gives B=2a=5c=3d=1, because
        // names sort case-sensitively so B precedes a, the form's a=5 wins over the query's a=1,
        // and only the first d is kept.
        assertEquals(AppEncryptUtils.sign("B=2a=5c=3d=1", "k"), sent.get(0).getHeader("bg_gradient"));
        // The PUT carries the same form, yet its fields are left out and only the query pairs are
        // signed.
        assertEquals(AppEncryptUtils.sign("B=2a=1d=1", "k"), sent.get(1).getHeader("bg_gradient"));
        // With no parameters at all the header is not sent.
        assertNull(sent.get(2).getHeader("bg_gradient"));
    }

    @Test
    public void expiredTokenEndsTheSession() throws Exception {
        backend.raw(HOT, "{\"code\":401,\"message\":\"登录已过期\"}");
        local.setLogin(true);
        local.setUserVo(new UserVo());
        local.setEtoken("T");
        local.setImToken("im");
        local.setUuid("u");
        DemoCache.setAccount("acc");
        prefs("config").edit().putString("eToken", "T").putString("userVo", "v").commit();

        HttpResult<List<BannerBean>> r = hotSearch();
        // The 401 still reaches the observer with its code and message; clearing the session
        // happens alongside.
        assertEquals(401, (int) r.getCode());
        assertEquals("登录已过期", r.getMessage());
        assertTrue(!local.isLogin() && local.getUserVo() == null && local.getEtoken() == null
                && local.getImToken() == null && local.getUuid() == null);
        assertNull(prefs("config").getString("eToken", null));
        assertNull(prefs("config").getString("userVo", null));
        // The IM account is cleared later on the main looper, hence the settle before checking it.
        settle();
        assertNull(DemoCache.getAccount());
        // The message is shown in a custom toast view, not as plain toast text.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.dialog_tip_common_right_text);
        assertEquals("登录已过期", text.getText().toString());
    }

    @Test
    public void freshTokenIsKeptAndA401WhileLoggedOutIsNotActedOn() throws Exception {
        backend.raw(HOT, "{\"code\":401,\"message\":\"m\",\"token\":\"ab\",\"tokenHead\":\"cd\"}");
        assertEquals(401, (int) hotSearch().getCode());
        // A 401 while logged out only stores the new token, tokenHead before token: cd plus ab
        // gives cdab, in memory and in config.
        assertEquals("cdab", local.getEtoken());
        assertEquals("cdab", prefs("config").getString("eToken", null));

        backend.raw(HOT, "{\"code\":200,\"message\":\"\",\"token\":\"xy\"}");
        hotSearch();
        // A reply with a token but no tokenHead leaves the stored token unchanged.
        assertEquals("cdab", local.getEtoken());
    }

    @Test
    public void detachedOwnersGetNoCallbacks() throws Exception {
        backend.reply(HOT, "[]");
        StringBuilder calls = new StringBuilder();
        // Each observer is tied to an owner; detaching the presenter or cancelling the model must
        // drop their replies.
        BasePresenter<Object> presenter = new BasePresenter<>();
        presenter.attachView(new Object());
        MySaveModel model = new MySaveModel();
        BaseApi.getInstance().getHotSearch(new BaseObserver<HttpResult<List<BannerBean>>>(presenter) {
            @Override
            public void onNext(HttpResult<List<BannerBean>> r) {
                calls.append("presenter ");
            }
        }, 1);
        BaseApi.getInstance().getHotSearch(new BaseObserver<HttpResult<List<BannerBean>>>(model) {
            @Override
            public void onNext(HttpResult<List<BannerBean>> r) {
                calls.append("model ");
            }
        }, 2);
        // Both owners are released before any looper idling, so any reply can only arrive after
        // release.
        presenter.detachView();
        model.canel();
        // This ownerless call proves replies were delivered, so the empty log is due to the owners
        // and not to a silent backend.
        assertEquals(200, (int) hotSearch().getCode());
        settle();
        assertEquals("", calls.toString());
    }
}
