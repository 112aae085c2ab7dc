/*
 * Carries a home-page brand entry: a display name, the brand id and the nested BrandBean, all
 * read-only.
 */
package com.lanrolio.kexin.bean.home;

import com.lanrolio.kexin.bean.BrandBean;
import java.io.Serializable;

/**
 * A brand tile of the home page.
 */
public class HomeComponentBrandBean implements Serializable {
    private String name;
    /**
     * Primitive long, so an absent id reads as 0.
     */
    private long brandId;
    private BrandBean brand;

    public String getName() {
        return name;
    }

    public long getBrandId() {
        return brandId;
    }

    public BrandBean getBrand() {
        return brand;
    }
}
