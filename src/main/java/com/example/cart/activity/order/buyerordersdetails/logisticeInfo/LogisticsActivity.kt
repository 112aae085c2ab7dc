/*
 * Collects shipping details for an order item (carrier, tracking number, fee, an optional paid
 * amount, an optional refund of the group-buy difference, and two lists of up to five images
 * each), then submits them as multipart parameters through the presenter. The type extra picks the
 * mode: 0 ships the item, and 1 edits existing logistics data, prefilled from extras. initView
 * reads the extras, builds both image adapters and then seeds them. Images picked in Matisse go to
 * the presenter, and pressSuccess appends the resulting files to whichever list photo_type names.
 * A successful submission reaches the caller through successRequest.
 */
package com.example.cart.activity.order.buyerordersdetails.logisticeInfo

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText

import com.example.cart.R
import com.example.cart.activity.upload.SelectImageAdapter
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.common.GlideLoadEngine
import com.lanrolio.kexin.common.GoodsListPhotoAct
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.dialog.PriceInputDialog
import com.lanrolio.kexin.utils.DecimalDigitsInputFilter
import com.lanrolio.kexin.utils.FileUtils
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener
import com.lanrolio.kexin.widgets.drag.BaseDragListener
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

import java.io.File
import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_logistics.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.jetbrains.anko.internals.AnkoInternals

class LogisticsActivity : BaseActivity(), View.OnClickListener, PriceInputDialog.InputDialogClick {
    /**
     * Attached to this activity in initView before any presenter call is made.
     */
    private var presenter = ChooseLogisticsPresenter()
    private var commonConfirmDialog: CommonConfirmDialog? = null
    private var orderId: Long = 0     // 订单Id
    private var orderItemId: Long = 0     // 订单项Id
    private var type: Int = 0     // 物流状态（0：发货，1：修改物流）
    /**
     * Stays null until refundMax is called. Until then the placeholder formats null and
     * valueChange rejects every entered amount.
     */
    private var refundMaxValue: BigDecimal? = null      //  拼单差额返还的上限
    private var expressFee: BigDecimal? = null  // 物流费用
    private var expressNumber: String? = null  //  物流单号
    private var expressName: String? = null   // 物流公司
    private var payMoney: BigDecimal? = null  // 此单结束付款金额
    private var refundDiff: BigDecimal? = null  // 结束返还差价
    private var refundTime: Long = 0       // 差价返还期限
    private var freightS: ArrayList<String>? = null     // 物流凭证
    private var payReceiptS: ArrayList<String>? = null   // 补款凭证
    var coversAdapter: SelectImageAdapter? = null
    var coversAdapter_pingzheng: SelectImageAdapter? = null
    /**
     * Shared by both image grids. The last add or item click sets it, and pressSuccess reads it,
     * so it must still hold the grid whose add button started the pick.
     */
    var photo_type = 1    //1 物流凭证   2  补款凭证
    /**
     * Per-list cap. The remaining room is passed to selectPic, for example 5 minus 3 already
     * chosen gives 2.
     */
    var maxPhotos = 5
    var selectCoversList = ArrayList<SelectBean>()
    var selectCoversList_pingzheng = ArrayList<SelectBean>()
    /**
     * Storage and camera permissions. Picking only continues when the granted list has the same
     * size as this array.
     */
    val permissionsArray = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

