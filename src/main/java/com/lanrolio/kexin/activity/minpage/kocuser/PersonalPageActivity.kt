/*
 * Shows the profile page of the user whose uuid arrives in the intent, with a header, a follow
 * button, a star rating, a horizontal promotion list and a three-tab pager below. initView
 * attaches a PersonalPagePresenter and fires two requests, and the presenter answers through
 * showGetList and loadPromotionSuccess. The pager's PagerViewFragmentAdapter gets its tab count,
 * titles and lazily cached fragments from this activity, and each fragment is bound to the same
 * uuid. kocInfo is the shared state: showGetList fills it, onClick ignores taps until it is set,
 * and onDismiss and updataDynamicCount change it in place.
 */
package com.lanrolio.kexin.activity.minpage.kocuser

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.design.widget.AppBarLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.google.android.flexbox.FlexboxLayout
import com.netease.nim.uikit.api.NimUIKit
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.minpage.kocuser.friendscircle.friendcircle.FriendsCircleFragment
import com.lanrolio.kexin.activity.minpage.kocuser.friendscircle.windows.WindowFragment
import com.lanrolio.kexin.activity.minpage.live.MyLiveFragment
import com.lanrolio.kexin.activity.minpage.specialoffer.MinSpecialOfferFragment
import com.lanrolio.kexin.activity.storedetails.MallStoreBrandActivity
import com.lanrolio.kexin.activity.storedetails.store.StoreFragment
import com.lanrolio.kexin.activity.storedetails.storedetailsinfo.BrandInfoActivity
import com.lanrolio.kexin.adapter.PagerViewFragmentAdapter
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.KocUserInfoBean
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.MallNameBean
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener
import com.scwang.smartrefresh.layout.util.DensityUtil

import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.activity_person_page.*
import org.jetbrains.anko.backgroundDrawable

/**
 * Acts as the fragment source for the pager adapter and as the single click listener for the
 * header views, which onClick tells apart by view identity.
 */
class PersonalPageActivity() : BaseActivity(), PagerViewFragmentAdapter.OnFragmentLoadListener, View.OnClickListener, AppBarLayout.OnOffsetChangedListener {

