package com.lanrolio.publish.activity.qppublish

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import welrevel.ffmpegcldemo.VideoUtils
import com.google.gson.GsonBuilder
import com.lanrolio.kexin.bean.Basebean
import com.lanrolio.kexin.bean.FlVo
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.common.TimestampAdapter
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.dialog.PriceInputDialog
import com.lanrolio.kexin.utils.FileUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.widgets.SwitchImageButton
import com.lanrolio.publish.R
import com.lanrolio.publish.dialog.CousUtils
import java.io.File
import java.sql.Timestamp

// This file shows one section of the QpPblishAct class: sex and category selection,
// price label setup, JSON serialization, and the publish flow. The other sections
// are in the rest of the class. Members used here but declared elsewhere:
//   private val handler: Handler
//   fun sendMsg(videoPath: String, files: List<File>)
//   fun updateGoods()
//   fun finish()
//   private fun getPresenter(): QpPresenter
class QpPblishAct: BaseActivity(), View.OnClickListener, PriceInputDialog.InputDialogClick {
    private var flUid: Long = 0
    private var videFile: File? = null//视频文件
    private var wepoFile: File? = null//转化成的wepo文件
    private var gifFile: File? = null//视频第一帧gif封面
    private var videFile1: File? = null//视频文件
    private var videoUrl: Uri? = null
    var sQspListes: ArrayList<SelectBean>? = ArrayList()
    private var videoPathPress: String? = null
    var gifPath = ""//视频第一帧gif封面路径
    private var press = 0//视频是否压缩成功
    private var oneHasPress = 0//图片是否压缩成功

    // 0 gif图  1 图集
    private var DONTAI_PUBLISH_TYPE = 0
    private val map = HashMap<String, File>()//动态发布 图片或图集
    private var filePress: List<File>? = ArrayList()

    /**
     * files must be non-null. Goods are published without a video path.
     */
    fun pressSuccess(files: List<File>?) {
        publish("", files!!)//商品压缩成功，发布商品
    }

    fun pressSuccess1(files: List<File>?) {
        filePress = files
        Log.e("-----", "" + files.toString())
        // oneHasPress lets video and image compression meet. Whichever of the two finishes first
        // sets it to 1, and the one that finishes second sends. Without a video, this sends as
        // soon as the images are ready.
        if (videoUrl == null || (videoUrl != null && oneHasPress == 1)) {//视频没有或者视频已压缩成功 开发布
            sendMsg("", files!!)
        } else {
            oneHasPress = 1
        }
    }

    fun pressSuccess2(files: List<File>?) {
        filePress = files
        if (videoUrl == null || (videoUrl != null && oneHasPress == 1)) {//视频没有或者视频已压缩成功 开发布
            updateGoods()
        } else {
            oneHasPress = 1
        }
    }

    private fun selectSex(viewId: Int) {
        // Exactly the button whose id matches viewId ends up checked. Any other id unchecks all
        // three.
        findViewById<SwitchImageButton>(R.id.chose_man).setChecked(findViewById<SwitchImageButton>(R.id.chose_man).id == viewId)
        findViewById<SwitchImageButton>(R.id.chose_woman).setChecked(findViewById<SwitchImageButton>(R.id.chose_woman).id == viewId)
        findViewById<SwitchImageButton>(R.id.chose_all).setChecked(findViewById<SwitchImageButton>(R.id.chose_all).id == viewId)

    }

    fun showFl(li: List<FlVo>) {
        val cousUtils = CousUtils()
        cousUtils.create(this, rootView, findViewById<TextView>(R.id.xzfl), li)
        cousUtils.setOnItemChange(object : CousUtils.onItemChange {
            override fun SmId(l: Long) {
                // Keeps the id of the last category picked in the dialog.
                flUid = l
            }

        })
    }

    fun fbSucess(t: HttpResult<String>) {
        // A missing code counts as failure, just like any code other than 200. The server message
        // is shown.
        if (t.code == null || t.code != 200) {
            ToastUtils.showToast(false, t.message)
        } else {
            ToastUtils.showToast(true, "发布成功！")
            finish()
        }
    }
    fun fbSucess1(t: HttpResult<Any>) {
        if (t.code == null || t.code != 200) {
            ToastUtils.showToast(false, t.message)
        } else {
            ToastUtils.showToast(true, "编辑成功！")
            finish()
        }
    }

