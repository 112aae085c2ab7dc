/*
 * Carries one promotion as read from the server: its texts, type and scope codes, time window,
 * group-buy data, tiered amounts, counters, and the koc, brand, mall, store and city it belongs
 * to. Only description, type and selectGoods can be set; the rest is read through getters.
 * getSelfBrief turns type and the first tier of amounts into a short display text.
 */
package com.lanrolio.kexin.bean;

import com.lanrolio.kexin.bean.cart.order.CityBean;
import com.lanrolio.kexin.bean.cart.order.KocSpuBean;
import com.lanrolio.kexin.bean.cart.order.MallBean;
import com.lanrolio.kexin.bean.cart.order.StoreBean;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

/**
 * A promotion (discount, allowance, fixed price, group buy...) of a buyer, mall, store or brand.
 * scopeType says whose it is; type says which amounts (money/discount/item number) apply.
 */
public class Promotion extends Basebean {
    private String name;
    private String description;
    private String pic1Url;
    /**
     * type and scopeType are boxed, so they may be null; getSelfBrief reads a null type as 0.
     */
    private Integer type;
    private Integer scopeType;
    private Integer status;
    /**
     * Times are java.sql.Timestamp values, so a caller compares or formats them as millisecond
     * points in time.
     */
    private Timestamp startTime;
    private Timestamp endTime;
    private Timestamp groupBuyEndTime;
    /**
     * 1: the promotion has a group buy (promotionGroupBuy).
     */
    private int supportGroupBuy;
    /**
     * Read together with supportGroupBuy; this class does not check that the two agree.
     */
    private GroupbookingBean promotionGroupBuy;
    /**
     * The numbered item, money and discount fields form up to five item tiers and three money
     * tiers; getSelfBrief reads only item1Number, money1Amount, discount1Amount and discount1Rate.
     */
    private Integer item1Number;
    private Integer item2Number;
    private Integer item3Number;
    private Integer item4Number;
    private Integer item5Number;
    private BigDecimal money1Amount;
    private BigDecimal money2Amount;
    private BigDecimal money3Amount;
    private BigDecimal discount1Amount;
    private BigDecimal discount2Amount;
    private BigDecimal discount3Amount;
    /**
     * A rate is kept as a fraction: getSelfBrief multiplies it by ten for its text, so 0.85 shows
     * as 8.50.
     */
    private BigDecimal discount1Rate;
    private BigDecimal discount2Rate;
    private BigDecimal discount3Rate;
    private BigDecimal saveMoney;
    /**
     * Counters are ints and read 0 when the reply omits them.
     */
    private int joinCount;
    private int hotKocSpuCount;
    private int totalKocSpuCount;
    private List<KocSpuBean> kocSpus;
    /**
     * Both the linked object (koc, brand, mall, store) and its plain id and name may arrive;
     * nothing here keeps them in step.
     */
    private UserBean koc;
    private Long kocId;
    private BrandBean brand;
    private Long brandId;
    private String brandName;
    private MallBean mall;
    private Long mallId;
    private StoreBean store;
    private Long storeId;
    private String storeName;
    private CityBean city;
    private ShareVo share;
    private Long createdAdminId;
    private Long updatedAdminId;
    /**
     * Has a setter, so its value can change after the object is filled, unlike most fields.
     */
    private boolean selectGoods;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPic1Url() {
        return pic1Url;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getScopeType() {
        return scopeType;
    }

    public Integer getStatus() {
        return status;
    }

    public Timestamp getStartTime() {
        return startTime;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public Timestamp getGroupBuyEndTime() {
        return groupBuyEndTime;
    }

    public int getSupportGroupBuy() {
        return supportGroupBuy;
    }

    public GroupbookingBean getPromotionGroupBuy() {
        return promotionGroupBuy;
    }

    public Integer getItem1Number() {
        return item1Number;
    }

    public Integer getItem2Number() {
        return item2Number;
    }

    public Integer getItem3Number() {
        return item3Number;
    }

    public Integer getItem4Number() {
        return item4Number;
    }

    public Integer getItem5Number() {
        return item5Number;
    }

    public BigDecimal getMoney1Amount() {
        return money1Amount;
    }

    public BigDecimal getMoney2Amount() {
        return money2Amount;
    }

    public BigDecimal getMoney3Amount() {
        return money3Amount;
    }

    public BigDecimal getDiscount1Amount() {
        return discount1Amount;
    }

    public BigDecimal getDiscount2Amount() {
        return discount2Amount;
    }

    public BigDecimal getDiscount3Amount() {
        return discount3Amount;
    }

    public BigDecimal getDiscount1Rate() {
        return discount1Rate;
    }

    public BigDecimal getDiscount2Rate() {
        return discount2Rate;
    }

    public BigDecimal getDiscount3Rate() {
        return discount3Rate;
    }

    public BigDecimal getSaveMoney() {
        return saveMoney;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public int getHotKocSpuCount() {
        return hotKocSpuCount;
    }

    public int getTotalKocSpuCount() {
        return totalKocSpuCount;
    }

    public List<KocSpuBean> getKocSpus() {
        return kocSpus;
    }

    public UserBean getKoc() {
        return koc;
    }

    public Long getKocId() {
        return kocId;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public Long getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public MallBean getMall() {
        return mall;
    }

    public Long getMallId() {
        return mallId;
    }

    public StoreBean getStore() {
        return store;
    }

    public Long getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public CityBean getCity() {
        return city;
    }

    public ShareVo getShare() {
        return share;
    }

    public Long getCreatedAdminId() {
        return createdAdminId;
    }

    public Long getUpdatedAdminId() {
        return updatedAdminId;
    }

    public boolean isSelectGoods() {
        return selectGoods;
    }

    public void setSelectGoods(boolean selectGoods) {
        this.selectGoods = selectGoods;
    }

    /**
     * The promotion's short text, split on ';': "限时折扣" for types 5 to 7, otherwise built from
     * the first amounts (1 full money less, 2 full money off rate, 3 items off rate, 4 items less).
     * Any other type gives one empty entry.
     */
    public String[] getSelfBrief() {
        String ret = "";
        // A null type becomes 0, which matches no branch, so the text stays empty instead of
        // failing on unboxing.
        int t = type == null ? 0 : type;
        // Types 5 to 7 ignore all amounts and give the fixed text.
        if (t == 5 || t == 6 || t == 7) {
            ret = "限时折扣";
        } else if (t == 1 && money1Amount != null && discount1Amount != null) {
            // Both amounts are rounded half up to two places, so money 100 and discount 19.995
            // give "满100.00减20.00".
            ret = "满" + money1Amount.setScale(2, BigDecimal.ROUND_HALF_UP) + "减" + discount1Amount.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if (t == 2 && money1Amount != null && discount1Rate != null) {
            // The money is scaled to two places but the rate is only multiplied by ten, so its
            // digits follow the rate's own scale: 0.85 becomes 8.50.
            ret = "满" + money1Amount.setScale(2, BigDecimal.ROUND_HALF_UP) + discount1Rate.multiply(BigDecimal.TEN) + "折";
        } else if (t == 3 && discount1Rate != null) {
            // The item count is joined as is; with item1Number 2 and rate 0.8 the text is
            // "2件8.0折".
            ret = item1Number + "件" + discount1Rate.multiply(BigDecimal.TEN) + "折";
        } else if (t == 4 && discount1Amount != null) {
            // With item1Number 3 and discount 10 the text is "满3件减10.00".
            ret = "满" + item1Number + "件减" + discount1Amount.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        // None of the built texts contain ';', so the result always has exactly one element.
        return ret.split(";");
    }
}
