/*
 * Binds each Promotion into a card showing a start-time line, sales, savings and participant
 * counts, a header chosen by scopeType, an optional activity image, group-buy avatars, tag labels,
 * a countdown and a three-column grid of up to three products. convert fills the card top to
 * bottom and ends by building the nested grid with SonSpecialofferAdapter. onViewAttachedToWindow
 * calls startCountTime again, so the countdown restarts from the current clock whenever a card is
 * attached. Clicks on grid items reach the constructor's OnItemClickListener through onKocSpuId.
 * isShowOriginalPrice is public and is not called from this class.
 */
package com.lanrolio.kexin.adapter.specialoffer

import android.annotation.SuppressLint
import android.graphics.Paint
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.R
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.cart.order.KocSpuBean
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.callback.OnItemClickListener
import com.lanrolio.kexin.customViews.RadiuTextView
import com.lanrolio.kexin.utils.DateUtils
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.TimeUtilnes
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.AlineTagStreamTag
import com.lanrolio.kexin.widgets.countdown.CountdownView
import java.math.BigDecimal
import java.util.Date
import kotlin.math.min

/**customized promotion adapter**/

class SpecialOfferAdapter constructor(data: List<Promotion>, private val onClick: com.lanrolio.kexin.callback.OnItemClickListener)
    : BaseQuickAdapter<Promotion, BaseViewHolder>(R.layout.item_promotion_card, data) {

    /**
     * A null helper or a null item skips binding completely, so the recycled view keeps its old
     * content.
     */
    override fun convert(helper: BaseViewHolder?, item: Promotion?) {
        if (helper != null) {
            if (item != null) {
                // Both branches give the same result: the start time is formatted by
                // getCommentTimeFormat, prefixed with the start label, and shown for every
                // scopeType.
                if (item.scopeType == null || item.scopeType != 6) {
                    val time = "开始于" + TimeUtilnes.getCommentTimeFormat(item.startTime)
                    helper.setText(R.id.store_name_address, time)
                } else {
                    val time = "开始于" + TimeUtilnes.getCommentTimeFormat(item.startTime)
                    helper.setText(R.id.store_name_address, time)
                }
                // A null hotKocSpuCount is passed as 0 before conversionW formats it into the
                // saled_goods_number string.
                helper.setText(R.id.tv_sale_number, String.format(mContext.getString(R.string.saled_goods_number), UIUtils.conversionW(item?.hotKocSpuCount
                        ?: 0)))
                // Any exception thrown while formatting savings is caught and ignored, so
                // tv_save_number keeps the text it already had.
                try {
                    val saveMoney: BigDecimal? = item?.saveMoney
                    // Savings of 10000 or more are run through conversionWPrice and given a
                    // trailing w. Smaller amounts, and a null saveMoney, are formatted directly by
                    // bigDecimalToDoublePrice.
                    if (saveMoney != null && saveMoney.toDouble() >= 10000) {
                        helper.setText(R.id.tv_save_number, String.format(mContext.getString(R.string.saved_money_number), UIUtils.bigDecimalToDoublePrice(BigDecimal(UIUtils.conversionWPrice(saveMoney.toDouble()))), 2) + "w")
                    } else {
                        helper.setText(R.id.tv_save_number, String.format(mContext.getString(R.string.saved_money_number), UIUtils.bigDecimalToDoublePrice(saveMoney)))
                    }
                } catch (e: Exception) {

                }

                helper.setText(R.id.tv_participation_number, String.format(mContext.getString(R.string.join_people_number), item?.joinCount))
                // The nested checks choose the header source by scopeType: 2 uses store, 3 mall, 4
                // brand and 6 koc. For example, scopeType 4 shows brand.logo and brand.name. A
                // null scopeType or any other value sets none of the cover, tv_type or
                // description.
                if (item.scopeType == null || item.scopeType != 2) {
                    if (item.scopeType == null || item.scopeType != 3) {
                        if (item.scopeType == null || item.scopeType != 4) {
                            if (item.scopeType == null || item.scopeType != 6) {

                            } else {
                                GlideUtils.loadImageView(mContext, item?.koc?.icon
                                        ?: "", helper.getView(R.id.iv_store_cover), R.drawable.icon_goods_placeholder)
                                helper.setText(R.id.tv_type, "促销中")
                                helper.setText(R.id.tv_discount_description, item?.koc?.nickName ?: "")
                            }
                        } else {
                            GlideUtils.loadImageView(mContext, item?.brand?.logo
                                    ?: "", helper.getView(R.id.iv_store_cover), R.drawable.icon_goods_placeholder)
                            helper.setText(R.id.tv_type, "促销中")
                            helper.setText(R.id.tv_discount_description, item?.brand?.name ?: "")
                        }
                    } else {
                        GlideUtils.loadImageView(mContext, item?.mall?.logo
                                ?: "", helper.getView(R.id.iv_store_cover), R.drawable.icon_goods_placeholder)
                        helper.setText(R.id.tv_type, "促销中")
                        helper.setText(R.id.tv_discount_description, item?.mall?.name ?: "")
                    }
                } else {
                    GlideUtils.loadImageView(mContext, item?.store?.logo
                            ?: "", helper.getView(R.id.iv_store_cover), R.drawable.icon_goods_placeholder)
                    helper.setText(R.id.tv_type, "促销中")
                    helper.setText(R.id.tv_discount_description, "" + (item?.store?.name ?: ""))
                }

                // The tv_type background is applied on every bind, whether or not the scopeType
                // branch above set its text.
                val tv_type = helper.getView<RadiuTextView>(R.id.tv_type)
                tv_type.setRtBackground(mContext.resources.getColor(R.color.c_fa6400))

                // The activity icon is shown only for a non-empty pic1Url. Otherwise it is set to
                // GONE so a recycled card does not show a stale image.
                if (item.pic1Url != null && item.pic1Url?.isNotEmpty()!!) {
                    helper.getView<View>(R.id.icon_activity).visibility = View.VISIBLE
                    GlideUtils.loadImageView(mContext, item.pic1Url, helper.getView(R.id.icon_activity))
                } else {
                    helper.getView<View>(R.id.icon_activity).visibility = View.GONE
                }
                //拼团综合样式
                val groupbooking = item.promotionGroupBuy
                // The group-buy block appears only when promotionGroupBuy exists. toInt drops the
                // fraction of maxDiscount, so 8.5 is shown as 8.
                if (groupbooking != null) {
                    helper.getView<View>(R.id.layout_groupbooking).visibility = View.VISIBLE
                    helper.setText(R.id.groupbooking_promotion, "低至${groupbooking.maxDiscount.toInt()}折")
                    val buyer_img_1 = helper.getView<ImageView>(R.id.buyer_img_1)
                    val buyer_img_2 = helper.getView<ImageView>(R.id.buyer_img_2)
                    val buyer_img_3 = helper.getView<ImageView>(R.id.buyer_img_3)
                    val tv_buyer_number = helper.getView<TextView>(R.id.groupbooking_number)
                    makeBuyerInfo(groupbooking, buyer_img_1, buyer_img_2, buyer_img_3, tv_buyer_number)
                } else {
                    helper.getView<View>(R.id.layout_groupbooking).visibility = View.GONE
                }

                //标签
                val mAlineTagStreamTag = helper.getView<AlineTagStreamTag>(R.id.line_labels)
                // Empty strings are removed from selfBrief. If nothing is left, addSubviews is not
                // called for this bind.
                val mList = item.selfBrief.filter { it.isNotEmpty() }.toMutableList()
                if (mList.size > 0) {
                    mAlineTagStreamTag.addSubviews(mList, R.layout.gd_item_text, R.id.haha)
                }

                //时间处理
                startCountTime(item, helper)
                //折扣商品
                val mRecyclerView: RecyclerView = helper.getView(R.id.recycler_view_item_mall_discount)
                // The layout manager and flags are set again on every bind, before the new adapter
                // is attached.
                initRecyclerView(mRecyclerView)
                // A null kocSpus ends binding here: the countdown, tags and header above are
                // already set, and the product grid is left empty. At most the first three
                // products are kept.
                val kocSpuList: MutableList<KocSpuBean>? = ArrayList(item.kocSpus?.take(3)
                        ?: run { mRecyclerView.adapter = null; return })
                // pad the grid with placeholder items up to three cells
                if (kocSpuList!!.size < 3) {
                    for (index in 0 until 3 - kocSpuList!!.size) {
                        val ks = KocSpuBean()
                        ks.uid = -1
                        kocSpuList.add(ks)
                    }
                }

                // The list handed to the child adapter always has exactly three entries: real
                // products first, then padding entries with uid -1.
                val sonSpecialofferAdapter = SonSpecialofferAdapter(kocSpuList)
                // A click is forwarded only when the clicked entry's kocSku is non-null, and it
                // passes that entry's uid to the outer listener.
                sonSpecialofferAdapter.setOnItemClickListener { adapter, _view, position ->
                    val kocSpu = adapter.getItem(position)
                    if (kocSpu is KocSpuBean && kocSpu.kocSku != null) {
                        onClick.onKocSpuId(kocSpu.uid)
                    }
                }
                mRecyclerView.adapter = sonSpecialofferAdapter

            }

        }

    }

    /**
     * Hides all three avatars first, so a recycled card shows only the avatars this call turns
     * back on. Left margins depend on the buyer count. A null list or one buyer gives the first
     * avatar dp_0 and the second dp_7_fu. Two buyers swap these values. Three or more give both
     * dp_7_fu. An empty list falls to the last branch and gets the same margins as one buyer.
     */
    private fun makeBuyerInfo(item: GroupbookingBean?, buyer_img_1: ImageView, buyer_img_2: ImageView, buyer_img_3: ImageView, tv_buyer_number: TextView) {
        buyer_img_1.visibility = View.GONE
        buyer_img_2.visibility = View.GONE
        buyer_img_3.visibility = View.GONE
        val ll = buyer_img_1.layoutParams as LinearLayout.LayoutParams
        val ll2 = buyer_img_2.layoutParams as LinearLayout.LayoutParams
        val buyerList = item?.groupBuyUsers
        if (buyerList == null || buyerList.size == 1) {
            ll.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_0)
            ll2.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
        } else if (buyerList.size == 2) {
            ll.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
            ll2.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_0)
        } else if (buyerList.size >= 3) {
            ll.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
            ll2.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
        } else {
            ll.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_0)
            ll2.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
        }
        // The params are assigned back to the views so the changed margins take effect.
        buyer_img_1.layoutParams =ll
        buyer_img_2.layoutParams =ll2
        // With no buyers, the koc icon and an invitation text are shown instead. item must be
        // non-null here because of item!!. convert only calls this method with a non-null
        // groupbooking.
        if (item == null || buyerList == null || buyerList.size <= 0) {
            buyer_img_1.visibility = View.VISIBLE
            GlideUtils.loadImageView(mContext, item!!.koc.icon
                    ?: "", buyer_img_1)
            tv_buyer_number.text = "等你来拼"
        } else {
            // Only indices 0 to 2 fill an avatar, and the loop stops at min(3, size). For example,
            // five buyers show three avatars.
            for ((index, value) in buyerList.withIndex()) {
                if (index >= min(3, buyerList.size)) {
                    break
                }
                if (index == 0) {
                    buyer_img_1.visibility = View.VISIBLE
                    GlideUtils.loadImageView(mContext, value.avatar?:"", buyer_img_1)
                }

                if (index == 1) {
                    buyer_img_2.visibility = View.VISIBLE
                    GlideUtils.loadImageView(mContext, value.avatar?:"", buyer_img_2)
                }

                if (index == 2) {
                    buyer_img_3.visibility = View.VISIBLE
                    GlideUtils.loadImageView(mContext, value.avatar?:"", buyer_img_3)
                }
            }
            // The count text uses joinNum, not the size of groupBuyUsers.
            tv_buyer_number.text = "${item.joinNum}人" + "正在拼"
        }
    }

    /**
     * Sets a three-column grid for the three product cells. Nested scrolling is turned off and
     * focusable is false, so the inner grid does not scroll on its own or take focus inside the
     * outer list.
     */
    private fun initRecyclerView(mRecyclerView: RecyclerView) {
        val layoutManager = GridLayoutManager(mContext, 3) as RecyclerView.LayoutManager
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.isFocusable = false
    }

    /**
     * Shows a struck-through price only when the formatted showPrice and price differ. Assigning
     * paint.flags replaces any other paint flags with strike-through plus anti-alias. When the
     * prices match, the text is cleared but the flags stay as they were.
     */
    @SuppressLint("SetTextI18n")
    fun isShowOriginalPrice(ivPriceTextView: TextView, item: KocSpuBean?) {
        if (UIUtils.bigDecimalToDoublePriceReturnMy(item?.kocSku?.showPrice).compareTo(UIUtils.bigDecimalToDoublePriceReturnMy(item?.kocSku?.price)) != 0) {
            val paint = ivPriceTextView.paint
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            val resources = mContext.resources
            val rem_mark = resources?.getString(R.string.rem_mark)
            ivPriceTextView.text = rem_mark + UIUtils.bigDecimalToDoublePrice(item?.kocSku?.price)
        } else {
            ivPriceTextView.text = ""
        }
    }

    /**
     * Subtracting headerLayoutCount turns the holder position into a data index. NO_POSITION (-1),
     * header rows and footer rows fall outside 0 until data.size and are skipped.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val index = holder.adapterPosition - headerLayoutCount
        if (index >= 0 && index < data.size) {
            val itemStr = data[index]
            startCountTime(itemStr, holder)
        }
    }

    /**
     * If endTime is in the future, both time views are made visible again, in case a recycled card
     * had hidden them. The countdown then starts from the remaining milliseconds. For example, an
     * end 90000 ms away calls start(90000).
     */
    private fun startCountTime(item: Promotion, helper: BaseViewHolder) {
        val tv = helper.getView<CountdownView>(R.id.cv_countdownViewTest3)
        val tv_time = helper.getView<TextView>(R.id.tv_promotion_time)
        if (item.endTime.time > System.currentTimeMillis()) {
            helper.setVisible(R.id.tv_promotion_time,true)
            helper.setVisible(R.id.cv_countdownViewTest3,true)
            val timetamp = System.currentTimeMillis()
            tv.start(item.endTime.time - timetamp)
            val currentTime = Date().time
            // A day count above 0 is shown as the number of days left. Otherwise only the
            // remaining label is shown, with no number.
            val day = DateUtils.differentDaysByMillisecond(currentTime,item.endTime.time)
            if (day>0){
                tv_time?.text = "仅剩${day}天"
            }else{
                tv_time?.text ="仅剩"
            }
        } else {
            // If endTime is now or already past, the countdown is hidden and tv_promotion_time
            // shows the promotion_end string.
            tv?.visibility = View.GONE
            tv_time?.visibility = TextView.VISIBLE
            tv_time?.text = UIUtils.getString(R.string.promotion_end)
        }
    }
}
