/*
 * Runs the screen that creates, edits or live-publishes a promotion. It collects the time range,
 * title, description, mall and brand, a promotion type with up to three tier rows, a scope and
 * optional group buying, then sends them as multipart parts through CreatePromotionPresenter. The
 * integer type field chooses the mode: 2 adds live-post fields (title, reason, topics, and photos
 * or one video), and 3 fills the form from rowsBean and blocks changes to mall, brand and type.
 * Every click goes through onClick, and confirm runs publishPromotion to validate, then
 * checkVideoPhoto to prepare media, which may finish later through Rx or the handler, then
 * disposalData to build and submit the JSON. Times, ids, currentSelectPromotionInfo and
 * isSupportGroup are shared by all these steps, and initView reads type, rowsBean, mMallName and
 * mBrandName, so those must be assigned before it runs.
 */
package com.lanrolio.publish.activity.lightgods.creatediscount

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.util.Log
import android.view.Gravity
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
import com.lanrolio.kexin.utils.FileUtils.copyFile
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.utils.SizeDataUtils
import com.lanrolio.kexin.utils.TimeUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.utils.UIUtils.addParameter
import com.lanrolio.kexin.utils.UIUtils.addParameterImage
import com.lanrolio.kexin.utils.compressutils.CompressHelper
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.GlideV4Engine
import com.lanrolio.kexin.widgets.TextWatcherImplement
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener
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
import java.util.LinkedList
import java.util.Vector

import kotlinx.android.synthetic.main.fragment_create_promotion.*

