/*
 * Shows a list of image URLs full screen in a pager and saves the visible page, with a name
 * watermark, to the gallery. open starts the activity with the list and a start index as extras.
 * initView reads them, binds PhotoReviewAdapter to the pager and registers the activity as its
 * page listener. Each page change updates the "n/total" title, loads the current image into
 * iv_water and makes sure one WaterMaskView sits in all_view. Saving renders all_view to a bitmap,
 * asks for storage permission if needed, then writes the bitmap out.
 */
package com.lanrolio.kexin.common

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.example.base.R
import com.lanrolio.kexin.adapter.PhotoReviewAdapter
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.BitmapUtil
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.water.WaterMaskUtil
import com.lanrolio.kexin.utils.water.WaterMaskView
import com.lanrolio.kexin.widgets.CanNotScrollViewPager

import org.jetbrains.anko.startActivity

class GoodsListPhotoAct : BaseActivity(), ViewPager.OnPageChangeListener, PhotoReviewAdapter.ImageReviewAdapterListener {

    private var selectImages = ArrayList<String>()
    private var currentPosition = 0
    private var kocName: String? = null

    /**
     * Tapping any image in the pager closes the viewer.
     */
    override fun setOnImageClickListener(position: Int) {
        finish()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        //位置被选中
        updateDoneText(position)
        // This indexes by the pager's currentItem, not by position. During initView the pager is
        // still at 0 on the first call, and the later currentItem assignment fires the listener
        // again for a nonzero start index.
        Glide.with(context).load(selectImages[findViewById<CanNotScrollViewPager>(R.id.pViewPager1).currentItem]).into(findViewById<ImageView>(R.id.iv_water))

        // The watermark view is created once, on the first selection, and pinned to the
        // bottom-right of all_view. Later pages only re-layout the container.
        if (waterMaskView == null) {
            waterMaskView = WaterMaskView(this)
            val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            // If no kocName extra was passed, the template yields the text "@null".
            waterMaskView?.setKocName("@$kocName")
            waterMaskView?.layoutParams = layoutParams
            findViewById<RelativeLayout>(R.id.all_view).addView(waterMaskView)
        } else {
            findViewById<RelativeLayout>(R.id.all_view).requestLayout()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        //滚动状态被改变
    }

    @SuppressLint("SetTextI18n")
    private fun updateDoneText(position: Int) {
        // Shows a 1-based counter, e.g. position 2 in a list of 5 gives "3/5".
        findViewById<TextView>(R.id.order_details_title1).text = "${position + 1}/${selectImages.size}"
    }


    private var watermarkView: View? =null
    var waterMaskView: WaterMaskView? = null
    override fun initView() {
        setBaseContentView(R.layout.layout_goodlistphoto)
        findViewById<ImageView>(R.id.icon_back).setOnClickListener {
            finish()
        }
        StatusBarUtil.setPaddingSmart(this, findViewById<FrameLayout>(R.id.save_relat))
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)

        findViewById<CanNotScrollViewPager>(R.id.pViewPager1).setCanScrollHorizontal(true)
        // The list must be non-empty and the start index inside it, since onPageSelected indexes
        // it directly.
        selectImages = intent.getStringArrayListExtra(EXTRA_SELECT_IMAGES)
        currentPosition = intent.getIntExtra(EXTRA_CURRENT_INDEX, 0)
        // open does not set this extra, so kocName is null unless another intent supplies it.
        kocName = intent.getStringExtra("kocName")
        val adapter1 = PhotoReviewAdapter(this)
        adapter1.setDataList(selectImages)
        adapter1.setListener(this)

        findViewById<CanNotScrollViewPager>(R.id.pViewPager1).adapter = adapter1
        findViewById<CanNotScrollViewPager>(R.id.pViewPager1).addOnPageChangeListener(this)

        onPageSelected(currentPosition)
        updateDoneText(currentPosition)
        findViewById<CanNotScrollViewPager>(R.id.pViewPager1).currentItem = currentPosition

        findViewById<ImageView>(R.id.save_photo1).setOnClickListener {
            // The whole all_view container is rendered, so the watermark view added to it appears
            // in the saved image.
            val bitmap = WaterMaskUtil.convertViewToBitmap(findViewById<RelativeLayout>(R.id.all_view))
            saveBitmap(bitmap)
        }
    }

    private val permissionsArray = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun saveBitmap(bitmap: Bitmap) {
        if (!PermissionUtils.hasPermissions(this, permissionsArray)) {
            PermissionUtils.requestRuntimePermission(this, object : PermissionUtils.OnPermissionListener {
                override fun onPermissionGranted(grantPermissions: List<String>?) {
                    // Saving continues only if every requested permission was granted. A denial
                    // does nothing.
                    if (permissionsArray.size == grantPermissions?.size) {
                        nextGo(bitmap)
                    }
                }

                override fun onPermissionDenied(deniedPermissions: List<String>?) {}

            }, permissionsArray)
        } else {
            nextGo(bitmap)
        }
    }

    private fun nextGo(share_back: Bitmap) {
        // Shows a toast once the helper reports that the image was written.
        BitmapUtil.saveImageToGallery(context, share_back, false, object : BitmapUtil.SaveGalleryListener {
            override fun saveComplete() {
                ToastUtils.showToast(true, "保存成功")
            }
        })
    }

    override fun finish() {
        super.finish()
        // Fade transitions replace the default exit animation for both finish paths, the back icon
        // and an image tap.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    companion object {

        /**
         * Extra keys shared by open, which writes them, and initView, which reads them.
         */
        val EXTRA_SELECT_IMAGES = "select_images"
        // 跳转位置
        val EXTRA_CURRENT_INDEX = "current_index"

        fun open(context: Context, data: ArrayList<String>?, position: Int) {

            // Anko builds the intent from these Kotlin pairs, putting the list and the index under
            // the keys above.
            context.startActivity<GoodsListPhotoAct>(
                    Pair(EXTRA_SELECT_IMAGES, data),
                    Pair(EXTRA_CURRENT_INDEX, position)
            )
        }
    }

}
