/*
 * View holder that sets itself as its view's tag on construction.
 */
package com.lanrolio.kexin.bean

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder

class VideoHolder(view: View)  :BaseViewHolder(view){

    init {
        view.tag = this
    }

}
