/*
 * Holds one product's prices from several sources, each with its own update time, and turns them
 * into display data. getComparePrices builds a fresh sorted list from the stored prices, and the
 * two URL getters rewrite the stored links into their mobile form. The label fields start with
 * fixed Chinese texts that a setter may replace. Prices and their time fields are linked only by
 * name, and each is set on its own.
 */
package com.lanrolio.kexin.bean;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductPrice extends Basebean {
    /**
     * Update times are primitive longs and read 0 when never set, while each price is a BigDecimal
     * and reads null.
     */
    private BigDecimal jdPrice;
    private long jdPriceUpdatedTime;
    private BigDecimal tmallPrice;
    private long tmallPriceUpdatedTime;
    private BigDecimal kaolaPrice;
    private long kaolaPriceUpdatedTime;
    private BigDecimal kxPrice;
    private long kxPriceUpdatedTime;
    private BigDecimal kxEstimatePrice;
    private long kxEstimatePriceUpdatedTime;
    /**
     * The two estimate ids are boxed Long, so unlike the primitive fields they can be null when
     * absent.
     */
    private Long kxEstimatePriceKocSpuId;
    private Long kxEstimatePriceKocSkuId;
    private BigDecimal haitaoPrice;
    private long haitaoPriceUpdatedTime;
    /**
     * getComparePrices overwrites whatever is stored here, so a list passed to setComparePrices is
     * never returned by the getter.
     */
    private List<ComparePrice> comparePrices;
    private String jdPriceUrl;
    private String tmallPriceUrl;

    /**
     * Default label texts: the not-available messages and the ¥ saving prefixes and detail labels
     * below stay in place until a setter replaces them.
     */
    private String jdHint="京东暂无此商品";
    private String tmHint="天猫暂无此商品";

    public String getJdHint() {
        return jdHint;
    }

    public void setJdHint(String jdHint) {
        this.jdHint = jdHint;
    }

    public String getTmHint() {
        return tmHint;
    }

    public void setTmHint(String tmHint) {
        this.tmHint = tmHint;
    }

    private String showNameJd="比京东省 ¥";

    public String getShowNameJd() {
        return showNameJd;
    }

    public void setShowNameJd(String showNameJd) {
        this.showNameJd = showNameJd;
    }

    public String getShowNameTm() {
        return showNameTm;
    }

    public void setShowNameTm(String showNameTm) {
        this.showNameTm = showNameTm;
    }

    /**
     * Field initializers run when the object is created, whatever their position, so declaring
     * this after its accessors still gives the getter its default.
     */
    private String showNameTm = "比天猫省 ¥";


    public BigDecimal getJdPrice() {
        return jdPrice;
    }

    public void setJdPrice(BigDecimal jdPrice) {
        this.jdPrice = jdPrice;
    }

    public long getJdPriceUpdatedTime() {
        return jdPriceUpdatedTime;
    }

    public void setJdPriceUpdatedTime(long jdPriceUpdatedTime) {
        this.jdPriceUpdatedTime = jdPriceUpdatedTime;
    }

    public BigDecimal getTmallPrice() {
        return tmallPrice;
    }

    public void setTmallPrice(BigDecimal tmallPrice) {
        this.tmallPrice = tmallPrice;
    }

    public long getTmallPriceUpdatedTime() {
        return tmallPriceUpdatedTime;
    }

    public void setTmallPriceUpdatedTime(long tmallPriceUpdatedTime) {
        this.tmallPriceUpdatedTime = tmallPriceUpdatedTime;
    }

    public BigDecimal getKaolaPrice() {
        return kaolaPrice;
    }

    public void setKaolaPrice(BigDecimal kaolaPrice) {
        this.kaolaPrice = kaolaPrice;
    }

    public long getKaolaPriceUpdatedTime() {
        return kaolaPriceUpdatedTime;
    }

    public void setKaolaPriceUpdatedTime(long kaolaPriceUpdatedTime) {
        this.kaolaPriceUpdatedTime = kaolaPriceUpdatedTime;
    }

    public BigDecimal getKxPrice() {
        return kxPrice;
    }

    public void setKxPrice(BigDecimal kxPrice) {
        this.kxPrice = kxPrice;
    }

    public long getKxPriceUpdatedTime() {
        return kxPriceUpdatedTime;
    }

    public void setKxPriceUpdatedTime(long kxPriceUpdatedTime) {
        this.kxPriceUpdatedTime = kxPriceUpdatedTime;
    }

    public BigDecimal getKxEstimatePrice() {
        return kxEstimatePrice;
    }

    public void setKxEstimatePrice(BigDecimal kxEstimatePrice) {
        this.kxEstimatePrice = kxEstimatePrice;
    }

    public long getKxEstimatePriceUpdatedTime() {
        return kxEstimatePriceUpdatedTime;
    }

    public void setKxEstimatePriceUpdatedTime(long kxEstimatePriceUpdatedTime) {
        this.kxEstimatePriceUpdatedTime = kxEstimatePriceUpdatedTime;
    }

    public Long getKxEstimatePriceKocSpuId() {
        return kxEstimatePriceKocSpuId;
    }

    public void setKxEstimatePriceKocSpuId(Long kxEstimatePriceKocSpuId) {
        this.kxEstimatePriceKocSpuId = kxEstimatePriceKocSpuId;
    }

    public Long getKxEstimatePriceKocSkuId() {
        return kxEstimatePriceKocSkuId;
    }

    public void setKxEstimatePriceKocSkuId(Long kxEstimatePriceKocSkuId) {
        this.kxEstimatePriceKocSkuId = kxEstimatePriceKocSkuId;
    }

    public BigDecimal getHaitaoPrice() {
        return haitaoPrice;
    }

    public void setHaitaoPrice(BigDecimal haitaoPrice) {
        this.haitaoPrice = haitaoPrice;
    }

    public long getHaitaoPriceUpdatedTime() {
        return haitaoPriceUpdatedTime;
    }

    public void setHaitaoPriceUpdatedTime(long haitaoPriceUpdatedTime) {
        this.haitaoPriceUpdatedTime = haitaoPriceUpdatedTime;
    }

    /**
     * Rebuilds the list on every call from the current fields, adding kxPrice, tmallPrice, jdPrice
     * and haitaoPrice in that order, with only the kxPrice entry flagged true. kaolaPrice and
     * kxEstimatePrice are left out. The order after sorting comes from ComparePrice's compareTo,
     * and a null price goes into its entry unchanged.
     */
    public List<ComparePrice> getComparePrices() {
        comparePrices = new ArrayList<>();
        comparePrices.add(new ComparePrice(kxPrice, "客心价", kxPriceUpdatedTime, true));
        comparePrices.add(new ComparePrice(tmallPrice, "天猫价", tmallPriceUpdatedTime, false));
        comparePrices.add(new ComparePrice(jdPrice, "京东价", jdPriceUpdatedTime,false));
        comparePrices.add(new ComparePrice(haitaoPrice, "海淘价", haitaoPriceUpdatedTime,false));

        Collections.sort(comparePrices);
        return comparePrices;
    }

    public void setComparePrices(List<ComparePrice> comparePrices) {
        this.comparePrices = comparePrices;
    }

    /**
     * Rewrites the stored field itself, so the mobile form persists. For example,
     * item.jd.com/100.html becomes item.m.jd.com/product/100.html. The result no longer contains
     * item.jd.com/, so repeat calls change nothing more. Null or empty values come back unchanged,
     * since TextUtils.isEmpty is true for both.
     */
    public String getJdPriceUrl() {
        if(!TextUtils.isEmpty(jdPriceUrl)){
            jdPriceUrl=jdPriceUrl.replace("item.jd.com/","item.m.jd.com/product/");
        }
        return jdPriceUrl;
    }

    public void setJdPriceUrl(String jdPriceUrl) {
        this.jdPriceUrl = jdPriceUrl;
    }

    /**
     * Same pattern: detail.tmall becomes detail.m.tmall in the stored field. The new text no
     * longer matches detail.tmall, so a second call changes nothing, and null or empty values are
     * left as they are.
     */
    public String getTmallPriceUrl() {
        if(!TextUtils.isEmpty(tmallPriceUrl)){
            tmallPriceUrl=tmallPriceUrl.replace("detail.tmall","detail.m.tmall");
        }
        return tmallPriceUrl;
    }

    public void setTmallPriceUrl(String tmallPriceUrl) {
        this.tmallPriceUrl = tmallPriceUrl;
    }

    private String jdName="京东详情";

    public String getJdName() {
        return jdName;
    }

    public void setJdName(String jdName) {
        this.jdName = jdName;
    }

    public String getTmallName() {
        return tmallName;
    }

    public void setTmallName(String tmallName) {
        this.tmallName = tmallName;
    }

    private String tmallName="天猫详情";
}
