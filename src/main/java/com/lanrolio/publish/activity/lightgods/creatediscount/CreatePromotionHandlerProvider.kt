/*
 * Each call to invoke builds a new Handler on the calling thread's Looper that feeds video
 * processing results into the given fragment. The message's what value selects the step. 1 stores
 * the path as the fragment's video file and calls disposalData. 2 and 8 show a non-cancelable
 * loading indicator. 9 stores the GIF path and dismisses that indicator. Any other value is
 * ignored.
 */
package com.lanrolio.publish.activity.lightgods.creatediscount

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message

import com.lanrolio.kexin.utils.KXIndicatorManager

import java.io.File
import java.util.HashMap

class CreatePromotionHandlerProvider(private val fragment: CreatePromotionFragment) : () -> Handler {

    @SuppressLint("HandlerLeak")
    override fun invoke(): Handler {
        return object : Handler() {
            override fun handleMessage(msg: Message?) {
                // The double-bang makes a null message throw instead of being skipped.
                when (msg!!.what) {
                    1 -> {
                        val thumbPath = msg.obj as String
                        fragment.videoPath = File(thumbPath)
                        fragment.disposalData()
                    }
                    2, 8 -> {
                        KXIndicatorManager.showLoading(fragment.requireActivity(), "视频处理中", false)
                    }
                    9 -> {
                        // A map without a gifPath entry makes the String cast throw before
                        // dismissLoading runs.
                        val map = msg.obj as HashMap<String, String>
                        fragment.gifPath = map["gifPath"] as String
                        KXIndicatorManager.dismissLoading()
                    }
                }
            }
        }
    }
}
