/*
 * Names the kinds of rows a live list can hold, each with a string value.
 */
package com.lanrolio.kexin.bean.live

enum class LiveItemType(var value: String) {
    Item("Item"),
    HeadView("HeadItem"),
    FooterView("FooterItem"),
    LiveIngMark("liveIngMark");
}
