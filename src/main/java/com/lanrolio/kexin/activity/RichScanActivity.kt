/*
 * Hosts a camera capture fragment that decodes QR or bar codes and a gallery picker that decodes a
 * chosen image, and sends every decoded string through parseUri. Callers start it with open and a
 * ScanTypeEnum. In BAR_CODE mode the raw text goes back to the caller as the "barCode" extra.
 * Otherwise, share-host links open live or product screens, H5-host links open the in-app web
 * page, other http links ask before opening the system browser, and anything else shows a failure
 * dialog. The flashlight is switched off on back, on pause and when leaving through the back icon.
 */
package com.lanrolio.kexin.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.SpannableString
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.ScanTypeEnum
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.SystemUtil
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.SwitchImageButton
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener
import com.lanrolio.kexin.xqrcode.XQRCode
import com.lanrolio.kexin.xqrcode.util.PathUtils
import com.lanrolio.kexin.xqrcode.util.QRCodeAnalyzeUtils
import org.jetbrains.anko.startActivityForResult

class RichScanActivity : BaseActivity() {

    private var commonConfirmDialog: CommonConfirmDialog? = null
    /**
     * Link the cached dialog was built for; parseUri compares each new result against it to decide
     * whether to rebuild.
     */
    private var commonConfirmDialogText: String? = null
    /**
     * Request code for the gallery picker, matched in onActivityResult.
     */
    val REQUEST_IMAGE = 112
    private var scanType: ScanTypeEnum = ScanTypeEnum.QR_CODE

    companion object {

        @JvmField
        val REQUEST_CODE_BAECODE = 11000

        @JvmStatic
        fun open(context: Activity, type: ScanTypeEnum) {
            // Skips opening a second instance when this screen is already the top activity, for
            // example after a double tap.
            if (ActivityManager.getInstance().topActivity is RichScanActivity) {
                return
            }
            context.startActivityForResult<RichScanActivity>(REQUEST_CODE_BAECODE, "scanType" to type)
        }
    }

