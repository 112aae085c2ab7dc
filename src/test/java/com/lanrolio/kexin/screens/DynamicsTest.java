/*
 * Opens the main screen on the found tab through AppComponent with a canned feed, then checks the
 * like request, the count once the like animation closes, and the screen a dynamic opens. A second
 * test builds the report sheet directly and checks that finishing without a chosen reason fails
 * while a chosen reason succeeds.
 */
package com.lanrolio.kexin.screens;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import backend.BackendStandIn;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.common.CommonReportDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The found tab lists the backend's dynamics; liking one posts it; a tap opens it. Reporting needs a reason. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsTest {
    @Test
    public void foundTabListsDynamicsAndLikeIsPosted() throws Exception {
        BackendStandIn b = Screens.backend()
                .reply("/feed/list", "{\"hasNextPage\":false,\"rows\":[{\"uid\":11,\"userName\":\"Amy\",\"likeCount\":4},"
                        + "{\"uid\":12,\"userName\":\"Bob\",\"likeCount\":2}]}")
                .reply("/feed/insertFeedLike", "null");
        Screens.login();
        // The position extra 1 selects the found tab.
        Activity main = Screens.call(Screens.host(), "AppComponent", "MainActivity", "position", 1);
        String shown = Screens.texts(main);
        assertTrue(shown, shown.contains("Amy|") && shown.contains("Bob|"));

        start.Screens.tap(Screens.row(main, "Bob").findViewById(R.id.mLLike)); // the heart with its count
        Screens.settle(main);
        // The like goes out with Bob's uid 12 as feedId.
        assertEquals("12", b.requests("/feed/insertFeedLike").get(0).getRequestUrl().queryParameter("feedId"));
        // the like shows its animation; once it is closed the count goes up
        start.Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        Screens.settle(main);
        assertEquals("点赞成功", Screens.toast());
        // Bob's count goes from 2 to 3 only after the animation dialog is closed.
        assertEquals("3", ((TextView) Screens.row(main, "Bob").findViewById(R.id.tv_like_number)).getText().toString());
        start.Screens.tap(Screens.row(main, "Amy").findViewById(R.id.store_big_icon)); // a dynamic opens on its own screen
        Screens.settle(main);
        Intent in;
        do in = Shadows.shadowOf(main).getNextStartedActivity(); while (in.getComponent() == null); // past the permission request
        assertEquals("com.example.goods.activity.GoodsListAct", in.getComponent().getClassName());
        // The dynamic's uid 11 is passed on as the uid extra.
        assertEquals(11L, in.getLongExtra("uid", 0));
    }

    @Test
    public void reportNeedsAReason() throws Exception {
        Screens.backend().reply("/system/complain/list", "[{\"uid\":1,\"name\":\"Spam\"},{\"uid\":2,\"name\":\"Fake goods\"}]");
        Activity host = Screens.host();
        // Type 1 and id 11 are passed as they stand; the reasons come from the complain list once
        // the sheet shows.
        CommonReportDialog report = new CommonReportDialog(host, 1, 11L);
        report.show();
        Screens.settle(host);
        View sheet = report.getWindow().getDecorView();
        assertNotNull(Screens.withText(sheet, "Fake goods"));
        // No reason is selected yet, so finishing ends in the failure toast.
        start.Screens.tap(sheet, "完成");
        Screens.settle(host);
        assertEquals("举报失败", Screens.toast());
        // Picking Spam first lets the same button succeed.
        start.Screens.tap(sheet, "Spam");
        start.Screens.tap(sheet, "完成");
        Screens.settle(host);
        assertEquals("谢谢您得举报，我们会在24小时内处理", Screens.toast());
    }
}
