/*
 * Shows a topic page for one label: a two-column staggered grid of goods loaded page by page
 * through a presenter for `labId`, under a header view that holds a banner or title block, a
 * goods-type area, a brand area and a goods-list area. A refresh resets paging to page 1 and asks
 * the presenter for both the goods list and the header module. The presenter's results come back
 * through showGetList, requestDataEmpty, showHeaderData or themeRequestFailt. `currentPage` is
 * shared by refresh, load-more and showGetList, and it only moves forward when a page reports that
 * another page exists. `labId` and `labelName` must be set before initView, because the header
 * components and the lazy click listener copy them at that point.
 */
package com.lanrolio.kexin.activity.polymerization

import android.graphics.drawable.AnimationDrawable
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.polymerization.homebrandtype.HomeBrandTypeFragment
import com.lanrolio.kexin.activity.polymerization.homegoodstype.HomeGoodsTypeFragment
import com.lanrolio.kexin.activity.polymerization.homerecommendgoodslist.HomeGoodsListTypeFragment
import com.lanrolio.kexin.activity.polymerization.presenter.PolymerizationGoodsPresenter
import com.lanrolio.kexin.adapter.GoodsAdapter
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.home.CustomerHomeGoodsListBean
import com.lanrolio.kexin.bean.home.CustomerTitleBean
import com.lanrolio.kexin.bean.home.HomeComponentBrandBean
import com.lanrolio.kexin.bean.home.HomeGoodsTypeBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.view.CommonalityDynamicListener

class PolymerizationGoodsFragment : MyBaseListFragment<GoodsAdapter>(), LabelIdCallBack {

    /**
     * Rows handed to GoodsAdapter; showGetList clears it when a refresh is in progress, before new
     * rows are appended through the adapter.
     */
    private val mList = mutableListOf<RowsBean>()
    private val presenter: PolymerizationGoodsPresenter by lazy {
        PolymerizationGoodsPresenter()
    }
    /**
     * Next page to request: reset to 1 by onRefresh and incremented by showGetList only when the
     * response has a next page.
     */
    private var currentPage = 1
    /**
     * Read when the header components are set up and when the lazy listener is first built, both
     * during initView, so later changes do not reach them.
     */
    var labId = 0L
    var labelName = ""

    /**
     * Lazy, so the listener keeps the `labId` that is current when initView first touches it.
     */
    private val commonalityDynamicListener by lazy {
        CommonalityDynamicListener(
            requireActivity(),
            labelId = labId, sourceId = 21
        )
    }
    private var goToTop: ImageView? = null
    private lateinit var dynamicAdapter: GoodsAdapter
    private lateinit var headerView: View
    private var homeGoodsTypeView: HomeGoodsTypeFragment? = null
    private var tvTitleName: TextView? = null//商品大标题
    private var tvTitleDescription: TextView? = null//商品小标题描述
    private var tvTitleCover: ImageView? = null//商品大标题图片
    private var mAllTitleView: LinearLayout? = null
    private var ivTitleBanner: ImageView? = null//专题头部商品图（顶部大图）
    private var ivHomeBgCover: ImageView? = null
    /**
     * Measured again on every scroll event, so a background image that is laid out late is still
     * handled.
     */
    private var bgImageViewHeight = 0
    private var homeGoodsListType: HomeGoodsListTypeFragment? = null
    private var emptyView1: View? = null
    private var emptyView2: View? = null
    private var homeBrandTypeFragment: HomeBrandTypeFragment? = null

    /**
     * Gives the label name and id to LabelIdCallBack callers as a (name, id) pair.
     */
    override fun getResultData(): Pair<String, Long> {
        return Pair(labelName, labId)
    }

