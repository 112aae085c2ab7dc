/*
 * Shows brand entries in a four-column grid inside a FrameLayout and turns a tap into an analytics
 * event and a CommentGoodsActivity launch. The owner fills the grid with setData and sets labelId
 * and labelName, which are read at click time for both the event and the screen title. All setup
 * happens in the three-argument constructor, which the other two constructors delegate to.
 */
package com.lanrolio.kexin.activity.polymerization.homebrandtype

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.polymerization.commentGoods.CommentGoodsActivity
import com.lanrolio.kexin.bean.home.HomeComponentBrandBean
import com.lanrolio.kexin.utils.StatisticsUtils

class HomeBrandTypeFragment : FrameLayout, BaseQuickAdapter.OnItemClickListener {

    private var mRecyclerView: RecyclerView? = null
    private var adapter: HomeBrandTypeAdapter? = null

    /**
     * Until the owner assigns them, clicks report -1 and an empty label prefix.
     */
    var labelId = -1L
    var labelName = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(context, attributeSet, style) {
        LayoutInflater.from(context).inflate(R.layout.fragment_home_brand_type, this)

        mRecyclerView = findViewById(com.example.message.R.id.mRecyclerView)
        val manager = GridLayoutManager(context, 4)
        mRecyclerView?.layoutManager = manager

        adapter = HomeBrandTypeAdapter()

        mRecyclerView?.isNestedScrollingEnabled = false
        mRecyclerView?.isFocusable = false
        mRecyclerView?.adapter = adapter
        adapter?.setOnItemClickListener(this)
    }

    fun getDataSize() = adapter?.data?.size ?: 0

    fun setData(listData: List<HomeComponentBrandBean>) {
        // Existing items are cleared and redrawn first, so each call replaces the grid's contents
        // rather than appending to them.
        if (adapter?.data == null || adapter?.data!!.size != 0) {
            adapter!!.data.clear()
            adapter!!.notifyDataSetChanged()
        }
        adapter?.addData(listData)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter!!.getItem(position) as HomeComponentBrandBean
        val map = hashMapOf("brand_id" to bean.brandId.toString(),
                "label_id" to labelId.toString())
        StatisticsUtils.onEvent(context, "home_label_brand_click", map)
        // Mode 2 opens the brand view for this label; a label "Shoes" and a brand "Brand A" give
        // the title "Shoes>>Brand A".
        CommentGoodsActivity.open(context, "$labelName>>${bean.brand?.name ?: ""}", 2, labelId, bean.brandId)
    }
}
