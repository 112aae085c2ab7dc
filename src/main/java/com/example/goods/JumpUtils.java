/*
 * Static helpers that open screens in other components by building a CC call. Each helper names a
 * target component and action, attaches arguments as key-value params and runs the call. The
 * receiving side reads the params by key and casts them, so a key name or boxed type that differs
 * from its expectation makes the value arrive as null or fail its cast. For GoodsComponent targets
 * the receiving side is GoodsComponent.onCall. The helpers return nothing and read no call result.
 */
package com.example.goods;

import android.app.Activity;
import android.content.Context;

import com.billy.cc.core.component.CC;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.ShareVo;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingUserBean;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

/**
 * 路由跳转工具类
 */

public class JumpUtils {
    /**
     * The long id is boxed to Long, which is the type GoodsComponent reads for showActivity.
     */
    public static void openGoodsDetailsAct(Context context, long kocproductId) {
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("showActivity")
                .addParam("kocProductId", kocproductId)
                .build()
                .call();
    }

    /**
     * Arguments go out under the keys the receiving action reads, not under their own names:
     * orderId as title, orderItemId as type, productId as labelId and orderCode as brandId.
     */
    public static void openCommentGoodsActivity(Context context, String orderId, Integer orderItemId, Long productId, Long orderCode) {
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("CommentGoodsActivity")
                .addParam("title", orderId)
                .addParam("type", orderItemId)
                .addParam("labelId", productId)
                .addParam("brandId", orderCode)
                .build()
                .call();
    }

    /**
     * Targets the GoodsDetailAct action, which also reads liveId and singleLiveId; they are not
     * added here, so both take the receiver's default of -1L.
     */
    public static void openGoodsDetailsAct(Context context, long kocSpuId, long kocSkuId) {
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("GoodsDetailAct")
                .addParam("kocProductId", kocSpuId)
                .addParam("kocSkuId", kocSkuId)
                .build()
                .call();
    }

    public static void openLive(Context context, Long liveId, boolean isMySelf) {
        CC.obtainBuilder("PublishComponent")
                .setActionName("LiveHomeActivity")
                .setContext(context)
                .addParam("liveId", liveId)
                .addParam("isMySelf", isMySelf)
                .build()
                .call();
    }

