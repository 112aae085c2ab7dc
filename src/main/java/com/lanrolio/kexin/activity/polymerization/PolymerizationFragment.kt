/*
 * Builds a home feed screen: a list whose header holds an image carousel, a single ad image, three
 * product grids, an icon grid and a horizontal promotion strip. initView attaches the presenter,
 * sets up the list and adapter, and then inflates the header into that adapter. lazyLoad and
 * pull-to-refresh fire the presenter's requests. The public show/load methods take the results,
 * hide or show each header section and hand it data. A scroll listener moves a background image
 * with the list and toggles a back-to-top button, and labelId, set from the icon-grid data, is
 * returned through getResultData.
 */
package com.lanrolio.kexin.activity.polymerization

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.malldiscount.MallDiscountAct
import com.lanrolio.kexin.activity.polymerization.alineadapter.ALinesFiveGridViewFragment
import com.lanrolio.kexin.activity.polymerization.alineadapter.AlineGridViewFragment
import com.lanrolio.kexin.activity.polymerization.commentGoods.CommonThemeGoodsActivity
import com.lanrolio.kexin.activity.polymerization.horizontalscrollcard.HorizontalScrolGradFragment
import com.lanrolio.kexin.activity.polymerization.presenter.PolymerizationPresenter
import com.lanrolio.kexin.bean.BannerBean
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.cart.order.HomeDiscountBean
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.bean.home.HomeGoodsRecommendData
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.widgets.CustomBanner
import com.lanrolio.kexin.widgets.recyclerview.ParentRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView

class PolymerizationFragment : BaseFragment(), View.OnClickListener, LabelIdCallBack {

    /**
     * Created on first use in initView; attachView links it to this fragment and onDestroyView
     * detaches it, so it only has a view between those two calls.
     */
    private val presenter: PolymerizationPresenter by lazy {
        PolymerizationPresenter()
    }
    /**
     * The adapter is built over this one-entry list; its contents are never changed in this class.
     */
    private val mList: MutableList<String> = mutableListOf("111")
    /**
     * Stays 0 until showHeadKingData receives non-empty data, and keeps the last value when later
     * data is empty.
     */
    private var labelId = 0L

    /**
     * initRecyclerView must run before addHeaderView, because addHeaderView calls
     * adapter.addHeaderView and adapter is a lateinit assigned only in initRecyclerView; swapping
     * them throws UninitializedPropertyAccessException.
     */
    override fun initView() {
        presenter.attachView(this)

        // The drawable set on anim_refresh is cast to AnimationDrawable and started so its frames
        // play.
        val animationDrawable = requireView().findViewById<ImageView>(R.id.anim_refresh).drawable as AnimationDrawable
        animationDrawable.start()

        initRecyclerView()
        addHeaderView()
        // The height is read in a posted block so the view has been measured first. Until then
        // bgImageViewHeight stays 0, and the scroll listener leaves the background at translationY
        // 0. The view may be gone by then (the home pager given a new adapter): it stays 0.
        requireView().findViewById<ImageView>(R.id.iv_home_bg)?.post {
            bgImageViewHeight = view?.findViewById<ImageView>(R.id.iv_home_bg)?.measuredHeight ?: 0
        }
    }

