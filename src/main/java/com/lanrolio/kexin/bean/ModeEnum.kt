/*
 * Pairs each list mode with the string key held in value.
 */
package com.lanrolio.kexin.bean

enum class ModeEnum(var value: String) {
    TopList("topList"), MList("MList")
}
