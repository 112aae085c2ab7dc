/*
 * Shows the result screen after a group-buy order is paid: a header describes the bought goods and
 * the group-buy promotion's progress, and below it sits a two-column, paged list of recommended
 * goods. initView reads the order and SKU ids from the intent and inflates the header before
 * building the adapter. It then attaches the presenter and asks it for the first recommendation
 * page and for the goods info. The presenter answers through loadMoreGoodsSuccess, once per page,
 * and through loadGroupGoodsInfo, which fills the header and passes the promotion to timeViewInfo
 * for the tip text and countdown. currentPage is shared by the load-more listener and the page
 * callback.
 */
package com.example.cart.activity.payresult

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.cart.JumpUtils
import com.example.cart.R
import com.lanrolio.kexin.adapter.GoodsAdapter
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.BaseNavigationActivity
import com.lanrolio.kexin.utils.DateUtils
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.StringUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.PersistentStaggeredGridLayoutManager
import com.lanrolio.kexin.widgets.TimeCutDown
import java.util.Date

class PayResultForGroupbookingActivity : BaseNavigationActivity() {

    /**
     * Both ids default to 0 when the intent lacks the extra, and they are passed as they are to
     * presenter.getGoodsInfo.
     */
    private var orderId: Long = 0
    private var kocSkuId: Long = 0

    private var headView: View? = null
    private var mAdapter: GoodsAdapter? = null
    /**
     * 1-based number of the next page to request. It advances only after a page reports that more
     * pages follow.
     */
    private var currentPage = 1
    /**
     * Backing list handed to GoodsAdapter when the adapter is built.
     */
    private var mList: MutableList<RowsBean> = ArrayList()

    /**
     * Created on first access, which happens at attachView in initView.
     */
    private val presenter: PayResultGroupbookingPresenter by lazy { PayResultGroupbookingPresenter() }

