/*
 * Declares the Retrofit endpoints behind the user's own pages: addresses and self-pickup contacts,
 * coupons, passwords and SMS codes, profile edits, feedback, group-buy leaders, koc income and
 * invitations, follows, likes, version checks and WeChat binding or login. Retrofit turns each
 * method into a request on its relative path, resolved against the base URL of the Retrofit
 * instance that creates the proxy. The returned RxJava Observable carries the parsed body.
 * Arguments travel as URL query parameters, POST included, except for the two @Multipart methods,
 * which send a form body built from their part map. Retrofit leaves null values for boxed
 * parameters out of the query, while primitive ones are always sent.
 */
package com.lanrolio.kexin.api;

import com.lanrolio.kexin.bean.AdressVo;
import com.lanrolio.kexin.bean.CheckUpdateBean;
import com.lanrolio.kexin.bean.FeedBackBean;
import com.lanrolio.kexin.bean.FeedBackListBean;
import com.lanrolio.kexin.bean.FeedBackResultBean;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.ModifyUserInfoBean;
import com.lanrolio.kexin.bean.MyCouponBean;
import com.lanrolio.kexin.bean.NewWindowBean;
import com.lanrolio.kexin.bean.PageBean;
import com.lanrolio.kexin.bean.ProviceVo;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.bean.User;
import com.lanrolio.kexin.bean.UserBean;
import com.lanrolio.kexin.bean.UserInfoBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.bean.order.KocBean;
import com.lanrolio.kexin.model.AgentIncomBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Callers must subscribe to an Observable to get the response. Most calls wrap their payload in
 * HttpResult, but the address, self-pickup, province and user-detail calls decode straight into
 * their own beans, and the like calls return the raw ResponseBody.
 */
public interface MineInterface {

    /**
     * Takes no arguments and decodes the address list directly into AdressVo rather than through
     * HttpResult.
     */
    @GET("user/address/list")
    Observable<AdressVo> getAdressList();

    /**
     * Same shape as getAdressList, but on the self/ path, so it lists self-pickup contacts.
     */
    @GET("user/address/self/list")
    Observable<AdressVo> getSelftakeList();

    /**
     * Province list from the system area, decoded directly into ProviceVo.
     */
    @GET("system/province/list")
    Observable<ProviceVo> getProvinces();

    /**
     * A GET on the system feedback list filtered by type that returns a list of FeedBackBean; a
     * null type drops the parameter from the URL.
     */
    @GET("system/feedback/list")
    Observable<HttpResult<List<FeedBackBean>>> addFeedBack(@Query("type") Integer type);

    /**
     * Every address field goes into the query string of this POST rather than a body. For example,
     * passing null for defaultStatus produces a URL with name, phoneNumber and the rest but no
     * defaultStatus key.
     */
    @POST("user/address/add")
    Observable<HttpResult<Integer>> addAdress(
            @Query("name") String name,
            @Query("phoneNumber") String phoneNumber,
            @Query("defaultStatus") Integer defaultStatus,
            @Query("postCode") String postCode,
            @Query("province") String province,
            @Query("city") String city,
            @Query("district") String district,
            @Query("detailAddress") String detailAddress
    );

    /**
     * Self-pickup contacts carry only name, phone and defaultStatus; the postal fields of
     * addAdress have no counterpart here.
     */
    @POST("user/address/self/add")
    Observable<HttpResult<Integer>> addSelftake(
            @Query("name") String name,
            @Query("phoneNumber") String phoneNumber,
            @Query("defaultStatus") Integer defaultStatus
    );

    /**
     * uid is a primitive long, so it is always present in the query, even when it is zero.
     */
    @POST("user/address/delete")
    Observable<HttpResult<Integer>> deleteAdress(
            @Query("uid") long uid
    );

