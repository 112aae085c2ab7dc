/*
 * Promotion list screen with four tabs, one per PromotionType, all built through the base pager
 * activity's count, fragment and title callbacks. A confirm button at the bottom opens the
 * promotion-creation screen for a result. The right-hand title icon is hidden and its click
 * callback does nothing.
 */
package com.lanrolio.publish.activity

import android.content.Context
import android.support.v4.app.Fragment
import android.view.View
import android.widget.Button
import com.lanrolio.kexin.bean.PromotionType
import com.lanrolio.kexin.currentbase.base.BasePagerAdapterActivity
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.lightgods.creatediscount.CreatePromotionActivity
import com.lanrolio.publish.activity.promotion.PromotionManagementFragment
import kotlin.jvm.JvmStatic
import org.jetbrains.anko.startActivity

class PromotionManagementActivity : BasePagerAdapterActivity() {
    companion object {
        @JvmStatic
        fun open(context: Context) {
            context.startActivity<PromotionManagementActivity>()
        }
    }

    /**
     * Tab order comes from this list. Its size (4) sets the page count, and each index must match
     * a title in getFragmentPositionTitle.
     */
    private val promotionType: ArrayList<PromotionType> =
        arrayListOf(
                PromotionType.ALL,
                PromotionType.HAS_LAUNCHED,
                PromotionType.RENTED_REFERRALS,
                PromotionType.PAST_DUE)

    override fun getLayoutId(): Int {
        return R.layout.activity_promotion_management
    }

    override fun initView() {
        super.initView()
        titleText?.text = "促销管理"
        rightImageView?.visibility = View.GONE
        // The button is looked up twice. The first lookup only relabels it.
        findViewById<Button>(R.id.btn_confirm).text = "新建促销&拼单"
        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            CreatePromotionActivity.openForResult(this)
        }
    }

    override fun getPagerAdapterCount(): Int {
        return promotionType.size
    }

    /**
     * A fresh fragment is built per position and given the matching type, for example position 3
     * gives PAST_DUE.
     */
    override fun getFragmentPosition(position: Int): Fragment {
        return PromotionManagementFragment().apply {
            this.promotionType = this@PromotionManagementActivity.promotionType[position]
        }
    }

    /**
     * Titles are matched by index to promotionType. Position 2 pairs with RENTED_REFERRALS, and
     * positions 3 and above get the last label.
     */
    override fun getFragmentPositionTitle(position: Int): String {
        return when (position) {
            0 -> "全部"
            1 -> "已上线"
            2 -> "已下线"
            else -> "已过期"
        }
    }

    /**
     * Left empty because the right icon is set to GONE in initView.
     */
    override fun mRightViewClickListener() {
    }
}
