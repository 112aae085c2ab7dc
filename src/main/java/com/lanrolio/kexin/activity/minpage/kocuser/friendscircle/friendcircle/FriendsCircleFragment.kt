/*
 * Shows a two-column staggered feed of dynamic posts for a user and handles paging,
 * pull-to-refresh, deletion and like changes on it. initView builds the list, the refresh layout
 * and a FriendCirclePresenter, and lazyLoad asks the presenter for page 1. The presenter answers
 * through showGetList, showDataLastEmpty and deleteDynamicSuccess, which change friendRow and then
 * notify DynamicAdapter. Deleting runs from onListenerStates to a confirm dialog, then
 * presenter.deleteDynamic, then deleteDynamicSuccess. The flags isLikeInto, isNormalKocHomePage,
 * type and uuid are read in initView, so they must be set before it runs.
 */
package com.lanrolio.kexin.activity.minpage.kocuser.friendscircle.friendcircle

import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.minpage.kocuser.PersonalPageActivity
import com.lanrolio.kexin.activity.minpage.kocuser.friendscircle.adapter.SpaceItemDeoration
import com.lanrolio.kexin.activity.minpage.ordinaryuser.OrdinaryUserActivity
import com.lanrolio.kexin.adapter.DynamicAdapter
import com.lanrolio.kexin.bean.DynamicBean
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.dialog.CommonConfirmLongPressDialog
import com.lanrolio.kexin.event.AppEventBus
import com.lanrolio.kexin.event.DeleteDynamicEvent
import com.lanrolio.kexin.utils.CommonImpl
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_friend_circle.*

