/*
 * A FrameLayout that inflates fragment_cell_goods and shows at most six goods in a non-scrolling
 * three-column grid, backed by a CellGoodsAdapter over its own list. Tapping a cell opens that
 * item's details, and tapping tv_same_goods opens a list for goodsId. Callers set goodsId and pass
 * rows through setDataList after construction.
 */
package com.example.goods.activity

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.goods.JumpUtils
import com.example.goods.R
import com.lanrolio.kexin.bean.RowsBean
import org.jetbrains.anko.find

class CellGoodsFragment : FrameLayout, BaseQuickAdapter.OnItemClickListener {

    /**
     * Both shorter constructors chain into the three-argument one, so the view is inflated and
     * wired the same way whichever constructor is used.
     */
    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0) {
    }

    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(
        context,
        attributeSet,
        style
    ) {
        LayoutInflater.from(context).inflate(R.layout.fragment_cell_goods, this)
        mGridRecyclerview = findViewById(R.id.grid_recyclerview)
        tvSameTextView = find<View>(R.id.tv_same_goods)

        mGridRecyclerview?.layoutManager =
            GridLayoutManager(context, 3)
        // With nested scrolling and focus turned off, the grid does not scroll on its own or take
        // focus inside its parent.
        mGridRecyclerview?.isNestedScrollingEnabled = false
        mGridRecyclerview?.isFocusable = false

        adapter = CellGoodsAdapter(goodGoodsList)

        tvSameTextView?.setOnClickListener {
            // goodsId is read when the click happens, so it only needs to be set before the user
            // taps.
            JumpUtils.openCommentGoodsActivity(context, "为你推荐", 4, goodsId, -1)
        }
        mGridRecyclerview?.adapter = adapter
        adapter?.onItemClickListener = this
    }


    private var tvSameTextView: View? = null
    private var mGridRecyclerview: RecyclerView? = null
    var goodsId: Long = 0
    private var goodGoodsList: ArrayList<RowsBean> = ArrayList()
    private var adapter: CellGoodsAdapter? = null

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A missing item uid or sku uid is sent as 0.
        val item = adapter?.getItem(position) as RowsBean?
        if (item != null) JumpUtils.openGoodsDetailsAct(
            context,
            item.uid ?: 0,
            item.kocSku?.uid ?: 0
        )
    }

    /**
     * Only the first six rows are kept, which fill two rows of the three-column grid. For example,
     * ten rows show six, and an empty list clears the grid. The old data is cleared and notified
     * before the new rows are added.
     */
    fun setDataList(listData: List<RowsBean>) {
        val listDatas = mutableListOf<RowsBean>()
        listData.forEachIndexed { index, rowsBean ->
            if (index<6) {
                listDatas.add(rowsBean)
            }
        }
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.addData(listDatas)
    }

}
