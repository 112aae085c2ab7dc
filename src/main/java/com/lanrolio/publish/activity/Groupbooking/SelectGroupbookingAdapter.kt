/*
 * Binds one group-buy record per list row: the organiser's avatar and name, up to three buyer
 * avatars with a participant count, a brand or mall label, a coloured savings line, an optional
 * countdown, the store, and up to three products. Each row runs top to bottom through convert,
 * which first resets recycled views (buyer avatars gone, timer invisible, product covers visible)
 * and then reveals or fills only what the record holds. Images load through GlideUtils with an
 * empty string for a missing URL.
 */
package com.lanrolio.publish.activity.Groupbooking

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.utils.DateUtils
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.StringUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.TimeCutDown
import com.lanrolio.publish.R
import kotlin.math.min

/**
 * BaseQuickAdapter inflates item_groupbookinglist for each entry of dataList and calls convert
 * with that row's holder; isGroupManager is stored on the instance.
 */
class SelectGroupbookingAdapter(dataList: List<GroupbookingBean>, private var isGroupManager: Boolean) :
    BaseQuickAdapter<GroupbookingBean?, BaseViewHolder?>(R.layout.item_groupbookinglist, dataList) {

    /**
     * A null item returns before any view is touched, so the row keeps whatever an earlier item
     * bound into it; helper is asserted non-null from the next statement on.
     */
    override fun convert(helper: BaseViewHolder?, item: GroupbookingBean?) {
        if (null == item) {
            return
        }
        //koc信息
        GlideUtils.loadImageView(
            mContext,
            item.koc.icon ?: "",
            helper!!.getView<View>(R.id.koc_head_img) as ImageView?
        )
        helper.setText(R.id.koc_name, item.koc.nickName)
        helper.setText(R.id.tv_discount, item.label)

        //团购用户头像
        helper.getView<View>(R.id.buyer_img_1)!!.visibility = View.GONE
        helper.getView<View>(R.id.buyer_img_2)!!.visibility = View.GONE
        helper.getView<View>(R.id.buyer_img_3)!!.visibility = View.GONE

        //团购数
        if (item?.groupBuyUsers != null && item?.groupBuyUsers?.size!! > 0) {
            for (index in item?.groupBuyUsers?.indices!!) {
                // The cap of min(3, size) stops the loop after the third user, since the layout
                // has only three avatar views.
                if (index >= min(3, item?.groupBuyUsers!!.size)) {
                    break
                }
                val bean = item?.groupBuyUsers!!.get(index)
                if (index == 0) {
                    helper.getView<View>(R.id.buyer_img_1)!!.visibility = View.VISIBLE
                    GlideUtils.loadImageView(
                        mContext,
                        bean.avatar ?: "",
                        helper.getView<View>(R.id.buyer_img_1) as ImageView?
                    )
                }
                if (index == 1) {
                    helper.getView<View>(R.id.buyer_img_2)!!.visibility = View.VISIBLE
                    GlideUtils.loadImageView(
                        mContext,
                        bean.avatar ?: "",
                        helper.getView<View>(R.id.buyer_img_2) as ImageView?
                    )
                }
                if (index == 2) {
                    helper.getView<View>(R.id.buyer_img_3)!!.visibility = View.VISIBLE
                    GlideUtils.loadImageView(
                        mContext,
                        bean.avatar ?: "",
                        helper.getView<View>(R.id.buyer_img_3) as ImageView?
                    )
                }
            }
            // The caption counts joinNum, not the list size, so it can read higher than the number
            // of avatars shown, such as five with three avatars.
            helper.setText(R.id.tv_buyer_number, item?.joinNum.toString() + "人正在拼")

        }else{
            // Reached when groupBuyUsers is null or empty, so the caption is fixed at zero
            // participants.
            helper.setText(R.id.tv_buyer_number, "0人正在拼")
        }

        //品牌名称
        if (item?.promotionScopeType == 3) {
            helper.setText(R.id.brand_name, "商场拼单")
        } else {
            helper.setText(R.id.brand_name, item.brand.name)
        }

        //折扣信息
        helper.setText(R.id.tv_discount, item?.label)

        //省钱提示
        var savestring= helper.getView<TextView>(R.id.tv_savestring)
        // With saveAmount 12.5 and productBuyNum 3 this builds "省钱12.5元 已拼3件", meaning save 12.5
        // yuan, 3 items bought.
        val string = "省钱" + item.saveAmount + "元 已拼" + item?.productBuyNum + "件"
        Log.e("省钱提示", string)
        // Only the two label words are greyed and the numbers keep the view's own colour. In the
        // example "省钱" spans 0 to 2, and indexOf finds its first occurrence.
        val style = SpannableStringBuilder(string)
        style.setSpan(
            ForegroundColorSpan(
                UIUtils.getColor(R.color.c_999999)
            ),
            string.indexOf("省钱"),
            string.indexOf("省钱") + "省钱".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // In the example "已拼" starts at index 8, so the grey span covers 8 to 10.
        style.setSpan(
            ForegroundColorSpan(
                UIUtils.getColor(R.color.c_999999)
            ),
            string.indexOf("已拼"),
            string.indexOf("已拼") + "已拼".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        savestring.text=style


        //拼单倒计时
        helper.getView<View>(R.id.tv_time_down)!!.visibility = View.INVISIBLE
        // The timer stays invisible unless endTime exists and the computed difference is positive,
        // so ended or undated group buys show no countdown.
        if(item.endTime!=null){
            val currenttime=System.currentTimeMillis()
            val differenttime= DateUtils.differentDaysTime(currenttime,item.endTime.time);
            if(differenttime>0){
                helper.getView<View>(R.id.tv_time_down)!!.visibility = View.VISIBLE
                // TimeCutDown receives an absolute target: the current time plus the difference
                // returned by DateUtils.differentDaysTime.
                helper.getView<TimeCutDown>(R.id.tv_time_down).setDownTime(System.currentTimeMillis() + differenttime)
            }

        }

        //其他信息区域
        GlideUtils.loadImageView(
            mContext,
            item.store.logo ?: "",
            helper!!.getView<View>(R.id.store_icon) as ImageView?
        )
        helper.setText(R.id.store_name, item.store.name)

        //商品信息，最多展示3个
        if (item?.kocSpus != null) {
            // Every name and price cover is shown first, then each product hides its slot's
            // covers, so empty slots stay covered; for example, one product leaves slots 2 and 3
            // covered.
            helper.getView<View>(R.id.goods_name_cover_1)!!.visibility = View.VISIBLE
            helper.getView<View>(R.id.goods_price_cover_1)!!.visibility = View.VISIBLE
            helper.getView<View>(R.id.goods_name_cover_2)!!.visibility = View.VISIBLE
            helper.getView<View>(R.id.goods_price_cover_2)!!.visibility = View.VISIBLE
            helper.getView<View>(R.id.goods_name_cover_3)!!.visibility = View.VISIBLE
            helper.getView<View>(R.id.goods_price_cover_3)!!.visibility = View.VISIBLE

            for ((index, vo) in item?.kocSpus!!.withIndex()) {
                if (index >= 3) {
                    // Returning here ends convert, which is safe only because product binding is
                    // the last step.
                    return
                }
                if (index == 0) {

                    // The placeholder drawable is passed for product images only, not for avatars
                    // or the store logo.
                    GlideUtils.loadImageView(mContext, vo.minPic ?: "", helper.getView<View>(R.id.goods_img_1) as ImageView?,R.drawable.img_groupbooking_placeholder)
                    helper.setText(R.id.goods_name_1, vo.name)
                    if (vo.price!=null) {
                        helper.setText(R.id.goods_price_1, StringUtils.moneyStr(vo?.price))
                    }
                    if (vo.promotionPrice != null) {
                        // The promotionPrice value is written into the goods_oldprice view, while
                        // price goes into goods_price, and each is set only when it is non-null.
                        helper.setText(R.id.goods_oldprice_1, StringUtils.moneyStr(vo?.promotionPrice))
                    }
                    helper.getView<View>(R.id.goods_name_cover_1)!!.visibility = View.GONE
                    helper.getView<View>(R.id.goods_price_cover_1)!!.visibility = View.GONE
                }
                if (index == 1) {
                    GlideUtils.loadImageView(mContext, vo.minPic ?: "", helper.getView<View>(R.id.goods_img_2) as ImageView?,R.drawable.img_groupbooking_placeholder)
                    helper.setText(R.id.goods_name_2, vo.name)
                    if (vo.price!=null) {
                        helper.setText(R.id.goods_price_2, StringUtils.moneyStr(vo?.price))
                    }
                    if (vo.promotionPrice != null) {
                        helper.setText(R.id.goods_oldprice_2, StringUtils.moneyStr(vo?.promotionPrice))
                    }

                    helper.getView<View>(R.id.goods_name_cover_2)!!.visibility = View.GONE
                    helper.getView<View>(R.id.goods_price_cover_2)!!.visibility = View.GONE
                }
                if (index == 2) {
                    GlideUtils.loadImageView(mContext, vo.minPic ?: "", helper.getView<View>(R.id.goods_img_3) as ImageView?,R.drawable.img_groupbooking_placeholder)
                    helper.setText(R.id.goods_name_3, vo.name)
                    if (vo.price!=null) {
                        helper.setText(R.id.goods_price_3, StringUtils.moneyStr(vo?.price))
                    }
                    if (vo.promotionPrice != null) {
                        helper.setText(R.id.goods_oldprice_3, StringUtils.moneyStr(vo?.promotionPrice))
                    }
                    helper.getView<View>(R.id.goods_name_cover_3)!!.visibility = View.GONE
                    helper.getView<View>(R.id.goods_price_cover_3)!!.visibility = View.GONE
                }
            }
        }
    }

}
