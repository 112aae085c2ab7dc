/*
 * Shows a centred numeric input dialog that the user cannot cancel, 70% of the screen wide, for
 * entering a value under one of the DialogType modes. onCreate binds the views and adds a
 * TextWatcher. The watcher allows at most two decimals, no bare leading dot and no digit after a
 * leading zero, then asks InputDialogClick.valueChange whether the value is allowed. Confirm
 * passes a positive value to onInputDialogConfirm as a BigDecimal together with inputType. The
 * setters use views bound in onCreate, so they take effect only after the dialog is created.
 */
package com.lanrolio.kexin.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.example.base.R

import java.math.BigDecimal

@SuppressLint("ValidFragment")
class PriceInputDialog(private var mContext: Context, private var dialogClick: InputDialogClick) : Dialog(mContext, R.style.SendMessageDialog) {
    private var btnCancel: TextView? = null
    private var btnConfirm: TextView? = null
    private var titleName: TextView? = null
    private var valueContent: EditText? = null
    private var tipText1: TextView? = null
    private var tipText2: TextView? = null
    /**
     * Set by setType and reported on confirm; stays Input_Price if setType is never called.
     */
    private var inputType = DialogType.Input_Price

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_input_price)
        val dm = context.resources.displayMetrics
        val attr = window?.attributes
        // For example, a 1080 px wide screen gives a 756 px wide dialog.
        attr?.width = (dm.widthPixels*0.7).toInt()
        attr?.height = WindowManager.LayoutParams.WRAP_CONTENT
        onWindowAttributesChanged(attr)
        titleName = findViewById(R.id.titleName)
        valueContent = findViewById(R.id.value_content)
        btnCancel = findViewById(R.id.btn_cancel)
        btnConfirm = findViewById(R.id.btn_confirm)
        tipText1 = findViewById(R.id.tip_1)
        tipText2 = findViewById(R.id.tip_2)

        valueContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // 判断小数点后只能输入两位
                    if (it.toString().contains(".")) {
                        // Counts the characters after the dot: for "1.234" the dot is at 1, so
                        // 5-1-1 = 3 > 2 and the text is cut to subSequence(0, 4) = "1.23". This
                        // setText runs the watcher again on the shortened text.
                        if (it.length - 1 - it.toString().indexOf(".") > 2) {
                            val ss = it.toString().subSequence(0, it.toString().indexOf(".") + 3)
                            valueContent!!.setText(ss)
                            valueContent!!.setSelection(ss.length)
                        }
                    }
                    // 判断第一位输入为"."
                    if (it.toString().trim().substring(0) == ".") {
                        val ss = "0$it"
                        valueContent!!.setText(ss)
                        valueContent!!.setSelection(2)
                    }
                    // 判断第一位为"0",第二位不为小数点
                    if (it.toString().startsWith("0")
                            && it.toString().trim().length > 1) {
                        // For "05" the second character is "5", so the text collapses to "0";
                        // "0.5" keeps its dot and passes.
                        if (it.toString().substring(1, 2) != ".") {
                            valueContent!!.setText(it.subSequence(0, 1))
                            valueContent!!.setSelection(1)
                            return
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Each setText above swaps in a new Editable, so an outer pass still holding the
                // old one returns here, and only the pass for the current text asks valueChange.
                if (s !== valueContent?.text) return
                s?.let {
                    if (s.toString().isNotEmpty()) {
                        // A false answer drops the last character, e.g. "12.5" becomes "12."; the
                        // watcher then runs again, and valueChange is asked about the shorter
                        // text.
                        if (!dialogClick.valueChange(s.toString().trim().toDouble())) {
                            valueContent?.setText(s.toString().subSequence(0, s.toString().length - 1))
                            valueContent?.setSelection(s.toString().length - 1)
                        }
                    }
                }
            }

        })
        btnCancel?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val inputMethodManager: InputMethodManager? =
                        mContext?.let {
                            it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        }
                inputMethodManager?.let {
                    it.hideSoftInputFromWindow(
                            window!!.decorView.windowToken, 0);
                }
                dismiss()
            }

        })
        btnConfirm?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val inputMethodManager: InputMethodManager? =
                        mContext?.let {
                            it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        }
                inputMethodManager?.let {
                    it.hideSoftInputFromWindow(
                            window!!.decorView.windowToken, 0);
                }
                // Empty text or a zero value such as "0" or "0." skips onInputDialogConfirm, but
                // the dialog is dismissed either way.
                if (!TextUtils.isEmpty(valueContent!!.text.toString())
                        && valueContent!!.text.toString().toDouble() > 0) {
                    // The BigDecimal is built from the typed digits.
                    dialogClick.onInputDialogConfirm(
                            BigDecimal(valueContent!!.text.toString().trim()), inputType)
                }
                dismiss()
            }

        })
        // Back presses and outside taps do not close the dialog, so only the two buttons close it,
        // and each hides the keyboard first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    enum class DialogType {
        Input_Price,
        Input_Zhekou,
        Input_Butie,
        Input_Yikoujia,
        Input_Taozhuang
    }

    interface InputDialogClick {
        /**
         * 在这个回调方法中可对值域进行判断限定输入，返回 false 时删除最后输入的字符
         */
        fun valueChange(value: Double):Boolean
        fun onInputDialogConfirm(value: BigDecimal, type: DialogType)
    }

    fun setPlaceholder(holder : String) : PriceInputDialog{
        findViewById<EditText>(R.id.value_content)?.hint = holder
        return this
    }

    fun setConfirmTitle(title : String):PriceInputDialog {
        btnConfirm?.text = title
        return this
    }

    fun setTitle(title : String): PriceInputDialog{
        titleName?.text = title
        return this
    }

    /**
     * Does nothing if called before onCreate, because the fields are still null; unlike the other
     * setters it returns nothing to chain on.
     */
    fun setTipVisiable(visible :Boolean):Unit{
        if(visible){
            tipText1?.visibility = View.VISIBLE
            tipText2?.visibility = View.VISIBLE
        }else{
            tipText1?.visibility = View.GONE
            tipText2?.visibility = View.GONE
        }
    }

    /**
     * Only Input_Zhekou shows tag_zhekou; every other type shows tag_money.
     */
    fun setType(type: DialogType): PriceInputDialog{
        inputType = type
        if(type == DialogType.Input_Zhekou){
            findViewById<TextView>(R.id.tag_zhekou)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tag_money)?.visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.tag_zhekou)?.visibility = View.GONE
            findViewById<TextView>(R.id.tag_money)?.visibility = View.VISIBLE
        }
        return this
    }

    /**
     * Rounds half-up to two places and drops trailing zeros: 12.345 shows as "12.35", and 10.00
     * shows as "10" rather than "1E+1". A null leaves the field unchanged. valueContent must
     * already be bound by onCreate, and the setText also runs the watcher.
     */
    fun setValue(value : BigDecimal?): PriceInputDialog{
        if(value != null) {
            valueContent!!.setText(value.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString())
        }
        return this
    }

}
