/*
 * Wraps the publishing and live-management HTTP endpoints behind one shared PublishApi object
 * obtained through getInstance. Each public method takes an Observer plus request arguments, asks
 * publishApiInterface for the matching Retrofit Observable, and hands both to the inherited
 * ApiSubscribe. Results and errors therefore reach the caller only through that Observer, and no
 * method returns a value. Most methods pass their arguments through unchanged; the few that add a
 * fixed value, reorder arguments, unbox them or build a parameter map are noted where they do so.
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
import com.lanrolio.kexin.http.ApiServiceHelper;

import io.reactivex.Observer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/*
 * 发单接口Api
 * */

public class PublishApi extends ApiServiceHelper {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * object; without it another thread could see a non-null reference before the constructor's
     * write to publishApiInterface is visible.
     */
    private static volatile PublishApi instance;
    /**
     * Assigned once in the constructor but neither final nor private, so other code can call the
     * endpoints directly or replace the proxy, and every wrapper below reads whatever value it
     * holds at call time.
     */
    public PublishApiInterface publishApiInterface;

    /**
     * Private so that getInstance is the only way to construct it. Relies on the inherited
     * retrofit field already being set when this runs; the proxy it creates is then shared by
     * every call made through the single instance.
     */
    private PublishApi() {
        this.publishApiInterface = retrofit.create(PublishApiInterface.class);
    }

    public static PublishApi getInstance() {
        // The first check runs without the lock, so callers that find an existing instance never
        // synchronize.
        if (instance == null) {
            synchronized (PublishApi.class) {
                // Checked again under the class lock because two threads can both pass the first
                // check; only the first thread to enter creates the object.
                if (instance == null) {
                    instance = new PublishApi();
                }
            }
        }
        return instance;
    }

    //商品列表
    public void getGoodsList(Observer<HttpResult<HttpListResult<RowsBean>>> observable, int page, int pageSize,int type) {
        ApiSubscribe(publishApiInterface.getGoodsList(page, pageSize,type), observable);
    }

    //图文发动态
    public void publishDynamic(Observer<HttpResult> observable, Map<String, RequestBody> params) {
        ApiSubscribe(publishApiInterface.updataFeed(params), observable);
    }



    //视频发视频动态
    public void upDataLiveFeed(Observer<HttpResult> observer, Map<String, RequestBody> params) {
        ApiSubscribe(publishApiInterface.upDataLiveFeed(params), observer);
    }

    //商品列表
    public void getAddGoodsList(Observer<HttpResult<List<RowsBean>>> observable, List<Long> kocSkuIds) {
        // Retrofit expands the list into one kocSkuIds query parameter per element, so [3, 7] is
        // sent as kocSkuIds=3&kocSkuIds=7.
        ApiSubscribe(publishApiInterface.getAddGoodsList(kocSkuIds), observable);
    }

    //获得活动列表
    public void getPromotionDiscountList(Observer<HttpResult<List<PromotionDiscountBean>>> observable) {
        ApiSubscribe(publishApiInterface.getPromotionDiscountList(), observable);
    }

    //搜索平台
    public void getSearchPromotionMall(Observer<HttpResult<HttpListResult<RowsBean>>> observable, Integer pageNum, Integer pageSize, String name) {
        // The wrapper takes name last but the interface method takes it first, so the arguments
        // are reordered here. The boxed pageNum and pageSize are unboxed to the interface's int
        // parameters, so a null for either throws NullPointerException before any request is made.
        ApiSubscribe(publishApiInterface.getSearchPromotionMall(name, pageNum, pageSize), observable);
    }

    //搜索品牌方
    public void getSearchPromotionBrand(Observer<HttpResult<HttpListResult<RowsBean>>> observable, Integer pageNum, Integer pageSize, String name) {
        ApiSubscribe(publishApiInterface.getSearchPromotionBrand(name, pageNum, pageSize), observable);
    }

    //搜索平台
    public void getSearchPromotionMall(Observer<HttpResult<HttpListResult<RowsBean>>> observable, Integer pageNum, Integer pageSize) {
        // Same mall/list path as the overload above but with no name parameter at all, giving an
        // unfiltered page.
        ApiSubscribe(publishApiInterface.getSearchPromotionMall(pageNum, pageSize), observable);
    }

    //搜索品牌方
    public void getSearchPromotionBrand(Observer<HttpResult<HttpListResult<RowsBean>>> observable, Integer pageNum, Integer pageSize) {
        ApiSubscribe(publishApiInterface.getSearchPromotionBrand(pageNum, pageSize), observable);
    }

