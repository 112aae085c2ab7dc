/*
 * Read-only holder for a complaint: its target code, reason, text, phone, attached items, the
 * reply opinion and the user's grade.
 */
package com.lanrolio.kexin.bean.order;

import com.lanrolio.kexin.bean.SelectBean;
import java.io.Serializable;
import java.util.List;

/**
 * A complaint about an order, a product or a buyer, with its state and the platform's answer.
 */
public class ComplaintOrderBean implements Serializable {
    /**
     * Boxed Long, so it can be null, unlike updatedTime.
     */
    private Long uid;
    private long updatedTime;
    /**
     * Whom it is about: 1 the order, 2 the product, 3 the buyer.
     */
    private int status;
    private String reasonDescription;
    private String description;
    private String phone;
    /**
     * List of SelectBean entries, null when never filled; the getter hands back the list itself.
     */
    private List<SelectBean> url;
    private String opinion;
    /**
     * 1 to 4, the user's mark of how it was handled.
     */
    private int evaluateGrade;

    public Long getUid() {
        return uid;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public int getStatus() {
        return status;
    }

    public String getReasonDescription() {
        return reasonDescription;
    }

    public String getDescription() {
        return description;
    }

    public String getPhone() {
        return phone;
    }

    public List<SelectBean> getUrl() {
        return url;
    }

    public String getOpinion() {
        return opinion;
    }

    public int getEvaluateGrade() {
        return evaluateGrade;
    }
}
