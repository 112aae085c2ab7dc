/*
 * Shows one product's prices on four platforms beside a two-column staggered grid of related
 * goods, with a header that changes with type. lazyLoad asks the presenter for head data.
 * showHeadData fills the header, rebuilds headDataList, resets currentPage to 1 and requests the
 * first page. showDataList and showFootDataEmpty then replace or append grid rows. Later pages
 * come from onScrollChanged on the outer scroll view, not from the adapter, and depend on the
 * shared currentPage, isHasNextPage and isLoadingMore. initView must run first: it creates the
 * adapter and binds the lateinit header views that every other method reads.
 */
package com.lanrolio.kexin.activity.contrastprice

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.support.v4.view.ViewCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.google.android.flexbox.FlexboxLayout
import com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.minpage.kocuser.PersonalPageActivity
import com.lanrolio.kexin.activity.storedetails.MallStoreBrandActivity
import com.lanrolio.kexin.adapter.GoodsAdapter
import com.lanrolio.kexin.bean.BrandSpuBean
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.KocSkuBean
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.RatePriceBean
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.Specification
import com.lanrolio.kexin.bean.cart.order.KocSpuBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.ScreenUtils
import com.lanrolio.kexin.utils.TimeUtilnes
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.view.CommonalityDynamicListener
import com.lanrolio.kexin.widgets.NotifyingListenerScrollView
import com.scwang.smartrefresh.layout.util.DensityUtil
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Date

class RateOfChangeFragment : BaseFragment(), View.OnClickListener, NotifyingListenerScrollView.OnScrollChangedListener {

    //head
    private lateinit var storeCover: CircleImageView
    private lateinit var goodsCover: RoundedImageView
    private lateinit var storeName: TextView
    private lateinit var goToStore: LinearLayout

    private lateinit var mFlexboxLayout: FlexboxLayout

    private lateinit var goodsTitle: TextView;
    private lateinit var chreeCodeText: TextView
    private lateinit var specificationTv: TextView
    private lateinit var kocCover: CircleImageView
    private lateinit var kocName: TextView
    private lateinit var goToKoc: LinearLayout
    private lateinit var tvSalesVolume: TextView
    private lateinit var tvShopPrice: TextView
    private lateinit var tvDiscountPrice: TextView
    private lateinit var specificationType: TextView
    private lateinit var allSpecitication: LinearLayout
    private lateinit var shareHintLinChain: LinearLayout
    /**
     * Set only by showHeadData, so it stays null until head data arrives. Until then the store,
     * koc and chain clicks do nothing, and requestGoodsInfo sends a null kocSku.
     */
    private var kocSpu: KocSpuBean? = null

    private lateinit var tvKxPrice: TextView
    private lateinit var tvKxUpdate: TextView
    private lateinit var tvJdPrice: TextView
    private lateinit var tvJdUpdate: TextView
    private lateinit var tvTmPrice: TextView
    private lateinit var tvTmUpdate: TextView
    private lateinit var tvKlPrice: TextView
    private lateinit var tvKlUpdate: TextView
    private lateinit var priceRate: TextView

    private lateinit var tvKxDescriptor: TextView
    private lateinit var tvJdDescriptor: TextView
    private lateinit var tvTmDescriptor: TextView
    private lateinit var tvKlDescriptor: TextView

    private lateinit var mKxRectView: View
    private lateinit var mJdRectView: View
    private lateinit var mTmRectView: View
    private lateinit var mKlRectView: View

    private lateinit var goodsAdapter: GoodsAdapter

    /**
     * Id passed to both presenter calls. onActivityResult replaces it when the user picks a
     * different sku, so later pages also use the new id.
     */
    var brandSkuIdOrKocSpuId: Long = 0L
    /**
     * Read only by the all_specification click in requestGoodsInfo. It is kept apart from
     * brandSkuIdOrKocSpuId, so the two can differ.
     */
    var kocSpuId: Long = 0L
    /**
     * Same list instance the adapter wraps, so clearing it empties the grid. Each direct change
     * needs a notify call.
     */
    var dataList: MutableList<RowsBean> = mutableListOf()
    /**
     * Highlighted items from the head response. They are shown only when the first list page comes
     * back empty.
     */
    var headDataList: MutableList<RowsBean> = mutableListOf()

