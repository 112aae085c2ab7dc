/*
 * Sends analytics events through MobclickAgent, either at once via the onEvent overloads or by
 * staging an event name, a context and a key/value map in static fields. startEvent resets those
 * fields, addParames and the add helpers fill them, and build sends them. The page-source helpers
 * ask ActivityManager for the current or previous activity's class name and turn it into a numeric
 * code, stored as a string under "source_page". The public int and Long fields are mutable static
 * codes that other screens set and read to pass where a visit came from.
 */
package com.lanrolio.kexin.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.lanrolio.kexin.common.ActivityManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds one analytics event at a time from static state: call startEvent, then addParames or the
 * helpers, then build. All fields are shared, so two events must not be built interleaved.
 */
public class StatisticsUtils {

    /**
     * Public and not final, like every code field below, so any caller can overwrite it for all
     * later readers.
     */
    public static int comeFromPageType = 0;

    public static int RETURN_SOURCE_GOODSINFO = 0;
    public static int RETURN_SOURCE_LIVEINFO = -1;
    public static int RETURN_SOURCE_DYNA = -2;
    public static int RETURN_SOURCE_SEARCH = -3;
    public static int RETURN_SOURCE_GROUP = -4;
    public static int RETURN_SOURCE_PROMOTION = -5;

    public static int PROMONTION_SOURCE_HOME = 0;
    public static int PROMONTION_SOURCE_LIST = -1;
    public static int PROMONTION_SOURCE_GOODSINFO_ALERT = -2;
    public static int PROMONTION_SOURCE_CART = -3;
    public static int PROMONTION_SOURCE_GROUPINFO = -4;
    public static int PROMONTION_SOURCE_LIVEINFO_DYNI = -5;
    public static int PROMONTION_SOURCE_LIVEINFO_TAB = -6;
    public static int PROMONTION_SOURCE_SEARCH = -7;
    public static int PROMONTION_SOURCE_KOCINFO = -8;
    public static int PROMONTION_SOURCE_STOREINFO = -9;
    public static int PROMONTION_SOURCE_MALLINFO = -10;
    public static int PROMONTION_SOURCE_HOME_TAB = -11; // 首页标签列表


    public static int fromKocSpuView = -1;
    /**
     * -1直播 -2动态 -3搜索 -4拼团列表
     */
    public static int source = -1;
    public static int location1 = -1;
    public static int location2 = -1;

    /*标签id*/
    public static Long labelId = -1L;
    /*首页标签id*/
    public static Long HOME_LABEL_ID = -200L;

    /**
     * Staged event state: startEvent sets the name and context and empties the map, and build
     * sends them but clears only the context, so parameters from the last event stay in the map
     * until the next startEvent.
     */
    private static String eventName;
    private static HashMap<String, String> hashMap = new HashMap<String, String>();
    private static Context context;//上下文

    /**
     * Thin pass-throughs that send one event at once and do not touch the staged state.
     */
    public static void onEvent(Context context, String eventID,
                               HashMap<String, String> m) {
        MobclickAgent.onEvent(context, eventID, m);
    }

    public static void onEvent(Context context, String eventID, Map<String, String> m) {
        MobclickAgent.onEvent(context, eventID, m);
    }

    public static void onEvent(Context context, String eventID) {
        MobclickAgent.onEvent(context, eventID);
    }


    /**
     * 埋点信息获取初始化
     *
     * @param context 上下文
     */
    public static void startEvent(String eventName, Context context) {
        StatisticsUtils.eventName = eventName;
        StatisticsUtils.context = context;
        hashMap.clear();
    }


    /***
     * 埋点信息组装
     * @param key
     * @param value
     */
    public static void addParames(String key, String value) {
        // A repeated key replaces the earlier value, so calling addSourcePage after
        // addDynamicClick overwrites its source_page.
        hashMap.put(key, value);
    }

    /**
     * 方法说明: 获取当前 或 上一个页面的字符串类名称
     *
     * @param isCurrentPage true:计算当前页名称  false:计算上一个页名称
     */
    public static int getCurrentMaybeLastPageClassName(Boolean isCurrentPage) {

        String className;

        if (isCurrentPage) {
            className = ActivityManager.getInstance().getCurrentPageActivityName(); // 计算当前页名称
        } else {
            className = ActivityManager.getInstance().getLastPageActivityName(); // 计算上一个页名称
        }

        // Checks run in this fixed order and the first substring match wins; for example a name
        // ending in "CartActivity" yields 14, and a name that matches none of the checks falls
        // through to 0.
        if (className.contains("MainActivity"))
            return 1;

        if (className.contains("SearchAct"))
            return 2;

        if (className.contains("PromotionActivity"))
            return 5;

        if (className.contains("RateOfChangeActivity"))
            return 8;

        if (className.contains("GoodsDetailAct"))
            return 9;

        if (className.contains("MallStoreBrandActivity"))
            return 10;

        if (className.contains("MallOrBrandDetailsActivity"))
            return 11;

        if (className.contains("PersonalPageActivity"))
            return 13;

        if (className.contains("CartActivity"))
            return 14;

        if (className.contains("OrderSureAct"))
            return 15;

        if (className.contains("VipAct"))
            return 17;

        if (className.contains("GoodsListAct"))
            return 20;

        if (className.contains("DynamicActivity"))
            return 23;

        if (className.contains("GdReviewListAct"))
            return 24;


        return 0;
    }

    /**
     * 动态点击
     *
     * @param dynamicId   动态id
     * @param dynamicType 动态类型
     * @param sourcePage  来源页面  传空：为当前页面类型 传递sourcePage值，则为当前传递的类型
     */
    public static void addDynamicClick(String dynamicId, String dynamicType, String sourcePage) {
        addParames("dynamic_id", dynamicId);//动态id
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the current page code,
        // e.g. "14" when called from an activity whose name contains "CartActivity"; any other
        // value is stored as given.
        addParames("source_page", TextUtils.isEmpty(sourcePage) ? String.valueOf(getCurrentMaybeLastPageClassName(true)) : sourcePage);
        addParames("dynamic_type", dynamicType);
    }

    /**
     * 页面来源
     *
     * @param isCurrentPage true:当前页面类型 false:上一个页面类型
     */
    public static void addSourcePage(boolean isCurrentPage) {
        // false reads the previous activity, giving the page the user came from rather than the
        // one now shown.
        addParames("source_page", String.valueOf(getCurrentMaybeLastPageClassName(isCurrentPage)));
    }

    /**
     * 发送埋点事件
     */
    public static void build() {
        // An empty map takes the overload without parameters. startEvent must run before each
        // build, since build leaves the context null.
        if (hashMap.size() == 0) {//没有附加的键值对，直接调用MobClickAgent.OnEvent统计
            MobclickAgent.onEvent(context, eventName);
        } else {//调用带键值对的自定义事件统计
            MobclickAgent.onEvent(context, eventName, hashMap);
        }
        //重置数据
        context = null;
    }

    /*设置页面来源*/
    @SuppressLint("NewApi")
    private static String getActvityType(Context context) {
        // Exact match on the simple class name, unlike the substring checks above, returning the
        // same code 9 as text and "" for every other activity.
        if (context.getClass().getSimpleName().equals("GoodsDetailAct")) {
            return "9";
        } else {
            return "";
        }
    }
}
