/*
 * Provides one lazily created singleton that wraps MineInterface's endpoints for addresses, pickup
 * contacts, profile edits, feedback, verification codes, passwords, coupons, likes, and the KOC
 * and agent lists. The constructor builds a MineInterface proxy once from the inherited retrofit
 * instance. Each public method calls one proxy method with its arguments and hands the resulting
 * Observable, with the caller's Observer, to the inherited ApiSubscribe. Every method returns
 * void, so the Observer is the only way results reach the caller.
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
import com.lanrolio.kexin.http.ApiServiceHelper;
import com.lanrolio.kexin.model.AgentIncomBean;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * “我的”模块相关的网络请求
 */
public class MineApi extends ApiServiceHelper {

    /**
     * volatile is what makes the double-checked locking in getInstance correct. Without it,
     * another thread could see a non-null reference to an instance whose constructor write to
     * mineInterface is not yet visible.
     */
    private static volatile MineApi instance = null;

    public static MineApi getInstance() {
        // This unsynchronized check lets every call after the first return without taking the
        // lock.
        if (instance == null) {
            synchronized (MineApi.class) {
                // Checked again under the lock because two threads can both pass the outer test;
                // only the first to enter constructs, so a single MineApi is ever created.
                if (instance == null) {
                    instance = new MineApi();
                }
            }
        }
        return instance;
    }

    /**
     * Set once in the constructor and used by every method; since the singleton is the only
     * instance, all callers share this one proxy.
     */
    private MineInterface mineInterface;

    private MineApi() {
        // Retrofit.create builds a dynamic proxy for MineInterface. Doing it here means proxy
        // creation happens once, not on every request.
        mineInterface = retrofit.create(MineInterface.class);
    }

    /**
     * 获取地址列表
     */
    public void getAdressList(Observer<AdressVo> observer) {
        // The address list, and the pickup list below, arrive as AdressVo itself rather than
        // wrapped in HttpResult, so these Observers are typed on the bean directly.
        ApiSubscribe(mineInterface.getAdressList(), observer);
    }

    /**
     * 获取自提列表
     */
    public void getSelftakeList(Observer<AdressVo> observer) {
        ApiSubscribe(mineInterface.getSelftakeList(), observer);
    }

    /**
     * 添加自提
     */
    public void addSelftake(Observer<HttpResult<Integer>> observer, String name, String phoneNumber,
            Integer isDefault) {
        // isDefault is boxed and forwarded unchanged, so a null reaches MineInterface as null.
        ApiSubscribe(mineInterface.addSelftake(name, phoneNumber, isDefault),
                observer);
    }

    /**
     * 更新自提
     */
    public void updateSelftake(Observer<HttpResult<Integer>> observer, long id, String name,
            String phoneNumber,
            Integer isDefault) {
        ApiSubscribe(mineInterface.updateSelftake(id, name, phoneNumber, isDefault),
                observer);
    }

    /**
     * 添加地址
     */
    public void addAdress(Observer<HttpResult<Integer>> observer, String name, String phoneNumber,
            Integer isDefault,
            String provice, String city, String zoney, String township, String detailAdress) {
        // Arguments are forwarded in the same order as this method's parameters. Seven of them are
        // Strings, so swapping a pair would still compile and would only show up as wrong data on
        // the server.
        ApiSubscribe(mineInterface.addAdress(name, phoneNumber, isDefault, provice, city, zoney,
                township, detailAdress),
                observer);
    }

    /**
     * 获取省
     */
    public void getProvices(Observer<ProviceVo> observer) {
        ApiSubscribe(mineInterface.getProvinces(), observer);
    }

    /**
     * 删除地址
     */
    public void deleteAdress(Observer<HttpResult<Integer>> observer, long id) {
        ApiSubscribe(mineInterface.deleteAdress(id), observer);
    }

    /**
     * 更新地址
     */
    public void updateAdress(Observer<HttpResult<Integer>> observer, long id, String name,
            String phoneNumber,
            Integer isDefault,
            String provice, String city, String zoney, String township, String detailAdress) {
        // Same argument order as addAdress, with the entry id first.
        ApiSubscribe(
                mineInterface.updateAdress(id, name, phoneNumber, isDefault, provice, city, zoney,
                        township, detailAdress),
                observer);
    }

    /**
     * 获取我的关注
     */
    public void getFollowFeeds(Observer<HttpResult<NewWindowBean>> observer, int page,
            int pageSize) {
        // page and pageSize pass straight through; unlike getMyLove, the caller picks the page
        // size here.
        ApiSubscribe(mineInterface.getFollowFeeds(page, pageSize),
                observer);
    }

