/*
 * Wraps the goods service endpoints behind one shared instance that callers reach through
 * getInstance. The constructor asks the inherited retrofit object for an implementation of
 * GoodsApiInterface. Each request method turns its arguments into one interface call and hands the
 * resulting Observable to the inherited ApiSubscribe together with the caller's observer.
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
import com.lanrolio.kexin.bean.SpecificationdadetailVo;
import com.lanrolio.kexin.bean.UserKocSpuReview;
import com.lanrolio.kexin.bean.cart.order.DataBean;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import com.lanrolio.kexin.http.ApiServiceHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class GoodsApi extends ApiServiceHelper {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile GoodsApi instance = null;
    private GoodsApiInterface goodsApiInterface;

    private GoodsApi() {
        // Retrofit generates the implementation from GoodsApiInterface's annotations, and every
        // method below goes through this one object.
        goodsApiInterface = retrofit.create(GoodsApiInterface.class);
    }
    public static GoodsApi getInstance() {
        // The unsynchronised check skips the lock once the instance exists; the second check
        // inside the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (GoodsApi.class) {
                if (instance == null) {
                    instance = new GoodsApi();
                }
            }
        }
        return instance;
    }
    //商品详情
    public void getGoodsDetail(Observer<HttpResult<KocSpuVo>> observer, Long kocProductId, Long kocSkuId) {
        // Both ids are boxed, so Retrofit leaves a null one out of the query string.
        Observable<HttpResult<KocSpuVo>> observable = goodsApiInterface.getGoodsdetail(kocProductId, kocSkuId);
        ApiSubscribe(observable, observer);
    }
    //猜你喜欢
    public void getKocRecommend(Observer<HttpResult<HttpListResult<RowsBean>>> observer
            , Long productId, int page, int pageSize) {
        Observable observable = goodsApiInterface.getKocRecommend(productId, page, pageSize);
        ApiSubscribe(observable, observer);
    }

    /**
     * 商品详情Feed列表
     */
    public void getFeedList(Observer<HttpResult<PageBean<FeedDetail>>> observer, Long userId,
                            int page, int pageSize, int ifHasProduct) {

        // ifHasProduct is sent as the status query parameter, and withAllType is fixed at 1 here.
        Observable observable = goodsApiInterface.getFeeds(userId, page, pageSize, ifHasProduct,1);
        ApiSubscribe(observable, observer);
    }

    /**
     * 商品主页Feed
     */
    public void getOtherFeedList(Observer<HttpResult<PageBean<FeedDetail>>> observer, int feedCategory, Long categoryId,
                                 String searchContext, int page, int pageSize) {

        // feedCategory goes out as type, categoryId as typeUid and searchContext as uuid;
        // withAllType is fixed at 1.
        Observable observable = goodsApiInterface.getOtherFeeds(feedCategory, categoryId, searchContext, page, pageSize, 1);
        ApiSubscribe(observable, observer);
    }

    //关注Feed
    public void getFollowFeeds(Observer<HttpResult<PageBean<FeedDetail>>> observer, int page, int pageSize) {
        Observable observable = goodsApiInterface.getFollowFeeds(page, pageSize);
        ApiSubscribe(observable, observer);
    }

    //设置关注，取消关注
    public void setFollow(Observer<HttpResult<Integer>> observer, String kocId) {
        Observable observable = goodsApiInterface.setFollow(kocId);
        ApiSubscribe(observable, observer);
    }

    //KOC关联商品
    public void getProductList(Observer<HttpResult<PageBean<RowsBean>>> observer, int page, int pageSize, long feedId) {
        // feedId is sent under the kocProductId query name.
        Observable observable = goodsApiInterface.getIdProdutes(page, pageSize, feedId);
        ApiSubscribe(observable, observer);
    }

    /**
     * 规格信息获取
     */
    public void getProdecuSpec(Observer<HttpResult<SpecificationdadetailVo>> observer, Long kocSpuId, Long specification1ValueId, Long specification2ValueId
            , Long specification3ValueId, Long specification4ValueId, Long specification5ValueId) {
        // kocSpuId is unboxed into the interface's long parameter and so must not be null; the
        // five value ids stay boxed, and null ones are dropped from the query.
        Observable observable = goodsApiInterface.getSpecificationdadetailVo(kocSpuId, specification1ValueId, specification2ValueId, specification3ValueId, specification4ValueId,specification5ValueId);
        ApiSubscribe(observable, observer);
    }

    //点赞
    public void setProdectLike(Observer<HttpResult<JsonObject>> observer, long spuId, int type) {
        // spuId and type go out as the kocSpuId and type query parameters of a POST.
        Observable observable = goodsApiInterface.setProductLike(spuId, type);
        ApiSubscribe(observable, observer);
    }


    //推荐商品
    public void getDiscount(Observer<HttpResult<DiscountBean>> observer, int page,int pageSize,Integer type){
        // type is boxed, so passing null omits it from the request.
        Observable observable =goodsApiInterface.getDiscount(page,pageSize,type);
        ApiSubscribe(observable,observer);
    }

    //促销页面（非koc）
    public void getPromotionDetail(Observer<PromotionDetailBean> observer, int page,int pageSize,long promotionId){
        // Unlike most calls, the observer takes PromotionDetailBean directly rather than an
        // HttpResult wrapper, matching the interface; page and pageSize are boxed to Integer.
        Observable observable =goodsApiInterface.getPromotionDetail(page,pageSize,promotionId);
        ApiSubscribe(observable,observer);
    }

    //促销页面(koc)
    public void getPromotionDetailkoc(Observer<PromotionDetailBean> observer,int page,int pageSize,long promotionId){
        // Same shape as getPromotionDetail but against the koc promotion endpoint.
        Observable observable =goodsApiInterface.getPromotionDetailKoc(page,pageSize,promotionId);
        ApiSubscribe(observable,observer);
    }
    //查询评论信息
    public void getReviews(Observer<HttpResult<PageBean<UserKocSpuReview>>> observer,int page,int pageSize,long spuId){
        Observable observable =goodsApiInterface.getReviews(page,pageSize,spuId);
        ApiSubscribe(observable,observer);
    }

    //根据活动Id查询优惠信息
    public void getPromotionPrice(Observer<HttpResult<DataBean>> observer,long promotionId){
        // promotionId is boxed to the interface's Long from a primitive, so it is always present
        // in the query.
        Observable observable=goodsApiInterface.getPromotionPrice(promotionId);
        ApiSubscribe(observable,observer);
    }

    // 领取优惠券
    public void addCoupones(Observer<HttpResult<Object>> observer,long couponId){
        // couponId is sent as a query parameter of a POST, not in a body.
        Observable observable=goodsApiInterface.addCoupon(couponId);
        ApiSubscribe(observable,observer);
    }

    //koc商品子商品列表
    public void getKocSkuList(Observer<HttpResult<List<KocSkuBean>>> observer,long spuId){
        Observable observable=goodsApiInterface.getKocSkuList(spuId);
        ApiSubscribe(observable,observer);
    }
    //购物车数量
    public void getGdCartNumber(Observer<HttpResult<Integer>> observer){
        // Takes no arguments; the observer receives the count as an Integer inside HttpResult.
        Observable observable=goodsApiInterface.getCartNumber();
        ApiSubscribe(observable,observer);
    }
     // 商品上架
    public void onLine(Observer<HttpResult<Object>> observer,long uid){
        // Posts to product/online; onLineKocSpu and promotionOnLine below hit separate
        // koc/promotion paths with the same uid argument.
        Observable observable=goodsApiInterface.onLine(uid);
        ApiSubscribe(observable,observer);
    }

    // 商品下架
    public void offine(Observer<HttpResult<Object>> observer,long uid){
        Observable observable=goodsApiInterface.offLine(uid);
        ApiSubscribe(observable,observer);
    }

    // 拼团详情
    public void groupbookingDetail(Observer<HttpResult<GroupbookingBean>> observer,long groupbookingMrandId){
        // groupbookingMrandId is sent as promotionGroupBuyId.
        Observable observable=goodsApiInterface.groupbookingDetail(groupbookingMrandId);
        ApiSubscribe(observable,observer);
    }

    //下架KocSpu 主要是拼团商品
    public void offLineKocSpu(Observer<HttpResult<JSONObject>> observer,long uid){
        Observable observable=goodsApiInterface.offLineKocSpu(uid);
        ApiSubscribe(observable,observer);
    }

    //上架KocSpu 主要是拼团商品
    public void onLineKocSpu(Observer<HttpResult<JSONObject>> observer,long uid){
        Observable observable=goodsApiInterface.onLineKocSpu(uid);
        ApiSubscribe(observable,observer);
    }

    //上架收藏的商品
    public void promotionOnLine(Observer<HttpResult<JSONObject>> observer, long uid){
        Observable observable = goodsApiInterface.promotionOnLine(uid);
        ApiSubscribe(observable, observer);
    }

    //下架收藏的商品
    public void promotionOffLine(Observer<HttpResult<JSONObject>> observer, long uid){
        Observable observable = goodsApiInterface.promotionOffLine(uid);
        ApiSubscribe(observable, observer);
    }

}