    override fun onRefresh() {
        // The isAdded guard matters because requireActivity throws once the fragment is detached.
        if (!isAdded) return
        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1
            presenter.getDataList(currentPage, Constants.PAGE_SIZE, labId)

            // The header module is requested alongside page 1 of the goods list, so each refresh
            // rebuilds both.
            presenter.getModule(labId)
        } else {
            showSuccess("网络加载失败")
            // The full network-error page appears only when nothing has been shown yet; otherwise
            // only the message is shown and the existing content stays.
            if (currentPage == 1 && !isContentShow) {
                showBaseNetError()
            }
            refreshComplete()
        }
    }

    override fun initView() {
        showBaseLoading()
        super.initView()
        // The presenter is attached here, before any request is made, so that its callbacks can
        // reach this fragment.
        presenter.attachView(this)

        goToTop = getViewById(com.example.base.R.id.iv_go_top) as ImageView?
        ivHomeBgCover = getViewById(com.example.base.R.id.iv_home_bg) as ImageView?

        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With GAP_HANDLING_NONE, items are not moved between spans to fill gaps after scrolling.
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mRecyclerView?.layoutManager = manager
        mRecyclerView?.setHasFixedSize(false)
        dynamicAdapter = GoodsAdapter(mList, 10f, isPolymerization = true)
        setAdapter(dynamicAdapter)
        dynamicAdapter.onItemClickListener = commonalityDynamicListener
        dynamicAdapter.onItemChildClickListener = commonalityDynamicListener

        goToTop?.setOnClickListener {
            mRecyclerView?.scrollToPosition(0)
        }
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Parallax: the background moves up with the scroll offset until it is fully
                // hidden. For example, with a height of 600, an offset of 250 gives translationY
                // -250, and an offset of 900 is clamped to -600.
                bgImageViewHeight = ivHomeBgCover?.measuredHeight ?: 0
                val offSetY = recyclerView?.computeVerticalScrollOffset() ?: 0
                if (offSetY <= bgImageViewHeight) {
                    ivHomeBgCover?.translationY = (-offSetY).toFloat()
                } else {
                    ivHomeBgCover?.translationY = -bgImageViewHeight.toFloat()
                }
                when (val layoutManager = recyclerView?.layoutManager) {
                    is StaggeredGridLayoutManager -> {
                        //得到显示到屏幕最后一项的位置
                        val lastItemPosition = layoutManager.findLastVisibleItemPositions(IntArray(layoutManager.spanCount))
                        //得到最大的
                        val maxVisiblePosition = findMax(lastItemPosition)
                        // The larger of the two spans' last visible positions decides the button,
                        // so it shows from position 11 onward; the header counts as one adapter
                        // position.
                        if (maxVisiblePosition > 10) {
                            goToTop?.visibility = View.VISIBLE
                        } else {
                            goToTop?.visibility = View.GONE
                        }
                    }
                }
            }
        })
        /*设置滚动监听，用于加载更多*/
        dynamicAdapter.setOnLoadMoreListener({
            // This uses the `currentPage` that showGetList already advanced. When offline,
            // loadMoreFail lets the adapter offer a retry instead of ending paging.
            if (NetUtil.isNetConnected(activity)) {
                presenter.getDataList(currentPage, Constants.PAGE_SIZE, labId)
            } else {
                dynamicAdapter.loadMoreFail()
            }
        }, mRecyclerView)

        val emptyView = View.inflate(mContext, R.layout.mall_store_brand_empty_view, null)
        (emptyView.findViewById<View>(R.id.tv_without) as TextView).text = "没有任何商品~"
        (emptyView.findViewById<View>(R.id.icon_without) as ImageView).setImageResource(R.drawable.icon_without_shop)

        // The empty view stays disabled until requestDataEmpty turns it on for an empty first
        // page.
        dynamicAdapter.emptyView = emptyView
        dynamicAdapter.isUseEmpty(false)
        // Must run after `dynamicAdapter` is assigned, because the header is added to that
        // adapter.
        addHeaderView()
    }

    /**
     * 专题请求失败后处理
     * */
    fun themeRequestFailt() {
        // Hides the header and the background, stops any pull-to-refresh in progress, and starts
        // the red loading animation. The cast assumes that drawable is a frame animation.
        headerView.visibility = View.GONE
        ivHomeBgCover?.visibility = View.GONE
        if (smartRefreshLayout.isRefreshing) {
            smartRefreshLayout.finishRefresh()
        }
        animRefresh?.let {
            it.setImageResource(R.drawable.anim_loading_red)
            val animationDrawable = it.drawable as AnimationDrawable
            animationDrawable.start()
        }
    }

    private fun addHeaderView() {
        // Inflated with the RecyclerView as parent only for its layout params (attach is false);
        // the adapter attaches it below.
        headerView = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_commonality_home_header_layout, mRecyclerView, false)

        mAllTitleView = headerView.findViewById(R.id.all_title)
        // `!!` throws right away if the header layout lacks this view.
        ivTitleBanner = headerView.findViewById<ImageView>(R.id.iv_title_banner)!!
        tvTitleName = headerView.findViewById(R.id.tv_title_name)
        tvTitleDescription = headerView.findViewById(com.example.message.R.id.tv_description)
        tvTitleCover = headerView.findViewById(R.id.iv_style_cover)

        homeGoodsTypeView = headerView.findViewById(R.id.home_goods_type)
        homeGoodsTypeView!!.labelId = labId
        homeGoodsTypeView!!.labelName = labelName
        homeBrandTypeFragment = headerView.findViewById(R.id.home_brand_type)
        homeBrandTypeFragment!!.labelId = labId
        homeBrandTypeFragment!!.labelName = labelName
        homeGoodsListType = headerView.findViewById(R.id.home_goods_list_type)
        homeGoodsListType!!.labelId = labId

        emptyView1 = headerView.findViewById(R.id.empty_1)
        emptyView2 = headerView.findViewById(R.id.empty_2)
        dynamicAdapter.addHeaderView(headerView)
    }

    /**
     * Turns on the empty view only for page 1 with no rows. In every case it ends the refresh and
     * marks load-more as ended, so no further page is requested.
     */
    override fun requestDataEmpty() {
        if (currentPage == 1) {
            if (mAdapter?.data?.size == 0) {
                mAdapter?.data?.clear()
                mAdapter?.isUseEmpty(true)
                mAdapter?.notifyDataSetChanged()
            }
        }
        refreshComplete()
        mAdapter?.loadMoreEnd()
    }

    /**
     * During a refresh, old rows are dropped before the new page is appended, so a refresh
     * replaces the list rather than extending it. For example, page 1 with hasNextPage sets
     * `currentPage` to 2, and the next load-more asks for page 2.
     */
    fun showGetList(dynamicBean: HttpListResult<RowsBean>) {
        if (smartRefreshLayout.isRefreshing) {
            mList.clear()
            refreshComplete()
        }
        dynamicAdapter.addData(dynamicBean.rows)
        if (dynamicBean.isHasNextPage) {
            currentPage++
            dynamicAdapter.loadMoreComplete()
        } else {
            dynamicAdapter.loadMoreEnd()
        }
    }

    /**
     * Returns the largest per-span last position; the array is never empty because it is sized to
     * the span count of 2. For example, [11, 12] gives 12.
     */
    private fun findMax(lastPositions: IntArray): Int {
        var maxValue = lastPositions[0]
        for (value in lastPositions) {
            if (value > maxValue) {
                maxValue = value
            }
        }
        return maxValue
    }

    /**
     * @param bannerImage String? 大图
     * @param customerTitleBean CustomerTitleBean? 大标题决定view显示
     * @param homeGoodsTypeList List<HomeGoodsTypeBean>? 商品分类
     * @param homeComponentBrandList List<HomeComponentBrandBean>? 品牌分类
     * @param goodsListModel List<CustomerHomeGoodsListBean> 分类组件
     */
    fun showHeaderData(
        bannerImage: String?, customerTitleBean: CustomerTitleBean?,
        homeGoodsTypeList: List<HomeGoodsTypeBean>?,
        homeComponentBrandList: List<HomeComponentBrandBean>?,
        goodsListModel: MutableList<CustomerHomeGoodsListBean>
    ) {
        if (!isAdded) return
        // With a banner, the banner replaces both the title block and the background image.
        // Without one, the background uses the long image when a title exists and the short image
        // otherwise.
        if (bannerImage != null) {//顶部大图
            GlideUtils.loadImageView(requireContext(), bannerImage, ivTitleBanner, R.mipmap.icon_banner_default)
            animRefresh?.let {
                it.setImageResource(R.drawable.anim_loading_red)
                val animationDrawable = it.drawable as AnimationDrawable
                animationDrawable.start()
            }
            ivHomeBgCover?.visibility = View.GONE
            mAllTitleView?.visibility = View.GONE
        } else {
            ivTitleBanner?.visibility = View.GONE
            ivHomeBgCover?.visibility = View.VISIBLE
            if (customerTitleBean != null) {//有大标题
                mAllTitleView?.visibility = View.VISIBLE
                GlideUtils.loadImageView(
                    requireContext(), customerTitleBean.headImageUrl ?: "", tvTitleCover,
                    R.drawable.icon_goods_placeholder
                )
                tvTitleName?.text = customerTitleBean.headTitle ?: ""
                tvTitleDescription?.text = customerTitleBean.headDescription ?: ""
                ivHomeBgCover?.setImageResource(R.drawable.icon_home_theme_long_bg)
            } else {//无大标题
                mAllTitleView?.visibility = View.GONE
                ivHomeBgCover?.setImageResource(R.drawable.icon_home_theme_short_bg)
            }
        }
        // Each section's divider (`emptyView1`, `emptyView2`) is shown or hidden together with its
        // section.
        if (!homeGoodsTypeList.isNullOrEmpty()) {//专卖区
            homeGoodsTypeView?.visibility = View.VISIBLE
            emptyView1?.visibility = View.VISIBLE
            homeGoodsTypeView?.setData(homeGoodsTypeList)
        } else {
            homeGoodsTypeView?.visibility = View.GONE
            emptyView1?.visibility = View.GONE
        }

        if (!homeComponentBrandList.isNullOrEmpty()) {//品牌区
            homeBrandTypeFragment?.visibility = View.VISIBLE
            emptyView2?.visibility = View.VISIBLE
            homeBrandTypeFragment?.setData(homeComponentBrandList)
        } else {
            homeBrandTypeFragment?.visibility = View.GONE
            emptyView2?.visibility = View.GONE
        }
        // While the title is visible, a small goods-type area (at most 5 items) or brand area (at
        // most 4 items) switches the background back to the short image. For example, a title with
        // 3 goods-type items ends up with the short background.
        if (mAllTitleView != null && mAllTitleView!!.visibility == View.VISIBLE) {
            //有大标题
            if (homeGoodsTypeView != null && homeGoodsTypeView!!.visibility == View.VISIBLE) {
                //需要判断homeGoodsTypeView的item数量<=5
                if (homeGoodsTypeView!!.getDataSize() <= 5) {
                    ivHomeBgCover?.setImageResource(R.drawable.icon_home_theme_short_bg)
                }
            }
            if (homeBrandTypeFragment != null && homeBrandTypeFragment!!.visibility == View.VISIBLE) {
                //需要判断homeBrandTypeFragment的item数量<=4
                if (homeBrandTypeFragment!!.getDataSize() <= 4) {
                    ivHomeBgCover?.setImageResource(R.drawable.icon_home_theme_short_bg)
                }
            }
        }

        if (goodsListModel.isNotEmpty()) {
            homeGoodsListType?.visibility = View.VISIBLE
            homeGoodsListType?.setData(goodsListModel)
        } else {
            homeGoodsListType?.visibility = View.GONE
        }

        // When title, goods types, brands and goods list are all missing, this is treated as a
        // failure and the header is hidden; a banner alone does not prevent this.
        if (customerTitleBean == null && homeGoodsTypeList.isNullOrEmpty() && homeComponentBrandList.isNullOrEmpty() && goodsListModel.isEmpty()) {//各种数据为空
            themeRequestFailt()
        }
    }

    override fun initLayout(): Int {
        return R.layout.fragment_goods_polymerization
    }

}
