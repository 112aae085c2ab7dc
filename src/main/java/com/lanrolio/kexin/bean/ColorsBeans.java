/*
 * Holds a name and a specificationId on top of Basebean, with plain accessors. specificationId is
 * a primitive long, so it reads 0 until it is set.
 */
package com.lanrolio.kexin.bean;

public class ColorsBeans extends Basebean {
    String name;
    private long specificationId;

    public ColorsBeans() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public long getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(long specificationId) {
        this.specificationId = specificationId;
    }
}