class FriendsCircleFragment : BaseFragment(), CommonImpl,
    CommonConfirmLongPressDialog.OnItemStateClickListene {

    private lateinit var adapter: DynamicAdapter
    private var commonConfirmDialog: CommonConfirmDialog? = null
    internal var commonConfirmLongPressDialog: CommonConfirmLongPressDialog? = null
    internal var confirmDeleteDynamic: CommonConfirmDialog? = null
    // The row and position to delete. Both must be set before the user confirms in
    // onListenerStates, because deleteItem is read with !! there.
    internal var deleteItem: RowsBean? = null
    internal var deletePosition = 0
    private lateinit var presenter: FriendCirclePresenter
    var isLikeInto = false
    var isNormalKocHomePage = false

    var uuid: String = ""

    // The next page to request. Refresh and lazyLoad reset it to 1, and showGetList raises it only
    // when the server reports another page.
    var page = 1
    // Only type 3 turns on pull-to-refresh and its animation. Every list request passes this value
    // on to the presenter.
    var type = 1

    // The rows given to DynamicAdapter. The fragment clears it or removes items from it, then
    // calls the matching notify method on the adapter.
    var friendRow = mutableListOf<RowsBean>()

    // Built lazily, on first use in initView, with this fragment as its host.
    private val commonalityDynamicListener by lazy {
        CommonalityDynamicListener(this)
    }


    override fun initView() {
        isShowSkeleton(false)
        showTopLoading()
        showBaseLoading()
        presenter = FriendCirclePresenter()
        presenter.attachView(this)

        // 禁止加载更多
        refresh_layout.setEnableLoadmore(false)
        refresh_layout.setEnableFooterTranslationContent(false)
        // Refresh stays off for every type but 3, so showGetList sees isRefreshing only on type 3.
        if (type != 3) {
            refresh_layout.setEnableRefresh(false)
        } else {
            // The cast throws if the view's drawable is not an AnimationDrawable.
            val animationDrawable = anim_refresh.drawable as AnimationDrawable
            animationDrawable.start()
            refresh_layout.setEnableRefresh(true)
            refresh_layout.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // When online, page goes back to 1, and showGetList clears the old rows
                    // because the layout is still refreshing. When offline, the spinner is only
                    // stopped.
                    if (NetUtil.isNetConnected(activity)) {
                        page = 1
                        presenter.getListData(type, page, Constants.PAGE_SIZE, uuid)
                    } else {
                        refresh_layout.finishRefresh()
                    }
                }
            })
        }

        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops items from moving between columns to fill gaps after the first
        // layout.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.addItemDecoration(SpaceItemDeoration())
        mRecyclerView.itemAnimator = null
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.isFocusable = false
        adapter = DynamicAdapter(friendRow)
        adapter.isLikeInto = isLikeInto
        mRecyclerView.adapter = adapter
        adapter.onItemClickListener = commonalityDynamicListener
        adapter.onItemChildClickListener = commonalityDynamicListener
        //用户客态
        if (isNormalKocHomePage && !isLikeInto) {
            adapter.onItemLongClickListener = commonalityDynamicListener
        }

        adapter.setLoadMoreView(FriendsCircleLoadMoreView())
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Load-more asks for the current page without resetting it. loadMoreFail puts the
                // footer into its failed state when there is no network.
                if (NetUtil.isNetConnected(activity)) {
                    presenter.getListData(type, page, Constants.PAGE_SIZE, uuid)
                } else {
                    adapter.loadMoreFail()
                }
            }
        }, mRecyclerView)

        // The empty view is prepared here but kept hidden by isUseEmpty(false) until addEmptyView
        // turns it on.
        val emptyView = View.inflate(mContext, R.layout.mall_store_brand_empty_view, null)
        //设置内容，图标
        emptyView.findViewById<TextView>(R.id.tv_without).text = "暂无喜欢动态~"
        emptyView.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_empty_feed_back)
        adapter.emptyView = emptyView
        adapter.isUseEmpty(false)

    }

    override fun uiThread(f: () -> Unit) {
        super<CommonImpl>.uiThread(f)
    }

    // Reuses the adapter's empty view if it has one and picks its text and icon by login state.
    // When logged out, tapping the view opens login. It then clears all rows and shows the empty
    // view.
    fun addEmptyView() {
        var emptyView = adapter.emptyView
        if (emptyView == null) {
            emptyView = View.inflate(mContext, R.layout.mall_store_brand_empty_view, null)
            adapter.emptyView = emptyView
        }
        if (LocalUseBean.getLocalUseBean().isLogin) {
            emptyView.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_without_dynamic)
            emptyView.findViewById<TextView>(R.id.tv_without).text = "暂无动态信息"
        } else {
            emptyView.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_not_login)
            emptyView.findViewById<TextView>(R.id.tv_without).text = "您尚未登录"
            emptyView.setOnClickListener {
                JumpUtils.openLogin(requireContext())
            }
        }
        friendRow.clear()
        adapter.isUseEmpty(true)
        adapter.notifyDataSetChanged()
    }

    // Only types 2 and 3 open the delete prompt. The dialog is built once and reused, but its
    // listener is set again on each call. The confirm step reads deleteItem and deletePosition as
    // they stand when the user taps.
    override fun onListenerStates(type: Int) {
        if (type == 2 || type == 3) {
            if (commonConfirmDialog == null) {
                commonConfirmDialog =
                    CommonConfirmDialog(requireContext(), "确定删除该动态?", null, "取消", "确定", true)
            }
            commonConfirmDialog!!.setCommonConfirmDialogListener(object :
                CommonConfirmDialogListener {
                override fun onClickConfirm() {
                    //删除动态
                    showLoading()
                    val dynamicUid = deleteItem!!.uid
                    presenter.deleteDynamic(dynamicUid, deletePosition)
                }

                override fun onClickCancel() {

                }

                override fun onClickClose() {

                }
            }).show()

        }
    }

    // Starts over at page 1, so emptyRefresh and errorRefresh, which call this, reload from the
    // first page.
    override fun lazyLoad() {
        page = 1
        showBaseLoading()
        if(!isContentShow){
            showBaseLoading()
        }
        presenter.getListData(type, page, Constants.PAGE_SIZE, uuid)
    }

    // Stops the refresh spinner and marks the list as fully loaded.
    fun showDataLastEmpty() {
        refresh_layout.finishRefresh()
        adapter.loadMoreEnd()
    }

    var loginAfterRefresh = false

    // A login refresh or a pull-to-refresh clears the old rows before this page is appended. For
    // example, page 1 with a next page gives loadMoreComplete and page 2. The last page gives
    // loadMoreEnd and leaves page unchanged.
    fun showGetList(data: DynamicBean) {
        //login之后需要刷新的情况
        if (loginAfterRefresh) {
            loginAfterRefresh = false
            friendRow.clear()
            adapter.notifyDataSetChanged()
        }
        if (refresh_layout.isRefreshing) {
            friendRow.clear()
            refresh_layout.finishRefresh()
            adapter.notifyDataSetChanged()
        }
        adapter.addData(data.rows)
        if (data.isHasNextPage) {
            adapter.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreEnd()
        }

    }

    fun removeDynamicSuccess(position: Int) {
        ToastUtils.showToast(true, "移除成功")
        adapter.notifyItemRemoved(position)
    }


    // Removes the row and rebinds the rows after it so their positions stay right. For example,
    // with 5 rows, deleting position 1 leaves 4 and rebinds the range (1, 3). The event carries
    // deleteItem's uid, or 0 if it is null. The count update is skipped when the fragment is
    // detached.
    fun deleteDynamicSuccess(position: Int, isNotifyTitleInfo: Boolean = false) {
        friendRow.removeAt(position)
        adapter.notifyItemRemoved(position)
        adapter.notifyItemRangeChanged(position, friendRow.size - position)

        if (isNormalKocHomePage && !isLikeInto) {
            AppEventBus.getDefault()
                    .post(DeleteDynamicEvent(1, deleteItem?.uid ?: 0L))
        }
        ToastUtils.showToast(true, UIUtils.getString(R.string.cancle_Like_success))

        if (isNotifyTitleInfo) {
            if (!isAdded) return
            if (requireActivity() is OrdinaryUserActivity) (requireContext() as OrdinaryUserActivity).updataDynamicCount()
            else if (requireActivity() is PersonalPageActivity) (requireContext() as PersonalPageActivity).updataDynamicCount()
        }

    }

    fun likeSuccess(position: Int) {
    }

    // Uses upDataPosition and isPlusAndMinus to update one row in place. A like sets the status
    // and raises likeCount, for example from 4 to 5. An unlike in the liked list on a KOC home
    // page removes the row through deleteDynamicSuccess; otherwise it clears the status and lowers
    // the count. The row is passed as the payload for a partial rebind.
    override fun onDismiss(dialog: DialogInterface?) {
        val rows = adapter.getItem(upDataPosition)
        if (isPlusAndMinus) {
            rows!!.setLikeStatus(true)
            rows.likeCount += 1
            adapter.notifyItemChanged(upDataPosition,rows)
            ToastUtils.showToast(true, UIUtils.getString(R.string.Like_success))
        } else {
            if (isLikeInto && isNormalKocHomePage) {
                deleteDynamicSuccess(upDataPosition)
            } else {
                rows!!.setLikeStatus(false)
                rows.likeCount -= 1
                adapter.notifyItemChanged(upDataPosition,rows)
                ToastUtils.showToast(true, UIUtils.getString(R.string.cancle_Like_success))
            }
        }
    }

    fun unLikeSuccess(position: Int) {
    }


    override fun emptyRefresh() {
        lazyLoad()
    }

    override fun errorRefresh() {
        lazyLoad()
    }


    override fun initLayout(): Int {
        return R.layout.fragment_friend_circle
    }

}
