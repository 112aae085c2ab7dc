/*
 * A FrameLayout that inflates its layout, lists recommendation sections vertically through
 * HomeGoodsListTypeAdapter and replaces them whenever setData is called. labelId must be set
 * before setData, because setData copies it into the adapter at that moment.
 */
package com.lanrolio.kexin.activity.polymerization.homerecommendgoodslist

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.home.CustomerHomeGoodsListBean

/**
 * desc: 分区推荐商品fragment
 */
class HomeGoodsListTypeFragment : FrameLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context,
            attributeSet, 0)

    /**
     * With no primary constructor, the property initializers below run after the super call and
     * before this body, so listData already exists when the adapter is built.
     */
    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(
            context, attributeSet, style) {
        LayoutInflater.from(context).inflate(R.layout.fragment_goods_list_type, this)
        mRecyclerView = findViewById(com.example.message.R.id.mRecyclerView)
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        mRecyclerView?.isNestedScrollingEnabled = false
        mRecyclerView?.isFocusable = false
        sectionHeadAdapter = HomeGoodsListTypeAdapter(listData).also {
            mRecyclerView!!.adapter = it
        }
    }

    private var listData = ArrayList<CustomerHomeGoodsListBean>()
    private var mRecyclerView: RecyclerView? = null
    private var sectionHeadAdapter: HomeGoodsListTypeAdapter? = null
    /**
     * Stays -1 until a caller sets it; the adapter only sees the value copied in by setData.
     */
    var labelId: Long = -1

    fun setData(listData: MutableList<CustomerHomeGoodsListBean>) {
        sectionHeadAdapter!!.labelId = labelId
        // Old sections are removed and the list refreshed before the new ones are added, so each
        // call replaces the sections rather than appending to them.
        if (sectionHeadAdapter?.data?.size != 0) {
            sectionHeadAdapter!!.data.clear()
            sectionHeadAdapter!!.notifyDataSetChanged()
        }
        sectionHeadAdapter!!.addData(listData)
    }

}