    // 切换促销类型
    fun setCxLx(
        type: Int,
        discrPtionleft: TextView,
        editTextDiscount: EditText,
        discrPtionRight: TextView
    ) {
        // Any other type leaves the label, hint and unit unchanged. Every handled type clears the
        // old input, so a value typed for one type is not carried into another.
        when (type) {
            11 -> {
                discrPtionleft.text = "会员价"
                editTextDiscount.hint = resources.getString(R.string.rem_mark) + "请输入会员价"
                editTextDiscount.setText(null)
                discrPtionRight.text = "元"
            }
            //5-商品
            5 -> {
                discrPtionleft.text = "商品"
                editTextDiscount.hint = "请输入商品折扣"
                editTextDiscount.setText(null)
                discrPtionRight.text = "折"
            }
            //6-补贴
            6 -> {
                discrPtionleft.text = "补贴"
                editTextDiscount.hint = resources.getString(R.string.rem_mark) + "请输入客心补贴金额"
                editTextDiscount.setText(null)
                discrPtionRight.text = "元"
            }
            // 7-一口价
            7 -> {
                discrPtionleft.text = "一口价"
                editTextDiscount.hint = resources.getString(R.string.rem_mark) + "请输入一口价的价格"
                editTextDiscount.setText(null)
                discrPtionRight.text = "元"
            }
        }
    }

    fun toJson(kocSpuVo: Basebean): String {
        val gsonBuilder = GsonBuilder()
        // Without this adapter, java.sql.Timestamp fields would get Gson's default encoding
        // instead of TimestampAdapter's.
        gsonBuilder.registerTypeAdapter(Timestamp::class.java, TimestampAdapter())
        val gson = gsonBuilder.create()
        return gson.toJson(kocSpuVo)
    }

    fun toJson(kocSkuList: List<Basebean>): String {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(Timestamp::class.java, TimestampAdapter())
        val gson = gsonBuilder.create()

        return gson.toJson(kocSkuList)
    }

    /**
     * 发布
     */
    fun publish(videoPath: String, files: List<File>) {
        if (!TextUtils.isEmpty(videoPath) || files.size > 0) {

            if (DONTAI_PUBLISH_TYPE == 0) {
                videFile = File(videoPath)
                wepoFile =
                    File(gifPath.replace("gif", "webp"))
                gifFile = File(gifPath)
                FileUtils.copyFile(gifFile, wepoFile)
            } else {
                // Image sets are keyed by their position as strings: "0", "1", and so on.
                for (i in 0 until files.size) {
                    map[i.toString() + ""] = files[i]
                    Log.e("----ssaaass", "" + files[i].path)
                }
            }
        }
        if (videFile != null) {
            if (videFile?.exists()!!) {
                Log.e("---d", "true")
            } else {
                Log.e("---d", "false")
            }
        } else {
            Log.e("---d", "false")
        }

        if (videoUrl != null) {
            val file = File(FileUtils.getFilePathByUri(context, videoUrl))
            // Videos over 10 MiB (1024 * 1024 * 10 = 10,485,760 bytes) are compressed first, and
            // the result comes back through handler. Smaller ones are used as they are.
            if (file.length() > 1024 * 1024 * 10) {
                Log.e("-----", "轻商品开始压缩")
                VideoUtils.pressVideo(file, handler)
                press = 1
            } else {
                // A small video with no selected images is sent right away with an empty file
                // list. If images are selected, oneHasPress is set to 1 so that pressSuccess1
                // sends once they finish.
                if (sQspListes!=null&&sQspListes!!.size == 0) {
                    Log.e("----ss", "不压缩")
                    videoPathPress = file.path
                    sendMsg(file.path, ArrayList())
                } else {
                    oneHasPress = 1
                }

            }
        }
        //压缩已选择的图片
        if (sQspListes!!.size > 0) {
            val arrayList: ArrayList<Uri> = ArrayList()
            for (bean in sQspListes!!) {
                arrayList.add(bean.showPath!!)
                Log.e("----eee", "" + bean.showPath!!.path)
            }
            getPresenter().pressImage(arrayList, 1)
        }
    }

}
