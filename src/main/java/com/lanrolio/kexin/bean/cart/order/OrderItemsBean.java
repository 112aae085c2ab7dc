/*
 * Holds one order line as plain fields. It has ids linking the line to its order, parent order,
 * koc SKU and SPU, promotion and group buy, and money amounts for unit price, final price,
 * group-buy price, refund and return. It also has status and return codes, delivery data, receipts
 * and remarks, and nested beans for koc, brand, city, mall, store, return application and group
 * buy. Every method either returns one field or overwrites it, so nothing is validated or derived
 * and no call order matters. Unset numbers read 0, flags read false and objects read null.
 */
package com.lanrolio.kexin.bean.cart.order;

import com.lanrolio.kexin.bean.Basebean;
import com.lanrolio.kexin.bean.BrandBean;
import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import com.lanrolio.kexin.bean.order.KocBean;

import java.math.BigDecimal;
import java.util.List;

public class OrderItemsBean extends Basebean {

    /**
     * finalPrice is a double while price and the other amounts are BigDecimal, so combining them
     * needs an explicit conversion. A double holds a decimal such as 0.1 only as a binary
     * approximation.
     */
    private double finalPrice;
    private KocBean koc;
    /**
     * orderId and orderParentId are separate longs. Nothing here ties one to the other, and both
     * read 0 when unset.
     */
    private long orderId;  //  订单Id
    /**
     * isReturn and returnStatus are raw int codes that are neither checked nor mapped here.
     * Because isReturn is an int and not a boolean, its accessors keep the prefix as getIsReturn
     * and setIsReturn, unlike the boolean flags below.
     */
    private int isReturn;
    private int returnStatus;
    private int status; // 状态
    private long kocSkuId;
    private long kocSpuId;
    private int kocId;
    /**
     * No line total is stored. A caller forms one as price.multiply(BigDecimal.valueOf(count)),
     * for example 12.50 times 3 gives 37.50, and has to handle a null price itself.
     */
    private BigDecimal price; // 单价
    private int count; // 数量

    private BigDecimal refundedDiff;//实际退款金额
    /**
     * Boolean fields named isX follow the JavaBean pattern: the accessors are setShowStoreInfo and
     * isShowStoreInfo, so the property is showStoreInfo. The explicit false equals Java's default
     * for a boolean field.
     */
    private boolean isShowStoreInfo = false;

    public void setKocEffective(int kocEffective) {
        this.kocEffective = kocEffective;
    }

    public int getKocEffective() {
        return kocEffective;
    }

    /**
     * kocEffective is an int code, not a flag, and is only stored and returned.
     */
    private int kocEffective;

    public String getSpecificationRemark() {
        return specificationRemark;
    }

    public void setSpecificationRemark(String specificationRemark) {
        this.specificationRemark = specificationRemark;
    }

    private String specificationRemark;//规格备注

    public void setChildLastInfo(boolean childLastInfo) {
        isChildLastInfo = childLastInfo;
    }

    public boolean isChildLastInfo() {
        return isChildLastInfo;
    }

    /**
     * Same isX pattern as isShowStoreInfo: the property is childLastInfo and it defaults to false.
     */
    private boolean isChildLastInfo = false;//是否是子项的最后一项
    private BigDecimal returnServicePrice;


    public void setShowStoreInfo(boolean showStoreInfo) {
        isShowStoreInfo = showStoreInfo;
    }


    public boolean isShowStoreInfo() {
        return isShowStoreInfo;
    }


    public void setRefundedDiff(BigDecimal refundedDiff) {
        this.refundedDiff = refundedDiff;
    }

    public BigDecimal getRefundedDiff() {
        return refundedDiff;
    }

    public void setReturnServicePrice(BigDecimal returnServicePrice) {
        this.returnServicePrice = returnServicePrice;
    }

    public BigDecimal getReturnServicePrice() {
        return returnServicePrice;
    }

    public void setGroupBuyPrice(BigDecimal groupBuyPrice) {
        this.groupBuyPrice = groupBuyPrice;
    }

    public BigDecimal getGroupBuyPrice() {
        return groupBuyPrice;
    }

