// Stand-in for Anko (not served): the view and activity helpers this app imports.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
        AnkoInternals.internalStartActivity(this, T::class.java, params)

inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
        AnkoInternals.internalStartActivityForResult(this, T::class.java, requestCode, params)

@Suppress("UNCHECKED_CAST")
inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T

/**
 * The getter here gives a ColorDrawable's colour, else transparent; Anko's backgroundColor has no
 * getter and throws AnkoException.
 */
var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: Color.TRANSPARENT
    set(value) = setBackgroundColor(value)

/** Write-only: the resource a colour came from cannot be read back. */
var View.backgroundColorResource: Int
    get() = throw UnsupportedOperationException("backgroundColorResource can only be set")
    set(colorId) = setBackgroundColor(context.resources.getColor(colorId))

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) = setBackground(value)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

/** Write-only: the resource a colour came from cannot be read back. */
var TextView.textColorResource: Int
    get() = throw UnsupportedOperationException("textColorResource can only be set")
    set(colorId) = setTextColor(context.resources.getColor(colorId))

@JvmName("setTextColorResourceId")
fun TextView.setTextColorResource(colorId: Int) = setTextColor(context.resources.getColor(colorId))
