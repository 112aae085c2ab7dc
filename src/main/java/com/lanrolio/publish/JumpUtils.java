/*
 * Sends named requests to other app components through the CC library. Every static method follows
 * the same chain: obtainBuilder picks a component by string name, setContext supplies the Android
 * Context, setActionName selects an action within that component, addParam attaches values under
 * string keys, and build().call() dispatches the request. The methods share no state and discard
 * the result of call(), so a caller learns nothing about whether the request was handled. The
 * receiving side must read each value using exactly the key string written here.
 */
package com.lanrolio.publish;

import android.content.Context;

import com.billy.cc.core.component.CC;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.ScanTypeEnum;
import com.lanrolio.kexin.bean.ShareVo;
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum;

import org.jetbrains.annotations.NotNull;

/**
 * Several methods are overloads whose argument types decide which action string and which keys are
 * sent, so choosing an overload means choosing a destination.
 */
public class JumpUtils {
    /**
     * 商品详情
     *
     * @param context
     * @param kocProductId
     */
    public static void openGoodsDetailsAct(Context context, long kocProductId) {
        // This one-id overload targets the action showActivity, unlike the other
        // openGoodsDetailsAct overloads. openGoodsDetailsAct(ctx, 5L) sends kocProductId=5 to
        // showActivity, while adding a boolean or further long ids switches to
        // GoodsDetailsActivity or GoodsDetailAct.
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("showActivity")
                .addParam("kocProductId", kocProductId)
                .build()
                .call();
    }

    /**
     * 评论列表
     *
     * @param context
     */
    public static void openComment(Context context, Long feedId) {
        // feedId is a boxed Long that is handed to addParam as is, with no null check here.
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("CommentActivity")
                .addParam("feedId", feedId)
                .build()
                .call();
    }

    /**
     * 商品详情
     *
     * @param context
     * @param kocProductId
     */
    public static void openGoodsDetailsAct(Context context, long kocProductId, long kocSkuId, long liveId, long singleLiveId) {
        // Sends all four ids to GoodsDetailAct. The three-long overload below reaches the same
        // action without liveId and singleLiveId, so that action receives requests both with and
        // without those two keys.
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("GoodsDetailAct")
                .addParam("kocProductId", kocProductId)
                .addParam("kocSkuId", kocSkuId)
                .addParam("liveId", liveId)
                .addParam("singleLiveId", singleLiveId)
                .build()
                .call();
    }
    /**
     * 买家订单详情
     *
     * @param context
     */
    public static void openBuyerOrderDeatil(Context context, long orderId) {
        // Sends the id under orderId. openBuyerOrderDetails further down reaches the same
        // BuyerOrdersDetailsActivity action but puts its id under kocId instead.
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("BuyerOrdersDetailsActivity")
                .addParam("orderId", orderId)
                .build()
                .call();
    }

    /**
     * 买家直播订单详情
     *
     * @param context
     */
    public static void openBuyerLiveOrderDeatil(Context context, long orderId) {
        // Same shape as openBuyerOrderDeatil, but sent to a separate action name,
        // BuyerLiveOrdersDetailsActivity, within CartComponent.
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("BuyerLiveOrdersDetailsActivity")
                .addParam("orderId", orderId)
                .build()
                .call();
    }

    /**
     * 商品详情
     *
     * @param context
     * @param kocProductId
     */
    public static void openGoodsDetailsAct(Context context, long kocProductId, long kocSkuId) {
        // An int sku argument, as in openGoodsDetailsAct(ctx, 5L, 7), widens to long and lands
        // here, sending kocProductId=5 and kocSkuId=7 to GoodsDetailAct.
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("GoodsDetailAct")
                .addParam("kocProductId", kocProductId)
                .addParam("kocSkuId", kocSkuId)
                .build()
                .call();
    }

    /**
     * 商品详情
     *
     * @param context
     * @param kocProductId
     * @param isLightGoods
     */
    public static void openGoodsDetailsAct(Context context, long kocProductId, boolean isLightGoods) {
        // A boolean third argument selects this overload and the action GoodsDetailsActivity,
        // which is a different action name from the GoodsDetailAct used by the long-sku overloads.
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("GoodsDetailsActivity")
                .addParam("kocProductId", kocProductId)
                .addParam("isLightGoods", isLightGoods)
                .build()
                .call();
    }

    /**
     * 打开汇率换算
     *
     * @param context
     */
    public static void openRateOfChangeAct(Context context, int type, long kocSpuId, long kocSkuId) {
        // Forwards type, kocSpuId and kocSkuId unchanged. The overload that follows adds only a
        // title key to the same RateOfChangeActivity action.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("RateOfChangeActivity")
                .addParam("type", type)
                .addParam("kocSpuId", kocSpuId)
                .addParam("kocSkuId", kocSkuId)
                .build()
                .call();
    }

    /**
     * 打开汇率换算
     *
     * @param context
     */
    public static void openRateOfChangeAct(Context context, int type, long kocSpuId, long kocSkuId, String title) {
        // Identical to the previous overload apart from the extra title key, so edits to one
        // usually need matching edits to the other.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("RateOfChangeActivity")
                .addParam("type", type)
                .addParam("kocSpuId", kocSpuId)
                .addParam("kocSkuId", kocSkuId)
                .addParam("title", title)
                .build()
                .call();
    }

