/*
 * Shows a paged live-square feed and plays one inline video at a time. Pull-to-refresh and
 * load-more both call presenter.getSquareList with currentPage, and showLiveDataList takes each
 * loaded page, updates the list and the paging state, then calls searchVideo so
 * RecyclerViewFloatUtils picks a child to play through the needShowFloatView/needRecyclerFloatView
 * hooks. Playback stops through onInVisible when the fragment pauses, when a float view hides, or
 * when the parent reports it hidden. The lifecycle observer keeps the fragment on AppEventBus
 * between ON_CREATE and ON_DESTROY, and CommentEvent messages patch the matching row's comment
 * count and first comment in place.
 */
package com.lanrolio.kexin.activity.live.square

import android.arch.lifecycle.GenericLifecycleObserver
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.widget.TextView

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.comment.CommentBean
import com.lanrolio.kexin.bean.comment.UserFeedCommentReplysBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.event.AppEventBus
import com.lanrolio.kexin.event.CommentEvent
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.AmplificationAnimationView
import com.lanrolio.kexin.widgets.recyclerview.OnFloatViewShowListener
import com.lanrolio.kexin.widgets.recyclerview.RecyclerViewFloatUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveSquareFragment : MyBaseListFragment<LiveDetailsAdapter>(), RecyclerViewFloatUtils.RecyclerViewFloatShowHook, OnFloatViewShowListener, GenericLifecycleObserver {
    /**
     * Initial row list given to the adapter in initView; after that, rows are read and changed
     * through mAdapter.data.
     */
    private var listData: ArrayList<RowsBean> = ArrayList()
    private val presenter: LiveSquarePresenter by lazy { LiveSquarePresenter() }//直播广场的presenter
    /**
     * Next page to request: reset to 1 on refresh and raised only when a loaded page reports a
     * next page, so load-more asks for the following page (after page 1 with more pages, it
     * becomes 2).
     */
    private var currentPage = 1
    /**
     * Kept from the last group-buy tap so loadGroupGoods, which receives only a count, knows which
     * group to open.
     */
    private var groupUid = 0L//拼团Id
    /**
     * Kept so searchVideo can cancel the pending search before posting a new one.
     */
    private var mRunnable: Runnable? = null
    private var recyclerViewFloatUtils: RecyclerViewFloatUtils? = null
    /**
     * Never changed in this class, so onInVisible always releases the videos.
     */
    private var isCycler = true
    private var likeNumber: TextView? = null
    /**
     * Read by initLayout and initView, so it has to be set before the view is built; false picks
     * fragment_home_live and turns pull-to-refresh off.
     */
    var isEnableRefresh = true

    override fun initLayout(): Int {
        if (isEnableRefresh) {
            return super.initLayout()
        }
        return R.layout.fragment_home_live
    }

    fun scrollTop() {
        mRecyclerView?.scrollToPosition(0)
    }

    override fun onRefresh() {
        // requireActivity below throws when the fragment is not attached, so a detached fragment
        // returns first.
        if (!isAdded) return
        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1
            presenter.getSquareList(currentPage, Constants.PAGE_SIZE)
        } else {
            showSuccess("网络加载失败")

            // The full-page network error shows only when the first page failed and no content is
            // on screen yet; refreshComplete still ends the refresh spinner in every offline case.
            if (currentPage == 1 && !isContentShow()) {
                showBaseNetError()
            }
            refreshComplete()
        }
    }

    fun onParentOnInVisible() {
        // Only a fragment that is itself visible stops playback, so a hidden sibling does not
        // release videos that another page is playing.
        if (isVisible) {
            onInVisible()
        }
    }

    fun onParentOnVisible() {
        if (isVisible) {
            searchVideo()
        }
    }

    override fun onInVisible() {
        super.onInVisible()
        if (isCycler) {
            // Jzvd.releaseAllVideos is static, so it stops every Jzvd player, not just the ones in
            // this list.
            Jzvd.releaseAllVideos()
        }
    }

    override fun onVisible() {
        super.onVisible()
        //统计直播广场点击
        StatisticsUtils.onEvent(context, "live_square_click")
        searchVideo()
    }

    /**
     * Debounce: any call within 500 ms of the last one cancels it, so a burst of calls runs
     * findChildToPlay once, 500 ms after the final call.
     */
    private fun searchVideo() {
        mRecyclerView?.removeCallbacks(mRunnable)
        mRunnable = Runnable { recyclerViewFloatUtils?.findChildToPlay() }
        mRecyclerView?.postDelayed(mRunnable, 500)
    }

    override fun initView() {
        super.initView()
        presenter.attachView(this)
        // With no item animator, the single-row updates made through setData redraw without a
        // change animation.
        mRecyclerView?.itemAnimator = null
        if (!isEnableRefresh) {
            smartRefreshLayout.setEnableRefresh(false)
        }

        mAdapter = object : LiveDetailsAdapter(listData) {}
        setAdapter(mAdapter!!)
        // The hook, the listener, the video view id and the RecyclerView are all set before
        // addRecyclerView.
        recyclerViewFloatUtils = RecyclerViewFloatUtils()
        recyclerViewFloatUtils?.setFloatViewShowHook(this)
        recyclerViewFloatUtils?.setVideoLayoutId(R.id.prepare_view)
        recyclerViewFloatUtils?.setOnFloatViewShowListener(this)
        recyclerViewFloatUtils?.setRecyclerView(mRecyclerView)
        recyclerViewFloatUtils?.addRecyclerView()
        // Lifecycle replays the events up to the current state to a newly added observer, so
        // onStateChanged still gets ON_CREATE and registers on the bus even though initView runs
        // after creation.
        lifecycle.addObserver(this)
        mAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Uses currentPage as showLiveDataList already raised it; when offline,
                // loadMoreFail leaves the footer in its failed state.
                if (NetUtil.isNetConnected(activity))
                    presenter.getSquareList(currentPage, Constants.PAGE_SIZE)
                else
                    mAdapter?.loadMoreFail()
            }
        }, mRecyclerView)
    }

    //请求完数据后将数据显示到列表
    fun showLiveDataList(data: HttpListResult<RowsBean>) {
        // A page that arrives during pull-to-refresh replaces the old rows; at any other time it
        // is appended as load-more.
        if (smartRefreshLayout.isRefreshing) {
            mAdapter?.data?.clear()
            refreshComplete()
        }
        mAdapter?.addData(data.rows)

        // Example: a page that reports a next page moves currentPage from 2 to 3 and re-arms
        // load-more, and a last page calls loadMoreEnd so no more requests follow.
        if (data.isHasNextPage) {
            mAdapter?.loadMoreComplete()
            currentPage++
        } else
            mAdapter?.loadMoreEnd()

        searchVideo()
    }

    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
        // A null event returns without doing anything.
        when (event ?: return) {
            Lifecycle.Event.ON_CREATE -> AppEventBus.getDefault().register(this)
            Lifecycle.Event.ON_DESTROY -> AppEventBus.getDefault().unregister(this)
            Lifecycle.Event.ON_RESUME ->
                if (!isLazyLoad() && isVisible) {
                    recyclerViewFloatUtils?.findChildToPlay()
                }
            Lifecycle.Event.ON_PAUSE -> {
                onInVisible()
            }
            else -> {}
        }
    }

    override fun onScrollStopFloatView(floatView: View?) {
    }

    override fun onShowFloatView(floatView: View?, child: View?, position: Int) {
        // Only JzvdStd children are started; any other child view is ignored.
        if (child is JzvdStd) {
            child.startVideo()
        }
    }

    override fun onHideFloatView(floatView: View?, child: View?) {
        onInVisible()
    }

    override fun needShowFloatView(child: View?, position: Int): Boolean {
        // A child qualifies only if the fragment is visible, the position is inside the data, and
        // the row has a non-empty videoAddress.
        if (!isVisible || null == child || -1 == position) return false
        if (position >= (mAdapter?.data?.size ?: 0)) return false
        if (mAdapter!!.getItem(position)?.videoAddress == null) return false
        if (mAdapter!!.getItem(position)?.videoAddress!!.isEmpty()) return false
        val rect = Rect()
        child.getLocalVisibleRect(rect)
        // The visible rect must have top ≥ 0 and bottom no greater than smartRefreshLayout's
        // height; with a height of 1600, a rect whose bottom is 1650 fails.
        if (rect.top >= 0) {
            if (rect.bottom <= smartRefreshLayout.height) {
                return true
            }
        }
        return false
    }

    /**
     * Applies the same rect test as needShowFloatView, inverted: a rect with top ≥ 0 and bottom
     * within smartRefreshLayout's height returns false, and any other rect returns true.
     */
    override fun needRecyclerFloatView(child: View?): Boolean {
        val rect = Rect()
        child!!.getLocalVisibleRect(rect)
        if (rect.top >= 0) {
            if (rect.bottom <= smartRefreshLayout.height) {
                return false
            }
        }
        return true
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        val item = mAdapter?.getItem(position) as RowsBean
        // Opens the goods list through the CC component with the row uid as kocProductId and fixed
        // type values; the async result is ignored.
        CC.obtainBuilder("GoodsComponent").setContext(requireContext()).setActionName("goodsListActivity")
                .addParam("kocProductId", item.uid)
                .addParam("typeId", 0L)
                .addParam("type", 0)
                .addParam("uuid", "")
                .build().callAsyncCallbackOnMainThread { _, _ -> }
        //统计直播广场动态点击
        StatisticsUtils.onEvent(context, "live_square_dynamic_click",
                hashMapOf("dynamic_id" to item.uid?.toString(), "live_id" to item.liveId?.toString()))
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = mAdapter?.getItem(position) as RowsBean
        // Handles each child view by its id; an id not listed here does nothing.
        when (view!!.id) {
            R.id.iv_koc_user_cover -> JumpUtils.openKocAct(requireActivity(), item.koc?.uuid ?: "")
            R.id.in_hand -> JumpUtils.openLive(requireActivity(), item.liveId, false)
            R.id.tv_share_number -> {
                item.share?.let {
                    it.setFroAct(1)
                    JumpUtils.openGoodsdetailShare(requireActivity(), item.uid, 0, it)
                }
            }
            //查看更多
            R.id.tv_btn_more -> {
                //统计直播广场评论点击
                StatisticsUtils.onEvent(context, "live_square_review_click",
                        hashMapOf("dynamic_id" to item.uid!!.toString(), "live_id" to item.liveId!!.toString()))
                // "More" opens the comments by the feedId of the first comment, falling back to 0,
                // while the comment icon below uses the row's own uid.
                JumpUtils.openComment(requireActivity(), item.userFeedComments.get(0)?.feedId ?: 0L)
            }
            //评论
            R.id.icon_live_comment -> {
                //统计直播广场评论点击
                StatisticsUtils.onEvent(context, "live_square_review_click",
                        hashMapOf("dynamic_id" to item.uid!!.toString(), "live_id" to item.liveId!!.toString()))
                JumpUtils.openComment(requireActivity(), item.uid ?: 0L)

            }
            //KOC查看
            R.id.tv_comment_cover -> if (item.userFeedComments?.isNotEmpty() == true)
                JumpUtils.openKocAct(requireActivity(), item.userFeedComments[0]?.user?.uuid ?: "")
            R.id.tv_like_count -> {   //点赞
                // Users who are not logged in go to login and no request is sent.
                if (!LocalUseBean.getLocalUseBean().isLogin) {
                    JumpUtils.openLogin(requireActivity())
                    return
                }
                // The view is disabled before the request so that later taps on it are ignored.
                view.isEnabled = false
                val bean = item.userFeedComments[0]!!
                // The current isLiked of the first comment decides between cancelling and adding;
                // the view and position go to the presenter with the request.
                if (bean.isLiked) {
                    presenter.cancelGiveALike(view, position, bean.feedId, bean.uid)
                } else {
                    presenter.addGiveALike(view, position, bean.feedId, bean.uid)
                }
            }
            R.id.live_layout_group -> {    //拼团
                item.promotionGroupBuy?.let {
                    groupUid = it.uid
                    // The loading state is shown before the count lookup, whose result arrives in
                    // loadGroupGoods.
                    showLoading()
                    presenter.getGroupGoodsCount(it.uid)
                }
            }
            //查看更多朋友点赞
            R.id.tv_like_number -> {
                if (!LocalUseBean.getLocalUseBean().isLogin) {
                    JumpUtils.openLogin(requireActivity())
                    return
                }
                // The position, the tapped view and the direction are stored so onDismiss can
                // update this row when the dialog closes.
                upDataPosition = position
                likeNumber = view as TextView

                if (item.isLikeStatus) {
                    isPlusAndMinus = false
                    presenter.setUnLike(item.uid ?: 0L)
                    showLongToast(resources.getString(R.string.state_upload), resources.getString(R.string.cancle_Like_success))
                } else {
                    isPlusAndMinus = true
                    presenter.setLike(item.uid ?: 0L)
                    showLongToast(resources.getString(R.string.state_upload), resources.getString(R.string.Like_success))
                }
            }
        }
    }

    /**
     * 弹窗关闭后更新朋友点赞状态
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)

        // Reads the row from the last tv_like_number tap; if that position has no item, nothing
        // changes.
        val item = mAdapter?.getItem(upDataPosition) ?: return
        // Both branches flip isLikeStatus; for example, likeCount 5 becomes 6 with the red icon
        // when liking and 4 with the black icon when unliking.
        if (isPlusAndMinus) {
            //添加朋友点赞数
            item.isLikeStatus = !item.isLikeStatus
            item.likeCount += 1
            likeNumber?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_live_red_head, 0, 0, 0)
            likeNumber?.text = item.likeCount.toString()
            ToastUtils.showToast(true, UIUtils.getString(R.string.Like_success))
        } else {
            //减掉朋友点赞数
            item.isLikeStatus = !item.isLikeStatus
            item.likeCount -= 1
            likeNumber?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_live_black_head, 0, 0, 0)
            likeNumber?.text = item.likeCount.toString()
            ToastUtils.showToast(true, UIUtils.getString(R.string.cancle_Like_success))
        }
    }

    /**
     * 拼团信息
     */
    fun loadGroupGoods(godosCount: Number) {
        // A count of zero or less only shows a toast; otherwise it opens the group saved in
        // groupUid.
        if (godosCount.toInt() <= 0) {
            ToastUtils.showToast(false, "亲，此拼单还没有商品哦~")
        } else {
            JumpUtils.openGroupDetailAct(context, groupUid, false)
        }
    }

    /**
     * 评论管理
     * 最新添加的一条评论是userFeedComments[0]
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun commentContrle(event: CommentEvent) {
        // Each what code finds the first row whose uid equals the comment's feedId. Code 1 adds
        // one to the count and sets that comment as the shown one, 2 replaces the shown comment's
        // text with the deleted notice, 3 takes one from the count and sets the comment, 4 clears
        // the count and comments, and 5 copies the like state. Any other objArg type is ignored.
        if (null == mAdapter || null == mAdapter?.data) return

        val objArg = event.objArg
        if (objArg is CommentBean) {
            val bean = objArg
            when (event.what) {
                1 -> {
                    //直播详情的 一级评论
                    mAdapter?.data?.forEachIndexed { index, rowsBean ->
                        if (rowsBean.uid == bean.feedId) {
                            addParentCommentSuccess(bean, index, true)
                            // The return leaves commentContrle entirely, not just the lambda, so
                            // only the first matching row is updated.
                            return
                        }
                    }
                }
                2 -> {
                    //评论被删除
                    mAdapter?.data?.forEachIndexed { index, rowsBean ->
                        if (rowsBean.uid == bean.feedId) {
                            val item = mAdapter?.getItem(index)
                            if (item != null && !item.userFeedComments.isNullOrEmpty()) {
                                item.userFeedComments[0].content = UIUtils.getString(R.string.str_comment_del)
                                mAdapter?.setData(index, item)
                            }
                            return
                        }
                    }
                }
                3 -> {
                    mAdapter?.data?.forEachIndexed { index, rowsBean ->
                        if (rowsBean.uid == bean.feedId) {
                            addParentCommentSuccess(bean, index, false)
                            return
                        }
                    }
                }
                4 -> {
                    //评论数清空
                    mAdapter?.data?.forEachIndexed { index, rowsBean ->
                        if (rowsBean.uid == bean.feedId) {
                            val item = mAdapter?.getItem(index)
                            if (item != null) {
                                item.commentCount = 0
                                // Setting userFeedComments to null leaves nothing for the other
                                // cases to touch, because they check isNullOrEmpty first.
                                item.userFeedComments = null
                                mAdapter?.setData(index, item)
                            }
                            return
                        }
                    }
                }
                //点赞功能
                5 -> {
                    mAdapter?.data?.forEachIndexed { index, rowsBean ->
                        if (rowsBean.uid == bean.feedId) {
                            val item = mAdapter?.getItem(index)
                            if (item != null && !item.userFeedComments.isNullOrEmpty()) {
                                item.userFeedComments[0].likeCount = bean.likeCount
                                item.userFeedComments[0].isLiked = bean.isLiked
                                //更新某行的数据，在不需要上下滑动的情况下
                                mAdapter?.setData(index, item)
                            }
                            return
                        }
                    }
                }
            }
        }
    }


    /**
     * 添加了一级评论
     *
     * @param data 评论成功后的评论信息
     */
    fun addParentCommentSuccess(data: CommentBean, position: Int, isAddData: Boolean) {

        // Returns without changes when the position has no item.
        val item = mAdapter?.getItem(position) ?: return

        val list: ArrayList<UserFeedCommentReplysBean> = ArrayList()

        // The count moves by one either way, for example 3 becomes 4 when adding and 2 when not;
        // the comment list is then replaced.
        if (isAddData)
            item.commentCount = item.commentCount + 1
        else
            item.commentCount = item.commentCount - 1

        // The row's comment list is replaced by a one-element list holding a copy of data, so this
        // comment becomes userFeedComments[0], the one the other handlers read.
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
        list.add(bean)
        item.userFeedComments = list

        //更新某行的数据，在不需要上下滑动的情况下
        mAdapter?.setData(position, item)
    }

    /**
     * 点赞
     */
    fun addGiveAlikeSuccess(view: View, position: Int) {
        // Does nothing if the row is missing or has no comments; otherwise it marks the first
        // comment liked and raises its count, for example from 7 to 8.
        val item = mAdapter?.getItem(position)
        if (item != null && !item.userFeedComments.isNullOrEmpty()) {
            item.userFeedComments[0]?.isLiked = true
            item.userFeedComments[0]?.likeCount = item.userFeedComments[0]!!.likeCount + 1
            // An AmplificationAnimationView gets the new count directly, and setData then redraws
            // the row.
            if (view is AmplificationAnimationView) {
                view.setLikeCount(item.userFeedComments[0]?.likeCount ?: 0)
            }
            //更新某行的数据，在不需要上下滑动的情况下
            mAdapter?.setData(position, item)
        }
    }

    /**
     * 取消点赞
     */
    fun CancelGiveAlikeSuccess(view: View, position: Int) {
        // Does the reverse of addGiveAlikeSuccess: it marks the first comment unliked and lowers
        // its count, for example from 8 to 7.
        val item = mAdapter?.getItem(position)
        if (item != null && !item.userFeedComments.isNullOrEmpty()) {
            item.userFeedComments[0]?.isLiked = false
            item.userFeedComments[0]?.likeCount = item.userFeedComments[0]!!.likeCount - 1
            if (view is AmplificationAnimationView) {
                view.setLikeCount(item.userFeedComments[0]?.likeCount ?: 0)
            }
            //更新某行的数据，在不需要上下滑动的情况下
            mAdapter?.setData(position, item)
        }
    }
}
