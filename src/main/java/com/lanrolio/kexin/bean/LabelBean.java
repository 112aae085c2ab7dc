/*
 * Carries a label on top of Basebean: its name, show orders for two pages, an int isTheme, a rule
 * with a double ruleValue, two picture URLs and a Boolean ischeck, all with plain getters and
 * setters. The int and double fields read 0 until set.
 */
package com.lanrolio.kexin.bean;

public class LabelBean extends Basebean{

    private String name;
    private int homePageShowOrder;
    private int feedPageShowOrder;
    private int isTheme;

    private int rule;
    private double ruleValue;
    private String pic1Url;
    private String pic2Url;

    /**
     * ischeck is a boxed Boolean initialised to false, so a new instance reads false rather than
     * null. setIscheck(null) still stores null, and a caller that unboxes it would then get a
     * NullPointerException.
     */
    private Boolean ischeck = false;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHomePageShowOrder() {
        return homePageShowOrder;
    }

    public void setHomePageShowOrder(int homePageShowOrder) {
        this.homePageShowOrder = homePageShowOrder;
    }

    public int getFeedPageShowOrder() {
        return feedPageShowOrder;
    }

    public void setFeedPageShowOrder(int feedPageShowOrder) {
        this.feedPageShowOrder = feedPageShowOrder;
    }

    public int getIsTheme() {
        return isTheme;
    }

    public void setIsTheme(int isTheme) {
        this.isTheme = isTheme;
    }

    public int getRule() {
        return rule;
    }

    public void setRule(int rule) {
        this.rule = rule;
    }

    public double getRuleValue() {
        return ruleValue;
    }

    public void setRuleValue(double ruleValue) {
        this.ruleValue = ruleValue;
    }

    public String getPic1Url() {
        return pic1Url;
    }

    public void setPic1Url(String pic1Url) {
        this.pic1Url = pic1Url;
    }

    public String getPic2Url() {
        return pic2Url;
    }

    public void setPic2Url(String pic2Url) {
        this.pic2Url = pic2Url;
    }

    public void setIscheck(Boolean ischeck) {
        this.ischeck = ischeck;
    }

    public Boolean getIscheck() {
        return ischeck;
    }
}