    /**
     * 打开促销
     *
     * @param context
     */
    public static void openPromotionAct(Context context, long promotionId) {
        // Sends promotionId alone. The two-argument overload below adds a type key to the same
        // PromotionActivity action.
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("PromotionActivity")
                .addParam("promotionId", promotionId)
                .build()
                .call();
    }

    /**
     * 打开促销
     *
     * @param context
     */
    public static void openPromotionAct(Context context, long promotionId, int type) {
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("PromotionActivity")
                .addParam("promotionId", promotionId)
                .addParam("type", type)
                .build()
                .call();
    }

    /**
     * 打开购物车
     *
     * @param context
     */
    public static void openCart(Context context) {
        // Attaches no parameters, only the component and action names.
        CC.obtainBuilder("CartComponent")
                .setActionName("CartActivity")
                .setContext(context)
                .build()
                .call();
    }

    /**
     * 打开商城
     *
     * @param context
     */
    public static void openMallAct(Context context, long storeId) {
        // openMallAct, openBrandAct and openStoreAct all reach MallStoreBrandActivity and differ
        // only in the values sent: type 2 with into "mall" here, type 3 with "brand" and type 1
        // with "store" in the next two. The type number and the into string must stay matched when
        // either is changed.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallStoreBrandActivity")
                .addParam("type",2)
                .addParam("storeId",storeId)
                .addParam("into","mall")
                .build()
                .call();
    }

    /**
     * 打开品牌商
     *
     * @param context
     */
    public static void openBrandAct(Context context, long storeId) {
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallStoreBrandActivity")
                .addParam("type",3)
                .addParam("storeId",storeId)
                .addParam("into","brand")
                .build()
                .call();
    }


    /**
     * 打开专卖店
     *
     * @param context
     */
    public static void openStoreAct(Context context, long storeId) {
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallStoreBrandActivity")
                .addParam("type", 1)
                .addParam("storeId", storeId)
                .addParam("into", "store")
                .build()
                .call();
    }

    /**
     * 打开KOC个人信息
     *
     * @param context
     */
    public static void openKocAct(Context context, String uuid) {
        // openKocAct and openNorMalKocAct both pass a uuid but reach different actions:
        // PersonalPageActivity here, and OrdinaryUserActivity, with an added userType, next.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("PersonalPageActivity")
                .addParam("uuid", uuid)
                .build()
                .call();
    }

    /**
     * 打开normal user信息
     *
     * @param context
     */
    public static void openNorMalKocAct(Context context, String uuid, int userType) {
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("OrdinaryUserActivity")
                .addParam("uuid", uuid)
                .addParam("userType", userType)
                .build()
                .call();
    }

    /**
     * 打开搜索
     *
     * @param context
     */
    public static void openSearch(Context context, @NotNull String keyWords,
                                  int openType, String uid, int fromPage) {
        // The @NotNull on keyWords is only an annotation. This method performs no check and
        // forwards keyWords, openType, uid and fromPage unchanged to SearchResult.
        CC.obtainBuilder("SearchComponent")
                .setContext(context)
                .setActionName("SearchResult")
                .addParam("keyWords", keyWords)
                .addParam("openType", openType)
                .addParam("uid", uid)
                .addParam("fromPage", fromPage)
                .build()
                .call();
    }

    /**
     * 打开商城优惠
     *
     * @param context
     */
    public static void openMallDiscountAct(Context context) {
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallDiscountAct")
                .build()
                .call();
    }

    /**
     * 打开vip页面
     *
     * @param context
     */
    public static void openVipAct(Context context) {
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("vipact")
                .build()
                .call();
    }

    /**
     * 打开h5
     *
     * @param context
     */
    public static void openWebAct(Context context, String title, String url, boolean isCanShare) {
        // openRankWebAct below sends the same three keys to the same WebViewAct action and differs
        // only by also sending alphaFlag set to true; this method never sends alphaFlag.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("WebViewAct")
                .addParam("title", title)
                .addParam("url", url)
                .addParam("isCanShare", isCanShare)
                .build()
                .call();
    }

    /**
     * 打开排行h5页面
     *
     * @param context
     */
    public static void openRankWebAct(Context context, String title, String url, boolean isCanShare) {
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("WebViewAct")
                .addParam("title", title)
                .addParam("url", url)
                .addParam("isCanShare", isCanShare)
                .addParam("alphaFlag", true)
                .build()
                .call();
    }

    /**
     * 商品列表页面
     *
     * @param context
     */
    public static void openGoodsListAct(Context context, long id) {
        // The single id is sent twice, as kocProductId and as typeId, together with a fixed empty
        // uuid and type 0. For id 12 the action receives kocProductId=12, typeId=12 and type=0.
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("goodsListActivity")
                .addParam("kocProductId", id)
                .addParam("typeId", id)
                .addParam("uuid", "")
                .addParam("type", 0)
                .build()
                .call();
    }

