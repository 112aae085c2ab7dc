/*
 * Screen for filing a complaint about an order or viewing one already filed. It reads orderId and
 * isComplaint from the launching intent. When isComplaint is 1 it locks the inputs and asks the
 * presenter for the saved complaint, which is drawn by showComplaintDetail; otherwise it asks for
 * reason lists, which are filled by showReason. The user picks one of three types, then a reason
 * from a dialog that reports back through onItemClickListener(ReasonBean), fills in the text
 * fields and adds up to five photos. submitComplaints validates the input and compresses photos on
 * an io thread, then disposalData builds a multipart map for the presenter.
 */
package io.norrorel.orders.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.support.v7.widget.GridLayoutManager
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.alibaba.fastjson.JSONObject
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean
import com.lanrolio.kexin.bean.order.ComplaintOrderBean
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.common.GoodsListPhotoAct
import com.lanrolio.kexin.common.photo.DragRecyclerViewHelper
import com.lanrolio.kexin.common.photo.PhotoSelectAdapter
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.utils.compressutils.CompressHelper
import com.lanrolio.kexin.widgets.GlideV4Engine
import com.lanrolio.kexin.widgets.recyclerview.darg.Dispatcher
import com.lanrolio.kexin.widgets.recyclerview.darg.IPosProvider
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import io.norrorel.orders.R
import com.lanrolio.kexin.bean.order.ReasonBean
import io.norrorel.orders.dialog.SelectWhyAdapter
import io.norrorel.orders.dialog.SelectWhyDialog

import java.io.File
import java.util.Vector

import kotlinx.android.synthetic.main.activity_order_complaints.*

import okhttp3.RequestBody

import org.jetbrains.anko.internals.AnkoInternals

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Acts as the callback target for the photo grid and for the reason dialog; mSelectedPhotos is the
 * single list shared by the adapter, the Dispatcher, the preview and the submit path.
 */
class OrderComplaintsActivity : BaseActivity(), DragRecyclerViewHelper, IPosProvider, SelectWhyAdapter.CloseOnItemListener {

