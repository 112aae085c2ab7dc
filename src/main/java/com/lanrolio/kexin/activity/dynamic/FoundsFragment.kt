/*
 * Shows a paged, two-column staggered feed of dynamic posts and forwards list, like and unlike
 * requests to FoundsPresenter, which reports back through showGetList and requestDataEmpty.
 * requestPageIndex starts a load from page 1 and the adapter's load-more callback asks for later
 * pages, while currentPage and mList carry state between calls. A like click records the position
 * and direction in upDataPosition and isPlusAndMinus, and onDismiss later applies that change to
 * the row. The event bus is registered in initView and unregistered in onDestroy, and it delivers
 * delete events that remove a row.
 */
package com.lanrolio.kexin.activity.dynamic

import android.graphics.Rect
import android.content.DialogInterface
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponentCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.dynamic.presenter.FoundsPresenter
import com.lanrolio.kexin.adapter.DynamicAdapter
import com.lanrolio.kexin.bean.DynamicBean
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.BaseListFragment
import com.lanrolio.kexin.event.AppEventBus
import com.lanrolio.kexin.event.DeleteDynamicEvent
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.view.CommonalityDynamicListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FoundsFragment : BaseListFragment() {

    /**
     * Built in initRecyclerView, so members that touch it before that call would fail on the
     * uninitialised lateinit.
     */
    private lateinit var dynamicAdapter: DynamicAdapter
    /**
     * Next page that load-more requests; showGetList raises it by one after each page it receives.
     */
    private var currentPage: Int = 1
    /**
     * Row list handed to DynamicAdapter at construction, so showGetList and deleteEvent change it
     * and then notify the adapter.
     */
    private val mList: MutableList<RowsBean> = mutableListOf()
    private val dynamicPresenter: FoundsPresenter by lazy {
        FoundsPresenter()
    }
    /**
     * Must be set before initLayout and initRecyclerView run: when false, the
     * fragment_home_dynamic layout is used and the pull-to-refresh frame is disabled.
     */
    var isEnableRefresh = true

    override fun initLayout(): Int {
        return if (isEnableRefresh) {
            super.initLayout()
        } else R.layout.fragment_home_dynamic
    }

    fun scrollTop() {
        mRecyclerView?.scrollToPosition(0)
    }

    override fun initView() {
        // Called before super.initView so the base setup already sees the skeleton as turned off.
        isShowSkeleton(false)
        super.initView()
        dynamicPresenter.attachView(this)
        AppEventBus.getDefault().register(this)
    }

    override fun requestDataEmpty() {
        refreshComplete()
        dynamicAdapter.loadMoreEnd()
    }

    fun showGetList(dynamicBean: DynamicBean) {
        hideLoading()
        // A refresh replaces the list instead of appending to it, so old rows are cleared before
        // the new page is added; this expects ptrClassicFrameLayout to be non-null.
        if (ptrClassicFrameLayout!!.isRefreshing) {
            mList.clear()
            dynamicAdapter.notifyDataSetChanged()
            refreshComplete()
        }
        dynamicAdapter.addData(dynamicBean.rows)
        // After the first page following requestPageIndex, currentPage goes from 1 to 2, so the
        // next load-more asks for page 2.
        currentPage++
        if (dynamicBean.isHasNextPage) {
            dynamicAdapter.loadMoreComplete()
        } else {
            dynamicAdapter.loadMoreEnd()
        }
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // Two vertical columns whose item heights may differ.
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        //防止错位乱跳
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mRecyclerView.layoutManager = manager
        // Every item gets a 5dp top gap, converted to pixels once here and not on each layout
        // pass.
        val marginTop = UIUtils.dip2px(5f)
        mRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
                outRect?.top = marginTop
            }
        })
        if (!isEnableRefresh) {
            ptrClassicFrameLayout.isEnabled = false
        }
        dynamicAdapter = DynamicAdapter(mList)
        mRecyclerView.adapter = dynamicAdapter
        setLoadMore(dynamicAdapter)

        dynamicAdapter.onItemClickListener = commonalityDynamicListener
        dynamicAdapter.onItemChildClickListener = commonalityDynamicListener

        // Without a network connection, no request is sent and the footer is marked failed so the
        // user can try again.
        dynamicAdapter.setOnLoadMoreListener({
            if (NetUtil.isNetConnected(activity)) {
                dynamicPresenter.getListData(currentPage, Constants.PAGE_SIZE)
            } else {
                dynamicAdapter.loadMoreFail()
            }
        }, mRecyclerView)

        val emptyView = View.inflate(mContext, R.layout.common_empty_view, null)
        emptyView.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_without_dynamic)
        emptyView.findViewById<TextView>(R.id.tv_without).text = "还没有任何动态哦~"
        dynamicAdapter.emptyView = emptyView

        // Hides the parent HomeFragment's publish button while the list is dragged or settling and
        // shows it again when scrolling stops; nothing happens under any other parent.
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (parentFragment is HomeFragment) {
                            (parentFragment as HomeFragment).showPublishBtn(true)
                        }
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                        if (parentFragment is HomeFragment) {
                            (parentFragment as HomeFragment).showPublishBtn(false)
                        }
                    }
                    else -> {
                    }
                }
            }

        })
    }

    /**
     * Lazy, so requireContext runs only on first use in initRecyclerView, once the fragment is
     * attached.
     */
    private val commonalityDynamicListener by lazy {
        object : CommonalityDynamicListener(requireContext(), false) {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val bean = adapter!!.getItem(position) as RowsBean
                when (view!!.id) {
                    R.id.mLLike -> {
                        if (LocalUseBean.getLocalUseBean().isLogin) {
                            // Saves the row and the like direction for onDismiss, which applies
                            // the count change after the presenter call is made.
                            upDataPosition = position
                            if (bean.isLikeStatus) {
                                isPlusAndMinus = false
                                StatisticsUtils.onEvent(mContext, "dynamic_like", hashMapOf("dynamic_id" to bean.uid.toString()))
                                showLongToast(resources.getString(R.string.state_upload), resources.getString(R.string.cancle_Like_success))
                                dynamicPresenter.setUnLike(bean.uid, position)
                            } else {
                                isPlusAndMinus = true
                                showLongToast(resources.getString(R.string.state_upload), resources.getString(R.string.Like_success))
                                dynamicPresenter.setLike(bean.uid, position)
                            }
                        } else {
                            // Guests are sent to login and no like request goes out.
                            JumpUtils.openLogin(requireContext())
                        }

                    }

                    else -> super.onItemChildClick(adapter, view, position)
                }
            }

            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                var bean = adapter!!.getItem(position) as RowsBean
                // Opens the goods list through the component bus with the row's uid as
                // kocProductId; the callback runs on the main thread.
                CC.obtainBuilder("GoodsComponent")
                    .setContext(requireContext())
                    .setActionName("goodsListActivity")
                    .addParam("kocProductId", bean.uid.toLong())
                    .addParam("typeId", 0L)
                    .addParam("type", 0)
                    .addParam("uuid", "")
                    .build().callAsyncCallbackOnMainThread(object : IComponentCallback{
                        override fun onResult(cc: CC?, result: CCResult) {
                            // The component result carries "hascheck" as a Boolean; a missing value
                            // counts as false. It decides whether likeSuccess or unLikeSuccess runs
                            // for this position.
                            if ((result.getDataItem<Any>("hascheck") as? Boolean) == true) {
                                likeSuccess(position)
                            } else {
                                unLikeSuccess(position)
                            }

                        }

                    })

                StatisticsUtils.startEvent("dynamic_view", context)
                // The second argument is "1" when the row has no video address and "2" when it has
                // one.
                StatisticsUtils.addDynamicClick(bean.uid?.toString() ?: "", if (TextUtils.isEmpty(bean.videoAddress)) "1" else "2", "18")
                StatisticsUtils.build()
            }

        }
    }
    fun likeSuccess(position: Int) {}
    fun unLikeSuccess(position: Int) {}


    /**
     * 接收删除事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteEvent(event: DeleteDynamicEvent) {
        // Only what == 1 is handled, and the adapter check skips events that arrive before
        // initRecyclerView has built it.
        if (event.what == 1 && ::dynamicAdapter.isInitialized) {
            for ((index, bean) in mList.withIndex()) {
                if (bean.uid != null && bean.uid == event.uid) {
                    mList.removeAt(index)
                    dynamicAdapter.notifyItemRemoved(index)
                    // Re-binds the rows that moved up. With 5 rows and index 1 removed, this
                    // notifies positions 1 to 3.
                    dynamicAdapter.notifyItemRangeChanged(index, mList.size - index)
                    // Stops after the first match; going on iterating after removeAt would fail
                    // with a concurrent modification error.
                    break
                }
            }
        }
    }

    /**
     * Applies the change recorded by the like click to the saved row: a like sets the status and
     * raises likeCount, for example from 5 to 6, while an unlike clears it and lowers the count by
     * one.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        val rowsBean = dynamicAdapter.getItem(upDataPosition)!!
        if (isPlusAndMinus) {
            rowsBean.isLikeStatus = true
            rowsBean.likeCount = rowsBean.likeCount + 1
            // Passing the bean as payload lets the adapter refresh that single row.
            dynamicAdapter.notifyItemChanged(upDataPosition, rowsBean)
            ToastUtils.showToast(true, UIUtils.getString(R.string.Like_success))
        } else {
            rowsBean.isLikeStatus = false
            rowsBean.likeCount = rowsBean.likeCount - 1
            dynamicAdapter.notifyItemChanged(upDataPosition, rowsBean)
            ToastUtils.showToast(true, UIUtils.getString(R.string.cancle_Like_success))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in initView, so the bus keeps no reference to the destroyed
        // fragment.
        AppEventBus.getDefault().unregister(this)
    }

    override fun requestPageIndex(index: Int) {
        // The loading view is shown only while no content is on screen, so a refresh over an
        // existing list does not cover it.
        if (!isContentShow) showLoading()
        // currentPage is reset to 1 whatever index is passed, so paging after this load continues
        // from page 2.
        currentPage = 1
        dynamicPresenter.getListData(index, Constants.PAGE_SIZE)
    }

}
