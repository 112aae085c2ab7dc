/*
 * Lets the user enter a brand title and a description, pick up to five images, and then compress
 * those images off the main thread. Images chosen in the Matisse picker arrive in onActivityResult
 * and are appended to mSelectedPhotos. The grid adapter and the drag Dispatcher both hold that
 * same list, so each add or remove is followed by notifyDataSetChanged. The confirm button checks
 * the title, then the description, then the image list. Only when all three pass does it start
 * compression, and the compressed files are handed to disposalData on the main thread.
 */
package com.lanrolio.kexin.activity.storedetails.brandapply

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.view.MotionEvent
import android.view.View

import com.netease.nim.uikit.session.StatusBarUtil
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.common.photo.DragRecyclerViewHelper
import com.lanrolio.kexin.common.photo.PhotoSelectAdapter
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.compressutils.CompressHelper
import com.lanrolio.kexin.widgets.GlideV4Engine
import com.lanrolio.kexin.widgets.TextWatcherImplement
import com.lanrolio.kexin.widgets.recyclerview.darg.Dispatcher
import com.lanrolio.kexin.widgets.recyclerview.darg.IPosProvider
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import kotlinx.android.synthetic.main.activity_brand_apply.*

import org.jetbrains.anko.startActivity

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import java.io.File
import java.util.HashMap
import java.util.Vector

class BrandApplyActivity : BaseActivity(), DragRecyclerViewHelper, IPosProvider {


    companion object {
        private const val REQUEST_VIDEO = 101
        private const val REQUEST_PHOTO = 102
        /**
         * Upper bound on selected images. takePhoto subtracts the current count from it, so with 2
         * images already chosen the picker allows 3 more.
         */
        private const val MAX_PHOTO_NUMS = 5

        /**
         * Returns without starting anything when the top activity is already this screen, so
         * repeated taps don't stack copies. The context must be an Activity, or the cast throws.
         */
        @JvmStatic
        fun open(context: Context) {
            //因为存在重复打开问题  所以必须检查是否已经存在了同样的实例
            if (ActivityManager.getInstance().getTopActivity() is BrandApplyActivity) {
                return
            }
            (context as Activity).startActivity<BrandApplyActivity>()
        }
    }

