/*
 * Two order item modes whose string values equal their constant names exactly.
 */
package com.lanrolio.kexin.bean.cart.order

enum class ModeEnumOrder(var value: String) {
    ChildOrderItem("ChildOrderItem"),
    OrderItem("OrderItem");
}
