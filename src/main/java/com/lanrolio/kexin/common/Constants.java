/*
 * Holds app-wide request codes, page path fragments, device fields and mutable base addresses. The
 * base addresses start from defaults. setAPI replaces each one the server supplies with a
 * non-empty value and then calls setShareUrl, which joins SHARE_URL with page paths to build the
 * share addresses. Those share addresses stay empty until setShareUrl or setAPI has run, so
 * callers must run one of them before reading them.
 */
package com.lanrolio.kexin.common;

import android.text.TextUtils;

import com.lanrolio.kexin.bean.PathUrlVo;
import com.lanrolio.kexin.utils.SystemUtil;

public class Constants {

    /**
     * These codes identify activity requests and results. Two codes used by the same screen must
     * differ, or their results cannot be told apart.
     */
    public static final int REQUEST_CODE_MINE = 60000;
    public static final int REQUEST_PUBLISH = 10090;
    public static final int RESULT_LIVE_POSTER = 1001;
    public static final int UPDATE_REQUEST_CODE = 0x1101;
    public static final int LIVE_SHARE_SUCCESS = 2101;
    public static final int LOGIN_BEFORRESULT = 1002;
    /**
     * Each search fragment ends with "=", so the searched value is appended directly, as in
     * SEARCH_ORDER plus a hash.
     */
    public static String SEARCH_USER="#/accountMobile?address=";
    public static String SEARCH_ORDER="#/transactionHashMobile?hash=";
    public static String SEARCH_GOODS="#/entityCommodityMobile?address=";
    public static String SEARCH_DYNAMIC="#/entityDynamicMobile?address=";
    public static String EXPLORER_URL="#/explorer";
    /*评论结果*/
    public static final int COMMENT_RESULT_CODE = 0x2B66;
    /*下载应用版本号*/
    public static String APP_VERSION = SystemUtil.getVerSionName();
    /**
     * The version name and code are read once, when the class loads, through SystemUtil.
     */
    public static int APP_VERSION_CODE = SystemUtil.getVersionCode();
    public static String APP_GUIDE_VERSION = "2.0.0";

    /**
     * The device fields are plain mutable statics that start empty; nothing in this class fills
     * them, so readers must allow for empty values.
     */
    public static String DEVICE_ID = "";//imei
    public static String ANDROID_ID = "";
    public static String BLUETOOTH_MAC = "";
    public static String MAC = "";
    public static String OS_VERSION = "";
    public static String OS_MODEL = "";
    public static String PHONE_NUMBER = "";
    public static String DEVICE = "";
    public static String DEVICE_BRAND = "";
    public static String FLAVOR = "";
    public static String SDK_INT = "";
    public static String DISPLAY = "";
    public static String INCREMENTAL = "";
    public static String SN = "";
    public static String RANDOM_UUID = "";
    public static final String STR_RANDOM_UUID = "RANDOM_UUID";

    /**
     * Base URLs are defaults that stay in use until setAPI() replaces them. The settings
     * "kexin.host" and "kexin.config" point the API and the config files at another server.
     */
    public static String HOST_URL = System.getProperty("kexin.host", "http://192.168.1.119:8086/");
    public static String CONFIG_URL = System.getProperty("kexin.config", "https://cdn.shop-config.example/app/file/");
    /**
     * setAPI replaces this default when the server supplies a chain address.
     */
    public static String CHAIN_BROWSER_URL = "http://explorer.mall.example/";

    /*H5 URL*/
    public static String H5_URL = "https://m.mall.example/";
    // 隐私政策
    public static String PRIVACY_URL = "#/privacy";
    /*会员服务协议*/
    public static String MEMBER_SERVICES_AGREEMENT_URL = "#/memberServicesAgreement";
    /*服务费说明*/
    public static String SERVICE_FEE_URL = "#/serviceFee";
    /*入驻开店须知*/
    public static String PROTOCOL_URL = "#/protocol";
    /*特权*/
    public static String PRIVILEGED_RIGHTS_URL = "#/PrivilegedRights";
    /*童学院*/
    public static String SCHOOL_URL = "#/college";
    /*排行榜*/
    public static String RANKING_URL = "#/leaderBoard";
    /*热门资讯*/
    public static String HOT_LIST_URL = "#/hotList";

