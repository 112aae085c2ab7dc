/*
 * Models the reply of the order preview: an envelope of code, message and a PayItemBean, plus
 * nested classes for one order to confirm, its stores and each store's cart items. The nesting
 * runs DataBean, StoresBean, CartItemListBean, KocSpuBean; the last two are inner, not static,
 * classes, so each needs an instance of the class around it. Most nested fields have setters, so
 * count, address or state can be changed in place on a held object. hasZdy reads the chosen sku's
 * specification value names to tell whether a custom size must be written.
 */
package com.lanrolio.kexin.bean;

import android.databinding.BaseObservable;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import com.lanrolio.kexin.bean.order.KocBean;
import com.lanrolio.kexin.bean.order.PayItemBean;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Reply of the order preview made from the cart: the envelope with the orders to confirm.
 */
public class OrderBeforeVo implements Serializable {
    /**
     * code is a boxed Integer and is null when the reply lacks it; comparing it with == unboxes it
     * and throws NullPointerException.
     */
    private Integer code;
    private String message;
    /**
     * data is a PayItemBean from the order package; the nested DataBean below is a separate type
     * and is not what getData returns.
     */
    private PayItemBean data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PayItemBean getData() {
        return data;
    }

    /**
     * One order to confirm: its stores with their items, the address and the amounts.
     */
    public static class DataBean implements Serializable {
        private String orderSn;
        /**
         * stores holds one entry per store with its cart items; it is null, not empty, when never
         * set, so loops over it need a null check.
         */
        private List<StoresBean> stores;
        private KocBean koc;
        private UserReceiveAddressBean userReceiveAddress;
        /**
         * Both addresses share the UserReceiveAddressBean type and are held as references: a
         * setter stores the object passed in, so later edits to that object show here.
         */
        private UserReceiveAddressBean userSelfTakeAddress;
        /**
         * 1: delivered, 2: picked up in the store.
         */
        private int deliveryMode;
        /**
         * cartKocSkuCount is a plain int and reads 0 when never set.
         */
        private int cartKocSkuCount;
        /**
         * Money fields are BigDecimal and null when never set; add them with add() and compare
         * with compareTo, because equals treats 10.0 and 10.00 as different.
         */
        private BigDecimal cartTotalPrice;
        private BigDecimal cartCheckPrice;
        private BigDecimal cartPromotionDiscountPrice;
        private BigDecimal cartPromotionAllowancePrice;
        private BigDecimal cartPromotionFlashSalePrice;
        private BigDecimal cartPromotionItemPrice;
        private BigDecimal couponPrice;
        private BigDecimal couponServicePrice;
        private BigDecimal servicePrice;
        private BigDecimal payableBalance;
        /**
         * promotionId and groupBuyId are primitive longs, so when never set they read 0, not null.
         */
        private long promotionId;
        private long groupBuyId;
        private GroupbookingBean promotionGroupBuy;
        private BigDecimal promotionGroupBuySaveMoney;

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public List<StoresBean> getStores() {
            return stores;
        }

        public void setStores(List<StoresBean> stores) {
            this.stores = stores;
        }

        public KocBean getKoc() {
            return koc;
        }

        public void setKoc(KocBean koc) {
            this.koc = koc;
        }

        public UserReceiveAddressBean getUserReceiveAddress() {
            return userReceiveAddress;
        }

        public void setUserReceiveAddress(UserReceiveAddressBean userReceiveAddress) {
            this.userReceiveAddress = userReceiveAddress;
        }

        public UserReceiveAddressBean getUserSelfTakeAddress() {
            return userSelfTakeAddress;
        }

        public void setUserSelfTakeAddress(UserReceiveAddressBean userSelfTakeAddress) {
            this.userSelfTakeAddress = userSelfTakeAddress;
        }

        public int getDeliveryMode() {
            return deliveryMode;
        }

        public int getCartKocSkuCount() {
            return cartKocSkuCount;
        }

        public void setCartKocSkuCount(int cartKocSkuCount) {
            this.cartKocSkuCount = cartKocSkuCount;
        }

        public BigDecimal getCartTotalPrice() {
            return cartTotalPrice;
        }

        public void setCartTotalPrice(BigDecimal cartTotalPrice) {
            this.cartTotalPrice = cartTotalPrice;
        }

        public BigDecimal getCartCheckPrice() {
            return cartCheckPrice;
        }

