/*
 * Builds a header image over a four-column product grid, and turns taps into analytics events and
 * navigation. setType stores the mode and picks the header artwork, and both tap handlers read
 * that mode later. setData refills the list that was handed to the adapter at construction. An
 * item tap reads the bean at its position and sends three events, setting static StatisticsUtils
 * fields before the last one, then opens goods details. A tap on the title area opens a product
 * listing screen for modes 1 to 3.
 */
package com.lanrolio.kexin.activity.polymerization.alineadapter

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.polymerization.commentGoods.CommentGoodsActivity
import com.lanrolio.kexin.bean.cart.order.HomeDiscountBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.StatisticsUtils
import java.util.HashMap

class AlineGridViewFragment @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, style: Int = 0) : FrameLayout(context, attributeSet, style), View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Mode set by setType; it defaults to 1, so taps that come before any setType call are
     * reported and routed as mode 1.
     */
    private var type = 1
    /**
     * Passed to the adapter in init and cleared in place by setData, never reassigned.
     */
    private var goodGoodsList = arrayListOf<HomeDiscountBean>()
    private var ivBgImg: ImageView? = null
    private var ivPecialOfferAndSelection: ImageView? = null
    private var allTitle: RelativeLayout? = null
    private var mRecyclerView: RecyclerView? = null
    private var adapter: AlineGridViewAdapter? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_aline_grid_view, this)
        ivBgImg = view.findViewById(R.id.iv_bg_img)
        ivPecialOfferAndSelection = view.findViewById(R.id.iv_brand_good_goods)
        allTitle = view.findViewById(R.id.all_title)
        allTitle?.setOnClickListener(this)
        mRecyclerView = view.findViewById(com.example.message.R.id.mRecyclerView)
        // Nested scrolling is off so the grid lays out inside an outer scrolling parent instead of
        // scrolling by itself; it is also made non-focusable.
        mRecyclerView?.layoutManager = GridLayoutManager(context, 4)
        mRecyclerView?.isNestedScrollingEnabled = false
        mRecyclerView?.isFocusable = false
        adapter = AlineGridViewAdapter(goodGoodsList)
        mRecyclerView?.adapter = adapter
        adapter?.onItemClickListener = this
    }

    /**
     * 商品信息列表点击事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The non-null assertion throws if the adapter argument is null; position indexes the
        // adapter's data as given.
        val data = adapter!!.data
        val discountBean = data[position] as HomeDiscountBean
        // Element id "13" is sent only for mode 1; every other mode, including 2 and 3, sends
        // "15".
        if (type == 1) {
            itemClick("13")
        } else {
            itemClick("15")
        }
        val map = HashMap<String, String>()
        map["koc_spu_id"] = discountBean.uid.toString() + ""
        // Empty string when kocSku or its uid is null, otherwise the uid as text.
        map["koc_sku_id"] = (if (discountBean.kocSku?.uid == null) "" else (discountBean.kocSku?.uid).toString())
        map["click_location"] = position.toString() + ""
        StatisticsUtils.onEvent(context, "home_selection_koc_spu_click", map)
        var eventId: String?
        when (type) {
            1 -> {
                eventId = "home_outlets_click"
                StatisticsUtils.source = 11
            }

            2 -> {
                eventId = "home_low_click"
                StatisticsUtils.source = 12
            }

            else -> {
                eventId = "home_cosmetic_click"
                StatisticsUtils.source = 13
            }
        }
        StatisticsUtils.labelId = -200L
        // One-based position: the item at index 0 is reported as location 1.
        StatisticsUtils.location1 = (position + 1)
        // The same map is reused, so the second event carries the SPU and SKU ids with "location"
        // in place of "click_location".
        map.remove("click_location")
        map["location"] = (position + 1).toString() + ""
        StatisticsUtils.onEvent(context, eventId, map)
        //商品详情
        JumpUtils.openGoodsDetailsAct(context, discountBean.uid.toLong(), discountBean.kocSku?.uid ?: 0L)
    }

    /**
     * 设置Header 图片类型
     *
     * @param type
     */
    fun setType(type: Int) {
        // Stored before the header is updated so that later taps use the new mode.
        this.type = type
        when (type) {
            1       //美妆轻奢
            -> {
                ivPecialOfferAndSelection?.setImageResource(R.mipmap.icon_big_beauty_makeup)
                // With a header URL configured, it is loaded into the background with a timestamp
                // query, which gives a different URL on every call so a URL-keyed cache cannot
                // serve an older image, and the built-in artwork is hidden; with an empty URL the
                // built-in artwork is shown instead.
                if (Constants.HOME_Makeup_HEAD_IMG.isNotEmpty()) {
                    GlideUtils.loadImageView(
                            context,
                            Constants.HOME_Makeup_HEAD_IMG + "?v=" + System.currentTimeMillis(), ivBgImg,
                            R.drawable.icon_goods_placeholder
                    )
                    ivPecialOfferAndSelection?.visibility = View.GONE
                } else {
                    ivPecialOfferAndSelection?.visibility = View.VISIBLE
                }
            }
            2       //全网最低
            -> {
                ivPecialOfferAndSelection?.setImageResource(R.mipmap.icon_all_lowest)
                if (Constants.HOME_Lowest_HEAD_IMG.isNotEmpty()) {
                    GlideUtils.loadImageView(
                            context,
                            Constants.HOME_Lowest_HEAD_IMG + "?v=" + System.currentTimeMillis(), ivBgImg,
                            R.drawable.icon_goods_placeholder
                    )
                    ivPecialOfferAndSelection?.visibility = View.GONE
                } else {
                    ivPecialOfferAndSelection?.visibility = View.VISIBLE
                }
            }
            else    //奥特莱斯
            -> {
                ivPecialOfferAndSelection?.setImageResource(R.mipmap.icon_ao_te)
                if (Constants.HOME_Outlet_HEAD_IMG.isNotEmpty()) {
                    GlideUtils.loadImageView(
                            context,
                            Constants.HOME_Outlet_HEAD_IMG + "?v=" + System.currentTimeMillis(), ivBgImg,
                            R.drawable.icon_goods_placeholder
                    )
                    ivPecialOfferAndSelection?.visibility = View.GONE
                } else {
                    ivPecialOfferAndSelection?.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * 设置数据
     * @param listData
     */
    fun setData(listData: List<HomeDiscountBean>) {
        // Empties the grid before addData appends listData, so the new list replaces the old one
        // rather than adding to it; an empty listData leaves the grid empty.
        goodGoodsList.clear()
        adapter?.notifyDataSetChanged()
        adapter?.addData(listData)
    }

    override fun onClick(v: View?) {
        // Each of modes 1 to 3 opens the listing with type 1 and its own label id (63, 62, 61);
        // any other mode ignores the tap.
        if (type == 1)
            CommentGoodsActivity.open(context, "全国特产", 1, 63)
        else if (type == 2) {
            CommentGoodsActivity.open(context, "网红零食", 1, 62)
        } else if (type == 3) {
            CommentGoodsActivity.open(context, "生鲜水果", 1, 61)
        }
    }

    /**
     * Sends the element id under a key of the same name as the event.
     */
    private fun itemClick(elementId: String) {
        val map = HashMap<String, String>()
        map["home_element_click"] = elementId
        StatisticsUtils.onEvent(context, "home_element_click", map)
    }
}
