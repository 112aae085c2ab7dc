/*
 * Shows a list of image URIs passed in by openForResult, lets the user crop them to squares, and
 * returns the resulting URIs. Each URI becomes a PhotoTailorBean in a horizontal list. Tapping an
 * item shows that photo large, and the edit button sends it to the UCrop screen, whose result
 * arrives in onActivityResult. The batch button instead walks photoTailorPosition through the
 * list: checkTailorStatus adds a CropImageView for each unfinished photo, the load listener
 * schedules a crop, and the crop callbacks advance the index and call checkTailorStatus again.
 * Once every photo has been handled, the URI list is set as the RESULT_OK result and the screen
 * finishes.
 */
package com.lanrolio.kexin.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.base.R
import com.lanrolio.kexin.bean.PhotoTailorBean
import com.lanrolio.kexin.common.phototailor.PhotoTailorAdapter
import com.lanrolio.kexin.currentbase.BaseNavigationActivity
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.UIUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.CropImageView
import com.yalantis.ucrop.view.TransformImageView

import java.io.File

import kotlinx.android.synthetic.main.activity_photo_tailor.*
import org.jetbrains.anko.internals.AnkoInternals

class PhotoTailorActivity : BaseNavigationActivity(), BaseQuickAdapter.OnItemClickListener {

    private lateinit var coverView: ImageView
    private lateinit var covers: RecyclerView
    /**
     * This is the same list instance that is handed to PhotoTailorAdapter, so bean changes show in
     * the list after notifyDataSetChanged.
     */
    private var photos = ArrayList<PhotoTailorBean>()
    /**
     * Index of the photo shown in coverView and targeted by the edit button. It starts at 0
     * because only the first bean is created selected.
     */
    private var currentSelectPosition = 0
    var cropImageView: CropImageView? = null
    var photoTailorAdapter: PhotoTailorAdapter? = null
    /**
     * Next index the batch crop will process. It is reset to 0 when a batch starts and advanced
     * once per photo, whether the photo is cropped, fails or was already finished.
     */
    var photoTailorPosition = 0

    companion object {
        @JvmField
        val PHOTONAME = "photos"
        @JvmField
        val PHOTO_LIST_CODE = 9901

        @JvmStatic
        fun openForResult(context: Context, data: List<Uri>) {
            // The context is cast to Activity, so a non-Activity context throws
            // ClassCastException. The URIs are put under PHOTONAME, the key that initView reads.
            AnkoInternals.internalStartActivityForResult(context as Activity, PhotoTailorActivity::class.java,
                    PHOTO_LIST_CODE, arrayOf(PHOTONAME to data))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setBaseContentView(R.layout.activity_photo_tailor)

        StatusBarUtil.setPaddingSmart(this, root_view)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)

        val uris = intent.getParcelableArrayListExtra<Uri>(PHOTONAME)
        // Closing here also keeps initRecyclerView from reading photos[0] on an empty list.
        if (uris == null || uris.isEmpty()) {
            finish()
            return
        }

        icon_back.setOnClickListener {
            finish()
        }
        coverView = getViewById(R.id.coverView) as ImageView
        covers = getViewById(R.id.covers) as RecyclerView
        // Only the first bean starts selected and no bean starts cropped.
        uris.forEachIndexed { index, uri ->
            photos.add(PhotoTailorBean(uri, index == 0, false))
        }

        // The counter is updated only by the manual crop path in onActivityResult, not by the
        // batch.
        tv_edit_title.text = "编辑(0/${photos.size})"

        tv_edit_number.setOnClickListener {
            // Each batch restarts at the first photo, and checkTailorStatus skips photos that are
            // already cropped.
            photoTailorPosition = 0
            showLoading()
            checkTailorStatus()
        }

        initRecyclerView()
        btn_edit_photo.setOnClickListener {
            UCrop.Options().run {
                setToolbarColor(UIUtils.getColor(R.color.c_209fff))
                setStatusBarColor(UIUtils.getColor(R.color.c_209fff))
                val file = File(cacheDir, "${System.currentTimeMillis()}.png")
                UCrop.of(photos[currentSelectPosition].photoUri, Uri.fromFile(file))
                        .withOptions(this)
                        .withAspectRatio(2f, 2f)
                        .start(this@PhotoTailorActivity)
            }
        }
    }

    private val mImageListener = object : TransformImageView.TransformImageListener {
        override fun onRotate(currentAngle: Float) {}
        override fun onScale(currentScale: Float) {}
        // Cropping waits 500 ms after the image loads. Removing any pending runnable first keeps
        // it to one crop per load.
        override fun onLoadComplete() {
            cropImageView?.removeCallbacks(runnable)
            cropImageView?.postDelayed(runnable, 500)
        }

        // A photo that fails to load keeps its original URI, and the batch moves on.
        override fun onLoadFailure(e: Exception) {
            photoTailorPosition++
            checkTailorStatus()
        }
    }

