/*
 * Goods picker that a BaseActivity starts for a result, passing already-selected ids and two
 * flags. initView reads those extras and shows the selected count on the complete button. It then
 * picks a layout from the local user's type: type above 1 gets a two-tab pager with a bought list
 * and a discovered list; anyone else gets only the bought list, placed directly in a container.
 * Tapping complete sends the current id list and both flags back with RESULTCODE and closes the
 * screen.
 */
package com.lanrolio.publish.activity

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lanrolio.kexin.adapter.PagerViewFragmentAdapter
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.widgets.smarttablayout.SmartTabLayout
import com.lanrolio.publish.R
import com.lanrolio.publish.fragment.SelectGoodsFragment
import kotlin.jvm.JvmStatic
import org.jetbrains.anko.startActivityForResult

class SelectGoodsActivity : BaseActivity(), PagerViewFragmentAdapter.OnFragmentLoadListener {

    /**
     * Both fragments are created once and returned again on every call for positions 0 and 1, so
     * the pager and the single-container layout share the bought-list instance.
     */
    private val buyGoodsFragment = SelectGoodsFragment()
    private val publishGoodsFragment = SelectGoodsFragment()
    private val RESULTCODE = 12212
    companion object {
        /**
         * The calling activity uses this request code to match the returned result.
         */
        val REQUEST_CODE_SELECT_KOC_SPU = 12211
        @JvmStatic
        fun open(context: Context, kocSkuId: MutableList<String>, isSelectLeft:Boolean, isSelectRight:Boolean) {
            (context as BaseActivity).startActivityForResult<SelectGoodsActivity>(REQUEST_CODE_SELECT_KOC_SPU, "selectList" to kocSkuId,"isSelectLeft" to isSelectLeft,"isSelectRight" to isSelectRight)
        }
    }
    var isSelectLeft:Boolean = false
    var isSelectRight:Boolean = false
    /**
     * Starts as an ArrayList, which keeps the cast in the complete handler valid unless another
     * list type is assigned.
     */
    var eligibleKocSpuId:MutableList<String> = ArrayList<String>()

    /**
     * Always 2, because titles has two entries from the start.
     */
    override fun getPagerAdapterCount(): Int {
        return titles.size
    }

    /**
     * Position 0 gets type 1 and position 1 gets type 2. Any other position gets a new, unshared
     * fragment with type 2.
     */
    override fun getFragmentPosition(position: Int): Fragment = when(position) {
        0 -> {
            buyGoodsFragment.also {
                it.type = 1
            }
        }

        1 -> {
            publishGoodsFragment.also {
                it.type = 2
            }
        }

        else -> SelectGoodsFragment().also {
            it.type = 2
        }
    }



    override fun getFragmentPositionTitle(position: Int): String = titles[position]
    /**
     * Starts as empty strings and is replaced in initView before the pager adapter is built, so
     * tabs never show blanks.
     */
    private var titles = arrayOf( "", "")


    override fun initView() {
        // The content view must be set before any findViewById call below.
        setBaseContentView(R.layout.activity_select_goods)
        StatusBarUtil.setPaddingSmart(this,findViewById<RelativeLayout>(R.id.rl_top))
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)

        isSelectLeft = intent.getBooleanExtra("isSelectLeft",false)
        isSelectRight = intent.getBooleanExtra("isSelectRight",false)
        // The extra is applied only when present and non-empty. Otherwise the default empty list
        // stays and the button label is left untouched.
        if (intent.getStringArrayListExtra("selectList")!=null){
            if (intent.getStringArrayListExtra("selectList").isNotEmpty()){
                eligibleKocSpuId = intent.getStringArrayListExtra("selectList")
                showSelectNum()
            }
        }
        titles = arrayOf( "已购买", "已发现")

    val data = LocalUseBean.getLocalUseBean()
        // A missing userVo or type counts as 0, so that user gets the single-container layout.
        if ((data.userVo?.type ?: 0) > 1) {
            findViewById<ViewPager>(R.id.view_pager_activity_select_goods).setVisibility(View.VISIBLE)
            findViewById<SmartTabLayout>(R.id.tab_activity_select_goods).setVisibility(View.VISIBLE)
            findViewById<FrameLayout>(R.id.container_activity_select_goods).setVisibility(View.GONE)

            initTabLayout()
        } else {
            findViewById<ViewPager>(R.id.view_pager_activity_select_goods).setVisibility(View.GONE)
            findViewById<SmartTabLayout>(R.id.tab_activity_select_goods).setVisibility(View.GONE)
            findViewById<FrameLayout>(R.id.container_activity_select_goods).setVisibility(View.VISIBLE)
            // Only the bought-list fragment is shown here, and the view pager stays hidden.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_activity_select_goods, buyGoodsFragment)
                .commit()
        }

        setListener()

    }

    private fun initTabLayout() {
        // The activity is passed as the load listener, which is presumably how the adapter reaches
        // the count, fragment and title callbacks above.
        val adapter = PagerViewFragmentAdapter(supportFragmentManager, this)
        findViewById<ViewPager>(R.id.view_pager_activity_select_goods).adapter = adapter
        // The limit equals the page count (2), so the pager keeps both tabs loaded and neither is
        // rebuilt when switching.
        findViewById<ViewPager>(R.id.view_pager_activity_select_goods).offscreenPageLimit =
            getPagerAdapterCount()
        findViewById<SmartTabLayout>(R.id.tab_activity_select_goods).setNeedBold(true)
        findViewById<SmartTabLayout>(R.id.tab_activity_select_goods).setViewPager(
            findViewById<ViewPager>(
                R.id.view_pager_activity_select_goods
            )
        )

    }

    private fun setListener() {
        findViewById<ImageView>(R.id.iv_back_activity_select_goods).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_complete).setOnClickListener {
            val mIntent = Intent()
            // The list is returned under "skuIds", not under the "selectList" key it arrived with.
            mIntent.putStringArrayListExtra("skuIds",eligibleKocSpuId as ArrayList<String>)
            mIntent.putExtra("isSelectLeft",isSelectLeft)
            mIntent.putExtra("isSelectRight",isSelectRight)
            setResult(RESULTCODE,mIntent)
            finish()
        }
    }

    /**
     * Formats the selection size into the complete_five string resource. For example, 3 selected
     * ids put "3" into the button label.
     */
    fun showSelectNum() {
        findViewById<TextView>(R.id.tv_complete).text= String.format(
                getString(R.string.complete_five), eligibleKocSpuId.size.toString()
        )
    }

}
