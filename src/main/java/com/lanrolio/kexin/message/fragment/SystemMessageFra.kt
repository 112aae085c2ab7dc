/*
 * Shows system messages in a paged list with pull-to-refresh, delete and tap-to-open actions.
 * initView attaches the presenter, then builds the adapter, the list and the listeners, and
 * lazyLoad requests the current page. The public methods loadMessageSuccess, showNullLayout and
 * showEmptyBg take the results and update the list or the empty view. The page and isHasNext
 * fields are shared by refresh, load-more and result handling, so each request must leave page
 * matching the data it loads.
 */
package com.lanrolio.kexin.message.fragment

import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.message.R
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.SystemMessageBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.message.JumpUtils
import com.lanrolio.kexin.message.activity.SystemMessageAdapter
import com.lanrolio.kexin.message.presenter.SystemMessagePresenter
import com.lanrolio.kexin.widgets.CustomPtrLayout
import com.lanrolio.kexin.widgets.CustomRecyclerView
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class SystemMessageFra : BaseFragment() {
    private val presenter: SystemMessagePresenter by lazy { SystemMessagePresenter() }
    private var mAdapter: SystemMessageAdapter? = null

    /**是否还有下一页*/
    private var isHasNext = false

    private var page = 1
    /**
     * With 999 rows per request, one page usually holds every message, so load-more is rarely
     * needed.
     */
    private var pageSize = 999

    override fun initView() {
        presenter.attachView(this)
        initAdapter()
        // initAdapter must run first, because initRecyclerView assigns mAdapter to the list and
        // would otherwise set a null adapter.
        initRecyclerView()

        setListener()
    }

    override fun initLayout(): Int {
        return R.layout.fragment_system_message
    }

    override fun lazyLoad() {
        getSystemMessage()
    }

    fun getSystemMessage() {
        presenter.getSystemMessage(page, pageSize)
    }

    private fun initRecyclerView() {
        // The view!! calls here and below throw if they run before onCreateView or after the view
        // is destroyed.
        val recyclerView = view!!.findViewById<CustomRecyclerView>(R.id.recycler_view_fragment_system_message)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
        recyclerView.isFocusable = false
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(resources.getDrawable(R.drawable.shape_recycler_view_division_10dp))
        recyclerView.addItemDecoration(decoration)
        recyclerView.adapter = mAdapter
    }

    private fun initAdapter() {
        mAdapter = SystemMessageAdapter(R.layout.item_act_system_message_recycler_view)
        mAdapter!!.setOnItemChildClickListener { adapter, view, i ->
            val bean = adapter.data[i] as SystemMessageBean
            if (view.id == R.id.right) {
                val localUseBean = LocalUseBean.getLocalUseBean()
                val uuid = localUseBean.uuid
                val uid = bean.uid
                // The delete request is sent and the row is removed at once, without waiting for
                // the server's result.
                presenter.deleteMessage(uuid, uid)
                // When the last row is removed the list is empty, so the empty layout is shown in
                // its place.
                if (mAdapter!!.data.size == 1) {
                    mAdapter!!.remove(i)
                    showNullLayout()
                } else {
                    mAdapter!!.remove(i)
                }
            } else if (view.id == R.id.item_act_system_message_content_layout) {
                val localUseBean = LocalUseBean.getLocalUseBean()
                val uuid = localUseBean.uuid
                val uid = bean.uid
                presenter.confirmMessage(uuid, uid)

                // The type chooses the screen to open, and typeValue holds that screen's id or
                // URL. Types 8, 10 and any unknown values open nothing, except that 10 opens a
                // fixed ranking page. Most branches call toLong, which throws
                // NumberFormatException on a non-numeric typeValue.
                when (bean.type) {
                    1 -> {
                        JumpUtils.openWebAct(context, bean.title, bean.typeValue, false)
                    }
                    2 -> if (!TextUtils.isEmpty(bean.typeValue)) {
                        // split on commas, ignoring trailing empty parts
                        val split = bean.typeValue.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                        if (split.size > 1) {
                            JumpUtils.openGoodsDetailsAct(context, split[0].toLong(), split[1].toLong())
                        } else {
                            JumpUtils.openGoodsDetailsAct(context, split[0].toLong())
                        }
                    }
                    3 -> JumpUtils.openGoodsListAct(context, bean.typeValue.toLong())
                    4 -> JumpUtils.openPromotionAct(context, bean.typeValue.toLong())
                    5 -> JumpUtils.openStoreAct(context, bean.typeValue.toLong())
                    6 -> JumpUtils.openBrandAct(context, bean.typeValue.toLong())
                    7 -> JumpUtils.openKocAct(context, bean.typeValue)
                    9 -> JumpUtils.openMallAct(context, bean.typeValue.toLong())
                    10 -> JumpUtils.openRankWebAct(context, "", Constants.H5_URL + Constants.RANKING_URL, false)
                    11 -> JumpUtils.openOrderDeatil(context, bean.typeValue.toLong())
                    12 -> JumpUtils.openBuyerOrderDetails(context, bean.typeValue.toLong())
                    else -> {
                    }
                }
                // The read flag is set locally so the row redraws as read without reloading the
                // list.
                bean.isRead = 1
                adapter.notifyDataSetChanged()


            }
        }
        mAdapter!!.setOnLoadMoreListener({
            // page advances only when the last response reported another page; otherwise the
            // adapter is told loading has ended.
            if (isHasNext) {
                page++
                presenter.getSystemMessage(page, pageSize)
            } else {
                mAdapter!!.loadMoreEnd()
            }
        }, view!!.findViewById(R.id.recycler_view_fragment_system_message))
    }

    private fun setListener() {
        view!!.findViewById<View>(R.id.null_layout_fragment_system_message).setOnClickListener {
            // Tapping the empty layout reloads from page 1, which makes loadMessageSuccess replace
            // the list.
            page = 1
            presenter.getSystemMessage(page, pageSize)
        }

        val layout = view!!.findViewById<CustomPtrLayout>(R.id.ptr_frame_fragment_system_message)
        layout.setPtrHandler(object : PtrHandler {
            override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                // The check uses the recycler view rather than the content argument, so a pull
                // only starts when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, view!!.findViewById(R.id.recycler_view_fragment_system_message), header)
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                page = 1
                presenter.getSystemMessage(page, pageSize)
                // The refresh header closes right away and does not wait for the response.
                frame.refreshComplete()
            }
        })
    }

   fun  showNullLayout() {
        view!!.findViewById<View>(R.id.null_layout_fragment_system_message).visibility = View.VISIBLE
    }

   fun  loadMessageSuccess(httpResult: HttpListResult<SystemMessageBean>) {
        view!!.findViewById<View>(R.id.null_layout_fragment_system_message).visibility = View.GONE
        isHasNext = httpResult.isHasNextPage
        if (!isHasNext) {
            mAdapter!!.loadMoreEnd()
        } else {
            mAdapter!!.loadMoreComplete()
        }

        // Page 1 replaces the adapter data, for example after a refresh; any later page is
        // appended to the existing rows.
        if (page == 1) {
            mAdapter!!.setNewData(httpResult.rows)
        } else {
            mAdapter!!.addData(httpResult.rows)
        }

        val data = mAdapter!!.data
        // This check runs after the merge, so an empty later page leaves the existing rows in
        // place.
        if (data.size == 0) {
            showNullLayout()
        }
    }

  fun   showEmptyBg() {
        view!!.findViewById<View>(R.id.null_layout_fragment_system_message).visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached here so it keeps no reference to the destroyed view.
        presenter.detachView()
    }

}
