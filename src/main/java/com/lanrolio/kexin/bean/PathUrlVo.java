/*
 * Holds four separate address strings, each read on its own; any of them is null when the config
 * gives no value for it.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * The server addresses given by the config file; an empty one keeps the built-in address.
 */
public class PathUrlVo implements Serializable {
    private String apiUrl;
    private String h5Url;
    private String shareUrl;
    private String chainUrl;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getChainUrl() {
        return chainUrl;
    }
}
