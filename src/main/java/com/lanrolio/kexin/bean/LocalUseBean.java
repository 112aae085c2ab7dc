/*
 * Holds one process-wide instance of client session state: location, login flags, plain and
 * encrypted tokens and keys, the current user, and assorted UI flags, reached through
 * getLocalUseBean. Only the instance reference is volatile; the other fields are plain and
 * unsynchronized, so callers on different threads get no visibility guarantee for them. setUserVo
 * copies the user's type into LoginStatusSave. setLogin calls loginFirst whenever a user is
 * stored, so uuid, imToken and userVo must be set before setLogin if the IM login is to use them.
 * On success, loginFirst caches the IM credentials, clears the token-expired flag and turns
 * notifications on.
 */
package com.lanrolio.kexin.bean;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.bean.LoginStatusSave;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.utils.SharedPreferencesUtils;
import com.lanrolio.kexin.utils.nimutils.NimUtils;
import com.lanrolio.kexin.utils.nimutils.config.preference.Preferences;

import java.util.List;

public class LocalUseBean {
    /**
     * Boxed Double, so it stays null until a location is stored, and unboxing it before then
     * throws.
     */
    private Double currentLongitude;//当前经度
    private Double currentLatitude;//当前纬度
    private String invitationCode;

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public boolean isHasLoginChange() {
        return hasLoginChange;
    }

    public void setHasLoginChange(boolean hasLoginChange) {
        this.hasLoginChange = hasLoginChange;
    }

    public Double getCurrentLongitude() {
        return currentLongitude;
    }

    public void setCurrentLongitude(Double currentLongitude) {
        this.currentLongitude = currentLongitude;
    }

    public Double getCurrentLatitude() {
        return currentLatitude;
    }

    public void setCurrentLatitude(Double currentLatitude) {
        this.currentLatitude = currentLatitude;
    }

    /**
     * true 评价完成刷新数据
     */
    private boolean isEvaluate;

    public boolean isEvaluate() {
        return isEvaluate;
    }

    public void setEvaluate(boolean evaluate) {
        isEvaluate = evaluate;
    }

    /**
     * 核心经营范围
     */
    private List<CoreScopeVo> coreScope;

    public List<CoreScopeVo> getCoreScope() {
        return coreScope;
    }

    public void setCoreScope(List<CoreScopeVo> coreScope) {
        this.coreScope = coreScope;
    }

    /**
     * 享有资费
     */
    private List<DeliveryCompany> deliveryCompany;

    public List<DeliveryCompany> getDeliveryCompany() {
        return deliveryCompany;
    }

