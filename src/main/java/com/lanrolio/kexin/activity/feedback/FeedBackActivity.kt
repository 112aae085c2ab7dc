/*
 * Screen that collects a feedback reason, a text of up to 500 characters and up to three photos,
 * and sends them through FeedBackPresenter. initView attaches the presenter and requests the
 * reason list, which showData stores. FeedBackAdapter reports the chosen reason as a position in
 * that stored list. Photos are added through the permission check, the Matisse picker and
 * onActivityResult, reordered by moveChange and removed by onItemDeleteClick, and each of these
 * works on selectCoversList. submit validates the input, then submintText builds the multipart
 * parameters, compresses the photos off the main thread when there are any, and hands the
 * parameters to the presenter.
 */
package com.lanrolio.kexin.activity.feedback

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.AdapterView
import com.example.mine.R
import com.lanrolio.kexin.activity.presenter.FeedBackPresenter
import com.lanrolio.kexin.adapter.FeedBackAdapter
import com.lanrolio.kexin.adapter.ReturnGoodsAdapter
import com.lanrolio.kexin.bean.FeedBackBean
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.common.GoodsListPhotoAct
import com.lanrolio.kexin.common.MomentPhotoReviewActivity
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.utils.compressutils.CompressHelper
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.GlideV4Engine
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener
import com.lanrolio.kexin.widgets.drag.BaseDragListener
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import java.util.Vector
import kotlinx.android.synthetic.main.activity_feed_back.*
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FeedBackActivity : BaseActivity(), View.OnClickListener, BaseDragListener<SelectBean>, AdapterView.OnItemClickListener {

    private var coversAdapter: ReturnGoodsAdapter? = null
    private lateinit var feedBackAdapter: FeedBackAdapter
    private var commonConfirmDialog: CommonConfirmDialog? = null
    /**
     * Multipart field names given to compressed photos by their position, so there must be one
     * entry for each photo allowed by MAXPHOTOS.
     */
    private val fileName = listOf("firstPic", "secondPic", "thirdPic")
    /**
     * Photos in grid order; this order is also the upload order and decides which fileName each
     * photo gets.
     */
    private var selectCoversList = ArrayList<SelectBean>()
    /**
     * Replaced by showData and indexed by the reason position taken from feedBackAdapter.
     */
    private var feedBackListBean = mutableListOf<FeedBackBean>()
    private val presenter = FeedBackPresenter()
    /**
     * -1 means no reason is chosen; submit reads it again from the adapter each time.
     */
    private var selectReason = -1// 选择的标签
    private val permissionsArray = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )


    companion object {
        private const val REQUEST_PICK_PHOTOS = 105
        // Caps both the photo grid and the number of photos the picker may return.
        private const val MAXPHOTOS = 3
        fun open(context: Context) {
            context.startActivity(Intent(context, FeedBackActivity::class.java))
        }
    }

    /**
     * The presenter is attached before getFeedBackList is called so that the reply can reach this
     * view, and both adapters exist before they are assigned to their views.
     */
    override fun initView() {
        setBaseContentView(R.layout.activity_feed_back)
        presenter.attachView(this)
        showBaseLoading()
        StatusBarUtil.setPaddingSmart(this, rll_title)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        btn_confirm.setOnClickListener(this)
        icon_back.setOnClickListener(this)
        title_submit.setOnClickListener(this)
        feedBackAdapter = FeedBackAdapter(this)
        coversAdapter = ReturnGoodsAdapter(this, MAXPHOTOS)
        coversAdapter!!.setListener(this)
        coversAdapter!!.setInitList(selectCoversList)
        feedbackView.adapter = feedBackAdapter
        photos.isEnabled = true
        photos.setScrollView(mScrollView)
        photos.adapter = coversAdapter
        photos.onItemClickListener = this
        presenter.getFeedBackList(1)
    }

    override fun onClick(v: View?) {
        if (v == btn_confirm || v == title_submit) {
            submit()
        } else if (v == icon_back) {
            onBackPressed()
        }
    }

    fun submit() {
        selectReason = feedBackAdapter.getSelectReason()
        // Both a non-empty text and a chosen reason are required; if either is missing, only a
        // prompt is shown.
        if (feed_back_edit.text.toString().isNotEmpty() && selectReason != -1) {
            // For example, a 501-character text shows the limit message and returns before the
            // loading indicator appears.
            if (feed_back_edit.text.toString().length > 500) {
                showSuccess("最多输入500各字符!")
                return
            }
            showLoading()
            if (selectCoversList.size != 0) {
                submintText(true)
            } else {
                submintText(false)
            }
        } else {
            showSuccess("请输入反馈内容")
        }
    }

    /**
     * 点击提交调用接口
     */
    fun submintText(isCompressPhoto: Boolean) {
        // 参数
        val params = HashMap<String, okhttp3.RequestBody>()
        // This requires that showData has already run with a list covering the adapter's
        // positions; reason 2, for example, sends the uid of the third bean.
        UIUtils.addParameter(params, "feedbackId", "${feedBackListBean[selectReason].uid}")
        UIUtils.addParameter(params, "content", feed_back_edit.text.toString())
        if (isCompressPhoto) {
            // The files are added on the io thread and read in onNext on the main thread, which is
            // why a synchronized Vector is used.
            val compressedFiles = Vector<File>()
            // Only delivery is moved to the main thread. The compression loop runs on an io
            // thread.
            Observable.create(Observable.OnSubscribe<List<File>> { subscriber ->
                selectCoversList.forEach {
                    try {
                        val file = CompressHelper.getDefault(this@FeedBackActivity).compressToFile(it.showPath)
                        compressedFiles.add(file)
                        // The list is emitted once, after the last photo has been compressed; with
                        // three photos, onNext fires after the third succeeds. An exception
                        // reports onError instead.
                        if (compressedFiles.size == selectCoversList.size) {
                            subscriber.onNext(compressedFiles)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        subscriber.onError(e)
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<List<File>>() {
                    override fun onNext(t: List<File>?) {
                        // The index picks the field name, so the first file is sent as "firstPic"
                        // and the third as "thirdPic".
                        t!!.withIndex().forEach {
                            UIUtils.addParameterImage(params, fileName[it.index], it.value)
                        }
                        // Submission starts only after every image part has been added to params.
                        presenter.submitFeedBack(params)
                    }

                    override fun onCompleted() {
                    }

                    // Compression failures show a message and close the loading indicator that
                    // submit opened.
                    override fun onError(e: Throwable?) {
                        showSuccess("上传失败")
                        hideLoading()
                    }
                })
        } else {
            // Text-only path: no compression step, and params holds only feedbackId and content.
            presenter.submitFeedBack(params)
        }
    }

    /**
     * 提交
     */
    fun submitSuccess() {
        startActivity(Intent(this, FeedBackSuccessActivity::class.java))
        // Finishing means that Back on the success screen does not return to the filled-in form.
        finish()
    }

    fun submitFail() {

    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val intent = Intent(this, GoodsListPhotoAct::class.java)
        val showPaths = java.util.ArrayList<String>()
        // Only photos with a non-null showPath are passed to the preview; the clicked grid
        // position is used as the starting index.
        selectCoversList.forEach {
            if (it.showPath != null) {
                showPaths.add(it.showPath.toString())
            }
        }
        intent.putStringArrayListExtra(MomentPhotoReviewActivity.EXTRA_SELECT_IMAGES, showPaths)
        intent.putExtra(MomentPhotoReviewActivity.EXTRA_CURRENT_INDEX, position)
        startActivity(intent)
    }

    override fun onItemDeleteClick(position: Int) {
        // The adapter is reset from the updated shared list so the grid and the upload order stay
        // in step.
        selectCoversList.removeAt(position)
        coversAdapter!!.setInitList(selectCoversList)
    }

    override fun onItemAddClick() {
        // All three permissions must already be held for the album to open at once.
        if (PermissionUtils.hasPermissions(this, arrayOf(*permissionsArray))) {
            openAlbum()
        } else {
            PermissionUtils.requestRuntimePermission(this, object : PermissionUtils.OnPermissionListener {
                override fun onPermissionGranted(data: List<String>?) {
                    // The album opens only if the granted list has as many entries as were
                    // requested; for example, two of three granted opens nothing.
                    if (data != null && permissionsArray.size == data.size) {
                        openAlbum()
                    }
                }

                override fun onPermissionDenied(deniedList: List<String>?) {
                }

            }, arrayOf(*permissionsArray))
        }
    }

    override fun moveChange(arrayList: ArrayList<SelectBean>) {
        // clear plus addAll keeps the same list object that the delete and picker code later
        // change.
        selectCoversList.clear()
        selectCoversList.addAll(arrayList)
    }

    /**
     * 跳转系统相册
     */
    private fun openAlbum() {
        // Only image types are offered, and camera capture saves through the given file provider
        // authority.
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
            .captureStrategy(
                CaptureStrategy(true, "com.lanrolio.kexin.filter.MyFileProvider")
            )
            .maxSelectable(MAXPHOTOS - selectCoversList.size)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideV4Engine())
            .forResult(REQUEST_PICK_PHOTOS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results arrive with the request code that openAlbum used.
        if (requestCode == REQUEST_PICK_PHOTOS && resultCode == Activity.RESULT_OK) {
            val selected = Matisse.obtainResult(data)
            // Picked Uris are appended after the existing photos, then the grid is reset from the
            // list.
            selected.forEach {
                selectCoversList.add(SelectBean(it, null, 1))
            }
            coversAdapter!!.setInitList(selectCoversList)
        }
    }

    override fun onBackPressed() {
        // The screen closes without asking only when there are no photos and either the text is
        // blank after trim or no reason is chosen. A typed text with no reason and no photos
        // leaves directly, while any photo brings up the dialog.
        if (selectCoversList.size <= 0) {
            if (feed_back_edit.text.toString().trim() == "") {
                finish()
                return
            }
            if (feedBackAdapter.getSelectReason() == -1) {
                finish()
                return
            }
        }

        // The dialog is built once and reused; its listener is set again on each Back press, and
        // only Confirm finishes the screen.
        if (commonConfirmDialog == null) {
            commonConfirmDialog = CommonConfirmDialog(this, "您反馈的内容未提交,确认离开吗！", null, "取消", "确定", true)
        }
        commonConfirmDialog!!.setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
            override fun onClickClose() {

            }

            override fun onClickCancel() {
            }

            override fun onClickConfirm() {
                finish()
            }
        }).show()
    }

    /**
     * 数据填充
     */
    fun showData(data: List<FeedBackBean?>?) {
        // The cast requires that the incoming list really is a mutable list of non-null beans; the
        // same list is stored for the uid lookup in submintText.
        feedBackListBean = data as MutableList<FeedBackBean>
        feedBackAdapter.setData(data)
    }
}
