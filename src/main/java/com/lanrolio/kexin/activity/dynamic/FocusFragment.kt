/*
 * Shows a two-column staggered feed of posts inside HomeFragment, paged through FocusPresenter.
 * requestPageIndex starts a load, or shows a login prompt when logged out. Results come back
 * through showGetList, which replaces or extends the list and moves currentPage forward. A like
 * tap records the row and the direction of the change, then calls the presenter and shows a toast.
 * When the dialog is dismissed, onDismiss applies that change to the row. The presenter is
 * attached in initView and detached in onDestroy.
 */
package com.lanrolio.kexin.activity.dynamic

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
import com.lanrolio.kexin.activity.dynamic.presenter.FocusPresenter
import com.lanrolio.kexin.activity.minpage.kocuser.friendscircle.adapter.SpaceItemDeoration
import com.lanrolio.kexin.adapter.DynamicAdapter
import com.lanrolio.kexin.bean.DynamicBean
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.BaseListFragment
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.view.CommonalityDynamicListener

class FocusFragment : BaseListFragment() {
    /**
     * Next page for load-more to request. requestPageIndex resets it to 1, and showGetList raises
     * it only when another page exists. For example, after page 1 with hasNextPage true it becomes
     * 2.
     */
    private var currentPage = 1
    /**
     * This is the adapter's backing list, so clearing it and notifying the adapter empties the
     * feed.
     */
    private val mList: MutableList<RowsBean> = ArrayList()
    private lateinit var dynamicAdapter : DynamicAdapter

