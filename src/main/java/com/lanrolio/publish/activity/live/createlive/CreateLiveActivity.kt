/*
 * Hosts the live-creation screen. It sets up a title bar with a back button and an immersive dark
 * status bar, then places a CreateLiveFragment in its container and hands it the "type" and
 * "liveId" extras from the intent. Callers start it through open, which launches it for a result
 * under EDIT_LIVE_INFO_SUCCESS.
 */
package com.lanrolio.publish.activity.live.createlive

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import com.netease.nim.uikit.session.StatusBarUtil
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.publish.R
import org.jetbrains.anko.startActivityForResult

class CreateLiveActivity : BaseActivity() {
    private var createLiveFragment: CreateLiveFragment? = null

    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_create_live)

        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rll_title))
        findViewById<ImageView>(R.id.icon_back).setOnClickListener { onBackPressed() }

        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        // Reuses a fragment the manager has already restored, so recreating the activity does not
        // stack a second fragment in the container.
        val restored = supportFragmentManager.findFragmentById(R.id.create_live_fragment) as? CreateLiveFragment
        createLiveFragment = restored ?: CreateLiveFragment()
        // A missing extra gives type 1 and liveId 0.
        createLiveFragment?.type = intent.getIntExtra("type", 1)
        createLiveFragment?.liveId = intent.getLongExtra("liveId", 0)
        if (restored == null) supportFragmentManager.beginTransaction().add(R.id.create_live_fragment, createLiveFragment).commit()
    }

    companion object {
        /**
         * Request code that open launches with; LiveCenterFragment compares its returned
         * requestCode against this value.
         */
        @JvmField
        val EDIT_LIVE_INFO_SUCCESS = 11111
        /**
         * Casts the context to Activity, so callers must pass an Activity. type defaults to 1, but
         * liveId must always be given.
         */
        @JvmStatic
        fun open(activity: Context, type: Int = 1, liveId: Long) {
            // Don't open a second instance on top of one already shown
            if (ActivityManager.getInstance().topActivity is CreateLiveActivity) {
                return
            }

            (activity as Activity).startActivityForResult<CreateLiveActivity>(EDIT_LIVE_INFO_SUCCESS, "type" to type, "liveId" to liveId)
        }
    }


}
