/*
 * Handles delete, add and reorder events from a draggable list of SelectBean items backed by the
 * activity's sListes. Delete and reorder edit that list in place, and delete also passes it back
 * to coversAdapter. Add with an empty list clears gifPath and, after the permission check, shows a
 * dialog. That dialog sets DONTAI_PUBLISH_TYPE to 0 for video or 1 for picture before toSelectPic
 * runs. Otherwise toSelectPic is called straight away.
 */
package com.lanrolio.publish.activity.qppublish

import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.widgets.drag.BaseDragListener
import com.lanrolio.publish.dialog.ChosePublishDialog

class DtrViewDragListener internal constructor(private val act: QpPblishAct): BaseDragListener<SelectBean> {
    override fun onItemDeleteClick(position: Int) {
        if (null!=act.sListes)
            act.sListes!!.removeAt(position)
        // This runs even when sListes is null, so the adapter is given whatever the activity
        // holds.
        act.coversAdapter!!.setInitList(act.sListes)
    }

    override fun onItemAddClick() {
        // A null list also goes to the else branch, so only an existing empty list offers the
        // video or picture choice. Once items exist, the earlier DONTAI_PUBLISH_TYPE is kept.
        if (act.sListes != null && act.sListes!!.size == 0) {
            act.gifPath = ""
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
                            //判断permissions中的权限permissionList是否都取得授权
                            if (permissionList != null && length == permissionList.size) {
                                ChosePublishDialog.Build(act)
                                    .setVideoClickLisenter(object : ChosePublishDialog.clickLisenter
                                    {
                                        override fun onclick() {
                                            act.DONTAI_PUBLISH_TYPE = 0
                                            act.toSelectPic()
                                        }

                                    })
                                    .setPictureClickLisenter(object : ChosePublishDialog.clickLisenter
                                    {
                                        override fun onclick() {
                                            act.DONTAI_PUBLISH_TYPE = 1
                                            act.toSelectPic()
                                        }

                                    })
                                    .create().show()
                            }
                        }

                        override fun onPermissionDenied(data: List<String>?) {

                        }
                    },
                    *act.permissionsArray!!
                )
            } else {
                // When the permissions are already held, the same dialog is shown directly with
                // the same handlers.
                ChosePublishDialog.Build(act)
                    .setVideoClickLisenter(object : ChosePublishDialog.clickLisenter {
                        override fun onclick() {
                            act.DONTAI_PUBLISH_TYPE = 0
                            act.toSelectPic()
                        }

                    })
                    .setPictureClickLisenter(object : ChosePublishDialog.clickLisenter {
                        override fun onclick() {
                            act.DONTAI_PUBLISH_TYPE = 1
                            act.toSelectPic()
                        }

                    })
                    .create().show()
            }
        } else {
            act.toSelectPic()
        }
    }

    /**
     * Clears and refills the existing list instead of replacing it, so act.sListes keeps pointing
     * at the same object, now in the new order.
     */
    override fun moveChange(arrayList: ArrayList<SelectBean>) {
        if (null!=act.sListes)
            act.sListes!!.clear()
        if (null!=act.sListes)
            act.sListes!!.addAll(arrayList)
    }
}