    /**
     * Must be set before initView, because addHeaderView reads it once to decide which header
     * parts are visible. showHeadData treats any value other than 1 the same as 2.
     */
    var type = 1//1平台，2精选客

    /**
     * Next page to request. It resets to 1 in showHeadData and only increases when a page reports
     * that more follow.
     */
    private var currentPage: Int = 1
    /**
     * Cleared after the last or an empty page, which stops further scroll-triggered requests until
     * the head is reloaded.
     */
    private var isHasNextPage = true
    /**
     * True only while a scroll-triggered page request is pending, which stops the same page from
     * being requested twice.
     */
    private var isLoadingMore = false
    /**
     * Attached to this fragment in initView before any request is made.
     */
    private val presenter: RateOfChangePresenter by lazy {
        RateOfChangePresenter()
    }
    /**
     * Lazy because requireActivity throws if it is read before the fragment is attached. It is
     * first read in initView.
     */
    private val commonalityDynamicListener by lazy { CommonalityDynamicListener(requireActivity()) }

    private var brandSpuBean: BrandSpuBean? = null

    /**
     * Looks up header views in the fragment's own layout and sets what each type shows. It must
     * run before showHeadData or onClick touch these lateinit fields, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    fun addHeaderView() {

        //head
        storeCover = getViewById(R.id.store_cover) as CircleImageView
        goodsCover = getViewById(R.id.iv_goods_cover) as RoundedImageView
        storeName = getViewById(R.id.tv_store_name) as TextView
        goToStore = getViewById(R.id.go_to_store) as LinearLayout

        mFlexboxLayout = getViewById(R.id.stream_layout_tag) as FlexboxLayout

        goodsTitle = getViewById(R.id.tv_goods_title) as TextView
        specificationTv = getViewById(R.id.tv_specification) as TextView
        specificationType = getViewById(R.id.tv_specification_type) as TextView
        kocCover = getViewById(R.id.koc_cover) as CircleImageView
        // This id comes from another module's R class, unlike its neighbours.
        kocName = getViewById(com.example.mine.R.id.koc_name) as TextView
        goToKoc = getViewById(R.id.go_to_koc) as LinearLayout
        shareHintLinChain = getViewById(R.id.sharehint_lin_chain) as LinearLayout
        allSpecitication = getViewById(R.id.all_specification) as LinearLayout
        tvSalesVolume = getViewById(R.id.tv_sales_volume) as TextView
        tvShopPrice = getViewById(R.id.tv_shop_price) as TextView
        tvDiscountPrice = getViewById(R.id.tv_discount_price) as TextView
        chreeCodeText = getViewById(R.id.sharehint_text_adress) as TextView

        tvKxPrice = getViewById(R.id.tv_ke_price) as TextView
        tvKxUpdate = getViewById(R.id.tv_ke_update) as TextView
        tvJdPrice = getViewById(R.id.tv_jd_price) as TextView
        tvJdUpdate = getViewById(R.id.tv_jd_update) as TextView
        tvTmPrice = getViewById(R.id.tv_tm_price) as TextView
        tvTmUpdate = getViewById(R.id.tv_tm_update) as TextView
        tvKlPrice = getViewById(R.id.tv_kl_price) as TextView
        tvKlUpdate = getViewById(R.id.tv_kl_update) as TextView
        priceRate = getViewById(R.id.price_rate) as TextView

        tvKxDescriptor = getViewById(R.id.tv_kx_description) as TextView
        tvJdDescriptor = getViewById(R.id.tv_jd_description) as TextView
        tvTmDescriptor = getViewById(R.id.tv_tm_description) as TextView
        tvKlDescriptor = getViewById(R.id.tv_kl_description) as TextView



        mKxRectView = getViewById(R.id.kx_line)
        mJdRectView = getViewById(R.id.jd_line)
        mTmRectView = getViewById(R.id.tm_line)
        mKlRectView = getViewById(R.id.kl_line)


        // Type 1 hides the chain link, the rate block, the promotion tags, the struck price and
        // the discount rate. It shows sales volume and a 12sp dark price. Type 2 does the reverse
        // and uses a 15sp red price. Any other type leaves the layout's defaults.
        if (type == 1) {
            getViewById<View>(R.id.sharehint_lin_chain).visibility = View.GONE;
            getViewById<View>(R.id.include_rate).visibility = View.GONE;
            shareHintLinChain.visibility = View.GONE
            mFlexboxLayout.visibility = View.GONE

            tvSalesVolume.visibility = View.VISIBLE
            tvDiscountPrice.visibility = View.GONE
            tvShopPrice.setTextColor(UIUtils.getColor(R.color.c_111111))
            tvShopPrice.textSize = 12F
            priceRate.visibility = View.GONE//折扣率
        } else if (type == 2) {
            getViewById<View>(R.id.sharehint_lin_chain).visibility = View.VISIBLE;
            getViewById<View>(R.id.include_rate).visibility = View.VISIBLE;
            shareHintLinChain.visibility = View.VISIBLE
            mFlexboxLayout.visibility = View.VISIBLE

            tvSalesVolume.visibility = View.GONE
            tvDiscountPrice.visibility = View.VISIBLE
            priceRate.visibility = View.VISIBLE
            tvShopPrice.setTextColor(UIUtils.getColor(R.color.c_ff3333))
            tvShopPrice.textSize = 15F
        }



        // All four views route to onClick, which branches on the view id.
        goToStore.setOnClickListener(this)
        goToKoc.setOnClickListener(this)
        allSpecitication.setOnClickListener(this)
        shareHintLinChain.setOnClickListener(this)
    }

    /**
     * 创建FlexboxLayout中的促销标签
     *
     * @param msgTag
     */
    fun createTagTextView(msgTag: String): TextView {
        // Builds one promotion chip. setMargins takes left, top, right, bottom, so the 3dp gap is
        // above each chip and the 5dp gap is on its right. The padding is 4dp horizontal and 2dp
        // vertical, set relative to layout direction.
        val tagView: TextView = TextView(mContext)

        tagView.setTextColor(UIUtils.getColor(R.color.c_ffof23))
        tagView.textSize = 10F

        tagView.text = msgTag
        val lp: FlexboxLayout.LayoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.setMargins(0, DensityUtil.dp2px(3f),
                DensityUtil.dp2px(5f), 0)
        tagView.setBackgroundResource(R.drawable.bg_circle_ff0f23)

        val horizontalPadding: Int = ScreenUtils.dip2px(mContext, 4f)
        val verticalPadding: Int = ScreenUtils.dip2px(mContext, 2f)

        ViewCompat.setPaddingRelative(tagView, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        tagView.layoutParams = lp

        return tagView
    }

    /**
     * Handles a page with no rows. On the first page the grid is cleared and refilled with only
     * headDataList. On later pages the rows already loaded stay. In both cases the footer shows
     * its end state and scroll paging stops.
     */
    fun showFootDataEmpty() {
        isLoadingMore = false
        if (currentPage == 1) {
            dataList.clear()
            // The backing list was changed directly, so the adapter must be told before it adds
            // rows.
            goodsAdapter.notifyDataSetChanged()
            goodsAdapter.addData(headDataList)
        }
        isHasNextPage = false
        goodsAdapter.loadMoreEnd()
    }

    /**
     * The first page replaces the grid and later pages append to it. headDataList is not added
     * here.
     */
    fun showDataList(data: HttpListResult<RowsBean>) {
        isLoadingMore = false
        if (currentPage == 1) {
            dataList.clear()
            goodsAdapter.notifyDataSetChanged()
        }
        goodsAdapter.addData(data.rows)
        // currentPage advances only on success when more rows follow. A page that fails is retried
        // with the same number. For example, page 1 with more rows sets currentPage to 2, and the
        // next bottom-of-scroll requests page 2.
        if (data.isHasNextPage) {
            goodsAdapter.loadMoreComplete()
            currentPage++
            isHasNextPage = true
        } else {
            isHasNextPage = false
            goodsAdapter.loadMoreEnd()
        }
    }

    /**
     * 根据kocspuid获取规格信息
     */
    fun requestGoodsInfo(kocSpuId: Long) {
        // Fetches the specifications for the given koc spu id and opens the cart component with
        // them. An empty or null list shows a toast and stops, so the component never opens
        // without choices.
        showLoading()
        BaseApi.getInstance().getSpecifiacationes(object : BaseObserver<HttpResult<List<Specification>>>() {
            override fun onNext(t: HttpResult<List<Specification>>) {
                hideLoading()
                val data = t.data
                if (data.isNullOrEmpty()) {
                    ToastUtils.showToast(false, "没有可选的规格")
                    return
                }
                // The value object combines the fetched specifications, the sku currently shown in
                // the header and the id that was requested.
                val vo = KocSpuVo()
                vo.specificationList = t.data;
                vo.kocSku = kocSpu?.kocSku
                vo.uid = kocSpuId;
                //拿到组件构造实例
                CC.obtainBuilder("GoodsComponent")
                        .setActionName("CommodityCardJoinCart")
                        .setContext(requireContext())
                        .addParam("kocproduct", vo)
                        .addParam("theme", 2)
                        .addParam("isCart", 2)
                        .build()
                        .call()

            }

            // Runs the base error handling, then hides the spinner that onNext would otherwise
            // have hidden.
            override fun onError(e: Throwable) {
                super.onError(e)
                hideLoading()
            }
        }, kocSpuId)

    }

    @SuppressLint("SetTextI18n")
    public fun showHeadData(data: RatePriceBean) {
        // requireContext below would throw once the fragment is detached, so late responses are
        // dropped.
        if (!isAdded) return
        kocSpu = data.kocSpu
        brandSpuBean = data.brandSpu

        // Rebuilt on every head load. The best-price item comes first and the estimate item
        // second, and each is flagged before it is added. Either one may be missing.
        headDataList.clear()
        if (data.kxPriceKocSpu != null) {
            data.kxPriceKocSpu!!.bestPrice = true
            headDataList.add(data.kxPriceKocSpu!!)
        }
        if (data.kxEstimatePriceKocSpu != null) {
            data.kxEstimatePriceKocSpu!!.minimumPrice = true
            headDataList.add(data.kxEstimatePriceKocSpu!!)
        }
        /**
         * 这里开始请求数据
         */
        currentPage = 1
        // Every head load starts a fresh first-page list request. It does not set isLoadingMore,
        // so a scroll to the bottom meanwhile can request page 1 again.
        presenter.getDataList(type, brandSkuIdOrKocSpuId, currentPage, Constants.PAGE_SIZE)
        // Type 1 shows brand data only, so the store and koc identity views are hidden.
        if (type == 1) {
            storeCover.visibility = View.GONE
            kocCover.visibility = View.GONE
            storeName.visibility = View.GONE
            kocName.visibility = View.GONE

            if (data.brandSpu != null) {
                val brandSpu = data.brandSpu
                val context=requireContext()
                GlideUtils.loadImageView(context, brandSpu?.brandSku?.minPic ?: "", goodsCover, R.drawable.icon_cart_placeholder)
                specificationTv.text = brandSpu?.brandSku?.specification1ValueName ?: ""
                specificationTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                tvSalesVolume.text = "近30日售出" + brandSpu?.brandSku?.monthSales + "件"

                tvShopPrice.text = "官网原价:" + mContext.resources.getString(R.string.rem_mark) + "" + UIUtils.bigDecimalToDoublePrice(brandSpu?.brandSku?.price)
                // Joins the brand's English name, brand name and product name, putting a space
                // only after the parts that exist. For example, English name "ABC", no brand name
                // and product "Cream" give "ABC Cream".
                goodsTitle.text = "" + (if (brandSpu?.brand?.englishName != null) brandSpu.brand?.englishName + " " else "") + "" + (if (brandSpu?.brand?.name != null) brandSpu.brand?.name + " " else "") + "" + (brandSpu?.name ?: "")
            }
        } else {
            // For any other type the header is filled only when the response has a koc product.
            // Otherwise the views keep whatever they showed before.
            if (data.kocSpu != null) {
                storeCover.visibility = View.VISIBLE
                kocCover.visibility = View.VISIBLE
                storeName.visibility = View.VISIBLE
                kocName.visibility = View.VISIBLE

                val kocSpu = data.kocSpu
                goodsTitle.text = "" + (if (kocSpu!!.brand?.englishName != null) kocSpu.brand?.englishName + " " else "") + "" + (if (kocSpu.brand?.name != null) kocSpu.brand?.name + " " else "") + "" + (kocSpu.name ?: "")

                val context=requireContext();
                GlideUtils.loadImageView(context,kocSpu!!.store?.logo?:"", storeCover)
                GlideUtils.loadImageView(context,kocSpu!!.koc?.icon?:"", kocCover)

                // Always keeps both separators, so a missing mall name gives "store··city".
                storeName.text = "" + (kocSpu!!.store?.name?:"") + "·" + (kocSpu!!.mall?.name?:"") + "·" + (kocSpu!!.city?.city?:"")
                kocName.text = kocSpu!!.koc?.nickName?:""

                GlideUtils.loadImageView(context,kocSpu!!.kocSku?.minPic?:"", goodsCover, R.drawable.icon_cart_placeholder)
                specificationTv.text = kocSpu!!.kocSku?.specification1ValueName?:""

                // The end arrow appears only in this branch, matching the all_specification click
                // that acts only for type 2.
                specificationTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_cart_into_bottom, 0);

                val promotionStringList: List<String>? = kocSpu?.kocSku?.promotionStringList
                if (promotionStringList.isNullOrEmpty()) {
                    mFlexboxLayout.visibility = View.GONE
                } else {
                    mFlexboxLayout.visibility = View.VISIBLE
                    // Old chips are removed first, so repeated head loads do not pile up tags.
                    mFlexboxLayout.removeAllViews()
                    for (item in promotionStringList!!) {
                        mFlexboxLayout.addView(createTagTextView(item))
                    }
                }


                // Compares the converted show price with the VIP price. If they are equal, no
                // struck price is shown. If they differ, for example 99 against 89, the regular
                // price is shown struck through next to the show price.
                val priceState = UIUtils.bigDecimalToDoublePriceReturnMy(kocSpu?.kocSku?.showPrice).compareTo(UIUtils.bigDecimalToDoublePriceReturnMy(kocSpu?.kocSku?.vipPrice))
                tvShopPrice.text = "" + mContext.resources.getString(R.string.rem_mark) + "" + UIUtils.bigDecimalToDoublePrice(kocSpu?.kocSku?.showPrice,2,"0")
                if (priceState==0){
                    tvDiscountPrice.visibility=View.GONE
                }else{//售价与会员价不同时显示划线原价
                    tvDiscountPrice.visibility=View.VISIBLE
                    // Assigning flags replaces every existing paint flag with strike-through plus
                    // anti-aliasing.
                    tvDiscountPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG;
                    tvDiscountPrice.text = "" + mContext.resources.getString(R.string.rem_mark) + "" + UIUtils.bigDecimalToDoublePrice(kocSpu?.kocSku?.price,2,"0")
                }
                shareHintLinChain.visibility=View.VISIBLE
                chreeCodeText.text=kocSpu!!.chainAddress ?:""


            }

        }

        // comparePrices is read by fixed index 0 to 3 for the Kx, Jd, Tm and Kl rows, so it must
        // hold at least four entries. RateDateUtils.rateOfChangePrice runs on the list before any
        // h value is read.
        if (data.productPrice != null) {
            val productPrice = data.productPrice!!
            var comparePrices = productPrice.comparePrices
            RateDateUtils.rateOfChangePrice(comparePrices)

            //各平台没有价格时显示暂无
            tvKxPrice.text = if (comparePrices[0].price == null) {
                tvKxUpdate.text = "暂无"
                "暂无"
            } else {
                tvKxUpdate.text = TimeUtilnes.getTimeFormatText(Date(comparePrices[0].time))
                resources.getString(R.string.rem_mark) + "" + UIUtils.bigDecimalToDoublePrice(comparePrices[0].price)
            }
            tvKxDescriptor.text = comparePrices[0].name
            // Each row's bar height comes from the h value of its own entry.
            RateDateUtils.settIngHeight(mKxRectView, comparePrices[0].h)

            tvJdPrice.text = if (comparePrices[1].price == null) {
                tvJdUpdate.text = "暂无"
                "暂无"
            } else {
                tvJdUpdate.text = TimeUtilnes.getTimeFormatText(Date(comparePrices[1].time))
                resources.getString(R.string.rem_mark) + "" + UIUtils.bigDecimalToDoublePrice(comparePrices[1].price)
            }
            tvJdDescriptor.text = comparePrices[1].name
            RateDateUtils.settIngHeight(mJdRectView, comparePrices[1].h)

            tvTmPrice.text = if (comparePrices[2].price == null) {
                tvTmUpdate.text = "暂无"
                "暂无"
            } else {
                tvTmUpdate.text = TimeUtilnes.getTimeFormatText(Date(comparePrices[2].time))
                resources.getString(R.string.rem_mark) + "" + UIUtils.bigDecimalToDoublePrice(comparePrices[2].price)
            }
            tvTmDescriptor.text = comparePrices[2].name
            RateDateUtils.settIngHeight(mTmRectView, comparePrices[2].h)

            tvKlPrice.text = if (comparePrices[3].price == null) {
                tvKlUpdate.text = "暂无"
                "暂无"
            } else {
                tvKlUpdate.text = TimeUtilnes.getTimeFormatText(Date(comparePrices[3].time))
                resources.getString(R.string.rem_mark) + "" + UIUtils.bigDecimalToDoublePrice(comparePrices[3].price)
            }
            tvKlDescriptor.text = comparePrices[3].name

            RateDateUtils.settIngHeight(mKlRectView, comparePrices[3].h)

        }

    }

