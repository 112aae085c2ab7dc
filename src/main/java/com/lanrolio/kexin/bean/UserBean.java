/*
 * Holds another user's profile, plus the colonel's pickup store, its coordinates and his leader
 * status. Every numeric field is a primitive with no setter, so a missing number reads as 0, and a
 * latitude and longitude of 0 can't be told from a point really at 0,0.
 */
package com.lanrolio.kexin.bean;

/**
 * A user as seen by others: a buyer, or a group-buy leader (colonel) with the store where his
 * buyers pick their goods up.
 */
public class UserBean extends Basebean {
    private String uuid;
    private String nickName;
    private String icon;
    private String phone;
    private int type;
    private String storeName;
    private String storeNumber;
    private String storePhotoUrl;
    private String receiveAddress;
    private double latitude;
    private double longitude;
    /**
     * Distance in km from the place searched.
     */
    private double targetDistance;
    /**
     * 1 open, 2 closed for now, others stopped.
     */
    private int groupBuyLeaderStatus;
    /**
     * 1: the colonel's phone may be shown.
     */
    private int isShowPhone;

    public String getUuid() {
        return uuid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIcon() {
        return icon;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public String getStorePhotoUrl() {
        return storePhotoUrl;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getTargetDistance() {
        return targetDistance;
    }

    /**
     * Any value other than 1 or 2 counts as stopped, so the default 0 from a missing field also
     * reads as stopped.
     */
    public int getGroupBuyLeaderStatus() {
        return groupBuyLeaderStatus;
    }

    /**
     * Returns the int flag despite the is prefix, so test it with == 1 rather than treating it as
     * a boolean.
     */
    public int isShowPhone() {
        return isShowPhone;
    }
}
