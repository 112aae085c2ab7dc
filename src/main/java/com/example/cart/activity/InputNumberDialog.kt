/*
 * A modal dialog, prefilled with phoneNumber, lets the user edit a phone number for the order
 * orderId. Confirm checks that the input is not blank and matches the phone format, then sends it
 * with orderId through CartApi. Only a response code of 200 passes the number to the registered
 * callback and closes the dialog; any failure shows a toast and leaves it open.
 * setInputPhoneNumberOnclick returns the dialog so calls can be chained.
 */
package com.example.cart.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.example.cart.R
import com.example.cart.api.CartApi
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.CommonUtils
import com.lanrolio.kexin.utils.KXIndicatorManager
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.widgets.BaseDialog

/**
 * mContext must be an Activity, because upDataLiftPhone casts it to one for the loading indicator
 * and any other Context throws ClassCastException.
 */
public class InputNumberDialog(private val mContext: Context,private val phoneNumber: String?,var orderId: Long) : BaseDialog(mContext) {

    private var edTextView: EditText? = null
    private var tvCancelBtn: TextView? = null
    private var tvConfirmBtn: TextView? = null
    private var inputPhoneNumberOnclick: InputPhoneNumberOnclick? = null

    public fun setInputPhoneNumberOnclick(inputPhoneNumberOnclick: InputPhoneNumberOnclick?): InputNumberDialog {
        this.inputPhoneNumberOnclick = inputPhoneNumberOnclick
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.input_number_dialog)
        window?.setWindowAnimations(com.example.base.R.style.CommonDialogAnimation)
        // The dialog takes 80% of the screen width, e.g. 1080 px wide gives 864 px.
        var screenWidth = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        setWidthAndHeight(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The back key and outside taps do not close the dialog; only Cancel or a successful
        // update does.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        edTextView = findViewById<EditText>(R.id.et_input_phone_number)
        edTextView?.setText(phoneNumber?:"")
        //光标移到末尾
        edTextView?.setSelection(edTextView?.text.toString().length)
        tvCancelBtn = findViewById<TextView>(R.id.tv_cancel_btn)
        tvConfirmBtn = findViewById<TextView>(R.id.tv_confirm_btn)

        tvCancelBtn?.setOnClickListener {
            this.dismiss()
        }
        tvConfirmBtn?.setOnClickListener {
            val phoneNumber = edTextView?.text.toString()
            // The blank check runs first, so input that is only whitespace gets the "enter a
            // number" prompt rather than the format error.
            if (phoneNumber.trim().isEmpty()){
                ToastUtils.showToast(context, false, "请输入手机号!")
                return@setOnClickListener
            }

            if (CommonUtils.isPhoneNumber(edTextView?.text.toString())) {
                // The untrimmed text is what gets validated and sent.
                upDataLiftPhone(edTextView!!.text.toString())
            } else {
                ToastUtils.showToast(context, false, "手机格式错误!")
            }
        }
    }

    public fun upDataLiftPhone(phoneNumber: String) {
        KXIndicatorManager.showLoading(mContext as Activity)
        CartApi.getInstance().upDateLiftPhone(
            object : BaseObserver<HttpResult<Any>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    ToastUtils.showToast(context, false, "修改失败请稍后再试!")
                    KXIndicatorManager.dismissLoading()
                }

                override fun onNext(t: HttpResult<Any>) {
                    KXIndicatorManager.dismissLoading()
                    // Any code other than 200 counts as a failure even though the request
                    // completed, and the dialog stays open.
                    if (t.code != 200) {
                        ToastUtils.showToast(context, false, "修改失败请稍后再试!")
                    } else {
                        // The callback runs before dismiss. With no callback set, a successful
                        // update just closes the dialog.
                        inputPhoneNumberOnclick?.phoneNumberClick(phoneNumber)
                        dismiss()
                    }
                }
            }, orderId, phoneNumber
        )
    }

    /**
     * Receives the number exactly as it was submitted to the server.
     */
    public interface InputPhoneNumberOnclick {
        public fun phoneNumberClick(phoneNumber: String)
    }
}
