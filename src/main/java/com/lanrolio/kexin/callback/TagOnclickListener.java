/*
 * Callback that gets the Promotion tag the user clicked.
 */
package com.lanrolio.kexin.callback;

import com.lanrolio.kexin.bean.Promotion;

public interface TagOnclickListener {

    void tagOnClick(Promotion tagBean);
}
