/*
 * Base for the app's dialogs: it applies the R.style.Dialog theme and lets subclasses set the
 * window width and height in pixels.
 */
package com.lanrolio.kexin.widgets

import android.app.Dialog
import android.content.Context
import com.example.base.R

open class BaseDialog(context: Context): Dialog(context, R.style.Dialog){

    protected fun setWidthAndHeight(width: Int, height: Int) {
        val attributes = window?.attributes
        attributes?.width = width
        attributes?.height = height
        onWindowAttributesChanged(attributes)
    }
}
