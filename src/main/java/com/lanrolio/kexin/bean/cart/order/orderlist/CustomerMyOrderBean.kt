/*
 * Holds one page of order entries with their paging counts and a flag for whether a further page
 * exists.
 */
package com.lanrolio.kexin.bean.cart.order.orderlist

/**
 * Every field has a default, so it builds without arguments; the order list then stays null rather
 * than empty.
 */
data class CustomerMyOrderBean(
        var total: Int = 0,
        var pageSize: Int = 0,
        var page: Int = 0,
        var records: Int = 0,
        var startRow: Int = 0,
        var endRow: Int = 0,
        var shouldRandom: Boolean = false,
        var hasNextPage: Boolean = false,
        var childOrderListData: List<MyOrderChildBean>? = null
)
