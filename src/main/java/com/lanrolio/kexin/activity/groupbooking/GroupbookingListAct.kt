/*
 * Shows a paged, pull-to-refresh list of group-booking goods with four sort tabs, loading each
 * page through GroupbookingListPresenter. initView attaches the presenter and requests page 1.
 * Pull-down, sort changes and load-more each call getGroupbookingList with the current page and
 * sortType+1, and the presenter answers through loadListSuccess or getListFailed. The fields page,
 * isHasNext and sortType hold the shared state: a page 1 result replaces the list, later pages are
 * appended, and a failed later page rolls page back. Tapping a row opens the goods detail screen,
 * and the search icon opens the search screen.
 */
package com.lanrolio.kexin.activity.groupbooking

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.groupbooking.search.SearchGroupbookingActivity
import com.lanrolio.kexin.adapter.groupbooking.GroupbookingListAdapter
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.callback.OnItemClickListener
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.widgets.CustomPtrHeader

import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

import kotlinx.android.synthetic.main.layout_groupbooking_list.*
import org.jetbrains.anko.startActivity

/*
* 拼单商品列表
* */
class GroupbookingListAct : BaseActivity(), OnItemClickListener {

    /**
     * open casts context to Activity, so passing a context that is not an Activity throws
     * ClassCastException.
     */
    companion object {
        /**
         * 打开页面
         * @param context context
         */
        @JvmStatic
        fun open(context: Context) {
            (context as Activity).startActivity<GroupbookingListAct>()
        }
    }

    //是否有下一页
    private var isHasNext = false
    //排序类型(综合:0；最热:1;省的多:2；结束早:3)
    private var sortType = 0
    //商品列表
    private var groupbookingList: MutableList<GroupbookingBean> = arrayListOf()
    /**
     * The adapter shares this exact list instance. Later code changes its contents through clear
     * and the adapter's addData, so the list must never be reassigned.
     */
    private var mAdapter = GroupbookingListAdapter(groupbookingList, this)
    //presenter
    var presenter: GroupbookingListPresenter = GroupbookingListPresenter()
    //当前页码
    private var page = 1
    //每页大小
    private var pageSize = Constants.PAGE_SIZE

    override fun initView() {
        super.initView()
        //设置状态条
        setBaseContentView(R.layout.layout_groupbooking_list)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        StatusBarUtil.setPaddingSmart(context, rl_top_activity_mall_discount)
        showBaseLoading()
        // The presenter is attached before the first request so its callbacks have a view to
        // reach, and tv_overall starts selected to match the default sortType of 0.
        presenter.attachView(this)
        tv_overall.isSelected = true
        initPtrframLayout()
        initRecyclerView()
        initAdapter()
        setListener()
        // The server's sort codes are one higher than the tab index: the default tab 0 is sent as
        // 1, and 最热 (tab 1) is sent as 2.
        presenter.getGroupbookingList(page, pageSize,sortType+1)


    }

