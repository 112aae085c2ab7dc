/*
 * Declares the HTTP endpoints from which PublishApi builds a Retrofit proxy; each method returns
 * an RxJava Observable of an HttpResult wrapper, and the request is made when that Observable is
 * subscribed. Multipart methods send every PartMap entry as a separate form part, Query arguments
 * become URL parameters and are omitted when null, and getSettingLiveRemind sends a caller-built
 * RequestBody as the whole body. Some paths are reached by several methods, such as
 * product/release/koc/list with three parameter sets and live/message with either type or getTime.
 */
package com.lanrolio.publish.api;

import com.lanrolio.kexin.bean.CurrentOrderBean;
import com.lanrolio.kexin.bean.FlVo;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.LabelBean;
import com.lanrolio.kexin.bean.OrderDetailsBeam;
import com.lanrolio.kexin.bean.Promotion;
import com.lanrolio.kexin.bean.PromotionDiscountBean;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.bean.live.LiveDetailsBean;
import com.lanrolio.kexin.bean.live.LiveHeadDetailBean;
import com.lanrolio.kexin.bean.live.LiveRemindStatusBean;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/*
* 发单接口Api
* */

public interface PublishApiInterface {

    //图文发动态
    @Multipart
    @POST("feed/add")
    Observable<HttpResult> updataFeed(@PartMap Map<String, RequestBody> params);

    //视频发视频动态
    @Multipart
    @POST("feed/live/add")
    Observable<HttpResult> upDataLiveFeed(@PartMap Map<String, RequestBody> params);

