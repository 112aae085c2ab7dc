/*
 * Gives every bean a nullable uid and two nullable timestamps with plain getters and setters.
 * Subclasses add their own fields and inherit Serializable and BaseObservable from here.
 */
package com.lanrolio.kexin.bean;

import android.databinding.BaseObservable;
import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Base of the app's data beans: the id and the two timestamps every table row carries.
 * Observable, so data-bound beans can call notifyPropertyChanged.
 */
public class Basebean extends BaseObservable implements Serializable {
    /**
     * A Long, so null means unset; assigning getUid to a long unboxes it and needs it set.
     */
    private Long uid;
    private Timestamp createdTime;
    private Timestamp updatedTime;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public Timestamp getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Timestamp createdTime) {
        this.createdTime = createdTime;
    }

    public Timestamp getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(Timestamp updatedTime) {
        this.updatedTime = updatedTime;
    }

    public Basebean() {
    }

    /**
     * Sets all three fields at once; the no-argument form leaves them null.
     */
    public Basebean(Long uid, Timestamp createdTime, Timestamp updatedTime) {
        this.uid = uid;
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
    }
}
