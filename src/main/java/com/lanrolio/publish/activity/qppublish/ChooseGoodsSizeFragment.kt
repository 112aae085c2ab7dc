/*
 * Shows sizeList as rows that can be toggled inside a ChooseGoodsSizeDialogs parent, and keeps the
 * parent's select-all state in step with the rows. sizeList has to be filled before initView,
 * which adds it to the adapter only once. onRefresh rebuilds the selection from lastSelectStr.
 * Taps toggle single items, and allSelect sets them all at once. The check methods tell the parent
 * whether every item is selected, through updDateAllSelectStatus.
 */
package com.lanrolio.publish.activity.qppublish

import android.support.v7.widget.RecyclerView
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.CurrentDataBean
import com.lanrolio.kexin.widgets.recyclerview.HorizontalDividerItemDecoration
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.lightgods.creatediscount.adapter.dialog.ChooseGoodsSizeAdapter
import com.lanrolio.publish.activity.lightgods.creatediscount.adapter.dialog.ChooseGoodsSizeDialogs

/**
 * Description :选择规格页面
 */
class ChooseGoodsSizeFragment : MyBaseListFragment<ChooseGoodsSizeAdapter>() {

    var sizeList = arrayListOf<CurrentDataBean>()
    /**
     * A comma-separated list of item names. When it is null or empty, onRefresh leaves the current
     * selection as it is.
     */
    var lastSelectStr: String? = null

    override fun onRefresh() {
        showBaseContent()
        if (lastSelectStr != null && lastSelectStr!!.isNotEmpty()) {
            // Every item is overwritten, not only the matching ones. For example, "S,M," splits to
            // S and M once the trailing empty part is dropped, so an item named L becomes
            // unselected.
            val lastSelectItems = lastSelectStr!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            sizeList.forEach {
                val indexOfElement = lastSelectItems.indexOf(it.name)
                it.isSelcet = indexOfElement != -1
            }
        }
        checkAllSelectAndNotSelect()
    }


    override fun initView() {
        super.initView()

        mRecyclerView?.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                        .colorResId(R.color.c_f7f7f7)
                        .sizeResId(R.dimen.dp_size_05)
                        .build()
        )
        smartRefreshLayout?.setEnableLoadmore(false)
        smartRefreshLayout?.setEnableRefresh(false)
        mRecyclerView?.itemAnimator = null
        mAdapter = ChooseGoodsSizeAdapter()
        adapter = mAdapter!!
        mAdapter?.addData(sizeList)


    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Uses the adapter position as an index into sizeList, which relies on the adapter holding
        // sizeList in the same order, as added in initView.
        val item = sizeList[position]
        item.isSelcet = !item.isSelcet
        mAdapter?.setData(position, item)

        checkIsAllSelect(item.isSelcet)

        (parentFragment as ChooseGoodsSizeDialogs).upDateOtherSelectStatus()


    }

    fun allSelect(isAllSelect: Boolean) {
        // Sets and redraws every row without calling back to the parent.
        sizeList.forEach { it.isSelcet = isAllSelect }
        mAdapter?.notifyDataSetChanged()

    }

    override fun onVisible() {
        super.onVisible()
        // Runs only when isLazyLoad is false, and re-checks the select-all state on each visit.
        if (!isLazyLoad) {
            checkAllSelectAndNotSelect()
        }
    }

    /**
     * 用来检查是不是需要反置全选按钮层级的,如果有一项是不选中的, 则需要置顶全选按钮并恢复未选中状态
     * 如果都是选中状态  则通知父类置为全选状态
     */
    fun checkAllSelectAndNotSelect() {
        // Reports false at the first unselected item. Otherwise it reports true, and that includes
        // an empty sizeList.
        sizeList.forEach {
            if (!it.isSelcet) {
                (parentFragment as ChooseGoodsSizeDialogs).updDateAllSelectStatus(false)
                return
            }
        }
        (parentFragment as ChooseGoodsSizeDialogs).updDateAllSelectStatus(true)

    }

    /**
     * 用来检查是不是全选状态 是的话 通知父类置顶全选按钮
     */
    fun checkIsAllSelect(currentClickType: Boolean) {
        // Only a select can complete the set. With three items and two selected, selecting the
        // third reports true. A deselect always reports false.
        if (currentClickType) {
            sizeList.forEach {
                if (!it.isSelcet) {
                    return
                }
            }
            (parentFragment as ChooseGoodsSizeDialogs).updDateAllSelectStatus(currentClickType)

        } else {
            (parentFragment as ChooseGoodsSizeDialogs).updDateAllSelectStatus(currentClickType)
        }

    }


}
