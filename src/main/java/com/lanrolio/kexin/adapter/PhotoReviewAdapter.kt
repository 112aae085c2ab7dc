/*
 * Shows a list of image URLs as zoomable pages in a ViewPager. Each page starts with a loading
 * indicator, and a Glide listener switches it to the image or to failure text. setDataList
 * replaces the list and notifies the pager. getItemPosition then forces every page to be rebuilt.
 * Taps on a page whose image has loaded are reported to the listener with that page's position.
 */
package com.lanrolio.kexin.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.base.R
import com.github.chrisbanes.photoview.PhotoView
import com.lanrolio.kexin.widgets.KXLoadingView

class PhotoReviewAdapter(var context: Context) : PagerAdapter() {

    private var imageList: List<String>? = null
    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This is overwritten on every instantiateItem call, so it holds the most recently built page.
     * Because the pager builds neighbouring pages ahead of time, that page need not be the visible
     * one.
     */
    var otherImage: PhotoView? = null
    private var listener: ImageReviewAdapterListener? = null

    /**
     * 设置数据
     */
    fun setDataList(imageList: List<String>?) {
        // Any list, including null or empty, replaces the previous one and notifies.
        this.imageList = imageList
        notifyDataSetChanged()
    }

    interface ImageReviewAdapterListener {
        fun setOnImageClickListener(position: Int)
    }

    fun setListener(listener: ImageReviewAdapterListener) {
        this.listener = listener
    }

    override fun getCount(): Int {
        return imageList?.size ?: 0
    }

    /**
     * Each page's key object is its inflated root view, so an identity match is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflation does not attach the view to the container; the page is added manually before
        // returning, which is what the pager expects from the adapter.
        val view = layoutInflater.inflate(R.layout.moment_photo_item_review, container, false)
        //图片
        val photoView: PhotoView? = view.findViewById(R.id.otherImageView)
        otherImage = photoView
        val loading: KXLoadingView = view.findViewById(R.id.loading)
        val failView: TextView = view.findViewById(R.id.failView)
        // Each new page starts in the loading state, with the failure text hidden.
        loading.visibility = View.VISIBLE
        failView.visibility = View.GONE
//        图片加载
        Glide.with(context).load(imageList?.get(position)).listener(object : RequestListener<Drawable> {
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                //处理加载进度条 & 失败情况
                loading.visibility = View.GONE
                failView.visibility = View.GONE
                if (photoView != null) {
                    // The click handler is attached only after the image is ready, so taps on a
                    // page that is still loading or has failed report nothing.
                    photoView.setOnClickListener {
                        if (listener != null) {
                            listener!!.setOnImageClickListener(position)
                        }
                    }
                }
                // Returning false lets Glide still put the drawable into the target.
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                //处理加载进度条 & 失败情况
                loading.visibility = View.GONE
                failView.visibility = View.VISIBLE
                // Returning false leaves failure handling to Glide after the failure text is
                // shown.
                return false
            }
        }).into(otherImage!!)
        container.addView(view)
        return view
    }

    //保证ViewPager刷新子项
    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes the pager destroy and recreate every page on
        // notifyDataSetChanged, so a new list always shows.
        return POSITION_NONE
    }

    override fun saveState(): Parcelable? {
        // No pager state is saved or restored.
        return null
    }
}
