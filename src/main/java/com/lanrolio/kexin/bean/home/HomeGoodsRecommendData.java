/*
 * Gathers the settings and content of a home page. It holds int flags for showing each section,
 * head and banner text and images, and KOC, brand and mall ids. It also holds one list per product
 * section, plus a brand list and a type list. Each product section is a list of
 * HomeGoodsRecommendBean entries, so a reader pairs a flag with its list by name, for example
 * isShowSaleRanking with componentProductSaleRankings. The class does no work of its own: setters
 * store the given references and getters hand them back unchanged.
 */
package com.lanrolio.kexin.bean.home;

import com.lanrolio.kexin.bean.Basebean;

import java.util.List;

public class HomeGoodsRecommendData extends Basebean {

    /**
     * The isShow fields are ints rather than booleans, so callers compare them as numbers; the
     * class gives no meaning to any value, and an unset flag reads as 0.
     */
    private int isShowHead;
    private String bannerImage;
    /**
     * Boxed Long, unlike the primitive ids below, so it can be null when no label is set, while
     * kocId, brandId and mallId read 0 when unset.
     */
    private Long labelId;
    private int isShowKingKong;
    private int isShowBrand;
    private int isShowRecommend;
    private int isShowPopularityRanking;
    private int isShowSaleRanking;
    private int isShowAlmostSoldOut;
    private int isShowNewPopularity;
    private int isShowNewKocSpu;
    private String headImageUrl;
    private String headTitle;
    private String headDescription;
    private long kocId;
    private long brandId;
    private long mallId;
    /**
     * A long here, while HomeGoodsRecommendBean keeps its own updatedAdminId as an int, so copying
     * this value into that bean needs a narrowing cast.
     */
    private long updatedAdminId;
    /**
     * Each product list stays null until its setter runs, so code that walks these lists must
     * handle null as well as an empty list.
     */
    private List<HomeGoodsRecommendBean> componentProductRecommends;
    private List<HomeGoodsRecommendBean> componentProductPopularityRankings;
    private List<HomeGoodsRecommendBean> componentProductSaleRankings;
    private List<HomeGoodsRecommendBean> componentProductAlmostSoldOuts;
    private List<HomeGoodsRecommendBean> componentProductNewPopularitys;
    private List<HomeGoodsRecommendBean> componentProductNewKocSpus;
    private List<HomeComponentBrandBean> componentBrandList;

    /**
     * The accessors for componentKingKongList come before its declaration further down; Java
     * allows fields to be declared anywhere in the class body.
     */
    public List<HomeGoodsTypeBean> getComponentKingKongList() {
        return componentKingKongList;
    }

    public void setComponentKingKongList(List<HomeGoodsTypeBean> componentKingKongList) {
        this.componentKingKongList = componentKingKongList;
    }

    /**
     * The only list here whose elements are HomeGoodsTypeBean rather than HomeGoodsRecommendBean
     * or HomeComponentBrandBean.
     */
    private List<HomeGoodsTypeBean> componentKingKongList;

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    /**
     * Returns null when no label is set, so unboxing the result into a long throws
     * NullPointerException.
     */
    public Long getLabelId() {
        return labelId;
    }

    public void setLabelId(Long labelId) {
        this.labelId = labelId;
    }

    public int getIsShowHead() {
        return isShowHead;
    }

    public void setIsShowHead(int isShowHead) {
        this.isShowHead = isShowHead;
    }

    public int getIsShowKingKong() {
        return isShowKingKong;
    }

    public void setIsShowKingKong(int isShowKingKong) {
        this.isShowKingKong = isShowKingKong;
    }

    public int getIsShowBrand() {
        return isShowBrand;
    }

    public void setIsShowBrand(int isShowBrand) {
        this.isShowBrand = isShowBrand;
    }

    public int getIsShowRecommend() {
        return isShowRecommend;
    }

    public void setIsShowRecommend(int isShowRecommend) {
        this.isShowRecommend = isShowRecommend;
    }

