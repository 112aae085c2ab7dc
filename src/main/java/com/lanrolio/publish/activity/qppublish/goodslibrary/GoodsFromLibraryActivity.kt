/*
 * Hosts the goods-library search fragment as a screen that returns a result. open() starts it
 * through startActivityForResult under REQUEST_CODE, with a search type in the intent. initView
 * reuses a fragment already in the container after recreation, or adds a new one, and passes the
 * type to it. The fragment sets the result code and the picked item, then finishes this activity.
 */
package com.lanrolio.publish.activity.qppublish.goodslibrary

import android.app.Activity
import android.content.Context
import com.netease.nim.uikit.session.StatusBarUtil
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.publish.R
import org.jetbrains.anko.startActivityForResult
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class GoodsFromLibraryActivity : BaseActivity() {
    private var goodsLibraryFragment: GoodsFromLibraryFragment? = null

    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_goods_library)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        StatusBarUtil.setPaddingSmart(this, getViewById(R.id.root_view))

        // After recreation the framework has already restored the fragment into library_fragment,
        // so it is reused instead of adding a second copy.
        val restored = supportFragmentManager.findFragmentById(R.id.library_fragment) as? GoodsFromLibraryFragment
        goodsLibraryFragment = restored ?: GoodsFromLibraryFragment()

        // Falls back to GOODS_LIBRARY when the extra is absent, and is applied to a restored
        // fragment as well as a new one.
        goodsLibraryFragment?.comeFromEnumType = intent.getSerializableExtra("searchType") as SearchComeFromEnum? ?: SearchComeFromEnum.GOODS_LIBRARY

        // Only a newly created fragment is added; commit is asynchronous, so the fragment's view
        // setup runs after the type above is assigned.
        if (restored == null) supportFragmentManager.beginTransaction().add(R.id.library_fragment, goodsLibraryFragment).commit()
    }

    companion object {
        @JvmField
        var REQUEST_CODE = 1300

        @JvmStatic
        fun open(context: Context, searchType: SearchComeFromEnum) {
            (context as Activity).startActivityForResult<GoodsFromLibraryActivity>(REQUEST_CODE, "searchType" to searchType)
        }
    }
}