    /**
     * 获取我关注的KOC
     */
    public void getFollowKoc(Observer<HttpResult<PageBean<User>>> observer, int page, int pageSize) {
        ApiSubscribe(mineInterface.getFollowKoc(page, pageSize),
                observer);
    }

    /**
     * 添加意见反馈
     */
    public void addFeedBackList(Observer<HttpResult<List<FeedBackBean>>> observer, Integer uid) {
        ApiSubscribe(mineInterface.addFeedBack(uid), observer);
    }

    /**
     * 获取个人信息
     */
    public void getUserInfo(Observer<UserInfoBean> observer) {
        ApiSubscribe(mineInterface.getUserInfo(), observer);
    }

    /**
     * 修改姓名
     */
    public void confirmName(Observer<HttpResult<ModifyUserInfoBean>> observer, String nickname) {
        // comfirmUserInfo is overloaded: it takes a String here, a Long in confirmBirthday and an
        // Integer in confirmGender. The static type of the argument therefore decides which
        // request is made.
        ApiSubscribe(mineInterface.comfirmUserInfo(nickname), observer);
    }

    /**
     * 修改介绍
     */
    public void confirmDescription(Observer<HttpResult<ModifyUserInfoBean>> observer,
            String introduceMe) {
        ApiSubscribe(mineInterface.confirmUserInfoDescription(introduceMe), observer);
    }

    /**
     * 修改生日
     */
    public void confirmBirthday(Observer<HttpResult<ModifyUserInfoBean>> observer,
            long birthTimestamp) {
        // Long.valueOf boxes the primitive timestamp so that the Long overload of comfirmUserInfo
        // is the one chosen. Changing the argument's type here could silently bind a different
        // overload.
        ApiSubscribe(mineInterface.comfirmUserInfo(Long.valueOf(birthTimestamp)), observer);
    }

    /**
     * 修改头像
     */
    public void confirmUserCover(Observer<HttpResult<ModifyUserInfoBean>> observer,
            HashMap<String, RequestBody> params) {
        // The map is forwarded as is. Each value is an okhttp RequestBody already built by the
        // caller; submitFeedBack below takes the same kind of map.
        ApiSubscribe(mineInterface.confirmUserCover(params), observer);
    }

    /**
     * 修改性别
     */
    public void confirmGender(Observer<HttpResult<ModifyUserInfoBean>> observer, Integer gender) {
        ApiSubscribe(mineInterface.comfirmUserInfo(gender), observer);
    }

    /**
     * 获取意见反馈列表
     */
    public void getFeedBackList(Observer<HttpResult<FeedBackListBean>> observer, int page,
            int pageSize) {
        ApiSubscribe(mineInterface.getFeedBackList(page, pageSize), observer);
    }

    /**
     * 提交反馈
     */
    public void submitFeedBack(Observer<HttpResult<FeedBackResultBean>> observer,
            Map<String, RequestBody> params) {
        ApiSubscribe(mineInterface.submitFeedBack(params), observer);
    }

    /**
     * 获取检测更新
     */
    public void checkUpData(Observer<HttpResult<CheckUpdateBean>> observer, Integer type) {
        ApiSubscribe(mineInterface.checkUpdate(type), observer);
    }

    public void getCode(Observer<HttpResult<Object>> observer, String phoneNumber, Integer type,
            Integer sendType) {
        ApiSubscribe(mineInterface.getCode(phoneNumber, type, sendType), observer);
    }

    public void checkCode(Observer<HttpResult<Object>> observer, String phoneNumber, Integer type,
            String code) {
        // type stays an Integer here, and the Observer receives HttpResult<Object>, so no typed
        // payload comes back.
        ApiSubscribe(mineInterface.checkCode(phoneNumber, type, code), observer);
    }

    public void resetPass(Observer<HttpResult<Object>> observer, String phoneNumber, String code,
            String epassword) {
        ApiSubscribe(mineInterface.resetPass(phoneNumber, code, epassword), observer);
    }

    public void changPass(Observer<HttpResult<UserVo>> observer, String eoldPassword,
            String enewPassword,
            String econfirmNewPassword, Integer type) {
        // The three password strings and type are forwarded in order: old, new, confirmation,
        // type. Since all three passwords are Strings, swapping two would still compile.
        ApiSubscribe(mineInterface.changPass(eoldPassword, enewPassword, econfirmNewPassword, type),
                observer);
    }