    public void setDeliveryCompany(List<DeliveryCompany> deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    /**
     * 是否第一次安装
     */
    private boolean isFirst;
    private boolean guideShow = false;

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public boolean isGuideShow() {
        return guideShow;
    }

    public void setGuideShow(boolean guideShow) {
        this.guideShow = guideShow;
    }

    /**
     * Volatile so the double-checked lazy creation below never hands another thread a partly built
     * instance.
     */
    private static volatile LocalUseBean localUseBean;

    private LocalUseBean() {

    }

    /**
     * Double-checked locking: the unsynchronized first check keeps later calls lock-free, and the
     * second check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static LocalUseBean getLocalUseBean() {
        if (localUseBean == null) {
            synchronized (LocalUseBean.class) {
                if (localUseBean == null) {
                    localUseBean = new LocalUseBean();
                }
            }
        }
        return localUseBean;
    }

    /**
     * 是否登录
     */
    private boolean isLogin = false;
    /**
     * 未加密的token
     */
    private String token = null;
    /**
     * 经过加密的token
     */
    private String etoken = null;
    /**
     * 未加密的密钥
     */
    private String key = null;
    /**
     * 经过加密的密钥
     */
    private String ekey = null;
    /**
     * 未加密的服务器密钥
     */
    private String serverKey = null;
    /**
     * 经过加密的服务器密钥
     */
    private String eserverKey = null;
    /**
     * 微信登录获取的code
     */
    private String wxCode;
    /**
     * 用户信息
     */
    private UserVo userVo;
    /**
     * 非正常启动
     */
    private boolean isNonomallKill = false;

    /**
     * 登录状态是否有更新
     */
    private boolean hasLoginChange = false;

    private String uuid;

    private String imToken;
    /**
     * 添加购物车后跳转到购物车
     */
    private boolean hasAddCart;

    /**
     * The query value is the clock time in milliseconds when the singleton is built, so the
     * returned address differs on each process start until setKaiping replaces it.
     */
    private String kaiping = "http://cdn.mall.example/kexin/banner/openLong.png?v=" + System.currentTimeMillis();
    private String kaiping1 = "http://cdn.mall.example/kexin/banner/openShort.png";

    private BannerBean bannerBean;

    private boolean NoWifi = false;

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * The flag is stored first. Then, whatever value is passed, a stored user triggers loginFirst
     * with uuid as the account, imToken as the token, and the user's nickname, icon and type.
     */
    public void setLogin(boolean login) {
        isLogin = login;
        if (getLocalUseBean().getUserVo() != null) {
            Log.e("kexin", "getUserVo() != null");
            loginFirst(getLocalUseBean().getUuid(), getLocalUseBean().getImToken(),
                    getLocalUseBean().getUserVo().getNickName(),
                    getLocalUseBean().getUserVo().getIcon(),
                    getLocalUseBean().getUserVo().getType());
        }
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEtoken() {
        return etoken;
    }

    public void setEtoken(String etoken) {
        this.etoken = etoken;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getEkey() {
        return ekey;
    }

    public void setEkey(String ekey) {
        this.ekey = ekey;
    }

    public String getServerKey() {
        return serverKey;
    }

    public void setServerKey(String serverKey) {
        this.serverKey = serverKey;
    }

    public String getEserverKey() {
        return eserverKey;
    }

    public void setEserverKey(String eserverKey) {
        this.eserverKey = eserverKey;
    }

    public String getWxCode() {
        return wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }

    public UserVo getUserVo() {
        return userVo;
    }

    /**
     * LoginStatusSave's type is updated before the field so both hold the same value, and a null
     * user clears it there to null as well.
     */
    public void setUserVo(UserVo userVo) {
        if (userVo != null) {
            LoginStatusSave.getLocalUseBean().setType(userVo.getType());
        } else {
            LoginStatusSave.getLocalUseBean().setType(null);
        }
        this.userVo = userVo;
    }

    public boolean isNonomallKill() {
        return isNonomallKill;
    }

    public void setNonomallKill(boolean nonomallKill) {
        isNonomallKill = nonomallKill;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public boolean isHasAddCart() {
        return hasAddCart;
    }

    /**
     * Returns the same field as isHasAddCart.
     */
    public boolean getHasAddCart() {
        return hasAddCart;
    }

    public void setHasAddCart(boolean hasAddCart) {
        this.hasAddCart = hasAddCart;
    }

    public String getKaiping() {
        return kaiping;
    }

    public void setKaiping(String kaiping) {
        this.kaiping = kaiping;
    }

    public BannerBean getBannerBean() {
        return bannerBean;
    }

    public void setBannerBean(BannerBean bannerBean) {
        this.bannerBean = bannerBean;
    }

    public boolean isNoWifi() {
        return NoWifi;
    }

    public void setNoWifi(boolean noWifi) {
        NoWifi = noWifi;
    }

    public void setmUserStatChange(boolean mUserStatChange) {
        this.mUserStatChange = mUserStatChange;
    }

    public boolean ismUserStatChange() {
        return mUserStatChange;
    }

    private boolean mUserStatChange = false;

    private AMapLocation aMapLocation;
    public void setaMapLocation(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
    }

    public AMapLocation getaMapLocation() {
        return aMapLocation;
    }

    /**
     * Starts an asynchronous IM login through NimUIKit with the given account and token. Only the
     * callback changes state, and it does so after this method has returned, so code that runs
     * right after the call cannot assume the login has finished.
     */
    public void loginFirst(String account, String token, final String name, final String iconUrl, final int type) {
        // 登录
        RequestCallback<LoginInfo> callback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Log.e("MessageCenterPresenter", "登录成功");
                try {
                    // Null account or token values are saved as empty strings.
                    Preferences.saveUserAccount(param.getAccount()!=null?param.getAccount():"");
                    Preferences.saveUserToken(param.getToken()!=null?param.getToken():"");
                }catch (Exception e){
                    // failing to cache the credentials does not stop the login
                }finally {
                    // Placed in finally so NimUIKit is told of the login, and the expired flag is
                    // reset, even if caching the credentials throws.
                    NimUIKit.loginSuccess(param.getAccount());

                    // The profile is pushed only when both name and icon are present, so a user
                    // without an icon keeps the existing IM profile.
                    if (name != null&&iconUrl!=null) {
                        NimUtils.updateUserInfo(name, iconUrl, type);
                    }

                    // Marks the token as not expired in the "eTokenConfig" preferences once the
                    // login succeeds.
                    SharedPreferencesUtils.getSharedPreferences(BaseApplication.sApplication
                            , "eTokenConfig").edit().putBoolean("expired", false).apply();
                }
                NIMClient.toggleNotification(true);
            }

            @Override
            public void onFailed(int code) {
                // A failed login is only logged. The isLogin flag and stored tokens stay as they
                // are, and the login is not retried.
                Log.e("NimUtils", "登录失败,code = " + code);
            }

            @Override
            public void onException(Throwable exception) {
                // String.valueOf turns a null message into the text "null" before logging.
                Log.e("NimUtils", String.valueOf(exception.getMessage()));
            }
        };
        NimUIKit.login(new LoginInfo(account, token), callback);
    }
}
