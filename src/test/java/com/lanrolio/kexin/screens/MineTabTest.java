/*
 * Checks the mine tab and its profile pages under Robolectric with scripted backend replies. Each
 * test calls Screens.backend() and then Screens.login() before Screens.mine() opens the tab, and
 * reads screens started by a tap with Screens.next. The checks cover entry words lying inside
 * their own rows, the layout of coupon rows, the user and followed users shown from the backend, a
 * nickname being validated, sent and handed back, and the birthday picker after recreation. The
 * local Screens helpers work on activities, while start.Screens offers find and tap on views and
 * the screen HEIGHT.
 */
package com.lanrolio.kexin.screens;

import static org.junit.Assert.*;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

/** The mine tab: its entries, the followed users, and a new nickname on the profile page. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * The user is type 2 with couponNumber 3, and the same JSON is both served and put in
     * LocalUseBean. Rows pair each label with its row id, for example 优惠券 with
     * setact_rel_coupones.
     */
    @Test
    public void everyEntryShowsItsWordInItsRow() throws Exception {
        BackendStandIn b = Screens.backend();
        Screens.login();
        String koc = "{\"uuid\":\"u1\",\"nickName\":\"Ann\",\"type\":2,\"couponNumber\":3}";
        b.reply("/sso/user/detail", koc);
        LocalUseBean.getLocalUseBean().setUserVo(new com.google.gson.Gson().fromJson(koc, com.lanrolio.kexin.bean.UserVo.class));
        Activity main = Screens.mine();
        Object[] rows = {"优惠券", R.id.setact_rel_coupones, "收藏", R.id.setact_lin_save, "关注", R.id.setact_lin_follow,
                "关注商品", R.id.setact_lin_floowproduct, "客心会员", R.id.minfra_lin_kxvip, "选择自提点", R.id.view_select_colonel,
                "全部订单", R.id.setact_rel_allorders, "我的链上地址", R.id.setact_rel_chainadress, "收货地址", R.id.setact_rel_adress,
                "自提点地址", R.id.setact_rel_selftake, "邀请好友", R.id.setact_rel_invite, "KOC中心", R.id.koc_center,
                "意见建议", R.id.setact_rel_propose, "安全中心", R.id.setact_rel_provice, "设置", R.id.setact_rel_set,
                "联系我们", R.id.setact_rel_aboutme, "客服电话", R.id.setact_rel_phoneservice, "消息", R.id.rl_message_layout};
        // Steps by two over the label and id pairs.
        for (int i = 0; i < rows.length; i += 2) {
            View word = start.Screens.find(main.getWindow().getDecorView(), (String) rows[i]);
            assertNotNull(rows[i] + " not shown", word);
            View row = main.findViewById((Integer) rows[i + 1]);
            // The word may sit at any depth inside its row, since isInside walks the parents.
            assertTrue(rows[i] + " outside its row", isInside(word, row));
            // A row of zero width or height fails even when the word lies inside it.
            assertTrue(rows[i] + " row " + row.getWidth() + "x" + row.getHeight(), row.getWidth() > 0 && row.getHeight() > 0);
        }
        // a count sits in its entry
        assertEquals("3", ((TextView) main.findViewById(R.id.setact_text_coupones)).getText().toString());
        assertTrue(isInside(main.findViewById(R.id.setact_text_coupones), main.findViewById(R.id.setact_rel_coupones)));
        // the agent entries stay hidden for a signed-in user
        assertNull(start.Screens.find(main.getWindow().getDecorView(), "代理商中心"));
    }

    /**
     * Three coupons share one body: New is plain, Used has useStatus 2, and Old sets
     * couponExpired. The Used and Old rows must each be under a quarter of start.Screens.HEIGHT,
     * with a hasget stamp at most 240 px high, and 立即使用 must start a screen with keyWords 品牌好货.
     */
    @Test
    public void couponsShowUsedAndExpiredStampsSmallAndUseOpensGoods() throws Exception {
        BackendStandIn b = Screens.backend();
        Screens.login();
        // An open fragment: each use appends the name and closes the coupon and the row objects.
        String c = "\"coupon\":{\"type\":1,\"amount\":20,\"minAmount\":100,\"startTime\":1700000000000,\"endTime\":1800000000000,\"name\":";
        b.reply("/sso/coupon/list", "[{\"uid\":1," + c + "\"New\"}},{\"uid\":2,\"useStatus\":2," + c + "\"Used\"}},"
                + "{\"uid\":3," + c + "\"Old\",\"couponExpired\":true}}]");
        Activity main = Screens.mine();
        Screens.tap(main, "优惠券");
        Activity list = Screens.next(main);
        for (String name : new String[]{"Used", "Old"}) {
            View row = Screens.row(list, name), stamp = row.findViewById(R.id.hasget);
            assertTrue(name + " row " + row.getHeight() + ", stamp " + stamp.getHeight(), row.getHeight() < start.Screens.HEIGHT / 4 && stamp.getHeight() <= 240);
        }
        Screens.tap(list, "立即使用");
        assertEquals("品牌好货", Shadows.shadowOf(list).getNextStartedActivity().getStringExtra("keyWords"));
    }

    /**
     * True when row is v itself or any ancestor; the walk stops at the first parent that is not a
     * View.
     */
    private static boolean isInside(View v, View row) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p == row) return true;
        return false;
    }

    /**
     * The user is type 1 with followCount 2 and followProductCount 5; the follow list holds two
     * KOC users, the first with productCount 3, expected as 3件热卖.
     */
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
        // followCount 2 goes to setact_text_follow.
        assertEquals("2", ((TextView) main.findViewById(R.id.setact_text_follow)).getText().toString());
        // followProductCount 5 goes to setact_text_save.
        assertEquals("5", ((TextView) main.findViewById(R.id.setact_text_save)).getText().toString());
        assertNull(start.Screens.find(main.getWindow().getDecorView(), "KOC中心")); // hidden for type 1

        Screens.tap(main, "关注");
        Activity follow = Screens.next(main);
        String shown = Screens.texts(follow);
        assertTrue(shown, shown.contains("Koc One") && shown.contains("Koc Two") && shown.contains("3件热卖"));
        // The follow list is asked for from page 1.
        assertEquals("1", b.requests("/sso/follow/koc/list").get(0).getRequestUrl().queryParameter("page"));
    }

    @Test
    public void nicknameIsCheckedSentAndShown() throws Exception {
        BackendStandIn b = Screens.backend();
        Screens.login();
        b.reply("/sso/add/basicInfo", "{}");
        Activity main = Screens.mine();
        Screens.tap(main, "Ann");
        Activity info = Screens.next(main);
        Screens.tap(info, "昵称");
        Activity name = Screens.next(info);
        EditText edit = name.findViewById(R.id.edit_name);
        assertEquals("Ann", edit.getText().toString());

        // Saving the three-letter nickname already set must give the toast 昵称太短啦 and send nothing.
        edit.setText("Ann");
        start.Screens.tap(name.getWindow().getDecorView(), "保存");
        assertEquals("昵称太短啦", ShadowToast.getTextOfLatestToast());
        // Settles so that any request would have gone out before asserting that none did.
        Screens.settle(name);
        assertTrue(b.requests("/sso/add/basicInfo").isEmpty());
        // A seven-letter name is sent as nickName, stored in LocalUseBean, and closes the screen.
        edit.setText("Annabel");
        Screens.tap(name, "保存");
        assertEquals("Annabel", b.requests("/sso/add/basicInfo").get(0).getRequestUrl().queryParameter("nickName"));
        assertTrue(name.isFinishing());
        assertEquals("Annabel", LocalUseBean.getLocalUseBean().getUserVo().getNickName());

        // The name screen's result is fed back to the profile page as RESULT_OK for the intent it
        // started for result, and the page must then show the new name.
        Intent back = Shadows.shadowOf(name).getResultIntent();
        Shadows.shadowOf(info).receiveResult(Shadows.shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, back);
        assertEquals("Annabel", ((TextView) info.findViewById(R.id.tv_edit_name)).getText().toString());
    }

    @Test
    public void theBirthdayPickerClosesWhenTheScreenTurns() throws Exception {
        Screens.backend();
        Screens.login();
        Activity main = Screens.mine();
        Screens.tap(main, "Ann");
        Activity info = Screens.next(main);
        Screens.tap(info, "生日");
        assertNotNull(((android.support.v4.app.FragmentActivity) info).getSupportFragmentManager().findFragmentByTag("BirthdayPickerDialog"));
        // recreate() on Screens.last gives a new instance of the profile page.
        Activity turned = Screens.last.recreate().get(); // as on a rotation
        Screens.settle(turned);
        // The new instance must hold no fragment tagged BirthdayPickerDialog.
        assertNull(((android.support.v4.app.FragmentActivity) turned).getSupportFragmentManager().findFragmentByTag("BirthdayPickerDialog"));
    }
}
