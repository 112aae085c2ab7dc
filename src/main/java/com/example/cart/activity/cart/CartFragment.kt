/*
 * Shows the signed-in user's cart as a list with totals, a select-all switch, a settle button and
 * an offer-details popup. initView must run first, because it creates the presenter, the adapter
 * and the switch that every other method uses. Quantity, delete and selection changes go to
 * CartFragmentPresenter. Loads start from lazyLoad, pull-to-refresh and onResume, and only for a
 * logged-in user; otherwise the recommend panel takes the list's place. showCartDataList applies a
 * loaded cart by refilling the list shared with the adapter and storing the snapshot and selection
 * flag that onClick reads.
 */
package com.example.cart.activity.cart

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.cart.JumpUtils
import com.example.cart.R
import com.example.cart.activity.OrderSureAct
import com.example.cart.activity.adapter.InOnItemChildClickListener
import com.example.cart.activity.adapter.OnDeleteChildClickListener
import com.example.cart.activity.cart.cartrecoommend.CartFragmentRecommend
import com.example.cart.dialog.CartOfferDetailsWindowPop
import com.lanrolio.kexin.bean.CustomerCartItemBean
import com.lanrolio.kexin.bean.CustomerCartSonItemBean
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.cart.CartItemListBean
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.currentbase.ActivityObserver
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.utils.KeyboardChangeListener
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.SystemUtil
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.utils.ext.hideSoftInput
import com.lanrolio.kexin.widgets.SwitchImageButton
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.util.ArrayList
import java.util.HashMap

/**
 * 购物车fragment
 */
class CartFragment : BaseFragment(), View.OnClickListener, InOnItemChildClickListener, OnDeleteChildClickListener {

    override fun initLayout(): Int = R.layout.fragment_cart

    /**
     * 为true时标题栏加上状态栏高度的边距, 否则隐藏标题栏
     * */
    var isAddPadding = true

    /**
     * Latest cart snapshot from showCartDataList; it stays null until the first load, and the
     * offer popup in onClick reads it with !!.
     */
    private var customerCartItemBean: CustomerCartItemBean? = null

