/*
 * Hosts a LiveHistoryFragment for one live session. open() starts this screen for a result and
 * passes liveId and kocUuid as intent extras. initView reads those extras back and gives them to
 * the fragment, reusing a fragment the manager already holds rather than adding a second one.
 */
package com.lanrolio.publish.activity.live

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.live.livehistory.LiveHistoryFragment
import org.jetbrains.anko.internals.AnkoInternals

class LiveHistoryActivity : BaseActivity() {

    private var liveId: Long = 0
    private var kocUuid: String? = null
    var historyFragment = LiveHistoryFragment()

    companion object {
        @JvmStatic
        fun open(context: Context, liveId: Long, kocUuid: String) {
            // The context is cast to Activity, so callers must pass an Activity; any other Context
            // throws ClassCastException here.
            AnkoInternals.internalStartActivityForResult(
                context as Activity,
                LiveHistoryActivity::class.java,
                9010,
                arrayOf("liveId" to liveId, "kocUuid" to kocUuid)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        setBaseContentView(R.layout.act_livehistory)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        findViewById<ImageView>(R.id.icon_back).setOnClickListener {
            onBackPressed()
        }

        // If an extra is missing, liveId falls back to 0 and kocUuid to null.
        liveId = intent.getLongExtra("liveId", 0)
        kocUuid = intent.getStringExtra("kocUuid")
        // After recreation the fragment manager has already re-attached the old fragment, so it
        // replaces the fresh default instance; adding again would stack two fragments in the
        // container.
        val restored = supportFragmentManager.findFragmentById(R.id.fragment_history) as? LiveHistoryFragment
        if (restored != null) historyFragment = restored
        // These are assigned on every initView, so a restored fragment also gets the current
        // values.
        historyFragment.liveId = liveId
        historyFragment.kocUuid = kocUuid
        if (restored == null) supportFragmentManager.beginTransaction().add(R.id.fragment_history, historyFragment).commit()
    }
}
