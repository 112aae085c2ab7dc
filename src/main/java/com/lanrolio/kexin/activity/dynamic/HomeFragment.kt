/*
 * Hosts a two-page tab strip over a ViewPager whose pages come from PagerViewFragmentAdapter,
 * which calls back into this fragment for the page count, each page fragment and each title. The
 * title list is the single source of page count, so the adapter count, the offscreen limit and
 * title lookups all follow its size. Page changes reported through the tab strip reach
 * onPageSelected, which toggles the publish button and logs a view event. The publish button opens
 * publishing or login depending on the stored login state, and visibility callbacks are passed on
 * to an optional live fragment.
 */
package com.lanrolio.kexin.activity.dynamic

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View

import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.live.LiveHomeFragment
import com.lanrolio.kexin.adapter.PagerViewFragmentAdapter
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.SystemUtil

import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment : BaseFragment(), PagerViewFragmentAdapter.OnFragmentLoadListener, ViewPager.OnPageChangeListener {
    private var dynamicAdapter: PagerViewFragmentAdapter? = null

    // Its size sets the page count; index 0 builds FoundsFragment and every other index builds
    // FocusFragment, so an added title would add another FocusFragment page.
    var title: List<String> = listOf("动态", "关注")

    // Receives forwarded onVisible and onInVisible calls only while non-null.
    private var liveHomeFragment: LiveHomeFragment? = null

    override fun initLayout(): Int {
        return R.layout.fragment_home
    }

    override fun initView() {
        SystemUtil.addStatusHeightMargin(rll_title)
        isNotifyChild = true
        dynamicAdapter = PagerViewFragmentAdapter(childFragmentManager, this)
        dynamic_content.setCanScrollHorizontal(true)
        dynamic_content.adapter = dynamicAdapter
        dynamic_tab.setNeedBold(true)
        // The limit equals the page count, 2 here, so ViewPager keeps every page alive when it is
        // off screen.
        dynamic_content.offscreenPageLimit = pagerAdapterCount
        // Bound after the adapter is set so the tab strip can read the pager's pages and titles.
        dynamic_tab.setViewPager(dynamic_content)

        iv_publish.setOnClickListener {
            // Publishing is only opened for a logged-in user; anyone else is sent to login
            // instead.
            if (LocalUseBean.getLocalUseBean().isLogin()) {
                JumpUtils.openPublish(context)
            } else {
                JumpUtils.openLogin(context)
            }
        }
        // Page changes are observed through the tab strip that was bound to the pager above.
        dynamic_tab.setOnPageChangeListener(this)

    }

    override fun getPagerAdapterCount(): Int {
        return title.size
    }

    // Called by the adapter when it creates a page, and logs the same event names that
    // onPageSelected logs on later switches.
    override fun getFragmentPosition(position: Int): Fragment {
        val fragment: Fragment
        if (position == 0) {
            fragment = FoundsFragment()
            StatisticsUtils.onEvent(
                requireContext(),
                "dynamic_found_view",
                HashMap<String, String>()
            )
        } else {
            fragment = FocusFragment()
            StatisticsUtils.onEvent(
                requireContext(),
                "dynamic_attention_view",
                HashMap<String, String>()
            )
        }
        return fragment
    }

    override fun getFragmentPositionTitle(position: Int): String {
        return title[position]
    }


    // A later onPageSelected overrides this, since page changes set the button's visibility again.
    fun showPublishBtn(showFlag: Boolean) {
        iv_publish.visibility = if (showFlag) View.VISIBLE else View.GONE
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Only the first page shows the publish button, so selecting page 1 hides it even after
        // showPublishBtn(true).
        iv_publish.visibility = if (position == 0) View.VISIBLE else View.GONE
        if (position == 0) {
            StatisticsUtils.onEvent(
                requireContext(),
                "dynamic_found_view",
                HashMap<String, String>()
            )
        } else {
            StatisticsUtils.onEvent(
                requireContext(),
                "dynamic_attention_view",
                HashMap<String, String>()
            )
        }
    }

    override fun onVisible() {
        super.onVisible()
        liveHomeFragment?.onVisible()
    }

    override fun onInVisible() {
        super.onInVisible()
        liveHomeFragment?.onInVisible()
    }
}
