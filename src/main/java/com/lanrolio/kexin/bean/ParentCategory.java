/*
 * Holds one category name on top of what Basebean holds.
 */
package com.lanrolio.kexin.bean;

public class ParentCategory extends Basebean {
    private String name;

    public String getName() {
        return name;
    }
}
