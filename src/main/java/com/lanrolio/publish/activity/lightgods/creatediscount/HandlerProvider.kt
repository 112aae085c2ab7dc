/*
 * Builds a new Handler on each call, bound to the calling thread's Looper, that turns
 * video-processing messages into updates on a CopyPromotionFragment.
 */
package com.lanrolio.publish.activity.lightgods.creatediscount

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import com.lanrolio.kexin.utils.KXIndicatorManager
import java.io.File

class HandlerProvider(private val fragment: CopyPromotionFragment) : () -> Handler {
    @SuppressLint("HandlerLeak")
    override fun invoke(): Handler {
        return object : Handler() {
            override fun handleMessage(msg: Message?) {
                // Message 1 carries the processed video path as a String and triggers
                // disposalData. Messages 2 and 8 show the same loading dialog. Message 9 carries a
                // map whose gifPath entry is stored before loading is dismissed. Other codes are
                // ignored.
                when (msg!!.what) {
                    1 -> {
                        fragment.videoPath = File(msg.obj as String)
                        fragment.disposalData()
                    }
                    2 -> KXIndicatorManager.showLoading(fragment.requireActivity(), "视频处理中", false)
                    8 -> KXIndicatorManager.showLoading(fragment.requireActivity(), "视频处理中", false)
                    9 -> {
                        val map = msg.obj as HashMap<String, String>
                        fragment.gifPath = map["gifPath"] as String
                        KXIndicatorManager.dismissLoading()
                    }
                }
            }
        }
    }
}
