/*
 * Holds one product entry for a home-page list: ids for a decoration, a SKU and an SPU, a type and
 * an ordering value, update details, and the nested KocSpuBean and KocSkuBean objects. Each
 * accessor only reads or writes its own field, with no validation and no link kept between an id
 * and the matching nested object.
 */
package com.lanrolio.kexin.bean.home;

import com.lanrolio.kexin.bean.Basebean;
import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.cart.order.KocSpuBean;

public class HomeGoodsRecommendBean extends Basebean {

    private long decorationId;
    private long kocSkuId;
    /**
     * The nested kocSpu is set separately from this id, and nothing keeps the two in agreement.
     */
    private long kocSpuId;

    private int type;
    /**
     * Primitive ints default to 0, so an unset type or order cannot be told apart from an explicit
     * 0.
     */
    private int showOrder;
    private long updatedTimeX;
    private int updatedAdminId;


    private KocSpuBean kocSpu;

    public long getDecorationId() {
        return decorationId;
    }

    public void setDecorationId(long decorationId) {
        this.decorationId = decorationId;
    }

    public long getKocSpuId() {
        return kocSpuId;
    }

    public void setKocSpuId(long kocSpuId) {
        this.kocSpuId = kocSpuId;
    }

    public long getKocSkuId() {
        return kocSkuId;
    }

    public void setKocSkuId(long kocSkuId) {
        this.kocSkuId = kocSkuId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    public long getUpdatedTimeX() {
        return updatedTimeX;
    }

    public void setUpdatedTimeX(long updatedTimeX) {
        this.updatedTimeX = updatedTimeX;
    }

    public int getUpdatedAdminId() {
        return updatedAdminId;
    }

    public void setUpdatedAdminId(int updatedAdminId) {
        this.updatedAdminId = updatedAdminId;
    }
    public KocSpuBean getKocSpu() {
        return kocSpu;
    }

    public void setKocSpu(KocSpuBean kocSpu) {
        this.kocSpu = kocSpu;
    }
    public KocSkuBean getKocSku() {
        return kocSku;
    }

    public void setKocSku(KocSkuBean kocSku) {
        this.kocSku = kocSku;
    }

    /**
     * Declared after its accessors, which Java allows, and stays null until setKocSku is called.
     */
    private KocSkuBean kocSku;
}
