/*
 * Static shortcuts that open screens through the CC component bus. Each method names a target
 * component and action, attaches its arguments as named parameters, builds the call and runs it
 * with call(). No state is kept between calls, and the coupling is only by string: the component
 * name, action name and every parameter key must match what the receiving onCall reads, as
 * AppComponent does for the calls addressed to it. Each method discards the CCResult returned by
 * call().
 */
package com.lanrolio.kexin;

import android.content.Context;

import com.billy.cc.core.component.CC;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.ShareVo;

import org.jetbrains.annotations.NotNull;

public class JumpUtils {
    public static void openGoodsNowBuyAct(Context context, KocSpuVo kocProduct, Integer theme, Integer isCart, Integer isGroupbooking){
        // These four keys must match what the GoodsNowBuyAct action of GoodsComponent reads.
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("GoodsNowBuyAct")
                .addParam("kocProduct", kocProduct)
                .addParam("theme", theme)
                .addParam("isCart", isCart)
                .addParam("isGroupbooking", isGroupbooking)
                .build()
                .call();
    }

    public static void openGoodsDetailsAct(Context context, long kocProductId){
        // This one-id overload uses the action "showActivity", while the overloads that also take
        // a SKU id use "GoodsDetailAct", so the two forms go to different actions of
        // GoodsComponent.
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("showActivity")
                .addParam("kocProductId", kocProductId)
                .build()
                .call();
    }

    public static void openGoodsDetailsAct(Context context, long kocProductId, long kocSkuId){
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("GoodsDetailAct")
                .addParam("kocProductId", kocProductId)
                .addParam("kocSkuId", kocSkuId)
                .build()
                .call();
    }

