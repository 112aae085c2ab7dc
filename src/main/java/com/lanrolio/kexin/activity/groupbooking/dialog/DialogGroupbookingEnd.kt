/*
 * Shows a modal dialog offering two ways to end a group booking, plus a close icon. Each action
 * button first calls the matching method on the EndDialogClick callback given at construction,
 * then dismisses the dialog. Back presses and outside touches are turned off, so only the three
 * views in the layout can close it.
 */
package com.lanrolio.kexin.activity.groupbooking.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.lanrolio.kexin.R

@SuppressLint("ValidFragment")
class DialogGroupbookingEnd constructor(context: Context, private var dialogClick: EndDialogClick) : Dialog(context, R.style.Dialog) {

    private var mContext = context
    private var btnEnd: TextView? = null
    private var btnEndAndStart: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_end_groupbooking)
        val outMetrics = context.resources.displayMetrics
        val attrs = window?.attributes
        // The dialog is sized to 70% of the screen width, so a 1080 px wide display gives (1080 *
        // 0.7).toInt() = 756 px.
        attrs?.width = (outMetrics.widthPixels * 0.7).toInt()
        attrs?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Without this call the width and height changes would not be applied to the window.
        onWindowAttributesChanged(attrs)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        btnEnd = findViewById(R.id.group_end)
        btnEndAndStart = findViewById(R.id.group_end_and_start)


        findViewById<ImageView>(R.id.close_btn).setOnClickListener {
               dismiss()
        }

        // The callback runs before dismiss(), so the caller's handler still sees the dialog as
        // showing.
        btnEnd!!.setOnClickListener {
            dialogClick.endClick()
            dismiss()
        }
        btnEndAndStart!!.setOnClickListener {
            dialogClick.endAndStartNext()
            dismiss()
        }

    }


    interface EndDialogClick{
        fun endClick()

        fun endAndStartNext()
    }
}
