/*
 * Keeps a photo Uri with its selected and tailor-finished flags; as a plain class, instances
 * compare by identity.
 */
package com.lanrolio.kexin.bean

import android.net.Uri

class PhotoTailorBean(var photoUri: Uri, var isSelectBean: Boolean, var isTailorFinish: Boolean) {
}