    /**
     * Created on first use. It is attached to this activity in initView, after the layout is set.
     */
    private val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BrandApplyPresenter() }

    private var mDispatcher: Dispatcher<SelectBean>? = null
    private var photoSelectAdapter: PhotoSelectAdapter? = null
    /**
     * The single list of chosen images, shared by reference with the adapter and the Dispatcher.
     * An index here is the same as the adapter position.
     */
    private val mSelectedPhotos = arrayListOf<SelectBean>()
    /**
     * Filled only by onNext in checkPhotoPress. It is cleared at the start of each run, so a
     * second confirm does not keep files from the first.
     */
    private var compressFinshPhotoPaths: ArrayList<File> = arrayListOf()
    /**
     * addItem opens the picker only when all three of these are reported as granted.
     */
    private val permissionsArray = arrayOf(//拍照权限
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    )

    override fun initView() {

        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        setBaseContentView(R.layout.activity_brand_apply)
        presenter.attachView(this)
        StatusBarUtil.setPaddingSmart(this, root_view)
        initPhotoSelect()

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initPhotoSelect() {
        mDispatcher = Dispatcher()
        photoSelectAdapter = PhotoSelectAdapter(this, mDispatcher!!, this, mSelectedPhotos)

        // Four thumbnails per row.
        val gridLayoutManager = GridLayoutManager(this, 4)
        drag_view?.apply {
            layoutManager = gridLayoutManager
            isNestedScrollingEnabled = false
            isFocusable = false
            // With no item animator, the full refreshes after an add or delete redraw without
            // change animations.
            itemAnimator = null
            adapter = this@BrandApplyActivity.photoSelectAdapter
        }

        if (mDispatcher != null) {
            // The Dispatcher is given the same list the adapter uses, so both work on one set of
            // positions.
            mDispatcher!!.onCreate(rootView, this, drag_view, mSelectedPhotos, this)
        }

        edit_content.setOnTouchListener(object : View.OnTouchListener {

            override fun onTouch(v: View?, event: MotionEvent): Boolean {

                // While the text box can scroll in either direction, the outer scroll view is told
                // not to take the gesture, and the lock is released on ACTION_UP. Returning false
                // keeps the EditText's normal touch handling.
                if (edit_content.canScrollVertically(-1) || edit_content.canScrollVertically(1)) {
                    mScrollView.requestDisallowInterceptTouchEvent(true)
                    if (event.action == MotionEvent.ACTION_UP) {
                        mScrollView.requestDisallowInterceptTouchEvent(false)
                    }
                }
                return false
            }
        })

        edit_content.addTextChangedListener(object : TextWatcherImplement() {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Shows the current length against 300, for example 42 characters gives "42/300".
                tv_content_number.text = "${s.toString().length}/300"
            }
        })

        btn_confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The checks stop at the first failure, so only one toast shows per tap.
                val brandNameLength = ed_brand_name.text.toString().length
                if (brandNameLength == 0) {
                    ToastUtils.showToast(false, "请输入标题", false)
                    return
                }

                val brandDescLength= edit_content.text.toString().length
                if (brandDescLength == 0) {
                    ToastUtils.showToast(false, "请输入描述", false)
                    return
                }

                if (mSelectedPhotos.isEmpty()) {
                    ToastUtils.showToast(false, "请选择图片", false)
                    return
                }
                checkPhotoPress()
            }
        })
    }

    /**
     * Removes the image from the shared list, then refreshes the whole grid so the positions after
     * it shift down.
     */
    override fun deleteItem(position: Int) {
        mSelectedPhotos.removeAt(position)
        photoSelectAdapter?.notifyDataSetChanged()
    }

    private fun checkPhotoPress() {
        // A Vector is used because files are added on the io thread, while the result is read on
        // the main thread.
        val compressedFiles = Vector<File>()
        compressFinshPhotoPaths.clear()
        // The compression loop runs on Schedulers.io, and the callbacks are delivered on the main
        // thread because they touch the views.
        Observable.create(Observable.OnSubscribe<List<File>> { subscriber ->
            for (bean in mSelectedPhotos) {
                try {
                    val file = CompressHelper.getDefault(context).compressToFile(bean.showPath)
                    compressedFiles.add(file)

                    // Emits once, after the last image is compressed. With 3 images, onNext fires
                    // on the third pass only.
                    if (compressedFiles.size == mSelectedPhotos.size) {//全部处理完成才进行接下来上传操作
                        subscriber.onNext(compressedFiles)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    subscriber.onError(e)
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<List<File>?>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {
                // Dismisses the loading state and shows a failure toast.
                hideLoading()
                ToastUtils.showToast(false, "上传失败请稍后再试")
            }

            override fun onNext(files: List<File>?) {
                // The list passed in is the Vector filled above, copied into
                // compressFinshPhotoPaths before disposalData runs.
                compressFinshPhotoPaths.addAll(files!!)
                disposalData()
            }

        })
    }

    private fun disposalData() {
        val map = HashMap<String, Any>()
        presenter
    }

    private fun takePhoto() {
        photoSelectAdapter?.maxImage = MAX_PHOTO_NUMS
        // The picker is limited to JPEG, PNG, BMP and WEBP, with camera capture saved through the
        // app's file provider. maxSelectable allows only the slots left out of five.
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
        // A cancelled pick returns no intent, so nothing is added.
        if (data == null) return
        if (requestCode == REQUEST_PHOTO) {
            val obtainResult = Matisse.obtainPathResult(data)
            for (obtainPath in obtainResult) {
                // Each returned path is wrapped as a file Uri and appended after the existing
                // images, keeping their order.
                mSelectedPhotos.add(SelectBean(Uri.fromFile(File(obtainPath)), null, 1))
            }
            photoSelectAdapter?.notifyDataSetChanged()

        }

    }

    override fun canItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // True only when the target is one past the last image and fewer than five are chosen. For
        // example, with 3 photos a move to position 3 is allowed, but a move to 2 is not.
        return toPosition == mSelectedPhotos.size && mSelectedPhotos.size < MAX_PHOTO_NUMS
    }

    override fun onItemClickListener(position: Int) {}

    override fun addItem(position: Int) {

        // Permissions are requested each time; the picker opens from the granted callback.
        PermissionUtils.requestRuntimePermission(context, object : PermissionUtils.OnPermissionListener {
            override fun onPermissionGranted(permissionList: List<String>?) {
                val length = permissionsArray.size
                // Requires every requested permission to be granted. A partial grant, such as 2 of
                // 3, does nothing.
                if (permissionList != null && length == permissionList.size) {
                    takePhoto()
                }
            }

            override fun onPermissionDenied(data: List<String>?) {
            }
        }, permissionsArray)

    }

    /**
     * Together with end, reports the position range from 0 up to the current image count.
     */
    override fun start(): Int {
        return 0
    }

    override fun end(): Int {
        return mSelectedPhotos.size
    }
}
