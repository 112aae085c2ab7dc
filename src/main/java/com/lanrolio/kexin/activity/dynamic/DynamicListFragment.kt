/*
 * Shows a two-column staggered list of RowsBean posts for one goodsId, loaded page by page through
 * DynamicListPresenter. requestPageIndex resets currentPage to 1 and asks for a page, and the
 * adapter's load-more callback asks for currentPage. showGetList takes a returned page: it clears
 * the list on the first page or during a pull refresh, appends the rows, and moves currentPage
 * forward only while a next page exists. Like taps go to the presenter with the row uid and
 * position. likeSuccess and unLikeSuccess change a row's like flag and count in place. The
 * presenter is attached in initView and detached in onDestroy.
 */
package com.lanrolio.kexin.activity.dynamic

import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.dynamic.presenter.DynamicListPresenter
import com.lanrolio.kexin.activity.minpage.kocuser.friendscircle.adapter.SpaceItemDeoration
import com.lanrolio.kexin.adapter.DynamicAdapter
import com.lanrolio.kexin.bean.FriendCricleBeans
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.BaseListFragment
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.view.CommonalityDynamicListener

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponentCallback

class DynamicListFragment : BaseListFragment() {

    /**
     * Sent with every page request and passed as "typeId" when a row is opened; DynamicActivity
     * sets it before the fragment loads.
     */
    var goodsId: Long = 0

    private lateinit var dynamicAdapter: DynamicAdapter

    /**
     * Next page to request. For example, after page 1 reports a next page it becomes 2, so the
     * next load-more asks for page 2.
     */
    private var currentPage = 1
    /**
     * Backing list handed to DynamicAdapter, so clearing it empties the adapter's rows.
     */
    private val mList = mutableListOf<RowsBean>()

    private val presenter by lazy { DynamicListPresenter() }

