/*
 * Holds one buyer review: its text, score, five picture slots, the reviewed sku and the reviewer.
 * getPices folds the five slots into a list, so callers never see the gaps.
 */
package com.lanrolio.kexin.bean;

import java.util.ArrayList;

/**
 * A buyer's review of a product, with up to five pictures.
 */
public class UserKocSpuReview extends Basebean {
    private String content;
    private String chainAddress;
    private Double productScore;
    private String pic1;
    private String pic2;
    private String pic3;
    private String pic4;
    private String pic5;
    private KocSkuBean kocSku;
    private User user;

    public String getContent() {
        return content;
    }

    public String getChainAddress() {
        return chainAddress;
    }

    public Double getProductScore() {
        return productScore;
    }

    public String getPic1() {
        return pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public String getPic4() {
        return pic4;
    }

    public String getPic5() {
        return pic5;
    }

    public KocSkuBean getKocSku() {
        return kocSku;
    }

    public User getUser() {
        return user;
    }

    /**
     * The review's pictures, pic1 to pic5 in order, leaving out the empty ones.
     */
    public ArrayList<String> getPices() {
        // A new list is built on each call, so a caller may change it without touching the
        // review's fields.
        ArrayList<String> pices = new ArrayList<>();
        for (String pic : new String[]{pic1, pic2, pic3, pic4, pic5}) {
            // Both null and the empty string are dropped; with pic1 and pic3 set and the rest
            // empty, the result is [pic1, pic3], size 2.
            if (pic != null && !pic.isEmpty()) pices.add(pic);
        }
        return pices;
    }
}
