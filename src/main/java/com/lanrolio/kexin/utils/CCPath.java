/*
 * Holds string constants that name components and screens for navigation between components, plus
 * one integer result code. The class has no behaviour; callers pass these values to whatever reads
 * them.
 */
package com.lanrolio.kexin.utils;

/**
 * 组件间跳转原生界面
 */

public class CCPath {

    public static final String APP_COMPONENT = "AppComponent";

    public static final String PUBLISHCOMPONENT="PublishComponent";
    /** 订单模块 */
    public static final String ORDER_PAY_RESULT_GROUP = "PayResultForGroupbookingActivity";//拼团支付结果
    public static final String ORDER_PAY_RESULT = "PayResultActivity";
    public static final String ORDER_SURE_ZDY_ACT = "OrderSureZdyAct";
    public static final String LIVE_PATH_ORDINARY_USER="MyOrderFragment";
    public static final String LIVE_PATH_KOC_USER="BuyerMyOrderFragment";

    public static final int RESULT_CODE_REFRESH_LIVE = 9010;
}
