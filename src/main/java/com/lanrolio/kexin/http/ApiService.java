/*
 * Declares the backend HTTP endpoints as a Retrofit interface: each method names a path relative
 * to the configured base URL, and its parameter annotations decide how arguments go into the
 * request. The calls cover purchased and released product lists, the cart, user tracking, live
 * streams, follows, complaints, feed comments and likes, quick replies, payments, after-sale
 * remarks and group buying. Each method returns an RxJava Observable that, through Retrofit's
 * RxJava adapter, performs the request when subscribed. Most results arrive wrapped in HttpResult,
 * with list endpoints nesting HttpListResult; a few decode straight into ReturnIdBean or
 * WechatPayVo.
 */
package com.lanrolio.kexin.http;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.lanrolio.kexin.bean.BannerBean;
import com.lanrolio.kexin.bean.CurrentOrderBean;
import com.lanrolio.kexin.bean.FastReplyBean;
import com.lanrolio.kexin.bean.FeedDetail;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.KocUserInfoBean;
import com.lanrolio.kexin.bean.Promotion;
import com.lanrolio.kexin.bean.ReturnIdBean;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.bean.ShareVo;
import com.lanrolio.kexin.bean.Specification;
import com.lanrolio.kexin.bean.UserBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.bean.WechatPayVo;
import com.lanrolio.kexin.bean.cart.order.OrderReturnApplyBean;
import com.lanrolio.kexin.bean.comment.CommentBean;
import com.lanrolio.kexin.bean.comment.CommentSuccessBean;
import com.lanrolio.kexin.bean.comment.RequestCommentBean;
import com.lanrolio.kexin.bean.comment.UserFeedCommentReplysBean;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import com.lanrolio.kexin.bean.live.LiveStatusBean;
import com.lanrolio.kexin.bean.order.ReasonBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    //获取已购商品
    @GET("product/user/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> alreadyBuyGoods(@Query("page") int page,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("type") int type,
                                                                     @Query("name") String name);

    //获取已购商品
    @GET("product/user/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getAlreadyBuyGoods(@Query("page") int page,
                                                                        @Query("pageSize") int pageSize,
                                                                        @Query("type") int type,
                                                                        @Query("name") String name);

    //获取KOC发布的商品列表
    @GET("product/release/koc/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getBuyGoods(@Query("page") int page,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("kocUuid") String kocUuid,
                                                                 @Query("name") String name);

    /**
     * Pages through promotions for the KOC given by kocUuid, with productSize sent as one more
     * query value. For example, page 2, pageSize 10, productSize 3 and kocUuid "u1" send GET
     * product/promotion/koc/list?page=2&pageSize=10&productSize=3&kocUuid=u1. A null kocUuid
     * leaves that parameter out, while the three ints are always sent.
     */
    @GET("product/promotion/koc/list")
    Observable<HttpResult<HttpListResult<Promotion>>> getPromotionKocList(@Query("page") int page,
                                                                          @Query("pageSize") int pageSize,
                                                             @Query("productSize") int productSize,
                                                             @Query("kocUuid") String kocUuid);
    /**
     * 猜你喜欢
     */
    @GET("esKocSpu/guess/like")
    Observable<HttpResult<HttpListResult<RowsBean>>> getGuessLike(@Query("productId") Long productId,
                                                                  @Query("page") int page,
                                                                  @Query("pageSize") int pageSize);

    /**
     * 获取购物车商品
     */
    @GET("cart/product/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getCartGoods(@Query("page") int page,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("name") String name);

    /**
     * 加入购物车
     */
    @POST("cart/add")
    Observable<HttpResult<JsonObject>> requestAddCartGoods(@Query("skuId") long skuId,
                                                           @Query("count") Integer count);

    /**
     * This cart/add overload carries labelId, fromKocSpuView, source and location1 next to the SKU
     * and count. Boxed labelId and fromKocSpuView drop out when null; the primitives always go.
     * For example, skuId 5, count 2, labelId null, fromKocSpuView 1, source 3 and location1 0 post
     * cart/add?skuId=5&count=2&fromKocSpuView=1&source=3&location1=0. Java picks this overload by
     * its six arguments, so it cannot be mixed up with the four-argument live-stream variant,
     * whose third and fourth parameters are long.
     */
    @POST("cart/add")
    Observable<HttpResult<JsonObject>> requestAddCartGoods(@Query("skuId") long skuId,
                                                       @Query("count") Integer count,
                                                       @Query("labelId") Long labelId,
                                                       @Query("fromKocSpuView") Integer fromKocSpuView,
                                                       @Query("source") int source,
                                                       @Query("location1") int location1);



    /**
     *  统计
     */
    @POST("track/user")
    Observable<HttpResult<Object>> getRequestOfStatistical(@Query("kocSpuId") Long kocSpuId,
                                                             @Query("kocSkuId") Long kocSkuId,
                                                            @Query("location1") int location1,
                                                            @Query("location2") int location2,
                                                            @Query("source") int source,
                                                            @Query("labelId") Long labelId);

    /**
     *  统计
     */
    @POST("track/user")
    Observable<HttpResult<Object>> getRequestOfStatistical(@Query("kocSpuId") Long kocSpuId,
                                                           @Query("kocSkuId") Long kocSkuId,
                                                           @Query("location1") int location1,
                                                           @Query("source") int source,
                                                           @Query("labelId") Long labelId);

    /**
     *  统计
     */
    @POST("track/user")
    Observable<HttpResult<Object>> getRequestOfStatistical(@Query("kocSpuId") Long kocSpuId,
                                                           @Query("kocSkuId") Long kocSkuId,
                                                           @Query("location1") int location1,
                                                           @Query("labelId") Long labelId);
    /**
     *  统计
     */
    @POST("track/user")
    Observable<HttpResult<Object>> getRequestOfStatisticalWithLocation2(@Query("kocSpuId") Long kocSpuId,
                                                           @Query("kocSkuId") Long kocSkuId,
                                                            @Query("location1") int location1,
                                                           @Query("location2") int location2,
                                                           @Query("labelId") Long labelId);

    /**
     * 加入购物车（直播间）
     */
    @POST("cart/add")
    Observable<HttpResult<JsonObject>> requestAddCartGoods(@Query("skuId") long skuId,
                                                           @Query("count") Integer count,
                                                           @Query("liveId") long liveId,
                                                           @Query("singleLiveId") long singleLiveId);
    /**
     * Widest cart/add overload: the six fields of the overload above plus liveId and singleLiveId,
     * both primitive long and so always sent, 0 included. Adding liveId 7 and singleLiveId 9 to
     * the earlier example appends &liveId=7&singleLiveId=9. As with every cart/add variant here,
     * the reply decodes into a Gson JsonObject inside HttpResult.
     */
    @POST("cart/add")
    Observable<HttpResult<JsonObject>> requestAddCartGoods(@Query("skuId") long skuId,
                                                           @Query("count") Integer count,
                                                           @Query("labelId") Long labelId,
                                                           @Query("fromKocSpuView") Integer fromKocSpuView,
                                                           @Query("source") int source,
                                                           @Query("location1") int location1,
                                                           @Query("liveId") long liveId,
                                                            @Query("singleLiveId") long singleLiveId);

    /**
     * 获取用户当前直播状态
     */
    @GET("live/now/live")
    Observable<HttpResult<LiveStatusBean>> getUserLiveStates(@Query("uuid") String uuid);

    /**
     * 获取直播列表（按类型）
     */
    @GET("live/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getMyAllLiveList(@Query("kocUuid") String kocUuid,
                                                                       @Query("page") int page,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("type") int type);
    /**
     * 获取直播列表（按状态）
     */
    @GET("live/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getLiveHistory(@Query("kocUuid") String kocUuid,
                                                                    @Query("page") int page,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("status") int status);

    /**
     * 直播广场列表
     */
    @GET("live/square/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getLiveSquareList(@Query("page") int page,
                                                   @Query("pageSize") int pageSize);

    /**
     * 推荐直播列表
     */
    @GET("live/recommend/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getRecommendLiveList(@Query("page") int page,
                                                              @Query("pageSize") int pageSize);

    /**
     * 获取直播列表
     */
    @GET("live/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getMyLiveList(@Query("kocUuid") String kocUuid,
                                                                       @Query("page") int page,
                                                                       @Query("pageSize") int pageSize);

    /**
     * 获取商场直播列表
     */
    @GET("live/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getMyLiveMallList(@Query("mallId") long mallId,
                                                                       @Query("page") int page,
                                                                       @Query("pageSize") int pageSize);

    /**
     * 直播间商品列表
     */
    @GET("product/get/livePromotions")
    Observable<HttpResult<HttpListResult<Promotion>>> getLiveStoreData(@Query("liveId") Long liveId,
                                                                       @Query("page") int page,
                                                                       @Query("pageSize") int pageSize);

    /**
     * 直播间拼团列表
     */
    @GET("group/buy/list/live")
    Observable<HttpResult<HttpListResult<GroupbookingBean>>> getLiveGroupbookingData(
            @Query("liveId") Long liveId,
            @Query("page") int page,
            @Query("pageSize") int pageSize);
    /**
     * 关注的商品列表
     */
    @GET("sso/follow/product/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> followGoods(@Query("page") int page,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("name") String name);

    /**
     * 商品管理列表
     */
    @GET("product/koc/promotions")
    Observable<HttpResult<HttpListResult<Promotion>>> getPromotionManagerList(@Query("page") int page,
                                                                            @Query("pageSize") int pageSize);

    /**
     * 商品管理列表（按状态）
     */
    @GET("product/koc/promotions")
    Observable<HttpResult<HttpListResult<Promotion>>> getPromotionManagerList(@Query("page") int page,
                                                                            @Query("pageSize") int pageSize,
                                                                            @Query("status") int status);

    //上传图片
    @Multipart
    @POST("product/uploadImage")
    Observable<HttpResult<String>> uploadImage(@PartMap Map<String, RequestBody> params);

    /**
     * KOC发布的商品列表
     */
    @GET("product/release/koc/list")
    Observable<HttpResult<HttpListResult<RowsBean>>> getProductUserList(@Query("page") Integer page,
                                                                        @Query("pageSize") Integer pageSize,
                                                                        @Query("kocUuid") String kocUuid,
                                                                        @Query("status") Integer status,
                                                                        @Query("type")Integer type);

    //用户信息
    @GET("sso/user/detail")
    Observable<HttpResult<UserVo>> getUserVo();

    //获取商品规格
    @GET("product/new/specification")
    Observable<HttpResult<List<Specification>>> getSpecificationes(@Query("kocSpuId") long kocSpuId);

    /**
     * 统计
     */
    @POST("track/user")
    Observable<HttpResult<Object>> getRequestOfStatistical(@Query("kocSpuId") Long kocSpuId,
                                                           @Query("location1") int location1,
                                                           @Query("source") int source,
                                                           @Query("labelId") Long labelId);

    //关注
    @GET("sso/follow")
    Observable<ReturnIdBean> kocFocus(@Query("kocId") String kocId);

    //KOC用户信息
    @GET("sso/koc/detail")
    Observable<HttpResult<KocUserInfoBean>> kocUserInfo(@Query("kocId") String kocId);

    //关注
    @GET("sso/follow")
    Observable<HttpResult<Integer>> setFollow(@Query("kocId") String kocId);

    //取消关注
    @POST("sso/unfollow")
    Observable<ReturnIdBean> unKocFocus(@Query("kocId") String kocId);

    //获取举报信息
    @GET("system/complain/list")
    Observable<HttpResult<List<ReasonBean>>> getRePortInfo(@Query("type") Integer type);


    //发送举报信息
    @POST("system/add/complain")
    Observable<ReturnIdBean> confirmReport(@Query("type") Integer type,
                                           @Query("functionId") Long functionId,
                                           @Query("complainId") Long complainId,
                                           @Query("name") String name);


    /******************************评论*************************************************/

    /**
     * 获取评论列表
     */
    @GET("feed/comment/list")
    Observable<HttpResult<HttpListResult<CommentBean>>> getCommentListData(@Query
            ("page") int page, @Query("pageSize") int pageSize,
                                                                           @Query("replyPageSize") int replyPageSize,
                                                                           @Query("feedId") Long feedId);

    /**
     * 添加评论点赞
     */
    @POST("feed/comment/add/like")
    Observable<HttpResult<CommentSuccessBean>> addCommentLike(@Query("commentId") Long commentId,
                                                              @Query("feedId") Long feedId);

    /**
     * 取消评论点赞
     */
    @POST("feed/comment/delete/like")
    Observable<HttpResult<CommentSuccessBean>> addCommentUnLike(@Query("commentId") Long commentId,
                                                                @Query("feedId") Long feedId);

    /**
     * 回复点赞
     */
    @POST("feed/comment/add/like")
    Observable<HttpResult<CommentSuccessBean>> addSubCommentLike(@Query("feedId") Long feedId,
                                                                 @Query("replyId") Long replyId,
                                                                 @Query("commentId") Long commentId);

    /**
     * 取消回复点赞
     */
    @POST("feed/comment/delete/like")
    Observable<HttpResult<CommentSuccessBean>> addSubCommentUnLike(@Query("feedId") Long feedId,
                                                                   @Query("replyId") Long replyId,
                                                                   @Query("commentId") Long commentId);

    /**
     * 获取更多回复数据
     */
    @GET("feed/comment/child/list")
    Observable<HttpResult<HttpListResult<UserFeedCommentReplysBean>>> getCommentChildListData(
            @Query("page") int page, @Query("pageSize") int pageSize,
            @Query("commentId") Long commentId, @Query("feedId") Long feedId);

    /**
     * 回复评论
     */
    @POST("feed/comment/add")
    Observable<HttpResult<RequestCommentBean>> addComment(@Query("commentId") Long commentId,
                                                          @Query
                                                                  ("content") String content, @Query
                                                                  ("feedId") Long feedId);

    /**
     * 回复评论下的回复
     */
    @POST("feed/comment/add")
    Observable<HttpResult<RequestCommentBean>> addComment(@Query("commentId") Long commentId,
                                                          @Query("content") String content,
                                                          @Query("feedId") Long feedId,
                                                          @Query("replyId") Long replyId);

    /**
     * 删除评论
     */
    @POST("feed/comment/delete")
    Observable<HttpResult<RequestCommentBean>> deleteComment(@Query("feedId") Long feedId,
                                                             @Query("commentId") Long commentId);

    /**
     * 删除回复
     */
    @POST("feed/comment/delete")
    Observable<HttpResult<RequestCommentBean>> deleteComment(@Query("feedId") Long feedId,
                                                             @Query("commentId") Long commentId,
                                                             @Query("replyId") Long replyId);


    /**
     * 添加评论
     */
    @POST("feed/comment/add")
    Observable<HttpResult<CommentBean>> addComment(@Query("content") String content, @Query
            ("feedId") Long feedId);

    /**
     * 删除动态
     */
    @POST("feed/delete")
    Observable<HttpResult<RowsBean>> deleteDynamic(@Query("feedId") Long feedId);

    /**
     * 动态点赞
     */
    @POST("feed/insertFeedLike")
    Observable<HttpResult<Integer>> setLike(@Query("feedId") Long feedId);

    /**
     * 取消动态点赞
     */
    @POST("feed/updateFeedLike")
    Observable<HttpResult<Integer>> setUnLike(@Query("feedId") Long feedId);


    //获取快捷回复列表
    @GET("koc/quick/reply")
    Observable<HttpResult<List<FastReplyBean>>> getFastReply();

    //删除快捷回复项目
    @POST("koc/quick/reply/delete")
    Observable<HttpResult<Object>> removeItemFastReplyResult(@Query("replyId") Long replyId);

    //添加快捷回复
    @POST("koc/quick/reply/add")
    Observable<HttpResult<FastReplyBean>> getCreateFastReplyResult(@Query("replyContent") String replyContent);

    //更新快捷回复
    @POST("koc/quick/reply/update")
    Observable<HttpResult<FastReplyBean>> getUpdateFastReplyResult(@Query("replyId") Long replyId,
                                                                   @Query("replyContent") String replyContent);

    //置顶快捷回复
    @POST("koc/quick/reply/sticky")
    Observable<HttpResult<JSONObject>> fastReplyTop(@Query("replyId") Long replyId);



    //获取客服微信
    @GET("koc/contact/service")
    Observable<HttpResult<String>> getServiceWechat(@Query("type") int type);


    //直播分享信息
    @GET("live/share")
    Observable<HttpResult<ShareVo>> getLiveShareBean(@Query("liveId") Long liveId, @Query
            ("isShare") int isShare, @Query("type") int type, @Query("uuid") String uuid);
    /**
     * 热词
     */
    @GET("home/banner/displayType")
    Observable<HttpResult<List<BannerBean>>> getHotSearch(@Query("displayType") int displayType);



    /**
     * 支付宝支付
     *
     * @param orderSn  订单号
     * @param payByBalance 是否开启余额抵扣
     */
    @POST("pay/alipay")
    Observable<HttpResult<String>> getAliPay(@Query("orderSn") String orderSn, @Query("saleType") int saleType, @Query("payByBalance") int payByBalance);


    /**
     * 支付宝支付（购物车）
     *
     * @param paymentOrderSn 支付订单号
     * @param payByBalance 是否开启余额抵扣
     */
    @POST("pay/alipay/order")
    Observable<HttpResult<String>> getAliPayFromCart(@Query("paymentOrderSn") String paymentOrderSn, @Query("saleType") int saleType, @Query("payByBalance") int payByBalance);
    /**
     * 微信支付
     *
     * @param orderSn  订单号
     * @param payByBalance 是否开启余额抵扣
     */
    @POST("pay/wechat")
    Observable<WechatPayVo> getWechatPay(@Query("orderSn") String orderSn, @Query("saleType") int saleType, @Query("payByBalance") int payByBalance);

    /**
     * 微信支付（购物车）
     *
     * @param paymentOrderSn 支付订单号
     * @param payByBalance 是否开启余额抵扣
     */
    @POST("pay/wechat/order")
    Observable<WechatPayVo> getWechatPayFromCart(@Query("paymentOrderSn") String paymentOrderSn, @Query("saleType") int saleType, @Query("payByBalance") int payByBalance);
    /**
     * 余额支付
     *
     * @param paymentOrderSn 订单号
     */
    @POST("pay/balance/notify")
    Observable<HttpResult<Object>> payOrderByAccount(@Query("paymentOrderSn") String paymentOrderSn);

    /**
     * 售后备注
     */
    @POST("order/koc/post/sale/remark")
    Observable<HttpResult<OrderReturnApplyBean>> remarkAfterSale(@Query("orderReturnId") Long orderReturnId, @Query("remark") String remark);


    //获取动态详情
    @GET("feed/detail")
    Observable<HttpResult<FeedDetail>> getFeeddetail(@Query("uid") Long uid);

    //获取动态详情
    @GET("feed/new/detail")
    Observable<HttpResult<FeedDetail>> getFeedNewdetail(@Query("uid") Long uid);

    /**
     * 获取拼团列表
     */
    @GET("group/buy/list")
    Observable<HttpResult<HttpListResult<GroupbookingBean>>> listOfGroupbooking(
            @QueryMap Map<String, Object> params);

    /**
     * 获取开团列表
     */
    @GET("group/buy/list/koc")
    Observable<HttpResult<HttpListResult<GroupbookingBean>>> listKocOfGroupbooking(
            @QueryMap Map<String, Object> params);

    /**
     * 获取团长数据
     */
    @GET("koc/groupbuy/leader/frequent")
    Observable<HttpResult<UserBean>> getColonelData(@QueryMap Map<String, Object> params);

    /**
     * 获取拼团商品数量
     */
    @GET("group/buy/spu/count")
    Observable<HttpResult<Integer>> getGroupGoodsCount(@Query("promotionGroupBuyId") Long promotionGroupBuyId);

    /**
     * 获取拼团订单列表
     */
    @GET("group/buy/list/order")
    Observable<HttpResult<CurrentOrderBean>> listGroupOrder(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("promotionGroupBuyId") Long promotionGroupBuyId, @Query("orderStatus") Integer orderStatus);
}
