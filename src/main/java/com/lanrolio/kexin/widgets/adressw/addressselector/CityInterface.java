/*
 * Declares a single method by which an item supplies its city name.
 */
package com.lanrolio.kexin.widgets.adressw.addressselector;

public interface CityInterface {
    String getCityName();
}
