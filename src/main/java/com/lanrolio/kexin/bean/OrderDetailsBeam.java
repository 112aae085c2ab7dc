/*
 * Holds one order as the order list and detail replies send it: ids and times, int status codes,
 * BigDecimal amounts for price, freight, coupons, promotions and service, the receiver's address,
 * delivery and self-take details, the users, store, mall, brand and city, and nineteen receipt
 * slots. Every field is read-only here and nothing is computed, so any total or status shown from
 * it comes straight from these stored values. CurrentOrderBean carries a page of these as its
 * rows. It implements Serializable with no serialVersionUID, so Java derives one from the class
 * shape; adding or removing a field changes it, and earlier serialized forms no longer read back.
 */
package com.lanrolio.kexin.bean;

import com.lanrolio.kexin.bean.cart.order.CityBean;
import com.lanrolio.kexin.bean.cart.order.MallBean;
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean;
import com.lanrolio.kexin.bean.cart.order.StoreBean;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import com.lanrolio.kexin.bean.order.ChildOrdersBean;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * An order as the order list and detail calls send it: its amounts, address, delivery, and
 * either its items (orderItems) or its child orders (childOrders, one per store).
 */
public class OrderDetailsBeam implements Serializable {
    /**
     * uid is a boxed Long: it is null when never set, and passing it where a long is expected
     * throws NullPointerException.
     */
    private Long uid;
    /**
     * createdTime and updatedTime are primitive longs, so an unset one reads 0 rather than null.
     */
    private long createdTime;
    private long updatedTime;
    /**
     * deliveryTime and paymentTime are boxed Longs, so they can be null when never set, unlike
     * createdTime; check them before unboxing into a long.
     */
    private Long deliveryTime;
    private Long paymentTime;
    private long userId;
    /**
     * orderParentId is a primitive long and reads 0 when never set, so 0, not null, is what an
     * unset parent looks like.
     */
    private long orderParentId;
    private String orderSn;
    private String chainAddress;
    private String chainAddressVersion;
    /**
     * payType through deleteStatus are int codes; their meanings are not defined in this class,
     * and each reads 0 when never set.
     */
    private int payType;
    private int sourceType;
    private int isReturn;
    private int returnStatus;
    private int status;
    private int type;
    private int deleteStatus;
    private String remark;
    private String returnReason;
    private String kocRemark;
    /**
     * These three are boxed Integers and may be null; getCouponId() == 0 unboxes the value and
     * throws when no coupon id was set.
     */
    private Integer cartKocSkuCount;
    private Integer sameStatusCount;
    private Integer couponId;
    /**
     * All amounts are BigDecimal and null when never set; add them with add() and compare with
     * compareTo, since equals treats 5.0 and 5.00 as unequal.
     */
    private BigDecimal totalAmount;
    private BigDecimal payAmount;
    private BigDecimal payOriginalAmount;
    private BigDecimal freightAmount;
    private BigDecimal balancePayAmount;
    private BigDecimal adminDiscountAmount;
    private BigDecimal promotionAmount;
    private BigDecimal promotionDiscountPrice;
    private BigDecimal promotionFullDiscountPrice;
    private BigDecimal promotionKxAmount;
    private BigDecimal promotionSpecialOffer;
    private BigDecimal cartPromotionDiscountPrice;
    private BigDecimal couponPrice;
    private BigDecimal couponServicePrice;
    private BigDecimal servicePrice;
    /**
     * serviceRate is a BigDecimal too; multiplying it into a price with multiply() adds the
     * scales, so 0.06 times 100.00 gives 6.0000 until rounded with setScale.
     */
    private BigDecimal serviceRate;
    private BigDecimal serviceOriginalPrice;
    private BigDecimal mallPayPrice;
    private BigDecimal refundedDiff;
    /**
     * refundedDiffTime is a primitive long, 0 when never set, even though refundedDiff itself is a
     * nullable BigDecimal.
     */
    private long refundedDiffTime;
    /**
     * The receiver fields are separate strings, not an address object, so a full address must be
     * joined from province, city, district and detail by the reader.
     */
    private String receiverName;
    private String receiverPhone;
    private String receiverProvince;
    private String receiverCity;
    private String receiverDistrict;
    private String receiverDetailAddress;
    /**
     * deliveryCompany is a plain String here, not a DeliveryCompany object, and deliverySn is held
     * beside it as another String.
     */
    private String deliveryCompany;
    private String deliverySn;
    private long isComplaint;
    private int complaintStatus;
    /**
     * promotionId and groupBuyId are primitive longs, 0 when never set.
     */
    private long promotionId;
    private long groupBuyId;
    private GroupbookingBean promotionGroupBuy;
    private BigDecimal promotionGroupBuySaveMoney;
    /**
     * isDelayDelivery and productDeliveryMode are boxed Integers and may be null, while
     * deliveryType and deliveryMode are plain ints that read 0.
     */
    private Integer isDelayDelivery;
    private int deliveryType;
    private int deliveryMode;
    private int groupBuyLeaderDeliveryStatus;
    private Integer productDeliveryMode;
    private int hasSelfTake;
    private String selfTakePhone;
    private int kocEffective;
    private UserReceiveAddressBean userSelfTakeAddress;
    /**
     * The two defalut address fields are separate from userSelfTakeAddress and share the
     * UserReceiveAddressBean type.
     */
    private UserReceiveAddressBean defalutUserReceiveAddress;
    private UserReceiveAddressBean defalutUserSelfTakeAddress;
    /**
     * Three UserBean references, the two group-buy leader fields and the order's user, each null
     * when never set.
     */
    private UserBean groupBuyLeaderUser;
    private UserBean defaultGroupBuyLeader;
    private UserBean user;
    /**
     * Both lists are null when never set, so a loop over either needs a null check first.
     */
    private List<OrderItemsBean> orderItems;
    private List<ChildOrdersBean> childOrders;
    /**
     * store, mall and city use the cart.order bean types, unlike the nested MallBean and CityBean
     * of OrderBeforeVo.
     */
    private StoreBean store;
    private MallBean mall;
    private BrandBean brand;
    private CityBean city;
    /**
     * Nine receipt slots held as separate Strings rather than a list, so showing them all takes
     * nine getter calls with a null check on each.
     */
    private String receipt1;
    private String receipt2;
    private String receipt3;
    private String receipt4;
    private String receipt5;
    private String receipt6;
    private String receipt7;
    private String receipt8;
    private String receipt9;
    /**
     * Five freight receipt slots, laid out the same way as the receipt slots above.
     */
    private String freightReceipt1;
    private String freightReceipt2;
    private String freightReceipt3;
    private String freightReceipt4;
    private String freightReceipt5;
    /**
     * Five pay receipt slots, laid out the same way again.
     */
    private String payReceipt1;
    private String payReceipt2;
    private String payReceipt3;
    private String payReceipt4;
    private String payReceipt5;

