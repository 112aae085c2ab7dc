/*
 * A search-history panel built as a FrameLayout. It inflates its own layout and shows saved search
 * words in a flow-arranged list. When the is_show_hot_search attribute is true, it also appends a
 * ranked hot-search list as that list's footer. History is read from and written to
 * SharedPreferencesUtils under keys taken from searchComeFromEnum, so that field must be set
 * before setVisibility(true), saveSearchWords or the clear dialog run. Taps on a history word go
 * to the onClickItemSearch listener, and taps on a hot item go to onItemClickListener.
 */
package com.lanrolio.kexin.common.search

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.R
import com.lanrolio.kexin.bean.BannerBean
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum
import com.lanrolio.kexin.utils.SharedPreferencesUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.FlowLayoutManager
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener

class SearchHistoryFragment : FrameLayout, View.OnClickListener {

    var mHotSearchRecyclerView: RecyclerView? = null
    var footView: View? = null
    private var mHotSearchAdapter: HotSearchAdapter? = null
    private var onClickListener: onClickItemSearch? = null
    /**
     * Its value and name are the two keys under which the history list is stored and read. While
     * this field is null, both keys are null.
     */
    var searchComeFromEnum: SearchComeFromEnum? = null
    /**
     * Newest-first list of the words saved during this view's life. The whole list is written to
     * storage on each save or clear.
     */
    private var searchHistoryList: ArrayList<String> = ArrayList()
    private var hotSearchList: ArrayList<BannerBean> = ArrayList()
    private var btnDelSearchHistory: ImageView? = null
    public var mRecyclerView: RecyclerView? = null
    private var allSearchHistory: View? = null
    private var searchHistoryAdapter: SearchHistoryAdapter? = null
    private var mConfirmDelSearchHistory: CommonConfirmDialog? = null
    /**
     * Set once at construction from the styleable attribute, with a default of false. It decides
     * whether the footer exists and whether setHotSearchData shows anything.
     */
    private var isShowHotSearch: Boolean = false

