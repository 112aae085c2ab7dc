/*
 * Title-bar contract whose setters each return the same interface, so a caller can chain title,
 * colour, back-button visibility and listener calls.
 */
package com.lanrolio.kexin.widgets.title

import android.support.annotation.ColorInt
import android.view.View

interface BaseTitleView {
    fun setTitleColor(@ColorInt color:Int) : BaseTitleView
    fun setTitle(title:Int) : BaseTitleView
    fun setTitle(title:String) : BaseTitleView
    fun setBackClickListener(listener:View.OnClickListener) : BaseTitleView
    fun showBackBtn(show:Boolean) : BaseTitleView
}
