/*
 * Carries what a mall, store or brand page shows, read-only through getters. The class sets none
 * of its own fields, so counts and ids keep the Java default of 0 when absent, and the nested
 * MallBean and ShareVo stay null; check both before reading them.
 */
package com.lanrolio.kexin.bean;

import com.lanrolio.kexin.bean.cart.order.MallBean;

/**
 * A mall, store or brand page.
 */
public class StoreDetailBean extends Basebean {
    private String name;
    private String logo;
    private String brief;
    private String description;
    private String story;
    private String address;
    private String phone;
    private int monthlySales;
    private int feedCount;
    private int brandSpuCount;
    private long mallId;
    private long brandId;
    /**
     * The mall object sits beside mallId, and nothing here checks that the two agree.
     */
    private MallBean mall;
    private ShareVo share;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getBrief() {
        return brief;
    }

    public String getDescription() {
        return description;
    }

    public String getStory() {
        return story;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public int getMonthlySales() {
        return monthlySales;
    }

    public int getFeedCount() {
        return feedCount;
    }

    public int getBrandSpuCount() {
        return brandSpuCount;
    }

    public long getMallId() {
        return mallId;
    }

    public long getBrandId() {
        return brandId;
    }

    public MallBean getMall() {
        return mall;
    }

    public ShareVo getShare() {
        return share;
    }
}
