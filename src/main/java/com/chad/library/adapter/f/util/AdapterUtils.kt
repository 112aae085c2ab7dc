package com.chad.library.adapter.f.util

import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates the layout as an item view of this parent without attaching it
 */
public fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
    // The parent supplies layout params; false leaves attaching to the caller.
    return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
}
