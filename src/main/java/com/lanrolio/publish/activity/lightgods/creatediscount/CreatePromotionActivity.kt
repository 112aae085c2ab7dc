/*
 * Hosts the promotion editor screen. openForResult packs brand, mall, live and edit data into an
 * intent, and initView reads it back to set the title and configure one fragment in the
 * create_promotion_fragment container. Type 4 selects CopyPromotionFragment and every other type
 * selects CreatePromotionFragment. A fragment already in the container after recreation is reused
 * and reconfigured instead of being added again. The edited promotion travels as a Serializable
 * extra and is turned into a RowsBean before a fragment receives it.
 */
package com.lanrolio.publish.activity.lightgods.creatediscount

import android.app.Activity
import com.netease.nim.uikit.session.StatusBarUtil
import com.alibaba.fastjson.JSON
import com.lanrolio.kexin.bean.Basebean
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.publish.R
import kotlinx.android.synthetic.main.activity_create_promotion.*
import org.jetbrains.anko.startActivityForResult

/**
 * 新建促销界面
 */
class CreatePromotionActivity : BaseActivity() {

    companion object {
        @JvmField
        var EDIT_PROMOTION = "edit_promotion"

        /**
         * The caller gets this request code back in onActivityResult when this screen finishes.
         */
        public val REQUEST_CODE_SELECT_KOC_SPU = 12219

        @JvmStatic
        fun openForResult(
            activity: Activity,
            brandId: Long = 0L,
            brandName: String? = null,
            mallId: Long = 0L,
            mallName: String? = null,
            type: Int = 1,
            liveId: Long = 0L,
            singLiveLid: Long = 0L,
            rowsBean: Basebean? = null
        ) {
            var instance = ActivityManager.getInstance()
            // Returns without starting anything when this screen is already on top, so repeated
            // taps don't stack a second copy.
            if (instance.getTopActivity() is CreatePromotionActivity)
                return
            // These keys must match the ones initView reads; the live-instance id is stored under
            // "singLiveId".
            activity.startActivityForResult<CreatePromotionActivity>(
                REQUEST_CODE_SELECT_KOC_SPU,
                "brandId" to brandId,
                "brandName" to brandName,
                "mallId" to mallId,
                "mallName" to mallName,
                "type" to type,
                "liveId" to liveId,
                "singLiveId" to singLiveLid,
                EDIT_PROMOTION to rowsBean
            )
        }
    }

    private var createPromotionFragment: CreatePromotionFragment? = null

    /** The editors read a RowsBean; a Promotion from the promotion lists is copied into one. */
    private fun editedPromotion(): RowsBean? = intent.getSerializableExtra(EDIT_PROMOTION)?.let {
        // A RowsBean is used as it is; any other Serializable is written to JSON and parsed back,
        // so only fields whose names match RowsBean carry over.
        it as? RowsBean ?: JSON.parseObject(JSON.toJSONString(it), RowsBean::class.java)
    }


    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_create_promotion)
        StatusBarUtil.setPaddingSmart(this, rll_title)
        icon_back.setOnClickListener {
            onBackPressed()
        }
        // The type defaults to 1 when the extra is missing; a type outside 1 to 4 leaves the title
        // unchanged.
        var mType = intent.getIntExtra("type", 1)
        when (mType) {
            1 -> tv_title.text = "新建促销&拼单"
            2 -> tv_title.text = "新建促销动态"
            3 -> tv_title.text = "编辑促销"
            4 -> tv_title.text = "复制促销"
        }
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        val restored = supportFragmentManager.findFragmentById(R.id.create_promotion_fragment)
        if (mType == 4) {
            var copyPromotionFragment: CopyPromotionFragment = restored as? CopyPromotionFragment ?: CopyPromotionFragment()
            copyPromotionFragment.type = mType
            copyPromotionFragment.rowsBean = editedPromotion()
            // The fragment is added only when nothing was restored, so a recreated activity keeps
            // a single editor in the container.
            if (restored == null) supportFragmentManager.beginTransaction()
                .add(R.id.create_promotion_fragment, copyPromotionFragment)
                .commit()

        } else {
            createPromotionFragment = restored as? CreatePromotionFragment ?: CreatePromotionFragment()
            createPromotionFragment?.mBrandId = intent.getLongExtra("brandId", 0L)
            // A missing brand or mall name becomes an empty string rather than null.
            createPromotionFragment?.mBrandName = intent.getStringExtra("brandName") ?: ""
            createPromotionFragment?.mMallId = intent.getLongExtra("mallId", 0L)
            createPromotionFragment?.mMallName = intent.getStringExtra("mallName") ?: ""
            createPromotionFragment?.type = intent.getIntExtra("type", 1)
            createPromotionFragment?.liveId = intent.getLongExtra("liveId", 0L)
            createPromotionFragment?.singleLiveId = intent.getLongExtra("singLiveId", 0L)
            createPromotionFragment?.rowsBean = editedPromotion()

            // The !! holds because the field was assigned a non-null fragment a few lines above.
            if (restored == null) supportFragmentManager.beginTransaction()
                .add(R.id.create_promotion_fragment, createPromotionFragment!!)
                .commit()
        }


    }

}
