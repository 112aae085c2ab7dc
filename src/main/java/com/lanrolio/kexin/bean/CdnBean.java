/*
 * Serializable holder for configuration data: three lists of scope, delivery company and share
 * entries, a path URL object, and four single scope entries, each reached through a plain getter
 * and setter. Java serialization of an instance succeeds only if the objects it holds are
 * serializable as well.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;
import java.util.List;

public class CdnBean implements Serializable {
    private List<CoreScopeVo> coreScope;
    private List<DeliveryCompany> deliveryCompany;
    private List<CdnShareVo> share;
    private PathUrlVo pathUrl;
    /**
     * saleOutlets, makeUp, lowestNet and groupBuy each hold one CoreScopeVo, unlike the coreScope
     * list above.
     */
    private CoreScopeVo saleOutlets;
    private CoreScopeVo makeUp;
    private CoreScopeVo lowestNet;
    private CoreScopeVo groupBuy;// 团购

    public List<CoreScopeVo> getCoreScope() {
        return coreScope;
    }

    public void setCoreScope(List<CoreScopeVo> coreScope) {
        this.coreScope = coreScope;
    }

    public List<DeliveryCompany> getDeliveryCompany() {
        return deliveryCompany;
    }

    public void setDeliveryCompany(List<DeliveryCompany> deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    public List<CdnShareVo> getShare() {
        return share;
    }

    public void setShare(List<CdnShareVo> share) {
        this.share = share;
    }

    public PathUrlVo getPathUrl() {
        return pathUrl;
    }

    public void setPathUrl(PathUrlVo pathUrl) {
        this.pathUrl = pathUrl;
    }

    public CoreScopeVo getSaleOutlets() {
        return saleOutlets;
    }

    public void setSaleOutlets(CoreScopeVo saleOutlets) {
        this.saleOutlets = saleOutlets;
    }

    public CoreScopeVo getMakeUp() {
        return makeUp;
    }

    public void setMakeUp(CoreScopeVo makeUp) {
        this.makeUp = makeUp;
    }

    public CoreScopeVo getLowestNet() {
        return lowestNet;
    }

    public void setGroupBuy(CoreScopeVo groupBuy) {
        this.groupBuy = groupBuy;
    }

    public CoreScopeVo getGroupBuy() {
        return groupBuy;
    }

    public void setLowestNet(CoreScopeVo lowestNet) {
        this.lowestNet = lowestNet;
    }

    /**
     * Prints only coreScope, deliveryCompany and share; the path URL and the four single scope
     * entries are left out of the output.
     */
    @Override
    public String toString() {
        return "CdnBean{" +
                "coreScope=" + coreScope +
                ", deliveryCompany=" + deliveryCompany +
                ", share=" + share +
                '}';
    }
}
