/*
 * Collects four still-image formats (JPEG, PNG, BMP and WEBP) as a set of Matisse MimeType values.
 */
package com.lanrolio.publish.activity.lightgods.creatediscount

import com.zhihu.matisse.MimeType

class PhotoMimeTypes : HashSet<MimeType>() {
    init {
        this.add(MimeType.JPEG)
        this.add(MimeType.PNG)
        this.add(MimeType.BMP)
        this.add(MimeType.WEBP)
    }
}
