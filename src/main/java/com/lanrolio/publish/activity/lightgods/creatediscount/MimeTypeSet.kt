/*
 * Fills itself at construction with the four still image types: JPEG, PNG, BMP and WEBP.
 */
package com.lanrolio.publish.activity.lightgods.creatediscount

import com.zhihu.matisse.MimeType

class MimeTypeSet : HashSet<MimeType>() {
    init {
        add(MimeType.JPEG)
        add(MimeType.PNG)
        add(MimeType.BMP)
        add(MimeType.WEBP)
    }
}