    //结束绑定的presenter
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    //初始滑动控件
    private fun initPtrframLayout() {
        ptr_frame_activity_mall_discount.setLastUpdateTimeRelateObject(this)
        ptr_frame_activity_mall_discount.disableWhenHorizontalMove(true)
        val header = CustomPtrHeader(context)
        ptr_frame_activity_mall_discount.setHeaderView(header)
        ptr_frame_activity_mall_discount.addPtrUIHandler(header)
        ptr_frame_activity_mall_discount.setPtrHandler(object : PtrHandler {
            override fun checkCanDoRefresh(
                frame: PtrFrameLayout, content: View, header: View
            ): Boolean {
                // Pull-down is allowed only when the recycler view itself can't scroll further up,
                // not the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(
                    frame, recycler_view_activity_mall_discount, header
                )
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Resetting page to 1 makes loadListSuccess clear the list before adding the fresh
                // rows.
                page = 1
                presenter.getGroupbookingList(page, pageSize,sortType+1)
            }

        })
    }

    //设置监听
    private fun setListener() {
        //退出
        iv_close_activity_mall_discount.setOnClickListener {
            finish()
        }
        iv_search.setOnClickListener {
            SearchGroupbookingActivity.open(context, SearchComeFromEnum.GROUP_BOOKING)
        }
        //综合排序
        tv_overall.setOnClickListener {
            orderClick(it, 0)
        }
        //最热排序
        tv_most_hot.setOnClickListener {
            orderClick(it, 1)
        }
        //省的多排序
        tv_saved_most.setOnClickListener {
            orderClick(it, 2)
        }
        //结束早排序
        tv_over_sooner.setOnClickListener {
            orderClick(it, 3)
        }

    }

    //初始化RecyclerView
    private fun initRecyclerView() {
        recycler_view_activity_mall_discount.layoutManager = LinearLayoutManager(context)
        recycler_view_activity_mall_discount.isNestedScrollingEnabled = false
        recycler_view_activity_mall_discount.setHasFixedSize(true)
        recycler_view_activity_mall_discount.isFocusable = false
        recycler_view_activity_mall_discount.itemAnimator = null
    }

    //初始化适配器
    private fun initAdapter() {
        // The position indexes groupbookingList directly, which holds because the adapter displays
        // that same list.
        mAdapter.setOnItemClickListener { _, _, position ->
            GroupbookingGoodsAct.open(this, groupbookingList[position].uid, false)
        }
        recycler_view_activity_mall_discount.adapter = mAdapter
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // isHasNext comes from the last loaded page. When it is false, loadMoreEnd is posted
            // to run after this listener returns instead of inside it.
            if (isHasNext) {
                page += 1
                presenter.getGroupbookingList(page, pageSize,sortType+1)
            } else {
                Handler().post { mAdapter.loadMoreEnd() }
            }
        }, recycler_view_activity_mall_discount)
    }


    /**
     * 排序
     * @param v view
     * @param type 排序类型(综合:0；最热:1;省的多:2；结束早:3)
     */
    private fun orderClick(v: View, type: Int) {
        // Each tab's tag holds its sort index as text, so clicking the already active tab does
        // nothing, and a tag that is not an integer string throws here.
        if ((v.tag.toString().toInt()) == sortType) {
            return
        }
        // Only the tab whose tag equals type is marked selected, and the other three are cleared.
        tv_overall.isSelected = (tv_overall.tag.toString().toInt() == type)
        tv_most_hot.isSelected = (tv_most_hot.tag.toString().toInt() == type)
        tv_saved_most.isSelected = (tv_saved_most.tag.toString().toInt() == type)
        tv_over_sooner.isSelected = (tv_over_sooner.tag.toString().toInt() == type)
        sortType = type
        // autoRefresh shows the pull header, and page is reset to 1 so the reply replaces the
        // list.
        ptr_frame_activity_mall_discount.autoRefresh()
        page = 1
        presenter.getGroupbookingList(page, pageSize,sortType+1)
    }

    override fun onKocSpuId(uid: Long) {
        // Opens the goods screen through the CC component call: it sends action showActivity to
        // GoodsComponent, with uid passed as kocProductId.
        CC.obtainBuilder("GoodsComponent")
            .setContext(this)
            .setActionName("showActivity")
            .addParam("kocProductId", uid)
            .build()
            .call()
    }

    //获取列表成功
    fun loadListSuccess(httpResult: HttpListResult<GroupbookingBean>) {
        // isHasNext is stored for the next load-more check, and the refresh header closes after a
        // one-second delay.
        isHasNext = httpResult.isHasNextPage
        Handler().postDelayed({ ptr_frame_activity_mall_discount.refreshComplete() }, 1000)
        // More pages keep load-more active; otherwise loadMoreEnd shows the end state in the
        // footer.
        if (isHasNext && httpResult.rows != null) {
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreEnd()
        }
        // For page 1 the old rows are cleared and the adapter notified before new rows are
        // appended. For example, after switching from 最热 to 省的多 the old order disappears instead
        // of being followed by the new one.
        if (page == 1) {
            groupbookingList.clear()
            mAdapter.notifyDataSetChanged()
        }
        mAdapter.addData(httpResult.rows)
    }

    //get列表失败
    fun getListFailed() {
        // Only later pages are rolled back; a failed page 1 keeps whatever rows were already
        // shown.
        Handler().postDelayed({ ptr_frame_activity_mall_discount.refreshComplete() }, 1000)
        // A failed later page is asked again on the next load-more.
        if (page > 1) {
            page--
            mAdapter.loadMoreFail()
        }
    }
}
