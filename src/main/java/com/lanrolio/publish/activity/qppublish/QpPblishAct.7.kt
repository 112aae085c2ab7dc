package com.lanrolio.publish.activity.qppublish

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lanrolio.kexin.bean.FeedVo
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.LabelBean
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.dialog.PriceInputDialog
import com.lanrolio.kexin.utils.FileUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.SwitchImageButton
import com.lanrolio.publish.R
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File
import java.math.BigDecimal
import java.sql.Timestamp
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

/**
 * Describe: 上货流程 发布商品
 */
class QpPblishAct : BaseActivity(), View.OnClickListener, PriceInputDialog.InputDialogClick {

    private var DONTAI_PUBLISH_TYPE = 0
    private var flUid: Long = 0
    private var gifFile: File? = null
    private var videFile1: File? = null
    private var wepoFile1: File? = null
    private var gifFile1: File? = null
    private var gqTime: Long = 0
    private var isFromLive = false
    private var isNew = false
    private var isZc = false
    private var liveId: Long = 0
    private var mBrandId: Long = 0
    private var mMallId: Long = 0
    private var promotionBean1: Promotion? = null
    private var promotionBean2: Promotion? = null
    private var singleLiveId: Long = 0
    private var type = 0
    private var videFile: File? = null
    private var videoPathPress: String? = null
    private var wepoFile: File? = null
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
    private var hasCheckList: LinkedList<LabelBean> = LinkedList()
    private var hasCheckList1: LinkedList<LabelBean> = LinkedList()
    private var feedVo: FeedVo = FeedVo()

    private val map: HashMap<String, File> = HashMap() //图片文件集合
    private val map1: HashMap<String, File> = HashMap() //图片文件集合
    private var filePress: List<File>? = ArrayList()

    internal var grade = 1
    private var priceType = 2