    public static void openRateOfChangeAct(Context context,int type,long kocSpuId,long kocSkuId) {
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
     * Only promotionId is sent, so GoodsComponent opens the promotion with its default type 1.
     */
    public static void openPromotionAct(Context context,long promotion) {
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("PromotionActivity")
                .addParam("promotionId", promotion)
                .build()
                .call();
    }

    public static void openCart(Context context) {
        CC.obtainBuilder("CartComponent")
                .setActionName("CartActivity")
                .setContext(context)
                .build()
                .call();
    }

    /**
     * Mall, brand and store pages share one action and differ only in the type value (2, 3, 1) and
     * the into tag (mall, brand, store).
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
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("PersonalPageActivity")
                .addParam("uuid", uuid)
                .build()
                .call();
    }

    /**
     * 去拼团支付
     *
     * @param activity
     * @param groupbooking
     */
    public static void openGroupBuyMakeOrder(Activity activity, GroupbookingBean groupbooking, GroupbookingUserBean groupbookingUserBean, Boolean isFollow) {
        // groupbookingUserBean must not be null because its getters are called while building; a
        // null group price is sent as BigDecimal 0, so the receiver always gets a number.
        CC.obtainBuilder("AppComponent")
                .setContext(activity)
                .setActionName("GroupbookingMakeOrder")
                .addParam("groupbooking", groupbooking)
                .addParam("kocSpuId", groupbookingUserBean.getKocSpuId())
                .addParam("productName", groupbookingUserBean.getProductName())
                .addParam("brandName", groupbookingUserBean.getBrandName())
                .addParam("goodsPic", groupbookingUserBean.getProductImage())
                .addParam("groupPrice", groupbookingUserBean.getGroupBuyPrice() == null ? new BigDecimal(0) : groupbookingUserBean.getGroupBuyPrice())
                .addParam("isFollow", isFollow)
                .addParam("buyerName", groupbookingUserBean.getNickName())// 团长发起人的name
                .addParam("buyerIcon", groupbookingUserBean.getAvatar())// 团长发起人的头像
                .build()
                .call();
    }

    /**
     * openType 0,专辑搜索，1，评论搜索，2商品搜素(自营)，3商品搜索
     * fromPage  0，我没有拿到uuid，1我拿到了uuid
     */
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

    /**
     * 打开商城折扣 FlashSale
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
    //vip

    public static void openVipAct(Context context ) {
        // The VIP screen is reached through CartComponent under the lowercase action name vipact,
        // which must match exactly.
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("vipact")
                .build()
                .call();
    }

    /**
     * 打开web页面
     *
     * @param context
     */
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

    /**
     * 打开RankWebAct
     *
     * @param context
     */
    public static void openRankWebAct(Context context, String title, String url, boolean isCanShare) {
        // Sends the same params to the same WebViewAct action as openWebAct, with alphaFlag true
        // as the only difference.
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

    public static void openGoodsListAct(Context context, long kocProductId) {
        // kocProductId is sent twice, once also as typeId; GoodsComponent passes both values, the
        // empty uuid, type 0 and this call's id on to GoodsListAct.
        CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("goodsListActivity")
                .addParam("kocProductId", kocProductId)
                .addParam("typeId", kocProductId)//typeId 0 公有类目的uuid，非0品牌或者店铺的uuid
                .addParam("uuid", "")//type 0 公有类目，1 品牌类目，2店铺关注
                .addParam("type", 0)
                .build()
                .call();
    }

    //系统消息
    public static void openSysMsgAct(Context context) {
        // Uses the same action name, showActivity, as openGoodsDetailsAct but on MessageComponent,
        // so the component name decides which screen opens.
        CC.obtainBuilder("MessageComponent")
                .setContext(context)
                .setActionName("showActivity")
                .build()
                .call();
    }

    //订单详情
    public static void openOrderDeatil(Context context, long orderCode) {
        // orderCode goes out under the key orderId.
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("OrderDetailsFragment")
                .addParam("orderId", orderCode)
                .build()
                .call();
    }

    //Call和Result 不能为空 ，两个为一组使用
    public static void openShareQrAct(Context context, String title, String chain, int status) {
        // status is boxed to Integer, matching what GoodsComponent reads for shareActivity; that
        // case replies success right after opening ShareQrCodeAct.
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
     * 打开加入购物车窗口
     * @param context
     * @param kocspu
     */
    public static void openCartWindow(Context context, KocSpuVo kocspu) {
        // Only the product is sent, so theme, the cart flag and the group-booking flag take the
        // receiver's defaults 2, 1 and 0.
        CC.obtainBuilder("GoodsComponent")
                .setActionName("CommodityCardJoinCart")
                .setContext(context)
                .addParam("kocproduct", kocspu)
                .build()
                .call();
    }
    /**
     * 分享
     */
    public static void openGoodsdetailShare(Context context,Long uid,Long skuId, ShareVo shareVo) {
        // uid and skuId go out as Long, which selects the Long overload of
        // Goodsdetail_share.toActivity in GoodsComponent.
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
     * 打开登陆
     */
    public static void openLogin(Context context) {
        CC.obtainBuilder("AppComponent")
                .setActionName("LoginAct")
                .setContext(context)
                .build()
                .call();
    }
    /**
     * 打开kol详情
     */
    public static void openNorMalKocAct( Context context,String kocUuid, int fromPage) {
        // fromPage is sent as userType and kocUuid as uuid; openKocAct above targets a different
        // action with only the uuid.
        CC.obtainBuilder("AppComponent")
                .setContext(context)
                .setActionName("OrdinaryUserActivity")
                .addParam("uuid", kocUuid)
                .addParam("userType", fromPage)
                .build()
                .call();
    }

    /**
     * 打开拼团订单详情
     * @param context
     * @param id
     * @param pageSource 0 表示来自列表跳转，1表示来自创建拼团跳转
     */
    public static void openGroupDetailAct(Context context, Long id, boolean pageSource) {
        // id goes out as groupId and pageSource as isManager.
        CC.obtainBuilder("AppComponent")
                .setActionName("GroupbookingGoodsAct")
                .setContext(context)
                .addParam("groupId", id)
                .addParam("isManager", pageSource)
                .build()
                .call();
    }

}
