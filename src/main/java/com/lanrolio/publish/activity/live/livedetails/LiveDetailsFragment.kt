/*
 * Shows one live event that is split into per-store sub-lives: a horizontal strip of stores, a tag
 * row with the selected store's promotions, and a paged feed of posts whose videos play
 * automatically. showLiveDetailsInfo takes the event data, chooses the selected sub-live and asks
 * the presenter for its first feed page. showLiveDataList adds each page of rows, and emptyData or
 * addFooterHit close the list with placeholder rows. Pull-down and pull-up gestures switch to the
 * next or previous store through switchOverTab, which resets paging and reloads the feed.
 * currentOnClickPosition, singleLiveId and currentPage together track which store is selected and
 * which page comes next, and comment changes that arrive as EventBus events patch matching rows in
 * place.
 */
package com.lanrolio.publish.activity.live.livedetails

import android.app.Activity
import android.arch.lifecycle.GenericLifecycleObserver
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.IComponentCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.adapter.LiveLabelTitleAdapter
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.comment.CommentBean
import com.lanrolio.kexin.bean.comment.UserFeedCommentReplysBean
import com.lanrolio.kexin.bean.live.LiveDetailsBean
import com.lanrolio.kexin.bean.live.LiveItemType
import com.lanrolio.kexin.bean.live.SingleLivesBean
import com.lanrolio.kexin.callback.RefreshFragment
import com.lanrolio.kexin.callback.TagOnclickListener
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.currentbase.notice.HomeLiveNoticeLayout
import com.lanrolio.kexin.dialog.SendMessageDialog
import com.lanrolio.kexin.event.AppEventBus
import com.lanrolio.kexin.event.CommentEvent
import com.lanrolio.kexin.utils.KxWidthToast
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.AmplificationAnimationView
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.CustomerRotationFooter
import com.lanrolio.kexin.widgets.CustomerRotationHeader
import com.lanrolio.kexin.widgets.recyclerview.OnFloatViewShowListener
import com.lanrolio.kexin.widgets.recyclerview.RecyclerViewFloatUtils
import com.lanrolio.kexin.widgets.streamview.TagFlowLayout
import com.lanrolio.publish.JumpUtils
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.lightgods.creatediscount.CreatePromotionActivity
import com.lanrolio.publish.activity.lightgods.creatediscount.SearchPromotionStoreActivity
import com.lanrolio.publish.activity.live.LiveHomeActivity
import com.lanrolio.publish.activity.live.TimeIngRequestNoticeMessageUtils
import com.lanrolio.publish.activity.qppublish.QpPblishAct
import com.lanrolio.publish.dialog.LiveMorePromotionDialog
import com.lanrolio.publish.dialog.LivePublishItemDialog

import kotlinx.android.synthetic.main.fragment_live_details.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding

/**
 * Adds itself as an observer of its own lifecycle in initView, so onStateChanged handles EventBus
 * registration and pauses or resumes video and notice polling. RecyclerViewFloatUtils calls back
 * into the hook and listener methods to decide when a row's video starts or stops.
 */
class LiveDetailsFragment : MyBaseListFragment<LiveDetailsAdapter>(), View.OnClickListener, GenericLifecycleObserver, RecyclerViewFloatUtils.RecyclerViewFloatShowHook, OnFloatViewShowListener, RefreshFragment {

    override fun initLayout(): Int {
        return R.layout.fragment_live_details
    }

    private var commonConfirmClose: CommonConfirmDialog? = null
    /**
     * Watches mRecyclerView and, through needShowFloatView and needRecyclerFloatView, starts or
     * stops the video of the row whose player view lies fully inside the list area.
     */
    private var recyclerViewFloatUtils: RecyclerViewFloatUtils? = null
    private var homeliveNoticeLayout: HomeLiveNoticeLayout? = null
    /**
     * Created lazily, but it must be attached in initView before any request is made through it.
     */
    internal val presenter: LiveDetailsPresenter by lazy { LiveDetailsPresenter() }
    private var timeIngRequestNoticeMessageUtils: TimeIngRequestNoticeMessageUtils? = null
    private var tagsAdapter: LiveLabelTitleAdapter? = null
    /**
     * Sub-lives of the event, one per store, in title-strip order. This list is handed to
     * singleLiveTitleAdapter and is only filled through that adapter's addData in
     * showLiveDetailsInfo; every index into it here assumes it mirrors that adapter's data.
     */
    private var titleLiveList = ArrayList<SingleLivesBean>()
    internal var singleLiveTitleAdapter: LiveDetailsTitleStoreAdapter? = null
    private var flowLayout: TagFlowLayout? = null
    /**
     * Backing rows of mAdapter, cleared whenever a first page arrives.
     */
    private val listData = ArrayList<RowsBean>()
    /**
     * Event id. It is used for notice polling, the details request, publishing and statistics, and
     * initOther reads it, so it must be set before initView.
     */
    var liveId: Long = 0
    /**
     * Id of the selected sub-live. 0 means none has been chosen yet, and showLiveDetailsInfo then
     * picks the event's default.
     */
    var singleLiveId: Long = 0
    /**
     * Read only once, in initOther, to show or hide the promotion button, so later changes have no
     * effect.
     */
    var isMySelf: Boolean = false
    private var liveDetailsBean: LiveDetailsBean? = null
    /**
     * Stored before getGroupGoodsCount is called so that loadGroupGoods knows which group to open
     * once the count comes back.
     */
    private var groupUid: Long = 0
    /**
     * When its currentAnimotionType is 2, a pull-down switches to the next store instead of
     * reloading the event.
     */
    private var customerRotationHeader: CustomerRotationHeader? = null
    private var customerRotationFooter: CustomerRotationFooter? = null
    /**
     * Kept so that each new page cancels the pending autoplay lookup before it posts a new one.
     */
    private var mRunnable: Runnable? = null
    /**
     * Becomes false once the user closes the hint row, and from then on no hint row is inserted
     * for the rest of this fragment's life.
     */
    private var isShowLiveHit = true
    /**
     * Passed to getLiveDetails and cleared after the first details arrive.
     */
    private var isFirst = true

