/*
 * Shows a paged list of promotions with pull-to-refresh, load-more and four sort tabs. initView
 * attaches the presenter and requests page 1 with order 0. loadPromotionSuccess and
 * getPromotionFailed take each request's outcome and update the list, the refresh header and the
 * load-more state. The fields page, orderType and isHasNext are shared by the refresh handler, the
 * load-more callback and the tabs, so page must be set before every request. The presenter is
 * attached in initView and detached in onDestroy.
 */
package com.lanrolio.kexin.activity.malldiscount

import android.content.Context
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.billy.cc.core.component.CC
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.malldiscount.presenter.MallDiscoutPresenter
import com.lanrolio.kexin.adapter.specialoffer.SpecialOfferAdapter
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.callback.OnItemClickListener
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.widgets.CustomPtrHeader

import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

import kotlinx.android.synthetic.main.activity_mall_discount.*

import org.jetbrains.anko.startActivity

class MallDiscountAct : BaseActivity(), OnItemClickListener {
    companion object {
        fun open(context: Context) {
            context.startActivity<MallDiscountAct>()
        }
    }

    /**
     * Copied from the last response; it decides whether load-more asks for another page or ends.
     */
    private var isHasNext: Boolean = false
    /**
     * Holds the active tab's number, 0 to 3, and is sent with every later request.
     */
    private var orderType: Int = 0
    private val mList = mutableListOf<Promotion>()
    /**
     * Built over mList, which loadPromotionSuccess clears directly before telling the adapter.
     */
    private var mAdapter: SpecialOfferAdapter = SpecialOfferAdapter(mList, this)
    var presenter: MallDiscoutPresenter = MallDiscoutPresenter()

    /**
     * One-based page of the current order: reset to 1 by a refresh or a tab change, raised by
     * load-more, and lowered again when a later page fails.
     */
    private var page: Int = 1
    private var pageSize : Int = 4

    override fun initView() {
        setBaseContentView(R.layout.activity_mall_discount)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)

        presenter.attachView(this)
        showBaseLoading()


        // The first tab starts selected because orderType starts at 0.
        tv_overall.isSelected = true

        StatusBarUtil.setPaddingSmart(
            this.context,
            rl_top_activity_mall_discount
        )
        initPtrframLayout()
        initRecyclerView()
        initAdapter()
        setListener()
        presenter.getPromotion(page, 0)
    }

    override fun onStart() {
        super.onStart()
    }

    private fun setListener() {
        iv_close_activity_mall_discount.setOnClickListener {

            finish()
        }

        iv_search_activity_mall_discount.setOnClickListener {
            JumpUtils.openSearch(context,getString(R.string.koc_selected),2,"", 4)
        }

        tv_overall.setOnClickListener {

            orderClick(it, 0)
        }

        tv_most_hot.setOnClickListener {

            orderClick(it, 1)
        }

        tv_saved_most.setOnClickListener {

            orderClick(it, 2)
        }

        tv_over_sooner.setOnClickListener {

            orderClick(it, 3)
        }


        tv_screen.setOnClickListener {
        }


    }

    private fun initRecyclerView() {
        recycler_view_activity_mall_discount.layoutManager = LinearLayoutManager(this.context)
        recycler_view_activity_mall_discount.isNestedScrollingEnabled = false
        recycler_view_activity_mall_discount.setHasFixedSize(true)
        recycler_view_activity_mall_discount.isFocusable = false
        //去除刷新闪烁
        recycler_view_activity_mall_discount.itemAnimator = null
    }

    private fun initAdapter() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            JumpUtils.openPromotionAct(context, (adapter.data[position] as Promotion).uid)
            StatisticsUtils.onEvent(context, "promotion_detail_click",
                    hashMapOf(
                    "promotion_id" to  (adapter.data[position] as Promotion).uid.toString(),
                    "source" to StatisticsUtils.PROMONTION_SOURCE_LIST.toString()
                    ))
        }

        recycler_view_activity_mall_discount.adapter = mAdapter
        mAdapter.setOnLoadMoreListener({
            // With more pages it asks for page + 1 in the current order; otherwise load-more is
            // ended in a posted task, so it runs after this callback returns.
            if (isHasNext) {
                page++
                presenter.getPromotion(page, orderType)
            } else {
                Handler().post{mAdapter.loadMoreEnd()}
            }
        }, recycler_view_activity_mall_discount)
    }

    private fun initPtrframLayout() {
        ptr_frame_activity_mall_discount.setLastUpdateTimeRelateObject(this)
        ptr_frame_activity_mall_discount.disableWhenHorizontalMove(true)
        val ptrHeader =
            CustomPtrHeader(this.context)
        ptr_frame_activity_mall_discount.headerView =
            ptrHeader
        ptr_frame_activity_mall_discount.addPtrUIHandler(ptrHeader)
        ptr_frame_activity_mall_discount.setPtrHandler(object : PtrHandler {
            override fun checkCanDoRefresh(
                frame: PtrFrameLayout,
                content: View,
                header: View
            ): Boolean {
                // Refresh is allowed only when the recycler view itself cannot scroll further up,
                // not the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(
                    frame,
                    recycler_view_activity_mall_discount,
                    header
                )
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Restarts at page 1 but keeps the current order, so the response replaces the
                // list.
                page = 1
                presenter.getPromotion(page, orderType)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun orderClick(v: View, type: Int) {
        // Each tab's tag must hold the same number as the type passed for it; tapping the active
        // tab does nothing.
        if (v.tag.toString().toInt() == orderType) {
            return
        }

        // Leaves exactly one tab selected, the one whose tag equals type.
        tv_overall.isSelected = tv_overall.tag.toString().toInt() == type
        tv_most_hot.isSelected = tv_most_hot.tag.toString().toInt() == type
        tv_saved_most.isSelected = tv_saved_most.tag.toString().toInt() == type
        tv_over_sooner.isSelected = tv_over_sooner.tag.toString().toInt() == type


        orderType = type
        ptr_frame_activity_mall_discount.autoRefresh()
        // Reset so the response replaces the list instead of appending to it.
        page = 1
        presenter.getPromotion(page, orderType)
    }

    fun loadPromotionSuccess(httpResult: HttpListResult<Promotion>) {
        isHasNext = httpResult.isHasNextPage

        // The header is closed one second later on every response, whatever the page.
        Handler().postDelayed({ ptr_frame_activity_mall_discount.refreshComplete() }, 1000)

        // A response that claims more pages but has null rows still ends load-more.
        if (isHasNext && httpResult.rows != null) {
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreEnd()
        }

        // A page 1 response empties the list before adding its rows. For example, page 2 with 4
        // rows on top of 4 shown rows gives 8, while a new page 1 with 4 rows gives 4.
        if (page == 1) {
            mList.clear()
            mAdapter.notifyDataSetChanged()
        }
        httpResult.rows?.let { mAdapter.addData(it) }
    }

    /**
     * Opens the goods screen through the CC component call, passing the product uid.
     */
    override fun onKocSpuId(uid: Long) {
        CC.obtainBuilder("GoodsComponent")
                .setContext(this)
                .setActionName("showActivity")
                .addParam("kocProductId", uid)
                .build()
                .call()
    }

    fun getPromotionFailed() {
        Handler().postDelayed({ ptr_frame_activity_mall_discount.refreshComplete() }, 1000)
        // If page 3 fails, page drops back to 2, so the next load-more retries page 3. A failed
        // page 1 leaves the list as it is and only closes the header.
        if (page > 1) {
            page--
            mAdapter.loadMoreFail()
        }
    }

}