    /**
     * Lazy because requireContext() needs an attached fragment; it is first used in
     * initRecyclerView.
     */
    private val commonalityDynamicListener by lazy {
        object : CommonalityDynamicListener(requireContext(), false) {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val bean = adapter!!.getItem(position) as RowsBean
                when (view!!.id) {
                    // For a logged-in user a toast is shown and the presenter is asked to unlike
                    // or like by uid and position; anyone else is sent to the login screen.
                    R.id.mLLike ->
                        if (LocalUseBean.getLocalUseBean().isLogin()) {
                            if (bean.isLikeStatus()) {
                                StatisticsUtils.onEvent(mContext, "dynamic_like", hashMapOf("dynamic_id" to bean.uid.toString()))
                                showLongToast(resources.getString(R.string.state_upload), resources.getString(R.string.cancle_Like_success))
                                presenter.setUnLike(bean.uid, position)
                            } else {
                                showLongToast(resources.getString(R.string.state_upload), resources.getString(R.string.Like_success))
                                presenter.setLike(bean.uid, position)
                            }
                        } else {
                            JumpUtils.openLogin(requireContext())
                        }
                    else -> super.onItemChildClick(adapter, view, position)
                }
            }

            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val bean = adapter!!.getItem(position) as RowsBean
                // Opens the goods list screen for the tapped post and takes its result on the main
                // thread.
                CC.obtainBuilder("GoodsComponent")
                        .setContext(context)
                        .setActionName("goodsListActivity")
                        .addParam("kocProductId", bean.uid)
                        .addParam("typeId", goodsId)
                        .addParam("uuid", "")
                        .addParam("type", 6)
                        .build()
                        .callAsyncCallbackOnMainThread(object : IComponentCallback {
                            override fun onResult(cc: CC, result: CCResult) {
                                // When the goods list screen returns, the tapped row's like state
                                // is set from its "hascheck" result instead of being fetched
                                // again. "hascheck" is null when the like was not touched there.
                                val hasCheck: Boolean? = result.getDataItem<Boolean?>("hascheck")
                                // The row changes only when the returned state differs from the
                                // shown one. For example, a row shown unliked that comes back true
                                // goes through likeSuccess, and its count goes from 5 to 6; an
                                // equal state changes nothing, so the count is not changed twice.
                                if (hasCheck != null && hasCheck != bean.isLikeStatus()) {
                                    if (hasCheck) {
                                        likeSuccess(position)
                                    } else {
                                        unLikeSuccess(position)
                                    }
                                }
                            }
                        })

                // The click statistic records the post uid (empty when null) and type "1" without
                // a video address or "2" with one.
                StatisticsUtils.startEvent("dynamic_view", context)
                StatisticsUtils.addDynamicClick(bean.uid?.toString()
                        ?: "", if (bean.videoAddress.isNullOrEmpty()) "1" else "2", "")
                StatisticsUtils.build()
            }
        }
    }

    override fun initView() {
        isShowSkeleton(false)
        super.initView()
        presenter.attachView(this)
    }

    fun showGetList(dynamicBean: FriendCricleBeans?) {
        // A pull refresh or the first page replaces the list instead of adding to it, and
        // refreshComplete ends the refresh indicator.
        if (ptrClassicFrameLayout.isRefreshing || currentPage == 1) {
            mList.clear()
            dynamicAdapter.notifyDataSetChanged()
            refreshComplete()
        }
        // A null page throws here.
        dynamicBean!!.let {
            if (null != it.rows) dynamicAdapter.addData(it.rows)
            // loadMoreComplete lets the adapter request again; loadMoreEnd stops further load-more
            // calls.
            if (it.isHasNextPage) {
                dynamicAdapter.loadMoreComplete()
                currentPage += 1
            } else {
                dynamicAdapter.loadMoreEnd()
            }
        }
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        //防止item交换位置
        val manager = StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL)
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mRecyclerView.layoutManager = manager
        mRecyclerView.addItemDecoration(SpaceItemDeoration())
        //防止item之间调用刷新影响结构
        mRecyclerView.itemAnimator = null
        dynamicAdapter = DynamicAdapter(mList)
        mRecyclerView.adapter = dynamicAdapter
        dynamicAdapter.onItemClickListener = commonalityDynamicListener
        dynamicAdapter.onItemChildClickListener = commonalityDynamicListener
        setLoadMore(dynamicAdapter)
        // When offline, no request is sent, and loadMoreFail marks the footer as failed.
        dynamicAdapter.setOnLoadMoreListener({
            if (NetUtil.isNetConnected(activity)) {
                presenter.getListData(currentPage, Constants.PAGE_SIZE, goodsId)
            } else {
                dynamicAdapter.loadMoreFail()
            }
        }, mRecyclerView)

        // Shown by the adapter when the list has no rows.
        val view = View.inflate(mContext, R.layout.common_empty_view, null)
        view.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_without_attention)
        view.findViewById<TextView>(R.id.tv_without).text = "还没有关注任何人哦"
        dynamicAdapter.emptyView = view
    }

    /**
     * Adds one to the row's like count, for example 5 to 6, and setData redraws only that row. The
     * position must still point at the same row as when it was tapped.
     */
    fun likeSuccess(position: Int) {
        val mDetailsBean = dynamicAdapter.getItem(position)
        mDetailsBean!!.setLikeStatus(true)
        mDetailsBean.likeCount = mDetailsBean.likeCount + 1
        dynamicAdapter.setData(position, mDetailsBean)
    }

    /**
     * Subtracts one from the like count, for example 6 to 5. The count has no floor at zero here.
     */
    fun unLikeSuccess(position: Int) {
        val mDetailsBean = dynamicAdapter.getItem(position)
        mDetailsBean!!.setLikeStatus(false)
        mDetailsBean.likeCount = mDetailsBean.likeCount - 1
        dynamicAdapter.setData(position, mDetailsBean)
    }

    /**
     * The loading view shows only when no content is visible yet. currentPage is reset to 1 so
     * showGetList treats the reply as a first page and clears the list, while the request itself
     * uses the given index.
     */
    override fun requestPageIndex(index: Int) {
        if (!isContentShow) {
            showBaseLoading()
        }
        currentPage = 1
        presenter.getListData(index, Constants.PAGE_SIZE, goodsId)
    }

    /**
     * The presenter is detached after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
