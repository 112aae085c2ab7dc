/*
 * Holds one cart line: the quantity, the tick and sale flags, the sku and its seller and brand.
 * Only count has a setter, so a quantity change alters this local line alone.
 */
package com.lanrolio.kexin.bean.cart;

import com.lanrolio.kexin.bean.Basebean;
import com.lanrolio.kexin.bean.BrandBean;
import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.UserBean;

/**
 * A goods line of the cart.
 */
public class CartItemListBean extends Basebean {
    private int count;
    /**
     * 1: ticked for paying.
     */
    private int checked;
    /**
     * 1 on sale, 2 sold out or off the shelf.
     */
    private int status;
    private KocSkuBean kocSku;
    private UserBean koc;
    private BrandBean brand;

    public int getCount() {
        return count;
    }

    /**
     * No bounds are checked, so a count of 0 or below is stored as given.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public int getChecked() {
        return checked;
    }

    public int getStatus() {
        return status;
    }

    public KocSkuBean getKocSku() {
        return kocSku;
    }

    public UserBean getKoc() {
        return koc;
    }

    public BrandBean getBrand() {
        return brand;
    }
}
