/*
 * A read-only brand record with a name, an English name and a logo on top of the inherited uid and
 * timestamps.
 */
package com.lanrolio.kexin.bean;

public class BrandBean extends Basebean {
    private String name;
    private String englishName;
    private String logo;

    public String getName() {
        return name;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getLogo() {
        return logo;
    }
}
