/*
 * Runs the form for publishing a new light goods item or editing an existing one, optionally with
 * a feed post of one video or up to nine images. Form state lives in fields that are set by click
 * handlers, by picker results in onActivityResult and, in edit or library mode, by showGoods
 * filling the views from a KocSpuVo. The publish click validates the form and then compresses
 * large videos through VideoUtils, whose messages come back to handler. Images are compressed
 * through QpPresenter.pressImage, whose results come in through pressSuccess, goodsPressSuccess or
 * updateGoodsPressSuccess. The press and oneHasPress fields join these parallel steps, so that
 * sendMsg (new item) or updateGoods (existing item) builds the multipart request after both the
 * video and the images are ready. Price changes on group-buy promotions go to the presenter
 * through updatePrice.
 */
package com.lanrolio.publish.activity.qppublish

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.v4.widget.NestedScrollView
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.billy.cc.core.component.CC
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.lanrolio.kexin.activity.RichScanActivity
import com.lanrolio.kexin.bean.Basebean
import com.lanrolio.kexin.bean.FeedVo
import com.lanrolio.kexin.bean.FlVo
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.LabelBean
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum
import com.lanrolio.kexin.bean.order.ReasonBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.common.GlideLoadEngine
import com.lanrolio.kexin.common.GoodsListPhotoAct
import com.lanrolio.kexin.common.MomentPhotoReviewActivity
import com.lanrolio.kexin.common.PhotoTailorActivity
import com.lanrolio.kexin.common.TimestampAdapter
import com.lanrolio.kexin.common.promotion.PromotionDayPickerDialog
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.customViews.RadiuTextView
import com.lanrolio.kexin.dialog.PriceInputDialog
import com.lanrolio.kexin.utils.CashierInputFilter
import com.lanrolio.kexin.utils.DateUtils
import com.lanrolio.kexin.utils.FileUtils
import com.lanrolio.kexin.utils.FilterUtil
import com.lanrolio.kexin.utils.KXIndicatorManager
import com.lanrolio.kexin.utils.KeyboardChangeListener
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.TimeUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.utils.VideoFilter
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.GlideV4Engine
import com.lanrolio.kexin.widgets.RoundLinearLayout
import com.lanrolio.kexin.widgets.SettingItemLayout
import com.lanrolio.kexin.widgets.SwitchImageButton
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener
import com.lanrolio.kexin.widgets.drag.DragGridView
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.lightgods.creatediscount.SearchPromotionStoreActivity
import com.lanrolio.publish.activity.lightgods.creatediscount.adapter.dialog.ChooseGoodsSizeDialogs
import com.lanrolio.publish.activity.lightgods.selectdiscount.SelectPromotionActivity
import com.lanrolio.publish.activity.qppublish.goodslibrary.GoodsFromLibraryActivity
import com.lanrolio.publish.activity.qppublish.mset.MsetKeyValueActivity
import com.lanrolio.publish.adapter.LightGoodsImageAdapter
import com.lanrolio.publish.dialog.CousUtils
import com.lanrolio.publish.presenter.QpPresenter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import java.math.BigDecimal
import java.sql.Timestamp
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedList
import kotlin.jvm.internal.Ref
import okhttp3.MediaType
import okhttp3.RequestBody
import org.jetbrains.anko.startActivityForResult
import welrevel.ffmpegcldemo.VideoUtils

/**
 * 轻量版发布
 * Describe: 上货流程 发布商品
 * Publishing screen with two draggable media grids, each holding at most 9 items. sListes backs
 * the banner grid and sQspListes the review grid. It also opens a price dialog per promotion type,
 * and PriceInputDialog reports back through InputDialogClick.
 * Publish form whose fields and state can be pre-filled from an existing item via showGoods.
 * Besides the views, it keeps ids, flags and promotion data from that item in fields.
 */
class QpPblishAct : BaseActivity(), View.OnClickListener, PriceInputDialog.InputDialogClick {


    /**
     * onActivityResult and both toSelectPic methods use the literal numbers 1 to 4 rather than
     * these names, so a change to a value here must be mirrored at those places.
     */
    companion object {
        private const val REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 1 //单选
        private const val REQUEST_CODE_CHOOSE_MULTIPLE_TPHOTO_ALBUM = 2 //多选
        private const val REQUEST_CODE_CHOOSE_Q1 = 3
        private const val REQUEST_CODE_CHOOSE_Q2 = 4
        private const val REQUEST_CODE_CHOOSE_Q3 = 10088
        private const val REQUEST_CODE_CHOOSE_Q4 = 10089
        @JvmField
        val REQUEST_CODE_ACTIVITY = 10231
        /**
         * Both grids are built with a literal 9 in initDTRview and initQReview, and the pickers
         * subtract from a literal 9, matching this limit.
         */
        private const val MAX_IMG_NUMBER = 9
        /**
         * Starts a new, non-live item with no extras, so activityStyple stays 0 and the caller
         * gets no result callback.
         */
        fun toActitivty(context: Context) {
            context.startActivity(Intent(context, QpPblishAct::class.java))
        }

        /**
         * The uid travels as extra "aa", which initView reads into activityStyple. Any non-zero
         * value switches the form to edit mode, loads the item through presenter.getGoods and
         * makes showToas lock the identifying rows. Passing 0 gives the new-item form, but started
         * for a result.
         */
        fun toActivity(context: Activity, uid: Long) {
            val intent = Intent(context, QpPblishAct::class.java)
            intent.putExtra("aa", uid)
            context.startActivityForResult(intent, Constants.REQUEST_PUBLISH)
        }

        @JvmStatic
        fun openForResult(context: Activity, liveId: Long, singleLiveId: Long,
            isFromLive: Boolean = false, brandId: Long = 0L, brandName: String? = null, mallId: Long = 0L, mallName: String? = null) {
            // Results from here come back with REQUEST_CODE_ACTIVITY (10231), which is separate from
            // the 10090 used by toActivity.
            context.startActivityForResult<QpPblishAct>(REQUEST_CODE_ACTIVITY,
                "liveId" to liveId,
                "singleLiveId" to singleLiveId,
                "isFromLive" to isFromLive,
                "brandId" to brandId,
                "brandName" to brandName,
                "mallId" to mallId,
                "mallName" to mallName
            )
        }
    }

    /**
     * Uid of the item passed to showGoods. updateGoods sends it back as saveGoods.uid so the
     * server updates that item.
     */
    var uid: Long = 0
    /**
     * A value of 0 means no mall has been chosen. The publish click stops with a toast while it is
     * 0, and both promotion rows refuse to open until mall and brand are set.
     */
    private var mMallId: Long = 0//商城id
    private var mBrandId: Long = 0 //品牌id
    /**
     * Uid of the slot 1 promotion, or 0. While it is non-zero, the mall and brand rows refuse
     * changes until that promotion is cleared in the picker.
     */
    private var promotionId: Long = 0
    /**
     * Read from the intent and passed to SelectPromotionActivity. For live items, sendMsg also
     * copies it into kocSpuVo and feedVo.
     */
    private var singleLiveId: Long = 0
    /**
     * The publish click fills the title, reason and type from the feed section. sendMsg adds the
     * live ids and sends the object as part "feed" only when its title is non-empty.
     */
    var feedVo: FeedVo = FeedVo()

    /**
     * Item uid from extra "aa". A non-zero value selects edit mode in initView, makes showToas
     * block the locked rows and sends a goods-only publish through updateGoodsPress instead of
     * publish.
     */
    private var activityStyple: Long = 0

    //banner适配器
    var coversAdapter: LightGoodsImageAdapter? = null
    /**
     * Adapter of the goods grid qpp_dra_photos1, backed by sQspListes. coversAdapter is its
     * counterpart for the feed grid.
     */
    var qAdapter: LightGoodsImageAdapter? = null

    /**
     * Category uid taken from the CousUtils picker or from showGoods. The publish click refuses
     * while it is 0.
     */
    private var flUid: Long = 0
    private var mMallName: String? = null // 商城名称
    private var mBrandName: String? = null // 品牌名称
    /**
     * Gif path of the goods video. The ENCODED message sets it when gifTag is 1, and sendMsg and
     * updateGoods derive the goods webp path from it.
     */
    private var qGifPath: String = ""

    /**
     * All eight toggle flags start as true.
     * Season and age flags start as true and are overwritten by showGoods.
     */
    private var cj_c = true

    private var xj_c = true

    private var qj_c = true

    private var dj_c = true

    /**
     * The four age flags sn_c, qn_c, zn_c and ln_c become the codes 1 to 4 in the comma-separated
     * age string built by sendMsg and updateGoods.
     */
    private var sn_c = true

    private var qn_c = true

    private var zn_c = true

    private var ln_c = true

    /**
     * The item last passed to showGoods. The batch settings screen replaces its kocSkus, and
     * updateGoods sends them as "kocSkus". The tv_setting_batch click uses !!, so it needs
     * showGoods to have run first.
     */
    private var nextPageKocSpuVo: KocSpuVo? = null

    /**
     * Labels picked for the feed through BqAct with BQ_REQUEST_CODE. When this list is non-empty,
     * it wins over goodsCheckList as the labels that are sent.
     */
    private var hasCheckList = LinkedList<LabelBean>()

    /**
     * Labels picked for the goods part with BQ_REQUEST_CODE1. showGoods appends an item's labels
     * to this list.
     */
    private var goodsCheckList = LinkedList<LabelBean>()

    /**
     * Local image uris that updateGoodsPress collects from sQspListes for compression on the edit
     * path. updateGoodsPress appends to this list and never clears it.
     */
    var uriList: ArrayList<Uri> = ArrayList()

    /**
     * Keys run from "0" to n-1 in the order publish received the files, and sendMsg reads them
     * back as feedImage1 to feedImageN. Inside sendMsg a local map of request bodies shadows this
     * field, so there it is reached as this.map.
     */
    val map = HashMap<String, File>()//动态发布 图片或图集
    /**
     * Goods image files keyed "0" to n-1. sendMsg fills them from its argument, or else from
     * filePress, and sends them as spuImage1 onward.
     */
    val goodsFileMap = HashMap<String, File>() //图片文件集合

    /**
     * The last compressed goods image list from goodsPressSuccess or updateGoodsPressSuccess.
     * sendMsg falls back to it when it is called with an empty list, which is how handler calls it
     * after a video finishes.
     */
    var filePress: List<File>? = ArrayList()

    /**
     * Set when an item is taken from the goods library. showGoods then greys the fixed fields, the
     * brand, size and category rows refuse edits, and the focus listeners lock the filled SN, the
     * filled barcode and the color.
     */
    private var isFromLibrary: Boolean = false

    private var isFromLive: Boolean = false

    /**
     * The goods video, either as a local picker uri or, in edit mode, as the parsed minVideo
     * string from the item. It is null after the remove button. Whether it is set decides if image
     * compression must wait for a video.
     */
    private var videoUrl: Uri? = null
    private var liveId: Long = 0
    /**
     * sListes holds the feed media, and sQspListes holds the goods images.
     */
    //banner数据
    var sListes = ArrayList<SelectBean>()

    //轻评数据
    var sQspListes = ArrayList<SelectBean>()
    /**
     * Set by the ENCODED message when gifTag is 0. publish derives the feed webp file from this
     * path.
     */
    var gifPath: String = ""//视频第一帧gif封面路径
    private var isNew: Boolean = false //是否全新
    /**
     * True while the custom size marker is part of tv_size_str. sendMsg sends it as
     * isCustomizeSize 1 or 0.
     */
    private var isZc: Boolean = false
    /**
     * img_ismss toggles this between 0 and 1, and the publish click copies it into feedVo.type.
     */
    private var isMss: Int = 0

    /**
     * Rating value taken from the list built in initView (1, 10 or 15). It starts at 1, and
     * showGoods may overwrite it.
     */
    var grade: Int = 1
    /**
     * Holds 1 when either promotion has scopeType 6 and 2 otherwise. Only makePriceType changes
     * it, and sendMsg sends it as kocSpuVo.priceType.
     */
    private var priceType: Int = 2

    /**
     * The publish click sets this when the feed section passed its checks. The click then handles
     * the feed media before the goods part.
     */
    var hasFeed: Boolean = false

    /**
     * Tells handler which flow a finished compression belongs to: 0 is the feed video of a new
     * publish, 1 the goods video of a new publish, and 2 the goods video on the edit path.
     */
    var press: Int = 0//视频是否压缩成功

    /**
     * Join flag between video and image compression. The first of the two to finish sets it to 1,
     * and the one that then finds it at 1 goes on to sendMsg or updateGoods. It is also set to 1
     * up front when there is no video to wait for.
     */
    var oneHasPress: Int = 0//图片是否压缩成功

    /**
     * Auto-offline time in epoch milliseconds, from the date picker or from showGoods. A value of
     * 0 means unset, and then no autoOfflineTime is sent.
     */
    var gqTime: Long = 0

    /**
     * publish sets the feed video, gif and webp files for video feeds. sendMsg attaches them as
     * feedVideo, videoGif and videoWebp.
     */
    var videFile: File? = null//视频文件

    var gifFile: File? = null//视频第一帧gif封面

    var wepoFile: File? = null//转化成的wepo文件

    /**
     * The goods video and its gif and webp companions. sendMsg and updateGoods set them from a
     * passed path or from videoPathPress.
     */
    var goodsVideFile: File? = null//视频文件

    var goodsGifFile: File? = null

    var goodsWepoFile: File? = null

    /**
     * The promotions in slot 1 and slot 2, chosen through SelectPromotionActivity or rebuilt by
     * showGoods. A null value means the slot is empty.
     */
    private var promotionBean1: Promotion? = null
    private var promotionBean2: Promotion? = null

    // 0 gif图  1 图集
    var DONTAI_PUBLISH_TYPE: Int = 0
    /**
     * The slot 1 promotion type: 5 discount, 6 allowance, 7 fixed price, 11 member price, or 0 for
     * none. It decides which price field sendMsg and updateGoods fill from cx_price.
     */
    private var type: Int = 0//优惠类型
    /**
     * The page last shown in the size dialog. Together with customerSizeStr, its last text, it is
     * handed back so the dialog reopens where it was left.
     */
    private var sizeViewPagePosition = 0

    var videoPathPress: String? = null

    private var gifTag: Int = 0
    private var customerSizeStr: String? = null

    /**
     * Records which field opened the PriceInputDialog. onInputDialogConfirm reads it to know where
     * the confirmed value goes.
     */
    private var editDialogType: EditDialogType? = null

    /**
     * The slot (1 or 2) being chosen in SelectPromotionActivity. It is set just before the picker
     * opens and read when the result arrives.
     */
    private var editPromotionPosition = 1

    /**
     * One value for each field that opens PriceInputDialog: the base price and the two promotion
     * value fields.
     */
    enum class EditDialogType {
        Dialog_Price,
        Dialog_Promotion_1,
        Dialog_Promotion_2,
    }

    //选择性别
    private var sex = 2 // 2女

    /**
     * Routes clicks on all these views to onClick. Most toggles have a switch and a text label
     * that share one branch there, so tapping either one does the same thing.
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
    val permissionsArray: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA)

    /**
     * Created lazily. initView attaches this activity to it before the first request is made.
     */
    private val presenter: QpPresenter by lazy { QpPresenter() }


