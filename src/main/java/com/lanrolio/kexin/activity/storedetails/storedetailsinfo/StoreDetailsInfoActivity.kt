/*
 * Shows a mall's address, phone number and introduction taken from Intent extras. Each of the
 * three fields falls back to its own placeholder text when its value is empty. Callers go through
 * open so that the extra keys match the ones initView reads. Status bar padding is applied to the
 * activity's frame after the layout is set.
 */
package com.lanrolio.kexin.activity.storedetails.storedetailsinfo

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import com.lanrolio.kexin.R
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil

class StoreDetailsInfoActivity : BaseActivity() {

    companion object {

        /**
         * Each argument is stored under a fixed key; renaming a key here requires the same change
         * in initView.
         */
        fun open(
            context: Context,
            addressInfo: String,
            phoneCode: String,
            introductionOne: String,
            introductionTwo: String
        ) {
            val intent = Intent(context, StoreDetailsInfoActivity::class.java)
            intent.putExtra("address", addressInfo)
            intent.putExtra("phoneCode", phoneCode)
            intent.putExtra("introductionOne", introductionOne)
            intent.putExtra("introductionTwo", introductionTwo)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setBaseContentView(R.layout.activity_store_details_info)
        // Padding goes on fl_activity, which exists only after setBaseContentView has inflated the
        // layout.
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.fl_activity))
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        val addressInfo = intent.getStringExtra("address")
        val phoneCode = intent.getStringExtra("phoneCode")
        val introductionOne = intent.getStringExtra("introductionOne")

        findViewById<ImageView>(R.id.icon_back).setOnClickListener { finish() }
        // An empty address shows "暂无商场地址信息" in place of the value.
        findViewById<TextView>(R.id.tv_address).text =
            if (addressInfo.isEmpty()) "暂无商场地址信息" else addressInfo
        // An empty phone value shows "暂无商场电话".
        findViewById<TextView>(R.id.tv_phone_code).text =
            if (phoneCode.isEmpty()) "暂无商场电话" else phoneCode

        // Only the first introduction is shown, and an empty one shows "暂无商场简介".
        findViewById<TextView>(R.id.introduction_one).text =
            if (introductionOne.isEmpty()) "暂无商场简介" else introductionOne
    }
}
