/*
 * Declares a callback that returns a pair of a String and a Long.
 */
package com.lanrolio.kexin.activity.polymerization

import kotlin.Pair

interface LabelIdCallBack {
    fun getResultData(): Pair<String, Long>
}
