/*
 * Declares a single callback, onObserver, taking no arguments and returning nothing.
 */
package com.lanrolio.kexin.currentbase

interface ActivityObserver {
    fun onObserver()
}
