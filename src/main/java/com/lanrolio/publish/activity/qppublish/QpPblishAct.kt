package com.lanrolio.publish.activity.qppublish

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lanrolio.kexin.bean.FeedVo
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.LabelBean
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.dialog.PriceInputDialog
import com.lanrolio.kexin.utils.KXIndicatorManager
import com.lanrolio.kexin.widgets.SwitchImageButton
import com.lanrolio.publish.R
import com.lanrolio.publish.adapter.DynamicImageAdapter1
import com.lanrolio.publish.presenter.QpPresenter
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

class QpPblishAct : BaseActivity(), View.OnClickListener, PriceInputDialog.InputDialogClick {


    /**
     * Request codes must stay distinct so each activity result can be matched to its request.
     */
    companion object {
        private const val REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 1 //单选
        private const val REQUEST_CODE_CHOOSE_MULTIPLE_TPHOTO_ALBUM = 2 //多选
        private const val REQUEST_CODE_CHOOSE_Q1 = 3
        private const val REQUEST_CODE_CHOOSE_Q2 = 4
        private const val REQUEST_CODE_CHOOSE_Q3 = 10088
        private const val REQUEST_CODE_CHOOSE_Q4 = 10089
        /**
         * Exposed as a plain static field, so Java callers can read it without going through
         * Companion.
         */
        @JvmField
        val REQUEST_CODE_ACTIVITY = 10231
        private const val MAX_IMG_NUMBER = 9
    }

    var uid: Long = 0
    private var mMallId: Long = 0
    private var mBrandId: Long = 0 //品牌id
    private var promotionId: Long = 0
    private var singleLiveId: Long = 0
    var feedVo: FeedVo = FeedVo()

    private var activityStyple: Long = 0

    private var coversAdapter: DynamicImageAdapter1? = null
    private var qAdapter: DynamicImageAdapter1? = null

    private var flUid: Long = 0
    private var mMallName: String? = null
    private var mBrandName: String? = null
    private var qGifPath: String = ""

    /**
     * All eight toggle flags start as true.
     */
    private var cj_c = true

    private var xj_c = true

    private var qj_c = true

    private var dj_c = true

    private var sn_c = true

    private var qn_c = true

    private var zn_c = true

    private var ln_c = true

    private var nextPageKocSpuVo: KocSpuVo? = null

    /**
     * Each LinkedList keeps the checked labels in the order they were added.
     */
    private var hasCheckList = LinkedList<LabelBean>()

    private var hasCheckList1 = LinkedList<LabelBean>()

    var uriList: ArrayList<Uri> = ArrayList()

    /**
     * Both maps key files by String, so putting a key that is already present replaces its file.
     */
    val map = HashMap<String, File>()
    val map1 = HashMap<String, File>()

    var filePress: List<File>? = ArrayList()

    private var isFromLibrary: Boolean = false

    private var isFromLive: Boolean = false

    private var videoUrl: Uri? = null
    private var liveId: Long = 0
    private var sListes: ArrayList<SelectBean>? = ArrayList()

    private var sQspListes: ArrayList<SelectBean>? = ArrayList()
    private var gifPath: String = ""
    private var isNew: Boolean = false
    private var isZc: Boolean = false
    private var isMss: Int = 0

    /**
     * The defaults are grade 1 and priceType 2.
     */
    private var grade: Int = 1
    private var priceType: Int = 2

    var has: Boolean = false

    var press: Int = 0

    var oneHasPress: Int = 0

    var gqTime: Long = 0

    var videFile: File? = null

    var gifFile: File? = null

    var wepoFile: File? = null

    var videFile1: File? = null

    var gifFile1: File? = null

    var wepoFile1: File? = null

    private var promotionBean1: Promotion? = null
    private var promotionBean2: Promotion? = null

    var DONTAI_PUBLISH_TYPE: Int = 0
    private var type: Int = 0
    private var sizeViewPagePosition = 0

    var videoPathPress: String? = null

    private var gifTag: Int = 0
    private var customerSizeStr: String? = null

    /**
     * Records which dialog is open, so the single InputDialogClick callback knows whether it
     * received a price or one of the two promotion values.
     */
    private var editDialogType: EditDialogType? = null

    /**
     * Starts at 1.
     */
    private var editPromotionPosition = 1

    enum class EditDialogType {
        Dialog_Price,
        Dialog_Promotion_1,
        Dialog_Promotion_2,
    }

    //选择性别
    private var sex = 2