    /**
     * Assigns the lateinit fields presenter, cartAdapter (through initRecyclerView) and
     * switchCartAllSelected, so no other method here may run before this.
     */
    override fun initView() {
        // With isAddPadding the title bar is pushed below the status bar; without it both the
        // title and its divider line are hidden.
        if (isAddPadding){
            val llTitle=requireView().findViewById<RelativeLayout>(R.id.rll_title)
            SystemUtil.addStatusHeightMargin(llTitle)
        }else{
            requireView().findViewById<View>(R.id.title_line).visibility=View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rll_title).visibility=View.GONE
        }
        val animRefresh=requireView().findViewById<ImageView>(R.id.anim_refresh)
        (animRefresh.drawable as AnimationDrawable).start()
        presenter = CartFragmentPresenter()
        presenter.attachView(this)
        switchCartAllSelected = getViewById<View>(R.id.switch_cart_all_selected) as SwitchImageButton
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableFooterTranslationContent(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableLoadmore(false)
        keyHeight = requireActivity().windowManager.defaultDisplay.height / 3
        // Pull-to-refresh handler: offline it either stops the spinner and toasts (content already
        // shown) or swaps in the base network-error page (nothing shown yet).
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {

                // Stops here when the fragment is detached, before any requireView or presenter
                // call.
                if (!isAdded) {
                    return
                }
                if (NetUtil.isNetConnected(activity)) {
                    // Only a logged-in user's cart is requested.
                    if (LocalUseBean.getLocalUseBean().isLogin) {
                        presenter.getCartListData()
                    }
                } else{
                    if (isContentShow){
                        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).finishRefresh()
                        ToastUtils.showToast(false, "请检查网络")
                    }else{
                        showBaseNetError()
                    }
                }
            }
        })
        initRecyclerView()
        val btn = requireView().findViewById<Button>(R.id.btn_go_cart)
        btn.setOnClickListener(this)
        switchCartAllSelected.setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.rll_pop).setOnClickListener(this)
        // Clearing the list's focus when the keyboard hides lets whichever row child held focus
        // drop it.
        requireView().findViewById<KeyboardChangeListener>(R.id.keyboard_layout).setKeyboardLayoutListener(object : KeyboardChangeListener.KeyboardLayoutListener{
            override fun onKeyboardStateChanged(isShown: Boolean, keyboardHeight: Int) {
                if (!isShown) {
                    //键盘隐藏，清除焦点
                    requireView().findViewById<RecyclerView>(R.id.mRecyclerView).clearFocus()
                }
            }
        })
    }


    /**
     * Builds the list, shows the base loading page until data arrives, and attaches a 10dp grey
     * footer spacer.
     */
    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(requireContext())
        showBaseLoading()
        val itemAnimator = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)?.itemAnimator as DefaultItemAnimator
        // Turning off change animations stops rows from cross-fading on each notify after a
        // quantity or selection update.
        itemAnimator.supportsChangeAnimations = false
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).setHasFixedSize(true)
        // The adapter is built over the same list object that showCartDataList clears and refills.
        cartAdapter = CartAdapter(list, this)
        cartAdapter.setOnChildClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = cartAdapter
        val view = View(requireContext())
        view.minimumHeight = UIUtils.dip2px(10f)
        view.minimumWidth = ViewGroup.LayoutParams.MATCH_PARENT
        view.setBackgroundColor(UIUtils.getColor(R.color.c_f7f7f7))
        cartAdapter.addFooterView(view)
        // A child tap on a promotion group row opens PromotionActivity with the group's uid;
        // isAddOnItem only decides whether a promotion click event is logged first, as both
        // branches make the same call.
        cartAdapter.setOnItemChildClickListener { adapter, _, position ->
            val customerCartSonItemBean = adapter.getItem(position)
            if (customerCartSonItemBean is CustomerCartSonItemBean){
                val bean = customerCartSonItemBean
                if (customerCartSonItemBean.isAddOnItem){
                    StatisticsUtils.onEvent(mContext, "promotion_detail_click", hashMapOf("promotion_id" to bean.uid.toString(), "source" to StatisticsUtils.PROMONTION_SOURCE_CART.toString()))
                    CC.obtainBuilder("GoodsComponent").setContext(mContext).setActionName("PromotionActivity").addParam("promotionId", bean.uid).build().call()
                }else{
                    CC.obtainBuilder("GoodsComponent").setContext(mContext).setActionName("PromotionActivity").addParam("promotionId", bean.uid).build().call()
                }
            }
        }
    }

    private lateinit var presenter: CartFragmentPresenter
    private lateinit var cartAdapter: CartAdapter
    /**
     * Backing data of cartAdapter; only change it through the adapter calls in showCartDataList so
     * notifications stay in step.
     */
    private val list: MutableList<CustomerCartSonItemBean> = ArrayList()
    lateinit var switchCartAllSelected: SwitchImageButton//是否全部选中


    /**
     * Set from each showCartDataList call; the settle button only proceeds when it is true.
     */
    private var isOneSelectGoods: Boolean = false//至少有一个选中了

    /**
     * Delete callback from the adapter: sends the cart line's own uid, while quantity updates
     * below use the SKU uid.
     */
    override fun onClickListener(view: View?, item: CartItemListBean) {
        showLoading()
        StatisticsUtils.onEvent(mContext, "delete_cart_koc_spu", hashMapOf("koc_spu_id" to item.kocSku.kocSpuId.toString(), "koc_sku_id" to item.kocSku.uid.toString()))
        presenter.getDeleteGood(item.uid)
    }

    /**
     * Called with the edited count already on the item; the loading page covers the list until the
     * presenter answers.
     */
    override fun onUpdateGoodsNumberListener(view: TextView?, item: CartItemListBean) {
        showLoading()
        val id = item.kocSku.uid
        // The new quantity is sent through deleteFilter first, so any leading zeros in the entered
        // count are removed before parsing. A count of 0 is sent as 1, the least a line holds.
        presenter.getCartUpdate(id, deleteFilter(item.count.toString()).toIntOrNull() ?: 1)
        view?.hideSoftInput()
    }


    //过滤非法零
    fun deleteFilter(number:String):String{
        // Strips every leading '0' and nothing else, for example "007" becomes "7", "100" stays
        // "100" and "0" or "000" becomes an empty string.
        var number=number
        while (number.startsWith("0")){
            number=number.substring(1)
        }
        return number
    }

    /**
     * The cast needs every item reaching this listener to be a CartItemListBean; the tapped child
     * view's id picks the action.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter!!.getItem(position) as CartItemListBean
        when (view?.id) {
            // Decrementing stops at 1, the least a line can hold; a count of 1 only shows a toast
            // and no request is sent.
            R.id.iv_minus -> if (bean.count > 1) {
                showLoading()
                val id = bean.kocSku.uid
                presenter.getCartUpdate(id, bean.count - 1)
            } else {
                ToastUtils.showToast(false, resources.getString(R.string.must_hasone))
            }
            // No upper bound is checked here, so a count of 5 is simply sent as 6.
            R.id.iv_add -> {
                showLoading()
                val id = bean.kocSku.uid
                presenter.getCartUpdate(id, bean.count + 1)
            }
            // A missing brand opens the brand page with uid 0.
            R.id.go_to_store -> JumpUtils.openBrandAct(mContext, bean.brand?.uid ?: 0L)
            R.id.go_to_koc ->
                CC.obtainBuilder("AppComponent")
                        .setActionName("PersonalPageActivity")
                        .setContext(context)
                        .addParam("uuid", bean.koc.uuid).build().call()
            R.id.is_select_goods -> {
                showLoading()
                // checked == 0 means the line is not selected, so the tap selects it and logs a
                // check event; any other value unselects it.
                if (bean.checked == 0) {//去选中,统计
                    StatisticsUtils.onEvent(mContext, "check_koc_spu", hashMapOf("koc_spu_id" to bean.kocSku?.kocSpuId.toString(), "koc_sku_id" to bean.kocSku.uid.toString()))
                    presenter.getselecctSight(bean.uid)
                } else {
                    presenter.getUnselecctSight(bean.uid)
                }
            }
            else -> {
                //跳转到商品的详情中去
                if (bean.kocSku != null) {
                    // Any tap outside the named children opens the product detail for the SKU's
                    // kocSpuId, if the line has a SKU.
                    StatisticsUtils.onEvent(mContext, "cart_koc_spu_click", hashMapOf("koc_spu_id" to bean.kocSku?.kocSpuId.toString(), "koc_sku_id" to bean.kocSku.uid.toString()))
                    CC.obtainBuilder("GoodsComponent").setContext(requireContext()).setActionName("showActivity").addParam("kocProductId", bean.kocSku.kocSpuId).build().call()
                }
            }
        }
    }

    /**
     * Handles the select-all switch, the settle button and the offer-details bar.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.switch_cart_all_selected -> {
                // The switch mirrors isAllSelected from the last load, so a checked switch means
                // the tap should unselect every line.
                if (switchCartAllSelected.isChecked) {//全选变成全部不选
                    presenter.getUnselectAll()
                } else {//全部不选变成全选
                    presenter.getSelectAll()
                }
                showLoading()
            }
            R.id.btn_go_cart ->
                if (isOneSelectGoods) {
                    val map = HashMap<String, String>()
                    map["koc_spu_id"] = "0"
                    StatisticsUtils.onEvent(context, "settle_account_click", map)
                    OrderSureAct.toActivity(requireContext(),0,0,0,-1,-1,-1)
                } else {
                    showSuccess("没有可以结算的商品")
                }
            // Posting waits until all_button has been laid out, so getLocationOnScreen writes a
            // real position into location before the popup is anchored there.
            R.id.rll_pop -> requireView().findViewById<RelativeLayout>(R.id.all_button).post(object : Runnable{
                override fun run() {
                    requireView().findViewById<RelativeLayout>(R.id.all_button).getLocationOnScreen(location)
                    // A second tap on the bar closes an open popup; otherwise a new popup is built
                    // from the current snapshot.
                    if (cartOfferDetailsWindowPop != null && cartOfferDetailsWindowPop!!.isShowing) {
                        cartOfferDetailsWindowPop!!.dismiss();
                    } else {
                        cartOfferDetailsWindowPop = CartOfferDetailsWindowPop(customerCartItemBean!!, requireContext())
                        if (cartOfferDetailsWindowPop != null) {
                            cartOfferDetailsWindowPop!!.show(requireView().findViewById<RelativeLayout>(R.id.all_button), location);
                        }
                    }
                }
            })

        }
    }

    //通知首页刷新购物车数量
    fun notifyActivyt() {
        (activity as? ActivityObserver)?.onObserver()
    }

    /**
     * Retry from the base empty page reuses the normal load path.
     */
    override fun emptyRefresh() {
        lazyLoad()
    }

    /**
     * Retry from the base error page also goes through lazyLoad.
     */
    override fun errorRefresh() {
        lazyLoad()
    }

    /**
     * Only ends a running pull-to-refresh; it changes no content.
     */
    fun error() {
        val mRefresh = requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)
        if (mRefresh != null && requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).isRefreshing) {
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)?.finishRefresh()
        }
    }

    /**
     * The base loading page is shown only when no content is visible yet, so reloading an open
     * cart does not blank it.
     */
    override fun lazyLoad() {
        if (!isContentShow) {
            showBaseLoading()
        }
        if (LocalUseBean.getLocalUseBean().isLogin) {
            presenter.getCartListData()
        }else{
            // Logged out: the recommend panel replaces the list and bottom bar, and
            // showBaseContent removes the loading page.
            requireView().findViewById<CartFragmentRecommend>(R.id.cart_data_empty_pop).show()
            requireView().findViewById<RelativeLayout>(R.id.all_button).visibility = View.GONE
            requireView().findViewById<View>(R.id.bottom_line).visibility = View.GONE
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)?.visibility = View.GONE
            showBaseContent()
        }
    }

    @SuppressLint("SetTextI18n")
    fun showCartDataList(customerCartItemBean: CustomerCartItemBean, isOnSelectGoods: Boolean, goodsCount: Int) {
        isOneSelectGoods = isOnSelectGoods
        this.customerCartItemBean = customerCartItemBean

        //结束刷新
        if (requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh) != null && requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).isRefreshing) {
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)?.finishRefresh()
        }

        if (goodsCount > 0) {
            requireView().findViewById<Button>(R.id.btn_go_cart).text = "去结算($goodsCount)"
        } else {
            requireView().findViewById<Button>(R.id.btn_go_cart).text = "去结算"
        }
        requireView().findViewById<TextView>(R.id.tv_summation).text = requireActivity().resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(customerCartItemBean.cartCheckPrice)
        requireView().findViewById<TextView>(R.id.tv_discount).text = requireActivity().resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(customerCartItemBean.savePrice)
        switchCartAllSelected.isChecked = customerCartItemBean.isAllSelected
        // Clearing and notifying before the refill drops old rows even when the new cart is empty.
        list.clear()
        cartAdapter.notifyDataSetChanged()
        // The snapshot must carry a non-null row list, or this throws.
        val customerCartSonItemBean = customerCartItemBean.customerCartSonItemBean!!
        if (customerCartSonItemBean.isEmpty()) {
            requireView().findViewById<CartFragmentRecommend>(R.id.cart_data_empty_pop).show()
            requireView().findViewById<RelativeLayout>(R.id.all_button).visibility = View.GONE
            requireView().findViewById<View>(R.id.bottom_line).visibility = View.GONE
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)?.visibility = View.GONE
        } else {
            // addData appends into the shared list and notifies the adapter itself.
            cartAdapter.addData(customerCartSonItemBean)
            requireView().findViewById<CartFragmentRecommend>(R.id.cart_data_empty_pop).hide()
            requireView().findViewById<RelativeLayout>(R.id.all_button).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.bottom_line).visibility = View.VISIBLE
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)?.visibility = View.VISIBLE
        }
    }

    /**
     * Reloads the cart when isHasAddCart says an item was added elsewhere, scrolling to the top
     * first; autoRefresh runs the refresh listener set in initView.
     */
    override fun onResume() {
        super.onResume()
        // When CartActivity is not on top, the embedded cart consumes the flag by resetting it
        // before refreshing.
        if (ActivityManager.getInstance().topActivity !is CartActivity) {
            if (presenter.mMvpView != null && isAddPadding) {
                val localUseBean = LocalUseBean.getLocalUseBean()
                if (localUseBean.isHasAddCart) {
                    localUseBean.isHasAddCart = false
                    requireView().findViewById<RecyclerView>(R.id.mRecyclerView)?.scrollToPosition(0)
                    requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)?.autoRefresh()
                }
            }
        }
        // When CartActivity is on top the flag is left set, so later resumes refresh again.
        if (ActivityManager.getInstance().topActivity is CartActivity) {
            // mMvpView is non-null once initView has attached the presenter.
            if (presenter.mMvpView != null) {
                val localUseBean = LocalUseBean.getLocalUseBean()
                if (localUseBean.isHasAddCart) {
                    requireView().findViewById<RecyclerView>(R.id.mRecyclerView)?.scrollToPosition(0)
                    requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)?.autoRefresh()
                }
            }
        }
    }

    /**
     * Kept across taps so the rll_pop handler can tell whether to dismiss or open the popup.
     */
    private var cartOfferDetailsWindowPop: CartOfferDetailsWindowPop? = null

    /**
     * Screen x and y of all_button, filled by getLocationOnScreen before the popup is shown.
     */
    private var location = IntArray(2)
    private var keyHeight = 0

}
