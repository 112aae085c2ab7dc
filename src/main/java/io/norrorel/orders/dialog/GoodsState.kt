/*
 * Shows a two-choice dialog: each row reports its label text to the optional listener, then closes
 * the dialog. The constructor inflates the layout, fills the labels and wires the clicks.
 * `onCreate`, which runs when the dialog is first shown, then docks the window full-width at the
 * bottom of the screen.
 */
package io.norrorel.orders.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import io.norrorel.orders.R
import kotlinx.android.synthetic.main.dialog_goods_state.*

class GoodsState constructor(
    context: Context, mDatas: List<String>, closeOncItemOnclick: CloseOnItemListener?
) : Dialog(context, R.style.Dialog) {

    init {
        setContentView(R.layout.dialog_goods_state)
        // With fewer than two entries, both labels keep their layout text, and that text is what a
        // click reports. Entries after the second are ignored.
        if (mDatas.size >= 2) {
            tv_state_one.text = mDatas[0]
            tv_state_two.text = mDatas[1]
        }

        mrll_one.setOnClickListener {
            // Reads the label at click time, so it reports `mDatas[0]` once filled. A null
            // listener just dismisses.
            closeOncItemOnclick?.onItemClickListener(tv_state_one.text.toString())
            dismiss()
        }
        mrll_two.setOnClickListener {
            closeOncItemOnclick?.onItemClickListener(tv_state_two.text.toString())
            dismiss()
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setWindowAnimations(R.style.selectWhy)
        // Window attributes are changed in place, then pushed back so width, height and gravity
        // take effect.
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        onWindowAttributesChanged(lp)
    }

    interface CloseOnItemListener {
        fun onItemClickListener(item: String?)
    }
}