    /**
     * Lazy, because requireContext throws until the fragment is attached. The listener is first
     * built when initRecyclerView assigns it to the adapter.
     */
    private val commonalityDynamicListener by lazy { object : CommonalityDynamicListener(requireContext(), false) {

        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            val mRowsBean = adapter!!.getItem(position) as RowsBean
            when (view!!.id) {
                R.id.mLLike -> {
                    if (LocalUseBean.getLocalUseBean().isLogin) {
                        // onDismiss reads upDataPosition and isPlusAndMinus later to update this
                        // row, so both are set before the request goes out.
                        upDataPosition = position
                        if (mRowsBean.isLikeStatus) {
                            isPlusAndMinus = false
                            StatisticsUtils.onEvent(mContext, "dynamic_like", hashMapOf("dynamic_id" to mRowsBean.uid.toString()))
                            showLongToast(resources.getString(R.string.state_upload), resources.getString(R.string.cancle_Like_success))
                            dynamicPresenter.setUnLike(mRowsBean.uid, position)
                        } else {
                            isPlusAndMinus = true
                            showLongToast(resources.getString(R.string.state_upload), resources.getString(R.string.Like_success))
                            dynamicPresenter.setLike(mRowsBean.uid, position)
                        }
                    } else {
                        // Logged out, only the login screen opens and nothing is recorded for
                        // onDismiss.
                        JumpUtils.openLogin(requireContext())
                    }
                }
                else -> {
                    // Any other child view gets the listener's default handling.
                    super.onItemChildClick(adapter, view, position)
                }
            }
        }

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            val mRowsBean = adapter!!.getItem(position) as RowsBean

            // Opens the goods list for this row's uid. The callback runs on the main thread and
            // branches on whether "hascheck" came back true.
            CC.obtainBuilder("GoodsComponent")
                .setContext(context)
                .setActionName("goodsListActivity")
                .addParam("kocProductId", mRowsBean.uid.toLong())
                .addParam("typeId", 0L)
                .addParam("type", 0)
                .addParam("uuid", "")
                .build()
                .callAsyncCallbackOnMainThread(object : IComponentCallback {
                    override fun onResult(cc: CC, result: CCResult) {
                        // A missing "hascheck" (the like was not touched there) counts as false.
                        if ((result.getDataItem<Any>("hascheck") as? Boolean) == true) {
                            //喜欢
                            likeSuccess(position)
                        } else {
                            unLikeSuccess(position)
                        }
                    }
                })

            //item统计
            StatisticsUtils.startEvent("dynamic_view", context)
            // A null uid is logged with an empty key.
            val key = if (mRowsBean.uid == null) {
                ""
            } else {
                mRowsBean.uid.toString()
            }
            // Type "1" means the row has no video address, and "2" means it has one.
            val type = when (TextUtils.isEmpty(mRowsBean.videoAddress)) {
                true -> {
                    "1" //纯图片
                }
                false -> {
                    "2"
                }
            }
            // The event is queued with the key, the type and "19", then sent by build.
            StatisticsUtils.addDynamicClick(key, type, "19")
            StatisticsUtils.build()
        }
    } }

    fun likeSuccess(position: Int ) {
    }

    fun unLikeSuccess(position: Int ) {
    }

    override fun initView() {
        // The skeleton is turned off before the base setup runs.
        isShowSkeleton(false)
        super.initView()
        dynamicPresenter.attachView(this)
    }

    private val dynamicPresenter: FocusPresenter by lazy { FocusPresenter() }

    fun showGetList(dynamicBean: DynamicBean) {
        // A pull-to-refresh or a first page replaces the list, and any later page appends to it.
        // For example, page 1 clears and then adds its rows, while page 2 only adds.
        if (ptrClassicFrameLayout.isRefreshing || currentPage == 1) {
            mList.clear()
            dynamicAdapter!!.notifyDataSetChanged()
            refreshComplete()
        }
        dynamicAdapter.addData(dynamicBean.rows)
        // loadMoreComplete lets the adapter fire another load-more, and loadMoreEnd stops further
        // requests.
        if (dynamicBean.isHasNextPage) {
            dynamicAdapter.loadMoreComplete()
            currentPage++
        } else {
            dynamicAdapter.loadMoreEnd()
        }
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With no gap handling, the grid never moves items between columns to fill holes.
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mRecyclerView.layoutManager = manager
        mRecyclerView.addItemDecoration(SpaceItemDeoration())
        // With no animator, setData in onDismiss redraws the row without a change animation.
        mRecyclerView.itemAnimator = null
        dynamicAdapter = DynamicAdapter(mList)
        mRecyclerView.adapter = dynamicAdapter
        dynamicAdapter.onItemClickListener = commonalityDynamicListener
        dynamicAdapter.onItemChildClickListener = commonalityDynamicListener
        setLoadMore(dynamicAdapter)
        // Load-more asks for currentPage. When offline, it marks the load as failed rather than
        // sending a request.
        dynamicAdapter.setOnLoadMoreListener({
            if (NetUtil.isNetConnected(activity)) {
                dynamicPresenter.getListData(currentPage, Constants.PAGE_SIZE)
            } else {
                dynamicAdapter.loadMoreFail()
            }
        }, mRecyclerView)
        //滑动
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // The publish button shows only while scrolling is idle. The cast throws if
                    // the parent fragment is not a HomeFragment.
                    RecyclerView.SCROLL_STATE_IDLE -> (parentFragment as HomeFragment).showPublishBtn(true)
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> (parentFragment as HomeFragment).showPublishBtn(false)
                }
            }
        })

    }

    fun addEmptyView() {
        // The empty view is inflated once and reused, and its click handler opens login.
        var emptyView = dynamicAdapter.emptyView
        if (emptyView == null) {
            emptyView = View.inflate(mContext, R.layout.common_empty_view, null)
            emptyView!!.setOnClickListener {
                JumpUtils.openLogin(requireContext())
            }
            dynamicAdapter.emptyView = emptyView
        }

        // Logged in, it says the user follows nobody yet, ignores clicks and keeps pull-to-refresh
        // on. Logged out, it asks for login, takes clicks and turns pull-to-refresh off.
        if (LocalUseBean.getLocalUseBean().isLogin) {
            emptyView.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_without_attention)
            emptyView.findViewById<TextView>(R.id.tv_without).text = "还没有关注任何人哦"
            emptyView.isEnabled = false
            ptrClassicFrameLayout.isEnabled = true
        } else {
            emptyView.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_not_login)
            emptyView.findViewById<TextView>(R.id.tv_without).text = "您尚未登录"
            emptyView.isEnabled = true
            ptrClassicFrameLayout.isEnabled = false
        }
        // Clearing the rows lets the adapter show the empty view.
        mList.clear()
        dynamicAdapter.isUseEmpty(true)
        dynamicAdapter.notifyDataSetChanged()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Applies the pending like change at the stored position, and the !! throws if that
        // position has no item. For example, likeCount 5 with isPlusAndMinus true becomes 6 and
        // likeStatus becomes true, while false gives 4 and likeStatus false.
        val mRowsBean = dynamicAdapter.getItem(upDataPosition)!!
        if (isPlusAndMinus) {
            mRowsBean.likeStatus = true
            mRowsBean.likeCount = mRowsBean.likeCount + 1
            dynamicAdapter.setData(upDataPosition, mRowsBean)
            ToastUtils.showToast(true, UIUtils.getString(R.string.Like_success))
        } else {
            mRowsBean.likeStatus = false
            mRowsBean.likeCount = mRowsBean.likeCount - 1
            dynamicAdapter.setData(upDataPosition, mRowsBean)
            ToastUtils.showToast(true, UIUtils.getString(R.string.cancle_Like_success))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when the fragment is visible, its lazy load is done and the user state
        // changed. The flag is cleared first so the next resume does not reload again.
        if (isVisible && !isLazyLoad) {
            if (LocalUseBean.getLocalUseBean().ismUserStatChange()){
                LocalUseBean.getLocalUseBean().setmUserStatChange(false)
                if (ptrClassicFrameLayout != null) {
                    ptrClassicFrameLayout.isEnabled = true
                }
                requestPageIndex(1)
            }
        }
    }

    override fun requestPageIndex(index: Int) {
        // currentPage goes back to 1 whatever index is asked for.
        currentPage = 1
        // Logged out, it shows the login prompt and sends no request.
        if (!LocalUseBean.getLocalUseBean().isLogin) {//没登录
            addEmptyView()
            showBaseContent()
        } else {
            // The loading state shows only when no content is on screen, so a refresh keeps the
            // list visible.
            if (!isContentShow()) showBaseLoading()
            dynamicPresenter.getListData(index, Constants.PAGE_SIZE)
        }
    }

    override fun requestDataEmpty() {
        // An empty result ends both the refresh and load-more.
        refreshComplete()
        dynamicAdapter.loadMoreEnd()
    }

    override fun onDestroy() {
        super.onDestroy()
        dynamicPresenter.detachView()
    }

}
