/*
 * Shows the goods for a label by hosting PolymerizationGoodsFragment in
 * R.id.comment_goods_fragment, with the label id and name taken from the launch extras. open() is
 * the entry point that writes those extras, and initView reads them back under the same keys. The
 * share icon asks CommonThemeGoodsPresenter for share data using the fragment's label values. The
 * presenter then calls back showShareBean, which fills in the label name and opens the share
 * screen.
 */
package com.lanrolio.kexin.activity.polymerization.commentGoods

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.polymerization.PolymerizationGoodsFragment
import com.lanrolio.kexin.bean.ShareVo
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil

import org.jetbrains.anko.internals.AnkoInternals

class CommonThemeGoodsActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun open(context: Context, labelName: String?, labelId: Long) {
            if (ActivityManager.getInstance().topActivity is CommentGoodsActivity) {
                return
            }
            AnkoInternals.internalStartActivity(
                context as Activity,
                CommonThemeGoodsActivity::class.java,
                arrayOf("labelId" to labelId, "labelName" to labelName)
            )


        }
    }

    private val presenter = CommonThemeGoodsPresenter()
    private var fragment: PolymerizationGoodsFragment? = null
    override fun initView() {
        setBaseContentView(R.layout.activity_comment_theme)
        presenter.attachView(this)
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.rll_title))
        val titleName = findViewById<TextView>(R.id.titleName)
        val labelName = intent.getStringExtra("labelName")
        titleName.text = labelName ?: ""
        findViewById<ImageView>(R.id.icon_back).setOnClickListener {
            finish();
        }
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        // After the activity is recreated, the existing fragment is reused and only added when
        // none was found, so two copies are never stacked. Its labId and labelName are reassigned
        // from the intent either way.
        val restored = supportFragmentManager.findFragmentById(R.id.comment_goods_fragment) as? PolymerizationGoodsFragment
        fragment = restored ?: PolymerizationGoodsFragment()
        // A missing labelId extra yields 0.
        fragment!!.labId = intent.getLongExtra("labelId", 0L)
        fragment!!.labelName = intent.getStringExtra("labelName") ?: ""
        //分享
        findViewById<ImageView>(R.id.iv_home_share).setOnClickListener {
            presenter.getShareBean(fragment?.labId ?: 0L, fragment?.labelName ?: "")
        }

        if (restored == null) supportFragmentManager.beginTransaction().add(R.id.comment_goods_fragment, fragment!!).commit()

    }

    fun showShareBean(data: ShareVo, labelId: Long, labelName: String) {
        // froAct and name are overwritten on the returned data before it is passed on, together
        // with labelId and 0L.
        data.froAct=13
        data.name=labelName
        JumpUtils.openGoodsdetailShare(this, labelId, 0L, data)
    }
}
