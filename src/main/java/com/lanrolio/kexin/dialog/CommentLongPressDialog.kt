/*
 * Bottom menu for a long-pressed comment. Copy reports type 1, delete reports type 2, and cancel
 * only closes the dialog. The caller sets setOnSelf and the listener through the chained setters
 * before showing. The delete row's visibility is read from isSelf each time the dialog starts, so
 * the flag may change between shows.
 */
package com.lanrolio.kexin.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanrolio.kexin.R

/**
 * 评论长按弹框：复制（type 1），自己的评论还可删除（type 2）
 */
class CommentLongPressDialog(context: Context) : Dialog(context, R.style.BaseDialogStyle) {

    private var isSelf = false
    private var listener: OnItemStateClickListene? = null

    interface OnItemStateClickListene {
        fun onListenerStates(type: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set in onCreate, which runs before onStart. onStart's lookup of the delete
        // row depends on this.
        setContentView(R.layout.dialog_comment_long_press)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        findViewById<TextView>(R.id.tv_comment_copy).setOnClickListener { choose(1) }
        findViewById<TextView>(R.id.tv_comment_delete).setOnClickListener { choose(2) }
        findViewById<TextView>(R.id.tv_comment_cancel).setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // GONE for other users' comments, so the hidden row takes no space.
        findViewById<TextView>(R.id.tv_comment_delete).visibility = if (isSelf) View.VISIBLE else View.GONE
    }

    private fun choose(type: Int) {
        // Dismisses first and then reports the type. With no listener set, a choice only closes
        // the dialog.
        dismiss()
        listener?.onListenerStates(type)
    }

    /**
     * 是否是自己的评论（自己的才显示删除）
     */
    fun setOnSelf(isSelf: Boolean): CommentLongPressDialog {
        this.isSelf = isSelf
        return this
    }

    fun setOnClickListener(listener: OnItemStateClickListene): CommentLongPressDialog {
        this.listener = listener
        return this
    }
}
