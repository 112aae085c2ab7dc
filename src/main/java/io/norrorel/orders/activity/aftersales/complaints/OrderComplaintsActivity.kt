/*
 * Lets a user file a complaint against an order, or view and close one already filed. initView
 * reads the launch extras and chooses a mode: an editable form that asks the presenter for reason
 * lists, or a read-only detail view that asks the presenter for the stored complaint. Picking one
 * of three types decides which reason list SelectWhyDialog shows, and the chosen reason comes back
 * through onItemClickListener(ReasonBean). On submit the form is checked, the selected photos are
 * compressed on an IO thread, and disposalData packs the fields and files into a multipart map for
 * the presenter. mSelectedPhotos is the single photo list shared by PhotoSelectAdapter, the
 * Dispatcher and the grid callbacks.
 */
package io.norrorel.orders.activity.aftersales.complaints

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.support.v7.widget.GridLayoutManager
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean
import com.lanrolio.kexin.bean.order.ComplaintOrderBean
import com.lanrolio.kexin.bean.order.ReasonBean
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.common.GoodsListPhotoAct
import com.lanrolio.kexin.common.photo.DragRecyclerViewHelper
import com.lanrolio.kexin.common.photo.PhotoSelectAdapter
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.StringUtils
import com.lanrolio.kexin.utils.TimeUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.utils.compressutils.CompressHelper
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.GlideV4Engine
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener
import com.lanrolio.kexin.widgets.recyclerview.darg.Dispatcher
import com.lanrolio.kexin.widgets.recyclerview.darg.IPosProvider
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import io.norrorel.orders.R
import io.norrorel.orders.dialog.SelectWhyAdapter
import io.norrorel.orders.dialog.SelectWhyDialog

import java.io.File
import java.util.Vector

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_order_complaints.*

import okhttp3.RequestBody

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.textColor

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The implemented interfaces supply the photo grid's add, delete, click and position callbacks,
 * and the reason dialog's selection callback.
 */
class OrderComplaintsActivity : BaseActivity(), DragRecyclerViewHelper, IPosProvider, SelectWhyAdapter.CloseOnItemListener {
    private var presenter: OrderComplaintsPresenter? = null
    var mDispatcher: Dispatcher<SelectBean>? = null
    /**
     * 1 hides the submit button and changes the image section; any other value gives the normal
     * form.
     */
    var isKOC = 0
    /**
     * 1L means an existing complaint is being shown, and the bottom button then closes that
     * complaint instead of submitting a new one.
     */
    var isComplaint: Long = 0
    var photoSelectAdapter: PhotoSelectAdapter? = null
    /**
     * Holds picked photos as type 1 entries built from a file Uri, and loaded complaint photos as
     * type 2 entries built from their upload path. The adapter and dispatcher work on this same
     * instance, so it is changed in place and never replaced.
     */
    val mSelectedPhotos = ArrayList<SelectBean>()


    /**
     * Filled by the compression subscriber and read by disposalData; it is cleared before each
     * compression run so files from an earlier attempt are not sent again.
     */
    private var compressFinshPhotoPaths = ArrayList<File>()
    /**
     * 0 means no type chosen yet; 1 to 3 choose the matching check box and reason list, and the
     * value is sent as "status". In detail mode it is taken from the loaded complaint's status.
     */
    private var voteType = 0
    /**
     * Only 2 is handled specially: a complaint that is not isKOC then shows the closed overlay.
     */
    var complaintStatus = 0
    /**
     * 0 means no reason chosen. Each type change resets it, so a reason picked from another type's
     * list cannot be submitted.
     */
    private var voteResonId = 0
    /**
     * Stays 0 until showComplaintDetail sets it; it is the id passed on when the user confirms
     * closing the complaint.
     */
    private var complaintId: Long = 0
    var complaintUpdateTime = 0L
    private var selectWhyDialog: SelectWhyDialog? = null
    /**
     * Overlay added to content_layout in initView and shown only for a closed complaint.
     */
    private var closeComplainView: View? = null
    var orderId: Long = 0
    /**
     * Its name is sent as "reasonDescription" next to the numeric reason id.
     */
    private var applyCause: ReasonBean? = ReasonBean()
    /**
     * One list per complaint type, filled by showReason and chosen in the ct_reason click handler
     * by voteType.
     */
    private var resonsForOrder = ArrayList<ReasonBean>()
    private var resonsForGoods = ArrayList<ReasonBean>()
    private var resonsForKoc = ArrayList<ReasonBean>()
    private val permissionsArray = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * Multipart part names for up to five photos, matched to compressed files by position.
     */
    private val fileName: List<String> = listOf("pic1Url", "pic2Url", "pic3Url", "pic4Url", "pic5Url")

