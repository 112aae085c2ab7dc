/*
 * Contract for an item that supplies the text a marquee banner shows.
 */
package com.lanrolio.kexin.widgets.textbanner;

public interface IMarqueeItem {

    CharSequence marqueeMessage();
}
