/*
 * Holds the server reply for an order confirmation. A status code and message wrap a DataBean with
 * the order's prices, delivery choice, addresses, product, store and promotion details. Data goes
 * in through the setters and out through the getters. No method computes or checks anything, so
 * every amount is used exactly as it was set. DataBean reuses OrderBeforeVo's nested store, mall,
 * city and product types, so changing those classes changes what this one can hold.
 */
package com.lanrolio.kexin.bean;

import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import com.lanrolio.kexin.bean.order.KocBean;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No field is transient, so serialization only succeeds if every non-null object reachable from
 * here is Serializable as well, including DataBean and all the beans it points to.
 */
public class OrderSureDetailVo implements Serializable {


    /**
     * code reads 0 on a new instance, and nothing here checks which values are valid.
     */
    private int code;
    private String message;
    /**
     * data stays null until set, so callers must check it before reading any order field.
     */
    private DataBean data;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Mixes primitive and object fields. Every int and long reads 0 when never set, while every
     * BigDecimal, String and bean field reads null, so any arithmetic on the amounts needs a null
     * check first.
     */
    public static class DataBean implements Serializable {

        private BrandBean brand;
        private BigDecimal couponServicePrice;
        private BigDecimal servicePrice;
        private BigDecimal couponPrice;
        /**
         * isDelayDelivery is an int rather than a boolean, its values are not limited here, and it
         * is 0 until set.
         */
        private int isDelayDelivery;

        /**
         * userReceiveAddress and the next field share one type and are independent of each other;
         * nothing in this class ties which of them is filled to deliveryMode.
         */
        private UserReceiveAddressBean userReceiveAddress;
        private UserReceiveAddressBean userSelfTakeAddress; // 用户自提地址

        private int deliveryMode;
        private BigDecimal payableBalance;

        /**
         * kocSpu is typed as OrderBeforeVo's nested cart-item class, while kocSku uses the
         * separate KocSkuBean, so the two come from different type families and cannot be swapped.
         */
        private OrderBeforeVo.DataBean.StoresBean.CartItemListBean.KocSpuBean kocSpu;
        private KocSkuBean kocSku;
        /**
         * The cart amounts are stored separately, each as received. None is derived from another
         * here, so keeping totals, discounts and counts consistent is up to whoever sets them.
         */
        private BigDecimal cartCheckPrice;
        private BigDecimal cartTotalPrice;
        private BigDecimal cartPromotionDiscountPrice;
        private BigDecimal cartPromotionItemPrice;
        private BigDecimal cartPromotionAllowancePrice;
        private BigDecimal cartPromotionFlashSalePrice;
        private int cartKocSkuCount;
        /**
         * store, mall and city point at OrderBeforeVo's nested types, so both responses share one
         * shape for these parts and any field added there shows up here too.
         */
        private OrderBeforeVo.DataBean.StoresBean store;
        private OrderBeforeVo.DataBean.StoresBean.MallBean mall;
        private OrderBeforeVo.DataBean.StoresBean.CityBean city;
        private KocBean koc;
        private String orderSn;
        /**
         * promotionId is a primitive long, so an id that was never set and an id of 0 look the
         * same to callers.
         */
        private long promotionId;

        public void setUserSelfTakeAddress(UserReceiveAddressBean userSelfTakeAddress) {
            this.userSelfTakeAddress = userSelfTakeAddress;
        }

        public UserReceiveAddressBean getUserSelfTakeAddress() {
            return userSelfTakeAddress;
        }

        public void setDeliveryMode(int deliveryMode) {
            this.deliveryMode = deliveryMode;
        }

        public int getDeliveryMode() {
            return deliveryMode;
        }

        public void setPayableBalance(BigDecimal payableBalance) {
            this.payableBalance = payableBalance;
        }

        public BigDecimal getPayableBalance() {
            return payableBalance;
        }

        public void setIsDelayDelivery(int isDelayDelivery) {
            this.isDelayDelivery = isDelayDelivery;
        }

        public int getIsDelayDelivery() {
            return isDelayDelivery;
        }

        public BrandBean getBrand() {
            return brand;
        }

        public void setBrand(BrandBean brand) {
            this.brand = brand;
        }

        public BigDecimal getCouponServicePrice() {
            return couponServicePrice;
        }

        public void setCouponServicePrice(BigDecimal couponServicePrice) {
            this.couponServicePrice = couponServicePrice;
        }

        public BigDecimal getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(BigDecimal servicePrice) {
            this.servicePrice = servicePrice;
        }

        public BigDecimal getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(BigDecimal couponPrice) {
            this.couponPrice = couponPrice;
        }