    companion object {
        // Request code the caller receives back in onActivityResult when successRequest sets
        // RESULT_OK.
        const val LOGISTICSCOE = 105
        // Ship mode. No type extra is sent, so initView falls back to 0. The context must be a
        // BaseActivity, or the cast throws.
        fun open(context: Context?, orderId: Long, orderItemId: Long) {
            AnkoInternals.internalStartActivityForResult(context as BaseActivity, LogisticsActivity::class.java, LOGISTICSCOE,
                    arrayOf<Pair<String, Any?>>(Pair("orderId", orderId), Pair("orderItemId", orderItemId)))
        }

        // Edit mode: sends type 1 with the current logistics data. payMoney and refundDiff travel
        // as Double because initView reads them with getDoubleExtra, while the fee stays a
        // serializable BigDecimal.
        fun open(context: Context?, orderId: Long, orderItemId: Long, name: String?, number: String?, fee: BigDecimal?, freightS: ArrayList<String>, payReceiptS: ArrayList<String>,
                 payMoney: BigDecimal?, refundedDiff: BigDecimal?, refundedTime: Long) {
            AnkoInternals.internalStartActivityForResult(context as BaseActivity, LogisticsActivity::class.java, LOGISTICSCOE,
                    arrayOf<Pair<String, Any?>>(Pair("orderId", orderId), Pair("orderItemId", orderItemId), Pair("expressName", name), Pair("expressNumber", number),
                    Pair("expressFee", fee), Pair("freightS", freightS), Pair("payReceiptS", payReceiptS), Pair("payMoney", payMoney?.toDouble()), Pair("refundDiff", refundedDiff?.toDouble()), Pair("refundTime", refundedTime), Pair("type", 1)))
            Log.e("物流公司信息：", name ?: "")
            Log.e("物流单号：", number ?: "")
            Log.e("物流费用", fee.toString())
        }
    }

