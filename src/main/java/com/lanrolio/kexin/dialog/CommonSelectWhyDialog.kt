/*
 * Bottom list of reasons, shown through WhyAdapter, in which one row may be marked as selected.
 * Tapping a row marks it, closes the dialog and reports that row's text and index. The chained
 * setters change the items, title, mark and callback. Each refreshes the adapter or view at once,
 * so they work before or after show. The layout is set in init, so the title view exists for
 * setTitle before the dialog is shown.
 */
package com.lanrolio.kexin.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.example.base.R
import com.lanrolio.kexin.bean.order.ReasonBean

/**
 * 底部原因选择弹框：点一行即回调该行文字和下标并关闭
 */
class CommonSelectWhyDialog(context: Context) : Dialog(context, R.style.Dialog) {

    /**
     * Holds ReasonBean or any other object. textOf decides the text shown and reported for each
     * item.
     */
    private val items = ArrayList<Any>()
    /**
     * -1 marks no row, and an index past the end also marks nothing.
     */
    private var selectedItem = -1
    private var isSelectContent: IsSelectContent? = null
    private val titleView: TextView
    private val adapter = WhyAdapter()

    interface IsSelectContent {
        fun selectResonContext(reson: String?, index: Int)
    }

    init {
        setContentView(R.layout.dialog_common_select_why)
        titleView = findViewById(R.id.tv_select_why_title)
        findViewById<ListView>(R.id.mList).adapter = adapter
        findViewById<View>(R.id.tv_close).setOnClickListener { dismiss() }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setWindowAnimations(R.style.selectWhy)
        // Edits the window's own attribute object to get full width, content height and a bottom
        // position.
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        onWindowAttributesChanged(lp)
    }

    /**
     * Lets callers pass ReasonBean lists, whose rows show each bean's name.
     */
    fun setData(list: List<ReasonBean>): CommonSelectWhyDialog = setListData(list)

    /**
     * 列表项为 ReasonBean 时显示其 name，其他对象显示 toString()
     */
    fun setListData(list: List<Any>): CommonSelectWhyDialog {
        items.clear()
        // Copies the elements, so later changes to the caller's list show only after setListData
        // is called again.
        items.addAll(list)
        adapter.notifyDataSetChanged()
        return this
    }

    fun setTitle(title: String): CommonSelectWhyDialog {
        titleView.text = title
        return this
    }

    /**
     * 默认选中（打勾）的行
     */
    fun setSelectedItem(position: Int): CommonSelectWhyDialog {
        // Stores a position, not an item, so it refers to the order of the list given to
        // setListData. For example, 2 marks the third row.
        selectedItem = position
        adapter.notifyDataSetChanged()
        return this
    }

    fun setIsSelectContent(isSelectContent: IsSelectContent): CommonSelectWhyDialog {
        this.isSelectContent = isSelectContent
        return this
    }

    /**
     * A null item gives null text.
     */
    private fun textOf(item: Any?): String? = if (item is ReasonBean) item.name else item?.toString()

    private inner class WhyAdapter : BaseAdapter() {
        override fun getCount() = items.size

        override fun getItem(position: Int) = items[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses convertView, so every row field below is reset each time, including the click
            // listener.
            val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_report, parent, false)
            view.findViewById<TextView>(R.id.tv_why).text = textOf(items[position])
            view.findViewById<ImageView>(R.id.icon_select_state).setImageResource(
                    if (position == selectedItem) R.drawable.icon_select else R.drawable.icon_not_select)
            // Only the last row has its divider hidden.
            view.findViewById<View>(R.id.iv_line).visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
            view.findViewById<View>(R.id.itemLayout).setOnClickListener {
                // Marks the tapped row, so a later show of the same dialog ticks it. The callback
                // then gets the row's text and index.
                selectedItem = position
                dismiss()
                isSelectContent?.selectResonContext(textOf(items[position]), position)
            }
            return view
        }
    }
}
