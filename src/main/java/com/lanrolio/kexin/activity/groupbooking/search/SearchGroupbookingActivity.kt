/*
 * Hosts SearchGroupbookingFragment and hands it the search source taken from the launching intent.
 * open starts the screen for a result with REOUEST_CODE and puts the source under the "searchType"
 * extra. initView then sets an immersive dark status bar and attaches the fragment.
 */
package com.lanrolio.kexin.activity.groupbooking.search

import android.app.Activity
import android.content.Context

import com.netease.nim.uikit.session.StatusBarUtil
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum
import com.lanrolio.kexin.currentbase.base.BaseActivity

import org.jetbrains.anko.startActivityForResult

class SearchGroupbookingActivity : BaseActivity() {
    private var searchGroupFragment: SearchGroupbookingFragment? = null

    companion object {
        @JvmField
        var REOUEST_CODE = 1209
        @JvmStatic
        fun open(context: Context, searchType: SearchComeFromEnum) {
            (context as Activity).startActivityForResult<SearchGroupbookingActivity>(REOUEST_CODE, Pair("searchType", searchType))
        }
    }
    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_search_goods)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        StatusBarUtil.setPaddingSmart(this, getViewById(com.example.mine.R.id.root_view))

        // After recreation the fragment manager already holds the fragment, so it is reused and
        // not added twice. The source is still reapplied, since a plain field is not saved with
        // the fragment.
        val restored = supportFragmentManager.findFragmentById(R.id.search_fragment) as? SearchGroupbookingFragment
        searchGroupFragment = (restored ?: SearchGroupbookingFragment()).apply {
            // A missing extra falls back to GROUP_BOOKING.
            comeFromEnumType = intent.getSerializableExtra("searchType") as SearchComeFromEnum? ?: SearchComeFromEnum.GROUP_BOOKING
        }
        if (restored == null) supportFragmentManager.beginTransaction().add(R.id.search_fragment, searchGroupFragment).commit()
    }
}
