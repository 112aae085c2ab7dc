/*
 * Callback that receives the confirmed index and string from a selection.
 */
package com.lanrolio.kexin.common.gender

interface SelectArrayStringListListener{
    fun onClickConfirm(index: Int, selectString: String)
}
