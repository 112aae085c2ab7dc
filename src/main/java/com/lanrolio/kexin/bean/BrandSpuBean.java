/*
 * A product record that nests its BrandBean and one BrandSkuBean; either is null when the reply
 * omits it.
 */
package com.lanrolio.kexin.bean;

public class BrandSpuBean extends Basebean {
    private String name;
    private BrandBean brand;
    private BrandSkuBean brandSku;

    public String getName() {
        return name;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public BrandSkuBean getBrandSku() {
        return brandSku;
    }
}
