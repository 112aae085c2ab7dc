package com.lanrolio.publish.activity.qppublish

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import welrevel.ffmpegcldemo.VideoUtils
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.LabelBean
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.dialog.PriceInputDialog
import com.lanrolio.kexin.utils.FileUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.SwitchImageButton
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener
import com.lanrolio.publish.R
import java.io.File
import java.math.BigDecimal
import java.sql.Timestamp
import java.util.LinkedList
import okhttp3.RequestBody

class QpPblishAct : BaseActivity(), View.OnClickListener, PriceInputDialog.InputDialogClick {

    private var type = 0
    private var promotionBean1: Promotion? = null
    private var promotionBean2: Promotion? = null
    private var nextPageKocSpuVo: KocSpuVo? = null

    private var activityStyple: Long = 0

    /**
     * Returns true and shows a toast when activityStyple is non-zero, so callers can stop the
     * edit.
     */
    fun showToas(): Boolean {
        if (activityStyple != 0L) {
            ToastUtils.showToast(false, "此功能无法编辑", false)
            return true
        }
        return false
    }

    var sQspListes = ArrayList<SelectBean>()
    private val uriList = ArrayList<Uri>()
    private val map = HashMap<String, File>()
    private var filePress: List<File>? = ArrayList()
    private var gqTime: Long = 0

    private var videoUrl: Uri? = null
    private var videoPathPress: String? = null

    private var oneHasPress = 0
    private var press = 0
    private var videFile1: File? = null
    private var wepoFile1: File? = null
    private var gifFile1: File? = null
    private var isNew: Boolean = false

    private var uid: Long = 0
    private var qGifPath = ""
    private var sex = 2
    private var cj_c = true
    private var xj_c = true
    private var qj_c = true
    private var dj_c = true
    private var sn_c = true
    private var qn_c = true
    private var zn_c = true
    private var ln_c = true
    private var hasCheckList = LinkedList<LabelBean>()
    private var hasCheckList1 = LinkedList<LabelBean>()
    var grade = 1

    fun updateGoodsPress() {
        if (sQspListes.size > 0) {
            for (bean in sQspListes) {
                if (bean.showPath != null) {
                    Log.e("--==", bean.toString())
                    uriList.add(bean.showPath!!)
                }
            }
        }
        var needcreateGq = false
        if (videoUrl != null && FileUtils.getFilePathByUri(context, videoUrl) != null) {
            val file1 = File(FileUtils.getFilePathByUri(context, videoUrl))
            // videos over 10 MB are compressed first; the handler continues the upload
            if (file1.length() > 10 * 1024 * 1024) {
                VideoUtils.pressVideo(file1, handler)
                press = 2
                needcreateGq = true
            } else {
                // With no images to compress, the uncompressed video path is used and the upload
                // starts at once; otherwise oneHasPress = 1 marks the video side as ready while
                // images compress.
                if (uriList.size == 0) {
                    videoPathPress = file1.path
                    updateGoods()
                } else {
                    oneHasPress = 1
                }
            }
        } else {
            oneHasPress = 1
        }

        if (uriList.size > 0) {
            presenter.pressImage(uriList, 2)
            needcreateGq = true
        }

        // Any pending compression (video or images) continues the upload later, so updateGoods is
        // only called here when nothing was queued.
        if (!needcreateGq) {
            updateGoods()
        }
    }