        public UserReceiveAddressBean getUserReceiveAddress() {
            return userReceiveAddress;
        }

        public void setUserReceiveAddress(UserReceiveAddressBean userReceiveAddress) {
            this.userReceiveAddress = userReceiveAddress;
        }

        public BigDecimal getCartCheckPrice() {
            return cartCheckPrice;
        }

        public void setCartCheckPrice(BigDecimal cartCheckPrice) {
            this.cartCheckPrice = cartCheckPrice;
        }

        public BigDecimal getCartTotalPrice() {
            return cartTotalPrice;
        }

        public void setCartTotalPrice(BigDecimal cartTotalPrice) {
            this.cartTotalPrice = cartTotalPrice;
        }

        public BigDecimal getCartPromotionDiscountPrice() {
            return cartPromotionDiscountPrice;
        }

        public void setCartPromotionDiscountPrice(BigDecimal cartPromotionDiscountPrice) {
            this.cartPromotionDiscountPrice = cartPromotionDiscountPrice;
        }

        public BigDecimal getCartPromotionItemPrice() {
            return cartPromotionItemPrice;
        }

        public void setCartPromotionItemPrice(BigDecimal cartPromotionItemPrice) {
            this.cartPromotionItemPrice = cartPromotionItemPrice;
        }

        public BigDecimal getCartPromotionAllowancePrice() {
            return cartPromotionAllowancePrice;
        }

        public void setCartPromotionAllowancePrice(BigDecimal cartPromotionAllowancePrice) {
            this.cartPromotionAllowancePrice = cartPromotionAllowancePrice;
        }

        public BigDecimal getCartPromotionFlashSalePrice() {
            return cartPromotionFlashSalePrice;
        }

        public void setCartPromotionFlashSalePrice(BigDecimal cartPromotionFlashSalePrice) {
            this.cartPromotionFlashSalePrice = cartPromotionFlashSalePrice;
        }

        public int getCartKocSkuCount() {
            return cartKocSkuCount;
        }

        public void setCartKocSkuCount(int cartKocSkuCount) {
            this.cartKocSkuCount = cartKocSkuCount;
        }

        public OrderBeforeVo.DataBean.StoresBean getStore() {
            return store;
        }

        public void setStore(OrderBeforeVo.DataBean.StoresBean store) {
            this.store = store;
        }

        public OrderBeforeVo.DataBean.StoresBean.MallBean getMall() {
            return mall;
        }

        public void setMall(OrderBeforeVo.DataBean.StoresBean.MallBean mall) {
            this.mall = mall;
        }

        public OrderBeforeVo.DataBean.StoresBean.CityBean getCity() {
            return city;
        }

        public void setCity(OrderBeforeVo.DataBean.StoresBean.CityBean city) {
            this.city = city;
        }

        public KocBean getKoc() {
            return koc;
        }

        public void setKoc(KocBean koc) {
            this.koc = koc;
        }

        public OrderBeforeVo.DataBean.StoresBean.CartItemListBean.KocSpuBean getKocSpu() {
            return kocSpu;
        }

        public void setKocSpu(OrderBeforeVo.DataBean.StoresBean.CartItemListBean.KocSpuBean kocSpu) {
            this.kocSpu = kocSpu;
        }

        public void setKocSku(KocSkuBean kocSku) {
            this.kocSku = kocSku;
        }

        public KocSkuBean getKocSku() {
            return kocSku;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }


        public void setPromotionId(long promotionId) {
            this.promotionId = promotionId;
        }

        public long getPromotionId() {
            return promotionId;
        }

        /**
         * These group-buy fields are declared after the accessors, which changes nothing, since
         * Java sets up all instance fields when the object is created. groupBuyId also reads 0
         * until set.
         */
        private long groupBuyId;
        private GroupbookingBean promotionGroupBuy;
        private BigDecimal promotionGroupBuySaveMoney;

        public void setGroupBuyId(long groupBuyId) {
            this.groupBuyId = groupBuyId;
        }

        public long getGroupBuyId() {
            return groupBuyId;
        }

        public void setPromotionGroupBuy(GroupbookingBean promotionGroupBuy) {
            this.promotionGroupBuy = promotionGroupBuy;
        }

        public GroupbookingBean getPromotionGroupBuy() {
            return promotionGroupBuy;
        }

        public void setPromotionGroupBuySaveMoney(BigDecimal promotionGroupBuySaveMoney) {
            this.promotionGroupBuySaveMoney = promotionGroupBuySaveMoney;
        }

        public BigDecimal getPromotionGroupBuySaveMoney() {
            return promotionGroupBuySaveMoney;
        }
    }
}
