/*
 * Shows the user's published goods in a pager with three tabs, one for each entry of titles. The
 * pager's adapter receives this activity as its OnFragmentLoadListener and calls back into it for
 * the page count, each page's fragment and each tab's title. Each page is a
 * PublishGoodsListFragment whose type is its tab index. The header buttons open publishing,
 * searching and closing of the screen.
 */
package com.lanrolio.publish.activity.lightgods

import android.content.Context
import android.support.v4.app.Fragment

import com.lanrolio.kexin.adapter.PagerViewFragmentAdapter
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.lightgods.search.SearchGoodsActivity
import com.lanrolio.publish.activity.qppublish.QpPblishAct

import kotlinx.android.synthetic.main.activity_publish_goods_list.*
import org.jetbrains.anko.startActivity

class PublishGoodsListActivity : BaseActivity(), PagerViewFragmentAdapter.OnFragmentLoadListener {

    private lateinit var publishAdapter: PagerViewFragmentAdapter
    /**
     * An entry's index becomes both its tab title and its fragment's type, so reordering these
     * strings changes which list each tab shows.
     */
    private val titles = arrayOf("全部", "已上架", "已下架")

    companion object {
        @JvmStatic
        fun open(context: Context) {
            context.startActivity<PublishGoodsListActivity>()
        }
    }

    override fun initView() {
        setBaseContentView(R.layout.activity_publish_goods_list)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        StatusBarUtil.setPaddingSmart(this, page_root)
        btn_confirm.setOnClickListener { QpPblishAct.toActitivty(this) }
        icon_back.setOnClickListener { finish() }
        iv_search.setOnClickListener {
            SearchGoodsActivity.open(this, SearchComeFromEnum.MY_GOODS, null, LocalUseBean.getLocalUseBean().uuid)
        }

        publishAdapter = PagerViewFragmentAdapter(supportFragmentManager, this)
        view_page.setCanScrollHorizontal(true)
        view_page.adapter = publishAdapter
        tab_layout.setNeedBold(true)
        // With the limit equal to the page count of 3, every page stays loaded next to the
        // selected one.
        view_page.offscreenPageLimit = getPagerAdapterCount()
        // Bound after view_page.adapter is assigned, so the tab strip has the pages and titles to
        // build its tabs from.
        tab_layout.setViewPager(view_page)
    }

    override fun getPagerAdapterCount(): Int {
        return titles.size
    }

    /**
     * Each call makes a new fragment, for example position 2 gives type 2 under titles[2].
     */
    override fun getFragmentPosition(position: Int): Fragment {
        val fragment = PublishGoodsListFragment()
        fragment.type = position
        return fragment
    }

    override fun getFragmentPositionTitle(position: Int): String {
        return titles[position]
    }
}
