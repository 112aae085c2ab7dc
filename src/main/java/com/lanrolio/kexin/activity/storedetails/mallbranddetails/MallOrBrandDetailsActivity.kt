/*
 * Shows a detail page for a mall (type 2) or a brand (any other type), with the type and storeId
 * read from the launch Intent. initView sets up the header views and a tabbed ViewPager. It also
 * asks MallBrandPresenter for header details, KOC data and promotion mall/store data. The pager's
 * adapter calls back into this activity for the tab count, titles and fragments, and each fragment
 * is built on first request and cached. showGetList stores detailsBean, which share, brand story
 * and location clicks then read; showKocs stores kocBean, which the KOC layout, chat and live
 * clicks use.
 */
package com.lanrolio.kexin.activity.storedetails.mallbranddetails

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.minpage.live.MyLiveFragment
import com.lanrolio.kexin.activity.minpage.specialoffer.MinSpecialOfferFragment
import com.lanrolio.kexin.activity.storedetails.buyahand.BuyAHandFragment
import com.lanrolio.kexin.activity.storedetails.dynamic.StoreDynamicFragment
import com.lanrolio.kexin.activity.storedetails.goods.GoodsFragment
import com.lanrolio.kexin.activity.storedetails.store.StoreFragment
import com.lanrolio.kexin.activity.storedetails.storedetailsinfo.BrandInfoActivity
import com.lanrolio.kexin.activity.storedetails.storedetailsinfo.StoreDetailsInfoActivity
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
import com.lanrolio.kexin.utils.ScreenUtil
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CanNotScrollViewPager
import com.lanrolio.kexin.widgets.RoundLinearLayout
import com.lanrolio.kexin.widgets.smarttablayout.SmartTabLayout
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Acts as its own click listener, as the list item listener for both horizontal adapters, and as
 * the fragment source for PagerViewFragmentAdapter, so all of these callbacks branch on type.
 */
