/*
 * Top-level Kotlin forwarders to UIUtils. The defaults of 2 decimal places and an empty hint let
 * Kotlin callers leave those arguments out, and every call is passed through unchanged.
 */
package com.lanrolio.kexin.utils

import java.math.BigDecimal

/**
 * UIUtils 里价格、颜色方法的顶层写法，供 Kotlin 直接调用
 */
fun bigDecimalToDoublePrice(bigPrice: BigDecimal?, roundNumber: Int = 2, hint: String = ""): String =
        UIUtils.bigDecimalToDoublePrice(bigPrice, roundNumber, hint)

fun bigDecimalToDoublePriceReturnMy(bigPrice: BigDecimal?, roundNumber: Int = 2): BigDecimal =
        UIUtils.bigDecimalToDoublePriceReturnMy(bigPrice, roundNumber)

fun getColor(id: Int): Int = UIUtils.getColor(id)
