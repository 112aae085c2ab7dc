/*
 * Declares the goods endpoints as a Retrofit service: each method names a relative path through
 * @GET or @POST and its inputs through @Query. GoodsApi creates the implementation and calls these
 * methods. Each returns an RxJava Observable of the decoded response body, usually HttpResult
 * around the payload, while the two promotion detail calls return PromotionDetailBean directly.
 * Paths carry no leading slash, so they resolve against the path of the Retrofit base URL. The
 * POST endpoints pass their arguments as query parameters, so none of them sends a request body.
 */
package com.example.goods.api;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.lanrolio.kexin.bean.DiscountBean;
import com.lanrolio.kexin.bean.FeedDetail;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.PageBean;
import com.lanrolio.kexin.bean.PromotionDetailBean;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.bean.Specification;
import com.lanrolio.kexin.bean.SpecificationdadetailVo;
import com.lanrolio.kexin.bean.UserKocSpuReview;
import com.lanrolio.kexin.bean.cart.order.DataBean;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GoodsApiInterface {


    /**
     * 获取商品详情
     */
    @GET("product/detail")
    Observable<HttpResult<KocSpuVo>> getGoodsdetail(@Query("kocProductId") Long kocProductId, @Query("kocSkuId") Long kocSkuId);


    //猜你喜欢
    @GET("esKocSpu/koc/recommend")
    Observable<HttpResult<HttpListResult<RowsBean>>> getKocRecommend(@Query("productId") Long productId, @Query("page") int page, @Query("pageSize") int pageSize);


    //Feed列表
    @GET("feed/list/detail")
    Observable<HttpResult<PageBean<FeedDetail>>> getFeeds(@Query("userId") Long userId,
                                                          @Query("page") int page,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("status") int status,
                                                          @Query("withAllType") Integer withAllType);


    //商品主页Feed列表
    @GET("feed/type/list/detail")
    Observable<HttpResult<PageBean<FeedDetail>>> getOtherFeeds(@Query("type") int typeId,
                                                               @Query("typeUid") Long typeUidId,
                                                               @Query("uuid") String uuid,
                                                               @Query("page") int page,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("withAllType") Integer withAllType);

    /**
     * 关注列表
     */
    @GET("follow/feed/list")
    Observable<HttpResult<PageBean<FeedDetail>>> getFollowFeeds(@Query("page") Integer page,
                                                                @Query("pageSize") Integer pageSize);

    /**
     * 关注，取消关注
     */
    @GET("follow")
    Observable<HttpResult<Integer>> setFollow(@Query("kocId") String id);

    /**
     * 查询feed关联商品列表
     */
    @GET("feed/product/list")
    Observable<HttpResult<PageBean<RowsBean>>> getIdProdutes(@Query("page") int page, @Query("pageSize") int pageSize, @Query("kocProductId") long id);

    /**
     * 规格信息获取
     */
    @GET("product/koc/sku")
    Observable<HttpResult<SpecificationdadetailVo>> getSpecificationdadetailVo(@Query("kocSpuId") long kocSpuId, @Query("specification1ValueId") Long specification1ValueId
            , @Query("specification2ValueId") Long specification2ValueId, @Query("specification3ValueId") Long specification3ValueId
            , @Query("specification4ValueId") Long specification4ValueId, @Query("specification5ValueId") Long specification5ValueId);

    /**
     * 点赞
     */
    @POST("product/like")
    Observable<HttpResult<JsonObject>> setProductLike(@Query("kocSpuId") long spuId, @Query("type") int type);

    /**
     * 查询所有规格
     */
    @GET("product/new/specification")
    Observable<HttpResult<List<Specification>>> getSpecificationes(@Query("kocSpuId") long spuId);


    //推荐商品
    @GET("product/recommend/list")
    Observable<HttpResult<DiscountBean>> getDiscount(@Query("page") int page, @Query("pageSize") int pageSize, @Query("type") Integer type);


    //促销页面（非koc）
    @GET("product/promotion/detail")
    Observable<PromotionDetailBean> getPromotionDetail(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("promotionId") long promotionId);

    //促销页面(koc)
    @GET("product/promotion/detail/koc")
    Observable<PromotionDetailBean> getPromotionDetailKoc(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("promotionId") long promotionId);

    //查询评论信息
    @GET("product/review/list")
    Observable<HttpResult<PageBean<UserKocSpuReview>>> getReviews(@Query("page") int page, @Query("pageSize") int pageSize, @Query("kocSpuId") long kocSpuId);

    //根据活动Id查询优惠信息
    @GET("cart/promotion/price")
    Observable<HttpResult<DataBean>> getPromotionPrice(@Query("promotionId") Long promotionId);

    // 领取优惠券
    @POST("product/coupon/receive")
    Observable<HttpResult<Object>> addCoupon(@Query("couponId") long couponId);

    //koc商品子商品列表
    @GET("product/koc/sku/list")
    Observable<HttpResult<List<KocSkuBean>>> getKocSkuList(@Query("kocSpuId") long spuId);

    //购物车数量
    @GET("cart/count")
    Observable<HttpResult<Integer>> getCartNumber();

    //商品上架
    @POST("product/online")
    Observable<HttpResult<Object>> onLine(@Query("uid") Long uid);

    //商品下架
    @POST("product/offline")
    Observable<HttpResult<Object>> offLine(@Query("uid") Long uid);

    /**
     * Fetches one group-buy record by promotionGroupBuyId; GoodsApi passes its groupbookingMrandId
     * here, boxed to Long from a primitive so the id is always present. The result arrives as
     * HttpResult wrapping GroupbookingBean, delivered to the observer that GoodsApi hands to
     * ApiSubscribe.
     */
    @GET("group/buy/detail")
    Observable<HttpResult<GroupbookingBean>> groupbookingDetail(@Query("promotionGroupBuyId") Long promotionGroupBuyId);

    //主要针对拼团 下架KocSpu
    @POST("koc/promotion/offline/kocSpu")
    Observable<HttpResult<JSONObject>>  offLineKocSpu(@Query("uid") Long uid);

    //主要针对拼团 上架KocSpu
    @POST("koc/promotion/online/kocSpu")
    Observable<HttpResult<JSONObject>> onLineKocSpu(@Query("uid") Long uid);

     //上架收藏的商品
    @POST("koc/promotion/online")
    Observable<HttpResult<JSONObject>> promotionOnLine(@Query("uid") Long uid);
    //下架收藏的商品
    @POST("koc/promotion/offline")
    Observable<HttpResult<JSONObject>> promotionOffLine(@Query("uid") Long uid);
}
