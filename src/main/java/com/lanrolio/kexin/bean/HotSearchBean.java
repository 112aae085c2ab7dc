/*
 * Carries one hot-search entry on top of Basebean: the text in context, hit counts over seven
 * days, thirty days and in total, an operationFlag and a showOrder, each with a plain getter and
 * setter. The bean neither sorts by showOrder nor checks that the counts agree, and every int
 * field reads 0 until it is set.
 */
package com.lanrolio.kexin.bean;

public class HotSearchBean extends Basebean {

    private String context;
    private int sevenDayHits;
    private int thirtyDayHits;
    private int hits;
    private int operationFlag;
    private int showOrder;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getSevenDayHits() {
        return sevenDayHits;
    }

    public void setSevenDayHits(int sevenDayHits) {
        this.sevenDayHits = sevenDayHits;
    }

    public int getThirtyDayHits() {
        return thirtyDayHits;
    }

    public void setThirtyDayHits(int thirtyDayHits) {
        this.thirtyDayHits = thirtyDayHits;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public int getOperationFlag() {
        return operationFlag;
    }

    public void setOperationFlag(int operationFlag) {
        this.operationFlag = operationFlag;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }
}