    public Long getUid() {
        return uid;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public Long getDeliveryTime() {
        return deliveryTime;
    }

    public Long getPaymentTime() {
        return paymentTime;
    }

    public long getUserId() {
        return userId;
    }

    public long getOrderParentId() {
        return orderParentId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getChainAddress() {
        return chainAddress;
    }

    public String getChainAddressVersion() {
        return chainAddressVersion;
    }

    public int getPayType() {
        return payType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getIsReturn() {
        return isReturn;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public String getRemark() {
        return remark;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public String getKocRemark() {
        return kocRemark;
    }

    public Integer getCartKocSkuCount() {
        return cartKocSkuCount;
    }

    public Integer getSameStatusCount() {
        return sameStatusCount;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public BigDecimal getPayOriginalAmount() {
        return payOriginalAmount;
    }

    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    public BigDecimal getBalancePayAmount() {
        return balancePayAmount;
    }

    public BigDecimal getAdminDiscountAmount() {
        return adminDiscountAmount;
    }

    public BigDecimal getPromotionAmount() {
        return promotionAmount;
    }

    public BigDecimal getPromotionDiscountPrice() {
        return promotionDiscountPrice;
    }

    public BigDecimal getPromotionFullDiscountPrice() {
        return promotionFullDiscountPrice;
    }

    public BigDecimal getPromotionKxAmount() {
        return promotionKxAmount;
    }

    public BigDecimal getPromotionSpecialOffer() {
        return promotionSpecialOffer;
    }

    public BigDecimal getCartPromotionDiscountPrice() {
        return cartPromotionDiscountPrice;
    }

    public BigDecimal getCouponPrice() {
        return couponPrice;
    }

    public BigDecimal getCouponServicePrice() {
        return couponServicePrice;
    }

    public BigDecimal getServicePrice() {
        return servicePrice;
    }

    public BigDecimal getServiceRate() {
        return serviceRate;
    }

    public BigDecimal getServiceOriginalPrice() {
        return serviceOriginalPrice;
    }

    public BigDecimal getMallPayPrice() {
        return mallPayPrice;
    }

    public BigDecimal getRefundedDiff() {
        return refundedDiff;
    }

    public long getRefundedDiffTime() {
        return refundedDiffTime;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public String getReceiverDistrict() {
        return receiverDistrict;
    }

    public String getReceiverDetailAddress() {
        return receiverDetailAddress;
    }

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public String getDeliverySn() {
        return deliverySn;
    }

    public long getIsComplaint() {
        return isComplaint;
    }

    public int getComplaintStatus() {
        return complaintStatus;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public long getGroupBuyId() {
        return groupBuyId;
    }

    public GroupbookingBean getPromotionGroupBuy() {
        return promotionGroupBuy;
    }

    public BigDecimal getPromotionGroupBuySaveMoney() {
        return promotionGroupBuySaveMoney;
    }

    public Integer getIsDelayDelivery() {
        return isDelayDelivery;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public int getDeliveryMode() {
        return deliveryMode;
    }

    public int getGroupBuyLeaderDeliveryStatus() {
        return groupBuyLeaderDeliveryStatus;
    }

    public Integer getProductDeliveryMode() {
        return productDeliveryMode;
    }

    public int getHasSelfTake() {
        return hasSelfTake;
    }

    public String getSelfTakePhone() {
        return selfTakePhone;
    }

    public int getKocEffective() {
        return kocEffective;
    }

    public UserReceiveAddressBean getUserSelfTakeAddress() {
        return userSelfTakeAddress;
    }

    public UserReceiveAddressBean getDefalutUserReceiveAddress() {
        return defalutUserReceiveAddress;
    }

    public UserReceiveAddressBean getDefalutUserSelfTakeAddress() {
        return defalutUserSelfTakeAddress;
    }

    public UserBean getGroupBuyLeaderUser() {
        return groupBuyLeaderUser;
    }

    public UserBean getDefaultGroupBuyLeader() {
        return defaultGroupBuyLeader;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Returns the list itself, not a copy, so a caller that changes it changes this order too.
     */
    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    /**
     * Like getOrderItems, returns the stored list itself, which is null when never set.
     */
    public List<ChildOrdersBean> getChildOrders() {
        return childOrders;
    }

    public StoreBean getStore() {
        return store;
    }

    public MallBean getMall() {
        return mall;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public CityBean getCity() {
        return city;
    }

    public String getReceipt1() {
        return receipt1;
    }

    public String getReceipt2() {
        return receipt2;
    }

    public String getReceipt3() {
        return receipt3;
    }

    public String getReceipt4() {
        return receipt4;
    }

    public String getReceipt5() {
        return receipt5;
    }

    public String getReceipt6() {
        return receipt6;
    }

    public String getReceipt7() {
        return receipt7;
    }

    public String getReceipt8() {
        return receipt8;
    }

    public String getReceipt9() {
        return receipt9;
    }

    public String getFreightReceipt1() {
        return freightReceipt1;
    }

    public String getFreightReceipt2() {
        return freightReceipt2;
    }

    public String getFreightReceipt3() {
        return freightReceipt3;
    }

    public String getFreightReceipt4() {
        return freightReceipt4;
    }

    public String getFreightReceipt5() {
        return freightReceipt5;
    }

    public String getPayReceipt1() {
        return payReceipt1;
    }

    public String getPayReceipt2() {
        return payReceipt2;
    }

    public String getPayReceipt3() {
        return payReceipt3;
    }

    public String getPayReceipt4() {
        return payReceipt4;
    }

    public String getPayReceipt5() {
        return payReceipt5;
    }
}
