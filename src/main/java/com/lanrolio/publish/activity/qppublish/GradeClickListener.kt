/*
 * Lets the user pick a rating from ratingList in a dialog. It stores a numeric grade on the
 * activity and shows the chosen text in goods_grade_text.
 */
package com.lanrolio.publish.activity.qppublish

import android.view.View
import android.widget.TextView
import com.lanrolio.kexin.dialog.CommonSelectWhyDialog
import com.lanrolio.publish.R
import kotlin.jvm.internal.Ref

class GradeClickListener internal constructor(private val act: QpPblishAct, private val ratingList: ArrayList<Any>, private val pos: Ref.IntRef) : View.OnClickListener {
    override fun onClick(v: View?) {
        CommonSelectWhyDialog(act)
            .setListData(ratingList)
            .setTitle("请选择评级")
            .setSelectedItem(pos.element)
            .setIsSelectContent(
                object : CommonSelectWhyDialog.IsSelectContent {
                    override fun selectResonContext(reson: String?, index: Int) {
                        // The index maps to a grade: 0 gives 1, 1 gives 10, and any other index,
                        // such as 2, gives 15.
                        when (index) {
                            0 -> act.grade = 1
                            1 -> act.grade = 10
                            else -> act.grade = 15
                        }
                        act.findViewById<TextView>(R.id.goods_grade_text).text = reson
                    }
                }
            ).show()

    }

}