    /**
     * 系统消息页面
     *
     * @param context
     */
    public static void openSysMsgAct(Context context) {
        // Uses the action name showActivity, the same string openGoodsDetailsAct uses, so only the
        // component name MessageComponent tells the two requests apart.
        CC.obtainBuilder("MessageComponent")
                .setContext(context)
                .setActionName("showActivity")
                .build()
                .call();
    }

    /**
     * 买卖家订单详情
     *
     * @param context
     */
    public static void openOrderDeatil(Context context, long orderId) {
        // The action name here is OrderDetailsFragment, and orderId is the only key sent.
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("OrderDetailsFragment")
                .addParam("orderId", orderId)
                .build()
                .call();
    }

    /**
     * qr分享页面
     *
     * @param context
     */
    public static void openShareQrAct(Context context, String title, String chain, int status) {
        // Forwards title, chain and status to shareActivity in GoodsComponent without checking
        // them.
        CC.obtainBuilder("GoodsComponent")
                .setActionName("shareActivity")
                .setContext(context)
                .addParam("title", title)
                .addParam("chain", chain)
                .addParam("status", status)
                .build()
                .call();
    }

    /**
     * 打开购物车弹窗
     *
     * @param context
     */
    public static void openCartWindow(Context context, KocSpuVo vo) {
        // The whole KocSpuVo object is attached under the lowercase key kocproduct, and the
        // receiving action must read it by that exact key.
        CC.obtainBuilder("GoodsComponent")
                .setActionName("CommodityCardJoinCart")
                .setContext(context)
                .addParam("kocproduct", vo)
                .build()
                .call();
    }

    /**
     * 商品分享
     *
     */
    public static void openGoodsdetailShare(Context context, Long uid, Long skuId, ShareVo vo) {
        // The argument types pick the action: two Long ids select GoodsDetailsShare here, and a
        // String id selects GoodsDetailsShareKoc below. Both attach the ShareVo under shareVo.
        CC.obtainBuilder("GoodsComponent")
                .setActionName("GoodsDetailsShare")
                .setContext(context)
                .addParam("uid", uid)
                .addParam("skuId", skuId)
                .addParam("shareVo", vo)
                .build()
                .call();
    }

    /**
     * 商品分享Koc
     *
     */
    public static void openGoodsdetailShare(Context context, String kocId, ShareVo vo) {
        CC.obtainBuilder("GoodsComponent")
                .setActionName("GoodsDetailsShareKoc")
                .setContext(context)
                .addParam("kocId", kocId)
                .addParam("shareVo", vo)
                .build()
                .call();
    }

    /**
     * 登录页面
     */
    public static void openLogin(Context context) {
        // Sends no parameters to LoginAct.
        CC.obtainBuilder("AppComponent")
                .setActionName("LoginAct")
                .setContext(context)
                .build()
                .call();
    }

    /**
     * 直播发布页面
     */
    public static void openPublish(Context context, Long liveId, Long singleLiveId) {
        // liveId and singleLiveId are boxed Longs, forwarded as is to PublishActLive in
        // PublishComponent.
        CC.obtainBuilder("PublishComponent")
                .setContext(context)
                .setActionName("PublishActLive")
                .addParam("liveId", liveId)
                .addParam("singleLiveId", singleLiveId)
                .build()
                .call();
    }

    /**
     * 买家订单详情页（普通订单）
     */
    public static void openBuyerOrderDetails(Context context, Long kocId) {
        // Although it shares the action BuyerOrdersDetailsActivity with openBuyerOrderDeatil, this
        // method sends its id under kocId rather than orderId. That action therefore sees one key
        // or the other, depending on which method was called.
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("BuyerOrdersDetailsActivity")
                .addParam("kocId", kocId)
                .build()
                .call();
    }

    /**
     * 条形码扫描页面
     */
    public static void openBarcodeScan(Context context) {
        // The scan mode goes under scanType as the enum constant ScanTypeEnum.BAR_CODE, not as a
        // number or string.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("RichScanActivity")
                .addParam("scanType", ScanTypeEnum.BAR_CODE)
                .build()
                .call();
    }

    /**
     * 搜索我的团购
     *
     * @param context
     */
    public static void openSearchMyGroupForKOC(Context context) {
        // searchFrom is fixed to SearchComeFromEnum.MY_GROUPBOOKING on every call, so callers
        // cannot choose another value through this method.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("SearchGroupbookingActivity")
                .addParam("searchFrom", SearchComeFromEnum.MY_GROUPBOOKING)
                .build()
                .call();
    }

    /**
     * 团购商品详情
     *
     * @param context
     * @param groupId   团购id
     * @param isManager 是否管理模式
     */
    public static void openGroupDetailAct(Context context, Long groupId, boolean isManager) {
        // groupId is a boxed Long, forwarded as is together with isManager to GroupbookingGoodsAct
        // in AppComponent.
        CC.obtainBuilder("AppComponent")
                .setActionName("GroupbookingGoodsAct")
                .setContext(context)
                .addParam("groupId", groupId)
                .addParam("isManager", isManager)
                .build()
                .call();
    }
}