    /**
     * groupBuyId, promotionId and promotionGroupBuy are independent, so setting one does not
     * update the others. A caller that changes the group buy has to keep the id and the bean in
     * step itself.
     */
    private long groupBuyId;
    private BigDecimal groupBuyPrice;//团购价格


    private long promotionId;

    private boolean isChildOrderItem = false;

    public void setChildOrderItem(boolean childOrderItem) {
        isChildOrderItem = childOrderItem;
    }

    public boolean isChildOrderItem() {
        return isChildOrderItem;
    }


    /**
     * Nested beans are held by reference: a getter returns the same object its setter received, so
     * changing that object changes what this item holds.
     */
    private OuterDataBean outerDataBean;
    private BrandBean brand;
    // 等价售后价格
    private BigDecimal returnPrice;
    // 订单主号

    private long orderParentId;
    // 物流

    private String deliveryCompany;

    private String kocRemark;
    private String deliverySn; //物流号

    private OrderReturnApplyBean orderReturnApply;
    private String returnReason;

    private CityBean cityBean;

    private MallBean mallBean;

    private StoreBean storeBean;


    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }


    public void setDeliverySn(String deliverySn) {
        this.deliverySn = deliverySn;
    }

    public String getDeliverySn() {
        return deliverySn;
    }

    /**
     * getReceiptS returns the stored list itself, so adding to it alters this item. It is null
     * until setReceiptS is called.
     */
    private List<String> receiptS;


    public void setReceiptS(List<String> receiptS) {
        this.receiptS = receiptS;
    }

    public List<String> getReceiptS() {
        return receiptS;
    }

    public CityBean getCityBean() {
        return cityBean;
    }

    public void setCityBean(CityBean cityBean) {
        this.cityBean = cityBean;
    }

    public MallBean getMallBean() {
        return mallBean;
    }

    public StoreBean getStoreBean() {
        return storeBean;
    }

    public void setStoreBean(StoreBean storeBean) {
        this.storeBean = storeBean;
    }

    public void setMallBean(MallBean mallBean) {
        this.mallBean = mallBean;
    }

    public int getIsReturn() {
        return isReturn;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    public void setIsReturn(int isReturn) {
        this.isReturn = isReturn;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getKocSkuId() {
        return kocSkuId;
    }

    public void setKocSkuId(long kocSkuId) {
        this.kocSkuId = kocSkuId;
    }

    public long getKocSpuId() {
        return kocSpuId;
    }

    public void setKocSpuId(long kocSpuId) {
        this.kocSpuId = kocSpuId;
    }

    public int getKocId() {
        return kocId;
    }

    public void setKocId(int kocId) {
        this.kocId = kocId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public KocBean getKoc() {
        return koc;
    }

    public void setKoc(KocBean koc) {
        this.koc = koc;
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
     * kocSpu and kocSku are full beans kept beside the kocSpuId and kocSkuId numbers, and nothing
     * keeps each id matching its bean.
     */
    private KocSpuBean kocSpu;
    private KocSkuBean kocSku;


    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getReturnReason() {
        return returnReason;
    }


    public String getKocRemark() {
        return kocRemark;
    }

    public void setKocRemark(String kocRemark) {
        this.kocRemark = kocRemark;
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

    private GroupbookingBean promotionGroupBuy;


    public void setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    public String getDeliveryCompany() {
        return deliveryCompany;
    }


    public void setOrderReturnApply(OrderReturnApplyBean orderReturnApply) {
        this.orderReturnApply = orderReturnApply;
    }

    public OrderReturnApplyBean getOrderReturnApply() {
        return orderReturnApply;
    }

    public long getOrderParentId() {
        return orderParentId;
    }

    public void setOrderParentId(long orderParentId) {
        this.orderParentId = orderParentId;
    }

    public BigDecimal getReturnPrice() {
        return returnPrice;
    }

    public void setReturnPrice(BigDecimal returnPrice) {
        this.returnPrice = returnPrice;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }


    public OuterDataBean getOuterDataBean() {
        return outerDataBean;
    }

    public void setOuterDataBean(OuterDataBean outerDataBean) {
        this.outerDataBean = outerDataBean;
    }

}
