/*
 * Lets implementers post a block to the main thread through one lazily created Handler.
 */
package com.lanrolio.kexin.utils

import android.os.Handler
import android.os.Looper

interface CommonImpl {

    fun uiThread(f: () -> Unit) {
        handler.post { f.invoke() }
    }

    companion object {
        val handler by lazy { Handler(Looper.getMainLooper()) }
    }
}
