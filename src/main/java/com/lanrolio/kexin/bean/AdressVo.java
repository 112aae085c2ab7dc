/*
 * Carries the address list reply with getters only.
 */
package com.lanrolio.kexin.bean;

import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of the address list call: the envelope with the user's addresses as data.
 */
public class AdressVo implements Serializable {
    /**
     * Boxed, so a reply without a code leaves it null rather than 0.
     */
    private Integer code;
    private String message;
    private List<UserReceiveAddressBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the reply has no data.
     */
    public List<UserReceiveAddressBean> getData() {
        return data;
    }
}
