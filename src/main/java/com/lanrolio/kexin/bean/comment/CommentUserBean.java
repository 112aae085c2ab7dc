/*
 * Holds one user's profile data: identity strings, point and follower counters, int type, status
 * and certification codes, an IM token, a read time and yes/no flags. Every getter returns its
 * field as stored and every setter overwrites it with no checks. No field is derived from another,
 * and unset fields keep Java defaults: null strings, 0 numbers and false flags. ReplyUserBean in
 * this package declares the same fields and accessors, so a field added to one is absent from the
 * other until it is added there too.
 */
package com.lanrolio.kexin.bean.comment;

import com.lanrolio.kexin.bean.Basebean;

public class CommentUserBean extends Basebean {

    // 用户uuid
    private String uuid;
    // 昵称
    private String nickName;
    /**
     * phone, icon and minIcon are free strings; nothing here checks a format or ties minIcon to
     * icon.
     */
    private String phone;
    private String icon;
    private String minIcon;
    // 性别
    private int gender;
    // 累计积分
    private int integration;
    // 成长值
    private int growth;
    // 幸运币
    private int luckeyCount;
    // 用户类型
    private int type;
    // 用户状态
    private int status;
    // 链上地址
    private String chainAddress;
    // 历史积分
    private int historyIntegration;
    //我的销量
    private int sale;

    //关注圈子数量
    private int followFeedCount;
    //关注商品数量
    private int followProductCount;
    //关注数量
    private int followCount;
    //粉丝数量
    private int fansCount;
    //商品数量
    private int productCount;
    //商城数量
    private int mallCount;
    //平台管理级别
    private int adminLevel;

    /**
     * userType sits beside type as a separate int code. Setting one leaves the other as it was,
     * and nothing here gives either value a meaning.
     */
    private int userType;
    /**
     * fromType is another unchecked int code, 0 until set.
     */
    private int fromType;
    /**
     * kocCertificationStatus and certificationStatus are independent codes, so one can change
     * while the other stays 0.
     */
    private int kocCertificationStatus;

    private int certificationStatus;

    // IM Token
    private String imToken;

    //我的积分数量
    private int scoreCount;

    //阅读时间
    private long readTime;

    // 会员 true-是,false-否
    private boolean member;
    // 登录密码是否为空 true-是,false-否
    private boolean passwordNull;
    /**
     * authorizationWechat starts false like every boolean here and changes only through its
     * setter.
     */
    private boolean authorizationWechat;
    // 电话号码登录是否为空 true-是,false-否
    private boolean phoneNumberNull;

    /**
     * Accessors follow get and set naming, with is for booleans, so each property name matches its
     * field.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * historyIntegration is kept apart from integration. Neither setter updates the other, so
     * callers set both when both change.
     */
    public int getHistoryIntegration() {
        return historyIntegration;
    }

    public void setHistoryIntegration(int historyIntegration) {
        this.historyIntegration = historyIntegration;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMinIcon() {
        return minIcon;
    }

    public void setMinIcon(String minIcon) {
        this.minIcon = minIcon;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getIntegration() {
        return integration;
    }

    public void setIntegration(int integration) {
        this.integration = integration;
    }

    public int getGrowth() {
        return growth;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }

    public int getLuckeyCount() {
        return luckeyCount;
    }

    public void setLuckeyCount(int luckeyCount) {
        this.luckeyCount = luckeyCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * chainAddress is stored as an opaque string with no parsing.
     */
    public String getChainAddress() {
        return chainAddress;
    }

    public void setChainAddress(String chainAddress) {
        this.chainAddress = chainAddress;
    }

    /**
     * sale is an int like the other counters, so values past Integer.MAX_VALUE cannot be stored.
     */
    public int getSale() {
        return sale;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public int getFollowFeedCount() {
        return followFeedCount;
    }

    public void setFollowFeedCount(int followFeedCount) {
        this.followFeedCount = followFeedCount;
    }

    public int getFollowProductCount() {
        return followProductCount;
    }

    public void setFollowProductCount(int followProductCount) {
        this.followProductCount = followProductCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getMallCount() {
        return mallCount;
    }

    public void setMallCount(int mallCount) {
        this.mallCount = mallCount;
    }

    public int getAdminLevel() {
        return adminLevel;
    }

    public void setAdminLevel(int adminLevel) {
        this.adminLevel = adminLevel;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public int getKocCertificationStatus() {
        return kocCertificationStatus;
    }

    public void setKocCertificationStatus(int kocCertificationStatus) {
        this.kocCertificationStatus = kocCertificationStatus;
    }

    public int getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(int certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    /**
     * The IM token is held as a plain String and handed back unchanged to any caller of the
     * getter.
     */
    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    /**
     * readTime is a long, unlike the int counters, and this class fixes no unit or clock for it.
     */
    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    /**
     * passwordNull is a stored flag, not computed from any password field; it changes only through
     * setPasswordNull.
     */
    public boolean isPasswordNull() {
        return passwordNull;
    }

    public void setPasswordNull(boolean passwordNull) {
        this.passwordNull = passwordNull;
    }

    public boolean isAuthorizationWechat() {
        return authorizationWechat;
    }

    public void setAuthorizationWechat(boolean authorizationWechat) {
        this.authorizationWechat = authorizationWechat;
    }

    /**
     * phoneNumberNull is not derived from phone. Setting phone to null or to a number leaves this
     * flag as it was.
     */
    public boolean isPhoneNumberNull() {
        return phoneNumberNull;
    }

    public void setPhoneNumberNull(boolean phoneNumberNull) {
        this.phoneNumberNull = phoneNumberNull;
    }
}