    public void sendWeChatCode(Observer<HttpResult<UserVo>> observer, String code) {
        // sendWeChatCode reaches MineInterface.getWechatCode; the names differ, but the single
        // code argument is passed unchanged.
        ApiSubscribe(mineInterface.getWechatCode(code), observer);
    }

    /**
     * 获取优惠券
     */
    public void getMycCoupones(Observer<HttpResult<List<MyCouponBean>>> observer) {
        ApiSubscribe(mineInterface.getCoupones(), observer);
    }

    /**
     * 删除优惠券
     */
    public void deleteCoupones(Observer<HttpResult<MyCouponBean>> observer, long couponId) {
        // couponId selects the coupon, and the response is typed as a single MyCouponBean.
        ApiSubscribe(mineInterface.deleteCoupones(couponId), observer);
    }

    /**
     * 绑定微信
     */
    public void bundWechat(Observer<HttpResult<User>> observer, String code) {
        ApiSubscribe(mineInterface.bundWechat(code), observer);
    }

    /**
     * 我的喜爱
     */
    public void getMyLove(Observer<HttpResult<PageBean<RowsBean>>> observer, int page) {
        // Page size is fixed at 12, so callers choose only the page. A screen that needs a
        // different count would have to change this constant, which affects every caller.
        ApiSubscribe(mineInterface.getMyLove(page, 12), observer);
    }

    /**
     * 点赞
     */
    public void setLike(Observer<ResponseBody> observer, long id) {
        // The Observer takes a raw okhttp ResponseBody, so the reply is not parsed into
        // HttpResult; setUnLick below works the same way.
        ApiSubscribe(mineInterface.setLike(id), observer);
    }

    /**
     * 取消点赞
     */
    public void setUnLick(Observer<ResponseBody> observer, long id) {
        ApiSubscribe(mineInterface.setUnLike(id), observer);
    }

    /**
     * 获取超级大咖信息
     */
    public void getKocInfo(Observer<HttpResult<KocBean>> observer) {
        ApiSubscribe(mineInterface.kocInfo(), observer);
    }

    /**
     * 邀请注册的代理列表
     */
    public void getInvitedAgentList(Observer<HttpResult<HttpListResult<KocBean>>> observer,
            Integer page, Integer pageSize) {
        ApiSubscribe(mineInterface.invitedAgentList(page, pageSize), observer);
    }

    /**
     * 代理提成列表
     */
    public void getAgentIncomList(Observer<HttpResult<HttpListResult<AgentIncomBean>>> observer,
            Integer page, Integer pageSize) {
        ApiSubscribe(mineInterface.incomList(page, pageSize), observer);
    }

    /**
     * 大咖审核代理
     */
    public void passAgent(Observer<HttpResult<Object>> observer, Long userId) {
        // userId is a boxed Long forwarded unchanged, and the reply is an untyped
        // HttpResult<Object>.
        ApiSubscribe(mineInterface.passAgent(userId), observer);
    }

    /**
     * 附近的大咖
     */
    public void nearbyColonelList(Observer<HttpResult<HttpListResult<UserBean>>> observer, int page
            , int pageSize, double lat, double lag) {
        // lat comes before lag and both are doubles, so swapping them would compile but query a
        // different position.
        ApiSubscribe(mineInterface.nearbyColonelList(page, pageSize, lat, lag), observer);
    }

    /**
     * 带距离的附近的大咖
     */
    public void nearbyColonelListWithDistance(
            Observer<HttpResult<HttpListResult<UserBean>>> observer, int page
            , int pageSize, double distance, double lat, double lag) {
        // distance sits between pageSize and the coordinates. With three doubles in a row, the
        // order distance, lat, lag must stay in step with MineInterface.
        ApiSubscribe(mineInterface.nearbyColonelListWithDistance(page, pageSize, distance, lat, lag),
                observer);
    }

    /**
     * 切换大咖/超级大咖
     */
    public void choiceColone(Observer<HttpResult<Object>> observer, String uuid) {
        ApiSubscribe(mineInterface.choiceColonel(uuid), observer);
    }

    /**
     * Koc搜索
     */
    public void searchColonelByKeywword(
            Observer<HttpResult<HttpListResult<UserBean>>> observer, int page,
            int pageSize, String keyword, double lat, double lag) {
        // Uses the same coordinate order as nearbyColonelList, with keyword placed before lat and
        // lag.
        ApiSubscribe(
                mineInterface.searchColonelByKeyword(page, pageSize, keyword, lat, lag),
                observer);
    }
}
