/*
 * Holds one cart grouping as an immutable data class: header fields, mostly defaulted, plus the
 * cartItemList of items under it. Its only behavior is getItemType, which a multi-item adapter
 * from the BaseRecyclerViewAdapterHelper library calls to choose the view type for this entry.
 */
package com.lanrolio.kexin.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lanrolio.kexin.bean.cart.CartItemListBean

import java.math.BigDecimal
import java.sql.Timestamp

/**
 * Only mode and cartItemList must be passed. Every other field defaults to zero, false or
 * null.
 */
data class CustomerCartSonItemBean(
        val mode: ModeEnum,
        val uid: Long = 0,
        val createdTime: Timestamp? = null,
        val updatedTime: Timestamp? = null,
        val eventId: Long = 0,
        val kocId: Long = 0,
        val mallId: Long = 0,
        val storeId: Long = 0,
        val brandId: Long = 0,
        val name: String? = null,
        val promotionDescription: String? = null,
        val isAddOnItem: Boolean = false,
        val mallName: String? = null,
        val storeName: String? = null,
        val brandName: String? = null,
        val type: Int = 0,
        val scopeType: Int = 0,
        val perLimit: Int = 0,
        val startTime: Long = 0,
        val endTime: Long = 0,
        val item1Number: Int = 0,
        val money1Amount: BigDecimal? = null,
        val discount1Amount: BigDecimal? = null,
        val discount1Rate: BigDecimal? = null,
        val item2Number: Int = 0,
        val item3Number: Int = 0,
        val item4Number: Int = 0,
        val item5Number: Int = 0,
        val status: Int = 0,
        val onlineTime: Long = 0,
        val description: String? = null,
        val cartItemList: List<CartItemListBean>
) : MultiItemEntity {
    /**
     * Returns the ordinal of mode when it is TopList or MList, and -1 for any other ModeEnum
     * constant, so such entries get a view type of their own.
     */
    override fun getItemType(): Int =
        when (mode) {
            // Ordinals follow declaration order in ModeEnum, so reordering its constants changes
            // these type numbers.
            ModeEnum.TopList -> ModeEnum.TopList.ordinal
            ModeEnum.MList -> ModeEnum.MList.ordinal
            else -> -1
        }
}
