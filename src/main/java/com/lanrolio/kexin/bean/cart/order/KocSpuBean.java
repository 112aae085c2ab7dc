/*
 * Describes one product with its sku, seller, brand, mall, store and city, as order, promotion and
 * live-room screens share it. It implements MultiItemEntity, so a multi-type adapter asks
 * getItemType for each row and gets customerType back, and that value must match a layout the
 * adapter has registered. kocSku and customerType have setters, so a screen can swap the sku or
 * retag the row after loading.
 */
package com.lanrolio.kexin.bean.cart.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanrolio.kexin.bean.Basebean;
import com.lanrolio.kexin.bean.BrandBean;
import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.UserBean;
import java.util.List;

/**
 * A product (SPU) as order items, promotions and live rooms carry it. In the live room's goods
 * list customerType (1 with a picture, 2 without) picks the row's layout.
 */
public class KocSpuBean extends Basebean implements MultiItemEntity {
    private String name;
    private String shortName;
    private String minPic;
    private String chainAddress;
    /**
     * The gift that comes with it, null when none.
     */
    private String giveaway;
    private int monthSale;
    private List<String> promotionStringList;
    private KocSkuBean kocSku;
    private UserBean koc;
    private BrandBean brand;
    private MallBean mall;
    private StoreBean store;
    /**
     * storeId is kept beside the store object, and nothing here checks that the two agree.
     */
    private long storeId;
    private CityBean city;
    private int customerType;

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getMinPic() {
        return minPic;
    }

    public String getChainAddress() {
        return chainAddress;
    }

    public String getGiveaway() {
        return giveaway;
    }

    public int getMonthSale() {
        return monthSale;
    }

    public List<String> getPromotionStringList() {
        return promotionStringList;
    }

    public KocSkuBean getKocSku() {
        return kocSku;
    }

    public void setKocSku(KocSkuBean kocSku) {
        this.kocSku = kocSku;
    }

    public UserBean getKoc() {
        return koc;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public MallBean getMall() {
        return mall;
    }

    public StoreBean getStore() {
        return store;
    }

    public long getStoreId() {
        return storeId;
    }

    public CityBean getCity() {
        return city;
    }

    public int getCustomerType() {
        return customerType;
    }

    /**
     * Changing the value changes the layout the row gets the next time the adapter binds it; the
     * default 0 matches neither type the class comment lists.
     */
    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    @Override
    public int getItemType() {
        return customerType;
    }
}
