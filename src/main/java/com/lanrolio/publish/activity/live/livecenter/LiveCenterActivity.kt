/*
 * Shows the live center page. It lays out activity_live_center, applies an immersive dark status
 * bar with padding on the page root, and closes on the back icon. The create button opens
 * CreateLiveActivity with type 1 and liveId 0, meaning a new live rather than an edit.
 */
package com.lanrolio.publish.activity.live.livecenter

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.netease.nim.uikit.session.StatusBarUtil
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.live.createlive.CreateLiveActivity
import org.jetbrains.anko.startActivity

/**
 * Desc: 直播中心
 *
 */
class LiveCenterActivity : BaseActivity() {

    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_live_center)

        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        StatusBarUtil.setPaddingSmart(this, findViewById<LinearLayout>(R.id.page_root))
        findViewById<ImageView>(R.id.icon_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.btn_create_live).setOnClickListener {
            // This activity is the Activity that open's cast requires.
            CreateLiveActivity.open(this, 1, 0)
        }
    }

    companion object {
        @JvmStatic
        fun open(context: Context) {
            context.startActivity<LiveCenterActivity>()
        }
    }
}
