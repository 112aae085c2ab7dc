/*
 * Callback the notice manager invokes with each notice as it is shown.
 */
package com.lanrolio.kexin.currentbase.notice

import com.lanrolio.kexin.bean.notice.HomeLiveNoticeBean

interface ReceiveNewNoticeListener {
    fun play(data: HomeLiveNoticeBean)
}
