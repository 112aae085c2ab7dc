/*
 * Edits the nickname. The field is prefilled from the "content" extra and checked on confirm. The
 * name is then sent with MineApi.confirmName. On success the cached nickName is updated and the
 * new name is returned under the same "content" key with RESULT_OK. The checks run in order (too
 * short, too long, format), and the first one that fails shows a message and stops the submit.
 */
package com.lanrolio.kexin.activity.mininfo

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import com.example.mine.R
import com.lanrolio.kexin.api.MineApi
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.ModifyUserInfoBean
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.StringUtils

class SettingNameActivity : BaseActivity(), View.OnClickListener {
    override fun initView() {
        setBaseContentView(R.layout.act_setting_name)
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rll_title))
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)
        val content = intent.getStringExtra("content")
        findViewById<EditText>(R.id.edit_name).setText(content)
        findViewById<ImageView>(R.id.icon_back).setOnClickListener { finish() }
    }

    override fun onClick(v: View?) {
        // Lengths from 5 to 10 UTF-16 chars inclusive pass. "abcd" (4) is too short, "abcdefghijk"
        // (11) is too long, and both 5 and 10 are accepted.
        if (findViewById<EditText>(R.id.edit_name).text.toString().length < 5) {
            showSuccess("昵称太短啦")
            return
        }
        if (findViewById<EditText>(R.id.edit_name).text.toString().length > 10) {
            showSuccess("昵称长度超过限制")
            return
        }
        // The format check by StringUtils.verifyName runs only on names whose length has already
        // passed.
        if (!StringUtils.verifyName(findViewById<EditText>(R.id.edit_name).text.toString())) {
            showSuccess("昵称格式错误")
            return
        }
        confirm(findViewById<EditText>(R.id.edit_name).text.toString())
    }

    fun confirm(editName: String) {
        MineApi.getInstance().confirmName(object : BaseObserver<HttpResult<ModifyUserInfoBean>>() {
            override fun onNext(t: HttpResult<ModifyUserInfoBean>) {
                // The safe calls skip the cache update when there is no cached user.
                LocalUseBean.getLocalUseBean()?.userVo?.nickName = editName
                val intent = Intent()
                intent.putExtra("content", editName)
                // The result is set before finish so the caller receives it in onActivityResult.
                setResult(RESULT_OK, intent)
                finish()
            }

            override fun onError(e: Throwable) {
                // On failure the activity stays open with the entered name, so the user can retry.
                showSuccess("修改失败")
            }
        }, editName)
    }

    companion object {
        /**
         * The value 5 differs from IndividualResumeActivity's 6, so a caller that launches both
         * can tell the results apart.
         */
        @JvmField
        val EDIT_NICKNAME_CODE = 5
        fun openForResult(activity: Activity, content: String, requestCode: Int) {
            val intent = Intent(activity, SettingNameActivity::class.java)
            intent.putExtra("content", content)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
