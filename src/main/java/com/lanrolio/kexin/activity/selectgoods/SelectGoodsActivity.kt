/*
 * Shows a tabbed pager for picking goods, where each tab is a SelectGoodsFragment built from the
 * parallel titles and type lists. initView may insert an extra MY_GOODS tab before the pager
 * adapter is set, and the adapter reads the tab count from titles.size, so the lists must be final
 * by then. The "uuid" extra set by openForResult is read once in initView and passed to every
 * fragment and to the search component call.
 */
package com.lanrolio.kexin.activity.selectgoods

import android.app.Activity
import android.content.Context
import android.support.v4.app.Fragment
import android.widget.ImageView
import android.widget.TextView

import com.billy.cc.core.component.CC
import com.netease.nim.uikit.session.StatusBarUtil
import com.lanrolio.kexin.R
import com.lanrolio.kexin.adapter.PagerViewFragmentAdapter
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.MyGoodsType
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum
import com.lanrolio.kexin.currentbase.base.BaseActivity

import kotlinx.android.synthetic.main.activity_order_select_goods.*
import org.jetbrains.anko.startActivityForResult

class SelectGoodsActivity : BaseActivity(), PagerViewFragmentAdapter.OnFragmentLoadListener {
    private var kocUuid: String = ""
    /**
     * titles and type are parallel lists: titles[i] labels the page whose fragment loads type[i],
     * so any insertion must hit both at the same index.
     */
    private var titles = arrayListOf("已购买", "买手商品", "已收藏", "购物车")
    private var type = arrayListOf(MyGoodsType.ALREADY_BUY_GOODS, MyGoodsType.KOC_GOODS, MyGoodsType.FOLLOW_GOODS, MyGoodsType.CART_GOODS)

    companion object {
        // The context is cast to Activity, so a non-Activity context throws ClassCastException;
        // the account travels under "uuid" with request code 1111.
        @JvmStatic
        fun openForResult(context: Context, account: String) {
            (context as Activity).startActivityForResult<SelectGoodsActivity>(1111, "uuid" to account)
        }
    }

    override fun initView() {
        setBaseContentView(R.layout.activity_order_select_goods)
        // A user type of 2 gets five tabs with MY_GOODS second, while types 1 and 6 keep four;
        // when there is no stored user, the null type differs from both, so the tab is added.
        if (LocalUseBean.getLocalUseBean()?.getUserVo()?.type != 1 && LocalUseBean.getLocalUseBean()?.getUserVo()?.type != 6) {
            titles.add(1, "我的商品")
            type.add(1, MyGoodsType.MY_GOODS)
        }

        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.root_view))
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)

        // A missing extra becomes an empty string, not null.
        kocUuid = intent.getStringExtra("uuid") ?: ""
        findViewById<ImageView>(R.id.icon_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_search_like).setOnClickListener {
            CC.obtainBuilder("PublishComponent")
                    .setContext(context)
                    .setActionName("SearchGoodsActivity")
                    .addParam("uuid", kocUuid)
                    .addParam("searchType", SearchComeFromEnum.SELECT_GOODS)
                    .addParam("currentType", type[view_pager.currentItem])
                    .build()
                    .call()
        }

        view_pager.setCanScrollHorizontal(true)
        // A limit equal to the page count keeps every tab's fragment alive, so swiping back does
        // not reload its list.
        view_pager.offscreenPageLimit = pagerAdapterCount
        // This activity is the adapter's listener, and the three overrides below supply its count,
        // pages and titles.
        view_pager.adapter = PagerViewFragmentAdapter(supportFragmentManager, this)
        view_pager_tab.setNeedBold(true)
        view_pager_tab.setViewPager(view_pager)
    }

    override fun getPagerAdapterCount(): Int {
        return titles.size
    }

    /**
     * Each call builds a new fragment, and its type and uuid are set before the pager attaches it.
     */
    override fun getFragmentPosition(position: Int): Fragment {
        return SelectGoodsFragment().apply {
            myGoodsType = type[position]
            this.kocUuid = this@SelectGoodsActivity.kocUuid
        }
    }

    override fun getFragmentPositionTitle(position: Int): String {
        return titles[position]
    }
}
