/*
 * Builds the form for creating, editing or copying a promotion, and for type 2 also a feed post
 * with photos or a video. initView sets up the form, and in types 3 and 4 it refills the fields
 * from rowsBean. Clicks on the form change shared fields such as startTime, endTime, mMallId,
 * mBrandId, currentSelectPromotionInfo and the rows of fullDiscountAdapter. The confirm button
 * runs publishPromotion, which validates the form, then checkVideoPhoto, which prepares the media,
 * then disposalData, which builds the multipart parameters and passes them to
 * CopyPromotionPresenter. Picker and search results come back through onActivityResult, and
 * background media work comes back through handler, which can itself call disposalData.
 */
package com.lanrolio.publish.activity.lightgods.creatediscount

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import welrevel.ffmpegcldemo.VideoUtils

import com.alibaba.fastjson.JSONObject
import com.billy.cc.core.component.CC
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.lanrolio.kexin.bean.DiscoutnTypeBean
import com.lanrolio.kexin.bean.LabelBean
import com.lanrolio.kexin.bean.PromotionDiscountBean
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.common.GoodsListPhotoAct
import com.lanrolio.kexin.common.MomentPhotoReviewActivity
import com.lanrolio.kexin.common.photo.DragRecyclerViewHelper
import com.lanrolio.kexin.common.photo.PhotoSelectAdapter
import com.lanrolio.kexin.common.promotion.PromotionDayPickerDialog
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.DateUtils
import com.lanrolio.kexin.utils.FileUtils
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.utils.SizeDataUtils
import com.lanrolio.kexin.utils.TimeUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.utils.compressutils.CompressHelper
import com.lanrolio.kexin.widgets.GlideV4Engine
import com.lanrolio.kexin.widgets.TextWatcherImplement
import com.lanrolio.kexin.widgets.recyclerview.darg.Dispatcher
import com.lanrolio.kexin.widgets.recyclerview.darg.IPosProvider
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.lightgods.creatediscount.adapter.FullDiscountAdapter
import com.lanrolio.publish.activity.lightgods.creatediscount.adapter.dialog.ChooseGoodsPromotionTypeDialog
import com.lanrolio.publish.activity.qppublish.BqAct
import com.lanrolio.publish.dialog.ChosePublishDialog
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File
import java.math.BigDecimal
import java.util.ArrayList
import java.util.LinkedList
import java.util.Vector

import kotlinx.android.synthetic.main.fragment_create_promotion.*

import okhttp3.MediaType
import okhttp3.RequestBody

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Also acts as the drag provider for the photo grid. The PhotoSelectAdapter and Dispatcher call
 * back into start, end, canItemMove, addItem, deleteItem and onItemClickListener, and all of them
 * work on mSelectedPhotos.
 */
class CopyPromotionFragment : BaseFragment(), View.OnClickListener, IPosProvider, DragRecyclerViewHelper {
    /**
     * Created and attached in initView, so any call before initView finds it null. disposalData
     * reaches it through a safe call.
     */
    private var presenter: CopyPromotionPresenter? = null
    /**
     * Holds the tier rows of a promotion. publishPromotion and disposalData read each row's values
     * back from its on-screen EditTexts by position, not from the bean.
     */
    private var fullDiscountAdapter: FullDiscountAdapter? = null
    private val dataBeanList = ArrayList<DiscoutnTypeBean>()
    /**
     * liveId and singleLiveId are written into the request only when type is 2, both in the
     * promotion JSON and in the feed JSON.
     */
    var liveId: Long = 0
    var singleLiveId: Long = 0
    /**
     * A value of 0 means no mall is chosen, and publishPromotion refuses to submit while it is 0.
     * It is set from the search result or, in types 3 and 4, from rowsBean.
     */
    var mMallId: Long = 0
    var mMallName: String? = null
    /**
     * A value of 0 means no brand. It is required only while the mall-promotion switch is off, and
     * it is sent as brandId only in that case.
     */
    var mBrandId: Long = 0
    var mBrandName: String? = null

    /**
     * 初始类型：直播=2；编辑=3；复制=4
     */
    var type = 1
    /**
     * startTime and endTime are epoch milliseconds, and 0 means not yet chosen. publishPromotion
     * checks against 0, and the end-time picker will not open while startTime is 0.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0

    /**
     * Code of the active promotion kind. Codes 1 to 4 use the tier list, 5 is the discount option
     * and 7 is the full-subtract option; 7 matches the full-subtract button checked in initView.
     * Its value is sent as the request's type.
     */
    private var currentSelectPromotionInfo = 7
    /**
     * Code last picked through selectPromotion for the "other" row. It is -1 after a 5 or 7 pick,
     * and the all_other click handler copies it into currentSelectPromotionInfo.
     */
    private var newSelectPromotionInfo = -1
    /**
     * Topics chosen in BqAct. It is replaced as a whole in onActivityResult, items are removed one
     * at a time by findDelete, and it is joined into the labels parameter for type 2.
     */
    private var currentSelectTopicList = LinkedList<LabelBean>()
    /**
     * Part names for compressed photos, used by index in disposalData. It has nine entries, the
     * same as MAX_PHOTO_NUMS, so photo index 0 is sent as feedImage1 and index 8 as feedImage9.
     */
    private val fileName = listOf( "feedImage1", "feedImage2", "feedImage3", "feedImage4", "feedImage5", "feedImage6", "feedImage7", "feedImage8", "feedImage9")
    /**
     * Set asynchronously by handler once GIF extraction finishes, and cleared when a new video is
     * picked. The video branch of disposalData uses it to name both the gif part and the webp
     * copy.
     */
    var gifPath = ""
    /**
     * Video file to upload. It is set directly in checkVideoPhoto, or by handler after
     * compression.
     */
    var videoPath: File? = null
    /**
     * Filled only by the compression subscriber in checkVideoPhoto, and cleared at the start of
     * each photo run so that a retry does not send the old files twice.
     */
    private var compressFinshPhotoPaths = ArrayList<File>()
    var rowsBean: RowsBean? = null
    /**
     * The adapter and mDispatcher are built over the same mSelectedPhotos list. Code that changes
     * that list here calls notifyDataSetChanged so the grid shows the change.
     */
    var photoSelectAdapter: PhotoSelectAdapter? = null
    val mSelectedPhotos = ArrayList<SelectBean>()
    var mDispatcher: Dispatcher<SelectBean>? = null
    /**
     * Checked and requested in addItem before the first media pick.
     */
    val permissionsArray = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")

    /**
     * 选在的类型（视频还是照片）
     */
    private var requestType = 1