    fun updateGoods() {
        val saveGoods = KocSpuVo()
        if (!TextUtils.isEmpty(videoPathPress)) {
            videFile1 = File(videoPathPress!!)
            // String.replace swaps every "gif" in the path, e.g. ".../clip.gif" becomes
            // ".../clip.webp"; the GIF bytes are then copied into that file.
            wepoFile1 = File(qGifPath.replace("gif", "webp"))
            gifFile1 = File(qGifPath)

            FileUtils.copyFile(gifFile1, wepoFile1)
        } else {
            if (videoUrl != null) {
                saveGoods.minVideo = videoUrl!!.toString()
            }
        }

        saveGoods.uid = uid
        val name = findViewById<EditText>(R.id.qpp_qg_name).text.toString()
        saveGoods.name = name

        val ly = findViewById<EditText>(R.id.qpp_qg_ly).text.toString()
        saveGoods.recommendReason = ly
        val isSevenDaysReturn = if (findViewById<SwitchImageButton>(R.id.switch_without_button).isChecked) 1 else 0
        saveGoods.isSevenDaysReturn = isSevenDaysReturn

        val labelsS = StringBuffer()
        // hasCheckList takes precedence; hasCheckList1 is used only when it is empty. Label uids 3
        // and 8 give "3,8", and an empty list still sends "labels" as an empty string.
        if (hasCheckList.size > 0) {
            for (i in hasCheckList.indices) {
                val labelBean = hasCheckList[i]
                labelsS.append(labelBean.uid.toString() + ",")
            }
        } else {
            if (hasCheckList1.size > 0) {
                for (i in hasCheckList1.indices) {
                    val labelBean = hasCheckList1[i]
                    labelsS.append(labelBean.uid.toString() + ",")
                }
            }
        }
        if (labelsS.length > 0) {
            labelsS.deleteCharAt(labelsS.length - 1)
        }
        val price = findViewById<EditText>(R.id.qsp_edit_price).text.toString().toDouble()
        saveGoods.price = BigDecimal(price)
        if (type == 7 || type == 11) {
            val promotionPrice = findViewById<EditText>(R.id.cx_price).text.toString().toDouble()
            saveGoods.promotionPrice = BigDecimal(promotionPrice)
        } else if (type == 5) {
            // The entered discount is divided by 10, e.g. 8.5 is sent as 0.85.
            val promotionPrice = findViewById<EditText>(R.id.cx_price).text.toString().toDouble() / 10
            saveGoods.promotionDiscountNumber = BigDecimal(promotionPrice).toDouble()
        } else if (type == 6) {
            val promotionPrice = findViewById<EditText>(R.id.cx_price).text.toString().toDouble()
            saveGoods.promotionAllowance = promotionPrice
        }
        // When a second promotion exists, edit_promotion2 overrides the value just read from
        // cx_price for the same type.
        promotionBean2?.run {
            if (type == 7 || type == 11) {
                val price1 = findViewById<EditText>(R.id.edit_promotion2).text.toString().toDouble()
                saveGoods.promotionPrice = BigDecimal(price1)
            } else if (type == 5) {
                val promotionPrice = findViewById<EditText>(R.id.edit_promotion2).text.toString().toDouble() / 10
                saveGoods.promotionDiscountNumber = BigDecimal(promotionPrice).toDouble()
            } else if (type == 6) {
                val price1 = findViewById<EditText>(R.id.edit_promotion2).text.toString().toDouble()
                saveGoods.promotionAllowance = price1
            }
        }
        saveGoods.gender = sex
        saveGoods.isSpring = if (cj_c) 1 else 0
        saveGoods.isSummer = if (xj_c) 1 else 0
        saveGoods.isAutumn = if (qj_c) 1 else 0
        saveGoods.isWinter = if (dj_c) 1 else 0
        // Each checked age group adds its code; all four give "1,2,3,4", none gives "".
        val ageChose = StringBuffer()
        if (sn_c) {
            ageChose.append("1,")
        }
        if (qn_c) {
            ageChose.append("2,")
        }
        if (zn_c) {
            ageChose.append("3,")
        }
        if (ln_c) {
            ageChose.append("4,")
        }
        if (ageChose.length > 0) {
            ageChose.deleteCharAt(ageChose.length - 1)
        }
        saveGoods.age = ageChose.toString()
        saveGoods.isNew = if (isNew) 1 else 0

        // A gqTime of 0 means no auto-offline time is sent.
        if (gqTime != 0L) {
            saveGoods.autoOfflineTime = Timestamp(gqTime)
        }
        // setUrl uses the item's position in sQspListes, so entries without uploadPath leave their
        // index unset.
        for (i in sQspListes.indices) {
            if (sQspListes[i].uploadPath != null) {
                Log.e("----ys", sQspListes[i].uploadPath)
                saveGoods.setUrl(i, sQspListes[i].uploadPath)
            }
        }
        if (!TextUtils.isEmpty(findViewById<EditText>(R.id.goods_sn).text.toString())) {
            saveGoods.sn = findViewById<EditText>(R.id.goods_sn).text.toString()
        }
        if (!TextUtils.isEmpty(findViewById<EditText>(R.id.goods_barcode).text.toString())) {
            saveGoods.barCode = findViewById<EditText>(R.id.goods_barcode).text.toString()
        }
        val localUseBean = LocalUseBean.getLocalUseBean()
        // This local type comes from the logged-in user and shadows the promotion type field.
        // Purchase price and grade are sent only for user type 9, and grade only when negative.
        val type = localUseBean.userVo.type
        if (null != type && type == 9) {
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.qsd_purchase_price).text.toString())) {
                saveGoods.purchasePrice = BigDecimal(findViewById<EditText>(R.id.qsd_purchase_price).text.toString())
            }

            if (grade < 0) {
                saveGoods.grade = grade
            }
        }

        val parameter = HashMap<String, RequestBody>()
        UIUtils.addParameter(parameter, "kocSpu", toJson(saveGoods))
        nextPageKocSpuVo?.apply {
            kocSkus?.run {
                UIUtils.addParameter(parameter, "kocSkus", toJson(this))
            }
        }

        // Promotion uids are comma-joined; "promotionIds" is omitted when neither promotion is
        // present.
        val promotionId = StringBuffer()

        promotionBean1?.run {
            promotionId.append("$uid,")
        }
        promotionBean2?.run {
            promotionId.append("$uid,")
        }
        if (promotionId.isNotEmpty()) {
            promotionId.deleteCharAt(promotionId.length - 1)
            UIUtils.addParameter(parameter, "promotionIds", promotionId.toString())
        }


        UIUtils.addParameter(parameter, "labels", labelsS.toString())

        // Image parts are numbered from 1: spuImage1, spuImage2, ...
        filePress?.run {
            for (i in indices) {
                Log.e("----ys1", this[i].toString())
                UIUtils.addParameter(parameter, "spuImage${i + 1}", this[i])
            }
        }

        videFile1?.run {
            Log.e("----si", this.toString())
            UIUtils.addParameter(parameter, "spuVideo", this)
        }

        presenter.updateGoods(parameter)
    }

    /**
     * RESULT_OK is returned on every exit, including confirming the back dialog.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK, Intent())
        super.finish()
    }

    /**
     * Back only leaves after confirmation; cancel and close keep the screen open.
     */
    override fun onBackPressed() {
        CommonConfirmDialog(
            this, "轻商品还未发布，确定返回?", null, "取消",
            "确定", true
        ).setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
            override fun onClickConfirm() {
                finish()
            }

            override fun onClickCancel() {

            }

            override fun onClickClose() {

            }
        }).show()
    }

}
