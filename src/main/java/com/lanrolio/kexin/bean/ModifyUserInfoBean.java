/*
 * Holds icon, gender and birthday; birthday is a Long and is null when unset, while the int gender
 * defaults to 0.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * What the server keeps after a change of the user's profile.
 */
public class ModifyUserInfoBean implements Serializable {
    private String icon;
    private int gender;
    private Long birthday;

    public String getIcon() {
        return icon;
    }

    public int getGender() {
        return gender;
    }

    public Long getBirthday() {
        return birthday;
    }
}
