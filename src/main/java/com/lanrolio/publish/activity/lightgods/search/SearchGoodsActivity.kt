/*
 * Hosts the goods search fragment and hands it the launch extras. open starts the activity for a
 * result under REQUEST_CODE with three extras. initView reuses a fragment already in the container
 * before creating one, then copies those extras into it.
 */
package com.lanrolio.publish.activity.lightgods.search

import android.app.Activity
import android.content.Context
import android.view.View

import com.netease.nim.uikit.session.StatusBarUtil
import com.lanrolio.kexin.bean.MyGoodsType
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.publish.R

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import org.jetbrains.anko.startActivityForResult

class SearchGoodsActivity : BaseActivity() {

    companion object {
        /**
         * As a mutable var with JvmField, Java callers see a plain static field; compare
         * onActivityResult codes against it (1208 unless reassigned).
         */
        @JvmField
        var REQUEST_CODE = 1208
        /**
         * The context is cast to Activity, so passing any other Context throws ClassCastException.
         */
        @JvmStatic
        fun open(context: Context, searchType: SearchComeFromEnum, currentType: MyGoodsType? = null, uuid: String? = null) {
            (context as Activity).startActivityForResult<SearchGoodsActivity>(REQUEST_CODE,
                    "searchType" to searchType,
                    "currentType" to currentType,
                    "uuid" to uuid
            )
        }
    }

    private var searchGoodsFragment: SearchGoodsFragment? = null


    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_search_goods)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        StatusBarUtil.setPaddingSmart(this, getViewById<View>(R.id.root_view))
        // After recreation the fragment manager has already restored the fragment, so looking it
        // up first avoids adding a second copy.
        val restored = supportFragmentManager.findFragmentById(R.id.search_fragment) as? SearchGoodsFragment
        searchGoodsFragment = restored ?: SearchGoodsFragment()
        searchGoodsFragment?.uuid = intent.getStringExtra("uuid")
        // A missing searchType falls back to MY_GOODS, while currentType and uuid may stay null.
        searchGoodsFragment?.comeFromEnumType = intent.getSerializableExtra("searchType") as SearchComeFromEnum? ?: SearchComeFromEnum.MY_GOODS
        searchGoodsFragment?.currentType = intent.getSerializableExtra("currentType") as MyGoodsType?
        if (restored == null) supportFragmentManager.beginTransaction()
                .add(R.id.search_fragment, searchGoodsFragment ?: return).commit()
    }
}