    fun initRecyclerView() {
        requireView().findViewById<ParentRecyclerView>(R.id.mRecyclerView).run {
            layoutManager = LinearLayoutManager(requireContext())
        }

        requireView().findViewById<ImageView>(R.id.iv_go_top).setOnClickListener(this)
        // Moves the background with the list up to its own height, then pins it there. Example:
        // height 300 and offset 120 give translationY -120; offset 500 gives -300, so the image
        // stops fully scrolled away.
        requireView().findViewById<ParentRecyclerView>(R.id.mRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A null recyclerView counts as offset 0, which leaves the background in place.
                val scrollOffset =   recyclerView?.computeVerticalScrollOffset()?:0
                if (scrollOffset <= bgImageViewHeight) {
                    requireView().findViewById<ImageView>(R.id.iv_home_bg)?.run {
                        translationY = -scrollOffset.toFloat()
                    }
                } else {
                    requireView().findViewById<ImageView>(R.id.iv_home_bg)?.run {
                        translationY = -bgImageViewHeight.toFloat()
                    }
                }
                val layoutManager =recyclerView?.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // The back-to-top button shows once the item at position 0 is no longer fully
                    // visible and hides again when it is.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() >= 1) {
                        requireView().findViewById<ImageView>(R.id.iv_go_top).run {
                            visibility = View.VISIBLE
                        }
                    } else {
                        requireView().findViewById<ImageView>(R.id.iv_go_top).run {
                            visibility = View.GONE
                        }
                    }
                }
            }
        })

        // With a network, both the header requests (lazyLoad) and the adapter's first page are
        // reloaded. Without one, finishRefresh is called at once, otherwise the refresh indicator
        // would keep spinning, and the network error is shown.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)?.run {
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(layout: RefreshLayout) {
                    if (NetUtil.isNetConnected(activity)) {
                        lazyLoad()
                        adapter.refreshDataFirstPage()
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)?.finishRefresh()
                        showBaseNetError()
                    }
                }
            })
        }

        // The fragment's adapter is created after the listeners, and then set on the list.
        adapter = PolymerizationAdapter(this, mList)
        requireView().findViewById<ParentRecyclerView>(R.id.mRecyclerView).run {
            // Inside run, a bare adapter would name the RecyclerView's own property, so the
            // fragment's field is reached through the qualified this.
            adapter = this@PolymerizationFragment.adapter
        }
    }

    override fun onClick(v: View?) {
        // The view is force-unwrapped, so a null view throws before any branch is chosen.
        when (v!!.id) {
            R.id.iv_go_top -> {
                adapter.scrollTo()
                // adapter.scrollTo() runs first. The outer list jumps to position 0 in a block
                // posted 100 ms later, so the two scrolls happen in that order.
                requireView().findViewById<ParentRecyclerView>(R.id.mRecyclerView)?.postDelayed({
                    requireView().findViewById<ParentRecyclerView>(R.id.mRecyclerView)?.scrollToPosition(0)
                }, 100)
            }
        }
    }

    /**
     * headerView is assigned in addHeaderView, after adapter, and the two are tied together there
     * by adapter.addHeaderView.
     */
    private lateinit var adapter: PolymerizationAdapter
    private lateinit var headerView: View
    private var banner: CustomBanner? = null
    /**
     * setType gives each of the three grids its own mode (2, 3 and 1) in addHeaderView, and
     * loadSelectPromotionSuccess fills them.
     */
    private var lowestRecyclerView: AlineGridViewFragment? = null
    private var specialOfferRecyclerview: AlineGridViewFragment? = null
    private var choicenessRecyclerview: AlineGridViewFragment? = null


    private var ivAdvertisement: ImageView? = null
    private var llCoreScopeContainerFragment: ALinesFiveGridViewFragment? = null
    private var rllMallDiscount: RelativeLayout? = null
    private var horizontalScrolGradFragment: HorizontalScrolGradFragment? = null
    /**
     * Replaced by the first ad in loadBannerADSuccess. The ad click listener reads this field at
     * click time, so a click always uses the latest ad.
     */
    private var adverBanner: BannerBean = BannerBean()
    /**
     * Kept parallel to bannerUrlList: the carousel shows the URLs, and a click position indexes
     * back into this list.
     */
    private var bannerList: ArrayList<BannerBean> = ArrayList()
    private var bannerUrlList: ArrayList<String> = ArrayList()
    private var groupListRecycleView: RecyclerView? = null
    private var groupListAdapter: PolymerizationGroupbookingListAdapter? = null

    fun addHeaderView() {
        // The list is given as parent with attachToRoot false: layout params are resolved against
        // the list, while adding the view is left to adapter.addHeaderView.
        headerView = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_polymerization_hader_layout, requireView().findViewById(R.id.mRecyclerView), false)
        banner = headerView.findViewById(R.id.banner_fra_first_page)
        lowestRecyclerView = headerView.findViewById(R.id.all_lowest_recyclerview)
        lowestRecyclerView?.setType(2)
        specialOfferRecyclerview = headerView.findViewById(R.id.special_offer_recyclerview)
        specialOfferRecyclerview?.setType(3)
        choicenessRecyclerview = headerView.findViewById(R.id.choiceness_recyclerview)
        choicenessRecyclerview?.setType(1)
        ivAdvertisement = headerView.findViewById(R.id.iv_advertisement)
        llCoreScopeContainerFragment = headerView.findViewById(R.id.ll_core_scope_container)
        rllMallDiscount = headerView.findViewById(R.id.rl_mall_discount)
        horizontalScrolGradFragment = headerView.findViewById(R.id.horizontal_recyclerview)
        // Logs element "9" and then opens MallDiscountAct. context!! throws if the fragment is no
        // longer attached.
        rllMallDiscount?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                itemClick("9")
                MallDiscountAct.open(context!!)
            }
        })

        // Element "3" is logged on every click. The activity event and the jump happen only when
        // the ad's activityType is not 0.
        ivAdvertisement?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                itemClick("3")
                if (adverBanner.activityType == 0) {
                    return
                }
                val map = HashMap<String, String>()
                map["activity_id"] = "" + adverBanner.uid
                StatisticsUtils.onEvent(context, "activity_click", map)
                bannerJumpUtil(mContext, adverBanner)
            }
        })
        adapter.addHeaderView(headerView)
    }


    /**
     * Maps activityType to a destination; 8, 13 and any value outside the listed cases do nothing.
     * Cases that call toLong throw NumberFormatException when activityTypeValue is not numeric.
     * Case 10 ignores the value and builds its URL from constants, and cases 11 and 12 use
     * requireContext rather than the context passed in. initBanner repeats this mapping inline, so
     * a change to one must be made to both.
     */
    fun bannerJumpUtil(context: Context, banner: BannerBean) {
        when (banner.activityType) {
            1 -> // single link jump
                JumpUtils.openWebAct(context, banner.title, banner.activityTypeValue, false)
            2 -> // product details page
                JumpUtils.openGoodsDetailsAct(context, banner.kocSpuId, banner.activityTypeValue.toLong())
            3 -> // product list
                JumpUtils.openGoodsListAct(context, banner.activityTypeValue.toLong())
            //"4" 活动页  
            4 -> JumpUtils.openPromotionAct(context, banner.activityTypeValue.toLong())
            5 ->
                JumpUtils.openStoreAct(context, banner.activityTypeValue.toLong())
            6 ->
                JumpUtils.openBrandAct(context, banner.activityTypeValue.toLong())
            7 ->
                JumpUtils.openKocAct(context, banner.activityTypeValue)
            9 ->
                JumpUtils.openMallAct(context, banner.activityTypeValue.toLong())

            10 ->
                JumpUtils.openRankWebAct(context, "", Constants.H5_URL + Constants.RANKING_URL, false)

            11 ->
                CommonThemeGoodsActivity.open(requireContext(), banner.title, banner.activityTypeValue.toLong())

            12 ->
                JumpUtils.openLive(requireContext(), banner.activityTypeValue.toLong(), false)
            14 ->
                JumpUtils.openCommentGoodsActivity(context, banner.title, 1, banner.activityTypeValue.toLong(), -1)
            15 -> {
                JumpUtils.openGroupListAct(context)
            }
            16 -> {
                JumpUtils.openGroupDetailAct(context, banner.activityTypeValue.toLong(), false)
            }
        }
    }


    /**
     * The icon grid is hidden when the data, its list or the list's contents are missing. Only a
     * non-empty list updates labelId and passes the items to the grid.
     */
    fun showHeadKingData(homeGoodsRecommendData: HomeGoodsRecommendData?) {
        val componentKingKongList = homeGoodsRecommendData?.componentKingKongList
        if (homeGoodsRecommendData == null || componentKingKongList == null || componentKingKongList.isEmpty()) {
            llCoreScopeContainerFragment?.visibility = View.GONE
        } else {
            llCoreScopeContainerFragment?.visibility = View.VISIBLE
            labelId = homeGoodsRecommendData.labelId
            llCoreScopeContainerFragment?.setData(componentKingKongList)
        }
    }

    fun showHeadGroupbookingData(groupbookingList: ArrayList<GroupbookingBean>?) {

    }

    /**
     * Set by the post block in initView and read by the scroll listener as the largest background
     * shift; while 0 the background never moves.
     */
    private var bgImageViewHeight: Int = 0

    /**
     * The horizontal strip is shown only for non-empty rows and gets the server time along with
     * them. The mall-discount entry is hidden in both branches.
     */
    fun showHeadPromotionData(promotionList: HttpResult<HttpListResult<Promotion>>) {
        val rows = promotionList.data.rows
        rows.let {
            if (it.isEmpty()) {
                horizontalScrolGradFragment?.visibility = View.GONE
                rllMallDiscount?.visibility = View.GONE
            } else {
                horizontalScrolGradFragment?.visibility = View.VISIBLE
                rllMallDiscount?.visibility = View.GONE
                horizontalScrolGradFragment?.setData(promotionList.data.rows,promotionList.serverTime)
            }

        }
    }

    /**
     * Only adList[0] is used. A null imageUrl goes to Glide as an empty string, and the default
     * banner image is the fallback.
     */
    fun loadBannerADSuccess(adList: List<BannerBean>?, bannerList: List<BannerBean>?) {
        if (adList == null || adList.isEmpty()) {
            ivAdvertisement?.visibility = View.GONE
        } else {
            ivAdvertisement?.visibility = View.VISIBLE
            adverBanner = adList[0]
            GlideUtils.loadImageView(mContext, adList[0].imageUrl
                    ?: "", ivAdvertisement, R.mipmap.icon_banner_default)
        }
        // A null or empty list leaves the current carousel as it is. Otherwise both parallel lists
        // are rebuilt and the carousel is set up again.
        bannerList?.run {
            if (!isEmpty()) {
                // The parameter shadows the field, so the field is reached through the qualified
                // this; addAll then copies from the parameter.
                this@PolymerizationFragment.bannerList.clear()
                this@PolymerizationFragment.bannerList.addAll(bannerList)
                bannerUrlList.clear()
                for (banner in bannerList) {
                    bannerUrlList.add(banner.imageUrl)
                }
                //主页轮播图
                initBanner()
            }
        }
    }

    /**
     * 初始化轮播图
     */
    private fun initBanner() {
        // Each call sets style, click listener, images and loader again on the same banner, then
        // restarts it with 4000 ms between slides.
        banner?.run {
            setBannerStyle(1)
            //设置点击事件
            setOnBannerListener(object : OnBannerListener {
                override fun OnBannerClick(position: Int) {
                    itemClick("2")
                    // Safe to index this way because bannerList and bannerUrlList are filled in
                    // the same order in loadBannerADSuccess.
                    val banner = bannerList[position]
                    val map = HashMap<String, String>()
                    map["banner_id"] = "" + banner.uid
                    map["banner_sort"] = "" + position
                    StatisticsUtils.onEvent(this@PolymerizationFragment.context, "banner_click", map)

                    when (banner.activityType) {
                        1 -> // single link jump
                            JumpUtils.openWebAct(this@PolymerizationFragment.context, banner.title, banner.activityTypeValue, false)
                        2 -> // product details page
                            JumpUtils.openGoodsDetailsAct(this@PolymerizationFragment.context, banner.kocSpuId, banner.activityTypeValue.toLong())
                        3 -> // product list
                            JumpUtils.openGoodsListAct(this@PolymerizationFragment.context, banner.activityTypeValue.toLong())
                        //"4" 活动页  
                        4 -> JumpUtils.openPromotionAct(this@PolymerizationFragment.context, banner.activityTypeValue.toLong())
                        5 ->
                            JumpUtils.openStoreAct(this@PolymerizationFragment.context, banner.activityTypeValue.toLong())
                        6 ->
                            JumpUtils.openBrandAct(this@PolymerizationFragment.context, banner.activityTypeValue.toLong())
                        7 ->
                            JumpUtils.openKocAct(this@PolymerizationFragment.context, banner.activityTypeValue)
                        9 ->
                            JumpUtils.openMallAct(this@PolymerizationFragment.context, banner.activityTypeValue.toLong())

                        10 ->
                            JumpUtils.openRankWebAct(this@PolymerizationFragment.context, "", Constants.H5_URL + Constants.RANKING_URL, false)

                        11 ->
                            CommonThemeGoodsActivity.open(requireContext(), banner.title, banner.activityTypeValue.toLong())

                        12 ->
                            JumpUtils.openLive(requireContext(), banner.activityTypeValue.toLong(), false)
                        14 ->
                            JumpUtils.openCommentGoodsActivity(this@PolymerizationFragment.context, banner.title, 1, banner.activityTypeValue.toLong(), -1)
                        15 -> {
                            JumpUtils.openGroupListAct(this@PolymerizationFragment.context)
                        }
                        16 -> {
                            JumpUtils.openGroupDetailAct(this@PolymerizationFragment.context, banner.activityTypeValue.toLong(), false)

                        }
                    }
                }
            })
            setImages(bannerUrlList)
            // Each path is one of the URL strings from bannerUrlList, and each page gets a
            // RoundedImageView.
            setImageLoader(object : ImageLoader() {
                override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                    GlideUtils.loadImageView(context, path as String?, imageView, R.mipmap.icon_banner_default)
                }

                override fun createImageView(context: Context?): ImageView {
                    return RoundedImageView(context)
                }
            })
            setDelayTime(4000)
            setIndicatorGravity(6)
            start()
        }
    }

    /**
     * Reset to 1 by every lazyLoad.
     */
    private var currentPage = 1

    fun loadMoreGoodsSuccess(httpResult: HttpListResult<RowsBean>) {
    }

    fun loadMoreFail() {
    }

    /**
     * Each grid is shown only when its list is non-null, non-empty and its flag is exactly 1,
     * otherwise it is hidden. filterIndexed keeps indices 0 to 4: a list of 8 shows its first 5
     * and a list of 3 shows all 3.
     */
    fun loadSelectPromotionSuccess(popCelebrity: List<HomeDiscountBean>?, isShowPop: Int, lowestNet: List<HomeDiscountBean>?, isShowLowestNet: Int, saleOutlets: List<HomeDiscountBean>?, isShowSaleOut: Int) {
        if (lowestNet != null && !lowestNet.isEmpty() && isShowLowestNet == 1) {
            val mydataList = lowestNet.filterIndexed { index, _ -> index <= 4 }
            lowestRecyclerView?.visibility = View.VISIBLE
            lowestRecyclerView?.setData(mydataList)
        } else {
            lowestRecyclerView?.visibility = View.GONE
        }
        if (saleOutlets != null && !saleOutlets.isEmpty() && isShowSaleOut == 1) {
            val mydataList = saleOutlets.filterIndexed { index, _ -> index <= 4 }
            specialOfferRecyclerview?.visibility = View.VISIBLE
            specialOfferRecyclerview?.setData(mydataList)
        } else {
            specialOfferRecyclerview?.visibility = View.GONE
        }
        if (popCelebrity != null && !popCelebrity.isEmpty() && isShowPop == 1) {
            val mydataList = popCelebrity.filterIndexed { index, _ -> index <= 4 }
            choicenessRecyclerview?.visibility = View.VISIBLE
            choicenessRecyclerview?.setData(mydataList)
        } else {
            choicenessRecyclerview?.visibility = View.GONE
        }
    }

    /**
     * The full-page loader appears only while no content is shown, so a pull-to-refresh over
     * loaded content keeps the list visible. Five header requests go out together, and their order
     * of completion is not fixed here.
     */
    override fun lazyLoad() {
        if (!isContentShow()) {
            showBaseLoading()
        }
        presenter.getBanner()
        presenter.getKingType()
        presenter.getSelectAndPromotion(1, 4)
        presenter.getPromotionList()
        presenter.getGroupbooking()
        currentPage = 1

    }

    /**
     * An empty-state retry reloads every header section, the same as the first load.
     */
    override fun emptyRefresh() {
        lazyLoad()
    }

    // A home pager given a new adapter (theme labels) drops this page's view: its requests go too.
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * An error-state retry also reloads every header section through lazyLoad.
     */
    override fun errorRefresh() {
        lazyLoad()
    }

    override fun initLayout(): Int = R.layout.fragment_polymerization

    /**
     * finishRefresh is called only while the layout is actually refreshing, so calling this with
     * no refresh running does nothing.
     */
    fun finishRefresh() {
        val smartRefreshLayout: SmartRefreshLayout? = requireView().findViewById(R.id.mRefresh)
        if (smartRefreshLayout?.let { it.isRefreshing } == true) {
            smartRefreshLayout?.let { it.finishRefresh() }
        }
    }

    /**
     * Same check as finishRefresh: the refresh is ended only if one is running.
     */
    fun loadMoreEnd() {
        val smartRefreshLayout: SmartRefreshLayout? = requireView().findViewById(R.id.mRefresh)
        if (smartRefreshLayout?.let { it.isRefreshing } == true) {
            smartRefreshLayout?.let { it.finishRefresh() }
        }
    }

    /**
     * Returns the largest entry, starting from the first: [3, 7, 5] gives 7. An empty array throws
     * at lastPositions[0].
     */
    private fun findMax(lastPositions: IntArray): Int {
        var max = lastPositions[0]
        lastPositions.forEach { value ->
            if (value > max) {
                max = value
            }
        }
        return max
    }

    /**
     * 首页点击
     */
    private fun itemClick(elementId: String) {
        // Element ids used in this class are "2" for the carousel, "3" for the ad image and "9"
        // for the mall-discount entry.
        val map = HashMap<String, String>()
        map["home_element_click"] = elementId
        StatisticsUtils.onEvent(context, "home_element_click", map)
    }

    /**
     * Always pairs an empty string with labelId, which is 0 until showHeadKingData has set it.
     */
    override fun getResultData(): Pair<String, Long> {
        return "" to labelId
    }
}
