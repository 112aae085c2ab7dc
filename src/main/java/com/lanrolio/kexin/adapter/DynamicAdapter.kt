/*
 * Binds dynamic posts into item_shop cards laid out in two columns. Each bind sizes the cover from
 * the screen width minus spaceBetween and picks a square or taller height from the layout
 * position. It then loads the cover (or a failure image), the avatar, and a title whose first
 * character is drawn as a type icon. The owner sets isLikeInto and isNormalKocHomePage; together
 * with status 2, they switch a card to an invalid state with liking disabled. Four child views
 * report clicks through the adapter's child-click mechanism.
 */
package com.lanrolio.kexin.adapter

import android.os.Build
import android.support.annotation.RequiresApi
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.R
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.ScreenUtils
import com.lanrolio.kexin.widgets.CenterAlignImageSpan
import de.hdodenhof.circleimageview.CircleImageView

/**
 *根据传剩余间距计算宽高
 * @param data
 * @param isMalposition 是否错位排版
 * @param spaceBetween 左右间距
 */
class DynamicAdapter(
    data: List<RowsBean>,
    private val isBorder: Boolean = false,
    private val isMalposition: Boolean = true,
    var spaceBetween: Float = 15F
) : BaseQuickAdapter<RowsBean, BaseViewHolder>(
    R.layout.item_shop,
    data
) {
    /**
     * When true, posts with status 2 show icon_dynamic_failure instead of their minImage cover.
     */
    var isLikeInto = false
    /**
     * Only when this, isLikeInto and status 2 all hold is the card shown as invalid, with its info
     * hidden and the like button disabled.
     */
    var isNormalKocHomePage = false

    /**
     * Context.getDrawable(int), used for the title icons below, needs API 21.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun convert(helper: BaseViewHolder, item: RowsBean?) {

        if (item == null) return

        if (isBorder) {
            helper.setBackgroundRes(R.id.all_info, R.drawable.bg_border_f7)
        }

        // Visibility is set in both branches, so a recycled holder never keeps the live tag from
        // an earlier post.
        if (item.isLive) {
            helper.setVisible(R.id.tag_living_ing, true)
        } else {
            helper.setVisible(R.id.tag_living_ing, false)
        }


        helper.setText(R.id.store_master_name, item.userName)
        helper.setText(
            R.id.location_tv,
            item.releaseAddress + "·" + mContext.resources.getString(R.string.beijing_city_name)
        )
        helper.setText(R.id.store_name, item.storeName + "·" + item.mallName)
        helper.setText(R.id.tv_chain, item.chainAddress)


        //1. 获取屏幕宽度,手机屏幕宽度-总的间距 = 需要计算的屏幕宽度
        val params = helper.getView<ImageView>(R.id.store_big_icon).layoutParams
        // Example: a 1080px screen with spaceBetween 15dp at density 3 (45px) gives (1080 - 45) /
        // 2 = 517px per column; integer division drops the remainder.
        val width: Int = (ScreenUtils.getMobileWidth(mContext) - ScreenUtils.dip2px(
            mContext,
            spaceBetween
        )) / 2
        //2. 每列图片宽度为计算宽度的一半
        params.width = width

        //错位排版时,每10个位置中下标余1的图片为正方形
        if ((helper.layoutPosition % 10 == 1) && isMalposition) {
            // With isMalposition, positions 1, 11, 21 and so on get a square cover, which staggers
            // the two columns.
            params.height = width
            // The params are assigned back so the view lays out again with the new height.
            helper.getView<ImageView>(R.id.store_big_icon).layoutParams = params

            // The target size passed to Glide matches the layout params just set, so the image is
            // decoded at the cell size.
            if (item.status == 2 && isLikeInto) {
                GlideUtils.loadImageViewWebp(
                    mContext,
                    R.drawable.icon_dynamic_failure,
                    helper.getView(R.id.store_big_icon),
                    width,
                    width,
                    R.drawable.icon_dynamic_placeholder
                )
            } else {
                GlideUtils.loadImageViewWebp(
                    mContext,
                    item.minImage,
                    helper.getView(R.id.store_big_icon),
                    width,
                    width,
                    R.drawable.icon_dynamic_placeholder
                )
            }

        } else {//其余图片宽不变,高为宽的1.5倍
            // Example: width 517 gives 517 + 258 = 775, so integer division makes the ratio
            // slightly under 1.5.
            params.height = width + width / 2
            helper.getView<ImageView>(R.id.store_big_icon).layoutParams = params

            if (item.status == 2 && isLikeInto) {
                GlideUtils.loadImageViewWebp(
                    mContext,
                    R.drawable.icon_dynamic_failure,
                    helper.getView(R.id.store_big_icon),
                    width,
                    width + width / 2,
                    R.drawable.icon_dynamic_placeholder
                )
            } else {
                GlideUtils.loadImageViewWebp(
                    mContext,
                    item.minImage,
                    helper.getView(R.id.store_big_icon),
                    width,
                    width + width / 2,
                    R.drawable.icon_dynamic_placeholder
                )
            }

        }

        GlideUtils.loadImageView(
            mContext,
            item.userImage,
            helper.getView<View>(R.id.head_icon) as CircleImageView
        )
        val infoTitle = helper.getView<TextView>(R.id.store_title)

        // The invalid card hides both info blocks, shows fixed text, resets the heart and count to
        // zero, and disables the like view.
        if (item.status == 2 && isLikeInto && isNormalKocHomePage) {
            helper.setVisible(R.id.top_info, false)
            helper.setVisible(R.id.bottom_info, false)
            infoTitle.text = "该动态已失效"
            helper.getView<ImageView>(R.id.icon_heart).setBackgroundResource(R.drawable.icon_heart)
            helper.setText(R.id.tv_like_number, "0")
            helper.getView<View>(R.id.mLLike).isEnabled = false
        } else {
            helper.setVisible(R.id.top_info, true)
            // bottom_info is hidden in both branches; only top_info changes with validity.
            helper.setVisible(R.id.bottom_info, false)
            val titleEnd = ""
            // 标题首字符作为占位,之后被图标替换
            val titleHeader = if (item.title != null && item.title.length > 0) {
                "" + item.title[0]
            } else {
                ""
            }
            // Example: title "Hello" gives "HHello"; the span over index 0 draws the duplicated
            // "H" as the icon, so the line reads icon + "Hello".
            val str = titleHeader + titleEnd + "" + item.title
            val spannableString = SpannableString(str)
            if (spannableString.toString().length > 0) {
                // Authors with userType 1 or 6 get icon_bask_sing whatever the post type.
                // Otherwise type 1 gets icon_buy_said, and any other type gets icon_grass.
                if (item.userType == 1 || item.userType == 6) {
                    val drawable = mContext.getDrawable(R.drawable.icon_bask_sing)
                    // Bounds are set to the drawable's minimum size because an ImageSpan draws
                    // within the drawable's bounds.
                    drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    val imageSpan = CenterAlignImageSpan(drawable)
                    spannableString.setSpan(
                        imageSpan,
                        0,
                        1,
                        1
                    )
                    infoTitle.text = spannableString
                } else {
                    if (item.type == 1) {
                        val drawable = mContext.getDrawable(R.drawable.icon_buy_said)
                        drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        val imageSpan = CenterAlignImageSpan(drawable)
                        spannableString.setSpan(
                            imageSpan,
                            0,
                            1,
                            1
                        )
                        infoTitle.text = spannableString
                    } else {
                        val drawable = mContext.getDrawable(R.drawable.icon_grass)
                        drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        val imageSpan = CenterAlignImageSpan(drawable)
                        spannableString.setSpan(
                            imageSpan,
                            0,
                            1,
                            1
                        )
                        infoTitle.text = spannableString
                    }
                }
            }

            // This is re-enabled because the invalid branch may have disabled it on this recycled
            // holder.
            helper.getView<View>(R.id.mLLike).isEnabled = true

            if (item.isLikeStatus) {
                helper.getView<ImageView>(R.id.icon_heart)
                    .setBackgroundResource(R.drawable.icon_red_heart)
            } else {
                helper.getView<ImageView>(R.id.icon_heart)
                    .setBackgroundResource(R.drawable.icon_heart)
            }
            helper.setText(R.id.tv_like_number, item.likeCount.toString())

        }
        // These register the views for the adapter's item-child click callback; the owner tells
        // them apart by view id.
        helper.addOnClickListener(R.id.mll_code)
        helper.addOnClickListener(R.id.store_info)
        helper.addOnClickListener(R.id.head_icon)
        helper.addOnClickListener(R.id.mLLike)
    }
}
