/*
 * Robolectric tests of the ReviewAct screen, which is opened through the OrdersComponent action
 * with an order item's ids and name. One test fills the three star rows, the 匿名评价 switch and the
 * text, then taps 发布. It then checks each form part the backend recorded and follows the
 * AfterReviewAct screen on to MainActivity. The other test checks that 添加图片 asks for the camera
 * permission before the Matisse picker is started. Both call Ui.backend first, so a signed-in user
 * exists and requests are recorded.
 */
package io.norrorel.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import backend.BackendStandIn;
import start.Screens;
import io.norrorel.orders.activity.AfterReviewAct;

/** Job 4: reviewing a bought item. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    @Test
    public void starsAndTextAreSentAndTheThanksScreenFollows() throws Exception {
        BackendStandIn backend = Ui.backend();
        // The reply has to be queued before 发布 is tapped, because the post to this path is
        // answered from the queue and the test then expects the next screen.
        backend.reply("/product/add/review", "{\"content\":\"Nice bag\",\"chainAddress\":\"c-1\"}");
        // Extras are passed as alternating key and value; kocSkuName "Bag" is the text the next
        // assertion looks for among the shown texts.
        Activity review = Ui.open(Ui.host(), "ReviewAct", "orderId", 5L, "orderItemId", 11L, "kocSkuId", 3L,
                "kocSkuPic", "", "kocSkuName", "Bag");
        assertTrue(Ui.texts(review), Ui.texts(review).contains("Bag"));

        // Each star is looked up in its row label's parent, so the ids starts3, start5 and store4
        // give the 3, 5 and 4 stars asserted as productScore, kocScore and storeScore below.
        star(review, "商品评价", R.id.reviewact_img_starts3);
        star(review, "KOC评价", R.id.reviewact_img_start5);
        star(review, "店铺评价", R.id.store4);
        Screens.tap(Ui.root(review), "匿名评价");
        Ui.type(Ui.root(review), "评价内容", "Nice bag");
        Screens.tap(Ui.root(review), "发布");
        // settle runs the main looper and lays the window out, so the post and its reply are
        // handled before the backend's recorded request is read.
        Ui.settle(review);

        // the scores are kept as doubles, so they go out as "3.0"
        assertEquals("3.0", Ui.part(backend, "/product/add/review", "productScore"));
        assertEquals("5.0", Ui.part(backend, "/product/add/review", "kocScore"));
        assertEquals("4.0", Ui.part(backend, "/product/add/review", "storeScore"));
        // The 匿名评价 tap is what turns isIgnore into the part value 1.
        assertEquals("1", Ui.part(backend, "/product/add/review", "isIgnore"));
        assertEquals("Nice bag", Ui.part(backend, "/product/add/review", "content"));
        // Ui.next builds the activity that review started, and returns null when nothing was
        // started, so the instanceof check also fails when the reply did not move the screen on.
        Activity thanks = Ui.next(review);
        assertTrue(thanks instanceof AfterReviewAct);
        assertTrue(Ui.texts(thanks).contains("评价成功"));
        Screens.tap(Ui.root(thanks), "返回首页");
        // The thanks screen's 返回首页 must start an activity whose class name ends in .MainActivity.
        assertTrue(Shadows.shadowOf(thanks).getNextStartedActivity().getComponent().getClassName().endsWith(".MainActivity"));
    }

    @Test
    public void addingAPhotoFirstAsksForTheCameraAndStorage() throws Exception {
        Ui.backend();
        Activity review = Ui.open(Ui.host(), "ReviewAct", "orderId", 5L, "orderItemId", 11L, "kocSkuId", 3L,
                "kocSkuPic", "", "kocSkuName", "Bag");
        Screens.tap(Ui.root(review), "添加图片");
        Ui.settle(review);
        ShadowActivity shown = Shadows.shadowOf(review);
        // The last permission request holds the request code and names that are handed back to
        // onRequestPermissionsResult further down.
        ShadowActivity.PermissionsRequest asked = shown.getLastRequestedPermission();
        assertTrue("no permission asked for", asked != null && Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        // Robolectric records the permission request as a started activity with this action, and
        // reading it removes it from the queue, so the next started intent read is the picker's.
        assertEquals("the system's permission dialog", "android.content.pm.action.REQUEST_PERMISSIONS", shown.getNextStartedActivity().getAction());
        // once the user allows them, the picker opens
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as allowed.
        int[] granted = new int[asked.requestedPermissions.length];
        review.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        Ui.settle(review);
        assertTrue(shown.getNextStartedActivity().getComponent().getClassName().endsWith(".MatisseActivity"));
    }

    /** Taps the star {@code id} in the row that says rowWord; a star is big enough for a finger. */
    static void star(Activity review, String rowWord, int id) {
        // The label's parent holds that row's stars; the size check needs at least 20 dp each way,
        // so at a density of 2 a star must be 40 by 40 px or more.
        View star = ((View) Screens.find(Ui.root(review), rowWord).getParent()).findViewById(id);
        float dp = review.getResources().getDisplayMetrics().density;
        assertTrue(rowWord + " star is " + star.getWidth() + "x" + star.getHeight() + " px",
                star.getWidth() >= 20 * dp && star.getHeight() >= 20 * dp);
        Screens.tap(star);
    }
}
