/*
 * Shows the home screen of one live stream: a header with the host's avatar, name, stats, live
 * status and a follow button, above a tab strip and ViewPager of fragments. initView reads the
 * intent extras, wires the pager to PagerViewFragmentAdapter and asks the presenter for data;
 * showLiveDetailsInfo then fills the header and caches the LiveDetailsBean. The adapter calls back
 * into getPagerAdapterCount, getFragmentPosition and getFragmentPositionTitle, and isMySelf picks
 * either the six-tab or the five-tab layout for all three. The follow state lives in
 * liveDetailsBean.koc.isFollowed and is mirrored onto the button by followStatus from onClick,
 * onActivityResult and onDismiss.
 */
package com.lanrolio.publish.activity.live

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.billy.cc.core.component.CC
import com.netease.nim.uikit.session.StatusBarUtil
import com.lanrolio.kexin.adapter.PagerViewFragmentAdapter
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.ShareVo
import com.lanrolio.kexin.bean.live.LiveDetailsBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.DateUtils
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener
import com.lanrolio.kexin.widgets.smarttablayout.SmartTabLayout
import com.lanrolio.publish.JumpUtils
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.live.livedetails.LiveDetailsFragment
import com.lanrolio.publish.activity.live.livegroupbooking.LiveGroupbookingFragment
import com.lanrolio.publish.activity.live.livehistory.LiveHistoryFragment
import com.lanrolio.publish.activity.live.liveinteraction.LiveInteractionFragment
import com.lanrolio.publish.activity.live.liveintroducation.LiveIntroductionFragment
import com.lanrolio.publish.activity.live.livestorepromotion.LiveStorePromotionFragment

import de.hdodenhof.circleimageview.CircleImageView

import java.sql.Timestamp

import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.textColor

class LiveHomeActivity : BaseActivity(), PagerViewFragmentAdapter.OnFragmentLoadListener, View.OnClickListener {

    /**
     * Created on first use and attached to this view in initView before any request is made.
     */
    private val presenter: LiveHomePresenter by lazy { LiveHomePresenter() }
    /**
     * Set in initView from the "liveId" extra with a default of 0, so it is non-null afterwards;
     * every liveId!! in this class relies on initView having run first.
     */
    private var liveId: Long? = null
    /**
     * Handed only to LiveDetailsFragment when that tab is built.
     */
    private var singleLiveId: Long? = null
    /**
     * Chooses the tab list and the position-to-fragment mapping; it must be read before the pager
     * is configured in initView.
     */
    private var isMySelf = false
    /**
     * Six tabs; index i matches branch i of the non-self mapping in getFragmentPosition.
     */
    private val titles = arrayOf("简介", "直播间", "拼单", "促销", "消息", "订单")
    /**
     * Five tabs with no group-booking tab, so positions shift: 2 is promotion, 3 is messages and 4
     * is orders.
     */
    private val mySelfTitle = arrayOf("简介", "直播间", "促销", "消息", "订单")

    /**
     * Null until showLiveDetailsInfo runs; the follow handlers and the poster result check it
     * before use.
     */
    private var liveDetailsBean: LiveDetailsBean? = null
    /**
     * Each fragment field below caches the instance built on first request in getFragmentPosition,
     * so the adapter always gets the same object for a position.
     */
    var liveIntroductionFragment: LiveIntroductionFragment? = null // Introductory content
     var liveDetailsFragment: LiveDetailsFragment? = null //直播间
     var liveGroupbookingFragment: LiveGroupbookingFragment? = null // 拼单
     var liveStorePromotionFragment: LiveStorePromotionFragment? = null // 促销
     var liveInteractionFragment: LiveInteractionFragment? = null // 消息
     var orderFragment: Fragment? = null // 订单
    /**
     * Built only in the else branch of the six-tab mapping.
     */
    private var liveHistoryFragment: LiveHistoryFragment? = null //直播历史动态

