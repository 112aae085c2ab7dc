/*
 * Builds the About screen: it shows the installed version, routes taps on its rows through a
 * single click handler, and asks the server whether a newer build exists. initView inflates
 * act_about through setBaseContentView before any view is touched, then registers this activity as
 * the listener for every clickable row. Agreement and privacy rows open a web page only once the
 * stored "agreementClickFlag" is true, and otherwise show the user agreement popup. checkUpdata
 * compares the server's buildCode with the installed version code and shows either an update
 * dialog or a "latest version" message.
 */
package com.lanrolio.kexin.activity.about

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.RelativeLayout

import com.example.mine.R
import com.lanrolio.kexin.adapter.JumpUtils
import com.lanrolio.kexin.api.MineApi
import com.lanrolio.kexin.bean.CheckUpdateBean
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.CommonUtils
import com.lanrolio.kexin.utils.SharedPreferencesUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.SystemUtil
import com.lanrolio.kexin.widgets.dialog.CheckUpdateDialog
import kotlinx.android.synthetic.main.act_about.*

class AboutActivity : BaseActivity(), View.OnClickListener {

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The act_about layout must be set first, because the findViewById call and the synthetic
        // view references below resolve against it.
        setBaseContentView(R.layout.act_about)
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rll_title))
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        aboutact_lin_update.setOnClickListener(this)
        abouact_lin_website.setOnClickListener(this)
        abouact_lin_accounts.setOnClickListener(this)
        about_lin_user_agreement.setOnClickListener(this)
        about_lin_privacy.setOnClickListener(this)
        about_lin_user_policy.setOnClickListener(this)
        icon_back.setOnClickListener(this)
        // Joins the version name and the version code, so name "1.2.0" with code 12 shows
        // "V1.2.0_build12".
        tv_current_version_code.text = "V${SystemUtil.getVerSionName()}" + "_build${SystemUtil.getVersionCode()}"
    }


    override fun onClick(v: View?) {
        // Matches the clicked view by equality against the synthetic view references, so each
        // branch fires only for the view that was registered in initView.
        when (v) {
            aboutact_lin_update -> {
                //检测更新
                checkUpdata()
            }

            abouact_lin_website -> {
            }

            abouact_lin_accounts -> {
                // Passes the current text of tv_wechat_account, or null if the view has no text,
                // with an empty string as the first text argument.
                CommonUtils.copyContent(context,"",tv_wechat_account.text?.toString())
            }

            icon_back -> {
                finish()
            }

            about_lin_privacy -> {
            }


            about_lin_user_policy -> {
                // Both conditions must hold, because a stored value that is missing or false falls
                // to the popup branch. The null check runs before the Boolean cast, so a missing
                // key never reaches the cast.
                if (SharedPreferencesUtils.get(context, "agreement", "agreementClickFlag") != null && SharedPreferencesUtils[context, "agreement", "agreementClickFlag"] as Boolean) {
                    JumpUtils.openWebAct(context, "客心" + getString(R.string.loginact_string_privacy), Constants.H5_URL + Constants.PRIVACY_URL, false)
                } else {
                    JumpUtils.openUserAgreementPop(context)
                }
            }

            about_lin_user_agreement -> {
                // Uses the same flag gate as the privacy row, but opens PROTOCOL_URL under the
                // user agreement title.
                if (SharedPreferencesUtils.get(context, "agreement", "agreementClickFlag") != null && SharedPreferencesUtils[context, "agreement", "agreementClickFlag"] as Boolean) {
                    JumpUtils.openWebAct(context, "客心" + getString(R.string.loginact_string_useagreement), Constants.H5_URL + Constants.PROTOCOL_URL, false)
                } else {
                    JumpUtils.openUserAgreementPop(context)
                }
            }
        }


    }


    fun checkUpdata() {
        MineApi.getInstance().checkUpData(object : BaseObserver<HttpResult<CheckUpdateBean>>() {
            override fun onNext(checkUpdateBean: HttpResult<CheckUpdateBean>) {
                // The installed version code is compared with the server's buildCode below, while
                // the agent code is only logged.
                val currentVersion = SystemUtil.getVersionCode()
                val agentCode = SystemUtil.getAgentCode()
                Log.e("currentVersion", "$currentVersion$agentCode")
                // A reply counts as a success only if its code is exactly 200 and it carries data.
                // For example, a server buildCode of 12 against installed code 11 opens
                // CheckUpdateDialog, while 11 against 11 shows the "latest version" message.
                if (checkUpdateBean.code != null && checkUpdateBean.code == 200 && checkUpdateBean.data != null) {
                    //请求成功
                    if (checkUpdateBean.data!!.buildCode > currentVersion) {
                        //当前不是最新版本

                        val updateDialog = CheckUpdateDialog(this@AboutActivity, checkUpdateBean.data, null)
                        updateDialog.show()
                    } else {
                        //当前是最新版本
                        showSuccess("当前是最新版本")
                    }
                } else {
                    //请求失败
                    showSuccess("当前是最新版本")
                }


            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }, 2)
    }
}
