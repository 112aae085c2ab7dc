package publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.publish.R;
import com.lanrolio.publish.activity.PublishDynamicActivity;
import com.yalantis.ucrop.UCrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

/** The publish part's screens, opened through PublishComponent as the other parts do. */
@RunWith(RobolectricTestRunner.class)
public class PublishScreensTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.get();
    }

    /** Calls a PublishComponent action and builds the activity it starts. */
    private Activity open(String action) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CC.obtainBuilder("PublishComponent").setContext(host).setActionName(action).build().call();
        return next(host);
    }

    /** Builds the activity that {@code from} started last. */
    private static Activity next(Activity from) throws Exception {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idle();
        return activity;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    private static String toast() {
        return String.join(" ", texts(ShadowToast.getLatestToast().getView()));
    }

    /** Clicks a row that opens the mall/brand search, picks its first hit and hands the answer back. */
    private static void pick(Activity host, int row) throws Exception {
        host.findViewById(row).performClick();
        Intent started = Shadows.shadowOf(host).peekNextStartedActivity();
        Activity search = next(host);
        ((RecyclerView) search.findViewById(R.id.mRecyclerView)).getChildAt(0).performClick();
        Shadows.shadowOf(host).receiveResult(started, Activity.RESULT_OK, Shadows.shadowOf(search).getResultIntent());
        idle();
    }

    /** Clicks a time row and confirms the picker it shows. */
    private static void pickTime(Activity host, Fragment form, int row, String tag) throws Exception {
        host.findViewById(row).performClick();
        idle();
        DialogFragment picker = (DialogFragment) form.getChildFragmentManager().findFragmentByTag(tag);
        picker.getDialog().findViewById(com.example.base.R.id.okView).performClick();
        idle();
    }

    private static String sent(List<okhttp3.mockwebserver.RecordedRequest> requests) {
        assertEquals(1, requests.size());
        return requests.get(0).getBody().readUtf8();
    }

    @Test
    public void publishingGoodsWithoutPicturesIsRefused() throws Exception {
        LocalUseBean.getLocalUseBean().setUserVo(new UserVo());
        Activity activity = open("QpPblishActForKoc");
        activity.findViewById(R.id.qq_publishbtn).performClick();
        idle();
        assertTrue(toast(), toast().contains("轻商品至少一张图片"));
        assertTrue(backend.requests("/product/add/light/kocSpu").isEmpty());
    }

    @Test
    public void labelsStopAtThree() throws Exception {
        backend.reply("/label/list", "[{\"uid\":1,\"name\":\"通勤\"},{\"uid\":2,\"name\":\"约会\"},"
                + "{\"uid\":3,\"name\":\"度假\"},{\"uid\":4,\"name\":\"运动\"}]");
        LocalUseBean.getLocalUseBean().setUserVo(new UserVo());
        Activity publish = open("QpPblishActForKoc");
        publish.findViewById(R.id.chose_bq).performClick();
        Activity labels = next(publish);
        RecyclerView list = labels.findViewById(R.id.bq_recyclew);
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            list.getChildAt(i).performClick();
        }
        idle();
        assertTrue(toast(), toast().contains("最多只能选择3个"));
        assertEquals("完成（3/3）", ((TextView) labels.findViewById(R.id.bq_complete)).getText().toString());
    }

    @Test
    public void promotionManagementListsThePromotions() throws Exception {
        backend.reply("/product/koc/promotions", "{\"rows\":[{\"uid\":7,\"name\":\"满300减50\",\"type\":1,\"status\":3},"
                + "{\"uid\":8,\"name\":\"冬装八折\",\"type\":5,\"status\":3}],\"total\":2}");
        Activity activity = open("PromotionManagementActivity");
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("满300减50"));
        assertTrue(shown.toString(), shown.contains("冬装八折"));
    }

    @Test
    public void dynamicWithoutTitleIsNotSent() throws Exception {
        LocalUseBean.getLocalUseBean().setUserVo(new UserVo());
        Activity activity = Robolectric.buildActivity(PublishDynamicActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("liveId", 0L)).setup().get();
        idle();
        activity.findViewById(R.id.tv_publish_activity_publish_dynamic).performClick();
        idle();
        assertTrue(toast(), toast().contains("请输入标题"));
        assertTrue(backend.requests("/feed/add").isEmpty());
    }

    @Test
    public void liveCenterListsTheLives() throws Exception {
        LocalUseBean.getLocalUseBean().setUserVo(new UserVo());
        backend.reply("/live/list", "{\"rows\":[{\"uid\":11,\"label\":\"秋冬上新\",\"status\":1},"
                + "{\"uid\":12,\"label\":\"周末特卖\",\"status\":2}],\"total\":2}");
        Activity activity = open("LiveCenterActivity");
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("秋冬上新"));
        assertTrue(shown.toString(), shown.contains("周末特卖"));
    }

    @Test
    public void groupbookingManagementListsTheGroups() throws Exception {
        backend.reply("/group/buy/list/koc", "{\"rows\":[{\"uid\":21,\"label\":\"三人团\",\"koc\":{\"nickName\":\"小林\"},\"brand\":{\"name\":\"ZARA\"},\"store\":{\"name\":\"国贸店\"}},"
                + "{\"uid\":22,\"label\":\"五人团\",\"koc\":{\"nickName\":\"小周\"},\"brand\":{\"name\":\"COS\"},\"store\":{\"name\":\"三里屯店\"}}],\"total\":2}");
        Activity activity = open("GroupbookingManagementAct");
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("三人团"));
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void publishedGoodsListShowsTheGoodsOfTheBackend() throws Exception {
        backend.reply("/product/release/koc/list", "{\"rows\":[{\"uid\":1,\"name\":\"羊毛大衣\",\"monthSale\":3},"
                + "{\"uid\":2,\"name\":\"真丝衬衫\",\"monthSale\":5}],\"total\":2}");
        Activity activity = open("PublishGoodsListActivity");
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("月销3"));
        assertTrue(shown.toString(), shown.contains("月销5"));
        assertEquals(1, backend.requests("/product/release/koc/list").size());
    }

    @Test
    public void creatingAPromotionSendsIt() throws Exception {
        backend.reply("/mall/list", "{\"rows\":[{\"uid\":31,\"name\":\"国贸商城\"},{\"uid\":32,\"name\":\"来福士\"}],\"total\":2}");
        backend.reply("/brand/list", "{\"rows\":[{\"uid\":41,\"name\":\"优衣库\"},{\"uid\":42,\"name\":\"无印良品\"}],\"total\":2}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CC.obtainBuilder("PublishComponent").setContext(host).setActionName("CreatePromotionActivity").addParam("type", 1).build().call();
        Activity activity = next(host);
        Fragment form = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.create_promotion_fragment);
        pickTime(activity, form, R.id.sil_start_time_promotion, "PromotionStartPickerDialog");
        pickTime(activity, form, R.id.sil_end_time_promotion, "PromotionEndPickerDialog");
        ((EditText) activity.findViewById(R.id.edit_promotion_describe_title)).setText("周末满减");
        ((EditText) activity.findViewById(R.id.edit_promotion_describe)).setText("全场通用");
        activity.findViewById(R.id.btn_confirm).performClick();
        idle();
        assertTrue(toast(), toast().contains("请选择促销商场"));
        pick(activity, R.id.sil_promotion_store);
        pick(activity, R.id.sil_promotion_brand);
        activity.findViewById(R.id.btn_confirm).performClick();
        idle();
        String body = sent(backend.requests("/product/add/promotion"));
        assertTrue(body, body.contains("周末满减") && body.contains("\"mallId\":31"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void creatingALiveSendsIt() throws Exception {
        backend.reply("/mall/list", "{\"rows\":[{\"uid\":31,\"name\":\"国贸商城\"},{\"uid\":32,\"name\":\"来福士\"}],\"total\":2}");
        backend.reply("/brand/list", "{\"rows\":[{\"uid\":41,\"name\":\"优衣库\"},{\"uid\":42,\"name\":\"无印良品\"}],\"total\":2}");
        backend.reply("/live/add", "51");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CC.obtainBuilder("PublishComponent").setContext(host).setActionName("CreateLiveActivity")
                .addParam("type", 1).addParam("liveId", 0L).build().call();
        Activity activity = next(host);
        Fragment form = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.create_live_fragment);
        ((EditText) activity.findViewById(R.id.ett_live_title)).setText("周末逛商场");
        // The picker and cropper are outside the app: their answer is a cropped cover file.
        File cover = new File(activity.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        form.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, UCrop.of(Uri.fromFile(cover), Uri.fromFile(cover)).getIntent(activity));
        pickTime(activity, form, R.id.sil_setting_start_time, "PromotionStartPickerDialog");
        pick(activity, R.id.sil_select_live_mall);
        pick(activity, R.id.sil_add_live_mall);
        activity.findViewById(R.id.btn_will_live).performClick();
        idle();
        String body = sent(backend.requests("/live/add"));
        assertTrue(body, body.contains("周末逛商场") && body.contains("\"mallId\":31") && body.contains("\"brandId\":41"));
        assertTrue(activity.isFinishing());
    }
}
