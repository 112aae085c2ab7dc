/*
 * Implements a paged product search with a search history list. An IME search action or a tap on a
 * history entry stores the keyword, hides the history and triggers a pull refresh, whose onRefresh
 * asks GoodsLibraryPresenter for page 1. The adapter's load-more listener asks for currentPage,
 * and showDataList takes each result page, replacing or appending rows and advancing currentPage.
 * isFirst blocks refreshes until a keyword has been submitted once. Tapping a row returns it to
 * GoodsFromLibraryActivity as its result.
 */
package com.lanrolio.publish.activity.qppublish.goodslibrary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum
import com.lanrolio.kexin.common.search.SearchHistoryFragment
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.widgets.TextWatcherImplement
import com.lanrolio.publish.R
import kotlinx.android.synthetic.main.fragment_goods_library.*

class GoodsFromLibraryFragment : MyBaseListFragment<BaseQuickAdapter<KocSpuVo, out BaseViewHolder>>(), SearchHistoryFragment.onClickItemSearch {
    // Set by the host activity before the view is built; initView hands it to the history list.
    var comeFromEnumType = SearchComeFromEnum.GOODS_LIBRARY
    // Next page to request: reset to 1 on refresh and incremented only in showDataList when the
    // result reports another page.
    private var currentPage = 1
    // Backing list given to GoodsLibraryAdapter; showDataList appends each page's rows here.
    private val dataList = ArrayList<KocSpuVo>()
    private var imm: InputMethodManager? = null
    private var presenter = GoodsLibraryPresenter()
    // Stays true until the user submits a search, so any refresh before that does nothing.
    private var isFirst = true
    // Last submitted keyword; both requests dereference it with !!, so it must be non-null
    // whenever a refresh or load-more runs.
    private var keySearchWord: String? = ""

    override fun initLayout(): Int {
        return R.layout.fragment_goods_library
    }

    override fun onRefresh() {
        showBaseContent()
        // isAdded skips refreshes once the fragment is detached; isFirst skips refreshes before
        // any keyword exists.
        if (isAdded && !isFirst) {
            if (NetUtil.isNetConnected(requireActivity())) {
                currentPage = 1
                // A refresh always restarts at page 1, which makes showDataList replace the old
                // rows instead of appending.
                presenter.getDataList(currentPage, keySearchWord!!)
            } else {
                showSuccess("网络加载失败")
                // The full network-error view appears only on page 1 with nothing shown yet;
                // otherwise the current list stays and only a message appears.
                if (currentPage == 1&&!isContentShow()) {
                    showBaseNetError()
                }
                refreshComplete()
            }
        }
    }

