/*
 * Callback contract for live goods lists: one method for a tap on an item, one for a tap on a
 * child view inside an item, and one for opening a photo at an index.
 */
package com.lanrolio.kexin.callback

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter

interface LiveOnClick {

    //直播商品列表子项控件点击事件监听
    fun onLiveGoodsItemChildOnClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    //直播商品列表控点击事件监听
    fun onLiveGoodsItemOnClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    //单击图片浏览第index个
    fun onMomentPhotoClick(index: Int, moment: List<String>?)


}