    /**
     * Repeats all of addAdress's parameters plus the target uid; any String passed as null is left
     * out of the query rather than sent empty.
     */
    @POST("user/address/update")
    Observable<HttpResult<Integer>> updateAdress(
            @Query("uid") long uid,
            @Query("name") String name,
            @Query("phoneNumber") String phoneNumber,
            @Query("defaultStatus") Integer defaultStatus,
            @Query("postCode") String postCode,
            @Query("province") String province,
            @Query("city") String city,
            @Query("district") String district,
            @Query("detailAddress") String detailAddress
    );

    /**
     * Self-pickup counterpart of updateAdress, taking the same uid plus the three contact fields.
     */
    @POST("user/address/self/update")
    Observable<HttpResult<Integer>> updateSelftake(
            @Query("uid") long uid,
            @Query("name") String name,
            @Query("phoneNumber") String phoneNumber,
            @Query("defaultStatus") Integer defaultStatus
    );

    //我的优惠券列表
    @GET("sso/coupon/list")
    Observable<HttpResult<List<MyCouponBean>>> getCoupones();

    //删除优惠券
    @POST("coupon/delete")
    Observable<HttpResult<MyCouponBean>> deleteCoupones(
            @Query("userCouponId") long userCouponId
    );

    //修改密码
    @POST("sso/update/password")
    Observable<HttpResult<UserVo>> changPass(
            @Query("eoldPassword") String eoldPassword,
            @Query("enewPassword") String enewPassword,
            @Query("ereNewPassword") String ereNewPassword,
            @Query("type") Integer type
    );

    //短信验证码校验
    @GET("sso/checkAuthCode")
    Observable<HttpResult<Object>> checkCode(
            @Query("telephone") String telephone,
            @Query("type") Integer type,
            @Query("code") String code
    );

    //短信验证码发送
    @GET("sso/getAuthCode")
    Observable<HttpResult<Object>> getCode(
            @Query("telephone") String telephone,
            @Query("type") Integer type,
            @Query("sendType") Integer sendType
    );

    //忘记密码
    @POST("sso/forget/phone")
    Observable<HttpResult<Object>> resetPass(
            @Query("etelephone") String etelephone,
            @Query("code") String code,
            @Query("epassword") String epassword
    );

    //提交基本信息
    @Multipart
    @POST("sso/add/basicInfo")
    Observable<HttpResult<ModifyUserInfoBean>> confirmUserCover(@PartMap Map<String, RequestBody> params);

    /**
     * This method and the four comfirmUserInfo variants below share the basicInfo endpoint with
     * the multipart confirmUserCover. Each sends only the fields it declares, so callers pick the
     * method matching the fields they change.
     */
    @POST("sso/add/basicInfo")
    Observable<HttpResult<ModifyUserInfoBean>> confirmUserInfoDescription(@Query("description") String description);

    /**
     * Sends nickName, gender and birthday together, with the Long argument going out under the
     * birthday key; any of the three passed as null is omitted.
     */
    @POST("sso/add/basicInfo")
    Observable<HttpResult<ModifyUserInfoBean>> comfirmUserInfo(@Query("nickName") String nickName, @Query("gender") Integer gender, @Query("birthday") Long timeInMillis);

    /**
     * The three single-argument overloads are told apart by static type. comfirmUserInfo("nick")
     * sends nickName, comfirmUserInfo(1) boxes the int to Integer and sends gender, and
     * comfirmUserInfo(86400000L) boxes to Long and sends birthday. A bare null matches all three
     * and does not compile without a cast.
     */
    @POST("sso/add/basicInfo")
    Observable<HttpResult<ModifyUserInfoBean>> comfirmUserInfo(@Query("nickName") String nickName);

    /**
     * Gender only; a plain int argument lands here because Java boxes int to Integer but never to
     * Long.
     */
    @POST("sso/add/basicInfo")
    Observable<HttpResult<ModifyUserInfoBean>> comfirmUserInfo(@Query("gender") Integer gender);

