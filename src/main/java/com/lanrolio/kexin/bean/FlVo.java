/*
 * Builds a category tree: each node holds its name and a list of child nodes of the same type.
 */
package com.lanrolio.kexin.bean;

import java.util.List;

/**
 * A goods category with its sub-categories.
 */
public class FlVo extends Basebean {
    private String name;
    private List<FlVo> childCategory;

    public String getName() {
        return name;
    }

    public List<FlVo> getChildCategory() {
        return childCategory;
    }
}
