/*
 * A five-column icon strip: this FrameLayout inflates its layout and sets up the inner
 * RecyclerView as a five-span grid backed by AlineFiveGridViewAdapter. It also listens for taps on
 * the grid's items itself. Callers push items in through setData, which replaces the shown list. A
 * tap first logs a click event with the item's uid and slot, then picks a destination screen from
 * the item's numeric type.
 */
package com.lanrolio.kexin.activity.polymerization.alineadapter

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.polymerization.commentGoods.CommentGoodsActivity
import com.lanrolio.kexin.activity.polymerization.commentGoods.CommonThemeGoodsActivity
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.home.HomeGoodsTypeBean
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.UIUtils

//五列的icon栏
class ALinesFiveGridViewFragment @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(context, attributeSet, style), BaseQuickAdapter.OnItemClickListener {

    /**
     * The same list instance is handed to the adapter at construction; setData empties it before
     * new items are added.
     */
    private val goodGoodsList = ArrayList<HomeGoodsTypeBean>()
    private var mRecyclerView: RecyclerView? = null
    private var adapter: AlineFiveGridViewAdapter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.fragment_aline_five_grid_view, this)
        mRecyclerView = findViewById(com.example.message.R.id.mRecyclerView)
        // Five spans per row, so ten items lay out as two rows of five.
        mRecyclerView?.layoutManager = GridLayoutManager(context, 5)
        // With nested scrolling off, the grid takes no part in nested scrolling with an enclosing
        // scrolling parent.
        mRecyclerView?.isNestedScrollingEnabled = false
        mRecyclerView?.isFocusable = false
        adapter = AlineFiveGridViewAdapter(goodGoodsList)
        mRecyclerView?.adapter = adapter
        // Taps on grid items are routed to onItemClick below.
        adapter?.onItemClickListener = this
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter!!.getItem(position) as HomeGoodsTypeBean
        // The location sent is 1-based, so a tap on position 0 is recorded as "1".
        StatisticsUtils.onEvent(
            context, "home_kk_click",
            hashMapOf(
                "kk_id" to bean.uid.toString(),
                "location" to (position + 1).toString()
            )
        )
        // A type with no branch, such as 8, logs the event and opens nothing; types 11 and 12
        // share one screen.
        when (bean.type) {
            1 -> {
                JumpUtils.openWebAct(context, bean.name ?: "", bean.htmlUrl ?: "", false)
            }
            2 -> {
                JumpUtils.openGoodsDetailsAct(context, bean.kingKongId1, bean.kingKongId2)
            }
            3 -> {
                JumpUtils.openGoodsListAct(context, bean.kingKongId1)
            }
            4 -> {
                JumpUtils.openPromotionAct(context, bean.kingKongId1)
            }

            5 -> {
                JumpUtils.openStoreAct(context, bean.kingKongId1)
            }

            6 -> {
                JumpUtils.openBrandAct(context, bean.kingKongId1)
            }

            7 -> {
                JumpUtils.openKocAct(context, bean.htmlUrl)
            }
            9 -> {
                JumpUtils.openMallAct(context, bean.kingKongId1)
            }
            10 -> {
                JumpUtils.openRankWebAct(context, "",bean.htmlUrl, false)
            }
            11, 12 -> {
                CommentGoodsActivity.open(context, bean.name?:"", 3, bean.uid)
            }
            13 -> {
                CommonThemeGoodsActivity.open(context,bean.name,bean.kingKongId1)
            }
            14 -> {
                JumpUtils.openSearch(context, UIUtils.getString(R.string.brand_goods), 1, "", 1)
            }
            15 -> {
                // Type 15 opens the VIP screen only for a logged-in user and sends everyone else
                // to login.
                if (LocalUseBean.getLocalUseBean().isLogin()) {
                    JumpUtils.openVipAct(context)
                } else {
                    JumpUtils.openLogin(context)
                }
            }
            16->{
                JumpUtils.openMallDiscountAct(context)
            }
            17->{
                JumpUtils.openGroupListAct(context)
            }
            18->{
                JumpUtils.openGroupDetailAct(context, bean.kingKongId1, false)
            }
        }
    }

    /**
     * Replaces the grid contents by emptying the list given to the adapter and refreshing, so no
     * stale cells stay bound, then appending listData through the adapter. An empty listData
     * leaves the grid empty.
     */
    public fun setData(listData: List<HomeGoodsTypeBean>) {
        goodGoodsList.clear()
        adapter?.notifyDataSetChanged()
        adapter?.addData(listData)
    }
}
