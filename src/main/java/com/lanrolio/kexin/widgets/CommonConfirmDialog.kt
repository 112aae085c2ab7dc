/*
 * Confirm dialog at 70% of screen width, built in the constructor from a title, spannable content
 * and two button labels. Callers chain the setters, each of which returns the same instance, to
 * add a listener, to swap the two-button row for a single confirm button, or to style the content
 * text. Every button tap first dismisses the dialog and then notifies the listener if one is set.
 */
package com.lanrolio.kexin.widgets

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.example.base.R
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener

class CommonConfirmDialog(context: Context, title: String?, content: SpannableString?,
                          leftContent: String, rightContent: String?,
                          cancelable: Boolean) : BaseDialog(context), View.OnClickListener {


    /**
     * Receives the button callbacks; while it is null, a tap only dismisses the dialog.
     */
    var listener: CommonConfirmDialogListener? = null

    private var confirmMessage: String? = null

    fun setCommonConfirmDialogListener(listener: CommonConfirmDialogListener) :CommonConfirmDialog {
        this.listener = listener
        return this
    }

    /**
     * Hides the two-button row and shows confirm_btn with the given text. The views already exist
     * because setContentView runs in init, and the safe calls do nothing if a view is missing.
     */
    fun setConfirmMessage(msg: String?): CommonConfirmDialog {
        this.confirmMessage = msg
        findViewById<LinearLayout>(R.id.rll_bottom)?.visibility = View.GONE
        findViewById<TextView>(R.id.confirm_btn)?.visibility= View.VISIBLE
        findViewById<TextView>(R.id.confirm_btn)?.text= msg
        return this
    }

    init {
        setContentView(R.layout.dialog_common_confirm)
        window?.setWindowAnimations(R.style.CommonDialogAnimation)     //添加动画
        // Width is 70% of the screen, so a 1080 px wide screen gives (1080 * 0.7).toInt() = 756
        // px; height wraps the content.
        setWidthAndHeight((context.resources.displayMetrics.widthPixels * 0.7).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)

        // A null title leaves tv_title at its layout default visibility.
        if (title != null) {
            findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_title).text = title
        }

        if (content != null) {
            // Empty content hides the text view, while null content leaves it untouched.
            if(content.isEmpty()){
                findViewById<TextView>(R.id.tv_content).visibility = View.GONE
                findViewById<TextView>(R.id.tv_content).text = content
            }else{
                findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_content).text = content
            }
        }
        // With an empty left label, both the left button and the divider line are hidden, so only
        // the right button remains.
        if (TextUtils.isEmpty(leftContent)) {
            findViewById<TextView>(R.id.leftConfirmTV).visibility = View.GONE
            findViewById<View>(R.id.line).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.leftConfirmTV).visibility = View.VISIBLE
            findViewById<TextView>(R.id.leftConfirmTV).text = leftContent
        }
        findViewById<TextView>(R.id.rightCancelTV).text = rightContent
        findViewById<TextView>(R.id.leftConfirmTV).setOnClickListener(this)
        findViewById<TextView>(R.id.rightCancelTV).setOnClickListener(this)
        findViewById<TextView>(R.id.confirm_btn).setOnClickListener(this)
    }

    fun setContentGravity(gravity: Int) : CommonConfirmDialog {
        findViewById<TextView>(R.id.tv_content).gravity = gravity
        return this
    }



    fun setContentSize(textSize : Float) : CommonConfirmDialog{
        findViewById<TextView>(R.id.tv_content).textSize = textSize
        return this
    }

    /**
     * Views are matched by identity against findViewById results. leftConfirmTV reports
     * onClickCancel, while both rightCancelTV and confirm_btn report onClickConfirm.
     */
    override fun onClick(v: View?) {
        when (v) {
            findViewById<TextView>(R.id.leftConfirmTV) -> {
                dismiss()
                if (listener != null) {
                    listener?.onClickCancel()
                }
            }
            findViewById<TextView>(R.id.rightCancelTV) -> {
                dismiss()
                if (listener != null) {
                    listener?.onClickConfirm()
                }
            }
            findViewById<TextView>(R.id.confirm_btn) -> {
                dismiss()
                if (listener != null) {
                    listener?.onClickConfirm()
                }
            }
        }
    }
}
