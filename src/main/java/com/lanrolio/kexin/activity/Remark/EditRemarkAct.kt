/*
 * Lets the user write a remark of at most 50 characters for the id passed in the launch intent,
 * then submit it. open() starts the screen for a result, and initView reads the intent extras,
 * sets up the top bar and caps the input length. Pressing the right top-bar button with type 1 and
 * non-empty input sends optId and the text through remarkeForAfterSale. On code 200 the trimmed
 * text is returned to the caller under "remark". Back navigation compares the box with the
 * prefilled text and asks for confirmation before discarding edits.
 */
package com.lanrolio.kexin.activity.Remark

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import com.example.base.R
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.cart.order.OrderReturnApplyBean
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.TopBarCommon
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener

class EditRemarkAct : BaseActivity() {
    enum class EditRemarkType {
        SELFSIZE, KOC_ORDE_RREMARK, KOC_AFTERSALE_REMARK
    }

    /**
     * Filled from the "optId", "type" and "text" extras written by open(); when an extra is
     * absent, optId falls back to 0 and type to 1.
     */
    private var optId: Long = 0
    private var text: String? = null
    private var type = 1

    var doneClick: EditRemarkClick? = null


    override fun initView() {
        setBaseContentView(R.layout.edit_remark)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.root))
        optId = intent.getLongExtra("optId", 0)
        type = intent.getIntExtra("type", 1)
        text = intent.getStringExtra("text")
        findViewById<TopBarCommon>(R.id.remark_top).setLeftView(null, R.mipmap.icon_back)
        findViewById<TopBarCommon>(R.id.remark_top).setRightView("完成", 0)
        findViewById<TopBarCommon>(R.id.remark_top).top_bar_right_text.setTextColor(resources.getColor(R.color.c_ff0f23))
        findViewById<TopBarCommon>(R.id.remark_top).top_bar_right_text.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Only type 1 submits to the server; type 2 checks for input and shows the loading
                // view; any other type ignores the tap.
                if (type == 1) {
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.remark_text).text.toString())) {

                        showLoading()
                        BaseApi.getInstance().remarkeForAfterSale(object:
                            BaseObserver<HttpResult<OrderReturnApplyBean>>() {
                            override fun onNext(t: HttpResult<OrderReturnApplyBean>) {
                                hideLoading()
                                // Any other code hides the loader but keeps the screen open, so
                                // the user can retry.
                                if (t.code == 200) {
                                    val intent = Intent()
                                    // The request body carries the untrimmed text, while the
                                    // result extra is trimmed, e.g. "  abc " is sent as is but
                                    // returned as "abc".
                                    val value = findViewById<EditText>(R.id.remark_text).text.toString().trim { it <= ' ' }
                                    intent.putExtra("remark", value)
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                hideLoading()
                            }
                        }, optId, if (findViewById<EditText>(R.id.remark_text).text == null) "" else findViewById<EditText>(R.id.remark_text).text.toString())
                    } else {
                        ToastUtils.showToast(false, "请输入备注信息")
                    }
                } else if (type == 2) {
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.remark_text).text.toString())) {
                        showLoading()
                    } else {
                        ToastUtils.showToast(false, "请输入备注信息")
                    }
                }
            }
        })
        findViewById<TopBarCommon>(R.id.remark_top).top_bar_left_layout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        findViewById<EditText>(R.id.remark_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val str = s.toString()
                val textNum = str.length
                // Pasting 55 characters keeps the first 50 and puts the caret at 50. The setText
                // call fires this watcher again, but at length 50 the branch is skipped, so it
                // does not recurse.
                if (textNum > 50) {
                    findViewById<EditText>(R.id.remark_text).setText(str.subSequence(0, 50))
                    findViewById<EditText>(R.id.remark_text).setSelection(50)
                    ToastUtils.showToast(false, "最多可输入50个字哦")
                }
            }
        })
        findViewById<EditText>(R.id.remark_text).isFocusable = true
        findViewById<EditText>(R.id.remark_text).isFocusableInTouchMode = true
        findViewById<EditText>(R.id.remark_text).requestFocus()
        // Together with requestFocus this opens the keyboard as soon as the screen is shown.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        if (type == 1) {
            findViewById<TopBarCommon>(R.id.remark_top).setTitle("售后备注")
            findViewById<EditText>(R.id.remark_text).hint = "请填写你想要记录的内容吧"
            // The prefill is cut to 50 characters like typed input, and text itself is
            // overwritten, so isHasChange later compares against the cut value.
            if (text != null) {
                if (text!!.length > 50) {
                    text = text!!.substring(0, 50)
                }
                findViewById<EditText>(R.id.remark_text).setText(text)
                findViewById<EditText>(R.id.remark_text).setSelection(
                    text!!.length
                )
            }
        }
        findViewById<TextView>(R.id.remark_note).visibility = View.GONE
    }

    interface EditRemarkClick {
        fun doneClick(remark: String, act: EditRemarkAct)
    }

    companion object {


        /**
         * Request code passed to startActivityForResult, so the caller's onActivityResult can
         * recognise this screen's result.
         */
        val AFTERSALE_NOTE = 20001
        /**
         * 跳转过程的type
         */
        fun open(context: Context, uid: Long, type: Int, text: String?) {
            // The context must be a BaseActivity, or the cast on the launch line throws
            // ClassCastException. The extra keys here must match the ones initView reads.
            val intent = Intent(context, EditRemarkAct::class.java)
            intent.putExtra("optId", uid)
            intent.putExtra("type", type)
            intent.putExtra("text", text)
            (context as BaseActivity).startActivityForResult(intent, AFTERSALE_NOTE)
        }
    }

    override fun onBackPressed() {
        // With unsaved changes, a dialog is shown and only its confirm button finishes the screen;
        // close and cancel leave the user editing.
        if (isHasChange) {
            CommonConfirmDialog(this, "提示", SpannableString("修改内容还未保存，确定返回？"), "取消", "确定", true)
                .setCommonConfirmDialogListener(object : CommonConfirmDialogListener{
                    override fun onClickClose() {

                    }

                    override fun onClickCancel() {

                    }

                    override fun onClickConfirm() {
                        this@EditRemarkAct.finish()
                    }

                })
                .show()
        } else {
            finish()
        }
    }

    private val isHasChange: Boolean
        private get() = if (findViewById<EditText>(R.id.remark_text) == null) {
            false
        } else {
            // A null text (no prefill passed) never counts as a change, so back finishes at once.
            // If text is non-null but was not put in the box, because type is not 1, an empty box
            // differs from it and the dialog appears.
            text != null && text != findViewById<EditText>(R.id.remark_text).text.toString()
        }
}
