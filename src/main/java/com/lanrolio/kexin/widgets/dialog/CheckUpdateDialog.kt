/*
 * Update prompt at 80% of screen width that shows a CheckUpdateBean's version and up to four
 * description lines, then downloads and installs the APK when the confirm button is tapped. Layout
 * and size are set in the constructor, and onCreate fills the views and wires the close and
 * confirm handlers. A bean with isUpdated == 1 makes the update mandatory by hiding the close icon
 * and showing a notice. Otherwise the close icon is shown, and tapping it notifies TypeOfUpdate
 * before dismissing.
 */
package com.lanrolio.kexin.widgets.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.example.base.R
import com.lanrolio.kexin.application.BaseApplication
import com.lanrolio.kexin.bean.CheckUpdateBean
import com.lanrolio.kexin.utils.DownloadUtils
import com.lanrolio.kexin.utils.ScreenUtils
import com.lanrolio.kexin.widgets.BaseDialog
import java.io.File

class CheckUpdateDialog(private val context: Activity, val checkUpdateBean: CheckUpdateBean?,
                        private var typeOfUpdate: TypeOfUpdate? = null) : BaseDialog(context) {

    init {
        setContentView(R.layout.dialog_check_updata)
        window?.setWindowAnimations(R.style.CommonDialogAnimation)     //添加动画

        setWidthAndHeight((context.resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This text is replaced further down by the V-prefixed version.
        findViewById<TextView>(R.id.tv_version_code).text = checkUpdateBean?.versionCode ?: ""
        // The !! throws if no bean was given. The description is split on newlines with trailing
        // empty lines dropped, so "a\nb\n\n" gives ["a", "b"]; only indices 0 to 3 map to message
        // views, and any later lines are ignored.
        val dataArr = checkUpdateBean!!.description.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (i in dataArr.indices) {
            when (i) {
                0 -> findViewById<TextView>(R.id.tv_check_msg1).text = dataArr[i]
                1 -> findViewById<TextView>(R.id.tv_check_msg2).text = dataArr[i]
                2 -> findViewById<TextView>(R.id.tv_check_msg3).text = dataArr[i]
                3 -> findViewById<TextView>(R.id.tv_check_msg4).text = dataArr[i]
            }
        }

        findViewById<TextView>(R.id.tv_version_code).text = "V ${checkUpdateBean?.versionCode ?: ""}"

        findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                typeOfUpdate?.isCompelUpdate()
                dismiss()
            }
        })

        // Both branches make the dialog non-cancelable by back press and by outside touch; they
        // differ only in whether the notice or the close icon is visible.
        if (checkUpdateBean != null && checkUpdateBean.isUpdated == 1) {
            setCancelable(false)

            findViewById<TextView>(R.id.marketName).text = "本次升级涉及重要内容，需更新后使用"
            findViewById<TextView>(R.id.marketName).visibility = View.VISIBLE
            setCanceledOnTouchOutside(false)
            findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
        } else {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            findViewById<TextView>(R.id.marketName).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
        }


        findViewById<TextView>(R.id.tv_confirm_check).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Disabling blocks repeat taps until the permission check fails, the download
                // fails or the download succeeds, each of which re-enables the button.
                findViewById<TextView>(R.id.tv_confirm_check).isEnabled = false
                if (!ScreenUtils.checkCanInstallUnknownApk(BaseApplication.sApplication)) {
                    findViewById<TextView>(R.id.tv_confirm_check).isEnabled = true
                    // Without permission to install unknown apps, the user is sent to the system
                    // setting and nothing is downloaded.
                    ScreenUtils.goSystemInstallUnknownApk(context)
                    return
                }
                // The APK is saved as kexin.apk in the application's baseDir, and the same path is
                // handed to the installer on success.
                var path = (BaseApplication.sApplication as BaseApplication).baseDir!!.absolutePath + "/kexin.apk"
                DownloadUtils.get()
                        .download(checkUpdateBean?.url, path,
                                object : DownloadUtils.OnDownloadListener {
                                    override fun onDownloadSuccess(url: String?) {
                                        dismiss()
                                        findViewById<TextView>(R.id.tv_confirm_check).isEnabled = true
                                        ScreenUtils.installApk(context, File(path))
                                    }

                                    override fun onDownloading(url: String?, progress: Int) {
                                        // Progress is shown in the button label, so a progress of
                                        // 42 puts (42%) in the text.
                                        findViewById<TextView>(R.id.tv_confirm_check).text = "正在更新(" + progress + "%)"
                                    }

                                    override fun onDownloadFailed(url: String?, e: Exception?) {
                                        findViewById<TextView>(R.id.tv_confirm_check).isEnabled = true
                                        findViewById<TextView>(R.id.tv_confirm_check).text = context.getString(R.string.tv_a_key_updata)
                                    }

                                    override fun onDownloadCancel(url: String?) {

                                    }
                                })
            }

        })
    }

    /**
     * Notified when the close icon dismisses an optional update.
     */
    interface TypeOfUpdate {
        fun isCompelUpdate()
    }
}
