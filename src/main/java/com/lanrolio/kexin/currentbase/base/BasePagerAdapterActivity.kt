/*
 * Base screen that shows a tab strip over a fragment pager, under a title bar with a back icon and
 * an optional right-hand icon. initView inflates the layout from getLayoutId, styles the status
 * bar around the title row, then finds the views and gives the pager a PagerViewFragmentAdapter
 * that calls back into this activity as its OnFragmentLoadListener. Subclasses supply the pages
 * through that listener, and may override getLayoutId and mRightViewClickListener.
 */
package com.lanrolio.kexin.currentbase.base

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.example.base.R
import com.lanrolio.kexin.adapter.PagerViewFragmentAdapter
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.widgets.CanNotScrollViewPager
import com.lanrolio.kexin.widgets.smarttablayout.SmartTabLayout

abstract class BasePagerAdapterActivity : BaseActivity(), PagerViewFragmentAdapter.OnFragmentLoadListener {
    private lateinit var tabsView: SmartTabLayout
    private lateinit var viewPager: CanNotScrollViewPager
    var rightImageView: ImageView? = null
    var titleText: TextView? = null
    /**
     * Any override must still contain the rll_title, tab_layout, view_pager, iv_right,
     * tv_title_text and icon_back ids that initView looks up.
     */
    protected open fun getLayoutId(): Int {
        return R.layout.activity_pager_adapter
    }

    override fun initView() {
        super.initView()
        setBaseContentView(getLayoutId())
        StatusBarUtil.setPaddingSmart(this, findViewById<LinearLayout>(R.id.rll_title))
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        tabsView = getViewById(R.id.tab_layout)
        viewPager = getViewById(R.id.view_pager)
        rightImageView = getViewById(R.id.iv_right)
        titleText = getViewById(R.id.tv_title_text)
        // Setting the offscreen limit to the page count keeps every page's fragment alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(getPagerAdapterCount())
        viewPager.setCanScrollHorizontal(true)
        viewPager.setAdapter(PagerViewFragmentAdapter(supportFragmentManager, this))
        tabsView.setNeedBold(true)
        tabsView.setViewPager(viewPager)
        findViewById<ImageView>(R.id.icon_back).setOnClickListener(View.OnClickListener { mBackViewClickListener() })
        rightImageView?.setOnClickListener(View.OnClickListener { mRightViewClickListener() })
    }

    /**
     * viewPager is lateinit, so this and setCurrentPosition throw if called before initView.
     */
    protected open fun setCanScrollHorizontal(scrollHorizontal: Boolean) {
        viewPager.setCanScrollHorizontal(scrollHorizontal)
    }

    open fun setCurrentPosition(position: Int) {
        viewPager.setCurrentItem(position)
    }

    //返回按钮
    fun mBackViewClickListener() {
        finish()
    }

    //右边按钮
    open fun mRightViewClickListener() {}
}
