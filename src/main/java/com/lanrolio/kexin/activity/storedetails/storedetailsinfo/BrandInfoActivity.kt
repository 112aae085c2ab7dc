/*
 * Shows a brand's title and story text passed in through Intent extras under an immersive status
 * bar.
 */
package com.lanrolio.kexin.activity.storedetails.storedetailsinfo

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import com.lanrolio.kexin.R
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil

class BrandInfoActivity : BaseActivity() {

    companion object {

        /**
         * The extra keys here must match the ones initView reads, or the screen shows blanks or
         * the placeholder.
         */
        fun open(context: Context, title: String?, brandInfo: String) {
            val intent = Intent(context, BrandInfoActivity::class.java)
            intent.putExtra("brandInfo", brandInfo)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // The layout is set before the status bar calls because they look up views in it.
        setBaseContentView(R.layout.activity_brand)
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.rll_title))
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        findViewById<ImageView>(R.id.icon_back).setOnClickListener { finish() }
        // A missing title shows as empty text.
        val title = intent.getStringExtra("title")?:""
        findViewById<TextView>(R.id.tv_title_info).text = title
        val brandInfo = intent.getStringExtra("brandInfo")?:""
        // A missing or empty story shows the placeholder "暂无品牌故事".
        findViewById<TextView>(R.id.tv_brand_story).text = if(brandInfo.isEmpty()) "暂无品牌故事" else brandInfo
    }
}