    //获取我的商品列表
    @GET("product/user/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getGoodsList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("type") int type);

    /**
     * Unlike the other paths, this one starts with a slash, so Retrofit resolves it against the
     * host root of the base URL rather than appending it to any path the base URL carries. The
     * List is expanded into one kocSkuIds query parameter per element.
     */
    @GET("/product/add/list")
    Observable<HttpResult<List<RowsBean>>> getAddGoodsList(@Query("kocSkuIds") List<Long> kocSkuIds);

    //获得活动列表
    @GET("product/type/promotion")
    Observable<HttpResult<List<PromotionDiscountBean>>> getPromotionDiscountList();

    //搜索平台
    @GET("mall/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getSearchPromotionMall(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //搜索品牌方
    @GET("brand/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getSearchPromotionBrand(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //搜索平台
    @GET("mall/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getSearchPromotionMall(@Query("name") String name, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //搜索品牌方
    @GET("brand/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getSearchPromotionBrand(@Query("name") String name, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //创建活动
    @Multipart
    @POST("product/add/promotion")
    Observable<HttpResult<Object>> getCreatePromotionResult(@PartMap Map<String, RequestBody> params);

    //更新活动
    @Multipart
    @POST("product/update/promotion")
    Observable<HttpResult<Object>> upDatePromotion(@PartMap Map<String,RequestBody> params);

    //复制更新活动
    @Multipart
    @POST("product/promotion/copy")
    Observable<HttpResult<String>> addCopyPromotion(@PartMap Map<String,RequestBody> params);

    //直播添加活动
    @Multipart
    @POST("product/add/feed/promotion")
    Observable<HttpResult<String>> addLivePromotion(@PartMap Map<String,RequestBody> params);

    //编辑商品-获取活动列表
    @GET("product/get/storeAndMallPromotions")
    Observable<HttpResult<HttpListResult<Promotion>>> getPublishPromotionList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("brandId") long brandId, @Query("mallId") long mallId);

    //获取标签列表
    @GET("label/list")
    Observable<HttpResult<List<LabelBean>>> getBqList();

    //获取发布商品数量限制
    @GET("product/default/size")
    Observable<HttpResult<String>> getProductSize();

    //商品列表
    @GET("product/release/koc/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getProductUserList(@Query("page") Integer page, @Query("pageSize") Integer pageSize,@Query("kocUuid") String kocUuid,@Query("type") Integer type);

    //商品列表
    @GET("product/release/koc/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getSearchProductUserList(@Query("page") Integer page, @Query("pageSize") Integer pageSize,@Query("kocUuid") String kocUuid,@Query("type") Integer type,@Query("name") String name,@Query("orderType") Integer orderType);

    //商品列表
    @GET("product/release/koc/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getSearchProductUserList(@Query("page") Integer page, @Query("pageSize") Integer pageSize,@Query("kocUuid") String kocUuid,@Query("type") Integer type,@Query("name") String name,@Query("orderType") Integer orderType,@Query("order") Integer order);

    //添加直播
    @Multipart
    @POST("live/add")
    Observable<HttpResult<Long>> getCreateLiveResult(@PartMap Map<String, RequestBody> params);

    //分类标签
    @GET("category/list/withChildren")
    Observable<HttpResult<List<FlVo>>> getFl();

    //发布商品
    @Multipart
    @POST("product/add/light/kocSpu")
    Observable<HttpResult<String>> sendQGood(@PartMap Map<String, RequestBody> params);

    //商品库列表
    @GET("product/warehouse/list")
    Observable<HttpResult<HttpListResult<KocSpuVo>>> getGoodsLibrary(@Query("page") Integer page, @Query("pageSize") Integer pageSize,@Query("keyWord") String keyWord);

    //获取商品详情
    @GET("product/lightSpu/detail")
    Observable<HttpResult<KocSpuVo>> getQGoods(@Query("kocSpuId") Long kocSpuId);

    //编辑商品
    @Multipart
    @POST("product/new/update/light/kocSpu")
    Observable<HttpResult<Object>> updateQGoods(@PartMap Map<String, RequestBody> params);

    //获取闪闪币
    @Multipart
    @POST("group/buy/spu/price")
    Observable<HttpResult<BigDecimal>> updateGoodsPrice(@PartMap Map<String, Number> params);

    /*
    * 直播管理
    * */
    //设置直播预告提醒
    @POST("live/remind")
    Observable<HttpResult<Object>> getSettingLiveRemind(@Body RequestBody body);

    //添加直播单场
    @POST("live/add/single")
    Observable<HttpResult<Object>> addLiveAddSingle(@Query("brandId") Long brandId, @Query("mallId") Long mallId, @Query("uid") Long uid);

    //删除直播
    @POST("live/del/single")
    Observable<HttpResult<Object>> delLiveSingle(@Query("uid") Long uid);

    //直播开播
    @POST("live/online")
    Observable<HttpResult<Object>> onlineLive(@Query("uid") Long uid);

    //直播下播
    @POST("live/offline")
    Observable<HttpResult<Object>> offlineLive(@Query("uid") Long uid);

    //增加直播人气
    @POST("live/add/popularity")
    Observable<HttpResult<Object>> addLivePopularity(@Query("liveId") Long liveId);

    //直播详情
    @GET("live/detail")
    Observable<HttpResult<LiveDetailsBean>> getLiveDetails(@Query("liveId") Long liveId);

    //直播头部详情
    @GET("live/head/detail")
    Observable<HttpResult<LiveHeadDetailBean>> getLiveHeadDetails(@Query("liveId") Long liveId);

    //查询直播提醒状态
    @GET("live/find/remind")
    Observable<HttpResult<LiveRemindStatusBean>> getLiveRemindStatus(@Query("liveId") Long liveId,@Query("uuid") String uuid);

    //获取直播互动信息
    @GET("live/message")
    Observable<HttpResult<HttpListResult<RowsBean>>> getLiveInteractionList(@Query("page") Integer page, @Query("pageSize") Integer pageSize,@Query("liveId") Long liveId,@Query("type") Integer type);

    //获取通告信息
    @GET("live/message")
    Observable<HttpResult<HttpListResult<RowsBean>>> getLiveNoticMessage(@Query("page") Integer page, @Query("pageSize") Integer pageSize,@Query("liveId") Long liveId,@Query("getTime") Long getTime);


    //获取最新订单数据
    @GET("live/order/list")
    Observable<HttpResult<CurrentOrderBean>> getKocLiveOrderList(@Query("kocUuid") String kocUuid,@Query("liveId") Long liveId,@Query("page") int page,@Query("pageSize") int pageSize);

    //订单详情
    @GET("live/liveOrderDetail")
    Observable<HttpResult<OrderDetailsBeam>> getKocOrderDetails(@Query("uid") long uid);

    //获取单场直播视频列表
    @GET("live/detail/single")
    Observable<HttpResult<HttpListResult<RowsBean>>> getSingleLive(@Query("page") int page, @Query("pageSize") int pageSize,@Query("singleLiveId") Long singleLiveId);

    //修改单场直播状态
    @POST("live/update/single")
    Observable<HttpResult<Object>> getUpdateSingleLiveResult(@Query("uid") Long uid,@Query("status") int status);

    //修改大直播状态
    @POST("live/update/live")
    Observable<HttpResult<Object>> getUpdateBigLiveResult(@Query("uid") Long uid,@Query("status") int status);
}
