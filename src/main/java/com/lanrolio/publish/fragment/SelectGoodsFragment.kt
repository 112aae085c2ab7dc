/*
 * Lists goods page by page with pull-to-refresh and load-more, and lets the user toggle goods into
 * a selection kept in the host SelectGoodsActivity's eligibleKocSpuId list. The fragment's type (1
 * or 2) chooses which activity flag, isSelectLeft or isSelectRight, records that this tab has a
 * selection, and a tab refuses new picks while the other tab's flag is set. Selection marks on
 * newly loaded rows are restored by matching their kocSku uid against the shared list. The
 * presenter calls back into loadGoodsListSuccess or loadGoodsListFailed after each request.
 */
package com.lanrolio.publish.fragment

import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.utils.ClickUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.widgets.CustomPtrLayout
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.SelectGoodsActivity
import com.lanrolio.publish.adapter.SelectKocGoodsAdapter
import com.lanrolio.publish.presenter.SelectGoodsPresenter
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class SelectGoodsFragment : BaseFragment() {

    /**
     * The adapter is built over this same list, so clear() here also empties what the adapter
     * shows.
     */
    private var goodsListData: ArrayList<RowsBean> = ArrayList()
    /**
     * One-based page index. Load-more increments it and pull-to-refresh resets it to 1.
     */
    private var pageNum = 1
    private var pageSize = 10
    private var isHasNext: Boolean = false
    private var selectKocGoodsAdapter = SelectKocGoodsAdapter(R.layout.item_recycler_view_fragment_select_goods, goodsListData)
    private val presenter: SelectGoodsPresenter by lazy { SelectGoodsPresenter() }

    /**
     * Must be set before initView runs, because the first request and every selection rule read
     * it.
     */
    var type = 1

    override fun initLayout(): Int {
        return R.layout.fragment_select_goods
    }

    override fun initView() {
        // Attaching first lets the presenter deliver the results of the request made at the end of
        // this method.
        presenter.attachView(this)
        initPtrframLayout()
        initRecyclerView()
        showBaseLoading()
        presenter.getGoodsList(pageNum, pageSize, type)
    }

    private fun initRecyclerView() {
        // The view is non-null here because initView runs once the layout from initLayout exists.
        view!!.findViewById<RecyclerView>(R.id.recycler_view_activity_select_goods).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            isFocusable = false
            adapter = selectKocGoodsAdapter
        }

        selectKocGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            val rowsBean = goodsListData[position]

            // Only goods with status 3 that carry a kocSku can be toggled, and taps on any other
            // row do nothing.
            if (rowsBean.status != 3 || rowsBean.kocSku == null) {
                return@setOnItemClickListener
            }

            if (rowsBean.isSelectGoods) {
                rowsBean.isSelectGoods = false
                selectKocGoodsAdapter.notifyItemChanged(position)
                var numm = 0
                // 找到该商品在已选列表中的位置
                for ((index, data) in getkocSpuIds().withIndex()) {
                    if (rowsBean.kocSku!!.uid == data.toLong()) {
                        numm = index
                        break
                    }
                }


                getkocSpuIds().removeAt(numm)

                updataTitleCount()

                // Clearing this tab's flag once the list is empty lets the other tab accept
                // selections again.
                if (getkocSpuIds().size == 0) {
                    if (type == 1) {
                        (requireActivity() as SelectGoodsActivity).isSelectLeft = false
                    } else if (type == 2) {
                        (requireActivity() as SelectGoodsActivity).isSelectRight = false
                    }
                }

                return@setOnItemClickListener
            }


            // A tab accepts new picks only while the other tab has nothing selected, so the two
            // tabs never hold selections at the same time.
            if (type == 1) {
                if ((requireActivity() as SelectGoodsActivity).isSelectRight) {
                    ToastUtils.showToast(false, "请先移除已发现商品")
                    return@setOnItemClickListener
                }
            }

            if (type == 2) {
                if ((requireActivity() as SelectGoodsActivity).isSelectLeft) {
                    ToastUtils.showToast(false, "请先移除已购买商品")
                    return@setOnItemClickListener
                }
            }
            // The check is size > 4, so at most five goods can be selected. With five already
            // chosen, a sixth tap shows the limit toast.
            if (getkocSpuIds().size > 4) {
                ToastUtils.showToast(false, "不能超过上限")
                return@setOnItemClickListener
            }

            rowsBean.isSelectGoods = true

            selectKocGoodsAdapter.notifyItemChanged(position)

            // 当前选中的商品
            getkocSpuIds().add(rowsBean.kocSku!!.uid.toString())

            updataTitleCount()

            if (type == 1) {
                (requireActivity() as SelectGoodsActivity).isSelectLeft = true
            } else if (type == 2) {
                (requireActivity() as SelectGoodsActivity).isSelectRight = true
            }

        }

        // Another page is requested only if the last response reported a next page. Otherwise the
        // adapter is told loading has ended.
        selectKocGoodsAdapter.setOnLoadMoreListener({
            if (isHasNext) {
                pageNum += 1
                presenter.getGoodsList(pageNum, pageSize, type)

            } else {
                selectKocGoodsAdapter.loadMoreEnd()
            }
        }, view!!.findViewById<RecyclerView>(R.id.recycler_view_activity_select_goods))

        selectKocGoodsAdapter.setEmptyView(R.layout.layout_empty_search_result)
    }

    fun loadGoodsListSuccess(httpResult: HttpListResult<RowsBean>) {
        // The refresh indicator is closed one second later. The view is looked up again at that
        // point because the fragment may no longer have one.
        Handler().postDelayed({
            view?.findViewById<CustomPtrLayout>(R.id.ptr_fragment_select_goods)?.refreshComplete()
        }, 1000)

        //接口拿数据后，修改ui。
        for (listBean in httpResult.rows) {
            for (kocSpuId in getkocSpuIds()) {
                // 可以找到的商品就设置为选中
                if (listBean.kocSku?.uid == kocSpuId.toLong()) {
                    if (type == 1) {
                        (requireActivity() as SelectGoodsActivity).isSelectLeft = true
                    } else if (type == 2) {
                        (requireActivity() as SelectGoodsActivity).isSelectRight = true
                    }
                    listBean.isSelectGoods = true
                    break
                }

            }
        }

        // The first page replaces the list instead of appending, so a refresh does not duplicate
        // rows.
        if (pageNum == 1) {
            goodsListData.clear()
            selectKocGoodsAdapter.notifyDataSetChanged()
        }

        selectKocGoodsAdapter.addData(httpResult.rows)
        isHasNext = httpResult.isHasNextPage

        // A response without a next page ends load-more. Otherwise it re-arms load-more for the
        // next scroll.
        if (!isHasNext) {
            selectKocGoodsAdapter.loadMoreEnd()
        } else {
            selectKocGoodsAdapter.loadMoreComplete()
        }

    }

    /**
     * Only the refresh indicator is reset. The list and pageNum stay as they were.
     */
    fun loadGoodsListFailed() {
        Handler().postDelayed({
            view?.findViewById<CustomPtrLayout>(R.id.ptr_fragment_select_goods)?.refreshComplete()
        }, 1000)
    }

    private fun initPtrframLayout() {
        view!!.findViewById<CustomPtrLayout>(R.id.ptr_fragment_select_goods).setLastUpdateTimeRelateObject(this@SelectGoodsFragment)
        view!!.findViewById<CustomPtrLayout>(R.id.ptr_fragment_select_goods).disableWhenHorizontalMove(true)
        view!!.findViewById<CustomPtrLayout>(R.id.ptr_fragment_select_goods).setPtrHandler(object : PtrHandler {
            override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                // Pull-to-refresh starts only when the recycler view is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, view!!.findViewById<RecyclerView>(R.id.recycler_view_activity_select_goods), header)
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                pageNum = 1
                presenter.getGoodsList(pageNum, pageSize, type)
            }
        })
    }

    /**
     * Returns the activity's live list, so adding or removing entries changes the shared
     * selection. When the fragment is not attached, it returns a new empty list that is not
     * connected to the activity.
     */
    fun getkocSpuIds(): MutableList<String> {
        if (!this@SelectGoodsFragment.isAdded) {
            return mutableListOf()
        }
        return (requireActivity() as SelectGoodsActivity).eligibleKocSpuId
    }

    /**
     * Asks the host activity to redraw its selected count, and does nothing while the fragment is
     * detached.
     */
    fun updataTitleCount() {
        if (!this@SelectGoodsFragment.isAdded) {
            return
        }
        (requireActivity() as SelectGoodsActivity).showSelectNum()
    }


}