    /**
     * The graph icon and skeleton flag are set before super.initView, and the loading view and
     * presenter attachment come before any request is sent.
     */
    override fun initView() {
        setGraphIcon(R.mipmap.icon_live_storke)
        isShowSkeleton(false)
        super.initView()
        setBaseContentView(R.layout.activity_live_home)
        showBaseLoading()
        presenter.attachView(this)
        StatusBarUtil.setPaddingSmart(context, findViewById<LinearLayout>(R.id.live_root))
        // getLongExtra falls back to 0 when the extra is missing, so later code sees 0 rather than
        // null.
        liveId = intent.getLongExtra("liveId", 0L)
        singleLiveId = intent.getLongExtra("singleLiveId", 0L)
        isMySelf = intent.getBooleanExtra("isMySelf", false)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        findViewById<ImageView>(R.id.icon_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_live_follow).setOnClickListener(this)
        findViewById<ImageView>(R.id.icon_share).setOnClickListener {
            presenter.getShareAndNotiSuccess(liveId ?: 0L,0)
        }
        findViewById<CircleImageView>(R.id.iv_user_cover).setOnClickListener(this)
        findViewById<SmartTabLayout>(R.id.view_pager_tab).setNeedBold(true)
        findViewById<SmartTabLayout>(R.id.view_pager_tab).setCustomerTabTextColorIsGray(true)
        // Keeping as many pages offscreen as there are tabs holds every fragment alive once built;
        // this uses isMySelf, which is why it is read above.
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = getPagerAdapterCount()
        findViewById<ViewPager>(R.id.view_pager).adapter = PagerViewFragmentAdapter(supportFragmentManager, this)
        findViewById<SmartTabLayout>(R.id.view_pager_tab).setViewPager(findViewById(R.id.view_pager))
        // Opens on the live-room tab, which is index 1 in both layouts.
        findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        // Sent on every opening of this screen, before the details load.
        presenter.addLivePopularity(liveId!!)
        StatisticsUtils.onEvent(context, "live_studio_view", hashMapOf("live_id" to liveId.toString()))
    }

    /**
     * Requests the live details; showLiveDetailsInfo is the public method that renders a
     * LiveDetailsBean into the header.
     */
    override fun loadData() {
        presenter.getLiveDetails(liveId!!)
    }

    /**
     * Also reached from the back icon; the statistics event is sent after the base handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val map = HashMap<String, String>()
        map["source"] = StatisticsUtils.RETURN_SOURCE_LIVEINFO.toString()
        StatisticsUtils.onEvent(this, "return_previous_page", map)
    }

    @SuppressLint("SetTextI18n")
    fun showLiveDetailsInfo(data: LiveDetailsBean) {
        // A response can arrive after the activity has been torn down; touching views then is
        // skipped.
        if (isDestroyed) {
            return
        }
        liveDetailsBean = data
        // With no host object the avatar gets an empty URL and shows the placeholder.
        val icon = data.koc?.icon ?: ""
        GlideUtils.loadImageView(this, icon, findViewById<CircleImageView>(R.id.iv_user_cover), R.drawable.icon_place_holder)
        findViewById<TextView>(R.id.tv_dynamic_count).text = "动态 ${UIUtils.conversionW(data.feedCount)}"
        findViewById<TextView>(R.id.tv_live_sales).text = "销量 ${UIUtils.conversionW(data.saleCount)}"
        findViewById<TextView>(R.id.tv_save_money).text = "省钱 ${UIUtils.bigDecimalToDoublePrice(data.promotionTotalAmount)} 元"
        findViewById<TextView>(R.id.tv_koc_name).text = data.koc?.nickName ?: ""
        findViewById<TextView>(R.id.tv_hot_store_name).text = data.mall?.name ?: ""
        // 1: 直播中, 2: 预告, 3: 已结束
        when (data.status) {
            // Preview: shows the start time and hides popularity; startTime!! throws if a preview
            // arrives without a start time, and the leading spaces keep the text away from the
            // drawable.
            2 -> {
                findViewById<TextView>(R.id.iv_live_status).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_live_preview, 0, 0, 0)
                findViewById<TextView>(R.id.iv_live_status).text = "   ${DateUtils.mShowDateType(Timestamp(data.startTime!!))} 开播"
                findViewById<TextView>(R.id.tv_hot_sale_number).visibility = View.GONE
            }
            // Live and ended states differ only in the icon; both show popularity.
            1 -> {
                findViewById<TextView>(R.id.iv_live_status).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_in_live, 0, 0, 0)
                findViewById<TextView>(R.id.iv_live_status).text = ""
                findViewById<TextView>(R.id.tv_hot_sale_number).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_hot_sale_number).text = "人气${UIUtils.conversionW(data.popularity)}"
            }
            3 -> {
                findViewById<TextView>(R.id.iv_live_status).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_live_finish, 0, 0, 0)
                findViewById<TextView>(R.id.iv_live_status).text = ""
                findViewById<TextView>(R.id.tv_hot_sale_number).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_hot_sale_number).text = "人气${UIUtils.conversionW(data.popularity)}"
            }

        }

        //判断关注和取消关注
        val kocUuid = data.koc?.uuid ?: ""
        // No local user gives mineUuid "1", so the button is hidden only on a real match; e.g. no
        // user and no host gives "" vs "1", and the button stays visible.
        val bean: LocalUseBean? = LocalUseBean.getLocalUseBean()
        val mineUuid = bean?.uuid ?: "1"
        if (kocUuid == mineUuid) {
            findViewById<TextView>(R.id.tv_live_follow).visibility = View.GONE
        } else {
            // A missing host counts as followed, as does any isFollowed value other than 0.
            if (data.koc != null && data.koc!!.isFollowed == 0) {
                followStatus(false)
            } else {
                followStatus(true)
            }
        }
    }

    /**
     * 6 tabs for viewers, 5 for the host's own room.
     */
    override fun getPagerAdapterCount(): Int {
        return if (!isMySelf) titles.size else mySelfTitle.size
    }

