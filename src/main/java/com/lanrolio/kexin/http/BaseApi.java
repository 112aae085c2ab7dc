/*
 * Wraps each call of the app's HTTP service in one method. The singleton holds a
 * Retrofit-generated ApiService. Each method asks that service for an RxJava Observable built from
 * the caller's arguments, then passes the Observable and the caller's Observer to ApiSubscribe,
 * which is inherited from ApiServiceHelper. Results and errors therefore reach the caller only
 * through the Observer, and no method returns a value. A few methods first collect their arguments
 * into a HashMap and add some keys only under conditions.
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
import io.reactivex.Observer;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class BaseApi extends ApiServiceHelper {
    /**
     * Created once in the constructor from the inherited retrofit object and never reassigned, so
     * every call in this class goes through the same generated service.
     */
    private ApiService apiService;
    /**
     * Declared volatile so that a thread that sees a non-null instance in the unsynchronized first
     * check of getInstance also sees the apiService field the constructor set.
     */
    private static volatile BaseApi instance;

    private BaseApi() {
        // retrofit comes from ApiServiceHelper and must already be built when the first
        // getInstance call runs this private constructor.
        apiService = retrofit.create(ApiService.class);
    }

    public static BaseApi getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check inside synchronized stops two threads that both saw null from each building
        // an instance.
        if (instance == null) {
            synchronized (BaseApi.class) {
                if (instance == null) {
                    instance = new BaseApi();
                }
            }
        }
        return instance;
    }


    /**
     * Lists ReasonBean entries for a reportType; requestReportResult below takes the same
     * reportType plus two source ids and a remark.
     */
    public void getRePortInfo(Observer<HttpResult<List<ReasonBean>>> observer, Integer reportType) {
        Observable<HttpResult<List<ReasonBean>>> observable = apiService.getRePortInfo(reportType);
        ApiSubscribe(observable, observer);
    }

    public void requestReportResult(Observer<ReturnIdBean> observer, Integer reportType, Long reportSource, Long reportSourceType, String remark) {
        // Sends through apiService.confirmReport, which is named differently from this method, and
        // the observer gets a bare ReturnIdBean rather than an HttpResult wrapper.
        Observable<ReturnIdBean> observable = apiService.confirmReport(reportType, reportSource, reportSourceType, remark);
        ApiSubscribe(observable, observer);
    }


    //猜你喜欢
    public void getGuessLike(Observer<HttpResult<HttpListResult<RowsBean>>> observer, Long spuId, int page, int pageSize) {
        // spuId, page and pageSize go to the service unchanged and in that order, and a page comes
        // back as an HttpListResult of RowsBean inside HttpResult.
        Observable<HttpResult<HttpListResult<RowsBean>>> observable = apiService.getGuessLike(spuId, page, pageSize);
        ApiSubscribe(observable, observer);
    }


    /**
     * The four requestAddCartGoods overloads differ in how many values they forward: 2, 4, 6 or 8.
     * Java picks the overload by argument count and types, and each one calls the service overload
     * with the same count.
     */
    public void requestAddCartGoods(Observer<HttpResult<JsonObject>> observer, Long skuId, int quantity) {
        Observable<HttpResult<JsonObject>> observable = apiService.requestAddCartGoods(skuId, quantity);
        ApiSubscribe(observable, observer);
    }

    /**
     * friendId and shopId are primitive long here, so callers cannot pass null for them, unlike
     * the boxed skuId.
     */
    public void requestAddCartGoods(Observer<HttpResult<JsonObject>> observer, Long skuId, int quantity, long friendId, long shopId) {
        Observable<HttpResult<JsonObject>> observable = apiService.requestAddCartGoods(skuId, quantity, friendId, shopId);
        ApiSubscribe(observable, observer);
    }

    /**
     * feedId is a boxed Long while source, cartType and tabId are primitives; the values keep this
     * order in the service call.
     */
    public void requestAddCartGoods(Observer<HttpResult<JsonObject>> observer, Long skuId, int quantity, Long feedId, int source, int cartType, int tabId) {
        Observable<HttpResult<JsonObject>> observable = apiService.requestAddCartGoods(skuId, quantity, feedId, source, cartType, tabId);
        ApiSubscribe(observable, observer);
    }

    /**
     * Adds extraId1 and extraId2 after the six values of the previous overload; both are primitive
     * long.
     */
    public void requestAddCartGoods(Observer<HttpResult<JsonObject>> observer, Long skuId, int quantity, Long feedId, int source, int cartType, int tabId, long extraId1, long extraId2) {
        Observable<HttpResult<JsonObject>> observable = apiService.requestAddCartGoods(skuId, quantity, feedId, source, cartType, tabId, extraId1, extraId2);
        ApiSubscribe(observable, observer);
    }

    /**
     * The observer gets WechatPayVo directly, not inside HttpResult, unlike the Alipay methods
     * below, which deliver HttpResult<String>.
     */
    public void getWechatPay(Observer<WechatPayVo> observer, String orderId, int cash, int source) {
        Observable<WechatPayVo> observable = apiService.getWechatPay(orderId, cash, source);
        ApiSubscribe(observable, observer);
    }

    /**
     * Same shape as getWechatPay, but it takes orderns and calls the cart variant of the service
     * method.
     */
    public void getWechatPayFromCart(Observer<WechatPayVo> observer, String orderns, int cash, int source) {
        Observable<WechatPayVo> observable = apiService.getWechatPayFromCart(orderns, cash, source);
        ApiSubscribe(observable, observer);
    }

    /**
     * The caller builds the whole map of RequestBody parts; this method adds nothing to it, and
     * the observer receives a String result inside HttpResult.
     */
    public void uploadImage(Observer<HttpResult<String>> observer, HashMap<String, RequestBody> hashMap) {
        Observable<HttpResult<String>> observable = apiService.uploadImage(hashMap);
        ApiSubscribe(observable, observer);
    }

    /**
     * The parameter order (order number, cash, source) matches getWechatPay, so both payment calls
     * take the same arguments in the same places.
     */
    public void getAliPay(Observer<HttpResult<String>> observer, String biz_order_no, int cash, int source) {
        Observable<HttpResult<String>> observable = apiService.getAliPay(biz_order_no, cash, source);
        ApiSubscribe(observable, observer);
    }

    /**
     * Cart counterpart of getAliPay: it takes orderns instead of a single order number and calls
     * apiService.getAliPayFromCart.
     */
    public void getAliPayFromCart(Observer<HttpResult<String>> observer, String orderns, int cash, int source) {
        Observable<HttpResult<String>> observable = apiService.getAliPayFromCart(orderns, cash, source);
        ApiSubscribe(observable, observer);
    }

    public void getUserInfo(Observer<HttpResult<UserVo>> observer) {
        // Maps to apiService.getUserVo, which takes no arguments.
        Observable<HttpResult<UserVo>> observable = apiService.getUserVo();
        ApiSubscribe(observable, observer);
    }


    public void getServiceWechat(Observer<HttpResult<String>> observer, int saasEnvId) {
        Observable<HttpResult<String>> observable = apiService.getServiceWechat(saasEnvId);
        ApiSubscribe(observable, observer);
    }

    public void getSpecifiacationes(Observer<HttpResult<List<Specification>>> observer, long spuId) {
        // The public name and the service method name are spelled differently, so renaming either
        // one means updating this call.
        Observable<HttpResult<List<Specification>>> observable = apiService.getSpecificationes(spuId);
        ApiSubscribe(observable, observer);
    }

    public void getFeedDetail(Observer<HttpResult<FeedDetail>> observer, Long id) {
        // This calls apiService.getFeedNewdetail, while getFeedOldDetail below calls
        // getFeeddetail; both deliver a FeedDetail for the same Long id.
        Observable<HttpResult<FeedDetail>> observable = apiService.getFeedNewdetail(id);
        ApiSubscribe(observable, observer);
    }

    public void getFeedOldDetail(Observer<HttpResult<FeedDetail>> observer, Long id) {
        Observable<HttpResult<FeedDetail>> observable = apiService.getFeeddetail(id);
        ApiSubscribe(observable, observer);
    }

    public void kocFocus(Observer<ReturnIdBean> observer, String phone) {
        // kocFocus sends a phone string while unKocFocus sends a kocId; both reply with a bare
        // ReturnIdBean.
        Observable<ReturnIdBean> observable = apiService.kocFocus(phone);
        ApiSubscribe(observable, observer);
    }

    public void setLike(Observer<HttpResult<Integer>> observer, Long feedId, Long userId) {
        Observable<HttpResult<Integer>> observable = apiService.setLike(userId);
        ApiSubscribe(observable, observer);
    }

    public void setUnLike(Observer<HttpResult<Integer>> observer, Long feedId, Long userId) {
        Observable<HttpResult<Integer>> observable = apiService.setUnLike(userId);
        ApiSubscribe(observable, observer);
    }

    public void addComment(Observer<HttpResult<RequestCommentBean>> observer, Long feedId, String content, Long toUserId, Long parentId) {
        // Four-argument form. The three-argument overload below leaves out parentId, and the
        // service has a matching overload for each.
        Observable<HttpResult<RequestCommentBean>> observable = apiService.addComment(feedId, content, toUserId, parentId);
        ApiSubscribe(observable, observer);
    }

    public void addComment(Observer<HttpResult<RequestCommentBean>> observer, Long feedId, String content, Long toUserId) {
        Observable<HttpResult<RequestCommentBean>> observable = apiService.addComment(feedId, content, toUserId);
        ApiSubscribe(observable, observer);
    }

    public void deleteComment(Observer<HttpResult<RequestCommentBean>> observer, Long feedId, Long id) {
        // Two-id form; the overload below adds a third id after feedId and id and calls the
        // three-argument service method.
        Observable<HttpResult<RequestCommentBean>> observable = apiService.deleteComment(feedId, id);
        ApiSubscribe(observable, observer);
    }

    public void deleteComment(Observer<HttpResult<RequestCommentBean>> observer, Long feedId, Long id, Long id2) {
        Observable<HttpResult<RequestCommentBean>> observable = apiService.deleteComment(feedId, id, id2);
        ApiSubscribe(observable, observer);
    }

    public void setFollow(Observer<HttpResult<Integer>> observer, String userId) {
        // userId is a String here, while setLike and setUnLike take Long ids.
        Observable<HttpResult<Integer>> observable = apiService.setFollow(userId);
        ApiSubscribe(observable, observer);
    }

    public void unKocFocus(Observer<ReturnIdBean> observer, String kocId) {
        Observable<ReturnIdBean> observable = apiService.unKocFocus(kocId);
        ApiSubscribe(observable, observer);
    }

    public void addComment(Observer<HttpResult<CommentBean>> observer, String content, Long fid) {
        // Java picks this addComment overload when the second argument is a String. Content comes
        // before fid, and the result is a CommentBean rather than a RequestCommentBean.
        Observable<HttpResult<CommentBean>> observable = apiService.addComment(content, fid);
        ApiSubscribe(observable, observer);
    }

    public void addSubCommentLike(Observer<HttpResult<CommentSuccessBean>> observer, Long fid, Long cid, Long mUid) {
        // The Sub variants add mUid after fid and cid, while addCommentLike and addCommentUnLike
        // send only fid and cid.
        Observable<HttpResult<CommentSuccessBean>> observable = apiService.addSubCommentLike(fid, cid, mUid);
        ApiSubscribe(observable, observer);
    }

    public void addCommentLike(Observer<HttpResult<CommentSuccessBean>> observer, Long fid, Long cid) {
        Observable<HttpResult<CommentSuccessBean>> observable = apiService.addCommentLike(fid, cid);
        ApiSubscribe(observable, observer);
    }

    public void addSubCommentUnLike(Observer<HttpResult<CommentSuccessBean>> observer, Long fid, Long cid, Long mUid) {
        Observable<HttpResult<CommentSuccessBean>> observable = apiService.addSubCommentUnLike(fid, cid, mUid);
        ApiSubscribe(observable, observer);
    }

    public void addCommentUnLike(Observer<HttpResult<CommentSuccessBean>> observer, Long fid, Long cid) {
        Observable<HttpResult<CommentSuccessBean>> observable = apiService.addCommentUnLike(fid, cid);
        ApiSubscribe(observable, observer);
    }

    public void getCommentListData(Observer<HttpResult<HttpListResult<CommentBean>>> observer, int offerChannelFlag, int page, int size, Long spuId) {
        // offerChannelFlag comes first and spuId last, and the service call keeps the same order.
        Observable<HttpResult<HttpListResult<CommentBean>>> observable = apiService.getCommentListData(offerChannelFlag, page, size, spuId);
        ApiSubscribe(observable, observer);
    }

    public void getCommentChildListData(Observer<HttpResult<HttpListResult<UserFeedCommentReplysBean>>> observer, int page, int size, Long id, Long spuId) {
        // Pages through UserFeedCommentReplysBean items for id and spuId. page and size lead here,
        // unlike getCommentListData, where offerChannelFlag leads.
        Observable<HttpResult<HttpListResult<UserFeedCommentReplysBean>>> observable = apiService.getCommentChildListData(page, size, id, spuId);
        ApiSubscribe(observable, observer);
    }

    public void getGroupGoodsCount(Observer<HttpResult<Integer>> observer, Long id) {
        // The count arrives as an Integer inside HttpResult; the only argument is the Long id.
        Observable<HttpResult<Integer>> observable = apiService.getGroupGoodsCount(id);
        ApiSubscribe(observable, observer);
    }

    public void deleteDynamic(Observer<HttpResult<RowsBean>> observer, Long id) {
        // The reply for a deleted id is a RowsBean inside HttpResult.
        Observable<HttpResult<RowsBean>> observable = apiService.deleteDynamic(id);
        ApiSubscribe(observable, observer);
    }


    /**
     * The getRequestOfStatistical overloads are chosen by count. There are 5 values; 6 values with
     * location2 inserted before source; or 4 values without source. location2 is only sent
     * through the 6-value form.
     */
    public void getRequestOfStatistical(Observer<HttpResult<Object>> listener, Long kocSpuId, Long kocSkuId, int location1, int source, Long labelId) {
        Observable<HttpResult<Object>> observable = apiService.getRequestOfStatistical(kocSpuId, kocSkuId, location1, source, labelId);
        ApiSubscribe(observable, listener);
    }

    public void getRequestOfStatistical(Observer<HttpResult<Object>> listener, Long kocSpuId, Long kocSkuId, int location1, int location2, int source, Long labelId) {
        Observable<HttpResult<Object>> observable = apiService.getRequestOfStatistical(kocSpuId, kocSkuId, location1, location2, source, labelId);
        ApiSubscribe(observable, listener);
    }

    public void getRequestOfStatistical(Observer<HttpResult<Object>> listener, Long kocSpuId, Long kocSkuId, int location1, Long labelId) {
        Observable<HttpResult<Object>> observable = apiService.getRequestOfStatistical(kocSpuId, kocSkuId, location1, labelId);
        ApiSubscribe(observable, listener);
    }

    /**
     * Like the first overload, but it sends location2 in place of source.
     */
    public void getRequestOfStatisticalWithLocation2(Observer<HttpResult<Object>> listener, Long kocSpuId, Long kocSkuId, int location1, int location2, Long labelId) {
        Observable<HttpResult<Object>> observable = apiService.getRequestOfStatisticalWithLocation2(kocSpuId, kocSkuId, location1, location2, labelId);
        ApiSubscribe(observable, listener);
    }

    public void getRecommendLiveList(Observer<HttpResult<HttpListResult<RowsBean>>> listener, int page, int pageSize){
        // The live and live-square list calls all page with page and pageSize and return an
        // HttpListResult of RowsBean.
        Observable<HttpResult<HttpListResult<RowsBean>>> observable=apiService.getRecommendLiveList(page,pageSize);
        ApiSubscribe(observable, listener);
    }

    public void getMyLiveList(Observer<HttpResult<HttpListResult<RowsBean>>> listener,String userId, int page, int pageSize){
        Observable<HttpResult<HttpListResult<RowsBean>>> observable=apiService.getMyLiveList(userId,page,pageSize);
        ApiSubscribe(observable, listener);
    }
    public void getMyAllLiveList(Observer<HttpResult<HttpListResult<RowsBean>>> listener,String userId, int page, int pageSize ,int state){
        // Same as getMyLiveList, plus a state value passed last.
        Observable<HttpResult<HttpListResult<RowsBean>>> observable=apiService.getMyAllLiveList(userId,page,pageSize,state);
        ApiSubscribe(observable, listener);
    }

    public void getMyLiveMallList(Observer<HttpResult<HttpListResult<RowsBean>>> listener, Long id, int page, int pageSize){
        Observable<HttpResult<HttpListResult<RowsBean>>> observable=apiService.getMyLiveMallList(id,page,pageSize);
        ApiSubscribe(observable, listener);
    }

    public void getLiveHistory(Observer<HttpResult<HttpListResult<RowsBean>>> listener,String id, int page, int pageSize,int liveType){
        // id is a String here, and liveType is sent after the paging values.
        Observable<HttpResult<HttpListResult<RowsBean>>> observable=apiService.getLiveHistory(id,page,pageSize,liveType);
        ApiSubscribe(observable, listener);
    }

    public void getPromotionList(Observer<HttpResult<HttpListResult<Promotion>>> observer, long channelId, int page, int pageSize) {
        // Calls apiService.getLiveStoreData, whose name differs from this method's; channelId is
        // sent first.
        Observable<HttpResult<HttpListResult<Promotion>>> observable = apiService.getLiveStoreData(channelId, page, pageSize);
        ApiSubscribe(observable, observer);
    }

    public void getLiveGroupbooking(Observer<HttpResult<HttpListResult<GroupbookingBean>>> observer, long liveId, int page, int pageSize) {
        // Calls apiService.getLiveGroupbookingData with liveId first; the page holds
        // GroupbookingBean items.
        Observable<HttpResult<HttpListResult<GroupbookingBean>>> observable = apiService.getLiveGroupbookingData(liveId, page, pageSize);
        ApiSubscribe(observable, observer);
    }

    public void getLiveSquareList(Observer<HttpResult<HttpListResult<RowsBean>>> observer, int page, int pageSize) {
        Observable<HttpResult<HttpListResult<RowsBean>>> observable = apiService.getLiveSquareList(page, pageSize);
        ApiSubscribe(observable, observer);
    }

    public void getLiveShareBean(Observer<HttpResult<ShareVo>> observer, Long feedId, Integer offerChannelFlag, Integer imageType, String channelId) {
        // Mixes boxed Integer flags with a String channelId. All four are forwarded in order, and
        // the reply is a ShareVo.
        Observable<HttpResult<ShareVo>> observable = apiService.getLiveShareBean(feedId, offerChannelFlag, imageType, channelId);
        ApiSubscribe(observable, observer);
    }

    public void kocUserInfo(Observer<HttpResult<KocUserInfoBean>> observer, String kocId) {
        // kocId goes out as a String, and the reply is a single KocUserInfoBean.
        Observable<HttpResult<KocUserInfoBean>> observable = apiService.kocUserInfo(kocId);
        ApiSubscribe(observable, observer);
    }

    public void getUserLiveStates(Observer<HttpResult<LiveStatusBean>> observer, String contactsId) {
        Observable<HttpResult<LiveStatusBean>> observable = apiService.getUserLiveStates(contactsId);
        ApiSubscribe(observable, observer);
    }


    public void alreadyBuyGoods(Observer<HttpResult<HttpListResult<RowsBean>>> observer, int pageNo, int pageSize, String searchUserId) {
        // The third value is fixed at 1 and is not exposed to callers; getAlreadyBuyGoods below
        // does the same against a different service method.
        Observable<HttpResult<HttpListResult<RowsBean>>> observable = apiService.alreadyBuyGoods(pageNo, pageSize, 1, searchUserId);
        ApiSubscribe(observable, observer);
    }

    public void getBuyGoods(Observer<HttpResult<HttpListResult<RowsBean>>> observer, int pageNo, int pageSize, String searchUserId,String selfCpsFlag) {
        // selfCpsFlag is a String and goes last; no constant is inserted here, unlike
        // alreadyBuyGoods.
        Observable<HttpResult<HttpListResult<RowsBean>>> observable = apiService.getBuyGoods(pageNo, pageSize, searchUserId, selfCpsFlag);
        ApiSubscribe(observable, observer);
    }

    public void followGoods(Observer<HttpResult<HttpListResult<RowsBean>>> observer, int pageNo, int pageSize, String searchUserId) {
        Observable<HttpResult<HttpListResult<RowsBean>>> observable = apiService.followGoods(pageNo, pageSize, searchUserId);
        ApiSubscribe(observable, observer);
    }

    public void getCartGoods(Observer<HttpResult<HttpListResult<RowsBean>>> observer, int pageNo, int pageSize, String searchUserId) {
        Observable<HttpResult<HttpListResult<RowsBean>>> observable = apiService.getCartGoods(pageNo, pageSize, searchUserId);
        ApiSubscribe(observable, observer);
    }

    public void getAlreadyBuyGoods(Observer<HttpResult<HttpListResult<RowsBean>>> observer, int pageNo, int pageSize, String searchUserId) {
        Observable<HttpResult<HttpListResult<RowsBean>>> observable = apiService.getAlreadyBuyGoods(pageNo, pageSize, 1, searchUserId);
        ApiSubscribe(observable, observer);
    }


    public void getProductUserList(Observer<HttpResult<HttpListResult<RowsBean>>> observer, Integer pageNo, Integer pageSize, String searchColonelId, Integer type, Integer sort) {
        // All five values are boxed, so a caller can pass null for any of them; they keep their
        // order in the service call.
        Observable<HttpResult<HttpListResult<RowsBean>>> observable = apiService.getProductUserList(pageNo, pageSize, searchColonelId, type, sort);
        ApiSubscribe(observable, observer);
    }

    public void getPromotionKocList(Observer<HttpResult<HttpListResult<Promotion>>> observer, int pageNo, int pageSize, int offerChannelFlag, String selfCpsFlag) {
        // selfCpsFlag is sent as a String after the int offerChannelFlag.
        Observable<HttpResult<HttpListResult<Promotion>>> observable = apiService.getPromotionKocList(pageNo, pageSize, offerChannelFlag, selfCpsFlag);
        ApiSubscribe(observable, observer);
    }

    public void getPromotionManagerList(Observer<HttpResult<HttpListResult<Promotion>>> observer, int pageNo, int pageSize, int offerChannelFlag) {
        // Two overloads: this one sends offerChannelFlag, and the two-argument one below calls a
        // service overload without it.
        Observable<HttpResult<HttpListResult<Promotion>>> observable = apiService.getPromotionManagerList(pageNo, pageSize, offerChannelFlag);
        ApiSubscribe(observable, observer);
    }

    public void getPromotionManagerList(Observer<HttpResult<HttpListResult<Promotion>>> observer, int pageNo, int pageSize) {
        Observable<HttpResult<HttpListResult<Promotion>>> observable = apiService.getPromotionManagerList(pageNo, pageSize);
        ApiSubscribe(observable, observer);
    }

    public void getHotSearch(Observer<HttpResult<List<BannerBean>>> observer, int position) {
        // position is the only value sent; the reply is a plain list of BannerBean inside
        // HttpResult.
        Observable<HttpResult<List<BannerBean>>> observable = apiService.getHotSearch(position);
        ApiSubscribe(observable, observer);
    }

    public void getFastReply(Observer<HttpResult<List<FastReplyBean>>> observer) {
        // The fast-reply calls work together: this one lists them, and the calls below create one
        // from text, update one by id, remove one by id and call fastReplyTop by id.
        Observable<HttpResult<List<FastReplyBean>>> observable = apiService.getFastReply();
        ApiSubscribe(observable, observer);
    }

    public void getCreateFastReplyResult(Observer<HttpResult<FastReplyBean>> observer, String str) {
        Observable<HttpResult<FastReplyBean>> observable = apiService.getCreateFastReplyResult(str);
        ApiSubscribe(observable, observer);
    }

    public void getUpdateFastReplyResult(Observer<HttpResult<FastReplyBean>> observer, Long id, String str) {
        // The id comes before the new text here, while the create call above sends only the text.
        Observable<HttpResult<FastReplyBean>> observable = apiService.getUpdateFastReplyResult(id, str);
        ApiSubscribe(observable, observer);
    }


    public void removeItemFastReplyResult(Observer<HttpResult<Object>> observer, Long id) {
        Observable<HttpResult<Object>> observable = apiService.removeItemFastReplyResult(id);
        ApiSubscribe(observable, observer);
    }


    public void fastReplyTop(Observer<HttpResult<JSONObject>> observer, Long id) {
        // The reply type here is fastjson's JSONObject, while the cart calls use Gson's
        // JsonObject; they are different classes.
        Observable<HttpResult<JSONObject>> observable = apiService.fastReplyTop(id);
        ApiSubscribe(observable, observer);
    }

    public void remarkeForAfterSale(Observer<HttpResult<OrderReturnApplyBean>> listener, Long id, String remark) {
        // Forwards id and remark to apiService.remarkAfterSale, and the reply is an
        // OrderReturnApplyBean.
        Observable<HttpResult<OrderReturnApplyBean>> observable = apiService.remarkAfterSale(id, remark);
        ApiSubscribe(observable, listener);
    }

    public void getGroupbookingList(Observer<HttpResult<HttpListResult<GroupbookingBean>>> listener,
                                    Integer pageNo,
                                    Integer pageSize,
                                    Integer sort) {
        // pageNo is sent under the key page, and sort under sort. searchGroupbookingList builds
        // the same map with keyword in place of sort and calls the same service method.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("pageSize", pageSize);
        map.put("sort", sort);
        Observable<HttpResult<HttpListResult<GroupbookingBean>>> observable = apiService.listOfGroupbooking(map);
        ApiSubscribe(observable, listener);
    }


    public void searchGroupbookingList(Observer<HttpResult<HttpListResult<GroupbookingBean>>> listener,
                                       Integer pageNo,
                                       Integer pageSize,
                                       String keyword) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("pageSize", pageSize);
        // keyword is put even when it is null, so the map then holds a null value for that key.
        map.put("keyword", keyword);
        Observable<HttpResult<HttpListResult<GroupbookingBean>>> observable = apiService.listOfGroupbooking(map);
        ApiSubscribe(observable, listener);
    }


    public void getKocGroupbookingList(Observer<HttpResult<HttpListResult<GroupbookingBean>>> observer,
                                       Integer pageNo,
                                       Integer pageSize,
                                       Integer status,
                                       String keyword) {
        // Shares listKocOfGroupbooking with kocSearchGroupList, but adds status and keyword only
        // when they carry a value.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("pageSize", pageSize);
        // status is an Integer compared with 0, so it is unboxed and must not be null. Example:
        // status 0 with keyword null sends only page and pageSize; status 2 with keyword "a" sends
        // all four keys.
        if (status != 0) {
            map.put("status", status);
        }
        if (keyword != null) {
            map.put("keyword", keyword);
        }
        Observable<HttpResult<HttpListResult<GroupbookingBean>>> observable = apiService.listKocOfGroupbooking(map);
        ApiSubscribe(observable, observer);
    }

    public void kocSearchGroupList(Observer<HttpResult<HttpListResult<GroupbookingBean>>> observer,
                                   Integer pageNo,
                                   Integer pageSize,
                                   String keyword) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("pageSize", pageSize);
        // Unlike getKocGroupbookingList, keyword is put even when null, and no status key is ever
        // sent.
        map.put("keyword", keyword);
        Observable<HttpResult<HttpListResult<GroupbookingBean>>> observable = apiService.listKocOfGroupbooking(map);
        ApiSubscribe(observable, observer);
    }


    public void getGroupOrderList(Observer<HttpResult<CurrentOrderBean>> listener,
                                  Long id,
                                  Integer pageNo,
                                  Integer searchId,
                                  Integer status) {

        // The service takes pageNo, searchId, id, status, which is not the order of this method's
        // parameters: id moves from first place to third.
        Observable<HttpResult<CurrentOrderBean>> observable = apiService.listGroupOrder(pageNo, searchId, id, status);
        ApiSubscribe(observable, listener);
    }


    public void payOrderByAccount(Observer<HttpResult<Object>> listener, String id) {
        // id is a String here, unlike the Long ids most other calls take.
        Observable<HttpResult<Object>> observable = apiService.payOrderByAccount(id);
        ApiSubscribe(observable, listener);
    }


    public void getColonelData(Observer<HttpResult<UserBean>> listener, Double latitude, Double longitude) {
        // An empty map is sent unless both coordinates are present. With latitude 30.5 and
        // longitude null, neither key is added.
        HashMap<String, Object> map = new HashMap<>();
        if (null != latitude && null != longitude) {
            map.put("latitude", latitude);
            map.put("longitude", longitude);
        }
        Observable<HttpResult<UserBean>> call = apiService.getColonelData(map);
        ApiSubscribe(call, listener);
    }


}
