/*
 * Shows the image paths passed in by intent in a swipeable pager, with a "current/total" counter
 * in the title, and lets the user save the image on screen. The intent supplies the list, the
 * starting index, a flag that can hide the save button and an optional name. When the name is
 * present, a watermark view is inflated and stamped onto saved images. Saving loads the bitmap on
 * an IO thread and composites the watermark on the main thread. It then checks write-storage
 * permission before writing to the gallery.
 */
package com.lanrolio.kexin.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.example.base.R
import com.lanrolio.kexin.adapter.PhotoReviewAdapter
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.BitmapUtil
import com.lanrolio.kexin.utils.CommonUtils
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_moment_photo_review.*
import org.jetbrains.anko.startActivity

class MomentPhotoReviewActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    /**
     * Only an explicit false "isSave" extra hides the save button; neither open function sets that
     * extra.
     */
    var isSave: Boolean= true
    private val permissionsArray = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

    private var currentPosition: Int = 0
    private var selectImages = arrayListOf<String>()
    private var watermarkView: View? = null
    private var kocName: String? = null

    override fun initView() {
        setBaseContentView(R.layout.activity_moment_photo_review)
        StatusBarUtil.setPaddingSmart(this, rll_title)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        pViewPager.setCanScrollHorizontal(true)
        // Replaces the empty default list; the counter and the save handler both index into this
        // list.
        selectImages = intent.getStringArrayListExtra(EXTRA_SELECT_IMAGES)

        currentPosition = intent.getIntExtra(EXTRA_CURRENT_INDEX, 0)

        isSave = intent.getBooleanExtra("isSave",true)

        kocName = intent.getStringExtra("kocName")

        val mAdapter = PhotoReviewAdapter(this)
        mAdapter.setDataList(selectImages)
        pViewPager.adapter = mAdapter
        pViewPager.addOnPageChangeListener(this)
        // The page listener does not fire for the starting item, so the counter is set by hand
        // here: index 2 of 5 images shows "3/5".
        onPageSelected(currentPosition)
        updateDoneText(currentPosition)
        pViewPager.currentItem = currentPosition

        if (!isSave){
            save_photo.visibility = View.GONE
        }

        //保存图片的逻辑
        save_photo.setOnClickListener {
            // The watermark view is attached to the layout on the first save only, while it has no
            // parent. This lets it be measured and laid out before it is drawn into a bitmap. At
            // index 0 it is drawn before the other children.
            if (watermarkView != null && watermarkView?.parent == null) {
                root_view.addView(watermarkView, 0)
            }
            // Uses the page on screen now, not the starting index.
            val path = selectImages[pViewPager.currentItem]
            savePhoto(path!!)
        }

        // The watermark exists only when the "kocName" extra is sent, which only the four-argument
        // open does. Its text is "@" followed by the name.
        if (kocName != null) {
            if (watermarkView == null) {
                watermarkView = LayoutInflater.from(context).inflate(R.layout.watermark_layout, null, false)
            }
            watermarkView?.findViewById<TextView?>(R.id.watemark_text)?.let {
                it.text = "@$kocName"
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        updateDoneText(position)
    }

    companion object {
        val EXTRA_SELECT_IMAGES = "select_images"
        val EXTRA_CURRENT_INDEX = "current_index"

        fun open(context: Context, selectImages: java.util.ArrayList<String>?, position: Int) = context.startActivity<MomentPhotoReviewActivity>(
            EXTRA_SELECT_IMAGES to selectImages,
            EXTRA_CURRENT_INDEX to position
        )

        fun open(context: Context, selectImages: java.util.ArrayList<String>?, kocName: String, position: Int) {
            context.startActivity<MomentPhotoReviewActivity>(
                EXTRA_SELECT_IMAGES to selectImages,
                EXTRA_CURRENT_INDEX to position,
                "kocName" to kocName
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateDoneText(position: Int) {
        // The position is zero-based, so one is added for display.
        order_details_title.text = "${position + 1}/${selectImages.size}"
    }

    /**
     * 保存图片
     */
    private fun savePhoto(url: String) {
        // The bitmap is fetched on an IO thread, and onNext runs on the main thread. Any error
        // thrown while fetching reaches onError and shows the failure toast.
        Observable.create(ObservableOnSubscribe<Bitmap> {
            it.onNext(BitmapUtil.returnBitmap(url))
            it.onComplete()
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Bitmap>() {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bitmap: Bitmap) {
                    // When there is no watermark view, the fetched bitmap is saved unchanged.
                    watermarkView?.let {
                        // The watermark view is rendered with a transparent background, so only
                        // its text is laid over the photo.
                        val watermarkBitmap = CommonUtils.loadBitmapFromView(it, resources.getColor(R.color.transparent))
                        val resultBitmap = CommonUtils.createWaterMaskImage(bitmap, watermarkBitmap)
                        saveBitmap(resultBitmap)
                    } ?: saveBitmap(bitmap)
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showToast(false, "保存失败")
                }

                override fun onComplete() {

                }
            })
    }

    private fun saveBitmap(resultBitmap: Bitmap) {
        // When the permission is missing, the save waits for the request result.
        if (!PermissionUtils.hasPermissions(this, permissionsArray)) {
            PermissionUtils.requestRuntimePermission(this, object : PermissionUtils.OnPermissionListener {
                override fun onPermissionGranted(permission: List<String>?) {
                    // The save goes ahead only when every requested permission comes back granted.
                    // On denial nothing happens, and the bitmap is dropped.
                    if (permissionsArray.size == permission?.size) { //只有当权限全部授予时再保存图片。
                        nextGo(resultBitmap)
                    }
                }

                override fun onPermissionDenied(permissions: List<String>?) {
                }
            }, permissionsArray)
        }else{
            nextGo(resultBitmap)
        }
    }

    private fun nextGo(resultBitmap: Bitmap) {
        // The success toast is shown from the gallery writer's completion callback, so it appears
        // only after that callback runs.
        BitmapUtil.saveImageToGallery(
            context, resultBitmap, false
        ) { ToastUtils.showToast(true, "保存成功") }
    }

}
