/*
 * Adds notice views on top of a live page's root view. This works only when that root is a
 * FrameLayout; otherwise every notice is ignored.
 */
package com.lanrolio.publish.activity.live.livedetails

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.lanrolio.kexin.currentbase.notice.HomeLiveNoticeLayout
import com.lanrolio.kexin.utils.UIUtils

class LiveMessageManager(private val view: View) {

    private var rootView: FrameLayout? = null

    init {
        if (view is FrameLayout) {
            this.rootView = view
        }
    }


    //添加通知栏
    fun addNoticeView(view: HomeLiveNoticeLayout) {
        // With no FrameLayout root, the notice is dropped silently.
        val rootView = this.rootView ?: return
        val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
        )
        layoutParams.bottomMargin = UIUtils.dip2px(80f)
        layoutParams.leftMargin = UIUtils.dip2px(15f)
        // Added at the end of the child list, so it draws above existing children, anchored
        // bottom-left with 80dp bottom and 15dp left margins.
        rootView.addView(view, rootView.childCount, layoutParams)
    }


}
