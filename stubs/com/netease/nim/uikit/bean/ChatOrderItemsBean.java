// Stand-in for the NIM chat UI kit (com.netease.nim.uikit, not served; the app keeps its own
// session/ordermessage files in src/main/java): only the members this app calls.
package com.netease.nim.uikit.bean;

import java.io.Serializable;

/** One goods line of an order card sent in a chat. */
public class ChatOrderItemsBean implements Serializable {
    private double showPrice;
    private double originalPrice;
    private String minPic;
    private String title;
    private String mallName;
    private int hasSelfTake;
    private int status;

    public double getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(double showPrice) {
        this.showPrice = showPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getMinPic() {
        return minPic;
    }

    public void setMinPic(String minPic) {
        this.minPic = minPic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public int getHasSelfTake() {
        return hasSelfTake;
    }

    public void setHasSelfTake(int hasSelfTake) {
        this.hasSelfTake = hasSelfTake;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
