/*
 * Divides BigDecimals at a given scale, rounding half up. For example, div(1, 3, 2) is 0.33, and a
 * zero v2 throws ArithmeticException.
 */
package com.lanrolio.kexin.utils;

import java.math.BigDecimal;

/**
 * BigDecimal 运算
 */
public class BidDecimalUtils {

    /**
     * v1 / v2，保留 scale 位小数，四舍五入
     */
    public static BigDecimal div(BigDecimal v1, BigDecimal v2, int scale) {
        return v1.divide(v2, scale, BigDecimal.ROUND_HALF_UP);
    }
}
