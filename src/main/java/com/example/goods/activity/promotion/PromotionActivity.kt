/*
 * Hosts one PromotionFragment that shows a single promotion, chosen by the promotionId and type
 * extras that open() puts on the launching intent. initView sets the layout and the immersive
 * status bar, and picks the title from type. It then reuses or adds the fragment and hands both
 * extras to it. Type 1, the default, is the plain detail view. Any other value is the management
 * view, which also skips the back-press statistics event.
 */
package com.example.goods.activity.promotion

import android.content.Context
import android.content.Intent
import android.widget.RelativeLayout
import com.example.goods.R
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_promotion.*

class PromotionActivity : BaseActivity() {

    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_promotion)
        StatusBarUtil.setPaddingSmart(this, this.findViewById<RelativeLayout>(R.id.rll_title));
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        icon_back.setOnClickListener{ onBackPressed() }
        // The property is read at click time, so the listener sees the fragment stored at the end
        // of initView.
        iv_home_share.setOnClickListener { promotionFragment?.share() }
        if (intent.getIntExtra("type", 1) == 1) {
            titleName.text = "促销详情"
        }else{
            titleName.text = "促销详情管理"
        }
        // After recreation the fragment manager already holds the fragment; reusing it instead of
        // adding again avoids two stacked copies, while the extras are still reassigned.
        val restored = supportFragmentManager.findFragmentById(R.id.PromotionFragment) as? PromotionFragment
        val promotionFragment = restored ?: PromotionFragment()
        // Without the extra, promotionId is -1.
        promotionFragment.promotionId = intent.getLongExtra("promotionId", -1)
        promotionFragment.editPromotionType = intent.getIntExtra("type", 1)
        if (restored == null) supportFragmentManager.beginTransaction().add(R.id.PromotionFragment, promotionFragment).commit()
        this.promotionFragment = promotionFragment
    }

    private var promotionFragment: PromotionFragment? = null

    override fun onBackPressed() {
        super.onBackPressed()
        if (intent.getIntExtra("type", 1) == 1){
            StatisticsUtils.onEvent(this, "return_previous_page", hashMapOf("source" to StatisticsUtils.RETURN_SOURCE_PROMOTION.toString()))
        }
    }

    companion object {

        @JvmStatic
        fun open(
            context: Context,
            promotionId: Long,
            type: Int = 1
        ) {
            StatisticsUtils.onEvent(context, "promotion_detail_view", hashMapOf(
                "promotion_id" to promotionId.toString(),
                "source_page" to StatisticsUtils.getCurrentMaybeLastPageClassName(false).toString()
            ))
            context.startActivity(
                Intent(
                    context,
                    PromotionActivity::class.java
                ).apply {
                    putExtra("promotionId", promotionId)
                    putExtra("type", type)
                }
            )
        }
    }

}
