package com.lanrolio.publish.activity.lightgods.creatediscount

import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.publish.dialog.ChosePublishDialog

/**
 * Opens the video-or-photo chooser once the requested permissions are granted; a denial does
 * nothing.
 */
class AddItemPermissionListener(private val fragment: CopyPromotionFragment) : PermissionUtils.OnPermissionListener {

    override fun onPermissionGranted(permissionList: List<String>?) {
        val length = fragment.permissionsArray.size
        // The chooser shows only when the granted list is as long as fragment.permissionsArray, so
        // a partial grant shows nothing.
        if (permissionList != null && length == permissionList.size) {
            ChosePublishDialog.Build(fragment.requireContext())
                .setVideoClickLisenter(object : ChosePublishDialog.clickLisenter {
                    override fun onclick() {
                        fragment.takeVideo()
                    }
                })
                .setPictureClickLisenter(object : ChosePublishDialog.clickLisenter {
                    override fun onclick() {
                        fragment.takePhoto()
                    }
                })
                .create().show()
        }
    }

    override fun onPermissionDenied(data: List<String>?) {

    }
}
