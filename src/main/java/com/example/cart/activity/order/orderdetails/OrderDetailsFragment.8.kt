package com.example.cart.activity.order.orderdetails

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.cart.R
import com.lanrolio.kexin.bean.cart.order.CustomerOrderBean
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.customViews.RadiuTextView
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.SwitchImageButton

class OrderDetailsFragment() : BaseFragment(), BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    private lateinit var tvLiftPhoneNumber: TextView
    private lateinit var tvCityInfo: TextView
    private lateinit var headerViewLift: View

    private lateinit var headerView: View

    var presenter = OrderDetailsPresenter()

    private var isDelayDeliver: Boolean = false

    var customerOrderBean: CustomerOrderBean? = null


    /**
     * Applies the delayed-delivery state to the pickup header. This only acts when isDelayDelivery
     * is 1; otherwise the whole not-now layout is hidden. The switch listener is re-registered on
     * every call, and setOnClickListener replaces the previous one.
     */
    fun delayDeliyForZt() {

        if (customerOrderBean?.isDelayDelivery != null && customerOrderBean?.isDelayDelivery == 1) {
            // Status 1 is the only case where the user may still toggle. The switch is shown, the
            // need-to-send button is hidden, and the switch starts checked exactly when
            // deliveryType is 2.
            if (customerOrderBean?.status == 1) {
                headerViewLift.findViewById<LinearLayout>(R.id.layout_zt_send_notnow).visibility =
                    View.VISIBLE
                headerViewLift.findViewById<SwitchImageButton>(R.id.order_switch_send_button_zt).visibility =
                    View.VISIBLE
                headerViewLift.findViewById<RadiuTextView>(R.id.delive_need_send_zt).visibility =
                    View.GONE

                headerViewLift.findViewById<SwitchImageButton>(R.id.order_switch_send_button_zt).isChecked =
                    customerOrderBean?.deliveryType == 2
            } else {
                // In any other status with deliveryType 1, the section is hidden entirely. Any
                // other deliveryType keeps the layout but without the switch.
                if (customerOrderBean?.deliveryType == 1) {
                    headerViewLift.findViewById<LinearLayout>(R.id.layout_zt_send_notnow).visibility =
                        View.GONE
                } else {
                    headerViewLift.findViewById<LinearLayout>(R.id.layout_zt_send_notnow).visibility =
                        View.VISIBLE
                    headerViewLift.findViewById<SwitchImageButton>(R.id.order_switch_send_button_zt).visibility =
                        View.GONE
                    headerViewLift.findViewById<RadiuTextView>(R.id.delive_need_send_zt).visibility =
                        View.GONE
                    // Show the "need to send" button unless every child order is returned with a reason
                    for (item11 in customerOrderBean?.childOrders!!) {
                        if ((item11.status == 2 && !item11.returnReason.isNullOrEmpty()).not()) {
                            headerViewLift.findViewById<RadiuTextView>(R.id.delive_need_send_zt).visibility =
                                View.VISIBLE
                            break
                        }
                    }
                }
            }

            // deliveryType 2 renders the address and pickup fields in c_999999. Any other type
            // uses c_111111, with the pickup description in c_ff0f23.
            if (customerOrderBean?.deliveryType == 2) {
                headerView.findViewById<TextView>(R.id.orderdetail_text_name).setTextColor(
                    UIUtils.getColor(
                        R.color.c_999999
                    )
                )
                headerView.findViewById<TextView>(R.id.orderdetail_text_number).setTextColor(
                    UIUtils.getColor(
                        R.color.c_999999
                    )
                )
                headerView.findViewById<TextView>(R.id.orderdetail_text_adress).setTextColor(
                    UIUtils.getColor(
                        R.color.c_999999
                    )
                )
                tvLiftPhoneNumber.setTextColor(
                    UIUtils.getColor(
                        R.color.c_999999
                    )
                )
                headerViewLift.findViewById<TextView>(R.id.tv_lift_description).setTextColor(
                    UIUtils.getColor(
                        R.color.c_999999
                    )
                )
                tvCityInfo.setTextColor(
                    UIUtils.getColor(
                        R.color.c_999999
                    )
                )
            } else {
                headerView.findViewById<TextView>(R.id.orderdetail_text_name).setTextColor(
                    UIUtils.getColor(
                        R.color.c_111111
                    )
                )
                headerView.findViewById<TextView>(R.id.orderdetail_text_number).setTextColor(
                    UIUtils.getColor(
                        R.color.c_111111
                    )
                )
                headerView.findViewById<TextView>(R.id.orderdetail_text_adress).setTextColor(
                    UIUtils.getColor(
                        R.color.c_111111
                    )
                )
                tvLiftPhoneNumber.setTextColor(
                    UIUtils.getColor(
                        R.color.c_111111
                    )
                )
                headerViewLift.findViewById<TextView>(R.id.tv_lift_description).setTextColor(
                    UIUtils.getColor(
                        R.color.c_ff0f23
                    )
                )
                tvCityInfo.setTextColor(
                    UIUtils.getColor(
                        R.color.c_111111
                    )
                )
            }
        } else {
            headerViewLift.findViewById<LinearLayout>(R.id.layout_zt_send_notnow).visibility =
                View.GONE
        }

        headerViewLift.findViewById<SwitchImageButton>(R.id.order_switch_send_button_zt)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The checked state is flipped here by hand. isChecked is then the new value,
                    // and the steps below read it back.
                    headerViewLift.findViewById<SwitchImageButton>(R.id.order_switch_send_button_zt).isChecked =
                        !headerViewLift.findViewById<SwitchImageButton>(R.id.order_switch_send_button_zt).isChecked


                    isDelayDeliver =
                        headerViewLift.findViewById<SwitchImageButton>(R.id.order_switch_send_button_zt).isChecked
                    // Writes the choice back into customerOrderBean. Later calls to
                    // delayDeliyForZt then start from the toggled deliveryType, with 2 for delayed
                    // and 1 otherwise.
                    if (isDelayDeliver) {
                        customerOrderBean?.deliveryType = 2
                    } else {
                        customerOrderBean?.deliveryType = 1
                    }
                    if (isDelayDeliver) {
                        headerView.findViewById<TextView>(R.id.orderdetail_text_name)
                            .setTextColor(UIUtils.getColor(R.color.color_999999))
                        headerView.findViewById<TextView>(R.id.orderdetail_text_number)
                            .setTextColor(UIUtils.getColor(R.color.color_999999))
                        headerView.findViewById<TextView>(R.id.orderdetail_text_adress)
                            .setTextColor(UIUtils.getColor(R.color.color_999999))
                        tvLiftPhoneNumber.setTextColor(UIUtils.getColor(R.color.c_999999))
                        headerViewLift.findViewById<TextView>(R.id.tv_lift_description).setTextColor(
                            UIUtils.getColor(
                                R.color.c_999999
                            )
                        )
                        tvCityInfo.setTextColor(
                            UIUtils.getColor(
                                R.color.c_999999
                            )
                        )
                    } else {
                        headerView.findViewById<TextView>(R.id.orderdetail_text_name)
                            .setTextColor(UIUtils.getColor(R.color.color_111111))
                        headerView.findViewById<TextView>(R.id.orderdetail_text_number)
                            .setTextColor(UIUtils.getColor(R.color.color_111111))
                        headerView.findViewById<TextView>(R.id.orderdetail_text_adress)
                            .setTextColor(UIUtils.getColor(R.color.color_111111))
                        tvLiftPhoneNumber.setTextColor(UIUtils.getColor(R.color.c_111111))
                        headerViewLift.findViewById<TextView>(R.id.tv_lift_description).setTextColor(
                            UIUtils.getColor(
                                R.color.c_ff0f23
                            )
                        )
                        tvCityInfo.setTextColor(
                            UIUtils.getColor(
                                R.color.c_111111
                            )
                        )
                    }
                }

            })


        headerViewLift.findViewById<RadiuTextView>(R.id.delive_need_send_zt)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The loading indicator is shown before the request. Clearing it is left to
                    // whatever handles the presenter's result.
                    showLoading()
                    presenter.needToSend(getOrderId())
                }
            })
    }

    /**
     * Fills a group-buying badge: the promotion owner's name, the discount label for the current
     * tier, and a progress tip with its icon.
     */
    fun makeGroupbookingZhekouInfo(
        mContext: Context,
        group: GroupbookingBean,
        bgImg: ImageView,
        nameText: TextView,
        zhekouText: TextView,
        tipText: TextView
    ) {
        //绘制拼团信息
        if (group.promotionScopeType == 3) {
            nameText.setText(group.mall.name)
        } else if (group.promotionScopeType == 2) {
            nameText.setText(group.store.name)
        } else if (group.promotionScopeType == 4) {
            nameText.setText(group.brand.name)
        } else if (group.promotionScopeType == 6) {
            if (group.brand != null && group.brand.name != null) {
                nameText.setText(group.brand.name)
            } else if (group.mall != null && group.mall.name != null) {
                nameText.setText(group.mall.name)
            } else {
                nameText.setText(group.koc.nickName)
            }
        }

        // completeLevelNum chooses the label. A value of 0 or 1 uses label1 and 2 uses label2.
        // Every other value, including negatives or values above 3, uses label3.
        if (group.completeLevelNum == 0) {
            zhekouText.setText(group.label1)
            // With no tier reached, types 1 and 2 show the amount still missing, formatted to 2
            // decimals with "0" as the fallback. Types 3 and 4 show the missing item count. Any
            // other type keeps the previous tip text.
            if (group.promotionType == 1 || group.promotionType == 2) {
                tipText.setText("还差${UIUtils.bigDecimalToDoublePrice(group.successProductAmountDiff1, 2, "0")}元")
            } else if (group.promotionType == 3 || group.promotionType == 4) {
                tipText.setText("还差${group.successProductNumDiff1}件")
            } else if (group.promotionType == 12) {
                tipText.setText("正在拼套装")
            }

            // Type 12 always shows the bundle-in-progress text with the success icon, even at tier
            // 0. Every other type at tier 0 gets the waiting icon.
            if (group.promotionType == 12) {
                tipText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.tag_pin_success,
                    0,
                    0,
                    0
                )
            } else {
                tipText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.tag_pin_wating,
                    0,
                    0,
                    0
                )
            }
        } else if (group.completeLevelNum == 1) {
            zhekouText.setText(group.label1)
            if (group.promotionType == 12) {
                tipText.setText("正在拼套装")
            } else {
                tipText.setText("已拼成")
            }
            tipText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.tag_pin_success,
                0,
                0,
                0
            )
        } else if (group.completeLevelNum == 2) {
            zhekouText.setText(group.label2)
            if (group.promotionType == 12) {
                tipText.setText("正在拼套装")
            } else {
                tipText.setText("已拼成")
            }
            tipText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.tag_pin_success,
                0,
                0,
                0
            )
        } else {
            zhekouText.setText(group.label3)

            if (group.promotionType == 12) {
                tipText.setText("正在拼套装")
            } else {
                tipText.setText("已拼成")
            }
            tipText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.tag_pin_success,
                0,
                0,
                0
            )
        }
    }

}
