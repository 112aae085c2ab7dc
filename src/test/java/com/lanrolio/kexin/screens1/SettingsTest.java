package com.lanrolio.kexin.screens1;

import static org.junit.Assert.*;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.activity.SettingActivity;
import com.lanrolio.kexin.activity.UserAgreementPopAct;
import com.lanrolio.kexin.activity.webactivity.WebActivity;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.login.LoginAct;
import com.lanrolio.kexin.utils.SharedPreferencesUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings and about, from the mine tab: logging out; the update check; the agreement gate. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void logoutClearsTheUserAndOpensLogin() throws Exception {
        Screens.backend();
        Screens.login();
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("eToken", "Bearer t1").commit();
        Activity main = Screens.mine();
        main.findViewById(R.id.setact_rel_set).performClick();
        Activity set = Screens.next(main);
        assertEquals(SettingActivity.class, set.getClass());

        set.findViewById(R.id.tv_out_login).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.rightCancelTV).performClick();
        Screens.settle(set);
        assertFalse(LocalUseBean.getLocalUseBean().isLogin());
        assertNull(LocalUseBean.getLocalUseBean().getUserVo());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).getString("eToken", null));
        assertEquals(LoginAct.class.getName(), Shadows.shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateCheckAndAgreementGate() throws Exception {
        Screens.backend().reply("/system/version", "{\"versionCode\":\"1.0\",\"buildCode\":0}");
        Screens.login();
        Activity main = Screens.mine();
        main.findViewById(R.id.setact_rel_aboutme).performClick();
        Activity about = Screens.next(main);

        about.findViewById(R.id.aboutact_lin_update).performClick();
        Screens.settle(about);
        assertEquals("当前是最新版本", ShadowToast.getTextOfLatestToast());

        SharedPreferencesUtils.save(about, "agreement", "agreementClickFlag", null);
        about.findViewById(R.id.about_lin_user_agreement).performClick();
        assertEquals(UserAgreementPopAct.class.getName(), Shadows.shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        SharedPreferencesUtils.save(about, "agreement", "agreementClickFlag", true);
        about.findViewById(R.id.about_lin_user_agreement).performClick();
        Intent web = Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Constants.H5_URL + Constants.PROTOCOL_URL, web.getStringExtra("url"));
    }
}
