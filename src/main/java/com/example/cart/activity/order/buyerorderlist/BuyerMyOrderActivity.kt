/*
 * Shows a buyer's orders in seven tabs, each backed by a BuyerMyOrderFragment filtered by one
 * OrderType. The activity serves as the pager adapter's OnFragmentLoadListener: the adapter asks
 * it for the count, the fragment and the title by position. The titles and type arrays are read
 * with the same index, so they must keep the same length and order. kocUuid from the Intent goes
 * to every fragment and to the search screen. open launches the screen for a result with the
 * APPLYAFTERSALES request code.
 */
package com.example.cart.activity.order.buyerorderlist

import android.app.Activity
import android.content.Context
import android.support.v4.app.Fragment
import android.widget.ImageView
import android.widget.RelativeLayout
import com.example.cart.R
import com.example.cart.activity.order.search.SearchOrderActivity
import com.lanrolio.kexin.adapter.PagerViewFragmentAdapter
import com.lanrolio.kexin.bean.OrderType
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CanNotScrollViewPager
import com.lanrolio.kexin.widgets.smarttablayout.SmartTabLayout
import org.jetbrains.anko.startActivityForResult

//供应商代我的订单
class BuyerMyOrderActivity : BaseActivity(), PagerViewFragmentAdapter.OnFragmentLoadListener {


    private lateinit var tabsView :SmartTabLayout
    private lateinit var viewPager : CanNotScrollViewPager
    var kocUuid: String? = null
    /**
     * titles[i] labels the tab whose fragment filters by type[i]. For example, position 1 pairs
     * waid_pay with WAITPAY, and position 6 pairs after_money with AFTERREFUND.
     */
    private val titles = arrayOf(UIUtils.getString(R.string.all),UIUtils.getString(R.string.waid_pay),
            UIUtils.getString(R.string.already_order), UIUtils.getString(R.string.under_way),
            UIUtils.getString(R.string.wait_delivery),UIUtils.getString(R.string.already_finish),
            UIUtils.getString(R.string.after_money))

    private val type = arrayOf(OrderType.ALL, OrderType.WAITPAY,
            OrderType.ALREADYORDER, OrderType.UNDERWAY,
            OrderType.WAITDELIVERY,OrderType.ALERADYFINISH,
            OrderType.AFTERREFUND)

    override fun initView() {
        setBaseContentView(R.layout.activity_my_buyer_order)
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rll_title))
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        tabsView = getViewById(R.id.dynamic_tab) as SmartTabLayout
        viewPager = getViewById(R.id.dynamic_content) as CanNotScrollViewPager
        // The listener reads kocUuid at tap time, so it sees the value assigned on the next line
        // even though it is registered first.
        findViewById<ImageView>(R.id.iv_search)
                .setOnClickListener { SearchOrderActivity.open(this@BuyerMyOrderActivity, SearchComeFromEnum.KOC_ORDER, kocUuid) }
        kocUuid = intent.getStringExtra("kocUuid")
        findViewById<ImageView>(R.id.icon_back).setOnClickListener { this.onBackPressed() }
        viewPager.setCanScrollHorizontal(true)
        findViewById<SmartTabLayout>(R.id.dynamic_tab).setNeedBold(true)

        // The offscreen limit equals the tab count (7), so every created tab fragment stays alive
        // instead of being destroyed while swiping.
        viewPager.setOffscreenPageLimit(pagerAdapterCount)
        viewPager.setAdapter(PagerViewFragmentAdapter(supportFragmentManager, this))
        // The tab strip is bound after the adapter is set so that it can read the count and titles
        // from it.
        tabsView.setViewPager(viewPager)
    }


    override fun getPagerAdapterCount(): Int {
        return titles.size
    }

    override fun getFragmentPosition(position: Int): Fragment {
        // A new fragment is built on each call and configured through properties, not through a
        // Bundle of arguments.
        val buyerMyOrderFragment = BuyerMyOrderFragment()
        buyerMyOrderFragment.kocUuid = kocUuid
        buyerMyOrderFragment.type = type[position]
        return buyerMyOrderFragment
    }

    override fun getFragmentPositionTitle(position: Int): String {
        return titles[position]
    }

    companion object {


        @JvmStatic
        fun open(context: Context, kocUuid: String? = null) {
            (context as Activity).startActivityForResult<BuyerMyOrderActivity>(Constants.APPLYAFTERSALES, "kocUuid" to kocUuid)
        }
    }


}
