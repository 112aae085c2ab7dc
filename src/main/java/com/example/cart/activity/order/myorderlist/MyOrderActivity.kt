/*
 * Shows a tabbed order list where each of seven pager pages is a MyOrderFragment filtered by one
 * order status. initView inflates the layout, wires the back and search buttons, reads the kocUuid
 * extra and gives the pager an adapter that calls back into this activity for the page count, each
 * page's fragment and its title. The titles and type arrays are parallel and indexed by page
 * position. open starts the screen for a result with request code Constants.APPLYAFTERSALES.
 */
package com.example.cart.activity.order.myorderlist

import android.app.Activity
import android.content.Context
import android.support.v4.app.Fragment
import android.widget.ImageView
import android.widget.LinearLayout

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

/**
 * 我的订单
 */
class MyOrderActivity : BaseActivity(), PagerViewFragmentAdapter.OnFragmentLoadListener {

    /**
     * Null when the launching intent has no kocUuid extra; it is handed to every page fragment and
     * to the search screen.
     */
    var kocUuid: String? = null

    private lateinit var viewPager: CanNotScrollViewPager
    private lateinit var tabsView: SmartTabLayout
    private val titles: Array<String> = arrayOf(UIUtils.getString(R.string.all), UIUtils.getString(R.string.waid_pay), UIUtils.getString(R.string.already_order),
            UIUtils.getString(R.string.under_way), UIUtils.getString(R.string.wait_delivery), UIUtils.getString(R.string.already_finish), UIUtils.getString(R.string.after_money))

    /**
     * Matches titles index for index, so position 1 pairs the second title with WAITPAY; both
     * arrays must keep the same length and order.
     */
    private val type = arrayOf(OrderType.ALL, OrderType.WAITPAY,
            OrderType.ALREADYORDER, OrderType.UNDERWAY, OrderType.WAITDELIVERY, OrderType.ALERADYFINISH, OrderType.AFTERREFUND)

    override fun initView() {
        super.setBaseContentView(R.layout.activity_my_order)
        tabsView = getViewById(R.id.dynamic_tab) as SmartTabLayout
        viewPager = getViewById(R.id.dynamic_content) as CanNotScrollViewPager
        StatusBarUtil.setPaddingSmart(this, findViewById<LinearLayout>(R.id.rll_title))
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        findViewById<ImageView>(R.id.icon_back).setOnClickListener { // 左上角返回按钮
            onBackPressed()
        }
        findViewById<ImageView>(R.id.iv_search).setOnClickListener { // 搜索订单
            SearchOrderActivity.open(this, SearchComeFromEnum.MY_ORDER, kocUuid)
        }
        // Read before the adapter is set, so every fragment built in getFragmentPosition receives
        // it; the search listener reads it only when tapped.
        kocUuid = intent.getStringExtra("kocUuid")
        viewPager.setCanScrollHorizontal(true)
        findViewById<SmartTabLayout>(R.id.dynamic_tab).setNeedBold(true)
        // Equals the page count (7), so the pager keeps every page alive instead of recreating
        // fragments on tab switches.
        viewPager.offscreenPageLimit = pagerAdapterCount
        val fragmentAdapter = PagerViewFragmentAdapter(supportFragmentManager, this)
        viewPager.setAdapter(fragmentAdapter)
        tabsView.setViewPager(viewPager)
    }

    override fun getPagerAdapterCount(): Int = titles.size

    /**
     * Builds a new fragment per call, e.g. position 2 gets ALREADYORDER.
     */
    override fun getFragmentPosition(position: Int): Fragment {
        val fragment = MyOrderFragment()
        fragment.type = type[position]
        // 绑定是否是koc标识
        fragment.kocUuid = kocUuid
        return fragment
    }

    override fun getFragmentPositionTitle(position: Int): String = titles[position]

    /**
     * The extra key must stay "kocUuid" to match the read in initView.
     */
    companion object {
        @JvmStatic
        fun open(context: Context, kocUuid: String? = null) {
            (context as Activity).startActivityForResult<MyOrderActivity>(Constants.APPLYAFTERSALES, "kocUuid" to kocUuid)
        }
    }
}
