/*
 * Holds two texts and two int ids, imgId and topImgId, for one guide page, each with a getter and
 * a setter. It does not implement Serializable, so it cannot be passed where a Serializable is
 * required.
 */
package com.lanrolio.kexin.bean;

/**
 * One page of the first-start guide.
 */
public class GuideBean {
    private String name1;
    private String name2;
    private int imgId;
    private int topImgId;

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public int getTopImgId() {
        return topImgId;
    }

    public void setTopImgId(int topImgId) {
        this.topImgId = topImgId;
    }
}
