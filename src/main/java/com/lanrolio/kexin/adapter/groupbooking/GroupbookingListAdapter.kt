/*
 * Binds one group-buy list row per GroupbookingBean inside a BaseQuickAdapter that inflates
 * item_groupbookinglist. All the work happens in convert, which fills the row from top to bottom:
 * header avatar, name and status, then the scope-dependent brand and store line, the tier label
 * and its tip, up to three buyer avatars, the savings text, the countdown and up to three product
 * slots. Rows are recycled, so several sections first put their views back to a default before
 * filling them from the item: hidden avatars, visible covers, placeholder pictures and empty click
 * handlers. Tapping a filled product slot passes that product's uid to the onClick listener given
 * to the constructor.
 */
package com.lanrolio.kexin.adapter.groupbooking

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.R
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.callback.OnItemClickListener
import com.lanrolio.kexin.utils.DateUtils
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.TimeUtilnes
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.TimeCutDown

import java.util.Date

/**
 * 拼团列表
 */
class GroupbookingListAdapter(data: List<GroupbookingBean>, private val onClick: com.lanrolio.kexin.callback.OnItemClickListener) :
    BaseQuickAdapter<GroupbookingBean, BaseViewHolder>(
        R.layout.item_groupbookinglist,
        data
    ) {
    /**
     * Called by the base adapter for each bound row. A null item returns at once, so the recycled
     * row keeps whatever it showed before. helper is unwrapped with !! at the first view lookup,
     * so a null holder throws there.
     */
    override fun convert(helper: BaseViewHolder?, item: GroupbookingBean?) {
        if (null == item) {
            return
        }

        /**
         * 红人头像
         */
        GlideUtils.loadImageView(
            mContext,
            item.koc.icon
                ?: "", helper!!.getView(R.id.koc_head_img)
        )

        /**
         * 名字
         */
        helper.setText(R.id.koc_name, item.koc.nickName)

        // Status text and color are set only for status 2 and 3. Any other value keeps the text
        // and color from the row's previous binding. Under status 2, promotionType 12 picks the
        // longer label.
        if (item.status == 2) {
            helper.setTextColor(R.id.status_group, UIUtils.getColor(R.color.c_ff0f23))

            if (item.promotionType == 12) {
                helper.setText(R.id.status_group, "套装拼单中")
            } else {
                helper.setText(R.id.status_group, "拼单中")
            }

        } else if (item.status == 3) {
            helper.setTextColor(R.id.status_group, UIUtils.getColor(R.color.c_999999))
            helper.setText(R.id.status_group, "拼单已结束")
        }

        //拼团发起的店铺名称
        if (item.promotionScopeType == 3) {
            // brand_name follows promotionScopeType: 3 uses the mall, 2 the store and 4 the brand.
            // 6 uses the brand name, or the nickname when the brand or its name is null or empty.
            // Any other value falls back to the brand. Only the scope 6 branch checks for null
            // before reading a name.
            helper.setText(R.id.brand_name, item.mall.name)
        } else if (item.promotionScopeType == 2) {
            helper.setText(R.id.brand_name, item.store.name)
        } else if (item.promotionScopeType == 4) {
            helper.setText(R.id.brand_name, item.brand.name)
        } else if (item.promotionScopeType == 6) {
            if (item.brand != null && item.brand.name != null && !item.brand.name.isEmpty()) {
                helper.setText(R.id.brand_name, item.brand.name)
            } else {
                helper.setText(R.id.brand_name, item.koc.nickName)
            }
        } else {
            helper.setText(R.id.brand_name, item.brand.name)
        }


        //拼团等级
        if (item.completeLevelNum == 0) {
            // completeLevelNum picks the label: 0 and 1 both use label1, 2 uses label2 and 3 uses
            // label3. Values outside 0..3 leave tv_discount and tip_level untouched. At 0 the tip
            // shows what is still missing: an amount for promotionType 1 or 2, a piece count for 3
            // or 4, and fixed text for 12.
            helper.setText(R.id.tv_discount, item.label1)
            if (item.promotionType == 1 || item.promotionType == 2) {
                val differenceAmount =
                    UIUtils.bigDecimalToDoublePrice(item.successProductAmountDiff1, 0, "0")
                helper.setText(R.id.tip_level, "还差${differenceAmount}元")
            } else if (item.promotionType == 3 || item.promotionType == 4) {
                helper.setText(
                    R.id.tip_level,
                    "还差${item.successProductNumDiff1}件"
                )
            } else if (item.promotionType == 12) {
                helper.setText(R.id.tip_level, "正在拼套装")
            }
            // At level 0, promotionType 12 already gets the success tag icon, and every other type
            // gets the waiting icon. The icon sits on the start side, so it moves to the right in
            // right-to-left layouts.
            if (item.promotionType == 12) {
                helper.getView<TextView>(R.id.tip_level)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.tag_pin_success,
                        0,
                        0,
                        0
                    );
            } else {
                helper.getView<TextView>(R.id.tip_level)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.tag_pin_wating, 0,
                        0, 0
                    );
            }


        } else if (item.completeLevelNum == 1) {
            // Levels 1 to 3 all show 已达成 with the success icon. They differ only in which label
            // goes into tv_discount.
            helper.setText(R.id.tv_discount, item.label1)
            helper.setText(R.id.tip_level, "已达成")
            helper.getView<TextView>(R.id.tip_level).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.tag_pin_success, 0,
                0, 0
            );
        } else if (item.completeLevelNum == 2) {
            helper.setText(R.id.tv_discount, item.label2)
            helper.setText(R.id.tip_level, "已达成")
            helper.getView<TextView>(R.id.tip_level).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.tag_pin_success, 0,
                0, 0
            );
        } else if (item.completeLevelNum == 3) {
            helper.setText(R.id.tv_discount, item.label3)
            helper.setText(R.id.tip_level, "已达成")
            helper.getView<TextView>(R.id.tip_level).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.tag_pin_success, 0,
                0, 0
            );
        }


        //拼团发起的店铺名称
        val storeName = helper.getView<TextView>(R.id.store_name)
        // store_name and store_icon also depend on promotionScopeType. Scope values other than 6,
        // 4, 2 and 3 leave both views as the previous row set them.
        when (item.promotionScopeType) {
            6 -> {
                helper.getView<ImageView>(R.id.store_icon).visibility = View.VISIBLE
                // With a brand name, the icon is the brand logo and the text joins the brand and
                // mall names with a middle dot. For example, brand A in mall B gives A·B, and with
                // no mall name it is just A.
                if (item.brand != null && item.brand.name != null) {
                    GlideUtils.loadImageView(
                        mContext,
                        item.brand?.logo
                            ?: "", helper.getView(R.id.store_icon),
                        R.drawable.icon_goods_placeholder
                    )
                    if (item.mall != null && item.mall.name != null) {
                        storeName.text = item.brand.name + "·" + item.mall.name
                    } else {
                        storeName.text = "" + item.brand.name
                    }

                } else {
                    // Without a brand name, the icon is hidden and the text is the formatted
                    // startTime followed by 开拼.
                    helper.getView<ImageView>(R.id.store_icon).visibility = View.GONE
                    storeName.text = TimeUtilnes.getCommentTimeFormat(item.startTime) + "开拼"
                }
            }

            // Scope 4 shows the brand name, or empty text when it is absent, plus the brand logo
            // with the goods placeholder.
            4 -> {
                //品牌
                storeName.text = item.brand?.name ?: ""
                GlideUtils.loadImageView(
                    mContext,
                    item.brand?.logo ?: "",
                    helper.getView<ImageView>(R.id.store_icon),
                    R.drawable.icon_goods_placeholder
                )
            }

            2 -> {
                // For example, store S in mall M gives S·M. Without a store name, only the mall
                // name is used.
                storeName.text =
                    if (item.store?.name != null) item.store?.name + "·" + item.mall?.name else item.mall?.name
                GlideUtils.loadImageView(
                    mContext,
                    item.store?.logo ?: "",
                    helper.getView<ImageView>(R.id.store_icon),
                    R.drawable.icon_goods_placeholder
                )
            }


            3 -> {
                // Scope 3 prefers the mall name and falls back to the city field of item.city.
                storeName.text = if (item.mall?.name != null) item.mall?.name else item.city?.city
                GlideUtils.loadImageView(
                    mContext,
                    item.mall?.logo ?: "",
                    helper.getView<ImageView>(R.id.store_icon),
                    R.drawable.icon_goods_placeholder
                )
            }


            else -> {

            }
        }


        // All three avatar slots start hidden, so a recycled row never shows buyers from an
        // earlier item. The code below reveals only the slots it fills.
        helper.getView<ImageView>(R.id.buyer_img_1).visibility = View.GONE
        helper.getView<ImageView>(R.id.buyer_img_2).visibility = View.GONE
        helper.getView<ImageView>(R.id.buyer_img_3).visibility = View.GONE

        //拼购人
        var params = helper.getView<ImageView>(R.id.buyer_img_1)
            .layoutParams as LinearLayout.LayoutParams
        var params2 = helper.getView<ImageView>(R.id.buyer_img_2)
            .layoutParams as LinearLayout.LayoutParams
        // Left margins of the first two avatars depend on the buyer count. With no list or one
        // buyer, slot 1 gets dp_0 and slot 2 gets dp_7_fu. Two buyers give slot 1 dp_7_fu and slot
        // 2 dp_0. Three or more give both dp_7_fu. An empty list reaches the last branch, the same
        // as one buyer.
        if (item.groupBuyUsers == null || item.groupBuyUsers?.size == 1) {
            params.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_0)
            params2.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
        } else if (item.groupBuyUsers?.size == 2) {
            params.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
            params2.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_0)
        } else if (item.groupBuyUsers?.size != null && item.groupBuyUsers?.size!! >= 3) {
            params.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
            params2.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
        } else {
            params.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_0)
            params2.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
        }
        // Assigning layoutParams back makes the view request a new layout with the changed
        // margins.
        helper.getView<ImageView>(R.id.buyer_img_1).layoutParams = params
        helper.getView<ImageView>(R.id.buyer_img_2).layoutParams = params2
        // When there are buyers, the first three fill slots 1 to 3 in order. The count text uses
        // joinNum, not the list size, so joinNum 5 with three avatars shows 5人正在拼.
        if (item.groupBuyUsers != null && item.groupBuyUsers?.isNotEmpty() == true) {
            item.groupBuyUsers.forEachIndexed { index, buyer ->
                if (index >= Math.min(3, item.groupBuyUsers.size)) {
                    return@forEachIndexed
                }
                if (0 == index) {
                    helper.getView<ImageView>(R.id.buyer_img_1).visibility = View.VISIBLE
                    GlideUtils.loadImageView(
                        mContext,
                        buyer.avatar ?: "",
                        helper.getView<ImageView>(R.id.buyer_img_1)
                    )


                }
                if (1 == index) {
                    helper.getView<ImageView>(R.id.buyer_img_2).visibility = View.VISIBLE
                    GlideUtils.loadImageView(
                        mContext,
                        buyer.avatar ?: "",
                        helper.getView<ImageView>(R.id.buyer_img_2)
                    )
                }
                if (2 == index) {
                    helper.getView<ImageView>(R.id.buyer_img_3).visibility = View.VISIBLE
                    GlideUtils.loadImageView(
                        mContext,
                        buyer.avatar ?: "",
                        helper.getView<ImageView>(R.id.buyer_img_3)
                    )
                }
            }

            helper.setText(
                R.id.tv_buyer_number,
                item.joinNum.toString() + "人正在拼"
            )
        } else {
            // With no buyers, slot 1 shows the icon from item.koc instead, and the count text
            // reads 等你来拼.
            helper.getView<ImageView>(R.id.buyer_img_1).visibility = View.VISIBLE
            GlideUtils.loadImageView(
                mContext,
                item.koc.icon ?: "",
                helper.getView<ImageView>(R.id.buyer_img_1)
            )
            helper.setText(R.id.tv_buyer_number, "等你来拼")
        }

        //省钱提示
        val tv_savestring = helper.getView<TextView>(R.id.tv_savestring)
        // For example, a saving formatted as 12 with productBuyNum 30 builds 省钱12元 已拼30件.
        val saveString =
            "省钱" + UIUtils.bigDecimalToDoublePrice(
                item.saveAmount,
                0,
                "0"
            ) + "元 已拼" + item.productBuyNum + "件"
        Log.e("省钱提示", saveString)
        val style = SpannableStringBuilder(saveString)
        // Only the fixed words 省钱 and 已拼 are tinted grey, so the numbers keep the view's own
        // color. indexOf finds the first match, and since the string starts with 省钱 that match is
        // the prefix. SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing when text is inserted
        // at its edges.
        style.setSpan(
            ForegroundColorSpan(UIUtils.getColor(R.color.c_999999)),
            saveString.indexOf("省钱"),
            saveString.indexOf("省钱") + "省钱".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            ForegroundColorSpan(UIUtils.getColor(R.color.c_999999)),
            saveString.indexOf("已拼"),
            saveString.indexOf("已拼") + "已拼".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_savestring.text = style


        //倒计时
        var endTime: Long =
            0
        val tv_time_down = helper.getView<TimeCutDown>(R.id.tv_time_down)
        val tv_day = helper.getView<TextView>(R.id.tv_day)

        // item.endTime is read without a null check. An end time in the future shows the
        // countdown, plus a day count when differentDaysByMillisecond returns more than 0. An end
        // time now or in the past hides the countdown and puts the promotion_end string into
        // tv_day.
        endTime = item.endTime.time
        if (endTime > System.currentTimeMillis()) {
            tv_time_down?.setVisibility(View.VISIBLE)
            val interval: Long =
                DateUtils.differentDaysTime(System.currentTimeMillis(), endTime)
            // The countdown target is the current time plus the interval from differentDaysTime.
            // When the interval is 0 or less, setDownTime is skipped and the view keeps its
            // earlier target.
            if (interval > 0) {
                tv_time_down.setDownTime(System.currentTimeMillis() + interval)
            }
            var day =
                DateUtils.differentDaysByMillisecond(Date().getTime(), endTime)
            if (day > 0) {
                tv_day?.setText(day.toString() + "天")
                tv_day?.setVisibility(View.VISIBLE)
            } else {
                tv_day?.setVisibility(View.GONE)
            }
        } else {
            tv_time_down?.setVisibility(View.GONE)
            tv_day?.setVisibility(View.VISIBLE)
            tv_day?.setText(UIUtils.getString(R.string.promotion_end))

        }

        // All three product slots are reset to shown covers and a placeholder image. This stops a
        // slot without a product in this item from keeping content from a recycled row. The loop
        // below hides the covers only for slots it fills.
        helper.getView<ImageView>(R.id.goods_name_cover_1).visibility = View.VISIBLE
        helper.getView<ImageView>(R.id.goods_price_cover_1).visibility = View.VISIBLE

        helper.getView<ImageView>(R.id.goods_name_cover_2).visibility = View.VISIBLE
        helper.getView<ImageView>(R.id.goods_price_cover_2).visibility = View.VISIBLE

        helper.getView<ImageView>(R.id.goods_name_cover_3).visibility = View.VISIBLE
        helper.getView<ImageView>(R.id.goods_price_cover_3).visibility = View.VISIBLE
        helper.getView<ImageView>(R.id.goods_img_1)
            .setImageResource(R.drawable.img_groupbooking_placeholder)
        helper.getView<ImageView>(R.id.goods_img_2)
            .setImageResource(R.drawable.img_groupbooking_placeholder)
        helper.getView<ImageView>(R.id.goods_img_3)
            .setImageResource(R.drawable.img_groupbooking_placeholder)

        // Replacing the listener with an empty one drops the previous row's handler while the slot
        // can still be clicked.
        helper.getView<View>(R.id.goods_1).setOnClickListener {

        }
        helper.getView<View>(R.id.goods_2).setOnClickListener {

        }
        helper.getView<View>(R.id.goods_3).setOnClickListener {

        }


        // Only the first three kocSpus are bound, each to the slot matching its index. A null list
        // leaves all three slots in their reset state. Each filled slot reports kocSpu.uid through
        // onClick.onKocSpuId when tapped.
        item.kocSpus?.forEachIndexed { index, kocSpu ->
            if (index >= 3) {
                return@forEachIndexed
            }
            if (0 == index) {
                helper.getView<View>(R.id.goods_1).setOnClickListener {
                    onClick?.onKocSpuId(kocSpu.uid)
                }
                // 商品1
                GlideUtils.loadImageView(
                    mContext,
                    kocSpu.minPic ?: "",
                    helper.getView<ImageView>(R.id.goods_img_1),
                    R.drawable.img_groupbooking_placeholder
                )
                helper.setText(R.id.goods_name_1, kocSpu.name)
                // Prices are written only when present, but kocSpu.kocSku itself is read without a
                // check. The old price gets a ¥ prefix and a strike-through, so 199 becomes a
                // struck-out ¥199.
                if (kocSpu.kocSku.groupBuyPrice != null) {
                    helper.setText(
                        R.id.goods_price_1,
                        UIUtils.bigDecimalToDoublePrice(
                            kocSpu.kocSku.groupBuyPrice,
                            0,
                            "0"
                        )
                    )
                }

                if (kocSpu.kocSku.price != null) {
                    helper.setText(
                        R.id.goods_oldprice_1,
                        "¥" + UIUtils.bigDecimalToDoublePrice(
                            kocSpu.kocSku.price,
                            0,
                            "0"
                        )
                    )
                    // Assigning paintFlags replaces every paint flag with the strike-through flag
                    // rather than adding it to the existing ones.
                    helper.getView<TextView>(R.id.goods_oldprice_1)
                        .paintFlags = Paint.STRIKE_THRU_TEXT_FLAG // 中划线
                }

                // Hiding this slot's two cover images finishes slot 1.
                helper.getView<ImageView>(R.id.goods_name_cover_1).visibility = View.GONE
                helper.getView<ImageView>(R.id.goods_price_cover_1).visibility = View.GONE

            }

            // Slot 2 repeats the slot 1 steps with the _2 views.
            if (1 == index) {
                helper.getView<View>(R.id.goods_2).setOnClickListener {
                    onClick?.onKocSpuId(kocSpu.uid)
                }
                // 商品2
                GlideUtils.loadImageView(
                    mContext,
                    kocSpu.minPic ?: "", helper.getView<ImageView>(R.id.goods_img_2),
                    R.drawable.img_groupbooking_placeholder

                )

                helper.setText(R.id.goods_name_2, kocSpu.name)
                if (kocSpu.kocSku.groupBuyPrice != null) {
                    helper.setText(
                        R.id.goods_price_2,
                        UIUtils.bigDecimalToDoublePrice(
                            kocSpu.kocSku.groupBuyPrice,
                            0,
                            "0"
                        )
                    )
                }
                if (kocSpu.kocSku.price != null) {
                    helper.setText(
                        R.id.goods_oldprice_2,
                        "¥" + UIUtils.bigDecimalToDoublePrice(
                            kocSpu.kocSku.price,
                            0,
                            "0"
                        )
                    )
                    helper.getView<TextView>(R.id.goods_oldprice_2)
                        .paintFlags = Paint.STRIKE_THRU_TEXT_FLAG // 中划线
                }
                helper.getView<ImageView>(R.id.goods_name_cover_2).visibility = View.GONE
                helper.getView<ImageView>(R.id.goods_price_cover_2).visibility = View.GONE

            }

            // Slot 3 repeats the same steps with the _3 views. Indices from 3 on were already
            // skipped above.
            if (2 == index) {
                helper.getView<View>(R.id.goods_3).setOnClickListener {
                    onClick?.onKocSpuId(kocSpu.uid)
                }
                // 商品3
                GlideUtils.loadImageView(
                    mContext,
                    kocSpu.minPic ?: "", helper.getView<ImageView>(R.id.goods_img_3),
                    R.drawable.img_groupbooking_placeholder
                )
                helper.setText(R.id.goods_name_3, kocSpu.name)
                if (kocSpu.kocSku.groupBuyPrice != null) {
                    helper.setText(
                        R.id.goods_price_3,
                        UIUtils.bigDecimalToDoublePrice(
                            kocSpu.kocSku.groupBuyPrice,
                            0,
                            "0"
                        )
                    )
                }
                if (kocSpu.kocSku.price != null) {
                    helper.setText(
                        R.id.goods_oldprice_3,
                        "¥" + UIUtils.bigDecimalToDoublePrice(
                            kocSpu.kocSku.price,
                            0,
                            "0"
                        )
                    )
                    helper.getView<TextView>(R.id.goods_oldprice_3)
                        .paintFlags = Paint.STRIKE_THRU_TEXT_FLAG // 中划线
                }
                helper.getView<ImageView>(R.id.goods_name_cover_3).visibility = View.GONE
                helper.getView<ImageView>(R.id.goods_price_cover_3).visibility = View.GONE
            }
        }
    }
}