    var orderId: Long = 0
    /**
     * Only the value 1 selects read-only mode; any other value, including the default 0, gives the
     * editable form.
     */
    var isComplaint: Long = 0
    var mDispatcher: Dispatcher<SelectBean>? = null
    var photoSelectAdapter: PhotoSelectAdapter? = null
    private var presenter: OrderComplaintsPresenter? = null
    private var selectWhyDialog: SelectWhyDialog? = null
    private var voteResonId = 0 //选中的投诉原因id，0表示未选择
    private var voteType = 0 //1代表订单的，2代表商品的，3代表kol的，默认0
    /**
     * The same instance is handed to PhotoSelectAdapter and Dispatcher, so adding or removing here
     * changes what they draw once notifyDataSetChanged runs. Type 1 entries carry a local Uri, and
     * type 2 entries carry a server uploadPath.
     */
    val mSelectedPhotos = ArrayList<SelectBean>()
    private val permissionsArray = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    )
    /**
     * Filled from the compression result in the order of mSelectedPhotos, then read by
     * disposalData, which names each file by its index.
     */
    private var compressFinshPhotoPaths = ArrayList<File>()
    /**
     * Part names are matched to files by index, so the first compressed photo is sent as pic1Url.
     * The five names match MAX_PHOTO_NUMS.
     */
    private val fileName = listOf("pic1Url", "pic2Url", "pic3Url", "pic4Url", "pic5Url")
    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_order_complaints)
        StatusBarUtil.setPaddingSmart(this, qpp_top_bar)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        // A missing extra reads as 0 for both values.
        orderId = intent.getLongExtra("orderId", 0)
        isComplaint = intent.getLongExtra("isComplaint", 0)
        presenter = OrderComplaintsPresenter()
        presenter?.attachView(this)
        // Each type row behaves as a radio button. Example: with voteType 2, tapping row 1 toggles
        // img_1 on and img_2 off, then sets voteType to 1. The reason is cleared because each type
        // has its own reason list.
        ct_type_1.setOnClickListener {  //点击选择投诉类型
            if (voteType != 1) {  //选中改变状态
                ct_type_status_img_1.toggle()
                when (voteType) {
                    2 -> ct_type_status_img_2.toggle()
                    3 -> ct_type_status_img_3.toggle()
                }
                voteType = 1  //更改选中的type
                ct_reason_str.text = "请选择投诉原因"
                voteResonId = 0
            }
        }
        ct_type_2.setOnClickListener {
            if (voteType != 2) {
                ct_type_status_img_2.toggle()
                when (voteType) {
                    1 -> ct_type_status_img_1.toggle()
                    3 -> ct_type_status_img_3.toggle()
                }
                voteType = 2
                ct_reason_str.text = "请选择投诉原因"
                voteResonId = 0
            }
        }
        ct_type_3.setOnClickListener {
            if (voteType != 3) {
                ct_type_status_img_3.toggle()
                when (voteType) {
                    1 -> ct_type_status_img_1.toggle()
                    2 -> ct_type_status_img_2.toggle()
                }
                voteType = 3
                ct_reason_str.text = "请选择投诉原因"
                voteResonId = 0
            }
        }
        // Type 0 means no type is picked yet. The lists stay empty until showReason has filled
        // them.
        ct_reason.setOnClickListener {   // 点击投诉原因下拉
            when (voteType) {
                0 -> ToastUtils.showToast(false, "请选择投诉类型")
                1 -> showList(resonsForOrder)
                2 -> showList(resonsForGoods)
                3 -> showList(resonsForKoc)
            }
        }
        ct_submit.setOnClickListener {  //点击提交按钮
            submitComplaints()
        }
        icon_back.setOnClickListener { finish() }
        initPhotoSelect()
        // Read-only branch: taps and edits are disabled and submit is hidden. Loading stays on
        // while the saved complaint is fetched.
        if (isComplaint == 1L) {  //已经投诉过
            Log.e("投诉详情", "已经投诉")
            ct_type_1.isClickable = false //设置不可点击
            ct_type_2.isClickable = false
            ct_type_3.isClickable = false
            ct_reason.isClickable = false
            ct_description.isEnabled = false
            ct_phone.isEnabled = false
            ct_submit.visibility = View.GONE
            showBaseLoading()
            presenter?.getComplaint(orderId)
        } else {
            ct_type_1.isClickable = true //设置可点击
            ct_type_2.isClickable = true
            ct_type_3.isClickable = true
            ct_reason.isClickable = true
            ct_description.isEnabled = true
            ct_phone.isEnabled = true
            ct_submit.visibility = View.VISIBLE
            // In editable mode only the reason lists are requested; nothing from an earlier
            // complaint is loaded.
            presenter?.getComplaintsReson()
        }
    }

    /**
     * Holds the reason picked in the dialog; its name is sent as reasonDescription while its uid
     * goes into voteResonId.
     */
    private var applyCause: ReasonBean? = ReasonBean()

    private var resonsForOrder: ArrayList<ReasonBean> = ArrayList()
    private var resonsForGoods: ArrayList<ReasonBean> = ArrayList()
    private var resonsForKoc: ArrayList<ReasonBean> = ArrayList()

    @SuppressLint("SetTextI18n")
    fun showComplaintDetail(complaint: ComplaintOrderBean) {
        // The saved status doubles as the complaint type. Only 1 to 3 set an indicator; any other
        // value leaves all three as they were.
        voteType = complaint.status
        when (voteType) {  //选中状态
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
        ct_description.setText(complaint.description)
        if (complaint.uid == null) {
        }
        // With saved images, the grid's limit becomes the image count and delete is turned off, so
        // it only displays them.
        if (complaint.url == null || complaint.url.isEmpty()) {
            line_img_layout.visibility = View.GONE
        } else {
            line_img_layout.visibility = View.VISIBLE
            photoSelectAdapter?.maxImage = complaint.url.size
            photoSelectAdapter?.list = complaint.url!!
            photoSelectAdapter?.isShowDelete = false
            complaint.url!!.forEach {//再加到本地集合中
                // Type 2 with uploadPath makes the preview in onItemClickListener(position) read
                // the server path, because isComplaint is 1 here.
                mSelectedPhotos.add(SelectBean(null, it.uploadPath, 2))
            }
        }
        ct_phone.setText(complaint.phone)
    }

    fun showList(data: List<ReasonBean>) {
        // A new dialog is built on every tap, with the current label text passed along with the
        // list for the active type.
        selectWhyDialog = SelectWhyDialog(context, data, this, ct_reason_str.text.toString())
        selectWhyDialog!!.show()
    }

    /**
     * Reason dialog callback. The uid is narrowed to Int, and 0 still means "none", so a reason
     * with uid 0 leaves submission blocked at the reason check.
     */
    override fun onItemClickListener(data: ReasonBean?) {
        selectWhyDialog?.dismiss()
        applyCause = data!!
        voteResonId = data.uid.toInt()
        ct_reason_str.text = data.name
    }

    /**
     * Checks run in this order: type, reason, description, phone. The first failing check shows
     * its toast and returns before the loading view appears.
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
        if (ct_description.text.trim().isEmpty() || ct_description.text == null) {
            ToastUtils.showToast(false, "请填写投诉说明")
            return
        }
        if (ct_phone.text.trim().isEmpty() || ct_phone.text == null) {
            ToastUtils.showToast(false, "请填写联系电话")
            return
        }
        // Apart from the onError path below, nothing in this class hides this loading view.
        showLoading()
        // 请求服务器上传图片,
        // 此处有多张图片的情况，所以用到了observable
        // 等所有图片都压缩好了，再发送请求到服务器
        if (mSelectedPhotos.isEmpty()) {
            // With no photos, compression is skipped and the request is built straight away
            // without image parts.
            disposalData()
        } else {
            // Clearing the list keeps files from an earlier attempt from being sent again.
            compressFinshPhotoPaths.clear()
            // A synchronized list, filled on the io thread while photos are compressed one after
            // another.
            val compressBeforeFile = Vector<File>()
            // Compression runs on an io thread, and results are delivered on the main
            // thread. onNext fires once, when the Vector holds one file per selected photo.
            // onCompleted is never called.
            Observable.create(Observable.OnSubscribe<List<File>> { subscriber ->
                mSelectedPhotos.forEach { bean ->
                    try {
                        // Each photo is compressed from its showPath, so the output order follows
                        // mSelectedPhotos.
                        val file = CompressHelper.getDefault(context).compressToFile(bean.showPath)
                        compressBeforeFile.add(file)
                        // Example: with three photos, this check passes only after the third file,
                        // and the full Vector is emitted once.
                        if (compressBeforeFile.size == mSelectedPhotos.size) {
                            subscriber.onNext(compressBeforeFile)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        subscriber.onError(e)
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<List<File>>() {
                        override fun onNext(files: List<File>?) {
                            // Runs on the main thread, so UI reads in disposalData are made from
                            // the thread that owns the views.
                            compressFinshPhotoPaths.addAll(files!!)
                            disposalData()
                        }

                        override fun onCompleted() {

                        }

                        // Compression failed: loading is hidden, a toast is shown and no request
                        // is sent.
                        override fun onError(e: Throwable?) {
                            hideLoading()
                            ToastUtils.showToast(false, "上传失败请稍后再试")

                        }
                    })
        }

    }

    /**
     * The caller that launched this screen with startActivityForResult gets RESULT_OK and
     * "content" set to "submitOK", then the screen closes.
     */
    fun submitSuccess() {
        val intent = Intent()
        intent.putExtra("content", "submitOK")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Each map entry becomes a ReasonBean whose uid is the key parsed with toLong. For example,
     * "3" to a reason text gives uid 3; a key that is not a number throws NumberFormatException.
     * The lists are appended to and never cleared, so a second call repeats every entry.
     */
    fun showReason(orderReson: Map<String, String>, goodsResaon: Map<String, String>, kocReason: Map<String, String>) {
        orderReson.forEach {
            val bean = ReasonBean()
            bean.name = it.value
            bean.uid = it.key.toLong()
            resonsForOrder.add(bean)
        }
        goodsResaon.forEach {
            val bean = ReasonBean()
            bean.name = it.value
            bean.uid = it.key.toLong()
            resonsForGoods.add(bean)
        }
        kocReason.forEach {
            val bean = ReasonBean()
            bean.name = it.value
            bean.uid = it.key.toLong()
            resonsForKoc.add(bean)
        }
    }

    /**
     * The text fields go into one JSON string sent as the "orderComplaint" part. Each compressed
     * file is added under the name at its index; two photos give pic1Url and pic2Url.
     */
    fun disposalData() {
        val map = HashMap<String, RequestBody>()
        val jsonValues = JSONObject()
        jsonValues["orderId"] = orderId
        jsonValues["status"] = voteType
        jsonValues["reason"] = voteResonId
        // The name can be null when applyCause is a fresh bean, in which case the JSON holds a
        // null there.
        jsonValues["reasonDescription"] = applyCause?.name
        jsonValues["description"] = ct_description.text.toString()
        jsonValues["phone"] = ct_phone.text.toString()
        UIUtils.addParameter(map, "orderComplaint", jsonValues.toString())
        compressFinshPhotoPaths.forEachIndexed { index, file ->
            UIUtils.addParameterImage(map, fileName[index], file)
            Log.e("currentFile", "${file.path}")
        }
        presenter?.addCreateComplaints(map, 1)
    }

    /**
     * Sets up a four-column grid capped at MAX_PHOTO_NUMS. The Dispatcher gets the same list and
     * this activity as its callback, and uses layout_parent as its host view for dragging.
     */
    fun initPhotoSelect() {
        mDispatcher = Dispatcher()
        photoSelectAdapter = PhotoSelectAdapter(context, mDispatcher!!, this, mSelectedPhotos)
        val layoutManager = GridLayoutManager(context, 4)
        drag_view.layoutManager = layoutManager
        drag_view?.setNestedScrollingEnabled(false)
        drag_view?.setFocusable(false)
        drag_view?.setItemAnimator(null)
        photoSelectAdapter?.maxImage = MAX_PHOTO_NUMS
        drag_view.adapter = photoSelectAdapter
        mDispatcher?.onCreate(layout_parent as ViewGroup, context, drag_view, mSelectedPhotos, this)
    }

    @SuppressLint("CheckResult")
    fun takePhoto() {
        // Opens the Matisse image picker for still images only, with camera capture through the
        // given FileProvider authority. The number of picks allowed is the free slots; for
        // example, 2 chosen photos leave 3.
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
                .countable(true) // true:选中后显示数字;false:选中后显示对号
                .capture(true)
                .captureStrategy(CaptureStrategy(true, "com.lanrolio.kexin.filter.MyFileProvider"))
                .maxSelectable(MAX_PHOTO_NUMS - mSelectedPhotos.size)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f) // 相册网格缩略图大小
                .imageEngine(GlideV4Engine())
                .forResult(REQUEST_PHOTO) //照片
    }

    /**
     * A null Intent, as when the picker is cancelled, returns early. Each picked path is wrapped
     * as a file Uri with type 1 and appended after the existing photos.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data ?: return
        when (requestCode) {
            REQUEST_PHOTO -> {
                val list = Matisse.obtainPathResult(data)
                list.forEach {
                    mSelectedPhotos.add(SelectBean(Uri.fromFile(File(it)), null, 1))
                }
                photoSelectAdapter?.notifyDataSetChanged()
            }
        }
    }

    //DragRecyclerView 4种点击处理

    /**
     * 点击了 “添加”
     */
    override fun addItem(position: Int) {  //点击添加图片按钮
        // Permissions are checked only while the list is empty. After the request, the picker
        // opens only if all three permissions were granted; a denial does nothing.
        if (mSelectedPhotos.size == 0) {
            if (!PermissionUtils.hasPermissions(context, permissionsArray)) {
                PermissionUtils.requestRuntimePermission(context, object : PermissionUtils.OnPermissionListener {
                    override fun onPermissionGranted(permissionList: MutableList<String>?) {  //同意权限
                        if (permissionsArray.size == permissionList?.size) {
                            takePhoto() //权限设置结束后，自动选择照片
                        }
                    }

                    override fun onPermissionDenied(data: MutableList<String>?) {//拒绝权限
                    }
                }, permissionsArray)
            } else {
                takePhoto() //无照片时，有权限
            }
        } else {
            takePhoto() //有照片时，有权限
        }
    }

    /**
     * The position must be a valid index into mSelectedPhotos, or removeAt throws.
     */
    override fun deleteItem(position: Int) {
        mSelectedPhotos.removeAt(position)
        photoSelectAdapter?.notifyDataSetChanged()
    }

    /**
     * 点击了其中的一项
     *
     * @param position
     */
    override fun onItemClickListener(position: Int) {
        // Preview paths come from uploadPath in read-only mode and from showPath otherwise;
        // entries without that field are skipped. The modulo keeps the start index inside the
        // list; for example, position 5 with five photos gives 0.
        val intent = Intent(context, GoodsListPhotoAct::class.java)
        val newlist = ArrayList<String>()
        mSelectedPhotos.forEach {
            if (isComplaint == 1L) {   // isComplaint == 1 显示图
                if (it.uploadPath != null) newlist.add(it.uploadPath.toString())
            } else {  //其他显示图
                if (it.showPath != null) newlist.add(it.showPath.toString())
            }
        }
        intent.putStringArrayListExtra("select_images", newlist)
        intent.putExtra("kocName", "kocName特使")
        intent.putExtra("current_index", position % mSelectedPhotos.size)
        startActivity(intent)
    }

    /**
     * @return 可以移动到的（反正不是最后一个，都可以拖动）
     */
    override fun end(): Int {
        // The add tile sits after the photos, so the list size is the last position the grid
        // reports here.
        return mSelectedPhotos.size
    }

    /**
     * 可以移动
     */

    override fun canItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // True only when the target is the slot right after the photos and fewer than five are
        // chosen; with three photos, only toPosition 3 passes.
        return toPosition == mSelectedPhotos.size && mSelectedPhotos.size < MAX_PHOTO_NUMS
    }

    override fun start(): Int {
        return 0
    }

    //DragRecyclerView 4种点击处理完毕
    companion object {
        /**
         * Request code that onActivityResult matches to route picker results.
         */
        private const val REQUEST_PHOTO = 102
        private const val MAX_PHOTO_NUMS = 5
        @JvmStatic
        fun open(context: Context, orderId: Long, isComplaint: Long) {
            // Returns without starting anything when this screen is already the top activity, so a
            // second copy is never stacked.
            if (ActivityManager.getInstance().topActivity is OrderComplaintsActivity)
                return
            // The context is cast to Activity, so a non-Activity context throws. The result comes
            // back under Constants.ORDER_COMPLAINT.
            Intent(context, OrderComplaintsActivity::class.java).apply {  //跳转
                putExtra("orderId", orderId);
                putExtra("isComplaint", isComplaint)
            }.run {
                (context as Activity).startActivityForResult(this, Constants.ORDER_COMPLAINT)
            }
        }

        /**
         * This overload uses Constants.APPLYAFTERSALES as its request code, not ORDER_COMPLAINT,
         * so the caller's onActivityResult must match that code.
         */
        fun open(context: Context?, orderBean: OrderItemsBean) {
            // Only the order id is passed, so isComplaint reads 0, which opens the editable mode.
            // The context must be a BaseActivity.
            AnkoInternals.internalStartActivityForResult(context as BaseActivity, OrderComplaintsActivity::class.java, Constants.APPLYAFTERSALES, arrayOf("orderId" to orderBean.orderId))

        }

    }
}
