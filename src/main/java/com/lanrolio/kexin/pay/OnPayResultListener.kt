/*
 * Callbacks through which payment flows report success, cancellation or failure messages.
 */
package com.lanrolio.kexin.pay

interface OnPayResultListener {

    fun onPaySuccess()

    fun onPayCancel()

    fun onPayFailed(message: String)
}
