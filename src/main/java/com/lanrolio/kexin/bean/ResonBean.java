/*
 * Carries three complaint-reason values, for orders, SPUs and Koc entries, each typed as Object.
 * Callers must check and cast whatever was stored before using it, and the class is Serializable
 * with no logic beyond get and set.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;

public class ResonBean implements Serializable {
    /**
     * An Object field accepts any value, and it holds null until set.
     */
    private Object complaintOrderReasons;
    private Object complaintSpuReasons;
    private Object complaintKocReasons;

    public Object getComplaintOrderReasons() {
        return complaintOrderReasons;
    }

    public void setComplaintOrderReasons(Object complaintOrderReasons) {
        this.complaintOrderReasons = complaintOrderReasons;
    }

    public Object getComplaintSpuReasons() {
        return complaintSpuReasons;
    }

    public void setComplaintSpuReasons(Object complaintSpuReasons) {
        this.complaintSpuReasons = complaintSpuReasons;
    }

    public Object getComplaintKocReasons() {
        return complaintKocReasons;
    }

    public void setComplaintKocReasons(Object complaintKocReasons) {
        this.complaintKocReasons = complaintKocReasons;
    }
}
