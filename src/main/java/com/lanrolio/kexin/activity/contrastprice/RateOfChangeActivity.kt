/*
 * Screen for a price rate-of-change comparison. The companion open methods log a price_ratio_view
 * event and start the screen with ids, a type and an optional title in the intent. initView copies
 * those extras into a RateOfChangeFragment hosted in R.id.rate_of_change_fragment, and it also
 * sets up the title bar, status bar and back button.
 */
package com.lanrolio.kexin.activity.contrastprice

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lanrolio.kexin.R
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.StatusBarUtil

class RateOfChangeActivity : BaseActivity() {

    private var rateOfChangeFragment: RateOfChangeFragment? = null

    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_rate_of_change)
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rll_title))
        val iconBack = findViewById<ImageView>(R.id.icon_back)
        iconBack.setOnClickListener { finish() }
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        // The title view keeps its layout text unless a non-empty title extra was passed, which
        // only the second open overload does.
        if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
            val title = findViewById<TextView>(R.id.tv_title_rate_of_change)
            title.text = intent.getStringExtra("title")
        }
        // On recreation the fragment manager already holds the fragment, so it is reused instead
        // of a second one being added. The extras are still copied onto it every time. Missing ids
        // default to -1 and a missing type defaults to 1.
        val restored = supportFragmentManager.findFragmentById(R.id.rate_of_change_fragment) as? RateOfChangeFragment
        rateOfChangeFragment = restored ?: RateOfChangeFragment()
        rateOfChangeFragment!!.brandSkuIdOrKocSpuId = intent.getLongExtra("kocSkuId", -1L)
        rateOfChangeFragment!!.kocSpuId = intent.getLongExtra("kocSpuId", -1L)
        rateOfChangeFragment!!.type = intent.getIntExtra("type", 1)
        if (restored == null) supportFragmentManager.beginTransaction().add(R.id.rate_of_change_fragment, rateOfChangeFragment).commit()
    }

    companion object {
        fun open(context: Context,type: Int, kocSkuId: Long,kocSpuId: Long = 0L) {
            // The id is logged under koc_spu_id when type is 1 and under brand_id for any other
            // type.
            StatisticsUtils.onEvent(context,"price_ratio_view",
                    hashMapOf("source_page" to StatisticsUtils.getCurrentMaybeLastPageClassName(false).toString(),(if(type == 1) "koc_spu_id" else "brand_id") to kocSkuId.toString()))
            val intent = Intent(context, RateOfChangeActivity::class.java)
            intent.putExtra("kocSkuId", kocSkuId)
            intent.putExtra("kocSpuId", kocSpuId)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        /**
         * Same as the first overload, plus a title extra that replaces the screen title.
         */
        fun open(context: Context,type: Int, kocSkuId: Long,kocSpuId: Long = 0L, title:String) {
            StatisticsUtils.onEvent(context,"price_ratio_view",
                    hashMapOf("source_page" to StatisticsUtils.getCurrentMaybeLastPageClassName(false).toString(),(if(type == 1) "koc_spu_id" else "brand_id") to kocSkuId.toString()))
            val intent = Intent(context, RateOfChangeActivity::class.java)
            intent.putExtra("kocSkuId", kocSkuId)
            intent.putExtra("kocSpuId", kocSpuId)
            intent.putExtra("type", type)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