class MallOrBrandDetailsActivity : BaseActivity(),
        PagerViewFragmentAdapter.OnFragmentLoadListener, View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Subtracted from the screen height in dealWithViewPager when sizing the pager; it starts at
     * 0.
     */
    private var toolBarPositionY: Int = 0
    /**
     * Page mode read from the Intent. 2 selects the mall tabs, header texts and requests; any
     * other value selects the brand set, and -1 means the extra was missing.
     */
    private var type = 1

    /**
     * Falls back to -1 when the Intent has no storeId extra. It is passed to every presenter call
     * and fragment.
     */
    private var storeId: Long = 0

    /**
     * Tab fragment cache. getFragmentPosition fills each field on first request and returns the
     * same instance afterwards, so a tab keeps one fragment per activity.
     */
    private var goodsFragment: GoodsFragment? = null
    private var storeFragment: StoreFragment? = null
    private var storeDynamicFragment: StoreDynamicFragment? = null
    private var minSpecialOfferFragment: MinSpecialOfferFragment? = null
    private var myLiveFragment: MyLiveFragment? = null
    private var buyAHandFragment: BuyAHandFragment? = null
    /**
     * Null until showGetList runs, so share, brand story and location clicks use null-safe
     * fallbacks to empty strings.
     */
    var detailsBean: StoreDetailBean? = null

    /**
     * Backs the brand-mode KOC list. showKocs replaces it with the loaded rows so that onItemClick
     * can index them by adapter position.
     */
    private var kocsList = mutableListOf<BullBean>()
    private var adapterKoc: AdapterMallOrBrandKOC? = null
    /**
     * The first KOC row in mall mode, set by showKocs. While it is null, clicks on the KOC layout,
     * chat and live icon do nothing.
     */
    private var kocBean: BullBean? = null

    private var adapterMallStore: AdapterPromotionMallStore? = null
    /**
     * Replaced by showPromotionMallStore with the loaded promotions, and indexed by position in
     * onItemClick.
     */
    private var mallStoreList = mutableListOf<Promotion>()

    private var mScrollY: Int = 0
    private var mOffset: Int = 0

    /**
     * Created on first access in initView, where attachView binds it to this activity before any
     * request is made.
     */
    private val presenter: MallBrandPresenter by lazy { MallBrandPresenter() }
    /**
     * Mall tab titles in pager order. getFragmentPosition maps indices 0–5 to goods, live, special
     * offer, buyer, dynamic and store.
     */
    private val mallTitles = arrayOf("商品",
            "直播",
            UIUtils.getString(R.string.tab_promotion),
            "买手",
            "动态",
            "品牌")

    /**
     * Brand tab titles in pager order. Indices 0–2 map to goods, special offer and dynamic.
     */
    private val brandTitle = arrayOf("商品",
            UIUtils.getString(R.string.tab_promotion),
            "动态")

    companion object {
        // Starts the page with type, storeId and an "into" string. With no "position" extra,
        // initView opens the first tab.
        fun open(context: Context, type: Int, storeId: Long, into: String) {
            val intent = Intent(context, MallOrBrandDetailsActivity::class.java)

            intent.putExtra("type", type)
            intent.putExtra("storeId", storeId)
            intent.putExtra("into", into)
            context.startActivity(intent)
        }

        // Starts the page on a given tab: initView reads "position" as the pager's first current
        // item.
        fun open(context: Context, type: Int, storeId: Long, currentPosition: Int) {
            val intent = Intent(context, MallOrBrandDetailsActivity::class.java)

            intent.putExtra("type", type)
            intent.putExtra("storeId", storeId)
            intent.putExtra("position", currentPosition)
            context.startActivity(intent)
        }

    }

    /**
     * Order matters here. The content view must be set before any findViewById, and the presenter
     * must be attached before the requests at the end.
     */
    override fun initView() {
        super.initView()

        setBaseContentView(R.layout.activity_mall_or_brand_details_2)

        presenter.attachView(this)

        // Both extras default to -1 when absent.
        storeId = intent.getLongExtra("storeId", -1L)
        type = intent.getIntExtra("type", -1)
        if (type == -1) {
            finish()
        }

        // The mall shows location and hides the brand story; the brand does the reverse. Both KOC
        // layouts start hidden until showKocs decides from the loaded rows.
        if (type == 2) {
            findViewById<TextView>(R.id.brand_detail_story).visibility = View.GONE
            findViewById<LinearLayout>(R.id.mall_location).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.mall_koc_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.all_kocs_layout).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.brand_detail_story).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.mall_location).visibility = View.GONE
            findViewById<LinearLayout>(R.id.mall_koc_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.all_kocs_layout).visibility = View.GONE
        }

        // Turns on dark status bar icons and immersive mode, then pads fl_activity so content does
        // not sit under the status bar.
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        StatusBarUtil.setPaddingSmart(this, findViewById<LinearLayout>(R.id.fl_activity))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_share).setOnClickListener(this)

        // Re-enables horizontal swiping on the custom pager.
        findViewById<CanNotScrollViewPager>(R.id.dynamic_content).setCanScrollHorizontal(true)

        findViewById<TextView>(R.id.brand_detail_story).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_search).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mall_koc_layout).setOnClickListener(this)
        findViewById<RoundLinearLayout>(R.id.chat_koc).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_not_live).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_location).setOnClickListener(this)

        // The adapter pulls its count, titles and fragments from this activity. currentItem comes
        // from the "position" extra (default 0). offscreenPageLimit 4 keeps up to four pages on
        // each side of the current one alive, so switching tabs reuses live fragments.
        findViewById<CanNotScrollViewPager>(R.id.dynamic_content).apply {
            adapter = PagerViewFragmentAdapter(supportFragmentManager, this@MallOrBrandDetailsActivity)
            currentItem = intent.getIntExtra("position", 0)
            offscreenPageLimit = 4
        }

        // Bound after the pager has its adapter, so the tabs follow the same count and titles;
        // setNeedBold is applied before the binding.
        findViewById<SmartTabLayout>(R.id.magic_indicator).apply {
            setNeedBold(true)
        }.setViewPager(findViewById<CanNotScrollViewPager>(R.id.dynamic_content))

        // Loads the header details; for malls only, it also requests the title promotion.
        presenter.titleInfoDetails(type, storeId)

        if (type == 2) {
            presenter.getTitlePromotion(storeId)
        }

        // The KOC list is horizontal and not focusable, so it does not take focus from the page. A
        // null itemAnimator turns off item change animations.
        adapterKoc = AdapterMallOrBrandKOC(kocsList)
        adapterKoc?.onItemClickListener = this
        adapterKoc?.onItemChildClickListener = this
        findViewById<RecyclerView>(R.id.recycle_kocs).apply {
            isFocusable = false
            layoutManager = LinearLayoutManager(this@MallOrBrandDetailsActivity.context, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = null
            adapter = adapterKoc
        }

        // The promotion mall/store adapter receives type, so one adapter serves both page modes.
        adapterMallStore = AdapterPromotionMallStore(mallStoreList, type)
        findViewById<RecyclerView>(R.id.recycle_mallsOrStore).apply {
            isFocusable = false
            layoutManager = LinearLayoutManager(this@MallOrBrandDetailsActivity.context, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = null
            adapter = adapterMallStore
        }

        // Both list requests are made once here. Retry through emptyRefresh or errorRefresh
        // reloads only the header.
        presenter.getKocList(1, 15, type, storeId, 1L)
        presenter.getPromotionMallStoreData(type, 1, 15, 4, storeId)

    }

    fun showDiscountPromotionData(data: HttpListResult<Promotion>?) {
        if (data?.rows != null && data.rows.isNotEmpty()) {
            return
        }
    }


    /**
     * Builds a promotion tag that, when clicked, calls the GoodsComponent's PromotionActivity
     * action through CC with the uid as promotionId. Spacing comes from one value: at a density
     * where dip2px(10f) is 30 px, halfMargin is 15, giving a 30 px right margin and 15 px
     * horizontal padding and drawable padding. Vertical padding is a fixed 5 raw pixels. Integer
     * division rounds down odd values, so 25 px gives 12.
     */
    private fun createTagTextView(values: String?, uid: Long?): TextView {
        val tagTextView = TextView(this)
        with(tagTextView) {
            gravity = Gravity.CENTER_VERTICAL
            textSize = 12f
            // The uid is also stored as the view's tag.
            tag = uid
            setOnClickListener {
                CC.obtainBuilder("GoodsComponent")
                        .setActionName("PromotionActivity")
                        .addParam("promotionId", uid)
                        .setContext(this@MallOrBrandDetailsActivity)
                        .build()
                        .call()
            }
            setTextColor(UIUtils.getColor(R.color.c_ffof23))
            setBackgroundResource(R.drawable.bg_store_discount_promotion)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_right_store_discount_promotion, 0)
            val margin = UIUtils.dip2px(10f)
            val halfMargin = margin / 2
            compoundDrawablePadding = halfMargin
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, 0, margin, 0)
            setPadding(halfMargin, 5, halfMargin, 5)
            text = values
            layoutParams = params
        }
        return tagTextView
    }

    /**
     * Both retry paths show the base loading state and request only the header details again.
     */
    override fun emptyRefresh() {
        showBaseLoading()
        presenter.titleInfoDetails(type, storeId)
    }

    override fun errorRefresh() {
        showBaseLoading()
        presenter.titleInfoDetails(type, storeId)
    }

    /**
     * Renders the header from the loaded bean and keeps it in detailsBean for later clicks. Texts
     * differ by type; the brand story line and the location line show fallback prompts when brief
     * or address is null or empty.
     */
    @SuppressLint("SetTextI18n")
    fun showGetList(data: StoreDetailBean) {
        detailsBean = data
        if (type == 2) {
            findViewById<TextView>(R.id.type_text).apply {
                text = "所在店铺"
            }
            findViewById<TextView>(R.id.toolbar_username).apply {
                text = "商场详情"
            }
        } else {
            findViewById<TextView>(R.id.type_text).apply {
                text = "所在商场"
            }
            findViewById<TextView>(R.id.toolbar_username).apply {
                text = "品牌会场"
            }
            findViewById<TextView>(R.id.brand_detail_story).apply {
                if (data.brief != null && data.brief.isNotEmpty()) {
                    text = data.brief
                } else {
                    text = "查看品牌故事"
                }
            }
        }

        // A null logo is passed as an empty string, with the goods placeholder supplied to
        // GlideUtils.
        GlideUtils.loadImageView(this, data.logo ?: "", findViewById<RoundedImageView>(R.id.iv_store_mall_brand_cover), R.drawable.icon_goods_placeholder)

        findViewById<TextView>(R.id.tv_store_mall_brand_title).apply {
            text = data.name ?: ""
        }

        findViewById<TextView>(R.id.tv_location).apply {
            if (data.address != null && data.address.isNotEmpty()) {
                text = data.address
            } else {
                text = "查看商场简介"
            }

        }

        // Combines monthly sales and feed count, each formatted by UIUtils.conversionW, with the
        // raw brandSpuCount into a single line.
        findViewById<TextView>(R.id.store_detail_info).apply {
            text = "月销 ${UIUtils.conversionW(data.monthlySales)}件" +
                    "丨动态 ${UIUtils.conversionW(data.feedCount)}丨商品" +
                    "${data.brandSpuCount}"
        }

        if (type == 2) {
        }
    }

    /**
     * Sizes the pager to fill the screen below the toolbar and tab strip, plus 1 px. For example,
     * a 1920 px screen with toolBarPositionY 200 and a 120 px tab strip gives 1920 − 200 − 120 + 1
     * = 1601. Reassigning layoutParams makes the view apply the new height.
     */
    private fun dealWithViewPager() {
        findViewById<CanNotScrollViewPager>(R.id.dynamic_content).apply {
            this.layoutParams = this.layoutParams.also {
                it.height = ScreenUtil.getScreenHeightPx(applicationContext) - toolBarPositionY - this@MallOrBrandDetailsActivity.findViewById<SmartTabLayout>(R.id.magic_indicator).height + 1
            }
        }
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view. Each branch compares the clicked view with a fresh
        // findViewById result, and a view equals only itself, so exactly one branch matches.
        when (v!!) {
            findViewById<ImageView>(R.id.iv_share) -> {
                // The share info's FroAct is set to 9 for malls and 10 otherwise. A null share (no
                // details loaded yet) is passed to the share screen as null.
                val shareInfo = detailsBean?.share

                if (type == 2) {
                    shareInfo?.setFroAct(9)
                } else {
                    shareInfo?.setFroAct(10)
                }
                JumpUtils.openGoodsdetailShare(this, storeId, 0L, shareInfo)
            }

            findViewById<ImageView>(R.id.iv_search) -> {
                // The search is scoped to this storeId; the last argument is 11 for malls and 12
                // otherwise.
                JumpUtils.openSearch(context, "", 1, "$storeId", if (type == 2) 11 else 12)
            }

            findViewById<ImageView>(R.id.iv_back) -> {
                finish()
            }

            findViewById<LinearLayout>(R.id.mall_koc_layout) -> {
                if (kocBean != null) {
                    JumpUtils.openKocAct(context, kocBean!!.uuid)
                }
            }

            // Chat needs a loaded KOC and a login; without a login, the login screen opens. When
            // logged in but NimUIKit has no account, nothing happens. Chatting with one's own
            // account shows a toast instead of opening a session, and a null KOC uuid would throw
            // at uuid!!.
            findViewById<RoundLinearLayout>(R.id.chat_koc) -> {
                if (kocBean != null) {
                    Log.e("点击事件", "进入聊天界面_成功")
                    if (LocalUseBean.getLocalUseBean().isLogin) {
                        if (NimUIKit.getAccount() != null) {
                            if (NimUIKit.getAccount() != kocBean!!.uuid) {
                                NimUIKit.friendName = kocBean!!.nickName
                                NimUIKit.startP2PSession(context, kocBean!!.uuid!!)

                            } else {
                                ToastUtils.showToast(context, false, getString(R.string.can_not_chat_yourself))
                            }
                        }
                    } else {
                        JumpUtils.openLogin(context)
                    }
                }
            }

            // Opens the KOC's live room in every case. The flag is true only when the logged-in
            // user's uuid equals the KOC's uuid.
            findViewById<ImageView>(R.id.iv_not_live) -> {
                if (kocBean != null) {
                    if (LocalUseBean.getLocalUseBean().isLogin) {
                        if (LocalUseBean.getLocalUseBean().userVo.uuid.equals(kocBean!!.uuid)) {
                            JumpUtils.openLive(context, kocBean!!.liveId, true)

                        } else {
                            JumpUtils.openLive(context, kocBean!!.liveId, false)
                        }
                    } else {
                        JumpUtils.openLive(context, kocBean!!.liveId, false)
                    }
                }
            }

            // Opens the story screen only for type 3; other types ignore the click.
            findViewById<TextView>(R.id.brand_detail_story) -> {
                if (type == 3) {
                    BrandInfoActivity.open(this@MallOrBrandDetailsActivity, "品牌故事", detailsBean?.story
                            ?: "")
                }
            }

            // Opens the info screen only for malls, filling empty strings for any field not yet
            // loaded.
            findViewById<TextView>(R.id.tv_location) -> {
                if (type == 2) {
                    StoreDetailsInfoActivity.open(this@MallOrBrandDetailsActivity,
                            detailsBean?.address ?: "",
                            detailsBean?.phone ?: "",
                            detailsBean?.description ?: "",
                            detailsBean?.description ?: "")
                }
            }
        }
    }

    /**
     * Must stay in step with the title arrays and the when branches in getFragmentPosition.
     */
    override fun getPagerAdapterCount(): Int {
        return if (type == 2) mallTitles.size else brandTitle.size
    }

    /**
     * Logs a tab event every time it runs, including the lookup from onActivityResult. The tab_id
     * mapping is the same for both types: 0→"3", 1→"1", 2→"4", 3→"2", and 4 or higher→"5".
     */
    override fun getFragmentPosition(position: Int): Fragment {
        StatisticsUtils.onEvent(this, if (type == 2) "mall_tab_click" else "brand_tab_click", hashMapOf(
                "tab_id" to when (position) {
            0 -> "3"
            1 -> "1"
            2 -> "4"
            3 -> "2"
            4 -> "5"
            else -> "5"
        }))
        // Each branch uses "field ?: create" so the fragment is configured with type and storeId
        // once and then reused. The mall live tab receives only storeId, as mallId.
        if (type == 2) {
            when (position) {
                0 -> {
                    goodsFragment = goodsFragment ?: let {
                        GoodsFragment().apply {
                            this.type = this@MallOrBrandDetailsActivity.type
                            this.storeId = this@MallOrBrandDetailsActivity.storeId
                        }
                    }
                    return goodsFragment!!
                }
                1 -> {
                    myLiveFragment = myLiveFragment ?: let {
                        MyLiveFragment().apply {
                            this.mallId = this@MallOrBrandDetailsActivity.storeId
                        }
                    }
                    return myLiveFragment!!
                }
                2 -> {
                    minSpecialOfferFragment = minSpecialOfferFragment ?: let {
                        MinSpecialOfferFragment().apply {
                            this.setType(this@MallOrBrandDetailsActivity.type)
                            this.setStoreId(this@MallOrBrandDetailsActivity.storeId)
                        }
                    }
                    return minSpecialOfferFragment!!
                }
                3 -> {
                    buyAHandFragment = buyAHandFragment ?: let {
                        BuyAHandFragment().apply {
                            this.setType(this@MallOrBrandDetailsActivity.type)
                            this.setStoreId(this@MallOrBrandDetailsActivity.storeId)
                        }
                    }
                    return buyAHandFragment!!
                }
                4 -> {
                    storeDynamicFragment = storeDynamicFragment ?: let {
                        StoreDynamicFragment().apply {
                            this.setType(this@MallOrBrandDetailsActivity.type)
                            this.setStoreId(this@MallOrBrandDetailsActivity.storeId)
                        }
                    }
                    return storeDynamicFragment!!
                }
                else -> {
                    storeFragment = storeFragment ?: let {
                        StoreFragment().apply {
                            this.setType(this@MallOrBrandDetailsActivity.type)
                            this.setStoreId(this@MallOrBrandDetailsActivity.storeId)
                        }
                    }
                    return storeFragment!!
                }
            }
        } else {
            // The brand count is 3, so adapter requests reach only indices 0–2; the else branch
            // serves any other caller.
            when (position) {
                0 -> {
                    goodsFragment = goodsFragment ?: let {
                        GoodsFragment().apply {
                            this.type = this@MallOrBrandDetailsActivity.type
                            this.storeId = this@MallOrBrandDetailsActivity.storeId
                        }
                    }
                    return goodsFragment!!
                }
                1 -> {
                    minSpecialOfferFragment = minSpecialOfferFragment ?: let {
                        MinSpecialOfferFragment().apply {
                            this.setType(this@MallOrBrandDetailsActivity.type)
                            this.setStoreId(this@MallOrBrandDetailsActivity.storeId)
                        }
                    }
                    return minSpecialOfferFragment!!
                }
                2 -> {
                    storeDynamicFragment = storeDynamicFragment ?: let {
                        StoreDynamicFragment().apply {
                            this.setType(this@MallOrBrandDetailsActivity.type)
                            this.setStoreId(this@MallOrBrandDetailsActivity.storeId)
                        }
                    }
                    return storeDynamicFragment!!
                }
                else -> {
                    storeFragment = storeFragment ?: let {
                        StoreFragment().apply {
                            this.setType(this@MallOrBrandDetailsActivity.type)
                            this.setStoreId(this@MallOrBrandDetailsActivity.storeId)
                        }
                    }
                    return storeFragment!!
                }
            }
        }
    }

    /**
     * Indexes the array that matches the type, so a position outside the matching count throws.
     */
    override fun getFragmentPositionTitle(position: Int): String {
        return if (type == 2) mallTitles[position] else brandTitle[position]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The login request code, whose result carries isLoginSuccess.
        if (requestCode == Constants.LOGIN_BEFORRESULT) {
            if (data == null) {
                return
            }

            // On login success, this looks up the dynamic tab's fragment (creating and caching it
            // if no tab has requested it yet) and casts it to StoreDynamicFragment. The cast holds
            // only while those indices keep pointing at the dynamic tab.
            if (data.getBooleanExtra("isLoginSuccess", false)) {
                // the dynamic tab sits at a different index for malls and brands
                (getFragmentPosition(if (type == 2) 4 else 2) as StoreDynamicFragment).apply {
                    // isInLayout is the Fragment flag for fragments inflated from a layout tag;
                    // pager fragments are not, so the refresh runs. Inside apply, the calls
                    // resolve to the fragment's members where it declares them.
                    if (!isInLayout) {
                        emptyRefresh()
                        setLoginAfterRefresh(true)
                    }
                }
            }
        }
    }

    /**
     * For malls, only the first row is shown as a single KOC with its avatar and name, and it is
     * kept in kocBean. isLiving == 1 shows the avatar border and live icon; any other value hides
     * them. For brands, all rows fill the horizontal list. An empty result hides the section in
     * either mode.
     */
    fun showKocs(data: BuyerBean) {
        if (type == 2) {
            if (data.rows.size > 0) {
                val bullBean = data.rows[0]

                GlideUtils.loadImageView(this, bullBean.icon ?: "",
                        findViewById<CircleImageView>(R.id.user_cover),
                        R.drawable.icon_goods_placeholder)
                kocBean = bullBean

                findViewById<TextView>(R.id.koc_name).apply {
                    text = bullBean.nickName
                }

                if (bullBean.isLiving == 1) {
                    findViewById<CircleImageView>(R.id.user_cover_border).apply {
                        visibility = View.VISIBLE
                    }

                    findViewById<ImageView>(R.id.iv_not_live).apply {
                        visibility = View.VISIBLE
                    }
                } else {
                    findViewById<CircleImageView>(R.id.user_cover_border).apply {
                        visibility = View.INVISIBLE
                    }

                    findViewById<ImageView>(R.id.iv_not_live).apply {
                        visibility = View.GONE
                    }
                }
                findViewById<LinearLayout>(R.id.mall_koc_layout).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.mall_koc_layout).visibility = View.GONE
            }
        } else {
            if (data.rows.size > 0) {
                findViewById<LinearLayout>(R.id.all_kocs_layout).visibility = View.VISIBLE
                // kocsList is replaced with the same rows appended to the adapter, so onItemClick
                // positions index the rows being shown.
                kocsList = data.rows
                adapterKoc!!.addData(data.rows)
            } else {
                findViewById<LinearLayout>(R.id.all_kocs_layout).visibility = View.GONE
            }
        }
    }

    /**
     * A non-empty result shows the section and appends the rows. The cast requires the caller's
     * list to be a MutableList, since mallStoreList keeps it for position lookups.
     */
    fun showPromotionMallStore(promotions: List<Promotion>) {
        if (promotions.size > 0) {
            findViewById<LinearLayout>(R.id.all_mall_store_layout).visibility = View.VISIBLE
            mallStoreList = promotions as MutableList<Promotion>
            adapterMallStore!!.addData(promotions)
        } else {
            findViewById<LinearLayout>(R.id.all_mall_store_layout).visibility = View.GONE
        }
    }

    /**
     * The adapter's type picks the list; a KOC row opens that KOC's page by uuid.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter is AdapterMallOrBrandKOC) {
            val bullBean = kocsList[position]
            JumpUtils.openKocAct(context, bullBean.uuid)
        } else if (adapter is AdapterPromotionMallStore) {
            val promotion = mallStoreList[position]
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }
}
