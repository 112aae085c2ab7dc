/*
 * Lets the user collect up to maxPhotos receipt images for an order and send them through
 * UploadReceiptPresenter. Paths passed in as the urlList extra become type 1 entries with only
 * uploadPath set. Images picked with Matisse go to presenter.pressImage, and pressSuccess adds the
 * resulting files as entries with only showPath set. selectCoversList is the shared state: the
 * adapter's delete, add and drag callbacks edit it, and each change is pushed back with
 * setInitList. The upload button turns every entry into a multipart map for
 * presenter.uploadReceipt.
 */
package com.example.cart.activity.upload

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView

import com.example.cart.R
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.common.GlideLoadEngine
import com.lanrolio.kexin.common.GoodsListPhotoAct
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.ClickUtils
import com.lanrolio.kexin.utils.FileUtils
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.TopBarCommon
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener
import com.lanrolio.kexin.widgets.drag.BaseDragListener
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

import java.io.File

import kotlinx.android.synthetic.main.activity_upload_receipt.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.jetbrains.anko.startActivityForResult

class UploadReceiptAct : BaseActivity() {


    private var confirmDialog: CommonConfirmDialog? = null
    private var coversAdapter: SelectImageAdapter? = null
    private var orderId: Long = 0
    /**
     * Holds image entries only; its order decides the receiptN part names at upload time.
     */
    private var selectCoversList = ArrayList<SelectBean>()
    /**
     * Upper bound on images; selectPic is asked for the remaining slots, e.g. 9 - 4 = 5 when four
     * entries exist.
     */
    private var maxPhotos = 9


