/*
 * Shows shortcut entries in a five-column grid and routes each tap to a destination chosen by the
 * entry's type, logging one analytics event per tap. The owner supplies items through setData and
 * sets labelId and labelName, which are read only when an item is clicked. The empty listData
 * field is the adapter's starting list, and later setData calls replace what the adapter shows.
 */
package com.lanrolio.kexin.activity.polymerization.homegoodstype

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
import com.lanrolio.kexin.bean.home.HomeGoodsTypeBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.widgets.recyclerview.RecyclerItemDecoration

/**
 * 金刚位
 */
class HomeGoodsTypeFragment : FrameLayout, BaseQuickAdapter.OnItemClickListener {

    protected var listData = ArrayList<HomeGoodsTypeBean>()

    var mRecyclerView: RecyclerView? = null
    protected var adapter: HomeGoodsTypeAdapter? = null

    var labelId = -1L
    var labelName = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(context, attributeSet, style) {
        LayoutInflater.from(context).inflate(R.layout.fragment_home_gods_type, this)
        mRecyclerView = findViewById(com.example.message.R.id.mRecyclerView)

        mRecyclerView?.addItemDecoration(RecyclerItemDecoration(13, 0, 13, 0))
        mRecyclerView?.isNestedScrollingEnabled = false
        mRecyclerView?.isFocusable = false
        mRecyclerView?.layoutManager = GridLayoutManager(context, 5)

        adapter = HomeGoodsTypeAdapter(listData)
        mRecyclerView?.adapter = adapter
        adapter?.setOnItemClickListener(this)
    }

    fun getDataSize() = adapter?.data?.size ?: 0

    /**
     * Clears and redraws any existing items before appending, so each call replaces the shown
     * list.
     */
    fun setData(listData: List<HomeGoodsTypeBean>) {
        if (adapter?.data == null || adapter?.data!!.size != 0) {
            adapter!!.data.clear()
            adapter!!.notifyDataSetChanged()
        }
        adapter?.addData(listData)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter!!.getItem(position) as HomeGoodsTypeBean
        // Every tap reports the entry uid as king_kong_id, its type as source, and the label id;
        // the branches below may add target ids.
        val map = hashMapOf("king_kong_id" to bean.uid.toString(),
                "source" to bean.type.toString(),
                "label_id" to labelId.toString())
        // The type picks the target. For example, type 3 with kingKongId1 of 42 opens the goods
        // list for 42 and adds king_kong_id1 = 42 to the event. Types with no branch, such as 8,
        // navigate nowhere, but the event is still sent.
        when (bean.type) {
            1 -> JumpUtils.openWebAct(context, bean.name ?: "", bean.htmlUrl ?: "", false)
            2 -> {
                // Type 2 is the only case that passes and logs both ids.
                JumpUtils.openGoodsDetailsAct(context, bean.kingKongId1, bean.kingKongId2)
                map["king_kong_id1"] = bean.kingKongId1.toString()
                map["king_kong_id2"] = bean.kingKongId2.toString()
            }
            3 -> {
                JumpUtils.openGoodsListAct(context, bean.kingKongId1)
                map["king_kong_id1"] = bean.kingKongId1.toString()
            }
            4 -> {
                JumpUtils.openPromotionAct(context, bean.kingKongId1)
                map["king_kong_id1"] = bean.kingKongId1.toString()
            }
            5 -> {
                JumpUtils.openStoreAct(context, bean.kingKongId1)
                map["king_kong_id1"] = bean.kingKongId1.toString()
            }
            6 -> {
                JumpUtils.openBrandAct(context, bean.kingKongId1)
                map["king_kong_id1"] = bean.kingKongId1.toString()
            }
            7 -> JumpUtils.openKocAct(context, bean.htmlUrl)
            9 -> {
                JumpUtils.openMallAct(context, bean.kingKongId1)
                map["king_kong_id1"] = bean.kingKongId1.toString()
            }
            10 -> JumpUtils.openRankWebAct(context, "", "${Constants.H5_URL}${Constants.RANKING_URL}", false)
            // Types 11 to 13 share one screen in mode 3, keyed by the entry uid rather than
            // kingKongId1. The title joins the label and entry names, such as "Home>>Snacks".
            11, 12, 13 -> CommentGoodsActivity.open(context, "$labelName>>${bean.name ?: ""}", 3, bean.uid)
        }
        // The event is sent after navigation starts, so the map already holds any ids the chosen
        // branch added.
        StatisticsUtils.onEvent(context, "home_king_kong_click", map)
    }
}
