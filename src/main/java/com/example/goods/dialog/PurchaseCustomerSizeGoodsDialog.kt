/*
 * Shows a prompt dialog that can't be cancelled, with a partly highlighted hint and a "don't show
 * again" toggle. Views are looked up in onCreate and read in onClick, so clicks only work once
 * onCreate has run. Tapping the toggle row flips the switch. Confirm writes true under
 * IS_NO_PROMPT to shared preferences if the switch is checked, then closes the dialog.
 */
package com.example.goods.dialog

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.example.base.R
import com.lanrolio.kexin.utils.SharedPreferencesUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.BaseDialog
import com.lanrolio.kexin.widgets.SwitchImageButton

/**
 * 购买散货商品弹窗
 */
class PurchaseCustomerSizeGoodsDialog(mContext: Context) : BaseDialog(mContext), View.OnClickListener {

    /**
     * Set in onCreate from R.id.tv_city_info and used to show the highlighted hint.
     */
    private var hitTextView: TextView? = null
    private var btnSelect: View? = null
    private var btnConfirm: TextView? = null
    private var ivSwitchBtn: SwitchImageButton? = null
    /**
     * Its own copy of the constructor context, set in init, and used as the context for the shared
     * preferences write.
     */
    var mContext: Context

    companion object {
        @JvmField
        val IS_NO_PROMPT = "noPrompt"
    }
    init {
        this.mContext = mContext
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_purchase_customer_size_goods)
        window?.setWindowAnimations(R.style.CommonDialogAnimation)
        // Screen metrics for the width below. On a 1080 px wide screen the dialog is (1080 *
        // 0.75).toInt() = 810 px wide.
        val dm = context.resources.displayMetrics
        hitTextView = findViewById(R.id.tv_city_info)
        btnSelect = findViewById(R.id.all_switch_hit)
        btnConfirm = findViewById(R.id.tv_confirm_btn)
        ivSwitchBtn = findViewById(R.id.iv_btn_hit_switch)
        setWidthAndHeight((dm.widthPixels * 0.75).toInt(), -2)
        // With both of these off, back presses and taps outside do nothing. Confirm is the only
        // way to close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        btnSelect?.setOnClickListener(this)
        btnConfirm?.setOnClickListener(this)

        val spannableStringBuilder = SpannableStringBuilder(UIUtils.getString(R.string.purchase_hit))
        // Colours the characters from index 16 up to, but not including, 26. The purchase_hit
        // string must be at least 26 characters long, or setSpan throws.
        spannableStringBuilder.setSpan(ForegroundColorSpan(UIUtils.getColor(R.color.c_ffof23)), 16, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        hitTextView?.text = spannableStringBuilder
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_confirm_btn -> {
                // Only a checked switch writes the flag. An unchecked switch never writes false,
                // so any value stored earlier stays.
                if (ivSwitchBtn!!.isChecked) {
                    SharedPreferencesUtils.put(mContext, IS_NO_PROMPT, true);
                }
                dismiss()
            }
            R.id.all_switch_hit -> {
                // The row flips the switch itself. No listener is set on ivSwitchBtn in this
                // class.
                ivSwitchBtn!!.isChecked = !ivSwitchBtn!!.isChecked
            }
            else -> {
            }
        }
    }
}
