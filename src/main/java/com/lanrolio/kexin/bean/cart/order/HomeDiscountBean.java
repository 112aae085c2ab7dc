/*
 * Read-only holder for a discount tile: a full name, a short name, a small picture and the sku.
 * kocSku is null when unset, so check it before reading its fields.
 */
package com.lanrolio.kexin.bean.cart.order;

import com.lanrolio.kexin.bean.Basebean;
import com.lanrolio.kexin.bean.KocSkuBean;

/**
 * A goods tile of the home page discount sections.
 */
public class HomeDiscountBean extends Basebean {
    private String name;
    private String shortName;
    private String minPic;
    private KocSkuBean kocSku;

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getMinPic() {
        return minPic;
    }

    public KocSkuBean getKocSku() {
        return kocSku;
    }
}
