/*
 * Shows promotions as cards in a horizontal RecyclerView inside a FrameLayout, backed by
 * HorizontalScrolAdapter. Taps on a card's title or store views open the promotion page through a
 * CC component call and log two statistics events. Taps on goods inside a card set shared
 * StatisticsUtils fields, then open the goods details. Callers fill the list through setData,
 * which replaces any earlier items and passes on the server time.
 */
package com.lanrolio.kexin.activity.polymerization.horizontalscrollcard

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.cart.order.KocSpuBean
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.UIUtils

class HorizontalScrolGradFragment : FrameLayout, BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The tapped row's Promotion supplies the uid used for both navigation and logging.
        val promotion = adapter!!.getItem(position) as Promotion
        when (view!!.id) {
            R.id.all_title, R.id.tv_store_name, R.id.tv_store_title -> {
                CC.obtainBuilder("GoodsComponent").setActionName("PromotionActivity").addParam("promotionId", promotion.uid).setContext(context).build().call()
                // click_location records the card's adapter position, for example "2" for the
                // third card.
                var map = hashMapOf("click_location" to position.toString(), "promotion_id" to promotion.uid.toString())
                StatisticsUtils.onEvent(context, "home_promotion_click", map)

                map = hashMapOf("promotion_id" to promotion.uid.toString(), "source" to StatisticsUtils.PROMONTION_SOURCE_HOME.toString())
                StatisticsUtils.onEvent(context, "promotion_detail_click", map)
            }
        }
    }

    private var mRecyclerView: RecyclerView? = null
    private var horizontalScrolAdapter: HorizontalScrolAdapter? = null
    private var listData: ArrayList<Promotion> = ArrayList()
    var labelId = -1L

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(context, attributeSet, style) {
        LayoutInflater.from(context).inflate(R.layout.fragment_horizontal_card, this)

        mRecyclerView = findViewById(com.example.message.R.id.mRecyclerView)
        // A horizontal layout manager makes the cards scroll sideways rather than stacking.
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mRecyclerView?.layoutManager = manager
        // With nested scrolling off, this list does not join a vertically scrolling parent's
        // nested-scroll handling.
        mRecyclerView?.isNestedScrollingEnabled = false
        mRecyclerView?.isFocusable = false
        // listData is handed to the adapter as its initial backing list.
        horizontalScrolAdapter = HorizontalScrolAdapter(listData, object : OnGoodsItemClickListener {

            override fun onClick(kocSpuBean: KocSpuBean?, parentPosition: Int, position: Int) {
                // These shared StatisticsUtils fields are set before the jump, so they hold this
                // tap's card and item positions.
                StatisticsUtils.labelId = StatisticsUtils.HOME_LABEL_ID
                StatisticsUtils.location1 = parentPosition
                StatisticsUtils.location2 = position
                StatisticsUtils.source = 20
                // A missing spu or sku falls back to uid 0.
                JumpUtils.openGoodsDetailsAct(context, kocSpuBean?.uid ?: 0, kocSpuBean?.kocSku?.uid
                        ?: 0)

            }
        })
        // 15dp is converted to pixels once and captured by the decoration below.
        val marginLeft = UIUtils.dip2px(15f)
        // Left inset only before the first card
        mRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
                val position = parent!!.getChildLayoutPosition(view)
                if (position == 0) {
                    outRect!!.left = marginLeft
                }
            }
        })
        mRecyclerView?.adapter = horizontalScrolAdapter
        // Routes the adapter's child-view clicks to onItemChildClick above.
        horizontalScrolAdapter?.setOnItemChildClickListener(this)
    }

    /**
     * Called by the adapter for a goods tap, with the card's position and the item's position
     * within that card.
     */
    interface OnGoodsItemClickListener {
        fun onClick(kocSpuBean: KocSpuBean?, parentPosition: Int, position: Int)
    }


    fun setData(listData: List<Promotion>, serviceTime: Long) {
        // Old items are cleared and redrawn first, so addData adds to an empty list: three old
        // cards plus two new ones leave two.
        if (horizontalScrolAdapter == null || horizontalScrolAdapter?.data == null || horizontalScrolAdapter?.data?.size != 0) {
            horizontalScrolAdapter!!.data.clear()
            horizontalScrolAdapter!!.notifyDataSetChanged()
        }
        horizontalScrolAdapter!!.addData(listData)
        horizontalScrolAdapter?.setServerTime(serviceTime)
    }
}
