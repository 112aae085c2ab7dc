/*
 * Shows the detail screen of one group-buying session (拼单): a header with status, savings,
 * countdown, discount tiers and recent participants, above a list of the session's products.
 * initView reads the session id and manager flag from the Intent, builds the list and header,
 * attaches the presenter and requests the detail. Each loaded bean arrives through
 * detailOfGroupbooking, which stores it in `groupbooking`, rebuilds the header in refreshInfo and
 * refills mList for the shared adapter. Join buttons pass through isLogin and
 * presenter.gotoGroupBuy, and gotoGroupBuy or followGroupBuy then open the order screen. Many
 * click handlers read `groupbooking` with !!, so they depend on a detail having loaded first.
 */
package com.lanrolio.kexin.activity.groupbooking

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.support.v7.widget.LinearLayoutManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.groupbooking.dialog.DialogGroupbookingEnd
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.User
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.bean.groupbooking.GroupbookingUserBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.common.promotion.PromotionDayPickerDialog
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.DateUtils
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.TimeUtilnes
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.AlineTagStreamTag
import com.lanrolio.kexin.widgets.TimeCutDown

import java.math.BigDecimal
import java.util.Date

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.layout_groupbookingdetail.*

import org.jetbrains.anko.textColor

class GroupbookingGoodsAct : BaseActivity(), DialogGroupbookingEnd.EndDialogClick {

    /**
     * Inflated once in initHeader and reused on every refresh by refreshInfo and nameAndLogo,
     * which both dereference it with !!, so initHeader has to run before any detail is rendered.
     */
    private var headView: View? = null
    /**
     * Session id read from the Intent in initView, 0 when the extra is absent; it is the id sent
     * with every detail, join and refresh request on this screen.
     */
    private var groupbookingId: Long = 0
    /**
     * Latest detail bean, null until detailOfGroupbooking first runs; handlers for manage, share,
     * end and start read it with !! and would throw if tapped before that.
     */
    var groupbooking: GroupbookingBean? = null
    /**
     * Assigned in the init block so it exists before initView calls attachView and the first
     * request.
     */
    lateinit var presenter: GroupbookingGoodsPresenter
    /**
     * Backing list handed to mAdapter at construction; refreshInfo clears and refills it in place,
     * so the adapter sees the new rows once detailOfGroupbooking calls notifyDataSetChanged.
     */
    private val mList = mutableListOf<KocSpuVo>()
    private val mAdapter = GroupbookingGoodsAdapter(mList)

    /**
     * Taken from the Intent; only decides whether the manage_btns row is visible.
     */
    private var isManager = false
    /**
     * Product whose booking button was tapped last; it is stored before presenter.gotoGroupBuy so
     * that the later gotoGroupBuy callback knows which product to order.
     */
    private var clickKocSpu: KocSpuVo? = null

    /**
     * Runs during construction, before any lifecycle method, so presenter is never left
     * uninitialised when initView uses it.
     */
    init {
        presenter = GroupbookingGoodsPresenter()
    }