    @SuppressLint("ResourceType")
    override fun initView() {
        // setBaseContentView has to run before any synthetic view property is read below.
        super.initView()
        setBaseContentView(R.layout.activity_order_complaints)
        StatusBarUtil.setPaddingSmart(this, qpp_top_bar)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        // Missing extras fall back to 0, which gives an editable new complaint that is not isKOC.
        isKOC = intent.getIntExtra("isKoc", 0)
        orderId = intent.getLongExtra("orderId", 0)
        isComplaint = intent.getLongExtra("isComplaint", 0)
        complaintStatus = intent.getIntExtra("complaintStatus", 0)

        presenter = OrderComplaintsPresenter()
        presenter?.attachView(this)
        // The empty-state layout is reused as the closed-complaint overlay, with its own
        // background and icon.
        closeComplainView = View.inflate(this, R.layout.mall_store_brand_empty_view, null)
        closeComplainView!!.backgroundColorResource = R.color.c_f7f7f7
        closeComplainView!!.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_complaint_close)
        //KOC投诉
        if (isKOC == 1) {
            img_title.text = "说明图片"
            img_descrip.visibility = View.GONE
        } else {
            img_descrip.visibility = View.VISIBLE
        }
        //投诉订单
        if (isComplaint == 1L) {
            qpp_text_title.text = "投诉详情"
            img_title.text = "说明图片"
            ct_reason_str.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            ct_reason_str.setTextColor(UIUtils.getColor(R.color.c_111111))
        } else {
            qpp_text_title.text = "订单投诉"
            img_title.text = "添加图片"
            ct_reason_str.setCompoundDrawablesWithIntrinsicBounds(null, null, context.resources.getDrawable(R.drawable.icon_right), null)
        }
        // The overlay fills the parent and starts hidden; the scroll view stays visible until the
        // detail branch below decides otherwise.
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        closeComplainView!!.layoutParams = params
        content_layout.addView(closeComplainView!!)
        closeComplainView!!.visibility = View.GONE
        qpp_scrollview.visibility = View.VISIBLE
        // The three type handlers keep exactly one check box checked. Tapping a new type toggles
        // its box on and the previous one off, then clears the reason. For example, with voteType
        // 2, tapping type 3 toggles box 3 on and box 2 off and sets voteType to 3. Tapping the
        // current type does nothing.
        ct_type_1.setOnClickListener() {
            if (voteType != 1) {
                ct_type_status_img_1.toggle()
                if (voteType == 2) {
                    ct_type_status_img_2.toggle()
                } else if (voteType == 3) {
                    ct_type_status_img_3.toggle()
                }
                voteType = 1
                ct_reason_str.text = "请选择投诉原因"
                ct_reason_str.textColor = UIUtils.getColor(R.color.c_999999)
                voteResonId = 0
            }
        }
        ct_type_2.setOnClickListener() {
            if (voteType != 2) {
                ct_type_status_img_2.toggle()
                if (voteType == 1) {
                    ct_type_status_img_1.toggle()
                } else if (voteType == 3) {
                    ct_type_status_img_3.toggle()
                }
                voteType = 2
                ct_reason_str.text = "请选择投诉原因"
                ct_reason_str.textColor = UIUtils.getColor(R.color.c_999999)
                voteResonId = 0
            }
        }
        ct_type_3.setOnClickListener() {
            if (voteType != 3) {
                ct_type_status_img_3.toggle()
                if (voteType == 1) {
                    ct_type_status_img_1.toggle()
                } else if (voteType == 2) {
                    ct_type_status_img_2.toggle()
                }
                voteType = 3
                ct_reason_str.text = "请选择投诉原因"
                ct_reason_str.textColor = UIUtils.getColor(R.color.c_999999)
                voteResonId = 0
            }
        }

