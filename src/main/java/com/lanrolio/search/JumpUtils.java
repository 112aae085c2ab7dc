/*
 * Static helpers that open screens in other components through the CC component bus. Each method
 * builds a request naming a target component and an action, attaches its arguments under string
 * keys, and runs it with call(). The key names and action names must match what the receiving
 * component reads. For example, openSearch sends keyWords, openType, uid and fromPage, which are
 * the four keys the "SearchResult" case of SearchComponent reads.
 */
package com.lanrolio.search;

import android.content.Context;

import com.billy.cc.core.component.CC;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.ShareVo;

import org.jetbrains.annotations.NotNull;

public class JumpUtils {

    /**
     * This overload uses action "showActivity", while the overload that also takes a sku id uses
     * "GoodsDetailAct". The two go to different actions of GoodsComponent.
     */
    public static void openGoodsDetailsAct(Context context, long kocProductId) {
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("showActivity")
                .addParam("kocProductId", kocProductId)
                .build()
                .call();
    }

    /**
     * Adds the sku under key "kocSkuId" next to "kocProductId".
     */
    public static void openGoodsDetailsAct(Context context, long kocProductId, long skuId) {
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("GoodsDetailAct")
                .addParam("kocProductId", kocProductId)
                .addParam("kocSkuId", skuId)
                .build()
                .call();
    }

    /**
     * The product id is sent under the key "kocSpuId", not "kocProductId".
     */
    public static void openRateOfChangeAct(Context mContext, int type, long kocProductId, long kocSkuId) {
        CC.obtainBuilder("AppComponent")
                .setContext(mContext)
                .setActionName("RateOfChangeActivity")
                .addParam("type", type)
                .addParam("kocSpuId", kocProductId)
                .addParam("kocSkuId", kocSkuId)
                .build()
                .call();
    }

    /**
     * Same request as the four-argument overload, plus a "title" entry.
     */
    public static void openRateOfChangeAct(Context mContext, int type, long kocProductId, long kocSkuId, String title) {
        CC.obtainBuilder("AppComponent")
                .setContext(mContext)
                .setActionName("RateOfChangeActivity")
                .addParam("type", type)
                .addParam("kocSpuId", kocProductId)
                .addParam("kocSkuId", kocSkuId)
                .addParam("title", title)
                .build()
                .call();
    }

    /**
     * Sends only the promotion id, under "promotionId".
     */
    public static void openPromotionAct(Context context, long promotionId) {
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("PromotionActivity")
                .addParam("promotionId", promotionId)
                .build()
                .call();
    }


    /**
     * 打开购物车
     */
    public static void openCart(Context context) {
        // Sends no parameters; the action name alone selects the screen.
        CC.obtainBuilder("CartComponent")
                .setActionName("CartActivity")
                .setContext(context)
                .build()
                .call();
    }

    /**
     * 打开商城详情
     */
    public static void openMallAct(Context context, long storeId) {
        // openMallAct, openBrandAct and openStoreAct share one action and differ only in the pair
        // they send: type 2 with "mall", type 3 with "brand", and type 1 with "store". Both values
        // of each pair are sent together.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallStoreBrandActivity")
                .addParam("type", 2)
                .addParam("storeId", storeId)
                .addParam("into", "mall")
                .build()
                .call();
    }

    /**
     * 打开品牌详情
     */
    public static void openBrandAct(Context context, long storeId) {
        // Brand variant: type 3 with into "brand".
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallStoreBrandActivity")
                .addParam("type", 3)
                .addParam("storeId", storeId)
                .addParam("into", "brand")
                .build()
                .call();
    }