    /**
     * 接收 GIF 截取和视频压缩的结果
     */
    private val handler by lazy {
        // Created lazily on first use, that is, in the first VideoUtils call, so it is bound to
        // the thread that first touches it. The callers shown here run on the main thread.
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Messages whose obj is not a String are ignored.
                val result = msg.obj as? String ?: return
                // The two background jobs are told apart by the file suffix. For example, a result
                // ending in ".gif" comes from GIF extraction and is only stored. Any other result
                // is taken as the compressed video, and submission continues at once.
                if (result.endsWith("gif")) {
                    gifPath = result
                } else {
                    videoPath = File(result)
                    disposalData()
                }
            }
        }
    }

    override fun initLayout(): Int {
        return R.layout.fragment_create_promotion
    }

    /**
     * The order of steps matters. The adapter gets one starter row before the type-specific blocks
     * run, and in types 3 and 4 those blocks clear it and refill it from rowsBean. The media
     * helpers are set up last.
     */
    override fun initView() {
        presenter = CopyPromotionPresenter()
        presenter!!.attachView(this)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.isFocusable = false
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.itemAnimator = null
        fullDiscountAdapter = FullDiscountAdapter(dataBeanList)
        fullDiscountAdapter?.bindToRecyclerView(mRecyclerView)
        // Starter tier row. Its type argument of 1 does not follow currentSelectPromotionInfo
        // until upDataDiscountType retags the rows.
        fullDiscountAdapter?.addData(DiscoutnTypeBean(1))
        sil_start_time_promotion.setSubTitleSize(13)
        // mContext and getDrawable come from the base class and the Android resources. The right
        // arrow hints that the row opens a picker. Types 2, 3 and 4 remove the arrow again further
        // down.
        sil_start_time_promotion.setTitleRightDrawable(null, null, mContext.resources.getDrawable(R.drawable.icon_right), null)
        sil_end_time_promotion.setSubTitleSize(13)
        sil_end_time_promotion.setTitleRightDrawable(null, null, mContext.resources.getDrawable(R.drawable.icon_right), null)
        sil_promotion_store.setSubTitleSize(13)
        sil_promotion_brand.setSubTitleSize(13)
        sil_promotion_brand.setTitleRightDrawable(null, null, mContext.resources.getDrawable(R.drawable.icon_right), null)
        sil_start_time_promotion.setOnClickListener(this)
        sil_end_time_promotion.setOnClickListener(this)
        sil_promotion_store.setOnClickListener(this)
        sil_promotion_brand.setOnClickListener(this)
        tv_more_promotion_type.setOnClickListener(this)
        all_discount.setOnClickListener(this)
        all_full_subtract.setOnClickListener(this)
        all_other.setOnClickListener(this)
        add_discount_type.setOnClickListener(this)
        chose_topic.setOnClickListener(this)
        btn_confirm.setOnClickListener(this)
        iv_btn_full_select_subtract.isChecked = true
        // In type 2 these names come from fields the caller sets before the view is built. Types 3
        // and 4 overwrite them from rowsBean.
        sil_promotion_store.subTitle = mMallName
        sil_promotion_brand.subTitle = mBrandName
        sil_promotion_store.setTitleRightColor(R.color.c_999999)
        sil_promotion_store.titleRight = "商场促销"
        // The switch marks the promotion as mall-wide. It cannot be changed in type 3. In type 4
        // it can be changed unless the source promotion already has scopeType 3, and in every
        // other type it toggles freely.
        sil_promotion_store.switchImageButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (type == 3) {
                    ToastUtils.showToast(false, getString(R.string.str_edit_status_not_update))
                } else if (type == 4) {
                    // In type 4 this reads rowsBean with a non-null assertion, so copy mode
                    // expects rowsBean to be set before the screen opens.
                    if (rowsBean!!.scopeType == 3) {
                        ToastUtils.showToast(false, "无法修改为店铺促销")
                        return
                    } else {
                        upDateSelectMallStatus(!sil_promotion_store.switchImageButton.isChecked)
                    }
                } else {
                    upDateSelectMallStatus(!sil_promotion_store.switchImageButton.isChecked)
                }
            }

        })

        // Deleting a tier row takes its two EditTexts out of focus before the row is removed, so
        // focus does not stay on views of a row that is going away. The add button then shows
        // again if fewer than three rows remain.
        fullDiscountAdapter?.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.iv_btn_delete) {
                val editText = fullDiscountAdapter?.getViewByPosition(i, R.id.edit_full_price) as EditText
                editText.isFocusable = false
                editText.clearFocus()
                val subtractPriceEdit = fullDiscountAdapter?.getViewByPosition(i, R.id.edit_subtract_price) as EditText
                subtractPriceEdit.isFocusable = false
                subtractPriceEdit.clearFocus()
                fullDiscountAdapter?.remove(i)
                val listSize = fullDiscountAdapter?.data?.size ?: 0
                if (listSize < 3) {
                    add_discount_type.visibility = View.VISIBLE
                }
            }
        }

        // In type 2 the live-post section is shown, and the mall and brand rows are made read-only
        // by removing their arrows and disabling them.
        if (type == 2) {
            all_live_promotion_view.visibility = View.VISIBLE
            sil_promotion_store.setTitleRightDrawable(null, null, null, null)
            sil_promotion_store.isEnabled = false

            sil_promotion_brand.setTitleRightDrawable(null, null, null, null)
            sil_promotion_brand.isEnabled = false
        } else {
            all_live_promotion_view.visibility = View.GONE
        }

        // Types 3 and 4 relabel the confirm button and, when rowsBean is present, fill every field
        // back from it.
        if (type == 3 || type == 4) {
            btn_confirm.text = "保存"

            /**
             * 初始化值
             */
            if (rowsBean != null) {
                /**
                 * 开始时间
                 */
                startTime = rowsBean!!.startTime ?: System.currentTimeMillis()
                sil_start_time_promotion.subTitle = TimeUtils.formatDate(rowsBean!!.startTime, "yyyy-MM-dd HH:mm")
                /**
                 * 结束时间
                 */
                endTime = rowsBean!!.endTime ?: System.currentTimeMillis()
                sil_end_time_promotion.subTitle = TimeUtils.formatDate(rowsBean!!.endTime, "yyyy-MM-dd HH:mm")

                /**
                 * 标题
                 */
                edit_promotion_describe_title.setText(rowsBean?.name ?: "")
                edit_promotion_describe.setText(rowsBean?.description ?: "")
                /**
                 * 商场id
                 */
                mMallName = rowsBean?.mall?.name ?: ""
                sil_promotion_store.subTitle =  mMallName
                mMallId = rowsBean?.mall?.uid ?: 0
                // The display name is the English name, a space, then the local name. Either part
                // becomes an empty string when it is null.
                mBrandName = (rowsBean?.brand?.englishName ?: "") + " " + (rowsBean?.brand?.name ?: "")
                sil_promotion_brand.subTitle = mBrandName

                /**
                 * 品牌id
                 */
                mBrandId = rowsBean?.brand?.uid ?: 0
                /**
                 * 要做回显了类型
                 */

                val selectList = SizeDataUtils.getPromotionList().filter { it.code == rowsBean!!.type }
                if (selectList.isNotEmpty()) {
                    selectPromotion(selectList[0])
                }

                sil_promotion_store.setTitleRightDrawable(null, null, null, null)
                sil_promotion_brand.setTitleRightDrawable(null, null, null, null)

                // A scopeType of 3 turns the mall-promotion switch on and locks the brand row.
                upDateSelectMallStatus(rowsBean!!.scopeType == 3)

                // Drops the starter row so that only the stored tiers remain. Each addData is
                // followed by isShowAddSetingBtn, so the add button hides once three tiers are
                // present.
                fullDiscountAdapter?.data?.clear()
                when (rowsBean!!.type) {
                    // For type 1, a second and third tier are rebuilt only when money2Amount, and
                    // then money3Amount, are non-null. Amounts are converted to Int for the row.
                    1 -> {
                        fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0, (rowsBean?.money1Amount
                                ?: 0).toInt(), (rowsBean?.discount1Amount ?: 0).toInt(), null))
                        isShowAddSetingBtn()
                        if (rowsBean!!.money2Amount != null) {
                            fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0, (rowsBean?.money2Amount
                                    ?: 0).toInt(), (rowsBean?.discount2Amount ?: 0).toInt(), null))
                            isShowAddSetingBtn()
                            if (rowsBean!!.money3Amount != null) {
                                fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0, (rowsBean?.money3Amount
                                        ?: 0).toInt(), (rowsBean?.discount3Amount ?: 0).toInt(), null))
                                isShowAddSetingBtn()
                            }
                        }
                    }

                    // For type 2, the stored rate is multiplied by 10 before display. For example,
                    // a stored rate of 0.85 is shown as 8.5. disposalData divides the entered
                    // value by 10 again when sending.
                    2 -> {
                        fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0,
                                (rowsBean?.money1Amount ?: 0).toInt(), 0, rowsBean?.discount1Rate?.multiply(BigDecimal(10))?.toDouble()
                                ?: 0.0))
                        isShowAddSetingBtn()
                        if (rowsBean!!.money2Amount != null) {
                            fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0,
                                    (rowsBean?.money2Amount ?: 0).toInt(), 0, rowsBean?.discount2Rate?.multiply(BigDecimal(10))?.toDouble()
                                    ?: 0.0))
                            isShowAddSetingBtn()
                            if (rowsBean!!.money3Amount != null) {
                                fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0,
                                        (rowsBean?.money3Amount ?: 0).toInt(), 0, rowsBean?.discount3Rate?.multiply(BigDecimal(10))?.toDouble()
                                        ?: 0.0))
                                isShowAddSetingBtn()
                            }
                        }
                    }

                    // For types 3 and 4 the item-count tiers use 0, not null, to mean the tier is
                    // absent. item1Number is asserted non-null.
                    3 -> {
                        fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0,
                                rowsBean?.item1Number!!, 0, rowsBean?.discount1Rate?.multiply(BigDecimal(10))?.toDouble()
                                ?: 0.0))
                        isShowAddSetingBtn()
                        if (rowsBean!!.item2Number != 0) {
                            fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0,
                                    rowsBean?.item2Number!!, 0, rowsBean?.discount2Rate?.multiply(BigDecimal(10))?.toDouble()
                                    ?: 0.0))
                            isShowAddSetingBtn()
                            if (rowsBean!!.item3Number != 0) {
                                fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0,
                                        rowsBean?.item3Number!!, 0, rowsBean?.discount3Rate?.multiply(BigDecimal(10))?.toDouble()
                                        ?: 0.0))
                                isShowAddSetingBtn()
                            }
                        }
                    }

                    // For type 4, each tier pairs an item count with an absolute discount amount
                    // instead of a rate.
                    4 -> {
                        fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0,
                                rowsBean?.item1Number!!, (rowsBean?.discount1Amount ?: 0).toInt(), null))
                        isShowAddSetingBtn()
                        if (rowsBean!!.item2Number != 0) {
                            fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0,
                                    rowsBean?.item2Number!!, (rowsBean?.discount2Amount ?: 0).toInt(), null))
                            isShowAddSetingBtn()
                            if (rowsBean!!.item3Number != 0) {
                                fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0,
                                        rowsBean?.item3Number!!, (rowsBean?.discount3Amount ?: 0).toInt(), null))
                                isShowAddSetingBtn()
                            }
                        }
                    }
                }
            }
        }
        // The message switch's checked state is sent as the feed's type, 1 or 0, in disposalData.
        switch_message_button.setOnClickListener(this)
        /**
         * 话题标签点击
         */
        tv_topic_tag1.setOnClickListener(this)
        tv_topic_tag2.setOnClickListener(this)
        tv_topic_tag3.setOnClickListener(this)
        initPhoneVideo()
        initPhotoSelect()
    }

    /**
     * Needs drag_view to be inflated, which is why initView calls it last. The grid has four
     * columns, and the dispatcher is given the same mSelectedPhotos list the adapter shows, along
     * with this fragment as its position provider.
     */
    fun initPhotoSelect() {
        mDispatcher = Dispatcher()
        val layoutManager = GridLayoutManager(requireContext(), 4)
        photoSelectAdapter = PhotoSelectAdapter(requireContext(), mDispatcher!!, this, mSelectedPhotos)
        drag_view.layoutManager = layoutManager
        drag_view?.isNestedScrollingEnabled = false
        drag_view?.isFocusable = false
        drag_view?.itemAnimator = null
        drag_view.adapter = photoSelectAdapter
        mDispatcher?.onCreate(parent, requireContext(), drag_view, mSelectedPhotos, this as IPosProvider)
    }

    /**
     * 按钮状态的修改（商场和品牌）
     */
    private fun upDateSelectMallStatus(isSelect: Boolean) {
        sil_promotion_store.switchImageButton.isChecked = isSelect
        if (isSelect) {
            sil_promotion_brand.subTitle = "已设置为商场促销，无法选择店铺"
            sil_promotion_brand.setSubTitletColor(R.color.c_999999)
            sil_promotion_brand.isEnabled = false
        } else {
            sil_promotion_brand.subTitle = mBrandName
            sil_promotion_brand.setSubTitletColor(R.color.c_111111)
            sil_promotion_brand.isEnabled = true
        }
    }


    /**
     * Main click dispatcher. Some branches are also run from code, for example selectPromotion
     * calls onClick(all_discount) and onClick(all_full_subtract) to reuse their logic.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.switch_message_button -> {
                switch_message_button.isChecked = !switch_message_button.isChecked
            }
            R.id.sil_start_time_promotion -> {
                // The start picker allows dates from the current time minus this fixed offset up
                // to the current time plus the same offset.
                val timeStamp = System.currentTimeMillis() - 738048000000L

                PromotionDayPickerDialog.Builder()
                        .setMinMillisecond(timeStamp)
                        .setMaxMillisecond(System.currentTimeMillis() + 738048000000L)
                        .setWheelItemTextNormalColor(UIUtils.getColor(R.color.c_999999))
                        .setWheelItemTextSelectorColor(UIUtils.getColor(R.color.c_111111))
                        .setCyclic(false)
                        .setWheelItemTextSize(18)
                        .setCallBack(object : OnDateSetListener {
                            override fun onDateSet(millisecond: Long) {
                                startTime = millisecond
                                sil_start_time_promotion.subTitle = TimeUtils.formatDate(millisecond, "yyyy-MM-dd HH:mm")
                            }
                        })
                        .build().show(childFragmentManager, "PromotionStartPickerDialog")
            }

            R.id.sil_end_time_promotion -> {
                // The end picker opens only after a start time is chosen. Its range runs from
                // startTime up to startTime plus the same fixed offset as the start picker, so it
                // cannot offer an end earlier than the start.
                if (startTime != 0L && sil_start_time_promotion.subTime != null && sil_start_time_promotion.subTime.toString().isNotEmpty()) {
                    PromotionDayPickerDialog.Builder()
                            .setMinMillisecond(startTime)
                            .setMaxMillisecond(startTime + 738048000000L)
                            .setCurrentMillisecond(DateUtils.getOneDayLong(startTime))
                            .setWheelItemTextNormalColor(UIUtils.getColor(R.color.c_999999))
                            .setWheelItemTextSelectorColor(UIUtils.getColor(R.color.c_111111))
                            .setCyclic(false)
                            .setWheelItemTextSize(18)
                            .setCallBack(object : OnDateSetListener {
                                override fun onDateSet(millisecond: Long) {
                                    endTime = millisecond
                                    sil_end_time_promotion.subTitle = TimeUtils.formatDate(millisecond, "yyyy-MM-dd HH:mm")
                                }
                            })
                            .build().show(childFragmentManager, "PromotionEndPickerDialog")
                } else {
                    ToastUtils.showToast(false, "请先选择开始时间")
                }
            }
            // The mall can be chosen only outside types 3 and 4. The result comes back through
            // onActivityResult.
            R.id.sil_promotion_store -> {
                if (type == 3) {
                    ToastUtils.showToast(false, UIUtils.getString(R.string.str_edit_status_not_update_mall))
                } else if (type == 4) {
                    ToastUtils.showToast(false, UIUtils.getString(R.string.str_copy_status_not_update_mall))
                } else {
                    /**
                     * 更新
                     */
                    SearchPromotionStoreActivity.openForResult(requireActivity(), 1)
                }
            }
            R.id.sil_promotion_brand -> {
                if (type == 3) {
                    ToastUtils.showToast(false, getString(R.string.str_edit_status_not_update_store))
                } else if (type == 4) {
                    ToastUtils.showToast(false, getString(R.string.str_copy_status_not_update_store))
                } else {
                    SearchPromotionStoreActivity.openForResult(requireActivity(), 2)
                }
            }
            // Adds a blank tier tagged with the current promotion code. isShowAddSetingBtn then
            // hides the button when this makes three rows.
            R.id.add_discount_type -> {
                fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo))
                isShowAddSetingBtn()
            }
            // The type dialog opens outside type 3 and starts on the current code. The chosen
            // entry goes to selectPromotion.
            R.id.tv_more_promotion_type -> {
                if (type == 3) {
                    ToastUtils.showToast(false, UIUtils.getString(R.string.str_edit_status_not_update_type))
                } else {
                    ChooseGoodsPromotionTypeDialog(requireActivity(), currentSelectPromotionInfo, object : ChooseGoodsPromotionTypeDialog.OnItemCloseListener {
                        override fun callBack(promotionDiscountBean: PromotionDiscountBean) {
                            selectPromotion(promotionDiscountBean)
                        }
                    }).show()
                }
            }
            // In type 3 this is blocked unless isLazyLoad is true. If the option is already
            // checked nothing changes, which keeps calls made from selectPromotion harmless.
            // Otherwise code 5 hides the tier list and makes the three options mutually exclusive.
            R.id.all_discount -> {
                if (type == 3 && !isLazyLoad) {
                    ToastUtils.showToast(false, UIUtils.getString(R.string.str_edit_status_not_update_type))
                } else {
                    if (iv_btn_discount.isChecked) {
                        return
                    }
                    currentSelectPromotionInfo = 5
                    mRecyclerView.visibility = View.GONE
                    add_discount_type.visibility = View.GONE
                    iv_btn_discount.isChecked = true
                    iv_btn_full_select_subtract.isChecked = false
                    iv_btn_other.isChecked = false
                }
            }
            // Same pattern as the discount option, with code 7.
            R.id.all_full_subtract -> {
                if (type == 3 && !isLazyLoad) {
                    ToastUtils.showToast(false, UIUtils.getString(R.string.str_edit_status_not_update_type))
                } else {
                    if (iv_btn_full_select_subtract.isChecked) {
                        return
                    }
                    currentSelectPromotionInfo = 7
                    mRecyclerView.visibility = View.GONE
                    add_discount_type.visibility = View.GONE
                    iv_btn_full_select_subtract.isChecked = true
                    iv_btn_discount.isChecked = false
                    iv_btn_other.isChecked = false
                }
            }
            R.id.btn_confirm -> {
                publishPromotion()
            }
            // Re-selects the last "other" pick. Codes 1 to 4 retag the existing rows and show the
            // tier list. Any other value, including -1, is copied into currentSelectPromotionInfo
            // with the list hidden.
            R.id.all_other -> {
                if (type == 3 && !isLazyLoad) {
                    ToastUtils.showToast(false, UIUtils.getString(R.string.str_edit_status_not_update_type))
                } else {
                    when (newSelectPromotionInfo) {
                        1 -> {
                            currentSelectPromotionInfo = newSelectPromotionInfo
                            upDataDiscountType(currentSelectPromotionInfo)
                            mRecyclerView.visibility = View.VISIBLE
                            isShowAddSetingBtn()
                        }
                        2 -> {
                            currentSelectPromotionInfo = newSelectPromotionInfo
                            upDataDiscountType(currentSelectPromotionInfo)
                            mRecyclerView.visibility = View.VISIBLE
                            isShowAddSetingBtn()
                        }
                        3 -> {
                            currentSelectPromotionInfo = newSelectPromotionInfo
                            upDataDiscountType(currentSelectPromotionInfo)
                            mRecyclerView.visibility = View.VISIBLE
                            isShowAddSetingBtn()
                        }
                        4 -> {
                            currentSelectPromotionInfo = newSelectPromotionInfo
                            upDataDiscountType(currentSelectPromotionInfo)
                            mRecyclerView.visibility = View.VISIBLE
                            isShowAddSetingBtn()
                        }
                        else -> {
                            currentSelectPromotionInfo = newSelectPromotionInfo
                            mRecyclerView.visibility = View.GONE
                            add_discount_type.visibility = View.GONE
                        }
                    }
                    iv_btn_other.isChecked = true
                    iv_btn_discount.isChecked = false
                    iv_btn_full_select_subtract.isChecked = false
                }
            }

            /**
             * 添加话题 的四个点击事件
             */
            R.id.chose_topic -> {
                // Opens the topic picker with the current list. The result returns under
                // BQ_REQUEST_CODE.
                BqAct.open(requireContext(), currentSelectTopicList, BqAct.BQ_REQUEST_CODE)
            }
            R.id.tv_topic_tag1 -> {
                // Tag text has the form "#  name". Dropping the first character and trimming gives
                // the bare name that findDelete matches; for example, "#  Food" becomes "Food".
                findDelete(tv_topic_tag1.text.toString().substring(1).trim(), tv_topic_tag1)
                tv_topic_tag1.visibility = View.GONE
            }
            R.id.tv_topic_tag2 -> {
                findDelete(tv_topic_tag2.text.toString().substring(1).trim(), tv_topic_tag2)
                tv_topic_tag2.visibility = View.GONE
            }
            R.id.tv_topic_tag3 -> {
                findDelete(tv_topic_tag3.text.toString().substring(1).trim(), tv_topic_tag3)
                tv_topic_tag3.visibility = View.GONE
            }
        }
    }

    /**
     * Applies a chosen promotion kind to the form. Codes 1 to 4 show the "other" row with the tier
     * list retagged. Codes 5 and 7 relabel their own option, clear the "other" pick and reuse the
     * click branch. Any other code shows the "other" row without tiers.
     */
    fun selectPromotion(promotionDiscountBean: PromotionDiscountBean) {
        when (promotionDiscountBean.code) {
            1, 2, 3, 4 -> {
                currentSelectPromotionInfo = promotionDiscountBean.code
                newSelectPromotionInfo = promotionDiscountBean.code
                selectOther(promotionDiscountBean.description)
                mRecyclerView.visibility = View.VISIBLE
                upDataDiscountType(promotionDiscountBean.code)
                isShowAddSetingBtn()
            }
            5 -> {
                tv_discount.text = "折扣"
                newSelectPromotionInfo = -1
                all_other.visibility = View.GONE
                // Because this runs the click branch, the early return there leaves the state as
                // it is if the discount option was already checked.
                onClick(all_discount)
            }
            7 -> {
                tv_now_price.text = promotionDiscountBean.description
                newSelectPromotionInfo = -1
                all_other.visibility = View.GONE
                onClick(all_full_subtract)
            }
            else -> {
                currentSelectPromotionInfo = promotionDiscountBean.code
                newSelectPromotionInfo = promotionDiscountBean.code
                mRecyclerView.visibility = View.GONE
                add_discount_type.visibility = View.GONE
                selectOther(promotionDiscountBean.description)
            }
        }

    }
    /**
     * Keeps the add button hidden at three or more tier rows and shown below three. For example,
     * two rows show it and a third row hides it.
     */
    fun isShowAddSetingBtn() {
        val listSize = fullDiscountAdapter?.data?.size ?: 0
        if (listSize >= 3) {
            add_discount_type.visibility = View.GONE
        } else {
            add_discount_type.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the "other" row with the given text, or empty text when it is null, and makes it the
     * only checked option. It does not change currentSelectPromotionInfo.
     */
    fun selectOther(description: String?) {
        all_other.visibility = View.VISIBLE
        tv_other_describe.text = description ?: ""
        iv_btn_other.isChecked = true
        iv_btn_discount.isChecked = false
        iv_btn_full_select_subtract.isChecked = false
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast. The live-post
     * checks run first and only for type 2, then times, texts, mall and brand, then the tiers.
     * Only when every check passes does it go on to checkVideoPhoto.
     */
    fun publishPromotion() {
        if (type == 2) {
            if (et_live_title.text.toString().isEmpty()) {
                ToastUtils.showToast(false, "请输入直播标题")
                return
            }
            if (ett_live_description.text.toString().isEmpty()) {
                ToastUtils.showToast(false, "请输入直播描述")
                return
            }
            if (mSelectedPhotos.isEmpty()) {
                ToastUtils.showToast(false, "请添加动态图片/视频")
                return
            }
            if (currentSelectTopicList.size == 0) {
                ToastUtils.showToast(false, "请添加标签")
                return
            }
        }
        if (startTime == 0L) {
            ToastUtils.showToast(false, "请选择开始时间")
            return
        }
        if (endTime == 0L) {
            ToastUtils.showToast(false, "请选择结束时间")
            return
        }
        // The end time is compared with the current time in every type. The start-before-end check
        // further down runs only in types 3 and 4.
        if (endTime < System.currentTimeMillis()) {
            ToastUtils.showToast(false, "结束时间有误")
            return
        }
        if (edit_promotion_describe_title.text == null || edit_promotion_describe_title.text.toString().isEmpty()) {
            ToastUtils.showToast(false, "请填写促销标题")
            return
        }
        if (edit_promotion_describe.text == null || edit_promotion_describe.text.toString().isEmpty()) {
            ToastUtils.showToast(false, "请填写促销描述")
            return
        }

        if (mMallId == 0L) {
            ToastUtils.showToast(false, "请选择促销店铺")
            return
        }
        // A brand is required only when the mall-promotion switch is off.
        if (!sil_promotion_store.switchImageButton.isChecked && mBrandId == 0L) {
            ToastUtils.showToast(false, "请选择促销商场")
            return
        }
        if (type == 3 || type == 4) {
            if (startTime >= endTime) {
                ToastUtils.showToast(false, "促销时间有误")
                return
            }
        }
        // For the tier codes 1 to 4, at least one row must exist and both fields of every row must
        // be non-empty.
        if (currentSelectPromotionInfo == 1 || currentSelectPromotionInfo == 2 ||
                currentSelectPromotionInfo == 3 || currentSelectPromotionInfo == 4) {
            if (fullDiscountAdapter!!.data.size == 0) {
                ToastUtils.showToast(false, "请填写折扣信息")
                return
            } else {
                for (i in 0 until fullDiscountAdapter!!.data.size) {
                    val editText = fullDiscountAdapter?.getViewByPosition(i, R.id.edit_full_price) as EditText
                    val subtractText = fullDiscountAdapter?.getViewByPosition(i, R.id.edit_subtract_price) as EditText
                    if (editText.text == null || editText.text.toString().isEmpty() ||
                            subtractText.text == null || subtractText.text.toString().isEmpty()) {
                        ToastUtils.showToast(false, "请完善打折信息")
                        return
                    } else {
                        // For code 1 the threshold must not be below the amount taken off. For
                        // example, a threshold of 100 with 120 off is rejected, while 100 with 100
                        // off passes.
                        if (currentSelectPromotionInfo == 1) {
                            val editTextValue = Integer.parseInt(editText.text.toString())
                            val subValue = Integer.parseInt(subtractText.text.toString())
                           if (editTextValue < subValue) {
                                ToastUtils.showToast(false, "满减输入有误")
                                return
                            }
                        }
                    }
                }
            }
        }
        checkVideoPhoto()
    }

    /**
     * Shows loading, then gets the media ready before disposalData. Non-live types go straight on.
     * Type 2 photos are compressed off the main thread, and a type 2 video is used as it is or
     * handed to VideoUtils, in which case handler continues the flow.
     */
    fun checkVideoPhoto() {
        showLoading()
        if (type == 2) {
            if (requestType == 1) {
                compressFinshPhotoPaths.clear()
                // Vector gives synchronized adds while the compression loop runs on the io
                // scheduler.
                val compressBeforeFile = Vector<File>()
                Observable.create(object : Observable.OnSubscribe<List<File>> {
                    override fun call(subscriber: Subscriber<in List<File>>) {
                        for (photoPath: SelectBean in mSelectedPhotos) {
                            try {
                                val file1 = CompressHelper.getDefault(this@CopyPromotionFragment.context).compressToFile(photoPath.showPath)
                                compressBeforeFile.add(file1)
                                // Emits only once every selected photo is compressed, so onNext
                                // receives the full list a single time. For example, with three
                                // photos it emits after the third add.
                                if (compressBeforeFile.size == mSelectedPhotos.size) {
                                    subscriber.onNext(compressBeforeFile)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // An error shows a toast and hides loading in the subscriber
                                // below, so submission does not go ahead.
                                subscriber.onError(e)
                            }
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Subscriber<List<File>>() {
                            // Runs on the main thread because of observeOn, which lets
                            // disposalData read the views directly.
                            override fun onNext(files: List<File>?) {
                                compressFinshPhotoPaths.addAll(files!!)
                                disposalData()
                            }

                            override fun onCompleted() {
                            }

                            override fun onError(e: Throwable?) {
                                hideLoading()
                                ToastUtils.showToast(false, "上传失败请稍后再试")
                            }
                        })
            } else if (requestType == 2) {
                /**
                 * 获取视频文件
                 */
                val filePathByUri = FileUtils.getFilePathByUri(requireContext(), mSelectedPhotos[0].showPath)
                val file = File(filePathByUri)
                if (file.length() > 10485760) {
                    VideoUtils.pressVideo(file, handler!!)
                } else {
                    videoPath = file
                    disposalData()
                }
            }
        } else {
            disposalData()
        }
    }

    /**
     * Builds the multipart map. The "promotion" part is a JSON object with type, times, texts,
     * mall, the optional brand and scopeType. Type 3 adds uid and the store id, type 2 adds the
     * live ids, and tier codes add numbered tier fields. Type 2 also adds "feed" JSON,
     * comma-joined "labels" and media parts. The result is handed to the presenter together with
     * type.
     */
    fun disposalData() {
        val params = HashMap<String, RequestBody>()
        val requestParams = JSONObject()
        val sb = StringBuilder()
        /**
         * 优惠卷
         */
        //优惠类型
        requestParams["type"] = currentSelectPromotionInfo
        Log.e("currentTYe", currentSelectPromotionInfo.toString())
        //开始时间
        requestParams["startTime"] = startTime
        //结束时间
        requestParams["endTime"] = endTime
        //商场促销标题
        requestParams["name"] = edit_promotion_describe_title.text.toString()
        //商场id
        requestParams["mallId"] = mMallId
        //品牌id
        if (!sil_promotion_store.switchImageButton.isChecked) {
            requestParams["brandId"] = mBrandId
        }
        //商场促销描述
        requestParams["description"] = edit_promotion_describe.text.toString()
        //是否是商场促销
        requestParams["scopeType"] = if (sil_promotion_store.switchImageButton.isChecked) 3 else 2

        if (type == 3) {
            /**
             * 编辑时的id
             */
            requestParams["uid"] = rowsBean?.uid
            /**
             * 是否是店铺促销
             */
            if (!sil_promotion_store.switchImageButton.isChecked) {
                // storeId falls back to 0 when the stored promotion has no store.
                requestParams["storeId"] = rowsBean?.store?.uid ?: 0L
            }
        }

        /**
         * 上传动态
         */
        if (type == 2) {
            requestParams["liveId"] = liveId
            requestParams["singleLiveId"] = singleLiveId
        }

        when (currentSelectPromotionInfo) {
            1, 2, 3, 4 -> {
                // Row index i maps to field number i + 1. For example, with code 1 the second row
                // becomes money2Amount and discount2Amount. Field types vary by code: Long for
                // code 1, while codes 2 to 4 send strings or a Float rate.
                for (i in 0 until fullDiscountAdapter!!.data.size) {
                    val editText = fullDiscountAdapter?.getViewByPosition(i, R.id.edit_full_price) as EditText
                    val subtractText = fullDiscountAdapter?.getViewByPosition(i, R.id.edit_subtract_price) as EditText
                    when (currentSelectPromotionInfo) {
                        1 -> {
                            requestParams["money${i + 1}Amount"] = editText.text.toString().toLong()
                            requestParams["discount${i + 1}Amount"] = subtractText.text.toString().toLong()
                        }
                        2 -> {
                            requestParams["money${i + 1}Amount"] = editText.text.toString()
                            // The entered rate is divided by 10 for sending. For example, 8.5 is
                            // sent as 0.85, the reverse of the scaling in initView.
                            requestParams["discount${i + 1}Rate"] = subtractText.text.toString().toFloat() / 10
                        }
                        3 -> {
                            requestParams["item${i + 1}Number"] = editText.text.toString()
                            requestParams["discount${i + 1}Rate"] = subtractText.text.toString().toFloat() / 10
                        }
                        4 -> {
                            requestParams["item${i + 1}Number"] = editText.text.toString()
                            requestParams["discount${i + 1}Amount"] = subtractText.text.toString()
                        }
                    }
                }
            }
        }
        if (type == 2) {
            /**
             *
             * 动态参数
             */
            val feedParams = JSONObject()
            feedParams["liveId"] = liveId
            feedParams["singleLiveId"] = singleLiveId
            feedParams["type"] = if (switch_message_button.isChecked) 1 else 0
            feedParams["title"] = et_live_title.text.toString()
            feedParams["recommendReason"] = ett_live_description.text.toString()
            feedParams["liveType"] = 3
            // Joins label uids with commas and then drops the trailing comma. For example, uids 5
            // and 8 give "5,8". publishPromotion has already made sure the list is not empty for
            // type 2, so a last character exists to delete.
            for (label in currentSelectTopicList) {
                sb.append("${label.uid},")
            }
            sb.deleteCharAt(sb.length - 1)

            if (requestType == 1) {
                for ((index, file) in compressFinshPhotoPaths.withIndex()) {
                    UIUtils.addParameterImage(params, fileName[index], file)
                    Log.e("currentFile", file.path)
                }
            } else {
                // Copies the extracted GIF to a path where "gif" is replaced by "webp", then sends
                // the video and both image files.
                val webpFile = File(gifPath.replace("gif", "webp"))
                val gifFile = File(gifPath)
                FileUtils.copyFile(gifFile, webpFile)

                UIUtils.addParameter(params, "feedVideo", videoPath!!)
                // The key carries a filename inside the part name, so the multipart
                // Content-Disposition header names the file. The body is given an explicit media
                // type.
                params["videoWebp\";filename=\"${webpFile.name}"] = RequestBody.create(MediaType.parse("image/webp"), webpFile)
                params["videoGif\";filename=\"${gifFile.name}"] = RequestBody.create(MediaType.parse("image/gif"), gifFile)
            }
            UIUtils.addParameter(params, "feed", feedParams.toString())
            UIUtils.addParameter(params, "labels", sb.toString())
        }
        UIUtils.addParameter(params, "promotion", requestParams.toString())

        // The presenter gets both the parts and the screen type. On success it is expected to call
        // showSuccess.
        presenter?.getCreatePromotionResult(params, type)
    }

    /**
     * 更新全场基本数据
     */
    fun upDataDiscountType(type: Int) {
        fullDiscountAdapter?.data?.let {
            it.forEach { discoutnTypeBean ->
                discoutnTypeBean.type = type
            }
        }
        fullDiscountAdapter?.notifyDataSetChanged()
    }

    /**
     * Wires the live-post inputs. The title shows a running count out of 20.
     */
    fun initPhoneVideo() {
        et_live_title.addTextChangedListener(object : TextWatcherImplement() {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                tv_live_title_number.text = "${s.toString().length}/20"
            }
        })
        // When the description field can scroll, the outer scroll view is told not to take the
        // gesture, and on ACTION_UP it is allowed to again. Returning false lets the EditText
        // still handle the touch itself.
        ett_live_description.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (ett_live_description.canScrollVertically(-1) || ett_live_description.canScrollVertically(1)) {
                    mScrollView.requestDisallowInterceptTouchEvent(true)
                    if (event.action == MotionEvent.ACTION_UP) {
                        mScrollView.requestDisallowInterceptTouchEvent(false)
                    }
                }
                return false
            }
        })
    }

    /**
     * Switches the form to video mode, with one item allowed, and opens the Matisse picker for a
     * single video. The result returns under REQUEST_VIDEO.
     */
    fun takeVideo() {
        requestType = 2
        photoSelectAdapter?.maxImage = 1
        Matisse.from(activity as Activity)
                .choose(MimeType.ofVideo())
                .showSingleMediaType(true)
                .countable(false)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(GlideV4Engine())
                .forResult(REQUEST_VIDEO)
    }

    /**
     * Switches to photo mode with up to MAX_PHOTO_NUMS items. The picker only offers the remaining
     * slots; for example, with 3 photos already chosen, up to 6 more can be picked. Camera capture
     * goes through the given file provider.
     */
    fun takePhoto() {
        requestType = 1
        photoSelectAdapter?.maxImage = MAX_PHOTO_NUMS
        Matisse.from(this@CopyPromotionFragment)
                .choose(object : HashSet<MimeType>() {
                    init {
                        add(MimeType.JPEG)
                        add(MimeType.PNG)
                    }
                })
                .showSingleMediaType(true)
                .countable(true)
                .capture(true)
                .captureStrategy(CaptureStrategy(true, "com.lanrolio.kexin.filter.MyFileProvider"))
                .maxSelectable(MAX_PHOTO_NUMS - mSelectedPhotos.size)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(GlideV4Engine())
                .forResult(REQUEST_PHOTO)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        if (requestCode == SearchPromotionStoreActivity.REQUESTCODE_MALL) {
            mMallName = data.getStringExtra(SearchPromotionStoreActivity.NAMWKEY) ?: ""
            sil_promotion_store.subTitle =  mMallName
            mMallId = data.getLongExtra(SearchPromotionStoreActivity.ID, 0)
        } else if (requestCode == SearchPromotionStoreActivity.REQUESTCODE_BRAND) {
            mBrandName = data.getStringExtra(SearchPromotionStoreActivity.NAMWKEY) ?: ""
            sil_promotion_brand.subTitle = mBrandName
            mBrandId = data.getLongExtra(SearchPromotionStoreActivity.ID, 0)
        } else if (requestCode == REQUEST_PHOTO) {
            // The local list shadows the field. New paths are appended to the field as file URIs
            // after any photos already there.
            val mSelectedPhotos = Matisse.obtainPathResult(data)
            for (s in mSelectedPhotos) {
                this.mSelectedPhotos.add(SelectBean(Uri.fromFile(File(s)), null, 1))
            }
            photoSelectAdapter?.notifyDataSetChanged()
        } else if (requestCode == REQUEST_VIDEO) {
            val selectedTestUris = Matisse.obtainResult(data)
            if (selectedTestUris != null && selectedTestUris.isNotEmpty()) {
                // gifPath is cleared before a new extraction starts, so a GIF from an earlier
                // video is not reused. handler sets it again when the new extraction finishes.
                gifPath = ""
                val file = FileUtils.getFilePathByUri(context, selectedTestUris[0])
                if (file != null) {
                    VideoUtils.getGif(File(file), handler!!)
                }
                val selectedTestUri = selectedTestUris[0]

                val media = MediaMetadataRetriever()
                media.setDataSource(context, selectedTestUri)

                mSelectedPhotos.add(SelectBean(selectedTestUri, null, 1))
                photoSelectAdapter?.notifyDataSetChanged()
            }
        } else if (requestCode == BqAct.BQ_REQUEST_CODE) {
            // The topic list is replaced only when BqAct reports a change and returns a
            // collection. An empty list shows the hint, and one to three topics fill that many
            // tags. Larger counts leave the tags as they were.
            val hasChange = data.getBooleanExtra("hasChange", false)
            if (hasChange) {
                val bundle = data.extras
                if (bundle != null) {
                    if (bundle["list"] is Collection<*>) {
                        currentSelectTopicList.clear()
                        currentSelectTopicList.addAll(bundle["list"] as ArrayList<LabelBean>)
                        if (currentSelectTopicList.isEmpty()) {
                            bq_hint_lin.visibility = View.VISIBLE
                            all_topic_tags.visibility = View.GONE
                        } else {
                            bq_hint_lin.visibility = View.GONE
                            all_topic_tags.visibility = View.VISIBLE
                            when (currentSelectTopicList.size) {
                                1 -> {
                                    tv_topic_tag1.visibility = View.VISIBLE
                                    tv_topic_tag1.text = "#  ${currentSelectTopicList[0].name}"

                                    tv_topic_tag2.visibility = View.GONE
                                    tv_topic_tag3.visibility = View.GONE
                                }
                                2 -> {
                                    tv_topic_tag1.visibility = View.VISIBLE
                                    tv_topic_tag1.text = "#  ${currentSelectTopicList[0].name}"

                                    tv_topic_tag2.visibility = View.VISIBLE
                                    tv_topic_tag2.text = "#  ${currentSelectTopicList[1].name}"
                                    tv_topic_tag3.visibility = View.GONE
                                }
                                3 -> {
                                    tv_topic_tag1.visibility = View.VISIBLE
                                    tv_topic_tag1.text = "#  ${currentSelectTopicList[0].name}"

                                    tv_topic_tag2.visibility = View.VISIBLE
                                    tv_topic_tag2.text = "#  ${currentSelectTopicList[1].name}"

                                    tv_topic_tag3.visibility = View.VISIBLE
                                    tv_topic_tag3.text = "#  ${currentSelectTopicList[2].name}"
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the first topic whose name equals keyName and hides the given tag. It returns
     * straight after removing, so the loop never goes on over the list it has just changed. When
     * all three tags are hidden, the hint row comes back.
     */
    fun findDelete(keyName: String, view: View) {
        for ((index, value) in currentSelectTopicList.withIndex()) {
            if (value.name == keyName) {
                currentSelectTopicList.removeAt(index)
                view.visibility = View.GONE
                if (tv_topic_tag1.visibility == View.GONE && tv_topic_tag2.visibility == View.GONE && tv_topic_tag3.visibility == View.GONE) {
                    bq_hint_lin.visibility = View.VISIBLE
                    all_topic_tags.visibility = View.GONE
                }
                return
            }
        }
    }

    /**
     * Reports RESULT_OK to whatever started the host activity, then closes the activity.
     */
    override fun showSuccess(msg: String?) {
        (requireActivity() as BaseActivity).setResult(Activity.RESULT_OK, Intent())
        (requireActivity() as BaseActivity).finish()
    }

    /**
     * The upper value paired with start's 0 for the position provider is the current photo count.
     */
    override fun end(): Int {
        return mSelectedPhotos.size
    }

    /**
     * A move is allowed only to the slot right after the last photo, and only while fewer than
     * MAX_PHOTO_NUMS items are chosen. For example, with 4 photos, only toPosition 4 returns true.
     */
    override fun canItemMove(fromPosition: Int, toPosition: Int): Boolean {
        return toPosition == mSelectedPhotos.size && mSelectedPhotos.size < MAX_PHOTO_NUMS
    }

    /**
     * Removes from the same list the adapter and dispatcher share, so the grid is refreshed right
     * after.
     */
    override fun deleteItem(position: Int) {
        mSelectedPhotos.removeAt(position)
        photoSelectAdapter?.notifyDataSetChanged()
    }

    /**
     * With nothing chosen yet, it first makes sure of the storage and camera permissions, then
     * lets the user choose video or photos. Once something is chosen, it goes straight to the
     * photo picker.
     */
    override fun addItem(position: Int) {
        if (mSelectedPhotos.size == 0) {
            if (!PermissionUtils.hasPermissions(context, arrayOf(permissionsArray))) {
                PermissionUtils.requestRuntimePermission(context, AddItemPermissionListener(this), arrayOf(permissionsArray))
            } else {
                ChosePublishDialog.Build(requireContext())
                        .setVideoClickLisenter(object : ChosePublishDialog.clickLisenter {
                            override fun onclick() {
                                takeVideo()
                            }
                        })
                        .setPictureClickLisenter(object : ChosePublishDialog.clickLisenter {
                            override fun onclick() {
                                takePhoto()
                            }
                        }).create().show()
            }
        } else {
            takePhoto()
        }
    }

    /**
     * In photo mode it opens the gallery with every non-null path and the tapped index. In video
     * mode it resolves the first item to a file path and passes it to the "VideoPreViewAct" action
     * of the "GoodsComponent" component through CC.
     */
    override fun onItemClickListener(position: Int) {
        if (requestType == 1) {
            val intent = Intent(requireContext(), GoodsListPhotoAct::class.java)
            val momentList = ArrayList<String>()
            for (path in mSelectedPhotos) {
                if (path.showPath != null) {
                    momentList.add(path.showPath.toString())
                }
            }
            intent.putStringArrayListExtra(MomentPhotoReviewActivity.EXTRA_SELECT_IMAGES, momentList)
            intent.putExtra(MomentPhotoReviewActivity.EXTRA_CURRENT_INDEX, position)
            startActivity(intent)
        } else {
            val filePathByUri = FileUtils.getFilePathByUri(context, mSelectedPhotos[0].showPath)
            val file = File(filePathByUri)
            CC.obtainBuilder("GoodsComponent")
                    .setContext(requireContext())
                    .setActionName("VideoPreViewAct")
                    .addParam("videoString", file.path)
                    .build()
                    .call()
        }
    }

    override fun start(): Int {
        return 0
    }

    companion object {
        /**
         * Nine slots, matching the nine names in fileName. The two request codes tell the Matisse
         * results apart in onActivityResult.
         */
        private const val MAX_PHOTO_NUMS: Int = 9
        private const val REQUEST_VIDEO: Int = 101
        private const val REQUEST_PHOTO: Int = 102
    }

}
