/*
 * Opens the order search screen for a result and hosts a SearchOrderFragment. The fragment is
 * configured from the launch intent's "searchType" and "kocUuid" extras.
 */
package com.example.cart.activity.order.search

import android.app.Activity
import android.content.Context
import com.example.cart.R
import com.netease.nim.uikit.session.StatusBarUtil
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum
import com.lanrolio.kexin.currentbase.base.BaseActivity
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import org.jetbrains.anko.startActivityForResult

class SearchOrderActivity : BaseActivity() {
    private var searchOrderFragment: SearchOrderFragment? = null
    /**
     * open casts context to Activity, so it must be called with an Activity context; the search
     * type and kocUuid travel as intent extras read back in initView.
     */
    companion object {
        //请求码
        @JvmField
        var REQUEST_CODE = 1208
        /**
         * 跳转到搜索订单
         *
         * @param context
         */
        @JvmStatic
        fun open(context: Context, searchType: SearchComeFromEnum, kocUuid: String?) {
            (context as Activity).startActivityForResult<SearchOrderActivity>(REQUEST_CODE,  "searchType" to searchType,"kocUuid" to kocUuid)
        }
    }

    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_search_goods)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        StatusBarUtil.setPaddingSmart(this, getViewById(R.id.root_view))
        // After recreation the fragment manager already holds the fragment, so it is reused
        // instead of a second one being stacked on it.
        val restored = supportFragmentManager.findFragmentById(R.id.search_fragment) as? SearchOrderFragment
        searchOrderFragment = restored ?: SearchOrderFragment()
        // A missing or null searchType extra falls back to MY_ORDER.
        searchOrderFragment?.comeFromEnumType =
            (intent.getSerializableExtra("searchType") as SearchComeFromEnum?) ?: SearchComeFromEnum.MY_ORDER
        searchOrderFragment?.kocUuid = intent.getStringExtra("kocUuid")
        // The fragment is added only when it was not restored; both paths still get the intent
        // values set above.
        if (restored == null) supportFragmentManager.beginTransaction()
            .add(R.id.search_fragment, searchOrderFragment!!)
            .commit()
    }


}
