/*
 * Binds promotion rows for BaseQuickAdapter, choosing the cover image, scope tag, address and
 * title from the promotion's scopeType. The right side of the row works in one of three modes set
 * by the two constructor flags: a status label, nothing, or a selection checkmark. Both flags
 * default to false, so the single-argument constructor gives the selection mode. Clicks on the
 * checkmark and the edit button go through the library's child-click mechanism rather than being
 * handled here.
 */
package com.lanrolio.kexin.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.R
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.TimeUtils
import java.util.Date

class SelectPromotionAdapter(dataList: List<Promotion>) :
    BaseQuickAdapter<Promotion?, BaseViewHolder?>(R.layout.item_select_promotion, dataList) {

    /**
     * Read only in convert; when true, the selection icon is hidden in favour of the status label
     * or nothing.
     */
    private var isPromotionManager: Boolean = false
    private var isShowPromotionStatus: Boolean = false

    /**
     * Both flags are set after the primary constructor runs, so they are in place before any row
     * is bound.
     */
    constructor(
        dataList: List<Promotion>,
        isPromotionManager: Boolean,
        isShowPromotionStatus: Boolean
    ) : this(dataList) {
        this.isPromotionManager = isPromotionManager
        this.isShowPromotionStatus = isShowPromotionStatus
    }

    override fun convert(helper: BaseViewHolder?, item: Promotion?) {
        helper?.let {
            item?.let {
                val tv_promotion_store = helper.getView<TextView>(R.id.tv_promotion_store)
                // Only scope types 2, 3, 4 and 6 set the cover, tag and address; a row with any
                // other type keeps whatever those views last showed. A missing logo is passed to
                // GlideUtils as an empty string together with the placeholder drawable.
                when (item.scopeType) {
                    2 -> {
                        GlideUtils.loadImageView(
                            mContext,
                            item.store?.logo ?: "",
                            helper.getView(R.id.iv_cover),
                            R.drawable.icon_goods_placeholder
                        )
                        tv_promotion_store.setBackgroundResource(R.drawable.drawable_promotion_store_bg)
                        tv_promotion_store.text = "店铺促销"
                        // The store and mall names are joined with a middle dot, so a store named
                        // "A" with no mall gives "A·".
                        helper.setText(
                            R.id.tv_promotion_address,
                            "${item.store?.name ?: ""}·${item.mall?.name ?: ""}"
                        )
                    }
                    3 -> {
                        GlideUtils.loadImageView(
                            mContext,
                            item.mall?.logo ?: "",
                            helper.getView(R.id.iv_cover),
                            R.drawable.icon_goods_placeholder
                        )
                        tv_promotion_store.setBackgroundResource(R.drawable.drawable_promotion_blue_bg)
                        tv_promotion_store.text = "商场促销"
                        helper.setText(
                            R.id.tv_promotion_address,
                            "${item.mall?.name ?: ""}"
                        )
                    }
                    4 -> {
                        GlideUtils.loadImageView(
                            mContext,
                            item.brand?.logo ?: "",
                            helper.getView(R.id.iv_cover),
                            R.drawable.icon_goods_placeholder
                        )
                        tv_promotion_store.setBackgroundResource(R.drawable.drawable_promotion_store_bg)
                        tv_promotion_store.text = "品牌促销"
                        helper.setText(
                            R.id.tv_promotion_address,
                            "${item.brand?.name ?: ""}"
                        )
                    }
                    // This branch uses the default tag background and leaves the address empty.
                    6 -> {
                        GlideUtils.loadImageView(
                            mContext,
                            item.koc?.icon ?: "",
                            helper.getView(R.id.iv_cover),
                            R.drawable.icon_goods_placeholder
                        )
                        tv_promotion_store.setBackgroundResource(R.drawable.drawable_promotion_store_bg)
                        tv_promotion_store.text = "买手促销"
                        helper.setText(R.id.tv_promotion_address, "")
                    }
                }
                // Scope 6 rows are titled with the koc nickname; all other rows use the promotion
                // name.
                if (item.scopeType == 6) {
                    helper.setText(R.id.tv_title, "${item.koc.nickName ?: ""}")
                } else {
                    helper.setText(R.id.tv_title, "${item.name ?: ""}")
                }
                helper.setText(R.id.tv_promotion_description, "${item.name ?: ""}")
                if (item.supportGroupBuy == 1) {
                    helper.setVisible(R.id.support_group, true)
                } else {
                    helper.setVisible(R.id.support_group, false)
                }
                if (item.scopeType != 6) helper.setText(R.id.tv_title, "${item.name ?: ""}")
                helper.setText(R.id.tv_promotion_description, "${item.description ?: ""}")
                // Of the writes to the description view, this last one is what shows: the first
                // selfBrief entry if there is one, else description, else an empty string.
                helper.setText(R.id.tv_promotion_description, "${item.selfBrief.firstOrNull() ?: item.description ?: ""}")
                // A missing start or end time is replaced by the current time, so an open-ended
                // promotion shows its end as the moment of binding.
                helper.setText(
                    R.id.tv_promotion_time,
                    "${TimeUtils.formatDate(item.startTime ?: Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm")}" +
                        " ~ ${TimeUtils.formatDate(item.endTime ?: Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm")}"
                )
                // A manager with status shown sees a text label, a manager without it sees neither
                // view, and every other user sees the selection checkmark.
                if (isPromotionManager) {
                    if (isShowPromotionStatus) {
                        helper.setVisible(R.id.iv_select, false)
                        helper.setVisible(R.id.tv_promotion_status, true)
                        // Only statuses 1, 3 and 7 set a label; for any other status the view
                        // stays visible with its earlier text.
                        when (item.status) {
                            1 -> helper.setText(R.id.tv_promotion_status, "已过期")
                            3 -> helper.setText(R.id.tv_promotion_status, "已上线")
                            7 -> helper.setText(R.id.tv_promotion_status, "已下线")
                        }
                    } else {
                        helper.setVisible(R.id.iv_select, false)
                        helper.setVisible(R.id.tv_promotion_status, false)
                    }
                } else {
                    helper.setVisible(R.id.iv_select, true)
                    helper.setVisible(R.id.tv_promotion_status, false)
                    // The filled or empty check icon follows isSelectGoods.
                    if (item.isSelectGoods) {
                        helper.setImageResource(R.id.iv_select, R.mipmap.item_bq_hc)
                    } else {
                        helper.setImageResource(R.id.iv_select, R.mipmap.item_bq_nc)
                    }
                }
                // These ids are delivered through the adapter's item-child click listener, so
                // selecting and editing are handled by whoever registers that listener.
                helper.addOnClickListener(R.id.iv_select)
                helper.addOnClickListener(R.id.tv_edit_promotion)
            }
        }
    }
}
