/*
 * AddressSelector calls this after it records the choice and renames the tab, but before it moves
 * on to the next level.
 */
package com.lanrolio.kexin.widgets.adressw.addressselector;

/**
 * A list entry of an AddressSelector was chosen.
 *
 * @param tabPosition   the level (tab) the entry belongs to
 * @param clickPosition its position in that level's list
 */
public interface OnItemClickListener {

    void itemClick(AddressSelector selector, CityInterface city, int tabPosition, int clickPosition);
}