    private var friendsCircleFragment: FriendsCircleFragment? = null
    private var storeFragment: StoreFragment? = null
    private var minSpecialOfferFragment: MinSpecialOfferFragment? = null
    private var personalPresenter: PersonalPagePresenter? = null
    /**
     * Uuid of the profile shown, read from the intent; later code dereferences it with !!, so it
     * must be set in initView before the requests and the fragments use it.
     */
    private var uuid: String? = null
    private var adapterStore: AdapterPersonalPageStores? = null
    /**
     * Replaced by the response's mall names only when that list is non-null and non-empty;
     * otherwise it keeps its last value.
     */
    private var mTagList: MutableList<MallNameBean> = ArrayList()
    /**
     * Backing list given to adapterStore; the item click handler indexes it by adapter position.
     */
    private var storeList: MutableList<Promotion> = ArrayList()
    /**
     * Stays null until showGetList runs; onClick returns early while it is null, so header taps do
     * nothing during loading.
     */
    private var kocInfo: KocUserInfoBean? = null
    var userCover: CircleImageView? = null

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        Math.abs(verticalOffset)

    }

    override fun initView() {
        personalPresenter = PersonalPagePresenter()
        personalPresenter!!.attachView(this)
        if (intent.getStringExtra("uuid") == null) {
            finish()
        } else {
            uuid = intent.getStringExtra("uuid")
        }
        // The content view must be set before any synthetic view such as tv_follow or coordinator
        // is touched below.
        setBaseContentView(R.layout.activity_person_page)
        // On the logged-in user's own page the follow button and the message entry are hidden; any
        // other uuid shows both.
        if (LocalUseBean.getLocalUseBean()?.uuid == uuid) {
            tv_follow.visibility = View.GONE
            mLin_message.visibility = View.GONE
        } else {
            tv_follow.visibility = View.VISIBLE
            mLin_message.visibility = View.VISIBLE
        }
        userCover = getViewById<CircleImageView>(R.id.user_cover)

        // 防止顶部被状态栏遮挡
        StatusBarUtil.setPaddingSmart(context, coordinator)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        // The loading state stays until a presenter callback replaces it with content.
        showBaseLoading()
        initTitleInfo()
        initTabLayout()
        // The adapter is built on storeList, so the click handler below reads the same rows the
        // adapter shows.
        adapterStore = AdapterPersonalPageStores(storeList)

        adapterStore!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val promotion = storeList[position]
                JumpUtils.openPromotionAct(context, promotion.uid)

            }

        })
        recycle_mallsOrStore.isFocusable = false
        recycle_mallsOrStore.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // A null item animator turns off add and change animations when loadPromotionSuccess
        // appends rows.
        recycle_mallsOrStore.setItemAnimator(null)
        recycle_mallsOrStore.adapter = adapterStore

        // Two independent requests: user info comes back through showGetList, and the first page
        // of promotions through loadPromotionSuccess.
        personalPresenter!!.getKocUserInfo(uuid!!)
        personalPresenter!!.getPromotionData(1, Constants.PAGE_SIZE, 4, uuid = uuid!!)

    }

    /**
     * Only the user info is requested again; the loading view is shown only if no content is on
     * screen yet, so visible content is not covered.
     */
    override fun emptyRefresh() {
        if (!isContentShow()) {
            showBaseLoading()

        }
        personalPresenter!!.getKocUserInfo(uuid!!)
    }

    /**
     * Same recovery as emptyRefresh: reload the user info, with a loading view only when content
     * is not yet shown.
     */
    override fun errorRefresh() {
        if (!isContentShow()) {
            showBaseLoading()
        }
        personalPresenter!!.getKocUserInfo(uuid!!)
    }

    private var myLiveFragment: MyLiveFragment? = null
    private var windowFragment: WindowFragment? = null
    private var commonConfirmDialog: CommonConfirmDialog? = null

    fun initTabLayout() {

        // This activity is passed as the OnFragmentLoadListener, so the adapter calls
        // getPagerAdapterCount, getFragmentPosition and getFragmentPositionTitle.
        view_pager.adapter = PagerViewFragmentAdapter(supportFragmentManager, this)
        // The page limit equals the tab count (3), so every tab's fragment stays alive while
        // switching tabs.
        view_pager.offscreenPageLimit = getPagerAdapterCount()
        // The starting tab comes from the optional "position" extra that the three-argument open
        // passes; it defaults to the first tab.
        view_pager.currentItem= intent.getIntExtra("position",0)
        view_pager_tab.setNeedBold(true)// 是否需要tab被选中后加粗
        // The tab strip is bound only after the pager has its adapter, so it can read the titles.
        view_pager_tab.setViewPager(view_pager)

    }

    /**
     * Three titles give the pager three tabs; index order matches getFragmentPosition: 0 window, 1
     * friends circle, 2 special offer.
     */
    private val titles = arrayOf("商品", "动态", UIUtils.getString(R.string.tab_promotion))

    @SuppressLint("SetTextI18n")
    override fun onDismiss(dialog: DialogInterface?) {
        if (kocInfo!!.isIsFollow) {
            kocInfo!!.isIsFollow = false
            tv_follow.isChecked = true
            tv_follow.setBackgroundResource(R.drawable.bg_follow)
            if (kocInfo?.koc != null) {
                kocInfo!!.koc!!.fansCount -= 1
                tv_fans.text = UIUtils.conversionW(kocInfo!!.koc!!.fansCount)
            }
            tv_follow.text = "+ 关注"
            tv_follow.setTextColor(resources.getColor(R.color.c_ffffff))

        } else {
            kocInfo!!.isIsFollow = true
            tv_follow.setBackgroundResource(R.drawable.bg_not_follow)

            if (kocInfo?.koc != null) {
                kocInfo!!.koc!!.fansCount += 1
                tv_fans.text = UIUtils.conversionW(kocInfo!!.koc!!.fansCount)
            }
            tv_follow.text = "已关注"
            tv_follow.isChecked = false
            tv_follow.setTextColor(resources.getColor(R.color.c_222222))
            tv_follow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }


    }

    @SuppressLint("SetTextI18n")
    private fun initTitleInfo() {
        appbar.addOnOffsetChangedListener(this)
        all_left.setOnClickListener(this)
        tv_follow.setOnClickListener(this)
        mLin_message.setOnClickListener(this)
        icon_back.setOnClickListener(this)
        icon_share.setOnClickListener(this)
        iv_search.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mll_code).setOnClickListener(this)
        // Tapping expand or contract opens BrandInfoActivity with the full description, or an
        // empty string if the profile has not loaded.
        tv_description.setExpandOrContractClickListener(object : ExpandableTextView.OnExpandOrContractClickListener {
            override fun onClick(type: StatusType?) {
                val content = kocInfo?.koc?.description ?: ""
                BrandInfoActivity.open(this@PersonalPageActivity, "个人简介", content)
            }

        }, false)
    }

    /**
     * Tab count is taken from titles, so adding a tab means adding a title and a branch in
     * getFragmentPosition.
     */
    override fun getPagerAdapterCount(): Int {
        return titles.size
    }

    /**
     * Creates each fragment once and caches it in its field, so later calls, including the one in
     * onActivityResult, return the same instance. Each call also logs a tab click statistics
     * event.
     */
    override fun getFragmentPosition(position: Int): Fragment {
        val fragment = when (position) {
            0 -> {
                if (windowFragment == null) {
                    windowFragment = WindowFragment()
                    windowFragment!!.uuid = uuid!!
                }
                windowFragment!!
            }
            1 -> {
                if (friendsCircleFragment == null) {
                    friendsCircleFragment = FriendsCircleFragment()
                    friendsCircleFragment!!.uuid = uuid!!
                    // Elvis binds tighter than ==, so uuid is compared with the logged-in user's
                    // uuid, or with "" when userVo is null; true only on the user's own page.
                    friendsCircleFragment!!.isNormalKocHomePage = uuid == LocalUseBean.getLocalUseBean().userVo?.uuid ?: ""
                    friendsCircleFragment!!.isLikeInto = false
                }
                friendsCircleFragment!!

            }
            2 -> {
                if (minSpecialOfferFragment == null) {
                    minSpecialOfferFragment = MinSpecialOfferFragment()
                    minSpecialOfferFragment!!.uuid = uuid!!
                    minSpecialOfferFragment!!.type = 4
                }
                minSpecialOfferFragment!!
            }
            else -> {
                if (storeFragment == null) {
                    storeFragment = StoreFragment()
                    storeFragment!!.type = 4
                    storeFragment!!.setUuid(uuid!!)
                }
                storeFragment!!
            }

        }

        // Tab id for the statistics event: position 1 gives "2", position 2 gives "3", any other
        // position, such as 0, keeps "4".
        var num="4"
        when (position) {
            1 -> {
                num="2"
            }
            2 -> {
                num="3"
            }


        }
        StatisticsUtils.onEvent(context,"koc_detail_tab_click", hashMapOf("tab_id" to num))

       return fragment
    }


    override fun getFragmentPositionTitle(position: Int): String = titles[position]


    /**
     * Drops the presenter reference after the base teardown; later callbacks that use
     * personalPresenter!! would then fail.
     */
    override fun onDestroy() {
        super.onDestroy()
        personalPresenter?.let {
            personalPresenter = null
        }
    }


    @SuppressLint("SetTextI18n")
    fun showGetList(data: KocUserInfoBean) {
        if (isDestroyed) {
            return
        }
        // Storing the data here is what enables onClick and onDismiss.
        kocInfo = data
        if (data.mallName != null) {
            if (data.mallName.isNotEmpty()) {
                mTagList = data.mallName
            }
        }

        if (data.isIsFollow) {
            tv_follow.setBackgroundResource(R.drawable.bg_not_follow)
            tv_follow.text = "已关注"
            tv_follow.isChecked = false
            tv_follow.setTextColor(resources.getColor(R.color.c_222222))
            tv_follow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            tv_follow.isChecked = true
            tv_follow.setBackgroundResource(R.drawable.bg_follow)
            tv_follow.text = "+ 关注"
            tv_follow.setTextColor(resources.getColor(R.color.c_ffffff))
        }
        // The live room opens with true as the third argument only when someone is logged in and
        // the profile's uuid equals theirs; every other case passes false.
        living_layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (LocalUseBean.getLocalUseBean().isLogin) {
                    if (data.koc?.uuid.equals(LocalUseBean.getLocalUseBean().userVo.uuid)) {
                        JumpUtils.openLive(context, data.koc?.liveId, true)
                    } else {
                        JumpUtils.openLive(context, data.koc?.liveId, false)
                    }
                } else {
                    JumpUtils.openLive(context, data.koc?.liveId, false)
                }
            }


        })

        // The live entry shows only while isLiving equals 1; a null koc hides it.
        if (data.koc != null && data.koc?.isLiving == 1) {
            living_layout.visibility = View.VISIBLE
        } else {
            living_layout.visibility = View.GONE
        }
        toolbar_title.text = data.koc?.nickName ?: ""
        GlideUtils.loadImageView(context, data.koc?.icon ?: "", userCover)
        tv_goods_count.text = UIUtils.conversionW(data.koc?.productCount ?: 0)
        tv_code.text = data.koc?.chainAddress ?: ""
        tv_month_salery_count.text = UIUtils.conversionW(data.koc?.monthSales ?: 0)

        // The description view shows only for a non-empty description; null or empty hides it.
        if (data.koc?.description?.isNotEmpty() == true && data.koc!!.description!!.length > 0) {
            tv_description.visibility = View.VISIBLE
            tv_description.setContent(data.koc?.description ?: UIUtils.getString(R.string.sign_empty))
        } else {
            tv_description.visibility = View.GONE
        }


        tv_fans.text = UIUtils.conversionW(data.koc?.fansCount ?: 0)

        // Rebuilds five stars on each call. floor(score) of them are red; e.g. score 3.7 gives
        // floor 3, so stars 0 to 2 are red and 3 to 4 gray; a null score counts as 0 and gives
        // five gray stars.
        fl_stream_tag.removeAllViews()
        for (i in 0..4) {
            if (i < Math.floor(data.koc?.score ?: 0.0)) {//按5分制
                fl_stream_tag.addView(createImage(true))
            } else {
                fl_stream_tag.addView(createImage(false))
            }
        }

    }

    override fun onClick(v: View?) {
        // Every header action depends on the loaded profile, so taps before showGetList are
        // ignored.
        if(kocInfo==null){
            return
        }
        // Follow needs a login, a network connection, and a uuid other than the user's own.
        // Unfollowing asks for confirmation first, and following is sent at once. The dialog is
        // created once and gets a fresh listener on each tap. The success toast shows before the
        // request returns.
        if (v!! == tv_follow) {
            if (LocalUseBean.getLocalUseBean().isLogin) {
                if (!NetUtil.isNetConnected(this)) {
                    ToastUtils.showToast(false, "暂无网络连接")
                    return
                }
                if (LocalUseBean.getLocalUseBean()?.userVo?.uuid != null) {
                    if (LocalUseBean.getLocalUseBean()?.userVo?.uuid!! == uuid) {
                        ToastUtils.showToast(false, "无法关注自己")
                        return
                    }
                }
                if (kocInfo!!.isIsFollow) {
                    if (commonConfirmDialog == null)
                        commonConfirmDialog = CommonConfirmDialog(this, "确否取消关注", null, "取消", "确定", true)
                    commonConfirmDialog!!.setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                        override fun onClickConfirm() {
                            showLongToast(resources.getString(R.string.state_upload), resources.getString(R.string.cancel_focus_success))
                            personalPresenter!!.unKocFocus(uuid!!)
                        }

                        override fun onClickCancel() {
                        }

                        override fun onClickClose() {
                        }

                    }).show()

                } else {
                    showLongToast(resources.getString(R.string.state_upload), resources.getString(R.string.followkoc_scuess))
                    personalPresenter!!.kocFocus(uuid!!)
                }
            } else {
                JumpUtils.openLogin(this)
            }
        } else if (v == all_left) {
            // Opens the live room only while the profile reports isLiving equal to 1; a missing
            // liveId becomes 0.
            if (kocInfo?.koc != null && kocInfo?.koc!!.isLiving == 1) {
                JumpUtils.openLive(context, kocInfo?.koc?.liveId ?: 0L, false)
            }

        } else if (v == mLin_message) {
            // Chat needs a login and an IM account. It is refused when that account equals this
            // uuid; otherwise the shown nickname is set as the peer name before the session
            // starts.
            if (LocalUseBean.getLocalUseBean().isLogin) {
                if (NimUIKit.getAccount() != null) {
                    if (NimUIKit.getAccount().equals(uuid)) {
                        ToastUtils.showToast(context, false, getString(R.string.can_not_chat_yourself))
                    } else {
                        NimUIKit.friendName = toolbar_title.text.toString()
                        NimUIKit.startP2PSession(context, uuid!!)
                    }
                }

            } else {
                JumpUtils.openLogin(this)
            }
        } else if (v == icon_back) {
            finish()
        } else if (v == icon_share) {
            // Sets froAct to 3 on the profile's share object before passing it to the share
            // screen; nothing happens when koc is null.
            if (kocInfo!!.koc != null) {
                val share = kocInfo!!.koc!!.share
                share.froAct = 3
                JumpUtils.openGoodsdetailShare(this, uuid
                        ?: "", kocInfo!!.koc!!.share)
            }

        } else if (v == iv_search) {
            JumpUtils.openSearch(context, "", 1, uuid
                    ?: "", 13)
        } else if (v == findViewById<LinearLayout>(R.id.mll_code)) {
            // The QR share needs a login and both a non-null nickname and a non-null chain
            // address; if either is missing the tap does nothing.
            if (LocalUseBean.getLocalUseBean().isLogin) {
                if (kocInfo!!.koc.nickName!=null && kocInfo!!.koc.chainAddress!=null)
                    JumpUtils.openShareQrAct(context, kocInfo!!.koc.nickName,kocInfo!!.koc.chainAddress ?: "",3)
            }else{
                JumpUtils.openLogin(this)
            }

        }
    }

    /**
     * Builds a grey tag chip whose tag holds its index; onclickListener uses that index to find
     * the mall in mallList. Margin and horizontal padding are both 5dp.
     */
    fun createTextView(index: Int, values: String): TextView {
        var view = TextView(this)
        view.tag = index
        view.text = values
        view.backgroundDrawable = resources.getDrawable(R.drawable.bg_koc_tag_gray)
        view.setOnClickListener(onclickListener)
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_right_16, 0)
        view.compoundDrawablePadding = 1
        view.setTextColor(UIUtils.getColor(R.color.c_222222))
        view.textSize = 11.0f
        var margin = UIUtils.dip2px(5.0f)

        var layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, margin, 0)
        view.setPadding(margin, 0, margin, 0)
        view.layoutParams = layoutParams

        return view
    }

    /**
     * Lowers only the cached feed count by one; no view is updated here.
     */
    fun updataDynamicCount() {
        if (kocInfo?.koc != null) {
            kocInfo!!.koc!!.feedCount -= 1

        }
    }

    /**
     * Opens the mall for a tapped chip only when its tag is an Int within mallList's size; other
     * taps are ignored.
     */
    private val onclickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            if (view!!.tag is Int) {
                if (kocInfo!!.koc!!.mallList != null && kocInfo!!.koc!!.mallList.size > view.tag as Int) {
                    val mall = kocInfo!!.koc!!.mallList[view.tag as Int]
                    MallStoreBrandActivity.open(this@PersonalPageActivity, 2, mall.uid)
                }
            }

        }

    }

    companion object {
        fun open(context: Context, uuid: String) {
            StatisticsUtils.onEvent(context, "koc_detail_view", hashMapOf("koc_uuid" to uuid, "source_page" to StatisticsUtils.getCurrentMaybeLastPageClassName(false).toString()))
            var intent = Intent()
            intent.putExtra("uuid", uuid)
            intent.setClass(context, PersonalPageActivity::class.java)
            context.startActivity(intent)
        }
        /**
         * Returns without logging or starting anything when the top activity is already a
         * PersonalPageActivity; otherwise it works like open but also passes the tab to show
         * first.
         */
        fun open(context: Context, uuid: String,position :Int) {

            if(ActivityManager.getInstance().topActivity is PersonalPageActivity){
                return
            }
            var intent = Intent()
            StatisticsUtils.onEvent(context, "koc_detail_view", hashMapOf("koc_uuid" to uuid, "source_page" to StatisticsUtils.getCurrentMaybeLastPageClassName(false).toString()))
            intent.putExtra("uuid", uuid)
            intent.putExtra("position",position)
            intent.setClass(context, PersonalPageActivity::class.java)
            context.startActivity(intent)
        }


    }

    /**
     * After a successful login, the profile is fetched again so login-dependent state such as the
     * follow flag is updated.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode==Constants.LOGIN_BEFORRESULT){
            if(data!=null && data.getBooleanExtra("isLoginSuccess",false)){
                personalPresenter!!.getKocUserInfo(uuid!!)
                // the friends circle tab is at position 1
                var friendsCircleFragment=getFragmentPosition(1) as FriendsCircleFragment
                // The friends circle is refreshed now, and marked as refreshed after login, only
                // when isLazyLoad reports false.
                if(!friendsCircleFragment.isLazyLoad()){
                    friendsCircleFragment.emptyRefresh()
                    friendsCircleFragment.loginAfterRefresh=true
                }
            }
        }
    }

    /**
     * Builds one 10dp by 10dp rating star, red or gray, with a 2dp right margin, using
     * FlexboxLayout params.
     */
    fun createImage(isRedRank: Boolean): ImageView {

        var imageIconView = ImageView(this)
        if (isRedRank) {
            imageIconView.setImageResource(R.drawable.icon_red_star)
        } else {
            imageIconView.setImageResource(R.drawable.icon_gray_star)
        }
        var layoutParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, DensityUtil.dp2px(2f), 0)
        layoutParams.height = UIUtils.dip2px(10f)
        layoutParams.width = UIUtils.dip2px(10f)
        imageIconView.layoutParams = layoutParams

        return imageIconView
    }


    /**
     * Non-empty rows are appended to the adapter and the promotion section is shown; an empty page
     * hides the whole section.
     */
    fun loadPromotionSuccess(httpResult: HttpListResult<Promotion>) {
        if (httpResult.rows.size > 0) {
            adapterStore!!.addData(httpResult.rows)
            storeList = httpResult.rows
            mall_store_layout.visibility = View.VISIBLE
        } else {
            mall_store_layout.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    fun likeSuccess() {
    }


    @SuppressLint("SetTextI18n")
    fun unLikeSuccess() {
    }


}
