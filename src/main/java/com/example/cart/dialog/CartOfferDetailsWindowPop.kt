/*
 * Shows a full-width popup that breaks down a cart's price figures, taken from the
 * CustomerCartItemBean passed in. The constructor inflates the layout, binds the loading view,
 * list and close icon, attaches the presenter and then runs initView. initView builds the coupon
 * adapter and calls addFoot. addFoot inflates the price-breakdown footer, styles its rows,
 * attaches the footer to the adapter and fills it through showDataList. The dimmed background and
 * the close icon both go through the overridden dismiss, so the registered listener is told first.
 */
package com.example.cart.dialog

import android.content.Context
import android.graphics.Typeface
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow

import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.cart.R
import com.lanrolio.kexin.bean.CouponsBean
import com.lanrolio.kexin.bean.CustomerCartItemBean
import com.lanrolio.kexin.currentbase.LoadingLayout
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.SettingItemLayout

/**
 * @ClassName:      CartOfferDetailsWindowPop.kt
 * @Description:    购物车 优惠信息窗口
 */
class CartOfferDetailsWindowPop(private val customerCartItemBean: CustomerCartItemBean,
                                private val context: Context)
    : PopupWindow(), LoadingLayout.EmptyRefreshListener, LoadingLayout.ErrorRefreshListener
        , BaseQuickAdapter.OnItemChildClickListener {

    // Callback fired from dismiss just before the popup window itself closes.
    interface CustomerOnDismissListener {
        fun onDismiss()
    }

    private var customerOnDismissListener: CustomerOnDismissListener? = null
    private var adapter: CartDiscountCouponWindowAdapter? = null
    private var tvMoreBuyTicket: SettingItemLayout? = null//购多少 + 价格 [服务费]
    private var tvKxSubsidy: SettingItemLayout? = null//- 可信补贴 价格
    private var tvTimeLimitSeckiling: SettingItemLayout? = null//- 限时秒杀 价格
    private var tvKxServiceDiscountPrice: SettingItemLayout? = null //- 服务券 价格
    private var tvDiscountCoupon: SettingItemLayout? = null //- 优惠券 价格
    private var tvGoodsTotal: SettingItemLayout? = null //商品总价 价格
    private var tvDiscount: SettingItemLayout? = null //- 优惠抵现 价格
    private var tvSummation: SettingItemLayout? = null //合计
    private var tvMoreBuyDiscount: SettingItemLayout? = null //- 多买优惠 价格
    private var tvKxServicePrice: SettingItemLayout? = null //可信服务季卡金额 价格
    private val presenter = DialogOfferDetailsPresenter()

    // Backing list handed to the coupon adapter in initView; it starts empty.
    private var data: ArrayList<CouponsBean> = arrayListOf()

    // Assigned from the inflated content view in init; initView and both refresh callbacks rely on
    // it being set.
    var loadingLayout: LoadingLayout
    private val recyclerView: RecyclerView
    private var ivClose: ImageView?

    init {

        // The content view must be set first, because every findViewById below and in initView
        // reads from it.
        contentView = LayoutInflater.from(context).inflate(R.layout.cart_popuwindows, null)
        this.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        animationStyle = R.style.CartPopupAnimation
        // Focusable lets the window take key input, and disabling clipping lets it be laid out
        // beyond the screen bounds.
        isFocusable = true
        isOutsideTouchable = false
        isClippingEnabled = false
        loadingLayout = contentView.findViewById(R.id.loading_layout)
        recyclerView = contentView.findViewById(R.id.mRecyclerView)
        ivClose = contentView.findViewById(R.id.iv_close)

        // Attached before initView, so the presenter already holds this popup while the views are
        // being set up.
        presenter.attachView(this)

        initView()
    }

    fun initView() {
        // Loading and content are both shown within this one synchronous call, so the content
        // state is what remains once initView returns.
        loadingLayout.showLoading()
        // The dimmed background and the close icon both route through the overridden dismiss, so
        // the dismiss listener fires for either.
        contentView.findViewById<View>(R.id.bg_alpha).setOnClickListener { dismiss() }
        loadingLayout.addEmptyRefreshListener(this)
        loadingLayout.addErrorRefreshListener(this)

        ivClose?.setOnClickListener { dismiss() }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.itemAnimator = null
        adapter = CartDiscountCouponWindowAdapter(data)
        recyclerView.adapter = adapter
        adapter?.onItemChildClickListener = this

        // addFoot must run after the adapter is created, because it attaches the footer through
        // adapter; with a null adapter the footer would not be added.
        addFoot()

        loadingLayout.showContent()
    }

    fun addFoot() {
        val footView = LayoutInflater.from(context).inflate(R.layout.cart_discount_coupon_window_foot, null, false)
        // Each row is looked up in the footer view, not the content view, so these fields stay
        // null until addFoot runs; before that, the safe calls in showDataList would do nothing.
        tvGoodsTotal = footView.findViewById(R.id.tv_total)

        tvDiscount = footView.findViewById(R.id.tv_discount)
        tvDiscount?.setTitleRightColor(R.color.c_ffof23)

        tvTimeLimitSeckiling = footView.findViewById(R.id.tv_time_limit_seckiling)
        tvTimeLimitSeckiling?.setTitleRightColor(R.color.c_ffof23)

        tvMoreBuyDiscount = footView.findViewById(R.id.tv_more_buy_discount)
        tvMoreBuyDiscount?.setTitleRightColor(R.color.c_ffof23)

        tvMoreBuyTicket = footView.findViewById(R.id.tv_more_buy_ticket)
        tvMoreBuyTicket?.setTitleRightColor(R.color.c_ffof23)

        tvKxSubsidy = footView.findViewById(R.id.tvKxSubsidy)
        tvKxSubsidy?.setTitleRightColor(R.color.c_ffof23)

        tvKxServicePrice = footView.findViewById(R.id.tv_kx_service_price)
        // The service price row is the one with a dark right-hand colour; the other amount rows
        // use c_ffof23.
        tvKxServicePrice?.setTitleRightColor(R.color.color_111111)

        tvKxServiceDiscountPrice = footView.findViewById(R.id.tv_kx_service_discount_price)
        tvKxServiceDiscountPrice?.setTitleRightColor(R.color.c_ffof23)
        tvDiscountCoupon = footView.findViewById(R.id.tv_discount_coupon)
        tvDiscountCoupon?.setTitleRightColor(R.color.c_ffof23)

        tvSummation = footView.findViewById(R.id.tv_summation)
        tvSummation?.setTitleRightColor(R.color.c_ffof23)
        // The total row is set apart with a size-14 right text and a bold left title.
        tvSummation?.setTitleRightSize(14)
        tvSummation?.setLeftTypeface(Typeface.DEFAULT_BOLD)

        adapter?.addFooterView(footView)

        // 展示数据
        showDataList(null)
    }

    // Both refresh callbacks only switch back to the loading state; nothing here reloads data.
    override fun errorRefresh() {
        loadingLayout.showLoading()
    }

    override fun emptyRefresh() {
        loadingLayout.showLoading()
    }

    // Returns this so the listener can be chained onto the constructor call.
    fun setDismissListener(customerOnDismissListener: CustomerOnDismissListener): CartOfferDetailsWindowPop {
        this.customerOnDismissListener = customerOnDismissListener
        return this
    }

    override fun dismiss() {
        // The listener runs before super.dismiss, so it sees the popup while it is still showing.
        customerOnDismissListener?.onDismiss()
        super.dismiss()
    }

    // The height becomes location[1] and the y offset is location[1] - height, which is always 0:
    // for location[1] = 900 the window is 900 tall and drawn at y 0 with gravity 0, covering the
    // area above that point.
    fun show(view: View, location: IntArray) {
        //设置矩形的大小
        height = location[1]
        showAtLocation(view, 0, 0, location[1] - height)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    /**
     * 展示去结算数据
     */
    fun showDataList(dataList: List<CouponsBean>?) {
        //商品总额
        if ( UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartTotalPrice) == "0")
        // The dataList argument is not read; every row comes from customerCartItemBean. A row is
        // hidden when UIUtils.bigDecimalToDoublePrice returns exactly "0". Otherwise it is shown
        // with the rem_mark string before the amount, plus a minus sign for reductions, so a
        // coupon amount formatted as "12.5" reads "-" + rem_mark + "12.5".
        tvGoodsTotal?.visibility = View.GONE
        else{
            tvGoodsTotal?.visibility = View.VISIBLE
            tvGoodsTotal?.setTitleRight(this.context.resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartTotalPrice))
        }
        //优惠抵现
        if ( UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartPromotionDiscountPrice) == "0")
        tvDiscount?.visibility = View.GONE
        else{
            tvDiscount?.visibility = View.VISIBLE
            // This row puts a space between the currency mark and the amount, unlike the other
            // reduction rows, which put the space after the minus.
            tvDiscount?.setTitleRight("-" + context.resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartPromotionDiscountPrice))
        }
        //多买优惠
        tvMoreBuyDiscount?.visibility = View.GONE
        // The row is hidden by default and shown only for a non-zero amount, which ends the same
        // as the if/else used for the other rows.
        if ( UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartPromotionItemPrice) != "0"){
            tvMoreBuyDiscount?.visibility = View.VISIBLE
            tvMoreBuyDiscount?.setTitleRight("- " + context.resources.getString(R.string.rem_mark)
                    + UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartPromotionItemPrice))
        }
        //可信服务季卡金额
        if ( UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartServicePrice) == "0")
            tvKxServicePrice?.visibility = View.GONE
        else{
            tvKxServicePrice?.visibility = View.VISIBLE
            tvKxServicePrice?.setTitleRight(context.resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartServicePrice))
        }


        if ( UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartServicePrice) == "0")
            tvMoreBuyTicket?.visibility = View.GONE
        else{
            tvMoreBuyTicket?.visibility = View.GONE
            tvMoreBuyTicket?.setTitleRight("+ " + context.resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartServicePrice))

        }

        if ( UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartServiceCouponPrice) == "0")
            tvKxServiceDiscountPrice?.visibility = View.GONE
        else{
            tvKxServiceDiscountPrice?.visibility = View.VISIBLE
            tvKxServiceDiscountPrice?.setTitleRight("- " + context.resources.getString(R.string.rem_mark)
                    + UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartServiceCouponPrice))

        }

        //限时秒杀
        if ( UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartPromotionFlashSalePrice) == "0")
            tvTimeLimitSeckiling?.visibility = View.GONE
        else{
            tvTimeLimitSeckiling?.visibility = View.VISIBLE
            tvTimeLimitSeckiling?.setTitleRight("- " + context.resources.getString(R.string.rem_mark)
                    + UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartPromotionFlashSalePrice))

        }

        //可信补贴
        if ( UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartPromotionAllowancePrice) == "0")
            tvKxSubsidy?.visibility = View.GONE
        else{
            tvKxSubsidy?.visibility = View.VISIBLE
            tvKxSubsidy?.setTitleRight("- " + context.resources.getString(R.string.rem_mark)
                    + UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartPromotionAllowancePrice))

        }

        //优惠券
        if ( UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartCouponPrice) == "0")
            tvDiscountCoupon?.visibility = View.GONE
        else{
            tvDiscountCoupon?.visibility = View.VISIBLE
            tvDiscountCoupon?.setTitleRight("-" + context.resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartCouponPrice))

        }

        //合计
        if ( UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartTotalPrice) == "0")
            // Uses the same cartTotalPrice test as the goods total row, so both rows appear or
            // hide together.
            tvSummation?.visibility = View.GONE
        else{
            tvSummation?.visibility = View.VISIBLE
            tvSummation?.setTitleRight(context.resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartCheckPrice))
        }
    }
}
