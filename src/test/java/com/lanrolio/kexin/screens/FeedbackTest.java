/*
 * Opens the feedback screen through MineComponent and checks that the reasons come from the list
 * requested with type 1. Submitting text with no reason sends nothing; a chosen reason plus text
 * is posted, then the success page opens and the form closes.
 */
package com.lanrolio.kexin.screens;

import static org.junit.Assert.*;

import android.app.Activity;
import backend.BackendStandIn;
import com.lanrolio.kexin.activity.feedback.FeedBackSuccessActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Feedback: a reason and a text are needed, then the app posts them and shows the success page. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void feedbackNeedsTextAndReasonThenIsPosted() throws Exception {
        BackendStandIn b = Screens.backend();
        Screens.login();
        b.reply("/system/feedback/list", "[{\"uid\":31,\"name\":\"Slow\",\"description\":\"too slow\"},{\"uid\":32,\"name\":\"Crash\",\"description\":\"it stops\"}]")
                .reply("/sso/add/feedback", "{}");
        Activity a = Screens.call(Screens.host(), "MineComponent", "FeedBackAct");
        String shown = Screens.texts(a);
        assertTrue(shown, shown.contains("Slow") && shown.contains("Crash"));
        assertEquals("1", b.requests("/system/feedback/list").get(0).getRequestUrl().queryParameter("type"));

        Screens.type(a, "请输入反馈内容(最多500字)", "The cart is slow");
        start.Screens.tap(a.getWindow().getDecorView(), "提交"); // no reason chosen
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(b.requests("/sso/add/feedback").isEmpty());

        // Crash has uid 32, which the post must carry as feedbackId.
        Screens.tap(a, "Crash");
        Screens.tap(a, "提交");
        // The post is multipart, so the body is searched for the feedbackId field name, the id and
        // the text.
        String body = b.requests("/sso/add/feedback").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("name=\"feedbackId\"") && body.contains("32") && body.contains("The cart is slow"));
        assertEquals(FeedBackSuccessActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The feedback screen closes itself once the success page starts.
        assertTrue(a.isFinishing());
    }
}
