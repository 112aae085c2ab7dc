/*
 * Hosts two tabbed pages, a square page and a recommendation list, in a view pager whose adapter
 * calls back into this fragment for each page, its title and the page count. Both page fragments
 * are created lazily and cached in fields, so the adapter gets the same instance each time it
 * asks. Visibility changes are passed on to the square page only.
 */
package com.lanrolio.kexin.activity.live

import android.support.v4.app.Fragment

import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.live.square.LiveSquareFragment
import com.lanrolio.kexin.adapter.PagerViewFragmentAdapter
import com.lanrolio.kexin.currentbase.BaseFragment
import kotlinx.android.synthetic.main.fragment_live_home.*

class LiveHomeFragment : BaseFragment(), PagerViewFragmentAdapter.OnFragmentLoadListener {

    private var liveSquareFragment: LiveSquareFragment? = null
    private var liveRecommendFragment: LiveRecommendFragment? = null

    var title = listOf("广场", "推荐")

    override fun initLayout(): Int {
        return R.layout.fragment_live_home
    }

    override fun initView() {
        live_viewpage.offscreenPageLimit = title.size
        live_viewpage.setCanScrollHorizontal(true)
        live_viewpage.adapter =
            PagerViewFragmentAdapter(childFragmentManager, this)
        live_tab.setNeedBold(true)
        live_tab.setCustomerTabTextColorIsGray(true)
        // This sets the same limit as the earlier line, since getPagerAdapterCount returns
        // title.size; with two titles, both pages stay alive offscreen.
        live_viewpage.offscreenPageLimit = getPagerAdapterCount()
        live_tab.setViewPager(live_viewpage)
    }

    // Position 0 maps to the square page, and every other position maps to the recommendation
    // page.
    override fun getFragmentPosition(position: Int): Fragment {
        return if (position == 0) {
            if (liveSquareFragment == null) {
                liveSquareFragment = LiveSquareFragment()
            }
            liveSquareFragment!!
        } else {
            if (liveRecommendFragment == null) {
                liveRecommendFragment = LiveRecommendFragment()
            }
            liveRecommendFragment!!
        }
    }

    override fun getFragmentPositionTitle(position: Int): String {
        return title[position]
    }

    override fun getPagerAdapterCount(): Int {
        return title.size
    }

    override fun onVisible() {
        super.onVisible()
        liveSquareFragment?.onParentOnVisible()
    }

    override fun onInVisible() {
        super.onInVisible()
        liveSquareFragment?.onParentOnInVisible()
    }
}