    override fun initView() {
        super.initView()
        presenter.attachView(this)
        mAdapter = GoodsLibraryAdapter(dataList)
        adapter = mAdapter!!

        // Load-more reuses currentPage, which showDataList has already moved past the last loaded
        // page; offline, the footer goes to its failed state.
        mAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                if (NetUtil.isNetConnected(activity)) {
                    presenter.getDataList(currentPage, keySearchWord!!)
                } else {
                    mAdapter?.loadMoreFail()
                }
            }

        }, mRecyclerView)

        recycler_view_search_history.searchComeFromEnum = comeFromEnumType

        // The empty view is built now but disabled by isUseEmpty(false), so it stays hidden before
        // the first search; mDateEmptyLayout enables it.
        val emptyView = View.inflate(mContext, R.layout.mall_store_brand_empty_view, null)
        val mIvEmptyIcon = emptyView.findViewById<TextView>(R.id.tv_without)
        mIvEmptyIcon.text = "未找到相关商品"
        val titleIcon = emptyView.findViewById<ImageView>(R.id.icon_without)
        titleIcon.setImageResource(R.drawable.icon_empty_feed_back)

        val button = emptyView.findViewById<TextView>(R.id.btn)
        button.visibility = View.GONE
        mAdapter?.emptyView = emptyView
        mAdapter?.isUseEmpty(false)

        initOther()
    }

    override fun onDestroy() {
        hideSoftInputMethod()
        super.onDestroy()
    }

    // Fetches the InputMethodManager lazily in case initOther has not run, and ignores any
    // exception raised while hiding the keyboard.
    private fun hideSoftInputMethod() {
        if (imm == null) {
            imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
        if (imm!!.isActive) {
            try {
                imm!!.hideSoftInputFromWindow(rootView.windowToken, 0)
            } catch (ignore: Exception) { }
        }
    }

    // Ends both the refresh and load-more states without touching the rows, so the footer shows
    // that no more data exists.
    override fun requestDataEmpty() {
        refreshComplete()
        mAdapter?.loadMoreEnd()
    }

    // Re-applies the same text, icon and hidden button as initView, then enables the empty view so
    // an empty result displays it.
    override fun mDateEmptyLayout() {
        super.mDateEmptyLayout()

        val emptyView = mAdapter?.emptyView
        if (emptyView != null) {
            val mIvEmptyIcon = emptyView.findViewById<TextView>(R.id.tv_without)
            mIvEmptyIcon.text = "未找到相关商品"
            val titleIcon = emptyView.findViewById<ImageView>(R.id.icon_without)
            titleIcon.setImageResource(R.drawable.icon_empty_feed_back)

            val button = emptyView.findViewById<TextView>(R.id.btn)
            button.visibility = View.GONE
        }
        mAdapter?.isUseEmpty(true)
        mAdapter?.notifyDataSetChanged()
    }


    private fun initOther() {
        imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            hideSoftInputMethod()
            (requireActivity() as BaseActivity).onBackPressed()
        }
        et_search_content.addTextChangedListener(object : TextWatcherImplement() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Empty text brings the history list back and hides the clear button; any text
                // shows the clear button.
                if ((s?.toString()?.length ?: 0) <= 0) {
                    recycler_view_search_history.setVisibility(true)
                    iv_clear_search_content.visibility = View.GONE
                } else {
                    iv_clear_search_content.visibility = View.VISIBLE
                }
            }
        })
        // On the search action, the trimmed text becomes the keyword while the untrimmed text goes
        // to history; autoRefresh then reaches onRefresh, which now passes the isFirst check.
        // Returning true consumes the action.
        et_search_content.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                this.isFirst = false
                imm?.hideSoftInputFromWindow(et_search_content.windowToken, 0)
                recycler_view_search_history.setVisibility(false)
                keySearchWord = et_search_content.text.toString().trim()
                recycler_view_search_history.saveSearchWords(et_search_content.text.toString())
                smartRefreshLayout.autoRefresh()
                true
            } else {
                false
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_clear_search_content).setOnClickListener {
            // Clearing the text fires the watcher above, which shows the history list again.
            et_search_content.setText("")
        }
        recycler_view_search_history.setVisibility(true)
        recycler_view_search_history.setOnItemClickListener(this)
    }

    // A press while the history list is hidden shows it again and returns true; if history is
    // already visible it returns false.
    override fun onBackPress(): Boolean {
        return if (recycler_view_search_history.visibility == View.GONE) {
            recycler_view_search_history.setVisibility(true)
            true
        } else {
            false
        }
    }

    // Same flow as the IME search, but the keyword is the tapped entry untrimmed and the rows are
    // cleared at once; setSelection puts the cursor after the filled-in text.
    override fun onclickItemResult(key: String?) {
        keySearchWord = key
        this.isFirst = false
        hideSoftInputMethod()
        recycler_view_search_history.setVisibility(false)
        et_search_content.setText(key ?: "")
        et_search_content.setSelection(et_search_content.text.toString().length)
        mAdapter?.data?.clear()
        mAdapter?.notifyDataSetChanged()
        smartRefreshLayout.autoRefresh()
    }

    // Puts the tapped KocSpuVo in a bundle under liveDetailsBean, nests that bundle in the intent
    // extra spuVo, and finishes with result code 1. The cast requires the host to be
    // GoodsFromLibraryActivity.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        hideSoftInputMethod()
        val goodsBean: KocSpuVo = adapter!!.getItem(position) as KocSpuVo
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("liveDetailsBean", goodsBean)
        intent.putExtra("spuVo", bundle)
        (requireActivity() as GoodsFromLibraryActivity).setResult(1, intent)
        (requireActivity() as GoodsFromLibraryActivity).finish()
    }


    // Rows are replaced on page 1, when the synthetic refresh view is null, or during a pull
    // refresh, and appended otherwise. Example: page 1 with isHasNextPage true shows its rows and
    // sets currentPage to 2, so the next load-more asks for page 2; a page without a next page
    // ends load-more.
    fun showDataList(listResult: HttpListResult<KocSpuVo>) {
        if (currentPage == 1 || smartRefreshLayout == null || smartRefreshLayout.isRefreshing) {
            mAdapter?.data?.clear()
            mAdapter?.notifyDataSetChanged()
            refreshComplete()
        }
        dataList.addAll(listResult.rows)
        mAdapter?.notifyDataSetChanged()

        if (listResult.isHasNextPage) {
            mAdapter?.loadMoreComplete()
            currentPage++
        } else {
            mAdapter?.loadMoreEnd()
        }
    }
}
