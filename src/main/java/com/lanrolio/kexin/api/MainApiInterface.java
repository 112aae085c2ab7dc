/*
 * Declares the Retrofit endpoints for the app's home, product, feed, store, group-buying,
 * promotion, sign-in, payment and coupon features. Each abstract method pairs a relative path with
 * GET or POST. Its arguments become URL query parameters through @Query or @QueryMap, so no
 * request carries a body. Calls return RxJava Observables, and nothing is sent until one is
 * subscribed. Several paths are bound by more than one method; these differ only in which query
 * names are sent or in the Java type the response is parsed into.
 */
package com.lanrolio.kexin.api;

import com.google.gson.JsonObject;
import com.lanrolio.kexin.bean.BannerBean;
import com.lanrolio.kexin.bean.BuyerBean;
import com.lanrolio.kexin.bean.CategoryBean;
import com.lanrolio.kexin.bean.CheckUpdateBean;
import com.lanrolio.kexin.bean.Coupon;
import com.lanrolio.kexin.bean.DataBean;
import com.lanrolio.kexin.bean.DiscountBean;
import com.lanrolio.kexin.bean.DynamicBean;
import com.lanrolio.kexin.bean.FriendCricleBeans;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.LabelBean;
import com.lanrolio.kexin.bean.PayBean;
import com.lanrolio.kexin.bean.Promotion;
import com.lanrolio.kexin.bean.PromotionListBean;
import com.lanrolio.kexin.bean.RatePriceBean;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.bean.ShareVo;
import com.lanrolio.kexin.bean.StoreDetailBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.bean.WindowsBean;
import com.lanrolio.kexin.bean.cart.order.orderlist.HomeTwoDiscountBean;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import com.lanrolio.kexin.bean.home.HomeGoodsRecommendData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MainApiInterface {
    //获取banner和开屏的接口
    @GET("home/banner")
    Observable<HttpResult<JsonObject>> getBanner();

    /**
     * 获取全部标签数据列表
     */
    @GET("label/theme/list")
    Observable<HttpResult<List<LabelBean>>> getLabels();
    /**
     * 获取相约橱窗精选商品数据列表
     */
    @GET("label/product/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getHomeLabelGoodsDataList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("labelId") long labelId);

    /**
     * 相约橱窗生成的分享图
     */
    @GET("home/share")
    Observable<HttpResult<ShareVo>> getHomeShareBean(@Query("labelId") long labelId);

    /**
     * 获得首页相约金刚区和运营商区数据列表
     */
    @GET("decoration/label/home")
    Observable<HttpResult<HomeGoodsRecommendData>> getKingHomeData();

    /**
     * 获得相约金刚区
     */
    @GET("decoration/king/detail")
    Observable<HttpResult<HttpListResult<RowsBean>>> getHomeLabelKingDetail(@Query("kingKongId") long kingKongId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获得相约运营商品牌区
     */
    @GET("decoration/brand/detail")
    Observable<HttpResult<HttpListResult<RowsBean>>> getHomeLabelBrandDetail(@Query("labelId") long labelId, @Query("brandId") long brandId, @Query("page") int page,
                                                                             @Query("pageSize") int pageSize);

    /**
     * 获得相约Koc区
     */
    @GET("home/koc/recommend")
    Observable<HttpResult<HttpListResult<RowsBean>>> getKocRecommend(@Query("from") int from, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取通栏数据
     */
    @GET("decoration/label/detail")
    Observable<HttpResult<HomeGoodsRecommendData>> getLabelDecoration(@Query("labelId") long labelId);

    //获取开屏的接口信息
    @GET("home/banner/open")
    Observable<HttpResult<BannerBean>> getKpInfo();

    //获取折扣的接口信息
    @GET("product/recommend/list")
    Observable<HttpResult<DiscountBean>> getDiscount(@Query("page") int page, @Query("pageSize") int pageSize, @Query("type") Integer type);

    //获取橱窗接口信息
    @GET("product/list")
    Observable<HttpResult<WindowsBean>> windows(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("type") Integer type, @Query("uid") long uid);

    //店铺商品列表, 按价格排序
    @GET("product/store/list")
    Observable<HttpResult<WindowsBean>> storeStoreList(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("sortPrice") Integer sortPrice, @Query("storeId") long storeId, @Query("asc") long asc);

    /**
     * 动态点赞
     */
    @POST("feed/insertFeedLike")
    Observable<HttpResult<Object>> setLike(@Query("feedId") long feedId);

    /**
     * 取消动态点赞
     */
    @POST("feed/updateFeedLike")
    Observable<HttpResult<Object>> setUnLike(@Query("feedId") long feedId);

    //列表橱窗
    @GET("product/list/scope")
    Observable<HttpResult<HttpListResult<RowsBean>>> windowsOfStoreSpu(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("storeSpuId") Long storeSpuId);

    //下载新版本的接口信息
    @GET("system/version")
    Observable<HttpResult<CheckUpdateBean>> checkUpdate(@Query("type") Integer type);

    //查看商品的详情
    @GET("product/detail")
    Observable<HttpResult<KocSpuVo>> getGoodsdetail(@Query("kocProductId") Long kocProductId, @Query("kocSkuId") Long kocSkuId);

    //Koc列表橱窗
    @GET("product/release/koc/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> exclusiveWindows(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("kocUuid") String kocUuid);

    //获取购物车数量
    @GET("cart/count")
    Observable<HttpResult<Integer>> getCartCount();

    //关注橱窗的的接口信息
    @GET("feed/follow/list")
    Observable<HttpResult<DynamicBean>> focus(@Query("page") Integer page, @Query("withAllType") Integer withAllType, @Query("pageSize") Integer pageSize);

    //发现橱窗的接口信息
    @GET("feed/list")
    Observable<HttpResult<DynamicBean>> found(@Query("page") Integer page, @Query("withAllType") Integer withAllType, @Query("pageSize") Integer pageSize);

    //获取筛选信息
    @GET("esKocSpu/category")
    Observable<HttpResult<List<CategoryBean>>> getCategorys(@QueryMap HashMap<String, Object> hashMap);

    //获取对应品牌的商品列表
    @GET("esKocSpu/search")
    Observable<HttpResult<WindowsBean>> searchGoodsListByDetail(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("sort") int sort, @Query("sortType") boolean sortType,
            @QueryMap Map<String, String> hashMap);

    //获取对应品牌的商品列表
    @GET("esKocSpu/search")
    Observable<HttpResult<HttpListResult<RowsBean>>> searchGoodsListByKocDetail(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("sort") int sort, @Query("sortType") boolean sortType,
            @QueryMap Map<String, String> hashMap);

    //获取对应品牌的品牌列表
    @GET("esKocSpu/brand")
    Observable<HttpResult<List<RowsBean>>> searchBrandsListByDetail(@QueryMap HashMap<String, Object> hashMap);

    //获取对应品牌的信息
    @GET("product/brand/detail")
    Observable<HttpResult<StoreDetailBean>> brandDetail(@Query("brandId") Long brandId);

    //获取对应品牌的动态信息
    @GET("feed/brand/list")
    Observable<HttpResult<DynamicBean>> brandDynamic(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("brandId") Long brandId);

    //获取对应店铺的信息
    @GET("product/store/new/detail")
    Observable<HttpResult<StoreDetailBean>> storeDetail(@Query("storeId") Long storeId);

    //获取对应店铺的动态信息
    @GET("feed/store/list")
    Observable<HttpResult<DynamicBean>> storeDynamic(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("storeId") Long storeId);

    //获取对应商城的信息
    @GET("product/mall/new/detail")
    Observable<HttpResult<StoreDetailBean>> mallDetail(@Query("mallId") Long mallId);

    //获取对应商城的动态信息
    @GET("feed/mall/list")
    Observable<HttpResult<DynamicBean>> mallDynamic(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("mallId") Long mallId);

    /**
     * 参与拼团
     */
    @POST("group/buy/next")
    Observable<HttpResult<GroupbookingBean>> startGroupbooking(@Query("endTime") Long endTime, @Query("parentGroupBuyId") Long parentGroupBuyId, @Query("promotionId") Long promotionId);

    /**
     * 支付成功后发起拼团
     */
    @POST("group/buy/extend")
    Observable<HttpResult<GroupbookingBean>> extendGroupbooking(@Query("endTime") Long endTime, @Query("promotionGroupBuyId") Long promotionGroupBuyId);

    /**
     * 结束拼团
     */
    @POST("group/buy/end")
    Observable<HttpResult<GroupbookingBean>> endGroupbooking(@Query("promotionGroupBuyId") Long promotionGroupBuyId);

    /**
     * 获取拼团的详情信息
     */
    @GET("group/buy/detail")
    Observable<HttpResult<GroupbookingBean>> groupbookingDetail(@Query("promotionGroupBuyId") Long promotionGroupBuyId);

    /**
     * 首页感兴趣的人
     */
    @GET("home/promotion/group/buy")
    Observable<HttpResult<ArrayList<GroupbookingBean>>> getHomeGroupbooking();

    /**
     * 首页数量开关
     */
    @GET("home/promotion")
    Observable<HttpResult<HttpListResult<Promotion>>> getPromotion(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 促销列表
     */
    @GET("home/promotion")
    Observable<HttpResult<HttpListResult<Promotion>>> getPromotion(@Query("page") int page, @Query("pageSize") int pageSize, @Query("productSize") int productSize);

    /**
     * 首页数量开关
     */
    @GET("home/promotion")
    Observable<HttpResult<HttpListResult<Promotion>>> getHomePromotionSize(@Query("page") int page, @Query("pageSize") int pageSize, @Query("productSize") int productSize);

    /**
     * 首页满减商品数量
     */
    @GET("esKocSpu/promotion")
    Observable<HttpResult<HttpListResult<Promotion>>> searchDiscount(@Query("keyword") String keyword, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
            @Query("sort") int sort);

    /**
     *品牌促销商品数量
     */
    @GET("product/promotion/brand/list")
    Observable<HttpResult<HttpListResult<Promotion>>> getPromotionBrandList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("productSize") int productSize,
            @Query("brandId") long brandId);

    /**
     * 店铺促销商品数量
     */
    @GET("product/promotion/store/list")
    Observable<HttpResult<HttpListResult<Promotion>>> getPromotionStoreList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("productSize") int productSize,
            @Query("storeId") long storeId);

    /**
     * 商城促销商品数量
     */
    @GET("product/promotion/mall/list")
    Observable<HttpResult<HttpListResult<Promotion>>> getPromotionMallList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("productSize") int productSize,
            @Query("mallId") long mallId);

    /**
     * 首页满减商品数量
     */
    @GET("home/discount/product")
    Observable<HttpResult<HomeTwoDiscountBean>> getSelectAndPromotion(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 查询优惠活动列表
     */
    @GET("product/promotion/list")
    Observable<PromotionListBean> getPromotionList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Same path as the two-argument overload above, adding type and uid. Both are primitives and
     * so are always in the URL, giving a query like page=1&pageSize=10&type=2&uid=5. The response
     * is parsed into PromotionListBean without the HttpResult wrapper.
     */
    @GET("product/promotion/list")
    Observable<PromotionListBean> getPromotionList(@Query("page") int page, @Query("pageSize") int pageSize,@Query("type") int type,
            @Query("uid") long uid);

    /**
     * Third binding of product/promotion/list, filtered by kocUuid instead. Because kocUuid is a
     * String, passing null drops it, and the request then matches the two-argument overload
     * exactly. Like its siblings it returns PromotionListBean directly, so its Observer is typed
     * on the bean rather than on HttpResult.
     */
    @GET("product/promotion/list")
    Observable<PromotionListBean> getPromotionList(@Query("page") int page, @Query("pageSize") int pageSize,@Query("kocUuid") String kocUuid);

    /**
     * 获取身边的大咖列表
     */
    @GET("sso/koc/list")
    Observable<HttpResult<BuyerBean>> getSsoKocList(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("storeId") long storeId);

    /**
     * 获取Koc列表
     */
    @GET("product/koc/list")
    Observable<HttpResult<BuyerBean>> buyAHand(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("type") Integer type, @Query("uid") long uid);

    /**
     * 获取商品关联的Feed
     */
    @GET("feed/product/list")
    Observable<HttpResult<FriendCricleBeans>> getIdProdutes(@Query("page") int page, @Query("pageSize") int pageSize, @Query("kocProductId") long kocProductId);

    /**
     * 品牌众多商城列表
     */
    @GET("brand/mall/list")
    Observable<HttpResult<DataBean>> getBrandInMallInfo(@Query("page") int page, @Query("pageSize") int pageSize, @Query("brandId") long brandId);

    /**
     * 商城众多品牌列表
     */
    @GET("mall/brand/list")
    Observable<HttpResult<DataBean>> getMallInBrandInfo(@Query("page") int page, @Query("pageSize") int pageSize, @Query("mallId") long mallId);

    /**
     * 商城众多大咖列表
     */
    @GET("mall/koc/list")
    Observable<HttpResult<DataBean>> getMallKocInfo(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("uuid") String uuid);

    /**
     * 朋友圈列表
     */
    @GET("feed/koc/list")
    Observable<HttpResult<DynamicBean>> friendCircle(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("withAllType") Integer withAllType, @Query("uuid") String uuid);

    /**
     * 首页消息
     */
    @GET("push/isRead")
    Observable<HttpResult<Integer>> getSystemMessage(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取点赞的动态
     */
    @GET("feed/like/list")
    Observable<HttpResult<DynamicBean>> getFeedLike(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("withAllType") Integer withAllType, @Query("uuid") String uuid);

    /**
     * 获取登录以来网络是否过期
     */
    @GET("sso/token/isExpired")
    Observable<HttpResult<Boolean>> getEtkon();

    /**
     * The phone number and password are sent as query parameters of a POST, so they travel in the
     * request URL rather than a body, under the names ephoneNumber and epassword. type is a
     * primitive int and is always present.
     */
    @POST("sso/login")
    Observable<HttpResult<UserVo>> login(@Query("ephoneNumber") String ephoneNumber, @Query("epassword") String epassword, @Query("type") int type);

    /**
     * Takes the telephone number, a verification code and the new password, all as query strings.
     * A null argument is left out of the URL rather than sent empty, and the response carries a
     * UserVo.
     */
    @POST("sso/forget/phone")
    Observable<HttpResult<UserVo>> forgetPassWord(@Query("etelephone") String etelephone, @Query("code") String code, @Query("epassword") String epassword);

    /**
     * Posts one telephone number, one code and a uuid to sso/bind/phone and yields a UserVo.
     * bundPhone below, by contrast, takes two numbers and two codes.
     */
    @POST("sso/bind/phone")
    Observable<HttpResult<UserVo>> bundWx(@Query("etelephone") String etelephone, @Query("code") String code, @Query("uuid") String uuid);

    /**
     * Both the old and the new telephone are sent, each with its own code, as four values in this
     * order. The payload is typed Object, so callers get no typed fields back beyond the
     * HttpResult wrapper.
     */
    @POST("sso/update/phone")
    Observable<HttpResult<Object>> bundPhone(@Query("eoldTelephone") String eoldTelephone, @Query("enewTelephone") String enewTelephone,
            @Query("oldCode") String oldCode, @Query("newCode") String newCode);

    /**
     * Exchanges the code string for a UserVo at the third-party login path; the code goes in the
     * query string of the POST.
     */
    @POST("third/login/wechat")
    Observable<HttpResult<UserVo>> getWechatCode(@Query("code") String code);

    /**
     * Unlike its neighbours, this returns PayBean directly rather than inside HttpResult, so the
     * response body itself must match PayBean's shape. orderId is a primitive long and is always
     * sent.
     */
    @POST("pay/wechat")
    Observable<PayBean> getPayData(@Query("orderId") long orderId);

    /**
     * The Java parameter phoneNumver maps to the query name telephone. type and sendType are
     * Integer, so either can be null to omit it. checkCode below instead takes type as a primitive
     * int that is always sent.
     */
    @GET("sso/getAuthCode")
    Observable<HttpResult<Object>> getCode(@Query("telephone") String phoneNumver, @Query("type") Integer type, @Query("sendType") Integer sendType);

    /**
     * The payload is left as a Gson JsonObject, so callers read its members by name, and a renamed
     * server field shows up only at runtime.
     */
    @GET("sso/checkAuthCode")
    Observable<HttpResult<JsonObject>> checkCode(@Query("telephone") String phoneNumver, @Query("type") int type, @Query("code") String code);

    /**
     * 获取优惠券列表
     */
    @GET("coupon/new/list")
    Observable<HttpResult<List<Coupon>>> getNewCoupones();
    /**
     * 领取优惠券
     */
    @GET("coupon/new/add")
    Observable<HttpResult<Integer>> addNewCoupones();

    /**
     * 一口价
     */
    @GET("product/parity/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getGoodsRateOfChangeListParity(@Query("kocSkuId") long kocSkuId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 一口价头部
     */
    @GET("product/parity/detail")
    Observable<HttpResult<RatePriceBean>> getGoodsRateOfChangeParityHeadInfo(@Query("kocSkuId") long kocSkuId);

    /**
     * Shares product/parity/detail with getGoodsRateOfChangeParityHeadInfo above and parses into
     * the same RatePriceBean. The only difference is that the SKU is sent under brandSkuId instead
     * of kocSkuId. The list call below pairs with getGoodsRateOfChangeListParity in the same way.
     */
    @GET("product/parity/detail")
    Observable<HttpResult<RatePriceBean>> getBrandRateOfChangeParityHeadInfo(@Query("brandSkuId") long brandSkuId);

    /**
     * 一对多
     */
    @GET("product/parity/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getBrandRateOfChangeListParity(@Query("brandSkuId") long brandSkuId, @Query("page") int page, @Query("pageSize") int pageSize);
}
