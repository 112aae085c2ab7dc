/*
 * Callbacks that CommonConfirmDialog calls on its listener after a button tap dismisses it.
 */
package com.lanrolio.kexin.widgets.dialog

interface CommonConfirmDialogListener {
    fun onClickConfirm()

    fun onClickCancel()

    fun onClickClose()
}
