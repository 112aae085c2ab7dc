/*
 * Groups sample enums and integer order status constants under one class.
 */
package com.lanrolio.kexin.utils

class EnumUtil {
    enum class Color(val rgb: Int) {

        /**
         * These are 24-bit RGB values with no alpha byte.
         */
        RED(0xFF0000),
        GREEN(0x00FF00),
        BLUE(0x0000FF)
    }

    companion object {
        /**
         * Order statuses are plain Int codes from 1 to 8, so callers compare them against stored
         * numbers.
         */
        val OrderStatus_WaitingPay = 1// 等待付款
        val OrderStatus_Closed = 2
        val orderStatus_Ordered = 3// 待发货
        val OrderStatus_Purchasing = 4
        val OrderStatus_Delivered = 5
        val OrderStatus_ConfirmGoods = 6//已签收
        val OrderStatus_DoneOrder = 7
        val OrderStatus_OverOrder = 8// 已完成
    }

    enum class Direction {
        NORTH, SOUTH, WEST, EAST
    }

    /**
     * Each constant supplies its own fetchAlias. Only TALKING overrides fetchId, so WAITING
     * returns 0 and TALKING returns 1.
     */
    enum class ProtocolState {

        WAITING {
            override fun fetchAlias(): String {
                return "my alias is waiting"
            }
        },
        TALKING {
            override fun fetchId(): Int {
                return 1
            }

            override fun fetchAlias(): String {
                return "my alias is talking"
            }
        };

        open fun fetchId(): Int {
            return 0
        }

        abstract fun fetchAlias(): String
    }


}