    private val permissionsArray = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )


    private var presenter: UploadReceiptPresenter = UploadReceiptPresenter()

    private var urlList = ArrayList<String>()
    private val REQUEST_CODE_CHOOSE_MULTIPLE_TPHOTO_ALBUM = 0x0002


    override fun initView() {
        super.initView()
        // Paired with detachView in onDestroy, which runs before the base class teardown.
        presenter.attachView(this)
        setBaseContentView(R.layout.activity_upload_receipt)
        StatusBarUtil.setPaddingSmart(this, findViewById<TopBarCommon>(R.id.top_bar_activity_upload_receipt))
        StatusBarUtil.immersive(this)
        StatusBarUtil.darkMode(this)
        initTopBar()
        initRecyclerView()
        setListener()

        //注意，ArrayList的泛型必须与添加进去的类型保持一致，而且要先进行非空判断
        if (intent?.getStringArrayListExtra("urlList") != null) {
            // Each passed-in path becomes an entry with only uploadPath set, so the upload later
            // sends it as a text part rather than a file.
            val arrayList: ArrayList<String> = intent.getStringArrayListExtra("urlList")
            urlList = arrayList
            for (url in urlList) {
                selectCoversList.add(SelectBean(null, url, 1))
            }
            coversAdapter!!.setInitList(selectCoversList)
        }
        // orderId stays 0 when the extra is missing, and 0 is then sent as the orderId part.
        if (intent?.getLongExtra("orderId", 0L) != 0L) {
            orderId = intent.getLongExtra("orderId", 0L)
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }


    companion object {
        const val UPLOADRECEIPT = 11110
        /**
         * The context is cast to BaseActivity, so the caller must be one; the result comes back
         * under the UPLOADRECEIPT request code.
         */
        fun open(context: Context, urlList: ArrayList<String>, orderId: Long) {
            (context as BaseActivity).startActivityForResult<UploadReceiptAct>(UPLOADRECEIPT, "orderId" to orderId, "urlList" to (urlList))
        }
    }

    private fun initTopBar() {
        top_bar_activity_upload_receipt.setTitle("上传小票")
        top_bar_activity_upload_receipt.setLeftView(null, R.mipmap.icon_back)
        top_bar_activity_upload_receipt.top_bar_left_layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }


    private fun initRecyclerView() {
        coversAdapter = SelectImageAdapter(this, maxPhotos)
        coversAdapter!!.setListener(object : BaseDragListener<SelectBean> {

            // The adapter's position indexes selectCoversList directly, and the shortened list is
            // pushed back so the grid redraws.
            override fun onItemDeleteClick(position: Int) {
                //这里需要删除集合里头对应的数据
                selectCoversList.removeAt(position)
                coversAdapter!!.setInitList(selectCoversList)
            }

            override fun onItemAddClick() {
                //进行动态权限的申请
                if (!PermissionUtils.hasPermissions(context, arrayOf(permissionsArray))) {
                    // Pictures are picked only when the granted list has as many entries as
                    // permissionsArray; a denial does nothing.
                    PermissionUtils.requestRuntimePermission(context, object : PermissionUtils.OnPermissionListener {
                        override fun onPermissionGranted(permissionList: List<String>?) {
                            val destLength = permissionsArray.size
                            if (permissionList != null && destLength == permissionList.size) {
                                selectPic(maxPhotos - selectCoversList!!.size)
                            }
                        }

                        override fun onPermissionDenied(data: List<String>?) {
                        }
                    }, arrayOf(permissionsArray))
                } else {
                    selectPic(maxPhotos - selectCoversList!!.size)
                }

            }


            // Drag reordering supplies the new order; the list object is kept and only its
            // contents are replaced.
            override fun moveChange(arrayList: ArrayList<SelectBean>) {
                selectCoversList!!.clear()
                selectCoversList.addAll(arrayList)
            }
        })
        coversAdapter!!.setInitList(selectCoversList)
        photos.setEnabled(true)
        photos.setAdapter(coversAdapter)
        //预览
        photos.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Preview paths prefer showPath and fall back to a non-empty uploadPath; entries
                // with neither are skipped.
                val selects = ArrayList<String>()
                for (bean in selectCoversList) {
                    if (bean.showPath != null) {
                        selects.add(bean.showPath.toString())
                    } else {
                        if (!TextUtils.isEmpty(bean.uploadPath)) {
                            selects.add(bean.uploadPath!!)
                        }
                    }
                }
                if (selects.isEmpty()) {
                    return
                }
                val intent = Intent(this@UploadReceiptAct, GoodsListPhotoAct::class.java)
                intent.putStringArrayListExtra("select_images", selects)
                // The modulo keeps the index inside the collected list, e.g. position 2 with two
                // previewable images opens index 0.
                intent.putExtra("current_index", position % selects.size)
                startActivity(intent)
            }
        })
    }


    private fun setListener() {
        tv_upload.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //防快速点击
                if (ClickUtils.isFastClick()) {
                    return
                }
                val map: MutableMap<String, RequestBody?> = HashMap()
                // The order id is sent as a plain text part.
                val requestOrderId: RequestBody = RequestBody.create(MediaType.parse("text/plain"), "" + orderId)
                map["orderId"] = requestOrderId
                for (index in 0 until selectCoversList.size) {
                    val bean: SelectBean = selectCoversList[index]
                    // An existing path is resent as text under receipt plus the 1-based list
                    // index, e.g. index 0 gives receipt1, so the numbering follows the current
                    // drag order.
                    if (!TextUtils.isEmpty(bean.uploadPath)) {
                        val key = "receipt" + (index + 1)
                        val body: RequestBody = RequestBody.create(MediaType.parse("text/plain"), bean.uploadPath)
                        map[key] = body
                    } else {
                        if (bean.showPath != null) {
                            // Newly picked entries have only showPath; FileUtils resolves that Uri
                            // to a file path so the file itself is sent as image/png, e.g. index 2
                            // gives a part name beginning receipt3.
                            val selectFile = File(FileUtils.getFilePathByUri(context, bean.showPath))
                            // the file name is appended to the part name to make it a file part
                            val key = "receipt" + (index + 1) + "\";filename=\"" + selectFile.name
                            val body: RequestBody = RequestBody.create(MediaType.parse("image/png"), selectFile)
                            map[key] = body
                        }
                    }
                }
                // Entries with neither path add no part, so the map can hold only orderId.
                presenter.uploadReceipt(map)
            }
        })
    }

    /**
     * remainingMore caps the pick through maxSelectable, and the selection counter is turned off
     * when only one slot is left.
     */
    private fun selectPic(remainingMore: Int) {
        //多选
        Matisse.from(this@UploadReceiptAct)
            .choose(MimeType.ofImage(), true)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.lanrolio.kexin.filter.MyFileProvider"))
            .theme(R.style.Matisse_Zhihu)
            .countable(remainingMore != 1)
            .maxSelectable(remainingMore)
            .addFilter(object : Filter() {
                // Only these four image types may be chosen; filter returns null, so no item
                // inside them is rejected.
                override fun constraintTypes(): Set<MimeType> {
                    return object : HashSet<MimeType>() {
                        init {
                            add(MimeType.WEBP)
                            add(MimeType.PNG)
                            add(MimeType.JPEG)
                            add(MimeType.BMP)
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_CHOOSE_MULTIPLE_TPHOTO_ALBUM && resultCode == Activity.RESULT_OK) {
            // Only a non-empty pick for this request code is passed on for compression.
            val select: MutableList<Uri>? = Matisse.obtainResult(data!!)
            if (select != null && select.size != 0) {
                presenter.pressImage(select)
            }
        }
    }

    /**
     * Confirming returns RESULT_OK with requestResult set to success to the activity that called
     * open, then closes this screen; cancel and close do nothing.
     */
    fun uploadReceiptSuccess() {
        confirmDialog = CommonConfirmDialog(this, "小票上传成功", null, "", "确定", false)
        confirmDialog!!
            .setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                override fun onClickConfirm() {
                    val intent = Intent()
                    intent.putExtra("requestResult", "success")
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                override fun onClickCancel() {}
                override fun onClickClose() {}
            })
            .show()
    }

    fun uploadReceiptFailed() {
        ToastUtils.showToast(context, false, "上传失败")
    }


    /**
     * Each file is registered as a content Uri and appended as a showPath-only entry, so the
     * upload sends it as a file part.
     */
    fun pressSuccess(files: List<File>) {
        for (file in files) {
            val addthImageUri: Uri = FileUtils.getImageContentUri(context, file)
            selectCoversList.add(SelectBean(addthImageUri, null, 1))
        }
        coversAdapter!!.setInitList(selectCoversList)
    }

    fun pressFailed() {
        // The compression failure message is shown through showSuccess.
        showSuccess("压缩失败");
    }

}