    /**
     * Builds each fragment on first request for its position, sets its ids, caches it in the
     * matching field and returns the cached object on later calls.
     */
    override fun getFragmentPosition(position: Int): Fragment {
        val frg: Fragment
        if (!isMySelf) {
            frg = when (position) {
                0 -> { //简介
                    if (liveIntroductionFragment == null) {
                        liveIntroductionFragment = LiveIntroductionFragment()
                        liveIntroductionFragment!!.liveId = liveId!!
                    }
                    liveIntroductionFragment!!
                }
                1 -> { //直播间
                    if (liveDetailsFragment == null) {
                        liveDetailsFragment = LiveDetailsFragment()
                        liveDetailsFragment!!.liveId = liveId!!
                        liveDetailsFragment!!.isMySelf = isMySelf
                        liveDetailsFragment!!.singleLiveId = singleLiveId!!
                    }
                    liveDetailsFragment!!
                }
                2 -> { //拼单
                    if (liveGroupbookingFragment == null) {
                        liveGroupbookingFragment = LiveGroupbookingFragment()
                        liveGroupbookingFragment!!.liveId = liveId!!
                    }
                    liveGroupbookingFragment!!
                }
                3 -> { //促销
                    if (liveStorePromotionFragment == null) {
                        liveStorePromotionFragment = LiveStorePromotionFragment()
                        liveStorePromotionFragment!!.liveId = liveId!!
                    }
                    liveStorePromotionFragment!!
                }
                4 -> { //消息
                    if (liveInteractionFragment == null) {
                        liveInteractionFragment = LiveInteractionFragment()
                        liveInteractionFragment!!.liveId = liveId!!
                    }
                    liveInteractionFragment!!
                }
                5 -> {
                    if (orderFragment == null) {//订单
                        // The order tab comes from the "CartComponent" component as
                        // "MyOrderFragment" with requestType 0 and the signed-in user's uuid; if
                        // the call returns no fragment, the !! below throws.
                        orderFragment = CC.obtainBuilder("CartComponent")
                                .setActionName("MyOrderFragment")
                                .addParam("liveId", liveId)
                                .addParam("kocUuid", LocalUseBean.getLocalUseBean()?.uuid ?: "")
                                .addParam("requestType", 0)
                                .build().call().getDataItem("MyOrderFragment")
                    }
                    orderFragment!!
                }
                else -> {
                    if (liveHistoryFragment == null) {
                        liveHistoryFragment = LiveHistoryFragment()
                        liveHistoryFragment!!.liveId = liveId!!
                        // The host uuid is read at creation time; if details have not loaded yet
                        // it stays "" because the fragment is cached.
                        val liveUuid = liveDetailsBean?.koc?.uuid ?: ""
                        liveHistoryFragment!!.kocUuid = liveUuid
                    }
                    liveHistoryFragment!!
                }
            }
        } else {
            // Five-tab mapping for the host's own room, with no group-booking page.
            frg = when (position) {
                0 -> {
                    if (liveIntroductionFragment == null) {
                        liveIntroductionFragment = LiveIntroductionFragment()
                        liveIntroductionFragment!!.liveId = liveId!!
                        // In this layout only the introduction page also receives isMySelf.
                        liveIntroductionFragment!!.isMySelf = isMySelf
                    }
                    liveIntroductionFragment!!
                }
                1 -> { //直播间
                    if (liveDetailsFragment == null) {
                        liveDetailsFragment = LiveDetailsFragment()
                        liveDetailsFragment!!.liveId = liveId!!
                        liveDetailsFragment!!.isMySelf = isMySelf
                        liveDetailsFragment!!.singleLiveId = singleLiveId!!
                    }
                    liveDetailsFragment!!
                }
                2 -> { //促销
                    if (liveStorePromotionFragment == null) {
                        liveStorePromotionFragment = LiveStorePromotionFragment()
                        liveStorePromotionFragment!!.liveId = liveId!!
                    }
                    liveStorePromotionFragment!!
                }
                3 -> {
                    if (liveInteractionFragment == null) {
                        liveInteractionFragment = LiveInteractionFragment()
                        liveInteractionFragment!!.liveId = liveId!!
                    }
                    liveInteractionFragment!!
                }
                else -> {
                    // Covers position 4, the last tab; it uses "BuyerMyOrderFragment" with
                    // requestType 1 instead of the viewer version.
                    if (orderFragment == null) {
                        orderFragment = CC.obtainBuilder("CartComponent")
                                .setActionName("BuyerMyOrderFragment")
                                .addParam("liveId", liveId)
                                .addParam("kocUuid", LocalUseBean.getLocalUseBean()?.uuid ?: "")
                                .addParam("requestType", 1)
                                .build().call().getDataItem("BuyerMyOrderFragment")
                    }
                    orderFragment!!
                }
            }
        }
        return frg
    }