    /**
     * Next feed page to request. It is reset to 1 on refresh and on store switch, and incremented
     * only after a page that reports a next page.
     */
    private var currentPage = 1
    /**
     * Index into titleLiveList of the selected store; it stays -1 until showLiveDetailsInfo finds
     * singleLiveId in the event's sub-lives.
     */
    internal var currentOnClickPosition = -1

    /**
     * A pull-down either switches store or reloads the event. Example: with 3 stores, position 0
     * and a header of type 2, it shows the name of store 1 and calls switchOverTab(1); with type 1
     * it reloads the details.
     */
    override fun onRefresh() {
        if (!isAdded) return
        //下拉时切换到下一家商家的直播
        if (null != customerRotationHeader && customerRotationHeader!!.currentAnimotionType == 2 && currentOnClickPosition + 1 < titleLiveList.size) {
            KxWidthToast.showToast("正在查看${titleLiveList[currentOnClickPosition + 1]?.store?.name
                    ?: ""}专柜直播", 1500)
            switchOverTab(currentOnClickPosition + 1)
            // The header is closed at once, because no details reload was started; the new store's
            // feed arrives through getSingleLive.
            smartRefreshLayout.finishRefresh(0, true)
        } else if (!NetUtil.isNetConnected(requireContext())) {
            showSuccess("网络加载失败")
            refreshComplete()
        } else {
            // Resets paging so that showLiveDataList treats the coming rows as a first page.
            currentPage = 1
            presenter.getLiveDetails(isFirst, liveId)
        }
    }

    /**
     * The presenter is attached first because the later steps can trigger requests. The refresh
     * header and footer are created before anything reads them. LifecycleRegistry replays the
     * events that have already passed to a newly added observer, so onStateChanged still receives
     * ON_CREATE.
     */
    @RequiresApi(value = Build.VERSION_CODES.M)
    override fun initView() {
        super.initView()
        presenter.attachView(this)
        // 初始化刷新组件
        initSmartRefresh()
        // 初始化直播商家列表
        initTitleStoreLiveSingle()
        // 初始化视频小窗口
        initRecLearView()
        initOther()
        lifecycle.addObserver(this)
    }


    /**
     * The header drives pull-down (next store) and the footer drives pull-up (previous store).
     * Pull-up stays disabled until upDateLoadMoreStatus enables it for a store that has a previous
     * one.
     */
    private fun initSmartRefresh() {
        customerRotationHeader = CustomerRotationHeader(requireContext())
        customerRotationFooter = CustomerRotationFooter(requireContext())
        smartRefreshLayout.setRefreshHeader(customerRotationHeader)
        smartRefreshLayout.setRefreshFooter(customerRotationFooter)
        smartRefreshLayout.setHeaderHeight(80f)
        smartRefreshLayout.setFooterHeight(80f)
        smartRefreshLayout.setEnableLoadmore(false)
        // At position 0 there is no previous store, so the gesture only closes the footer.
        smartRefreshLayout.setOnLoadmoreListener {
            //上拉时切换到上一家商家的直播
            if (currentOnClickPosition > 0) {
                KxWidthToast.showToast("正在查看${titleLiveList[currentOnClickPosition - 1]?.store?.name
                        ?: ""}专柜直播", 1500)
                switchOverTab(currentOnClickPosition - 1)
            }
            smartRefreshLayout.finishLoadmore(0, true)
        }
    }


    /*多直播，初始化标题的多个直播商家*/
    private fun initTitleStoreLiveSingle() {
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        rc_title_rv.layoutManager = linearLayoutManager
        singleLiveTitleAdapter = LiveDetailsTitleStoreAdapter(titleLiveList)
        // Turning off focus and nested scrolling keeps the horizontal strip from taking focus or
        // passing its scrolls on to the enclosing layout.
        rc_title_rv.isFocusable = false
        rc_title_rv.isNestedScrollingEnabled = false
        rc_title_rv.adapter = singleLiveTitleAdapter
        // Tapping the store that is already selected reloads nothing, because switchOverTab
        // returns early when the uid is unchanged.
        singleLiveTitleAdapter?.setOnItemClickListener { _, _, position ->
            switchOverTab(position)
        }

        // Holds the selected store's promotion tags; a tap opens that promotion, with uid 0 when
        // the promotion is missing.
        flowLayout = getViewById(R.id.all_store_promotion_info) as TagFlowLayout?
        tagsAdapter = LiveLabelTitleAdapter(requireContext(), object : TagOnclickListener {
            override fun tagOnClick(promotion: Promotion?) {
                JumpUtils.openPromotionAct(context, promotion?.uid ?: 0)
            }
        })
        flowLayout?.adapter = tagsAdapter

    }


