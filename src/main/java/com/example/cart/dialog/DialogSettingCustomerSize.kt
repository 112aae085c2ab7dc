/*
 * Shows a dialog where the user types a custom size for one cart item, prefilled with customerStr
 * and labelled with the item's brand and product names. onCreate sizes the window, binds the views
 * and wires the close and confirm buttons. Confirm hands the typed text to the listener set
 * through setConfirmClickListener and then dismisses. Back press and outside touches are disabled,
 * so within the dialog only the close icon or a non-blank confirm dismisses it.
 */
package com.example.cart.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.example.base.R
import com.lanrolio.kexin.bean.OrderBeforeVo
import com.lanrolio.kexin.utils.SystemUtil
import com.lanrolio.kexin.utils.ToastUtils

class DialogSettingCustomerSize(
    var mContext: Context, var cartItemListBean:
    OrderBeforeVo.DataBean.StoresBean.CartItemListBean,
    var customerStr: String? = ""
) : Dialog(mContext, R.style.SendMessageDialog) {

    private var edTextContent: EditText? = null
    private var confirmBtn: Button? = null
    private var confirmClickListener: onConfirmClickListener? = null
    private var tvGoodsName: TextView? = null
    private var ivClose: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_setting_customer_size)
        val dm = context.resources.displayMetrics
        val attrs = window?.attributes
        // The width is 70% of the screen, so a 1080 px wide display gives 756 px.
        // onWindowAttributesChanged then applies the edited attributes.
        attrs?.width = (dm.widthPixels * 0.7).toInt()
        attrs?.height = WindowManager.LayoutParams.WRAP_CONTENT
        onWindowAttributesChanged(attrs)

        edTextContent = findViewById<EditText>(R.id.edit_content)
        confirmBtn = findViewById<Button>(R.id.btn_confirm)
        tvGoodsName = findViewById<TextView>(R.id.tv_goods_name)
        ivClose = findViewById<View>(R.id.iv_close)
        ivClose?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })

        confirmBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Blank or whitespace-only input shows a toast asking for a custom size and keeps
                // the dialog open without calling the listener.
                if (edTextContent?.text.toString().trim().isEmpty()) {
                    ToastUtils.showToast(false, "请填写 『自定义尺码』")
                    return
                }
                if (confirmClickListener != null) {
                    // The untrimmed text is passed, so leading or trailing spaces reach the
                    // listener even though the emptiness check trimmed them.
                    confirmClickListener!!.onConfirmClickListenerStr(edTextContent?.text?.toString() ?: "")
                }
                dismiss()
            }
        })

        edTextContent?.setText(customerStr ?: "")
        // Puts the cursor after the prefilled text. A null customerStr gives an empty field and
        // cursor position 0.
        edTextContent?.setSelection(edTextContent?.text?.toString()?.length ?: 0)
        tvGoodsName?.setText(
            "商品：${cartItemListBean.brand?.name ?: ""} ${cartItemListBean.kocSpu?.name ?: ""}"
        )

        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // 获取焦点
        edTextContent?.let { it.setFocusable(true) }
        // Focusable in touch mode is needed before requestFocus, because on touch devices a view
        // without it refuses focus and the keyboard would open with no target.
        edTextContent?.let { it.setFocusableInTouchMode(true) }
        edTextContent?.let { it.requestFocus() }
        //显示软键盘
        SystemUtil.showSoftInputFromWindow(edTextContent)
    }


    /**
     * 设置监听
     */
    fun setConfirmClickListener(confirmClickListener: onConfirmClickListener): DialogSettingCustomerSize {
        // Stores the listener and returns this for chaining. The listener is read at click time,
        // so setting it before or after show both work.
        this.confirmClickListener = confirmClickListener
        return this
    }

    /**
     * Called with the entered text on a non-blank confirm, right before the dialog dismisses
     * itself.
     */
    interface onConfirmClickListener {
        fun onConfirmClickListenerStr(str: String)
    }

}
