/*
 * Lists the read methods that product layouts need, so one layout can show any bean that
 * implements them. It extends data binding's Observable, so an implementer must also let views add
 * and remove change callbacks, as BaseObservable does.
 */
package com.lanrolio.kexin.bean;

import android.databinding.Observable;

import com.lanrolio.kexin.bean.cart.order.CityBean;
import com.lanrolio.kexin.bean.cart.order.MallBean;
import com.lanrolio.kexin.bean.cart.order.StoreBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * What the product layouts (goods detail, share card) read of a product. KocSpuVo, the product
 * bean, implements it.
 */
public interface KocProduct extends Observable {
    String getName();

    String getPic1Url();

    BigDecimal getPrice();

    BigDecimal getPromotionPrice();

    String getChainAddress();

    String getCityName();

    String getStoreName();

    Long getStoreProductCount();

    List<LabelBean> getLabels();

    BrandBean getBrand();

    MallBean getMall();

    StoreBean getStore();

    CityBean getCity();

    User getKoc();

    KocSkuBean getKocSku();
}
