/*
 * Binds each group-buying entry to one list row through the single convert callback that
 * BaseQuickAdapter runs per visible item. It loads the goods picture from the first SPU and builds
 * the discount label from promotionType. It picks the header avatar and name source from
 * promotionScopeType. It writes a participant-count label whose wording comes from the first roll
 * user's type.
 */
package com.lanrolio.kexin.activity.polymerization

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.bean.groupbooking.GroupbookingUserBean
import com.lanrolio.kexin.utils.GlideUtils
import java.text.DecimalFormat

class PolymerizationGroupbookingListAdapter(listData: List<GroupbookingBean>) :
        BaseQuickAdapter<GroupbookingBean, BaseViewHolder>(R.layout.item_polymerization_grouplist, listData) {

    override fun convert(helper: BaseViewHolder?, item: GroupbookingBean?) {
        // Leaves the row unbound when either the holder or the entry is null.
        if (helper == null || item == null) {
            return
        }
        // With no SPUs the goods image view is not touched in this call.
        if (item.kocSpus != null && item.kocSpus.size > 0) {
            GlideUtils.loadImageView(mContext, (item.kocSpus[0] as KocSpuVo).minPic
                    ?: "", helper.getView(R.id.img_goods))
        }
        // The pattern prints at most three decimals and drops trailing zeros, so a maxDiscount of
        // 8.5 gives "8.5" and 7.0 gives "7".
        val format = DecimalFormat("#####.###")
        // Only type 12 gets the suit wording; every other type gets the plain group-order wording.
        if (item.promotionType == 12) {
            helper.setText(R.id.home_value_zhekou, "拼套装" + format.format(item.maxDiscount) + "折")
        } else {//其他
            helper.setText(R.id.home_value_zhekou, "拼单" + format.format(item.maxDiscount) + "折")
        }

        // Scopes 2, 3 and 4 read store, mall and brand directly; a scope other than 2, 3, 4 or 6
        // leaves the header views unchanged.
        if (item.promotionScopeType == 2) {//店铺
            GlideUtils.loadImageView(mContext, item.store.logo
                    ?: "", helper.getView(R.id.img_head), R.drawable.nim_avatar_default)
            helper.setText(com.example.mine.R.id.koc_name, item.store.name)
        } else if (item.promotionScopeType == 3) {//商城
            GlideUtils.loadImageView(mContext, item.mall.logo
                    ?: "", helper.getView(R.id.img_head), R.drawable.nim_avatar_default)
            helper.setText(com.example.mine.R.id.koc_name, item.mall.name)

        } else if (item.promotionScopeType == 4) {//品牌
            GlideUtils.loadImageView(mContext, item.brand.logo
                    ?: "", helper.getView(R.id.img_head), R.drawable.nim_avatar_default)
            helper.setText(com.example.mine.R.id.koc_name, item.brand.name)
        } else if (item.promotionScopeType == 6) {//Koc
            // For scope 6 the first non-empty logo wins, brand before mall, and the KOC icon and
            // nickname are the last fallback.
            if (item.brand != null && item.brand.logo != null && item.brand.logo.isNotEmpty()) {
                GlideUtils.loadImageView(mContext, item.brand.logo
                        ?: "", helper.getView(R.id.img_head), R.drawable.nim_avatar_default)
                helper.setText(com.example.mine.R.id.koc_name, item.brand.name)
            } else if (item.mall != null && item.mall.logo != null && item.mall.logo.isNotEmpty()) {
                GlideUtils.loadImageView(mContext, item.mall.logo
                        ?: "", helper.getView(R.id.img_head), R.drawable.nim_avatar_default)
                helper.setText(com.example.mine.R.id.koc_name, item.mall.name)
            } else {
                GlideUtils.loadImageView(mContext, item.koc.icon
                        ?: "", helper.getView(R.id.img_head), R.drawable.nim_avatar_default)
                helper.setText(com.example.mine.R.id.koc_name, item.koc.nickName)
            }
        }

        // The count is the size of the whole list, but the wording follows only the first entry's
        // type; for example, three users whose first has type 15 show "3人正在拼". Types other than 5,
        // 10, 15 and 20 leave the label as it was.
        if (item.rollGroupBuyUsers.size > 0) {
            val groupbookingUserBean = item.rollGroupBuyUsers[0] as GroupbookingUserBean
            when (groupbookingUserBean.type) {
                5//想买
                -> helper.setText(
                        R.id.number_pin, item.rollGroupBuyUsers.size.toString() + "人感兴趣"
                )
                10//没有拼单
                -> helper.setText(
                        R.id.number_pin, item.rollGroupBuyUsers.size.toString() + "人想要拼"
                )
                15//还在拼单
                -> helper.setText(
                        R.id.number_pin, item.rollGroupBuyUsers.size.toString() + "人正在拼"
                )
                20//拼团成功
                -> helper.setText(
                        R.id.number_pin, item.rollGroupBuyUsers.size.toString() + "人已拼成"
                )
            }
        } else {
            // An empty user list still shows a zero count.
            helper.setText(
                    R.id.number_pin, "0人感兴趣"
            )
        }
    }
}
