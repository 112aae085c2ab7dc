/*
 * Modal dialog for writing a new fast-reply text or editing an existing one. The caller configures
 * it through the chained setters and shows it; on confirm the typed text goes to
 * EditFastReplyPresenter as a create or an update depending on EditType, and createSuccess or
 * upDataSuccess relay a finished FastReplyBean to the EditClick listener. Views exist only after
 * onCreate, which runs on the first show, so setTitle and setEdit change nothing on screen before
 * then, while setType, setPosition and the stored item take effect whenever set.
 */
package com.lanrolio.kexin.utils.fastreply

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.FastReplyBean
import com.lanrolio.kexin.utils.SystemUtil
import com.lanrolio.kexin.utils.ToastUtils

import kotlin.LazyThreadSafetyMode

class EditFastReplyDialog(mContext: Context, private var editClick: EditClick) :
    Dialog(mContext, R.style.SendMessageDialog) {

    var mContext: Context = mContext
    /**
     * Created on first access, in onCreate, where it is attached to this dialog.
     */
    private val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EditFastReplyPresenter() }
    private var edTextContent: EditText? = null
    private var titleName: TextView? = null
    private var btnCancel: TextView? = null
    private var btnConfirm: TextView? = null

    private var editType: EditType = EditType.CREATE
    private var item: FastReplyBean? = null
    private var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_edit_fast_reply)
        // 挂载接口
        presenter.attachView(this)
        val rm = context.resources.displayMetrics
        val lp = window?.attributes
        // 70% of the screen width, e.g. 756 px on a 1080 px display; the height follows the
        // content.
        lp?.width = (rm.widthPixels * 0.7).toInt() // 设置宽度
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        onWindowAttributesChanged(lp)
        edTextContent = findViewById(R.id.edit_content)
        titleName = findViewById(R.id.titleName)
        btnCancel = findViewById(R.id.btn_cancel)
        btnConfirm = findViewById(R.id.btn_confirm)
        btnCancel?.setOnClickListener {
            dismiss()
        }
        btnConfirm?.setOnClickListener {
            // Empty text shows a toast and leaves the dialog open; whitespace-only text passes.
            if (edTextContent?.text != null && edTextContent?.text!!.isEmpty()) {
                ToastUtils.showToast(false, "内容不能为空", false)
                return@setOnClickListener
            }
            when (editType) {
                EditType.CREATE -> {
                    presenter.crateFastReply(edTextContent?.text?.toString()?:"")
                }
                EditType.UPDATE -> {
                    // An update needs setEdit with non-null data first, otherwise item!! throws a
                    // NullPointerException.
                    presenter.updateFastReply(item!!,position,edTextContent?.text.toString())
                }
            }
            // Closes straight after sending the request, without waiting for the presenter's
            // outcome.
            dismiss()
        }
        // The back key and outside touches cannot close it; only the cancel and confirm buttons
        // do.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        edTextContent?.isFocusable = true
        edTextContent?.isFocusableInTouchMode =true
        edTextContent?.requestFocus()
        SystemUtil.showSoftInputFromWindow(edTextContent)
    }

    fun createSuccess(item: FastReplyBean) {
        editClick.onCreateFastReply(item)
    }

    fun upDataSuccess(item: FastReplyBean,position: Int) {
        editClick.onUpdateFastReply(item,position)
    }

    fun setType(editType: EditType): EditFastReplyDialog {
        this.editType = editType
        return this
    }

    fun setTitle(title:String): EditFastReplyDialog {
        titleName?.text = title
        return this
    }

    fun setPosition(position: Int): EditFastReplyDialog {
        this.position = position
        return this
    }

    fun setEdit(data: FastReplyBean?): EditFastReplyDialog {
        if (data != null) {
            item = data
            edTextContent?.setText(data.content)
            // Places the cursor after the loaded text.
            edTextContent?.setSelection(edTextContent?.text?.toString()?.length?:0)
        } else {
            item = null
            edTextContent?.setText("")
        }
        return this
    }


    interface EditClick {
        fun onCreateFastReply(item: FastReplyBean)
        fun onUpdateFastReply(item: FastReplyBean,position: Int)
    }

    enum class EditType {
        CREATE,
        UPDATE
    }
}