    /**
     * 打开小铺详情
     */
    public static void openStoreAct(Context context, long storeId) {
        // Store variant: type 1 with into "store".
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
     * 打开KOC主页
     */
    public static void openKocAct(Context context,String uid){
        // The uid argument is sent under the key "uuid".
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("PersonalPageActivity")
                .addParam("uuid",uid)
                .build()
                .call();
    }

    /**
     * 打开搜索页面
     */
    public static void openSearch(Context context, @NotNull String keyWords, int openType,String pkId,int fromPage) {
        // pkId is sent under "uid", which SearchComponent passes on to SearchAct. openType and
        // fromPage are always present here, so the receiver's defaults of 1 and 0 do not apply to
        // calls made through this method.
        CC.obtainBuilder("SearchComponent")
                .setContext(context)
                .setActionName("SearchResult")
                .addParam("keyWords", keyWords)
                .addParam("openType", openType)
                .addParam("uid",pkId)
                .addParam("fromPage",fromPage)
                .build()
                .call();
    }

    /**
     * 矩阵--优惠活动页面
     */
    public static void openMallDiscountAct(Context context) {
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallDiscountAct")
                .build()
                .call();
    }

    /**
     * 会员中心
     */
    public static void openVipAct(Context context) {
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("vipact")
                .build()
                .call();
    }


    /**
     * 扫一扫
     */
    public static void openRichScan(Context context) {
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("RichScanActivity")
                .build()
                .call();
    }

    /**
     * 纯网页页面
     */
    public static void openWebAct(Context context, String title, String url, boolean isCanShare) {
        // openRankWebAct sends these same three entries and also "alphaFlag" set to true.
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
     * 评论
     */
    public static void openCommentGoodsActivity(Context context ,String title, Integer type, Long labelId, Long brandId) {
        // type, labelId and brandId are boxed and passed as given, so a null can be forwarded.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("CommentGoodsActivity")
                .addParam("title", title)
                .addParam("type", type)
                .addParam("labelId", labelId)
                .addParam("brandId", brandId)
                .build()
                .call();
    }

    /**
     * Rank网页页面
     */
    public static void openRankWebAct(Context context, String title, String url, boolean isCanShare) {
        // Same as openWebAct except for the extra "alphaFlag" true entry.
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

    //CommonThemeGoodsActivity
    public static void openCommonThemeGoodsActivity(Context context,String title,Long labelId){
        // labelId is boxed and forwarded as given.
        CC.obtainBuilder("AppComponent")
                .setActionName("CommonThemeGoodsActivity")
                .setContext(context)
                .addParam("title", title)
                .addParam("labelId", labelId)
                .build()
                .call();
    }

    public static void openLive(Context context ,Long liveId ,boolean isMySelf ){
        // Goes to PublishComponent, unlike the other helpers here.
        CC.obtainBuilder("PublishComponent")
                .setActionName("LiveHomeActivity")
                .setContext(context)
                .addParam("liveId", liveId)
                .addParam("isMySelf", isMySelf)
                .build()
                .call();
    }

    public static void openGoodsListAct(Context context,long id){
        // The same id is sent twice, as "kocProductId" and as "typeId", with an empty "uuid" and
        // type 0.
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("goodsListActivity")
                .addParam("kocProductId",id)
                .addParam("typeId",id)
                .addParam("uuid","")
                .addParam("type",0)
                .build()
                .call();
    }

    //MessageComponent 消息模块
    public static void openSysMsgAct(Context mContext){
        //系统消息
        CC.obtainBuilder("MessageComponent")
                .setContext(mContext)
                .setActionName("showActivity")
                .build()
                .call();
    }

    /**
     * 打开订单详情
     */
    public static void openOrderDeatil(Context context,long id){
        // The id goes under "orderId", to an action named "OrderDetailsFragment".
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("OrderDetailsFragment")
                .addParam("orderId", id)
                .build()
                .call();
    }


    /**
     * 打开商品列表分享二维码页面
     */
    public static void openShareQrAct(Context context,String title,String url,int type){
        // The url is sent under the key "chain", and the type under the key "status".
        CC.obtainBuilder("GoodsComponent")
                .setActionName("shareActivity")
                .setContext(context)
                .addParam("title",title)
                .addParam("chain",url)
                .addParam("status",type)
                .build()
                .call();
    }


    /**
     * 打开商品加入购物车组件
     */
    public static void openCartWindow(Context context, KocSpuVo vo){
        // The KocSpuVo object itself is attached under "kocproduct".
        CC.obtainBuilder("GoodsComponent")
                .setActionName("CommodityCardJoinCart")
                .setContext(context)
                .addParam("kocproduct", vo)
                .build()
                .call();
    }

    /**
     * 打开商品详情分享组建
     */
    public static void openGoodsdetailShare(Context context, Long ukid,Long skuId, ShareVo vo){
        // The two share overloads use different actions. This one sends "uid" and "skuId" to
        // "GoodsDetailsShare"; the String overload sends "kocId" to "GoodsDetailsShareKoc".
        CC.obtainBuilder("GoodsComponent")
                .setActionName("GoodsDetailsShare")
                .setContext(context)
                .addParam("uid",ukid)
                .addParam("skuId",skuId)
                .addParam("shareVo",vo)
                .build()
                .call();
    }


    /**
     * 打开商品详情分享组建
     */
    public static void openGoodsdetailShare(Context context, String kocId,  ShareVo vo){
        // Sends the string kocId and the ShareVo to "GoodsDetailsShareKoc".
        CC.obtainBuilder("GoodsComponent")
                .setActionName("GoodsDetailsShareKoc")
                .setContext(context)
                .addParam("kocId",kocId)
                .addParam("shareVo",vo)
                .build()
                .call();
    }

    /**
    * @description: 跳登录页
    */
    public static void openLogin(Context context) {
        // Sends no parameters.
        CC.obtainBuilder("AppComponent")
                .setActionName("LoginAct")
                .setContext(context)
                .build().call();
    }
}
