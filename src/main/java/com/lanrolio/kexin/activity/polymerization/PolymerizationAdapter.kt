/*
 * Renders a list item that holds a tab strip and a ViewPager, and lazily supplies the pager's
 * fragments as PagerViewFragmentAdapter's load listener. convert wires the tabs to the pager and
 * to a new pager adapter built on the host fragment's child fragment manager. That adapter then
 * calls getFragmentPosition and getPagerAdapterCount. Created fragments are cached in fields, so
 * scrollTo and refreshDataFirstPage reach only those that already exist; a null field makes its
 * call do nothing.
 */
package com.lanrolio.kexin.activity.polymerization

import android.support.v4.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.dynamic.FoundsFragment
import com.lanrolio.kexin.activity.live.square.LiveSquareFragment
import com.lanrolio.kexin.activity.minpage.specialoffer.MinSpecialOfferFragment
import com.lanrolio.kexin.adapter.PagerViewFragmentAdapter
import com.lanrolio.kexin.widgets.CanNotScrollViewPager
import com.lanrolio.kexin.widgets.smarttablayout.SmartTabLayout

class PolymerizationAdapter(private val fragment: PolymerizationFragment, list: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_polymerization, list), PagerViewFragmentAdapter.OnFragmentLoadListener {
    private var polymeriztionGoodsFragment: PolymeriztionGoodsFragment? = null
    private var minSpecialOfferFragment: MinSpecialOfferFragment? = null
    private var liveSquareFragment: LiveSquareFragment? = null
    private var foundsFragment: FoundsFragment? = null
    private var viewPager: CanNotScrollViewPager? = null
    /**
     * The pager's page count is this list's size, which holds one title at present.
     */
    private val titleList: MutableList<String> = arrayListOf("精选")

    fun scrollTo() {
        // When the pager is on index 2, the live square fragment is told it is hidden before each
        // cached fragment scrolls back to the top.
        if (viewPager?.currentItem == 2) {
            liveSquareFragment?.onInVisible()
        }
        polymeriztionGoodsFragment?.scrollTop()
        liveSquareFragment?.scrollTop()
        foundsFragment?.scrollTop()
        minSpecialOfferFragment?.scrollTop()
    }

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper == null || item == null) return
        val tabLayout = helper.getView<SmartTabLayout>(com.example.cart.R.id.tab_layout)
        // viewPager is reassigned on each bind, so scrollTo checks only the most recently bound
        // pager.
        viewPager = helper.getView(com.example.cart.R.id.view_pager)
        viewPager?.setCanScrollHorizontal(true)
        tabLayout?.setNeedBold(true)
        tabLayout.setCustomerTabTextColorIsGray(true)
        viewPager?.adapter = PagerViewFragmentAdapter(fragment.childFragmentManager, this)
        // The offscreen limit equals the page count, so no created page is torn down when the user
        // swipes away from it.
        viewPager?.offscreenPageLimit = pagerAdapterCount
        tabLayout.setViewPager(viewPager)
    }

    override fun getPagerAdapterCount(): Int = titleList.size

    /**
     * Each fragment is created once and then reused. Position 1 is given type 6, so its presenter
     * calls getPromotionList. Any position above 1 gets a FoundsFragment with refresh turned off.
     */
    override fun getFragmentPosition(position: Int): Fragment {
        return when (position) {
            0 -> {
                if (polymeriztionGoodsFragment == null) polymeriztionGoodsFragment = PolymeriztionGoodsFragment()
                polymeriztionGoodsFragment as PolymeriztionGoodsFragment
            }
            1 -> {
                if (minSpecialOfferFragment == null) {
                    minSpecialOfferFragment = MinSpecialOfferFragment()
                    minSpecialOfferFragment!!.setType(6)
                }
                minSpecialOfferFragment as MinSpecialOfferFragment
            }
            else -> {
                if (foundsFragment == null) {
                    foundsFragment = FoundsFragment()
                    foundsFragment!!.isEnableRefresh = false
                }
                foundsFragment as FoundsFragment
            }
        }
    }

    fun refreshDataFirstPage() {
        polymeriztionGoodsFragment?.refreshDataFirstPage()
    }

    /**
     * Every title is an empty string, so the tab strip gets no text from here.
     */
    override fun getFragmentPositionTitle(position: Int): String {
        return ""
    }
}
