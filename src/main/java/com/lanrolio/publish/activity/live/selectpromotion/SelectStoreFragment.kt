/*
 * A FrameLayout, not a Fragment, that holds the list of selected stores whose descriptions are
 * typed straight into row EditTexts. Typed text lives only in the views, so conversion copies each
 * laid-out row's field into its bean's cuEditText. Adding, deleting and reading all call it first,
 * so text survives the rebinds and position shifts that follow. Adding a single store is refused
 * with a toast when a store with the same uid is already listed.
 */
package com.lanrolio.publish.activity.live.selectpromotion

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.bean.CustomerLiveSelectStoreBean
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.publish.R

class SelectStoreFragment :FrameLayout {
    private var mRecyclerView: RecyclerView? = null
    private var type = 1
    private var adapter: SelectStoreAdapter? = null
    /**
     * Backing list handed to the adapter at construction; later changes go through the adapter.
     */
    private var listData: ArrayList<CustomerLiveSelectStoreBean> = ArrayList()

    constructor(context: Context) : this(context,null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context,attributeSet,0)
    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(context, attributeSet, style){
        LayoutInflater.from(context).inflate(R.layout.fragment_select_store,this)
        mRecyclerView = findViewById(R.id.mRecyclerView)
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        mRecyclerView?.isFocusable = false
        mRecyclerView?.isNestedScrollingEnabled = false
        mRecyclerView?.itemAnimator = null
        adapter = SelectStoreAdapter(listData)
        adapter?.bindToRecyclerView(mRecyclerView)
        // On delete, the row's field loses focus, then every field is saved before removal, so
        // rows that shift up keep their own text.
        this.adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_del_store && adapter?.getViewByPosition(position, R.id.edit_store_description) is EditText) {
                val text = adapter.getViewByPosition(position, R.id.edit_store_description) as EditText
                text.isFocusable = false
                text.clearFocus()
                conversion()
                adapter.remove(position)
            }
        }
    }

    fun setDataList(customerLiveSelectStoreList: List<CustomerLiveSelectStoreBean>) {
        // Text is saved before notifyDataSetChanged, because the rebind restores each field from
        // cuEditText.
        conversion()
        adapter?.notifyDataSetChanged()
        adapter?.addData(customerLiveSelectStoreList)
    }
    fun setDataList(customerLiveSelectStoreBean: CustomerLiveSelectStoreBean) {
        conversion()
        adapter?.notifyDataSetChanged()
        // A missing adapter gives an empty loop, so the store is added without any duplicate
        // check.
        for (i in adapter?.data ?: emptyList<CustomerLiveSelectStoreBean>()){
            if (i.uid == customerLiveSelectStoreBean.uid){
                ToastUtils.showToast(false,"改店铺已添加")
                // A duplicate uid stops here: nothing is added.
                return
            }
        }
        adapter?.addData(customerLiveSelectStoreBean)
    }

    // 将输入框中的内容同步到数据
    fun conversion(){
        // Must run after the constructor has created the adapter, or the non-null assertion
        // throws.
        val adapterData = adapter!!.data
        val itemCount = adapter!!.data.size
        for (i in 0 until itemCount) {
            val text =
                adapter?.getViewByPosition(i, R.id.edit_store_description) as EditText? ?: continue
            adapterData[i].cuEditText = text.text.toString()
        }
    }
    fun getDataList() : MutableList<CustomerLiveSelectStoreBean>? {
        // The list returned is the adapter's data, synced with the latest typed text.
        conversion()
        return adapter?.data
    }
}
