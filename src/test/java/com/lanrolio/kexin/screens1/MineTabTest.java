package com.lanrolio.kexin.screens1;

import static org.junit.Assert.*;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import backend.BackendStandIn;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.bean.LocalUseBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The mine tab: the fresh user, the followed users, and a new nickname on the profile page. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Test
    public void mineShowsTheUserAndItsFollowedUsers() throws Exception {
        BackendStandIn b = Screens.backend();
        Screens.login();
        b.reply("/sso/user/detail", "{\"uuid\":\"u1\",\"nickName\":\"Ann B\",\"type\":1,\"description\":\"hi\",\"followCount\":2,\"followProductCount\":5,\"couponNumber\":3}")
                .reply("/sso/follow/koc/list", "{\"total\":2,\"page\":1,\"pageSize\":10,\"hasNextPage\":false,\"rows\":["
                        + "{\"uuid\":\"k1\",\"nickName\":\"Koc One\",\"score\":4.0,\"productCount\":3},{\"uuid\":\"k2\",\"nickName\":\"Koc Two\",\"score\":2.0}]}");
        Activity main = Screens.mine();
        assertEquals("Ann B", ((TextView) main.findViewById(R.id.setact_text_name)).getText().toString());
        assertEquals("hi", ((TextView) main.findViewById(R.id.setact_text_sign)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.setact_text_follow)).getText().toString());
        assertEquals("5", ((TextView) main.findViewById(R.id.setact_text_save)).getText().toString());

        main.findViewById(R.id.setact_lin_follow).performClick();
        Activity follow = Screens.next(main);
        String shown = Screens.texts(follow);
        assertTrue(shown, shown.contains("Koc One") && shown.contains("Koc Two") && shown.contains("3件热卖"));
        assertEquals("1", b.requests("/sso/follow/koc/list").get(0).getRequestUrl().queryParameter("page"));
    }

    @Test
    public void nicknameIsCheckedSentAndShown() throws Exception {
        BackendStandIn b = Screens.backend();
        Screens.login();
        b.reply("/sso/add/basicInfo", "{}");
        Activity main = Screens.mine();
        main.findViewById(R.id.setact_rel_user).performClick();
        Activity info = Screens.next(main);
        info.findViewById(R.id.edit_rel_name).performClick();
        Activity name = Screens.next(info);
        EditText edit = name.findViewById(R.id.edit_name);
        assertEquals("Ann", edit.getText().toString());

        edit.setText("Ann");
        name.findViewById(R.id.btn_confirm).performClick();
        assertEquals("昵称太短啦", ShadowToast.getTextOfLatestToast());
        Screens.settle(name);
        assertTrue(b.requests("/sso/add/basicInfo").isEmpty());
        edit.setText("Annabel");
        name.findViewById(R.id.btn_confirm).performClick();
        Screens.settle(name);
        assertEquals("Annabel", b.requests("/sso/add/basicInfo").get(0).getRequestUrl().queryParameter("nickName"));
        assertTrue(name.isFinishing());
        assertEquals("Annabel", LocalUseBean.getLocalUseBean().getUserVo().getNickName());

        Intent back = Shadows.shadowOf(name).getResultIntent();
        Shadows.shadowOf(info).receiveResult(Shadows.shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, back);
        assertEquals("Annabel", ((TextView) info.findViewById(R.id.tv_edit_name)).getText().toString());
    }
}
