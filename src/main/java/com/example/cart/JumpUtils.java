/*
 * Wraps navigation across components. Each static method builds a CC call to a named component and
 * action, attaches its arguments as named parameters, and sends it with the given context. The
 * component name, action name and parameter keys must match what the receiving component reads, as
 * CartComponent does for the cart actions used here. Every method except openSelftakeList calls
 * synchronously and ignores the returned result; that one hands its result to the caller's
 * callback on the main thread.
 */
package com.example.cart;

import android.content.Context;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.IComponentCallback;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.ShareVo;
import com.lanrolio.kexin.bean.UserBean;
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum;
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean;

import org.jetbrains.annotations.NotNull;

public class JumpUtils {
    //商品详情
    public static void openGoodsDetailsAct(Context context,long kocProductId) {
        // The id travels under the key kocProductId, and the receiving component must read that
        // same key.
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("showActivity")
                .addParam("kocProductId",kocProductId)
                .build()
                .call();
    }
    //搜订单
    public static void openSearchOrder(Context context, SearchComeFromEnum searchType, int comeformeType){
        // searchType is passed as the enum object itself, not its name, so the receiver must read
        // it back as the same enum type.
        CC.obtainBuilder("PublishComponent")
                .setContext(context)
                .setActionName("SearchGoodsActivity")
                .addParam("searchType",searchType)
                .addParam("comeformeType",comeformeType)
                .build()
                .call();
    }

    //兑换平台币
    public static void openRateOfChangeAct(Context context, int type, long kocSpuId, long kocSkuId) {
        // All three values are always sent, even when an id does not apply, so the receiver
        // decides which ones it uses.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("RateOfChangeActivity")
                .addParam("type",type)
                .addParam("kocSpuId",kocSpuId)
                .addParam("kocSkuId",kocSkuId)
                .build()
                .call();
    }

    //打开活动act
    public static void openPromotionAct(Context context,long promotionId) {
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("PromotionActivity")
                .addParam("promotionId",promotionId)
                .build()
                .call();
    }

    //打开购物车
    public static void openCart(Context context) {
        // Loops back into this module's own CartComponent, whose CartActivity case opens the cart
        // screen.
        CC.obtainBuilder("CartComponent")
                .setActionName("CartActivity")
                .setContext(context)
                .build()
                .call();
    }

    //打开mall详情
    public static void openMallAct(Context context,long storeId) {
        // The number and string are paired per variant on one action: 2 with "mall" here, 3 with
        // "brand" in openBrandAct, and 1 with "store" in openStoreAct. Changing one side alone
        // would send mixed signals.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallStoreBrandActivity")
                .addParam("type", 2)
                .addParam("storeId",storeId)
                .addParam("into","mall")
                .build()
                .call();
    }

    //打开brand详情
    public static void openBrandAct(Context context,long storeId) {
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallStoreBrandActivity")
                .addParam("type", 3)
                .addParam("storeId",storeId)
                .addParam("into","brand")
                .build()
                .call();
    }

    //打开店铺详情
    public static void openStoreAct(Context context,long storeId) {
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallStoreBrandActivity")
                .addParam("type", 1)
                .addParam("storeId",storeId)
                .addParam("into","store")
                .build()
                .call();
    }

    //打开达人详情
    public static void openKocAct(Context context,String uuid) {
        // The target is addressed by uuid string, not by a numeric id like the store helpers
        // above.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("PersonalPageActivity")
                .addParam("uuid", uuid)
                .build()
                .call();
    }

    //打开搜索
    public static void openSearch(Context context,@NotNull String keyWords,int openType,String uid,int fromPage) {
        // keyWords carries a non-null annotation for callers, while uid is forwarded as given.
        CC.obtainBuilder("SearchComponent")
                .setContext(context)
                .setActionName("SearchResult")
                .addParam("keyWords", keyWords)
                .addParam("openType",openType)
                .addParam("uid",uid)
                .addParam("fromPage",fromPage)
                .build()
                .call();
    }

    //mall折扣页
    public static void openMallDiscountAct(Context context) {
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallDiscountAct")
                .build()
                .call();
    }

    //打开vip
    public static void openVipAct(Context context) {
        // Handled by CartComponent's vipact case, which opens VipAct and sends no result.
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("vipact")
                .build()
                .call();
    }

    //打开webview
    public static void openWebAct(Context context, String title, String url, boolean isCanShare) {
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("WebViewAct")
                .addParam("title", title)
                .addParam("url", url)
                .addParam("isCanShare", isCanShare)
                .build()
                .call();
    }

