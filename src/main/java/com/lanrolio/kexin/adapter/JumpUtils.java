/*
 * Static helpers that open screens in other app modules through the CC component bus. Each builds
 * a call to a named component and action, adds its arguments as named params, and invokes it with
 * call(). Component names, action names and param keys are plain strings that the receiving
 * component must match exactly, so renaming any of them here needs the same change where they are
 * received. None of these methods reads back the call's result.
 */
package com.lanrolio.kexin.adapter;

import android.content.Context;

import com.billy.cc.core.component.CC;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.ShareVo;

import org.jetbrains.annotations.NotNull;

/**
 * 组件间的跳转
 */
public class JumpUtils {
    /**
     * Opens the LoginAct action of AppComponent with no params.
     */
    public static void openLogin(Context context){
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("LoginAct")
                .build()
                .call();
    }

    /**
     * 显示商品详情页面
     * @param context
     * @param kocProductId  商品sku id
     */
    public static void openGoodsDetailsAct(Context context, long kocProductId){
        // The id is sent as a long under the key kocProductId.
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("showActivity")
                .addParam("kocProductId",kocProductId)
                .build()
                .call();
    }

    /**
     * 展示商品的涨价轨迹和风云榜页面
     * @param context
     * @param type 1.商品涨价轨迹，2.风云榜
     * @param kocSpuId spu id
     * @param kocSkuId sku id
     */
    public static void openRateOfChangeAct(Context context,int type,long kocSpuId,long kocSkuId){
        // Unlike the five-argument overload, this sends no title param.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("RateOfChangeActivity")
                .addParam("type",type)
                .addParam("kocSpuId",kocSpuId)
                .addParam("kocSkuId",kocSkuId)
                .build()
                .call();
    }

    /**
     * 展示商品的涨价轨迹和风云榜页面
     * @param context
     * @param type 1.商品涨价轨迹，2.风云榜
     * @param kocSpuId spu id
     * @param kocSkuId sku id
     * @param title
     */
    public static void openRateOfChangeAct(Context context,int type,long kocSpuId,long kocSkuId,String title){
        // The same call as the four-argument overload, plus a title param.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("RateOfChangeActivity")
                .addParam("type",type)
                .addParam("kocSpuId",kocSpuId)
                .addParam("kocSkuId",kocSkuId)
                .addParam("title",title)
                .build()
                .call();
    }

    /**
     * Opens PromotionActivity in GoodsComponent with the promotion id.
     */
    public static void openPromotionAct(Context context,long promotionId){
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("PromotionActivity")
                .addParam("promotionId", promotionId)
                .build()
                .call();
    }

    /**
     * Opens CartActivity of CartComponent with no params.
     */
    public static void openCart(Context context){
        CC.obtainBuilder("CartComponent")
                .setActionName("CartActivity")
                .setContext(context)
                .build()
                .call();
    }

    /**
     * 打开商家主页
     * @param context
     * @param id
     */
    public static void openMallAct(Context context, long id){
        // The mall, brand and store helpers share the MallStoreBrandActivity action and differ
        // only in type (2, 3, 1) and the into string; each sends its id under the storeId key.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallStoreBrandActivity")
                .addParam("type",2)
                .addParam("storeId",id)
                .addParam("into","mall")
                .build()
                .call();
    }
    /**
     * Same action as openMallAct, with type 3 and into set to brand.
     */
    public static void openBrandAct(Context context, long id){
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallStoreBrandActivity")
                .addParam("type",3)
                .addParam("storeId",id)
                .addParam("into","brand")
                .build()
                .call();
    }
    /**
     * Same action as openMallAct, with type 1 and into set to store.
     */
    public static void openStoreAct(Context context, long id){
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallStoreBrandActivity")
                .addParam("type",1)
                .addParam("storeId",id)
                .addParam("into","store")
                .build()
                .call();
    }

    /**
     * Opens PersonalPageActivity for the given uuid; KocAdapter makes the same call inline.
     */
    public static void openKocAct(Context context, String uuid){
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("PersonalPageActivity")
                .addParam("uuid",uuid)
                .build()
                .call();
    }

    /**
     * @param context
     * @param uuid
     * @param userType   1普通会员  2 kol
     */
    public static void openNorMalKocAct(Context context, String uuid, int userType){
        // Unlike openKocAct, this targets OrdinaryUserActivity and also sends userType.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("OrdinaryUserActivity")
                .addParam("uuid",uuid)
                .addParam("userType",userType)
                .build()
                .call();
    }

