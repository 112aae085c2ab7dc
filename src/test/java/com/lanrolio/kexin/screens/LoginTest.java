/*
 * Drives the login screen reached from the mine tab while signed out. openLogin clears the user,
 * sets the AES key, queues the login and user-detail replies, opens the main screen and taps the
 * mine tab. Each test then takes the started login screen from Screens.next and checks what
 * reaches /sso/login. Expected query values come from AppEncryptUtils.encryptByAES with the same
 * KEY, so they match whatever that method yields. A code login must also leave the token and user
 * in LocalUseBean and in the "config" preferences.
 */
package com.lanrolio.kexin.screens;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;
import backend.BackendStandIn;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.utils.AppEncryptUtils;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login from the mine tab: code login, password login, and what the app then holds. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * SafetyTest sets this same key, so its expected ciphertexts line up with the app's.
     */
    static final String KEY = "0123456789abcdef";
    static final String USER = "{\"uuid\":\"u9\",\"nickName\":\"Bob\",\"type\":1,\"imToken\":\"im9\"}";

    private Activity openLogin(BackendStandIn b) throws Exception {
        Screens.logout();
        LocalUseBean.getLocalUseBean().setKey(KEY);
        // Raw reply, because the token fields sit beside data; the stored token is tokenHead then
        // token, "Bearer " + "abc" = "Bearer abc".
        b.raw("/sso/login", "{\"code\":200,\"message\":\"\",\"tokenHead\":\"Bearer \",\"token\":\"abc\",\"data\":" + USER + "}");
        b.reply("/sso/user/detail", USER);
        // Position 1 opens the main screen on its first tab; tapping mine while signed out makes
        // the app start the login screen instead.
        Activity main = Screens.call(Screens.host(), "AppComponent", "MainActivity", "position", 1);
        start.Screens.tap(MainScreenTest.tabs(main), "我的");
        return main;
    }

    @Test
    public void codeLoginKeepsTheUserAndShowsItInMine() throws Exception {
        BackendStandIn b = Screens.backend();
        Activity main = openLogin(b);
        Activity login = Screens.next(main);
        // With the phone field empty, asking for a code only shows the toast.
        Screens.tap(login, "获取验证码"); // no phone yet
        assertEquals("请输入正确的手机号", Screens.toast());

        Screens.type(login, "手机号", "13800000000");
        Screens.type(login, "请输入验证码", "1234");
        Screens.tap(login, "登录");
        // Only the first recorded login request is checked; a second tap would add another.
        RecordedRequest r = b.requests("/sso/login").get(0);
        assertEquals("1", r.getRequestUrl().queryParameter("type"));
        assertEquals(AppEncryptUtils.encryptByAES("13800000000", KEY), r.getRequestUrl().queryParameter("ephoneNumber"));
        assertEquals(AppEncryptUtils.encryptByAES("1234", KEY), r.getRequestUrl().queryParameter("epassword"));
        assertEquals("登录成功", Screens.toast());
        assertTrue(login.isFinishing());
        LocalUseBean l = LocalUseBean.getLocalUseBean();
        assertTrue(l.isLogin());
        assertEquals("Bearer abc", l.getEtoken());
        assertEquals("Bearer abc", RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).getString("eToken", null));

        // A second tap on mine now shows the mine fragment rather than the login screen; settle
        // lets the detail reply arrive before the name is read.
        start.Screens.tap(MainScreenTest.tabs(main), "我的");
        Screens.settle(main);
        assertEquals("Bob", ((TextView) main.findViewById(R.id.setact_text_name)).getText().toString());
    }

    @Test
    public void passwordLoginSendsTypeTwo() throws Exception {
        BackendStandIn b = Screens.backend();
        Activity login = Screens.next(openLogin(b));
        Screens.type(login, "手机号", "13800000000");
        Screens.type(login, "请输入验证码", "1234");
        Screens.tap(login, "密码登录"); // switch to password: clears the field
        EditText pass = (EditText) start.Screens.find(login.getWindow().getDecorView(), "请输入密码");
        assertEquals("", pass.getText().toString());
        // While the password field is empty the login button stays disabled, so the password is
        // typed before tapping it.
        assertFalse(start.Screens.find(login.getWindow().getDecorView(), "登录").isEnabled());
        pass.setText("secret");
        Screens.tap(login, "登录");
        RecordedRequest r = b.requests("/sso/login").get(0);
        // Type 2 marks a password login, against type 1 for a code login, and the password goes in
        // the same epassword parameter.
        assertEquals("2", r.getRequestUrl().queryParameter("type"));
        assertEquals(AppEncryptUtils.encryptByAES("secret", KEY), r.getRequestUrl().queryParameter("epassword"));
    }
}
