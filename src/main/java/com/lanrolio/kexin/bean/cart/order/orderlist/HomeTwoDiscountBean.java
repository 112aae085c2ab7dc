/*
 * Groups six discount sections, each a HomeOutDiscountBean, with three int flags whose names tie
 * them to three of those sections. Every accessor reads or writes one field directly, with no
 * checks, so any value, null included, is stored and read back unchanged.
 */
package com.lanrolio.kexin.bean.cart.order.orderlist;

import com.lanrolio.kexin.bean.cart.order.HomeOutDiscountBean;

public class HomeTwoDiscountBean {
    /**
     * Each section field starts null and stays null until its setter runs, so readers need to
     * check before use.
     */
    private HomeOutDiscountBean saleOutlets;
    private HomeOutDiscountBean lowestNet;
    private HomeOutDiscountBean excellent;
    private HomeOutDiscountBean specialOffer;
    private HomeOutDiscountBean popCelebrity;
    private HomeOutDiscountBean makeup;
    /**
     * Only lowestNet, saleOutlets and makeup have a matching flag. The flags start at 0, accept
     * any int, and nothing in this class reads them to hide or show a section.
     */
    private int isShowLowestNet, isShowSaleOutlets, isShowMakeup;

    public HomeOutDiscountBean getSaleOutlets() {
        return saleOutlets;
    }

    public void setSaleOutlets(HomeOutDiscountBean saleOutlets) {
        this.saleOutlets = saleOutlets;
    }

    public HomeOutDiscountBean getLowestNet() {
        return lowestNet;
    }

    public void setLowestNet(HomeOutDiscountBean lowestNet) {
        this.lowestNet = lowestNet;
    }

    public HomeOutDiscountBean getExcellent() {
        return excellent;
    }

    public void setExcellent(HomeOutDiscountBean excellent) {
        this.excellent = excellent;
    }

    public HomeOutDiscountBean getSpecialOffer() {
        return specialOffer;
    }

    public void setSpecialOffer(HomeOutDiscountBean specialOffer) {
        this.specialOffer = specialOffer;
    }

    public HomeOutDiscountBean getPopCelebrity() {
        return popCelebrity;
    }

    public void setPopCelebrity(HomeOutDiscountBean popCelebrity) {
        this.popCelebrity = popCelebrity;
    }

    public HomeOutDiscountBean getMakeup() {
        return makeup;
    }

    public void setMakeup(HomeOutDiscountBean makeup) {
        this.makeup = makeup;
    }

    public int getIsShowLowestNet() {
        return isShowLowestNet;
    }

    public void setIsShowLowestNet(int isShowLowestNet) {
        this.isShowLowestNet = isShowLowestNet;
    }

    public int getIsShowSaleOutlets() {
        return isShowSaleOutlets;
    }

    public void setIsShowSaleOutlets(int isShowSaleOutlets) {
        this.isShowSaleOutlets = isShowSaleOutlets;
    }

    public int getIsShowMakeup() {
        return isShowMakeup;
    }

    public void setIsShowMakeup(int isShowMakeup) {
        this.isShowMakeup = isShowMakeup;
    }
}
