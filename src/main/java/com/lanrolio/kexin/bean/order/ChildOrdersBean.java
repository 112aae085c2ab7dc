/*
 * Serializable holder for one child order: ids and times, money amounts as BigDecimal, int status
 * codes, the receiver's address, promotion and group-buy links, the nested store, mall, brand and
 * city, the item list and fixed receipt slots. Most fields are read-only; setters exist only for
 * parent id, status, return status and reason, the self-take flag, promotion and group-buy ids,
 * the group buy, items, store, mall and city, so those are what callers can change on a held
 * instance. Serializing an instance also serializes every non-null nested bean and list element,
 * so they must be serializable too.
 */
package com.lanrolio.kexin.bean.order;

import com.lanrolio.kexin.bean.BrandBean;
import com.lanrolio.kexin.bean.cart.order.CityBean;
import com.lanrolio.kexin.bean.cart.order.MallBean;
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean;
import com.lanrolio.kexin.bean.cart.order.StoreBean;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A child order (one store's part of an order) as the order lists send it.
 */
public class ChildOrdersBean implements Serializable {
    /**
     * Boxed Long, so it can be null; the other ids and times are primitive longs that read 0 when
     * absent.
     */
    private Long uid;
    /**
     * No unit or time base is set here; the values are kept as the raw longs received.
     */
    private long createdTime;
    private long updatedTime;
    private long orderParentId;
    private long userId;
    private String orderSn;
    private String chainAddress;
    private String chainAddressVersion;
    private String deliveryCompany;
    private String deliverySn;
    /**
     * Money fields are BigDecimal to keep decimal amounts exact; each stays null until filled, so
     * arithmetic on them needs a null check first.
     */
    private BigDecimal payAmount;
    private BigDecimal freightAmount;
    private BigDecimal adminDiscountAmount;
    private BigDecimal mallPayPrice;
    private BigDecimal refundedDiff;
    private long refundedDiffTime;
    /**
     * Primitive int codes such as payType, status and type read 0 when never filled, so a 0 cannot
     * be told apart from an absent value.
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
    private String receiverName;
    private String receiverPhone;
    private String receiverProvince;
    private String receiverCity;
    private String receiverDistrict;
    private String receiverDetailAddress;
    /**
     * 1: picked up by the buyer (selfTakePhone).
     */
    private int hasSelfTake;
    private String selfTakePhone;
    private int kocEffective;
    private long promotionId;
    /**
     * Primitive, so 0 when absent; promotionGroupBuy below is a separate nested object that can be
     * null independently of this id.
     */
    private long groupBuyId;
    private GroupbookingBean promotionGroupBuy;
    /**
     * Null until filled; code looping over the items should check for null, not only for an empty
     * list.
     */
    private List<OrderItemsBean> orderItems;
    private StoreBean store;
    private MallBean mall;
    private BrandBean brand;
    private CityBean city;
    /**
     * Nine fixed receipt slots, each a separate String that may be null; there is no list form, so
     * reading them all means calling the nine getters in turn.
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
     * Five freight receipt slots, kept apart from the receipts above.
     */
    private String freightReceipt1;
    private String freightReceipt2;
    private String freightReceipt3;
    private String freightReceipt4;
    private String freightReceipt5;
    /**
     * Five payment receipt slots, kept apart from the freight and plain receipt ones.
     */
    private String payReceipt1;
    private String payReceipt2;
    private String payReceipt3;
    private String payReceipt4;
    private String payReceipt5;

    /**
     * Returns the boxed uid; assigning it to a long when it is null throws NullPointerException.
     */
    public Long getUid() {
        return uid;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public long getOrderParentId() {
        return orderParentId;
    }

    public void setOrderParentId(long orderParentId) {
        this.orderParentId = orderParentId;
    }

    public long getUserId() {
        return userId;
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

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public String getDeliverySn() {
        return deliverySn;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    public BigDecimal getAdminDiscountAmount() {
        return adminDiscountAmount;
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

    /**
     * status and returnStatus can be rewritten in place, so the held object can take a new value
     * without building a new one.
     */
    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getKocRemark() {
        return kocRemark;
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

    public int getHasSelfTake() {
        return hasSelfTake;
    }

    public void setHasSelfTake(int hasSelfTake) {
        this.hasSelfTake = hasSelfTake;
    }

    public String getSelfTakePhone() {
        return selfTakePhone;
    }

    public int getKocEffective() {
        return kocEffective;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    public long getGroupBuyId() {
        return groupBuyId;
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

    /**
     * Returns the held list itself, so changing it changes this order's items.
     */
    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    /**
     * Stores the given list as is, so later changes to that list are seen through getOrderItems
     * too.
     */
    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public MallBean getMall() {
        return mall;
    }

    public void setMall(MallBean mall) {
        this.mall = mall;
    }

    public BrandBean getBrand() {
        return brand;
    }

    /**
     * brand has a getter but no setter, unlike store, mall and city.
     */
    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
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