    override fun initLayout(): Int {
        return R.layout.fragment_rate_of_change
    }

    override fun initView() {
        // Attached before anything else, so presenter calls made during or after initView have a
        // view to report to.
        presenter.attachView(this)
        // The adapter shares dataList, which the display methods clear and append to.
        goodsAdapter = GoodsAdapter(dataList)
        val mRecyclerView = view!!.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Nested scrolling is off, so the outer scroll view does the scrolling. That is why paging
        // listens to that view instead of the RecyclerView.
        mRecyclerView.isNestedScrollingEnabled = false
        val staggered = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mRecyclerView.layoutManager = staggered
        mRecyclerView.itemAnimator = null
        // Each item gets 5dp on every side, so neighbouring items end up 10dp apart.
        val margin=UIUtils.dip2px(5f)
        mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(margin, margin, margin, margin)
            }
        })
        mRecyclerView.adapter = goodsAdapter
        // Header views are bound only after the adapter exists, and before any head data can
        // arrive.
        addHeaderView()

        goodsAdapter.onItemChildClickListener = commonalityDynamicListener
        goodsAdapter.onItemClickListener = commonalityDynamicListener
        goodsAdapter.setLoadMoreView(object : LoadMoreView() {
            override fun getLayoutId(): Int = R.layout.quick_view_load_more

            override fun getLoadingViewId(): Int = R.id.load_more_loading_view

            override fun getLoadFailViewId(): Int = R.id.load_more_load_fail_view

            override fun getLoadEndViewId(): Int = R.id.load_more_load_end_view
        })
        //加载更多由滚动监听触发
        goodsAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { }, view!!.findViewById(R.id.mRecyclerView))
        view!!.findViewById<NotifyingListenerScrollView>(R.id.nested_scroll_view).setOnScrollChangedListener(this)
    }

    /**
     * Paging is driven from here, not by the adapter. The bottom is reached when t equals content
     * height minus viewport height: content 3000 px in an 1800 px viewport gives t = 1200. Only
     * that exact value triggers a request, and only while isHasNextPage is true and no page is
     * pending. When offline, the footer switches to its fail state instead of requesting.
     */
    override fun onScrollChanged(who: NotifyingListenerScrollView?, l: Int, t: Int, oldl: Int, oldt: Int) {
        // The scroll view's only child is its content, and its measured height sets the maximum
        // scroll offset.
        val childAt = who!!.getChildAt(0)
        /**
         * 当t=childAt.getMeasuredHeight()-who.getMeasuredHeight()说明已经滑动到底了
         */
        if (t == childAt.measuredHeight - who.measuredHeight && isHasNextPage && !isLoadingMore) {
            // When offline, isLoadingMore stays false, so reaching the bottom again tries once
            // more.
            if (NetUtil.isNetConnected(activity)) {
                isLoadingMore = true
                // Uses currentPage, which showDataList has already advanced past the last page
                // loaded.
                presenter.getDataList(type, brandSkuIdOrKocSpuId, currentPage, Constants.PAGE_SIZE)
            } else {
                goodsAdapter.loadMoreFail()
            }
        }
    }

    override fun lazyLoad() {
        // Loads the head only. The first list page follows from showHeadData.
        showBaseLoading()
        presenter.getDataHead(type, brandSkuIdOrKocSpuId)
    }

    override fun emptyRefresh() {
        // Both refresh paths restart from the head, which resets paging to page 1.
        lazyLoad()
    }

    override fun errorRefresh() {
        lazyLoad()
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.go_to_store -> {
                // storeId comes from the koc product, so this does nothing before a type 2 head
                // load supplies it.
                if (kocSpu != null) {
                    MallStoreBrandActivity.open(requireContext(), 1, kocSpu!!.storeId, "store")
                }
            }
            R.id.go_to_koc -> {
                if (kocSpu?.koc?.uuid != null) {
                    // Opens the koc's page only when the product has a koc uuid.
                    PersonalPageActivity.open(requireContext(), kocSpu!!.koc.uuid)
                }
            }
            R.id.all_specification -> {
                if (type == 2) {
                    // Uses kocSpuId, not brandSkuIdOrKocSpuId, when fetching specifications.
                    requestGoodsInfo(kocSpuId)
                }
            }
            R.id.sharehint_lin_chain->{//区块链认证跳转
                if(type==2){
                    // Needs a product name and a chain address. The header title text is passed
                    // along with the address.
                    if(kocSpu?.name!=null&&kocSpu?.chainAddress!=null){
                        JumpUtils.openShareQrAct(requireContext(),goodsTitle.text?.toString()?:"",kocSpu!!.chainAddress,0)
                    }
                }
            }
        }
    }

    fun onErrorRequest() {
    }

    // A failed request ends the pending page, so reaching the bottom again retries it.
    override fun showErrorMsg(message: Throwable?) {
        super.showErrorMsg(message)
        isLoadingMore = false
    }


    /**
     * Request 10001 may return a KocSkuBean under the extra "kocSku". If its uid differs from the
     * id in use, that id is replaced and the head is reloaded, which also restarts the list. The
     * same uid, or no data, leaves the screen as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?:return

        if (requestCode == 10001) {
            // The extras bundle is treated as always present when data is returned.
            val extras = data.extras!!;
            val kocSku = extras.get("kocSku")
            if (kocSku is KocSkuBean) {
                val uid = kocSku.uid
                if (uid != null && uid != brandSkuIdOrKocSpuId) {
                    showLoading();
                    brandSkuIdOrKocSpuId = uid
                    presenter.getDataHead(type, uid)
                }

            }
        }
    }
}
