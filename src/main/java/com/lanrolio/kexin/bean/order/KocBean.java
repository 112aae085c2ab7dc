/*
 * Holds a buyer or agent profile on top of Basebean: identity fields, live and follow flags,
 * social and sales counts, score rates, money totals as BigDecimal, subordinate figures, the
 * linked user, share data and mall list. Almost everything is read-only; only isFollowed,
 * fansCount and feedCount have setters, so a follow change or a new feed can be reflected on the
 * held object, for example setIsFollowed(1) with setFansCount(getFansCount() + 1) after following.
 * Note that uuid is its own String field, separate from any uid kept by Basebean.
 */
package com.lanrolio.kexin.bean.order;

import com.lanrolio.kexin.bean.Basebean;
import com.lanrolio.kexin.bean.ShareVo;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.bean.cart.order.MallBean;
import java.math.BigDecimal;
import java.util.List;

/**
 * A buyer (KOC) or agent with his shop figures, earnings and social counts.
 */
public class KocBean extends Basebean {
    private String uuid;
    private String nickName;
    private String icon;
    private String description;
    private String chainAddress;
    private String invitationCode;
    private int gender;
    private int level;
    /**
     * 1: living now (liveId).
     */
    private int isLiving;
    /**
     * Boxed Long, null when not set; read it only after checking isLiving, since unboxing a null
     * throws.
     */
    private Long liveId;
    /**
     * 1: the user follows him.
     */
    private int isFollowed;
    /**
     * Counts are primitive ints that read 0 when absent, so 0 cannot be told apart from missing.
     */
    private int fansCount;
    private int feedCount;
    private int followCount;
    private int productCount;
    /**
     * sale and monthSales are ints, while todaySale and monthSale are BigDecimal; monthSales and
     * monthSale differ by one letter, so pick by the type you need.
     */
    private int sale;
    private int monthSales;
    /**
     * Score and rate fields are doubles, so they carry binary rounding; format them before display
     * instead of comparing them for exact equality.
     */
    private double score;
    private double starRate;
    private double scoreCountRate;
    private double reviewScoreRate;
    private double productScoreRate;
    private double storeScoreRate;
    private int todayFeedCount;
    private int todayProductCount;
    /**
     * Money totals are BigDecimal and null until filled; check for null before adding or comparing
     * them.
     */
    private BigDecimal todaySale;
    private BigDecimal todayServiceFee;
    private BigDecimal balance;
    private BigDecimal balanceFreeze;
    private BigDecimal balanceWithdraw;
    private BigDecimal monthSale;
    private BigDecimal monthContributionProfit;
    private BigDecimal todayInviteProfit;
    private BigDecimal totalInviteProfit;
    /**
     * inviteProfitCalculateNumber and the subordinate counts are ints; the subordinate sale amount
     * is a BigDecimal.
     */
    private int inviteProfitCalculateNumber;
    private int subordinateNumber;
    private int subordinateOrderNumber;
    private BigDecimal subordinateSaleAmount;
    private UserVo user;
    /**
     * Null when never filled; getMallList returns the list itself, not a copy.
     */
    private List<MallBean> mallList;
    private ShareVo share;

    public String getUuid() {
        return uuid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public String getChainAddress() {
        return chainAddress;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public int getGender() {
        return gender;
    }

    public int getLevel() {
        return level;
    }

    public int getIsLiving() {
        return isLiving;
    }

    public Long getLiveId() {
        return liveId;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    /**
     * Plain assignment with no range check, so any int, not just 0 or 1, is stored.
     */
    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getFansCount() {
        return fansCount;
    }

    /**
     * No floor at zero: setFansCount(getFansCount() - 1) on 0 stores -1.
     */
    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFeedCount() {
        return feedCount;
    }

    public void setFeedCount(int feedCount) {
        this.feedCount = feedCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getProductCount() {
        return productCount;
    }

    public int getSale() {
        return sale;
    }

    public int getMonthSales() {
        return monthSales;
    }

    public double getScore() {
        return score;
    }

    public double getStarRate() {
        return starRate;
    }

    public double getScoreCountRate() {
        return scoreCountRate;
    }

    public double getReviewScoreRate() {
        return reviewScoreRate;
    }

    public double getProductScoreRate() {
        return productScoreRate;
    }

    public double getStoreScoreRate() {
        return storeScoreRate;
    }

    public int getTodayFeedCount() {
        return todayFeedCount;
    }

    public int getTodayProductCount() {
        return todayProductCount;
    }

    public BigDecimal getTodaySale() {
        return todaySale;
    }

    public BigDecimal getTodayServiceFee() {
        return todayServiceFee;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public BigDecimal getBalanceFreeze() {
        return balanceFreeze;
    }

    public BigDecimal getBalanceWithdraw() {
        return balanceWithdraw;
    }

    public BigDecimal getMonthSale() {
        return monthSale;
    }

    public BigDecimal getMonthContributionProfit() {
        return monthContributionProfit;
    }

    public BigDecimal getTodayInviteProfit() {
        return todayInviteProfit;
    }

    public BigDecimal getTotalInviteProfit() {
        return totalInviteProfit;
    }

    public int getInviteProfitCalculateNumber() {
        return inviteProfitCalculateNumber;
    }

    public int getSubordinateNumber() {
        return subordinateNumber;
    }

    public int getSubordinateOrderNumber() {
        return subordinateOrderNumber;
    }

    public BigDecimal getSubordinateSaleAmount() {
        return subordinateSaleAmount;
    }

    public UserVo getUser() {
        return user;
    }

    public List<MallBean> getMallList() {
        return mallList;
    }

    public ShareVo getShare() {
        return share;
    }
}
