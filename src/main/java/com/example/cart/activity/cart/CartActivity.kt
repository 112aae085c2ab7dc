/*
 * Hosts the standalone cart page. initView inflates the layout, pads the title bar below the
 * status bar and makes the status bar dark and immersive. It then attaches a CartFragment to the
 * cart_fragment container. The companion open() is the entry point: it skips launching when a
 * CartActivity is already on top, otherwise logs a view event naming the source page and starts
 * the activity.
 */
package com.example.cart.activity.cart

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import com.example.cart.R
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import org.jetbrains.anko.startActivity

/**
 * description:购物车单独页面
 */
class CartActivity : BaseActivity() {

    private var cartFragment: CartFragment? = null

    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_cart)
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rll_title))

        val iconBack: ImageView = findViewById(R.id.icon_back)
        iconBack.setOnClickListener { onBackPressed() }
        //状态栏字体设为黑色
        StatusBarUtil.darkMode(this)
        //状态栏透明化
        StatusBarUtil.immersive(this)

        // After recreation, the fragment manager has already restored the old fragment, so it is
        // reused; adding a new one would stack a second CartFragment in the container.
        val restored = supportFragmentManager.findFragmentById(R.id.cart_fragment) as? CartFragment
        cartFragment = restored ?: CartFragment()
        cartFragment!!.isAddPadding = false//不需要填充状态,内部已填充
        if (restored == null) supportFragmentManager.beginTransaction().add(R.id.cart_fragment, cartFragment!!).commit()
    }

    fun setTitleAndTime(countDownTime: Long, systemTime: Long){}

    companion object {
        fun open(context: Context) {
            val manager: ActivityManager = ActivityManager.getInstance()
            // Avoids opening a duplicate cart page on top of itself; no statistics event is logged
            // in that case.
            if (manager.topActivity is CartActivity) {//当前界面为购物车界面
                return
            }
            StatisticsUtils.onEvent(
                context,
                "shopping_cart_view",
                hashMapOf("source_page" to StatisticsUtils.getCurrentMaybeLastPageClassName(false).toString())
            )
            context.startActivity<CartActivity>()
        }
    }
}