    /**
     * Every view here routes to this activity's onClick, so a new clickable view needs a line here
     * and a matching branch there. Toggles are registered together with their text labels.
     */
    private fun initClick() {
        findViewById<ImageView>(R.id.icon_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_ismss).setOnClickListener(this)
        findViewById<ImageView>(R.id.qpp_zdi).setOnClickListener(this)
        findViewById<ImageView>(R.id.qpp_isnew).setOnClickListener(this)
        findViewById<TextView>(R.id.qq_publishbtn).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.hall_add).setOnClickListener(this)
        findViewById<ImageView>(R.id.hahaiv_close_item_remove).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.malladress_linclick).setOnClickListener(this)
        findViewById<SwitchImageButton>(R.id.chose_man).setOnClickListener(this)
        findViewById<TextView>(R.id.chose_man1).setOnClickListener(this)
        findViewById<SwitchImageButton>(R.id.chose_woman).setOnClickListener(this)
        findViewById<TextView>(R.id.chose_woman1).setOnClickListener(this)
        findViewById<SwitchImageButton>(R.id.chose_all).setOnClickListener(this)
        findViewById<TextView>(R.id.chose_all1).setOnClickListener(this)
        findViewById<SwitchImageButton>(R.id.chunji).setOnClickListener(this)
        findViewById<TextView>(R.id.chunji1).setOnClickListener(this)
        findViewById<SwitchImageButton>(R.id.xiaji).setOnClickListener(this)
        findViewById<TextView>(R.id.xiaji1).setOnClickListener(this)
        findViewById<SwitchImageButton>(R.id.qiuji).setOnClickListener(this)
        findViewById<TextView>(R.id.qiuji1).setOnClickListener(this)
        findViewById<SwitchImageButton>(R.id.dongji).setOnClickListener(this)
        findViewById<TextView>(R.id.dongji1).setOnClickListener(this)
        findViewById<SwitchImageButton>(R.id.sn).setOnClickListener(this)
        findViewById<TextView>(R.id.sn1).setOnClickListener(this)
        findViewById<SwitchImageButton>(R.id.qn).setOnClickListener(this)
        findViewById<TextView>(R.id.qn1).setOnClickListener(this)
        findViewById<SwitchImageButton>(R.id.zn).setOnClickListener(this)
        findViewById<TextView>(R.id.zn1).setOnClickListener(this)
        findViewById<SwitchImageButton>(R.id.ln).setOnClickListener(this)
        findViewById<TextView>(R.id.ln1).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.chose_bq).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.chose_bq_qg).setOnClickListener(this)
        findViewById<TextView>(R.id.qg_text_bq0).setOnClickListener(this)
        findViewById<TextView>(R.id.qg_text_bq1).setOnClickListener(this)
        findViewById<TextView>(R.id.qg_text_bq2).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.all_promotion_type).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.brand_address_info).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.all_select_size).setOnClickListener(this)
        findViewById<TextView>(R.id.qp_text_bq0).setOnClickListener(this)
        findViewById<TextView>(R.id.qp_text_bq1).setOnClickListener(this)
        findViewById<TextView>(R.id.qp_text_bq2).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.fenlei).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.gq_time).setOnClickListener(this)
        findViewById<EditText>(R.id.color_spe).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.haharl_pic).setOnClickListener(this)
        findViewById<SwitchImageButton>(R.id.switch_without_button).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_setting_batch).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.all_promotion2).setOnClickListener(this)
        findViewById<SwitchImageButton>(R.id.price_type_1_tag).setOnClickListener(this)
        findViewById<TextView>(R.id.price_type_1).setOnClickListener(this)
        findViewById<SwitchImageButton>(R.id.price_type_2_tag).setOnClickListener(this)
        findViewById<TextView>(R.id.price_type_2).setOnClickListener(this)
    }
    /**
     * Both storage permissions and the camera permission are grouped for one request.
     */
    private val permissionsArray: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA)

    /**
     * Created on first access, not when the activity is constructed.
     */
    private val presenter: QpPresenter by lazy { QpPresenter() }


    /**
     * Built with no Looper argument, so messages run on the thread that created the activity, and
     * the loading and indicator calls below run there too.
     */
    private val handler = object : Handler(){
        override fun handleMessage(msg: Message) {
            when(msg.what){
                // obj is the processed video path. With press 0 it is published at once with no
                // extra files.
                1 -> {
                    val c: String = msg.obj as String
                    KXIndicatorManager.setMessageText("视频处理中100%,请耐心等待")
                    Log.e("----c", c)
                    Log.e("----c", press.toString())
                    if (press == 0) {
                        publish(c, ArrayList())
                    } else if (press == 2) {
                        Log.e("-------2", "====")
                        videoPathPress = c
                        if (uriList.size > 0 && oneHasPress != 1) {
                            oneHasPress = 1
                        } else {
                            updateGoods()
                        }

                    } else {
                        videoPathPress = c
                        // sQspListes must be non-null here, otherwise the !! throws.
                        if (sQspListes?.size!! > 0 && oneHasPress != 1) {
                            oneHasPress = 1
                        } else {
                            sendMsg(c, ArrayList())
                        }

                    }
                }
                //视频处理中
                8 -> KXIndicatorManager.showLoading(this@QpPblishAct as Activity?, "视频处理中", false)
                // Messages 8 and 2 show the same loading indicator.
                2 -> KXIndicatorManager.showLoading(this@QpPblishAct as Activity?, "视频处理中", false)
                10 -> {
                    msg.obj as Int
                }
                // 生成的 gif 路径，按 gifTag 存入对应字段
                9 -> {
                    // obj must contain a "gifPath" key, otherwise the !! throws. The indicator is
                    // dismissed before the path is stored.
                    KXIndicatorManager.dismissLoading()
                    val gf = msg.obj as HashMap<String, String>
                    if (gifTag == 0) {
                        gifPath = gf["gifPath"]!!
                    } else {
                        qGifPath = gf["gifPath"]!!
                    }
                }
            }
        }
    }

}
