/*
 * Two scan kinds, each holding a mutable lowercase string value; serializable.
 */
package com.lanrolio.kexin.bean

import java.io.Serializable

enum class ScanTypeEnum(var value: String) : Serializable {
    /**
     * 二维码类型
     */
    QR_CODE("qr_code"),

    /**
     * 条形码
     */
    BAR_CODE("bar_code")
}
