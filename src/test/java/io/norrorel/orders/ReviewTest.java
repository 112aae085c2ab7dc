package io.norrorel.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import io.norrorel.orders.activity.AfterReviewAct;

/** Job 4: reviewing a bought item. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    @Test
    public void starsAndTextAreSentAndTheThanksScreenFollows() throws Exception {
        BackendStandIn backend = Ui.backend();
        backend.reply("/product/add/review", "{\"content\":\"Nice bag\",\"chainAddress\":\"c-1\"}");
        Activity review = Ui.open(Ui.host(), "ReviewAct", "orderId", 5L, "orderItemId", 11L, "kocSkuId", 3L,
                "kocSkuPic", "", "kocSkuName", "Bag");
        assertTrue(Ui.texts(review), Ui.texts(review).contains("Bag"));

        review.findViewById(R.id.reviewact_img_starts3).performClick();
        review.findViewById(R.id.reviewact_img_start5).performClick();
        review.findViewById(R.id.store4).performClick();
        ((View) review.findViewById(R.id.reviewact_img_anonymous).getParent()).performClick(); // the "anonymous" row
        ((EditText) review.findViewById(R.id.reviewact_edit_cont)).setText("Nice bag");
        review.findViewById(R.id.reviewact_text_submit).performClick();
        Ui.settle(review);

        // the scores are kept as doubles, so they go out as "3.0"
        assertEquals("3.0", Ui.part(backend, "/product/add/review", "productScore"));
        assertEquals("5.0", Ui.part(backend, "/product/add/review", "kocScore"));
        assertEquals("4.0", Ui.part(backend, "/product/add/review", "storeScore"));
        assertEquals("1", Ui.part(backend, "/product/add/review", "isIgnore"));
        assertEquals("Nice bag", Ui.part(backend, "/product/add/review", "content"));
        Activity thanks = Ui.next(review);
        assertTrue(thanks instanceof AfterReviewAct);
        assertTrue(Ui.texts(thanks).contains("评价成功"));
    }
}
