/*
 * Shows a KOC's feed page in a FriendsCircleFragment. open first logs a "koc_detail_view"
 * statistics event with the uuid and the source page, then starts the activity with the uuid as an
 * extra. initView sets the layout, status bar padding, immersive mode and the back button. If no
 * uuid was passed it finishes at once. Otherwise it configures the fragment, creating one or
 * reusing the one restored in the container, and adds it only when new.
 */
package com.lanrolio.kexin.activity.minpage.kocuser

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.minpage.kocuser.friendscircle.friendcircle.FriendsCircleFragment
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.StatusBarUtil

class ManagerDynamicForKOC : BaseActivity() {

    companion object {
        fun open(context: Context, uuid: String) {
            StatisticsUtils.onEvent(context, "koc_detail_view", HashMap<String, String>().apply {
                put("koc_uuid", uuid)
                // The source page comes from
                // StatisticsUtils.getCurrentMaybeLastPageClassName(false) and is stored as its
                // string form.
                put("source_page",StatisticsUtils.getCurrentMaybeLastPageClassName(false).toString())
            })
            val intent = Intent()
            intent.putExtra("uuid", uuid)
            intent.setClass(context, ManagerDynamicForKOC::class.java)
            context.startActivity(intent)
        }
    }

    private var uuid: String? = null
    private var friendsCircleFragment: FriendsCircleFragment? = null

    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.layout_managedynaic_koc)
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rll_title))
        findViewById<ImageView>(R.id.icon_back).setOnClickListener {
            finish()
        }
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        // Returning here skips all fragment setup, and it is the only reason the uuid!! below
        // cannot throw.
        if (intent.getStringExtra("uuid") == null) {
            finish()
            return
        } else {
            uuid = intent.getStringExtra("uuid")
        }
        val restored = supportFragmentManager.findFragmentById(R.id.request_refund_fragment) as? FriendsCircleFragment
        friendsCircleFragment = restored ?: FriendsCircleFragment()
        friendsCircleFragment!!.uuid = uuid!!
        // The flag is true only when the page's uuid equals the logged-in user's uuid. Without
        // local user info, the comparison falls back to an empty string.
        friendsCircleFragment!!.isNormalKocHomePage = uuid == (LocalUseBean.getLocalUseBean().userVo?.uuid
                ?: "")
        friendsCircleFragment!!.isLikeInto = false
        // Only a new fragment is added to the container. A restored fragment is already attached
        // there.
        if (restored == null) supportFragmentManager.beginTransaction()
            .add(R.id.request_refund_fragment, friendsCircleFragment).commit()
    }
}
