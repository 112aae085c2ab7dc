/*
 * Screen for the feedback list that sets up the back button and status bar styling. open returns
 * without starting anything when the top activity is already this screen, so pressing it again
 * does not stack a second copy.
 */
package com.lanrolio.kexin.activity.feedback

import android.app.Activity
import android.content.Context
import com.example.mine.R
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil
import kotlin.jvm.JvmStatic
import kotlinx.android.synthetic.main.act_feed_back_list.*
import org.jetbrains.anko.startActivity

class FeedBackListActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun open(context: Context) {
            if (ActivityManager.getInstance().topActivity is FeedBackListActivity) {
                return
            }
            (context as Activity).startActivity<FeedBackListActivity>()
        }
    }

    override fun initView() {
        setBaseContentView(R.layout.act_feed_back_list)
        icon_back.setOnClickListener {
            finish()
        }
        StatusBarUtil.setPaddingSmart(this, rll_title)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
    }
}
