/*
 * Puts a FrameLayout overlay on top of an activity's content view and places notice views in it.
 * Constructing the manager appends the overlay to android.R.id.content, and addNoticeView then
 * pins each notice to the bottom-left, 80dp up and 15dp in.
 */
package com.lanrolio.kexin.currentbase.notice

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lanrolio.kexin.utils.UIUtils

class AndroidContentGroupManager(private var activity: Activity) {
    private var baseContentGroup: FrameLayout? = null
    fun addNoticeView(view: HomeLiveNoticeLayout) {
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        layoutParams.bottomMargin =  UIUtils.dip2px( 80f)
        layoutParams.leftMargin = UIUtils.dip2px(15f)
        // Index childCount puts the new notice above any added earlier.
        baseContentGroup!!.addView(view, baseContentGroup!!.getChildCount(), layoutParams)
    }

    init {
        baseContentGroup = FrameLayout(activity)
        val contentGroup = activity.findViewById<ViewGroup>(android.R.id.content)
        // If the content view is missing, the overlay stays detached and added notices never
        // appear.
        if (contentGroup != null) {
            contentGroup.addView(baseContentGroup)
        }
    }
}
