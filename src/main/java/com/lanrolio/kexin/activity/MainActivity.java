package com.lanrolio.kexin.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.lanrolio.kexin.JumpUtils;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.activity.dynamic.HomeFragment;
import com.lanrolio.kexin.activity.polymerization.commentGoods.CommonThemeGoodsActivity;
import com.lanrolio.kexin.activity.polymerization.polymeriztionlist.PolymerizationListFragment;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.application.NewsApplication;
import com.lanrolio.kexin.bean.CheckUpdateBean;
import com.lanrolio.kexin.bean.Coupon;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.live.LiveStatusBean;
import com.lanrolio.kexin.common.ActivityManager;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.common.broadcast.NetworkBroadCast;
import com.lanrolio.kexin.common.fragment.FragmentController;
import com.lanrolio.kexin.common.fragment.SingleFragmentController;
import com.lanrolio.kexin.currentbase.base.BaseActivity;
import com.lanrolio.kexin.utils.CommonUtils;
import com.lanrolio.kexin.utils.LinearGradientFontSpan;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.SharedPreferencesUtils;
import com.lanrolio.kexin.utils.StatisticsUtils;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.StringUtils;
import com.lanrolio.kexin.utils.SystemUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.widgets.CommonConfirmDialog;
import com.lanrolio.kexin.widgets.CustomPopupWindow;
import com.lanrolio.kexin.widgets.dialog.CheckUpdateDialog;
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener;
import com.lanrolio.kexin.widgets.floatUtils.FloatingLiveWindow;
import com.lanrolio.kexin.widgets.tab.TableView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, CheckUpdateDialog.TypeOfUpdate, FloatingLiveWindow.OnClickEventListener {

    private MainPresenter mainPresenter;
    private TableView tabChat;
    private TableView tabHome;
    private TableView tabDiscount;
    private TableView tabMin;
    private TableView tabCart;

    private FragmentController mFragmentController;

    private FrameLayout frameLayout;

    private int unReadChatMsg;
    private int unReadSysMsg;// 未读系统消息

    private boolean isAgreement = true;

    CustomPopupWindow couponListPopupWindow;

    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE,
            Manifest.permission.WRITE_SETTINGS,
    };

    private LiveStatusBean liveStatusBean;
    private CheckUpdateBean upDataBean;

    /**
     * Reopens the main screen on the tab given by position. When a MainActivity instance is alive,
     * the task is cleared and a fresh one is built, so the tab is read in initTabHost. Otherwise
     * CLEAR_TOP with SINGLE_TOP reuses a top instance and delivers the extra to onNewIntent.
     */
    public static void open(Context context, int position) {
        Intent intent = new Intent(context, MainActivity.class);
        boolean isLiving = ActivityManager.getInstance().findActivityByClass(MainActivity.class) != null;
        if (isLiving) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Read with default 0 in initTabHost and default -1 in onNewIntent, where -1 means keep
        // the current tab.
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
    }

    private void goToNext() {
        NetworkBroadCast.register(getApplicationContext());//注册Receiver
    }

    @Override
    public void initView() {
        super.initView();
        setBaseContentView(R.layout.activity_main_cache);

        setShowBackTip(true);

        mainPresenter = new MainPresenter();
        mainPresenter.attachView(this);

        // The order of addFragment calls fixes the index each fragment gets, and selectTab relies
        // on it: 0 polymerization list, 1 home, 2 message center, 3 cart, 4 mine.
        mFragmentController = new SingleFragmentController(getSupportFragmentManager(),
                0, R.id.container_actity_main_cache);
        mFragmentController.setAttackToActivityAfterCreate();
        mFragmentController.addFragment(PolymerizationListFragment.class);
        mFragmentController.addFragment(HomeFragment.class);

        // Only the class of the returned fragment is registered and the instance is dropped. The
        // component must return a Fragment, because getClass() on a missing item throws.
        Fragment messageCenterFragment = (Fragment) CC.obtainBuilder("MessageComponent")
                .setActionName("fragment")
                .build()
                .call()
                .getDataItem("messageCenterFragment");
        mFragmentController.addFragment(messageCenterFragment.getClass());

        Fragment mineFragment = (Fragment) CC.obtainBuilder("MineComponent")
                .setActionName("mineFragment")
                .build()
                .call()
                .getDataItem("MineFragment");

        Fragment cartFragment = (Fragment) CC.obtainBuilder("CartComponent")
                .setActionName("cartFragment")
                .build()
                .call()
                .getDataItem("CartFragment");
        // Cart is added before mine, even though mine is fetched first, so that cart sits at index
        // 3 and mine at index 4.
        mFragmentController.addFragment(cartFragment.getClass());
        mFragmentController.addFragment(mineFragment.getClass());

        // Must run after all fragments are registered, because it ends in selectTab and
        // mFragmentController.start(position).
        initTabHost();

        mainPresenter.checkUpdate(2);
        mainPresenter.requestStoragePermission(this);
        checkTokenExper();
        pushJump();
    }

    private void initTabHost() {
        tabChat = (TableView) findViewById(R.id.tab_chat);
        tabHome = (TableView) findViewById(R.id.tab_home);
        tabDiscount = (TableView) findViewById(R.id.tab_discount);
        tabCart = (TableView) findViewById(R.id.tab_cart);
        tabMin = (TableView) findViewById(R.id.tab_min);
        frameLayout = (FrameLayout) findViewById(R.id.root_view_activity_main);


        tabHome.setOnClickListener(this);
        tabDiscount.setOnClickListener(this);
        tabChat.setOnClickListener(this);
        tabCart.setOnClickListener(this);
        tabMin.setOnClickListener(this);
        int position = getIntent().getIntExtra("position", 0);
        selectTab(position);
    }

    private void checkTokenExper() {
        // The expired flag defaults to false when missing. It is not cleared here, so the relogin
        // prompt comes back each time initView runs until something else resets it.
        SharedPreferences sharedPreferences = SharedPreferencesUtils.getSharedPreferences(BaseApplication.sApplication, "eTokenConfig");
        if (sharedPreferences != null) {
            boolean expired = sharedPreferences.getBoolean("expired", false);
            if (expired) {
                CommonConfirmDialog dialog = new CommonConfirmDialog(context, "登录已过期，需要重新登录", null, "以后再说", "重新登录", true);
                dialog.setCommonConfirmDialogListener(new CommonConfirmDialogListener() {
                    @Override
                    public void onClickCancel() {

                    }

                    @Override
                    public void onClickConfirm() {
                        JumpUtils.openLogin(MainActivity.this.context);
                    }

                    @Override
                    public void onClickClose() {

                    }
                });
                dialog.show();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // -1 means the intent carries no position, and the current tab stays as it is.
            int position = intent.getIntExtra("position", -1);
            if (position != -1) {
                selectTab(position);
            }
        }

    }

    @Override
    protected void showBackTip() {
        showSuccess(getResources().getString(R.string.again_press_logout));
    }

    @Override
    protected void confirmBack() {
        super.confirmBack();
        finish();
        // Ends the whole process after finish(), not just this activity.
        System.exit(0);

    }

    /**
     * Positions 0 to 4 check exactly one tab. Any other value leaves all tabs unchecked but is
     * still passed to the controller.
     */
    private void selectTab(int position) {
        tabHome.setChecked(0 == position);
        tabDiscount.setChecked(1 == position);
        tabChat.setChecked(2 == position);
        tabCart.setChecked(3 == position);
        tabMin.setChecked(4 == position);
        mFragmentController.start(position);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible, so the cart badge and the system-message
        // count are refreshed after returning from other screens.
        mainPresenter.getCartCount();
        mainPresenter.getSystemMsg(1, 10);
    }

    @Override
    public void onClick(View v) {
        // Logged for every tab click, whichever tab it is.
        MobclickAgent.onEvent(this, "banner_click");
        int id = v.getId();
        if (id == R.id.tab_home) {
            selectTab(0);
        } else if (id == R.id.tab_discount) {
            selectTab(1);
            StatisticsUtils.onEvent(context, "live_square_view");
        } else if (id == R.id.tab_chat) {
            // The message and mine tabs need a login. Without one the login screen opens and the
            // current tab stays selected. The cart tab has no such check.
            if (LocalUseBean.getLocalUseBean().isLogin()) {
                selectTab(2);
            } else {
                JumpUtils.openLogin(context);
            }
        } else if (id == R.id.tab_cart) {
            selectTab(3);
        } else if (id == R.id.tab_min) {
            if (LocalUseBean.getLocalUseBean().isLogin()) {
                selectTab(4);
            } else {
                JumpUtils.openLogin(context);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        mFragmentController.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mFragmentController.onRestoreInstance(savedInstanceState);
        if (savedInstanceState != null) {
            // Uses the int stored under this key as the tab index. getInt returns 0 when the key
            // is absent.
            selectTab(savedInstanceState.getInt("fragmentation_state_save_status"));
        }
    }

    /**
     * The chat red dot shows if either the IM unread total or the system unread count is above
     * zero. loadMessageSuccess uses the same rule, so keep the two in step.
     */
    private void getUnReadCount() {
        unReadChatMsg = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        tabChat.showRedPoint(unReadChatMsg > 0 || unReadSysMsg > 0);
        CommonUtils.haveUnreadMessage(unReadChatMsg > 0 || unReadSysMsg > 0);
    }

    /**
     * On every recent-contact change, the unread count is re-read from the IM service.
     */
    private void registerObservers(boolean register) {
        Observer<List<RecentContact>> messageObserver = messages -> getUnReadCount();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, register);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The floating live window is hidden whenever this screen leaves the foreground. onResume
        // asks again and may show it.
        FloatingLiveWindow.hide();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        Log.e("MainResume", "onResume");

        // The live check runs only while isAgreement holds, which turns false after the overlay
        // permission is denied, and only for user types other than 1 and 6. A null uuid is sent as
        // "".
        if (LocalUseBean.getLocalUseBean().getUserVo() != null) {
            if (isAgreement && (LocalUseBean.getLocalUseBean().getUserVo().getType() != 1 &&
                    LocalUseBean.getLocalUseBean().getUserVo().getType() != 6)) {
                mainPresenter.mCheckCurrentUerIsLive(LocalUseBean.getLocalUseBean().getUserVo().getUuid() == null ? "" : LocalUseBean.getLocalUseBean().getUserVo().getUuid());
            }
        }
        // Runs once per login change because the flag is reset right after. It reloads unread
        // counts and subscribes to the IM observer.
        if (LocalUseBean.getLocalUseBean().isHasLoginChange()) {
            showNewPerson();
            LocalUseBean.getLocalUseBean().setHasLoginChange(false);
            getUnReadCount();
            registerObservers(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerObservers(false);
    }

    public void showUpdate(@NotNull CheckUpdateBean upDataBean) {
        int currentVersion = SystemUtil.getVersionCode();
        Log.e("currentVersion", currentVersion + SystemUtil.getAgentCode());
        if (upDataBean != null && upDataBean.getVersionCode() != null) {
            // An update dialog appears only when the server build code is greater than the
            // installed version code. In every other case the new-user coupon flow starts instead.
            if (upDataBean.getBuildCode() > currentVersion) {
                // Kept so onActivityResult can show the update dialog again.
                this.upDataBean = upDataBean;
                CheckUpdateDialog dialog = new CheckUpdateDialog(this, upDataBean, this);
                dialog.show();
            } else {
                showNewPerson();
            }
        } else {
            showNewPerson();
        }
    }

    private void showNewPerson() {
        // Coupons are fetched only for logged-in users whose user object says no coupon has been
        // received yet.
        if (!LocalUseBean.getLocalUseBean().isLogin()) {
            return;
        }
        if (LocalUseBean.getLocalUseBean().getUserVo() != null) {
            if (!LocalUseBean.getLocalUseBean().getUserVo().isReceiveCoupon()) {// 是否已经领劵
                mainPresenter.getCoupones();
            }
        }

    }

    private SpannableStringBuilder getSpanBuilder(String text) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(text);
        spanBuilder.setSpan(new LinearGradientFontSpan(
                getResources().getColor(R.color.c_f8fffe), getResources().
                getColor(R.color.c_fff8c1), false), 0, spanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanBuilder;
    }

    //新人有礼列表
    @SuppressLint("StringFormatMatches")
    public void showPopPersonList(List<Coupon> couponList) {

        // A null or empty list shows nothing.
        if (couponList == null || couponList.size() <= 0)
            return;

        // The total comes only from the first coupon. A total of zero suppresses the popup.
        BigDecimal totalNum = couponList.get(0).getTotalNewCoupon();
        if (totalNum.compareTo(new BigDecimal(0)) == 0) {
            return;
        }

        CustomPopupWindow customPopupWindow = new CustomPopupWindow();
        View view = customPopupWindow.createNewPerson(this, R.layout.pop_newpersonhint1);
        TextView pop_str_hint = (TextView) view.findViewById(R.id.pop_hint1);
        String popStr = getResources().getString(R.string.pop_string_newperson);
        pop_str_hint.setText(popStr);

        View pop_close = view.findViewById(R.id.pop_close);
        pop_close.setOnClickListener(v -> {
            if (customPopupWindow.isShowing())
                customPopupWindow.dismiss();
        });

        TextView newpersonhint_number = (TextView) view.findViewById(R.id.pop_newpersonhint_number);
        // Rounds to 2 places half-up, then drops trailing zeros. For example, 30.00 becomes "30"
        // and 12.345 becomes "12.35". toPlainString keeps 100 as "100" rather than "1E+2".
        newpersonhint_number.setText(String.format(getResources().getString(R.string.pop_string_newpersonnumber, totalNum.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString())));

        view.findViewById(R.id.btn).setOnClickListener(v -> {
            customPopupWindow.dismiss();
            // The summary popup is dismissed before the coupon list opens, so only one of the two
            // is on screen.
            showNewPCouponesList(couponList);
        });

        // Posted so the popup is shown once the anchor view is attached to a window. Showing a
        // PopupWindow before the anchor has a window token fails.
        frameLayout.post(() -> customPopupWindow.showAtLocation(frameLayout, Gravity.CENTER, 0, 0));
    }

    private void showNewPCouponesList(List<Coupon> couponList) {
        // Stored in a field so showAddCoupones can dismiss it after the coupons are claimed.
        couponListPopupWindow = new CustomPopupWindow();
        View view = couponListPopupWindow.createNewPerson(this, R.layout.pop_newpersonhint2);
        view.findViewById(R.id.closed1).setOnClickListener(v -> {
            if (couponListPopupWindow.isShowing())
                couponListPopupWindow.dismiss();
        });
        for (int i = 0; i < couponList.size(); i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_newperson, null);
            ((TextView) v.findViewById(R.id.item_name)).setText(couponList.get(i).getName() == null ? "" : couponList.get(i).getName());

            // Non-type-5 coupons show the amount truncated by intValue, so 9.9 shows 9, and a null
            // amount shows "0". Type 5 hides the currency label and shows a percentage off
            // instead.
            if (couponList.get(i).getType() != 5) {
                ((TextView) v.findViewById(R.id.item_number)).setText(couponList.get(i).getAmount() == null ? "0" : String.valueOf(couponList.get(i).getAmount().intValue()));
            } else {// 类型5
                v.findViewById(R.id.yuan).setVisibility(View.GONE);
                // For example, a serviceDiscount of 0.5 gives 0.5, which becomes "50.0" before
                // subZeroAndDot.
                BigDecimal discount = BigDecimal.ONE.subtract(new BigDecimal(String.valueOf(couponList.get(i).getServiceDiscount())));
                Spannable spannable = new SpannableStringBuilder("减" + StringUtils.subZeroAndDot(discount.multiply(new BigDecimal(100)).toPlainString()) + "%");
                spannable.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(this, 15)), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((TextView) v.findViewById(R.id.item_number)).setText(spannable);
            }

            ((LinearLayout) view.findViewById(R.id.popnewperson_lin)).addView(v);
        }
        view.findViewById(R.id.item_btn_getcoupones).setOnClickListener(v -> {
            couponListPopupWindow.dismiss();
            // Opens the fixed theme id 43 with the new-user title.
            CommonThemeGoodsActivity.open(context, getString(R.string.str_new_people), 43L);
        });


        couponListPopupWindow.showAtLocation(frameLayout, Gravity.CENTER, 0, 0);
    }

    public void showAddCoupones() {
        ToastUtils.showToast(this, true, getResources().getString(R.string.addcoupones_sucess));
        // Marking the coupon as received stops showNewPerson from fetching it again. addLocal
        // persists the flag so it survives a restart.
        LocalUseBean.getLocalUseBean().getUserVo().setReceiveCoupon(true);
        addLocal();
        if (couponListPopupWindow != null) {
            couponListPopupWindow.dismiss();
        }
    }

    @Override
    public void isCompelUpdate() {
        showNewPerson();
    }

    private void addLocal() {
        SharedPreferences sharedPreferences = SharedPreferencesUtils.getSharedPreferences(BaseApplication.sApplication, "config");
        if (LocalUseBean.getLocalUseBean().getUserVo() != null) {
            try {
                String personStr = StringUtils.obj2Str(LocalUseBean.getLocalUseBean().getUserVo());
                // The user object is stored as a string under "userVo" in "config". apply() writes
                // asynchronously.
                sharedPreferences.edit().putString("userVo", personStr).apply();
            } catch (IOException e) {
                // A serialization failure is only logged, and the stored copy keeps its old value.
                e.printStackTrace();
            }
        }
    }

    /**
     * popview 点击事件
     */
    public class PopClick {
        public void close(CustomPopupWindow pop) {
            pop.dismiss();
        }
    }

    public void showFloatWindowsStatus(HttpResult<LiveStatusBean> result) {
        // A missing result or missing data hides the window and clears liveStatusBean, which turns
        // onClick() into a no-op.
        if (result == null || result.getData() == null) {
            liveStatusBean = null;
            FloatingLiveWindow.hide();
        } else {
            FloatingLiveWindow.getInstance().setOnClickEventListener(this);
            FloatingLiveWindow.show();
            liveStatusBean = result.getData();
        }

    }

    @Override
    public void onClick() {
        if (FloatingLiveWindow.isShowing() && liveStatusBean != null && liveStatusBean.getUid() != null) {
            // Opens from the top activity, because the floating window can be tapped while another
            // screen is in front.
            JumpUtils.openLive(ActivityManager.getInstance().getTopActivity(), liveStatusBean.getUid(), true);
        }
    }

    @Override
    public void onClose() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The existing comment's behavior keys on resultCode alone, whatever the request code was.
        if (4353 == resultCode && upDataBean != null) {// 未完成安装时再次弹出更新提示
            CheckUpdateDialog dialog = new CheckUpdateDialog(this, upDataBean, this);
            dialog.show();
        } else if (SystemUtil.REQUEST_WINDOWS == requestCode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 如果android.os.Build.VERSION.SDK_INT >= 23，那么需要向系统申请权限
            if (Settings.canDrawOverlays(BaseApplication.sApplication)) {
                // If the permission was denied instead, isAgreement turns false, and onResume
                // stops live-status checks for this instance.
                FloatingLiveWindow.show();
            } else {
                // 该悬浮窗功能需要具有“显示在其它应用的上层”功能
                isAgreement = false;
            }
        }
    }

    /**
     * 购物车数量
     */
    public void showCartCount(int countCoupon) {
        tabCart.setUnread(countCoupon);
    }

    // 消息列表数据
    public void loadMessageSuccess(int unreadCount) {
        unReadSysMsg = unreadCount;
        tabChat.showRedPoint(unReadChatMsg > 0 || unReadSysMsg > 0);
        CommonUtils.haveUnreadMessage(unReadChatMsg > 0 || unReadSysMsg > 0);
    }

    private void pushJump() {
        // Runs once from initView. Both the push key and the push value must be non-empty.
        if (!TextUtils.isEmpty(NewsApplication.getPushKey()) && !TextUtils.isEmpty(NewsApplication.getPushValue())) {
            // A non-numeric key, or a non-numeric id in the cases below, throws
            // NumberFormatException, which is not caught here.
            int key = Integer.parseInt(NewsApplication.getPushKey());
            switch (key) {
                case 1://H5
                    JumpUtils.openWebAct(context, "", NewsApplication.getPushValue(), false);
                    break;
                case 2://商品详情 参数格式：两个以逗号分隔的id
                    // The value must look like "12,34", which opens goods details with 12 and 34.
                    // With fewer than two parts nothing opens.
                    String[] value = new String[2];
                    if (!TextUtils.isEmpty(NewsApplication.getPushValue())) {
                        value = NewsApplication.getPushValue().split(",");
                    }

                    if (value.length > 1 && null != value[1]) {
                        JumpUtils.openGoodsDetailsAct(context, Long.parseLong(value[0]), Long.parseLong(value[1]));
                    }
                    break;
                case 3://商品分类 NewsApplication.getPushValue：分类id
                    JumpUtils.openGoodsListAct(context, Long.parseLong(NewsApplication.getPushValue()));
                    break;
                case 4://专题 NewsApplication.getPushValue：专题id
                    JumpUtils.openPromotionAct(context, Long.parseLong(NewsApplication.getPushValue()));
                    break;
                case 5://店铺 NewsApplication.getPushValue()：店铺storeId
                    JumpUtils.openStoreAct(context, Long.parseLong(NewsApplication.getPushValue()));
                    break;
                case 6: //品牌 NewsApplication.getPushValue()：品牌id
                    JumpUtils.openBrandAct(context, Long.parseLong(NewsApplication.getPushValue()));
                    break;
                case 7://KOC   NewsApplication.getPushValue()：KOLuuid
                    JumpUtils.openKocAct(context, NewsApplication.getPushValue());
                    break;
                case 9://买手 NewsApplication.getPushValue()：买手id
                    JumpUtils.openMallAct(context, Long.parseLong(NewsApplication.getPushValue()));
                    break;
                case 10://排行榜
                    // This case ignores the push value and always opens the ranking page.
                    JumpUtils.openRankWebAct(context, "", Constants.H5_URL + Constants.RANKING_URL, false);
                    break;
                case 11://订单详情
                    JumpUtils.openOrderDeatil(context, Long.parseLong(NewsApplication.getPushValue()));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onObserver() {
        super.onObserver();
        // Refreshes the cart badge whenever the base observer fires.
        mainPresenter.getCartCount();
    }
}