    /**
     * Request code for the Matisse picker, checked in onActivityResult.
     */
    private val REQUEST_CODE_CHOOSE_MULTIPLE_TPHOTO_ALBUM = 2

    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_logistics)
        presenter.attachView(this)
        StatusBarUtil.setPaddingSmart(this, rll_title)
        orderId = intent.getLongExtra("orderId", 0)
        orderItemId = intent.getLongExtra("orderItemId", 0)
        freightS = intent.getStringArrayListExtra("freightS")
        payReceiptS = intent.getStringArrayListExtra("payReceiptS")
        // A missing extra yields BigDecimal(0.0), so these two fields are never null here. The
        // display blocks below only fill in positive amounts.
        payMoney = BigDecimal(intent.getDoubleExtra("payMoney", 0.toDouble()))
        refundDiff = BigDecimal(intent.getDoubleExtra("refundDiff", 0.toDouble()))
        refundTime = intent.getLongExtra("refundTime", 0)
        expressName = intent.getStringExtra("expressName")
        expressNumber = intent.getStringExtra("expressNumber")
        // Null when the ship-mode open was used, which is why the fee is only shown when present.
        expressFee = intent.getSerializableExtra("expressFee") as BigDecimal?
        type = intent.getIntExtra("type", 0)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        btn_confirm.setOnClickListener(this)
        icon_back.setOnClickListener(this)
        all_express.setOnClickListener(this)
        all_odd_express.setOnClickListener(this)
        question_refund.setOnClickListener(this)
        value_refund.setOnClickListener(this)
        // Not focusable, so the refund amount can only be set through the PriceInputDialog opened
        // from onClick.
        value_refund.setFocusable(false)
        // Limits fee input to two decimal places, matching the two-digit formatting used
        // elsewhere.
        tv_fee_number.setFilters(arrayOf<InputFilter>(DecimalDigitsInputFilter(2)))
        // Looks up the refund ceiling for this order. refundMax stores it when it arrives.
        presenter.groupRefundMaxvalue(orderId)
        if (refundDiff != null && (refundDiff ?: BigDecimal.ZERO) > BigDecimal.ZERO) {
            value_refund.setText(UIUtils.bigDecimalToDoublePrice(refundDiff, 2))
        }
        // For example, a payMoney extra of 12.5 is shown as 12.50, while 0 leaves the field empty.
        if (payMoney != null && (payMoney ?: BigDecimal.ZERO) > BigDecimal.ZERO) {
            money_payed.setText(UIUtils.bigDecimalToDoublePrice(payMoney, 2))
        }
        // Edit mode: prefill the carrier, number and fee, put the cursor after the tracking
        // number, and relabel the button as save changes.
        if (type == 1) {
            tv_express_info.text = expressName
            tv_odd_number.setText(expressNumber)
            if (expressFee != null) {
                tv_fee_number.setText(UIUtils.bigDecimalToDoublePrice(expressFee))
            }
            tv_odd_number.setSelection(tv_odd_number.text.toString().length)
            btn_confirm.text = "保存修改"
        }
        // Must run before the seeding below, because it creates the adapters those blocks
        // dereference with !!.
        initRecyclerView()
        //默认有图片先添加进去
        if (intent.getStringArrayListExtra("freightS") != null) {
            intent.getStringArrayListExtra("freightS").forEach {
                selectCoversList.add(SelectBean(null, it, 1))
            }
            coversAdapter!!.setInitList(selectCoversList)
        }
        if (intent.getStringArrayListExtra("payReceiptS") != null) {
            intent.getStringArrayListExtra("payReceiptS").forEach {
                selectCoversList_pingzheng.add(SelectBean(null, it, 1))
            }
            coversAdapter_pingzheng!!.setInitList(selectCoversList_pingzheng)
        }
    }

    /**
     * Returns a success marker with RESULT_OK to the activity that opened this screen with
     * LOGISTICSCOE.
     */
    fun successRequest() {
        val intent = Intent()
        intent.putExtra("requestResult", "success")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.value_refund -> {
                // Opens the refund input. Amounts typed there are checked by valueChange, and
                // confirmed values come back through onInputDialogConfirm.
                PriceInputDialog(this, this).run {
                    show()
                    setType(PriceInputDialog.DialogType.Input_Price)
                    setPlaceholder("拼单返还差价上限${UIUtils.bigDecimalToDoublePrice(refundMaxValue, 2)}元")
                    setTipVisiable(true)
                    setConfirmTitle("确定")
                    setTitle("返还拼单差价")
                    // Presets the dialog with the EditText found by this id when its text parses
                    // to a positive number. Otherwise the preset is cleared.
                    findViewById<EditText>(R.id.value_refund).let {
                        if (it != null && it.text != null && !TextUtils.isEmpty(it.text.toString()) && it.text.toString().toDouble() > 0) {
                            setValue(BigDecimal(it.text.toString().toDouble()))
                        } else {
                            setValue(null)
                        }
                    }
                }
            }
            R.id.question_refund -> {
            }
            R.id.all_express -> {
                ChooseLogisticsActivity.open(this)
            }
            // Carrier and tracking number are required. The fee is optional and defaults to 0.00
            // when empty.
            R.id.btn_confirm -> {
                if (tv_express_info.text.toString().trim().isEmpty()) {
                    ToastUtils.showToast(false, "请选择物流公司")
                    return
                }
                if (tv_odd_number.text.toString().trim().isEmpty()) {
                    ToastUtils.showToast(false, "请填写物流单号")
                    return
                }
                // Ship mode calls updataOrderToReceived, and edit mode calls updateExepressInfo.
                // Both send the same makeParams map after a confirmation dialog.
                if (type == 0) {
                    CommonConfirmDialog(this, "确定发货?", null, "取消",
                            "确定", true).setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                        override fun onClickCancel() {

                        }

                        override fun onClickConfirm() {
                            // The loading state starts before the request. Ending it is left to
                            // the presenter callbacks.
                            showLoading()
                            var fee = 0.00
                            if (tv_fee_number.text != null && tv_fee_number.text.toString().isNotEmpty()) {
                                fee = tv_fee_number.text.toString().toDouble()
                            }
                            presenter.updataOrderToReceived(makeParams(
                                    orderId,
                                    orderItemId,
                                    tv_express_info.text.toString(),
                                    tv_odd_number.text.toString(),
                                    fee))
                        }

                        override fun onClickClose() {

                        }

                    }).show()
                } else {
                    CommonConfirmDialog(this, "确定修改物流信息?", null, "取消",
                            "确定", true).setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                        override fun onClickCancel() {

                        }

                        override fun onClickConfirm() {
                            showLoading()
                            var fee = 0.00
                            if (tv_fee_number.text != null && tv_fee_number.text.toString().isNotEmpty()) {
                                fee = tv_fee_number.text.toString().toDouble()
                            }
                            presenter.updateExepressInfo(makeParams(
                                    orderId,
                                    orderItemId,
                                    tv_express_info.text.toString(),
                                    tv_odd_number.text.toString(),
                                    fee))
                        }

                        override fun onClickClose() {

                        }

                    }).show()
                }
            }
            R.id.icon_back -> {
                onBackPressed()
            }

        }
    }

    /**
     * A null result is ignored entirely. The carrier result is applied whatever the resultCode,
     * but photos need RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        if (requestCode == ChooseLogisticsActivity.CHOOSELOGISTICS) {
            // Resets the text size when a carrier name replaces the empty field.
            tv_express_info.textSize = 15.0f
            tv_express_info.text = data.getStringExtra("name") ?: ""
        }
        if ((requestCode == REQUEST_CODE_CHOOSE_MULTIPLE_TPHOTO_ALBUM) && resultCode == Activity.RESULT_OK) {
            val uriList = Matisse.obtainResult(data)
            // Empty picks are ignored. Otherwise the URIs go to the presenter, and pressSuccess
            // later receives the files.
            if (uriList != null && uriList.size != 0) {
                presenter.pressImage(uriList)
            }
        }
    }

    /**
     * Leaves at once only when both carrier and tracking number are blank. Otherwise it asks
     * before dropping unsent input.
     */
    override fun onBackPressed() {
        if (tv_express_info.text.toString().trim().isEmpty() && tv_odd_number.text.toString().trim().isEmpty()) {
            finish()
        } else {
            // The dialog is created once and reused, and its listener is set again on each back
            // press.
            if (commonConfirmDialog == null) {
                commonConfirmDialog = CommonConfirmDialog(this, "您填写的内容未提交,确定要离开?", null, "取消",
                        "确定", true)
            }
            commonConfirmDialog!!.setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                override fun onClickCancel() {

                }

                override fun onClickConfirm() {
                    //销毁 activity
                    finish()
                }

                override fun onClickClose() {

                }

            }).show()
        }
    }

    /**
     * Builds two matching grids: the freight proof grid uses selectCoversList, and the payment
     * proof grid uses selectCoversList_pingzheng. Each grid's callbacks only touch its own list
     * and adapter.
     */
    private fun initRecyclerView() {
        coversAdapter = SelectImageAdapter(this, maxPhotos)
        coversAdapter!!.setListener(object : BaseDragListener<SelectBean> {
            override fun onItemDeleteClick(position: Int) {
                // Removes the entry and re-sets the whole list so the adapter matches the backing
                // list.
                selectCoversList.removeAt(position)
                coversAdapter!!.setInitList(selectCoversList)
            }

            override fun onItemAddClick() {
                // Marks the freight grid as the pick target before any asynchronous permission or
                // picker step.
                photo_type = 1
                if (!PermissionUtils.hasPermissions(context, permissionsArray)) {
                    PermissionUtils.requestRuntimePermission(context, object : PermissionUtils.OnPermissionListener {
                        override fun onPermissionGranted(permissionList: MutableList<String>?) {
                            if (permissionsArray.size == permissionList?.size) {
                                selectPic(maxPhotos - selectCoversList.size)
                            }
                        }

                        override fun onPermissionDenied(data: MutableList<String>?) {

                        }
                    }, permissionsArray)
                } else {
                    selectPic(maxPhotos - selectCoversList.size)
                }
            }

            // After a drag, the adapter's new order replaces the backing list, so makeParams
            // numbers uploads in the shown order.
            override fun moveChange(arrayList: ArrayList<SelectBean>) {
                selectCoversList.clear()
                selectCoversList.addAll(arrayList)
            }

        })
        coversAdapter!!.setInitList(selectCoversList)

        coversAdapter_pingzheng = SelectImageAdapter(this, maxPhotos)
        coversAdapter_pingzheng!!.setListener(object : BaseDragListener<SelectBean> {
            override fun onItemDeleteClick(position: Int) {
                selectCoversList_pingzheng.removeAt(position)
                coversAdapter_pingzheng!!.setInitList(selectCoversList_pingzheng)
            }

            override fun onItemAddClick() {
                // Marks the payment proof grid as the pick target, the same way as the freight
                // grid above.
                photo_type = 2
                if (!PermissionUtils.hasPermissions(context, permissionsArray)) {
                    PermissionUtils.requestRuntimePermission(context, object : PermissionUtils.OnPermissionListener {
                        override fun onPermissionGranted(permissionList: MutableList<String>?) {
                            if (permissionsArray.size == permissionList?.size) {
                                selectPic(maxPhotos - selectCoversList_pingzheng.size)
                            }
                        }

                        override fun onPermissionDenied(data: MutableList<String>?) {

                        }
                    }, permissionsArray)
                } else {
                    selectPic(maxPhotos - selectCoversList_pingzheng.size)
                }
            }

            override fun moveChange(arrayList: ArrayList<SelectBean>) {
                selectCoversList_pingzheng.clear()
                selectCoversList_pingzheng.addAll(arrayList)
            }

        })
        coversAdapter_pingzheng!!.setInitList(selectCoversList_pingzheng)

        // A tap on a freight image opens the full-screen viewer with all images in this grid.
        photos_wuliu.run {
            setEnabled(true)
            adapter = coversAdapter
            setOnItemClickListener { parent, view, position, id ->
                photo_type = 1
                val imageList = ArrayList<String>()
                selectCoversList.forEach {
                    // Prefers the local URI and falls back to the uploaded path, so new and
                    // existing images can both be shown.
                    if (it.showPath != null) {
                        imageList.add(it.showPath.toString())
                    } else if (!TextUtils.isEmpty(it.uploadPath)) {
                        imageList.add(it.uploadPath!!)
                    }
                }
                val intent = Intent(this@LogisticsActivity, GoodsListPhotoAct::class.java)
                intent.putStringArrayListExtra("select_images", imageList)
                // Wraps the position into the image list, for example position 3 with 3 images
                // opens index 0.
                intent.putExtra("current_index", position % imageList.size)
                startActivity(intent)
            }

        }
        photos_pingzheng.run {
            setEnabled(true)
            adapter = coversAdapter_pingzheng
            // The same viewer flow for the payment proof images.
            setOnItemClickListener { parent, view, position, id ->
                photo_type = 2
                Log.e("点击凭证的图片", "fffffffff")
                val imageList = ArrayList<String>()
                selectCoversList_pingzheng.forEach {
                    if (it.showPath != null) {
                        imageList.add(it.showPath.toString())
                    } else if (!TextUtils.isEmpty(it.uploadPath)) {
                        imageList.add(it.uploadPath!!)
                    }
                }
                val intent = Intent(this@LogisticsActivity, GoodsListPhotoAct::class.java)
                intent.putStringArrayListExtra("select_images", imageList)
                intent.putExtra("current_index", position % imageList.size)
                startActivity(intent)
            }

        }
    }

    /**
     * Builds the multipart map. Text fields are added through UIUtils.addParameter, and only new
     * local images are attached as files.
     */
    fun makeParams(orderId: Long, orderItemId: Long, deliveryCompany: String, deliverySn: String, fee: Double): HashMap<String, RequestBody> {
        val params = HashMap<String, RequestBody>()
        UIUtils.addParameter(params, "orderId", orderId)
        UIUtils.addParameter(params, "orderItemId", orderItemId)
        UIUtils.addParameter(params, "deliveryCompany", deliveryCompany)
        UIUtils.addParameter(params, "deliverySn", deliverySn)
        UIUtils.addParameter(params, "freightAmount", fee)
        //物流凭证
        selectCoversList.forEachIndexed { index, it ->
            if (TextUtils.isEmpty(it.uploadPath)) {
                val file = File(FileUtils.getFilePathByUri(context, it.showPath))
                // The key closes the part name quote and appends a filename attribute, so a
                // Content-Disposition built as name="key" also carries the file name. Every file
                // is labelled image/png.
                params.put("freightReceipt${index + 1}\";filename=\"" + file.name, RequestBody.create(MediaType.parse("image/png"), file))
            }
        }
        // The paid amount is sent only when it parses to a positive number.
        if (money_payed.text != null && money_payed.text.toString().length != 0 && money_payed.text.toString().toDouble() > 0) {
            UIUtils.addParameter(params, "mallPayPrice", money_payed.text.toString().toDouble())
        }
        //补款凭证
        selectCoversList_pingzheng.forEachIndexed { index, it ->
            if (TextUtils.isEmpty(it.uploadPath)) {
                val file = File(FileUtils.getFilePathByUri(context, it.showPath))
                params.put("payReceipt${index + 1}\";filename=\"" + file.name, RequestBody.create(MediaType.parse("image/png"), file))
            }
        }
        // The group-buy refund amount is also sent only when positive.
        if (value_refund.text != null && value_refund.text.toString().length != 0 && value_refund.text.toString().toDouble() > 0) {
            UIUtils.addParameter(params, "groupBuyRefundAmount", value_refund.text.toString().toDouble())
        }
        return params
    }

    /**
     * Stores the refund ceiling that the placeholder and valueChange use.
     */
    fun refundMax(maxV: BigDecimal) {
        refundMaxValue = maxV
    }

    /**
     * Shows the confirmed amount with two decimals. makeParams later reads it back from this
     * field.
     */
    override fun onInputDialogConfirm(value: BigDecimal, type: PriceInputDialog.DialogType) {
        value_refund.setText(UIUtils.bigDecimalToDoublePrice(value, 2))
    }

    /**
     * Compares against the ceiling rounded half-up to two decimals. For example, a ceiling of
     * 10.005 becomes 10.01, so 10.01 passes and 10.02 is rejected with a toast.
     */
    override fun valueChange(value: Double): Boolean {
        val maxValue = refundMaxValue ?: return false
        if (value > maxValue.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()) {
            ToastUtils.showToast(false, "返还金额超过上限")
            return false
        }
        return true
    }
    /**
     * Opens the Matisse picker with camera capture, limited to number images. Numbered badges are
     * shown unless only one image can be picked, and results return under
     * REQUEST_CODE_CHOOSE_MULTIPLE_TPHOTO_ALBUM.
     */
    fun selectPic(number: Int) {
        Matisse.from(this)
                .choose(MimeType.ofImage(), true)
                .capture(true)
                .captureStrategy(CaptureStrategy(true, "com.lanrolio.kexin.filter.MyFileProvider"))
                .theme(R.style.Matisse_Zhihu)
                .countable(number != 1) // true:选中后显示数字;false:选中后显示对号
                .maxSelectable(number)
                .addFilter(object : Filter() {
                    // Declares the formats this filter applies to. Because filter returns null, no
                    // item in these formats is rejected.
                    override fun constraintTypes(): MutableSet<com.zhihu.matisse.MimeType> {
                        return object : HashSet<com.zhihu.matisse.MimeType>() {
                            init {
                                add(com.zhihu.matisse.MimeType.WEBP)
                                add(com.zhihu.matisse.MimeType.PNG)
                                add(com.zhihu.matisse.MimeType.JPEG)
                                add(com.zhihu.matisse.MimeType.BMP)
                            }
                        }
                    }

                    override fun filter(context: Context, item: Item): IncapableCause? {

                        return null
                    }

                })
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.5f)
                .imageEngine(GlideLoadEngine())
                .forResult(REQUEST_CODE_CHOOSE_MULTIPLE_TPHOTO_ALBUM)

    }

    /**
     * Turns each file into a content URI and appends it to the list chosen by photo_type. Only
     * that grid's adapter is refreshed afterwards.
     */
    fun pressSuccess(files: List<File>) {
        for (file: File in files) {
            val imageContentUri = FileUtils.getImageContentUri(context, file)
            if (photo_type == 1) {
                selectCoversList.add(SelectBean(imageContentUri, null, 1))
            } else {
                selectCoversList_pingzheng.add(SelectBean(imageContentUri, null, 1))
            }

        }
        if (photo_type == 1) {
            coversAdapter!!.setInitList(selectCoversList)
        } else {
            coversAdapter_pingzheng!!.setInitList(selectCoversList_pingzheng)
        }
    }
}
