/*
 * Shows a paged list of group-booking search results under a search box, with a history panel that
 * covers the list until a search is made. A keyword comes from the editor's search action or from
 * a history click. Both paths store it in searchKeyWord, clear isFirst, hide the history and call
 * autoRefresh, which reaches onRefresh and asks SearchGroupPresent for page 1. The presenter
 * answers through showDataList, refreshComplete or the empty and error layouts. Load-more reuses
 * currentPage, which only showDataList advances. comeFromEnumType must be set before initView,
 * since initView copies it to the history panel.
 */
package com.lanrolio.kexin.activity.groupbooking.search

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.groupbooking.GroupbookingGoodsAct
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.adapter.groupbooking.GroupbookingListAdapter
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.callback.OnItemClickListener
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.common.search.SearchHistoryFragment
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.TextWatcherImplement

import org.jetbrains.anko.backgroundColor

class SearchGroupbookingFragment : MyBaseListFragment<BaseQuickAdapter<GroupbookingBean, out BaseViewHolder>>(), SearchHistoryFragment.onClickItemSearch, OnItemClickListener {

    private var imm: InputMethodManager? = null//键盘管理器
    private var dataList: ArrayList<GroupbookingBean> = arrayListOf()
    private var currentPage = 1
    private var presenter: SearchGroupPresent = SearchGroupPresent()
    var comeFromEnumType = SearchComeFromEnum.GROUP_BOOKING
    /**
     * Stays true until the user submits a keyword, so any refresh fired before a search ends at
     * once without a request.
     */
    private var isFirst = true
    private var searchKeyWord: String? = ""
    override fun onRefresh() {
        showBaseContent()
        if (!isAdded){
            return
        }
        if (isFirst) {
            refreshComplete()
            return
        }
        // A new search or a pull-to-refresh always restarts at page 1, and showDataList then
        // clears the old rows because currentPage is 1.
        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1
            presenter.searchGroupbookingList(currentPage,Constants.PAGE_SIZE,searchKeyWord!!,comeFromEnumType)
        } else {
            showSuccess("网络加载失败")
            // Offline on page 1, the error layout replaces the screen only when no content is
            // showing, so rows already on screen stay put.
            if (currentPage == 1) {
                if (!isContentShow) {
                    showBaseNetError()
                }
            }
            refreshComplete()
        }
    }

    override fun initView() {
        super.initView()
        presenter.attachView(this)
        mAdapter = GroupbookingListAdapter(dataList,this)
        setAdapter(mAdapter!!)
        val headerView = View(requireContext())
        headerView.minimumHeight = UIUtils.dip2px(10f)
        headerView.minimumWidth = ViewGroup.LayoutParams.MATCH_PARENT
        headerView.backgroundColor = UIUtils.getColor(R.color.c_f7f7f7)
        mAdapter?.addHeaderView(headerView)

        // Load-more asks for currentPage as it stands, because showDataList has already advanced
        // it. Example: page 1 reports a next page, currentPage becomes 2, and this call requests
        // page 2.
        mAdapter?.setOnLoadMoreListener({
            if (NetUtil.isNetConnected(activity)) {
                presenter.searchGroupbookingList(currentPage,Constants.PAGE_SIZE,searchKeyWord!!,comeFromEnumType)
            } else {
                mAdapter?.loadMoreFail()
            }
        }, mRecyclerView)

        // The history panel gets the source type only once here, so changing comeFromEnumType
        // after initView does not reach it.
        requireView().findViewById<SearchHistoryFragment>(R.id.recycler_view_search_history).searchComeFromEnum = comeFromEnumType


        val emptyView = View.inflate(mContext, R.layout.mall_store_brand_empty_view, null)
        emptyView.findViewById<TextView>(R.id.tv_without).text = "暂无拼团信息~"
        emptyView.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_empty_feed_back)
        emptyView.findViewById<TextView>(R.id.btn).visibility = View.GONE
        mAdapter?.emptyView = emptyView
        // The empty view is attached but switched off, so an empty adapter shows no empty view
        // while this stays false.
        mAdapter?.isUseEmpty(false)

        initOther()
    }

    override fun requestDataEmpty() {
        super.requestDataEmpty()
    }

    override fun mDateEmptyLayout() {
        super.mDateEmptyLayout()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter?.getItem(position) as GroupbookingBean
        // Only the GROUP_BOOKING source opens the goods page here; every other source gets just
        // the base handling.
        if (comeFromEnumType == SearchComeFromEnum.GROUP_BOOKING){
            GroupbookingGoodsAct.open(mContext,bean.uid,false)
        }
        super.onItemClick(adapter, view, position)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
    }

    /**
     * Returns true only when the press was used to bring back a hidden history panel. With the
     * panel already visible it returns false, leaving the back press to the caller.
     */
    override fun onBackPress(): Boolean {
        var isBackPress = false
        if (requireView().findViewById<SearchHistoryFragment>(R.id.recycler_view_search_history).visibility == View.GONE) {
            requireView().findViewById<SearchHistoryFragment>(R.id.recycler_view_search_history).setVisibility(true)
            isBackPress = true
        }
        return isBackPress
    }
    override fun onKocSpuId(uid: Long) {
        CC.obtainBuilder("GoodsComponent").setContext(requireActivity())
                .setActionName("showActivity")
                .addParam("kocProductId", uid)
                .build()
                .call()
    }

    /**
     * This is the history-click path. It fills the box with the keyword, puts the cursor at its
     * end, empties the current list and triggers the refresh that runs the search. Unlike the
     * editor action, it does not save the word to history.
     */
    override fun onclickItemResult(key: String?) {
        searchKeyWord = key
        isFirst = false
        requireView().findViewById<SearchHistoryFragment>(R.id.recycler_view_search_history).setVisibility(false)
        requireView().findViewById<EditText>(R.id.et_search_content).setText(key ?: "")
        requireView().findViewById<EditText>(R.id.et_search_content).setSelection(requireView().findViewById<EditText>(R.id.et_search_content).getText().toString().length)
        mAdapter?.data?.clear()
        mAdapter?.notifyDataSetChanged()
        smartRefreshLayout.autoRefresh()
    }

    override fun initLayout(): Int{
        return R.layout.fragment_search_group
    }
    fun showDataList(result: HttpListResult<GroupbookingBean>) {
        val refreshLayout = smartRefreshLayout
        // Rows are replaced instead of appended on page 1, during a pull-to-refresh, or when the
        // refresh layout is gone. Example: a new search returning 10 rows clears the old list
        // first, then adds those 10.
        if (currentPage == 1 || refreshLayout == null || refreshLayout.isRefreshing) {
            this.mAdapter?.data?.clear()
            this.mAdapter?.notifyDataSetChanged()
            refreshComplete()
        }
        mAdapter!!.addData(result.rows)

        // currentPage advances only when the server reports another page, so the last page ends
        // load-more without moving the counter.
        if (result.isHasNextPage) {
            mAdapter?.loadMoreComplete()
            currentPage++
        } else {
            mAdapter?.loadMoreEnd()
        }
    }

    private fun initOther() {
        imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            (requireActivity() as BaseActivity).onBackPressed()
        }
        requireView().findViewById<EditText>(R.id.et_search_content).addTextChangedListener(object : TextWatcherImplement() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // An emptied box, including one cleared by the clear button, brings back the
                // history panel and hides the clear button. Any text shows the clear button.
                if ((s?.toString()?.length ?: 0) <= 0) {
                    requireView().findViewById<SearchHistoryFragment>(R.id.recycler_view_search_history).setVisibility(true)
                    requireView().findViewById<ImageView>(R.id.iv_clear_search_content).visibility = View.GONE
                } else {
                    requireView().findViewById<ImageView>(R.id.iv_clear_search_content).visibility = View.VISIBLE
                }
            }
        })

        requireView().findViewById<EditText>(R.id.et_search_content).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action is handled; returning false for other actions leaves
                // them to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isFirst = false
                    imm?.apply {
                        hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.et_search_content).windowToken, 0)
                    }
                    requireView().findViewById<SearchHistoryFragment>(R.id.recycler_view_search_history).setVisibility(false)
                    // The keyword is trimmed for the request, but the untrimmed text is what gets
                    // saved to history.
                    searchKeyWord = requireView().findViewById<EditText>(R.id.et_search_content).text.toString().trim()
                    requireView().findViewById<SearchHistoryFragment>(R.id.recycler_view_search_history).saveSearchWords(requireView().findViewById<EditText>(R.id.et_search_content).text.toString())
                    smartRefreshLayout.autoRefresh()
                    return true
                }
                return false
            }
        })


        requireView().findViewById<ImageView>(R.id.iv_clear_search_content).setOnClickListener {
            requireView().findViewById<EditText>(R.id.et_search_content).setText("")
        }

        requireView().findViewById<SearchHistoryFragment>(R.id.recycler_view_search_history).setVisibility(true)
        requireView().findViewById<SearchHistoryFragment>(R.id.recycler_view_search_history).setOnItemClickListener(this)
    }

}
