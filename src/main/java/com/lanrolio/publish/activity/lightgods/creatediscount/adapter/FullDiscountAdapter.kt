/*
 * Binds one row per discount tier. Each row has two number fields and three unit labels, all set
 * up according to the item's type. Type 1 is spend X 元, get Y 元 off. Type 2 is spend X 元, get a
 * discount rate. Type 3 is buy X 件, get a discount rate. Type 4 is buy X 件, get Y 元 off. The first
 * row hides its delete button. Delete clicks on the other rows go to the adapter's item-child
 * click listener.
 */
package com.lanrolio.publish.activity.lightgods.creatediscount.adapter

import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.InputType.TYPE_CLASS_NUMBER
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.bean.DiscoutnTypeBean
import com.lanrolio.kexin.utils.CashierInputFilter
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.publish.R

class FullDiscountAdapter(listData: MutableList<DiscoutnTypeBean>) :
    BaseQuickAdapter<DiscoutnTypeBean, BaseViewHolder>(R.layout.item_write_price_sction,listData) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // A non-recyclable holder is never handed to another item. Each row's EditTexts therefore
        // keep their own text and filters instead of being rebound with another tier's values.
        holder.setIsRecyclable(false)
        super.onBindViewHolder(holder, position)
    }

    override fun convert(helper: BaseViewHolder,item: DiscoutnTypeBean) {
        val editFullPrice = helper.getView<EditText>(R.id.edit_full_price)
        val editSubtractPrice = helper.getView<EditText>(R.id.edit_subtract_price)
        val tv_unit=helper.getView<TextView>(R.id.tv_unit1)
        val tv_unit2=helper.getView<TextView>(R.id.tv_unit2)
        val tv_unit3=helper.getView<TextView>(R.id.tv_unit3)
        // INVISIBLE keeps the button's space, so row 0 stays aligned with the rows below, and an
        // invisible view takes no clicks.
        if (helper.layoutPosition==0){
            helper.getView<View>(R.id.iv_btn_delete).visibility=View.INVISIBLE
        }else{
            helper.setVisible(R.id.iv_btn_delete,true)
        }

        // A type outside 1 to 4 matches no branch. Its fields and labels keep whatever the layout
        // gives them.
        when(item.type){
            1->{
                editFullPrice.hint = UIUtils.getString(R.string.rem_mark) + "0"
                editFullPrice.inputType = InputType.TYPE_CLASS_NUMBER
                // The filter is installed before setText, and setText runs the current filters. A
                // stored value of 1234567 would therefore show as 123456.
                editFullPrice.filters = arrayOf<InputFilter>(
                    LengthFilter(6)
                )
                editFullPrice.setText(item.moneyAmount1.toString())
                editSubtractPrice.hint = UIUtils.getString(R.string.rem_mark) + "0"
                editSubtractPrice.inputType = TYPE_CLASS_NUMBER
                editSubtractPrice.filters = arrayOf<InputFilter>(
                    LengthFilter(6)
                )
                editSubtractPrice.setText(item.moneyAmount2.toString())

                tv_unit.text="元"
                tv_unit2.text="减"
                tv_unit3.text="元"
            }
            2->{
                editFullPrice.hint = UIUtils.getString(R.string.rem_mark) + "0"
                editFullPrice.inputType = InputType.TYPE_CLASS_NUMBER
                editFullPrice.filters = arrayOf<InputFilter>(
                    LengthFilter(6)
                )
                editFullPrice.setText(item.moneyAmount1.toString())

                // This field keeps the layout's input type, because only types 1 and 4 set it to
                // numbers. Its text is set before CashierInputFilter is installed, so that filter
                // does not touch the stored value.
                editSubtractPrice.hint = "0"
                // The value keeps its fraction, so 8.5 displays as 8.5. A null value leaves the field
                // empty.
                editSubtractPrice.setText(item.discountValues?.toString() ?: "")
                editSubtractPrice.filters = arrayOf<InputFilter>(
                    CashierInputFilter()
                )

                tv_unit.text="元"
                tv_unit2.text="打"
                tv_unit3.text="折"
            }
            3->{
                editFullPrice.hint = UIUtils.getString(R.string.rem_mark) + "0"
                editFullPrice.inputType = InputType.TYPE_CLASS_NUMBER
                editFullPrice.filters = arrayOf<InputFilter>(
                    LengthFilter(6)
                )
                editFullPrice.setText(item.moneyAmount1.toString())

                editSubtractPrice.hint = "0"
                editSubtractPrice.setText(item.discountValues.toString() )
                editSubtractPrice.filters = arrayOf<InputFilter>(
                    CashierInputFilter()
                )

                // Labels read as X 件, 打 Y 折: a count of items instead of an amount in 元.
                tv_unit.text="件"
                tv_unit2.text="打"
                tv_unit3.text="折"
            }
            4->{
                editFullPrice.hint = UIUtils.getString(R.string.rem_mark) + "0"
                editFullPrice.inputType = InputType.TYPE_CLASS_NUMBER
                // This is the only branch that sets the first field's text before its
                // six-character filter. A longer stored amount is not cut here.
                editFullPrice.setText(item.moneyAmount1.toString())
                editFullPrice.filters = arrayOf<InputFilter>(
                    LengthFilter(6)
                )

                editSubtractPrice.hint = "0"
                editSubtractPrice.inputType = TYPE_CLASS_NUMBER
                editSubtractPrice.setText(item.moneyAmount2.toString())
                editSubtractPrice.filters = arrayOf<InputFilter>(
                    LengthFilter(6)
                )

                tv_unit.text="件"
                tv_unit2.text="减"
                tv_unit3.text="元"
            }
        }
        // This registers the delete button with the adapter's child click listener. On row 0 the
        // button is invisible, so clicks cannot reach it.
        helper.addOnClickListener(R.id.iv_btn_delete)
    }
}
