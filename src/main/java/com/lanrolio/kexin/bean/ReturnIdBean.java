/*
 * Reply envelope whose data is a boxed Long, so it reads null when the reply holds no id; code
 * reads null likewise.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * Reply of a dynamic's publication: the envelope with the new dynamic's id.
 */
public class ReturnIdBean implements Serializable {
    private Integer code;
    private String message;
    private Long data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Long getData() {
        return data;
    }
}
