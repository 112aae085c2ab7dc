/*
 * Binds each BullBean into a row with its avatar, nickname and a live indicator that opens the
 * item's live room when tapped. The tap handler compares the logged-in user with the row's uuid to
 * choose the last flag passed to JumpUtils.openLive. isLiving decides whether the border and the
 * indicator are shown.
 */
package com.lanrolio.kexin.activity.storedetails.mallbranddetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.BullBean
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.utils.GlideUtils
import de.hdodenhof.circleimageview.CircleImageView

class AdapterMallOrBrandKOC @JvmOverloads constructor(data: List<BullBean>) :
    BaseQuickAdapter<BullBean, BaseViewHolder>(com.lanrolio.kexin.R.layout.item_koc_header_list, data) {
    override fun convert(helper: BaseViewHolder?, item: BullBean?) {
        if (helper==null || item==null)
            return
        // A null icon becomes an empty string, so the loader always receives a non-null path.
        GlideUtils.loadImageView(mContext, item.icon?:"", helper.getView<ImageView>(R.id.koc_image))
        helper.getView<TextView>(com.example.mine.R.id.koc_name).text = item.nickName
        helper.getView<ImageView>(R.id.iv_not_live).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {


                // The third openLive argument is true only when a user is logged in and that
                // user's uuid equals the row's uuid. A logged-out user or any other account gets
                // false.
                if (LocalUseBean.getLocalUseBean().isLogin){
                    if (LocalUseBean.getLocalUseBean().userVo.uuid.equals(item.uuid)) {
                        JumpUtils.openLive(mContext, item.liveId, true)
                    } else {
                        JumpUtils.openLive(mContext, item.liveId, false)
                    }
                }else{
                    JumpUtils.openLive(mContext, item.liveId, false)
                }
            }
        })

        // Both branches set visibility because rows are reused, and only isLiving equal to 1 shows
        // the views. INVISIBLE keeps the border's space in the layout, while GONE removes the
        // indicator from the layout.
        if (item.isLiving == 1) {
            helper.getView<CircleImageView>(R.id.user_cover_border).visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.iv_not_live).visibility = View.VISIBLE
        } else {
            helper.getView<CircleImageView>(R.id.user_cover_border).visibility = View.INVISIBLE
            helper.getView<ImageView>(R.id.iv_not_live).visibility = View.GONE
        }
    }
}