    /**
     * Birthday only; the argument must be a long or Long, since an int literal would select the
     * gender overload instead.
     */
    @POST("sso/add/basicInfo")
    Observable<HttpResult<ModifyUserInfoBean>> comfirmUserInfo(@Query("birthday") Long birthdey);

    //提交意见反馈
    @Multipart
    @POST("sso/add/feedback")
    Observable<HttpResult<FeedBackResultBean>> submitFeedBack(@PartMap Map<String, RequestBody> params);

    //获取我的意见反馈
    @GET("sso/feedback/list")
    Observable<HttpResult<FeedBackListBean>> getFeedBackList(@Query("page") Integer page, @Query("pageSize") Integer pageSize);

    //获取基本信息
    @GET("sso/user/detail")
    Observable<UserInfoBean> getUserInfo();


    /**
     * 邀请买手绑定
     */
    @POST("koc/subordinate/pass")
    Observable<HttpResult<Object>> passAgent(
            @Query("kocId") long kocId
    );

    /**
     * Sends the given code as a query on a GET and returns the resulting User inside HttpResult;
     * getWechatCode further down posts a code to the third-party login path instead.
     */
    @GET("sso/bind/wechat")
    Observable<HttpResult<User>> bundWechat(
            @Query("code") String code
    );

    //开团团长列表
    @GET("koc/groupbuy/leader/list")
    Observable<HttpResult<HttpListResult<UserBean>>> nearbyColonelList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("latitude") double latitude, @Query("longitude") double longitude);

    //开团团长列表带距离
    @GET("koc/groupbuy/leader/list")
    Observable<HttpResult<HttpListResult<UserBean>>> nearbyColonelListWithDistance(@Query("page") int page, @Query("pageSize") int pageSize, @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("distance") double distance);

    //开团团长列表，关键词查询
    @GET("koc/groupbuy/leader/list")
    Observable<HttpResult<HttpListResult<UserBean>>> searchColonelByKeyword(@Query("page") int page, @Query("pageSize") int pageSize, @Query("keyword") String keyword, @Query("latitude") double latitude, @Query("longitude") double longitude);

    //选择团长
    @POST("koc/groupbuy/leader/choose")
    Observable<HttpResult<Object>> choiceColonel(@Query("uuid") String uuid);

    //团长中心
    @GET("koc/center")
    Observable<HttpResult<KocBean>> kocInfo();

    //邀请买手列表
    @GET("koc/subordinate/list")
    Observable<HttpResult<HttpListResult<KocBean>>> invitedAgentList(@Query("page") int page, @Query("pageSize") int pageSize);

    //我的关注的买手列表
    @GET("sso/follow/koc/list")
    Observable<HttpResult<PageBean<User>>> getFollowKoc(@Query("page") Integer page, @Query("pageSize") Integer pageSize);

    //我的关注的动态列表
    @GET("sso/follow/product/list")
    Observable<HttpResult<NewWindowBean>> getFollowFeeds(@Query("page") Integer page, @Query("pageSize") Integer pageSize);

    //买手收益列表
    @GET("koc/cash/flow")
    Observable<HttpResult<HttpListResult<AgentIncomBean>>> incomList(@Query("page") int page, @Query("pageSize") int pageSize);
    //版本信息
    @GET("system/version")
    Observable<HttpResult<CheckUpdateBean>> checkUpdate(@Query("type") Integer type);

    //微信登录
    @POST("third/login/wechat")
    Observable<HttpResult<UserVo>> getWechatCode(@Query("code") String code);

    /**
     *
     * 我的喜欢
     */
    @GET("follow/feed/list")
    Observable<HttpResult<PageBean<RowsBean>>> getMyLove(@Query("page") int page, @Query("pageSize") int pageSize);


    // 取消点赞
    @POST("feed/updateFeedLike")
    Observable<ResponseBody> setUnLike(@Query("feedId") long feedId);
    // 点赞
    @POST("feed/insertFeedLike")
    Observable<ResponseBody> setLike(@Query("feedId") long feedId);


}
