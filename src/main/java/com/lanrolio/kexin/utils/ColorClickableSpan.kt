/*
 * Provides a clickable text span that draws its text in a chosen color, optionally underlined, and
 * forwards each click to a listener.
 */
package com.lanrolio.kexin.utils

import android.support.annotation.ColorInt
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ColorClickableSpan(
    @ColorInt val color: Int,
    private val underLine: Boolean,
    val listener: OnSpanClickListener
) : ClickableSpan() {

    /**
     * Underlines by default.
     */
    constructor(@ColorInt color: Int, listener: OnSpanClickListener) : this(color, true, listener)

    /**
     * The default ClickableSpan drawing is not called, so the theme link color never applies.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = underLine
    }

    override fun onClick(widget: View?) {
        listener.onSpanClick()
    }

    interface OnSpanClickListener {
        fun onSpanClick()
    }
}
