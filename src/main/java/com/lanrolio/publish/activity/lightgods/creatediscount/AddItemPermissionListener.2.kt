package com.lanrolio.publish.activity.lightgods.creatediscount

import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.publish.dialog.ChosePublishDialog

/**
 * Opens the video-or-photo chooser once the fragment's permission request succeeds; both choices
 * call back into that same fragment.
 */
class AddItemPermissionListener(private val fragment: CreatePromotionFragment) : PermissionUtils.OnPermissionListener {
    override fun onPermissionGranted(permissionList: List<String?>?) {
        // Only the counts are compared, not which permissions were granted.
        val length: Int = fragment.permissionsArray.size
        // The picker is only offered once every requested permission has been granted
        if (permissionList == null || length != permissionList.size) {
            return
        }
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
            }).create().show()
    }

    /**
     * A denial is ignored, so no chooser opens and the user sees nothing.
     */
    override fun onPermissionDenied(data: List<String?>?) {

    }
}