    var onItemClickListener: OnItemClickListener<BannerBean>? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(context, attributeSet, style) {
        LayoutInflater.from(context).inflate(R.layout.fragment_search_history, this)

        val array = context.obtainStyledAttributes(attributeSet, R.styleable.SearchHistoryFragment)

        btnDelSearchHistory = findViewById(R.id.iv_clear_search_history)
        mRecyclerView = findViewById(R.id.mRecyclerView)
        allSearchHistory = findViewById(R.id.ll_search_history_hint)
        mRecyclerView?.run {
            layoutManager = FlowLayoutManager()
        }
        searchHistoryAdapter = SearchHistoryAdapter(searchHistoryList)
        mRecyclerView?.run {
            adapter = searchHistoryAdapter
        }
        btnDelSearchHistory?.setOnClickListener(this)
        mRecyclerView?.isFocusable = true
        isShowHotSearch = array.getBoolean(R.styleable.SearchHistoryFragment_is_show_hot_search, false)
        searchHistoryAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val item: String = adapter.getItem(position) as String
                onClickListener?.let {
                    it.onclickItemResult(item)
                }
                // Re-saving a tapped word moves it to the front of the stored history.
                saveSearchWords(item)
            }
        }

        // The footer is built only here. Without the attribute, mHotSearchAdapter stays null and
        // the hot-search calls only touch a null footer.
        if (isShowHotSearch) {
            addFootView()
        }
        array.recycle()
    }

    fun hideHotSearch() {
        footView?.visibility = View.GONE
    }


    private fun addFootView() {
        // The footer is inflated against mRecyclerView without being attached, then handed to the
        // history adapter as its footer, so the hot list scrolls below the history words.
        footView = LayoutInflater.from(context).inflate(R.layout.hot_search_footer_layout, mRecyclerView, false)
        mHotSearchRecyclerView = footView!!.findViewById(R.id.mRecyclerView)
        mHotSearchRecyclerView?.run {
            layoutManager = LinearLayoutManager(context)
        }
        mHotSearchAdapter = HotSearchAdapter(hotSearchList)
        mHotSearchAdapter?.bindToRecyclerView(mHotSearchRecyclerView)
        mHotSearchAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                onItemClickListener?.let {
                    // The tapped position is looked up in hotSearchList, which is the list the hot
                    // adapter was created with.
                    val bannerBean = hotSearchList[position]
                    it.onItemHotSearchClickListener(bannerBean)
                }
            }
        }
        searchHistoryAdapter?.addFooterView(footView)
    }

    /**
     * A non-empty list replaces the hot items. A null or empty list, or a view built without the
     * attribute, hides the footer instead. This method never makes the footer visible again once
     * it has been hidden.
     */
    fun setHotSearchData(hotSearchListData: List<BannerBean>?) {
        if (isShowHotSearch) {
            hotSearchListData?.run {
                if (isNotEmpty()) {
                    mHotSearchAdapter?.data?.clear()
                    mHotSearchAdapter?.notifyDataSetChanged()
                    mHotSearchAdapter?.addData(this)
                } else {
                    footView?.visibility = View.GONE
                }
            } ?: run { footView?.visibility = View.GONE }
        } else {
            footView?.visibility = View.GONE
        }
    }

    fun setOnItemClickListener(onClickListener: onClickItemSearch) {
        this.onClickListener = onClickListener
    }

    /**
     * Overloads the Boolean form of setVisibility. Showing the panel reloads the stored history
     * first, so the list matches storage each time the panel opens.
     */
    fun setVisibility(isShow: Boolean) {
        val visible = if (isShow) {
            getHistoryList()
            View.VISIBLE
        } else {
            View.GONE
        }
        visibility = visible
    }

    private fun getHistoryList() {

        // If nothing is stored under these keys, the history header is hidden and the adapter's
        // rows are left as they were.
        if (null == SharedPreferencesUtils.get(context, searchComeFromEnum?.value, searchComeFromEnum?.name)) {
            allSearchHistory?.visibility = View.GONE
        } else {
            searchHistoryAdapter?.data?.clear()
            searchHistoryAdapter?.notifyDataSetChanged()

            // Rows are cleared first so that a reload doesn't duplicate words. An empty stored
            // list keeps the header hidden.
            val list = SharedPreferencesUtils.get(context, searchComeFromEnum?.value, searchComeFromEnum?.name) as ArrayList<String>?
            if (list.isNullOrEmpty()) {
                allSearchHistory?.visibility = View.GONE
            } else {
                allSearchHistory?.visibility = View.VISIBLE
                searchHistoryAdapter?.addData(list)
            }
        }
    }

    public fun saveSearchWords(keyWord: String?) {

        // Null or empty words are ignored. Example: with ten words stored and a new word arriving,
        // the tenth word is dropped and the new word goes to index 0, so ten remain. A word
        // already at index 5 is removed and reinserted at index 0.
        if (null != keyWord && keyWord.isNotEmpty()) {
            // Move the word to the front; keep at most 10 entries
            if (!searchHistoryList.contains(keyWord)) {
                if (searchHistoryList.size == 10) {
                    searchHistoryList.removeAt(9)
                }
            } else {
                searchHistoryList.remove(keyWord)
            }
            searchHistoryList.add(0, keyWord)
            SharedPreferencesUtils.save(context, searchComeFromEnum?.value, searchComeFromEnum?.name, searchHistoryList)
        }
    }

    override fun onClick(v: View?) {
        // The dialog is created once and reused, but its listener is set again on every click of
        // the clear button.
        if (null == mConfirmDelSearchHistory) {
            mConfirmDelSearchHistory = CommonConfirmDialog(context, "是否清除历史搜索", null, "否", "是", true)
        }
        mConfirmDelSearchHistory!!.setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
            override fun onClickClose() {
            }

            override fun onClickConfirm() {
                searchHistoryList.clear()
                SharedPreferencesUtils.save(context, searchComeFromEnum?.value, searchComeFromEnum?.name, searchHistoryList)
                // Reloads the history from storage after the empty list is saved, so the panel
                // shows the cleared state.
                setVisibility(true)
            }

            override fun onClickCancel() {
            }
        })?.show()
    }

    interface onClickItemSearch {
        fun onclickItemResult(key: String?)
    }
}
