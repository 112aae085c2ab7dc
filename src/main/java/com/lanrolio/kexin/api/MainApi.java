/*
 * Wraps the HTTP endpoints declared in MainApiInterface behind one lazily created singleton, so
 * callers pass an RxJava Observer and plain arguments instead of building requests themselves. The
 * constructor asks the inherited retrofit field for an implementation of the interface. Every
 * public method then makes one interface call and hands the result, with the caller's observer, to
 * the inherited ApiSubscribe. Results reach callers only through that observer; no method returns
 * a value or keeps response state. A few methods shape arguments before the call, by building
 * query maps from optional strings or fixing constant flags.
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
import com.lanrolio.kexin.bean.EtokenBean;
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
import com.lanrolio.kexin.http.ApiServiceHelper;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each public method follows the same two-step pattern. Adding an endpoint means declaring it in
 * MainApiInterface and adding a wrapper here that forwards to ApiSubscribe with the matching
 * observer type.
 */
public class MainApi extends ApiServiceHelper {
    /**
     * Created once in the private constructor and shared by every call, so all requests made
     * through the singleton go through this one interface implementation.
     */
    private MainApiInterface mainApiInterface;
    /**
     * Volatile so that a thread reading a non-null instance outside the lock also sees the fully
     * constructed object, including mainApiInterface.
     */
    private volatile static MainApi instance = null;