    /**
     * Opens SearchResult in SearchComponent; all four values are passed on as given, and keyWords
     * is declared not null.
     */
    public static void openSearch(Context context, @NotNull String keyWords,
                                  int openType, String uid, int fromPage) {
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
     * Opens MallDiscountAct in AppComponent with no params.
     */
    public static void openMallDiscountAct(Context context){
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallDiscountAct")
                .build()
                .call();
    }

    /**
     * Opens the vipact action of CartComponent with no params.
     */
    public static void openVipAct(Context context){
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("vipact")
                .build()
                .call();
    }

    /**
     * 打开Webview
     * @param context
     * @param title
     * @param url
     * @param canShare true 带分享按钮
     */
    public static void openWebAct(Context context,String title,String url,boolean canShare){
        // canShare is sent under the key isCanShare.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("WebViewAct")
                .addParam("title", title)
                .addParam("url", url)
                .addParam("isCanShare",canShare)
                .build()
                .call();
    }
    /**
     * 打开排行榜
     * @param context
     * @param title
     * @param url
     * @param canShare true 带分享按钮
     */
    public static void openRankWebAct(Context context,String title,String url,boolean canShare){
        // The same WebViewAct call as openWebAct, plus alphaFlag set to true.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("WebViewAct")
                .addParam("title", title)
                .addParam("url", url)
                .addParam("isCanShare",canShare)
                .addParam("alphaFlag",true)
                .build()
                .call();
    }

    /**
     * The single typeId is sent under both kocProductId and typeId, together with a fixed uuid and
     * type 0.
     */
    public static void openGoodsListAct(Context context, long typeId){
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("goodsListActivity")
                .addParam("kocProductId",typeId)
                .addParam("typeId",typeId)
                .addParam("uuid","")
                .addParam("type",0)
                .build()
                .call();
    }

    /**
     * Opens the showActivity action of MessageComponent; the action of the same name in
     * GoodsComponent is a different target.
     */
    public static void openSysMsgAct(Context context){
        CC.obtainBuilder("MessageComponent")
                .setContext(context)
                .setActionName("showActivity")
                .build()
                .call();
    }
    /**
     * Opens the OrderDetailsFragment action of CartComponent for one order id.
     */
    public static void openOrderDeatil(Context context, long orderId){
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("OrderDetailsFragment")
                .addParam("orderId",orderId)
                .build()
                .call();
    }

    //查看优惠券二维码
    public static void openShareQrAct(Context context, String title, String chain, int status){
        // Opens shareActivity in GoodsComponent, passing title, chain and status through
        // unchanged.
        CC.obtainBuilder("GoodsComponent")
                .setActionName("shareActivity")
                .setContext(context)
                .addParam("title",title)
                .addParam("chain",chain)
                .addParam("status",status)//1 优惠券
                .build()
                .call();
    }

    /**
     * Passes the whole KocSpuVo to the CommodityCardJoinCart action under the lower-case key
     * kocproduct.
     */
    public static void openCartWindow(Context context, KocSpuVo kocProduct) {
        CC.obtainBuilder("GoodsComponent")
                .setActionName("CommodityCardJoinCart")
                .setContext(context)
                .addParam("kocproduct", kocProduct)
                .build()
                .call();
    }
    /**
     * uid and skuId are boxed Longs and are passed on as they are.
     */
    public static void openGoodsdetailShare(Context context, Long uid, Long skuId, ShareVo shareVo ) {
        CC.obtainBuilder("GoodsComponent")
                .setActionName("GoodsDetailsShare")
                .setContext(context)
                .addParam("uid", uid)
                .addParam("skuId", skuId)
                .addParam("shareVo", shareVo)
                .build()
                .call();
    }
    /**
     * This String overload goes to a different action, GoodsDetailsShareKoc, and sends kocId
     * instead of uid and skuId.
     */
    public static void openGoodsdetailShare(Context context, String kocId, ShareVo shareVo) {
        CC.obtainBuilder("GoodsComponent")
                .setActionName("GoodsDetailsShareKoc")
                .setContext(context)
                .addParam("kocId", kocId)
                .addParam("shareVo", shareVo)
                .build()
                .call();
    }


    /**
     * Opens UserAgreementPopAct in AppComponent with no params.
     */
    public static void openUserAgreementPop(Context context) {
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("UserAgreementPopAct")
                .build()
                .call();
    }
}