    companion object {
        @JvmStatic
        fun open(context: Context, groupbookingId: Long, isManager: Boolean) {
            val intent = Intent(context, GroupbookingGoodsAct::class.java)
            intent.putExtra("groupbookingId", groupbookingId)
            intent.putExtra("isManager", isManager)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        // The content view must be set before the synthetic view references below (mRefresh,
        // manage_btns, act_title and so on) are touched.
        setBaseContentView(R.layout.layout_groupbookingdetail)

        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        StatusBarUtil.setPaddingSmart(context, findViewById<RelativeLayout>(R.id.rl_top_activity_mall_discount))
        // Footer translation and auto load-more are turned off, so the list is refreshed only by
        // pulling down, never paged by scrolling.
        mRefresh.setEnableFooterTranslationContent(false)//是否上拉Footer的时候向上平移列表或者内容 true 平移 false 不平移
        mRefresh.setEnableAutoLoadmore(false)//是否在列表滚动到底部时自动加载更多
        // Missing extras fall back to id 0 and a non-manager view.
        groupbookingId = intent.getLongExtra("groupbookingId", 0)
        isManager = intent.getBooleanExtra("isManager", false)

        // Loading indicator goes up before the first request; the presenter callbacks are what end
        // it.
        showBaseLoading()

        // Attach before any request so the presenter has a view to report back to.
        presenter.attachView(this)

        initRecycleView()

        // The header must exist before the first detail request, because detailOfGroupbooking
        // renders into it.
        initHeader()

        setListener()

        // First detail load; the same request is repeated by pull-to-refresh and, through
        // autoRefresh, by onResume.
        presenter.getGroupbookingDetail(groupbookingId)

        // Pull-to-refresh only re-requests the detail; the refresh animation is finished in
        // detailOfGroupbooking when the bean arrives.
        mRefresh.setOnRefreshListener {
            presenter.getGroupbookingDetail(groupbookingId)
        }

        if (isManager) {
            manage_btns.visibility = View.VISIBLE
        } else {
            manage_btns.visibility = View.GONE
        }

        manage_group.setOnClickListener {
            // Opens the order-group manager through the CC component call
            // "AppComponent"/"OrderGroupManagerAct", passing the session uid; throws if the detail
            // has not loaded.
            CC.obtainBuilder("AppComponent").setActionName("OrderGroupManagerAct")
                    .addParam("groupbookingId", groupbooking!!.uid)
                    .build().call()
        }

        // Start and extend are handled by separate listener classes that receive this activity.
        manage_start.setOnClickListener(GroupbookingStartClickListener(this))
        manage_end.setOnClickListener {
            // This activity is passed as the EndDialogClick, so the dialog's choices come back
            // through endClick or endAndStartNext.
            DialogGroupbookingEnd(this, this).show()
        }
        manage_extend.setOnClickListener(GroupbookingExtendClickListener(this))

        iv_search_activity_mall_discount.setOnClickListener {
            // Share runs only when the bean carries share data; froAct is set to 14 on that share
            // object before it is passed to the share screen.
            if (groupbooking!!.share != null) {
                groupbooking!!.share!!.froAct = 14
                JumpUtils.openGoodsdetailShare(context, groupbooking!!.uid, 0, groupbooking!!.share)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh on every resume reloads the detail, so coming back from the order or manager
        // screens shows fresh counts; on first launch this runs in addition to initView's request.
        mRefresh?.autoRefresh()
    }

    private fun initRecycleView() {
        // Nested scrolling is off and the item animator is removed, so a full notifyDataSetChanged
        // rebinds rows without animating them.
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.isFocusable = false
        mRecyclerView.itemAnimator = null
        mRecyclerView.adapter = mAdapter
    }

    private fun initHeader() {
        // Inflated with no parent, then attached as the adapter header further down.
        headView = LayoutInflater.from(context).inflate(R.layout.header_groupbookingdetail, null, false)
        headView!!.findViewById<View>(R.id.layout_store).setOnClickListener {
            // The store row opens the promotion page and logs a click event, except for
            // promotionType 12, the type whose texts refreshInfo words as 套装 (set) and for which
            // it hides check_promotion; promotionId must be non-null here.
            if (groupbooking!!.promotionType != 12) {
                JumpUtils.openPromotionAct(context, groupbooking!!.promotionId!!)
                StatisticsUtils.onEvent(
                    context,
                    "promotion_detail_click",
                    hashMapOf("promotion_id" to groupbooking!!.promotionId.toString(), "source" to StatisticsUtils.PROMONTION_SOURCE_GROUPINFO.toString())
                )
            }
        }

        headView!!.findViewById<View>(R.id.layout_intro_group).setOnClickListener {
            // Opens the help page at Constants.H5_URL plus "#/raiders" with the title 拼单玩法.
            val url = Constants.H5_URL + "#/raiders"
            JumpUtils.openWebAct(this, "拼单玩法", url, false)
        }

        // Header is added after the adapter has its list, so it sits above every product row.
        mAdapter.addHeaderView(headView)
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val kocSpuVo = adapter.getItem(position) as KocSpuVo
                // Opens product details with the product uid and its kocSku uid; both must be
                // non-null.
                JumpUtils.openGoodsDetailsAct(this@GroupbookingGoodsAct, kocSpuVo.uid!!, kocSpuVo.kocSku!!.uid!!);
            }
        })
        mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // Only the booking button reacts; other child clicks in the row are ignored.
                if (view.id == R.id.btn_to_booking) {
                    if (isLogin()) {
                        showLoading()
                        // Stored before the request so gotoGroupBuy can read it when the presenter
                        // answers.
                        clickKocSpu = adapter.getItem(position) as KocSpuVo

                        // false with index 0 marks a buy of the tapped product; the header follow
                        // buttons instead pass true with 0 or 1.
                        presenter.gotoGroupBuy(groupbookingId, false, 0);
                    }
                }
            }
        })
    }

    private fun isLogin(): Boolean {
        // When the local user is not logged in, launches LoginAct through CC and returns false so
        // callers skip their join action.
        if (!(LocalUseBean.getLocalUseBean().isLogin)) {
            // 未登陆
            CC.obtainBuilder("AppComponent")
                    .setContext(this)
                    .setActionName("LoginAct")
                    .build()
                    .call()
            return false;
        }
        return true;
    }

    private fun refreshInfo() {
        // Local non-null copies: refreshInfo is only meant to run after a bean has been stored and
        // the header inflated.
        val groupbooking = this.groupbooking!!
        val headView = this.headView!!

        val currentUser = groupbooking.koc

        // Reset first; the branches below overwrite it for promotionType 12 and for
        // completeLevelNum 0 to 3, while any other level value keeps this text.
        act_title.text = "标题"

        // The promotion link is hidden for type 12, matching the store-row click handler that does
        // nothing for that type.
        if (groupbooking.promotionType == 12) {
            headView.findViewById<TextView>(R.id.check_promotion).visibility = View.GONE
        } else {
            headView.findViewById<TextView>(R.id.check_promotion).visibility = View.VISIBLE
        }

        // 应用范围
        var scopeName = ""
        // Scope name used in the title: type 6 prefers the brand name and falls back to the koc
        // nickname, 2 uses the store, 3 the mall, 4 the brand; any other scope type leaves it
        // empty.
        when (groupbooking.promotionScopeType) {
            6 -> {
                if (groupbooking.brand != null && groupbooking.brand?.name != null) {
                    scopeName = groupbooking.brand?.name ?: ""
                } else {
                    scopeName = groupbooking.koc?.nickName ?:""
                }
            }
            2 -> {
                // 门店
                scopeName = groupbooking.store?.name ?: ""
            }
            3 -> {
                // 商场
                scopeName = groupbooking.mall?.name ?: ""
            }
            4 -> {
                // 品牌
                scopeName = groupbooking.brand?.name ?: ""
            }
        }
        // Names over six characters are cut to six plus an ellipsis, e.g. a 10-character name
        // keeps characters 0 to 5 and becomes "xxxxxx...".
        if (scopeName.length > 6) {
            scopeName = scopeName.replaceRange(6, scopeName.length, "...")
        }

        // Status 2 shows red "in progress" text (worded for sets on type 12), status 3 grey
        // "ended" text; any other status leaves whatever the view already showed.
        if (groupbooking.status == 2) {
            headView.findViewById<TextView>(R.id.groupbooking_status).textColor = UIUtils.getColor(R.color.c_ff0f23)
            if (groupbooking.promotionType == 12) {
                headView.findViewById<TextView>(R.id.groupbooking_status).text = "套装拼单中"
            } else {
                headView.findViewById<TextView>(R.id.groupbooking_status).text = "拼单中"
            }
        } else if (groupbooking.status == 3) {
            headView.findViewById<TextView>(R.id.groupbooking_status).textColor = UIUtils.getColor(R.color.c_999999)
            headView.findViewById<TextView>(R.id.groupbooking_status).text = "拼单已结束"
        }

        // koc must be non-null; a null icon becomes an empty URL.
        GlideUtils.loadImageView(context, groupbooking.koc!!.icon ?: "", headView.findViewById<ImageView>(R.id.koc_head_img))
        headView.findViewById<TextView>(com.example.mine.R.id.koc_name).text = groupbooking.koc!!.nickName

        // Null or zero savings print "0元". Otherwise the amount is rounded half-up to two places
        // and trailing zeros stripped: 12.345 gives "12.35元", 12.50 gives "12.5元", and 10.00
        // becomes 1E+1 but toPlainString prints "10元".
        var saveMoney = groupbooking.saveAmount
        if (saveMoney == null || saveMoney.compareTo(BigDecimal(0)) == 0) {
            headView.findViewById<TextView>(R.id.money_save).text = "${0}元"
        } else {
            saveMoney = saveMoney.setScale(2, BigDecimal.ROUND_HALF_UP)
            saveMoney = saveMoney.stripTrailingZeros()
            val priceStr = saveMoney.toPlainString()
            headView.findViewById<TextView>(R.id.money_save).text = "${priceStr}元"
        }

        // Grouped and total item counts plus the joining and joined user counts come straight from
        // the bean.
        headView.findViewById<TextView>(R.id.number_goods_grouped).text = "${groupbooking!!.productBuyNum}件"
        headView.findViewById<TextView>(R.id.number_goods).text = "${groupbooking.productNum}件"
        headView.findViewById<TextView>(R.id.number_buying).text = "${groupbooking.joinNum}人正在拼"
        headView.findViewById<TextView>(R.id.number_buyed).text = "${groupbooking.totalJoinNum}人已拼"

        // These are the two views just filled; makeRollGroupBuyUsers overwrites both texts when
        // there are rolling users.
        val topLeftText = headView.findViewById<TextView>(R.id.number_buying)
        val topRightText = headView.findViewById<TextView>(R.id.number_buyed)

        // The rolling-participants block is filled only for a non-null, non-empty
        // rollGroupBuyUsers list, and hidden otherwise.
        if (groupbooking.rollGroupBuyUsers != null && groupbooking.rollGroupBuyUsers!!.size > 0) {
            val bigImg1 = headView.findViewById<ImageView>(R.id.buyer_headimg_1)
            val bigImg2 = headView.findViewById<ImageView>(R.id.buyer_headimg_2)
            val bigImg3 = headView.findViewById<ImageView>(R.id.buyer_headimg_3)
            headView.findViewById<View>(R.id.group_roll_buyer).visibility = View.VISIBLE
            makeRollGroupBuyUsers(groupbooking, topLeftText, topRightText, bigImg1, bigImg2, bigImg3,
                    headView.findViewById<View>(R.id.group_buyer_1),
                    headView.findViewById<ImageView>(R.id.group_buyer_goods_1),
                    headView.findViewById<ImageView>(R.id.group_buyer_heade_1),
                    headView.findViewById<TextView>(R.id.group_buyer_text_1),
                    headView.findViewById<View>(R.id.group_buyer_2),
                    headView.findViewById<ImageView>(R.id.group_buyer_goods_2),
                    headView.findViewById<ImageView>(R.id.group_buyer_heade_2),
                    headView.findViewById<TextView>(R.id.group_buyer_text_2));
        } else {
            headView.findViewById<View>(R.id.group_roll_buyer).visibility = View.GONE
        }

        // Follow buttons for the first and second rolling users; index 0 or 1 is handed to the
        // presenter and later used by followGroupBuy to pick that user.
        headView.findViewById<TextView>(R.id.group_buyer_buy_1).setOnClickListener {
            if (isLogin()) {
                showLoading()
                presenter.gotoGroupBuy(groupbookingId, true, 0);
            }
        }
        headView.findViewById<TextView>(R.id.group_buyer_buy_2).setOnClickListener {
            if (isLogin()) {
                showLoading()
                presenter.gotoGroupBuy(groupbookingId, true, 1);
            }
        }

        val zhekouTipLayout = headView.findViewById<View>(R.id.zhekou_tip)
        val zhekouTipValue = headView.findViewById<TextView>(R.id.tip_value)
        val zhekouTipMessage = headView.findViewById<TextView>(R.id.tip_message)
        // Tip is hidden by default and shown only by the promotionType 1, 2 and 3 branches below.
        zhekouTipLayout.visibility = View.GONE

        // Type 12 gets a plain set title and no discount tip.
        if (groupbooking.promotionType == 12) {
            zhekouTipLayout.visibility = View.GONE
            act_title.text = "「$scopeName」套装拼单中"
        } else {

            // No tier reached yet. label1 is split on "-"; with "8-9" the message orders at the
            // last part (9) and says it can drop to the first (8), and the title shows the first.
            // A label without "-" gives one element used for both.
            if (groupbooking.completeLevelNum == 0) {
                zhekouTipValue.text = "${groupbooking.label1}折"
                val labels: List<String> = groupbooking!!.label1!!.split("-")
                if (groupbooking.promotionType == 1) {
                    zhekouTipLayout.visibility = View.VISIBLE
                    // Types 1 and 2 show the remaining amount to tier 1 with two decimals; type 3
                    // shows the remaining item count.
                    val differAmount = UIUtils.bigDecimalToDoublePrice(groupbooking.successProductAmountDiff1, 2, "0")
                    zhekouTipMessage.text = "${labels.last()}折下单，还差${differAmount}元拼成，但买手采购时会与商场顾客一起凑单，采购后退差价, 可低至${labels.first()}折"
                    act_title.text = "「${scopeName}」${labels.first()}折 拼单中"
                } else if (groupbooking.promotionType == 2) {
                    zhekouTipLayout.visibility = View.VISIBLE
                    val differAmount = UIUtils.bigDecimalToDoublePrice(groupbooking.successProductAmountDiff1, 2, "0")
                    zhekouTipMessage.text = "${labels.last()}折下单，还差${differAmount}元拼成，但买手采购时会与商场顾客一起凑单"
                    act_title.text = "「${scopeName}」${labels.first()}折 拼单中"
                } else if (groupbooking.promotionType == 3) {
                    zhekouTipLayout.visibility = View.VISIBLE
                    val differAmount = groupbooking.successProductNumDiff1.toString()
                    zhekouTipMessage.text = "${labels.last()}折下单，还差${differAmount}件拼成，但买手采购时会与商场顾客一起凑单"
                    act_title.text = "「${scopeName}」${labels.first()}折 拼单中"
                } else {
                    act_title.text = "「${scopeName}」拼单中"
                }
            } else if (groupbooking.completeLevelNum == 1) {
                zhekouTipValue.text = "${groupbooking.label1}折"
                val labels: List<String> = groupbooking!!.label1!!.split("-")
                if (groupbooking.promotionType == 1) {
                    zhekouTipLayout.visibility = View.VISIBLE
                    val differAmount = UIUtils.bigDecimalToDoublePrice(groupbooking.successProductAmount1, 0, "0")
                    zhekouTipMessage.text = "${labels.first()}折下单，买手采购后退差价，此拼单已满${differAmount}元"
                    act_title.text = "「${scopeName}」${labels.first()}折 拼单中"
                } else if (groupbooking.promotionType == 2) {
                    zhekouTipLayout.visibility = View.VISIBLE
                    val differAmount = UIUtils.bigDecimalToDoublePrice(groupbooking.successProductAmount1, 0, "0")
                    zhekouTipMessage.text = "下单即享${labels.first()}折，此拼单已满${differAmount}元"
                    act_title.text = "「${scopeName}」${labels.first()}折 拼单中"
                } else if (groupbooking.promotionType == 3) {
                    zhekouTipLayout.visibility = View.VISIBLE
                    val differAmount = groupbooking.successProductNum1.toString()
                    zhekouTipMessage.text = "下单即享${labels.first()}折，此拼单已满${differAmount}件"
                    act_title.text = "「${scopeName}」${labels.first()}折 拼单中"
                } else {
                    act_title.text = "「${scopeName}」拼单中"
                }
            } else if (groupbooking.completeLevelNum == 2) {
                zhekouTipValue.text = "${groupbooking.label2}折"
                val labels: List<String> = groupbooking!!.label2!!.split("-")
                if (groupbooking.promotionType == 1) {
                    zhekouTipLayout.visibility = View.VISIBLE
                    val differAmount = UIUtils.bigDecimalToDoublePrice(groupbooking.successProductAmount2, 0, "0")
                    zhekouTipMessage.text = "${labels.first()}折下单，买手采购后退差价，此拼单已满${differAmount}元"
                    act_title.text = "「${scopeName}」${labels.first()}折 拼单中"
                } else if (groupbooking.promotionType == 2) {
                    zhekouTipLayout.visibility = View.VISIBLE
                    val differAmount = UIUtils.bigDecimalToDoublePrice(groupbooking.successProductAmount2, 0, "0")
                    zhekouTipMessage.text = "下单即享${labels.first()}折，此拼单已满${differAmount}元"
                    act_title.text = "「${scopeName}」${labels.first()}折 拼单中"
                } else if (groupbooking.promotionType == 3) {
                    zhekouTipLayout.visibility = View.VISIBLE
                    val differAmount = groupbooking.successProductNum2.toString()
                    zhekouTipMessage.text = "下单即享${labels.first()}折，此拼单已满${differAmount}件"
                    act_title.text = "「${scopeName}」${labels.first()}折 拼单中"
                } else {
                    act_title.text = "「${scopeName}」拼单中"
                }

            } else if (groupbooking.completeLevelNum == 3) {
                zhekouTipValue.text = "${groupbooking.label3}折"
                val labels: List<String> = groupbooking!!.label3!!.split("-")
                if (groupbooking.promotionType == 1) {
                    zhekouTipLayout.visibility = View.VISIBLE
                    val differAmount = UIUtils.bigDecimalToDoublePrice(groupbooking.successProductAmount3, 0, "0")
                    zhekouTipMessage.text = "${labels.first()}折下单，买手采购后退差价，此拼单已满${differAmount}元"
                    act_title.text = "「${scopeName}」${labels.first()}折 拼单中"
                } else if (groupbooking.promotionType == 2) {
                    zhekouTipLayout.visibility = View.VISIBLE
                    val differAmount = UIUtils.bigDecimalToDoublePrice(groupbooking.successProductAmount3, 0, "0")
                    zhekouTipMessage.text = "下单即享${labels.first()}折，此拼单已满${differAmount}元"
                    act_title.text = "「${scopeName}」${labels.first()}折 拼单中"
                } else if (groupbooking.promotionType == 3) {
                    zhekouTipLayout.visibility = View.VISIBLE
                    val differAmount = groupbooking.successProductNum3.toString()
                    zhekouTipMessage.text = "下单即享${labels.first()}折，此拼单已满${differAmount}件"
                    act_title.text = "「${scopeName}」${labels.first()}折 拼单中"
                } else {
                    act_title.text = "「${scopeName}」拼单中"
                }

            }
        }

        // Only two tier cards exist in the header; the branches further down map up to three tiers
        // onto them.
        val zhekou_layout_1 = headView.findViewById<View>(R.id.zhekou_info_1)
        val checkLevelBg1 = headView.findViewById<ImageView>(R.id.bg_level_1)
        val checkLevelName1 = headView.findViewById<TextView>(R.id.name_level_1)
        val checkLevelValue1 = headView.findViewById<TextView>(R.id.value_level_1)
        val checkLevelTip1 = headView.findViewById<TextView>(R.id.tip_level_1)

        val zhekou_layout_2 = headView.findViewById<View>(R.id.zhekou_info_2)
        val checkLevelBg2 = headView.findViewById<ImageView>(R.id.bg_level_2)
        val checkLevelName2 = headView.findViewById<TextView>(R.id.name_level_2)
        val checkLevelValue2 = headView.findViewById<TextView>(R.id.value_level_2)
        val checkLevelTip2 = headView.findViewById<TextView>(R.id.tip_level_2)

        val downTime = headView.findViewById<TimeCutDown>(R.id.time_down)
        val dayTime = headView.findViewById<TextView>(R.id.time_day)

        // 倒计时
        countDownTime(downTime, dayTime, groupbooking.endTime!!.time);
        val startTime = headView.findViewById<TextView>(R.id.time_start)
        // startTime is cast to Date, so a null start time throws here.
        startTime.text = "${TimeUtilnes.getCommentTimeFormat(groupbooking.startTime as Date)}开拼"

        val groupExplain = headView.findViewById<TextView>(R.id.group_explain)

        // Explanation text: a prefix ("拼此套装：" for type 12, "拼此促销：" otherwise) that is made bold,
        // followed by either the set description or one entry per tier.
        var text = ""
        val explain: SpannableStringBuilder

        // For type 12 with scope 6 the store row reads "采购自「brand • mall」" or "采购自「mall」", and is
        // hidden when neither name exists; other cases go through nameAndLogo.
        if (groupbooking.promotionType == 12) {
            text = "拼此套装："
            explain = SpannableStringBuilder(text)
            if (groupbooking.promotionScopeType == 6) {
                headView!!.findViewById<View>(R.id.layout_store).visibility = View.VISIBLE
                if (groupbooking.brand != null && groupbooking.brand!!.name != null) {
                    var storeName = "采购自「${groupbooking.brand!!.name}"
                    if (groupbooking.mall != null && groupbooking.mall!!.name != null) {
                        storeName = "$storeName • ${groupbooking.mall!!.name}"
                    }
                    storeName = "$storeName」"
                    headView.findViewById<TextView>(R.id.store_name).setText(storeName)
                    GlideUtils.loadImageView(context, groupbooking.brand!!.logo ?: "", headView.findViewById<ImageView>(R.id.store_img), R.drawable.icon_goods_placeholder)
                } else if (groupbooking.mall != null && groupbooking.mall!!.name != null) {
                    val storeName = "采购自「${groupbooking.mall!!.name}」"
                    headView.findViewById<TextView>(R.id.store_name).setText(storeName)
                    GlideUtils.loadImageView(context, groupbooking.mall!!.logo ?: "", headView.findViewById<ImageView>(R.id.store_img), R.drawable.icon_goods_placeholder)
                } else {
                    headView!!.findViewById<View>(R.id.layout_store).visibility = View.GONE
                }
            } else {
                nameAndLogo(context, groupbooking, headView.findViewById<TextView>(R.id.store_name), headView.findViewById<ImageView>(R.id.store_img))
            }
        } else {
            nameAndLogo(context, groupbooking, headView.findViewById<TextView>(R.id.store_name), headView.findViewById<ImageView>(R.id.store_img))

            text = "拼此促销："
            explain = SpannableStringBuilder(text)
        }

        // The bold span covers just the prefix; with SPAN_EXCLUSIVE_EXCLUSIVE, text appended
        // afterwards does not inherit it.
        explain!!.setSpan(StyleSpan(Typeface.BOLD), 0, text!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (groupbooking.promotionType == 12) {
            val paramText = SpannableStringBuilder("${groupbooking.promotionDescription}\n多人参与拼套装，凑满1套即可发货")
            explain.append(paramText)
        } else if (groupbooking.maxLevel == 3) {
            explain!!.append(getExplainStr(groupbooking, 1))
            explain.append("；")
            explain.append(getExplainStr(groupbooking, 2))
            explain.append("；")
            explain.append(getExplainStr(groupbooking, 3))
        } else if (groupbooking.maxLevel == 2) {
            explain!!.append(getExplainStr(groupbooking, 1))
            explain.append("；")
            explain.append(getExplainStr(groupbooking, 2))
        } else {
            explain!!.append(getExplainStr(groupbooking, 1));
        }

        groupExplain.text = explain;

        // Both tier cards show the same scope name; types 2, 3 and 4 require the store, mall or
        // brand to be non-null.
        if (groupbooking.promotionScopeType == 3) {
            checkLevelName1.text = groupbooking.mall!!.name
            checkLevelName2.text = groupbooking.mall!!.name

        } else if (groupbooking.promotionScopeType == 2) {
            checkLevelName1.text = groupbooking.store!!.name
            checkLevelName2.text = groupbooking.store!!.name

        } else if (groupbooking.promotionScopeType == 4) {
            checkLevelName1.text = groupbooking.brand!!.name
            checkLevelName2.text = groupbooking.brand!!.name
        } else if (groupbooking.promotionScopeType == 6) {
            if (groupbooking.brand != null && groupbooking.brand!!.name != null) {
                checkLevelName1.text = groupbooking.brand!!.name
                checkLevelName2.text = groupbooking.brand!!.name
            } else {
                checkLevelName1.text = groupbooking.koc!!.nickName
                checkLevelName2.text = groupbooking.koc!!.nickName
            }
        }

        // Single-card layout for maxLevel 1, or for a type-12 session with maxLevel 0. Level 0
        // shows the remaining amount (types 1, 2), count (3, 4) or set text (12); any reached
        // level turns the card red with "已拼成".
        if (groupbooking.maxLevel == 1 || (groupbooking.maxLevel == 0 && groupbooking.promotionType == 12)) {
            zhekou_layout_1.visibility = View.VISIBLE
            zhekou_layout_2.visibility = View.GONE
            checkLevelValue1.text = groupbooking.label1;
            if (groupbooking.completeLevelNum == 0) {
                if (groupbooking.promotionType == 1 || groupbooking.promotionType == 2) {
                    val differAmount = UIUtils.bigDecimalToDoublePrice(groupbooking.successProductAmountDiff1, 2, "0")
                    checkLevelTip1.text = "还差${differAmount}元"
                } else if (groupbooking.promotionType == 3 || groupbooking.promotionType == 4) {
                    val differNum = groupbooking.successProductNumDiff1.toString()
                    checkLevelTip1.text = "还差${differNum}件"
                } else if (groupbooking.promotionType == 12) {
                    checkLevelTip1.text = "正在拼套装"
                }
                if (groupbooking.promotionType == 12) {
                    // Type 12 uses the success icon even while pending, unlike the other types,
                    // which show the waiting icon.
                    checkLevelTip1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
                } else {
                    checkLevelTip1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_wating, 0, 0, 0);
                }
            } else {
                checkLevelBg1.setImageDrawable(resources.getDrawable(R.drawable.bg_groupbooking_top_red))
                checkLevelTip1.text = "已拼成"
                checkLevelTip1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
            }
        } else if (groupbooking.maxLevel == 2) {
            zhekou_layout_1.visibility = View.VISIBLE
            zhekou_layout_2.visibility = View.VISIBLE
            checkLevelValue1.text = groupbooking.label1;
            checkLevelValue2.text = groupbooking.label2;
            if (groupbooking.completeLevelNum == 0) {
                checkLevelBg2.setImageDrawable(resources.getDrawable(R.drawable.bg_groupbooking_top_pink))
                if (groupbooking.promotionType == 1 || groupbooking.promotionType == 2) {
                    val differAmount1 = UIUtils.bigDecimalToDoublePrice(groupbooking.successProductAmountDiff1, 2, "0")
                    val differAmount2 = UIUtils.bigDecimalToDoublePrice(groupbooking.successProductAmountDiff2, 2, "0")
                    checkLevelTip1.text = "还差${differAmount1}元"
                    checkLevelTip2.text = "还差${differAmount2}元"
                } else if (groupbooking.promotionType == 3 || groupbooking.promotionType == 4) {
                    val differNum1 = groupbooking.successProductNumDiff1.toString()
                    val differNum2 = groupbooking.successProductNumDiff2.toString()
                    checkLevelTip1.text = "还差${differNum1}件"
                    checkLevelTip2.text = "还差${differNum2}件"
                } else if (groupbooking.promotionType == 12) {
                    checkLevelTip1.text = "正在拼套装"
                    checkLevelTip2.text = "正在拼套装"
                }
                checkLevelTip1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_wating, 0, 0, 0);
                checkLevelTip2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_wating, 0, 0, 0);
            } else if (groupbooking.completeLevelNum == 1) {
                checkLevelBg2.setImageDrawable(resources.getDrawable(R.drawable.bg_groupbooking_top_pink))
                checkLevelTip1.text = "已拼成"

                if (groupbooking.promotionType == 1 || groupbooking.promotionType == 2) {
                    val differAmount2 = UIUtils.bigDecimalToDoublePrice(groupbooking.successProductAmountDiff2, 2, "0")
                    checkLevelTip2.text = "还差${differAmount2}元"
                } else if (groupbooking.promotionType == 3 || groupbooking.promotionType == 4) {
                    val differNum2 = groupbooking.successProductNumDiff2.toString()
                    checkLevelTip2.text = "还差${differNum2}件"
                } else if (groupbooking.promotionType == 12) {
                    checkLevelTip2.text = "正在拼套装"
                }
                if (groupbooking.promotionType == 12) {
                    checkLevelTip1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
                    checkLevelTip2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
                } else {
                    checkLevelTip1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
                    checkLevelTip2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_wating, 0, 0, 0);
                }
            } else if (groupbooking.completeLevelNum == 2) {
                zhekou_layout_1.visibility = View.GONE
                checkLevelBg2.setImageDrawable(resources.getDrawable(R.drawable.bg_groupbooking_top_red))
                checkLevelTip1.text = "已拼成"
                checkLevelTip2.text = "已拼成"
                checkLevelTip1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
                checkLevelTip2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
            }
        } else {
            if (groupbooking.completeLevelNum == 3) {
                zhekou_layout_1.visibility = View.GONE
                zhekou_layout_2.visibility = View.VISIBLE
                checkLevelBg2.setImageDrawable(resources.getDrawable(R.drawable.bg_groupbooking_top_red))
                checkLevelValue1.text = groupbooking.label2
                checkLevelValue2.text = groupbooking.label3
                checkLevelTip1.text = "已拼成"
                checkLevelTip2.text = "已拼成"
                checkLevelTip1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
                checkLevelTip2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
            } else if (groupbooking.completeLevelNum == 2) {
                zhekou_layout_1.visibility = View.VISIBLE
                zhekou_layout_2.visibility = View.VISIBLE
                checkLevelBg2.setImageDrawable(resources.getDrawable(R.drawable.bg_groupbooking_top_pink))
                checkLevelValue1.text = groupbooking.label2
                checkLevelValue2.text = groupbooking.label3
                checkLevelTip1.text = "已拼成"
                if (groupbooking.promotionType == 1 || groupbooking.promotionType == 2) {
                    val differAmount3 = UIUtils.bigDecimalToDoublePrice(groupbooking.successProductAmountDiff3, 2, "0")
                    checkLevelTip2.text = "还差${differAmount3}元"
                } else if (groupbooking.promotionType == 3 || groupbooking.promotionType == 4) {
                    val differNum3 = groupbooking.successProductNumDiff3.toString()
                    checkLevelTip2.text = "还差${differNum3}件"
                } else if (groupbooking.promotionType == 12) {
                    checkLevelTip2.text = "正在拼套装"
                }
                if (groupbooking.promotionType == 12) {
                    checkLevelTip1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
                    checkLevelTip2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
                } else {
                    checkLevelTip1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
                    checkLevelTip2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_wating, 0, 0, 0);

                }
            } else if (groupbooking.completeLevelNum == 1) {
                zhekou_layout_1.visibility = View.VISIBLE
                zhekou_layout_2.visibility = View.VISIBLE
                checkLevelBg2.setImageDrawable(resources.getDrawable(R.drawable.bg_groupbooking_top_pink))
                checkLevelValue1.text = groupbooking.label1
                checkLevelValue2.text = groupbooking.label2
                checkLevelTip1.text = "已拼成"
                if (groupbooking.promotionType == 1 || groupbooking.promotionType == 2) {
                    val differAmount2 = UIUtils.bigDecimalToDoublePrice(groupbooking.successProductAmountDiff2, 2, "0")
                    checkLevelTip2.text = "还差${differAmount2}元"
                } else if (groupbooking.promotionType == 3 || groupbooking.promotionType == 4) {
                    val differNum2 = groupbooking.successProductNumDiff2.toString()
                    checkLevelTip2.text = "还差${differNum2}件"
                } else if (groupbooking.promotionType == 12) {
                    checkLevelTip2.text = "正在拼套装"
                }
                if (groupbooking.promotionType == 12) {
                    checkLevelTip1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
                    checkLevelTip2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
                } else {
                    checkLevelTip1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
                    checkLevelTip2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_wating, 0, 0, 0);
                }
            } else if (groupbooking.completeLevelNum == 0) {
                checkLevelBg2.setImageDrawable(resources.getDrawable(R.drawable.bg_groupbooking_top_pink))
                checkLevelValue1.text = groupbooking.label1
                checkLevelValue2.text = groupbooking.label2
                if (groupbooking.promotionType == 1 || groupbooking.promotionType == 2) {
                    val differAmount1 = UIUtils.bigDecimalToDoublePrice(groupbooking.successProductAmountDiff1, 2, "0")
                    val differAmount2 = UIUtils.bigDecimalToDoublePrice(groupbooking.successProductAmountDiff2, 2, "0")
                    checkLevelTip1.text = "还差${differAmount1}元"
                    checkLevelTip2.text = "还差${differAmount2}元"
                } else if (groupbooking.promotionType == 3 || groupbooking.promotionType == 4) {
                    val differNum1 = groupbooking.successProductNumDiff1.toString()
                    val differNum2 = groupbooking.successProductNumDiff2.toString()
                    checkLevelTip1.text = "还差${differNum1}件"
                    checkLevelTip2.text = "还差${differNum2}件"
                } else if (groupbooking.promotionType == 12) {
                    checkLevelTip1.text = "正在拼套装"
                    checkLevelTip2.text = "正在拼套装"
                }

                if (groupbooking.promotionType == 12) {
                    checkLevelTip1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
                    checkLevelTip2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
                } else {
                    checkLevelTip1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_wating, 0, 0, 0);
                    checkLevelTip2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_wating, 0, 0, 0);
                }
            }
        }

        val lineLabel = headView.findViewById<AlineTagStreamTag>(R.id.line_labels)

        // Each product gets a new User copied from the session's koc (uid, uuid, nickname, icon)
        // before the list is replaced; a null or empty kocSpus leaves mList as it was.
        if (groupbooking.kocSpus != null) {
            if (groupbooking.kocSpus!!.size > 0) {
                for (i in 0..(groupbooking.kocSpus!!.size - 1)) {
                    val kocSpuVo = groupbooking.kocSpus!!.get(i);
                    kocSpuVo.koc = User()
                    kocSpuVo.koc!!.uid = groupbooking.koc!!.uid
                    kocSpuVo.koc!!.uuid = groupbooking.koc!!.uuid
                    kocSpuVo.koc!!.nickName = groupbooking.koc!!.nickName
                    kocSpuVo.koc!!.icon = groupbooking.koc!!.icon
                }

                mList.clear()
                mList.addAll(groupbooking.kocSpus!!)
            }
        }
    }

    override fun onBackPressed() {
        // The return event is logged after super.onBackPressed has started finishing the activity.
        super.onBackPressed()
        val paramsMap = java.util.HashMap<String, String>()
        paramsMap["source"] = StatisticsUtils.RETURN_SOURCE_GROUP.toString()
        StatisticsUtils.onEvent(this, "return_previous_page", paramsMap)
    }

    fun countDownTime(downView: TimeCutDown, dayView: TextView, endTime: Long) {
        // A future end time sets the countdown to now plus DateUtils.differentDaysTime (only when
        // positive) and shows "N天" when the whole-day difference is above zero. A past end time
        // hides the countdown and shows "已结束".
        if (endTime > System.currentTimeMillis()) {
            val time = DateUtils.differentDaysTime(System.currentTimeMillis(), endTime);
            if (time > 0) {
                downView.setDownTime(System.currentTimeMillis() + time);
            }

            val days = DateUtils.differentDaysByMillisecond(Date().time, endTime)
            if (days > 0) {
                dayView.visibility = View.VISIBLE
                dayView.setText("${days}天")
            } else {
                dayView.visibility = View.GONE
            }
        } else {
            downView.visibility = View.GONE
            dayView.visibility = View.VISIBLE
            dayView.setText("已结束")
        }
    }

    /**
     * Fills the store row from the scope type and un-hides it first; scope 6 hides it again when
     * there is neither a brand nor a mall name, and unknown scope types leave the text and logo
     * untouched.
     */
    fun nameAndLogo(mContext: Context, item: GroupbookingBean, nameText: TextView, logoImg: ImageView) {
        var typeName: CharSequence? = null
        var logoUrl: String? = null
        headView!!.findViewById<View>(R.id.layout_store).visibility = View.VISIBLE
        when (item.promotionScopeType) {
            6 -> {
                // Null checks read `item` but the names are read from the `groupbooking` field;
                // refreshInfo passes that same field, so both refer to one bean.
                if (item.brand != null && item.brand!!.name != null && item.brand!!.name!!.isNotEmpty()) {
                    logoUrl = item.brand?.logo ?: ""
                    GlideUtils.loadImageView(mContext, logoUrl, logoImg, R.drawable.icon_goods_placeholder)
                    if (item.mall != null && item.mall!!.name != null) {
                        // With brand "B" and mall "M" this builds "采购自「B • M」"; without a mall
                        // name it is "采购自「B」".
                        typeName = "采购自「${groupbooking!!.brand!!.name}"
                        if (groupbooking!!.mall != null && groupbooking!!.mall!!.name != null) {
                            typeName = "$typeName • ${groupbooking!!.mall!!.name}"
                        }
                        typeName = "$typeName」"
                    } else {
                        typeName = "采购自「${groupbooking!!.brand!!.name}」"
                    }
                    nameText.text = typeName
                } else if (item.mall != null && item.mall!!.name != null) {
                    logoUrl = item.mall?.logo ?: ""
                    GlideUtils.loadImageView(mContext, logoUrl, logoImg, R.drawable.icon_goods_placeholder)
                    typeName = "采购自「${groupbooking!!.mall!!.name}」"
                    nameText.text = typeName
                } else {
                    headView!!.findViewById<View>(R.id.layout_store).visibility = View.GONE
                }
            }
            2 -> {
                // Store scope joins store and mall with "·", e.g. "S·M"; with no store name it
                // falls back to the mall name alone.
                typeName = if (item.store?.name != null) item.store?.name.toString() + "·" + item.mall?.name else item.mall?.name
                nameText.text = typeName
                logoUrl = item.store?.logo ?: ""
                GlideUtils.loadImageView(mContext, logoUrl, logoImg, R.drawable.icon_goods_placeholder)
            }
            3 -> {
                // Mall scope falls back to the city name when the mall has no name.
                typeName = if (item.mall?.name != null) item.mall?.name else item.city?.city
                nameText.text = typeName
                logoUrl = item.mall?.logo ?: ""
                GlideUtils.loadImageView(mContext, logoUrl, logoImg, R.drawable.icon_goods_placeholder)
            }
            4 -> {
                typeName = item.brand?.name ?: ""
                nameText.text = typeName
                logoUrl = item.brand?.logo ?: ""
                GlideUtils.loadImageView(mContext, logoUrl, logoImg, R.drawable.icon_goods_placeholder)
            }
        }
    }

    /**
     * Builds one tier entry as "label(status)". A tier counts as reached when completeLevelNum is
     * at least levelNumber. Level 2 at completeLevelNum 1 is pending and reads "label(差…元)" for
     * types 1 and 2, "label(差…件)" for the others; level 1 at the same state reads "label(已拼成)".
     */
    fun getExplainStr(groupbooking: GroupbookingBean, levelNumber: Int): SpannableStringBuilder {
        var levelName: String
        var differName: String;
        var warpName: String
        levelName = ""
        if (levelNumber == 1) {
            levelName += groupbooking!!.promotionLabel1
        } else if (levelNumber == 2) {
            levelName += groupbooking!!.promotionLabel2
        } else if (levelNumber == 3) {
            levelName += groupbooking!!.promotionLabel3;
        }

        warpName = "";
        differName = "";
        if (groupbooking.completeLevelNum == 0 || groupbooking.completeLevelNum < levelNumber) {
            if (groupbooking.promotionType == 1 || groupbooking.promotionType == 2) {
                // 金额
                warpName += "差"
                if (levelNumber == 1) {
                    differName += UIUtils.bigDecimalToDoublePrice(groupbooking.successProductAmountDiff1, 2, "0")
                } else if (levelNumber == 2) {
                    differName += UIUtils.bigDecimalToDoublePrice(groupbooking.successProductAmountDiff2, 2, "0")
                } else {
                    differName += UIUtils.bigDecimalToDoublePrice(groupbooking.successProductAmountDiff3, 2, "0")
                }
                warpName += differName;
                warpName += "元"
            } else {
                // 数量
                warpName += "差"
                if (levelNumber == 1) {
                    differName += groupbooking.successProductNumDiff1
                } else if (levelNumber == 2) {
                    differName += groupbooking.successProductNumDiff2
                } else {
                    differName += groupbooking.successProductNumDiff3
                }
                warpName += differName;
                warpName += "件"
            }
        } else {
            warpName = "已拼成";
        }

        // The status part is coloured c_ff0023 through mutableString.
        return mutableString(SpannableStringBuilder("$levelName($warpName)"), warpName, R.color.c_ff0023);

    }


    /**
     * 更改字符串部分颜色
     */
    fun mutableString(originalSpan: SpannableStringBuilder, subString: String, color: Int): SpannableStringBuilder {
        // The colour span starts at the first match found by indexOf, so it covers the earliest
        // occurrence of subString in the text.
        val span = ForegroundColorSpan(UIUtils.getColor(color))
        val originalString = originalSpan.toString()
        val startIndex = originalString.indexOf(subString)
        originalSpan.setSpan(span, startIndex, startIndex + subString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return originalSpan
    }

    /**
     * Fills the rolling-participants block: a summary line, up to three avatars, and up to two
     * participant cards. Called from refreshInfo only when rollGroupBuyUsers is non-empty.
     */
    fun makeRollGroupBuyUsers(groupbooking: GroupbookingBean, leftText: TextView, rightText: TextView, buyer_img_1: ImageView, buyer_img_2: ImageView, buyer_img_3: ImageView
        , buyerView_1: View, goods_img_1: ImageView, head_img_1: ImageView, text_1: TextView
        , buyerView_2: View, goods_img_2: ImageView, head_img_2: ImageView, text_2: TextView
    ) {
        var inviteGroupbooking: GroupbookingUserBean;

        if (groupbooking.rollGroupBuyUsers!!.size > 0) {
            inviteGroupbooking = groupbooking.rollGroupBuyUsers!!.get(0) as GroupbookingUserBean;
            // The summary wording follows the first user's type (5, 10, 15 or 20) and uses the
            // size of the whole list; other types leave the text unchanged.
            if (inviteGroupbooking.type == 5) {
                leftText.text = "${groupbooking.rollGroupBuyUsers!!.size}人对拼单商品感兴趣"
            } else if (inviteGroupbooking.type == 10) {
                leftText.text = "${groupbooking.rollGroupBuyUsers!!.size}人想要拼"
            } else if (inviteGroupbooking.type == 15) {
                leftText.text = "${groupbooking.rollGroupBuyUsers!!.size}人正在拼单"
            } else if (inviteGroupbooking.type == 20) {
                leftText.text = "${groupbooking.rollGroupBuyUsers!!.size}人刚刚拼单成功"
            }
        }

        buyer_img_1.visibility = View.GONE
        buyer_img_2.visibility = View.GONE
        buyer_img_3.visibility = View.GONE
        val img1layoutParams = buyer_img_1.layoutParams as LinearLayout.LayoutParams
        val img2layoutParams = buyer_img_2.layoutParams as LinearLayout.LayoutParams
        // Left margins of the first two avatars depend on the avatar count. With one avatar or
        // none the first gets dp_0 and the second dp_7_fu, with two they swap, and with three or
        // more both get dp_7_fu.
        if (groupbooking.avatars == null || groupbooking.avatars!!.size == 1) {
            img1layoutParams.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_0)
            img2layoutParams.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
        } else if (groupbooking.avatars!!.size == 2) {
            img1layoutParams.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
            img2layoutParams.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_0)
        } else if (groupbooking.avatars!!.size >= 3) {
            img1layoutParams.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
            img2layoutParams.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
        } else {
            img1layoutParams.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_0)
            img2layoutParams.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
        }
        buyer_img_1.layoutParams = img1layoutParams
        buyer_img_2.layoutParams = img2layoutParams

        // The joined-count text uses successGroupBuyUsers.size. With no avatar list the koc's icon
        // is shown alone with "等你来拼".
        if (groupbooking.avatars != null) {
            rightText.text = "${groupbooking.successGroupBuyUsers.size}人已拼"
            // Loads at most three avatars: five avatars run i from 0 to 2, two run 0 to 1, and an
            // empty list makes the range 0..-1, so nothing loads.
            for (i in 0..(Math.min(3, groupbooking.avatars!!.size) - 1)) {
                val icon = groupbooking.avatars!!.get(i) as String
                if (i == 0) {
                    buyer_img_1.visibility = View.VISIBLE
                    GlideUtils.loadImageView(context, icon, buyer_img_1, R.drawable.nim_avatar_default)
                }
                if (i == 1) {
                    buyer_img_2.visibility = View.VISIBLE
                    GlideUtils.loadImageView(context, icon, buyer_img_2, R.drawable.nim_avatar_default)
                }
                if (i == 2) {
                    buyer_img_3.visibility = View.VISIBLE
                    GlideUtils.loadImageView(context, icon, buyer_img_3, R.drawable.nim_avatar_default)
                }
            }
        } else {
            buyer_img_1.visibility = View.VISIBLE
            GlideUtils.loadImageView(context, groupbooking.koc!!.icon ?: "", buyer_img_1, R.drawable.nim_avatar_default)
            rightText.text = "等你来拼"
        }
        // Zero users hide both cards, one user fills card 1, and two or more fill cards 1 and 2
        // from the first two entries.
        if (groupbooking.rollGroupBuyUsers!!.size <= 0) {
            buyerView_1.visibility = View.GONE
            buyerView_2.visibility = View.GONE
        } else if (groupbooking.rollGroupBuyUsers!!.size == 1) {
            buyerView_1.visibility = View.VISIBLE
            buyerView_2.visibility = View.GONE
            inviteGroupbooking = groupbooking.rollGroupBuyUsers!!.get(0) as GroupbookingUserBean;
            GlideUtils.loadImageView(context, inviteGroupbooking.productImage
                    ?: "", goods_img_1);
            GlideUtils.loadImageView(context, inviteGroupbooking.avatar
                    ?: "", head_img_1, R.drawable.nim_avatar_default);
            if (inviteGroupbooking.type == 5) {
                // The one-user texts put a space between the nickname and the verb; the two-user
                // texts below do not.
                text_1.text = "${inviteGroupbooking.nickName} 对商品感兴趣"
            } else if (inviteGroupbooking.type == 10) {
                text_1.text = "${inviteGroupbooking.nickName} 想要拼"
            } else if (inviteGroupbooking.type == 15) {
                text_1.text = "${inviteGroupbooking.nickName} 正在拼"
            } else if (inviteGroupbooking.type == 20) {
                text_1.text = "${inviteGroupbooking.nickName} 已拼成"
            }
        } else {
            buyerView_1.visibility = View.VISIBLE
            buyerView_2.visibility = View.VISIBLE

            inviteGroupbooking = groupbooking.rollGroupBuyUsers!!.get(0) as GroupbookingUserBean;
            GlideUtils.loadImageView(context, inviteGroupbooking.productImage
                    ?: "", goods_img_1);
            GlideUtils.loadImageView(context, inviteGroupbooking.avatar
                    ?: "", head_img_1, R.drawable.nim_avatar_default);
            if (inviteGroupbooking.type == 5) {
                text_1.text = "${inviteGroupbooking.nickName}对商品感兴趣"
            } else if (inviteGroupbooking.type == 10) {
                text_1.text = "${inviteGroupbooking.nickName}想要拼"
            } else if (inviteGroupbooking.type == 15) {
                text_1.text = "${inviteGroupbooking.nickName}正在拼"
            } else if (inviteGroupbooking.type == 20) {
                text_1.text = "${inviteGroupbooking.nickName}已拼成"
            }

            inviteGroupbooking = groupbooking.rollGroupBuyUsers!!.get(1) as GroupbookingUserBean;
            GlideUtils.loadImageView(context, inviteGroupbooking.productImage
                    ?: "", goods_img_2);
            GlideUtils.loadImageView(context, inviteGroupbooking.avatar
                    ?: "", head_img_2, R.drawable.nim_avatar_default);
            if (inviteGroupbooking.type == 5) {
                text_2.text = "${inviteGroupbooking.nickName}对商品感兴趣"
            } else if (inviteGroupbooking.type == 10) {
                text_2.text = "${inviteGroupbooking.nickName}想要拼"
            } else if (inviteGroupbooking.type == 15) {
                text_2.text = "${inviteGroupbooking.nickName}正在拼"
            } else if (inviteGroupbooking.type == 20) {
                text_2.text = "${inviteGroupbooking.nickName}已拼成"
            }
        }
    }

    override fun endAndStartNext() {
        // The date picker range is centred on the current time, with the same fixed offset on
        // either side.
        val minMillisecond = System.currentTimeMillis() - 738048000000L
        val maxMillisecond = System.currentTimeMillis() + 738048000000L
        val pickerDialog = PromotionDayPickerDialog.Builder()
                .setMinMillisecond(minMillisecond)
                .setMaxMillisecond(maxMillisecond)
                .setWheelItemTextNormalColor(UIUtils.getColor(R.color.c_999999))
                .setWheelItemTextSelectorColor(UIUtils.getColor(R.color.c_111111))
                .setCyclic(false)
                .setWheelItemTextSize(18)
                .setWheelTitle("设置下一场拼单结束时间")
                .setCallBack(object : OnDateSetListener {
                    override fun onDateSet(millisecond: Long) {
                        showLoading()
                        // The chosen end time is sent with the session uid and promotionId; both
                        // must be non-null.
                        presenter.startGroupbooking(millisecond, groupbooking!!.uid!!, groupbooking!!.promotionId!!)
                    }
                })
                .build()
        pickerDialog.show(supportFragmentManager, "PromotionStartPickerDialog")
    }

    override fun endClick() {
        showLoading()
        // Ends the current session by uid after showing the loading indicator.
        presenter.endGroupbooking(groupbooking!!.uid!!)
    }

    private fun setListener() {
        // The close icon goes through onBackPressed, so the return event is logged as with the
        // system back key.
        iv_close_activity_mall_discount.setOnClickListener({
            onBackPressed()
        })
    }

    fun detailOfGroupbooking(groupbooking: GroupbookingBean) {
        // Ends the pull-to-refresh animation only if it is running, because initView's first
        // request and onResume's autoRefresh both arrive here.
        if (mRefresh != null && mRefresh.isRefreshing) {
            mRefresh.finishRefresh()
        }
        this.groupbooking = groupbooking
        // The bean must be stored before refreshInfo, which reads it through the field.
        refreshInfo()
        mAdapter.notifyDataSetChanged()
    }

    fun gotoGroupBuy(groupbooking: GroupbookingBean) {
        // Relies on clickKocSpu having been set by the booking button; the product uid, name,
        // brand name, image and group price must all be non-null.
        val kocSpu = clickKocSpu!!
        // false with null nickname and avatar marks a direct purchase rather than a follow.
        GroupbookingMakeOrder.open(this, groupbooking, kocSpu.uid!!, kocSpu.name!!, kocSpu.brand!!.name!!, kocSpu.minPic!!, kocSpu.kocSku!!.groupBuyPrice!!, false, null, null);
    }

    fun followGroupBuy(groupbooking: GroupbookingBean, position: Int) {
        // position is the index sent by the header follow buttons (0 or 1) and selects that
        // rolling user, whose product fields must be non-null.
        val inviteUserBean = groupbooking.rollGroupBuyUsers!!.get(position) as GroupbookingUserBean
        GroupbookingMakeOrder.open(this, groupbooking, inviteUserBean.kocSpuId!!, inviteUserBean.productName!!, inviteUserBean.brandName!!, inviteUserBean.productImage!!, inviteUserBean.groupBuyPrice!!, true, inviteUserBean.nickName, inviteUserBean.avatar);
    }

    fun endGroupResult(groupbooking: GroupbookingBean) {

    }

    fun extendGroupResult(groupbooking: GroupbookingBean) {

    }

    fun startGroupResult(groupbooking: GroupbookingBean) {

    }
}