        // Shows the reason list that belongs to the current type; with no type chosen only a toast
        // appears.
        ct_reason.setOnClickListener() {
            if (voteType == 0) {
                ToastUtils.showToast(false, "请选择投诉类型")
            } else if (voteType == 1) {
                showList(resonsForOrder)
            } else if (voteType == 2) {
                showList(resonsForGoods)
            } else if (voteType == 3) {
                showList(resonsForKoc)
            }
        }

        ct_submit.setOnClickListener() {
            // In detail mode the button closes the complaint. Confirming opens
            // OrderComplaintsGrade with complaintId, which is only set once showComplaintDetail
            // has run.
            if (1L == isComplaint) {
                CommonConfirmDialog(
                    this, "确定关闭订单投诉？",
                    SpannableString("关闭后，您将不能再发起新的投诉"),
                    "取消", "确定", true
                ).setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                    override fun onClickConfirm() {
                        OrderComplaintsGrade.open(this@OrderComplaintsActivity, complaintId)
                    }

                    override fun onClickCancel() {
                    }

                    override fun onClickClose() {
                    }
                }).show()
            } else {
                submitComplaints()
            }
        }
        icon_back.setOnClickListener() {
            finish()
        }
        // Runs after the layout is set, because it attaches the adapter to drag_view.
        initPhotoSelect()
        if (isKOC == 1)
            ct_submit.visibility = View.GONE
        else
            ct_submit.visibility = View.VISIBLE
        // Detail mode requests the stored complaint by orderId and removes the arrow, since the
        // reason can't be changed.
        if (isComplaint == 1L) {
            Log.e("投诉详情", "已经投诉")

            presenter?.getComplaint(orderId)
            ct_reason_str.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // A closed complaint (status 2) swaps the whole form for the overlay, except for
            // isKOC, which still shows the read-only form.
            if (complaintStatus == 2) {
                if (isKOC != 1) {
                    closeComplainView!!.visibility = View.VISIBLE
                    qpp_text_title.text = "投诉已关闭"
                    qpp_scrollview.visibility = View.GONE
                } else {
                    qpp_text_title.text = "投诉详情"
                    ct_type_1.isClickable = false
                    ct_type_2.isClickable = false
                    ct_type_3.isClickable = false
                    ct_reason.isClickable = false
                    ct_description.isEnabled = false
                    ct_phone.isEnabled = false

                    ct_submit.text = "关闭投诉"
                    drag_view.isEnabled = false
                }

            } else {
                // Any other status shows the form read-only. Clicks and input are disabled, and
                // the button turns into the close action.
                qpp_text_title.text = "投诉详情"
                ct_type_1.isClickable = false
                ct_type_2.isClickable = false
                ct_type_3.isClickable = false
                ct_reason.isClickable = false
                ct_description.isEnabled = false
                ct_phone.isEnabled = false

                ct_submit.text = "关闭投诉"
                drag_view.isEnabled = false
                showBaseLoading()
            }
        } else {
            // New-complaint mode enables every input and asks the presenter for the three reason
            // lists.
            qpp_text_title.text = "订单投诉"
            ct_reason_str.setCompoundDrawablesWithIntrinsicBounds(null, null, context.resources.getDrawable(R.drawable.icon_right), null)
            ct_type_1.isClickable = true
            ct_type_2.isClickable = true
            ct_type_3.isClickable = true
            ct_reason.isClickable = true
            ct_description.isEnabled = true
            ct_phone.isEnabled = true
            ct_submit.text = "提交"
            presenter?.getComplaintsReson()
        }
    }

    /**
     * 查看已投诉详情
     */
    fun showComplaintDetail(complaint: ComplaintOrderBean) {
        // The complaint's status is used as the type, so the when block below checks the matching
        // box; a status outside 1 to 3 leaves the boxes as they are.
        voteType = complaint.status
        complaintId = complaint.uid
        complaintUpdateTime = complaint.getUpdatedTime()

        // Builds the overlay message: the closed notice on the first line, colored, then the
        // update time formatted as "yyyy-MM-dd HH:mm:ss".
        val builder: SpannableStringBuilder =
            StringUtils.mutColorString(
                "您的投诉已关闭\n" + TimeUtils.formatDate(complaintUpdateTime, "yyyy-MM-dd HH:mm:ss"),
                "您的投诉已关闭",
                R.color.color_111111
            );
        closeComplainView!!.findViewById<TextView>(R.id.tv_without).gravity = Gravity.CENTER_HORIZONTAL
        closeComplainView!!.findViewById<TextView>(R.id.tv_without).text = builder
        closeComplainView!!.findViewById<TextView>(R.id.tv_without).setLineSpacing(10f, 1f)
        when (voteType) {
            1 -> {
                ct_type_status_img_1.setChecked(true)
                ct_type_status_img_2.setChecked(false)
                ct_type_status_img_3.setChecked(false)
            }
            2 -> {
                ct_type_status_img_1.setChecked(false)
                ct_type_status_img_2.setChecked(true)
                ct_type_status_img_3.setChecked(false)
            }
            3 -> {
                ct_type_status_img_1.setChecked(false)
                ct_type_status_img_2.setChecked(false)
                ct_type_status_img_3.setChecked(true)
            }
        }
        ct_reason_str.text = complaint.reasonDescription
        ct_reason_str.textColor = UIUtils.getColor(R.color.color_111111)
        ct_description.setText(complaint.description)
        val uid = complaint.uid
        // When photos exist, the adapter shows exactly that many, without delete buttons. They are
        // also copied into mSelectedPhotos as type 2 entries, so the preview in
        // onItemClickListener can read their upload paths.
        if (complaint.url?.isNotEmpty() == true) {
            line_img_layout.visibility = View.VISIBLE

            photoSelectAdapter?.maxImage = complaint.url.size
            photoSelectAdapter?.list = complaint.url!!
            photoSelectAdapter?.isShowDelete = false
            for (mSelectedPhoto in complaint.url!!) {
                mSelectedPhotos.add(SelectBean(null, mSelectedPhoto.uploadPath, 2))

            }
        } else {
            line_img_layout.visibility = View.GONE
        }
        ct_phone.setText(complaint.phone)
    }

    fun showList(data: List<ReasonBean>) {
        // Passes the reason text shown now, along with this activity as the selection listener.
        selectWhyDialog = SelectWhyDialog(context, data, this, ct_reason_str.text.toString())
        selectWhyDialog?.show()
    }

    override fun onItemClickListener(data: ReasonBean?) {
        // The dialog is closed before the data is checked, so a null selection throws after the
        // dialog is gone.
        selectWhyDialog?.dismiss()
        if (data == null) throw NullPointerException()
        applyCause = data
        // The Long uid is narrowed to Int; a nonzero value is what submitComplaints treats as a
        // chosen reason.
        voteResonId = data.uid.toInt()
        ct_reason_str.text = data.name
        ct_reason_str.textColor = UIUtils.getColor(R.color.color_111111)
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: type, reason,
     * description, phone present, then phone length.
     */
    fun submitComplaints() {
        if (voteType == 0) {
            ToastUtils.showToast(false, "请选择投诉类型")
            return
        }
        if (voteResonId == 0) {
            ToastUtils.showToast(false, "请选择投诉原因")
            return
        }
        if (ct_description.text.toString().trim().isEmpty() || ct_description.text == null) {
            ToastUtils.showToast(false, "请填写投诉说明")
            return
        }
        if (ct_phone.text.toString().trim().isEmpty() || ct_phone.text == null) {
            ToastUtils.showToast(false, "请填写联系电话")
            return
        }
        // The phone text must be exactly 11 characters long; for example, a 10-character entry is
        // rejected before loading starts.
        if (ct_phone.text.length != 11) {
            ToastUtils.showToast(false, "请输入正确的手机号")
            return
        }
        showLoading()
        // With no photos the request is built at once; otherwise it is built only after every
        // photo has been compressed.
        if (mSelectedPhotos.isEmpty()) {
            disposalData()
        } else {
            compressFinshPhotoPaths.clear()
            // A Vector is used because the files are added on the IO thread.
            val compressBeforeFile = Vector<File>()
            Observable.create(Observable.OnSubscribe<List<File>> { subscriber ->
                for (mSelectedPhoto in mSelectedPhotos) {
                    try {
                        val file = CompressHelper.getDefault(context).compressToFile(mSelectedPhoto.showPath
                        )
                        compressBeforeFile.add(file)
                        // Emits once, when the count of compressed files reaches the photo count.
                        // For example, with three photos the list is emitted after the third
                        // compression.
                        if (compressBeforeFile.size == mSelectedPhotos.size) {
                            subscriber.onNext(compressBeforeFile)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        subscriber.onError(e)
                    }
                }
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<List<File>>() {
                    override fun onNext(files: List<File>?) {
                        files ?: throw NullPointerException()
                        compressFinshPhotoPaths.addAll(files)

                        disposalData()
                    }

                    // A compression failure hides the loading state and shows a toast, so nothing
                    // is sent.
                    override fun onError(e: Throwable?) {
                        hideLoading()
                        ToastUtils.showToast(false, "上传失败请稍后再试")
                    }

                    override fun onCompleted() {
                    }
                })
        }
    }

    /**
     * Returns RESULT_OK with content "submitOK" to whichever activity started this one for a
     * result.
     */
    fun submitSuccess() {
        val intent = Intent()
        intent.putExtra("content", "submitOK")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Each map key is parsed to a Long uid, so a key that isn't numeric throws
     * NumberFormatException. Entries are appended to the existing lists, which are not cleared
     * first.
     */
    fun showReason(orderReson: Map<String, String>, goodsResaon: Map<String, String>, kocReason: Map<String, String>) {
        for ((key, value) in orderReson) {
            val reasonBean = ReasonBean()
            reasonBean.name = value
            reasonBean.uid = key.toLong()
            resonsForOrder.add(reasonBean)
        }
        for ((key, value) in goodsResaon) {
            val reasonBean = ReasonBean()
            reasonBean.name = value
            reasonBean.uid = key.toLong()
            resonsForGoods.add(reasonBean)
        }
        for ((key, value) in kocReason) {
            val reasonBean = ReasonBean()
            reasonBean.name = value
            reasonBean.uid = key.toLong()
            resonsForKoc.add(reasonBean)
        }
    }


    /**
     * 处理数据
     */
    fun disposalData() {
        val map = HashMap<String, RequestBody>()
        // The complaint fields go as one JSON string in the "orderComplaint" part, with the files
        // added as separate parts after it.
        val orderComplaint = JSONObject()
        orderComplaint["orderId"] = orderId
        orderComplaint["status"] = voteType
        orderComplaint["reason"] = voteResonId
        // reasonDescription comes from applyCause, the ReasonBean last chosen in the dialog.
        orderComplaint["reasonDescription"] = applyCause?.name
        orderComplaint["description"] = ct_description.text.toString()
        orderComplaint["phone"] = ct_phone.text.toString()
        val json = orderComplaint.toString()
        UIUtils.addParameter(map, "orderComplaint", json)


        for ((index, file) in compressFinshPhotoPaths.withIndex()) {
            // Part names line up with the compressed files by position, e.g. the third file goes
            // out as "pic3Url". There are five names, so index stays in range only while
            // MAX_PHOTO_NUMS caps the list at five.
            UIUtils.addParameterImage(map, fileName[index], file)
            Log.e("currentFile", file.path)
        }
        // Sends the combined map through the presenter.
        presenter?.addCreateComplaints(map, 1)

    }

    /**
     * 初始化图片选择adapter
     */
    fun initPhotoSelect() {
        // The dispatcher and adapter receive the same mSelectedPhotos instance, so a change made
        // through either one is seen by both.
        mDispatcher = Dispatcher<SelectBean>()
        photoSelectAdapter = PhotoSelectAdapter(context, mDispatcher!!, this, mSelectedPhotos)

        // The grid shows four photo cells per row.
        val layoutManager = GridLayoutManager(context, 4)
        drag_view.setLayoutManager(layoutManager)
        if (drag_view != null) {
            drag_view.isNestedScrollingEnabled = false
        }
        if (drag_view != null) {
            drag_view.isFocusable = false
        }
        if (drag_view != null) {
            drag_view.itemAnimator = null
        }

        // Caps the adapter at five photos, which also keeps the five fileName entries enough.
        photoSelectAdapter?.maxImage = MAX_PHOTO_NUMS
        drag_view.setAdapter(photoSelectAdapter)
        mDispatcher?.onCreate(layout_parent, context, drag_view, mSelectedPhotos, this)
    }

    fun takePhoto() {

        // Opens the Matisse picker for still images only, with camera capture through the given
        // file provider, and returns through onActivityResult with REQUEST_PHOTO.
        Matisse.from(this)
            .choose(object : HashSet<MimeType>() {
                init {
                    add(MimeType.JPEG)
                    add(MimeType.PNG)
                    add(MimeType.BMP)
                    add(MimeType.WEBP)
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data is ignored, whatever its request code.
        if (data == null) return

        if (requestCode == REQUEST_PHOTO) {
            val paths = Matisse.obtainPathResult(data)
            // New paths are appended as type 1 entries after any photos already chosen.
            for (path in paths) {
                mSelectedPhotos.add(SelectBean(Uri.fromFile(File(path)), null, 1))
            }

            photoSelectAdapter?.notifyDataSetChanged()
        } else if (requestCode == Constants.ORDER_COMPLAINT_CLOSE) {
            val intent = Intent()
            intent.putExtra("content", "closeComplaintOK")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun addItem(position: Int) {
        // Permissions are checked only when no photo has been chosen yet; once the list has
        // entries the picker opens directly.
        if (mSelectedPhotos.size == 0) {
            if (!PermissionUtils.hasPermissions(context, permissionsArray)) {
                PermissionUtils.requestRuntimePermission(
                    context,
                    object : PermissionUtils.OnPermissionListener {
                        override fun onPermissionGranted(permission: MutableList<String>?) {
                            // The picker opens only when the granted list is as long as the
                            // requested array, meaning all three permissions were granted; a
                            // denial does nothing.
                            if (permission != null && permissionsArray.size == permission.size) {
                                takePhoto()
                            }
                        }

                        override fun onPermissionDenied(data: MutableList<String>?) {

                        }
                    },
                    permissionsArray
                )
            } else {
                takePhoto()
            }
        } else {
            takePhoto()
        }
    }

    override fun deleteItem(position: Int) {
        // Removing from the shared list and then notifying keeps the grid and its positions in
        // line with mSelectedPhotos.
        mSelectedPhotos.removeAt(position)
        photoSelectAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds the preview list from upload paths in detail mode and from showPath otherwise,
     * skipping entries where that value is null.
     */
    override fun onItemClickListener(position: Int) {
        val intent = Intent(context, GoodsListPhotoAct::class.java)
        val list = ArrayList<String>()
        for (mSelectedPhoto in mSelectedPhotos) {
            if (isComplaint == 1L) {
                mSelectedPhoto.uploadPath?.let { url ->
                    list.add(url.toString())
                }
            } else {
                mSelectedPhoto.showPath?.let { url ->
                    list.add(url.toString())
                }
            }
        }
        intent.putStringArrayListExtra("select_images", list)
        intent.putExtra("kocName", "kocName特使")
        // The modulo keeps the start index inside the list; for example, position 5 with five
        // photos gives 0.
        intent.putExtra("current_index", position % mSelectedPhotos.size)
        startActivity(intent)
    }

    override fun end(): Int {
        // With start, marks the span of grid positions taken by photos: 0 up to the list size.
        return mSelectedPhotos.size
    }

    override fun canItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Allows a move only onto the position right after the last photo, and only while fewer
        // than five photos are held. For example, with three photos, target 3 is allowed and
        // target 2 is not.
        return toPosition == mSelectedPhotos.size && mSelectedPhotos.size < MAX_PHOTO_NUMS
    }

    override fun start(): Int {
        return 0
    }

    companion object {
        /**
         * Shared cap for the adapter, the picker count and the move check.
         */
        private const val MAX_PHOTO_NUMS = 5
        private const val REQUEST_PHOTO = 102

        @JvmStatic
        fun open(
            context: Context,
            orderId: Long,
            isComplaint: Long,
            complaintStatus: Int,
            isKoc: Int
        ) {

            // Does nothing if this screen is already on top, so a second tap can't stack another
            // copy.
            if (ActivityManager.getInstance().topActivity is OrderComplaintsActivity) {
                return
            }
            val intent = Intent(context, OrderComplaintsActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("isComplaint", isComplaint)
            intent.putExtra("complaintStatus", complaintStatus)
            intent.putExtra("isKoc", isKoc)
            (context as Activity).startActivityForResult(intent, Constants.ORDER_COMPLAINT)
        }

        /**
         * Passes only orderId, so the other extras default to 0 and the screen opens as a new
         * complaint that is not isKOC; the request code is APPLYAFTERSALES.
         */
        fun open(context: Context?, orderBean: OrderItemsBean) {

            (context as BaseActivity).startActivityForResult<OrderComplaintsActivity>(Constants.APPLYAFTERSALES, "orderId" to orderBean.orderId)

        }
    }


}
