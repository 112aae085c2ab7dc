package com.lanrolio.kexin.callback

/**
 * 这里放置一些通用的item监听
 */
interface OnItemClickListener {

    /**
     * 点击了标任务
     */
    fun onKocSpuId(uid: Long)

}
