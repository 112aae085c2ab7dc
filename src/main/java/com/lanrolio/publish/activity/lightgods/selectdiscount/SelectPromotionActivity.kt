/*
 * Hosts a SelectPromotionFragment and hands it the brand, mall and promotion extras from the
 * launching intent; a button opens CreatePromotionActivity for a result. Callers start it through
 * openForResult, whose extra keys must match the ones initView reads.
 */
package com.lanrolio.publish.activity.lightgods.selectdiscount

import android.app.Activity
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.lightgods.creatediscount.CreatePromotionActivity
import kotlinx.android.synthetic.main.activity_select_promotion.*
import org.jetbrains.anko.internals.AnkoInternals

class SelectPromotionActivity : BaseActivity() {
    private var selectPromotionFragment: SelectPromotionFragment? = null
    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_select_promotion)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        StatusBarUtil.setPaddingSmart(this, page_root)

        icon_back.setOnClickListener { onBackPressed() }
        btn_create_promotion.setOnClickListener {
            // Launches promotion creation with 1 as its sixth argument and forwards the ids from
            // this screen's intent, each id defaulting to 0 when the extra is absent.
            CreatePromotionActivity.openForResult(this, intent.getLongExtra("brandId", 0),intent.getStringExtra("brandName"),
                    intent.getLongExtra("mallId",0),intent.getStringExtra("mallName"),
                    1,intent.getLongExtra("liveId",0),intent.getLongExtra("singleLiveId",0))
        }
        // After recreation the framework has already re-added the fragment, so it is reused here
        // rather than duplicated.
        val restored = supportFragmentManager.findFragmentById(R.id.select_promotion_fragment) as? SelectPromotionFragment
        selectPromotionFragment = restored ?: SelectPromotionFragment()
        // Extras are copied onto the fragment on every call, restored instance included.
        selectPromotionFragment?.brandId = intent.getLongExtra("brandId", 0)
        selectPromotionFragment?.mallId = intent.getLongExtra("mallId", 0)
        // A missing extra casts to null; comeFromPromotionPosition below falls back to 1.
        selectPromotionFragment?.promotionBean1 = intent.getSerializableExtra("promotionBean1") as Promotion?
        selectPromotionFragment?.promotionBean2 = intent.getSerializableExtra("promotionBean2") as Promotion?
        selectPromotionFragment?.comeFromPromotionPosition = intent.getIntExtra("comeFromPromotionPosition",1)
        // The fragment is added only when none was found.
        if (restored == null) supportFragmentManager.beginTransaction().add(R.id.select_promotion_fragment, selectPromotionFragment!!).commit()
    }

    companion object {

        var CHOOSE_BEAN = "choose_bean"
        /**
         * Request code callers match in onActivityResult to recognise this screen's result.
         */
        val REQUEST_SELECT_PROMOTION = 19999

        @JvmStatic
        fun openForResult(activity: Activity, brandId: Long, mBrandName: String, mallId: Long, mMallName: String,
                          promotionBean1: Promotion?, promotionBean2: Promotion?, comeFromPromotionPosition:Int = 1,liveId: Long= 0,singleLiveId:Long= 0) {
            // Don't open a second instance on top of an existing one
            if (ActivityManager.getInstance().topActivity is SelectPromotionActivity) return
            // Each pair becomes an intent extra under the key read back in initView; null
            // promotions arrive as absent extras.
            AnkoInternals.internalStartActivityForResult(activity, SelectPromotionActivity::class.java, REQUEST_SELECT_PROMOTION, arrayOf(
                "brandId" to brandId, "brandName" to mBrandName, "mallId" to mallId, "mallName" to mMallName,
                    "comeFromPromotionPosition" to comeFromPromotionPosition, "promotionBean1" to promotionBean1, "promotionBean2" to promotionBean2,
                    "liveId" to liveId,"singleLiveId" to singleLiveId
            ))
        }
    }
}
