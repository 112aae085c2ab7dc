package com.lanrolio.kexin.bean

import android.net.Uri

//显示图片
data class SelectBean(var showPath: Uri?,
                      var uploadPath: String?,
                      var type: Int?,
                      var isShowDel:Boolean = true
)
