/*
 * Hosts a CommentGoodsFragment under a title bar and hands it the label, brand, type and source
 * values from the launch Intent. open() builds that Intent and derives source from the title.
 * initView reads those values back and reuses a fragment that the FragmentManager restored, so a
 * recreated activity does not add a second copy.
 */
package com.lanrolio.kexin.activity.polymerization.commentGoods

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lanrolio.kexin.R
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.UIUtils
import org.jetbrains.anko.startActivity

class CommentGoodsActivity : BaseActivity() {

    var commentGoodsFragment: CommentGoodsFragment? = null

    override fun initView() {
        setBaseContentView(R.layout.activity_comment_goods)
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rll_title))
        findViewById<TextView>(R.id.titleName).text = intent.getStringExtra("title") ?: ""
        findViewById<ImageView>(R.id.icon_back).setOnClickListener { this.finish() }
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        // After recreation the FragmentManager may already hold the fragment in this container;
        // null means a fresh start.
        val restored = supportFragmentManager.findFragmentById(R.id.comment_goods_fragment) as? CommentGoodsFragment
        commentGoodsFragment = restored ?: CommentGoodsFragment()
        // Missing extras default to label 0, brand -1, type 1 and source 0; they are set on
        // restored fragments too, so these values come from the current Intent.
        commentGoodsFragment!!.labId = intent.getLongExtra("labelId", 0)
        commentGoodsFragment!!.brandId = intent.getLongExtra("brandId", -1)
        commentGoodsFragment!!.type = intent.getIntExtra("type", 1)
        commentGoodsFragment!!.source = intent.getIntExtra("source", 0)
        // Added only on a fresh start, since a restored fragment is already attached.
        if (restored == null) supportFragmentManager
            .beginTransaction()
            .add(R.id.comment_goods_fragment, this@CommentGoodsActivity.commentGoodsFragment)
            .commit()
    }


    companion object {
        @JvmStatic
        fun open(context: Context, title: String, type: Int = 1, labelId: Long, brandId: Long = -1) {
            // Returns without launching when this screen is already on top, so repeated taps do
            // not stack copies; the context must be an Activity or the cast throws.
            if (ActivityManager.getInstance().topActivity is CommentGoodsActivity) return
            (context as Activity).startActivity<CommentGoodsActivity>(
                "title" to title,
                "labelId" to labelId,
                "brandId" to brandId,
                "type" to type,
                "source" to sourceFromTitle(title)
            )
        }


        /**
         * Compares the title with three localized string resources and returns 11, 12 or 13 for a
         * match; any other title, such as one passed from the grid header, gives 0.
         */
        fun sourceFromTitle(title: String): Int {
            when (title) {
                UIUtils.getString(R.string.str_celebbrity_hot_style) -> {
                    return 11
                }
                UIUtils.getString(R.string.str_so_the_lowest) -> {
                    return 12
                }
                UIUtils.getString(R.string.str_out_lets) -> {
                    return 13
                }
                else -> {
                    return 0
                }
            }
        }
    }
}