    fun sendMsg(videoPath: String, files: List<File>) {

        // The passed video path wins over videoPathPress. Both branches take their cover files
        // from qGifPath, and replace() swaps every "gif" in that path, not only the extension.
        if (!TextUtils.isEmpty(videoPath)) {
            videFile1 = File(videoPath)
            wepoFile1 = File(qGifPath.replace("gif", "webp"))
            gifFile1 = File(qGifPath)
            FileUtils.copyFile(gifFile1, wepoFile1)
        } else if (!TextUtils.isEmpty(videoPathPress)) {
            videFile1 = File(videoPathPress)
            wepoFile1 = File(qGifPath.replace("gif", "webp"))
            gifFile1 = File(qGifPath)
            FileUtils.copyFile(gifFile1, wepoFile1)

        }

        // Keys run "0" to n-1 because the loop below reads them back by index. A missing key makes
        // its !! throw.
        if (files.isNotEmpty()) {
            for (i in files.indices) {
                map1["" + i] = files[i]
            }
        } else if (filePress != null && filePress!!.isNotEmpty()) {
            for (i in filePress!!.indices) {
                map1["" + i] = filePress!![i]
            }
        }


        val kocSpuVo = KocSpuVo()
        kocSpuVo.spuType = 2


        if (isFromLive) {
            kocSpuVo.liveId = liveId
            kocSpuVo.singleLiveId = singleLiveId
            feedVo.liveId = liveId
            feedVo.singleLiveId = singleLiveId
            feedVo.liveType = 2
        }


        kocSpuVo.isSevenDaysReturn = if (findViewById<SwitchImageButton>(R.id.switch_without_button).isChecked) 1 else 0
        kocSpuVo.name = findViewById<EditText>(R.id.qpp_qg_name).text.toString()
        kocSpuVo.recommendReason = findViewById<EditText>(R.id.qpp_qg_ly).text.toString()
        kocSpuVo.mallId = mMallId
        kocSpuVo.brandId = mBrandId
        kocSpuVo.categoryId = flUid
        kocSpuVo.isCustomizeSize = if (isZc) 1 else 0
        kocSpuVo.price = BigDecimal(findViewById<EditText>(R.id.qsp_edit_price).text.toString().toDouble())
        if (type == 7 || type == 11) {
            kocSpuVo.promotionPrice = BigDecimal(findViewById<EditText>(R.id.cx_price).text.toString().toDouble())
        } else if (type == 5) {
            // The field is entered in tenths, so typing 8 sends 0.8.
            kocSpuVo.promotionDiscountNumber = findViewById<EditText>(R.id.cx_price).text.toString().toDouble() / 10
        } else if (type == 6) {
            kocSpuVo.promotionAllowance = findViewById<EditText>(R.id.cx_price).text.toString().toDouble()
        }
        // -1 means no gender, and then the field is left unset.
        if (sex != -1) {
            kocSpuVo.gender = sex
        }
        kocSpuVo.isSpring = if (cj_c) 1 else 0
        kocSpuVo.isSummer = if (xj_c) 1 else 0
        kocSpuVo.isAutumn = if (qj_c) 1 else 0
        kocSpuVo.isWinter = if (dj_c) 1 else 0

        val ageSb = StringBuffer()
        if (sn_c) ageSb.append("1,")
        if (qn_c) ageSb.append("2,")
        if (zn_c) ageSb.append("3,")
        if (ln_c) ageSb.append("4,")
        // This drops the trailing comma, so sn_c and zn_c give "1,3". With no box checked the
        // value is "".
        if (ageSb.isNotEmpty()) ageSb.deleteCharAt(ageSb.length - 1)
        kocSpuVo.age = ageSb.toString()
        kocSpuVo.priceType = priceType
        kocSpuVo.isNew = if (isNew) 1 else 0
        // Zero means no offline time. Otherwise gqTime is read as epoch milliseconds.
        if (gqTime != 0L) kocSpuVo.autoOfflineTime = Timestamp(gqTime)

        val labelIdsSb = StringBuffer()
        // hasCheckList takes precedence. hasCheckList1 is used only when the first list is empty.
        if (hasCheckList.isNotEmpty()) {
            hasCheckList.indices.forEach { labelIdsSb.append("${hasCheckList[it].uid},") }
        } else if (hasCheckList1.isNotEmpty()) {
            hasCheckList1.indices.forEach { labelIdsSb.append("${hasCheckList1[it].uid},") }
        }
        if (labelIdsSb.isNotEmpty()) labelIdsSb.deleteCharAt(labelIdsSb.length - 1)


        if (!TextUtils.isEmpty(findViewById<EditText>(R.id.goods_sn).text.toString())) {
            kocSpuVo.sn = findViewById<EditText>(R.id.goods_sn).text.toString()
        }
        if (!TextUtils.isEmpty(findViewById<EditText>(R.id.goods_barcode).text.toString())) {
            kocSpuVo.barCode = findViewById<EditText>(R.id.goods_barcode).text.toString()
        }

        val localUseBean = LocalUseBean.getLocalUseBean()
        val vo = localUseBean!!.userVo
        // Purchase price and grade are sent only for user type 9.
        if (vo.type != null && vo.type == 9) {
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.qsd_purchase_price).text.toString())) {
                // This is parsed straight from the string, unlike price, and throws on non-numeric
                // text.
                kocSpuVo.purchasePrice = BigDecimal(findViewById<EditText>(R.id.qsd_purchase_price).text.toString())
            }
            // grade starts at 1, so the default value is never sent.
            if (grade < 0) {
                kocSpuVo.grade = grade
            }
        }
        // This local map shadows the field. The field is reached through this.map below.
        val map = HashMap<String, RequestBody>()
        UIUtils.addParameter(map, "kocSpu", toJson(kocSpuVo))
        Log.e("kocSpu", toJson(kocSpuVo))
        val promostr = StringBuffer()
        if (promotionBean1 != null) promostr.append("${promotionBean1!!.uid},")
        if (promotionBean2 != null) promostr.append("${promotionBean2!!.uid},")
        if (promostr.isNotEmpty()) {
            promostr.deleteCharAt(promostr.length - 1)
            UIUtils.addParameter(map, "promotionIds", promostr.toString())
        }
        // toInt() throws when the stock field is empty.
        UIUtils.addParameter(map, "stock", findViewById<EditText>(R.id.stoke_n).text.toString().toInt())
        UIUtils.addParameter(map, "labels", labelIdsSb.toString())
        UIUtils.addParameter(map, "specification1Value", findViewById<EditText>(R.id.color_spe).text.toString())
        if (!TextUtils.isEmpty(findViewById<TextView>(R.id.tv_size_str).text.toString())) {
            UIUtils.addParameter(map, "specification2Value", findViewById<TextView>(R.id.tv_size_str).text.toString())
        }


        // Whenever videFile is set in this mode, wepoFile and gifFile must also be set, or the !!
        // throws.
        if (videFile != null && DONTAI_PUBLISH_TYPE == 0) {

            UIUtils.addParameter(map, "feedVideo", videFile!!)

            // 键中拼入 filename，按 multipart 文件上传
            map["videoWebp\";filename=\"" + wepoFile!!.name] = RequestBody.create(MediaType.parse("image/webp"), wepoFile!!)

            map["videoGif\";filename=\"" + gifFile!!.name] = RequestBody.create(MediaType.parse("image/gif"), gifFile!!)

        } else {
            // Feed images are read by keys "0" to size-1, matching the indexing used for map1.
            for (i in 0 until this.map.size) {
                UIUtils.addParameterImage(map, "feedImage" + (i + 1), this.map["" + i]!!)
            }

        }

        for (i in 0 until map1.size) {
            UIUtils.addParameterImage(map, "spuImage" + (i + 1), map1["" + i]!!)
        }
        if (videFile1 != null) UIUtils.addParameter(map, "spuVideo", videFile1!!)

        // The feed part is sent only when it has a title. Otherwise the live fields set above are
        // dropped.
        if (!TextUtils.isEmpty(feedVo.title)) UIUtils.addParameter(map, "feed", toJson(feedVo))


        presenter.sendGoods(map)
    }

}
