/*
 * Checks the login session held in the LocalUseBean singleton. Setting login when a user is
 * present also stores the IM account and writes expired as false in the eTokenConfig preferences.
 * SplashViewModel's private initCofig restores the session from the config preferences only when
 * every stored value is present; otherwise it stays logged out and makes fresh keys. The singleton
 * outlives each test, so @Before resets it, and restore calls initCofig on a fresh view model by
 * reflection, then detaches it.
 */
package com.lanrolio.kexin.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import backend.BackendStandIn;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.utils.LoginUtils;
import com.lanrolio.kexin.utils.nimutils.config.preference.Preferences;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The session kept by LocalUseBean and LoginUtils, and its restoring from "config" at start. */
@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {
    /**
     * The same instance across all tests, so anything set in one test stays for the next unless
     * loggedOut clears it.
     */
    private final LocalUseBean local = LocalUseBean.getLocalUseBean();

    @BeforeClass
    public static void pointAtStandIn() throws Exception {
        // SplashViewModel's model fetches the config file as it is built.
        BackendStandIn.get();
    }

    @Before
    public void loggedOut() {
        local.setUserVo(null);
        local.setLogin(false);
        local.setEtoken(null);
        local.setKey(null);
    }

    private SharedPreferences config() {
        // Mode 0 is Context.MODE_PRIVATE. This is the file initCofig reads the session from and
        // writes fresh keys back to.
        return BaseApplication.sApplication.getSharedPreferences("config", 0);
    }

    private void restore() throws Exception {
        // initCofig is private, so it is looked up by name and opened up. Renaming it breaks this
        // lookup only when the test runs, not at compile time.
        Method init = SplashViewModel.class.getDeclaredMethod("initCofig");
        init.setAccessible(true);
        SplashViewModel splash = new SplashViewModel();
        init.invoke(splash);
        // Its config fetch, which fails here, must not answer in a later test that has no screen for it.
        splash.detachUI();
    }

    @Test
    public void loginWithAUserAlsoLogsIntoIm() {
        local.setLogin(true);
        // Drains the main looper so that any work the setter posts has run before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(LoginUtils.isLogin());
        // The flag alone makes the session count as logged in, but with no user no IM account is
        // stored.
        assertNull(Preferences.getUserAccount());

        UserVo user = new UserVo();
        user.setNickName("Ann");
        user.setIcon("http://icon");
        local.setUserVo(user);
        local.setUuid("acc");
        local.setImToken("imt");
        // With a user, uuid and IM token all set, setting login again stores the uuid as the IM
        // account and writes expired as false.
        local.setLogin(true);
        ShadowLooper.idleMainLooper();
        assertEquals("acc", Preferences.getUserAccount());
        assertFalse(BaseApplication.sApplication.getSharedPreferences("eTokenConfig", 0).getBoolean("expired", true));

        local.setUserVo(null);
        local.setLogin(false);
        assertFalse(LoginUtils.isLogin());
    }

    @Test
    public void completeStoredSessionIsRestored() throws Exception {
        // Every value initCofig needs is present and non-empty.
        config().edit().putString("eToken", "T").putString("key", "k").putString("ekey", "ek")
                .putString("serverKey", "sk").putString("eserverKey", "esk")
                .putString("uuid", "u").putString("imToken", "im").commit();
        restore();
        assertTrue(LoginUtils.isLogin());
        assertEquals("T", local.getEtoken());
        // All six stored values come back unchanged into the singleton, joined here so a single
        // comparison shows any mismatch.
        assertEquals("k|ek|sk|esk|u|im", local.getKey() + "|" + local.getEkey() + "|" + local.getServerKey()
                + "|" + local.getEserverKey() + "|" + local.getUuid() + "|" + local.getImToken());
    }

    @Test
    public void incompleteStoredSessionStartsLoggedOutWithFreshKeys() throws Exception {
        // The empty eToken makes the stored session incomplete, so it is not restored, and uuid
        // and imToken are absent as well.
        config().edit().putString("eToken", "").putString("key", "k").putString("ekey", "ek")
                .putString("serverKey", "sk").putString("eserverKey", "esk").commit();
        restore();
        assertFalse(LoginUtils.isLogin());
        String key = local.getKey();
        // Instead a new key of sixteen lowercase letters and digits is made and written to config.
        // The server key in memory differs from it, and the eserverKey in memory is written to
        // config too.
        assertTrue(key, key.matches("[0-9a-z]{16}"));
        assertEquals(key, config().getString("key", null));
        assertNotEquals(key, local.getServerKey());
        assertEquals(local.getEserverKey(), config().getString("eserverKey", null));

        // Now eToken is set but eserverKey is missing, which still counts as incomplete. The token
        // is not loaded and yet another new key is made.
        config().edit().putString("eToken", "T").remove("eserverKey").commit();
        restore();
        assertFalse(LoginUtils.isLogin());
        assertNull(local.getEtoken());
        assertNotEquals(key, local.getKey());
    }
}