    //创建活动
    public void getCreatePromotionResult(Observer<HttpResult<Object>> observable, HashMap<String, RequestBody> params) {
        // Each map entry becomes one multipart part; the caller chooses the keys and builds every
        // RequestBody.
        ApiSubscribe(publishApiInterface.getCreatePromotionResult(params), observable);
    }

    //更新活动
    public void upDatePromotion(Observer<HttpResult<Object>> observable, HashMap<String,RequestBody> params){
        ApiSubscribe(publishApiInterface.upDatePromotion(params), observable);
    }

    //添加复制活动
    public void addCopyPromotion(Observer<HttpResult<Object>> observable, HashMap<String,RequestBody> params){
        ApiSubscribe(publishApiInterface.addCopyPromotion(params), observable);
    }

    //直播添加活动
    public void addLivePromotion(Observer<HttpResult<Object>> observable, HashMap<String,RequestBody> params){
        ApiSubscribe(publishApiInterface.addLivePromotion(params), observable);
    }

    //编辑商品-获取活动列表
    public void getPublishPromotionList(Observer<HttpResult<HttpListResult<Promotion>>> observable, int page, int pageSize, long brandId, long mallId) {
        ApiSubscribe(publishApiInterface.getPublishPromotionList(page, pageSize, brandId, mallId), observable);
    }

    //获取标签列表
    public void getBqList(Observer<HttpResult<List<LabelBean>>> observable) {
        ApiSubscribe(publishApiInterface.getBqList(), observable);
    }

    //获取发布商品数量限制
    public void getProductSize(Observer<HttpResult<String>> observable) {
        ApiSubscribe(publishApiInterface.getProductSize(), observable);
    }

    //获取商品列表
    public void getProductUserList(Observer<HttpResult<HttpListResult<RowsBean>>> observable,Integer page, Integer pageSize,String kocUuid,Integer type) {
        ApiSubscribe(publishApiInterface.getProductUserList(page,pageSize,kocUuid,type), observable);
    }

    //获取搜索商品列表
    public void getSearchProductUserList(Observer<HttpResult<HttpListResult<RowsBean>>> observable,Integer page, Integer pageSize,String kocUuid,String name,Integer orderType) {
        // Always sends type=1, which the caller cannot change; otherwise this is the same
        // product/release/koc/list request as getProductUserList with name and orderType added.
        ApiSubscribe(publishApiInterface.getSearchProductUserList(page,pageSize,kocUuid,1,name,orderType), observable);
    }

    //获取搜索商品列表
    public void getSearchProductUserList(Observer<HttpResult<HttpListResult<RowsBean>>> observable,Integer page, Integer pageSize,String kocUuid,String name,Integer orderType,Integer order) {
        // Same fixed type=1 as the overload above, with an order parameter appended after
        // orderType.
        ApiSubscribe(publishApiInterface.getSearchProductUserList(page,pageSize,kocUuid,1,name,orderType,order), observable);
    }

    //添加直播
    public void getCreateLiveResult(Observer<HttpResult<Long>> observable, HashMap<String, RequestBody> params) {
        ApiSubscribe(publishApiInterface.getCreateLiveResult(params), observable);
    }

    //分类标签
    public void getFnLei(Observer<HttpResult<List<FlVo>>> observable) {
        // Calls getFl under a different name, which reads category/list/withChildren.
        ApiSubscribe(publishApiInterface.getFl(), observable);
    }

    //发布商品
    public void sendsQGoods(Observer<HttpResult<String>> observable, Map<String, RequestBody> params) {
        ApiSubscribe(publishApiInterface.sendQGood(params), observable);
    }

    //商品库列表
    public void getGoodsLibrary(Observer<HttpResult<HttpListResult<KocSpuVo>>> observable, Integer page, Integer pageSize,String keyWord) {
        ApiSubscribe(publishApiInterface.getGoodsLibrary(page, pageSize,keyWord),observable);

    }
    //详情
    public void getGoods(Observer<HttpResult<KocSpuVo>> observable, Long kocSpuId) {
        ApiSubscribe(publishApiInterface.getQGoods(kocSpuId), observable);
    }

    //修改
    public void updateGoods(Observer<HttpResult<Object>> observable,Map<String,RequestBody> params){
        ApiSubscribe(publishApiInterface.updateQGoods(params), observable);
    }

    //获取闪闪币
    public void updateGoodsPrice(Observer<HttpResult<BigDecimal>> observable, Long promotionId,BigDecimal kocSpuPrice) {
        // A fresh map is built on each call because the interface method takes numbers rather than
        // RequestBody parts; Long and BigDecimal both fit Map<String, Number>. Each call sends
        // exactly the two keys promotionId and kocSpuPrice.
        Map<String, Number> params = new HashMap<String, Number>();
        params.put("promotionId",promotionId);
        params.put("kocSpuPrice",kocSpuPrice);
        ApiSubscribe(publishApiInterface.updateGoodsPrice(params), observable);
    }

