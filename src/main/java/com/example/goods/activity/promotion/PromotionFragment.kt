/*
 * Shows one promotion's detail screen. A header holds the cover, scope name, tags, statistics,
 * countdown and an optional group-buy panel, and below it a two-column staggered grid lists the
 * promotion's goods page by page. Load-more and pull-to-refresh ask PromotionPresenter for page
 * currentPage of promotionId under editPromotionType, and the result comes back through
 * showGetList. showGetList rebuilds the header and assigns promotionBean only for page 1, then
 * appends rows and advances currentPage. Most click handlers read the lateinit promotionBean, so
 * they rely on page 1 having arrived first.
 */
package com.example.goods.activity.promotion

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.goods.JumpUtils
import com.example.goods.R
import com.example.goods.activity.CommonalityDynamicListener
import com.netease.nim.uikit.common.ui.imageview.CircleImageView
import com.lanrolio.kexin.adapter.GoodsAdapter
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.PromotionDetailBean
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.bean.groupbooking.GroupbookingUserBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.customViews.RadiuTextView
import com.lanrolio.kexin.utils.DateUtils
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.TimeUtilnes
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.AlineTagStreamTag
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.TimeCutDown
import com.lanrolio.kexin.widgets.countdown.CountdownView
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date

/**
 * List fragment whose adapter is a GoodsAdapter. The fragment is also the click listener for the
 * header's name label and for the five bottom-bar buttons.
 */
class PromotionFragment : MyBaseListFragment<GoodsAdapter>(), View.OnClickListener {

    private var tvPromotionDescription: TextView? = null
    private var tvPromotionType: RadiuTextView? = null
    private var tvPromotions: AlineTagStreamTag? = null
    private var ivCoverPromotion: ImageView? = null
    private var tvPromotionAddressDescription: TextView? = null
    private var ivActivityIcon: ImageView? = null
    private var ivKocImg: CircleImageView? = null
    private var tvPromotionAddress: TextView? = null
    private var tvSaleNumber: TextView? = null
    private var tvSaveNumber: TextView? = null
    private var tvParticipationNumber: TextView? = null
    private var tvPromotionTime: TextView? = null
    /**
     * Container for the remaining-time text and countdown. It is shown instead of
     * tvPromotionStatus when the promotion is running or when the fragment is not in mode 2.
     */
    private var allPromotionCountTime: View? = null
    private var tvPromotionCountDown: CountdownView? = null
    private var tvPromotionStatus: TextView? = null
    /**
     * Lazy, so requireActivity() is only called on first use in initView, when the fragment is
     * already attached. The same listener handles both item clicks and item-child clicks.
     */
    private val commonalityDynamicListener: CommonalityDynamicListener by lazy { CommonalityDynamicListener(requireActivity()) }
    /**
     * Backing list passed to the adapter. showGetList clears it through adapter.data when page 1
     * is rebuilt and appends each later page to it.
     */
    private val mList: MutableList<RowsBean> = ArrayList()
    private val presenter: PromotionPresenter by lazy { PromotionPresenter() }
    /**
     * Mirrors pager.isHasNextPage of the last non-empty page.
     */
    private var isHasNextPage = true
    /**
     * Next page to request. Refresh resets it to 1, and showGetList increments it only after a
     * non-empty page that reports more pages. For example, if page 1 returns rows with a next
     * page, the next load-more asks for page 2.
     */
    var currentPage = 1
    /**
     * Promotion key sent with every list request, status update and share call.
     */
    var promotionId = 1L
    private lateinit var adapter: GoodsAdapter
    /**
     * Value 2 enables pull-to-refresh, marks the adapter's current user as the KOC, and shows the
     * bottom bar and status text. Value 1 hides the bar and picks the shorter empty-list messages.
     * The value is also sent to the presenter with each page request.
     */
    var editPromotionType = 1
    private var allBottomView: View? = null
    private var goodsEmptyTextView: TextView? = null
    /**
     * Group-buy panel in the header. It is visible only when the promotion supports group buying
     * and carries its data.
     */
    private var groupbookingView: View? = null
    /**
     * Assigned only in showGetList, for page 1 with a non-null promotion. Before that, any read
     * except through an isInitialized check throws.
     */
    lateinit var promotionBean: Promotion


    override fun initLayout(): Int {
        return R.layout.fragment_promotion
    }