    override fun initView() {
        super.initView()
        setContentView(R.layout.activity_payresult_groupbooking)

        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.root))

        // Read under the same keys that open() writes.
        kocSkuId = intent.getLongExtra("kocSkuId", 0)
        orderId = intent.getLongExtra("orderId", 0) //订单id

        findViewById<ImageView>(R.id.icon_back).setOnClickListener {
            finish()
        }

        // Two-column staggered grid for the recommended goods.
        val layoutManager = PersistentStaggeredGridLayoutManager(2)

        findViewById<RecyclerView>(R.id.mRecyclerView)?.layoutManager = layoutManager

        UIUtils.dip2px(5f)

        findViewById<RecyclerView>(R.id.mRecyclerView)?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
            }
        })
        //头文件
        initHeader()

        mAdapter = GoodsAdapter(mList, 10f)
        mAdapter!!.addHeaderView(headView)
        // Fires when the list nears its end and requests currentPage, which loadMoreGoodsSuccess
        // has already advanced. With no network it marks the load as failed instead of calling the
        // presenter.
        mAdapter!!.setOnLoadMoreListener({
            //请求网络，加载更多
            if (NetUtil.isNetConnected(this)) {
                //执行加载更多
                presenter.getKocRecommend(currentPage, Constants.PAGE_SIZE)
            } else {
                mAdapter!!.loadMoreFail()
            }
        }, findViewById<RecyclerView>(R.id.mRecyclerView))

        findViewById<RecyclerView>(R.id.mRecyclerView)?.adapter = mAdapter

        // Attached before the two requests below are issued.
        presenter.attachView(this)
        //获取推荐商品
        presenter.getKocRecommend(currentPage, Constants.PAGE_SIZE)

        presenter.getGoodsInfo(kocSkuId, orderId)
    }

    private fun initHeader() {
        // Inflated with a null parent and attach=false, so the view joins the hierarchy only when
        // the adapter places it as the header.
        headView = LayoutInflater.from(context).inflate(R.layout.header_payresult_groupbooking, null, false)
    }

    /**
     * Appends one page to the adapter. A null rows field returns early, so neither
     * loadMoreComplete nor loadMoreEnd is called for that response. For example, page 1 with
     * hasNextPage sets currentPage to 2 and the next load-more asks for page 2; a last page calls
     * loadMoreEnd and leaves currentPage unchanged.
     */
    fun loadMoreGoodsSuccess(httpResult: HttpListResult<RowsBean>) {
        if (httpResult.rows == null) return
        (mAdapter as GoodsAdapter).addData(httpResult.rows)
        // currentPage has not been advanced yet here, so the full refresh happens only for the
        // first page.
        if (currentPage == 1) {
            mAdapter?.notifyDataSetChanged()
        }

        if (httpResult.isHasNextPage) {
            //成功获取更多数据
            mAdapter!!.loadMoreComplete()
            currentPage += 1
        } else {
            //数据全部加载完毕
            mAdapter!!.loadMoreEnd()
        }
    }

    /**
     * Fills every header view from the goods. headView must already be inflated. promotionGroupBuy
     * and mall are dereferenced without null checks, while brand and kocSku are checked.
     */
    fun loadGroupGoodsInfo(goods: KocSpuVo) {
        GlideUtils.loadImageView(this, goods.minPic ?: "", headView!!.findViewById(R.id.goods_img))

        // Title is the English brand name plus a space, then the brand name, then the goods name,
        // and each brand part is skipped when null or empty. For example, "Abc", "Def" and "Ghi"
        // give "Abc DefGhi", with no space before the goods name.
        var brandName = ""
        if (goods.brand?.englishName != null && goods.brand.englishName.isNotEmpty()) {
            brandName += "${goods.brand.englishName} "
        }
        if (goods.brand?.name != null && goods.brand.name.isNotEmpty()) {
            brandName += goods.brand.name
        }
        brandName += "${goods.name}"
        headView!!.findViewById<TextView>(R.id.goods_name).text = brandName
        // Without a SKU the grouped count shows 0.
        if (goods.kocSku != null) {
            headView!!.findViewById<TextView>(R.id.number_goods_grouped).text = "已拼${goods.kocSku.successProductNum}件"
        } else {
            headView!!.findViewById<TextView>(R.id.number_goods_grouped).text = "已拼0件"
        }

        // Group price and single-buy price are formatted by UIUtils to 2 decimal places.
        headView!!.findViewById<TextView>(R.id.price_group).text = UIUtils.bigDecimalToDoublePrice(goods.kocSku?.groupBuyPrice, 2, "0") + ""
        headView!!.findViewById<TextView>(R.id.alone_buy_price).text = "单买价:" + UIUtils.bigDecimalToDoublePrice(goods.kocSku?.showPrice, 2, "0")
        //店铺名称
        run divName@{
            if (goods.brand != null) {
                if (goods.brand.name != null) {
                    val name = goods.brand.name
                    headView!!.findViewById<TextView>(R.id.mall_name).text = name + "-" + goods.mall.name
                    return@divName
                }
            }
            headView!!.findViewById<TextView>(R.id.mall_name).text = goods.mall.name + ""
        }
        //时间标签

        timeViewInfo(goods.promotionGroupBuy)
        //活动名称 - 优惠活动名称
        run {
            // The scope type picks the source of the activity name: 3 uses the mall, 2 the store,
            // 4 the brand, and 6 the brand name or else the koc nickname. Any other value uses the
            // brand.
            val promotionScopeType = goods.promotionGroupBuy.promotionScopeType//活动范围类型
            if (promotionScopeType == 3) {
                //商城的活动
                headView!!.findViewById<TextView>(R.id.brand_name).text = goods.mall.name + ""
            } else if (promotionScopeType == 2) {//店铺的活动
                headView!!.findViewById<TextView>(R.id.brand_name).text = goods.store.name + ""
            } else if (promotionScopeType == 4) {//品牌的活动
                headView!!.findViewById<TextView>(R.id.brand_name).text = goods.brand?.name + ""
            } else if (promotionScopeType == 6) {//达人的活动
                // The early return@run keeps the nickname from overwriting a non-empty brand name.
                run {
                    if (goods.brand != null) {
                        if (goods.brand.name != null && goods.brand.name.isNotEmpty()) {
                            headView!!.findViewById<TextView>(R.id.brand_name).text = goods.brand.name + ""
                            return@run
                        }
                    }
                    headView!!.findViewById<TextView>(R.id.brand_name).text = goods.koc.nickName + ""
                }
            } else {
                //活动名称
                headView!!.findViewById<TextView>(R.id.brand_name).text = goods.brand?.name + ""
            }
        }
        //达成状态 0-未达成 1-1级达成 2-2级达成 3-3级达成
        if (goods.promotionGroupBuy.completeLevelNum == 0) {
            headView!!.findViewById<TextView>(R.id.tv_discount).text = goods.promotionGroupBuy.label1 //优惠语
            when (goods.promotionGroupBuy.promotionType) {
                1, 2 -> {

                    val price = goods.promotionGroupBuy.successProductAmountDiff1
                    val priceStr = UIUtils.bigDecimalToDoublePrice(price, 0, "0")

                    headView!!.findViewById<TextView>(R.id.tip_level).text = "还差" + priceStr + "元"
                }
                3, 4 -> {
                    headView!!.findViewById<TextView>(R.id.tip_level).text = ("还差" + goods.promotionGroupBuy.successProductNumDiff1 + "件")
                }
                12 -> {
                    headView!!.findViewById<TextView>(R.id.tip_level).text = "正在拼套装"
                }
            }
            // Type 12 gets the success icon even at level 0; all other types get the waiting icon.
            if (goods.promotionGroupBuy.promotionType == 12) {
                headView!!.findViewById<TextView>(R.id.tip_level).setCompoundDrawablesRelativeWithIntrinsicBounds(com.example.base.R.drawable.tag_pin_success, 0, 0, 0)
            } else
                headView!!.findViewById<TextView>(R.id.tip_level).setCompoundDrawablesRelativeWithIntrinsicBounds(com.example.base.R.drawable.tag_pin_wating, 0, 0, 0)
        } else if (goods.promotionGroupBuy.completeLevelNum == 1) {
            headView!!.findViewById<TextView>(R.id.tv_discount).text = goods.promotionGroupBuy.label1 //优惠语
            headView!!.findViewById<TextView>(R.id.tip_level).text = "已达成"
            headView!!.findViewById<TextView>(R.id.tip_level).setCompoundDrawablesRelativeWithIntrinsicBounds(com.example.base.R.drawable.tag_pin_success, 0, 0, 0)
        } else if (goods.promotionGroupBuy.completeLevelNum == 2) {
            headView!!.findViewById<TextView>(R.id.tv_discount).text = goods.promotionGroupBuy.label2 //优惠语
            headView!!.findViewById<TextView>(R.id.tip_level).text = "已达成"
            headView!!.findViewById<TextView>(R.id.tip_level).setCompoundDrawablesRelativeWithIntrinsicBounds(com.example.base.R.drawable.tag_pin_success, 0, 0, 0)
        } else if (goods.promotionGroupBuy.completeLevelNum == 3) {
            headView!!.findViewById<TextView>(R.id.tv_discount).text = goods.promotionGroupBuy.label3 //优惠语
            headView!!.findViewById<TextView>(R.id.tip_level).text = "已达成"
            headView!!.findViewById<TextView>(R.id.tip_level).setCompoundDrawablesRelativeWithIntrinsicBounds(com.example.base.R.drawable.tag_pin_success, 0, 0, 0)
        }
        //团长头像
        GlideUtils.loadImageView(this, goods.promotionGroupBuy.koc.icon ?: "", headView!!.findViewById(R.id.koc_head_img), R.drawable.groupbooking_user_placeholder)
        //参团者头像
        if (goods.promotionGroupBuy.groupBuyUsers != null && goods.promotionGroupBuy.groupBuyUsers.size > 0) {
            if (goods.promotionGroupBuy.groupBuyUsers.size == 1) {
                headView!!.findViewById<ImageView>(R.id.group_buyer_2).visibility = View.VISIBLE
                headView!!.findViewById<ImageView>(R.id.group_buyer_3).visibility = View.GONE
                GlideUtils.loadImageView(this, goods.promotionGroupBuy.groupBuyUsers.get(0).avatar ?: "", headView!!.findViewById(R.id.group_buyer_1), R.drawable.groupbooking_user_placeholder)
            } else {
                if (goods.promotionGroupBuy.groupBuyUsers.size >= 2) {
                    headView!!.findViewById<ImageView>(R.id.group_buyer_2).visibility = View.VISIBLE
                    headView!!.findViewById<ImageView>(R.id.group_buyer_3).visibility = View.VISIBLE
                    GlideUtils.loadImageView(this, goods.promotionGroupBuy.groupBuyUsers.get(0).avatar ?: "", headView!!.findViewById(R.id.group_buyer_1), R.drawable.groupbooking_user_placeholder)
                    GlideUtils.loadImageView(this, goods.promotionGroupBuy.groupBuyUsers.get(1).avatar ?: "", headView!!.findViewById(R.id.group_buyer_2), R.drawable.groupbooking_user_placeholder)
                }
            }
        } else {
            headView!!.findViewById<ImageView>(R.id.group_buyer_2).visibility = View.GONE
            headView!!.findViewById<ImageView>(R.id.group_buyer_3).visibility = View.GONE
        }
        //点击分享按钮触发
        headView!!.findViewById<TextView>(R.id.share_btn).setOnClickListener {
            if (goods.promotionGroupBuy.share != null) {
                val shareVo = goods.promotionGroupBuy.share
                shareVo.froAct = 14
                JumpUtils.openGoodsdetailShare(context, goods.promotionGroupBuy.uid, 0L, goods.promotionGroupBuy.share)
            }
        }
    }

    /**
     * Sets the tip_group text and starts the tv_time_down countdown. Type 12 always takes the
     * first branch, whatever its level. Other types branch on completeLevelNum: level 0 shows the
     * countdown, and any other level hides it.
     */
    fun timeViewInfo(groupbooking: GroupbookingBean) {
        val tipGroup = headView!!.findViewById<TextView>(R.id.tip_group)
        val tv_time_down = headView!!.findViewById<TimeCutDown>(R.id.tv_time_down)
        if (groupbooking.promotionType == 12) {
            val now = Date().time
            val endDate = groupbooking.endTime
            val enddays = DateUtils.differentDaysByMillisecond(now, endDate.time)
            // With zero or negative remaining days, the plain text is shown without a highlighted
            // day count.
            if (enddays > 0) {
                val dayStr = "$enddays" + "天"
                //改变颜色
                tipGroup.text = StringUtils.mutColorString("拼成一套即享优惠，时间仅剩${dayStr}", dayStr, R.color.c_ff0f23)
            } else {
                tipGroup.text = SpannableStringBuilder("拼成一套即享优惠，时间仅剩")
            }
            // The countdown target is the current time plus the remaining milliseconds, and it is
            // set only while that difference is positive. An ended promotion leaves the countdown
            // unset.
            val now2 = System.currentTimeMillis()//当前的时间戳
            val enddays2 = groupbooking.endTime
            val time = DateUtils.differentDaysTime(now2, enddays2.time)//得到时间差的毫秒
            if (time > 0) {
                tv_time_down.setDownTime(System.currentTimeMillis() + time)
            }
        } else {
            if (groupbooking.completeLevelNum == 0) {
                tv_time_down.visibility = View.VISIBLE
                if (groupbooking.promotionType == 1 || groupbooking.promotionType == 2) {
                    //金额标签
                    var endday = groupbooking.successProductAmountDiff1
                    // The amount gets a currency sign and 0 decimals, and the same string is
                    // passed as the part to highlight, so it must match the text exactly; a
                    // difference of 25 gives "¥25".
                    var priceStr = "¥" + UIUtils.bigDecimalToDoublePrice(endday, 0, "0")
                    val now = Date().time
                    val endDate = groupbooking.endTime
                    val enddays = DateUtils.differentDaysByMillisecond(now, endDate.time)
                    if (enddays > 0) {
                        val dayStr = "$enddays" + "天"
                        //改变颜色
                        tipGroup.text = StringUtils.mutColorStringArr("还差${priceStr}元拼成，时间仅剩${dayStr}", arrayListOf(priceStr, dayStr),
                                arrayListOf(R.color.c_ff0f23, R.color.c_ff0f23))
                    } else {
                        tipGroup.text = StringUtils.mutColorString("还差${priceStr}元拼成，时间仅剩", priceStr, R.color.c_ff0f23)
                    }
                } else {
                    //数量标签
                    tipGroup.text = "还差${groupbooking.successProductNumDiff1}件拼成，时间仅剩"
                }
                val now2 = System.currentTimeMillis()//当前的时间戳
                val enddays2 = groupbooking.endTime
                val time = DateUtils.differentDaysTime(now2, enddays2.time)//得到时间差的毫秒
                if (time > 0) {
                    tv_time_down.setDownTime(System.currentTimeMillis() + time)
                }
            } else {
                // Reached levels hide the countdown and quote the label of the current level. Any
                // level other than 1 or 2, 3 included, uses label3.
                tv_time_down.visibility = View.GONE
                if (groupbooking.completeLevelNum == 1) {
                    tipGroup.text = "买手商场拼单${groupbooking.label1}折优惠进行中，快来参与吧~"
                } else if (groupbooking.completeLevelNum == 2) {
                    tipGroup.text = "买手商场拼单${groupbooking.label2}折优惠进行中，快来参与吧~"
                } else {
                    tipGroup.text = "买手商场拼单${groupbooking.label3}折优惠进行中，快来参与吧~"
                }
            }
        }
    }

    companion object {

        /**
         * 去支付结果页
         */
        @JvmStatic
        fun open(context: Context, orderId: Long, resultType: Int, payType: Int, payValue: Double, isOpenOrderList: Boolean, kocSkuId: Long) {
            val intent = Intent(context, PayResultForGroupbookingActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("resultType", resultType)
            intent.putExtra("payType", payType)
            intent.putExtra("payValue", payValue)
            intent.putExtra("isOpenOrderList", isOpenOrderList)
            intent.putExtra("kocSkuId", kocSkuId)
            context.startActivity(intent)
        }
    }

}