    //打开webview
    public static void openRankWebAct(Context context, String title, String url, boolean isCanShare) {
        // Same action and parameters as openWebAct, with alphaFlag set to true as the only
        // difference.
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

    //打开商品列表页
    public static void openGoodsListAct(Context context, long kocProductId) {
        // kocProductId is sent twice, as kocProductId and as typeId, together with an empty uuid
        // and type 0.
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("goodsListActivity")
                .addParam("kocProductId", kocProductId)
                .addParam("typeId",kocProductId)
                .addParam("uuid", "")
                .addParam("type", 0)
                .build()
                .call();
    }

    //系统消息页
    public static void openSysMsgAct(Context context) {
        CC.obtainBuilder("MessageComponent")
                .setContext(context)
                .setActionName("showActivity")
                .build()
                .call();
    }

    //订单详情
    public static void openOrderDeatil(Context context, long orderId, int type) {
        // Handled by CartComponent's OrderDetailsFragment case, which opens OrderDetailsActivity.
        // Both orderId and type are always sent here, so that case's unboxing cast on orderId
        // never sees a missing value from this path.
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("OrderDetailsFragment")
                .addParam("orderId", orderId)
                .addParam("type", type)
                .build()
                .call();
    }

    //买手订单详情
    public static void openBuyerOrderDeatil(Context context, long orderId, int type) {
        // Reaches CartComponent's BuyerOrdersDetailsActivity case, which reads the same orderId
        // and type keys as the plain order details path.
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("BuyerOrdersDetailsActivity")
                .addParam("orderId", orderId)
                .addParam("type", type)
                .build()
                .call();
    }

    public static void openShareQrAct(Context context, String title, String chain, int status) {
        // Forwards title, chain and status unchanged to the shareActivity action.
        CC.obtainBuilder("GoodsComponent")
                .setActionName("shareActivity")
                .setContext(context)
                .addParam("title", title)
                .addParam("chain", chain)
                .addParam("status",status)
                .build()
                .call();
    }

    //前往加入购物车流程
    public static void openCartWindow(Context context, KocSpuVo kocProduct) {
        // The key is the lowercase "kocproduct", and the receiver must use that exact spelling.
        CC.obtainBuilder("GoodsComponent")
                .setActionName("CommodityCardJoinCart")
                .setContext(context)
                .addParam("kocproduct", kocProduct)
                 .build()
                .call();
    }

    //前往商品详情分享
    public static void openGoodsdetailShare(Context context,Long uid,Long skuId,ShareVo shareVo) {
        // uid and skuId are boxed Longs and are added as given, nulls included.
        CC.obtainBuilder("GoodsComponent")
                .setActionName("GoodsDetailsShare")
                .setContext(context)
                .addParam("uid", uid)
                .addParam("skuId",skuId)
                .addParam("shareVo",shareVo)
                .build()
                .call();
    }

    //前往登录
    public static void openLogin(Context context) {
        CC.obtainBuilder("AppComponent")
                .setActionName("LoginAct")
                .setContext(context)
                .build()
                .call();
    }

    //得到用户所有自提点
    public static void openSelftakeList(Context context, IComponentCallback callback) {
        // Unlike the other helpers this call is asynchronous: it returns at once, and callback
        // gets the result later on the main thread, so the callback may update views directly.
        CC.obtainBuilder("MineComponent")
                .setContext(context)
                .setActionName("selftakerListAct")
                .build()
                .callAsyncCallbackOnMainThread(callback);
    }

    //弹出信息框，物流信息
    public static void posterLogistics(Context context, OrderItemsBean orderItem){
        // The whole OrderItemsBean is passed as a parameter object instead of separate fields.
        CC.obtainBuilder("GoodsComponent")
                .setActionName("LogisticsPosterDialog")
                .setContext(context)
                .addParam("orderItem",orderItem)
                .build()
                .call();
    }

    //选择上级团长页面
    public static void choiceColonel(Context context, UserBean colonel, int requestCode) {
        // requestCode is forwarded only as a plain parameter, and the CCResult of this synchronous
        // call is discarded, so nothing comes back to the caller here.
        CC.obtainBuilder("MineComponent")
                .setContext(context)
                .setActionName("ColonelSelectActivity")
                .addParam("colonel", colonel)
                .addParam("requestCode", requestCode)
                .build()
                .call();
    }
}
