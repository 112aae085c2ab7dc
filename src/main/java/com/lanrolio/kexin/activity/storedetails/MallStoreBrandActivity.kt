/*
 * Shows one store's detail screen: a header with logo, name, sales figures and mall name, a
 * horizontal strip of promotions, a card for the store's first buyer, and a four-tab pager of
 * fragments. initView reads type and storeId from the launching Intent, wires every view, then
 * starts the presenter requests for the buyer list, the header details and the promotions.
 * showGetList, showKocInfo and showDiscountPromotionData render those three kinds of data. They
 * also store detailsBean and kocBean, which onClick later reads, so the mall, brand, buyer and
 * chat actions only work once that data has arrived. The pager adapter asks this activity for the
 * tab count, titles and fragments, and each fragment is built once and then reused.
 */
package com.lanrolio.kexin.activity.storedetails

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.minpage.specialoffer.MinSpecialOfferFragment
import com.lanrolio.kexin.activity.storedetails.buyahand.BuyAHandFragment
import com.lanrolio.kexin.activity.storedetails.dynamic.StoreDynamicFragment
import com.lanrolio.kexin.activity.storedetails.goods.GoodsFragment
import com.lanrolio.kexin.activity.storedetails.mallbranddetails.MallOrBrandDetailsActivity
import com.lanrolio.kexin.adapter.PagerViewFragmentAdapter
import com.lanrolio.kexin.bean.BullBean
import com.lanrolio.kexin.bean.BuyerBean
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.StoreDetailBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CanNotScrollViewPager
import com.lanrolio.kexin.widgets.RoundLinearLayout
import com.lanrolio.kexin.widgets.smarttablayout.SmartTabLayout

import de.hdodenhof.circleimageview.CircleImageView

