/*
 * Shows a full-width message input docked at the bottom of the screen, prefilled with sendMessage
 * unless isReply is set. onCreate binds the views through initViews, moves the cursor to the end,
 * recolours the send button as the text turns empty or non-empty, and asks for the soft keyboard.
 * Tapping send passes the text to SendMessageListener.onConfirmSendMessageComment and dismisses
 * the dialog; the dismiss listener then closes the keyboard.
 */
package com.lanrolio.kexin.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.example.base.R
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.TextWatcherImplement

/**
 * @param isReply 是否是回复别人的评论
 * @param sendMessage 需要发送的信息
 */
class SendMessageDialog(
    private val isReply: Boolean = false,
    private val activity: Activity?,
    private val sendMessage: String?,
    private val listener: SendMessageListener?
) : Dialog(activity!!, R.style.SendMessageDialog), View.OnClickListener {

    /**
     * Bound in initViews, so using either field before onCreate throws.
     */
    private lateinit var editTextMessage: EditText
    private lateinit var sendMessageBtn: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_send_message_layout)
        window?.setWindowAnimations(R.style.selectWhy)
        val attr = window?.attributes
        attr?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }
        onWindowAttributesChanged(attr)

        initViews()

        // Puts the cursor after any text prefilled by initViews.
        editTextMessage.setSelection(editTextMessage.text.toString().length)

        editTextMessage.addTextChangedListener(object : TextWatcherImplement() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s.let {
                    super.onTextChanged(s, start, before, count)
                    val length = s?.toString()?.length ?: 0
                    // Uses c_111111 for empty text and c_ffof23 for any other text, including
                    // spaces only, although onClick rejects blank input.
                    if (length <= 0) {
                        sendMessageBtn.setTextColor(UIUtils.getColor(R.color.c_111111))
                    } else {
                        sendMessageBtn.setTextColor(UIUtils.getColor(R.color.c_ffof23))
                    }
                }
            }
        })
        setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                activity?.let {
                    val imm: InputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // With a focused view, its window token is used to hide the keyboard; without
                    // one, toggleSoftInput is called instead.
                    if (currentFocus != null) {
                        imm.hideSoftInputFromWindow(
                            currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    } else {
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                    }
                }
            }
        })
        val inputMethodManager =
            editTextMessage.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editTextMessage, 0)
    }

    override fun onClick(v: View?) {
        //发送消息
        val input = editTextMessage.text.toString()
        // Whitespace-only input counts as empty: it only shows a toast and the dialog stays open.
        // Non-blank input is passed on untrimmed.
        if (input.trim().length == 0) {
            ToastUtils.showToast(false, "内容不能为空")
            return
        }
        listener?.onConfirmSendMessageComment(editTextMessage.text.toString())
        dismiss()
    }


    fun initViews() {
        editTextMessage = findViewById(R.id.et_input_message)
        sendMessageBtn = findViewById(R.id.tv_btn_send_message)
        // A reply starts with an empty field even when sendMessage is given.
        if (!isReply) {
            //发送消息
            sendMessage?.let {
                editTextMessage.setText(sendMessage)
            }
        }
        sendMessageBtn.setOnClickListener(this)
        // Back presses and outside taps close the dialog, and the dismiss listener still closes
        // the keyboard.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    interface SendMessageListener {
        fun onSendMessageComment(comment: String)

        fun onConfirmSendMessageComment(comment: String)
    }


}
