/*
 * Shows a bottom-anchored, full-width menu of live-promotion actions and reports the chosen one to
 * the caller as an integer code. Every click, including cancel, ends by dismissing the dialog, and
 * only the seven action tabs invoke the callback.
 */
package com.lanrolio.publish.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.lanrolio.kexin.widgets.BaseDialog
import com.lanrolio.publish.R

class LiveMorePromotionDialog(context: Context, private val onclick: OnClickPromotion) : BaseDialog(context), View.OnClickListener {

    init {
        // The layout has to be set before the findViewById lookups below, or they would find
        // nothing to attach listeners to.
        setContentView(R.layout.dialog_live_more_promotion)
        findViewById<TextView>(R.id.tab_to_store_clock).setOnClickListener(this)
        findViewById<TextView>(R.id.tab_leave_store_clock).setOnClickListener(this)
        findViewById<TextView>(R.id.tab_to_add_store).setOnClickListener(this)
        findViewById<TextView>(R.id.tab_del_live).setOnClickListener(this)
        findViewById<TextView>(R.id.tab_close_live).setOnClickListener(this)
        findViewById<TextView>(R.id.tab_online_live).setOnClickListener(this)
        findViewById<TextView>(R.id.tab_offline_live).setOnClickListener(this)

        findViewById<TextView>(R.id.btn_cancel).setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setWindowAnimations(R.style.selectWhy)
        // Bottom gravity plus match-parent width and wrap-content height make the dialog sit as a
        // sheet along the screen's bottom edge.
        window?.attributes?.gravity = Gravity.BOTTOM
        setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    interface OnClickPromotion {
        fun onClick(type: Int)
    }

    /**
     * Each action tab maps to a fixed code: store clock 1, leave store clock 2, add store 3,
     * delete live 4, close live 6, online 7, offline 8. The cancel button has no branch, so it
     * only closes the dialog.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.tab_to_store_clock -> {
                onclick.onClick(1)
            }

            R.id.tab_leave_store_clock -> {
                onclick.onClick(2)
            }

            R.id.tab_to_add_store -> {
                onclick.onClick(3)
            }

            R.id.tab_del_live -> {
                onclick.onClick(4)
            }

            R.id.tab_close_live -> {
                onclick.onClick(6)
            }

            R.id.tab_online_live -> {
                onclick.onClick(7)
            }

            R.id.tab_offline_live -> {
                onclick.onClick(8)
            }
        }
        dismiss()
    }

}