    /**
     * Like the other "#/" fragments above, this has no base address. In this class only the share
     * paths are joined to one.
     */
    public static String KOC_REGISTER_URL = "#/kocPoster";
    public static String INVITE_URL="#/shareDownload";
    /*分享URL*/
    public static String SHARE_URL = "https://m.mall.example/";
    /*直播*/
    public static final String LIVE_PATH = "#/liveDetails/introduction";
    /*品牌*/
    public static final String BRAND_PATH = "#/brand";
    /*店铺*/
    public static final String STORE_PATH = "#/storeDetails/storeCommodity";
    /*商场*/
    public static final String MALL_PATH = "#/market";
    /*商品*/
    public static final String GOODS_DETAILS_PATH = "#/product";
    /* KOC*/
    public static final String KOC_PAGE_PATH = "#/kocPersonal/shopwindow";
    // 直播id
    public static final String LIVE_KEY_ID = "liveId";
    // 品牌id
    public static final String BRAND_ID = "brandId";
    // 店铺id
    public static final String STORE_ID = "storeId";
    // 商场id
    public static final String MALL_ID = "mallId";
    // 商品id
    public static final String GOODS_ID = "productId";
    // kocid
    public static final String KOC_ID = "kocId";
    // sku
    public static final String GOODS_KOC_SKUID = "kocSkuId";
    // 以下分享地址由 setShareUrl() 赋值
    /*分享产品地址*/
    public static String SHARE_PRODUCTURL = "";
    /*分享动态地址*/
    public static String SHARE_FEEDURL = "";
    /*分享KOC地址*/
    public static String SHARE_KOCURL = "";
    /*分享促销地址*/
    public static String SHARE_PROMOTIONURL = "";
    /*分享返现地址*/
    public static String SHARE_ROATEURL = "";
    /*分享普通人地址*/
    public static String SHARE_ORDINARY = "";
    /*分享店铺地址*/
    public static String SHARE_STORE = "";
    /*分享商场地址*/
    public static String SHARE_MALL = "";
    /*分享品牌地址*/
    public static String SHARE_BRAND = "";
    /**
     * These four share addresses have no comments of their own; setShareUrl builds them like the
     * others.
     */
    public static String SHARE_LIVE = "";
    public static String SHARE_HOME = "";
    public static String SHARE_HOME_THEME = "";
    public static String SHARE_GROUPBOOKING = "";

    /**
     * UI统一参数
     */
    public static int PAGE_SIZE = 10;
    /**
     * These values are mutable ints, unlike the final request codes above.
     */
    public static int REQUEST_PICK = 101;
    public static int APPLYAFTERSALES = 0x66;
    public static int ORDER_COMPLAINT = 1020;
    public static int ORDER_COMPLAINT_CLOSE = 1030;
    /*全球购提交*/
    public static String HOME_GROUPBUY_HEAD_IMG = "";
    /*最低价提交*/
    public static String HOME_Lowest_HEAD_IMG = "";
    /*化妆品提交*/
    public static String HOME_Makeup_HEAD_IMG = "";
    /*奥莱*/
    public static String HOME_Outlet_HEAD_IMG = "";


    /**
     * Expects a non-null pathUrlVo.
     */
    public static void setAPI(PathUrlVo pathUrlVo) {
        // An empty or null server value keeps the current address. For example, an empty getApiUrl
        // leaves HOST_URL at its default or earlier value.
        Constants.HOST_URL = TextUtils.isEmpty(pathUrlVo.getApiUrl()) ? Constants.HOST_URL : pathUrlVo.getApiUrl();
        Constants.H5_URL = TextUtils.isEmpty(pathUrlVo.getH5Url()) ? Constants.H5_URL : pathUrlVo.getH5Url();
        Constants.SHARE_URL = TextUtils.isEmpty(pathUrlVo.getShareUrl()) ? Constants.SHARE_URL : pathUrlVo.getShareUrl();
        Constants.CHAIN_BROWSER_URL = TextUtils.isEmpty(pathUrlVo.getChainUrl()) ? Constants.CHAIN_BROWSER_URL : pathUrlVo.getChainUrl();
        // Runs last, so the share addresses are built from the SHARE_URL that was just decided.
        setShareUrl();
    }

    /**
     * Every share address is SHARE_URL followed by a page fragment. For example, SHARE_PRODUCTURL
     * becomes SHARE_URL + "#/product".
     */
    public static void setShareUrl() {
        Constants.SHARE_PRODUCTURL = SHARE_URL + GOODS_DETAILS_PATH;
        // Some fragments are written inline here because no named path constant exists for them.
        Constants.SHARE_FEEDURL = SHARE_URL + "#/dynamicDetails";
        Constants.SHARE_KOCURL = SHARE_URL + KOC_PAGE_PATH;
        Constants.SHARE_PROMOTIONURL = SHARE_URL + "#/promotionDetails";
        Constants.SHARE_ROATEURL = SHARE_URL + "#/discount/diffprice";
        Constants.SHARE_ORDINARY = SHARE_URL + "#/userpersonal/friend";
        Constants.SHARE_STORE = SHARE_URL + STORE_PATH;
        Constants.SHARE_MALL = SHARE_URL + MALL_PATH;
        Constants.SHARE_BRAND = SHARE_URL + BRAND_PATH;
        Constants.SHARE_LIVE = SHARE_URL + LIVE_PATH;
        Constants.SHARE_HOME = SHARE_URL+"#/home/aggregation";
        Constants.SHARE_HOME_THEME = SHARE_URL+"#/themeDetails";
        Constants.SHARE_GROUPBOOKING = SHARE_URL + "#/group/groupDetails";
    }
}
