/*
 * Single-method callback that implementers use to receive onCustomerRefresh requests.
 */
package com.lanrolio.kexin.callback

interface RefreshFragment {
    fun onCustomerRefresh()
}
