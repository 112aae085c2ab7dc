/*
 * Address holder on top of Basebean with name, phone, region parts and detail, all settable except
 * defaultStatus. The static uides list is one shared instance for the whole process and every
 * object of this class, so ids added to it stay until some code removes them.
 */
package com.lanrolio.kexin.bean.order;

import com.lanrolio.kexin.bean.Basebean;
import java.util.ArrayList;
import java.util.List;

/**
 * A delivery or pick-up address of the user. defaultStatus 1 marks the default one.
 */
public class UserReceiveAddressBean extends Basebean {
    /**
     * The uids of the addresses the list screen holds now.
     */
    public static List<Long> uides = new ArrayList<>();

    /**
     * Region parts and detail are separate strings; a full address line has to be joined from
     * them.
     */
    private String name;
    private String phoneNumber;
    private String province;
    private String city;
    private String district;
    private String detailAddress;
    /**
     * Read-only here; an unfilled value is 0, so only exactly 1 marks the default address.
     */
    private int defaultStatus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public int getDefaultStatus() {
        return defaultStatus;
    }
}
