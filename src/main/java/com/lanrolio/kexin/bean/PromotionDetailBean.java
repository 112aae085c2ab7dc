/*
 * Wraps a reply code and message around a DataBean that pairs one Promotion with a pager of goods
 * rows; code is boxed and reads null when absent.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * Reply of a promotion's page: the promotion and a page of its goods.
 */
public class PromotionDetailBean implements Serializable {
    private Integer code;
    private String message;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private Promotion promotion;
        /**
         * Each row of this pager is a RowsBean, so the goods rows use the same class as the other
         * paged lists.
         */
        private HttpListResult<RowsBean> pager;

        public Promotion getPromotion() {
            return promotion;
        }

        public HttpListResult<RowsBean> getPager() {
            return pager;
        }
    }
}
