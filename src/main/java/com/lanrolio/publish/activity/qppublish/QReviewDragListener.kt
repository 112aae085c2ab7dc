/*
 * Handles delete, add and reorder events for a draggable SelectBean list held in the activity's
 * sQspListes and shown by qAdapter. Add always goes through the permission check and then calls
 * toSelectPic(1), without the type dialog used by DtrViewDragListener.
 */
package com.lanrolio.publish.activity.qppublish

import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.widgets.drag.BaseDragListener

class QReviewDragListener internal constructor(private val act: QpPblishAct): BaseDragListener<SelectBean> {
    override fun onItemDeleteClick(position: Int) {
        if (null!=act.sQspListes)
            act.sQspListes!!.removeAt(position)
        // Refreshes the adapter even if sQspListes is null.
        act.qAdapter!!.setInitList(act.sQspListes)
    }

    override fun onItemAddClick() {
        if (!PermissionUtils.hasPermissions(
                act.context,
                *act.permissionsArray!!
            )
        ) {
            PermissionUtils.requestRuntimePermission(
                act.context,
                object : PermissionUtils.OnPermissionListener {
                    override fun onPermissionGranted(permissionList: List<String>?) {
                        val length: Int = act.permissionsArray!!.size
                        // A size match stands for a full grant. Two of two permissions granted
                        // opens the picker, one of two does nothing, and a denial is ignored.
                        if (permissionList != null && length == permissionList.size) {
                            act.toSelectPic(1)
                        }
                    }

                    override fun onPermissionDenied(data: List<String>?) {

                    }
                },
                *act.permissionsArray!!
            )
        } else {
            act.toSelectPic(1)
        }
    }

    override fun moveChange(arrayList: ArrayList<SelectBean>) {
        if (null!=act.sQspListes)
            act.sQspListes!!.clear()
        if (null!=act.sQspListes)
            act.sQspListes!!.addAll(arrayList)
    }
}