    /**
     * Double-checked locking: the first null test skips the lock once the singleton exists. The
     * second test inside the lock stops two threads that both saw null from each creating a
     * MainApi.
     */
    public static MainApi getInstance() {
        if (instance == null) {
            synchronized (MainApi.class) {
                if (instance == null) {
                    instance = new MainApi();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get an instance, and the interface implementation
     * is created once here rather than for each request.
     */
    private MainApi() {
        mainApiInterface = retrofit.create(MainApiInterface.class);
    }

    /**
     * The state and status values are forwarded unchanged; nothing here checks their range or
     * null.
     */
    public void getCode(Observer<HttpResult<Object>> observer, String mobile, Integer state, Integer status) {
        ApiSubscribe(mainApiInterface.getCode(mobile, state, status), observer);
    }

    public void login(Observer<HttpResult<UserVo>> observer, String mobile, String code, int user) {
        ApiSubscribe(mainApiInterface.login(mobile, code, user), observer);
    }

    /**
     * The parameter order here is mobile, status, then code, and it is forwarded in that same
     * order to checkCode.
     */
    public void checkCode(Observer<HttpResult<EtokenBean>> subscriber, String mobile, int status, String code) {
        ApiSubscribe(mainApiInterface.checkCode(mobile, status, code), subscriber);
    }

    /**
     * Only the code string is sent, through the interface's getWechatCode, and the response is
     * read as a UserVo, as with login.
     */
    public void sendWeChatCode(Observer<HttpResult<UserVo>> subscriber, String code) {
        ApiSubscribe(mainApiInterface.getWechatCode(code), subscriber);
    }

    /**
     * Passes openid, unionid and mobile in that order to bundWx; all three are Strings, so
     * swapping them would still compile but send the wrong values.
     */
    public void bunWx(Observer<HttpResult<UserVo>> subscriber, String openid, String unionid, String mobile) {
        ApiSubscribe(mainApiInterface.bundWx(openid, unionid, mobile), subscriber);
    }


    /**
     * Sends the current mobile and code together with the new mobile and password to the
     * interface's bundPhone call; the observer only receives an untyped HttpResult<Object>.
     */
    public void changePhone(Observer<HttpResult<Object>> subscriber, String mobile, String code,
                            String newMobile, String password) {
        ApiSubscribe(mainApiInterface.bundPhone(mobile, code, newMobile, password), subscriber);

    }

    public void forgetPassword(Observer<HttpResult<UserVo>> subscriber, String mobile, String code, String password) {
        ApiSubscribe(mainApiInterface.forgetPassWord(mobile, code, password), subscriber);
    }

    /**
     * The middle argument is fixed at 1 here, so callers can only choose the page number and size;
     * dynamicFocus does the same.
     */
    public void dynamicFound(Observer<HttpResult<DynamicBean>> observer, Integer pageNo, Integer pageSize) {
        ApiSubscribe(mainApiInterface.found(pageNo, 1, pageSize), observer);
    }

    public void dynamicFocus(Observer<HttpResult<DynamicBean>> subscriber, Integer pageNo,
                             Integer pageSize) {
        ApiSubscribe(mainApiInterface.focus(pageNo, 1, pageSize), subscriber);

    }

    /**
     * Here the fixed 1 is the third interface argument, after pageSize, and stars is passed last;
     * getFeedLike uses the same layout.
     */
    public void friendCircle(Observer<HttpResult<DynamicBean>> subscriber, Integer pageNo,
                             Integer pageSize, String stars) {
        ApiSubscribe(mainApiInterface.friendCircle(pageNo, pageSize, 1, stars), subscriber);

    }

    public void getFeedLike(Observer<HttpResult<DynamicBean>> subscriber, Integer pageNo,
                            Integer pageSize, String stars) {
        ApiSubscribe(mainApiInterface.getFeedLike(pageNo, pageSize, 1, stars), subscriber);
    }

    /**
     * storeDynamic, mallDynamic and brandDynamic differ only in which interface call receives the
     * id as its third argument.
     */
    public void storeDynamic(Observer<HttpResult<DynamicBean>> subscriber, Integer pageNo,
                             Integer pageSize, Long storeUuId) {
        ApiSubscribe(mainApiInterface.storeDynamic(pageNo, pageSize, storeUuId), subscriber);
    }

    public void mallDynamic(Observer<HttpResult<DynamicBean>> subscriber, Integer pageNo,
                            Integer pageSize, Long mallUuId) {
        ApiSubscribe(mainApiInterface.mallDynamic(pageNo, pageSize, mallUuId), subscriber);
    }

    public void brandDynamic(Observer<HttpResult<DynamicBean>> subscriber, Integer pageNo,
                             Integer pageSize, Long brandUuId) {
        ApiSubscribe(mainApiInterface.brandDynamic(pageNo, pageSize, brandUuId), subscriber);
    }

    /**
     * setLike and setUnLike take a primitive long id, so a null id cannot reach the interface from
     * here.
     */
    public void setLike(Observer<HttpResult<Object>> subscriber, long id) {
        ApiSubscribe(mainApiInterface.setLike(id), subscriber);
    }

    public void setUnLike(Observer<HttpResult<Object>> subscriber, long id) {
        ApiSubscribe(mainApiInterface.setUnLike(id), subscriber);
    }

    /**
     * sort is forwarded before the primitive id, and a null sort Integer is passed through
     * unchanged.
     */
    public void window(Observer<HttpResult<WindowsBean>> subscriber, Integer pageNo, Integer pageSize
            , Integer sort, long id) {
        ApiSubscribe(mainApiInterface.windows(pageNo, pageSize, sort, id), subscriber);
    }

    /**
     * Unlike window, the result is a paged HttpListResult of RowsBean, and there is no sort
     * argument.
     */
    public void windowsOfStoreSpu(Observer<HttpResult<HttpListResult<RowsBean>>> subscriber, Integer pageNo, Integer pageSize, Long id) {
        ApiSubscribe(mainApiInterface.windowsOfStoreSpu(pageNo, pageSize, id), subscriber);
    }

    /**
     * storeDetail, brandDetail and mallDetail all produce StoreDetailBean, so one observer
     * implementation can handle all three.
     */
    public void storeDetail(Observer<HttpResult<StoreDetailBean>> subscriber, Long id) {
        ApiSubscribe(mainApiInterface.storeDetail(id), subscriber);
    }

    public void brandDetail(Observer<HttpResult<StoreDetailBean>> subscriber, Long id) {
        ApiSubscribe(mainApiInterface.brandDetail(id), subscriber);
    }

    public void mallDetail(Observer<HttpResult<StoreDetailBean>> subscriber, Long id) {
        ApiSubscribe(mainApiInterface.mallDetail(id), subscriber);
    }

    /**
     * The id is a String here, while getSsoKocList takes a Long.
     */
    public void getMallKocInfo(Observer<HttpResult<DataBean>> subscriber, Integer pageNo, Integer pageSize, String id) {
        ApiSubscribe(mainApiInterface.getMallKocInfo(pageNo, pageSize, id), subscriber);
    }

    public void getSsoKocList(Observer<HttpResult<BuyerBean>> subscriber, Integer pageNo, Integer pageSize, Long id) {
        ApiSubscribe(mainApiInterface.getSsoKocList(pageNo, pageSize, id), subscriber);
    }
    /**
     * sort is a String here, unlike the Integer sort taken by window.
     */
    public void getExclusiveWindows(Observer<HttpResult<HttpListResult<RowsBean>>> subscriber,Integer pageNo, Integer pageSize,String sort,long id) {
        ApiSubscribe(mainApiInterface.exclusiveWindows(pageNo, pageSize, sort), subscriber);
    }

    /**
     * The caller's raw HashMap is handed to getCategorys as is, with no keys added here.
     */
    public void getCategorys(Observer<HttpResult<List<CategoryBean>>> subscriber, HashMap map) {
        ApiSubscribe(mainApiInterface.getCategorys(map), subscriber);
    }

    public void kocBuyAHand(Observer<HttpResult<BuyerBean>> subscriber, Integer pageNo, Integer pageSize
            , Integer sortPrice, long id, long asc) {
        ApiSubscribe(mainApiInterface.buyAHand(pageNo, pageSize, sortPrice, id), subscriber);
    }

    /**
     * storeStoreList forwards all five values including asc, which is a long here rather than the
     * Boolean used by the goodsListBy methods.
     */
    public void storeStoreList(Observer<HttpResult<WindowsBean>> subscriber, Integer pageNo, Integer pageSize
            , Integer sortPrice, long id, long asc) {
        ApiSubscribe(mainApiInterface.storeStoreList(pageNo, pageSize, sortPrice, id, asc), subscriber);
    }

    /**
     * The primitive paging values and id go to getIdProdutes, and the result type is
     * FriendCricleBeans.
     */
    public void getProductList(Observer<HttpResult<FriendCricleBeans>> subscriber, int pageNo, int pageSize, long id) {
        ApiSubscribe(mainApiInterface.getIdProdutes(pageNo, pageSize, id), subscriber);
    }

    /**
     * The observer expects PayBean itself, not HttpResult<PayBean>, so the response shape for this
     * endpoint differs from most others here.
     */
    public void payBean(Observer<PayBean> subscriber, long id) {
        ApiSubscribe(mainApiInterface.getPayData(id), subscriber);
    }

    public void getDiscount(Observer<HttpResult<DiscountBean>> subscriber, int pageNo,
                            int pageSize, Integer originType) {
        ApiSubscribe(mainApiInterface.getDiscount(pageNo, pageSize, originType), subscriber);
    }

    public void checkUpData(Observer<HttpResult<CheckUpdateBean>> subscriber, Integer type) {
        ApiSubscribe(mainApiInterface.checkUpdate(type), subscriber);
    }

    /**
     * Three overloads share this name and the PromotionListBean observer, and Java picks among
     * them by argument types. For example, a call with an extra int and long matches the next
     * overload, and one with a String matches the keyword overload.
     */
    public void getPromotionList(Observer<PromotionListBean> subscriber, int pageNo, int pageSize) {
        ApiSubscribe(mainApiInterface.getPromotionList(pageNo, pageSize), subscriber);
    }

    public void getPromotionList(Observer<PromotionListBean> subscriber, int pageNo, int pageSize, int type, long id) {
        ApiSubscribe(mainApiInterface.getPromotionList(pageNo, pageSize, type, id), subscriber);


    }


    public void getPromotionList(Observer<PromotionListBean> subscriber, int pageNo, int pageSize, String keyword) {
        ApiSubscribe(mainApiInterface.getPromotionList(pageNo, pageSize, keyword), subscriber);
    }

    /**
     * getCouponesList reads the coupon list; addNewCoupones below takes no arguments and yields an
     * Integer result.
     */
    public void getCouponesList(Observer<HttpResult<List<Coupon>>> subscriber) {
        ApiSubscribe(mainApiInterface.getNewCoupones(), subscriber);
    }

    public void addNewCoupones(Observer<HttpResult<Integer>> subscriber) {
        ApiSubscribe(mainApiInterface.addNewCoupones(), subscriber);
    }


    /**
     * The banner payload is left as a raw Gson JsonObject, so parsing happens in the observer,
     * while getKp returns a typed BannerBean.
     */
    public void getBanner(Observer<HttpResult<JsonObject>> subscriber) {
        ApiSubscribe(mainApiInterface.getBanner(), subscriber);
    }

    public void getKp(Observer<HttpResult<BannerBean>> subscriber) {
        ApiSubscribe(mainApiInterface.getKpInfo(), subscriber);
    }


    public void getSelectAndPromotion(Observer<HttpResult<HomeTwoDiscountBean>> subscriber, int pageNo, int pageSize) {
        ApiSubscribe(mainApiInterface.getSelectAndPromotion(pageNo, pageSize), subscriber);
    }

    /**
     * The argument order changes here: pageIndex is accepted last but sent first, so
     * getKocRecommend(obs, 1, 20, 3) calls the interface with (3, 1, 20).
     */
    public void getKocRecommend(Observer<HttpResult<HttpListResult<RowsBean>>> subscriber, int pageNo, int pageSize, int pageIndex) {
        ApiSubscribe(mainApiInterface.getKocRecommend(pageIndex, pageNo, pageSize), subscriber);
    }

    public void getHomeLabelGoodsDataList(Observer<HttpResult<HttpListResult<RowsBean>>> subscriber, int pageNo, int pageSize, long labelId) {
        ApiSubscribe(mainApiInterface.getHomeLabelGoodsDataList(pageNo, pageSize, labelId), subscriber);
    }

    /**
     * labelId and productBrandId come before the paging values, the reverse of
     * getHomeLabelGoodsDataList.
     */
    public void getHomeLabelBrandDetail(Observer<HttpResult<HttpListResult<RowsBean>>> subscriber, long labelId, long productBrandId, int pageNo, int pageSize) {
        ApiSubscribe(mainApiInterface.getHomeLabelBrandDetail(labelId, productBrandId, pageNo, pageSize), subscriber);
    }

    public void getHomeLabelKingDetail(Observer<HttpResult<HttpListResult<RowsBean>>> subscriber, long mallId, int pageNo, int pageSize) {
        ApiSubscribe(mainApiInterface.getHomeLabelKingDetail(mallId, pageNo, pageSize), subscriber);
    }

    public void getPromotion(Observer<HttpResult<HttpListResult<Promotion>>> subscriber, int pageNo, int pageSize) {
        ApiSubscribe(mainApiInterface.getPromotion(pageNo, pageSize), subscriber);

    }

    /**
     * This overload calls searchDiscount rather than getPromotionList, with the keyword argument
     * fixed. It is selected when the observer expects HttpResult of HttpListResult<Promotion> and
     * three ints follow.
     */
    public void getPromotionList(Observer<HttpResult<HttpListResult<Promotion>>> subscriber, int pageNo, int pageSize, int originType) {
        ApiSubscribe(mainApiInterface.searchDiscount("", pageNo, pageSize, originType), subscriber);

    }

    public void getHomePromotionSize(Observer<HttpResult<HttpListResult<Promotion>>> subscriber, int pageNo, int pageSize, int type) {
        ApiSubscribe(mainApiInterface.getHomePromotionSize(pageNo, pageSize, type), subscriber);
    }

    public void getHomeGroupbooking(Observer<HttpResult<ArrayList<GroupbookingBean>>> subscriber) {
        ApiSubscribe(mainApiInterface.getHomeGroupbooking(), subscriber);
    }

    /**
     * getCartCount and getSystemMsg both deliver an Integer inside HttpResult, although
     * getSystemMsg still takes paging values.
     */
    public void getCartCount(Observer<HttpResult<Integer>> subscriber) {
        ApiSubscribe(mainApiInterface.getCartCount(), subscriber);
    }

    public void getSystemMsg(Observer<HttpResult<Integer>> subscriber, int pageNo, int pageSize) {
        ApiSubscribe(mainApiInterface.getSystemMessage(pageNo, pageSize), subscriber);
    }

    /**
     * getPromotionBrand, getPromotionMall and getPromotionStoreList have identical parameters and
     * differ only in which interface list they call, so nothing here checks that the id matches
     * the kind of list.
     */
    public void getPromotionBrand(Observer<HttpResult<HttpListResult<Promotion>>> subscriber, int pageNo, int pageSize, int originType, long id) {
        ApiSubscribe(mainApiInterface.getPromotionBrandList(pageNo, pageSize, originType, id), subscriber);
    }

    public void getPromotionMall(Observer<HttpResult<HttpListResult<Promotion>>> subscriber, int pageNo, int pageSize, int originType, long id) {
        ApiSubscribe(mainApiInterface.getPromotionMallList(pageNo, pageSize, originType, id), subscriber);
    }

    public void getPromotionStoreList(Observer<HttpResult<HttpListResult<Promotion>>> subscriber, int pageNo, int pageSize, int originType, long id) {
        ApiSubscribe(mainApiInterface.getPromotionStoreList(pageNo, pageSize, originType, id), subscriber);
    }

    /**
     * getMallInBrandInfo takes a brand id and getBrandInMallInfo takes a mall id; both return
     * DataBean.
     */
    public void getMallInBrandInfo(Observer<HttpResult<DataBean>> subscriber, int pageNo, int pageSize, long brandId) {
        ApiSubscribe(mainApiInterface.getMallInBrandInfo(pageNo, pageSize, brandId), subscriber);
    }

    public void getBrandInMallInfo(Observer<HttpResult<DataBean>> subscriber, int pageNo, int pageSize, long mallId) {
        ApiSubscribe(mainApiInterface.getBrandInMallInfo(pageNo, pageSize, mallId), subscriber);
    }

    /**
     * Each head-info call returns one RatePriceBean, and the matching list calls below page
     * through RowsBean. The goods variants key on originType and the brand variants on brandId.
     */
    public void getGoodsRateOfChangeParityHeadInfo(Observer<HttpResult<RatePriceBean>> subscriber, long originType) {
        ApiSubscribe(mainApiInterface.getGoodsRateOfChangeParityHeadInfo(originType), subscriber);
    }

    public void getBrandRateOfChangeParityHeadInfo(Observer<HttpResult<RatePriceBean>> subscriber, long brandId) {
        ApiSubscribe(mainApiInterface.getBrandRateOfChangeParityHeadInfo(brandId), subscriber);
    }

    public void getGoodsRateOfChangeListParity(Observer<HttpResult<HttpListResult<RowsBean>>> subscriber, long originType, int pageNo, int pageSize) {
        ApiSubscribe(mainApiInterface.getGoodsRateOfChangeListParity(originType, pageNo, pageSize), subscriber);
    }

    public void getBrandRateOfChangeListParity(Observer<HttpResult<HttpListResult<RowsBean>>> subscriber, long brandId, int pageNo, int pageSize) {
        ApiSubscribe(mainApiInterface.getBrandRateOfChangeListParity(brandId, pageNo, pageSize), subscriber);
    }

    /**
     * Maps to getEtkon on the interface; the observer receives a Boolean.
     */
    public void checkEtkon(Observer<HttpResult<Boolean>> subscriber) {
        ApiSubscribe(mainApiInterface.getEtkon(), subscriber);
    }

    public void getLabels(Observer<HttpResult<List<LabelBean>>> subscriber) {
        ApiSubscribe(mainApiInterface.getLabels(), subscriber);
    }

    /**
     * getLabelDecoration and getKingHomeData share HomeGoodsRecommendData as their result type.
     */
    public void getLabelDecoration(Observer<HttpResult<HomeGoodsRecommendData>> subscriber, long labelId) {
        ApiSubscribe(mainApiInterface.getLabelDecoration(labelId), subscriber);
    }

    public void getKingHomeData(Observer<HttpResult<HomeGoodsRecommendData>> subscriber) {
        ApiSubscribe(mainApiInterface.getKingHomeData(), subscriber);
    }

    public void getHomeShareBean(Observer<HttpResult<ShareVo>> subscriber, Long id) {
        ApiSubscribe(mainApiInterface.getHomeShareBean(id), subscriber);
    }

    /**
     * Builds the search query map for one store. storeIds is always put, even when null, while
     * productCategoryIds is added only when non-null and non-empty, so an empty category string
     * means no category filter. Paging and sort stay separate arguments.
     */
    public void goodsListByStoreDetail(Observer<HttpResult<WindowsBean>> subscriber, String storeIds, Integer pageNo, Integer pageSize
            , Integer sort, Boolean asc, String productCategoryId) {
        Map<String, String> map = new HashMap<>();
        map.put("storeIds", storeIds);
        if (productCategoryId!=null && !productCategoryId.isEmpty())
            map.put("productCategoryIds", productCategoryId);
        ApiSubscribe(mainApiInterface.searchGoodsListByDetail(pageNo, pageSize, sort, asc, map), subscriber);
    }

    /**
     * Both brand strings end up under the same brandIds key. brandId is put first, and a non-empty
     * brandIds then replaces it, so brandId "7" with brandIds "7,9" sends "7,9", while an empty
     * brandIds leaves "7".
     */
    public void goodsListByBrandDetail(Observer<HttpResult<WindowsBean>> subscriber, String brandId, Integer pageNo, Integer pageSize
            , Integer sort, Boolean asc, String productCategoryId,String brandIds) {
        Map<String, String> map = new HashMap<>();
        map.put("brandIds", brandId);
        if (productCategoryId!=null && !productCategoryId.isEmpty())
            map.put("productCategoryIds", productCategoryId);

        if (brandIds!=null && !brandIds.isEmpty())
            map.put("brandIds", brandIds);

        ApiSubscribe(mainApiInterface.searchGoodsListByDetail(pageNo, pageSize, sort, asc, map), subscriber);
    }

    /**
     * Same shape as the store version, keyed by mallIds instead of storeIds, and sent to the same
     * searchGoodsListByDetail call.
     */
    public void goodsListByMallDetail(Observer<HttpResult<WindowsBean>> subscriber, String mallId, Integer pageNo, Integer pageSize
            , Integer sort, Boolean asc, String productCategoryId) {
        Map<String, String> map = new HashMap<>();
        map.put("mallIds", mallId);
        if (productCategoryId!=null && !productCategoryId.isEmpty())
            map.put("productCategoryIds", productCategoryId);
        ApiSubscribe(mainApiInterface.searchGoodsListByDetail(pageNo, pageSize, sort, asc, map), subscriber);
    }

    /**
     * The keyword parameter is sent under kocUuid. Unlike the other goodsListBy methods, this
     * calls searchGoodsListByKocDetail and returns a paged HttpListResult of RowsBean.
     */
    public void goodsListByKocDetail(Observer<HttpResult<HttpListResult<RowsBean>>> subscriber, String keyword, Integer pageNo, Integer pageSize
            , Integer sort, Boolean asc, String productCategoryId,String brandIds) {
        Map<String, String> map = new HashMap<>();
        map.put("kocUuid", keyword);
        if (productCategoryId!=null && !productCategoryId.isEmpty())
            map.put("productCategoryIds", productCategoryId);

        if (brandIds!=null && !brandIds.isEmpty())
            map.put("brandIds", brandIds);
        ApiSubscribe(mainApiInterface.searchGoodsListByKocDetail(pageNo, pageSize, sort, asc, map), subscriber);
    }

    /**
     * type picks which id key is sent: 1 store, 2 mall, 3 brand, 4 koc. For 1 to 3, kocUuid is
     * parsed with Integer.valueOf, so a non-numeric or out-of-int-range string throws
     * NumberFormatException before any request. Any other type adds no id key, and a null type
     * throws on unboxing at the first comparison.
     */
    public void brandsListByDetail(Observer<HttpResult<List<RowsBean>>> subscriber, Integer type, String kocUuid, String productCategoryId) {
        HashMap<String, Object> map = new HashMap<>();
        // Comparing the Integer type with an int literal unboxes it, so this is a value
        // comparison, not an identity check.
        if (type == 1) {
            map.put("storeId", Integer.valueOf(kocUuid));
        } else if (type == 2) {
            map.put("mallId", Integer.valueOf(kocUuid));
        } else if (type == 3) {
            map.put("brandId", Integer.valueOf(kocUuid));
        } else if (type == 4) {
            // For type 4 the id stays a String and goes under kocUuId, so no parsing can fail
            // here.
            map.put("kocUuId", kocUuid);
        }
        // The category filter uses the key categoryIds here, not productCategoryIds as in the
        // goods searches.
        if (productCategoryId!=null && !productCategoryId.isEmpty())
            map.put("categoryIds", productCategoryId);

        ApiSubscribe(mainApiInterface.searchBrandsListByDetail(map), subscriber);
    }

    /**
     * Wraps the interface's getGoodsdetail call, forwarding the spu id and then the koc id.
     */
    public void getGoodsKocSpu(Observer<HttpResult<KocSpuVo>> subscriber, Long spuId, Long kocId) {
        ApiSubscribe(mainApiInterface.getGoodsdetail(spuId, kocId), subscriber);
    }

    public void groupbookingDetail(Observer<HttpResult<GroupbookingBean>> subscriber, Long groupId) {
        ApiSubscribe(mainApiInterface.groupbookingDetail(groupId), subscriber);
    }

    /**
     * spuId, skuId and userId are forwarded in that order; all three are Long, so mixing them up
     * still compiles.
     */
    public void startGroupbooking(Observer<HttpResult<GroupbookingBean>> subscriber, Long spuId, Long skuId, Long userId) {
        ApiSubscribe(mainApiInterface.startGroupbooking(spuId, skuId, userId), subscriber);
    }

    /**
     * Ending needs only the group id, while extending below also needs a skuId.
     */
    public void endGroupbooking(Observer<HttpResult<GroupbookingBean>> subscriber, Long groupbookingId) {
        ApiSubscribe(mainApiInterface.endGroupbooking(groupbookingId), subscriber);
    }   public void extendGroupbooking(Observer<HttpResult<GroupbookingBean>> subscriber, Long groupbookingId,Long skuId) {
        // Forwards the group id and then skuId, with the same GroupbookingBean result type as
        // starting and ending.
        ApiSubscribe(mainApiInterface.extendGroupbooking(groupbookingId,skuId), subscriber);
    }


}