    public static void openGoodsDetailsAct(Context context, long kocProductId, long kocSkuId, long liveId, long singleLiveId){
        // Adds liveId and singleLiveId to the same GoodsDetailAct action that the two-id overload
        // uses.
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

    public static void openRateOfChangeAct(Context context, int type, long kocSpuId, long kocSkuId){
        // No title is added, so AppComponent reads a null title and takes its four-argument
        // RateOfChangeActivity branch; the int type and long ids arrive boxed as Integer and Long,
        // which matches its casts.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("RateOfChangeActivity")
                .addParam("type", type)
                .addParam("kocSpuId", kocSpuId)
                .addParam("kocSkuId", kocSkuId)
                .build()
                .call();
    }

    public static void openRateOfChangeAct(Context context, int type, long kocSpuId, long kocSkuId, String title){
        // A non-empty title sends AppComponent down its five-argument branch; passing null or ""
        // behaves like the overload without a title.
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
     * 打开活动详情
     * @param context
     */
    public static void openPromotionAct(Context context, long promotionId){
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("PromotionActivity")
                .addParam("promotionId", promotionId)
                .build()
                .call();
    }

    public static void openCart(Context context){
        CC
                .obtainBuilder("CartComponent")
                .setActionName("CartActivity")
                .setContext(context)
                .build()
                .call();
    }

    public static void openMallAct(Context context, long storeId){
        // Sends type 2 with into "mall"; openBrandAct and openStoreAct send the same action with
        // 3/"brand" and 1/"store", and AppComponent passes all three values straight to
        // MallStoreBrandActivity.open.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallStoreBrandActivity")
                .addParam("type", 2)
                .addParam("storeId", storeId)
                .addParam("into", "mall")
                .build()
                .call();
    }

    public static void openBrandAct(Context context, long storeId){
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallStoreBrandActivity")
                .addParam("type", 3)
                .addParam("storeId", storeId)
                .addParam("into", "brand")
                .build()
                .call();
    }

    public static void openStoreAct(Context context, long storeId){
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallStoreBrandActivity")
                .addParam("type", 1)
                .addParam("storeId", storeId)
                .addParam("into", "store")
                .build()
                .call();
    }

    public static void openComment(Context context, Long feedId) {
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("CommentActivity")
                .addParam("feedId", feedId)
                .build()
                .call();
    }

    //网红
    public static void openKocAct(Context context, String uuid) {
        // Only uuid is sent, so AppComponent opens PersonalPageActivity at its default position 0,
        // and a null uuid becomes the text "null" there.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("PersonalPageActivity")
                .addParam("uuid", uuid)
                .build()
                .call();
    }

    //普通用户
    public static void openNorMalKocAct(Context context, String uuid, int userType) {
        // userType is boxed to Integer here, which is the type AppComponent casts it to; position
        // is left at its default of 0.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("OrdinaryUserActivity")
                .addParam("uuid", uuid)
                .addParam("userType", userType)
                .build()
                .call();
    }

    public static void openSearch(Context context, @NotNull String keyWords, int openType, String uid, int fromPage) {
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

    public static void openSearch(Context context, String hit) {
        // Opens the SearchAct action with the hit text, unlike the four-argument overload, which
        // targets SearchResult.
        CC.obtainBuilder("SearchComponent")
                .setContext(context)
                .setActionName("SearchAct")
                .addParam("hit", hit)
                .build()
                .call();
    }

    public static void openMallDiscountAct(Context context) {
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallDiscountAct")
                .build()
                .call();
    }

    public static void openVipAct(Context context) {
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("vipact")
                .build()
                .call();
    }

    /**
     * 打开WebViewAct
     * @param context
     * @param url
     * @param title
     * @param isCanShare
     */
    public static void openWebAct(Context context, String title, String url, boolean isCanShare) {
        // alphaFlag is not added, so AppComponent falls back to false.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("WebViewAct")
                .addParam("title", title)
                .addParam("url", url)
                .addParam("isCanShare",isCanShare)
                .build()
                .call();
    }

    /**
     * 打开打开排行榜
     * @param context
     * @param url
     * @param title
     * @param isCanShare
     */
    public static void openRankWebAct(Context context, String title, String url, boolean isCanShare) {
        // Uses the same action and keys as openWebAct and adds alphaFlag set to true; that flag is
        // the only difference between the two.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("WebViewAct")
                .addParam("title", title)
                .addParam("url", url)
                .addParam("isCanShare",isCanShare)
                .addParam("alphaFlag",true)
                .build()
                .call();
    }

    /**
     * 打开商品列表
     * @param context
     * @param typeId
     */
    public static void openGoodsListAct(Context context, long typeId) {
        // The same typeId is sent under both kocProductId and typeId, together with an empty uuid
        // and type 0.
        CC
                .obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("goodsListActivity")
                .addParam("kocProductId",typeId)
                .addParam("typeId",typeId)
                .addParam("uuid","")
                .addParam("type", 0)
                .build()
                .call();
    }

    /**
     * 打开系统消息界面
     * @param context
     */
    public static void openSysMsgAct(Context context) {
        // The action name "showActivity" also exists in AppComponent; the component name
        // MessageComponent decides which handler receives the call.
        CC.obtainBuilder("MessageComponent")
                .setContext(context)
                .setActionName("showActivity")
                .build()
                .call();
    }

    public static void openOrderDeatil(Context context, long orderId) {
        CC
                .obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("OrderDetailsFragment")
                .addParam("orderId", orderId)
                .build()
                .call();
    }

    public static void openShareQrAct(Context context, String title, String chain, int status) {
        CC
                .obtainBuilder("GoodsComponent")
                .setActionName("shareActivity")
                .setContext(context)
                .addParam("title", title)
                .addParam("chain", chain)
                .addParam("status", status)
                .build()
                .call();
    }

    public static void openCartWindow(Context context, KocSpuVo kocProduct) {
        // The key here is lowercase "kocproduct", unlike "kocProduct" in openGoodsNowBuyAct; keys
        // are matched exactly.
        CC
                .obtainBuilder("GoodsComponent")
                .setActionName("CommodityCardJoinCart")
                .setContext(context)
                .addParam("kocproduct", kocProduct)
                .build()
                .call();
    }

    public static void openGoodsdetailShare(Context context, Long uid, Long skuId, ShareVo shareVo) {
        // One of two share overloads: this one sends uid and skuId to GoodsDetailsShare, and the
        // String-id one sends kocId to GoodsDetailsShareKoc.
        CC
                .obtainBuilder("GoodsComponent")
                .setActionName("GoodsDetailsShare")
                .setContext(context)
                .addParam("uid", uid)
                .addParam("skuId", skuId)
                .addParam("shareVo", shareVo)
                .build()
                .call();
    }
    public static void openGoodsdetailShare(Context context, String kocId, ShareVo shareVo) {
        CC
                .obtainBuilder("GoodsComponent")
                .setActionName("GoodsDetailsShareKoc")
                .setContext(context)
                .addParam("kocId", kocId)
                .addParam("shareVo", shareVo)
                .build()
                .call();
    }

    public static void openLive(Context context, Long liveId, boolean isMySelf) {
        CC
                .obtainBuilder("PublishComponent")
                .setActionName("LiveHomeActivity")
                .setContext(context)
                .addParam("liveId", liveId)
                .addParam("isMySelf", isMySelf)
                .build()
                .call();
    }

    public static void openLogin(Context context) {
        // AppComponent casts this context to Activity and starts LoginAct for result, so callers
        // must pass an Activity, not an application or service context.
        CC
                .obtainBuilder("AppComponent")
                .setActionName("LoginAct")
                .setContext(context)
                .build()
                .call();
    }

    public static void openPublish(Context context) {
        CC
                .obtainBuilder("PublishComponent")
                .setContext(context)
                .setActionName("PublishAct")
                .build()
                .call();
    }

    public static void openBuyerOrderDetails(Context context, Long orderId) {
        // Sends orderId as a boxed Long to BuyerOrdersDetailsActivity; openOrderDeatil sends a
        // primitive long under the same key to a different action, OrderDetailsFragment.
        CC
                .obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("BuyerOrdersDetailsActivity")
                .addParam("orderId",orderId)
                .build()
                .call();
    }

    public static void openGroupListAct(Context context) {
        CC
                .obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("GroupbookingListAct")
                .build()
                .call();
    }

    public static void openGroupDetailAct(Context context, Long groupId, boolean isManager) {
        // groupId goes in as a Long and isManager as a Boolean, which matches AppComponent's Long
        // cast and its false default for isManager.
        CC
                .obtainBuilder("AppComponent")
                .setActionName("GroupbookingGoodsAct")
                .setContext(context)
                .addParam("groupId",groupId)
                .addParam("isManager", isManager)
                .build()
                .call();
    }

    public static void openCommentGoodsActivity(Context context, String title, int type, long labelId, long brandId) {
        // All four values are sent, so AppComponent's defaults (type 1, labelId 0, brandId -1)
        // apply only when other callers omit them.
        CC
                .obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("CommentGoodsActivity")
                .addParam("title", title)
                .addParam("type", type)
                .addParam("labelId", labelId)
                .addParam("brandId", brandId)
                .build()
                .call();
    }

    public static void openUserAgreementPop(Context context) {
        // Adds no parameters; AppComponent calls UserAgreementPopAct.toActivity with the context
        // alone.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("UserAgreementPopAct")
                .build()
                .call();
    }
}
