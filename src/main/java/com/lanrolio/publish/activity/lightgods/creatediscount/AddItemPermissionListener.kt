package com.lanrolio.publish.activity.lightgods.creatediscount

import android.content.Context
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.publish.dialog.ChosePublishDialog

/**
 * Opens the video-or-photo chooser once the fragment's permission request succeeds; both choices
 * call back into that same fragment. A denial does nothing.
 */
class AddItemPermissionListener private constructor(
    private val context: () -> Context,
    private val permissionsArray: Array<String>,
    private val takeVideo: () -> Unit,
    private val takePhoto: () -> Unit
) : PermissionUtils.OnPermissionListener {

    constructor(fragment: CopyPromotionFragment) :
            this(fragment::requireContext, fragment.permissionsArray, fragment::takeVideo, fragment::takePhoto)

    constructor(fragment: CreatePromotionFragment) :
            this(fragment::requireContext, fragment.permissionsArray, fragment::takeVideo, fragment::takePhoto)

    override fun onPermissionGranted(permissionList: List<String>?) {
        // Only the counts are compared, not which permissions were granted.
        val length = permissionsArray.size
        // The chooser shows only when the granted list is as long as permissionsArray, so
        // a partial grant shows nothing.
        if (permissionList != null && length == permissionList.size) {
            ChosePublishDialog.Build(context())
                .setVideoClickLisenter(object : ChosePublishDialog.clickLisenter {
                    override fun onclick() {
                        takeVideo()
                    }
                })
                .setPictureClickLisenter(object : ChosePublishDialog.clickLisenter {
                    override fun onclick() {
                        takePhoto()
                    }
                })
                .create().show()
        }
    }

    /**
     * A denial is ignored, so no chooser opens and the user sees nothing.
     */
    override fun onPermissionDenied(data: List<String>?) {

    }
}
