/*
 * Shows a user's profile page: a header with avatar, nickname, counts, description, gender icon
 * and a follow button, above a two-tab pager of FriendsCircleFragment instances. initView reads
 * the "uuid" extra, decides whether the profile is the signed-in user's own, builds the pager and
 * asks OrdinaryPresenter for the profile. showGetList stores the loaded KocUserInfoBean in kocInfo
 * and fills the header. The click handlers and onDismiss read kocInfo with `!!`, so they depend on
 * showGetList having run first. onDismiss flips the cached follow state and adjusts the fan count
 * on the page itself instead of reloading the profile.
 */
package com.lanrolio.kexin.activity.minpage.ordinaryuser

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.support.v4.app.Fragment
import android.view.View

import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.minpage.kocuser.friendscircle.friendcircle.FriendsCircleFragment
import com.lanrolio.kexin.activity.storedetails.storedetailsinfo.BrandInfoActivity
import com.lanrolio.kexin.adapter.PagerViewFragmentAdapter
import com.lanrolio.kexin.bean.KocUserInfoBean
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener

import kotlinx.android.synthetic.main.activity_ordinary_user.*

import org.jetbrains.anko.startActivity

class OrdinaryUserActivity : BaseActivity(), View.OnClickListener, PagerViewFragmentAdapter.OnFragmentLoadListener {

    companion object {
        @JvmStatic
        fun open(context: Context, uuid: String, userType: Int = 1, position: Int = 0) {
            if (ActivityManager.getInstance().topActivity is OrdinaryUserActivity) return
            context.startActivity<OrdinaryUserActivity>(
                    "uuid" to uuid,
                    "userType" to userType,
                    "position" to position
            )
        }
    }

    /**
     * Stays null until showGetList runs. onClick and onDismiss dereference it with `!!`, so they
     * throw if they are triggered before the profile has loaded.
     */
    private var kocInfo: KocUserInfoBean? = null
    private var uuid: String? = null
    private var commonConfirmDialog: CommonConfirmDialog? = null
    /**
     * Set in initView and handed to both tab fragments as isNormalKocHomePage.
     */
    private var isMySelf = false

    private val presenter: OrdinaryPresenter by lazy {
        OrdinaryPresenter()
    }

