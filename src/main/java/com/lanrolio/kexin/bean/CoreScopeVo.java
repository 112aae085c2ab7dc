/*
 * Holds only an image url, read-only; it is null when the reply omits it.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * A home section's header picture.
 */
public class CoreScopeVo implements Serializable {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
