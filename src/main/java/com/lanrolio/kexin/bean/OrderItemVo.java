/*
 * Data holder for one line of an order: the SKU bought, its quantity and price, any flash-sale
 * event, coupon and points deductions, freight, and up to five specification slots. All numeric
 * fields are boxed, so a value the source did not supply stays null rather than 0, and callers
 * must check for null before unboxing or doing arithmetic. Money uses BigDecimal so amounts keep
 * exact decimal cents. No method derives one amount from another; every value is stored exactly as
 * it was set.
 */
package com.lanrolio.kexin.bean;

import java.math.BigDecimal;

public class OrderItemVo extends Basebean {
    /**
     * Links this line to its order by id; orderSn below holds the order's serial string
     * separately.
     */
    private Long orderId;
    private String orderSn;
    private Long kocSkuId;
    private String kocSkuPic;
    private String kocSkuName;
    private String kocSkuBrand;
    private String kocSkuSn;
    /**
     * Unit price of the SKU as stored; nothing here multiplies it by kocSkuQuantity, so line
     * totals must be computed by the caller.
     */
    private BigDecimal kocSkuPrice;
    /**
     * Integer rather than int, so a missing quantity reads as null and auto-unboxing it throws
     * NullPointerException.
     */
    private Integer kocSkuQuantity;
    private String kocSkuCode;
    private Long productCategoryId;
    /**
     * Null when the line has no event; eventName and eventAmount are then expected to be null too,
     * since nothing here keeps the three in step.
     */
    private Long eventId;//秒杀活动ID
    private String eventName;//秒杀活动名称
    private BigDecimal eventAmount;//秒杀 活动优惠金额
    private Long couponId;//优惠券id
    private BigDecimal couponAmount;//优惠券优惠金额
    private BigDecimal integrationAmount;//积分抵扣金额
    /**
     * Supplied as a whole value, not computed from the price and deductions, so changing a
     * deduction through its setter does not update this field.
     */
    private BigDecimal realAmount;//该商品经过优惠券、积分、优惠减免之后的最终金额
    /**
     * Specification slot n pairs specificationNValueId with specificationNName; slots 1 to 3 are
     * declared here and slots 4 and 5 after freightAmount, with a null id meaning the slot is
     * unused.
     */
    private Long specification1ValueId;
    private Long specification2ValueId;
    private Long specification3ValueId;
    private String specification1Name;
    private String specification2Name;
    private String specification3Name;
    /**
     * Freight for this line, kept apart from realAmount; nothing here adds the two together.
     */
    private BigDecimal freightAmount;
    /**
     * Specification slots 4 and 5 follow the same id-and-name pairing as slots 1 to 3.
     */
    private Long specification4ValueId;
    private Long specification5ValueId;
    private String specification4Name;
    private String specification5Name;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public Long getKocSkuId() {
        return kocSkuId;
    }

    public void setKocSkuId(Long kocSkuId) {
        this.kocSkuId = kocSkuId;
    }

    public String getKocSkuPic() {
        return kocSkuPic;
    }

    public void setKocSkuPic(String kocSkuPic) {
        this.kocSkuPic = kocSkuPic;
    }

    public String getKocSkuName() {
        return kocSkuName;
    }

    public void setKocSkuName(String kocSkuName) {
        this.kocSkuName = kocSkuName;
    }

    public String getKocSkuBrand() {
        return kocSkuBrand;
    }

    public void setKocSkuBrand(String kocSkuBrand) {
        this.kocSkuBrand = kocSkuBrand;
    }

    public String getKocSkuSn() {
        return kocSkuSn;
    }

    public void setKocSkuSn(String kocSkuSn) {
        this.kocSkuSn = kocSkuSn;
    }

    public BigDecimal getKocSkuPrice() {
        return kocSkuPrice;
    }

    public void setKocSkuPrice(BigDecimal kocSkuPrice) {
        this.kocSkuPrice = kocSkuPrice;
    }

    public Integer getKocSkuQuantity() {
        return kocSkuQuantity;
    }

    public void setKocSkuQuantity(Integer kocSkuQuantity) {
        this.kocSkuQuantity = kocSkuQuantity;
    }

    public String getKocSkuCode() {
        return kocSkuCode;
    }

    public void setKocSkuCode(String kocSkuCode) {
        this.kocSkuCode = kocSkuCode;
    }

    public Long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(Long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public BigDecimal getEventAmount() {
        return eventAmount;
    }

    public void setEventAmount(BigDecimal eventAmount) {
        this.eventAmount = eventAmount;
    }

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public BigDecimal getIntegrationAmount() {
        return integrationAmount;
    }

    public void setIntegrationAmount(BigDecimal integrationAmount) {
        this.integrationAmount = integrationAmount;
    }

    public BigDecimal getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(BigDecimal realAmount) {
        this.realAmount = realAmount;
    }

    public Long getSpecification1ValueId() {
        return specification1ValueId;
    }

    public void setSpecification1ValueId(Long specification1ValueId) {
        this.specification1ValueId = specification1ValueId;
    }

    public Long getSpecification2ValueId() {
        return specification2ValueId;
    }

    public void setSpecification2ValueId(Long specification2ValueId) {
        this.specification2ValueId = specification2ValueId;
    }

    public Long getSpecification3ValueId() {
        return specification3ValueId;
    }

    public void setSpecification3ValueId(Long specification3ValueId) {
        this.specification3ValueId = specification3ValueId;
    }

    public String getSpecification1Name() {
        return specification1Name;
    }

    public void setSpecification1Name(String specification1Name) {
        this.specification1Name = specification1Name;
    }

    public String getSpecification2Name() {
        return specification2Name;
    }

    public void setSpecification2Name(String specification2Name) {
        this.specification2Name = specification2Name;
    }

    public String getSpecification3Name() {
        return specification3Name;
    }

    public void setSpecification3Name(String specification3Name) {
        this.specification3Name = specification3Name;
    }

    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(BigDecimal freightAmount) {
        this.freightAmount = freightAmount;
    }

    public Long getSpecification4ValueId() {
        return specification4ValueId;
    }

    public void setSpecification4ValueId(Long specification4ValueId) {
        this.specification4ValueId = specification4ValueId;
    }

    public Long getSpecification5ValueId() {
        return specification5ValueId;
    }

    public void setSpecification5ValueId(Long specification5ValueId) {
        this.specification5ValueId = specification5ValueId;
    }

    public String getSpecification4Name() {
        return specification4Name;
    }

    public void setSpecification4Name(String specification4Name) {
        this.specification4Name = specification4Name;
    }

    public String getSpecification5Name() {
        return specification5Name;
    }

    public void setSpecification5Name(String specification5Name) {
        this.specification5Name = specification5Name;
    }
}
