/*
 * Wraps every reply: a status code, a message, the typed data, the server's clock and an optional
 * new token. code is a boxed Integer, so comparing it with == 200 throws NullPointerException when
 * the reply has no code.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * The reply envelope of every API call: code 200 means success, data carries the result.
 * A reply may also carry a fresh token (token + tokenHead) and the server's clock.
 */
public class HttpResult<T> implements Serializable {
    private Integer code;
    private String message;
    private T data;
    private long serverTime;
    private String token;
    private String tokenHead;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public long getServerTime() {
        return serverTime;
    }

    public String getToken() {
        return token;
    }

    public String getTokenHead() {
        return tokenHead;
    }
}
