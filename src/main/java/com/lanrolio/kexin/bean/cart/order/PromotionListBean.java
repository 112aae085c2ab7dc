/*
 * Describes one cart promotion. It holds ids and names for its brand, koc, mall and store, plus
 * type and scope codes, time values, thresholds and discount amounts, admin ids, a label, a
 * picture, and the cart items it covers. Nearly every member is a plain accessor. getSelfBrief is
 * the one that derives something: it builds the short display text from label, type and the amount
 * fields, then returns that text split on ';'. The amount fields that a given type reads must be
 * set before getSelfBrief is called.
 */
package com.lanrolio.kexin.bean.cart.order;

import com.lanrolio.kexin.bean.cart.CartItemListBean;

import java.math.BigDecimal;
import java.util.List;

public class PromotionListBean extends BaseCartDiscountInfoBean {


    private long brandId;


    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    /**
     * The setter and the isAddOnItem getter follow the JavaBean boolean pattern, so the bean
     * property is named addOnItem.
     */
    public void setAddOnItem(boolean addOnItem) {
        isAddOnItem = addOnItem;
    }

    private boolean isAddOnItem;



    private long eventId;
    private String promotionDescription;



    public void setPromotionDescription(String promotionDescription) {
        this.promotionDescription = promotionDescription;
    }

    public String getPromotionDescription() {
        return promotionDescription;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }


    public long getKocId() {
        return kocId;
    }

    public void setKocId(long kocId) {
        this.kocId = kocId;
    }

    public long getMallId() {
        return mallId;
    }

    public void setMallId(long mallId) {
        this.mallId = mallId;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    private long kocId;

    private long mallId;
    private long storeId;
    private String name;
    private String mallName;
    private String storeName;


    private String brandName;
    private int type;
    private int scopeType;
    private int perLimit;
    /**
     * startTime, endTime and onlineTime are raw longs. Nothing here converts or compares them, so
     * their unit and their order are left to callers.
     */
    private long startTime;
    private long endTime;
    /**
     * item1Number, money1Amount, discount1Amount and discount1Rate feed getSelfBrief, and which of
     * them is read depends on type, as traced there.
     */
    private int item1Number;
    private BigDecimal money1Amount;  // 满（数值）-1
    private BigDecimal discount1Amount; // 减（数值）-2
    private BigDecimal discount1Rate;  // 折（%）-3
    private int item2Number;
    private int item3Number;
    private int item4Number;
    private int item5Number;
    private int status;
    private long onlineTime;
    private int createdAdminId;
    private int updatedAdminId;
    private String label;
    private String pic1Url;
    private String selfBrief;

    /**
     * Note the lower-case l. Bean property names are case-sensitive, so this is cartItemlist while
     * SystemCartItemBean.DataBean uses cartItemList.
     */
    private List<CartItemListBean> cartItemlist;

    public boolean isAddOnItem() {
        return isAddOnItem;
    }

    public List<CartItemListBean> getCartItemlist() {
        return cartItemlist;
    }

    public void setCartItemlist(List<CartItemListBean> cartItemlist) {
        this.cartItemlist = cartItemlist;
    }


    public long getBrandId() {
        return brandId;
    }

    public String getName() {
        return name;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }


    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getScopeType() {
        return scopeType;
    }

    public void setScopeType(int scopeType) {
        this.scopeType = scopeType;
    }

    public int getPerLimit() {
        return perLimit;
    }

    public void setPerLimit(int perLimit) {
        this.perLimit = perLimit;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getItem1Number() {
        return item1Number;
    }

    public void setItem1Number(int item1Number) {
        this.item1Number = item1Number;
    }

    public BigDecimal getMoney1Amount() {
        return money1Amount;
    }

    public void setMoney1Amount(BigDecimal money1Amount) {
        this.money1Amount = money1Amount;
    }

    public BigDecimal getDiscount1Amount() {
        return discount1Amount;
    }

    public void setDiscount1Amount(BigDecimal discount1Amount) {
        this.discount1Amount = discount1Amount;
    }

    public BigDecimal getDiscount1Rate() {
        return discount1Rate;
    }

    public void setDiscount1Rate(BigDecimal discount1Rate) {
        this.discount1Rate = discount1Rate;
    }

    public int getItem2Number() {
        return item2Number;
    }

    public void setItem2Number(int item2Number) {
        this.item2Number = item2Number;
    }

    public int getItem3Number() {
        return item3Number;
    }

    public void setItem3Number(int item3Number) {
        this.item3Number = item3Number;
    }

    public int getItem4Number() {
        return item4Number;
    }

    public void setItem4Number(int item4Number) {
        this.item4Number = item4Number;
    }

    public int getItem5Number() {
        return item5Number;
    }

    public void setItem5Number(int item5Number) {
        this.item5Number = item5Number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public int getCreatedAdminId() {
        return createdAdminId;
    }

    public void setCreatedAdminId(int createdAdminId) {
        this.createdAdminId = createdAdminId;
    }

    public int getUpdatedAdminId() {
        return updatedAdminId;
    }

    public void setUpdatedAdminId(int updatedAdminId) {
        this.updatedAdminId = updatedAdminId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPic1Url() {
        return pic1Url;
    }

    public void setPic1Url(String pic1Url) {
        this.pic1Url = pic1Url;
    }

    /**
     * Builds display text and splits it on ';'. A non-empty label wins outright, so the label
     * "a;b" yields ["a","b"]. Otherwise types 5, 6 and 7 get the fixed text 限时折扣 without reading
     * any amount, and types 1 to 4 build text from the amounts. Any other type leaves ret empty,
     * and "".split(";") returns a one-element array holding "", never an empty array.
     */
    public String[] getSelfBrief() {


        String ret = "";
        // The null check comes first so isEmpty is never called on null. An empty label falls
        // through to the type checks.
        if (label != null && !label.isEmpty()) {
            ret = label;
        } else if (type == 5 || type == 6 || type == 7) {
            ret = "限时折扣";
        } else {
            // Both amounts are rounded half-up to two places, so money1Amount 100 and
            // discount1Amount 20 give 满100.00减20.00. This type needs both fields set, because
            // setScale on a null field throws NullPointerException.
            if (type == 1) {
                ret = "满" + money1Amount.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                        + "减" + discount1Amount.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            } else if (type == 3) {
                // The rate is multiplied by 10 without rounding, so the result keeps the rate's
                // scale. item1Number 2 with discount1Rate 0.85 gives 2件8.50折, and a rate of 0.8
                // gives 2件8.0折.
                ret = String.valueOf(item1Number) + "件" + discount1Rate.multiply(new BigDecimal(10)).toString() + "折";
            } else if (type == 2) {
                // Reads money1Amount rounded to two places and discount1Rate times 10, so both
                // fields must be set.
                ret = "满" + money1Amount.setScale(2, BigDecimal.ROUND_HALF_UP).toString() +
                        discount1Rate.multiply(new BigDecimal(10)).toString() + "折";
            } else if (type == 4) {
                // Uses item1Number as a count and discount1Amount rounded to two places: 3 and 10
                // give 满3件减10.00.
                ret = "满" + String.valueOf(item1Number) + "件减" +
                        discount1Amount.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            }
        }
        // Splitting lets a label carry several entries. The generated texts contain no ';', so for
        // them the array has exactly one element.
        return ret.split(";");
    }


}
