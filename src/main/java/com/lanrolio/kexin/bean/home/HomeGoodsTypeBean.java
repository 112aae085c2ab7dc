/*
 * Read-only home-page entry that extends Basebean with a name, an icon URL and the fields that
 * pick the tap target.
 */
package com.lanrolio.kexin.bean.home;

import com.lanrolio.kexin.bean.Basebean;

/**
 * A "king kong" entry of the home page: type says what a tap opens, kingKongId1/2 or htmlUrl
 * carry the target.
 */
public class HomeGoodsTypeBean extends Basebean {
    private String name;
    private String iconUrl;
    private String htmlUrl;
    /**
     * The int and long fields read 0 when never filled, so a 0 type or id means unset rather than
     * null.
     */
    private int type;
    private long kingKongId1;
    private long kingKongId2;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public int getType() {
        return type;
    }

    public long getKingKongId1() {
        return kingKongId1;
    }

    public long getKingKongId2() {
        return kingKongId2;
    }
}
