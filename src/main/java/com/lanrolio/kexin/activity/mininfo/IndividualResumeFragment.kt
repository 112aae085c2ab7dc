/*
 * Edits the self-description text. The fragment fills the EditText from strIndividualResume, opens
 * the keyboard and keeps an "n/70" counter updated on every change. sumbmit shows loading and
 * sends the text through confirm. On success, confirm writes the text into LocalUseBean, returns
 * it to the host as RESULT_OK under "description" and finishes the host. onBackHint asks before
 * leaving only when the field holds non-empty text that differs from the original.
 * strIndividualResume must be set before initView runs, because that is when it is copied into the
 * field.
 */
package com.lanrolio.kexin.activity.mininfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.example.mine.R
import com.lanrolio.kexin.api.MineApi
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.ModifyUserInfoBean
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.SystemUtil
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.TextWatcherImplement
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener

class IndividualResumeFragment : BaseFragment() {

    private var commonConfirmDialog: CommonConfirmDialog? = null
    /**
     * This holds the original text, which also serves as the baseline that onBackHint compares
     * against to detect edits.
     */
    var strIndividualResume = ""

    override fun initLayout(): Int {
        return R.layout.fragment_individual_resume
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        requireView().findViewById<EditText>(R.id.edit_search).setText(strIndividualResume)
        SystemUtil.showSoftInputFromWindow(requireView().findViewById(R.id.edit_search))
        requireView().findViewById<Button>(R.id.btn_confirm)
            .setOnClickListener { sumbmit() }
        // The counter shows the current character count over 70; a 12-character description shows
        // "12/70".
        requireView().findViewById<TextView>(R.id.edit_individual_hit).text = strIndividualResume.length.toString() + "/70"
        requireView().findViewById<EditText>(R.id.edit_search)
            .addTextChangedListener(object : TextWatcherImplement() {
                        @SuppressLint("SetTextI18n")
                        override fun afterTextChanged(s: Editable?) {
                            super.afterTextChanged(s)
                            requireView().findViewById<TextView>(R.id.edit_individual_hit).text = s.toString().length.toString() + "/70"
                    }
                }
            )
    }

    fun sumbmit() {
        // Loading is shown here and cleared in both callbacks of confirm.
        showLoading()
        val editString = if (requireView().findViewById<EditText>(R.id.edit_search).text.isEmpty()) {
            ""
        } else {
            requireView().findViewById<EditText>(R.id.edit_search).text.toString()
        }
        confirm(editString)
    }

    fun onBackHint() {
        // A field cleared to empty counts as unchanged. For example, with original "abc", text
        // "abd" brings up the dialog, while an empty field finishes at once.
        if (requireView().findViewById<EditText>(R.id.edit_search).text.toString().isNotEmpty() && requireView().findViewById<EditText>(R.id.edit_search).text.toString() != strIndividualResume) {
            // The dialog is created once and reused, and the listener is attached again before
            // each show.
            if (commonConfirmDialog == null) {
                commonConfirmDialog = CommonConfirmDialog(requireContext(), "签名还未提交,确认离开吗！", null, "取消", "确定", true)
            }
            commonConfirmDialog!!.setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                override fun onClickConfirm() { (requireActivity() as BaseActivity).finish() }
                // Cancel and close do nothing, so the screen stays open.
                override fun onClickCancel() { }
                override fun onClickClose() {}
            }).show()
        }else{
            (requireActivity() as BaseActivity).finish()
        }
    }

    fun confirm(editSing: String) {
        MineApi.getInstance().confirmDescription(object : BaseObserver<HttpResult<ModifyUserInfoBean>>(){
            override fun onNext(t: HttpResult<ModifyUserInfoBean>) {
                hideLoading()
                ToastUtils.showToast(true, "提交成功")
                // The cache is updated before the result is sent, so screens reading LocalUseBean
                // see the new text.
                LocalUseBean.getLocalUseBean().userVo.description = editSing
                val intent = Intent()
                intent.putExtra("description", editSing)
                (requireActivity() as BaseActivity).setResult(Activity.RESULT_OK, intent)
                (requireActivity() as BaseActivity).finish()
            }
            override fun onError(e: Throwable) {
                // On failure the screen stays open with the text intact, so the user can submit
                // again.
                hideLoading()
                showSuccess("修改失败")
            }
        }, editSing)
    }

}
