/*
 * Hides the soft keyboard for this view's window. If the system service is not an
 * InputMethodManager, the call does nothing.
 */
package com.lanrolio.kexin.utils.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 收起这个 View 所在窗口的软键盘
 */
fun View.hideSoftInput() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}
