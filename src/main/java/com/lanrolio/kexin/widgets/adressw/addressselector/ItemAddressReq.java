/*
 * Stores an area's name and numeric id. getCityName returns areaName, which is what an
 * AddressSelector list shows, and the id travels with the chosen entry.
 */
package com.lanrolio.kexin.widgets.adressw.addressselector;

/**
 * One entry of an AddressSelector list: the name shown and the id behind it.
 */
public class ItemAddressReq implements CityInterface {

    private String areaName;
    private long id;

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getCityName() {
        return areaName;
    }
}
