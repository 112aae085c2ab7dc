package com.lanrolio.kexin.screens1;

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
    static final String USER = "{\"uuid\":\"u1\",\"nickName\":\"Ann\",\"type\":1,\"password\":\"set\"}";

    private Activity openSafe(BackendStandIn b) throws Exception {
        b.reply("/sso/user/detail", USER);
        Screens.login();
        LocalUseBean.getLocalUseBean().setUserVo(new com.google.gson.Gson().fromJson(USER, UserVo.class));
        LocalUseBean.getLocalUseBean().setKey(LoginTest.KEY);
        Activity main = Screens.mine();
        main.findViewById(R.id.setact_rel_provice).performClick();
        return Screens.next(main);
    }

    private static void type(Activity a, String old, String pass, String sure) {
        ((EditText) a.findViewById(R.id.changpassact_edit_old)).setText(old);
        ((EditText) a.findViewById(R.id.changpassact_edit_new)).setText(pass);
        ((EditText) a.findViewById(R.id.changpassact_edit_sure)).setText(sure);
        a.findViewById(R.id.changpass_text_save).performClick();
    }

    @Test
    public void newPasswordMustBeTypedTwiceAlike() throws Exception {
        BackendStandIn b = Screens.backend();
        Activity safe = openSafe(b);
        b.reply("/sso/update/password", USER);
        safe.findViewById(R.id.safeact_rel_pass).performClick();
        Activity change = Screens.next(safe);
        type(change, "old123", "new123", "new124");
        Screens.settle(change);
        assertEquals("两次新密码输入不一致！", Screens.toast());
        assertTrue(b.requests("/sso/update/password").isEmpty());

        type(change, "old123", "new123", "new123");
        Screens.settle(change);
        HttpUrl u = b.requests("/sso/update/password").get(0).getRequestUrl();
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
        assertTrue(cached.createNewFile());
        safe.findViewById(R.id.safeact_clean_cache).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rightCancelTV).performClick();
        Screens.settle(safe);
        assertFalse(cached.exists());
        assertEquals("清除缓存成功", Screens.toast());
    }
}
