/*
 * Opens screens owned by other modules through the CC component bus: each method builds a call
 * naming a registered component and an action, attaches its arguments as named params, and runs it
 * with call(), whose returned result is not used. The methods share no state. Component names,
 * action names and param keys are matched as strings, so they must agree with what the receiving
 * component reads. For example, openSysMsgAct reaches MessageComponent, whose showActivity action
 * navigates to SystemMessageActivity.
 */
package com.lanrolio.kexin.message;

import android.content.Context;

import com.billy.cc.core.component.CC;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.ShareVo;

import org.jetbrains.annotations.NotNull;

/**
 * Describe：需要新增页面跳转在这个类修改
 */
public class JumpUtils {

    /**
     * 商品详情
     *
     * @param context
     * @param skuId
     */
    public static void openGoodsDetailsAct(Context context, long skuId) {
        // Uses the showActivity action and sends the sku id under the key kocProductId, unlike the
        // two-argument overload below, which uses GoodsDetailAct.
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("showActivity")
                .addParam("kocProductId", skuId)
                .build()
                .call();
    }

    /**
     * 商品详情
     *
     * @param context
     * @param spuId
     * @param skuId
     */
    public static void openGoodsDetailsAct(Context context, long spuId, long skuId) {
        // spuId goes under kocProductId and skuId under kocSkuId. Both are boxed to Long, so the
        // receiver must read them as Long values.
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("GoodsDetailAct")
                .addParam("kocProductId", spuId)
                .addParam("kocSkuId",skuId)
                .build()
                .call();
    }

    /**
     * 行情页
     *
     * @param context
     * @param type    类型
     * @param id      作为kocSkuId传递
     */
    public static void openRateOfChangeAct(Context context, int type, long id) {
        // kocSpuId is sent as 0L so that it boxes to Long; a plain 0 would arrive as an Integer
        // and would not match a Long read of the same key.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("RateOfChangeActivity")
                .addParam("type", type)
                .addParam("kocSkuId", id)
                .addParam("kocSpuId", 0L)
                .build()
                .call();
    }

    /**
     * 拼团活动列表
     *
     * @param context
     */
    public static void openPromotionAct(Context context, long id) {
        // The promotion id travels under the key promotionId to GoodsComponent's PromotionActivity
        // action.
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("PromotionActivity")
                .addParam("promotionId", id)
                .build()
                .call();
    }

    /**
     * 购物车
     *
     * @param context
     */
    public static void openCart(Context context) {
        // Sends no params; the order of setActionName and setContext on the builder does not
        // matter.
        CC.obtainBuilder("CartComponent")
                .setActionName("CartActivity")
                .setContext(context)
                .build()
                .call();
    }

    /**
     * 邻里商城
     *
     * @param context
     * @param id
     */
    public static void openMallAct(Context context, long id) {
        // The mall, brand and store pages share the MallStoreBrandActivity action and differ only
        // in the type and into pair: 2 with "mall" here, 3 with "brand" in openBrandAct, and 1
        // with "store" in openStoreAct. A new variant must keep both values in step.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallStoreBrandActivity")
                .addParam("type", 2)
                .addParam("storeId", id)
                .addParam("into", "mall")
                .build()
                .call();
    }

    /**
     * 品牌首页
     *
     * @param context
     * @param id
     */
    public static void openBrandAct(Context context, long id) {
        // Same as openMallAct except for type 3 and into "brand"; the id is still sent under
        // storeId.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallStoreBrandActivity")
                .addParam("type", 3)
                .addParam("storeId", id)
                .addParam("into", "brand")
                .build()
                .call();
    }

    /**
     * 皇家店铺
     *
     * @param context
     * @param id      storeId
     */
    public static void openStoreAct(Context context, long id) {
        // Same target as openMallAct, with type 1 and into "store".
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallStoreBrandActivity")
                .addParam("type", 1)
                .addParam("storeId", id)
                .addParam("into", "store")
                .build()
                .call();
    }

    /**
     * 个人主页
     *
     * @param context
     * @param uuid
     */
    public static void openKocAct(Context context, String uuid) {
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("PersonalPageActivity")
                .addParam("uuid", uuid)
                .build()
                .call();
    }