    /**
     * Index 0 is the feed tab and index 1 is the likes tab. The array size (2) drives
     * getPagerAdapterCount and therefore offscreenPageLimit.
     */
    private val titles = arrayOf("动态", "喜欢")

    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_ordinary_user)
        showBaseLoading()
        presenter.attachView(this)
        uuid = intent.getStringExtra("uuid")
        if (uuid == null) {
            finish()
        }

        // A missing local uuid is compared as an empty string. Own-profile mode is therefore
        // chosen only when the stored uuid equals the extra, and in that mode the follow button is
        // hidden.
        if (uuid == LocalUseBean.getLocalUseBean().uuid ?: "") {
            tv_follow.setBackgroundResource(R.drawable.bg_ordinary_user_mine)
            tv_follow.text = "+ 关注"
            tv_follow.setTextColor(UIUtils.getColor(R.color.white))
            tv_follow.visibility = View.GONE
            isMySelf = true
        } else {
            tv_follow.visibility = View.VISIBLE
            isMySelf = false
        }

        StatusBarUtil.setPaddingSmart(context, coordinator)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)

        icon_back.setOnClickListener { finish() }
        // Only userType 6 shows the VIP badge. Every other value, including the default of 1,
        // hides it.
        if (intent.getIntExtra("userType", 1) == 6) {
            iv_user_isvip.visibility = View.VISIBLE
        } else {
            iv_user_isvip.visibility = View.GONE
        }
        initTitleInfo()
        initTabLayout()
        presenter.getKocUserInfo(uuid!!)
    }

    fun initTabLayout() {
        view_pager.adapter = PagerViewFragmentAdapter(supportFragmentManager, this)
        // The limit equals the tab count, 2, so both fragments stay alive once they are created
        // and are not rebuilt when the user swipes between tabs.
        view_pager.offscreenPageLimit = pagerAdapterCount
        view_pager.setCanScrollHorizontal(true)
        // The "position" extra picks the tab shown first: 0 opens the feed and 1 opens likes.
        view_pager.currentItem = intent.getIntExtra("position", 0)
        view_pager_tab.setNeedBold(true)
        view_pager_tab.setViewPager(view_pager)
    }

    fun initTitleInfo() {
        all_code.setOnClickListener(this)
        tv_follow.setOnClickListener(this)
        icon_share.setOnClickListener(this)
        // Any expand/contract click opens the full profile description
        tv_description.setExpandOrContractClickListener({
            BrandInfoActivity.open(this@OrdinaryUserActivity, "个人简介", kocInfo?.koc?.description ?: "")
        }, false)
    }

    override fun getPagerAdapterCount(): Int {
        return titles.size
    }

    /**
     * Any position other than 0 gets the likes fragment, with type 2 and isLikeInto true. Position
     * 0 gets the feed fragment with isLikeInto false. Both read uuid with `!!`, which relies on
     * initView having set it.
     */
    override fun getFragmentPosition(position: Int): Fragment = when {
        position != 0 -> FriendsCircleFragment().apply {
            this.uuid = this@OrdinaryUserActivity.uuid!!
            type = 2
            isNormalKocHomePage = isMySelf
            this.isLikeInto = true
        }
        else -> FriendsCircleFragment().apply {
            this.uuid = this@OrdinaryUserActivity.uuid!!
            isNormalKocHomePage = isMySelf
            this.isLikeInto = false
        }
    }

    override fun getFragmentPositionTitle(position: Int): String {
        return titles[position]
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.icon_share -> {
                // Nothing happens when koc is null. Otherwise froAct on the share object is set to
                // 5 before it is passed on to the share screen.
                kocInfo!!.koc?.let {
                    it.share.froAct = 5
                    JumpUtils.openGoodsdetailShare(this@OrdinaryUserActivity, uuid ?: "", kocInfo!!.koc!!.share)
                }
            }
            R.id.all_code -> {
                // Both the QR-code branch and the follow branch check the network first and return
                // early with a message, before any login check.
                if (!NetUtil.isNetConnected(this)) {
                    showSuccess("暂无网络连接")
                    return
                }
                if (LocalUseBean.getLocalUseBean().isLogin) {
                    // The QR screen opens only when both nickname and chain address are non-null,
                    // so the `?: ""` fallback below is never reached.
                    if (kocInfo!!.koc.nickName != null && kocInfo!!.koc.chainAddress != null) {
                        JumpUtils.openShareQrAct(
                                context,
                                kocInfo!!.koc.nickName,
                                kocInfo!!.koc.chainAddress
                                        ?: "", 3
                        )
                    }
                } else {
                    JumpUtils.openLogin(this)
                }
            }
            R.id.tv_follow -> {
                if (!NetUtil.isNetConnected(this)) {
                    showSuccess("暂无网络连接")
                    return
                }
                if (LocalUseBean.getLocalUseBean().isLogin) {
                    // When already following, a confirm dialog is shown. The dialog is built once
                    // and then reused, but its listener is set again on every click. When not
                    // following, the follow request is sent straight away.
                    if (kocInfo!!.isIsFollow) {
                        if (commonConfirmDialog == null) {
                            commonConfirmDialog = CommonConfirmDialog(
                                    this@OrdinaryUserActivity,
                                    "确否取消关注",
                                    null,
                                    "取消",
                                    "确定",
                                    true
                            )
                        }
                        commonConfirmDialog!!
                                .setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                                    override fun onClickCancel() {
                                    }

                                    override fun onClickClose() {
                                    }

                                    override fun onClickConfirm() {
                                        // The success toast is shown before unKocFocus is called,
                                        // so it appears regardless of how the request turns out.
                                        showLongToast(
                                                resources
                                                        .getString(R.string.state_upload),
                                            resources
                                                        .getString(R.string.cancel_focus_success)
                                        )
                                        presenter.unKocFocus(uuid!!)

                                    }
                                })
                                .show()
                    } else {
                        // As with unfollowing, the toast is shown before the follow request is
                        // made.
                        showLongToast(
                                resources.getString(R.string.state_upload),
                            resources.getString(R.string.followkoc_scuess)
                        )
                        presenter.kocFocus(uuid!!)
                    }
                } else {
                    JumpUtils.openLogin(this)
                }
            }
        }
    }

    /**
     * Shows the loading view only when content is not already on screen, then reloads the profile.
     * errorRefresh below does the same.
     */
    override fun emptyRefresh() {
        if (!isContentShow()) {
            showBaseLoading()
        }
        presenter.getKocUserInfo(uuid!!)
    }

    override fun errorRefresh() {
        if (!isContentShow()) {
            showBaseLoading()
        }
        presenter.getKocUserInfo(uuid!!)
    }

    fun showGetList(data: KocUserInfoBean) {
        kocInfo = data
        GlideUtils.loadImageView(
                context, data.koc?.icon ?: "", iv_user_cover,
                R.drawable.icon_place_holder
        )
        toolbar_title.text = data.koc?.nickName ?: ""
        tv_dynamic_count.text = UIUtils.conversionW(data.koc?.feedCount ?: 0)
        tv_fans_count.text = UIUtils.conversionW(data.koc?.fansCount ?: 0)
        tv_follow_count.text = UIUtils.conversionW(data.koc?.followCount ?: 0)
        // A null description falls back to the sign_empty string resource.
        tv_description.setContent(data.koc?.description
                ?: UIUtils.getString(R.string.sign_empty))
        tv_code.text = data.koc?.chainAddress ?: ""
        // Gender 1 shows the man icon and gender 2 shows the girl icon. Any other value hides the
        // icon.
        if (data.koc!!.gender == 1) {
            iv_girl_and_man.visibility = View.VISIBLE
            iv_girl_and_man.setImageResource(R.drawable.icon_ordinary_man)
        } else if (data.koc!!.gender == 2) {
            iv_girl_and_man.visibility = View.VISIBLE
            iv_girl_and_man.setImageResource(R.drawable.icon_ordinary_girl)
        } else {
            iv_girl_and_man.visibility = View.GONE
        }

        // The button is restyled only while it is enabled. isChecked is false for "已关注" and true
        // for "+ 关注", so checked means the user can still follow.
        if (tv_follow.isEnabled) {
            if (data.isIsFollow) {
                tv_follow.setBackgroundResource(R.drawable.bg_not_follow)
                tv_follow.text = "已关注"
                tv_follow.isChecked = false
                tv_follow.setTextColor(resources.getColor(R.color.c_222222))
            } else {
                tv_follow.isChecked = true
                tv_follow.setBackgroundResource(R.drawable.bg_follow)
                tv_follow.text = "+ 关注"
                tv_follow.setTextColor(UIUtils.getColor(R.color.c_ffffff))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onDismiss(dialog: DialogInterface?) {
        // Toggles the cached follow state and the fan count. For example, a followed profile with
        // fansCount 10 becomes unfollowed, and the count shows as UIUtils.conversionW(9). The
        // follow branch also clears any compound drawables on the button.
        if (kocInfo!!.isIsFollow) {
            kocInfo!!.isIsFollow = false
            tv_follow.isChecked = true
            tv_follow.setBackgroundResource(R.drawable.bg_follow)
            tv_follow.text = "+ 关注"
            tv_follow.setTextColor(resources.getColor(R.color.c_ffffff))
            if (kocInfo?.koc != null) {
                kocInfo!!.koc!!.fansCount = kocInfo!!.koc!!.fansCount - 1
                tv_fans_count.text = UIUtils.conversionW(kocInfo!!.koc!!.fansCount)
            }
        } else {
            kocInfo!!.isIsFollow = true
            tv_follow.setBackgroundResource(R.drawable.bg_not_follow)
            tv_follow.text = "已关注"
            tv_follow.isChecked = false
            tv_follow.setTextColor(UIUtils.getColor(R.color.c_222222))
            tv_follow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            if (kocInfo?.koc != null) {
                kocInfo!!.koc!!.fansCount = kocInfo!!.koc!!.fansCount + 1
                tv_fans_count.text = UIUtils.conversionW(kocInfo!!.koc!!.fansCount)
            }
        }
    }

    /**
     * Lowers the cached feed count by one and redraws it, for example 5 becomes 4. There is no
     * lower bound, and nothing happens before koc has loaded.
     */
    fun updataDynamicCount() {
        if (kocInfo?.koc != null) {
            kocInfo!!.koc!!.feedCount = kocInfo!!.koc!!.feedCount - 1
            tv_dynamic_count.text = UIUtils.conversionW(kocInfo!!.koc!!.feedCount)
        }
    }

    @SuppressLint("SetTextI18n")
    fun likeSuccess() {
    }

    @SuppressLint("SetTextI18n")
    fun unLikeSuccess() {
    }



}