    override fun initView() {
        setContentView(R.layout.activity_rich_scan)
        StatusBarUtil.immersive(this)
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.title_view))

        // A missing extra falls back to QR_CODE, so every non-barcode caller gets link handling.
        scanType = intent.getSerializableExtra("scanType") as ScanTypeEnum? ?: ScanTypeEnum.QR_CODE
        val captureFragment = XQRCode.getCaptureFragment(R.layout.layout_custom_camera, true, 3000.toLong())
        // Camera decode results arrive in analyzeCallback, which is attached before the fragment
        // is committed.
        captureFragment.setAnalyzeCallback(analyzeCallback)
        supportFragmentManager.beginTransaction().replace(R.id.fl_my_container, captureFragment)
            .commit()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            // The flash is turned off before finishing so the torch is not left lit after the
            // screen closes.
            lightSetting(false)
            finish()
        }

        findViewById<ImageView>(R.id.select_image).setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(intent, REQUEST_IMAGE)
        }

        findViewById<SwitchImageButton>(R.id.iv_light).setOnClickListener {
            // Toggles from the button's current checked state; lightSetting then writes the new
            // state back to both the button and the label.
            lightSetting(!findViewById<SwitchImageButton>(R.id.iv_light).isChecked)
        }
    }

    private fun lightSetting(isOpen: Boolean) {
        XQRCode.switchFlashLight(isOpen)
        findViewById<SwitchImageButton>(R.id.iv_light).isChecked = isOpen
        // The label names the action the next tap performs: the close text while the flash is on,
        // the open text while it is off.
        findViewById<TextView>(R.id.tv_light_description).text =
            (if (isOpen) "关闭闪光灯" else "打开闪光灯")
    }

    @SuppressLint("MissingPermission")
    private fun getAnalyzeQRCodeResult(uri: Uri) {
        // The picked content Uri is turned into a file path before decoding; success and failure
        // reach the same parseUri and parseUriFailed as camera scans.
        XQRCode.analyzeQRCode(PathUtils.getFilePathByUri(this, uri), object :
            QRCodeAnalyzeUtils.AnalyzeCallback {
            override fun onAnalyzeSuccess(mBitmap: Bitmap?, result: String?) {
                parseUri(result)
            }

            override fun onAnalyzeFailed() {
                parseUriFailed("")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns no data, so nothing is decoded.
        if (data == null) {
            return
        }
        if (requestCode == REQUEST_IMAGE) {
            try {
                // 获取选中图片的Uri
                val selectedImage = data.data
                // A null Uri throws here, and that or any failure in path resolution is caught and
                // only printed, so the screen stays as it is.
                getAnalyzeQRCodeResult(selectedImage!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    // 解析链接中"?"之后的参数
    private fun splitValues(url: String): HashMap<String, String> {
        val queryString = url.substring(url.indexOf("?") + 1)
        val elements = queryString.split("&")
        val params = HashMap<String, String>()
        for (e in elements) {
            val alist = e.split("=")
            // Pieces without '=' are dropped; for "a=b=c" split yields three parts and only "b" is
            // stored under "a".
            alist.getOrNull(1)?.let { params[alist[0]] = it }
        }
        return params
    }

    // 判断链接的域名是否与给定地址的域名一致
    private fun hasHostOf(url: String, base: String): Boolean {
        val host = Uri.parse(url).host ?: return false
        val baseHost = Uri.parse(base).host ?: Uri.parse("http://$base").host ?: return false
        // Hosts are compared case-insensitively, so "A.B" matches "a.b".
        return host.equals(baseHost, ignoreCase = true)
    }

    private fun parseUriFailed(result: String) {
        // Shows the raw scanned text, empty when decoding failed, under a fixed message; the
        // buttons take no further action beyond the dialog's own handling.
        CommonConfirmDialog(
            this,
            "对不起,无法打开扫出的内容",
            SpannableString(result),
            UIUtils.getString(R.string.canel),
            UIUtils.getString(R.string.gd_str_sure),
            true
        ).setConfirmMessage("我知道了").setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
            override fun onClickConfirm() {

            }

            override fun onClickCancel() {

            }

            override fun onClickClose() {
            }
        }).show()
    }

    private fun parseUri(result: String?) {
        // A null decode result is ignored and no dialog is shown.
        if (result == null) {
            return
        }
        // Barcode mode skips all link handling and returns the text unchanged.
        if (scanType == ScanTypeEnum.BAR_CODE) {
            setResult(Activity.RESULT_OK, Intent().apply { putExtra("barCode", result) })
            finish()
        } else if (hasHostOf(result, Constants.SHARE_URL)) {
            // The route is matched by substring, so it is found in the part after '#' wherever it
            // sits in the link.
            if (result.contains("#/liveDetails/introduction")) {
                var liveId = splitValues(result)["liveId"]
                // Without a liveId nothing opens and the user stays on the scanner.
                if (liveId != null) {
                    JumpUtils.openLive(this, liveId.toLong(), false)
                }
            } else if (result.contains("#/product")) {
                // productId is passed on as kocId; the SKU is optional, and without it the
                // overload without a SKU is used.
                val kocId = splitValues(result)["productId"]
                val kocSkuId = splitValues(result)["kocSkuId"]
                if (kocId != null) {
                    if (kocSkuId != null) {
                        JumpUtils.openGoodsDetailsAct(this, kocId.toLong(), kocSkuId.toLong())
                    } else {
                        JumpUtils.openGoodsDetailsAct(this, kocId.toLong())
                    }
                }
            } else {
                // Any other link on the share host opens in the in-app web page.
                JumpUtils.openWebAct(this, "", result, false)
            }
        } else if (hasHostOf(result, Constants.H5_URL)) {
            JumpUtils.openWebAct(this, "", result, false)
        } else {
            // Any string starting with "http" reaches this branch, which covers https links as
            // well.
            if (result.startsWith("http") || result.startsWith("https")) {
                // The dialog is rebuilt when the scanned link changes. Its listener is replaced on
                // every scan, so confirming opens the latest result.
                if (commonConfirmDialog == null || commonConfirmDialogText != result) {
                    commonConfirmDialogText = result
                    commonConfirmDialog = CommonConfirmDialog(
                        this,
                        "跳转链接不是客心链接,可能存在风险,是否打开链接?",
                        SpannableString(result),
                        "取消",
                        "打开链接",
                        true
                    )
                }
                commonConfirmDialog?.setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                    override fun onClickConfirm() {
                        SystemUtil.openSystemBrowser(this@RichScanActivity, result)
                        finish()
                    }

                    override fun onClickCancel() {

                    }

                    override fun onClickClose() {
                    }
                })
                commonConfirmDialog?.show()
            } else {
                parseUriFailed(result)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Turning the flash off here also covers leaving through Home or another activity on top,
        // which the back handlers don't reach.
        lightSetting(false)
    }

    override fun onBackPressed() {
        lightSetting(false)
        super.onBackPressed()
    }

    /**
     * The capture fragment's callback; every result it delivers runs through parseUri, and every
     * failure through parseUriFailed.
     */
    var analyzeCallback: QRCodeAnalyzeUtils.AnalyzeCallback = object : QRCodeAnalyzeUtils.AnalyzeCallback {
        override fun onAnalyzeSuccess(mBitmap: Bitmap?, result: String?) {
            parseUri(result)
        }

        override fun onAnalyzeFailed() {
            parseUriFailed("")
        }
    }
}