import okhttp3.MediaType
import okhttp3.RequestBody

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CreatePromotionFragment : BaseFragment(),
        View.OnClickListener,
        IPosProvider,
        DragRecyclerViewHelper {
    /**
     * Request codes identify the media picker results in onActivityResult. MAX_PHOTO_NUMS caps
     * photos at nine, which matches the nine part names in fileName.
     */
    companion object {
        private const val MAX_PHOTO_NUMS: Int = 9;
        private const val REQUEST_PHOTO: Int = 0x66;
        private const val REQUEST_VIDEO: Int = 0x65;
    }

    /**
     * Promotion start in epoch milliseconds, as returned by the picker. The value 0 means not
     * chosen, and both publishPromotion and the end-time row refuse it.
     */
    private var startTime: Long = 0L;
    /**
     * Promotion end in milliseconds, with 0 meaning unset. It is also the upper limit that the
     * first group-buy end time is checked against.
     */
    private var endTime: Long = 0//结束时间
    /**
     * First group-buy end time. It is reset to 0 whenever a code outside 1 to 4 is chosen, and it
     * is sent as groupBuyEndTime only when group buying is on outside mode 2.
     */
    private var groupEndTime: Long = 0L;//拼团结束时间
    /**
     * True only while the group switch is on. The switch can only turn on for codes 1 to 4, and
     * this flag picks the confirm label, the liveType in mode 2 and the group fields in other
     * modes.
     */
    var isSupportGroup: Boolean = false;
    /**
     * Backing list handed to fullDiscountAdapter. Each entry is one tier row, and the add button
     * hides once three rows exist.
     */
    private val dataBeanList = ArrayList<DiscoutnTypeBean>()
    /**
     * Screen mode, read throughout the class. 2 shows the live panel and locks the mall and brand
     * rows, while 3 prefills from rowsBean and refuses changes to mall, brand and type. Any other
     * value, including the default 1, takes neither path.
     */
    var type = 1;
    /**
     * Existing promotion. It is read to prefill the form only when type is 3, and its scopeType is
     * used for the range whenever it is set.
     */
    var rowsBean: RowsBean? = null;
    /**
     * Selected promotion code. The default 7 matches the full-subtract option that initView
     * checks. Codes 1 to 4 use tier rows and allow group buying, 5 and 7 have their own option
     * rows, and any other code shows in the extra option row.
     */
    private var currentSelectPromotionInfo = 7;
    /**
     * Code last picked from the type dialog when that code was neither 5 nor 7. A tap on the extra
     * option row replays it. It is set to -1 after 5 or 7 is picked.
     */
    private var newSelectPromotionInfo = -1;
    /**
     * Topics returned by BqAct. They show as up to three tag views and are sent as comma-separated
     * uids in the labels part.
     */
    private var currentSelectTopicList: LinkedList<LabelBean> = LinkedList();
    /**
     * Both live ids are copied into the promotion JSON and into the feed JSON when type is 2.
     */
    var liveId = 0L;
    var singleLiveId = 0L;
    /**
     * Created and attached in initView. It receives the finished parts map and the mode in
     * disposalData.
     */
    private var presenter: CreatePromotionPresenter? = null;
    private var fullDiscountAdapter: FullDiscountAdapter? = null
    /**
     * Multipart part names for compressed photos, used by index, so the n-th photo is sent under
     * the n-th name.
     */
    private val fileName = listOf("feedImage1", "feedImage2", "feedImage3", "feedImage4",
            "feedImage5", "feedImage6", "feedImage7", "feedImage8",
            "feedImage9")
    /**
     * Path of the GIF made from the chosen video. Handler message 1 sets it, a new video pick
     * clears it, and disposalData derives the WebP file from it.
     */
    var gifPath = ""
    /**
     * Compressed photo files in selection order. The list is cleared before each compression run
     * and filled by the Rx subscriber.
     */
    private var compressFinshPhotoPaths: ArrayList<File> = ArrayList()
    /**
     * Selected mall and brand ids, with 0 meaning none. They are filled from the search screen
     * result or from rowsBean, and publishPromotion validates them.
     */
    var mMallId: Long = 0L;//商城
    var mBrandId: Long = 0L;//店铺
    /**
     * Names shown as row subtitles. mBrandName is shown again on the brand row whenever the mall
     * switch turns off.
     */
    var mBrandName: String? = null;//店铺
    var mMallName: String? = null;//商城
    /**
     * Scope code, kept in step with the three range rows by makePromotionRage: 2 for
     * range_layout_store, 3 for range_layout_mall, 6 for range_layout_koc. It defaults to 6 and is
     * sent as scopeType.
     */
    var promotionRange = 6;
    /**
     * Holds 1 after photos were last requested and 2 after video. It decides compression, which
     * upload parts are built and which preview opens on an item tap.
     */
    private var requestType = 1;
    /**
     * Chosen media, shared by reference with photoSelectAdapter and mDispatcher. Every change to
     * it here is followed by an adapter notify so the grid redraws.
     */
    val mSelectedPhotos: ArrayList<SelectBean> = ArrayList()
    var photoSelectAdapter: PhotoSelectAdapter? = null
    /**
     * Video file to upload. It holds the original file when that is small enough, otherwise the
     * File that handler message 2 delivers after pressVideo.
     */
    var videoPath: File? = null;
    override fun initLayout(): Int {
        return R.layout.fragment_create_promotion;
    }

    /**
     * Storage and camera permissions, checked before the first media item is added.
     */
    val permissionsArray = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    /**
     * Wires every row to onClick, seeds one tier row, and in mode 2 shows the live panel. In mode
     * 3 it fills fields and tiers from rowsBean. It ends by setting up the live inputs and the
     * photo grid and applying the scope.
     */
    override fun initView() {
        presenter = CreatePromotionPresenter();
        presenter?.attachView(this);

        // Nested scrolling and focus are turned off for the tier list. With no item animator, rows
        // appear and vanish without animation.
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.isFocusable = false
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.itemAnimator = null

        // The tier list starts with one empty row of code 1. Edit mode clears this row before
        // refilling from rowsBean.
        fullDiscountAdapter = FullDiscountAdapter(dataBeanList)
        fullDiscountAdapter?.bindToRecyclerView(mRecyclerView)
        fullDiscountAdapter?.addData(DiscoutnTypeBean(1))

        sil_start_time_promotion.setSubTitleSize(13);
        sil_start_time_promotion.setTitleRightDrawable(null, null, mContext.resources.getDrawable(R.drawable.icon_right), null)
        sil_end_time_promotion.setSubTitleSize(13);
        sil_end_time_promotion.setTitleRightDrawable(null, null, mContext.resources.getDrawable(R.drawable.icon_right), null)
        sil_promotion_store.setSubTitleSize(13);
        sil_promotion_store.setTitleRightDrawable(null, null, mContext.resources.getDrawable(R.drawable.icon_right), null)
        sil_promotion_brand.setSubTitleSize(13);
        sil_promotion_brand.setTitleRightDrawable(null, null, mContext.resources.getDrawable(R.drawable.icon_right), null)
        groupbooking_endtime.setSubTitleSize(13);
        groupbooking_endtime.setTitleRightDrawable(null, null, mContext.resources.getDrawable(R.drawable.icon_right), null);
        groupbooking_endtime.setSubTitleGravity(Gravity.RIGHT)
        groupbooking_endtime.setOnClickListener(this);
        // The switch button flips its own checked state here. For codes other than 1 to 4 it stays
        // off, and a dialog explains that only the four threshold types support group buying.
        is_groupbooking.switchImageButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (currentSelectPromotionInfo == 1 || currentSelectPromotionInfo == 2 || currentSelectPromotionInfo == 3 || currentSelectPromotionInfo == 4) {
                    is_groupbooking.switchImageButton.isChecked = !is_groupbooking.switchImageButton.isChecked
                    isSupportGroup = is_groupbooking.switchImageButton.isChecked;
                    if (isSupportGroup) {
                        btn_confirm.text = "新建促销&拼单";
                    } else {
                        btn_confirm.text = "新建促销";
                    }
                } else {
                    CommonConfirmDialog(
                            mContext,
                            "只有满件数打折、满件数减钱、满金额打折、满金额减钱类型的促销支持拼团。",
                            null,
                            "我知道了",
                            null,
                            true
                    ).setConfirmMessage("我知道了")
                            .setCommonConfirmDialogListener(CreatePromotionConfirmListener())
                            .show();
                }
            }


        });
        //添加拼团说明网页
        groupbooking_read.settings.setSupportZoom(true)
        groupbooking_read.settings.setBuiltInZoomControls(true)
        groupbooking_read.settings.useWideViewPort = false
        groupbooking_read.settings.loadWithOverviewMode = false
        //调用loadUrl方法为WebView加入链接
        groupbooking_read.loadUrl("http://www.mall.example/html/buyerGroup.html")
        sil_start_time_promotion.setOnClickListener(this);
        sil_end_time_promotion.setOnClickListener(this);
        sil_promotion_store.setOnClickListener(this);
        sil_promotion_brand.setOnClickListener(this);
        tv_more_promotion_type.setOnClickListener(this);
        all_discount.setOnClickListener(this);
        all_full_subtract.setOnClickListener(this);
        all_other.setOnClickListener(this);
        add_discount_type.setOnClickListener(this);
        chose_topic.setOnClickListener(this);
        range_layout_store.setOnClickListener(this);
        range_layout_mall.setOnClickListener(this);
        range_layout_koc.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        // Checks the full-subtract option so the screen agrees with the default code 7.
        iv_btn_full_select_subtract.isChecked = true;
        sil_promotion_store.subTitle = mMallName
        sil_promotion_brand.subTitle = mBrandName
        sil_promotion_store.setTitleRightColor(R.color.c_999999);
        // In edit mode a tap on the mall switch is refused with a toast. Otherwise
        // upDateSelectMallStatus applies the opposite of the current checked state.
        sil_promotion_store.switchImageButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (type == 3) {
                    ToastUtils.showToast(false, getString(R.string.str_edit_status_not_update));
                } else {
                    upDateSelectMallStatus(!sil_promotion_store.switchImageButton.isChecked);
                }
            }
        });
        // On delete, focus is taken off both fields of that row before the row is removed. The add
        // button shows again once fewer than three rows remain.
        fullDiscountAdapter?.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.iv_btn_delete) {
                (fullDiscountAdapter?.getViewByPosition(i, R.id.edit_full_price) as EditText).isFocusable = false;
                (fullDiscountAdapter?.getViewByPosition(i, R.id.edit_full_price) as EditText).clearFocus()
                (fullDiscountAdapter?.getViewByPosition(i, R.id.edit_subtract_price) as EditText).isFocusable = false;
                (fullDiscountAdapter?.getViewByPosition(i, R.id.edit_subtract_price) as EditText).clearFocus()

                fullDiscountAdapter?.remove(i)
                val size = fullDiscountAdapter?.data?.size ?: 0
                if (size < 3) {
                    add_discount_type.visibility = View.VISIBLE
                }
            }
        }
        // Mode 2 shows the live panel, and the store and brand rows lose their arrows and are
        // disabled.
        if (type == 2) {
            all_live_promotion_view.visibility = View.VISIBLE
            sil_promotion_store.setTitleRightDrawable(null, null, null, null);
            sil_promotion_store.isEnabled = false;
            sil_promotion_brand.setTitleRightDrawable(null, null, null, null);
            sil_promotion_brand.isEnabled = false;
        } else {
            all_live_promotion_view.visibility = View.GONE
        }
        // Edit mode labels the button as save. A missing start or end time falls back to the
        // current time, and text fields fall back to empty strings.
        if (type == 3) {
            btn_confirm.text = "保存"
            rowsBean?.let {
                startTime = if (it?.startTime == null) System.currentTimeMillis() else it.startTime
                sil_start_time_promotion.subTitle = TimeUtils.formatDate(it.startTime, "yyyy-MM-dd HH:mm");
                endTime = if (it?.endTime == null) System.currentTimeMillis() else it.endTime
                sil_end_time_promotion.subTitle = TimeUtils.formatDate(it.endTime, "yyyy-MM-dd HH:mm");
                edit_promotion_describe_title.setText(if (it.name.isNullOrEmpty()) "" else it.name);
                edit_promotion_describe.setText(if (it.description.isNullOrEmpty()) "" else it.description);
                sil_promotion_store.subTitle = if (it.mall?.name.isNullOrEmpty()) "" else it.mall?.name;
                sil_promotion_store.setSubTitletColor(R.color.color_111111);
                mMallId = it.mall?.uid ?: 0L;
                sil_promotion_brand.subTitle = "${it.brand?.englishName ?: ""} ${if (it.brand?.name.isNullOrEmpty()) "" else it.brand?.name}";
                mBrandId = it.brand?.uid ?: 0L;
                // Applies only the first listed promotion whose code equals the stored type,
                // through selectPromotion. This sets currentSelectPromotionInfo before the tier
                // rows below are built with it. If no code matches, the default selection stays.
                SizeDataUtils.getPromotionList().filter { responseBean -> responseBean.code == it.type }.run {
                    if (!this.isNullOrEmpty()) {
                        selectPromotion(this[0])
                    }
                }
                sil_promotion_store.setTitleRightDrawable(null, null, null, null);
                sil_promotion_brand.setTitleRightDrawable(null, null, null, null);
                // Scope 3 turns the mall switch on, which disables the brand row.
                upDateSelectMallStatus(it.scopeType == 3);//是否是商场内店铺
                //编辑状态
                fullDiscountAdapter?.data?.clear()
                // Tiers are rebuilt in order, and a later tier is added only when the earlier one
                // was. For types 1 and 2 a tier exists when its money amount is non-null, and for
                // 3 and 4 when its item count is not 0. Each addData is followed by
                // isShowAddSetingBtn, so the add button hides at three rows.
                when (it.type) {
                    1 -> {//满减
                        fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0, it.money1Amount?.toInt()
                                ?: 0, it.discount1Amount?.toInt()
                                ?: 0, null))
                        isShowAddSetingBtn();
                        if (it.money2Amount != null) {
                            fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0, it.money2Amount?.toInt()
                                    ?: 0, it.discount2Amount?.toInt() ?: 0, null))
                            isShowAddSetingBtn();
                            if (it.money3Amount != null) {
                                fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0, it.money3Amount?.toInt()
                                        ?: 0, it.discount3Amount?.toInt() ?: 0, null))
                                isShowAddSetingBtn();
                            }
                        }
                    }
                    // Stored rates are shown on a scale of ten, so a rate of 0.85 times 10 shows
                    // as 8.5. disposalData divides by 10 again on submit.
                    2 -> {//打折
                        fullDiscountAdapter?.addData(DiscoutnTypeBean(
                                currentSelectPromotionInfo,
                                0, it.money1Amount?.toInt() ?: 0,
                                0,
                                it.discount1Rate?.multiply(BigDecimal(10))?.toDouble()
                                        ?: 0.0
                        ))
                        isShowAddSetingBtn();
                        if (it.money2Amount != null) {
                            fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0,
                                    it.money2Amount?.toInt() ?: 0, 0,
                                    it.discount2Rate?.multiply(BigDecimal(10))?.toDouble()
                                            ?: 0.0
                            ))
                            isShowAddSetingBtn();
                            if (it.money3Amount != null) {
                                fullDiscountAdapter?.addData(DiscoutnTypeBean(
                                        currentSelectPromotionInfo,
                                        0,
                                        it.money3Amount?.toInt() ?: 0,
                                        0,
                                        it.discount3Rate?.multiply(BigDecimal(10))?.toDouble()
                                                ?: 0.0
                                ))
                                isShowAddSetingBtn();
                            }
                        }
                    }
                    3 -> {//满件数打折
                        // Item-count tiers pass the item count where the money types pass a money
                        // amount, with the rate scaled by ten as above.
                        fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0, it.item1Number, 0, it.discount1Rate?.multiply(BigDecimal(10))?.toDouble() ?: 0.0));
                        isShowAddSetingBtn();
                        if (it.item2Number != 0) {
                            fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0, it.item2Number, 0, it.discount2Rate?.multiply(BigDecimal(10))?.toDouble() ?: 0.0));
                            isShowAddSetingBtn();
                            if (it.item3Number != 0) {
                                fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0, it.item3Number, 0, it.discount3Rate?.multiply(BigDecimal(10))?.toDouble() ?: 0.0));
                                isShowAddSetingBtn();
                            }
                        }
                    }
                    4 -> {//满件数减钱
                        // Item-count money tiers carry the count and the whole-number amount, and
                        // pass no rate.
                        fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0, it.item1Number, it.discount1Amount?.toInt() ?: 0, null));
                        isShowAddSetingBtn();
                        if (it.item2Number != 0) {
                            fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0, it.item2Number, it.discount2Amount?.toInt() ?: 0, null));
                            isShowAddSetingBtn();
                            if (it.item3Number != 0) {
                                fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo, 0, it.item3Number, it.discount3Amount?.toInt() ?: 0, null));
                                isShowAddSetingBtn();
                            }
                        }
                    }
                }
            }
        }
        switch_message_button.setOnClickListener(this);
        tv_topic_tag1.setOnClickListener(this);
        tv_topic_tag2.setOnClickListener(this);
        tv_topic_tag3.setOnClickListener(this);
        initPhoneVideo()
        initPhotoSelect()
        // The scope comes from rowsBean when present and is stored even if it is not 2, 3 or 6. In
        // that case no range row is checked.
        if (rowsBean != null) {
            this.promotionRange = rowsBean!!.scopeType
            makePromotionRage(rowsBean!!.scopeType)
        } else {
            this.makePromotionRage(promotionRange)
        }
        if (isSupportGroup) {
            btn_confirm.text = "新建促销&拼单"
        } else {
            btn_confirm.text = "新建促销"
        }
    }

    /**
     * 记录当前促销类型，并据此更新拼团开关与按钮文字
     */
    private fun setCurrentSelectPromotionInfo(value: Int) {
        currentSelectPromotionInfo = value
        //设置支不支持拼团
        if (currentSelectPromotionInfo == 1 || currentSelectPromotionInfo == 2 || currentSelectPromotionInfo == 3 || currentSelectPromotionInfo == 4) {
            is_groupbooking.setTitleLeftColor(R.color.color_111111)
            groupbooking_endtime.setTitleLeftColor(R.color.color_111111)
            if (isSupportGroup) {
                btn_confirm.text = "新建促销&拼单";
            } else {
                btn_confirm.text = "新建促销";
            }
        } else {
            is_groupbooking.switchImageButton.isChecked = false
            isSupportGroup = false
            is_groupbooking.setTitleLeftColor(R.color.color_999999)
            btn_confirm.text = "新建促销"
            groupbooking_endtime.subTitle = "设置首次拼单的结束时间"
            groupEndTime = 0L
            groupbooking_endtime.setTitleLeftColor(R.color.color_999999)
        }
    }

    /**
     * Creates the dispatcher before the adapter because the adapter takes it with a non-null
     * assertion. The grid shows four items per row, and the same mSelectedPhotos list goes to the
     * adapter and the dispatcher.
     */
    fun initPhotoSelect() {
        mDispatcher = Dispatcher()
        photoSelectAdapter = PhotoSelectAdapter(requireContext(), mDispatcher!!, this, mSelectedPhotos)
        val manager = GridLayoutManager(requireContext(), 4)
        drag_view.layoutManager = manager
        drag_view.isNestedScrollingEnabled = false
        drag_view.isFocusable = false
        drag_view.itemAnimator = null
        drag_view.adapter = photoSelectAdapter
        mDispatcher?.onCreate(parent, requireContext(), drag_view, mSelectedPhotos, this)
    }

    /**
     * With the switch on, the brand row is disabled and shows a notice. With it off, the row shows
     * mBrandName again. publishPromotion skips the brand check only while this switch is on.
     */
    private fun upDateSelectMallStatus(isSelect: Boolean) {
        sil_promotion_store.switchImageButton.isChecked = isSelect;
        if (isSelect) {
            sil_promotion_brand.subTitle = "已设置为商场促销，无法选择店铺";
            sil_promotion_brand.setSubTitletColor(R.color.c_999999);
            sil_promotion_brand.isEnabled = false;
        } else {
            sil_promotion_brand.subTitle = mBrandName;
            sil_promotion_brand.setSubTitletColor(R.color.c_111111);
            sil_promotion_brand.isEnabled = true;
        }
    }


    /**
     * Handles all clicks registered in initView, including the option rows that selectPromotion
     * triggers by calling this method directly.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_topic_tag1 -> {
                // Tag text is built as a hash sign, two spaces and the name. Dropping the first
                // character and trimming gives the name back, so "#  shoes" becomes "shoes". The
                // tag is hidden even if no topic matches.
                val s = tv_topic_tag1.text.toString().substring(1).trim();
                findDelete(s, tv_topic_tag1);
                tv_topic_tag1.visibility = View.GONE;
            }
            R.id.tv_topic_tag2 -> {
                val s = tv_topic_tag2.text.toString().substring(1).trim();
                findDelete(s, tv_topic_tag2);
                tv_topic_tag2.visibility = View.GONE;
            }
            R.id.tv_topic_tag3 -> {
                val s = tv_topic_tag3.text.toString().substring(1).trim();
                findDelete(s, tv_topic_tag3);
                tv_topic_tag3.visibility = View.GONE;
            }
            R.id.chose_topic -> {
                // Passes the current topics so BqAct can show them. Its result comes back in
                // onActivityResult under BQ_REQUEST_CODE.
                BqAct.open(requireContext(), currentSelectTopicList, BqAct.BQ_REQUEST_CODE);
            }
            R.id.switch_message_button -> {
                switch_message_button.isChecked = !switch_message_button.isChecked;
            }
            R.id.sil_start_time_promotion -> {
                // The start can be picked within the same span on either side of the current time.
                val min = System.currentTimeMillis() - 738048000000L;
                val max = System.currentTimeMillis() + 738048000000L;
                PromotionDayPickerDialog.Builder()
                        .setMinMillisecond(min)
                        .setMaxMillisecond(max)
                        .setWheelItemTextNormalColor(UIUtils.getColor(R.color.c_999999))
                        .setWheelItemTextSelectorColor(UIUtils.getColor(R.color.c_111111))
                        .setCyclic(false)
                        .setWheelItemTextSize(18)
                        .setCallBack(object : OnDateSetListener {
                            override fun onDateSet(millseconds: Long) {
                                startTime = millseconds;
                                sil_start_time_promotion.subTitle = TimeUtils.formatDate(millseconds, "yyyy-MM-dd HH:mm");
                            }
                        })
                        .build()
                        .show(childFragmentManager, "PromotionStartPickerDialog");
            }
            R.id.sil_end_time_promotion -> {
                // The end picker opens only after a start exists. Its range begins at startTime,
                // so an end earlier than the start cannot be picked, and it spans the same length
                // as the start window.
                if (startTime == 0L || sil_start_time_promotion.subTime == null || sil_start_time_promotion.subTime.toString().isEmpty()) {
                    ToastUtils.showToast(false, "请先选择开始时间")
                } else {
                    val min: Long = startTime;
                    val max = min + 738048000000L
                    PromotionDayPickerDialog.Builder()
                            .setMinMillisecond(min)
                            .setMaxMillisecond(max)
                            .setCurrentMillisecond(DateUtils.getOneDayLong(min))
                            //左右两边字体颜色
                            .setWheelItemTextNormalColor(UIUtils.getColor(R.color.c_999999))
                            .setWheelItemTextSelectorColor(UIUtils.getColor(R.color.c_111111))
                            //滚动循环
                            .setCyclic(false)
                            .setWheelItemTextSize(18)
                            .setCallBack(object : OnDateSetListener {
                                override fun onDateSet(millseconds: Long) {
                                    endTime = millseconds;
                                    sil_end_time_promotion.subTitle = TimeUtils.formatDate(millseconds, "yyyy-MM-dd HH:mm");
                                }
                            })
                            .build()
                            .show(childFragmentManager, "PromotionEndPickerDialog");
                }

            }
            // The first group end needs group buying on and both promotion times set. The wheel
            // opens at the start plus 2 days (172,800,000 ms), passed through
            // DateUtils.getOneDayLong. A pick after endTime is refused and leaves groupEndTime
            // unchanged.
            R.id.groupbooking_endtime -> {
                if (!isSupportGroup) {
                    ToastUtils.showToast(false, "请先支持拼团")
                } else {
                    if (startTime <= 0) {
                        ToastUtils.showToast(false, "请先设置促销开始结束时间")
                    } else if (endTime <= 0) {
                        ToastUtils.showToast(false, "请先设置促销结束结束时间")
                    } else {
                        val min: Long = startTime;
                        val max = min + 738048000000L
                        PromotionDayPickerDialog.Builder()
                                .setMinMillisecond(min)
                                .setMaxMillisecond(max)
                                .setCurrentMillisecond(DateUtils.getOneDayLong(min + 2 * 24 * 60 * 60 * 1000))
                                //左右两边字体颜色
                                .setWheelItemTextNormalColor(UIUtils.getColor(R.color.c_999999))
                                .setWheelItemTextSelectorColor(UIUtils.getColor(R.color.c_111111))
                                //滚动循环
                                .setCyclic(false)
                                .setWheelItemTextSize(18)
                                .setCallBack(object : OnDateSetListener {
                                    override fun onDateSet(millseconds: Long) {
                                        if (millseconds > endTime) {
                                            ToastUtils.showToast(false, "首次拼团结束时间不能再促销结束时间之后");
                                        } else {
                                            groupEndTime = millseconds;
                                            groupbooking_endtime.subTitle = TimeUtils.formatDate(millseconds, "yyyy-MM-dd HH:mm");
                                        }

                                    }
                                })
                                .build()
                                .show(childFragmentManager, "PromotionEndPickerDialog");
                    }
                }
            }
            // The mall and brand rows open the search screen with 1 and 2, and the chosen id and
            // name come back in onActivityResult. Both rows are blocked in edit mode.
            R.id.sil_promotion_store -> {
                if (type == 3) {
                    ToastUtils.showToast(false, UIUtils.getString(R.string.str_edit_status_not_update_mall))
                } else {
                    SearchPromotionStoreActivity.openForResult(this.requireActivity(), 1)
                }
            }
            R.id.sil_promotion_brand -> {
                if (type == 3) {
                    ToastUtils.showToast(false, getString(R.string.str_edit_status_not_update_store));
                } else {
                    SearchPromotionStoreActivity.openForResult(this.requireActivity(), 2)
                }
            }
            // A new row takes the current code. The add button hides once three rows exist.
            R.id.add_discount_type -> {
                fullDiscountAdapter?.addData(DiscoutnTypeBean(currentSelectPromotionInfo));
                isShowAddSetingBtn()
            }
            // The type dialog opens with the current code marked, and the pick is applied through
            // selectPromotion. The dialog is blocked in edit mode.
            R.id.tv_more_promotion_type -> {
                if (type == 3) {
                    ToastUtils.showToast(false, UIUtils.getString(R.string.str_edit_status_not_update_type))
                } else {
                    ChooseGoodsPromotionTypeDialog(requireActivity(), currentSelectPromotionInfo, object : ChooseGoodsPromotionTypeDialog.OnItemCloseListener {
                        override fun callBack(promotionDiscountBean: PromotionDiscountBean) {
                            selectPromotion(promotionDiscountBean);
                        }
                    }).show()
                }
            }
            // Switches to code 5 only when the option is not already checked. It hides the tier
            // list and its add button and unchecks the other two options. In edit mode it is
            // blocked unless isLazyLoad is true.
            R.id.all_discount -> {
                if (type == 3 && !isLazyLoad) {
                    ToastUtils.showToast(false, UIUtils.getString(R.string.str_edit_status_not_update_type))
                } else if (true != iv_btn_discount.isChecked) {
                    setCurrentSelectPromotionInfo(5);
                    mRecyclerView.visibility = View.GONE;
                    add_discount_type.visibility = View.GONE;
                    iv_btn_discount.isChecked = true;
                    iv_btn_full_select_subtract.isChecked = false;
                    iv_btn_other.isChecked = false;
                }
            }
            // Same as the discount option but for code 7: it applies only when not already checked
            // and hides the tiers.
            R.id.all_full_subtract -> {
                if (type == 3 && !isLazyLoad) {
                    ToastUtils.showToast(false, UIUtils.getString(R.string.str_edit_status_not_update_type))
                } else if (true != iv_btn_full_select_subtract.isChecked) {
                    setCurrentSelectPromotionInfo(7);
                    mRecyclerView.visibility = View.GONE;
                    add_discount_type.visibility = View.GONE;
                    iv_btn_full_select_subtract.isChecked = true;
                    iv_btn_discount.isChecked = false;
                    iv_btn_other.isChecked = false;
                }
            }
            R.id.btn_confirm -> {
                publishPromotion();//发布创建
            }
            // Reapplies the code last picked from the dialog, even when the row is already
            // checked. Codes 1 to 4 show the tier list and retag every row with that code, and any
            // other value hides the list.
            R.id.all_other -> {
                if (type == 3 && !isLazyLoad) {
                    ToastUtils.showToast(false, UIUtils.getString(R.string.str_edit_status_not_update_type))
                } else {
                    when (newSelectPromotionInfo) {
                        1, 2, 3, 4 -> {
                            setCurrentSelectPromotionInfo(newSelectPromotionInfo);
                            upDataDiscountType(currentSelectPromotionInfo);
                            mRecyclerView.visibility = View.VISIBLE;
                            isShowAddSetingBtn()
                        }
                        else -> {
                            setCurrentSelectPromotionInfo(newSelectPromotionInfo);
                            mRecyclerView.visibility = View.GONE;
                            add_discount_type.visibility = View.GONE;
                        }
                    }
                    iv_btn_other.isChecked = true;
                    iv_btn_discount.isChecked = false;
                    iv_btn_full_select_subtract.isChecked = false;
                }
            }
            // Each range row passes its fixed scope code to makePromotionRage.
            R.id.range_layout_store -> makePromotionRage(2)
            R.id.range_layout_mall -> makePromotionRage(3)
            R.id.range_layout_koc -> makePromotionRage(6)
        }
    }

    //设置促销范围
    fun makePromotionRage(range: Int) {
        when (range) {
            2 -> {
                iv_btn_range_store.isChecked = true;
                iv_btn_range_mall.isChecked = false
                iv_btn_range_koc.isChecked = false
                promotionRange = 2;
                sil_promotion_brand.visibility = View.VISIBLE
            }
            3 -> {
                iv_btn_range_store.isChecked = false;
                iv_btn_range_mall.isChecked = true
                iv_btn_range_koc.isChecked = false
                promotionRange = 3;
                sil_promotion_brand.visibility = View.GONE
            }
            6 -> {
                iv_btn_range_store.isChecked = false;
                iv_btn_range_mall.isChecked = false
                iv_btn_range_koc.isChecked = true
                promotionRange = 6;
                sil_promotion_brand.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Applies a type picked in the dialog or loaded in edit mode. Codes 5 and 7 hide the extra
     * row, clear newSelectPromotionInfo and reuse the click path of their own option rows. Codes 1
     * to 4 show the tier list with every row retagged, and any other code shows the extra row
     * without tiers.
     */
    fun selectPromotion(promotionDiscountBean: PromotionDiscountBean) {
        when (promotionDiscountBean.code) {
            1, 2, 3, 4 -> {
                setCurrentSelectPromotionInfo(promotionDiscountBean.code);
                newSelectPromotionInfo = promotionDiscountBean.code;
                selectOther(promotionDiscountBean.description)
                mRecyclerView.visibility = View.VISIBLE;
                upDataDiscountType(promotionDiscountBean.code);
                isShowAddSetingBtn()
            }
            5 -> {
                tv_discount.text = "折扣";
                newSelectPromotionInfo = -1;
                all_other.visibility = View.GONE;
                onClick(all_discount);
            }
            7 -> {
                tv_now_price.text = promotionDiscountBean.description;
                newSelectPromotionInfo = -1;
                all_other.visibility = View.GONE;
                onClick(all_full_subtract);
            }
            else -> {
                setCurrentSelectPromotionInfo(promotionDiscountBean.code);
                newSelectPromotionInfo = promotionDiscountBean.code;
                mRecyclerView.visibility = View.GONE;
                add_discount_type.visibility = View.GONE;
                selectOther(promotionDiscountBean.description);
            }
        }
    }

    /**
     * The add button is visible only while there are fewer than three rows, which matches the
     * three numbered tier slots sent in disposalData.
     */
    fun isShowAddSetingBtn() {
        val size = fullDiscountAdapter?.data?.size ?: 0
        add_discount_type.visibility = if (size >= 3) View.GONE else View.VISIBLE;
    }

    /**
     * Shows the extra option row with the description, or empty text when the description is null,
     * and makes it the only checked option.
     */
    fun selectOther(description: String?) {
        all_other.visibility = View.VISIBLE;
        tv_other_describe.text = description ?: "";
        iv_btn_other.isChecked = true;
        iv_btn_discount.isChecked = false;
        iv_btn_full_select_subtract.isChecked = false;
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast. Mode 2 first
     * requires the live title, the description, at least one media item and at least one topic.
     * Passing every check leads to checkVideoPhoto.
     */
    fun publishPromotion() {
        if (type == 2) {
            if (et_live_title.text.toString().isNullOrEmpty()) {
                ToastUtils.showToast(false, "请输入直播标题");
                return;
            } else if (ett_live_description.text.toString().isNullOrEmpty()) {
                ToastUtils.showToast(false, "请输入直播描述");
                return;
            } else if (mSelectedPhotos.isEmpty()) {
                ToastUtils.showToast(false, "请添加动态图片/视频");
                return;
            } else if (currentSelectTopicList.size == 0) {
                ToastUtils.showToast(false, "请添加标签");
                return;
            }
        }
        // A start later than the end is refused only in mode 3.
        if (startTime == 0L) {
            ToastUtils.showToast(false, "请选择开始时间");
            return;
        } else if (endTime == 0L) {
            ToastUtils.showToast(false, "请选择结束时间");
            return;
        } else if (edit_promotion_describe_title.text == null || edit_promotion_describe_title.text.toString().isEmpty()) {
            ToastUtils.showToast(false, "请填写促销标题");
            return;
        } else if (edit_promotion_describe.text == null || edit_promotion_describe.text.toString().isEmpty()) {
            ToastUtils.showToast(false, "请填写促销描述");
            return;
        } else if (mMallId == 0L) {
            ToastUtils.showToast(false, "请选择促销商场");
            return;

        } else if (!sil_promotion_store.switchImageButton.isChecked && mBrandId == 0L) {
            ToastUtils.showToast(false, "请选择促销商场");
            return;

        } else if (type == 3 && startTime > endTime) {
            ToastUtils.showToast(false, "促销时间有误");
            return;
        } else if (currentSelectPromotionInfo == 1 || currentSelectPromotionInfo == 2 || currentSelectPromotionInfo == 3 || currentSelectPromotionInfo == 4) {

            if (fullDiscountAdapter!!.data.size == 0) {    //检查输入框是否为空
                ToastUtils.showToast(false, "请填写折扣信息");
                return;
            }
            // Rows are read through the adapter's bound views, so each check sees the text
            // currently on screen.
            for (i in 0 until fullDiscountAdapter!!.data.size) {
                //检查输入相否正确
                val editFullPrice = fullDiscountAdapter?.getViewByPosition(i, R.id.edit_full_price) as EditText
                val editSubtractPrice = fullDiscountAdapter?.getViewByPosition(i, R.id.edit_subtract_price) as EditText
                // Every tier field must parse as a number above zero, whole except for the rate
                // of types 2 and 3. Blank or non-numeric text counts as 0 and is refused.
                val subtractValue = if (currentSelectPromotionInfo == 2 || currentSelectPromotionInfo == 3) (editSubtractPrice.text.toString().toDoubleOrNull() ?: 0.0) else (editSubtractPrice.text.toString().toLongOrNull()?.toDouble() ?: 0.0)
                if ((editFullPrice.text.toString().toLongOrNull() ?: 0L) <= 0L || subtractValue <= 0.0) {
                    ToastUtils.showToast(false, "请填写折扣信息");
                    return;
                }
            }
            // Second pass. Empty fields get their own message, and for code 1 the threshold must
            // not be below the amount: 100 with 20 passes, while 20 with 100 is refused.
            for (i in 0 until fullDiscountAdapter!!.data.size) {    //检查输入框是否为空
                val editFullPrice = fullDiscountAdapter?.getViewByPosition(i, R.id.edit_full_price) as EditText
                val editSubtractPrice = fullDiscountAdapter?.getViewByPosition(i, R.id.edit_subtract_price) as EditText
                if (editFullPrice.text == null || editFullPrice.text.toString().isEmpty() || editSubtractPrice.text == null || editSubtractPrice.text.toString().isEmpty()) {
                    ToastUtils.showToast(false, "请完善打折信息");
                    return;
                }
                if (currentSelectPromotionInfo == 1 && editFullPrice.text.toString().toInt() < editSubtractPrice.text.toString().toInt()) {
                    ToastUtils.showToast(false, "满减输入有误");
                    return;
                }
            }
        }
        //发布
        checkVideoPhoto()
    }

    /**
     * Created lazily on the looper of the first thread that uses it, or on the main looper if that
     * thread has none. Message 1 stores its object's text as gifPath, and message 2 stores a File
     * as videoPath and then continues with disposalData.
     */
    @delegate:SuppressLint("HandlerLeak")
    private val handler: Handler by lazy {
        object : Handler(Looper.myLooper() ?: Looper.getMainLooper()) {
            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                when (msg?.what) {
                    1 -> {//成功
                        gifPath = msg.obj.toString()
                    }
                    2 -> {//成功
                        videoPath = msg.obj as File;
                        disposalData()
                    }
                }
            }
        }
    }

    /**
     * 检查图片/视频
     */
    fun checkVideoPhoto() {
        // Loading shows before any work. Within this method only the compression error path hides
        // it again.
        showLoading();
        // Only mode 2 carries media; other modes go straight to disposalData.
        if (type == 2) {
            if (requestType == 1) {//发布相片
                // Photos are compressed one by one on the io scheduler into a Vector. One onNext
                // fires when the count reaches the selection size, and the subscriber receives it
                // on the main thread.
                compressFinshPhotoPaths.clear()
                val url: MutableList<File> = Vector();
                Observable.create(object : Observable.OnSubscribe<List<File>> {
                    override fun call(subscriber: Subscriber<in List<File>>) {
                        for (selectBean: SelectBean in mSelectedPhotos) {
                            try {
                                val compressToFile = CompressHelper.getDefault(context).compressToFile(selectBean.showPath)
                                url.add(compressToFile);
                                if (url.size == mSelectedPhotos.size) {
                                    subscriber.onNext(url)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // A compression failure reports onError, which hides loading and
                                // shows a toast saying the upload failed.
                                subscriber.onError(e)
                            }
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Subscriber<List<File>>() {
                            // Stores the compressed files and only then builds the request,
                            // because disposalData reads compressFinshPhotoPaths.
                            override fun onNext(t: List<File>?) {
                                compressFinshPhotoPaths.addAll(t!!)
                                disposalData()
                            }

                            override fun onError(e: Throwable?) {
                                hideLoading()
                                ToastUtils.showToast(false, "上传失败请稍后再试");
                            }

                            override fun onCompleted() {

                            }
                        })
            } else if (requestType == 2) {
                // A video larger than 10 * 1024 * 1024 = 10,485,760 bytes goes to
                // VideoUtils.pressVideo, and the request continues when handler message 2 arrives.
                // A smaller file is used as it is.
                val absolutePath = File(FileUtils.getFilePathByUri(requireContext(), mSelectedPhotos[0].showPath));
                if (absolutePath.length() > 10 * 1024 * 1024) {
                    VideoUtils.pressVideo(absolutePath, handler)
                } else {
                    videoPath = absolutePath
                    disposalData()
                }
            }
        } else {
            disposalData()
        }

    }

    /**
     * 组装促销参数并提交
     */
    fun disposalData() {
        // Parts map passed to the presenter. promotionJson becomes the promotion part, and in mode
        // 2 the feed, labels and media parts are added beside it.
        val data: HashMap<String, RequestBody> = HashMap()
        val promotionJson = JSONObject()
        val labels = StringBuilder();
        promotionJson.put("type", currentSelectPromotionInfo)
        Log.e("currentTYe", currentSelectPromotionInfo.toString())
        promotionJson.put("startTime", startTime)
        promotionJson.put("endTime", endTime)
        promotionJson.put("name", edit_promotion_describe_title.text.toString())
        promotionJson.put("mallId", mMallId)
        // The brand id is left out for mall scope 3, where the brand row is hidden.
        if (promotionRange != 3) {
            promotionJson.put("brandId", mBrandId)
        }
        promotionJson.put("description", edit_promotion_describe.text.toString())
        promotionJson.put("scopeType", promotionRange)//设置促销范围
        // Edit mode sends the uid of the promotion being changed, and also the store id while the
        // mall switch is off.
        if (type == 3) {
            promotionJson.put("uid", rowsBean?.uid);
            if (!sil_promotion_store.switchImageButton.isChecked) {
                promotionJson.put("storeId", rowsBean?.store?.uid ?: 0L);
            }
        }
        if (type == 2) {//直播参数
            promotionJson.put("liveId", liveId)
            promotionJson.put("singleLiveId", singleLiveId)
        }
        // Tier fields become numbered keys by row index. Two code 1 rows give money1Amount,
        // discount1Amount, money2Amount and discount2Amount. Rates divide the entered value by 10,
        // so 8.5 becomes 0.85. Codes other than 1 to 4 send no tiers.
        when (currentSelectPromotionInfo) {
            1, 2, 3, 4 -> {
                fullDiscountAdapter!!.run {
                    for (i in 0 until this.data.size) {
                        val editFullPrice = getViewByPosition(i, R.id.edit_full_price) as EditText
                        val editSubtractPrice = getViewByPosition(i, R.id.edit_subtract_price) as EditText
                        when (currentSelectPromotionInfo) {
                            1 -> {
                                promotionJson.put("money" + (i + 1) + "Amount", editFullPrice.text.toString().toLong())
                                promotionJson.put("discount" + (i + 1) + "Amount", editSubtractPrice.text.toString().toLong())
                            }
                            2 -> {
                                promotionJson.put("money" + (i + 1) + "Amount", editFullPrice.text.toString())
                                promotionJson.put("discount" + (i + 1) + "Rate", editSubtractPrice.text.toString().toFloat() / 10f)
                            }
                            3 -> {
                                promotionJson.put("item" + (i + 1) + "Number", editFullPrice.text.toString())
                                promotionJson.put("discount" + (i + 1) + "Rate", editSubtractPrice.text.toString().toFloat() / 10f)
                            }
                            4 -> {
                                promotionJson.put("item" + (i + 1) + "Number", editFullPrice.text.toString())
                                promotionJson.put("discount" + (i + 1) + "Amount", editSubtractPrice.text.toString())
                            }
                        }
                    }
                }
            }
        }
        // Mode 2 adds a feed part and a labels part. liveType is 5 with group buying and 3
        // without, and the feed type is 1 when the message switch is on, otherwise 0.
        if (type == 2) {
            val feedJson: JSONObject = JSONObject();
            feedJson["liveId"] = liveId;
            feedJson["singleLiveId"] = singleLiveId;
            feedJson["type"] = if (switch_message_button.isChecked) 1 else 0;
            feedJson["title"] = et_live_title.text.toString();
            feedJson["recommendReason"] = ett_live_description.text.toString();
            if (isSupportGroup) {
                feedJson["liveType"] = 5
            } else {
                feedJson["liveType"] = 3
            }
            //标签
            currentSelectTopicList.forEach {
                labels.append("${it.uid},");
            }
            labels.deleteCharAt(labels.length - 1);
            if (requestType == 1) {//发布相片
                // Each compressed photo is sent under the part name at its own index in fileName.
                compressFinshPhotoPaths.forEachIndexed { index: Int, file: File ->
                    addParameterImage(data, fileName[index], file)
                    Log.e("currentFile", file.path)
                }
            } else {//发布视频
                // For video, the WebP path replaces every "gif" in the GIF path with "webp", so
                // /cache/a.gif becomes /cache/a.webp. copyFile writes that file from the GIF
                // before both files are attached.
                val desWebPFile = File(gifPath.replace("gif", "webp"))
                val gifFile = File(gifPath)
                copyFile(gifFile, desWebPFile)
                addParameter(data, "feedVideo", videoPath!!)
                // The key closes the part name with a quote and adds a filename attribute, so the
                // part header carries the file's name.
                val keyWebP = "videoWebp\";filename=\"${desWebPFile.name}"
                val valueWebP = RequestBody.create(MediaType.parse("image/webp"), desWebPFile)
                data[keyWebP] = valueWebP
                val keyGif = "videoGif\";filename=\"${gifFile.name}"
                val valueGif = RequestBody.create(MediaType.parse("image/gif"), gifFile)
                data[keyGif] = valueGif
            }
            val momentJsonString = feedJson.toString();
            addParameter(data, "feed", momentJsonString);
            val sabrettoJsonString = labels.toString();
            addParameter(data, "labels", sabrettoJsonString);
        }
        // Group fields go into the promotion JSON only outside mode 2. In mode 2, group buying is
        // sent through liveType instead.
        if (isSupportGroup && type != 2) {
            promotionJson.put("supportGroupBuy", 1)
            promotionJson.put("groupBuyEndTime", groupEndTime)
        }
        val promotionJsonString = promotionJson.toString();
        addParameter(data, "promotion", promotionJsonString);
        presenter?.getCreatePromotionResult(data, type)
    }

    /**
     * 同一折扣类型
     */
    fun upDataDiscountType(type: Int) {
        // Retags every row with the given code, then notifies a full data change so every row is
        // bound again with the new code.
        fullDiscountAdapter?.data?.run {
            forEach { bean ->
                bean.type = type;
            }
        }
        fullDiscountAdapter?.notifyDataSetChanged();
    }

    /**
     * The live title counter shows the current length over 20. The description's touch handling
     * lets that field scroll inside mScrollView.
     */
    fun initPhoneVideo() {
        et_live_title.addTextChangedListener(object : TextWatcherImplement() {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                tv_live_title_number.text = "${s.toString().length}/20"
            }
        });

        // While the description can scroll either way, the scroll view is told not to intercept
        // touches, and it is released on ACTION_UP. Returning false keeps the normal EditText
        // touch handling.
        ett_live_description.setOnTouchListener { _, event ->
            if (ett_live_description.canScrollVertically(-1) || ett_live_description.canScrollVertically(1)) {
                mScrollView.requestDisallowInterceptTouchEvent(true);
                if (event.action == MotionEvent.ACTION_UP) {
                    mScrollView.requestDisallowInterceptTouchEvent(false);
                }
            }
            false
        }
    }

    /**
     * 拍摄视频
     */
    fun takeVideo() {
        // Switches to video mode. Only one item is allowed, so the adapter maximum becomes 1, and
        // later steps follow requestType 2.
        requestType = 2;
        photoSelectAdapter?.maxImage = 1
        val maxSelectable = 1;
        Matisse.from(activity)
                .choose(MimeType.ofVideo())
                .showSingleMediaType(true)
                .countable(false)
                .maxSelectable(maxSelectable)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(GlideV4Engine())
                .forResult(REQUEST_VIDEO)
    }

    /**
     *拍摄照片
     */
    fun takePhoto() {
        // maxSelectable is what remains of nine, so with three already chosen up to six more can
        // be picked. Capture is on, so the camera can add a photo as well.
        requestType = 1
        photoSelectAdapter?.maxImage = MAX_PHOTO_NUMS
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(true)
                .capture(true)
                .captureStrategy(CaptureStrategy(true, "com.lanrolio.kexin.filter.MyFileProvider"))
                .maxSelectable(MAX_PHOTO_NUMS - mSelectedPhotos.size)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(GlideV4Engine())
                .forResult(REQUEST_PHOTO);
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        if (requestCode == SearchPromotionStoreActivity.REQUESTCODE_MALL) {
            sil_promotion_store.subTitle = data.getStringExtra(SearchPromotionStoreActivity.NAMWKEY) ?: "";
            sil_promotion_store.setSubTitletColor(R.color.c_111111);
            mMallId = data.getLongExtra(SearchPromotionStoreActivity.ID, 0L);
        } else if (requestCode == SearchPromotionStoreActivity.REQUESTCODE_BRAND) {
            sil_promotion_brand.subTitle = data.getStringExtra(SearchPromotionStoreActivity.NAMWKEY) ?: "";
            sil_promotion_brand.setSubTitletColor(R.color.c_111111);
            mBrandId = data.getLongExtra(SearchPromotionStoreActivity.ID, 0L);
        } else if (requestCode == REQUEST_PHOTO) {
            // Paths from the picker become file Uris, added after the photos already chosen.
            val mSelected = Matisse.obtainPathResult(data)
            mSelected.forEach {
                mSelectedPhotos.add(SelectBean(Uri.fromFile(File(it)), null, 1))
            }
            photoSelectAdapter?.notifyDataSetChanged()
        } else if (requestCode == REQUEST_VIDEO) {//拍摄的视频
            val videolist: MutableList<Uri> = Matisse.obtainResult(data);
            if (videolist != null && videolist.isNotEmpty()) {
                // gifPath is cleared first, so a GIF from an earlier video is not sent with this
                // one. Only handler message 1 sets it again.
                gifPath = ""
                context?.run {
                    val filePathByUri = FileUtils.getFilePathByUri(this, videolist[0])
                    if (filePathByUri != null) {
                        VideoUtils.getGif(File(filePathByUri), handler)
                    }
                }
                MediaMetadataRetriever().let {
                    val url = videolist[0]
                    it.setDataSource(context, url)
                }
                // The chosen video becomes the single media item shown in the grid.
                mSelectedPhotos.add(SelectBean(videolist[0], null, 1))
                photoSelectAdapter?.notifyDataSetChanged()
            }
        } else if (requestCode == BqAct.BQ_REQUEST_CODE) {
            // The topic list is replaced only when BqAct reports a change. Tags show for one to
            // three topics, an empty list brings back the hint, and a longer list leaves the tag
            // views as they were.
            val hasChange: Boolean = data.getBooleanExtra("hasChange", false);

            if (hasChange) {
                val bundle = data.extras
                if (bundle != null) {
                    if (bundle["list"] is Collection<*>) {
                        currentSelectTopicList.clear()
                        currentSelectTopicList.addAll(bundle["list"] as ArrayList<LabelBean>);
                        if (currentSelectTopicList.isEmpty()) {
                            bq_hint_lin.visibility = View.VISIBLE;
                            all_topic_tags.visibility = View.GONE;
                        } else {
                            bq_hint_lin.visibility = View.GONE;
                            all_topic_tags.visibility = View.VISIBLE;
                            when (currentSelectTopicList.size) {
                                1 -> {//有一个标签
                                    tv_topic_tag1.visibility = View.VISIBLE;
                                    tv_topic_tag1.text = "#  ${currentSelectTopicList[0].name}";
                                    tv_topic_tag2.visibility = View.GONE;
                                    tv_topic_tag3.visibility = View.GONE;
                                }
                                2 -> {
                                    tv_topic_tag1.visibility = View.VISIBLE;
                                    tv_topic_tag1.text = "#  ${currentSelectTopicList[0].name}";
                                    tv_topic_tag2.visibility = View.VISIBLE;
                                    tv_topic_tag2.text = "#  ${currentSelectTopicList[1].name}";
                                    tv_topic_tag3.visibility = View.GONE;
                                }
                                3 -> {
                                    tv_topic_tag1.visibility = View.VISIBLE;
                                    tv_topic_tag1.text = "#  ${currentSelectTopicList[0].name}";
                                    tv_topic_tag2.visibility = View.VISIBLE;
                                    tv_topic_tag2.text = "#  ${currentSelectTopicList[1].name}";
                                    tv_topic_tag3.visibility = View.VISIBLE;
                                    tv_topic_tag3.text = "#  ${currentSelectTopicList[2].name}";
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /*
   * 找到集合中指定的元素并删除
   * */
    fun findDelete(keyName: String, view: View) {
        for ((index, bqBean) in currentSelectTopicList.withIndex()) {
            if (bqBean.name == keyName) {
                currentSelectTopicList.removeAt(index)
                view.visibility = View.GONE;

                if (tv_topic_tag1.visibility == View.GONE && tv_topic_tag2.visibility == View.GONE && tv_topic_tag3.visibility == View.GONE) {
                    bq_hint_lin.visibility = View.VISIBLE;
                    all_topic_tags.visibility = View.GONE;
                }
                return
            }
        }
    }

    /**
     * On success the host activity finishes with RESULT_OK and an empty intent.
     */
    override fun showSuccess(msg: String?) {
        (requireActivity() as BaseActivity).also {
            it.setResult(RESULT_OK, Intent());
            it.finish();
        }
    }

    // PhotoSelectAdapter -  DragRecyclerViewHelper
    override fun start(): Int {
        // The drag range covers all selected media, from 0 up to the list size.
        return 0
    }

    override fun end(): Int {
        return mSelectedPhotos.size
    }

    /**
     * A move is allowed only onto the position just past the last item, and only while fewer than
     * nine items are chosen.
     */
    override fun canItemMove(fromPosition: Int, toPosition: Int): Boolean {
        return toPosition == mSelectedPhotos.size && mSelectedPhotos.size < 9
    }

    override fun deleteItem(position: Int) {
        // Removes the item from the shared list and redraws the grid.
        mSelectedPhotos.removeAt(position)
        photoSelectAdapter?.notifyDataSetChanged()
    }

    override fun addItem(position: Int) {
        // The first item decides the media kind. If permissions are missing they are requested,
        // and a grant opens the photo picker. With permissions already held, a dialog offers video
        // or photo. Once any item exists, only photos can be added.
        if (mSelectedPhotos.size == 0) {
            if (!PermissionUtils.hasPermissions(context, permissionsArray)) {
                PermissionUtils.requestRuntimePermission(context, object : PermissionUtils.OnPermissionListener {
                    override fun onPermissionGranted(permission: List<String>?) {
                        takePhoto()
                    }

                    override fun onPermissionDenied(permission: List<String>?) {
                    }
                }, permissionsArray)
            } else {
                ChosePublishDialog.Build(requireContext()).setVideoClickLisenter(object : ChosePublishDialog.clickLisenter {
                    override fun onclick() {
                        takeVideo()
                    }
                }).setPictureClickLisenter(object : ChosePublishDialog.clickLisenter {
                    override fun onclick() {
                        takePhoto()
                    }

                }).create().show()
            }
        } else {
            takePhoto()
        }

    }

    override fun onItemClickListener(position: Int) {
        // In photo mode, taps open a preview of all photo paths at the tapped index. Otherwise the
        // first item's file path is sent to the VideoPreViewAct action of GoodsComponent through
        // CC.
        if (requestType == 1) {
            val toKnowIntent = Intent(requireContext(), GoodsListPhotoAct::class.java)
            val list = ArrayList<String>();
            mSelectedPhotos.forEach {
                if (it.showPath != null) {
                    list.add("${it.showPath}")
                }
            }
            toKnowIntent.putStringArrayListExtra(MomentPhotoReviewActivity.EXTRA_SELECT_IMAGES, list)
            toKnowIntent.putExtra(MomentPhotoReviewActivity.EXTRA_CURRENT_INDEX, position)
            startActivity(toKnowIntent)
        } else {
            context?.run {
                CC.obtainBuilder("GoodsComponent").setContext(requireContext())
                        .setActionName("VideoPreViewAct")
                        .addParam("videoString",
                                File(FileUtils.getFilePathByUri(this, mSelectedPhotos[0].showPath)).path)
                        .build()
                        .call()
            }
        }

    }

    /**
     * Created in initPhotoSelect and shared with photoSelectAdapter over the same mSelectedPhotos
     * list.
     */
    var mDispatcher: Dispatcher<SelectBean>? = null

}