    /*
    * 直播管理
    * */

    //设置直播预告提醒
    public void getSettingLiveRemind(Observer<HttpResult<Object>> observable,RequestBody body){
        ApiSubscribe(publishApiInterface.getSettingLiveRemind(body),observable);
    }

    //添加直播单场
    public void addLiveAddSingle(Observer<HttpResult<Object>> observable,Long brandId,Long mallId,Long uid){
        // All three ids travel as query parameters of a POST that has no body.
        ApiSubscribe(publishApiInterface.addLiveAddSingle(brandId,mallId,uid),observable);
    }

    //删除直播
    public void delLiveSingle(Observer<HttpResult<Object>> observable,Long uid){
        ApiSubscribe(publishApiInterface.delLiveSingle( uid),observable);
    }

    //直播开播
    public void onlineLive(Observer<HttpResult<Object>> observable,Long uid){
        ApiSubscribe(publishApiInterface.onlineLive( uid),observable);
    }

    //直播下播
    public void offlineLive(Observer<HttpResult<Object>> observable,Long uid){
        ApiSubscribe(publishApiInterface.offlineLive(uid),observable);
    }

    //增加直播人气
    public void addLivePopularity(Observer<HttpResult<Object>> observable,Long liveId){
        ApiSubscribe(publishApiInterface.addLivePopularity(liveId),observable);
    }

    //直播详情
    public void getLiveDetails(Observer<HttpResult<LiveDetailsBean>> observable,Long liveId){
        ApiSubscribe(publishApiInterface.getLiveDetails(liveId),observable);
    }

    //直播头部详情
    public void getLiveHeadDetails(Observer<HttpResult<LiveHeadDetailBean>> observable,Long liveId){
        ApiSubscribe(publishApiInterface.getLiveHeadDetails(liveId),observable);
    }

    //查询直播提醒状态
    public void getLiveRemindStatus(Observer<HttpResult<LiveRemindStatusBean>> observable,Long liveId,String uuid){
        ApiSubscribe(publishApiInterface.getLiveRemindStatus(liveId,uuid),observable);
    }

    //获取直播互动信息
    public void getLiveInteractionList(Observer<HttpResult<HttpListResult<RowsBean>>> observable,int page, int pageSize,Long liveId,int type){
        // page, pageSize and type are boxed to Integer. This call and getLiveNoticMessage share
        // the live/message path and differ only in sending type or getTime.
        ApiSubscribe(publishApiInterface.getLiveInteractionList(page,pageSize,liveId,type),observable);
    }

    //获取通告信息
    public void getLiveNoticMessage(Observer<HttpResult<HttpListResult<RowsBean>>> observable,int page, int pageSize,Long liveId,Long getTime){
        ApiSubscribe(publishApiInterface.getLiveNoticMessage(page,pageSize,liveId,getTime),observable);
    }

    //获取最新订单数据
    public void getMyOrderKocList(Observer<HttpResult<CurrentOrderBean>> observable, String kocUuid,long liveId,int page,int pageSize){
        // The argument order differs from the interface, which takes kocUuid, liveId, page,
        // pageSize. liveId is boxed from a primitive long, so it is never null here.
        ApiSubscribe(publishApiInterface.getKocLiveOrderList(kocUuid,liveId,page,pageSize),observable);
    }

    //订单详情
    public void getKocOrderDetails(Observer<HttpResult<OrderDetailsBeam>> observable,Long uid){
        // uid is unboxed to the interface's long parameter, so a null uid throws
        // NullPointerException before the request is built.
        ApiSubscribe(publishApiInterface.getKocOrderDetails(uid),observable);
    }

    //获取单场直播视频列表
    public void getSingleDetail(Observer<HttpResult<HttpListResult<RowsBean>>> observable,int page, int pageSize,Long singleLiveId){
        ApiSubscribe(publishApiInterface.getSingleLive(page,pageSize,singleLiveId),observable);
    }

    //修改单直播状态
    public void getUpdateSingleLiveResult(Observer<HttpResult<Object>> observable,long uid,int status){
        // uid is boxed to Long and status is sent unchanged; getUpdateBigLiveResult takes the same
        // two values but targets live/update/live instead.
        ApiSubscribe(publishApiInterface.getUpdateSingleLiveResult(uid,status),observable);
    }

    //修改大直播状态
    public void getUpdateBigLiveResult(Observer<HttpResult<Object>> observable,long uid,int status){
        ApiSubscribe(publishApiInterface.getUpdateBigLiveResult(uid,status),observable);
    }
}
