/*
 * Serializable value holding a uid and name, with an unchecked flag by default.
 */
package com.lanrolio.kexin.bean

import java.io.Serializable

data class BqVo(var uid: Long, var name: String, var ischeck: Boolean = false) : Serializable