    private fun initRecLearView() {

        // With no item animator, the in-place setData updates used for likes and comments redraw
        // rows without a change animation.
        mRecyclerView?.itemAnimator = null
        mAdapter = LiveDetailsAdapter(listData)
        adapter = mAdapter!!
        // Loads currentPage of the selected sub-live. When offline it marks the load-more footer
        // as failed instead of sending a request.
        mAdapter?.setOnLoadMoreListener({
            if (NetUtil.isNetConnected(activity)) {
                presenter.getSingleLive(currentPage, singleLiveId)
            } else {
                mAdapter?.loadMoreFail()
            }
        }, mRecyclerView)

        // Configures the id of the video view inside rows and the hook and listener before the
        // RecyclerView is attached, so the first scroll already has them.
        recyclerViewFloatUtils = RecyclerViewFloatUtils()
        recyclerViewFloatUtils?.setVideoLayoutId(R.id.prepare_view)
        recyclerViewFloatUtils?.setFloatViewShowHook(this)
        recyclerViewFloatUtils?.setOnFloatViewShowListener(this)
        recyclerViewFloatUtils?.setRecyclerView(mRecyclerView)
        recyclerViewFloatUtils?.addRecyclerView()

    }

    /**
     * Wires the bottom tabs and mounts the notice view on live_root, then starts periodic notice
     * polling for liveId; onInVisible stops this polling and onVisible restarts it.
     */
    private fun initOther() {
        tab_live_more.setOnClickListener(this)
        tab_live_publish.setOnClickListener(this)
        tab_live_create_goods.setOnClickListener(this)
        tab_live_message.setOnClickListener(this)
        val myLiveNoticeLayout = LiveMessageManager(live_root)
        homeliveNoticeLayout = HomeLiveNoticeLayout(requireContext())
        myLiveNoticeLayout.addNoticeView(homeliveNoticeLayout!!)
        homeliveNoticeLayout?.registerListener()

        //启动定时刷新消息timer
        timeIngRequestNoticeMessageUtils = TimeIngRequestNoticeMessageUtils(null)
        timeIngRequestNoticeMessageUtils?.startRequestMessage(liveId)

        if (isMySelf) {
            bottom_btn_promotion.visibility = View.VISIBLE
        } else {
            bottom_btn_promotion.visibility = View.GONE
        }
    }


