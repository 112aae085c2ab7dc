/*
 * Binds each recommendation section of the home goods list: a title with a type-specific icon
 * above a four-column grid of that section's goods. Each view holder owns its own lazily built
 * ItemGoodsAdapter, so the grid is wired on a holder's first bind and only refilled on later
 * binds. A tapped tile records the label, section type and 1-based position in StatisticsUtils,
 * then opens the goods detail screen.
 */
package com.lanrolio.kexin.activity.polymerization.homerecommendgoodslist

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.home.CustomerHomeGoodsListBean
import com.lanrolio.kexin.bean.home.HomeGoodsRecommendBean
import com.lanrolio.kexin.utils.StatisticsUtils

/**
 * desc: 分区推荐商品适配器
 */
class HomeGoodsListTypeAdapter(listData: MutableList<CustomerHomeGoodsListBean>) : BaseQuickAdapter<CustomerHomeGoodsListBean,
        HomeGoodsListTypeAdapter.ItemGoodsViewHolder>(R.layout.item_section_head, listData) {
    /**
     * Set by HomeGoodsListTypeFragment.setData and read when a tile is tapped, not when the row is
     * bound.
     */
    var labelId: Long = 0

    override fun convert(helper: ItemGoodsViewHolder?, item: CustomerHomeGoodsListBean?) {
        if (null == helper || null == item) return
        helper.getView<TextView>(R.id.tv_type_name).apply {
            text = "推荐商品"
            // The type only picks the left drawable; every branch yields item.name, which replaces
            // the fixed text set just above. Types 1 to 5 have their own icons, and any other
            // value falls to the default icon.
            val name = when (item.type) {
                1 -> {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_recommend_goods, 0, 0, 0)
                    item.name
                }
                2 -> {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_popularity_ranking, 0, 0, 0)
                    item.name
                }
                3 -> {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_sales_ranking, 0, 0, 0)
                    item.name
                }
                4 -> {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_will_sale, 0, 0, 0)
                    item.name
                }
                5 -> {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_popularity_new_goods, 0, 0, 0)
                    item.name
                }
                else -> {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_new_goods, 0, 0, 0)
                    item.name
                }
            }
            text = name
        }
        // Taps on the title go to the outer adapter's child click listener, not its item click
        // listener.
        helper.addOnClickListener(R.id.tv_type_name)

        val sectionRecyclerView = helper.getView<RecyclerView>(R.id.item_goods_recyclerview)
        // A null adapter marks the first bind of this holder; a recycled holder already has its
        // grid and takes the refill branch.
        if (sectionRecyclerView.adapter == null) {
            sectionRecyclerView.layoutManager = GridLayoutManager(mContext, 4)
            sectionRecyclerView.adapter = helper.itemGoodsAdapter
            sectionRecyclerView.isNestedScrollingEnabled = false
            sectionRecyclerView.isFocusable = false
            //新增区域商品点击事件
            helper.itemGoodsAdapter.setOnItemClickListener { adapter, view, position ->
                StatisticsUtils.labelId = labelId
                StatisticsUtils.source = item.type
                // Grid positions are 0-based, so the third tile is recorded as 3.
                StatisticsUtils.location1 = position + 1
                val itemData = adapter.getItem(position) as HomeGoodsRecommendBean
                itemData.let {
                    // A missing spu or sku passes 0L as its id.
                    JumpUtils.openGoodsDetailsAct(mContext, it.kocSpu?.uid ?: 0L,
                            it.kocSku?.uid ?: 0L)
                }
            }
            if (item.goodsList.isNotEmpty()) helper.itemGoodsAdapter.addData(item.goodsList)
        } else {
            // Clearing first keeps goods from the section previously bound to this holder out of
            // the grid.
            helper.itemGoodsAdapter.data.clear()
            helper.itemGoodsAdapter.notifyDataSetChanged()
            if (item.goodsList.isNotEmpty()) helper.itemGoodsAdapter.addData(item.goodsList)
        }
    }

    inner class ItemGoodsViewHolder(view: View) : BaseViewHolder(view) {
        var dataList: MutableList<HomeGoodsRecommendBean> = ArrayList()
        val itemGoodsAdapter: ItemGoodsAdapter by lazy {
            ItemGoodsAdapter(
                    dataList)
        }
    }
}
