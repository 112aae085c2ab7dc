/*
 * Holds a pay reply: code and result describe the outcome, and data carries the fields the WeChat
 * SDK's pay request needs. code is a boxed Integer, so compare it with equals, or unbox it only
 * after a null check.
 */
package com.lanrolio.kexin.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Reply of a pay request: the envelope with what the WeChat SDK needs (result holds the failure text).
 */
public class WechatPayVo implements Serializable {
    private Integer code;
    private String result;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and Gson's SerializedName maps
         * the JSON key package onto it; without the annotation the field would stay null.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
