/*
 * Shows the posts list for one goods item under a title bar with a chain address line and a share
 * entry. open() puts title, goodsId and chreenAddress into the intent, and initView reads them
 * back to fill the header and give goodsId to the list fragment. If the fragment manager already
 * holds a list fragment in the container, that one is reused, so recreation does not stack two
 * lists. Tapping the chain row calls the "shareActivity" action of "GoodsComponent" with the same
 * title and address.
 */
package com.lanrolio.kexin.activity.dynamic

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.billy.cc.core.component.CC
import com.lanrolio.kexin.R
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil

import org.jetbrains.anko.internals.AnkoInternals

class DynamicActivity : BaseActivity() {

    private lateinit var dynamicListFragment: DynamicListFragment

    companion object {
        /**
         * The three arguments become intent extras under these exact keys, and initView reads the
         * same keys, so both sides must be renamed together.
         */
        fun open(context: Context, title: String, goodsId: Long, chreenAddress:String) {
            AnkoInternals.internalStartActivity(context, DynamicActivity::class.java,
                    arrayOf("title" to title, "goodsId" to goodsId, "chreenAddress" to chreenAddress))
        }
    }

    override fun initView() {
        setBaseContentView(R.layout.activity_dynamic)
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rll_title))
        findViewById<ImageView>(R.id.icon_back).setOnClickListener { finish() }
        //状态栏字体颜色模式
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        // After recreation the fragment manager may already hold the list fragment under the
        // container id, so look it up before making a new one.
        val restored = supportFragmentManager.findFragmentById(R.id.dynamic_list_fragment) as? DynamicListFragment
        dynamicListFragment = restored ?: DynamicListFragment()
        // goodsId is set on new and restored fragments alike, and falls back to -1 when the extra
        // is missing.
        dynamicListFragment.goodsId = intent.getLongExtra("goodsId", -1L)
        findViewById<TextView>(R.id.goods_dynamic).text = intent.getStringExtra("title") ?: ""
        findViewById<TextView>(R.id.goodsdetail_text_chainadress).text = intent.getStringExtra("chreenAddress")
        // Only a newly made fragment is added, since a restored one is already attached to the
        // container.
        if (restored == null) supportFragmentManager.beginTransaction().add(R.id.dynamic_list_fragment, dynamicListFragment).commit()

        findViewById<LinearLayout>(R.id.goodsdetail_lin_chains).setOnClickListener {
            CC.obtainBuilder("GoodsComponent")
                    .setContext(this)
                    .setActionName("shareActivity")
                    .addParam("title",intent.getStringExtra("title"))
                    .addParam("chain", intent.getStringExtra("chreenAddress"))
                    .addParam("codeString","")
                    .addParam("status",1)
                    .build()
                    .call()
            }
    }

}
