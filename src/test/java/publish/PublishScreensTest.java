/*
 * Opens the publish screens through PublishComponent CC actions or directly with Robolectric. It
 * fills them the way a user would, finding views by the text or hint they show, and checks the
 * toasts and the request bodies the screens send to BackendStandIn. The helpers share the static
 * last controller set by next, which tests recreate to act out a turn of the screen. idle runs the
 * main looper in short steps with real pauses between them, so answers that arrive later are
 * handled too.
 */
package publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.lanrolio.kexin.common.PhotoTailorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.utils.KXIndicatorManager;
import com.lanrolio.publish.R;
import com.lanrolio.publish.activity.PublishDynamicActivity;
import com.lanrolio.publish.activity.lightgods.creatediscount.CreatePromotionActivity;
import com.lanrolio.publish.activity.live.livegroupbooking.LiveGroupbookingFragment;
import com.lanrolio.publish.activity.live.liveinteraction.LiveInteractionFragment;
import com.lanrolio.publish.activity.live.livestorepromotion.LiveStorePromotionFragment;
import com.lanrolio.publish.activity.SelectGoodsActivity;
import com.lanrolio.publish.presenter.QpPresenter;
import com.yalantis.ucrop.UCrop;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import start.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The publish part's screens, opened through PublishComponent as the other parts do; each step
 * taps the control a user reads on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishScreensTest {
    /**
     * Two malls and two brands; the tests pick the first of each, so sent bodies carry mallId 31
     * and brandId 41.
     */
    private static final String MALLS = "{\"rows\":[{\"uid\":31,\"name\":\"国贸商城\"},{\"uid\":32,\"name\":\"来福士\"}],\"total\":2}";
    private static final String BRANDS = "{\"rows\":[{\"uid\":41,\"name\":\"优衣库\"},{\"uid\":42,\"name\":\"无印良品\"}],\"total\":2}";
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.get();
        LocalUseBean.getLocalUseBean().setUserVo(new UserVo());
    }

    /** Calls a PublishComponent action and builds the activity it starts. */
    private static Activity open(String action, Object... params) throws Exception {
        // A bare activity is the context CC starts from; Robolectric records the activity that CC
        // starts rather than running it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CC.Builder call = CC.obtainBuilder("PublishComponent").setContext(host).setActionName(action);
        // params alternate name and value, so each name must be a String and the count must be
        // even, or params[i + 1] runs past the end.
        for (int i = 0; i < params.length; i += 2) {
            call.addParam((String) params[i], params[i + 1]);
        }
        call.build().call();
        return next(host);
    }

    /** The controller of the activity that next built last. */
    private static ActivityController<? extends Activity> last;

    /** Builds the activity that {@code from} started last. */
    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started intent
        // is built at most once.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        // The class named in the intent is loaded and built with that same intent so its extras
        // reach the screen; setup takes it through create, start, resume and visible.
        last = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        Activity activity = last.get();
        idle();
        return activity;
    }

    private static void idle() throws InterruptedException {
        // Twenty rounds of 100 ms of looper time, each followed by 20 ms of real sleep: about two
        // seconds of posted work and 0.4 s of wall time for results from other threads to be
        // posted.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the shown control that says word and lets the screen answer. */
    private static void tap(View root, String word) throws InterruptedException {
        Screens.tap(root, word);
        idle();
    }

    /** Taps the shown field whose hint is hint and types text into it. */
    private static void type(View root, String hint, String text) throws InterruptedException {
        EditText field = field(root, hint);
        assertNotNull("No shown field asks for " + hint, field);
        // The field is tapped first so it has focus as it would for a user; setText then fires its
        // text watchers.
        Screens.tap(field);
        ((EditText) field).setText(text);
        idle();
    }

    /** The shown empty field under root whose hint is hint (its label beside it may say the same). */
    private static EditText field(View root, String hint) {
        // A hidden view cuts its whole subtree out of the search.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only empty fields match, so a hint cannot hit a field already typed into, and a label
        // with the same text is not an EditText.
        if (root instanceof EditText && ((EditText) root).getText().length() == 0 && ((EditText) root).getHint() != null
                && hint.equals(((EditText) root).getHint().toString())) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            // Depth first in child order: the first matching field wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = field(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // Every non-empty TextView counts, hidden ones included, and buttons and fields are
        // TextViews too.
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
        // The texts of the latest toast's view are joined with spaces so a contains check can look
        // for any part of it.
        return String.join(" ", texts(ShadowToast.getLatestToast().getView()));
    }

    /** Taps the chooser that says word, taps name in the search screen it opens and hands the answer back. */
    private static void pick(Activity host, String word, String name) throws Exception {
        tap(root(host), word);
        // peekNextStartedActivity leaves the intent queued for next to build, and keeps it to pair
        // with the result handed back below.
        Intent started = Shadows.shadowOf(host).peekNextStartedActivity();
        Activity search = next(host);
        // A row shows the English name, two spaces, then the name.
        View row = shown(root(search), name);
        assertNotNull("No shown row says " + name, row);
        Screens.tap(row);
        idle();
        // The search screen must close itself once a row is tapped.
        assertTrue(search.isFinishing());
        // Robolectric does not route the result by itself, so the search screen's result intent is
        // given to the host as the answer to the intent that started it.
        Shadows.shadowOf(host).receiveResult(started, Activity.RESULT_OK, Shadows.shadowOf(search).getResultIntent());
        idle();
    }

    /** The shown text view under root that reads word once its blanks are trimmed. */
    private static View shown(View root, String word) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole trimmed text must equal word; a text view that only contains it does not
        // match.
        if (root instanceof TextView && word.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a time row and confirms the picker it shows. */
    private static void pickTime(Activity host, String word) throws Exception {
        tap(root(host), word);
        // The picker is the latest dialog, and its 确定 confirms the time it opened with.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    private static String sent(List<okhttp3.mockwebserver.RecordedRequest> requests) {
        // Exactly one request must have reached the path; readUtf8 drains its recorded buffer, so
        // the body can be read this way only once.
        assertEquals(1, requests.size());
        return requests.get(0).getBody().readUtf8();
    }

    private static File picture(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a 20 by 20 ARGB PNG into the activity's cache so the screen gets a real,
            // readable picture file.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void publishingGoodsWithoutPicturesIsRefused() throws Exception {
        Activity activity = open("QpPblishActForKoc");
        tap(root(activity), "发布");
        // An empty form is refused with the picture toast and sends nothing.
        assertTrue(toast(), toast().contains("轻商品至少一张图片"));
        assertTrue(backend.requests("/product/add/light/kocSpu").isEmpty());
    }

    @Test
    public void publishingLightGoodsSendsTheFilledForm() throws Exception {
        // One top category with one child; picking both gives categoryId 11.
        backend.reply("/mall/list", MALLS).reply("/brand/list", BRANDS)
                .reply("/category/list/withChildren", "[{\"uid\":1,\"name\":\"女装\",\"childCategory\":[{\"uid\":11,\"name\":\"连衣裙\"}]}]")
                .reply("/product/add/light/kocSpu", "\"ok\"");
        Activity form = open("QpPblishActForKoc");
        View screen = root(form);
        // The goods picture comes back from the picker and the cropper, which are outside the app.
        ArrayList<Uri> pictures = new ArrayList<>();
        pictures.add(Uri.fromFile(picture(form, "coat.png")));
        // The picker's answer is handed straight to onActivityResult with the picture list request
        // code and the Uri list under PHOTONAME.
        Shadows.shadowOf(form).callOnActivityResult(PhotoTailorActivity.PHOTO_LIST_CODE, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PhotoTailorActivity.PHOTONAME, pictures));
        type(screen, "商品标题", "羊毛大衣");
        type(screen, "轻商品描述", "双面呢");
        tap(screen, "发布");
        // sent() later requires exactly one request, so this refused tap must not have sent one.
        assertTrue(toast(), toast().contains("请选择商场"));

        pick(form, "商场", "国贸商城");
        assertEquals("国贸商城", ((TextView) form.findViewById(R.id.malladress_hint)).getText().toString());
        pick(form, "品牌", "优衣库");
        // The category sheet lists the first level, then the children of the one picked.
        tap(screen, "分类");
        // The category sheet is the application's latest popup window.
        View sheet = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pickRow(sheet, "女装");
        pickRow(sheet, "连衣裙");
        assertEquals("女装-连衣裙", ((TextView) form.findViewById(R.id.xzfl)).getText().toString());
        tap(screen, "尺码");
        // The size chooser is a DialogFragment tagged ChooseSize, and its buttons are searched for
        // in its dialog's window.
        View sizes = ((DialogFragment) ((FragmentActivity) form).getSupportFragmentManager().findFragmentByTag("ChooseSize"))
                .getDialog().getWindow().getDecorView();
        tap(sizes, "全选");
        tap(sizes, "确定");
        type(screen, "颜色规格", "驼色");
        type(screen, "库存", "5");
        tap(screen, "商品价格");
        // The price row opens a plain dialog whose value_content field takes the price; 确定 on its
        // window applies it.
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(com.lanrolio.kexin.R.id.value_content)).setText("899");
        tap(price.getWindow().getDecorView(), "确定");
        // The 全新 switch shows the state that is sent.
        ImageView brandNew = form.findViewById(R.id.qpp_isnew);
        Screens.tap(brandNew);
        // Constant states are compared so the check does not depend on drawable instances: the
        // switch must now show the open drawable, matching isNew 1 in the body.
        assertSame(form.getResources().getDrawable(R.drawable.open).getConstantState(), brandNew.getDrawable().getConstantState());

        tap(screen, "发布");
        String body = sent(backend.requests("/product/add/light/kocSpu"));
        assertTrue(body, body.contains("羊毛大衣") && body.contains("\"mallId\":31") && body.contains("\"brandId\":41")
                && body.contains("\"categoryId\":11") && body.contains("\"isNew\":1") && body.contains("驼色"));
    }

    @Test
    public void theSizeDialogClosesWhenTheScreenTurns() throws Exception {
        LocalUseBean.getLocalUseBean().setNonomallKill(true); // as after the splash screen ran
        Activity form = open("QpPblishActForKoc");
        tap(root(form), "尺码");
        assertNotNull(((FragmentActivity) form).getSupportFragmentManager().findFragmentByTag("ChooseSize"));
        // last is still the form's controller from open; recreate destroys and rebuilds the
        // activity the way a configuration change does.
        Activity turned = last.recreate().get(); // as on a rotation
        idle();
        // The rebuilt form must not bring the ChooseSize fragment back.
        assertNull(((FragmentActivity) turned).getSupportFragmentManager().findFragmentByTag("ChooseSize"));
    }

    /** Picks the shown row that says word in a list sheet (a ListView's row takes the tap). */
    private static void pickRow(View sheet, String word) throws InterruptedException {
        View row = Screens.find(sheet, word);
        assertNotNull("No shown row says " + word, row);
        assertTrue(row.isShown() && row.getHeight() > 0);
        // The matched text view must be a direct child of the ListView, or this cast fails.
        ListView list = (ListView) row.getParent();
        // performItemClick with the row's own position fires the sheet's item listener, and 0 is
        // passed as the row id.
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
    }

    @Test
    public void aPictureThatCannotBeCompressedFailsWithoutACrash() throws Exception {
        // The file is never written, so compressing it fails.
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png");
        // Compression fails with an error that has no cause; the subscriber gets the error itself.
        // The io and main-thread schedulers run at once here, so a failure surfaces in this call.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // AndroidSchedulers keeps the main scheduler it made earlier, so it is reset here for the
        // registered hook to take effect.
        AndroidSchedulers.reset();
        try {
            // The test passes as long as this call returns without throwing.
            new QpPresenter().pressImage(Collections.singletonList(Uri.fromFile(gone)), 1);
        } finally {
            // Reset in finally so later tests get the normal schedulers even if the call throws;
            // RxAndroidPlugins also refuses a second hook until it is reset.
            RxJavaHooks.reset();
            RxAndroidPlugins.getInstance().reset();
            AndroidSchedulers.reset();
        }
    }

    @Test
    public void labelsStopAtThree() throws Exception {
        backend.reply("/label/list", "[{\"uid\":1,\"name\":\"通勤\"},{\"uid\":2,\"name\":\"约会\"},"
                + "{\"uid\":3,\"name\":\"度假\"},{\"uid\":4,\"name\":\"运动\"}]");
        Activity publish = open("QpPblishActForKoc");
        tap(root(publish), "动态标签");
        Activity labels = next(publish);
        // All four labels are tapped; the fourth goes over the limit, so the toast shows and the
        // count stays at 3/3.
        for (String label : new String[]{"通勤", "约会", "度假", "运动"}) {
            tap(root(labels), label);
        }
        assertTrue(toast(), toast().contains("最多只能选择3个"));
        assertEquals("完成（3/3）", ((TextView) labels.findViewById(R.id.bq_complete)).getText().toString());
    }

    @Test
    public void promotionManagementListsThePromotions() throws Exception {
        backend.reply("/product/koc/promotions", "{\"rows\":[{\"uid\":7,\"name\":\"满300减50\",\"type\":1,\"status\":3},"
                + "{\"uid\":8,\"name\":\"冬装八折\",\"type\":5,\"status\":3}],\"total\":2}");
        Activity activity = open("PromotionManagementActivity");
        assertNotNull(Screens.find(root(activity), "满300减50"));
        assertNotNull(Screens.find(root(activity), "冬装八折"));
        tap(root(activity), "新建促销&拼单");
        // Only the class name after the last dot of the started component is compared.
        assertEquals("CreatePromotionActivity", Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName()
                .replaceAll(".*\\.", ""));
    }

    @Test
    public void aLoadingMessageShowsInTheDialogOfItsOwnScreen() throws Exception {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        KXIndicatorManager.showLoading(first, "视频处理中", false);
        KXIndicatorManager.showLoading(second, "发布中，请耐心等待", false);
        // The third call targets the first activity again, after the second activity showed its
        // own message.
        KXIndicatorManager.showLoading(first, "轻商品发布中,请等待!!!", false);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // The latest dialog must be showing the third message, so an update for an activity
        // reaches that activity's dialog.
        assertEquals("轻商品发布中,请等待!!!", ((TextView) shown.findViewById(com.example.base.R.id.tv_loading_message)).getText().toString());
        // Dismissed so later tests start without an open loading dialog.
        KXIndicatorManager.dismissLoading();
    }

    @Test
    public void aScreenThatShowedALoadingMessageIsFreedOnceItCloses() throws Exception {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        KXIndicatorManager.showLoading(screen.get(), "图片上传中，请稍候", false);
        KXIndicatorManager.dismissLoading();
        // The activity is destroyed and its controller dropped, so only something the loading
        // manager or its dialog still holds could keep it alive.
        WeakReference<Activity> closed = new WeakReference<>(screen.destroy().get());
        screen = null;
        idle();
        ShadowDialog.reset(); // the test keeps every dialog shown so far; a phone doesn't
        // Up to 50 collections with 20 ms pauses, about one second, stopping as soon as the
        // reference clears.
        for (int i = 0; i < 50 && closed.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(closed.get());
    }

    @Test
    public void dynamicWithoutTitleIsNotSent() throws Exception {
        // Built directly rather than through CC, with a liveId of 0.
        Activity activity = Robolectric.buildActivity(PublishDynamicActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("liveId", 0L)).setup().get();
        idle();
        // The title field must be shown and empty before the publish tap.
        assertNotNull(field(root(activity), "标题"));
        tap(root(activity), "发布");
        assertTrue(toast(), toast().contains("请输入标题"));
        assertTrue(backend.requests("/feed/add").isEmpty());
    }

    @Test
    public void aDynamicsGoodsRowShowsItsOwnFinderAndPricesAfterAnotherIsDeleted() throws Exception {
        // The first goods has a koc nickname and a price of 99; the second has no koc and a price
        // of 120 over a showPrice of 80.
        backend.reply("/product/add/list", "[{\"name\":\"羊毛大衣\",\"koc\":{\"nickName\":\"小林\"},\"kocSku\":{\"uid\":1,\"showPrice\":99,\"price\":99}},"
                + "{\"name\":\"真丝衬衫\",\"kocSku\":{\"uid\":2,\"showPrice\":80,\"price\":120}}]");
        Activity activity = Robolectric.buildActivity(PublishDynamicActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("liveId", 0L)).setup().get();
        idle();
        // The picker's answer, both sku ids, is delivered straight through onActivityResult with
        // the select request code.
        Shadows.shadowOf(activity).callOnActivityResult(SelectGoodsActivity.Companion.getREQUEST_CODE_SELECT_KOC_SPU(), 12212,
                new Intent().putStringArrayListExtra("skuIds", new ArrayList<>(Arrays.asList("1", "2"))));
        idle();
        assertNotNull(Screens.find(root(activity), "买手：小林"));
        ViewGroup goods = activity.findViewById(R.id.recycler_view_add_good_activity_publish_dynamic);
        // Deletes the first row, the one with the koc.
        Screens.tap(goods.getChildAt(0).findViewById(R.id.iv_delete));
        idle();
        // The remaining row must drop the first row's finder line and show ¥ 120 from the second
        // goods' price field.
        assertEquals(1, goods.getChildCount());
        assertNull(Screens.find(root(activity), "买手：小林"));
        assertNotNull(Screens.find(root(activity), "¥ 120"));
    }

    @Test
    public void liveCenterListsTheLives() throws Exception {
        backend.reply("/live/list", "{\"rows\":[{\"uid\":11,\"label\":\"秋冬上新\",\"status\":1},"
                + "{\"uid\":12,\"label\":\"周末特卖\",\"status\":2}],\"total\":2}");
        Activity activity = open("LiveCenterActivity");
        assertNotNull(Screens.find(root(activity), "秋冬上新"));
        assertNotNull(Screens.find(root(activity), "周末特卖"));
        tap(root(activity), "创建直播");
        // Only the class name after the last dot of the started component is compared.
        assertEquals("CreateLiveActivity", Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName()
                .replaceAll(".*\\.", ""));
    }

    @Test
    public void aLiveTabPageThatFailsCanBeAskedAgain() throws Exception {
        // the live's promotions, group buys and messages: page 1 has more, page 2 fails
        String[][] tabs = {{"/product/get/livePromotions", "{\"uid\":7,\"name\":\"满300减50\",\"startTime\":1700000000000,\"endTime\":1700600000000}"},
                {"/group/buy/list/live", "{\"uid\":21,\"label\":\"三人团\",\"koc\":{\"nickName\":\"小林\"},\"brand\":{\"name\":\"ZARA\"},\"endTime\":1700600000000}"},
                {"/live/message", "{\"uid\":3,\"type\":1,\"description\":\"来了\"}"}};
        // Each fragment is paired by index with its path and row above.
        Fragment[] fragments = {new LiveStorePromotionFragment(), new LiveGroupbookingFragment(), new LiveInteractionFragment()};
        for (int k = 0; k < tabs.length; k++) {
            String path = tabs[k][0];
            backend.reply(path, "{\"hasNextPage\":true,\"rows\":[" + tabs[k][1] + "]}");
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // commitNow attaches the fragment at once, so it starts loading its first page.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragments[k]).commitNow();
            // Waits up to 100 rounds of 20 ms, two seconds, for the first page request before
            // switching the path to an error reply, so page 1 still gets the good answer.
            for (int i = 0; i < 100 && backend.requests(path).isEmpty(); i++) Thread.sleep(20);
            backend.raw(path, "{\"code\":500,\"message\":\"\"}");
            // Lets the list ask for the next page and receive the failure.
            idle();
            // The path's second request must be for page 2.
            assertEquals(path, "2", backend.requests(path).get(1).getRequestUrl().queryParameter("page"));
            assertTrue(path + Screens.texts(host), Screens.texts(host).contains("加载失败，请点我重试"));
        }
    }

    @Test
    public void groupbookingManagementOpensAGroupToManage() throws Exception {
        backend.reply("/group/buy/list/koc", "{\"rows\":[{\"uid\":21,\"label\":\"三人团\",\"koc\":{\"nickName\":\"小林\"},\"brand\":{\"name\":\"ZARA\"},\"store\":{\"name\":\"国贸店\"}},"
                + "{\"uid\":22,\"label\":\"五人团\",\"koc\":{\"nickName\":\"小周\"},\"brand\":{\"name\":\"COS\"},\"store\":{\"name\":\"三里屯店\"}}],\"total\":2}");
        Activity activity = open("GroupbookingManagementAct");
        // Tapping the second group's label starts its manage screen.
        tap(root(activity), "五人团");
        Intent group = Shadows.shadowOf(activity).getNextStartedActivity();
        // The started intent carries that group's uid 22 and isManager true.
        assertEquals(22L, group.getLongExtra("groupbookingId", 0));
        assertTrue(group.getBooleanExtra("isManager", false));
    }

    @Test
    public void publishedGoodsListShowsTheGoodsOfTheBackend() throws Exception {
        backend.reply("/product/release/koc/list", "{\"rows\":[{\"uid\":1,\"name\":\"羊毛大衣\",\"spuType\":1,\"monthSale\":3},"
                + "{\"uid\":2,\"name\":\"真丝衬衫\",\"spuType\":1,\"monthSale\":5}],\"total\":2}");
        Activity activity = open("PublishGoodsListActivity");
        // 月销3 comes from the first row's monthSale.
        assertNotNull(Screens.find(root(activity), "月销3"));
        // The row opens its goods on the shelf (status 3), which its koc takes off the shelf.
        backend.reply("/product/detail", "{\"uid\":2,\"name\":\"真丝衬衫\",\"status\":3,\"spuType\":1,\"koc\":{\"uuid\":\"k1\"}}");
        tap(root(activity), "真丝衬衫");
        Activity details = next(activity);
        // 下架 asks for confirmation first; only after 确定 does /product/offline go out with the
        // goods' uid 2.
        tap(root(details), "下架");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("2", backend.requests("/product/offline").get(0).getRequestUrl().queryParameter("uid"));
        // The list activity is still usable behind the details, so its 发布轻商品 control can be
        // tapped.
        tap(root(activity), "发布轻商品");
        assertEquals("QpPblishAct", Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName()
                .replaceAll(".*\\.", ""));
    }

    @Test
    public void creatingAPromotionSendsIt() throws Exception {
        backend.reply("/mall/list", MALLS).reply("/brand/list", BRANDS);
        Activity activity = open("CreatePromotionActivity", "type", 1);
        pickTime(activity, "开始时间");
        pickTime(activity, "结束时间");
        type(root(activity), "促销标题", "周末满减");
        type(root(activity), "促销描述", "全场通用");
        tap(root(activity), "新建促销");
        // sent() later requires exactly one request, so this refused tap must not have sent one.
        assertTrue(toast(), toast().contains("请选择促销商场"));
        pick(activity, "促销商场", "国贸商城");
        // The shop chooser lists the brands reply, so 优衣库 is found there.
        pick(activity, "促销店铺", "优衣库");
        tap(root(activity), "新建促销");
        String body = sent(backend.requests("/product/add/promotion"));
        assertTrue(body, body.contains("周末满减") && body.contains("\"mallId\":31"));
    }

    /** A time picker open while the screen turns (or the app is restored) closes instead of failing. */
    @Test
    public void anOpenTimePickerClosesWhenTheScreenTurns() throws Exception {
        backend.reply("/mall/list", MALLS).reply("/brand/list", BRANDS);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CC.obtainBuilder("PublishComponent").setContext(host).setActionName("CreatePromotionActivity").addParam("type", 1).build().call();
        // The controller is kept with its exact type so its fragment manager and recreate are at
        // hand.
        ActivityController<CreatePromotionActivity> screen = Robolectric.buildActivity(CreatePromotionActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup();
        idle();
        tap(root(screen.get()), "开始时间");
        // The picker dialog lives in the child fragment manager of the form fragment, under the
        // tag PromotionStartPickerDialog.
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentById(R.id.create_promotion_fragment)
                .getChildFragmentManager().findFragmentByTag("PromotionStartPickerDialog"));
        CreatePromotionActivity turned = screen.recreate().get();
        idle();
        // After the rebuild the picker tag must be gone from the same place.
        assertNull(turned.getSupportFragmentManager().findFragmentById(R.id.create_promotion_fragment)
                .getChildFragmentManager().findFragmentByTag("PromotionStartPickerDialog"));
    }

    /** Fills the start of a promotion: its times, title, description and mall. */
    private static Activity promotionForm() throws Exception {
        // Callers must queue the mall and brand replies first; the form stops before the shop and
        // the submit so each test picks its own scope.
        Activity activity = open("CreatePromotionActivity", "type", 1);
        pickTime(activity, "开始时间");
        pickTime(activity, "结束时间");
        type(root(activity), "促销标题", "周末满减");
        type(root(activity), "促销描述", "全场通用");
        pick(activity, "促销商场", "国贸商城");
        return activity;
    }

    @Test
    public void aStorePromotionSendsItsBrand() throws Exception {
        backend.reply("/mall/list", MALLS).reply("/brand/list", BRANDS);
        Activity activity = promotionForm();
        // After tapping 店铺 the body must carry scopeType 2 along with the picked brand's id.
        tap(root(activity), "店铺");
        pick(activity, "促销店铺", "优衣库");
        tap(root(activity), "新建促销");
        String body = sent(backend.requests("/product/add/promotion"));
        assertTrue(body, body.contains("\"scopeType\":2") && body.contains("\"brandId\":41"));
    }

    @Test
    public void aDiscountWithAFractionalRateIsSent() throws Exception {
        backend.reply("/mall/list", MALLS).reply("/brand/list", BRANDS)
                .reply("/product/type/promotion", "[{\"code\":2,\"description\":\"满金额打折\"}]");
        Activity activity = promotionForm();
        pick(activity, "促销店铺", "优衣库");
        tap(root(activity), "更多促销类型");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "满金额打折");
        // The rate is typed in tenths and sent divided by ten: 8.5 goes out as discount1Rate 0.85,
        // while the threshold goes out as the string "1000".
        EditText over = activity.findViewById(R.id.edit_full_price), rate = activity.findViewById(R.id.edit_subtract_price);
        Screens.tap(over);
        over.setText("1000");
        Screens.tap(rate);
        rate.setText("8.5");
        tap(root(activity), "新建促销");
        String body = sent(backend.requests("/product/add/promotion"));
        assertTrue(body, body.contains("\"money1Amount\":\"1000\"") && body.contains("\"discount1Rate\":0.85"));
    }

    @Test
    public void editingADiscountKeepsTheFractionOfItsRate() throws Exception {
        // Parsed with fastjson into RowsBean and passed in as the EDIT_PROMOTION extra together
        // with type 3.
        RowsBean promotion = com.alibaba.fastjson.JSON.parseObject("{\"uid\":9,\"type\":2,\"name\":\"冬装折扣\",\"description\":\"全场\","
                + "\"startTime\":1700000000000,\"endTime\":1700600000000,\"scopeType\":2,\"mall\":{\"uid\":31,\"name\":\"国贸商城\"},"
                + "\"brand\":{\"uid\":41,\"name\":\"优衣库\"},\"money1Amount\":1000,\"discount1Rate\":0.85}", RowsBean.class);
        Activity activity = open("CreatePromotionActivity", "type", 3, CreatePromotionActivity.EDIT_PROMOTION, promotion);
        // The stored rate 0.85 shows as 8.5, ten times its value, with the fraction kept.
        assertEquals("8.5", ((EditText) activity.findViewById(R.id.edit_subtract_price)).getText().toString());
        tap(root(activity), "新建促销");
        // Submitting unchanged goes to the update path with uid 9 and the same rate of 0.85.
        String body = sent(backend.requests("/product/update/promotion"));
        assertTrue(body, body.contains("\"uid\":9") && body.contains("\"discount1Rate\":0.85"));
    }

    /**
     * GraphicsMode NATIVE makes Robolectric use real Android graphics for this test alone.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void creatingALiveSendsIt() throws Exception {
        backend.reply("/mall/list", MALLS).reply("/brand/list", BRANDS).reply("/live/add", "51");
        Activity activity = open("CreateLiveActivity", "type", 1, "liveId", 0L);
        // The crop result is given straight to the form fragment, which is where the cover is
        // received.
        Fragment form = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.create_live_fragment);
        type(root(activity), "直播标题", "周末逛商场");
        // The picker and cropper are outside the app: their answer is a cropped cover file.
        File cover = picture(activity, "cover.png");
        // The + 封面 placeholder must be shown before the cover arrives.
        assertNotNull(Screens.find(root(activity), "+ 封面"));
        // The UCrop intent carries the output Uri, here the same file as its input, and is
        // delivered with REQUEST_CROP.
        form.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, UCrop.of(Uri.fromFile(cover), Uri.fromFile(cover)).getIntent(activity));
        pickTime(activity, "开始时间");
        pick(activity, "直播商场", "国贸商城");
        pick(activity, "添加店铺", "优衣库");
        tap(root(activity), "预告直播");
        String body = sent(backend.requests("/live/add"));
        assertTrue(body, body.contains("周末逛商场") && body.contains("\"mallId\":31") && body.contains("\"brandId\":41"));
        // After the send succeeds the screen closes itself.
        assertTrue(activity.isFinishing());
    }
}
