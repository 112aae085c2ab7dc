/*
 * Shows a paged list of colonels (UserBean) near a given point, with a header for the colonel
 * already chosen, and lets the user pick a new one. A refresh resets currentPage to 1 and asks
 * ColonelSearchByAddrPresenter for that page. The presenter answers through getNearbyList on
 * success or requestDataEmpty otherwise. Tapping a row's select view stores the bean in
 * tmpChoiceColonel and asks the presenter to confirm it, and choiceColonelResult then hands that
 * bean back to the host activity. latitude and longitude are read in onRefresh and selectedColonel
 * in initView, so callers set them before those run.
 */
package com.lanrolio.kexin.activity.colonel

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.mine.R
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.UserBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.UIUtils

import java.io.Serializable
import java.math.BigDecimal

class ColonelSearchByAddrFrame : MyBaseListFragment<ColonelSearchByAddrAdapter>() {
    private val presenter by lazy { ColonelSearchByAddrPresenter() }
    private var headeView: View? = null
    /**
     * Backing list handed to the adapter in initView; getNearbyList clears it when a first page or
     * a refresh reply arrives.
     */
    private val mList = mutableListOf<UserBean>()
    var latitude: Double = 0.toDouble()
    var longitude: Double = 0.toDouble()
    var selectedColonel: UserBean? = null
    /**
     * Holds the row most recently tapped for selection and is read only in choiceColonelResult, so
     * a second tap before the reply replaces what is returned.
     */
    var tmpChoiceColonel: UserBean? = null
    private lateinit var selectAdapter: ColonelSearchByAddrAdapter

    /**
     * Page to request next; 1 also marks that the next reply replaces the list, and it only grows
     * when a reply reports a further page.
     */
    private var currentPage = 1

    /**
     * The isAdded check comes first because requireActivity throws when the fragment is not
     * attached. When offline, the network error view is shown only on page one with no content
     * yet, and the refresh indicator is always stopped.
     */
    override fun onRefresh() {
        if (!isAdded) {
            return
        }
        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1
            presenter.getNearbyColonelList(currentPage, latitude, longitude)
        } else {
            showSuccess("网络加载失败")
            if (currentPage == 1) {
                if (!isContentShow) {
                    showBaseNetError()
                }
            }
            refreshComplete()
        }
    }

    /**
     * Only the select view acts; the loading shown here is hidden by the presenter on every
     * outcome of selectColonel.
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

    override fun initView() {
        super.initView()
        presenter.attachView(this)
        val manager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        mRecyclerView?.layoutManager = manager
        selectAdapter = ColonelSearchByAddrAdapter(mList)
        setAdapter(selectAdapter)
        // Inflated without attaching so the adapter can own it as a header; it is filled from
        // selectedColonel as it stands now and is not updated if that field changes later.
        headeView = LayoutInflater.from(context).inflate(R.layout.layout_colonel_select_header, mRecyclerView, false)
        selectAdapter.addHeaderView(headeView)
        setHeaderData(headeView!!, selectedColonel)
    }

    override fun onVisible() {
        super.onVisible()
        if (!isLazyLoad && smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh()
        }
    }

    /**
     * On page one with an empty adapter the empty view is switched off. In every case the refresh
     * ends and load-more is marked finished, so no further pages are requested after a failed or
     * non-200 reply.
     */
    override fun requestDataEmpty() {
        if (currentPage == 1) {
            if (getMAdapter()?.data?.size == 0) {
                getMAdapter()?.data?.clear()
                getMAdapter()?.isUseEmpty(false)
                getMAdapter()?.notifyDataSetChanged()
            }
        }
        refreshComplete()
        getMAdapter()?.loadMoreEnd()
    }

    /**
     * A null colonel hides the whole selected block. Otherwise the block's own select button is
     * hidden and the photo, store name, distance and address are filled from the bean.
     */
    fun setHeaderData(headView: View, colonel: UserBean?) {
        if (colonel == null) {
            headView.findViewById<View>(R.id.view_selected_colonel).visibility = View.GONE
            return
        } else {
            headView.findViewById<View>(R.id.view_selected_colonel).visibility = View.VISIBLE
            headView.findViewById<TextView>(R.id.colonel_item_select).visibility = View.GONE
            GlideUtils.loadImageView(mContext, colonel?.storePhotoUrl, headView.findViewById(R.id.colonel_item_img))
            headView.findViewById<TextView>(R.id.colonel_item_name).text = colonel?.storeName
            // Distances below 1 are shown in metres, for example 0.35 becomes 350 passed with 2
            // and is labelled metres. From 1 upward, for example 2.5, the value is passed with 1
            // and labelled kilometres.
            if (colonel.targetDistance < 1) {
                val distance = UIUtils.bigDecimalToDoublePrice(BigDecimal(colonel.targetDistance * 1000), 2, "0")
                headView.findViewById<TextView>(R.id.colonel_item_distance).text = "距离" + distance + "米"
            } else {
                val distance = UIUtils.bigDecimalToDoublePrice(BigDecimal(colonel.targetDistance), 1, "0")
                headView.findViewById<TextView>(R.id.colonel_item_distance).text = "距离" + distance + "公里"
            }
            headView.findViewById<TextView>(R.id.colonel_item_addr).text = colonel?.receiveAddress
        }
    }

    /**
     * A first page, a missing refresh layout or an active refresh replaces the list, and anything
     * else appends. For example, a page-1 reply with a next page replaces the rows, stops the
     * refresh, completes load-more and moves currentPage to 2.
     */
    fun getNearbyList(list: HttpListResult<UserBean>) {
        if (currentPage == 1 || smartRefreshLayout == null || smartRefreshLayout.isRefreshing) {
            mList.clear()
            getMAdapter()?.notifyDataSetChanged()
            refreshComplete()
        }
        getMAdapter()?.addData(list.rows)
        if (list.isHasNextPage) {
            getMAdapter()?.loadMoreComplete()
            currentPage++
        } else {
            getMAdapter()?.loadMoreEnd()
        }
    }

    /**
     * A false result does nothing, leaving the user on the list. On success the tapped bean goes
     * back under "choice_colonel" with RESULT_OK, and the host activity finishes.
     */
    fun choiceColonelResult(success: Boolean) {
        if (success) {
            val intent = Intent()
            intent.putExtra("choice_colonel", tmpChoiceColonel as Serializable?)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }
}