    /**
     * Empty and error states retry the same way: show loading, then fetch details again.
     */
    override fun emptyRefresh() {
        showBaseLoading()
        presenter.getLiveDetails(liveId!!)
    }

    override fun errorRefresh() {
        showBaseLoading()
        presenter.getLiveDetails(liveId!!)
    }

    override fun getFragmentPositionTitle(position: Int): String {
        // Sends an event on each title request; the "live_id" key carries the tab position, not
        // the live id.
        StatisticsUtils.onEvent(context, "live_studio_tab", hashMapOf("live_id" to position.toString()))
        return if (!isMySelf) titles[position] else mySelfTitle[position]
    }

    /**
     * Tags the share with 11 and opens the share screen for this live with a goods id of 0.
     */
    fun showShareData(share: ShareVo) {
        share.setFroAct(11)
        JumpUtils.openGoodsdetailShare(this, liveId, 0L, share)
    }


    /**
     * A null intent returns early, so none of the branches below run without one, including share
     * success. The checks run in order: poster result code, then the follow request code, then
     * share success.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data ?: return
        if (resultCode == Constants.RESULT_LIVE_POSTER && liveDetailsBean != null) {
            CC.obtainBuilder("GoodsComponent").setContext(this)
                    .setActionName("ActivityLiveDialog")
                    .addParam("liveDetailsBean", liveDetailsBean)
                    .build().call()
        } else if (requestCode == 11110) { //关注信息请求
            val AttentionStates = data.getBooleanExtra("AttentionStates", false)
            // State changes only when the returned follow flag differs from the cached one,
            // keeping the button and bean in step without redundant updates.
            if (AttentionStates && liveDetailsBean?.koc != null && liveDetailsBean!!.koc?.isFollowed == 0) {
                followStatus(true)
                liveDetailsBean!!.koc?.isFollowed = 1
            }
            if (!AttentionStates && liveDetailsBean?.koc != null && liveDetailsBean!!.koc?.isFollowed == 1) {
                followStatus(false)
                liveDetailsBean!!.koc?.isFollowed = 0
            }
        }else if(resultCode == Constants.LIVE_SHARE_SUCCESS){
            presenter.noticShareSuccess(liveId ?: 0L,1,LocalUseBean.getLocalUseBean()?.uuid ?: "")
        }

    }

    /**
     * Reloads the header details, then refreshes the live-room tab only if it has been built and
     * its isLazyLoad flag is false.
     */
    fun mNoticeLiveDetails() {
        presenter.getLiveDetails(liveId!!)
        //通知直播间刷新
        if (liveDetailsFragment != null && !liveDetailsFragment!!.isLazyLoad) {
            liveDetailsFragment!!.onCustomerRefresh()
        }
    }

