/*
 * Read-only detail screen for one submitted feedback. open packs the time, content and image paths
 * into intent extras. initView reads them back, formats the time, and fills a grid that cannot be
 * edited and is sized to the image count, or hides the photo section when there are no images.
 */
package com.lanrolio.kexin.activity.feedback

import android.content.Context
import android.content.Intent
import android.view.View
import com.example.mine.R
import com.lanrolio.kexin.adapter.ReturnGoodsAdapter
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.TimeUtils
import kotlinx.android.synthetic.main.act_feed_back_details.*

class FeedBackDetailsActivity : BaseActivity() {

    private var coversAdapter: ReturnGoodsAdapter? = null
    private var selectCoversList = ArrayList<SelectBean>()

    companion object {
        fun open(context: Context, time: Long, content: String, imgs: ArrayList<String>?) {
            val intent = Intent(context, FeedBackDetailsActivity::class.java)
            intent.putExtra("time", time)
            intent.putExtra("content", content)
            // imgs may be null; null and an empty list both hide the photo section.
            intent.putStringArrayListExtra("imgs", imgs)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setBaseContentView(R.layout.act_feed_back_details)
        showBaseLoading()
        icon_back.setOnClickListener {
            finish()
        }
        StatusBarUtil.setPaddingSmart(this, rll_title)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        // A missing time defaults to 0 before it is formatted with the minute-precision pattern.
        feed_back_create_time.text =
            TimeUtils.formatDate(intent.getLongExtra("time", 0), "yyyy-MM-dd HH:mm")
        tv_content.text = intent.getStringExtra("content")
        val imgs = intent.getStringArrayListExtra("imgs")
        // The grid is disabled because this screen only displays the photos.
        photos.isEnabled = false
        if (imgs != null && imgs.size > 0) {
            // The adapter's capacity equals the number of images, so it holds exactly the passed
            // paths.
            coversAdapter = ReturnGoodsAdapter(this, imgs.size)
            imgs.forEach {
                selectCoversList.add(SelectBean(null, it, 1, false))
            }
            coversAdapter!!.setInitList(selectCoversList)
            photos.adapter = coversAdapter
        } else {
            tv_photo.visibility = View.GONE
            v_line.visibility = View.GONE
        }
        // The content replaces the loading view from showBaseLoading only after every field has
        // been filled.
        showBaseContent()
    }
}
