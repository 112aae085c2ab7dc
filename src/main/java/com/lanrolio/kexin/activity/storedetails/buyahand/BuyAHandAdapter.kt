/*
 * Binds each BullBean to an item_buy_a_hand row: avatar, nickname, monthly sales, hot product
 * count, a five-star rating row and a strip of promotion tags. The star row is rebuilt on every
 * bind through createImage. The type given at construction only affects the promotion tags: with
 * type 2, the first brief of each promotion gets a prefix chosen by its scopeType before it
 * becomes a tag.
 */
package com.lanrolio.kexin.activity.storedetails.buyahand

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.BullBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.widgets.AlineTagStreamTag
import com.scwang.smartrefresh.layout.util.DensityUtil

class BuyAHandAdapter(
    data: List<BullBean>,
    private val type: Int
)
    : BaseQuickAdapter<BullBean, BaseViewHolder>(R.layout.item_buy_a_hand, data) {

    override fun convert(helper: BaseViewHolder?, item: BullBean?) {
        // The base adapter's signature allows nulls, and a null holder or item skips binding
        // altogether.
        if (helper == null || item == null) return
        GlideUtils.loadImageView(mContext, item.icon ?: "", helper.getView(R.id.user_icon))
        helper.setText(R.id.user_name,item.nickName ?: "")
        helper.setText(R.id.tv_salary,"月销${item.monthSales}")
        helper.setText(R.id.tv_hot_sale,"${item.productCount}件热卖")
        //星级评分
        val mFll_star = helper.getView<FlexboxLayout>(R.id.mFll_star)
        // Rows are reused, so without clearing, the stars from earlier binds would pile up.
        mFll_star.removeAllViews()
        for (i in 0 until 5) {
            // Stars below the floored score are red and the rest gray. A score of 3.7 floors to 3,
            // giving three red and two gray; 5 or more gives five red, and below 1 gives all gray.
            if (i < Math.floor(item.score)) {
                mFll_star.addView(createImage(true))
            } else {
                mFll_star.addView(createImage(false))
            }
        }
        val promotions = item.promotions
        if (promotions == null || promotions.size <= 0) {
            helper.getView<View>(R.id.promtion_layout).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.promtion_layout).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tv_type).text = "TA发现的促销"
            val label = ArrayList<String>()
            val aline = helper.getView<AlineTagStreamTag>(R.id.line_labels)
            for (promotion in promotions) {
                // Only the first brief of each promotion becomes a tag, and promotions with no
                // briefs add none.
                if (promotion.selfBrief.toMutableList().size > 0) {
                    var selfBrief = promotion.selfBrief
                    // With type 2, scopeType 3 gets a fixed mall prefix and 4 gets the brand name
                    // when a brand is set. Scope 2 gets the store name, or storeName when store is
                    // null. Any other scope, or a missing name, leaves the brief unchanged.
                    if (type == 2) {
                        if (promotion.scopeType == 3) {
                            selfBrief[0] = "本商场${selfBrief[0]}"
                        } else if (promotion.scopeType == 4){
                            if (promotion.brand != null) {
                                selfBrief[0] = "${promotion.brand.name}${selfBrief[0]}"
                            }
                        } else if (promotion.scopeType == 2) {
                            if (promotion.store != null) {
                                selfBrief[0] = "${promotion.store?.name}${selfBrief[0]}"
                            } else if (!promotion.storeName.isNullOrEmpty()){
                                selfBrief[0] = "${promotion.storeName}${selfBrief[0]}"
                            }
                        }

                    }
                    label.add(selfBrief[0])
                }

            }
            aline.addSubviews(
                label,
                R.layout.gd_item_text,
                R.id.haha
            )
        }
    }

    /**
     * Uses FlexboxLayout params because the star is added to the star FlexboxLayout; the 8dp right
     * margin spaces neighbouring stars.
     */
    fun createImage(isRed: Boolean): ImageView {
        val imageView = ImageView(mContext)
        imageView.setImageResource(if (isRed) R.drawable.icon_red_star else R.drawable.icon_gray_star)
        val layoutParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 0, DensityUtil.dp2px(8f), 0)
        imageView.layoutParams = layoutParams
        return imageView
    }
}
