/*
 * Holds the logged-in user's own profile, account flags and counts. Nickname, icon, phone,
 * description, gender and birthday have setters so a caller can change the local copy, and
 * receiveCoupon can be flipped; everything else is read-only. Boxed fields such as
 * smallBusinessKoc and the follow counts are null when absent, while the int fields default to 0.
 */
package com.lanrolio.kexin.bean;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * The logged-in user.
 */
public class UserVo extends Basebean {
    private String uuid;
    private String nickName;
    private String icon;
    private String phone;
    private String password;
    private String description;
    private int gender;
    /**
     * A java.sql.Timestamp carries the time of day as well as the date, and it is null when unset.
     */
    private Timestamp birthday;
    /**
     * 1 plain user, 2 and 9 buyers; see the callers.
     */
    private int type;
    /**
     * Boxed, unlike type and isGroupBuyLeader, so check it for null before comparing it with a
     * number.
     */
    private Integer smallBusinessKoc;
    private int isGroupBuyLeader;
    private String chainAddress;
    private String imToken;
    private String invitationCode;
    private String wechatUnionId;
    private int couponNumber;
    private Integer followCount;
    private Integer followFeedCount;
    private Integer followProductCount;
    /**
     * BigDecimal keeps the discount exact; compare values with compareTo, since equals also weighs
     * scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal userMemberDiscountPrice;
    private ShareVo share;
    private boolean member;
    /**
     * passwordNull and phoneNumberNull are flags of their own, and nothing here ties them to
     * whether the password and phone fields are actually null.
     */
    private boolean passwordNull;
    private boolean phoneNumberNull;
    private boolean receiveCoupon;

    public String getUuid() {
        return uuid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public Timestamp getBirthday() {
        return birthday;
    }

    public void setBirthday(Timestamp birthday) {
        this.birthday = birthday;
    }

    public int getType() {
        return type;
    }

    public Integer getSmallBusinessKoc() {
        return smallBusinessKoc;
    }

    public int getIsGroupBuyLeader() {
        return isGroupBuyLeader;
    }

    public String getChainAddress() {
        return chainAddress;
    }

    public String getImToken() {
        return imToken;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getWechatUnionId() {
        return wechatUnionId;
    }

    public int getCouponNumber() {
        return couponNumber;
    }

    public Integer getFollowCount() {
        return followCount;
    }

    public Integer getFollowFeedCount() {
        return followFeedCount;
    }

    public Integer getFollowProductCount() {
        return followProductCount;
    }

    public BigDecimal getUserMemberDiscountPrice() {
        return userMemberDiscountPrice;
    }

    public ShareVo getShare() {
        return share;
    }

    public boolean isMember() {
        return member;
    }

    public boolean isPasswordNull() {
        return passwordNull;
    }

    public boolean isPhoneNumberNull() {
        return phoneNumberNull;
    }

    public boolean isReceiveCoupon() {
        return receiveCoupon;
    }

    public void setReceiveCoupon(boolean receiveCoupon) {
        this.receiveCoupon = receiveCoupon;
    }
}
