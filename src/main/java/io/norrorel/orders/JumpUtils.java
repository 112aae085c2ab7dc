/*
 * Opens screens owned by other components through the CC component bus, with one static helper per
 * destination. Every helper follows the same chain: obtain a builder for a component name, set the
 * calling Context and an action name, attach parameters under string keys, build the call, and run
 * it with call(). The CCResult that call() returns is discarded. Component names, action names and
 * parameter keys are plain strings that must match what the receiving component reads, and nothing
 * here checks them at compile time. The class keeps no state, so the helpers can be called in any
 * order.
 */
package io.norrorel.orders;

import android.content.Context;

import com.billy.cc.core.component.CC;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.ShareVo;

import org.jetbrains.annotations.NotNull;

public class JumpUtils {
    /**
     * 跳转至商品详情页
     *
     * @param kocProductId SPU id
     */
    public static void openGoodsDetailsAct(Context context, long kocProductId) {
        // call() runs the request synchronously and returns a result. Nothing looks at that
        // result, so a failed or unrouted action is not reported to the caller.
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("showActivity")
                .addParam("kocProductId", kocProductId)
                .build()
                .call();
    }

    /**
     * Both overloads target RateOfChangeActivity with the keys type, kocSpuId and kocSkuId. This
     * one never adds a title key, so the receiver finds no title parameter at all.
     */
    public static void openRateOfChangeAct(Context context, int type, long kocSpuId, long kocSkuId) {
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
     * Sends the same three keys as the overload above, plus title.
     */
    public static void openRateOfChangeAct(Context context, int type, long kocSpuId, long kocSkuId, String title) {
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

    public static void openPromotionAct(Context context, long promotionId) {
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("PromotionActivity")
                .addParam("promotionId", promotionId)
                .build()
                .call();
    }

    public static void openCart(Context context) {
        // The action name is set before the context here, unlike the other helpers. The builder
        // accepts setters in either order, provided build() comes last.
        CC.obtainBuilder("CartComponent")
                .setActionName("CartActivity")
                .setContext(context)
                .build()
                .call();
    }

    /**
     * openMallAct, openBrandAct and openStoreAct share one action and differ only in the pair they
     * send. The pairs are type 2 with into "mall", type 3 with "brand", and type 1 with "store".
     * For example, openMallAct with storeId 42 reaches MallStoreBrandActivity with type 2, storeId
     * 42 and into "mall".
     */
    public static void openMallAct(Context context, long storeId) {
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallStoreBrandActivity")
                .addParam("type", 2)
                .addParam("storeId", storeId)
                .addParam("into", "mall")
                .build()
                .call();
    }

    public static void openBrandAct(Context context, long storeId) {
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallStoreBrandActivity")
                .addParam("type", 3)
                .addParam("storeId", storeId)
                .addParam("into", "brand")
                .build()
                .call();
    }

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

    public static void openKocAct(Context context, String uuid) {
        // The uuid string is forwarded as given, with no null or empty check before the call.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("PersonalPageActivity") // koc主页
                .addParam("uuid", uuid)
                .build()
                .call();
    }

    public static void openSearch(Context context, @NotNull String keyWords, int openType, String uid, int fromPage) {
        // keyWords carries a @NotNull annotation, but the other three values go through with no
        // check. All four keys must match what SearchComponent's SearchResult action reads.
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

    public static void openMallDiscountAct(Context context) {
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("MallDiscountAct")
                .build()
                .call();
    }

    /**
     * 开通会员
     */
    public static void openVipAct(Context context) {
        // The VIP screen is reached through CartComponent's vipact action, not through
        // AppComponent.
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("vipact")
                .build()
                .call();
    }

    /**
     * @param title      标题
     * @param url        url
     * @param isCanShare 是否可分享
     */
    public static void openWebAct(Context context, String title, String url, boolean isCanShare) {
        // title, url and isCanShare pass through unchanged. Whether the page can be shared is left
        // entirely to the receiving screen.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("WebViewAct")
                .addParam("title", title)
                .addParam("url", url)
                .addParam("isCanShare", isCanShare)
                .build()
                .call();
    }
    public static void openRankWebAct(Context context, String title, String url, boolean isCanShare) {
        // Sends the same keys as openWebAct plus alphaFlag set to true. That flag is the only
        // difference between the two web helpers.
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
     * 跳转至商品列表页
     *
     * @param kocProductId SPU id
     */
    public static void openGoodsListAct(Context context, long kocProductId) {
        // The single id is sent under both kocProductId and typeId, with an empty uuid and type 0.
        // For id 7, the goods list receives kocProductId 7, typeId 7, uuid "" and type 0.
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("goodsListActivity")
                .addParam("kocProductId", kocProductId)
                .addParam("typeId", kocProductId)
                .addParam("uuid", "")
                .addParam("type", 0)
                .build()
                .call();
    }

    /**
     * 跳转至消息页
     */
    public static void openSysMsgAct(Context context) {
        // openGoodsDetailsAct uses the same action name, showActivity. Only the component name
        // decides which screen opens.
        CC.obtainBuilder("MessageComponent")
                .setContext(context)
                .setActionName("showActivity")
                .build()
                .call();
    }

    public static void openOrderDeatil(Context context, long orderId) {
        // Order details are opened through CartComponent, using action OrderDetailsFragment with
        // the orderId key.
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("OrderDetailsFragment")
                .addParam("orderId", orderId)
                .build()
                .call();
    }

    /**
     * 分享二维码
     */
    public static void openShareQrAct(Context context, String title, String shareData, int status) {
        // shareData travels under the key chain, not shareData, so the receiver has to read chain
        // to get it.
        CC.obtainBuilder("GoodsComponent")
                .setActionName("shareActivity")
                .setContext(context)
                .addParam("title", title)
                .addParam("chain", shareData)
                .addParam("status", status)
                .build()
                .call();
    }

    public static void openCartWindow(Context context, KocSpuVo kocProduct) {
        // The KocSpuVo object itself goes into the call's parameters under the all-lowercase key
        // kocproduct.
        CC.obtainBuilder("GoodsComponent")
                .setActionName("CommodityCardJoinCart")
                .setContext(context)
                .addParam("kocproduct", kocProduct)
                .build()
                .call();
    }

    public static void openGoodsdetailShare(Context context, Long uid, Long skuId, ShareVo shareVo) {
        // The two openGoodsdetailShare overloads use different actions. This one sends uid and
        // skuId as boxed Long values to GoodsDetailsShare. The other sends a kocId string to
        // GoodsDetailsShareKoc. Both attach shareVo.
        CC.obtainBuilder("GoodsComponent")
                .setActionName("GoodsDetailsShare")
                .setContext(context)
                .addParam("uid",uid)
                .addParam("skuId", skuId)
                .addParam("shareVo", shareVo)
                .build()
                .call();
    }
    public static void openGoodsdetailShare(Context context, String kocId, ShareVo shareVo) {
        CC.obtainBuilder("GoodsComponent")
                .setActionName("GoodsDetailsShareKoc")
                .setContext(context)
                .addParam("kocId",kocId)
                .addParam("shareVo", shareVo)
                .build()
                .call();
    }

    public static void openLogin(Context context){
        // Opens AppComponent's LoginAct with no parameters beyond the context.
        CC.obtainBuilder("AppComponent")
                .setActionName("LoginAct")
                .setContext(context)
                .build()
                .call();
    }
}
