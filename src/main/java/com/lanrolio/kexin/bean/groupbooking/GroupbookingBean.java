/*
 * Carries one group-buy promotion as plain data: its time window and status codes, and the mall,
 * store and brand it belongs to. It also holds progress totals, the goal and shortfall for the
 * current tier and for three numbered tiers, per-tier discount ranges, participant lists, display
 * labels, and nested brand, store, mall, city, share and koc objects. Every method only reads or
 * writes one field, with no validation and no value computed from another, so keeping related
 * fields consistent is up to whoever fills the object. Setters store list and object values by
 * reference and getters return those same references.
 */
package com.lanrolio.kexin.bean.groupbooking;

import com.lanrolio.kexin.bean.Basebean;
import com.lanrolio.kexin.bean.BrandBean;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.ShareVo;
import com.lanrolio.kexin.bean.cart.order.CityBean;
import com.lanrolio.kexin.bean.cart.order.MallBean;
import com.lanrolio.kexin.bean.cart.order.StoreBean;
import com.lanrolio.kexin.bean.order.KocBean;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

/**
 * @Description: 这是拼团实体类
 */
public class GroupbookingBean extends Basebean {

    /**
     * The only boxed id, so it can be null; the int and long ids below default to 0, which cannot
     * be told apart from an unset value.
     */
    private Long promotionId;
    /**
     * Nothing ties startTime to endTime, so an end before the start is stored as given.
     */
    private Timestamp startTime;
    private Timestamp endTime;
    /**
     * Integer codes with no meanings defined in this class; status, type and completeStatus are
     * set and returned untouched.
     */
    private int status;
    private int createdKocId;
    private int type;
    private int productNum;
    private int mallId;
    private int storeId;
    private int brandId;
    private int completeStatus;
    private int completeLevelNum;//完成几级拼团
    private int joinNum;// 参与数量
    private int totalJoinNum;// 关注
    private int productBuyNum;// 本系列拼团商品购买件数
    private int totalBuyNum;// 累计拼团
    /**
     * Single-purchase money values are BigDecimal, but the matching totals below are int and hold
     * whole numbers only. For example, BigDecimal 12.50 passed through intValue() becomes 12
     * before it can be stored.
     */
    private BigDecimal buyAmount;// 购买金额
    private int totalBuyAmount;// 累计拼团金额
    private BigDecimal saveAmount; // 节省金额
    private int totalSaveAmount;// 累计节省金额
    /**
     * Pairs with minDiscount below, and the tiered fields follow the same max/min pattern; nothing
     * checks that a max is not smaller than its min.
     */
    private double maxDiscount;//优惠力度最大折扣
    /**
     * Neither currentLevel nor maxLevel is bounded by the three numbered tiers, so a level of 4
     * can be stored although no tier-4 fields exist.
     */
    private int currentLevel;//当前级别
    private int maxLevel;//最大级别
    /**
     * The shortfall and the goal are separate fields and neither is derived from the other. If the
     * goal is 10 items and 7 are already bought, a shortfall of 3 must be set explicitly, or the
     * two will disagree.
     */
    private int currentSuccessProductNumDiff;//当前团还差几件成团
    private int currentSuccessProductNum;//当前团可成团件数
    /**
     * Same goal/shortfall pairing as the item counts, measured in money. BigDecimal keeps decimal
     * amounts such as 99.90 exact when they are built from decimal strings.
     */
    private BigDecimal currentSuccessProductAmountDiff;//当前团还差多少金额成团
    private BigDecimal currentSuccessProductAmount;//当前团可以成团金额
    /**
     * Tiers 1 to 3 repeat the current-tier fields with numbered names rather than an array.
     * Supporting another tier means adding four fields and their eight accessors.
     */
    private int successProductNumDiff1;// 1团还差几件成团
    private int successProductNum1;// 1团可成团件数
    private BigDecimal successProductAmountDiff1;// 1团还差多少金额成团
    /**
     * Goal amount for tier 1, paired with successProductAmountDiff1 above in the same way as the
     * current-tier amount fields.
     */
    private BigDecimal successProductAmount1;
    private int successProductNumDiff2;//团还差几件成团
    private int successProductNum2;// 团可成团件数
    private BigDecimal successProductAmountDiff2;// 团还差多少金额成团
    private BigDecimal successProductAmount2;// 2团可成团金额
    private int successProductNumDiff3;//团还差几件成团
    private int successProductNum3;// 团可成团件数
    private BigDecimal successProductAmountDiff3;// 团还差多少金额成团
    private BigDecimal successProductAmount3;// 3团可成团金额
    /**
     * Three separate participant lists share one element type. Each starts null and stays null
     * until its setter is called, so readers must handle a missing list as well as an empty one.
     */
    private List<GroupbookingUserBean> groupBuyUsers;
    private List<GroupbookingUserBean> successGroupBuyUsers;
    private List<String> avatars;
    private int promotionScopeType;
    private int promotionType;
    /**
     * Nested objects are null until their setters run, and the getters return them unchecked.
     * Chaining a brand accessor onto getBrand() on a bean without a brand therefore throws
     * NullPointerException.
     */
    private BrandBean brand;
    private StoreBean store;
    private MallBean mall;
    private CityBean city;
    /**
     * Unset tiers leave both bounds at 0.0, which reads the same as a real zero discount.
     */
    private double minDiscount;
    private double maxDiscount1;
    private double minDiscount1;
    private double maxDiscount2;
    private double minDiscount2;
    private double maxDiscount3;
    private double minDiscount3;
    /**
     * Both live ids default to 0 when absent, as with the other primitive ids.
     */
    private long liveId;
    private long singleLiveId;
    private ShareVo share;
    /**
     * Held as int, so values above Integer.MAX_VALUE (2147483647) cannot be stored here, unlike
     * promotionId, which is a Long.
     */
    private int parentGroupBuyId;
    private List<GroupbookingUserBean> rollGroupBuyUsers;
    private KocBean koc;
    private List<KocSpuVo> kocSpus;
    private String label;//商品名称左上角标签
    private String label1;//位置1标签
    private String label2;//位置2标签
    private String label3;//位置3标签
    private String promotionDescription;//活动描述
    private String promotionLabel1;//商品名称上方第一个标签
    private String promotionLabel2;//商品名称上方第二个标签
    private String promotionLabel3;//商品名称上方第三个标签

