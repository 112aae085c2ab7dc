/*
 * Pairs a name with a selection flag.
 */
package com.lanrolio.kexin.bean

/**
 * Both values are required and both stay mutable.
 */
data class CurrentDataBean(
    var name: String,
    var isSelcet: Boolean
)