        public void setCartCheckPrice(BigDecimal cartCheckPrice) {
            this.cartCheckPrice = cartCheckPrice;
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

        public BigDecimal getCartPromotionItemPrice() {
            return cartPromotionItemPrice;
        }

        public void setCartPromotionItemPrice(BigDecimal cartPromotionItemPrice) {
            this.cartPromotionItemPrice = cartPromotionItemPrice;
        }

        public BigDecimal getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(BigDecimal couponPrice) {
            this.couponPrice = couponPrice;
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

        public BigDecimal getPayableBalance() {
            return payableBalance;
        }

        public void setPayableBalance(BigDecimal payableBalance) {
            this.payableBalance = payableBalance;
        }

        public void setPromotionId(long promotionId) {
            this.promotionId = promotionId;
        }

        public void setGroupBuyId(long groupBuyId) {
            this.groupBuyId = groupBuyId;
        }

        public GroupbookingBean getPromotionGroupBuy() {
            return promotionGroupBuy;
        }

        public void setPromotionGroupBuy(GroupbookingBean promotionGroupBuy) {
            this.promotionGroupBuy = promotionGroupBuy;
        }

        public BigDecimal getPromotionGroupBuySaveMoney() {
            return promotionGroupBuySaveMoney;
        }

        public void setPromotionGroupBuySaveMoney(BigDecimal promotionGroupBuySaveMoney) {
            this.promotionGroupBuySaveMoney = promotionGroupBuySaveMoney;
        }

        /**
         * One store in the preview, with its items. It extends BaseObservable so layouts can bind
         * to it, but its setters call no notify method, so a bound view does not refresh from a
         * set alone.
         */
        public static class StoresBean extends BaseObservable implements Serializable {
            /**
             * uid is the store's id as a primitive long, 0 when never set.
             */
            private long uid;
            private String name;
            private String logo;
            private String address;
            private long brandId;
            private MallBean mall;
            private CityBean city;
            /**
             * Holds the store's items. The element type is an inner class, so building one in code
             * takes the form storesBean.new CartItemListBean().
             */
            private List<CartItemListBean> cartItemList;
            /**
             * 1: delivered, 2: picked up; getPhoneNumber is the phone for the pick-up.
             */
            private int state;
            /**
             * The field itself is named getPhoneNumber, which is why its accessors read
             * getGetPhoneNumber and setGetPhoneNumber.
             */
            private String getPhoneNumber;

            public long getUid() {
                return uid;
            }

            public void setUid(long uid) {
                this.uid = uid;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getAddress() {
                return address;
            }

            public long getBrandId() {
                return brandId;
            }

            public MallBean getMall() {
                return mall;
            }

            public void setMall(MallBean mall) {
                this.mall = mall;
            }

            public CityBean getCity() {
                return city;
            }

            public void setCity(CityBean city) {
                this.city = city;
            }

            public List<CartItemListBean> getCartItemList() {
                return cartItemList;
            }

            public void setCartItemList(List<CartItemListBean> cartItemList) {
                this.cartItemList = cartItemList;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getGetPhoneNumber() {
                return getPhoneNumber;
            }

            public void setGetPhoneNumber(String getPhoneNumber) {
                this.getPhoneNumber = getPhoneNumber;
            }

            /**
             * This MallBean and the CityBean below are nested types of StoresBean, distinct from
             * the same-named beans in the cart.order package that KocProduct and OrderDetailsBeam
             * use; the mall and city fields here hold these nested ones.
             */
            public static class MallBean implements Serializable {
                private String name;
                private String address;

                public String getName() {
                    return name;
                }

                public String getAddress() {
                    return address;
                }
            }

            /**
             * Carries only the city name string, with no id.
             */
            public static class CityBean implements Serializable {
                private String city;

                public String getCity() {
                    return city;
                }
            }

            /**
             * Inner, not static: each instance holds a hidden reference to its StoresBean, and
             * serializing an item also writes that StoresBean, which must therefore stay
             * Serializable.
             */
            public class CartItemListBean extends BaseObservable implements Serializable {
                /**
                 * count is a plain int, 0 when never set.
                 */
                private int count;
                private BrandBean brand;
                private KocBean koc;
                /**
                 * kocSku is the chosen sku; hasZdy reads its five specification value names.
                 */
                private KocSkuBean kocSku;
                private KocSpuBean kocSpu;
                /**
                 * The size the buyer wrote for a custom-size item.
                 */
                private String zdyStr;

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public BrandBean getBrand() {
                    return brand;
                }

                public void setBrand(BrandBean brand) {
                    this.brand = brand;
                }

                public KocBean getKoc() {
                    return koc;
                }

                public void setKoc(KocBean koc) {
                    this.koc = koc;
                }

                public KocSkuBean getKocSku() {
                    return kocSku;
                }

                public void setKocSku(KocSkuBean kocSku) {
                    this.kocSku = kocSku;
                }

                public KocSpuBean getKocSpu() {
                    return kocSpu;
                }

                public void setKocSpu(KocSpuBean kocSpu) {
                    this.kocSpu = kocSpu;
                }

                public String getZdyStr() {
                    return zdyStr;
                }

                public void setZdyStr(String zdyStr) {
                    this.zdyStr = zdyStr;
                }

                /**
                 * Whether the chosen sku has a custom size ("自定义") among its values, so the buyer
                 * must write the size.
                 */
                public boolean hasZdy() {
                    // With no sku there is no value to check, so no size is asked for.
                    if (kocSku == null) return false;
                    // Collects the five value names into one array so one loop checks them all; a
                    // sixth specification would have to be added here too.
                    String[] names = {kocSku.getSpecification1ValueName(), kocSku.getSpecification2ValueName(),
                            kocSku.getSpecification3ValueName(), kocSku.getSpecification4ValueName(),
                            kocSku.getSpecification5ValueName()};
                    for (String name : names) {
                        // Null names are skipped. contains matches anywhere in the name, so a
                        // value of 自定义尺码 counts as well as 自定义 alone; the first match returns at
                        // once.
                        if (name != null && name.contains("自定义")) return true;
                    }
                    // Reached when no value name contains the marker, for example value names L
                    // and M, so no size needs to be written.
                    return false;
                }

                /**
                 * Inner class of CartItemListBean, which is itself inner, so making one in code
                 * takes an item instance, as item.new KocSpuBean(); it holds only the product
                 * name.
                 */
                public class KocSpuBean implements Serializable {
                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