    /**
     * 搜索
     *
     * @param context
     * @param keywords 搜索词
     * @param type     搜索大类
     * @param uid
     * @param fromType 来源页面
     */
    public static void openSearch(Context context, @NotNull String keywords, int type, String uid, int fromType) {
        // The param keys differ from the argument names: keywords becomes keyWords, type becomes
        // openType and fromType becomes fromPage. @NotNull on keywords is only an annotation, so
        // no null check happens here.
        CC.obtainBuilder("SearchComponent")
                .setContext(context)
                .setActionName("SearchResult")
                .addParam("keyWords", keywords)
                .addParam("openType", type)
                .addParam("uid", uid)
                .addParam("fromPage", fromType)
                .build()
                .call();
    }

    /**
     * 邻里商城金币特价专场
     *
     * @param context
     */
    public static void openMallDiscountAct(Context context) {
        // No params are sent; the MallDiscountAct action name alone selects the screen.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallDiscountAct")
                .build()
                .call();
    }

    /**
     * vip等级
     *
     * @param context
     */
    public static void openVipAct(Context context) {
        // The action name vipact is lower case; action names are compared as exact strings, as the
        // switch in MessageComponent shows.
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("vipact")
                .build()
                .call();
    }

    /**
     * @param context
     * @param title
     * @param url
     * @param isCanShare 是否可分享，不分享：false
     */
    public static void openWebAct(Context context, String title, String url, boolean isCanShare) {
        // Does not send alphaFlag at all, which is the only difference from openRankWebAct.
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
     * @param context
     * @param title
     * @param url
     * @param isCanShare 是否可分享，不分享：false
     */
    public static void openRankWebAct(Context context, String title, String url, boolean isCanShare) {
        // Identical to openWebAct apart from the extra alphaFlag=true param.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("WebViewAct")
                .addParam("title", title)
                .addParam("url", url)
                .addParam("isCanShare", isCanShare)
                .addParam("alphaFlag",true)
                .build()
                .call();
    }

    /**
     * 品牌专场商品列表
     */
    public static void openGoodsListAct(Context context, long typeId) {
        // The same typeId is sent under both kocProductId and typeId, with uuid fixed to an empty
        // string and type fixed to 0.
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("goodsListActivity")
                .addParam("kocProductId", typeId)
                .addParam("typeId", typeId)
                .addParam("uuid", "")
                .addParam("type", 0)
                .build()
                .call();
    }

    /**
     * 系统消息
     */
    public static void openSysMsgAct(Context context) {
        // Reaches MessageComponent's showActivity case, which navigates to SystemMessageActivity
        // and reports success.
        CC.obtainBuilder("MessageComponent")
                .setContext(context)
                .setActionName("showActivity")
                .build()
                .call();
    }

    /**
     * 订单详情
     */
    public static void openOrderDeatil(Context context, long orderId) {
        // The long orderId is boxed to Long under the key orderId for CartComponent's
        // OrderDetailsFragment action.
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("OrderDetailsFragment")
                .addParam("orderId", orderId)
                .build()
                .call();
    }

    /**
     * 我的二维码 页面
     */
    public static void openShareQrAct(Context context, String title, String chain, int status) {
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
     * 商品加入购物车界面
     *
     * @param context
     * @param kocSpuVo
     */
    public static void openCartWindow(Context context, KocSpuVo kocSpuVo) {
        // Passes the KocSpuVo object itself rather than an id, under the key kocproduct with a
        // lower-case p.
        CC.obtainBuilder("GoodsComponent")
                .setActionName("CommodityCardJoinCart")
                .setContext(context)
                .addParam("kocproduct", kocSpuVo)
                .build()
                .call();
    }

    /**
     * 商品详情分享
     */
    public static void openGoodsdetailShare(Context context, Long uuId, Long kocProductId, ShareVo shareVo) {
        // uuId is sent under uid and kocProductId under skuId. Because both are boxed Long
        // parameters, either may be null when handed to addParam.
        CC.obtainBuilder("GoodsComponent")
                .setActionName("GoodsDetailsShare")
                .setContext(context)
                .addParam("uid", uuId)
                .addParam("skuId", kocProductId)
                .addParam("shareVo", shareVo)
                .build()
                .call();
    }


    /**
     * 买家订单详情
     *
     * @param context
     * @param orderId
     */
    public static void openBuyerOrderDetails(Context context, Long orderId) {
        // Takes a boxed Long, so the value is forwarded as it is, null included, under orderId to
        // the BuyerOrdersDetailsActivity action.
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("BuyerOrdersDetailsActivity")
                .addParam("orderId", orderId)
                .build()
                .call();
    }


}
