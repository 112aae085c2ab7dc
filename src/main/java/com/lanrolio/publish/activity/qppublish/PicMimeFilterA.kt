/*
 * Matisse filter that applies to WEBP, PNG, JPEG and BMP items. filter returns no IncapableCause,
 * so every item of those types stays selectable.
 */
package com.lanrolio.publish.activity.qppublish

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

class PicMimeFilterA : Filter() {
    override fun constraintTypes(): Set<MimeType> {
        return object :HashSet<MimeType>(){
            init {
                add(MimeType.WEBP)
                add(MimeType.PNG)
                add(MimeType.JPEG)
                add(MimeType.BMP)

            }
        }
    }

    override fun filter(context: Context, item: Item): IncapableCause? {
        return null
    }
}