    /**
     * Only rows of type Item open the goods list, through a CC component call that passes the row
     * uid as the product id. Hint, header and footer rows ignore taps, and the component's result
     * is ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val rowsBean = mAdapter?.getItem(position) as RowsBean
        if (rowsBean.liveItemType == LiveItemType.Item) {
            CC.obtainBuilder("GoodsComponent")
                    .setContext(requireContext())
                    .setActionName("goodsListActivity")
                    .addParam("kocProductId", rowsBean.uid!!)
                    .addParam("typeId", 0L)
                    .addParam("type", 0)
                    .addParam("uuid", "")
                    .build()
                    .callAsyncCallbackOnMainThread(IComponentCallback { _, _ -> })
            StatisticsUtils.onEvent(context, "live_dynamic_click", hashMapOf(
                    "dynamic_id" to rowsBean.uid?.toString(),
                    "live_id" to liveId.toString()))
        }

    }

    /**
     * Handles taps on a row's child views, each keyed by the view id.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = mAdapter?.getItem(position) as RowsBean
        when (view!!.id) {
            R.id.tv_what_say -> {
                // Commenting needs a login. Without one it opens the login screen and returns
                // before the statistics event is sent.
                if (LocalUseBean.getLocalUseBean().isLogin) {
                    SendMessageDialog(false, requireActivity(), "", object : SendMessageDialog.SendMessageListener {
                        override fun onConfirmSendMessageComment(msg: String) {
                            // The row position is passed along so that the comment result can
                            // update this same row.
                            presenter.addComment(bean.uid, msg, position)
                        }

                        override fun onSendMessageComment(msg: String) {}
                    }).show()
                } else {
                    JumpUtils.openLogin(requireContext())
                    return
                }
                StatisticsUtils.onEvent(context, "live_review_click", HashMap<String, String>().apply {
                    put("dynamic_id", bean.uid!!.toString())
                    put("live_id", liveId.toString())
                })
            }
            R.id.tv_btn_more -> {
                // Opens the full comment list for the feed of the row's first preview comment, or
                // for feed 0 when that comment has no feedId.
                JumpUtils.openComment(requireActivity(), bean.userFeedComments[0]?.feedId
                        ?: 0L)
                StatisticsUtils.onEvent(context, "live_review_click", HashMap<String, String>().apply {
                    put("dynamic_id", bean.uid!!.toString())
                    put("live_id", liveId.toString())
                })
            }
            // Removing the hint row shifts every later position, so the playing video is chosen
            // again. The flag keeps showLiveDataList and emptyData from inserting the hint again.
            R.id.iv_close_live_hit -> {
                mAdapter?.remove(position)
                recyclerViewFloatUtils?.findChildToPlay()
                isShowLiveHit = false
            }
            R.id.live_layout_group -> {
                // Only rows with a group buy react. The group's uid is saved for loadGroupGoods,
                // and the loading state lasts until the count arrives.
                if (bean.promotionGroupBuy != null) {
                    groupUid = bean.promotionGroupBuy.uid!!
                    showLoading()
                    presenter.getGroupGoodsCount(bean.promotionGroupBuy.uid)
                }
            }
        }
    }

    /**
     * ON_CREATE and ON_DESTROY pair EventBus register and unregister. ON_RESUME resumes playback
     * only when the fragment is visible and not lazy-loaded, while ON_PAUSE always stops video and
     * polling.
     */
    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> AppEventBus.getDefault().register(this)
            Lifecycle.Event.ON_DESTROY -> {
                AppEventBus.getDefault().unregister(this)
                timeIngRequestNoticeMessageUtils?.onDetachedFromWindow()
                homeliveNoticeLayout?.unregisterListener()
            }
            Lifecycle.Event.ON_RESUME -> {
                if (!this.isLazyLoad() && isVisible) {
                    onVisible()
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                onInVisible()
            }
            else -> {
            }
        }
    }

    /**
     * A count of 0 or less shows a toast. Otherwise it opens the group whose uid onItemChildClick
     * stored in groupUid.
     */
    fun loadGroupGoods(godosCount: Number) {
        if (godosCount.toInt() <= 0) {
            ToastUtils.showToast(false, "亲，此拼单还没有商品哦~")
        } else {
            JumpUtils.openGroupDetailAct(context, groupUid, false)
        }
    }

    /*商家切换 : 按钮切换时获取 title中的position,然后通过position获取对应历史商家的liveId请求数据*/
    private fun switchOverTab(position: Int) {
        // All videos are released first, even when the tap lands on the store that is already
        // selected.
        Jzvd.releaseAllVideos()
        val listPromotions = titleLiveList[position]
        if (listPromotions.uid == singleLiveId) {
            return
        }
        //更新确定默认选中的商家
        for (bean in titleLiveList) {
            bean.defaultSelectLive = listPromotions.uid == bean.uid
        }
        singleLiveTitleAdapter?.notifyDataSetChanged()

        currentPage = 1
        singleLiveId = listPromotions.uid!!
        setUpdateTitleLabelInfo(listPromotions)
        showLoading()

        //商家切换的统计
        StatisticsUtils.onEvent(context, "live_studio_store", hashMapOf("store_id" to listPromotions.store?.uid?.toString()))

        // The new position is set before the refresh state is updated and the feed is requested,
        // so showLiveDataList and addFooterHit read the new store's status. Example: tapping index
        // 2 of 3 stores sets position 2, makes the header type 1 (last store) and requests page 1.
        currentOnClickPosition = position
        updateTitleSmartRefreshStatus(currentOnClickPosition)
        presenter.getSingleLive(currentPage, singleLiveId)
    }

    /**
     * Marks the row's first preview comment as liked, adds 1 to its like count and shows the new
     * count directly on the animation view.
     */
    fun addGiveAlikeSuccess(view: View, position: Int) {
        val rowsBean = mAdapter?.getItem(position)
        if (null != rowsBean && !rowsBean.userFeedComments.isEmpty()) {
            (rowsBean.userFeedComments[0] as UserFeedCommentReplysBean).isLiked = true
            (rowsBean.userFeedComments[0] as UserFeedCommentReplysBean).likeCount = (rowsBean.userFeedComments[0] as UserFeedCommentReplysBean).likeCount + 1
            if (view is AmplificationAnimationView) {
                view.setLikeCount((rowsBean.userFeedComments[0] as UserFeedCommentReplysBean).likeCount)
            }
            mAdapter?.setData(upDataPosition, rowsBean)
        }
    }

    /**
     * Replaces the row's preview with a single comment copied from data. isAddData true adds 1 to
     * the comment count and false subtracts 1. Example: with a count of 3, a deletion leaves 2 and
     * the preview shows the given comment.
     */
    fun addParentCommentSuccess(data: CommentBean, position: Int, isAddData: Boolean) {
        mAdapter?.getItem(position)?.let {
            val userFeedComments = ArrayList<UserFeedCommentReplysBean>()
            if (isAddData) {
                it.commentCount = it.commentCount + 1
            } else {
                //在删除数据后，直接采用的这个，所以是减
                it.commentCount = it.commentCount - 1
            }
            val bean = UserFeedCommentReplysBean()
            bean.uid = data.uid
            bean.createdTime = data.createdTime
            bean.updatedTime = data.updatedTime
            bean.feedId = data.feedId
            bean.userId = data.userId
            bean.status = data.status
            bean.likeCount = data.likeCount
            bean.content = data.content
            bean.contentBak = data.contentBak
            bean.isLiked = data.isLiked
            bean.user = data.user
            userFeedComments.add(bean)
            it.userFeedComments = userFeedComments
            mAdapter?.setData(position, it)
        }
    }

    /**
     * Reverse of addGiveAlikeSuccess: clears the liked flag and subtracts 1 from the first preview
     * comment's like count.
     */
    fun CancelGiveAlikeSuccess(view: View, position: Int) {
        val rowsBean = mAdapter?.getItem(position)
        if (null != rowsBean && !rowsBean.userFeedComments.isEmpty()) {
            (rowsBean.userFeedComments[0] as UserFeedCommentReplysBean).isLiked = false
            (rowsBean.userFeedComments[0] as UserFeedCommentReplysBean).likeCount = (rowsBean.userFeedComments[0] as UserFeedCommentReplysBean).likeCount - 1
            if (view is AmplificationAnimationView) {
                view.setLikeCount((rowsBean.userFeedComments[0] as UserFeedCommentReplysBean).likeCount)
            }
            mAdapter?.setData(upDataPosition, rowsBean)
        }
    }

    /**
     * An empty response only closes the refresh indicator and leaves the current rows in place.
     */
    override fun requestDataEmpty() {
        refreshComplete()
    }

    /**
     * Both a refresh and page 1 clear the list, scroll to the top and expand the app bar before
     * the new rows are added.
     */
    fun showLiveDataList(data: HttpListResult<RowsBean>) {

        if (!isAdded) return
        if (smartRefreshLayout.isRefreshing) {
            listData.clear()
            mAdapter?.notifyDataSetChanged()
            refreshComplete()
            mRecyclerView?.scrollToPosition(0)
            appbar.setExpanded(true)
        } else if (currentPage == 1) {
            listData.clear()
            mAdapter?.notifyDataSetChanged()
            refreshComplete()
            mRecyclerView?.scrollToPosition(0)
            appbar.setExpanded(true)
        }
        // Rows inserted here go before the page's rows: the live hint at index 0, then for a
        // closed live the "ended" header right after the hint, or at index 0 without it.
        if (currentPage == 1 && titleLiveList.size > currentOnClickPosition) {
            val currentTitleLiveList = titleLiveList[currentOnClickPosition]
            if (currentTitleLiveList.status == 3) {//关播
                if (isShowLiveHit) {
                    data.rows.add(0, RowsBean().apply {
                        liveItemType = LiveItemType.LiveIngMark
                        name = "客心买手使用短视频、图文进行商场直播，可直接购买~"
                    })
                }
                data.rows.add(if (isShowLiveHit) 1 else 0, RowsBean().apply {
                    endTime = currentTitleLiveList.endTime
                    liveItemType = LiveItemType.HeadView
                    name = "『 ${currentTitleLiveList.store?.name
                            ?: ""} 』的直播已结束了哦"
                    backgroundUrl = currentTitleLiveList.backgroundUrl
                })

            }
            // A store with status 1 gets only the hint row, with no header. Any other status gets
            // no extra rows here.
            if (currentTitleLiveList.status == 1 && isShowLiveHit) {
                data.rows.add(0, RowsBean().apply {
                    liveItemType = LiveItemType.LiveIngMark
                    name = "客心买手使用短视频、图文进行商场直播，可直接购买~"
                })
            }
        }

        mAdapter?.addData(data.rows)
        // A next page advances currentPage. Otherwise addFooterHit adds the closing row and ends
        // load-more.
        if (data.isHasNextPage) {
            mAdapter?.loadMoreComplete()
            currentPage++
        } else {
            addFooterHit()
        }
        // Autoplay is looked up 500 ms later, after the new rows are laid out. Cancelling the
        // earlier runnable keeps lookups from piling up when pages arrive quickly.
        mRecyclerView?.removeCallbacks(mRunnable)
        mRunnable = Runnable {
            recyclerViewFloatUtils?.findChildToPlay()
        }
        mRecyclerView?.postDelayed(mRunnable, 500)
    }


    /*展示直播详情：刷新直播商家标题，并请求当前选中商家的直播数据*/
    fun showLiveDetailsInfo(data: LiveDetailsBean) {
        // Stored before the isAdded check, so the status checks in onClick see the newest event
        // data even if this call returns early.
        this.liveDetailsBean = data
        if (!isAdded) return
        // The cast requires the host activity to be LiveHomeActivity.
        val liveHomeActivity = requireContext() as LiveHomeActivity
        liveHomeActivity.showLiveDetailsInfo(data)
        refreshComplete()
        //清空上一场直播的数据
        singleLiveTitleAdapter?.data?.clear()
        singleLiveTitleAdapter?.notifyDataSetChanged()
        //第一次进来使用接口选中的默认直播，以后刷新使用记忆中选中的singleLiveId
        if (isFirst) {
            // Both branches fill singleLiveId only when it is still 0, so a store chosen earlier
            // survives a refresh. Example: with id 0, no default and sub-lives with uids 7 and 9,
            // the choice is 7.
            if (singleLiveId == 0L) {
                singleLiveId = data.defaultSingleLiveId
                        ?: data.singleLives[0].uid!!
            }
        } else if (singleLiveId == 0L) {
            singleLiveId = data.defaultSingleLiveId ?: data.singleLives[0].uid!!
        }
        isFirst = false
        // Marks the selected sub-live and records its index and tags. If singleLiveId is not in
        // the new list, currentOnClickPosition keeps its previous value.
        for ((position, listPromotions) in data.singleLives.withIndex()) {
            if (null != listPromotions?.uid && listPromotions.uid == singleLiveId) {
                //更新当前被选中的position
                this.setUpdateTitleLabelInfo(listPromotions)
                currentOnClickPosition = position
                listPromotions.defaultSelectLive = true
            } else {
                listPromotions.defaultSelectLive = false
            }
        }
        //外层直播家状态
        singleLiveTitleAdapter?.bigLiveStatus = liveDetailsBean!!.status
        singleLiveTitleAdapter?.addData(data.singleLives)
        mAdapter?.koc = data.koc
        // Requests currentPage, which onRefresh and onCustomerRefresh have set to 1 beforehand.
        updateTitleSmartRefreshStatus(currentOnClickPosition)
        presenter.getSingleLive(currentPage, singleLiveId)
    }

    //刷新
    private fun updateTitleSmartRefreshStatus(selectPosition: Int) {
        val currentTitleLiveList = titleLiveList[selectPosition]

        //正在直播或没有开播不能切换直播
        if (currentTitleLiveList.status == 1 || currentTitleLiveList.status == 2 || selectPosition >= titleLiveList.size - 1) {
            customerRotationHeader?.currentAnimotionType = 1
        } else {
            customerRotationHeader?.currentAnimotionType = 2
            customerRotationHeader?.strNextHit = titleLiveList[selectPosition + 1].store?.name
                    ?: ""
        }
        // Pull-up stays off until the feed runs out, when upDateLoadMoreStatus decides whether to
        // enable it.
        smartRefreshLayout.setEnableLoadmore(false)
    }

    /*更新选中的直播间的标签*/
    private fun setUpdateTitleLabelInfo(listPromotions: SingleLivesBean?) {
        if (listPromotions?.promotions != null) {
            flowLayout?.visibility = View.VISIBLE
            tagsAdapter?.setTags(listPromotions.promotions)
        } else {
            flowLayout?.visibility = View.GONE
        }
    }

    /**
     * Called on pause and whenever the float view hides, so hiding the float view also stops the
     * notice polling.
     */
    override fun onInVisible() {
        Jzvd.releaseAllVideos()
        timeIngRequestNoticeMessageUtils?.onDetachedFromWindow()
    }

    /**
     * Restarts autoplay and notice polling for liveId.
     */
    override fun onVisible() {
        recyclerViewFloatUtils?.findChildToPlay()
        timeIngRequestNoticeMessageUtils?.startRequestMessage(liveId)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tab_live_more -> LiveMorePromotionDialog(requireContext(), MoreOnClickPromotion(this)).show()
            // In the publish dialog, types 1 and 2 are blocked with a toast when the event-level
            // status is 2 or 3. Type 3 checks instead the selected store's own status, and only
            // for 2.
            R.id.tab_live_publish -> {
                LivePublishItemDialog(requireContext(), object : LivePublishItemDialog.OnClickPromotion {
                    override fun onClick(type: Int) {
                        when (type) {
                            1 -> { // 发布直播
                                if (liveDetailsBean != null && liveDetailsBean?.status == 2) {
                                    ToastUtils.showToast(false, UIUtils.getString(R.string.str_place_to_store_card))
                                    return
                                }

                                if (liveDetailsBean != null && liveDetailsBean?.status == 3) {
                                    ToastUtils.showToast(false, UIUtils.getString(R.string.tr_finish_live))
                                    return
                                }

                                JumpUtils.openPublish(requireActivity(), liveId, singleLiveId)
                            }
                            2 -> {
                                val item = singleLiveTitleAdapter?.getItem(currentOnClickPosition)
                                if (liveDetailsBean != null && liveDetailsBean?.status == 2) {
                                    ToastUtils.showToast(false, "请先到店打卡")
                                    return
                                }

                                if (liveDetailsBean != null && liveDetailsBean?.status == 3) {
                                    ToastUtils.showToast(false, "直播已结束")
                                    return
                                }

                                item?.let {
                                    // Passes the selected store's brand uid, a label made of the
                                    // brand's English name and name, and its mall; nothing opens
                                    // when no store is selected.
                                    QpPblishAct.openForResult(requireActivity(), liveId, singleLiveId,
                                            true, it.brand?.uid
                                            ?: 0, "${it.brand?.englishName} ${it.brand?.name}" ?: "",
                                            it.mall?.uid ?: 0, it.mall?.name ?: "")
                                }
                            }
                            3 -> { // 选择商品创建优惠券
                                val item = singleLiveTitleAdapter?.getItem(currentOnClickPosition)

                                if (item != null && item.status == 2) {
                                    ToastUtils.showToast(false, UIUtils.getString(R.string.str_place_to_store_card))
                                    return
                                }

                                item?.let {
                                    CreatePromotionActivity.openForResult(requireActivity(), it.brand?.uid
                                            ?: 0, "${it.brand?.englishName} ${it.brand?.name}" ?: "", it.mall?.uid
                                            ?: 0, it.mall?.name ?: "", 2, liveId, singleLiveId)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }).show()
            }
            // Same checks and target as publish type 2, reached directly from the bottom tab.
            R.id.tab_live_create_goods -> {
                val item = singleLiveTitleAdapter?.getItem(currentOnClickPosition)
                if (liveDetailsBean != null && liveDetailsBean?.status == 2) {
                    ToastUtils.showToast(false, "请先到店打卡")
                    return
                }

                if (liveDetailsBean != null && liveDetailsBean?.status == 3) {
                    ToastUtils.showToast(false, "直播已结束")
                    return
                }

                item?.let {
                    QpPblishAct.openForResult(requireActivity(), liveId, singleLiveId,
                            true, it.brand?.uid
                            ?: 0, "${it.brand?.englishName} ${it.brand?.name}" ?: "",
                            it.mall?.uid ?: 0, it.mall?.name ?: "")
                }
            }
            // The message screen opens only when there is a network connection; otherwise the tap
            // does nothing.
            R.id.tab_live_message -> {
                val mContext = context
                if (NetUtil.isNetConnected(mContext)) {
                    JumpUtils.openSysMsgAct(mContext)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only a JzvdStd child is started; any other view is left alone.
     */
    override fun onShowFloatView(floatView: View?, child: View?, position: Int) {
        if (child is JzvdStd) {
            child.startVideo()
        }
    }

    override fun onHideFloatView(floatView: View?, child: View?) {
        onInVisible()
    }

    override fun onScrollStopFloatView(floatView: View?) {
    }

    /**
     * Rejects invisible fragments, missing views, positions that are out of range, rows without a
     * video address and a missing container before it measures the view.
     */
    override fun needShowFloatView(childView: View?, position: Int): Boolean {
        if (!isVisible || childView == null || position == RecyclerView.NO_POSITION) {
            return false
        }

        if (position >= (mAdapter?.data?.size ?: 0))
            return false
        val videoAddress: String? = mAdapter?.getItem(position)?.videoAddress
        if (videoAddress == null || videoAddress.isEmpty() || fragment_container == null) {
            return false
        }
        //播放器需完整显示在列表可见区域内
        val mjzvdStdRect = Rect()
        childView.getLocalVisibleRect(mjzvdStdRect)
        return mjzvdStdRect.top >= 0 && mjzvdStdRect.bottom <= smartRefreshLayout.height
    }

    /**
     * The inverse of the visibility test in needShowFloatView: it returns true once the player
     * view is no longer fully inside the refresh layout's height.
     */
    override fun needRecyclerFloatView(childView: View?): Boolean {
        val getLocalRect = Rect()
        childView!!.getLocalVisibleRect(getLocalRect)
        return !(getLocalRect.top >= 0 && getLocalRect.bottom <= smartRefreshLayout.height)
    }

    /**
     * Event codes: 1 adds a comment, 2 replaces the preview text with the deleted-comment string,
     * 3 subtracts a comment, 4 clears all comments, 5 copies like state, and 101 reloads the feed.
     * The return inside each inline forEachIndexed leaves the whole method, so only the first row
     * whose uid equals feedId is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(Throwable::class)
    fun commentContrle(event: CommentEvent) {
        if (mAdapter == null || mAdapter!!.data == null) {
            return
        }
        // Even code 101 needs a CommentBean payload, because every code is handled inside this
        // type check.
        if (event.objArg is CommentBean) {
            val commentBean = event.objArg as CommentBean
            when (event.what) {
                1 -> {
                    mAdapter?.getData()?.forEachIndexed { index, rowsBean ->
                        if (rowsBean.uid == commentBean.feedId) {
                            addParentCommentSuccess(commentBean, index, true)
                            return
                        }
                    }
                }
                2 -> {
                    mAdapter?.getData()?.forEachIndexed { index, rowsBean ->
                        if (rowsBean.uid == commentBean.feedId) {
                            mAdapter?.getItem(index)?.let {
                                if (it.userFeedComments != null && !it.userFeedComments.isEmpty()) {
                                    (it.userFeedComments[0] as UserFeedCommentReplysBean).content = UIUtils.getString(R.string.str_comment_del)
                                    mAdapter?.setData(index, it)
                                }
                            }
                            return
                        }
                    }
                }
                3 -> {
                    mAdapter?.getData()?.forEachIndexed { index, rowsBean ->
                        if (rowsBean.uid == commentBean.feedId) {
                            addParentCommentSuccess(commentBean, index, false)
                            return
                        }
                    }
                }
                4 -> {  //删除所有自己的评论
                    mAdapter?.getData()?.forEachIndexed { index, rowsBean ->
                        if (rowsBean.uid == commentBean.feedId) {
                            mAdapter?.getItem(index)?.let {
                                it.commentCount = 0
                                it.userFeedComments = null
                                mAdapter?.setData(index, it)
                            }
                            return
                        }
                    }
                }
                5 -> {
                    mAdapter?.getData()?.forEachIndexed { index, rowsBean ->
                        if (rowsBean.uid == commentBean.feedId) {
                            mAdapter?.getItem(index)?.let {
                                if (it.userFeedComments != null && !it.userFeedComments.isEmpty()) {
                                    (it.userFeedComments[0] as UserFeedCommentReplysBean).likeCount = commentBean.likeCount
                                    (it.userFeedComments[0] as UserFeedCommentReplysBean).isLiked = commentBean.isLiked
                                    mAdapter?.setData(index, it)
                                }
                            }
                            return
                        }
                    }
                }
                101 -> {
                    addLiveDynamicSuccess()
                }
            }
        }
    }

    /**
     * Clears the feed and builds placeholder rows from the selected store's status. Status 1 gives
     * the hint plus a started header; status 2 gives a text empty view; status 3 gives the hint,
     * an ended header and a started footer.
     */
    fun emptyData() {
        mAdapter?.getData()?.clear()
        mAdapter?.notifyDataSetChanged()
        val listPromotions = this.titleLiveList[currentOnClickPosition]
        appbar.setExpanded(true)
        when (listPromotions.status) {
            1 //正在直播中
            -> {
                if (isShowLiveHit) {
                    mAdapter?.let {
                        it.addData(0, RowsBean().apply {
                            liveItemType = LiveItemType.LiveIngMark
                            name = "客心买手使用短视频、图文进行商场直播，可直接购买~"
                        })
                    }
                }
                mAdapter?.let {
                    it.addData(RowsBean().apply {
                        startTime = listPromotions.startTime
                        liveItemType = LiveItemType.HeadView
                        name = "『 ${listPromotions.store?.name ?: ""}』的直播已开始了哦"
                        backgroundUrl = listPromotions.backgroundUrl
                    })
                }
            }
            2 //未开始的空数据状态
            -> {
                val headView = TextView(requireContext())
                // Keeps any existing layout params and otherwise gives the view full width and
                // wrap-content height.
                headView.layoutParams = headView.layoutParams
                        ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                headView.topPadding = UIUtils.dip2px(10f)
                headView.text = "主播正在赶来的路上～"
                headView.textColor = UIUtils.getColor(R.color.c_999999)
                headView.textSize = 13f
                headView.gravity = Gravity.CENTER_HORIZONTAL
                mAdapter?.emptyView = headView
                mAdapter?.isUseEmpty(true)
            }
            3 //直播已结束
            -> {
                if (isShowLiveHit) {
                    mAdapter?.let {
                        it.addData(0, RowsBean().apply {
                            liveItemType = LiveItemType.LiveIngMark
                            name = "客心买手使用短视频、图文进行商场直播，可直接购买~"
                        })
                    }
                }
                mAdapter?.let {
                    it.addData(RowsBean().apply {
                        endTime = listPromotions.endTime
                        liveItemType = LiveItemType.HeadView
                        name = "『 ${listPromotions.store?.name ?: ""} 』的直播已结束了哦"
                        backgroundUrl = listPromotions.backgroundUrl
                    })
                }
                mAdapter?.let {
                    it.addData(RowsBean().apply {
                        startTime = listPromotions.startTime
                        liveItemType = LiveItemType.FooterView
                        name = "『 ${listPromotions.store?.name ?: ""}』的直播已开始了哦"
                        backgroundUrl = listPromotions.backgroundUrl
                    })
                }
            }
            else -> {
            }
        }
        // Updates pull-up switching for the selected position, then ends load-more so that no more
        // pages are requested.
        upDateLoadMoreStatus(listPromotions)
        mAdapter?.loadMoreEnd()
    }

    /**
     * Runs after the last page arrives: status 3 and status 1 stores get a footer row, other
     * statuses get none, and load-more is then ended.
     */
    fun addFooterHit() {
        val listPromotions = this.titleLiveList[currentOnClickPosition]
        upDateLoadMoreStatus(listPromotions)
        if (titleLiveList.size > currentOnClickPosition) {
            if (listPromotions.status == 3) {//关播
                mAdapter?.let {
                    it.addData(RowsBean().apply {
                        startTime = listPromotions.startTime
                        liveItemType = LiveItemType.FooterView
                        name = "『 ${listPromotions.store?.name ?: ""}』的直播已开始了哦"
                        backgroundUrl = listPromotions.backgroundUrl
                    })
                }
            } else if (listPromotions.status == 1) {//正在直播
                mAdapter?.let {
                    it.addData(RowsBean().apply {
                        endTime = listPromotions.startTime
                        liveItemType = LiveItemType.FooterView
                        name = "『 ${listPromotions.store?.name ?: ""}』的直播已开始了哦"
                        backgroundUrl = listPromotions.backgroundUrl
                    })
                }
            }
        }
        mAdapter?.loadMoreEnd()
    }

    /*根据当前选中的位置更新上拉切换状态*/
    private fun upDateLoadMoreStatus(singleLivesBean: SingleLivesBean) {
        if (currentOnClickPosition == 0) {
            smartRefreshLayout.setEnableLoadmore(false)
        } else {
            smartRefreshLayout.setEnableLoadmore(true)
            customerRotationFooter?.setStrLastHit(titleLiveList[currentOnClickPosition - 1].store?.name
                    ?: "")
        }
    }

    /**
     * A brand picked in the search screen is added to this event with the event's mall uid, and an
     * id of 0 is ignored. A successful create or publish reloads the feed after a delay.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        if (requestCode == SearchPromotionStoreActivity.REQUESTCODE_BRAND) {
            val addBrandId = data.getLongExtra(SearchPromotionStoreActivity.ID, 0L)
            if (liveDetailsBean != null && addBrandId != 0L) {
                presenter.addLiveAddSingle(addBrandId, liveDetailsBean?.mall?.uid
                        ?: 0, liveId)
            }
        } else if (requestCode == CreatePromotionActivity.REQUEST_CODE_SELECT_KOC_SPU || requestCode == QpPblishAct.REQUEST_CODE_ACTIVITY) {//创建或编辑成功
            addLiveDynamicSuccess()
        }
    }


    //下拉刷新：重新请求直播详情
    override fun onCustomerRefresh() {
        if (!isAdded) return
        if (NetUtil.isNetConnected(requireContext())) {
            currentPage = 1
            presenter.getLiveDetails(isFirst, liveId)
        }
    }

    /**
     * The header type is forced to 1 before autoRefresh, so the refresh reloads the details
     * instead of switching to the next store.
     */
    fun addStoreSuccess() {
        customerRotationHeader?.currentAnimotionType = 1
        //刷新
        smartRefreshLayout.autoRefresh()
    }

    /**
     * Returns RESULT_OK with an empty Intent to the host and finishes it, but only while the
     * fragment is attached.
     */
    fun mCloseBigLiveSuccess() {
        if (isAdded) {
            val baseActivity = requireActivity() as BaseActivity
            baseActivity.setResult(Activity.RESULT_OK, Intent())
            baseActivity.finish()
        }
    }

    /**
     * The no-argument Handler posts to the looper of the calling thread. After 1 second the reload
     * is skipped if the fragment's view is gone.
     */
    fun addLiveDynamicSuccess() {
        Handler().postDelayed({ if (view != null) addStoreSuccess() }, 1000)
    }

}
