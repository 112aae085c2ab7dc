/*
 * Shows a feedback result screen with an immersive dark status bar and three tap targets. The back
 * icon and back button both close this screen, while the send-again button opens FeedBackActivity
 * on top of it.
 */
package com.lanrolio.kexin.activity.feedback

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import com.example.mine.R
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil

class FeedBackSuccessActivity : BaseActivity(),View.OnClickListener {

    override fun initView() {
        setBaseContentView(R.layout.act_feed_back_success)
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rll_title))
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)

        findViewById<ImageView>(R.id.icon_back).setOnClickListener(this)
        findViewById<Button>(R.id.btn_again_feed_back).setOnClickListener(this)
        findViewById<Button>(R.id.btn_back).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v){
            // Each branch compares the clicked view with a fresh findViewById lookup, which
            // returns the same instance registered in initView, so the match works.
            findViewById<ImageView>(R.id.icon_back),findViewById<Button>(R.id.btn_back)->{
                finish()
            }

            findViewById<Button>(R.id.btn_again_feed_back)->{
                // This screen is not finished here, so pressing back from the new form returns to
                // it.
                startActivity(Intent(this,FeedBackActivity::class.java))
            }
        }
    }
}
