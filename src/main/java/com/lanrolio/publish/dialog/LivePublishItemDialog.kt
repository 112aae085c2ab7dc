/*
 * Shows a bottom-anchored, full-width menu of three publish choices and passes the chosen one to
 * the caller as a code from 1 to 3. Any click, cancel included, then dismisses the dialog.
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

class LivePublishItemDialog(context: Context, private val onclick: OnClickPromotion) : BaseDialog(context), View.OnClickListener {

    init {
        // The content view must be inflated before the three tab lookups and the cancel lookup
        // below.
        setContentView(R.layout.dialog_live_publish_items)
        findViewById<TextView>(R.id.tab_publish_dynamic).setOnClickListener(this)
        findViewById<TextView>(R.id.tab_publish_dynamic_goods).setOnClickListener(this)
        findViewById<TextView>(R.id.tab_publish_dynamic_promotion).setOnClickListener(this)

        findViewById<TextView>(R.id.btn_cancel).setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setWindowAnimations(R.style.selectWhy)
        window?.attributes?.gravity = Gravity.BOTTOM
        setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    interface OnClickPromotion {
        fun onClick(type: Int)
    }

    /**
     * Codes are 1 for publish dynamic, 2 for dynamic with goods and 3 for dynamic with promotion.
     * The cancel button matches no branch and skips the callback.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.tab_publish_dynamic -> {
                onclick.onClick(1)
            }

            R.id.tab_publish_dynamic_goods -> {
                onclick.onClick(2)
            }

            R.id.tab_publish_dynamic_promotion -> {
                onclick.onClick(3)
            }

        }
        // Dismissal runs after the callback for every click, so the caller never has to close the
        // dialog itself.
        dismiss()
    }
}
