/*
 * Groups a specification name with its list of ColorsBeans values. The list is stored and returned
 * by reference and is null until set.
 */
package com.lanrolio.kexin.bean;

import java.util.List;

public class Specification extends Basebean {

    private String name;
    private List<ColorsBeans> specificationValueList;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ColorsBeans> getSpecificationValueList() {
        return specificationValueList;
    }

    public void setSpecificationValueList(List<ColorsBeans> specificationValueList) {
        this.specificationValueList = specificationValueList;
    }
}
