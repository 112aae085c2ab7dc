/*
 * Holds a cart summary as an integer code, a message and a DataBean payload. The payload carries
 * the cart's price totals as BigDecimal values, a koc SKU count, and three lists: promotions, cart
 * items and coupons. Every method here only reads or writes one field, so nothing is computed,
 * checked or kept in step, and no order of calls matters. Unset amounts and lists read as null,
 * and the code and count read as 0.
 */
package com.lanrolio.kexin.bean.cart;

import com.lanrolio.kexin.bean.CouponsBean;
import com.lanrolio.kexin.bean.cart.order.PromotionListBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * getData returns null until setData is called, so a caller reading the totals has to check the
 * payload first.
 */
public class SystemCartItemBean {

    private int code;
    private String message;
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
     * No field here is derived from another. Any relation between cartTotalPrice, the discount and
     * coupon amounts, cartCheckPrice and savePrice holds only if whoever calls the setters keeps
     * it.
     */
    public static class DataBean {

        /**
         * Plain int, so a count that was never set reads 0 and cannot be told apart from an
         * explicit zero.
         */
        private int cartKocSkuCount;
        // 总结算
        private BigDecimal cartCheckPrice;
        /**
         * BigDecimal keeps exact decimal amounts. Compare these with compareTo rather than equals,
         * because equals also compares scale, so 2.0 and 2.00 are not equal.
         */
        private BigDecimal cartServiceCouponPrice;
        private BigDecimal cartTotalPrice;
        private BigDecimal cartServicePrice;
        private BigDecimal cartCouponPrice;
        private BigDecimal cartPromotionDiscountPrice;
        private BigDecimal cartPromotionAllowancePrice;
        private BigDecimal cartPromotionFlashSalePrice;

        // 优惠
        private BigDecimal savePrice;


        // 单品优惠
        private BigDecimal cartPromotionItemPrice;

        public BigDecimal getCartPromotionItemPrice() {
            return cartPromotionItemPrice;
        }

        public void setCartPromotionItemPrice(BigDecimal cartPromotionItemPrice) {
            this.cartPromotionItemPrice = cartPromotionItemPrice;
        }

        public int getCartKocSkuCount() {
            return cartKocSkuCount;
        }

        public BigDecimal getCartServiceCouponPrice() {
            return cartServiceCouponPrice;
        }

        public BigDecimal getCartServicePrice() {
            return cartServicePrice;
        }

        public BigDecimal getSavePrice() {
            return savePrice;
        }

        public void setCartKocSkuCount(int cartKocSkuCount) {
            this.cartKocSkuCount = cartKocSkuCount;
        }

        public void setCartServiceCouponPrice(BigDecimal cartServiceCouponPrice) {
            this.cartServiceCouponPrice = cartServiceCouponPrice;
        }

        public void setCartServicePrice(BigDecimal cartServicePrice) {
            this.cartServicePrice = cartServicePrice;
        }

        public void setSavePrice(BigDecimal savePrice) {
            this.savePrice = savePrice;
        }

        /**
         * Cart items can be reached both through cartItemList here and through each promotion's
         * own cartItemlist. This class neither links nor de-duplicates the two.
         */
        private List<PromotionListBean> promotionList;
        private List<CartItemListBean> cartItemList;

        public BigDecimal getCartCheckPrice() {
            return cartCheckPrice;
        }

        public void setCartCheckPrice(BigDecimal cartCheckPrice) {
            this.cartCheckPrice = cartCheckPrice;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made through the returned
         * list show up in this bean.
         */
        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public void setCoupons(List<CouponsBean> coupons) {
            this.coupons = coupons;
        }

        private List<CouponsBean> coupons;


        public BigDecimal getCartTotalPrice() {
            return cartTotalPrice;
        }

        public void setCartTotalPrice(BigDecimal cartTotalPrice) {
            this.cartTotalPrice = cartTotalPrice;
        }

        public BigDecimal getCartCouponPrice() {
            return cartCouponPrice;
        }

        public void setCartCouponPrice(BigDecimal cartCouponPrice) {
            this.cartCouponPrice = cartCouponPrice;
        }

        public BigDecimal getCartPromotionDiscountPrice() {
            return cartPromotionDiscountPrice;
        }

        public void setCartPromotionDiscountPrice(BigDecimal cartPromotionDiscountPrice) {
            this.cartPromotionDiscountPrice = cartPromotionDiscountPrice;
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

        public List<PromotionListBean> getPromotionList() {
            return promotionList;
        }

        public void setPromotionList(List<PromotionListBean> promotionList) {
            this.promotionList = promotionList;
        }

        public List<CartItemListBean> getCartItemList() {
            return cartItemList;
        }

        public void setCartItemList(List<CartItemListBean> cartItemList) {
            this.cartItemList = cartItemList;
        }


    }
}
