/*
 * Settings screen with a message switch, a back icon and a logout entry, all handled by the one
 * onClick. Logout asks for confirmation first. On confirm it clears the stored token and user
 * record in the "config" preferences and resets LocalUseBean. It then logs out of the application
 * and of both NIM layers, and asks AppComponent through CC to open LoginAct.
 */
package com.lanrolio.kexin.activity

import android.content.SharedPreferences
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.billy.cc.core.component.CC
import com.example.mine.R
import com.netease.nim.uikit.api.NimUIKit
import com.lanrolio.kexin.application.BaseApplication
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.SharedPreferencesUtils
import com.lanrolio.kexin.utils.nimutils.NimUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.SwitchImageButton
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener

class SettingActivity : BaseActivity(),View.OnClickListener {
    override fun initView() {
        setBaseContentView(R.layout.activity_setting)
        findViewById<TextView>(R.id.tv_out_login).setOnClickListener(this)
        findViewById<SwitchImageButton>(R.id.switch_message_button).setOnClickListener(this)
        findViewById<ImageView>(R.id.icon_back).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Each click is matched by looking the view up again and comparing it with the clicked
        // view.
        if (v == findViewById<SwitchImageButton>(R.id.switch_message_button)){
            // Only the switch's visual checked state is flipped; nothing is saved here.
            findViewById<SwitchImageButton>(R.id.switch_message_button).isChecked = !findViewById<SwitchImageButton>(R.id.switch_message_button).isChecked
        }else if (v == findViewById<ImageView>(R.id.icon_back)){
            finish()
        }else if (v == findViewById<TextView>(R.id.tv_out_login)){
            CommonConfirmDialog(this, "确认退出登录?",
                    SpannableString("退出后您将不再收到来自客心的消息"),
                    "取消",
                    "确定",
                    true)
                    .setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                        override fun onClickConfirm() {
                            val sharedPreferences: SharedPreferences = SharedPreferencesUtils.getSharedPreferences(
                                BaseApplication.sApplication,
                                "config"
                            )
                            // Each key gets its own edit and asynchronous apply; putting null
                            // removes the key from the preferences.
                            sharedPreferences.edit().putString("eToken", null).apply()
                            sharedPreferences.edit().putString("userVo", null).apply()
                            // The in-memory session is cleared too, so code reading LocalUseBean
                            // sees a logged-out user without reloading preferences.
                            LocalUseBean.getLocalUseBean().userVo = null
                            LocalUseBean.getLocalUseBean().etoken = null
                            LocalUseBean.getLocalUseBean().setLogin(false)
                            LocalUseBean.getLocalUseBean().setImToken(null)
                            LocalUseBean.getLocalUseBean().setUuid(null)
                            BaseApplication.sApplication.LoginOut()
                            // Both the app's NIM wrapper and the NIM UI kit are logged out.
                            NimUtils.logOut()
                            NimUIKit.logout()
                            // The login screen is started by component and action name through CC
                            // rather than by a direct Intent.
                            CC.obtainBuilder("AppComponent")
                                .setContext(this@SettingActivity)
                                .setActionName("LoginAct")
                                .build()
                                .call()
                        }

                        override fun onClickCancel() {
                        }

                        override fun onClickClose() {

                        }
                    }).show()
        }
    }


}
