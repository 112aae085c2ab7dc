/*
 * Opens the security page from the mine tab with a signed-in user and the login key. The first
 * test changes the password and checks that a mismatched confirmation sends nothing. A matching
 * one sends both passwords encrypted with AppEncryptUtils.encryptByAES and that key. The second
 * test puts a file in the cache directory and confirms the clear-cache dialog. It then expects the
 * file to be gone and a success toast.
 */
package com.lanrolio.kexin.screens;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;
import backend.BackendStandIn;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.utils.AppEncryptUtils;
import java.io.File;
import okhttp3.HttpUrl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Account safety, opened from the mine tab: changing the password and clearing the cache. */
@RunWith(RobolectricTestRunner.class)
public class SafetyTest {
    /**
     * Served as the detail reply and also set directly as the local user, so the page has it from
     * the start.
     */
    static final String USER = "{\"uuid\":\"u1\",\"nickName\":\"Ann\",\"type\":1,\"password\":\"set\"}";

    private Activity openSafe(BackendStandIn b) throws Exception {
        b.reply("/sso/user/detail", USER);
        Screens.login();
        LocalUseBean.getLocalUseBean().setUserVo(new com.google.gson.Gson().fromJson(USER, UserVo.class));
        // The same key as LoginTest, so the expected encrypted passwords here match what the
        // screen sends.
        LocalUseBean.getLocalUseBean().setKey(LoginTest.KEY);
        Activity main = Screens.mine();
        Screens.tap(main, "安全中心");
        return Screens.next(main);
    }

    /**
     * Fills the old, new and confirm fields by id and taps save; Screens.type would find a field
     * by hint instead.
     */
    private static void type(Activity a, String old, String pass, String sure) throws Exception {
        ((EditText) a.findViewById(R.id.changpassact_edit_old)).setText(old);
        ((EditText) a.findViewById(R.id.changpassact_edit_new)).setText(pass);
        ((EditText) a.findViewById(R.id.changpassact_edit_sure)).setText(sure);
        Screens.tap(a, "保存");
    }

    @Test
    public void newPasswordMustBeTypedTwiceAlike() throws Exception {
        BackendStandIn b = Screens.backend();
        Activity safe = openSafe(b);
        // Queued before the change screen opens, so the save request gets a reply.
        b.reply("/sso/update/password", USER);
        Screens.tap(safe, "修改登录密码");
        Activity change = Screens.next(safe);
        // The two new passwords differ, so the screen only shows a toast and sends no request.
        type(change, "old123", "new123", "new124");
        assertEquals("两次新密码输入不一致！", Screens.toast());
        assertTrue(b.requests("/sso/update/password").isEmpty());

        type(change, "old123", "new123", "new123");
        HttpUrl u = b.requests("/sso/update/password").get(0).getRequestUrl();
        // The screen sends type 2 with the encrypted old and new passwords.
        assertEquals("2", u.queryParameter("type"));
        assertEquals(AppEncryptUtils.encryptByAES("old123", LoginTest.KEY), u.queryParameter("eoldPassword"));
        assertEquals(AppEncryptUtils.encryptByAES("new123", LoginTest.KEY), u.queryParameter("enewPassword"));
        assertEquals("密码设置成功", Screens.toast());
        assertTrue(change.isFinishing());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        Activity safe = openSafe(Screens.backend());
        File cached = new File(safe.getCacheDir(), "img.tmp");
        // createNewFile returns true only if the file did not exist before, so the later check
        // proves the clearing removed it.
        assertTrue(cached.createNewFile());
        Screens.tap(safe, "清除缓存");
        // Clearing waits for the confirmation dialog; the tap on its confirm button starts it.
        Screens.tapInDialog("确定");
        Screens.settle(safe);
        assertFalse(cached.exists());
        assertEquals("清除缓存成功", Screens.toast());
    }
}