    /**
     * A no-argument Handler binds to the looper of the creating thread, which is the activity's
     * main thread, so it may touch views. what 1 carries a compressed video path, and ENCODED
     * carries a map holding "gifPath".
     */
    private val handler = object : Handler(){
        override fun handleMessage(msg: Message) {
            when(msg.what){
                // A finished compression: press tells which flow started it, and oneHasPress joins
                // it with the image compression of that flow.
                1 -> {
                    val c: String = msg.obj as String
                    KXIndicatorManager.setMessageText("视频处理中100%,请耐心等待")
                    Log.e("----c", c)
                    Log.e("----c", press.toString())
                    // Feed video of a new publish: publish continues with the compressed path and
                    // an empty feed file list.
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
                        // Goods video of a new publish: the same join as the edit path, checked
                        // against sQspListes, ends in sendMsg with the compressed path.
                        videoPathPress = c
                        if (sQspListes?.size!! > 0 && oneHasPress != 1) {
                            oneHasPress = 1
                        } else {
                            sendMsg(c, ArrayList())
                        }

                    }
                }
                //视频处理中
                VideoUtils.ENCODEING -> KXIndicatorManager.showLoading(this@QpPblishAct as Activity?, "视频处理中", false)
                // Message 2 shows the same blocking progress dialog as ENCODEING.
                2 -> KXIndicatorManager.showLoading(this@QpPblishAct as Activity?, "视频处理中", false)
                10 -> {
                    msg.obj as Int
                }
                // 生成的 gif 路径，按 gifTag 存入对应字段
                VideoUtils.ENCODED -> {
                    KXIndicatorManager.dismissLoading()
                    val gf = msg.obj as HashMap<String, String>
                    // getGif is called just before gifTag is set, with 0 for the feed video and 1
                    // for the goods video, so the path goes to gifPath or qGifPath.
                    if (gifTag == 0) {
                        gifPath = gf["gifPath"]!!
                    } else {
                        qGifPath = gf["gifPath"]!!
                    }
                }
            }
        }
    }


    /**
     * Sets up the layout and reads the launch extras, then wires the listeners and chooses between
     * new and edit mode. The grids and the click routing are set up before the edit-mode request
     * starts.
     */
    override fun initView() {
        setBaseContentView(R.layout.layout_qpp)
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.qpp_top_bar))
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)

        // Missing extras default to 0 and false, so a plain start gives a new, non-live item.
        liveId = intent.getLongExtra("liveId", 0)
        singleLiveId = intent.getLongExtra("singleLiveId", 0)
        isFromLive = intent.getBooleanExtra("isFromLive", false)

        // A live launch fixes mall and brand up front. The mall and brand rows later refuse edits
        // because isFromLive is set.
        if (isFromLive) {
            mBrandId = intent.getLongExtra("brandId", 0)
            mBrandName = intent.getStringExtra("brandName") ?: ""
            mMallId = intent.getLongExtra("mallId", 0)
            mMallName = intent.getStringExtra("mallName") ?: ""
            findViewById<TextView>(R.id.malladress_hint).text = mMallName
            findViewById<TextView>(R.id.brand_adress_hint).text = mBrandName
        }

        // When the keyboard hides, every input container gives up focus and focus moves to
        // scroll_parent, which is made focusable for this, so no field keeps a blinking cursor.
        findViewById<KeyboardChangeListener>(R.id.keyboard_layout).setKeyboardLayoutListener(object : KeyboardChangeListener.KeyboardLayoutListener {
            override fun onKeyboardStateChanged(isShow: Boolean, keyboardHeight: Int) {
                if (!isShow) {
                    findViewById<LinearLayout>(R.id.qpp_dt).clearFocus()
                    findViewById<LinearLayout>(R.id.edit1).clearFocus()
                    findViewById<FrameLayout>(R.id.edit2).clearFocus()
                    findViewById<LinearLayout>(R.id.edit3).clearFocus()
                    findViewById<LinearLayout>(R.id.edit4).clearFocus()
                    findViewById<LinearLayout>(R.id.cx_parent).clearFocus()
                    findViewById<EditText>(R.id.qpp_qg_ly).clearFocus()
                    findViewById<LinearLayout>(R.id.all_edit_promotion_discount).clearFocus()
                    findViewById<LinearLayout>(R.id.scroll_parent).requestFocus()
                    findViewById<LinearLayout>(R.id.scroll_parent).isFocusable = true
                    findViewById<LinearLayout>(R.id.scroll_parent).isFocusableInTouchMode = true
                }
            }
        })

        // The grids and their adapters are built here, before any edit-mode load can reach
        // showGoods, which writes into qAdapter.
        initDTRview()
        initQReview()
        initClick()
        presenter.attachView(this)
        findViewById<ImageView>(R.id.barcode_btn).setOnClickListener(BarcodeClickListener(this))

        // Lets a long title scroll inside itself. While the field can scroll either way, the outer
        // NestedScrollView is told not to intercept the gesture until the finger lifts. Returning
        // false keeps the normal EditText touch handling.
        findViewById<EditText>(R.id.qpp_dt_title).setOnTouchListener { v, event ->
            if (findViewById<EditText>(R.id.qpp_dt_title).canScrollVertically(-1) || findViewById<EditText>(R.id.qpp_dt_title).canScrollVertically(1)) {//向上或者向下可滚动=》可以上下滑动的edittext
                // 通知父控件不要拦截
                findViewById<NestedScrollView>(R.id.qpp_scrollview).requestDisallowInterceptTouchEvent(true)
                // 手指松开的时候重新允许拦截
                if (event.action == MotionEvent.ACTION_UP) {
                    findViewById<NestedScrollView>(R.id.qpp_scrollview).requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
        // Made non-focusable so a tap opens the price dialog instead of the keyboard.
        // onInputDialogConfirm writes the confirmed value back.
        findViewById<EditText>(R.id.qsp_edit_price).isFocusable = false
        findViewById<EditText>(R.id.qsp_edit_price).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                editDialogType = EditDialogType.Dialog_Price
                PriceInputDialog(this@QpPblishAct, this@QpPblishAct).apply {
                    show()
                    setType(PriceInputDialog.DialogType.Input_Price)
                    setTitle("请输入商品价格")
                    // The dialog is prefilled only with a positive number. An empty field or "0"
                    // passes null, so the dialog starts blank.
                    if (findViewById<EditText>(R.id.qsp_edit_price) != null && findViewById<EditText>(R.id.qsp_edit_price).text != null && !TextUtils.isEmpty(findViewById<EditText>(R.id.qsp_edit_price).text.toString()) && findViewById<EditText>(R.id.qsp_edit_price).text.toString().toDouble() > 0) {
                        val ourPrice = findViewById<EditText>(R.id.qsp_edit_price).text.toString().toDouble()
                        setValue(BigDecimal(ourPrice))
                    } else {
                        setValue(null)
                    }
                }
            }
        })

        // This field sits in cx_parent, which is shown only once slot 1 holds a promotion of type
        // 5, 6, 7 or 11, so promotionBean1!! relies on that state.
        findViewById<EditText>(R.id.cx_price).isFocusable = false
        findViewById<EditText>(R.id.cx_price).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //点击促销价
                editDialogType = EditDialogType.Dialog_Promotion_1
                promotionInput(promotionBean1!!, findViewById<EditText>(R.id.cx_price))
            }
        })

        // The slot 2 field lives in all_edit_promotion_discount, which becomes visible only once
        // promotionBean2 is set.
        findViewById<EditText>(R.id.edit_promotion2).isFocusable = false
        findViewById<EditText>(R.id.edit_promotion2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                editDialogType = EditDialogType.Dialog_Promotion_2
                promotionInput(promotionBean2!!, findViewById<EditText>(R.id.edit_promotion2))
            }
        })

        //判断是否有数据aa
        activityStyple = intent.getLongExtra("aa", 0)
        // Edit mode: the qpp_dt section is hidden, the item is requested, color becomes
        // non-typable and the batch settings link appears. The stock field is hidden, but
        // showGoods still fills it for the publish check.
        if (activityStyple != 0L) {
            showBaseLoading()
            findViewById<LinearLayout>(R.id.qpp_dt).visibility = View.GONE
            presenter.getGoods(activityStyple)
            findViewById<EditText>(R.id.color_spe).isFocusableInTouchMode = false
            findViewById<TextView>(R.id.qpp_text_title).text = "编辑轻商品"
            findViewById<TextView>(R.id.tv_setting_batch).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_setting_batch).visibility = View.VISIBLE
            findViewById<EditText>(R.id.stoke_n).visibility = View.GONE

        } else {
            // New item: the default audience is 2 and all four seasons and age groups start
            // checked, matching the flag fields, which all start as true.
            sex = 2
            selectSex(R.id.chose_woman)
            findViewById<SwitchImageButton>(R.id.sn).setChecked(true)
            findViewById<SwitchImageButton>(R.id.qn).setChecked(true)
            findViewById<SwitchImageButton>(R.id.zn).setChecked(true)
            findViewById<SwitchImageButton>(R.id.ln).setChecked(true)
            findViewById<SwitchImageButton>(R.id.chunji).setChecked(true)
            findViewById<SwitchImageButton>(R.id.xiaji).setChecked(true)
            findViewById<SwitchImageButton>(R.id.qiuji).setChecked(true)
            findViewById<SwitchImageButton>(R.id.dongji).setChecked(true)

            findViewById<EditText>(R.id.stoke_n).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_setting_batch).visibility = View.GONE
        }

        // Users of type 9 see the purchase price and rating section. sendMsg and updateGoods read
        // the purchase price only for this user type.
        if (LocalUseBean.getLocalUseBean().userVo.type == 9) {
            findViewById<LinearLayout>(R.id.selfkoc_price_layout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.selfkoc_price_layout).visibility = View.GONE
        }

        findViewById<RoundLinearLayout>(R.id.select_goods_library).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                GoodsFromLibraryActivity.open(context, SearchComeFromEnum.GOODS_LIBRARY)
            }
        })

        // The default text matches grade 1. The list pairs each text with its grade value: 1, 10
        // and 15.
        findViewById<TextView>(R.id.goods_grade_text).text = "不建议在得物售卖"
        var gradeList = arrayListOf<Any>(ReasonBean("不建议在得物售卖", 1), ReasonBean("建议在得物售卖", 10), ReasonBean("十分建议在得物售卖", 15))
        // shared with the rating click listener, which updates the selection
        val selgrade = Ref.IntRef()
        // Converts grade into a 1-based position in gradeList: 1 gives 1, 10 gives 2 and anything
        // else gives 3. At this point grade still holds its initial value of 1.
        if (grade == 1) {
            selgrade.element = 1
        } else if (grade == 10) {
            selgrade.element = 2
        } else {
            selgrade.element = 3
        }
        findViewById<LinearLayout>(R.id.godos_rating).setOnClickListener(GradeClickListener(this, gradeList, selgrade))
        // Shows the default price type 2 on the two switches before any promotion changes it.
        makePriceType(priceType)

        //SN码和条码相关处理
        findViewById<EditText>(R.id.goods_sn).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // For an item from the library, a filled SN becomes read-only on focus, and
                // ProductEditToastA runs after 200 ms. An empty SN stays editable.
                if (isFromLibrary) {
                    val tv = v as EditText
                    if (tv.text.toString().isNotEmpty()) {
                        Handler(Looper.myLooper()).postDelayed(ProductEditToastA, 200)
                        tv.isFocusable = false
                        tv.isFocusableInTouchMode = false
                        tv.isLongClickable = false
                        tv.inputType = InputType.TYPE_NULL //禁止弹出软键盘
                    }
                }
            }
        }

        // The same lock as the SN field, with ProductEditToastB as the delayed message.
        findViewById<EditText>(R.id.goods_barcode).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (isFromLibrary) {
                    val tv = v as EditText
                    if (tv.text.toString().isNotEmpty()) {
                        Handler(Looper.myLooper()).postDelayed(ProductEditToastB, 200)
                        tv.isFocusable = false
                        tv.isFocusableInTouchMode = false
                        tv.isLongClickable = false
                        tv.inputType = InputType.TYPE_NULL //禁止弹出软键盘
                    }
                }
            }
        }

        // For library items, color is locked on focus even when it is empty, unlike the SN and the
        // barcode.
        findViewById<EditText>(R.id.color_spe).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (isFromLibrary) {
                    val tv = v as EditText
                    tv.isFocusable = false
                    tv.isFocusableInTouchMode = false
                    tv.isLongClickable = false
                    tv.inputType = InputType.TYPE_NULL //禁止弹出软键盘
                }
            }
        }
    }


    /**
     * Checks exactly one of the two switches: price_type_1_tag for 1 and price_type_2_tag for any
     * other value. It then stores the tag. Users cannot change the type, because their taps only
     * show a toast.
     */
    private fun makePriceType(tag: Int) {
        if (tag == 1) {
            findViewById<SwitchImageButton>(R.id.price_type_1_tag).setChecked(true)
            findViewById<SwitchImageButton>(R.id.price_type_2_tag).setChecked(false)
        } else {
            findViewById<SwitchImageButton>(R.id.price_type_1_tag).setChecked(false)
            findViewById<SwitchImageButton>(R.id.price_type_2_tag).setChecked(true)
        }

        priceType = tag
    }

    //点击活动显示弹窗，渲染标题数据
    fun promotionInput(promotion: Promotion, edit: EditText) {
        // Opens the dialog in the mode that matches the promotion type, prefilled when edit holds
        // a positive number, for example 8.5 for a discount field. Types 11 and any type not
        // listed open nothing. The confirmed value reaches onInputDialogConfirm, which uses the
        // editDialogType set by the caller.
        when {
            //商品打折
            (promotion.type == 5) -> {
                val dialog = PriceInputDialog(this, this)
                dialog.show()
                dialog.setType(PriceInputDialog.DialogType.Input_Zhekou)
                dialog.setTitle("请输入商品折扣")
                if (edit.text != null && !TextUtils.isEmpty(edit.text.toString()) && edit.text.toString().toDouble() > 0) {
                    dialog.setValue(BigDecimal(edit.text.toString().toDouble()))
                } else {
                    dialog.setValue(null)
                }
            }
            //客心补贴
            (promotion.type == 6) -> {
                val dialog = PriceInputDialog(this, this)
                dialog.show()
                dialog.setType(PriceInputDialog.DialogType.Input_Butie)
                dialog.setTitle("请输入客心补贴价")
                if (edit.text != null && !TextUtils.isEmpty(edit.text.toString()) && edit.text.toString().toDouble() > 0) {
                    dialog.setValue(BigDecimal(edit.text.toString().toDouble()))
                } else {
                    dialog.setValue(null)
                }
            }
            //一口价
            (promotion.type == 7) -> {
                val dialog = PriceInputDialog(this, this)
                dialog.show()
                dialog.setType(PriceInputDialog.DialogType.Input_Yikoujia)
                dialog.setTitle("请输入一口价")
                if (edit.text != null && !TextUtils.isEmpty(edit.text.toString()) && edit.text.toString().toDouble() > 0) {
                    dialog.setValue(BigDecimal(edit.text.toString().toDouble()))
                } else {
                    dialog.setValue(null)
                }
            }
            //类型11不弹窗
            (promotion.type == 11) -> {

            }
            //套装
            (promotion.type == 12) -> {
                val dialog = PriceInputDialog(this, this)
                dialog.show()
                dialog.setType(PriceInputDialog.DialogType.Input_Taozhuang)
                dialog.setTitle("请输入套装价")
                if (edit.text != null && !TextUtils.isEmpty(edit.text.toString()) && edit.text.toString().toDouble() > 0) {
                    dialog.setValue(BigDecimal(edit.text.toString().toDouble()))
                } else {
                    dialog.setValue(null)
                }
            }
        }
    }

    /**
     * Builds the feed grid: the adapter is limited to 9 items, has need set, is backed by sListes
     * and reports drags to DtrViewDragListener. A tap opens an image viewer over all images or,
     * for a video bean, the video preview.
     */
    private fun initDTRview() {
        coversAdapter = LightGoodsImageAdapter(this, 9)
        coversAdapter!!.need = true
        coversAdapter!!.setListener(DtrViewDragListener(this))
        coversAdapter!!.setInitList(sListes)
        var dragGrid = findViewById<DragGridView>(R.id.qpp_dra_photos)
        dragGrid.isEnabled = true
        dragGrid.setScrollView(findViewById(R.id.qpp_scrollview) as NestedScrollView)
        dragGrid.setAdapter(coversAdapter)
        var dragGridListen = findViewById<DragGridView>(R.id.qpp_dra_photos)
        dragGridListen.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {
                if (sListes.size == 0) {
                    return
                }
                // Type 1 beans are images. The viewer gets each bean's showPath, or its uploadPath
                // when there is no local uri, and opens at the tapped index i.
                if (sListes?.get(i)?.type == 1) {
                    val intent = Intent(this@QpPblishAct, GoodsListPhotoAct::class.java)
                    var list = ArrayList<String>()
                    sListes.forEach {
                        if (it.showPath != null) {
                            list.add(it.showPath.toString())
                        } else if (it.uploadPath != null) {
                            list.add(it.uploadPath.toString())
                        }
                    }
                    intent.putStringArrayListExtra(MomentPhotoReviewActivity.EXTRA_SELECT_IMAGES, list)
                    intent.putExtra(MomentPhotoReviewActivity.EXTRA_CURRENT_INDEX, i)
                    intent.putExtra("isSave", false)
                    startActivity(intent)
                } else if (sListes?.get(i)?.type == 2) {
                    var filePath = FileUtils.getFilePathByUri(context, sListes[0].showPath)
                    val file = File(filePath)
                    CC.obtainBuilder("GoodsComponent")
                            .setContext(this@QpPblishAct)
                            .setActionName("VideoPreViewAct")
                            .addParam("videoString", file.path)
                            .build()
                            .call()
                }
            }
        })
        //动态标题
        findViewById<EditText>(R.id.qpp_dt_title).addTextChangedListener(object : TextWatcher {
            // Caps the title at 40 characters. A paste of 45 is cut to 40 with the cursor at the
            // end and a toast, and setText re-enters this watcher, which then shows 0 left.
            // Otherwise the counter shows 40 minus the length, for example 28 for 12 characters.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.length > 40) {
                        findViewById<EditText>(R.id.qpp_dt_title).setText(s.toString().substring(0, 40))
                        findViewById<EditText>(R.id.qpp_dt_title).setSelection(40)
                        ToastUtils.showToast(false, "标题字数超出范围！")
                        return
                    }
                    findViewById<TextView>(R.id.qpp_text_sy).text = "${40 - s.length}"
                } else {
                    findViewById<TextView>(R.id.qpp_text_sy).text = "40"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        //动态自定义规格
        var color = findViewById<EditText>(R.id.color_spe)
        // The pattern admits Latin letters, digits, underscore, hyphen, CJK ideographs from U+4E00
        // to U+9FA5 and Unicode punctuation. LengthFilter caps the text at 1000 characters.
        color.filters = arrayOf(FilterUtil.getInputFilter("[A-Za-z0-9_\\-\\u4e00-\\u9fa5\\p{P}]+"), InputFilter.LengthFilter(1000))
        //获取滚动事件
        findViewById<EditText>(R.id.qpp_edite_yy).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (findViewById<EditText>(R.id.qpp_edite_yy).canScrollVertically(-1) || findViewById<EditText>(R.id.qpp_edite_yy).canScrollVertically(1)) {
                    findViewById<NestedScrollView>(R.id.qpp_scrollview).requestDisallowInterceptTouchEvent(true)
                    if (event?.action == MotionEvent.ACTION_UP) {
                        findViewById<NestedScrollView>(R.id.qpp_scrollview).requestDisallowInterceptTouchEvent(false)
                    }
                }
                return false
            }
        })
    }

    /**
     * Goods grid setup that mirrors initDTRview. It is backed by sQspListes, reports drags to
     * QReviewDragListener and does not set the need flag.
     */
    private fun initQReview() {
        qAdapter = LightGoodsImageAdapter(this, 9)
        qAdapter!!.setListener(QReviewDragListener(this))
        qAdapter!!.setInitList(sQspListes)
        var dragGrid = findViewById<DragGridView>(R.id.qpp_dra_photos1)
        dragGrid.isEnabled = true
        dragGrid.setScrollView(findViewById(R.id.qpp_scrollview) as NestedScrollView)
        dragGrid.setAdapter(qAdapter)
        val dragGridListen = findViewById<DragGridView>(R.id.qpp_dra_photos1)
        dragGridListen.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // Returns for any index past the data, so a tapped cell with no bean opens
                // nothing.
                if (sQspListes.size < 0 || i >= sQspListes.size) {
                    return
                }
                if (sQspListes?.get(i)?.type == 1) {
                    val intent = Intent(this@QpPblishAct, GoodsListPhotoAct::class.java)
                    var list = ArrayList<String>()
                    sQspListes.forEach {
                        if (it.showPath != null) {
                            list.add(it.showPath.toString())
                        } else if (it.uploadPath != null) {
                            list.add(it.uploadPath.toString())
                        }
                    }
                    intent.putStringArrayListExtra(MomentPhotoReviewActivity.EXTRA_SELECT_IMAGES, list)
                    intent.putExtra(MomentPhotoReviewActivity.EXTRA_CURRENT_INDEX, i)
                    intent.putExtra("isSave", false)
                    startActivity(intent)
                } else if (sQspListes?.get(i)?.type == 2) {
                    var filePath = FileUtils.getFilePathByUri(context, sQspListes[0].showPath)
                    val file = File(filePath)
                    CC.obtainBuilder("GoodsComponent")
                            .setContext(this@QpPblishAct)
                            .setActionName("VideoPreViewAct")
                            .addParam("videoString", file.path)
                            .build()
                            .call()
                }
            }
        })
        //标题
        findViewById<EditText>(R.id.qpp_qg_name).addTextChangedListener(object : TextWatcher {
            // The same 40-character cap and counter as the feed title, here for the goods name.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.length > 40) {
                        findViewById<EditText>(R.id.qpp_qg_name).setText(s.toString().substring(0, 40))
                        findViewById<EditText>(R.id.qpp_qg_name).setSelection(40)
                        ToastUtils.showToast(false, "标题字数超出范围！")
                        return
                    }
                    findViewById<TextView>(R.id.qg_text_sy).text = "${40 - s.length}"
                } else {
                    findViewById<TextView>(R.id.qg_text_sy).text = "40"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        //获取滚动事件
        findViewById<EditText>(R.id.qpp_qg_ly).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (findViewById<EditText>(R.id.qpp_qg_ly).canScrollVertically(-1) || findViewById<EditText>(R.id.qpp_qg_ly).canScrollVertically(1)) {
                    findViewById<NestedScrollView>(R.id.qpp_scrollview).requestDisallowInterceptTouchEvent(true)
                    if (event?.action == MotionEvent.ACTION_UP) {
                        findViewById<NestedScrollView>(R.id.qpp_scrollview).requestDisallowInterceptTouchEvent(false)
                    }
                }
                return false
            }
        })
    }

    /**
     *  打开相册
     *  根据DONTAI_PUBLISH_TYPE判定走那个入口
     */
    internal fun toSelectPic() {
        // Feed picker. With DONTAI_PUBLISH_TYPE 0 it offers only videos, picks at most one and has
        // no camera. Otherwise it offers images with the camera and the remaining slots. Results
        // come back with request code 1 for a video and 2 for images.
        val creator = Matisse.from(this)
            //选择视频或图片
            .choose(if (DONTAI_PUBLISH_TYPE == 0) MimeType.ofVideo() else MimeType.ofImage(), false)
            //只显示所选类型
            .showSingleMediaType(true)
            //打开相机
            .capture(DONTAI_PUBLISH_TYPE != 0)
            //图片存储形式
            .captureStrategy(
                CaptureStrategy(
                    true,
                    "com.lanrolio.kexin.filter.MyFileProvider"
                )
            )
            //主题
            .theme(R.style.Matisse_Dracula)
            //显示数字
            .countable(true)
            //最大选择值
            .maxSelectable(if (DONTAI_PUBLISH_TYPE == 0) 1 else {
                // The remaining feed slots: for example, 4 images already present leave 5 to pick.
                9 - sListes.size
            })
            //选择过滤器
            .addFilter(if (DONTAI_PUBLISH_TYPE == 0) VideoFilter(5444, 9600, 524288000, 31000) else PicMimeFilterA())
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            //缩略图
            .thumbnailScale(0.5f)
            //加载方式
            .imageEngine(GlideV4Engine())
            .forResult(if (DONTAI_PUBLISH_TYPE != 0) 2 else 1)
    }

    /**
     * type == 0  选择视频
     * type != 0  选择图片（可拍照）
     */
    internal fun toSelectPic(type: Int) {
        // Goods picker. Type 0 picks one video under request 3. Any other type picks images, with
        // the camera, under request 4, and those pass through PhotoTailorActivity before reaching
        // the grid.
        var creator = Matisse.from(this)
                .choose(if (type == 0) MimeType.ofVideo() else MimeType.ofImage(), false)
                .showSingleMediaType(true)
                .capture(type != 0)
                .captureStrategy(CaptureStrategy(true, "com.lanrolio.kexin.filter.MyFileProvider"))
                .countable(true)
                .maxSelectable(if (type == 0) 1 else {
                    // The remaining goods slots, counted from sQspListes.
                    9 - sQspListes.size
                })
                .thumbnailScale(0.85f)
                .addFilter(if (type == 0) VideoFilter(5444, 9600, 524288000, 31000) else PicMimeFilterB())
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                //缩略图
                .thumbnailScale(0.5f)
                //加载方式
                .imageEngine(GlideLoadEngine())
                .forResult(if (type == 0) 3 else 4)
    }

    // Handles the results returned by the picker, store, brand, promotion, label and goods screens,
    // and updates the related views and adapters.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent ends handling for every request code, so a cancelled picker changes
        // nothing.
        if (data == null) {
            return
        }
        // Feed video: its file goes to VideoUtils.getGif with handler to produce the gif cover,
        // and the uri joins sListes as a type 2 bean. The adapter is switched to video mode with a
        // single slot.
        if (requestCode == 1) {
            Log.e(TAG, "ok")
            val selected = Matisse.obtainResult(data)
            if (selected != null && selected.size != 0) {
                var videoFile = FileUtils.getFilePathByUri(context, selected[0])
                if (videoFile != null) {
                    VideoUtils.getGif(File(videoFile), handler)
                    // With 0, the ENCODED message stores this video's gif path in gifPath.
                    gifTag = 0
                }

                val p = selected[0]
                val bundle = MediaMetadataRetriever()
                bundle.setDataSource(context, p)
                sListes?.add(SelectBean(p, null, 2))
                coversAdapter!!.setMaxNumber(1)
                coversAdapter!!.setIsVideo(0)
                coversAdapter!!.setInitList(sListes)
            }

        } else if (requestCode == 2) {
            // Feed images: each uri becomes a type 1 bean appended after the beans already
            // present. The adapter switches to image mode with 9 slots.
            var selected = Matisse.obtainResult(data)
            if (selected != null && selected.size != 0) {
                selected.forEach { p ->
                    Log.e(TAG, "p.path = ${p.path}")
                    sListes?.add(SelectBean(p, null, 1))
                }
                coversAdapter!!.setMaxNumber(9)
                coversAdapter!!.setIsVideo(1)
                coversAdapter!!.setInitList(sListes)
            }

        } else if (requestCode == 3) {
            // Goods video: it is shown as a thumbnail in its own cell rather than in the grid,
            // replaces the add button, and its uri is kept in videoUrl. gifTag 1 sends its gif
            // path to qGifPath.
            val selected = Matisse.obtainResult(data)
            if (selected != null && selected.size != 0) {
                val videoFile: String? = FileUtils.getFilePathByUri(context, selected[0])
                if (videoFile != null) {
                    VideoUtils.getGif(File(videoFile), handler)
                    gifTag = 1
                }
                val p = selected[0]
                val bundle = MediaMetadataRetriever()
                bundle.setDataSource(context, p)
                if (!TextUtils.isEmpty(p.toString())) {
                    Glide.with(context).load(p).into(findViewById<ImageView>(R.id.hahaiv_item_pic))
                    findViewById<LinearLayout>(R.id.hall_add).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.haharl_pic).visibility = View.VISIBLE
                    videoUrl = p
                }

            }
        } else if (requestCode == 4) {
            // Goods images go to the crop screen first. Its result arrives under PHOTO_LIST_CODE.
            val selected = Matisse.obtainResult(data)
            PhotoTailorActivity.openForResult(this, selected)

        } else if (requestCode == PhotoTailorActivity.PHOTO_LIST_CODE) {
            // The cropped uris are appended to sQspListes as type 1 beans. This local uriList
            // shadows the field of the same name.
            val uriList = data.getParcelableArrayListExtra<Uri>(PhotoTailorActivity.PHOTONAME)
            if (uriList != null && uriList.isNotEmpty()) {
                uriList.forEach { p ->
                    sQspListes?.add(SelectBean(p, null, 1))
                }
                qAdapter!!.setMaxNumber(9)
                qAdapter?.setInitList(sQspListes)
                qAdapter?.setIsVideo(1)
            }
        } else if (requestCode == BqAct.BQ_REQUEST_CODE) {
            // Only a changed selection replaces hasCheckList. The list is read from the extras
            // under "list" as a collection of LabelBean.
            val booleanExtra = data.getBooleanExtra("hasChange", false) // 数据是否更改
            if (booleanExtra) {
                val dataBundle = data.extras
                if (dataBundle != null) {
                    hasCheckList.clear()
                    hasCheckList.addAll(dataBundle["list"] as Collection<LabelBean>)
                    // A feed label choice hides the goods label row, so normally only one of the
                    // two label lists is filled. The removal branch in onClick shows that row
                    // again once this list is empty.
                    if (hasCheckList.size > 0) {
                        findViewById<LinearLayout>(R.id.chose_bq_qg).visibility = View.GONE
                    }
                    // 选中的标签名称展示
                    if (hasCheckList.size > 0) {
                        findViewById<LinearLayout>(R.id.bq_hint_lin).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.bq_hint_lin2).visibility = View.VISIBLE
                        // Children 0 to 2 of bq_hint_lin2 are the three label slots. Each shows "#
                        // name  " and keeps its LabelBean in its tag, so a tap can remove it.
                        for (i in hasCheckList.indices) {
                            (findViewById<LinearLayout>(R.id.bq_hint_lin2).getChildAt(i) as TextView).text = "#  " + (if (hasCheckList[i].name != null) hasCheckList[i].name else "") + "  "
                            (findViewById<LinearLayout>(R.id.bq_hint_lin2).getChildAt(i) as TextView).tag = hasCheckList[i]
                            (findViewById<LinearLayout>(R.id.bq_hint_lin2).getChildAt(i) as TextView).visibility = View.VISIBLE
                        }
                        // 隐藏未使用的标签位
                        if (hasCheckList.size <= 2) {
                            // Clears the unused slots: for example, one label leaves slots 1 and 2
                            // empty and hidden.
                            for (x in hasCheckList.size..2) {
                                (findViewById<LinearLayout>(R.id.bq_hint_lin2).getChildAt(x) as TextView).text = ""
                                (findViewById<LinearLayout>(R.id.bq_hint_lin2).getChildAt(x) as TextView).tag = null
                                (findViewById<LinearLayout>(R.id.bq_hint_lin2).getChildAt(x) as TextView).visibility = View.GONE
                            }
                        }
                    } else {
                        findViewById<LinearLayout>(R.id.bq_hint_lin).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.bq_hint_lin2).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.chose_bq_qg).visibility = View.VISIBLE
                    }
                }
            }
        } else if (requestCode == BqAct.BQ_REQUEST_CODE1) {
            // The goods labels are handled like the feed labels, in qg_hint_lin2, but here the
            // other label row is left as it is.
            val booleanExtra = data.getBooleanExtra("hasChange", false) // 数据是否更改
            if (booleanExtra) {
                val dataBundle = data.extras
                if (dataBundle != null) {
                    goodsCheckList.clear()
                    goodsCheckList.addAll(dataBundle["list"] as Collection<LabelBean>)
                    // 选中的标签名称展示
                    if (goodsCheckList.size > 0) {
                        findViewById<LinearLayout>(R.id.bq_hint_lin_qg).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.qg_hint_lin2).visibility = View.VISIBLE
                        for (i in goodsCheckList.indices) {
                            (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(i) as TextView).text = "#  " + (if (goodsCheckList[i].name != null) goodsCheckList[i].name else "") + "  "
                            (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(i) as TextView).tag = goodsCheckList[i]
                            (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(i) as TextView).visibility = View.VISIBLE
                        }
                        // 隐藏未使用的标签位
                        if (goodsCheckList.size <= 2) {
                            for (x in goodsCheckList.size..2) {
                                (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(x) as TextView).text = ""
                                (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(x) as TextView).tag = null
                                (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(x) as TextView).visibility = View.GONE
                            }
                        }
                    } else {
                        findViewById<LinearLayout>(R.id.bq_hint_lin_qg).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.qg_hint_lin2).visibility = View.GONE
                    }

                }
            }
        }
        else if (requestCode == SearchPromotionStoreActivity.REQUESTCODE_MALL) {
            // Mall and brand picks store a name and an id. A missing id extra gives 0, which the
            // publish click treats as not chosen.
            mMallName = data.getStringExtra(SearchPromotionStoreActivity.NAMWKEY) ?: ""
            findViewById<TextView>(R.id.malladress_hint).text = mMallName ?: ""
            mMallId = data.getLongExtra(SearchPromotionStoreActivity.ID, 0)

        }

        else if (requestCode == SearchPromotionStoreActivity.REQUESTCODE_BRAND) {
            mBrandName = data.getStringExtra(SearchPromotionStoreActivity.NAMWKEY) ?: ""
            findViewById<TextView>(R.id.brand_adress_hint).text = mBrandName ?: ""
            mBrandId = data.getLongExtra(SearchPromotionStoreActivity.ID, 0)

        }
        else if (requestCode == SelectPromotionActivity.REQUEST_SELECT_PROMOTION) {
            // A Promotion fills the slot chosen by editPromotionPosition. Anything else, such as a
            // missing extra, clears that slot instead.
            val promotion = data.getSerializableExtra(SelectPromotionActivity.CHOOSE_BEAN)

            if (promotion is Promotion) {
                if (editPromotionPosition == 1) {
                    // Slot 1 also sets promotionId and type. These lock mall and brand and decide
                    // which price field sendMsg and updateGoods fill.
                    promotionId = promotion.uid!!
                    findViewById<TextView>(R.id.cx_dec).text = promotion.name ?: ""
                    // A missing start time is shown as the current time. The end time is formatted
                    // as given.
                    findViewById<TextView>(R.id.oe_time).text = "" + TimeUtils.formatDate(promotion.startTime ?: Date(System.currentTimeMillis()), "MM-dd  HH:mm") + " 至 " + TimeUtils.formatDate(promotion.endTime, "MM-dd  HH:mm")
                    type = promotion.type!!
                    // Only types 5, 6, 7 and 11 take a value, so only they show cx_parent with
                    // labels from setCxLx, which also clears the old value.
                    when (promotion.type) {
                        5, 6, 7, 11 -> {
                            setCxLx(promotion.type!!, findViewById<TextView>(R.id.cx_title), findViewById(R.id.cx_price), findViewById<TextView>(R.id.cx_dw))
                            findViewById<LinearLayout>(R.id.cx_parent).visibility = View.VISIBLE
                        }
                        else -> {
                            findViewById<LinearLayout>(R.id.cx_parent).visibility = View.GONE
                        }
                    }
                    // 拼团
                    if (promotion.supportGroupBuy == 1) {
                        findViewById<LinearLayout>(R.id.cx_group).visibility = View.VISIBLE
                        findViewById<RadiuTextView>(R.id.support_group_1).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.cx_group).visibility = View.GONE
                        findViewById<RadiuTextView>(R.id.support_group_1).visibility = View.GONE
                    }

                    // Type 5 is a discount, so the field gets CashierInputFilter. Other types drop
                    // all input filters.
                    if (type == 5) {
                        findViewById<EditText>(R.id.cx_price).setFilters(arrayOf<InputFilter>(CashierInputFilter()))
                    } else {
                        findViewById<EditText>(R.id.cx_price).setFilters(arrayOf<InputFilter>())
                    }
                    this.promotionBean1 = promotion

                    // 任一促销的作用范围为 6 时使用价格类型 1
                    if (promotionBean1?.scopeType == 6 || promotionBean2?.scopeType == 6) {
                        makePriceType(1)
                    } else {
                        makePriceType(2)
                    }

                    findViewById<TextView>(R.id.cx_group_endtime).text = "" + TimeUtils.formatDate(promotionBean1!!.groupBuyEndTime, "MM-dd  HH:mm")
                    // If a base price has been entered, the new pair of promotions goes to
                    // updatePrice, which contacts the presenter only when a group-buy promotion is
                    // involved.
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.qsp_edit_price).text.toString())) {
                        updatePrice(promotionBean1, promotionBean2, BigDecimal(findViewById<EditText>(R.id.qsp_edit_price).text.toString().trim()), hashMapOf<String, Number>())
                    }
                } else {

                    // Slot 2 stores only promotionBean2. promotionId and type keep describing slot
                    // 1.
                    this.promotionBean2 = promotion

                    if (promotionBean1?.scopeType == 6 || promotionBean2?.scopeType == 6) {
                        makePriceType(1)
                    } else {
                        makePriceType(2)
                    }

                    // Slot 2 shows the promotion's description, while slot 1 shows its name.
                    findViewById<TextView>(R.id.cx_dec_2).text = promotion.description ?: ""
                    findViewById<SettingItemLayout>(R.id.all_promotion2_time).setSubTitletColor(R.color.c_111111)
                    findViewById<SettingItemLayout>(R.id.all_promotion2_time).setSubTitle("" + TimeUtils.formatDate(promotion.startTime
                            ?: Date(System.currentTimeMillis()), "MM-dd  HH:mm") + " 至 " + TimeUtils.formatDate(promotion.endTime, "MM-dd  HH:mm"))

                    when (promotion.type) {
                        5, 6, 7, 11 -> {
                            setCxLx(promotion.type!!, findViewById<TextView>(R.id.tv_left_promotion2_description),
                                    findViewById(R.id.edit_promotion2), findViewById<TextView>(R.id.tv_right_promotion2_description))
                            findViewById<LinearLayout>(R.id.all_edit_promotion_discount).visibility = View.VISIBLE
                        }
                        else -> {
                            findViewById<LinearLayout>(R.id.all_edit_promotion_discount).visibility = View.GONE
                        }
                    }
                    // 拼团
                    if (promotion.supportGroupBuy == 1) {
                        findViewById<TextView>(R.id.cx_group_price_2).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.cx_group_2).visibility = View.VISIBLE
                        findViewById<RadiuTextView>(R.id.support_group_2).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.cx_group_price_2).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.cx_group_2).visibility = View.GONE
                        findViewById<RadiuTextView>(R.id.support_group_2).visibility = View.GONE
                    }
                    if (type == 5) {
                        findViewById<EditText>(R.id.edit_promotion2).setFilters(arrayOf<InputFilter>(CashierInputFilter()))
                    } else {
                        findViewById<EditText>(R.id.edit_promotion2).setFilters(arrayOf<InputFilter>())
                    }
                    findViewById<TextView>(R.id.cx_group_endtime_2).text = "" + TimeUtils.formatDate(promotionBean2!!.groupBuyEndTime, "MM-dd  HH:mm")
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.qsp_edit_price).text.toString())) {
                        updatePrice(promotionBean1, promotionBean2, BigDecimal(findViewById<EditText>(R.id.qsp_edit_price).text.toString().trim()), hashMapOf<String, Number>())
                    }

                }
            } else {
                // Clearing slot 1 resets promotionId and type to 0. This unlocks mall and brand
                // again and drops the slot 1 price fields from the request.
                if (editPromotionPosition == 1) {
                    findViewById<TextView>(R.id.cx_dec).text = ""
                    findViewById<TextView>(R.id.oe_time).text = ""
                    findViewById<LinearLayout>(R.id.cx_parent).visibility = View.GONE
                    promotionId = 0
                    type = 0
                    promotionBean1 = null
                    findViewById<RadiuTextView>(R.id.support_group_1).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.cx_group).visibility = View.GONE

                } else {
                    // Clearing slot 2 restores the grey placeholder subtitle and hides its value
                    // and group-buy views.
                    findViewById<TextView>(R.id.cx_dec_2).text = ""
                    findViewById<LinearLayout>(R.id.all_edit_promotion_discount).visibility = View.GONE
                    findViewById<SettingItemLayout>(R.id.all_promotion2_time).setSubTitletColor(R.color.c_999999)
                    findViewById<SettingItemLayout>(R.id.all_promotion2_time).setSubTitle("开始与结束时间")
                    promotionBean2 = null
                    findViewById<RadiuTextView>(R.id.support_group_2).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.cx_group_2).visibility = View.GONE

                }
            }
        }
        else if (requestCode == MsetKeyValueActivity.REQUEST_CODE) {
            // Batch settings result: only kocSkus are copied into nextPageKocSpuVo, and
            // updateGoods sends them. Nothing changes if no item has been loaded.
            val liveDetailsBean = data.getSerializableExtra(MsetKeyValueActivity.KOCSPUVOBEAN) as KocSpuVo?
            if (liveDetailsBean != null) {
                Log.e("intoss", "${(liveDetailsBean?.kocSkus?.size)}-------")
                nextPageKocSpuVo?.let {
                    it.kocSkus = liveDetailsBean?.kocSkus
                }
            }
        }
        else if (requestCode == RichScanActivity.REQUEST_CODE_BAECODE) {
            findViewById<EditText>(R.id.goods_barcode).setText(data.getStringExtra("barCode"))

        }
        else if (requestCode == GoodsFromLibraryActivity.REQUEST_CODE) {
            // isFromLibrary is set before showGoods, so the item's fixed fields are greyed and the
            // focus listeners lock them.
            val spuBean = data.getBundleExtra("spuVo").getSerializable("liveDetailsBean") as KocSpuVo
            isFromLibrary = true
            showGoods(spuBean)
        }
    }

    /**
     * Single click router for the views wired in initClick. The rows that change the item's
     * identity check isFromLive, isFromLibrary, showToas (edit mode) and an active promotion, and
     * any failed check ends the click with a toast.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Back confirmation. Confirming calls finish, which reports RESULT_OK.
            R.id.icon_back -> {
                CommonConfirmDialog(this, "轻商品还未发布，确定返回?", null, "取消", "确定", true)
                        .setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                            override fun onClickConfirm() {
                                finish()
                            }

                            override fun onClickCancel() {
                            }

                            override fun onClickClose() {
                            }

                        }).show()
            }

            R.id.img_ismss -> {
                if (isMss == 0) {
                    isMss = 1;
                    findViewById<ImageView>(R.id.img_ismss).setImageDrawable(resources.getDrawable(R.drawable.open))
                } else {
                    isMss = 0;
                    findViewById<ImageView>(R.id.img_ismss).setImageDrawable(resources.getDrawable(R.drawable.closed))
                }
            }

            // Blocked in edit mode. Turning the option off strips the marker with its comma or on
            // its own, so "自定义尺码,S,M" becomes "S,M". Turning it on puts the marker in front, so
            // "S,M" becomes "自定义尺码,S,M", or sets the marker alone when the text is empty.
            R.id.qpp_zdi -> {
                if (showToas()) {
                    return
                }
                if (isZc) {
                    if (findViewById<TextView>(R.id.tv_size_str).text.toString().contains("自定义尺码,"))
                        findViewById<TextView>(R.id.tv_size_str).text = findViewById<TextView>(R.id.tv_size_str).text.toString().replace("自定义尺码,", "")
                    else
                        findViewById<TextView>(R.id.tv_size_str).text = findViewById<TextView>(R.id.tv_size_str).text.toString().replace("自定义尺码", "")

                    findViewById<ImageView>(R.id.qpp_zdi).setImageDrawable(resources.getDrawable(R.drawable.closed))
                } else {
                    // If the marker is already in the text, only the icon and the flag change. The
                    // early return skips the final flip, so isZc flips exactly once.
                    if (findViewById<TextView>(R.id.tv_size_str).text.toString().contains("自定义尺码")) {
                        findViewById<ImageView>(R.id.qpp_zdi).setImageDrawable(resources.getDrawable(R.drawable.open))

                        isZc = !isZc
                        return
                    }
                    if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_size_str).text.toString())) {
                        findViewById<TextView>(R.id.tv_size_str).text = "自定义尺码"
                    } else {
                        findViewById<TextView>(R.id.tv_size_str).text = "自定义尺码," + findViewById<TextView>(R.id.tv_size_str).text.toString()
                    }
                    findViewById<ImageView>(R.id.qpp_zdi).setImageDrawable(resources.getDrawable(R.drawable.open))
                }
                isZc = !isZc
            }

            R.id.qpp_isnew -> {
                if (isNew) {
                    findViewById<ImageView>(R.id.qpp_isnew).setImageDrawable(resources.getDrawable(R.drawable.closed))
                } else {
                    findViewById<ImageView>(R.id.qpp_isnew).setImageDrawable(resources.getDrawable(R.drawable.open))
                }
                isNew = !isNew
            }

            R.id.hall_add -> {
                // Opens the goods video picker under request 3.
                toSelectPic(0)
            }

            R.id.hahaiv_close_item_remove -> {
                // Removing the goods video shows the add button again. With videoUrl null, publish
                // and updateGoodsPress skip the video step.
                findViewById<LinearLayout>(R.id.hall_add).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.haharl_pic).visibility = View.GONE
                videoUrl = null
            }

            R.id.haharl_pic -> {
                // Plays the goods video from its file path when the uri resolves to one, and from
                // the uri string otherwise.
                videoUrl?.let {
                    var f: File? = null
                    if (FileUtils.getFilePathByUri(context, it) != null) {
                        f = File(FileUtils.getFilePathByUri(context, it))
                    }
                    CC.obtainBuilder("GoodsComponent")
                            .setContext(this@QpPblishAct)
                            .setActionName("VideoPreViewAct")
                            .addParam("videoString", f?.path ?: it.toString())
                            .build()
                            .call()
                }

            }

            R.id.all_promotion2 -> { // 促销
                // Slot 2 needs both mall and brand. Both current promotions and the live ids are
                // passed to the picker.
                if (mBrandId == 0L || mMallId == 0L) {
                    ToastUtils.showToast(false, "请先选择商场或品牌");
                    return
                }

                editPromotionPosition = 2
                SelectPromotionActivity.openForResult(this, mBrandId, mBrandName
                        ?: "", mMallId, mMallName ?: "", promotionBean1, promotionBean2, editPromotionPosition, liveId, singleLiveId);
            }

            R.id.switch_without_button -> {
                findViewById<SwitchImageButton>(R.id.switch_without_button).toggle()
            }

            // Audience codes are 1, 2 and 3. selectSex checks only the switch whose id matches.
            R.id.chose_man, R.id.chose_man1 -> {
                sex = 1
                selectSex(R.id.chose_man)
            }

            R.id.chose_woman, R.id.chose_woman1 -> {

                sex = 2
                selectSex(R.id.chose_woman)
            }

            R.id.chose_all, R.id.chose_all1 -> {
                sex = 3
                selectSex(R.id.chose_all)
            }

            R.id.price_type_1, R.id.price_type_1_tag -> {
                // The price type follows the promotions through makePriceType, so these taps only
                // explain that it cannot be changed.
                ToastUtils.showToast(false, "商场价格类型根据促销自动变更，不支持修改");
            }

            R.id.price_type_2, R.id.price_type_2_tag -> {
                ToastUtils.showToast(false, "商场价格类型根据促销自动变更，不支持修改");
            }

            // Each season and age switch toggles itself and copies its new state into its flag,
            // which sendMsg and updateGoods read.
            R.id.chunji, R.id.chunji1 -> {
                findViewById<SwitchImageButton>(R.id.chunji).toggle()
                cj_c = findViewById<SwitchImageButton>(R.id.chunji).isChecked
            }

            R.id.xiaji, R.id.xiaji1 -> {
                findViewById<SwitchImageButton>(R.id.xiaji).toggle()
                xj_c = findViewById<SwitchImageButton>(R.id.xiaji).isChecked
            }

            R.id.qiuji, R.id.qiuji1 -> {
                findViewById<SwitchImageButton>(R.id.qiuji).toggle()
                qj_c = findViewById<SwitchImageButton>(R.id.qiuji).isChecked
            }

            R.id.dongji, R.id.dongji1 -> {
                findViewById<SwitchImageButton>(R.id.dongji).toggle()
                dj_c = findViewById<SwitchImageButton>(R.id.dongji).isChecked
            }

            R.id.sn, R.id.sn1 -> {
                findViewById<SwitchImageButton>(R.id.sn).toggle()
                sn_c = findViewById<SwitchImageButton>(R.id.sn).isChecked
            }

            R.id.qn, R.id.qn1 -> {
                findViewById<SwitchImageButton>(R.id.qn).toggle()
                qn_c = findViewById<SwitchImageButton>(R.id.qn).isChecked
            }

            R.id.zn, R.id.zn1 -> {
                findViewById<SwitchImageButton>(R.id.zn).toggle()
                zn_c = findViewById<SwitchImageButton>(R.id.zn).isChecked
            }

            R.id.ln, R.id.ln1 -> {
                findViewById<SwitchImageButton>(R.id.ln).toggle()
                ln_c = findViewById<SwitchImageButton>(R.id.ln).isChecked
            }

            R.id.tv_setting_batch -> {
                // Needs nextPageKocSpuVo, which only showGoods sets. The button is visible only in
                // edit mode.
                MsetKeyValueActivity.open(this, nextPageKocSpuVo!!)
            }

            R.id.malladress_linclick -> {
                // Mall checks run in order: a live session, then edit mode, then an active slot 1
                // promotion.
                if (isFromLive) {
                    ToastUtils.showToast(false, "此功能无法编辑")
                    return
                }
                if (showToas()) {
                    return
                }
                if (promotionId != 0L) {
                    ToastUtils.showToast(false, "请先移除当前促销")
                    return
                }
                SearchPromotionStoreActivity.openForResult(this, 1)
            }

            R.id.chose_bq -> {
                // Each label picker starts from its current list and uses its own request code.
                BqAct.open(this, hasCheckList, BqAct.BQ_REQUEST_CODE)
            }

            R.id.chose_bq_qg -> {
                BqAct.open(this, goodsCheckList, BqAct.BQ_REQUEST_CODE1)
            }

            // 移除已选的动态标签
            R.id.qp_text_bq0, R.id.qp_text_bq1, R.id.qp_text_bq2 -> {
                // The tapped slot's tag is its LabelBean, so removing by tag drops it from
                // hasCheckList, and the slot is then hidden. When the list becomes empty, the
                // placeholder and the goods label row return.
                if (v!!.tag != null) {
                    hasCheckList.remove(v.tag)
                }
                v.visibility = View.GONE
                v.tag = null
                (v as TextView).text = ""
                if (hasCheckList.size == 0) {
                    findViewById<LinearLayout>(R.id.bq_hint_lin).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.bq_hint_lin2).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.chose_bq_qg).visibility = View.VISIBLE
                }
            }

            // 移除已选的轻商品标签
            R.id.qg_text_bq0, R.id.qg_text_bq1, R.id.qg_text_bq2 -> {
                if (v!!.tag != null) {
                    goodsCheckList.remove(v.tag)
                }
                v.visibility = View.GONE
                v.tag = null
                (v as TextView).text = ""
                // Same as above for the goods tags, which use goodsCheckList.
                if (goodsCheckList.size == 0) {
                    findViewById<LinearLayout>(R.id.bq_hint_lin_qg).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.qg_hint_lin2).visibility = View.GONE
                }
            }

            R.id.all_promotion_type -> {
                // Slot 1 picker, with the same mall and brand requirement as slot 2.
                if (mBrandId != 0L && mMallId != 0L) {
                    editPromotionPosition = 1
                    SelectPromotionActivity.openForResult(this, mBrandId, mBrandName
                            ?: "", mMallId, mMallName ?: "", promotionBean1, promotionBean2, editPromotionPosition, liveId, singleLiveId)
                } else {
                    ToastUtils.showToast(false, "请先选择商场或品牌")
                }
            }

            R.id.brand_address_info -> {
                // Brand checks run in order: a live session, a library item, edit mode, then an
                // active slot 1 promotion.
                if (isFromLive) {
                    ToastUtils.showToast(false, "此功能无法编辑")
                    return
                }
                if (isFromLibrary) {
                    ToastUtils.showToast(false, "从商品库选择的商品不支持修改")
                    return
                }
                if (showToas()) {
                    return
                }
                if (promotionId != 0L) {
                    ToastUtils.showToast(false, "请先移除当已配置的商场、店铺促销")
                    return
                }
                SearchPromotionStoreActivity.openForResult(this, 2)
            }

            R.id.all_select_size -> {
                // Opens the size dialog at its last page with the last text. The chosen text
                // replaces tv_size_str, and the custom marker is put back in front while isZc is
                // on.
                if (isFromLibrary) {
                    ToastUtils.showToast(false, "从商品库选择的商品不支持修改")
                    return
                }
                if (showToas()) {
                    return
                }
                ChooseGoodsSizeDialogs(this, customerSizeStr, sizeViewPagePosition)
                        .setListenerCallBack(object : ChooseGoodsSizeDialogs.OnConfirmSelectSize {
                            override fun onSelectSizeStr(mSizes: String?, position: Int) {
                                findViewById<TextView>(R.id.tv_size_str).text = mSizes ?: ""
                                sizeViewPagePosition = position
                                customerSizeStr = mSizes
                                if (isZc) {
                                    findViewById<TextView>(R.id.tv_size_str).text = "自定义尺码," + findViewById<TextView>(R.id.tv_size_str).text.toString()
                                }
                            }
                        }).show(supportFragmentManager, "ChooseSize")
            }

            R.id.fenlei -> {
                // Blocked for library items and in edit mode. The chosen category is stored by the
                // callback set in showFl.
                if (isFromLibrary) {
                    ToastUtils.showToast(false, "从商品库选择的商品不支持修改")
                    return
                }
                if (showToas()) {
                    return
                }
                presenter.getFl()
            }

            R.id.gq_time -> {
                // The earliest selectable time is now. The chosen time is stored in gqTime in
                // milliseconds and shown as yyyy-MM-dd HH:mm.
                PromotionDayPickerDialog.Builder()
                        // 默认时间往后推三天
                        .setCurrentMillisecond(DateUtils.getTom0Time() + 259200000)
                        .setMinMillisecond(System.currentTimeMillis())
                        .setWheelItemTextNormalColor(UIUtils.getColor(R.color.c_999999))
                        .setWheelItemTextSelectorColor(UIUtils.getColor(R.color.c_111111))
                        .setCyclic(false)
                        .setWheelItemTextSize(18)
                        .setCallBack(object : OnDateSetListener {
                            override fun onDateSet(millseconds: Long) {
                                gqTime = millseconds
                                findViewById<TextView>(R.id.gq_text).text = TimeUtils.formatDate(millseconds, "yyyy-MM-dd HH:mm")
                            }
                        })
                        .build()
                        .show(supportFragmentManager, "tag")
            }

            R.id.color_spe -> {
                // The color field is clickable, so in edit mode a tap only explains that it is
                // locked.
                if (showToas()) {
                    return
                }
            }

            R.id.qq_publishbtn -> {

                // Checks run for the feed first, then the goods, then the selections and prices,
                // and stop at the first gap with a toast. From a live session the feed is
                // required, with media, title and reason all present.
                if (isFromLive) {
                    if ((sListes?.size ?: 0) <= 0) {
                        ToastUtils.showToast(false, "请添加动态图片/视频");
                        return;
                    } else if (findViewById<EditText>(R.id.qpp_dt_title).text.toString().trim().isEmpty()) {
                        ToastUtils.showToast(false, "请添加动态标题");
                        return
                    } else if (findViewById<EditText>(R.id.qpp_edite_yy).text.toString().trim().isEmpty()) {
                        ToastUtils.showToast(false, "请添加动态推荐理由");
                        return
                    }

                    hasFeed = true;

                    feedVo.title = findViewById<EditText>(R.id.qpp_dt_title).text.toString()
                    feedVo.recommendReason = findViewById<EditText>(R.id.qpp_edite_yy).text.toString()
                    feedVo.type = isMss


                } else if (sListes?.size!! <= 0) {

                    // Without feed media, a title or reason on its own is rejected. With both
                    // empty, the feed is skipped and only the goods part is sent.
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.qpp_dt_title).text) || !TextUtils.isEmpty(findViewById<EditText>(R.id.qpp_edite_yy).text)) {
                        ToastUtils.showToast(false, "请添加动态图片/视频");
                        return;
                    }
                } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.qpp_dt_title).text)) {
                    ToastUtils.showToast(false, "请添加动态标题");
                    return
                } else {

                    // Outside a live session, only the title is required once media exist, and the
                    // reason may be empty.
                    hasFeed = true;

                    feedVo.title = findViewById<EditText>(R.id.qpp_dt_title).text.toString()
                    feedVo.recommendReason = findViewById<EditText>(R.id.qpp_edite_yy).text.toString()
                    feedVo.type = isMss
                }

                // The goods part needs at least one image, a name and a description.
                if (sQspListes?.size!! <= 0) {
                    ToastUtils.showToast(false, "轻商品至少一张图片");
                    return;
                } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.qpp_qg_name).text.toString())) {
                    ToastUtils.showToast(false, "请输入商品标题");
                    return
                } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.qpp_qg_ly).text.toString())) {
                    ToastUtils.showToast(false, "请输入轻商品描述");
                    return
                }
                if (mMallId == 0L) {
                    ToastUtils.showToast(false, "请选择商场");
                    return
                }
                if (mBrandId == 0L) {
                    ToastUtils.showToast(false, "请选择品牌");
                    return
                }
                if (flUid == 0L) {
                    ToastUtils.showToast(false, "请选择分类");
                    return
                }
                // In edit mode this field is hidden but holds the spuStock that showGoods wrote,
                // so the check still passes there.
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.stoke_n).text)) {
                    ToastUtils.showToast(false, "请输入库存");
                    return
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.color_spe).text)) {
                    ToastUtils.showToast(false, "请输入颜色规格");
                    return
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.qsp_edit_price).text.toString())) {
                    ToastUtils.showToast(false, "请输入商品价格");
                    return
                }

                //促销价格类型
                if (type == 5 || type == 6 || type == 7 || type == 11) {
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.cx_price).text.toString())) {
                        ToastUtils.showToast(false, "请输入促销价格");
                        return
                    }
                }

                //判断单个促销是否添加
                if (promotionBean2?.type == 5 || promotionBean2?.type == 6 || promotionBean2?.type == 7 || promotionBean2?.type == 11) {
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.edit_promotion2).text.toString())) {
                        ToastUtils.showToast(false, "请输入促销价格");
                        return
                    }

                }

                //轻商品发布
                KXIndicatorManager.showLoading(this as Activity, "轻商品发布中,请等待!!!", false)

                // hasFeed is set only when the feed part passed its checks. Otherwise just the goods
                // part is sent, and a non-zero activityStyple takes the update path instead of a
                // new publish.
                if (hasFeed) {
                    // Video feed: a video over 10 MB (10485760 bytes) is compressed with press 0,
                    // and publish then runs from handler. A smaller one goes straight to publish.
                    // For example, a 12 MB clip is compressed and an 8 MB clip is not.
                    if (DONTAI_PUBLISH_TYPE == 0) {//视频处理

                        val file = File(FileUtils.getFilePathByUri(context, sListes!![0].showPath))
                        if (file.length() > 1024 * 1024 * 10) {
                            press = 0;
                            VideoUtils.pressVideo(file, handler)

                        } else {
                            publish(file.path, mutableListOf())
                        }
                    } else {//图片处理
                        // Image feed: all feed uris are compressed with mode 0, and pressSuccess
                        // passes a compressed list on to publish.
                        val list: MutableList<Uri> = mutableListOf()
                        for (bean in sListes!!) {
                            list.add(bean.showPath!!)
                        }
                        for (item in list) {
                            Log.e("----ddsd",item.toString())
                        }
                        presenter
                                .pressImage(list, 0)
                    }
                } else {
                    if (activityStyple != 0L) {
                        updateGoodsPress()
                    } else {
                        publish("", mutableListOf())
                    }
                }

            }

            else -> {
            }

        }
    }

    /**
     * Compressed feed images continue into publish as the file list, with no video path. files
     * must not be null here.
     */
    fun pressSuccess(files: List<File>?) {
        publish("", files!!)//商品压缩成功，发布商品
    }

    /**
     * Stores the compressed goods images in filePress and sends if there is no goods video or its
     * compression has already finished (oneHasPress 1). Otherwise it sets oneHasPress so that
     * handler sends once the video is done.
     */
    fun goodsPressSuccess(files: List<File>?) {
        filePress = files
        Log.e("-----", "" + files.toString())
        if (videoUrl == null || (videoUrl != null && oneHasPress == 1)) {//视频没有或者视频已压缩成功 开发布
            sendMsg("", files!!)
        } else {
            oneHasPress = 1
        }
    }

    /**
     * The edit-path twin of goodsPressSuccess. It ends in updateGoods instead of sendMsg.
     */
    fun updateGoodsPressSuccess(files: List<File>?) {
        filePress = files
        if (videoUrl == null || (videoUrl != null && oneHasPress == 1)) {//视频没有或者视频已压缩成功 开发布
            updateGoods()
        } else {
            oneHasPress = 1
        }
    }

    /**
     * Checks the switch whose id equals viewId and unchecks the other two. It does not change sex.
     */
    private fun selectSex(viewId: Int) {
        findViewById<SwitchImageButton>(R.id.chose_man).setChecked(findViewById<SwitchImageButton>(R.id.chose_man).id == viewId)
        findViewById<SwitchImageButton>(R.id.chose_woman).setChecked(findViewById<SwitchImageButton>(R.id.chose_woman).id == viewId)
        findViewById<SwitchImageButton>(R.id.chose_all).setChecked(findViewById<SwitchImageButton>(R.id.chose_all).id == viewId)

    }

    /**
     * Shows the category chooser anchored on rootView, writing into xzfl. The chosen uid becomes
     * flUid, which the publish click requires to be non-zero.
     */
    fun showFl(li: List<FlVo>) {
        val cousUtils = CousUtils()
        cousUtils.create(this, rootView, findViewById<TextView>(R.id.xzfl), li)
        cousUtils.setOnItemChange(object : CousUtils.onItemChange {
            override fun SmId(l: Long) {
                flUid = l
            }

        })
    }

    /**
     * A null or non-200 code shows the server message and keeps the form open. A 200 code shows
     * success and finishes with RESULT_OK.
     */
    fun fbSucess(t: HttpResult<String>) {
        if (t.code == null || t.code != 200) {
            ToastUtils.showToast(false, t.message)
        } else {
            ToastUtils.showToast(true, "发布成功！")
            finish()
        }
    }
    /**
     * The same handling for the edit request, with a different success text.
     */
    fun updateGoodsSuccess(t: HttpResult<Any>) {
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
        // Sets the left label, hint and right unit of a promotion value field and clears its old
        // value. Types 6, 7 and 11 take amounts in yuan and type 5 takes a discount in 折. Any
        // other type leaves all three views as they were.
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

    /**
     * Serializes with Gson plus TimestampAdapter for java.sql.Timestamp fields such as
     * autoOfflineTime. A new Gson is built on every call.
     */
    fun toJson(kocSpuVo: Basebean): String {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(Timestamp::class.java, TimestampAdapter())
        val gson = gsonBuilder.create()
        return gson.toJson(kocSpuVo)
    }

    /**
     * List form, used for the kocSkus part in updateGoods.
     */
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
        // Records the feed media, then starts the goods part. A non-empty video path or file list
        // means there is feed media; with neither, as in a goods-only publish, the feed step is
        // skipped.
        if (!TextUtils.isEmpty(videoPath) || files.size > 0) {

            // The webp path is the gif path with every "gif" replaced by "webp", so /a/gif/x.gif
            // becomes /a/webp/x.webp, and copyFile copies the gif's file to that path.
            if (DONTAI_PUBLISH_TYPE == 0) {
                videFile = File(videoPath)
                wepoFile =
                    File(gifPath.replace("gif", "webp"))
                gifFile = File(gifPath)
                FileUtils.copyFile(gifFile, wepoFile)
            } else {
                // Images are keyed "0" onward in the order received, and sendMsg reads them back
                // by these keys.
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

        // A goods video over 10 MB is compressed with press 1, and handler then joins it with the
        // image compression.
        if (videoUrl != null) {
            val file = File(FileUtils.getFilePathByUri(context, videoUrl))
            if (file.length() > 1024 * 1024 * 10) {
                Log.e("-----", "轻商品开始压缩")
                VideoUtils.pressVideo(file, handler)
                press = 1
            } else {
                // A small video with no selected images is sent right away with an empty file
                // list. If images are selected, oneHasPress is set to 1 so that goodsPressSuccess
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
            presenter.pressImage(arrayList, 1)
        }
    }

    /**
     * Builds and sends the multipart request for a new item. The goods video comes from videoPath,
     * or else from videoPathPress, each time with a webp companion derived from qGifPath. The
     * goods images come from files, or else from filePress.
     */
    fun sendMsg(videoPath: String, files: List<File>) {

        if (!TextUtils.isEmpty(videoPath)) {
            goodsVideFile = File(videoPath)
            goodsWepoFile = File(qGifPath.replace("gif", "webp"))
            goodsGifFile = File(qGifPath)
            FileUtils.copyFile(goodsGifFile, goodsWepoFile)
        } else if (!TextUtils.isEmpty(videoPathPress)) {
            goodsVideFile = File(videoPathPress)
            goodsWepoFile = File(qGifPath.replace("gif", "webp"))
            goodsGifFile = File(qGifPath)
            FileUtils.copyFile(goodsGifFile, goodsWepoFile)

        }

        // Images are keyed "0" to n-1, and the loop further down reads them back as spuImage1 to
        // spuImageN.
        if (files.isNotEmpty()) {
            for (i in files.indices) {
                goodsFileMap["" + i] = files[i]
            }
        } else if (filePress != null && filePress!!.isNotEmpty()) {
            for (i in filePress!!.indices) {
                goodsFileMap["" + i] = filePress!![i]
            }
        }


        val kocSpuVo = KocSpuVo()
        // Every item sent from this request builder gets spuType 2.
        kocSpuVo.spuType = 2


        // Live items carry both live ids on the goods and on the feed, and the feed is marked with
        // liveType 2.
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
        kocSpuVo.price = BigDecimal(findViewById<EditText>(R.id.qsp_edit_price).text.toString().trim())
        // The slot 1 value becomes one field: types 7 and 11 a price, type 5 a discount divided by
        // 10 (8.5 折 is sent as 0.85), and type 6 an allowance amount. Only cx_price is read here.
        if (type == 7 || type == 11) {
            kocSpuVo.promotionPrice = BigDecimal(findViewById<EditText>(R.id.cx_price).text.toString().trim())
        } else if (type == 5) {
            kocSpuVo.promotionDiscountNumber = findViewById<EditText>(R.id.cx_price).text.toString().toDouble() / 10
        } else if (type == 6) {
            kocSpuVo.promotionAllowance = findViewById<EditText>(R.id.cx_price).text.toString().toDouble()
        }
        if (sex != -1) {
            kocSpuVo.gender = sex
        }
        kocSpuVo.isSpring = if (cj_c) 1 else 0
        kocSpuVo.isSummer = if (xj_c) 1 else 0
        kocSpuVo.isAutumn = if (qj_c) 1 else 0
        kocSpuVo.isWinter = if (dj_c) 1 else 0

        // Age codes are joined with commas. For example, sn_c and zn_c checked give "1,3", and no
        // checks give an empty string.
        val ageSb = StringBuffer()
        if (sn_c) ageSb.append("1,")
        if (qn_c) ageSb.append("2,")
        if (zn_c) ageSb.append("3,")
        if (ln_c) ageSb.append("4,")
        if (ageSb.isNotEmpty()) ageSb.deleteCharAt(ageSb.length - 1)
        kocSpuVo.age = ageSb.toString()
        kocSpuVo.priceType = priceType
        kocSpuVo.isNew = if (isNew) 1 else 0
        if (gqTime != 0L) kocSpuVo.autoOfflineTime = Timestamp(gqTime)

        val labelIdsSb = StringBuffer()
        // hasCheckList takes precedence. goodsCheckList is used only when the first list is empty.
        if (hasCheckList.isNotEmpty()) {
            hasCheckList.indices.forEach { labelIdsSb.append("${hasCheckList[it].uid},") }
        } else if (goodsCheckList.isNotEmpty()) {
            goodsCheckList.indices.forEach { labelIdsSb.append("${goodsCheckList[it].uid},") }
        }
        // Removes the trailing comma. For example, label uids 3 and 8 end up as "3,8".
        if (labelIdsSb.isNotEmpty()) labelIdsSb.deleteCharAt(labelIdsSb.length - 1)


        if (!TextUtils.isEmpty(findViewById<EditText>(R.id.goods_sn).text.toString())) {
            kocSpuVo.sn = findViewById<EditText>(R.id.goods_sn).text.toString()
        }
        if (!TextUtils.isEmpty(findViewById<EditText>(R.id.goods_barcode).text.toString())) {
            kocSpuVo.barCode = findViewById<EditText>(R.id.goods_barcode).text.toString()
        }

        // Purchase price is sent only for user type 9, built from the field's text.
        val localUseBean = LocalUseBean.getLocalUseBean()
        val vo = localUseBean!!.userVo
        if (vo.type != null && vo.type == 9) {
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.qsd_purchase_price).text.toString())) {
                kocSpuVo.purchasePrice = BigDecimal(findViewById<EditText>(R.id.qsd_purchase_price).text.toString())
            }
            if (grade < 0) {
                kocSpuVo.grade = grade
            }
        }
        // This local map shadows the field map of feed files, which is reached as this.map below.
        val map = HashMap<String, RequestBody>()
        UIUtils.addParameter(map, "kocSpu", toJson(kocSpuVo))
        Log.e("kocSpu", toJson(kocSpuVo))
        val promostr = StringBuffer()
        // Promotion uids are joined with commas. For example, uids 11 and 42 give "11,42", and
        // with no promotions the part is left out.
        if (promotionBean1 != null) promostr.append("${promotionBean1!!.uid},")
        if (promotionBean2 != null) promostr.append("${promotionBean2!!.uid},")
        if (promostr.isNotEmpty()) {
            promostr.deleteCharAt(promostr.length - 1)
            UIUtils.addParameter(map, "promotionIds", promostr.toString())
        }
        // The stock text is parsed with toInt, so it has to be a whole number.
        UIUtils.addParameter(map, "stock", findViewById<EditText>(R.id.stoke_n).text.toString().toInt())
        UIUtils.addParameter(map, "labels", labelIdsSb.toString())
        UIUtils.addParameter(map, "specification1Value", findViewById<EditText>(R.id.color_spe).text.toString())
        // The size text goes out as typed, including the custom marker when present.
        if (!TextUtils.isEmpty(findViewById<TextView>(R.id.tv_size_str).text.toString())) {
            UIUtils.addParameter(map, "specification2Value", findViewById<TextView>(R.id.tv_size_str).text.toString())
        }


        // The file name is spliced into the key: "videoWebp\";filename=\"x.webp" closes the name's
        // quote, so the part header reads name="videoWebp";filename="x.webp".
        if (videFile != null && DONTAI_PUBLISH_TYPE == 0) {

            UIUtils.addParameter(map, "feedVideo", videFile!!)

            // 键中拼入 filename，按 multipart 文件上传
            map["videoWebp\";filename=\"" + wepoFile!!.name] = RequestBody.create(MediaType.parse("image/webp"), wepoFile!!)

            map["videoGif\";filename=\"" + gifFile!!.name] = RequestBody.create(MediaType.parse("image/gif"), gifFile!!)

        } else {
            // Feed images are read by keys "0" to size-1, matching the indexing used for goodsFileMap.
            for (i in 0 until this.map.size) {
                UIUtils.addParameterImage(map, "feedImage" + (i + 1), this.map["" + i]!!)
            }

        }

        // Goods images go out as spuImage1 onward, in key order.
        for (i in 0 until goodsFileMap.size) {
            UIUtils.addParameterImage(map, "spuImage" + (i + 1), goodsFileMap["" + i]!!)
        }
        if (goodsVideFile != null) UIUtils.addParameter(map, "spuVideo", goodsVideFile!!)

        // The feed part is sent only when the feed title is non-empty, which holds only when the
        // publish click accepted a feed.
        if (!TextUtils.isEmpty(feedVo.title)) UIUtils.addParameter(map, "feed", toJson(feedVo))


        presenter.sendGoods(map)
    }

    /**
     * Fills the form from an existing item, loaded for editing or picked from the library. A null
     * item does nothing. The item is kept in nextPageKocSpuVo, and its ids, flags, labels and
     * promotions are taken over, so a later publish sends them unless the user changes them.
     */
    @SuppressLint("SetTextI18n")
    fun showGoods(kocSpuVo: KocSpuVo?){
        if (kocSpuVo==null){
            return
        }
        nextPageKocSpuVo=kocSpuVo
        uid=kocSpuVo.uid
        //显示视频和图片
        if (kocSpuVo.url!=null){
            qAdapter?.setMaxNumber(9)
            qAdapter?.setIsVideo(1)
            qAdapter?.setInitList(kocSpuVo.url as ArrayList<SelectBean>)
            sQspListes= kocSpuVo.url as ArrayList<SelectBean>
        }
        // minVideo is shown as the goods video thumbnail and kept in videoUrl. updateGoods sends
        // it back as minVideo unless a video path is in videoPathPress.
        if (!TextUtils.isEmpty(kocSpuVo.minVideo)){
            Glide.with(context).load(kocSpuVo.minVideo).into(findViewById<ImageView>(R.id.hahaiv_item_pic))
            findViewById<LinearLayout>(R.id.hall_add).visibility=View.GONE
            findViewById<RelativeLayout>(R.id.haharl_pic).visibility=View.VISIBLE
            videoUrl=Uri.parse(kocSpuVo.minVideo)
        }
        //显示商品名称
        if (!TextUtils.isEmpty(kocSpuVo.name)){
            findViewById<EditText>(R.id.qpp_qg_name).setText(kocSpuVo.name)
        }
        //显示留言
        if (!TextUtils.isEmpty(kocSpuVo.recommendReason)){
            findViewById<EditText>(R.id.qpp_qg_ly).setText(kocSpuVo.recommendReason)
        }
        // Takes over the mall name and uid, but only when the name is non-empty.
        if (kocSpuVo.mall!=null) {
            //显示店铺
            if (kocSpuVo.mall.name != null && !TextUtils.isEmpty(kocSpuVo.mall.name)) {
                val mallHintTv = findViewById<TextView>(R.id.malladress_hint)
                mallHintTv.text = kocSpuVo.mall.name
                mMallId = kocSpuVo.mall.uid
            }
        }

        //SKU编码
        kocSpuVo.sn?.let {
            // For library items the SN text is greyed. The title is grey either way.
            if (!TextUtils.isEmpty(kocSpuVo.sn)) {
                findViewById<EditText>(R.id.goods_sn).setText(kocSpuVo.sn)
                if (isFromLibrary) {
                    findViewById<TextView>(R.id.order_sn_title).setTextColor(
                        resources.getColor(
                            R.color.color_999999
                        )
                    )
                } else {
                    findViewById<TextView>(R.id.order_sn_title).setTextColor(
                        resources.getColor(
                            R.color.color_999999
                        )
                    )
                }

                if (isFromLibrary) {
                    findViewById<EditText>(R.id.goods_sn).setTextColor(resources.getColor(R.color.color_999999))
                } else {
                    findViewById<EditText>(R.id.goods_sn).setTextColor(resources.getColor(R.color.color_111111))
                }
            }
        }
        //商品条形码
        kocSpuVo.barCode?.let {
            // The barcode follows the same pattern as the SN.
            if (!TextUtils.isEmpty(kocSpuVo.barCode)) {
                findViewById<EditText>(R.id.goods_barcode).setText(kocSpuVo.barCode)
                if (isFromLibrary) {
                    findViewById<TextView>(R.id.barcode_title).setTextColor(
                        resources.getColor(
                            R.color.color_999999
                        )
                    )
                } else {
                    findViewById<TextView>(R.id.barcode_title).setTextColor(
                        resources.getColor(
                            R.color.color_999999
                        )
                    )
                }
                if (isFromLibrary) {
                    findViewById<EditText>(R.id.goods_barcode).setTextColor(resources.getColor(R.color.color_999999))
                } else {
                    findViewById<EditText>(R.id.goods_barcode).setTextColor(resources.getColor(R.color.color_111111))
                }
            }
        }

        //显示品牌
        if (kocSpuVo.brand != null) {
            // Takes over the brand, greyed for library items, and stores its uid in mBrandId.
            if (kocSpuVo.brand.name != null && !TextUtils.isEmpty(kocSpuVo.brand.name)) {
                val brandHintTv = findViewById<TextView>(R.id.brand_adress_hint)
                brandHintTv.text = kocSpuVo.brand.name

                if (isFromLibrary) {
                    findViewById<TextView>(R.id.brand_adress_hint).setTextColor(resources.getColor(R.color.color_999999))
                    findViewById<TextView>(R.id.brand_title).setTextColor(resources.getColor(R.color.color_999999))
                } else {
                    findViewById<TextView>(R.id.brand_adress_hint).setTextColor(resources.getColor(R.color.color_111111))
                    findViewById<TextView>(R.id.brand_title).setTextColor(resources.getColor(R.color.color_111111))

                }


                mBrandId = kocSpuVo.brand.uid
            }
        }
        // Only the parent category is shown, and its uid becomes flUid.
        if (kocSpuVo.parentCategory != null) {
            val parentCategory = kocSpuVo.parentCategory
            //显示分类
            if (parentCategory.name != null && !TextUtils.isEmpty(parentCategory.name)) {
                val categoryHintName = findViewById<TextView>(R.id.xzfl)
                categoryHintName.text = kocSpuVo.parentCategory.name
                if (isFromLibrary) {
                    findViewById<TextView>(R.id.xzfl).setTextColor(resources.getColor(R.color.color_999999))
                    findViewById<TextView>(R.id.categry_title).setTextColor(resources.getColor(R.color.color_999999))
                } else {
                    findViewById<TextView>(R.id.xzfl).setTextColor(resources.getColor(R.color.color_111111))
                    findViewById<TextView>(R.id.categry_title).setTextColor(resources.getColor(R.color.color_111111))
                }
                flUid = kocSpuVo.parentCategory.uid


            }
        }

        //七天无理由退货
        findViewById<SwitchImageButton>(R.id.switch_without_button).isChecked = kocSpuVo.isSevenDaysReturn == null || kocSpuVo.isSevenDaysReturn!=0

        //库存
        kocSpuVo.spuStock.toString()?.let {
            // The stock is written as text, so the hidden field still passes the publish check in
            // edit mode.
            findViewById<EditText>(R.id.stoke_n).setText(kocSpuVo.spuStock.toString())
        }

        //商品尺寸描述显示商品规格
        var specification1ValueNames = ""
        var specification2ValueNames = ""
        // Joins the SKU spec names in SKU order without removing duplicates. For example, SKUs 红/S
        // and 红/M give the color "红,红" and the size "S,M".
        for (brandSku in kocSpuVo.brandSkus) {
            if (brandSku.specification1ValueName!= null ) {
                if (specification1ValueNames.isEmpty())
                    specification1ValueNames += brandSku.specification1ValueName
                else
                    specification1ValueNames += ("," + brandSku.specification1ValueName)
            }


            if (brandSku.specification2ValueName!= null ) {
                if (specification2ValueNames.isEmpty())
                    specification2ValueNames += brandSku.specification2ValueName
                else
                    specification2ValueNames += ("," + brandSku.specification2ValueName)
            }
        }


        findViewById<EditText>(R.id.color_spe).setText(specification1ValueNames)
        findViewById<TextView>(R.id.tv_size_str).setText(specification2ValueNames)

        // Library items grey the size and color rows. Other items get the normal dark text.
        if (isFromLibrary) {
            findViewById<TextView>(R.id.size_title).setTextColor(resources.getColor(R.color.color_999999))
            findViewById<TextView>(R.id.tv_size_str).setTextColor(resources.getColor(R.color.color_999999))

            findViewById<TextView>(R.id.color_title).setTextColor(resources.getColor(R.color.color_999999))
            findViewById<EditText>(R.id.color_spe).setTextColor(resources.getColor(R.color.color_999999))
        } else {
            findViewById<TextView>(R.id.size_title).setTextColor(resources.getColor(R.color.color_111111))
            findViewById<TextView>(R.id.tv_size_str).setTextColor(resources.getColor(R.color.color_111111))
            findViewById<TextView>(R.id.color_title).setTextColor(resources.getColor(R.color.color_111111))
            findViewById<EditText>(R.id.color_spe).setTextColor(resources.getColor(R.color.color_111111))
        }



        // The custom size icon follows whether specification2Value contains the marker. A null
        // value shows it as off.
        kocSpuVo.specification2Value?.let{
            if (kocSpuVo.specification2Value.contains("自定义尺码")){
                findViewById<ImageView>(R.id.qpp_zdi).setImageDrawable(resources.getDrawable(R.drawable.open))
            }else{
                findViewById<ImageView>(R.id.qpp_zdi).setImageDrawable(resources.getDrawable(R.drawable.closed))
            }

        }?:let {
            findViewById<ImageView>(R.id.qpp_zdi).setImageDrawable(resources.getDrawable(R.drawable.closed))
        }


        //商品
        kocSpuVo.price?.let {
            // For example, a price of 199.00 shows as 199 and 12.50 as 12.5. toPlainString keeps
            // 100 from printing as 1E+2 after stripTrailingZeros.
            findViewById<EditText>(R.id.qsp_edit_price).setText("${kocSpuVo.price.setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()}")
        }


        //采购价
        kocSpuVo.purchasePrice?.apply {
            // The purchase price is shown with 2 decimals, with "0" passed as the fallback text.
            findViewById<EditText>(R.id.qsd_purchase_price).setText(
                UIUtils.bigDecimalToDoublePrice(this, 2, "0")
            )
        }


        //显示得物优选
        kocSpuVo?.grade?.apply {
            // Copies the item's grade. Values 1 and 10 get their texts, and any other value gets
            // the third text.
            grade=kocSpuVo.grade

            if (grade == 1) {
                findViewById<TextView>(R.id.goods_grade_text).setText("不建议在得物售卖")
            } else if (grade == 10) {
                findViewById<TextView>(R.id.goods_grade_text).setText("建议在得物售卖")
            } else {
                findViewById<TextView>(R.id.goods_grade_text).setText("十分不建议在得物售卖")

            }

        }


        // The first entry becomes slot 1 and the second, if present, becomes slot 2. Each is
        // rebuilt with only uid, the name as description and type, so fields such as
        // supportGroupBuy and scopeType are not copied.
        kocSpuVo.promotionList?.let{
            if (kocSpuVo.promotionList.isNotEmpty()) {
                //第一条优惠
                val promotion1 = kocSpuVo.promotionList[0]
                // Inside apply, uid, description and type are the new Promotion's properties, not
                // the activity's uid and type fields.
                val promotionBean1= Promotion().apply {
                    uid=promotion1.uid
                    description=promotion1.name
                    type=promotion1.type
                }
                //加入优惠活动模型
                this.promotionBean1 = promotionBean1
                // The activity's type and promotionId now describe slot 1, exactly as after a pick
                // in onActivityResult.
                type = promotion1.type
                promotionId = promotion1.uid
                if (promotion1.type == 5 || promotion1.type == 6 || promotion1.type == 7||promotion1.type==11) {
                    findViewById<LinearLayout>(R.id.cx_parent).visibility = View.VISIBLE
                    setCxLx(
                        promotion1.type!!, findViewById(
                            R.id.cx_title
                        ), findViewById(R.id.cx_price), findViewById(R.id.cx_dw)
                    )
                    when (promotion1.type) {
                        // The item stores the discount as a fraction, so 0.85 shows as 8.5 with
                        // one decimal. A null value shows as 0.
                        5 -> {
                            findViewById<EditText>(R.id.cx_price).setText(
                                UIUtils.bigDecimalToDoublePrice(
                                    BigDecimal(kocSpuVo.promotionDiscountNumber?:0.0).multiply(
                                        BigDecimal(10)
                                    ),
                                    1,
                                    "0"
                                )
                            )
                        }
                        6 -> {
                            //定额优惠
                            findViewById<EditText>(R.id.cx_price).setText("${kocSpuVo.promotionAllowance.toDouble()}")
                        }
                        // Types 7 and 11 show promotionPrice rounded to 2 places with trailing
                        // zeros removed.
                        7,11 -> {
                            findViewById<EditText>(R.id.cx_price).setText("${kocSpuVo.promotionPrice.setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()}")
                        }
                    }

                } else {
                    findViewById<LinearLayout>(R.id.cx_parent).visibility = View.GONE
                }

                // Only a type 5 promotion keeps CashierInputFilter on the field.
                if (promotion1.type != 5) {
                    findViewById<EditText>(R.id.cx_price).filters= arrayOf<InputFilter>()
                } else {
                    findViewById<EditText>(R.id.cx_price).filters= arrayOf<InputFilter>(CashierInputFilter())
                }
                findViewById<TextView>(R.id.cx_dec).setText(promotion1.name?:"")

                findViewById<TextView>(R.id.oe_time).setText(
                    "${TimeUtils.formatDate(
                        promotion1.startTime,
                        "MM-dd  HH:mm"
                    )} 至 ${TimeUtils.formatDate(promotion1.endTime, "MM-dd  HH:mm")}"
                )
                if (kocSpuVo.promotionList.size >= 2) {
                    //第二条优惠
                    val promotion2 = kocSpuVo.promotionList[1]
                    val promotionBean2= Promotion().apply {
                        uid=promotion2.uid
                        description=promotion2.name
                        type=promotion2.type
                    }
                    //加入优惠活动模型
                    this.promotionBean2 = promotionBean2
                    if (promotion2.type == 5 || promotion2.type == 6 || promotion2.type == 7||promotion2.type==11) {
                        findViewById<LinearLayout>(R.id.all_edit_promotion_discount).visibility = View.VISIBLE
                        setCxLx(
                            promotion2.type!!, findViewById(
                                R.id.tv_left_promotion2_description
                            ), findViewById(R.id.edit_promotion2), findViewById(R.id.tv_right_promotion2_description)
                        )
                        // Slot 2 reads the same item-level promotionDiscountNumber,
                        // promotionAllowance and promotionPrice fields as slot 1, because the item
                        // holds only one of each.
                        when (promotion2.type) {
                            5 -> {
                                findViewById<EditText>(R.id.edit_promotion2).setText(
                                    UIUtils.bigDecimalToDoublePrice(
                                        BigDecimal(kocSpuVo.promotionDiscountNumber?:0.0).multiply(
                                            BigDecimal(10)
                                        ),
                                        1,
                                        "0"
                                    )
                                )
                            }
                            6 -> {
                                //定额优惠
                                findViewById<EditText>(R.id.edit_promotion2).setText("${kocSpuVo.promotionAllowance.toDouble()}")
                            }
                            7,11 -> {
                                findViewById<EditText>(R.id.edit_promotion2).setText("${kocSpuVo.promotionPrice.setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()}")
                            }
                        }
                    } else {
                        findViewById<LinearLayout>(R.id.all_edit_promotion_discount).visibility = View.GONE
                    }

                    if (promotion2.type != 5) {
                        findViewById<EditText>(R.id.edit_promotion2).filters= arrayOf<InputFilter>()
                    } else {
                        findViewById<EditText>(R.id.edit_promotion2).filters= arrayOf<InputFilter>(CashierInputFilter())
                    }
                    findViewById<TextView>(R.id.cx_dec_2).setText(promotion2.name?:"")

                    findViewById<SettingItemLayout>(R.id.all_promotion2_time).setSubTitletColor(R.color.c_111111)
                    findViewById<SettingItemLayout>(R.id.all_promotion2_time).setSubTitle(
                        "${TimeUtils.formatDate(
                            promotion2.startTime,
                            "MM-dd  HH:mm"
                        )} 至 ${
                            TimeUtils.formatDate(
                                promotion2.endTime,
                                "MM-dd  HH:mm"
                            )
                        }"
                    )
                }

            }

        }


        //显示标签
        if (kocSpuVo.labels != null && kocSpuVo.labels.isNotEmpty()) {

            // Loaded labels go into goodsCheckList and fill the qg_hint_lin2 slots the same way
            // onActivityResult does.
            goodsCheckList.addAll(kocSpuVo.labels)


            findViewById<LinearLayout>(R.id.bq_hint_lin_qg).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.qg_hint_lin2).setVisibility(View.VISIBLE)
            for (i in 0 until goodsCheckList.size) {
                (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(i) as TextView).text =
                    "#  ${goodsCheckList[i].name ?: ""}  "
                (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(i) as TextView).tag =
                    goodsCheckList[i]
                (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(i) as TextView).visibility = View.VISIBLE
            }
            // hide the remaining label slots
            if (goodsCheckList.size <= 2) {
                for (i in goodsCheckList.size..2) {
                    (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(i) as TextView).text =
                        ""
                    (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(i) as TextView).tag =
                        null
                    (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(i) as TextView).visibility = View.GONE
                }
            }

        } else {
            findViewById<LinearLayout>(R.id.bq_hint_lin_qg).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.qg_hint_lin2).setVisibility(View.GONE)
        }



        //适用人群
        kocSpuVo.gender?.let {
            // Only the switches are set from gender here. The sex field is updated just below, so
            // sendMsg and updateGoods send the loaded value.
            val hhSex = kocSpuVo.gender
            if (hhSex == 1) {
                selectSex(R.id.chose_man)
            } else if (hhSex == 2) {
                selectSex(R.id.chose_woman)
            } else if (hhSex == 3) {
                selectSex(R.id.chose_all)
            }
        }
        if (kocSpuVo.gender != null) {
            sex = kocSpuVo.gender
        }

        // A season switch is on only when its value is exactly 1, so null counts as off. Each flag
        // is copied from its switch.
        findViewById<SwitchImageButton>(R.id.chunji).setChecked(kocSpuVo.isSpring != null && kocSpuVo.isSpring == 1)
        cj_c = findViewById<SwitchImageButton>(R.id.chunji).isChecked
        findViewById<SwitchImageButton>(R.id.xiaji).setChecked(kocSpuVo.isSummer != null && kocSpuVo.isSummer == 1)
        xj_c = findViewById<SwitchImageButton>(R.id.xiaji).isChecked
        findViewById<SwitchImageButton>(R.id.qiuji).setChecked(kocSpuVo.isAutumn != null && kocSpuVo.isAutumn == 1)
        qj_c = findViewById<SwitchImageButton>(R.id.qiuji).isChecked
        findViewById<SwitchImageButton>(R.id.dongji).setChecked(kocSpuVo.isWinter != null && kocSpuVo.isWinter == 1)
        dj_c = findViewById<SwitchImageButton>(R.id.dongji).isChecked
        // A non-empty age string first clears all four flags and then sets one flag per code: "1"
        // to "3" map to sn, qn and zn, and any other code maps to ln. For example, "2,4" checks qn
        // and ln.
        if (!TextUtils.isEmpty(kocSpuVo.age)) {
            //有年龄
            sn_c = false
            qn_c = false
            zn_c = false
            ln_c = false
            val age = kocSpuVo.age
            val split = age?.split(",")
            if (split != null) {
                for (s in split) {
                    if (s == "1") {
                        sn_c = true
                        findViewById<SwitchImageButton>(R.id.sn).setChecked(true)
                    } else if (s == "2") {
                        qn_c = true
                        findViewById<SwitchImageButton>(R.id.qn).setChecked(true)
                    } else if (s == "3") {
                        zn_c = true
                        findViewById<SwitchImageButton>(R.id.zn).setChecked(true)
                    } else {
                        ln_c = true
                        findViewById<SwitchImageButton>(R.id.ln).setChecked(true)
                    }
                }
            }
        }

        // 显示是否是全新
        if (kocSpuVo.isNew == 1) {
            findViewById<ImageView>(R.id.qpp_isnew).setImageDrawable(resources.getDrawable(R.drawable.open))
        }

        // isNew follows the item, and the icon is switched on when the value is 1.
        isNew = kocSpuVo.isNew == 1

        // The offline time is shown and kept in milliseconds in gqTime.
        if (kocSpuVo.autoOfflineTime != null) {
            findViewById<TextView>(R.id.gq_text).setText(TimeUtils.formatDate(kocSpuVo.autoOfflineTime!!, "yyyy-MM-dd HH:mm"))
            this.gqTime = kocSpuVo.autoOfflineTime.time
        }
    }

    /**
     * In edit mode it shows a toast and returns true. Callers then stop, which locks the rows that
     * identify the item.
     */
    fun showToas(): Boolean {
        if (activityStyple != 0L) {
            ToastUtils.showToast(false, "此功能无法编辑", false)
            return true
        }
        return false
    }

    /**
     * Edit-path counterpart of publish. It compresses the selected images and, when it resolves to
     * a local file, the goods video, then calls updateGoods when both are done, or directly when
     * neither was handed to compression.
     */
    fun updateGoodsPress() {
        // Beans with a showPath are queued for compression. updateGoods separately sends every
        // bean's uploadPath as a url.
        if (sQspListes.size > 0) {
            for (bean in sQspListes) {
                if (bean.showPath != null) {
                    Log.e("--==", bean.toString())
                    uriList.add(bean.showPath!!)
                }
            }
        }
        var needcreateGq = false
        // When videoUrl does not resolve to a local file path, there is nothing to wait for, so
        // oneHasPress is set to 1 and the image result goes straight to updateGoods.
        if (videoUrl != null && FileUtils.getFilePathByUri(context, videoUrl) != null) {
            val file1 = File(FileUtils.getFilePathByUri(context, videoUrl))
            // videos over 10 MB are compressed first; the handler continues the upload
            if (file1.length() > 10 * 1024 * 1024) {
                VideoUtils.pressVideo(file1, handler)
                press = 2
                needcreateGq = true
            } else {
                // A small local video with no images is used as it is, by putting its path into
                // videoPathPress for updateGoods.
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

        // needcreateGq stays false when nothing was handed to compression, so the update is sent
        // now.
        if (!needcreateGq) {
            updateGoods()
        }
    }

    /**
     * Builds and sends the edit request from the current form. Unlike sendMsg, it sends no mall,
     * brand, category, stock or spec values, and it adds kocSkus from nextPageKocSpuVo.
     */
    fun updateGoods() {
        val saveGoods = KocSpuVo()
        // A compressed or directly used local video becomes file parts. Otherwise the existing
        // videoUrl is sent back as minVideo.
        if (!TextUtils.isEmpty(videoPathPress)) {
            goodsVideFile = File(videoPathPress!!)
            goodsWepoFile = File(qGifPath.replace("gif", "webp"))
            goodsGifFile = File(qGifPath)

            FileUtils.copyFile(goodsGifFile, goodsWepoFile)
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
        // hasCheckList takes precedence; goodsCheckList is used only when it is empty. Label uids 3
        // and 8 give "3,8", and an empty list still sends "labels" as an empty string.
        if (hasCheckList.size > 0) {
            for (i in hasCheckList.indices) {
                val labelBean = hasCheckList[i]
                labelsS.append(labelBean.uid.toString() + ",")
            }
        } else {
            if (goodsCheckList.size > 0) {
                for (i in goodsCheckList.indices) {
                    val labelBean = goodsCheckList[i]
                    labelsS.append(labelBean.uid.toString() + ",")
                }
            }
        }
        if (labelsS.length > 0) {
            labelsS.deleteCharAt(labelsS.length - 1)
        }
        val price = findViewById<EditText>(R.id.qsp_edit_price).text.toString().toDouble()
        saveGoods.price = BigDecimal(price)
        // Slot 1's value is written into the field that matches its type, just as in sendMsg.
        if (type == 7 || type == 11) {
            val promotionPrice = findViewById<EditText>(R.id.cx_price).text.toString().toDouble()
            saveGoods.promotionPrice = BigDecimal(promotionPrice)
        } else if (type == 5) {
            val promotionPrice = findViewById<EditText>(R.id.cx_price).text.toString().toDouble() / 10
            saveGoods.promotionDiscountNumber = BigDecimal(promotionPrice).toDouble()
        } else if (type == 6) {
            val promotionPrice = findViewById<EditText>(R.id.cx_price).text.toString().toDouble()
            saveGoods.promotionAllowance = promotionPrice
        }
        // Inside run, type means promotionBean2's own type, not the activity field. Slot 2 is
        // written after slot 1, so when both set the same field, slot 2's value is sent.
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

        if (gqTime != 0L) {
            saveGoods.autoOfflineTime = Timestamp(gqTime)
        }
        // Each bean that has an uploadPath is passed to setUrl together with its grid index i.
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
        // This local type shadows the promotion type field for the rest of the method and holds
        // the user type.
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
        // kocSkus is sent only when an item was loaded and its SKU list is non-null.
        nextPageKocSpuVo?.apply {
            kocSkus?.run {
                UIUtils.addParameter(parameter, "kocSkus", toJson(this))
            }
        }

        // This local buffer shadows the promotionId field and collects the uids of both slots,
        // joined with commas.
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

        // The compressed images are added as spuImage1 onward, in filePress order.
        filePress?.run {
            for (i in indices) {
                Log.e("----ys1", this[i].toString())
                UIUtils.addParameter(parameter, "spuImage${i + 1}", this[i])
            }
        }

        goodsVideFile?.run {
            Log.e("----si", this.toString())
            UIUtils.addParameter(parameter, "spuVideo", this)
        }

        presenter.updateGoods(parameter)
    }

    /**
     * Every exit reports RESULT_OK with an empty intent, including back after confirmation, so the
     * result only tells the caller that the screen closed.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK, Intent())
        super.finish()
    }

    /**
     * System back asks for confirmation like the back icon and does not call super, so only the
     * dialog can close the screen.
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

    /**
     * Writes the confirmed value, rounded HALF_UP to 2 places with trailing zeros removed, into
     * the field chosen by editDialogType. When a base price exists, it refreshes group-buy pricing
     * through updatePrice. For example, 12.345 shows as 12.35.
     */
    override fun onInputDialogConfirm(value: BigDecimal, type: PriceInputDialog.DialogType) {
            if (editDialogType == EditDialogType.Dialog_Price) {
                findViewById<EditText>(R.id.qsp_edit_price).setText(value.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString())
                updatePrice(promotionBean1, promotionBean2, value, hashMapOf())
            } else if (editDialogType == EditDialogType.Dialog_Promotion_1) {
                findViewById<EditText>(R.id.cx_price).setText(value.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString())
                // With no positive base price there is nothing to recompute, so only the field
                // changes.
                if (findViewById<EditText>(R.id.qsp_edit_price).text == null || TextUtils.isEmpty(findViewById<EditText>(R.id.qsp_edit_price).text) || findViewById<EditText>(R.id.qsp_edit_price).text.toString().toDouble() <= 0) {
                    return
                } else {
                    // Built from the typed digits, so a typed 19.9 arrives as exactly 19.9.
                    var afterPrice= BigDecimal(findViewById<EditText>(R.id.qsp_edit_price).text.toString().trim())
                    val pMap = hashMapOf<String, Number>()
                    // Maps the slot 1 type to its parameter name. Types 11 and 12 add nothing and
                    // leave the map empty, and updatePrice then fills it from the slot 2 field
                    // when slot 1 supports group buy.
                    when (promotionBean1!!.type) {
                        5 -> {//限时折扣率
                            pMap.put("discountRate", value)
                        }
                        6 -> {//直接津贴，补贴金额
                            pMap.put("allowanceAmount", value)
                        }
                        7 -> {// 闪购价
                            pMap.put("flashPrice", value)
                        }

                    }
                    updatePrice(promotionBean1, promotionBean2, afterPrice, pMap)
                }
            } else if (editDialogType == EditDialogType.Dialog_Promotion_2) {

                findViewById<EditText>(R.id.edit_promotion2).setText(value.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString())
                if (findViewById<EditText>(R.id.qsp_edit_price).text == null || TextUtils.isEmpty(findViewById<EditText>(R.id.qsp_edit_price).text) || findViewById<EditText>(R.id.qsp_edit_price).text.toString().toDouble() <= 0) {
                    return
                } else {
                    var afterPrice= BigDecimal(findViewById<EditText>(R.id.qsp_edit_price).text.toString().trim())
                    val pMap = hashMapOf<String, Number>()
                    // Slot 2 uses the same mapping for its own type.
                    when (promotionBean2!!.type) {
                        5 -> {//限时折扣率
                            pMap.put("discountRate", value)
                        }
                        6 -> {//直接津贴，补贴金额
                            pMap.put("allowanceAmount", value)
                        }
                        7 -> {// 闪购价
                            pMap.put("flashPrice", value)
                        }

                    }
                    updatePrice(promotionBean1, promotionBean2, afterPrice, pMap)
                }
            }
        }
    /**
     * Asks the presenter for a price only when a group-buy promotion is involved. With one
     * promotion, that promotion is used with no parameters. With two, slot 1 is tried first, then
     * slot 2. For example, a plain slot 1 and a group-buy slot 2 send slot 2's uid with editParam.
     */
    fun updatePrice(promotion1: Promotion?, promotion2: Promotion?, price: BigDecimal, editParam: HashMap<String, Number> ) {
        //两个都为空直接返回
        if (promotion1 == null && promotion2 == null) return
        //只有一个活动,两种可能：要不第一个为空，要不第二个为空
        if (promotion2 == null) {
            if (promotion1!!.supportGroupBuy == 1) {
                presenter.updateGoodsPrice(promotionBean1!!.uid, price, null)
            }
            return
        }
        if (promotion1 == null) {
            if (promotion2.supportGroupBuy == 1) {
                presenter.updateGoodsPrice(promotionBean2!!.uid, price, null)
            }
            return
        }
        //上面两种可能已排除
        if (promotion1.supportGroupBuy == 1) {
            // When called without parameters, the current slot 2 value fills them. For example, a
            // slot 2 of type 7 with 99 entered gives flashPrice 99.
            if (editParam.isEmpty()) {
                if (findViewById<EditText>(R.id.edit_promotion2).text != null && !TextUtils.isEmpty(findViewById<EditText>(R.id.edit_promotion2).text) && findViewById<EditText>(R.id.edit_promotion2).text.toString().toDouble() > 0) {
                    var promotionPrice2 = BigDecimal(findViewById<EditText>(R.id.edit_promotion2).text.toString().trim())
                    when (promotionBean2!!.type) {
                        5 -> {//限时折扣率
                            editParam.put("discountRate", promotionPrice2)
                        }
                        6 -> {//直接津贴，补贴金额
                            editParam.put("allowanceAmount", promotionPrice2)
                        }
                        7 -> {// 闪购价
                            editParam.put("flashPrice", promotionPrice2)
                        }

                    }
                }
            }
            presenter.updateGoodsPrice(promotionBean1!!.uid, price, editParam)
            return
        }
        if (promotion2.supportGroupBuy == 1) {
            presenter.updateGoodsPrice(promotionBean2!!.uid, price, editParam)
            return
        }
    }


    /**
     * Shows a group-buy price in slot 1's view when slot 1 supports group buy, and otherwise in
     * slot 2's. It shows "--" while the base price is empty or not positive, and it leaves both
     * views unchanged when neither slot supports group buy.
     */
    fun updateActionPrice(actionPrice: BigDecimal) {
        if (promotionBean1 !=null && promotionBean1!!.supportGroupBuy == 1) {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.qsp_edit_price).text.toString()) ||
                    findViewById<EditText>(R.id.qsp_edit_price).text.toString().toDouble() <= 0) {
                findViewById<TextView>(R.id.cx_group_price).text ="--"
            } else {
                findViewById<TextView>(R.id.cx_group_price).text = "${actionPrice.toString()}"
            }
        } else if (promotionBean2 !=null && promotionBean2!!.supportGroupBuy == 1) {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.qsp_edit_price).text.toString()) ||
                    findViewById<EditText>(R.id.qsp_edit_price).text.toString().toDouble() <= 0) {
                findViewById<TextView>(R.id.cx_group_price_2).text ="--"
            } else {
                findViewById<TextView>(R.id.cx_group_price_2).text = "${actionPrice.toString()}"
            }
        }
    }

    /**
     * Returns true for every value passed in.
     */
    override fun valueChange(value: Double): Boolean {
        return true
    }
}