    override fun onClick(v: View?) {
        // v!! assumes the framework always passes the clicked view.
        when (v!!.id) {
            R.id.tv_live_follow -> { //关注状态
                // Offline taps stop here with a toast and send no request.
                if (!NetUtil.isNetConnected(this)) {
                    ToastUtils.showToast(false, "暂无网络连接")
                    return
                }
                val useBean: LocalUseBean? = LocalUseBean.getLocalUseBean()
                // Logged-out users are sent to login instead; nothing happens when details have
                // not loaded, because koc is null.
                if (useBean != null && useBean.isLogin()) {
                    if (liveDetailsBean?.koc != null) {
                        // isFollowed 0 follows at once; any other value asks for confirmation
                        // before unfollowing.
                        if (liveDetailsBean!!.koc!!.isFollowed == 0) {
                            showLongToast(resources.getString(R.string.state_upload), resources.getString(R.string.followkoc_scuess))
                            //关注网络请求
                            presenter.setFollow(liveDetailsBean?.koc?.uuid ?: "")
                        } else {
                            // The dialog is created once and reused, and its listener is replaced
                            // on every tap so it acts on the current bean.
                            if (commonConfirmDialog == null) {
                                commonConfirmDialog = CommonConfirmDialog(this, "是否取消关注", null, "取消", "确定", true)
                            }
                            commonConfirmDialog!!.setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                                override fun onClickConfirm() {
                                    showLongToast(resources.getString(R.string.state_upload), resources.getString(R.string.cancel_focus_success))
                                    presenter.unKocFocus(liveDetailsBean!!.koc!!.uuid ?: "")
                                }

                                override fun onClickCancel() {

                                }

                                override fun onClickClose() {
                                }

                            }).show()
                        }
                    }
                } else {
                    //开启登录
                    JumpUtils.openLogin(this)
                }

            }
            R.id.iv_user_cover -> {
                JumpUtils.openKocAct(this, liveDetailsBean?.koc?.uuid ?: "")
            }
        }
    }

    /**
     * Lazily created confirm dialog for unfollowing, shared across taps.
     */
    private var commonConfirmDialog: CommonConfirmDialog? = null


    /**
     * Flips the cached follow state and the button: 0 becomes 1 with the followed look; any other
     * value, or a missing host, becomes 0 with "+ 关注". For example, isFollowed 1 turns into 0 and
     * shows the cancel-follow toast.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        if (liveDetailsBean?.koc != null && liveDetailsBean!!.koc?.isFollowed == 0) {
            liveDetailsBean?.koc?.isFollowed = 1
            followStatus(true)
            ToastUtils.showToast(true, UIUtils.getString(R.string.followkoc_scuess))
        } else {
            liveDetailsBean?.koc?.isFollowed = 0
            followStatus(false)
            ToastUtils.showToast(true, UIUtils.getString(R.string.cancel_focus_success))

        }
    }



    /**
     * Only changes the button's text, color and background; the follow flag in the bean is updated
     * by the callers.
     */
    private fun followStatus(isFollow: Boolean) {
        if (isFollow) {
            findViewById<TextView>(R.id.tv_live_follow).text = "已关注"
            findViewById<TextView>(R.id.tv_live_follow).textColor = UIUtils.getColor(R.color.c_999999)
            findViewById<TextView>(R.id.tv_live_follow).setBackgroundResource(R.drawable.drawable_live_unfollow)
        } else {
            findViewById<TextView>(R.id.tv_live_follow).text = "+ 关注"
            findViewById<TextView>(R.id.tv_live_follow).textColor = UIUtils.getColor(R.color.c_ffffff)
            findViewById<TextView>(R.id.tv_live_follow).setBackgroundResource(R.drawable.drawable_live_follow)
        }
    }

    companion object {
        @JvmStatic
        fun open(context: Context, liveId: Long, isMySelf: Boolean, singleLiveId: Long) {
            (context as Activity).startActivityForResult<LiveHomeActivity>(9010,
                    "liveId" to liveId, "isMySelf" to isMySelf, "singleLiveId" to singleLiveId)
        }
    }
}
