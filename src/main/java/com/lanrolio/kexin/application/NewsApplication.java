/*
 * Concrete application that, after the base setup, starts Umeng analytics with a key chosen by
 * serviceType and initializes the NIM messaging SDK with any stored login. In the main process
 * only, it then sets up the NIM UI kit and a session listener that routes chat taps on goods,
 * orders, koc pages and share links into app screens. It also registers a push-click handler, a
 * custom-notification observer and, from API 26, the news notification channel. Push clicks write
 * the static pushKey and pushValue, which the static getters hand to other code. Its
 * rStartActivity override sends any non-splash activity back to SplashAct when a LocalUseBean flag
 * is false.
 */
package com.lanrolio.kexin.application;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.billy.cc.core.component.CC;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.session.CustomAttachParser;
import com.netease.nim.uikit.session.CustomerMessage;
import com.netease.nim.uikit.session.MsgViewHolderTip;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.lanrolio.kexin.JumpUtils;
import com.lanrolio.kexin.NimSDKOptionConfig;
import com.lanrolio.kexin.activity.SplashAct;
import com.lanrolio.kexin.activity.selectgoods.SelectGoodsActivity;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.utils.NotificationUtils;
import com.lanrolio.kexin.utils.TimeUtils;
import com.lanrolio.kexin.utils.UIUtils;
import com.lanrolio.kexin.utils.fastreply.FastReplyDialog;
import com.lanrolio.kexin.utils.nimutils.DemoCache;
import com.lanrolio.kexin.utils.nimutils.NIMInitManager;
import com.lanrolio.kexin.utils.nimutils.config.preference.Preferences;
import com.lanrolio.kexin.utils.nimutils.event.DemoOnlineStateContentProvider;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class NewsApplication extends BaseApplication {
    /**
     * Shared process-wide. Each stays null until a clicked push notification carries a non-empty
     * value for it and is then overwritten only by later non-empty values.
     */
    public static String pushKey,pushValue;

    @Override
    public void onCreate() {
        super.onCreate();

        // Only TEST_211 selects the test key; PRODUCT and PRE_PROCUDT share the other one.
        // serviceType must be set before this point to have any effect.
        if (serviceType == Servicee_Enum.TEST_211) {
            UMConfigure.init(this, "YOUR_UMENG_APPKEY_TEST", null, UMConfigure.DEVICE_TYPE_PHONE, null);
        } else {
            UMConfigure.init(this, "YOUR_UMENG_APPKEY", null, UMConfigure.DEVICE_TYPE_PHONE, null);
        }

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        MobclickAgent.setCatchUncaughtExceptions(true);

        initNim();
    }

    private void initNim() {

        // getLoginInfo returns null unless both a stored account and a stored token exist.
        // NIMClient.init runs in every process, while everything after it is limited to the main
        // process.
        NIMClient.init(this, getLoginInfo(), NimSDKOptionConfig.getSDKOptions(this));

        // 以下逻辑只在主进程初始化时执行
        if (NIMUtil.isMainProcess(this)) {
            initUiKit();
            NIMClient.toggleNotification(true);
            NIMInitManager.getInstance().init(true);
            initRTSKit();
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
            //注册自定义消息类型
            NimUIKit.registerTipMsgViewHolder(MsgViewHolderTip.class);
            // Taps from the chat UI are turned into app navigation here; the avatar, avatar
            // long-press and ack handlers are left empty.
            NimUIKit.setSessionListener(new SessionEventListener() {
                @Override
                public void onAvatarClicked(Context context, IMMessage message) {
                }

                @Override
                public void onAvatarLongClicked(Context context, IMMessage message) {
                }

                @Override
                public void onAckMsgClicked(Context context, IMMessage message) {
                }

                @Override
                public void onGoodsClicked(Context context, long goodsid) {
                    JumpUtils.openGoodsDetailsAct(context, goodsid);
                }

                @Override
                public void addSelectGoodsOnClick(Context context, String id) {
                    SelectGoodsActivity.openForResult(context, id);
                }

                @Override
                public void addSelectOrderOnClick(Context context, String id) {
                    // Opens the order list through the CC component bus, addressed by component
                    // and action name, with the id passed as kocUuid; the buyer variant below
                    // differs only in its action name.
                    CC.obtainBuilder("CartComponent")
                            .setContext(context)
                            .setActionName("myOrderActivity")
                            .addParam("kocUuid", id)
                            .build()
                            .call();
                }

                @Override
                public void addSelectBuyOrderOnClick(Context context, String id) {
                    CC.obtainBuilder("CartComponent")
                            .setContext(context)
                            .setActionName("buyerMyOrderActivity")
                            .addParam("kocUuid", id)
                            .build()
                            .call();
                }

                @Override
                public void addOnClickOrderDetails(Context context, Boolean isBuyer, Long id) {
                    // isBuyer is a boxed Boolean that is unboxed here, so a null value throws
                    // instead of choosing either screen.
                    if (isBuyer) {
                        JumpUtils.openBuyerOrderDetails(context, id);
                    } else {
                        JumpUtils.openOrderDeatil(context, id);
                    }
                }

                @Override
                public void addCustomerMessageDialog(Fragment f, CustomerMessage item) {
                    // The dialog goes on the fragment's child FragmentManager under the tag
                    // FastRely, so it belongs to that fragment rather than the activity.
                    FastReplyDialog replyDialog = new FastReplyDialog(f.requireContext(), item);
                    replyDialog.show(f.getChildFragmentManager(), "FastRely");
                }

                @Override
                public String addParseData(int type, Object param) {
                    try {
                        switch (type) {
                            //时间
                            case 1:
                                long timeTick = (long) param;
                                return TimeUtils.formatDate(timeTick, "MM.dd  HH:mm");
                            //价格
                            case 2:
                                double price = (double) param;
                                return UIUtils.bigDecimalToDoublePrice(BigDecimal.valueOf(price), 2, "");
                        }
                        return "";
                    } catch (Exception e) {
                        return "";
                    }
                }

                @Override
                public boolean currentUserIsKoc(String kocId) {
                    // True only when kocId equals the uuid of the locally stored user; a null
                    // kocId gives false without touching LocalUseBean.
                    return kocId != null && kocId.equals(LocalUseBean.getLocalUseBean().getUuid());
                }

                @Override
                public void openKoc(Context context, String kocId) {
                    JumpUtils.openKocAct(context,kocId);
                }

                @Override
                public void openOrderList(Context context) {
                    CC.obtainBuilder("CartComponent")
                            .setContext(context)
                            .setActionName("myOrderActivity")
                            .build()
                            .call();
                }

                @Override
                public boolean parseUri(Context context, String uri) {
                    // Handles only links containing Constants.SHARE_URL and returns false for
                    // anything else, leaving those to the caller. Markers are tested in this order
                    // and the first one contained wins. A missing id makes the branch fall through
                    // to false, and an unmatched share link opens in the web activity. For
                    // example, a share link ending in #/product?productId=12&kocSkuId=34 yields
                    // the map {productId=12, kocSkuId=34} and opens goods 12 with sku 34. A
                    // non-numeric id makes Long.parseLong throw out of this method.
                    if (uri.contains(Constants.SHARE_URL)) {
                        if (uri.contains("#/liveDetails/introduction")) {
                            String liveId = splitValues(uri).get("liveId");
                            if (liveId != null) {
                                JumpUtils.openLive(context, Long.parseLong(liveId), false);
                                return true;
                            }
                        } else if (uri.contains("#/product")) {
                            String productId = splitValues(uri).get("productId");
                            String skuId = splitValues(uri).get("kocSkuId");
                            if (productId != null) {
                                if (skuId != null) {
                                    JumpUtils.openGoodsDetailsAct(context, Long.parseLong(productId),Long.parseLong(skuId));

                                } else {
                                    JumpUtils.openGoodsDetailsAct(context, Long.parseLong(productId));
                                }
                                return true;
                            }
                        } else if (uri.contains("#/kocPersonal/shopwindow")) {
                            // Unlike its siblings, this branch returns true even when kocId is
                            // absent, in which case openKocAct receives null.
                            String productId = splitValues(uri).get("kocId");
                                JumpUtils.openKocAct(context, productId);
                                return true;
                        } else if(uri.contains("#/storeDetails/storeCommodity")){
                            String storeId = splitValues(uri).get("storeId");
                            if (storeId != null) {
                                JumpUtils.openStoreAct(context, Long.parseLong(storeId));
                                return true;
                            }
                        }else if (uri.contains("#/market")){
                            String mallId = splitValues(uri).get("mallId");
                            if (mallId != null) {
                                JumpUtils.openMallAct(context, Long.parseLong(mallId));
                                return true;
                            }
                        }else if (uri.contains("#/brand")){
                            String brandId = splitValues(uri).get("brandId");
                            if (brandId != null) {
                                JumpUtils.openBrandAct(context, Long.parseLong(brandId));
                                return true;
                            }
                        } else {
                            JumpUtils.openWebAct(context, "", uri, false);
                            return true;
                        }
                    }
                    return false;
                }
            });
            NIMPushClient.registerMixPushMessageHandler(new MixPushMessageHandler() {

                /**
                 * 通知栏被点击事件，记录推送附带的 pushKey / pushValue
                 *
                 * @param context
                 * @param payload 附加信息
                 */
                @Override
                public boolean onNotificationClicked(Context context, Map<String, String> payload) {
                    // Leaves the previous statics in place when the payload lacks a key or has it
                    // empty, so a click without push data keeps the earlier values.
                    String tKey = payload.get("pushKey");
                    String tValue = payload.get("pushValue");
                    if (!TextUtils.isEmpty(tKey)) {
                        pushKey = tKey;
                    }
                    if (!TextUtils.isEmpty(tValue)) {
                        pushValue = tValue;
                    }
                    return false;
                }

                /**
                 * @param count 需要显示的notification数目
                 */
                @Override
                public boolean cleanMixPushNotifications(int count) {
                    return false;
                }
            });

            // The trailing true registers the observer. Each custom notification is handed to
            // NotificationUtils and logged at error level.
            NIMClient.getService(MsgServiceObserve.class)
                    .observeCustomNotification(new Observer<CustomNotification>() {
                        @Override
                        public void onEvent(CustomNotification customNotification) {
                            NotificationUtils.getIntence().sendMsg(customNotification);
                            Log.e("application", customNotification.toString());
                        }
                    }, true);
            // Notification channels exist only from API 26. The @TargetApi on
            // createNotifitionChannel only silences the lint check, so this guard is what keeps
            // older devices from calling it.
            if (Build.VERSION.SDK_INT >= 26) {
                createNotifitionChannel("news", "最新消息", NotificationManager.IMPORTANCE_MAX);
            }
        }
    }

    @TargetApi(26)
    private void createNotifitionChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = null;
        channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) BaseApplication.sApplication.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    private void initUiKit() {
        NimUIKit.init(this);
        NimUIKit.setOnlineStateContentProvider(new DemoOnlineStateContentProvider());
    }

    /**
     * Takes everything after the first ?, or the whole string when there is none, because indexOf
     * returns -1. It then splits on & and each piece on =. Pairs without both sides are dropped
     * and only the first two pieces count, so a=1&b=&c=2=3&a=4 gives {a=4, c=2}, with the later a
     * replacing the earlier one.
     */
    private HashMap<String, String> splitValues(String uri) {
        String str = uri.substring(uri.indexOf("?") + 1);
        String[] entrys = str.split("&");
        HashMap<String, String> entryHashMap = new HashMap<>();
        for (int i = 0; i < entrys.length; i++) {
            String[] keyValue = entrys[i].split("=");
            if (keyValue.length >= 2) {
                entryHashMap.put(keyValue[0], keyValue[1]);
            }
        }
        return entryHashMap;
    }

    /**
     * Both stored values must be non-empty. The account is lowercased only for DemoCache, while
     * LoginInfo keeps it as stored.
     */
    private LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            DemoCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    private void initRTSKit() {
    }

    /**
     * Runs from BaseApplication's onActivityCreated for each new activity. SplashAct is exempt, so
     * the redirect cannot loop. Otherwise, when isNonomallKill is false, every other tracked
     * activity is finished, SplashAct is started and the new activity finishes itself. It must do
     * so explicitly because it is already in activityList and LoginOutNoActivity skips it.
     */
    @Override
    protected void rStartActivity(Activity activity) {
        super.rStartActivity(activity);
        if (!(activity instanceof SplashAct)) {
            if (!LocalUseBean.getLocalUseBean().isNonomallKill()) {
                LoginOutNoActivity(activity);
                activity.startActivity(new Intent(activity, SplashAct.class));
                activity.finish();
            }
        }
    }

    /**
     * Returns null until a notification click has supplied a value; nothing here resets it after
     * it is read.
     */
    public static String getPushKey() {
        return pushKey;
    }

    public static String getPushValue() {
        return pushValue;
    }
}
