/*
 * Shows keyword search results for colonels and lets the user pick one. searchColonel starts a new
 * search at page 1, and the adapter's load-more listener asks for the next page while isHasNext is
 * true. searchResult replaces the list on page 1 and appends on later pages, and searchFailed
 * rolls a later page back. Tapping a row's select view stores the bean and sends its uuid to
 * ColonelSearchPresenter, and choiceColonelResult returns that bean to the host activity on
 * success.
 */
package com.lanrolio.kexin.activity.colonel

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.mine.R
import com.lanrolio.kexin.adapter.SpaceItemWindowDeoration
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.UserBean
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.fragment.MineFragment

import java.io.Serializable
import java.util.ArrayList

//团长搜索结果Fragment
class ColonelSearchColonelFra : BaseFragment(), BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Set from every result and false before the first one, so a load-more before any reply just
     * ends loading.
     */
    private var isHasNext: Boolean = false
    private var colonelList: ArrayList<UserBean> = ArrayList() //团长列表
    /**
     * Wraps colonelList itself, so searchResult changes that list in place and then notifies the
     * adapter.
     */
    private var colonelAdapter = ColonelSearchColonelAdapter(colonelList)
    /**
     * Sent with every search request, so set these before calling searchColonel.
     */
    var latitude = 0.0
    var longitude = 0.0
    private var presenter = ColonelSearchPresenter()
    var cityName = "北京市"
    private var pageNum = 1
    private var pageSize = 10
    private var keywords = ""
    private var tmpChoiceColonel: UserBean? = null

    override fun initLayout(): Int = R.layout.layout_colonel_searchresult

    override fun initView() {
        initRecyclerView()
        presenter.attachView(this)
    }

    /**
     * Needs the fragment's view, so it only works once that view exists.
     */
    private fun initRecyclerView() {
        view!!.findViewById<RecyclerView>(R.id.colonel_recycler_view_search_result).run {
            setHasFixedSize(false)
            layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            itemAnimator = null
            isFocusable = false
            addItemDecoration(SpaceItemWindowDeoration())
            adapter = colonelAdapter
        }
        colonelAdapter.run {
            // pageNum is raised before the request, so a page-1 result with more pages makes the
            // next scroll to the end ask for page 2 with the same keywords, and searchFailed
            // lowers it again if that fails.
            setOnLoadMoreListener({
                if (isHasNext) {
                    pageNum++
                    presenter.searchColonel(keywords, pageNum, latitude, longitude)
                } else {
                    loadMoreEnd()
                }
            }, this@ColonelSearchColonelFra.view!!.findViewById<RecyclerView>(R.id.colonel_recycler_view_search_result))
        }
        colonelAdapter.setOnItemChildClickListener(this)
    }


    /**
     * Only the select view acts, and the tapped bean is kept for choiceColonelResult.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter!!.getItem(position) as UserBean
        when (view!!.id) {
            R.id.colonel_item_select -> {
                showLoading()
                presenter.selectColonel(bean.uuid)
                tmpChoiceColonel = bean
            }
            else -> {
            }
        }
    }

    /**
     * pageNum is reset before the request so the next searchResult clears the previous keyword's
     * rows.
     */
    fun searchColonel(keyword: String) {
        keywords = keyword
        pageNum = 1
        presenter.searchColonel(keywords, pageNum, latitude, longitude)
    }


    /**
     * For example, page 1 with a next page replaces the rows, sets isHasNext and completes
     * load-more. A later page without a next page appends its rows and ends load-more.
     */
    fun searchResult(list: HttpListResult<UserBean>) {
        if (pageNum == 1) {
            colonelList.clear()
        }
        list.rows.forEach {
            colonelList.add(it)
        }
        colonelAdapter.notifyDataSetChanged()
        if (list.isHasNextPage) {
            isHasNext = true
            colonelAdapter.loadMoreComplete()
        } else {
            isHasNext = false
            colonelAdapter.loadMoreEnd()
        }
    }

    /**
     * A failed first page changes nothing: the old rows and pageNum stay and no load-more failure
     * is shown.
     */
    fun searchFailed() {
        // A failed later page is asked again on the next load-more.
        if (pageNum > 1) {
            pageNum--
            colonelAdapter.loadMoreFail()
        }
    }

    /**
     * Only success acts. The stored bean is put under "choice_colonel" with the clear-top flag,
     * set as the RESULT_OK result, and the activity finishes.
     */
    fun choiceColonelResult(success: Boolean) {
        if (success) {
            val intent = Intent(mContext, MineFragment::class.java)
            intent.putExtra("choice_colonel", tmpChoiceColonel as Serializable?)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

}