    public int getIsShowPopularityRanking() {
        return isShowPopularityRanking;
    }
    public void setIsShowPopularityRanking(int isShowPopularityRanking) {
        this.isShowPopularityRanking = isShowPopularityRanking;
    }

    public int getIsShowSaleRanking() {
        return isShowSaleRanking;
    }

    public void setIsShowSaleRanking(int isShowSaleRanking) {
        this.isShowSaleRanking = isShowSaleRanking;
    }

    public int getIsShowAlmostSoldOut() {
        return isShowAlmostSoldOut;
    }

    public void setIsShowAlmostSoldOut(int isShowAlmostSoldOut) {
        this.isShowAlmostSoldOut = isShowAlmostSoldOut;
    }
    public int getIsShowNewPopularity() {
        return isShowNewPopularity;
    }
    public void setIsShowNewPopularity(int isShowNewPopularity) {
        this.isShowNewPopularity = isShowNewPopularity;
    }

    public int getIsShowNewKocSpu() {
        return isShowNewKocSpu;
    }

    public void setIsShowNewKocSpu(int isShowNewKocSpu) {
        this.isShowNewKocSpu = isShowNewKocSpu;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public String getHeadDescription() {
        return headDescription;
    }

    public void setHeadDescription(String headDescription) {
        this.headDescription = headDescription;
    }

    public long getKocId() {
        return kocId;
    }

    public void setKocId(long kocId) {
        this.kocId = kocId;
    }


    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public long getMallId() {
        return mallId;
    }

    public void setMallId(long mallId) {
        this.mallId = mallId;
    }

    public long getUpdatedAdminId() {
        return updatedAdminId;
    }

    public void setUpdatedAdminId(long updatedAdminId) {
        this.updatedAdminId = updatedAdminId;
    }

    public List<HomeGoodsRecommendBean> getComponentProductRecommends() {
        return componentProductRecommends;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getComponentProductRecommends; every list setter in this class works the same way.
     */
    public void setComponentProductRecommends(List<HomeGoodsRecommendBean> componentProductRecommends) {
        this.componentProductRecommends = componentProductRecommends;
    }

    public List<HomeGoodsRecommendBean> getComponentProductPopularityRankings() {
        return componentProductPopularityRankings;
    }

    public void setComponentProductPopularityRankings(List<HomeGoodsRecommendBean> componentProductPopularityRankings) {
        this.componentProductPopularityRankings = componentProductPopularityRankings;
    }

    public List<HomeGoodsRecommendBean> getComponentProductSaleRankings() {
        return componentProductSaleRankings;
    }

    public void setComponentProductSaleRankings(List<HomeGoodsRecommendBean> componentProductSaleRankings) {
        this.componentProductSaleRankings = componentProductSaleRankings;
    }

    public List<HomeGoodsRecommendBean> getComponentProductAlmostSoldOuts() {
        return componentProductAlmostSoldOuts;
    }

    public void setComponentProductAlmostSoldOuts(List<HomeGoodsRecommendBean> componentProductAlmostSoldOuts) {
        this.componentProductAlmostSoldOuts = componentProductAlmostSoldOuts;
    }
    public List<HomeGoodsRecommendBean> getComponentProductNewPopularitys() {
        return componentProductNewPopularitys;
    }

    public void setComponentProductNewPopularitys(List<HomeGoodsRecommendBean> componentProductNewPopularitys) {
        this.componentProductNewPopularitys = componentProductNewPopularitys;
    }

    public List<HomeGoodsRecommendBean> getComponentProductNewKocSpus() {
        return componentProductNewKocSpus;
    }

    public void setComponentProductNewKocSpus(List<HomeGoodsRecommendBean> componentProductNewKocSpus) {
        this.componentProductNewKocSpus = componentProductNewKocSpus;
    }

    /**
     * Brand entries use HomeComponentBrandBean, a different element type from the product
     * sections.
     */
    public List<HomeComponentBrandBean> getComponentBrandList() {
        return componentBrandList;
    }

    public void setComponentBrandList(List<HomeComponentBrandBean> componentBrandList) {
        this.componentBrandList = componentBrandList;
    }

}
