/*
 * Lets the user search a paged list of malls or brands and returns the picked row. openForResult
 * chooses the request code from the type. initView wires the search box, paging and row clicks to
 * the presenter, which answers through showGetList or requestDataEmpty. page is the shared paging
 * cursor: loadData resets it to 1, each successful page advances it, and the load-more listener
 * requests whatever page it then holds.
 */
package com.lanrolio.publish.activity.lightgods.creatediscount

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.lightgods.creatediscount.adapter.SearchPromotionStoreAdapter
import com.lanrolio.publish.activity.lightgods.creatediscount.presenter.SearchPromotionStorePresenter

/**
 * 搜索商场(type 1)或品牌(其他)，点选一项后带着 ID、名称、logo 返回调用方
 */
class SearchPromotionStoreActivity : BaseActivity() {

    companion object {
        @JvmField
        val REQUESTCODE_MALL = 1401
        @JvmField
        val REQUESTCODE_BRAND = 1402
        const val ID = "id"
        const val NAMWKEY = "name"
        const val LOGO = "logo"
        const val STORENAME = "storeName"
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun openForResult(context: Activity, type: Int) {
            val intent = Intent(context, SearchPromotionStoreActivity::class.java)
            intent.putExtra("type", type)
            // type 1 maps to 1401 and every other type to 1402, so a caller tells the two results
            // apart by request code.
            context.startActivityForResult(intent, if (type == 1) REQUESTCODE_MALL else REQUESTCODE_BRAND)
        }

        /** 结果回到该 fragment 的 onActivityResult */
        @JvmStatic
        fun openForResult(fragment: Fragment, type: Int) {
            val intent = Intent(fragment.requireContext(), SearchPromotionStoreActivity::class.java)
            intent.putExtra("type", type)
            fragment.startActivityForResult(intent, if (type == 1) REQUESTCODE_MALL else REQUESTCODE_BRAND)
        }
    }

    private val presenter = SearchPromotionStorePresenter()
    private val listData = ArrayList<RowsBean>()
    private val adapter = SearchPromotionStoreAdapter(listData)
    private var type = 1
    private var page = 1
    private var keyName: String? = null

    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_search_promotion_store)
        presenter.attachView(this)
        // Defaults to 1, the mall search, when the extra is missing.
        type = intent.getIntExtra("type", 1)
        findViewById<TextView>(R.id.tv_title).text = if (type == 1) "选择商场" else "选择品牌"
        findViewById<ImageView>(R.id.icon_back).setOnClickListener { finish() }
        val recyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Load-more asks for the current page with the last searched keyword, so paging continues
        // the same query.
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            presenter.getDataList(page, PAGE_SIZE, keyName, type)
        }, recyclerView)
        adapter.setOnItemClickListener { _, _, position ->
            val item = listData[position]
            val data = Intent()
            // Null fields become 0 or empty strings, so the caller always finds every extra.
            // STORENAME joins englishName and name with two spaces; a row with only a name "X"
            // gives "  X".
            data.putExtra(ID, item.uid ?: 0L)
            data.putExtra(NAMWKEY, item.name ?: "")
            data.putExtra(LOGO, item.logo ?: "")
            data.putExtra(STORENAME, "${item.englishName ?: ""}  ${item.name ?: ""}")
            setResult(RESULT_OK, data)
            finish()
        }
        val search = findViewById<EditText>(R.id.et_search_content)
        search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 空关键字时查全部
                keyName = search.text.toString().trim().let { if (it.isEmpty()) null else it }
                loadData()
            }
            // Returning false leaves the key event to the editor's default handling.
            false
        }
    }

    override fun loadData() {
        page = 1
        showBaseLoading()
        presenter.getDataList(page, PAGE_SIZE, keyName, type)
    }

    override fun emptyRefresh() = loadData()

    override fun errorRefresh() = loadData()

    fun showGetList(data: HttpListResult<RowsBean>) {
        // Page 1 replaces the list and later pages append. A page of 20 rows keeps load-more open
        // and moves page to 2; a page of 7 rows ends it.
        if (page == 1) listData.clear()
        listData.addAll(data.rows)
        adapter.notifyDataSetChanged()
        if (data.rows.size < PAGE_SIZE) adapter.loadMoreEnd() else adapter.loadMoreComplete()
        page++
    }

    override fun requestDataEmpty() {
        // An empty first page shows the empty view; an empty later page only ends load-more and
        // keeps the rows already shown.
        if (page == 1) {
            listData.clear()
            adapter.notifyDataSetChanged()
            showBaseEmpty()
        } else {
            adapter.loadMoreEnd()
        }
    }

    override fun onDestroy() {
        // Pairs with attachView in initView.
        presenter.detachView()
        super.onDestroy()
    }
}