    /**
     * The presenter is attached first so later requests have a view. The adapter must exist before
     * addHeaderView runs, because that method adds the header to it.
     */
    override fun initView() {
        super.initView()
        presenter.attachView(this)
        val mStaggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the layout manager from shifting items between columns to close
        // gaps. Cards therefore keep their column while scrolling.
        mStaggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mRecyclerView?.layoutManager = mStaggeredGridLayoutManager
        // With no item animator, the page-1 notifyDataSetChanged and the appended pages redraw
        // without change animations.
        mRecyclerView?.itemAnimator = null
        // Each card gets 5dp on its left and right. Neighbouring cards end up 10dp apart, and the
        // screen edges keep 5dp.
        val space = UIUtils.dip2px(5f)
        mRecyclerView!!.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = space
                outRect.right = space
            }
        })
        adapter = object : GoodsAdapter(mList, 15f, isPolymerization = true) {
            // With a header present, layout position 0 is the header. Each time it scrolls back
            // into view, the countdown restarts from the current time. The isInitialized check
            // skips this when the header attaches before page 1 has arrived.
            override fun onViewAttachedToWindow(holder: BaseViewHolder) {
                    super.onViewAttachedToWindow(holder)
                    if (holder.layoutPosition == 0 && this@PromotionFragment::promotionBean.isInitialized) {
                        startCountTime()
                    }
            }
        }
        // Pull-to-refresh is available only in mode 2.
        smartRefreshLayout.setEnableRefresh(editPromotionType == 2)
        if (editPromotionType  == 2){
            adapter.currentUserIsKoc = true
        }
        setAdapter(adapter)
        adapter.onItemClickListener = commonalityDynamicListener
        adapter.onItemChildClickListener = commonalityDynamicListener
        // Load-more requests currentPage. When offline, loadMoreFail leaves the footer in its
        // failed state instead of ending paging.
        adapter.setOnLoadMoreListener({
            if (NetUtil.isNetConnected(activity)) {
                presenter.getDataList(currentPage, Constants.PAGE_SIZE, promotionId, editPromotionType)
            } else {
                (adapter as BaseQuickAdapter<*, *>).loadMoreFail()
            }
        }, mRecyclerView)
        // The five buttons belong to the fragment's own layout, not to the header, so they are
        // looked up on the fragment view.
        view!!.findViewById<TextView>(R.id.btn1).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.btn2).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.btn3).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.btn4).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.btn5).setOnClickListener(this)

        addHeaderView()
    }

    /**
     * The isAdded guard stops a late refresh callback from touching a detached fragment. Resetting
     * currentPage to 1 makes showGetList clear the list and rebuild the header.
     */
    override fun onRefresh() {
        if (!isAdded) {
            return
        }
        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1
            presenter.getDataList(currentPage, Constants.PAGE_SIZE, promotionId, editPromotionType)
        } else {
            // When offline, a network-failure message is shown. The full error page appears only
            // on the first page and only if no content is displayed yet.
            showSuccess("网络加载失败")
            if (currentPage == 1) {
                if (!isContentShow) {
                    showBaseNetError()
                }
            }
        }
    }


    /**
     * The header is inflated against the RecyclerView with attachToRoot false, so it gets the
     * right layout params while the adapter owns its placement. Its views are cached in fields for
     * showGetList to fill.
     */
    private fun addHeaderView() {
        val headView = LayoutInflater.from(requireContext()).inflate(R.layout.activity_promotion_head_layout, mRecyclerView, false)

        ivCoverPromotion = headView.findViewById(R.id.iv_store_cover) as ImageView
        ivKocImg = headView.findViewById<CircleImageView>(R.id.img_koc_head) as CircleImageView
        tvPromotionDescription = headView.findViewById(R.id.tv_discount_description) as TextView
        tvPromotionType = headView.findViewById(R.id.tv_type) as RadiuTextView
        tvPromotions = headView.findViewById(R.id.line_labels) as AlineTagStreamTag
        tvPromotionAddress = headView.findViewById(R.id.store_name_address) as TextView
        ivActivityIcon = headView.findViewById(R.id.icon_activity) as ImageView
        tvPromotionAddressDescription = headView.findViewById(R.id.tv_promotion_description) as TextView
        tvSaleNumber = headView.findViewById(R.id.tv_sale_number) as TextView
        tvSaveNumber = headView.findViewById(R.id.tv_save_number) as TextView
        tvParticipationNumber = headView.findViewById(R.id.tv_participation_number) as TextView
        tvPromotionTime = headView.findViewById(R.id.tv_promotion_time) as TextView
        tvPromotionCountDown = headView.findViewById(R.id.cv_countdownViewTest3) as CountdownView
        tvPromotionStatus = headView.findViewById(R.id.tv_promotion_status) as TextView
        allPromotionCountTime = headView.findViewById(R.id.all_promotion_time) as View
        allBottomView = headView.findViewById(R.id.bottom_space) as View
        goodsEmptyTextView = headView.findViewById(R.id.tv_bottom_description) as TextView
        groupbookingView = headView.findViewById(R.id.layout_groupbooking) as View

        adapter.addHeaderView(headView)
    }

    /**
     * Stops the refresh indicator whenever the base class switches to the empty layout.
     */
    override fun mDateEmptyLayout() {
        super.mDateEmptyLayout()
        refreshComplete()
    }

    override fun onClick(v: View?) {
        when (v!!.id){
            // This listener is only set in showGetList after promotionBean is assigned. scopeType
            // 2, 3 and 4 open the same component action for store, mall or brand, passing type 1,
            // 2 or 3. Scope 6 opens the KOC's page, and any other value does nothing.
            R.id.store_name_address -> {
                when(promotionBean.scopeType){
                    2 -> {
                        CC.obtainBuilder("AppComponent").setActionName("MallStoreBrandActivity").setContext(requireContext())
                                .addParam("into", "store").addParam("storeId", promotionBean.storeId).addParam("type", 1).build()
                                .call()
                    }
                    3 -> {
                        CC.obtainBuilder("AppComponent").setActionName("MallStoreBrandActivity").setContext(requireContext())
                                .addParam("into", "mall").addParam("storeId", promotionBean.mallId).addParam("type", 2).build()
                                .call()
                    }
                    4 -> {
                        CC.obtainBuilder("AppComponent").setActionName("MallStoreBrandActivity").setContext(requireActivity())
                                .addParam("into", "brand").addParam("storeId", promotionBean.brandId).addParam("type", 3).build()
                                .call()
                    }
                    6 -> {
                        JumpUtils.openKocAct(mContext, promotionBean.getKoc().getUuid())
                    }
                }
            }
            R.id.btn1 -> {
                // Confirming disables the tapped button against repeated taps, shows loading, and
                // passes the button to the presenter with goods status 1. Cancel and close do
                // nothing.
                CommonConfirmDialog(requireContext(), "确定上线促销中所有商品?", SpannableString("所有处于促销中的商品将上架"), "取消", "确定", false).setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                    override fun onClickConfirm() {
                        v.isEnabled = false
                        showLoading()
                        presenter.upDataPromotionGoodsStatus(promotionId, 1, v)
                    }

                    override fun onClickCancel() {
                    }

                    override fun onClickClose() {
                    }

                }).show()
            }
            // Same flow as btn1, but it sends goods status 2 to take all of the promotion's goods
            // offline.
            R.id.btn2 -> {
                CommonConfirmDialog(requireContext(), "确定下线促销中所有商品?", SpannableString("所有处于促销中的商品将下架"), "取消", "确定", false).setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                    override fun onClickConfirm() {
                        v.isEnabled = false
                        showLoading()
                        presenter.upDataPromotionGoodsStatus(promotionId, 2, v)
                    }

                    override fun onClickCancel() {
                    }

                    override fun onClickClose() {
                    }

                }).show()
            }
            // btn3 acts on the promotion itself, and its label is set to match in showGetList.
            // Status 3 offers to take the promotion offline (sends 2), and status 7 offers to put
            // it online (sends 1). Any other status only shows the expired toast.
            R.id.btn3 -> {
                when(promotionBean.status){
                    3 -> { // onDown
                        CommonConfirmDialog(requireContext(), "确定下线促销活动?", SpannableString("下线促销活动后,您所设置的促销将不再对商品有效"), "取消", "确定", false).setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                            override fun onClickConfirm() {
                                v.isEnabled = false
                                showLoading()
                                presenter.upDataPromotionStatus(promotionId, 2, v)
                            }

                            override fun onClickCancel() {
                            }

                            override fun onClickClose() {
                            }

                        }).show()
                    }
                    7 -> { // onUp
                        CommonConfirmDialog(requireContext(), "确定上线促销活动?", SpannableString("上线促销活动后,您所设置的促销将对所有商品生效"), "取消", "确定", false).setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                            override fun onClickConfirm() {
                                v.isEnabled = false
                                showLoading()
                                presenter.upDataPromotionStatus(promotionId, 1, v)
                            }

                            override fun onClickCancel() {
                            }

                            override fun onClickClose() {
                            }

                        }).show()
                    }
                    else -> {
                        ToastUtils.showToast(false, "促销已过期")
                    }
                }
            }
            // btn4 and btn5 copy the loaded promotion into a RowsBean and open
            // CreatePromotionActivity. btn4 passes type 3 and btn5 passes type 4. Nothing happens
            // if page 1 has not arrived yet.
            R.id.btn4, R.id.btn5 -> {
                if (this::promotionBean.isInitialized){
                    val rowsBean = RowsBean()
                    rowsBean.uid = promotionBean.uid
                    rowsBean.createdTime = promotionBean.createdTime
                    rowsBean.updatedTime = promotionBean.updatedTime
                    // Nullable numeric ids become 0L. For example, a null kocId is sent as 0.
                    rowsBean.kocId = promotionBean.kocId?.toLong() ?: 0L
                    rowsBean.brandId = promotionBean.brandId?.toLong() ?: 0L
                    rowsBean.name = promotionBean.name
                    rowsBean.brandName = promotionBean.brandName
                    rowsBean.type = promotionBean.type
                    rowsBean.scopeType = promotionBean.scopeType
                    // Dates are sent as epoch milliseconds, and a missing start or end date
                    // becomes 0.
                    rowsBean.startTime = promotionBean.startTime?.time ?: 0L
                    rowsBean.endTime = promotionBean.endTime?.time ?: 0L
                    rowsBean.item1Number = promotionBean.item1Number?.toInt() ?: 0
                    rowsBean.item2Number = promotionBean.item2Number?.toInt() ?: 0
                    rowsBean.item3Number = promotionBean.item3Number?.toInt() ?: 0
                    rowsBean.item4Number = promotionBean.item4Number?.toInt() ?: 0
                    rowsBean.item5Number = promotionBean.item5Number?.toInt() ?: 0
                    rowsBean.money1Amount = promotionBean.money1Amount
                    rowsBean.money2Amount = promotionBean.money2Amount
                    rowsBean.money3Amount = promotionBean.money3Amount
                    rowsBean.discount1Amount = promotionBean.discount1Amount
                    rowsBean.discount2Amount = promotionBean.discount2Amount
                    rowsBean.discount3Amount = promotionBean.discount3Amount
                    rowsBean.discount1Rate = promotionBean.discount1Rate
                    rowsBean.discount2Rate = promotionBean.discount2Rate
                    rowsBean.discount3Rate = promotionBean.discount3Rate
                    // A missing status is sent as 3, the same value btn3 treats as an active
                    // promotion.
                    rowsBean.status = promotionBean.status?.toInt() ?: 3
                    rowsBean.description = promotionBean.description ?: ""
                    rowsBean.createdAdminId = promotionBean.createdAdminId?.toLong() ?: 0L
                    rowsBean.updatedAdminId= promotionBean.updatedAdminId?.toLong() ?: 0L
                    rowsBean.brand = promotionBean.brand
                    rowsBean.mall = promotionBean.mall
                    rowsBean.city = promotionBean.city
                    rowsBean.store = promotionBean.store

                    CC.obtainBuilder("PublishComponent")
                            .setActionName("CreatePromotionActivity")
                            .setContext(requireActivity())
                            .addParam("type", if (v.id == R.id.btn4) 3 else 4)
                            .addParam("edit_promotion", rowsBean)
                            .build()
                            .call()
                }
            }
        }
    }

    /**
     * Reads promotionBean, so it must only be called after page 1 has loaded. The share object is
     * tagged with froAct 4 before the share screen opens.
     */
    fun share() {
        val share = promotionBean.share
        share.froAct = 4  // 促销
        JumpUtils.openGoodsdetailShare(requireContext(), promotionId, 0, promotionBean.share)
    }

    /**
     * Presenter callback for every page. Only page 1 with a promotion touches the header, and
     * every call then appends rows or ends paging.
     */
    @SuppressLint("SetTextI18n")
    fun showGetList(data: PromotionDetailBean.DataBean) {
        if (!isAdded) {
            return
        }
        if (currentPage == 1 && data.promotion != null) {// 只有第一页才需要显示数据
            // Assigned first, because the header click handlers, startCountTime and the empty-list
            // branch below all read promotionBean.
            promotionBean = data.promotion
            tvPromotionAddress?.setOnClickListener(this)
            smartRefreshLayout?.finishRefresh()
            // Clears the previous rows so that a refresh does not append page 1 on top of old
            // data.
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            // The activity icon is shown only for a non-empty pic1Url and is hidden otherwise.
            if (data.promotion.pic1Url != null && data.promotion.pic1Url.isNotEmpty()) {
                ivActivityIcon!!.visibility = View.VISIBLE
                GlideUtils.loadImageView(mContext, data.promotion.pic1Url, ivActivityIcon)
            } else {
                ivActivityIcon!!.visibility = View.GONE
            }
            // scopeType chooses where the cover and name come from: 6 uses the KOC icon and
            // nickname, 4 the brand, 3 the mall and 2 the store. Any other value leaves both views
            // as they were.
            when(data.promotion.scopeType){
                6 -> {
                    GlideUtils.loadImageView(requireContext(), data.promotion?.koc?.icon, ivCoverPromotion)
                    tvPromotionType?.text = "促销中"
                    tvPromotionAddress?.text = data.promotion?.koc?.nickName ?: ""
                }
                4 -> {
                    GlideUtils.loadImageView(requireContext(), data.promotion?.brand?.logo, ivCoverPromotion)
                    tvPromotionType?.text = "促销中"
                    tvPromotionAddress?.text = data.promotion?.brand?.name ?: ""
                }
                3 -> {
                    GlideUtils.loadImageView(requireContext(), data.promotion?.mall?.logo, ivCoverPromotion)
                    tvPromotionType?.text = "促销中"
                    tvPromotionAddress?.text = data.promotion?.mall?.name ?: ""
                }
                2 -> {
                    GlideUtils.loadImageView(requireContext(), data.promotion?.store?.logo, ivCoverPromotion)
                    tvPromotionType?.text = "促销中"
                    tvPromotionAddress?.text = "" + (data.promotion?.store?.name ?: "")
                }
            }
            tvPromotionType?.setRtBackground(mContext.getResources().getColor(R.color.c_fa6400))

            // Renders each selfBrief entry as a tag, using the gd_item_text layout and its haha
            // text view.
            tvPromotions!!.addSubviews(data.promotion.selfBrief.toMutableList(), R.layout.gd_item_text, R.id.haha)
            if (data.promotion.scopeType != null && data.promotion.scopeType == 6) {
                tvPromotionDescription?.text = "开始于" + TimeUtilnes.getCommentTimeFormat(data.promotion.startTime)
            } else {
                tvPromotionDescription?.text = "开始于" + TimeUtilnes.getCommentTimeFormat(data.promotion.startTime)
            }
            tvPromotionAddressDescription?.text = data.promotion?.description ?: ""
            tvSaleNumber?.let {
                // hotKocSpuCount goes through UIUtils.conversionW, and null counts as 0.
                it.text = String.format(mContext.getString(R.string.saled_goods_number), UIUtils.conversionW(data.promotion?.hotKocSpuCount
                        ?: 0))
            }

            // Amounts of 10000 or more go through conversionWPrice and get a "w" suffix, while
            // smaller amounts are shown as a plain price. For example, 25000 takes the first
            // branch and 9999.5 the second. Any exception leaves the label unchanged, and the rest
            // of the header still fills.
            try {
                if (data.promotion?.saveMoney != null && data.promotion.saveMoney.toDouble() >= 10000) {
                    tvSaveNumber?.let {
                        it.text = String.format(mContext.getString(R.string.saved_money_number), UIUtils.bigDecimalToDoublePrice(BigDecimal(UIUtils.conversionWPrice(data.promotion?.saveMoney!!.toDouble()))), 2) + "w"
                    }
                } else {
                    tvSaveNumber?.let {
                        it.text = String.format(mContext.getString(R.string.saved_money_number), UIUtils.bigDecimalToDoublePrice(data.promotion?.saveMoney))
                    }
                }
            } catch (e: Exception) {
            }

            tvParticipationNumber?.let {
                it.text = String.format(mContext.getString(R.string.join_people_number), data.promotion?.joinCount)
            }
            // In mode 2 the bottom bar and status text are shown. Status 1 labels both the status
            // and btn3 as expired, and status 3 swaps the status text for the running countdown.
            // Status 7 marks the promotion offline and turns btn3 into "put online". Any other
            // status keeps the status view visible with its previous text.
            if (editPromotionType == 2) {
                val baseView: LinearLayout? = view!!.findViewById(R.id.all_bottom_view)
                baseView?.visibility = View.VISIBLE
                tvPromotionStatus?.visibility = View.VISIBLE
                allPromotionCountTime?.visibility = View.GONE
                when(data.promotion.status){
                    1 -> {
                        tvPromotionStatus?.text = "已过期"
                        view!!.findViewById<TextView>(R.id.btn3).text = "已过期"
                    }
                    3 -> { // 激活
                        view!!.findViewById<TextView>(R.id.btn3).text = "下线促销"
                        tvPromotionStatus?.visibility = View.GONE
                        allPromotionCountTime?.visibility = View.VISIBLE
                        startCountTime()
                    }
                    7 -> {
                        tvPromotionStatus?.text = "已下线"
                        view!!.findViewById<TextView>(R.id.btn3).text = "上线促销"
                    }
                }
            } else {
                // Outside mode 2 there is no bottom bar, and the countdown area is always shown.
                val baseView: LinearLayout? = view!!.findViewById(R.id.all_bottom_view)
                baseView?.visibility = View.GONE
                tvPromotionStatus?.visibility = View.GONE
                allPromotionCountTime?.visibility = View.VISIBLE
                startCountTime()
            }

            // The group-buy panel is filled only when supportGroupBuy is 1 and promotionGroupBuy
            // is present. Otherwise the panel is hidden.
            if (data.promotion.supportGroupBuy == 1 && data.promotion.promotionGroupBuy != null) {
                groupbookingView!!.visibility = View.VISIBLE
                val groupbooking = data.promotion.promotionGroupBuy
                groupbookingView!!.findViewById<View>(R.id.group_info).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        JumpUtils.openGroupDetailAct(getContext(), groupbooking.uid, false)
                    }
                })
                groupbookingView!!.findViewById<View>(R.id.group_intro).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        JumpUtils.openWebAct(getContext(), "拼单玩法", Constants.H5_URL + "#/raiders", false)
                    }
                })
                GlideUtils.loadImageView(mContext, groupbooking.koc.icon, groupbookingView!!.findViewById<ImageView>(R.id.booking_koc_headimg), R.drawable.nim_avatar_default)
                groupbookingView!!.findViewById<TextView>(R.id.booking_koc_name).setText(groupbooking.koc.nickName)
                if (groupbooking.promotionType == 12) {
                    groupbookingView!!.findViewById<TextView>(R.id.group_status).setText("套装拼单中")
                } else {
                    groupbookingView!!.findViewById<TextView>(R.id.group_status).setText("拼单中")
                }
                val booking_mall_name: TextView = groupbookingView!!.findViewById<TextView>(R.id.booking_mall_name)
                val booking_zhekou: TextView = groupbookingView!!.findViewById<TextView>(R.id.booking_zhekou)
                val booking_status: TextView = groupbookingView!!.findViewById(R.id.booking_status)
                val booking_time_day: TextView = groupbookingView!!.findViewById<TextView>(R.id.booking_time_day)
                val timeCutDown: TimeCutDown = groupbookingView!!.findViewById(R.id.booking_time)
                val bgImg: ImageView = groupbookingView!!.findViewById(R.id.bg_level)
                // Fills the shop name, discount label, progress text and remaining time from the
                // group-buy data.
                makeGroupInfo(groupbooking!!, booking_mall_name, booking_zhekou, booking_status, booking_time_day, timeCutDown, bgImg)

                // 拼单滚动信息展示
                if (groupbooking.rollGroupBuyUsers != null && groupbooking.rollGroupBuyUsers.size > 0) {
                    // The rolling area appears only when at least one roll user exists.
                    // makeRollInfo then fills the headline, the avatars and one or two user cards.
                    groupbookingView!!.findViewById<View>(R.id.layout_group_roll).visibility = View.VISIBLE
                    val booking_buyer_1: ImageView = groupbookingView!!.findViewById(R.id.booking_buyer_1)
                    val booking_buyer_2: ImageView = groupbookingView!!.findViewById(R.id.booking_buyer_2)
                    val booking_buyer_3: ImageView = groupbookingView!!.findViewById(R.id.booking_buyer_3)
                    val boooking_buyer_number: TextView = groupbookingView!!.findViewById(R.id.booking_buyer_number)
                    val booking_success_number: TextView = groupbookingView!!.findViewById(R.id.booking_success_number)
                    val buyer1_layout: View = groupbookingView!!.findViewById(R.id.group_buyer_1)
                    val buyer1_good_img: ImageView = groupbookingView!!.findViewById(R.id.group_buyer_goods_1)
                    val buyer1_head_img: ImageView = groupbookingView!!.findViewById(R.id.group_buyer_heade_1)
                    val buyer1_label: TextView = groupbookingView!!.findViewById(R.id.group_buyer_text_1)
                    val buyer2_layout: View = groupbookingView!!.findViewById(R.id.group_buyer_2)
                    val buyer2_good_img: ImageView = groupbookingView!!.findViewById(R.id.group_buyer_goods_2)
                    val buyer2_head_img: ImageView = groupbookingView!!.findViewById(R.id.group_buyer_heade_2)
                    val buyer2_label: TextView = groupbookingView!!.findViewById(R.id.group_buyer_text_2)
                    makeRollInfo(groupbooking, boooking_buyer_number, booking_success_number, booking_buyer_1, booking_buyer_2, booking_buyer_3, buyer1_layout, buyer1_head_img, buyer1_good_img, buyer1_label, buyer2_layout, buyer2_head_img, buyer2_good_img, buyer2_label)
                } else {
                    groupbookingView!!.findViewById<View>(R.id.layout_group_roll).visibility = View.GONE
                }
                // Both taps require login, and isLogin opens the login screen instead when the
                // user is not logged in. The first card orders with roll user 0, and the second
                // with roll user 1.
                groupbookingView!!.findViewById<View>(R.id.group_buyer_1).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (isLogin()) {
                            JumpUtils.openGroupBuyMakeOrder(getActivity() as Activity?, groupbooking, groupbooking.rollGroupBuyUsers.get(0), true)
                        }
                    }
                })
                groupbookingView!!.findViewById<View>(R.id.group_buyer_2).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (isLogin()) {
                            JumpUtils.openGroupBuyMakeOrder(getActivity() as Activity?, groupbooking, groupbooking.rollGroupBuyUsers.get(1), true)
                        }
                    }
                })
            } else {
                groupbookingView!!.visibility = View.GONE
            }
        }
        // A non-empty page hides the bottom space and appends its rows. With a next page, the
        // footer is reset and currentPage advances. Without one, loadMoreEnd stops further
        // requests.
        if (data.pager != null && data.pager.rows != null && !data.pager.rows.isEmpty()){
            allBottomView?.visibility = View.GONE
            adapter.addData(data.pager.rows)
            if (data.pager.isHasNextPage) {
                (adapter as BaseQuickAdapter<*, *>).loadMoreComplete()
                currentPage++
                isHasNextPage = true
            } else {
                (adapter as BaseQuickAdapter<*, *>).loadMoreEnd()
                isHasNextPage = false
            }
        } else {
            // An empty page 1 shows the bottom space with a message chosen by status and mode.
            // Status 1 always says there are no goods. Status 3 in mode 2 adds that goods may have
            // been taken down, and status 7 says the promotion is offline, with a longer hint in
            // mode 2. An empty later page only ends paging.
            if (currentPage == 1) {
                allBottomView?.visibility = View.VISIBLE
                when(promotionBean.status){
                    1 -> {
                        goodsEmptyTextView?.setText("暂无商品信息")
                    }
                    3 -> {
                        if (editPromotionType == 1){
                            goodsEmptyTextView?.setText("暂无商品信息")
                        } else {
                            goodsEmptyTextView?.setText("暂无商品信息,商品可能已被下架,上架后可显示")
                        }
                    }
                    7 -> {
                        if (editPromotionType == 1){
                            goodsEmptyTextView?.setText("促销已下线")
                        } else {
                            goodsEmptyTextView?.setText("促销已下线,商品已被隐藏,上线后可显示")
                        }
                    }
                }
            } else {
                (adapter as BaseQuickAdapter<*, *>).loadMoreEnd()
            }
        }
    }

    /**
     * 是否登录
     */
    private fun isLogin(): Boolean {
        // Reads the locally stored login flag. If the user is not logged in, it starts the login
        // component and returns false so the caller stops.
        val localUseBean: LocalUseBean = LocalUseBean.getLocalUseBean()
        if (!localUseBean.isLogin) {
            CC.obtainBuilder("AppComponent")
                    .setContext(getContext())
                    .setActionName("LoginAct")
                    .build()
                    .call()
            return false
        }
        return true
    }

    /**
     * Called from the header attach hook and from showGetList, and it needs promotionBean. While
     * endTime is in the future, the countdown starts with the remaining milliseconds. For example,
     * an end two hours away starts it at 7,200,000. Otherwise the countdown is hidden and the
     * promotion_end text is shown.
     */
    private fun startCountTime() {
        if (promotionBean.endTime.time > System.currentTimeMillis()) {
            tvPromotionTime?.visibility = View.VISIBLE
            tvPromotionCountDown?.visibility = View.VISIBLE
            tvPromotionCountDown?.start((promotionBean.endTime.time - System.currentTimeMillis()))
            val differentDays = DateUtils.differentDaysByMillisecond(Date().time, promotionBean.endTime.time)
            // When DateUtils reports 0 or fewer whole days, the label keeps its prefix without a
            // number.
            if (differentDays > 0){
                tvPromotionTime?.text = "仅剩" + differentDays + "天"
            } else {
                tvPromotionTime?.text = "仅剩"
            }
        } else {
            tvPromotionCountDown?.visibility = View.GONE
            tvPromotionTime?.visibility = View.VISIBLE
            tvPromotionTime?.let {
                it.text = String.format(context!!.getString(com.example.base.R.string.promotion_end))
            }
        }
    }

    /**
     * Writes the group-buy summary into the views it is given. The shop name depends on
     * promotionScopeType: 3 uses the mall, 2 the store and 4 the brand. Scope 6 takes the brand
     * name, then the mall name, then the KOC nickname. Any other value uses the brand name.
     */
    fun makeGroupInfo(groupbooking: GroupbookingBean, nameL: TextView, zhekouL: TextView, tipL: TextView, dayL: TextView, timeL: TimeCutDown, bgImg: ImageView) {
        // 商家店铺名
        if (groupbooking.promotionScopeType == 3) {
            nameL.text = groupbooking.getMall().name
        } else if (groupbooking.promotionScopeType == 2) {
            nameL.text = groupbooking.getStore().name
        } else if (groupbooking.promotionScopeType == 4) {
            nameL.text = groupbooking.getBrand().name
        } else if (groupbooking.promotionScopeType == 6) {
            if (groupbooking.brand != null && groupbooking.brand.name != null) {
                nameL.text = groupbooking.brand.name
            } else if (groupbooking.mall != null && groupbooking.mall.name != null) {
                nameL.text = groupbooking.mall.name
            } else {
                nameL.text = groupbooking.koc.nickName
            }
        } else {
            nameL.text = groupbooking.brand.name
        }
        // completeLevelNum 0 shows label1 plus what is still missing. Types 1 and 2 show a money
        // gap formatted with 0 decimals, types 3 and 4 show an item count, and type 12 shows the
        // suit text. Levels 1 to 3 show label1 to label3 with the achieved text. Any other level
        // leaves the labels untouched.
        if (groupbooking.completeLevelNum == 0) { // 正在拼单
            zhekouL.text = groupbooking.label1
            if (groupbooking.promotionType == 1 || groupbooking.promotionType == 2) {
                tipL.text = "还差" + UIUtils.bigDecimalToDoublePrice(groupbooking.successProductAmountDiff1, 0, "0") + "元"
            } else if (groupbooking.promotionType == 3 || groupbooking.promotionType == 4) {
                tipL.text = "还差" + groupbooking.successProductNumDiff1 + "件"
            } else if (groupbooking.promotionType == 12) {
                tipL.text = "正在拼套装"
            }
            if (groupbooking.promotionType == 12) {
                tipL.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0)
            } else {
                tipL.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_wating, 0, 0, 0)
            }
        } else if (groupbooking.completeLevelNum == 1) {
            zhekouL.text = groupbooking.label1
            tipL.text = "已达成"
            tipL.setCompoundDrawablesRelativeWithIntrinsicBounds(com.example.base.R.drawable.tag_pin_success, 0, 0, 0)
        } else if (groupbooking.completeLevelNum == 2) {
            zhekouL.text = groupbooking.label2
            tipL.text = "已达成"
            tipL.setCompoundDrawablesRelativeWithIntrinsicBounds(com.example.base.R.drawable.tag_pin_success, 0, 0, 0)
        } else if (groupbooking.completeLevelNum == 3) {
            zhekouL.text = groupbooking.label3
            tipL.text = "已达成"
            tipL.setCompoundDrawablesRelativeWithIntrinsicBounds(com.example.base.R.drawable.tag_pin_success, 0, 0, 0)
        }
        // The day label is shown only when more than 0 whole days remain. The timer's target is
        // the current time plus the DateUtils difference, and it is not set when that difference
        // is 0 or less.
        if (groupbooking.endTime != null) {
            val late_time = DateUtils.differentDaysByMillisecond(Date().time, groupbooking.endTime.time)
            val all_late_time = DateUtils.differentDaysTime(System.currentTimeMillis(), groupbooking.endTime.time)
            if (late_time > 0) {
                dayL.visibility = View.VISIBLE
                dayL.text = late_time.toString() + "天"
            } else {
                dayL.visibility = View.GONE
            }
            if (all_late_time > 0) {
                timeL.setDownTime(System.currentTimeMillis() + all_late_time)
            }
        }
    }

    /**
     * The headline counts all roll users and takes its wording from the first user's type. For
     * example, three users with type 15 give "3人正在拼单". Unknown types leave the headline unchanged.
     */
    fun makeRollInfo(groupbooking: GroupbookingBean, leftLabel: TextView, rightLabel: TextView, buyer_img_1: ImageView, buyer_img_2: ImageView, buyer_img_3: ImageView, buyerView_1: View, head_img_1: ImageView, goods_img_1: ImageView, text_1: TextView, buyerView_2: View, head_img_2: ImageView, goods_img_2: ImageView, text_2: TextView) {
        if (groupbooking.rollGroupBuyUsers != null && groupbooking.rollGroupBuyUsers.size > 0) {
            val user: GroupbookingUserBean = groupbooking.getRollGroupBuyUsers().get(0)
            if (user.type == 5) {
                leftLabel.text = groupbooking.rollGroupBuyUsers.size.toString() + "人对拼单商品感兴趣"
            } else if (user.type == 10) {
                leftLabel.text = groupbooking.rollGroupBuyUsers.size.toString() + "人想要拼"
            } else if (user.type == 15) {
                leftLabel.text = groupbooking.rollGroupBuyUsers.size.toString() + "人正在拼单"
            } else if (user.type == 20) {
                leftLabel.text = groupbooking.rollGroupBuyUsers.size.toString() + "人刚刚拼单成功"
            }
        }
        // All three avatar slots are hidden first, so only the slots refilled below stay visible.
        buyer_img_1.visibility = View.GONE
        buyer_img_2.visibility = View.GONE
        buyer_img_3.visibility = View.GONE
        var buyer_img_1_animateView: View = buyer_img_1
        var buyer_img_2_animateView: View = buyer_img_2
        val params = buyer_img_1_animateView.layoutParams as LinearLayout.LayoutParams
        val params2 = buyer_img_2_animateView.layoutParams as LinearLayout.LayoutParams
        // The left margins depend on the avatar count. Null or one avatar gives the first slot
        // dp_0 and the second dp_7_fu, and two avatars reverse that. Three or more give both slots
        // dp_7_fu. An empty list falls into the final branch, the same as one avatar.
        if (groupbooking.getAvatars() == null || groupbooking.getAvatars().size == 1) {
            params.leftMargin = mContext.resources.getDimensionPixelSize(com.example.base.R.dimen.dp_0)
            params2.leftMargin = mContext.resources.getDimensionPixelSize(com.example.base.R.dimen.dp_7_fu)
        } else if (groupbooking.getAvatars().size == 2) {
            params.leftMargin = mContext.resources.getDimensionPixelSize(com.example.base.R.dimen.dp_7_fu)
            params2.leftMargin = mContext.resources.getDimensionPixelSize(com.example.base.R.dimen.dp_0)
        } else if (groupbooking.getAvatars().size >= 3) {
            params.leftMargin = mContext.resources.getDimensionPixelSize(com.example.base.R.dimen.dp_7_fu)
            params2.leftMargin = mContext.resources.getDimensionPixelSize(com.example.base.R.dimen.dp_7_fu)
        } else {
            params.leftMargin = mContext.resources.getDimensionPixelSize(com.example.base.R.dimen.dp_0)
            params2.leftMargin = mContext.resources.getDimensionPixelSize(com.example.base.R.dimen.dp_7_fu)
        }
        buyer_img_1_animateView.layoutParams = params
        buyer_img_2_animateView.layoutParams = params2
        // With an avatar list, the right label counts successGroupBuyUsers and up to three avatars
        // fill the slots in order. For example, five avatars fill all three slots. Without the
        // list, only the KOC icon is shown, with an inviting label.
        if (groupbooking.getAvatars() != null) {
            rightLabel.text = groupbooking.successGroupBuyUsers.size.toString() + "人已拼"
            val cycleNum = Math.min(3, groupbooking.getAvatars().size)
            for (i in 0 until cycleNum) {
                val avatar: String = groupbooking.getAvatars().get(i)
                if (i == 0) {
                    buyer_img_1.visibility = View.VISIBLE
                    GlideUtils.loadImageView(getContext(), avatar, buyer_img_1, R.drawable.nim_avatar_default)
                }
                if (i == 1) {
                    buyer_img_2.visibility = View.VISIBLE
                    GlideUtils.loadImageView(getContext(), avatar, buyer_img_2, R.drawable.nim_avatar_default)
                }
                if (i == 2) {
                    buyer_img_3.visibility = View.VISIBLE
                    GlideUtils.loadImageView(getContext(), avatar, buyer_img_3, R.drawable.nim_avatar_default)
                }
            }
        } else {
            buyer_img_1.visibility = View.VISIBLE
            GlideUtils.loadImageView(getContext(), groupbooking.koc.icon ?: "", buyer_img_1, R.drawable.nim_avatar_default)
            rightLabel.text = "等你来拼"
        }
        // Exactly one roll user shows only the first card. Any other count fills both cards from
        // entries 0 and 1, so it expects at least two entries.
        if (1 == groupbooking.rollGroupBuyUsers.size) {
            buyerView_1.visibility = View.VISIBLE
            buyerView_2.visibility = View.GONE
            val user: GroupbookingUserBean = groupbooking.getRollGroupBuyUsers().get(0)
            GlideUtils.loadImageView(getContext(), user.productImage ?: "", goods_img_1)
            GlideUtils.loadImageView(getContext(), user.avatar ?: "", head_img_1, R.drawable.nim_avatar_default)
            // Card text uses the same type codes as the headline: 5 interested, 10 wants to join,
            // 15 joining, 20 succeeded.
            if (user.type == 5) {
                text_1.text = user.nickName + " 对商品感兴趣"
            } else if (user.type == 10) {
                text_1.text = user.nickName + " 想要拼"
            } else if (user.type == 15) {
                text_1.text = user.nickName + " 正在拼"
            } else if (user.type == 20) {
                text_1.text = user.nickName + " 已拼成"
            }
        } else { // 2 条
            buyerView_1.visibility = View.VISIBLE
            buyerView_2.visibility = View.VISIBLE
            val user1: GroupbookingUserBean = groupbooking.getRollGroupBuyUsers().get(0)
            GlideUtils.loadImageView(getContext(), user1.productImage ?: "", goods_img_1)
            GlideUtils.loadImageView(getContext(), user1.avatar ?: "", head_img_1, R.drawable.nim_avatar_default)
            if (user1.type == 5) {
                text_1.text = user1.nickName + " 对商品感兴趣"
            } else if (user1.type == 10) {
                text_1.text = user1.nickName + " 想要拼"
            } else if (user1.type == 15) {
                text_1.text = user1.nickName + " 正在拼"
            } else if (user1.type == 20) {
                text_1.text = user1.nickName + " 已拼成"
            }
            val user2: GroupbookingUserBean = groupbooking.getRollGroupBuyUsers().get(1)
            GlideUtils.loadImageView(getContext(), user2.productImage ?: "", goods_img_2)
            GlideUtils.loadImageView(getContext(), user2.avatar ?: "", head_img_2, R.drawable.nim_avatar_default)
            if (user2.type == 5) {
                text_2.text = user2.nickName + " 对商品感兴趣"
            } else if (user2.type == 10) {
                text_2.text = user2.nickName + " 想要拼"
            } else if (user2.type == 15) {
                text_2.text = user2.nickName + " 正在拼"
            } else if (user2.type == 20) {
                text_2.text = user2.nickName + " 已拼成"
            }
        }
    }
}