    // 剪裁图片
    private var runnable: Runnable = Runnable {
        // Saves as JPEG at quality 90 to the output URI given in setImageUri.
        cropImageView?.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                // The adapter's data is the photos list, so this also changes the URI that ends up
                // in the result.
                photoTailorAdapter?.data?.get(photoTailorPosition)?.photoUri = resultUri
                photoTailorAdapter?.data?.get(photoTailorPosition)?.isTailorFinish = true
                photoTailorAdapter?.notifyDataSetChanged()
                // The view is removed and its reference cleared before the next photo gets a fresh
                // CropImageView.
                all_center_fragment.removeView(cropImageView)
                cropImageView = null
                photoTailorPosition++
                checkTailorStatus()
            }

            // On failure the bean keeps its original URI and the batch continues with the next
            // index.
            override fun onCropFailure(t: Throwable) {
                photoTailorPosition++
                checkTailorStatus()
            }
        })
    }

    /**
     * Each call handles the photo at photoTailorPosition or ends the batch. For example, with
     * three photos where index 1 is already cropped: index 0 crops asynchronously and its callback
     * moves to 1. Index 1 is skipped by recursion to 2, and after that crop the index reaches 3,
     * which is not below the size, so the result is returned.
     */
    fun checkTailorStatus() {
        if (photoTailorPosition < photos.size) {
            val bean = photos[photoTailorPosition]
            if (!bean.isTailorFinish) {
                val cropView = CropImageView(this)
                cropImageView = cropView
                cropView.setTransformImageListener(mImageListener)
                // The view is inserted at child index 0 of all_center_fragment, so it is drawn
                // beneath the container's other children.
                all_center_fragment.addView(cropView, 0)

                // The layout params come from addView and are widened so the view fills the
                // container.
                var layoutParams = cropView.layoutParams
                layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                cropView.layoutParams = layoutParams

                // 裁剪为正方形
                cropView.targetAspectRatio = 1f
                cropView.setImageUri(bean.photoUri, Uri.fromFile(File(cacheDir, "${System.currentTimeMillis()}.png")))
            } else {
                photoTailorPosition++
                checkTailorStatus()
            }
        } else {
            hideLoading()
            // The result keeps the list order. Cropped photos carry their new URIs, and any that
            // failed keep their originals.
            val photo = ArrayList<Uri>()
            for (photoBean in photos) {
                photo.add(photoBean.photoUri)
            }

            Intent().apply {
                putParcelableArrayListExtra(PHOTONAME, photo)
                setResult(Activity.RESULT_OK, this)
            }
            finish()
        }
    }

    private fun initRecyclerView() {
        photoTailorAdapter = PhotoTailorAdapter(photos)
        val linearLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        covers.layoutManager = linearLayoutManager
        covers.adapter = photoTailorAdapter
        photoTailorAdapter?.onItemClickListener = this

        coverView.setImageURI(photos[0].photoUri)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Tapping the item that is already selected changes nothing.
        if (currentSelectPosition == position) {
            return
        }

        if (currentSelectPosition < photos.size) {
            photos[currentSelectPosition].isSelectBean = false
        }
        val photo = photos[position]
        coverView.setImageURI(photo.photoUri)
        photo.isSelectBean = true
        currentSelectPosition = position

        // The edit button is hidden for photos that are already cropped.
        if (photo.isTailorFinish) {
            btn_edit_photo.visibility = View.GONE
        } else {
            btn_edit_photo.visibility = View.VISIBLE
        }

        photoTailorAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent returns before the request code is checked.
        if (data == null) {
            return
        }
        when (requestCode) {
            UCrop.REQUEST_CROP -> {
                if (resultCode != Activity.RESULT_OK) return
                photos[currentSelectPosition].photoUri = UCrop.getOutput(data)!!
                photos[currentSelectPosition].isTailorFinish = true
                coverView.setImageURI(UCrop.getOutput(data)!!)

                // Counts the finished beans. For example, 2 of 3 finished gives the title 编辑(2/3),
                // and once all are finished the title switches to the completion text.
                val photoTailorBeans = ArrayList<PhotoTailorBean>()
                for (bean in photos) {
                    if (bean.isTailorFinish) {
                        photoTailorBeans.add(bean)
                    }
                }
                val size = photoTailorBeans.size
                btn_edit_photo.visibility = View.GONE
                if (size == photos.size) {
                    tv_edit_title.text = "编辑完成"
                } else {
                    tv_edit_title.text = "编辑(${photoTailorBeans.size}/${photos.size})"
                }
                photoTailorAdapter?.notifyDataSetChanged()
            }
            else -> {
            }
        }
    }


}
