/*
 * Fills each row of a group-buy goods list from a KocSpuVo: the product image, a brand-prefixed
 * title, participant avatars and count, the units already grouped, and the group and single
 * prices. convert binds one item and passes the SKU's groupUsers and the KOC user to
 * makeGroupBuyUsers, which hides and then refills the three avatar slots. Every branch sets each
 * view it touches, so a recycled row keeps nothing from an earlier item.
 */
package com.lanrolio.kexin.activity.groupbooking

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.User
import com.lanrolio.kexin.bean.groupbooking.GroupbookingUserBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.StringUtils

import java.math.BigDecimal

class GroupbookingGoodsAdapter(data: List<KocSpuVo>) : BaseQuickAdapter<KocSpuVo, BaseViewHolder>(R.layout.item_groupbookinggoods, data) {
    override fun convert(helper: BaseViewHolder?, item: KocSpuVo?) {
        if (helper == null) {
            return
        }
        // Registers the booking button as a child click target, so its taps reach the adapter's
        // item-child click listener instead of the row click.
        helper.addOnClickListener(R.id.btn_to_booking)
        makeGroupBuyUsers(mContext, helper.getView(R.id.buyer_headimg_1), helper.getView(R.id.buyer_headimg_2), helper.getView(R.id.buyer_headimg_3), item!!.kocSku.groupUsers, item.koc)
        GlideUtils.loadImageView(mContext, item.minPic ?: "", helper.getView(R.id.goods_img))

        // With three group users, buyNum is "3", and the label becomes "3人正在拼" with "3" and the
        // c_ff0f23 color passed to mutColorString. Null or empty users fall back to "等你来拼".
        if (item.kocSku.groupUsers != null && item.kocSku.groupUsers.size > 0) {
            val buyNum = item.kocSku.groupUsers.size.toString() + ""
            helper.setText(R.id.buyer_number, StringUtils.mutColorString(buyNum + "人正在拼", buyNum, R.color.c_ff0f23))
        } else {
            helper.setText(R.id.buyer_number, "等你来拼")
        }

        // Each non-empty brand part gets a trailing space before the item name. For example,
        // English name "ABC", brand name "X" and item "Y" give "ABC X Y", and an item with no
        // brand gives just "Y".
        var name = ""
        if (item.brand != null) {
            if (item.brand.englishName.isNotEmpty()) {
                name = item.brand.englishName + " "
            }
            if (item.brand.name.isNotEmpty()) {
                name = "${name}${item.brand.name} "
            }
            name += item.name
        } else {
            name = "${name}${item.name}"
        }
        helper.setText(R.id.goods_name, name)

        // The label shows only for a non-null, non-zero successProductNum. Otherwise it is hidden
        // and its text reset to zero.
        if (item.kocSku.successProductNum != null && item.kocSku.successProductNum != 0) {
            helper.setVisible(R.id.number_goods_grouped, true)
            helper.setText(R.id.number_goods_grouped, "已拼${item.kocSku.successProductNum}件")
        } else {
            helper.setVisible(R.id.number_goods_grouped, false)
            helper.setText(R.id.number_goods_grouped, "已拼0件")
        }

        // Prices round half-up to two places, drop trailing zeros, and print without exponent
        // form. So 12.345 gives "12.35", 19.90 gives "19.9", and 20.00 gives "20".
        if (item.kocSku?.groupBuyPrice != null) {
            val groupPrice = item.kocSku.groupBuyPrice.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
            val singlePrice = item.kocSku.showPrice.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
            helper.setText(R.id.price_group, groupPrice)
            helper.setText(R.id.price_only, "¥$singlePrice")
        } else {
            helper.setText(R.id.price_group, "0")
            helper.setText(R.id.price_only, "¥0")
        }
    }

    /**
     * The left margins of the first two slots depend on the buyer count, and only the slots that
     * get an image become visible.
     */
    fun makeGroupBuyUsers(context: Context, img_1: ImageView, img_2: ImageView, img_3: ImageView, buyUsers: List<GroupbookingUserBean>?, koc: User) {
        img_1.visibility = View.GONE
        img_2.visibility = View.GONE
        img_3.visibility = View.GONE

        val params1 = img_1.layoutParams as LinearLayout.LayoutParams
        val params2 = img_2.layoutParams as LinearLayout.LayoutParams
        // A null list, 0 or 1 buyer gives slot 1 dp_0 and slot 2 dp_7_fu. Exactly 2 buyers gives
        // slot 1 dp_7_fu and slot 2 dp_0. Three or more gives dp_0 and dp_7_fu again.
        if (buyUsers == null || buyUsers.size == 1 || buyUsers.size == 0) {
            params1.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_0)
            params2.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
        } else {
            if (buyUsers.size == 2) {
                params1.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
                params2.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_0)
            } else {
                if (buyUsers.size == 2) {
                    params1.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
                    params2.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
                } else {
                    params1.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_0)
                    params2.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
                }
            }
        }
        img_1.layoutParams = params1
        img_2.layoutParams = params2

        if (buyUsers == null || buyUsers.size <= 0) {
            // No buyers yet: show the KOC's own icon in the first slot
            GlideUtils.loadImageView(context, koc.icon ?: "", img_1)
            img_1.visibility = View.VISIBLE
        } else {
            // The return at index 3 is a non-local return from the inline forEachIndexed, so it
            // exits makeGroupBuyUsers itself and no later user is visited. A null avatar loads as
            // an empty string.
            buyUsers.forEachIndexed { index, user ->
                if (index >= 3) {
                    return
                }
                if (index == 0) {
                    GlideUtils.loadImageView(context, user.avatar ?: "", img_1)
                    img_1.visibility = View.VISIBLE
                }
                if (index == 1) {
                    GlideUtils.loadImageView(context, user.avatar ?: "", img_2)
                    img_2.visibility = View.VISIBLE
                }
                if (index == 2) {
                    GlideUtils.loadImageView(context, user.avatar ?: "", img_3)
                    img_3.visibility = View.VISIBLE
                }
            }
        }
    }
}
