/*
 * Opens the barcode scanner when the view is clicked, but only once every permission in the
 * activity's permissionsArray is held. If any are missing, it asks for them first and opens the
 * scanner from the grant callback.
 */
package com.lanrolio.publish.activity.qppublish

import android.view.View
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.publish.JumpUtils

class BarcodeClickListener internal constructor(private val act: QpPblishAct) : View.OnClickListener{
    override fun onClick(v: View) {
        if (!PermissionUtils.hasPermissions(
                act,
                *act?.permissionsArray!!
            )
        ) {
            PermissionUtils.requestRuntimePermission(
                act,
                object : PermissionUtils.OnPermissionListener {
                    override fun onPermissionGranted(permissionList: List<String>?) {
                        // Only sizes are compared. With three permissions requested, three granted
                        // opens the scanner and two granted does nothing.
                        val length: Int = act.permissionsArray!!.size
                        //判断permissions中的权限permissionList是否都取得授权
                        if (permissionList != null && length == permissionList.size)
                            JumpUtils.openBarcodeScan(act?.context)


                    }

                    // A denial is ignored, so the click then has no visible effect.
                    override fun onPermissionDenied(data: List<String>?) {

                    }
                },
                *act.permissionsArray!!
            )
        } else {
            JumpUtils.openBarcodeScan(act?.context)
        }


    }

}
