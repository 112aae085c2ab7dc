/*
 * Holds one product category name besides what Basebean holds.
 */
package com.lanrolio.kexin.bean;

public class ProductCategoryBean extends Basebean {
    private String name;

    public String getName() {
        return name;
    }
}