    /**
     * May return null, so unboxing the result into a long, as in long id = getPromotionId(),
     * throws NullPointerException when no promotion id was set.
     */
    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Timestamp getStartTime() {
        return startTime;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCreatedKocId() {
        return createdKocId;
    }

    public void setCreatedKocId(int createdKocId) {
        this.createdKocId = createdKocId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public int getMallId() {
        return mallId;
    }

    public void setMallId(int mallId) {
        this.mallId = mallId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    /**
     * The discount accessors below take and return the raw double unchanged, with no rounding or
     * range limit applied.
     */
    public void setMaxDiscount(double maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public double getMaxDiscount() {
        return maxDiscount;
    }

    public void setMinDiscount(double minDiscount) {
        this.minDiscount = minDiscount;
    }

    public double getMinDiscount() {
        return minDiscount;
    }


    public void setMinDiscount1(double minDiscount1) {
        this.minDiscount1 = minDiscount1;
    }

    public double getMinDiscount1() {
        return minDiscount1;
    }

    public void setMaxDiscount1(double maxDiscount1) {
        this.maxDiscount1 = maxDiscount1;
    }

    public double getMaxDiscount1() {
        return maxDiscount1;
    }

    public void setMinDiscount2(double minDiscount2) {
        this.minDiscount2 = minDiscount2;
    }

    public double getMinDiscount2() {
        return minDiscount2;
    }

    public double getMaxDiscount2() {
        return maxDiscount2;
    }

    public void setMaxDiscount2(double maxDiscount2) {
        this.maxDiscount2 = maxDiscount2;
    }

    public double getMinDiscount3() {
        return minDiscount3;
    }

    public void setMinDiscount3(double minDiscount3) {
        this.minDiscount3 = minDiscount3;
    }

    public double getMaxDiscount3() {
        return maxDiscount3;
    }

    public void setMaxDiscount3(double maxDiscount3) {
        this.maxDiscount3 = maxDiscount3;
    }


    /**
     * 完成状态
     */
    public int getCompleteStatus() {
        return completeStatus;
    }

    public void setCompleteStatus(int completeStatus) {
        this.completeStatus = completeStatus;
    }

    /**
     * 完成几级
     */
    public int getCompleteLevelNum() {
        return completeLevelNum;
    }

    /**
     * Not compared with maxLevel, so a completed count larger than the maximum level is stored as
     * given.
     */
    public void setCompleteLevelNum(int completeLevelNum) {
        this.completeLevelNum = completeLevelNum;
    }

    /**
     * 参与数量
     */
    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    /**
     * 关注
     */
    public int getTotalJoinNum() {
        return totalJoinNum;
    }

    public void setTotalJoinNum(int totalJoinNum) {
        this.totalJoinNum = totalJoinNum;
    }

    /**
     * 本系列拼团商品购买件数
     */
    public int getProductBuyNum() {
        return productBuyNum;
    }

    public void setProductBuyNum(int productBuyNum) {
        this.productBuyNum = productBuyNum;
    }

    /**
     * 累计拼团
     */
    public int getTotalBuyNum() {
        return totalBuyNum;
    }

    public void setTotalBuyNum(int totalBuyNum) {
        this.totalBuyNum = totalBuyNum;
    }

    /**
     * 购买金额
     */
    public BigDecimal getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(BigDecimal buyAmount) {
        this.buyAmount = buyAmount;
    }

    /**
     * 累计拼团金额
     */
    public int getTotalBuyAmount() {
        // Returns the whole-number total; any fraction was already dropped before the value was
        // set, since the field is int.
        return totalBuyAmount;
    }

    public void setTotalBuyAmount(int totalBuyAmount) {
        this.totalBuyAmount = totalBuyAmount;
    }

    /**
     * 节省金额
     */
    public BigDecimal getSaveAmount() {
        return saveAmount;
    }

    public void setSaveAmount(BigDecimal saveAmount) {
        this.saveAmount = saveAmount;
    }

    /**
     * 累计节省金额
     */
    public int getTotalSaveAmount() {
        return totalSaveAmount;
    }

    public void setTotalSaveAmount(int totalSaveAmount) {
        this.totalSaveAmount = totalSaveAmount;
    }

    /**
     * 当前级别
     */
    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    /**
     * 最大级别
     */
    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    /**
     * 当前团还差几件成团
     */
    public int getCurrentSuccessProductNumDiff() {
        // Returns whatever was last set and is not recomputed from currentSuccessProductNum, so it
        // can be stale after either value changes.
        return currentSuccessProductNumDiff;
    }

    public void setCurrentSuccessProductNumDiff(int currentSuccessProductNumDiff) {
        this.currentSuccessProductNumDiff = currentSuccessProductNumDiff;
    }

    /**
     * 当前团可成团件数
     */
    public int getCurrentSuccessProductNum() {
        return currentSuccessProductNum;
    }

    public void setCurrentSuccessProductNum(int currentSuccessProductNum) {
        this.currentSuccessProductNum = currentSuccessProductNum;
    }


    /**
     * 当前团还差多少金额成团
     */
    public BigDecimal getCurrentSuccessProductAmountDiff() {
        return currentSuccessProductAmountDiff;
    }

    public void setCurrentSuccessProductAmountDiff(BigDecimal currentSuccessProductAmountDiff) {
        this.currentSuccessProductAmountDiff = currentSuccessProductAmountDiff;
    }

    /**
     * 当前团可以成团金额
     */
    public BigDecimal getCurrentSuccessProductAmount() {
        return currentSuccessProductAmount;
    }

    public void setCurrentSuccessProductAmount(BigDecimal currentSuccessProductAmount) {
        this.currentSuccessProductAmount = currentSuccessProductAmount;
    }

    /**
     * Tier 1 accessors, followed by tiers 2 and 3 in the identical pattern. They store values
     * independently of the current-tier fields, and this class never selects a numbered tier by
     * currentLevel.
     */
    public int getSuccessProductNumDiff1() {
        return successProductNumDiff1;
    }

    public void setSuccessProductNumDiff1(int successProductNumDiff1) {
        this.successProductNumDiff1 = successProductNumDiff1;
    }

    public int getSuccessProductNum1() {
        return successProductNum1;
    }

    public void setSuccessProductNum1(int successProductNum1) {
        this.successProductNum1 = successProductNum1;
    }

    public BigDecimal getSuccessProductAmountDiff1() {
        return successProductAmountDiff1;
    }

    public void setSuccessProductAmountDiff1(BigDecimal successProductAmountDiff1) {
        this.successProductAmountDiff1 = successProductAmountDiff1;
    }

    /**
     * Amount fields may be null when never set, since BigDecimal is a reference type; calling
     * compareTo or add on the result then throws NullPointerException.
     */
    public BigDecimal getSuccessProductAmount1() {
        return successProductAmount1;
    }

    public void setSuccessProductAmount1(BigDecimal successProductAmount1) {
        this.successProductAmount1 = successProductAmount1;
    }

    public int getSuccessProductNumDiff2() {
        return successProductNumDiff2;
    }

    public void setSuccessProductNumDiff2(int successProductNumDiff2) {
        this.successProductNumDiff2 = successProductNumDiff2;
    }

    public int getSuccessProductNum2() {
        return successProductNum2;
    }

    public void setSuccessProductNum2(int successProductNum2) {
        this.successProductNum2 = successProductNum2;
    }

    public BigDecimal getSuccessProductAmountDiff2() {
        return successProductAmountDiff2;
    }

    public void setSuccessProductAmountDiff2(BigDecimal successProductAmountDiff2) {
        this.successProductAmountDiff2 = successProductAmountDiff2;
    }

    public BigDecimal getSuccessProductAmount2() {
        return successProductAmount2;
    }

    public void setSuccessProductAmount2(BigDecimal successProductAmount2) {
        this.successProductAmount2 = successProductAmount2;
    }

    public int getSuccessProductNumDiff3() {
        return successProductNumDiff3;
    }

    public void setSuccessProductNumDiff3(int successProductNumDiff3) {
        this.successProductNumDiff3 = successProductNumDiff3;
    }

    public int getSuccessProductNum3() {
        return successProductNum3;
    }

    public void setSuccessProductNum3(int successProductNum3) {
        this.successProductNum3 = successProductNum3;
    }

    public BigDecimal getSuccessProductAmountDiff3() {
        return successProductAmountDiff3;
    }

    public void setSuccessProductAmountDiff3(BigDecimal successProductAmountDiff3) {
        this.successProductAmountDiff3 = successProductAmountDiff3;
    }

    public BigDecimal getSuccessProductAmount3() {
        return successProductAmount3;
    }

    public void setSuccessProductAmount3(BigDecimal successProductAmount3) {
        this.successProductAmount3 = successProductAmount3;
    }

    /**
     * Label fields are stored and returned exactly as given, null included.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public String getLabel1() {
        return label1;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel3(String label3) {
        this.label3 = label3;
    }

    public String getLabel3() {
        return label3;
    }

    public void setPromotionLabel1(String promotionLabel1) {
        this.promotionLabel1 = promotionLabel1;
    }

    public String getPromotionLabel1() {
        return promotionLabel1;
    }

    public void setPromotionLabel2(String promotionLabel2) {
        this.promotionLabel2 = promotionLabel2;
    }

    public String getPromotionLabel2() {
        return promotionLabel2;
    }

    public void setPromotionLabel3(String promotionLabel3) {
        this.promotionLabel3 = promotionLabel3;
    }

    public String getPromotionLabel3() {
        return promotionLabel3;
    }

    /**
     * Accepts any long, including 0 and negatives; liveId and singleLiveId are independent, and
     * nothing keeps them equal or mutually exclusive.
     */
    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setSingleLiveId(long singleLiveId) {
        this.singleLiveId = singleLiveId;
    }

    public long getSingleLiveId() {
        return singleLiveId;
    }

    /**
     * Stores the caller's list itself, so changes the caller makes afterwards show up through
     * getGroupBuyUsers.
     */
    public void setGroupBuyUsers(List<GroupbookingUserBean> groupBuyUsers) {
        this.groupBuyUsers = groupBuyUsers;
    }

    public void setMall(MallBean mall) {
        this.mall = mall;
    }

    public MallBean getMall() {
        return mall;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setPromotionScopeType(int promotionScopeType) {
        this.promotionScopeType = promotionScopeType;
    }

    public int getPromotionScopeType() {
        return promotionScopeType;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public void setParentGroupBuyId(int parentGroupBuyId) {
        this.parentGroupBuyId = parentGroupBuyId;
    }

    public int getParentGroupBuyId() {
        return parentGroupBuyId;
    }

    public ShareVo getShare() {
        return share;
    }

    public void setShare(ShareVo share) {
        this.share = share;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    /**
     * Returns the stored list, not a copy, so a caller that adds or removes entries changes this
     * bean's contents.
     */
    public  List<GroupbookingUserBean> getGroupBuyUsers() {
        return groupBuyUsers;
    }

    public void setKoc(KocBean koc) {
        this.koc = koc;
    }

    public KocBean getKoc() {
        return koc;
    }

    public void setKocSpus(List<KocSpuVo> kocSpus) {
        this.kocSpus = kocSpus;
    }

    /**
     * Returns the stored list reference, or null if setKocSpus was never called.
     */
    public List<KocSpuVo> getKocSpus() {
        return kocSpus;
    }

    /**
     * 滚动拼团列表
     */
    public void setRollGroupBuyUsers(List<GroupbookingUserBean> rollGroupBuyUsers) {
        // Like the other list setters, keeps the reference passed in; passing null returns the
        // list to its unset state.
        this.rollGroupBuyUsers = rollGroupBuyUsers;
    }

    public List<GroupbookingUserBean> getRollGroupBuyUsers() {
        return rollGroupBuyUsers;
    }

    /**
     * 成功拼团列表
     */
    public void setSuccessGroupBuyUsers(List<GroupbookingUserBean> successGroupBuyUsers) {
        this.successGroupBuyUsers = successGroupBuyUsers;
    }

    public List<GroupbookingUserBean> getSuccessGroupBuyUsers() {
        return successGroupBuyUsers;
    }

    /**
     * 头像列表
     */
    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    /**
     * Returns null until setAvatars is called; the avatar strings are kept exactly as supplied.
     */
    public List<String> getAvatars() {
        return avatars;
    }

    /**
     * Returns null until setPromotionDescription is called; the text is not trimmed or checked for
     * length.
     */
    public String getPromotionDescription() {
        return promotionDescription;
    }

    public void setPromotionDescription(String promotionDescription) {
        this.promotionDescription = promotionDescription;
    }
}
