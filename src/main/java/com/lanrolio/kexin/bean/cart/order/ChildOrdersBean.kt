/*
 * Holds one child order for display in an order list: amounts, receiver, store, mall, brand,
 * receipts, promotion and group-buy data. As a MultiItemEntity it gives a multi-type list adapter
 * a view type through getItemType, which is worked out from mType. A few fields are var, so
 * screens can change status, phone, user, self-pickup and remark text after the order is built.
 */
package com.lanrolio.kexin.bean.cart.order

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lanrolio.kexin.bean.BrandBean
import com.lanrolio.kexin.bean.UserBean
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.bean.order.EmptyOrderBean
import java.math.BigDecimal

/**
 * Callers must always pass mType, the three receipt lists and refundedDiffTime, because they have
 * no defaults. The generated equals and hashCode also use the mutable fields, so changing status
 * after the bean is put into a hashed set breaks lookups.
 */
data class ChildOrdersBean(
    val mType: ModeEnumOrder,
    val uid: Long = 0,
    /*订单创建时间*/
    val createdTime: Long = 0,
    val updatedTime :Long = 0,
    val orderParentId: Long = 0,
    val userId: Long = 0,
    val orderSn: String? = null,
    val chainAddress: String? = null,
    val chainAddressVersion: String? = null,
    val deliveryCompany: String? = null,
    val deliverySn: String? = null,
    /*支付总金额*/
    val payAmount: BigDecimal? = null,
    /*运费金额*/
    val freightAmount: BigDecimal? = null,
    /*支付方式*/
    val payType: Int = 0,
    /*支付来源*/
    val sourceType: Int = 0,
    /*是否售后订单*/
    val isReturn: Int = 0,
    val returnStatus: Int = 0,
    /*订单状态*/
    var status: Int = 0,
    /*订单类型*/
    val type: Int = 0,
    val receiverName: String? = null,
    var receiverPhone: String? = null,
    val receiverProvince: String? = null,
    val receiverCity: String? = null,
    val receiverDistrict: String? = null,
    val receiverDetailAddress: String? = null,
    /*订单删除*/
    val deleteStatus: Int = 0,
    val remark: String? = null,
    val returnReason: String? = null,
    val orderItemsBean: List<OrderItemsBean>? = null,
    val storeBean: StoreBean? = null,
    val mallBean: MallBean? = null,
    val brandBean: BrandBean? = null,
    val cityBean: CityBean? = null,
    var user: UserBean? = null,
    val hasSelfTake: Int = 0,//是否需要标记自提
    var selfTakePhone: String? = null,
    var isShowTitleLift: Boolean = false,//是否展示标题栏
    val receiptS: ArrayList<String>, //凭证
    val freightReceiptS: ArrayList<String>, //发票
    val payReceiptS: ArrayList<String>, //凭证
    val mallPayPrice: BigDecimal? = null,//商户实付款
    val refundedDiff: BigDecimal? = null,//差额
    val refundedDiffTime: Long,//补差开始时间
    var kocRemark: String? = null, //KOC备注
    val promotionId: Long = 0, //购物指定活动 uid
    val groupBuyId: Long = 0,
    val promotionGroupBuy: GroupbookingBean? = null,
    val kocEffective: Int = 0, //是否有效

    ) : EmptyOrderBean(), MultiItemEntity {
    // Compares mType.value with the value of each case, then returns that case's ordinal, so
    // adapter layouts must be registered under ordinals. For example OrderItem gives
    // OrderItem.ordinal, and any other mode gives -1.
    override fun getItemType(): Int {
        val value = mType.value
        return when {
            value == ModeEnumOrder.ChildOrderItem.value -> {
                ModeEnumOrder.ChildOrderItem.ordinal
            }
            value == ModeEnumOrder.OrderItem.value -> {
                ModeEnumOrder.OrderItem.ordinal
            }
            else -> {
                -1
            }
        }
    }


}
