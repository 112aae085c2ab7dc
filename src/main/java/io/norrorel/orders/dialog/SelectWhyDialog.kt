/*
 * Shows a bottom-docked list of reasons in a `ListView`. The constructor inflates the layout and
 * builds a `SelectWhyAdapter` from the context, the caller's listener and the currently chosen
 * reason. Item handling is left to that adapter. `onCreate` then sets the window to full width,
 * content height and bottom gravity.
 */
package io.norrorel.orders.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ListView
import com.lanrolio.kexin.bean.order.ReasonBean
import io.norrorel.orders.R

class SelectWhyDialog constructor(
    context: Context,
    mData: List<ReasonBean>,
    closeOncItemOnclick: SelectWhyAdapter.CloseOnItemListener,
    currentWhy: String
) : Dialog(context, R.style.Dialog) {
    private var selelctWhyAdapter: SelectWhyAdapter? = null
    private lateinit var mList: ListView

    init {
        setContentView(R.layout.after_why_dialog)
        // Must follow `setContentView`. Before it, the lookup finds no view, and this non-null
        // field cannot hold one.
        mList = findViewById(R.id.mList)
        selelctWhyAdapter = SelectWhyAdapter(context, closeOncItemOnclick, currentWhy)
        // Data is set before the adapter is attached, so the list is filled when it first draws.
        selelctWhyAdapter?.setData(mData)
        mList.adapter = selelctWhyAdapter
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setWindowAnimations(R.style.selectWhy)
        /*默认尺寸*/
        val lp = window?.attributes
        // Window attributes are changed in place, then applied via `onWindowAttributesChanged`, so
        // the dialog spans the screen width at the bottom.
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        onWindowAttributesChanged(lp)

    }
}
