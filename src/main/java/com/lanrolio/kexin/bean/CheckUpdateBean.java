/*
 * Describes an available app update: version, build number, notes, download url and whether it is
 * forced, all read-only.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;

public class CheckUpdateBean implements Serializable {
    /**
     * The version is text while buildCode is a number.
     */
    private String versionCode;
    private int buildCode;
    private String description;
    private String url;
    /**
     * 1: the update is forced.
     */
    private int isUpdated;

    public String getVersionCode() {
        return versionCode;
    }

    public int getBuildCode() {
        return buildCode;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public int getIsUpdated() {
        return isUpdated;
    }
}