class MallStoreBrandActivity : BaseActivity(), PagerViewFragmentAdapter.OnFragmentLoadListener,
    View.OnClickListener {
    private var mOffset = 0
    private var mScrollY = 0
    private var toolBarPositionY = 0
    /**
     * Created on first use, which is the attachView call in initView, so the presenter never
     * exists before the view it reports to.
     */
    private val presenter by lazy { MallStoreBrandPresenter() }
    /**
     * These four fields cache one fragment per tab so that getFragmentPosition returns the same
     * instance for a position on every call.
     */
    private var minSpecialOfferFragment: MinSpecialOfferFragment? = null
    private var buyAHandFragment: BuyAHandFragment? = null
    private var goodsFragment: GoodsFragment? = null
    private var storeDynamicFragment: StoreDynamicFragment? = null
    /**
     * Backing list handed to AdapterPromotionsList; showDiscountPromotionData appends to it
     * through the adapter.
     */
    private var promList = arrayListOf<Promotion>()
    private var adapterProm: AdapterPromotionsList? = null
    /**
     * Screen kind taken from the Intent: open() sends 1 for a store, 2 for a mall and any other
     * value for a brand; -1 means the extra was missing.
     */
    private var type = 1
    private var storeId: Long = 0
    /**
     * Set by showGetList; the share, mall and brand actions in onClick read it.
     */
    var detailsBean: StoreDetailBean? = null
    /**
     * First row of the buyer list from showKocInfo; null until that arrives or when the list is
     * empty.
     */
    private var kocBean: BullBean? = null
    /**
     * Tab order must match the position branches in getFragmentPosition, and the array length sets
     * the pager's page count.
     */
    private val orderTitles =
        arrayOf("商品", UIUtils.getString(R.string.tab_promotion), "买手", "动态")

    companion object {
        // Logs a view event and then opens the screen for the type. For example, type 3 with
        // storeId 42 logs "brand_view" with brand_id "42" and opens MallOrBrandDetailsActivity;
        // only type 1 lands on this activity.
        fun open(context: Context, type: Int, storeId: Long, into: String) {
            val i = Intent()
            if (type == 1) {
                StatisticsUtils.onEvent(
                    context, "store_view", hashMapOf(
                        "store_id" to "$storeId",
                        "source_page" to StatisticsUtils.getCurrentMaybeLastPageClassName(false)
                            .toString()
                    )
                )
                i.setClass(context, MallStoreBrandActivity::class.java)
            } else {
                StatisticsUtils.onEvent(
                    context, if (type == 2) "mall_view" else "brand_view", hashMapOf(
                        (if (type == 2) "mall_id" else "brand_id") to "$storeId",
                        "source_page" to StatisticsUtils.getCurrentMaybeLastPageClassName(false)
                            .toString()
                    )
                )
                i.setClass(context, MallOrBrandDetailsActivity::class.java)
            }
            i.putExtra("type", type)
            i.putExtra("storeId", storeId)
            i.putExtra("into", into)
            context.startActivity(i)
        }

        // Same routing as the overload above, but it logs no event and puts no "into" extra.
        fun open(context: Context, type: Int, storeId: Long) {
            val i = Intent()
            if (type == 1) {
                i.setClass(context, MallStoreBrandActivity::class.java)
            } else {
                i.setClass(context, MallOrBrandDetailsActivity::class.java)
            }
            i.putExtra("type", type)
            i.putExtra("storeId", storeId)
            context.startActivity(i)
        }

    }

    private fun createTagTextView(values: String, uid: Long?): TextView {
        val textView = TextView(this)
        textView.setGravity(Gravity.CENTER_VERTICAL)
        textView.textSize = 12f
        textView.tag = uid
        textView.setOnClickListener {
            CC.obtainBuilder("GoodsComponent")
                .setActionName("PromotionActivity")
                .addParam("promotionId", uid)
                .setContext(this@MallStoreBrandActivity)
                .build()
                .call()
        }
        textView.setTextColor(UIUtils.getColor(R.color.c_ffof23))
        textView.setBackgroundResource(R.drawable.bg_store_discount_promotion)
        textView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.icon_right_store_discount_promotion,
            0
        )
        textView.compoundDrawablePadding = UIUtils.dip2px(10f) / 2
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(0, 0, UIUtils.dip2px(10f), 0)
        textView.setPadding(UIUtils.dip2px(10f) / 2, 5, UIUtils.dip2px(10f) / 2, 5)
        textView.text = values
        textView.layoutParams = lp
        return textView
    }


    /**
     * Order matters: the layout must be set before any findViewById, and the presenter must be
     * attached before the requests at the end are issued.
     */
    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_store_details_2)
        presenter.attachView(this)
        // Both extras default to -1 when missing; only type is checked below.
        storeId = intent.getLongExtra("storeId", -1)
        type = intent.getIntExtra("type", -1)
        presenter.getBuyerDataList(1, 1, 1, storeId, 0)
        // finish() only schedules the close, so the setup below still runs for this pass.
        if (type == -1) {
            this.finish()
        }
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        StatusBarUtil.setPaddingSmart(this, findViewById<LinearLayout>(R.id.fl_activity))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_share).setOnClickListener(this)
        findViewById<CanNotScrollViewPager>(R.id.dynamic_content).setCanScrollHorizontal(true)//设置viewpager 能否左右滑动，true可以滑动，false禁止滑动
        findViewById<CanNotScrollViewPager>(R.id.dynamic_content).adapter =
            PagerViewFragmentAdapter(supportFragmentManager, this)
        // With four tabs, a limit of 4 keeps every other page alive, so switching tabs does not
        // recreate fragments.
        findViewById<CanNotScrollViewPager>(R.id.dynamic_content).offscreenPageLimit = 4
        adapterProm = AdapterPromotionsList(promList)
        // Item clicks open the promotion screen for that row's uid, converted to a Long.
        adapterProm!!.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                val bean = adapter.getItem(position) as Promotion
                JumpUtils.openPromotionAct(
                    context, bean.uid.toLong()
                )
            }
        findViewById<RecyclerView>(R.id.recycle_promotions).isFocusable = false
        findViewById<RecyclerView>(R.id.recycle_promotions).layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        findViewById<RecyclerView>(R.id.recycle_promotions).itemAnimator = null
        findViewById<RecyclerView>(R.id.recycle_promotions).adapter = adapterProm
        findViewById<SmartTabLayout>(R.id.magic_indicator_title).setNeedBold(true) //设置粗体
        findViewById<SmartTabLayout>(R.id.magic_indicator_title).setCustomerTabTextColorIsGray(true)//设置要不要variant字体颜色
        // Bound after the pager adapter is set, so the tab strip can read the titles and page
        // count from it.
        findViewById<SmartTabLayout>(R.id.magic_indicator_title).setViewPager(findViewById<CanNotScrollViewPager>(
                R.id.dynamic_content
            ))
        findViewById<LinearLayout>(R.id.all_go_to_mall).setOnClickListener(this)
        findViewById<ImageView>(R.id.all_go_to_brand).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.koc_layout).setOnClickListener(this)
        findViewById<RoundLinearLayout>(R.id.chat_koc).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_not_live).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_search).setOnClickListener(this)
        presenter.titleInfoDetails(type, storeId)
        presenter.getTitlePromotion(storeId)

    }

    /**
     * Hides the strip for null data, null rows or zero rows. Otherwise addData appends, so a
     * second call with 3 rows adds 3 more items rather than replacing the list.
     */
    fun showDiscountPromotionData(data: HttpListResult<Promotion>?) {
        if (data == null || data.rows == null || data.rows.isEmpty()) {
            findViewById<LinearLayout>(R.id.all_hor).visibility = View.GONE
            return
        }
        findViewById<LinearLayout>(R.id.all_hor).visibility = View.VISIBLE
        adapterProm!!.addData(data.rows)
    }

    //显示koc信息
    fun showKocInfo(data: BuyerBean?) {
        if (data == null) {
            findViewById<LinearLayout>(R.id.all_koc_layout).visibility = View.GONE
        } else if (data.rows.size > 0) {
            kocBean = data.rows[0]
            GlideUtils.loadImageView(
                this,
                data.rows[0].icon ?: "",
                findViewById<CircleImageView>(R.id.user_cover),
                R.drawable.icon_goods_placeholder
            )
            findViewById<TextView>(R.id.koc_name).text = data.rows[0].nickName
            // isLiving == 1 shows both the ring around the avatar and the live icon. Any other
            // value keeps the ring's space (INVISIBLE) but removes the icon (GONE).
            if (data.rows[0].isLiving == 1) {
                findViewById<CircleImageView>(R.id.user_cover_border).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_not_live).visibility = View.VISIBLE
            } else {
                findViewById<CircleImageView>(R.id.user_cover_border).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_not_live).visibility = View.GONE
            }
            findViewById<LinearLayout>(R.id.all_koc_layout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.all_koc_layout).visibility = View.GONE
        }

    }

    /**
     * Shows the loading state and reloads only the header details; the promotions and buyer
     * requests from initView are not repeated.
     */
    override fun emptyRefresh() {
        showBaseLoading()
        presenter.titleInfoDetails(type, storeId)
    }

    override fun errorRefresh() {
        showBaseLoading()
        presenter.titleInfoDetails(type, storeId)
    }

    @SuppressLint("SetTextI18n")
    fun showGetList(data: StoreDetailBean) {
        detailsBean = data
        GlideUtils.loadImageView(
            this,
            data.logo ?: "",
            findViewById<RoundedImageView>(R.id.iv_store_mall_brand_cover),
            R.drawable.icon_goods_placeholder
        )
        findViewById<TextView>(R.id.tv_store_mall_brand_title).text = data.name ?: ""
        findViewById<TextView>(R.id.toolbar_username).text = "店铺详情"
        findViewById<TextView>(R.id.store_detail_info).text =
            "月销 " + data.monthlySales + "件丨动态 " + data.feedCount + "丨商品 " + data.brandSpuCount
        findViewById<TextView>(R.id.store_detail_mall).text = "" + data.mall.name
        findViewById<ImageView>(R.id.all_go_to_brand).visibility = View.VISIBLE
    }


    /**
     * Identifies the clicked view by comparing it with each view looked up by id, in order; the
     * first match wins.
     */
    override fun onClick(v: View?) {
        if (v!! == findViewById<ImageView>(R.id.iv_share)) {
            //店铺/商城/品牌详情分享
            var shareVo = detailsBean?.share
            // froAct is set only when the details carry a share object; otherwise null is passed
            // on.
            shareVo?.froAct = 8

            JumpUtils.openGoodsdetailShare(this, storeId, 0, shareVo)
        } else if (v == findViewById<ImageView>(R.id.iv_back)) {
            this.finish()
        } else if (v == findViewById<LinearLayout>(R.id.all_go_to_mall)) {
            //跳转 到 商城
            open(this, 2, detailsBean!!.mallId, "")
        } else if (v == findViewById<ImageView>(R.id.all_go_to_brand)) {
            //跳转到 品牌
            open(this, 3, detailsBean!!.brandId, "")
        } else if (v == findViewById<ImageView>(R.id.iv_search)) {
            // The last argument encodes the screen kind: type 1 gives 10, type 2 gives 11 and any
            // other type gives 12. The store id is passed as a string.
            JumpUtils.openSearch(
                context,
                "",
                1,
                "" + storeId,
                if (type == 1) 10 else if (type == 2) 11 else 12
            )
        } else if (v == findViewById<LinearLayout>(R.id.koc_layout)) {
            //跳转到koc 详细信息
            if (kocBean != null) {
                JumpUtils.openKocAct(context, kocBean!!.uuid)
            }
        } else if (v == findViewById<ImageView>(R.id.iv_not_live)) {
            if (kocBean != null) {
                // The live screen gets true only when a user is logged in and that user's uuid
                // equals the buyer's uuid.
                if (LocalUseBean.getLocalUseBean().isLogin && LocalUseBean.getLocalUseBean().userVo.uuid.equals(kocBean!!.uuid)) {
                    JumpUtils.openLive(context, kocBean!!.liveId, true)
                } else {
                    JumpUtils.openLive(context, kocBean!!.liveId, false)
                }
            }
        } else if (v == findViewById<RoundLinearLayout>(R.id.chat_koc)) {
            if (kocBean != null) {
                Log.e("点击事件", "进入聊天界面_成功")
                // A logged-out user goes to login. A logged-in user with no chat account does
                // nothing, and chatting with your own account shows a toast instead of opening a
                // session.
                if (LocalUseBean.getLocalUseBean().isLogin) {
                    if (NimUIKit.getAccount() != null) {
                        if (NimUIKit.getAccount() == kocBean!!.uuid) {
                            ToastUtils.showToast(
                                context, false, getString(R.string.can_not_chat_yourself)
                            )
                            return
                        }
                        // friendName is set before the session starts so the chat screen has the
                        // buyer's nickname.
                        NimUIKit.friendName = kocBean!!.nickName
                        NimUIKit.startP2PSession(context, kocBean!!.uuid!!)
                    }
                } else {
                    JumpUtils.openLogin(context)


                }
            }
        }
    }

    /**
     * Always 4, the number of entries in orderTitles.
     */
    override fun getPagerAdapterCount(): Int {
        return orderTitles.size
    }

    /**
     * Every call logs a tab-click event, including the call from onActivityResult. Position maps
     * to tab id as 0 to "3", 1 to "1", 2 to "4" and anything else to "2". For example, position 2
     * logs "4" and returns the buyer fragment, building it with type and storeId on first use.
     */
    override fun getFragmentPosition(position: Int): Fragment {
        val tabId = when (position) {
            0 -> "3"
            1 -> "1"
            2 -> "4"
            else -> "2"
        }
        StatisticsUtils.onEvent(
            this, "store_tab_click", hashMapOf(
                "tab_id" to tabId
            )
        )
        return when (position) {
            0 -> {//商品
                if (goodsFragment == null) {
                    goodsFragment = GoodsFragment()
                    goodsFragment!!.type = type
                    goodsFragment!!.storeId = storeId
                }
                goodsFragment!!
            }
            1 -> {//活动运营
                if (minSpecialOfferFragment == null) {
                    minSpecialOfferFragment = MinSpecialOfferFragment()
                    minSpecialOfferFragment!!.setType(type)
                    minSpecialOfferFragment!!.setStoreId(storeId)
                }
                minSpecialOfferFragment!!
            }
            2 -> { //买手
                if (buyAHandFragment == null) {
                    buyAHandFragment = BuyAHandFragment()
                    buyAHandFragment!!.setType(type)
                    buyAHandFragment!!.setStoreId(storeId)
                }
                buyAHandFragment!!
            }
            else -> { //动态
                if (storeDynamicFragment == null) {
                    storeDynamicFragment = StoreDynamicFragment()
                    storeDynamicFragment!!.setType(type)
                    storeDynamicFragment!!.setStoreId(storeId)
                }
                storeDynamicFragment!!
            }
        }
    }

    /**
     * Reads the title straight from orderTitles, so a position outside 0 to 3 throws.
     */
    override fun getFragmentPositionTitle(position: Int): String {
        return orderTitles[position]
    }

    private fun dealWithViewPager() {

    }

    /**
     * Runs only for the login request code with a non-null result Intent whose isLoginSuccess
     * extra is true.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.LOGIN_BEFORRESULT && data != null) {
            //登录成功后刷新动态
            if (data.getBooleanExtra("isLoginSuccess", false)) {
                // Goes through getFragmentPosition, so the dynamic fragment is created if it did
                // not exist yet and a tab-click event is logged.
                val fragment = getFragmentPosition(3) as StoreDynamicFragment
                // The fragment is refreshed and flagged only when its isLazyLoad is false.
                if (!fragment.isLazyLoad) {
                    fragment.emptyRefresh()
                    fragment.loginAfterRefresh = true
                }
            }

        }
    }


}
