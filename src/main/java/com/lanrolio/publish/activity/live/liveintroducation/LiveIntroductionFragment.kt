/*
 * Shows the details of one live broadcast: its title and description, the host's profile with a
 * five-star rating and counts, and a timer whose meaning follows the broadcast status. Requests go
 * through LiveIntroductionPresenter, and public methods such as showLiveDetailsInfo,
 * upDataLiveRemindStatus, addRemindSuccess, cancelRemindSuccess and updateSuccess apply their
 * results to the views. isMySelf switches between the host's controls (edit, start) and a viewer's
 * control (set or cancel a reminder). liveId and isMySelf must be set before lazyLoad or a refresh
 * asks for details. currentRemindStatus and saveLiveRemindBean carry the reminder state from the
 * status query to the next button click.
 */
package com.lanrolio.publish.activity.live.liveintroducation

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.google.android.flexbox.FlexboxLayout
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.live.LiveDetailsBean
import com.lanrolio.kexin.bean.live.LiveRemindStatusBean
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.TimeUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.countdown.CountdownView
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener
import com.lanrolio.publish.JumpUtils
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.live.LiveHistoryActivity
import com.lanrolio.publish.activity.live.LiveHomeActivity
import com.lanrolio.publish.activity.live.createlive.CreateLiveActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.util.DensityUtil

import kotlinx.android.synthetic.main.fragment_introduction.*
import kotlin.math.floor

class LiveIntroductionFragment : BaseFragment(), View.OnClickListener, OnRefreshListener{

    /**
     * Created on first use; initView attaches this fragment to it, so presenter requests are
     * expected only after initView has run.
     */
    private val presenter: LiveIntroductionPresenter by lazy {
        LiveIntroductionPresenter()
    }

    var liveId: Long = 0L
    var isMySelf: Boolean = false
    /**
     * True when the logged-in viewer has a reminder for this broadcast; passed to
     * settingLiveRemind on click and forced false for logged-out viewers.
     */
    var currentRemindStatus = false
    private var liveDataBean: LiveDetailsBean? = null
    private var countDownView: CountdownView? = null
    /**
     * Reminder record from the last status query, handed to settingLiveRemind with the click;
     * cleared by cancelRemindSuccess.
     */
    private var saveLiveRemindBean: LiveRemindStatusBean? = null

    override fun initLayout(): Int {
        return R.layout.fragment_introduction
    }

    override fun initView() {
        showBaseLoading()
        presenter.attachView(this)

        (anim_refresh.drawable as AnimationDrawable).start()

        // Kept in a field so showLiveDetailsInfo can stop the running timer before it starts a new
        // one.
        tv_count_view.let {
            countDownView = it
        }

        mRefresh.setOnRefreshListener(this)
        tv_btn_setting_caution.setOnClickListener(this)
        btn_confirm.setOnClickListener(this)
        btn_history.setOnClickListener(this)
        tv_btn_small_setting_caution.setOnClickListener(this)
        tv_btn_small_setting_start_live.setOnClickListener(this)
    }

    fun showLiveDetailsInfo(data: LiveDetailsBean) {
        liveDataBean = data
        // Stops the previous timer so reloading the details never leaves an old count running
        // beside the new one.
        countDownView?.stop()

        // status: 1 = living, 2 = upcoming, 3 = finished
        if (isMySelf) {
            when (data.status) {
                1 -> {
                    tv_btn_setting_caution?.text = "直播中"
                    tv_btn_setting_caution?.isEnabled = false
                    living(data)
                }
                2 -> {
                    tv_btn_setting_caution?.text = "编辑直播"
                    tv_btn_setting_caution?.isEnabled = true
                    kocLivePreView(data)
                }
                3 -> {
                    tv_btn_setting_caution?.text = "已结束"
                    tv_btn_setting_caution?.isEnabled = false
                    liveFinish(data)
                }
                else -> {

                }
            }
        } else {
            when (data.status) {
                1 -> {
                    tv_btn_setting_caution?.text = "直播中"
                    tv_btn_setting_caution?.isEnabled = false
                    living(data)
                }
                2 -> {
                    // Only a logged-in viewer with a uuid gets a status query; its result sets the
                    // button text later in upDataLiveRemindStatus, so this branch leaves the text
                    // unchanged.
                    if (LocalUseBean.getLocalUseBean().isLogin() && LocalUseBean.getLocalUseBean().uuid != null) {
                        presenter.getLiveRemindStatus(liveId, LocalUseBean.getLocalUseBean().uuid)
                    } else {
                        currentRemindStatus = false
                    }
                    livePreView(data)
                }
                3 -> {
                    tv_btn_setting_caution?.text = "已结束"
                    tv_btn_setting_caution?.isEnabled = false
                    liveFinish(data)
                }
                else -> {

                }
            }
        }

        tv_live_title?.text = data.label ?: ""
        tv_live_introduction?.text = data.description ?: ""
        GlideUtils.loadImageView(context, data.koc?.icon ?: "", cover, R.drawable.icon_place_holder)
        tv_koc_name?.text = data.koc?.nickName ?: ""
        mFll_star?.removeAllViews()
        // Always five stars, with red for each index below the floored score: a score of 3.7
        // floors to 3, giving red at 0, 1, 2 and gray at 3, 4. A null score gives five gray stars,
        // and any score of 5 or more gives five red.
        for (index in 0..4) {
            if (index < floor(data.koc?.score ?: 0.0)) {
                mFll_star?.addView(createImage(true))
            } else {
                mFll_star?.addView(createImage(false))
            }
        }
        tv_koc_introduce?.text = data.koc?.description ?: UIUtils.getString(R.string.sign_empty)
        tv_fans_number?.text = UIUtils.conversionW(data.koc?.fansCount ?: 0)
        tv_live_buy_number?.text = UIUtils.conversionW(data.koc?.sale ?: 0)
        tv_goods_number?.text = UIUtils.conversionW(data.koc?.productCount ?: 0)
    }

    @SuppressLint("SetTextI18n")
    private fun living(data: LiveDetailsBean) {
        showSingBtn()

        tv_live_time?.text = "直播时间: ${TimeUtils.formatDate(data.startTime ?: 0,
                "yyyy.MM.dd HH:mm")}"

        // Elapsed time since the start; a null startTime falls back to now, so the difference is
        // 0.
        val difference = System.currentTimeMillis() - (data.startTime ?: System.currentTimeMillis())
        tv_distance_live_time?.text = "已经直播"
        countDownView?.setTimerType(false)
        countDownView?.start(difference)
    }

    private fun kocLivePreView(data: LiveDetailsBean) {
        // The host's upcoming view swaps the single button for the pair of small buttons (edit and
        // start), which showSingBtn hides again for every other state.
        tv_btn_setting_caution?.visibility = View.GONE
        all_btn_future_live?.visibility = View.VISIBLE
        tv_live_time?.text = "直播时间: ${TimeUtils.formatDate(data.startTime ?: 0,
                "yyyy.MM.dd HH:mm")}"
        // A null startTime becomes 0 and takes this branch, so the !! below only runs with a real
        // start time. A start already passed shows 0 rather than a negative count; a start at now
        // plus 90,000 ms starts the timer at 90,000.
        if ((data.startTime ?: 0) < System.currentTimeMillis()) {
            countDownView?.updateShow(0)
        } else {
            countDownView?.setTimerType(true)
            val difference = data.startTime!! - System.currentTimeMillis()
            countDownView?.requestLayout()
            countDownView?.start(difference)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun livePreView(data: LiveDetailsBean) {
        showSingBtn()
        tv_live_time?.text = "直播时间: ${TimeUtils.formatDate(data.startTime ?: 0,
                "yyyy.MM.dd HH:mm")}"

        tv_distance_live_time?.text = "距离直播开始"
        // Same test as in kocLivePreView: a null or passed start shows 0, so the !! below never
        // sees null.
        if ((data.startTime ?: 0) < System.currentTimeMillis()) {
            countDownView?.updateShow(0)
        } else {
            countDownView?.setTimerType(true)
            val difference = data.startTime!! - System.currentTimeMillis()
            countDownView?.start(difference)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun liveFinish(data: LiveDetailsBean) {
        tv_live_time?.text = "直播时间: ${TimeUtils.formatDate(data.startTime ?: 0,
                "yyyy.MM.dd HH:mm")} 至 ${TimeUtils.formatDate(data.endTime ?: 0, "yyyy.MM.dd HH:mm")}"
        showSingBtn()
        tv_count_view?.setTimerType(true)
        tv_distance_live_time?.text = "直播时长"
        // Shown as a fixed value, not a running timer; for example a start at 1,000,000 and an end
        // at 4,600,000 display 3,600,000 ms.
        val difference = (data.endTime ?: 0) - (data.startTime ?: 0)
        tv_count_view?.updateShow(difference)
    }

    /**
     * Shows the single large button and hides the host's pair of small buttons.
     */
    private fun showSingBtn() {
        tv_btn_setting_caution?.visibility = View.VISIBLE
        all_btn_future_live?.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Both reminder buttons share one path: a host opens CreateLiveActivity with mode 3
            // for this liveId, a viewer toggles the reminder, and anyone not logged in is sent to
            // login.
            R.id.tv_btn_setting_caution, R.id.tv_btn_small_setting_caution -> {
                if (LocalUseBean.getLocalUseBean().isLogin() && LocalUseBean.getLocalUseBean().uuid != null) {
                    if (isMySelf) {
                        CreateLiveActivity.open(requireActivity(), 3, liveId)
                    } else {
                        // The button stays disabled while the request is pending;
                        // upDataLiveRemindStatus is where it is enabled again.
                        tv_btn_setting_caution?.isEnabled = false
                        // Both branches send the same arguments, so the current state and saved
                        // record travel with the request either way.
                        if (currentRemindStatus) {
                            presenter.settingLiveRemind(liveId, LocalUseBean.getLocalUseBean().uuid
                                    ?: "",
                                    saveLiveRemindBean, currentRemindStatus)
                        } else {
                            presenter.settingLiveRemind(liveId, LocalUseBean.getLocalUseBean().uuid
                                    ?: "",
                                    saveLiveRemindBean, currentRemindStatus)
                        }
                    }
                } else {
                    JumpUtils.openLogin(requireActivity())
                }
            }
            R.id.btn_confirm -> {
                JumpUtils.openKocAct(requireActivity(), liveDataBean?.koc?.uuid ?: "")
            }
            R.id.btn_history -> {
                LiveHistoryActivity.open(requireActivity(), liveId, liveDataBean?.koc?.uuid
                        ?: "")
            }
            R.id.tv_btn_small_setting_start_live -> {
                val star = liveDataBean?.startTime ?: 0
                // A missing start time counts as 0, so it also gets the already-started message.
                val message = if (star < System.currentTimeMillis()) {
                    "直播已开始,快去发布内容吧"
                } else {
                    "确认开始直播"
                }
                val dialog = CommonConfirmDialog(requireContext(), null, SpannableString(message),
                        "取消", "确定", true)
                dialog.setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                    override fun onClickConfirm() {
                        // Asks for status 1, the value showLiveDetailsInfo treats as live.
                        presenter.updateBigLiveStatus(liveId, 1)
                    }

                    override fun onClickCancel() {

                    }

                    override fun onClickClose() {

                    }
                })
                dialog.show()
            }
        }
    }

    /**
     * Acts only while the broadcast is upcoming (status 2). Once the start time has passed the
     * button is disabled with a waiting text; otherwise a non-null result's data means a reminder
     * exists and is saved, and a null result or null data means none.
     */
    fun upDataLiveRemindStatus(t: HttpResult<LiveRemindStatusBean>?) {
        liveDataBean?.let { liveDataBean ->
            if (liveDataBean.status == 2) {
                if ((liveDataBean.startTime ?: 0) < System.currentTimeMillis()) {
                    tv_btn_setting_caution?.text = "主播正在赶来的路上"
                    tv_btn_setting_caution?.isEnabled = false
                } else {
                    tv_btn_setting_caution?.isEnabled = true
                    if (t != null && t.data != null) {
                        saveLiveRemindBean = t.data
                        currentRemindStatus = true
                        tv_btn_setting_caution?.text = "取消提醒"
                    } else {
                        tv_btn_setting_caution?.text = "设置提醒"
                        currentRemindStatus = false
                    }
                }
            }
        }
    }

    fun cancelRemindSuccess() {
        tv_btn_setting_caution?.text = "设置提醒"
        currentRemindStatus = false
        ToastUtils.showToast(true, "设置成功")
        saveLiveRemindBean = null
    }

    /**
     * Besides flipping the state, queries the status again so upDataLiveRemindStatus can store the
     * new reminder record in saveLiveRemindBean.
     */
    fun addRemindSuccess() {
        tv_btn_setting_caution?.text = "取消提醒"
        currentRemindStatus = true
        ToastUtils.showToast(true, "取消成功")
        presenter.getLiveRemindStatus(liveId, LocalUseBean.getLocalUseBean().uuid)
    }

    override fun emptyRefresh() {
        lazyLoad()
    }

    override fun errorRefresh() {
        lazyLoad()
    }

    /**
     * The loading overlay appears only when no content is shown yet, so reloading visible details
     * does not blank the screen.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        if (!isContentShow) {
            showBaseLoading()
        }
        presenter.getLiveDetails(liveId)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        // Ignores refreshes that arrive once the fragment is no longer attached to an activity.
        if (!isAdded) return

        if (!isContentShow) {
            showBaseLoading()
        }
        presenter.getLiveDetails(liveId)
    }

    /**
     * Ends the pull-to-refresh animation started by mRefresh.
     */
    override fun refreshComplete() {
        mRefresh?.finishRefresh()
    }

    /**
     * Each star is a 10 dp square with a 2 dp right margin, laid out inside the FlexboxLayout.
     */
    fun createImage(isRedRank: Boolean): ImageView {
        val imageView = ImageView(requireContext())
        if (isRedRank) {
            imageView.setImageResource(R.drawable.icon_red_star)
        } else {
            imageView.setImageResource(R.drawable.icon_gray_star)
        }
        val layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, DensityUtil.dp2px(2f), 0)
        layoutParams.height = UIUtils.dip2px(10f)
        layoutParams.width = UIUtils.dip2px(10f)
        imageView.layoutParams = layoutParams
        return imageView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both handled request codes need a result intent, so a missing one ends here.
        data ?: return

        // autoRefresh runs onRefresh, which reloads the details through the presenter.
        if (requestCode == CreateLiveActivity.EDIT_LIVE_INFO_SUCCESS) {
            mRefresh?.autoRefresh()
        } else if (requestCode == 1002) {
            // Only a logged-in viewer who is not the host gets its reminder status queried again.
            if (LocalUseBean.getLocalUseBean().isLogin() && LocalUseBean.getLocalUseBean().uuid != null) {
                if (!isMySelf) {
                    presenter.getLiveRemindStatus(liveId, LocalUseBean.getLocalUseBean().uuid)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so it does not keep counting after the fragment is destroyed.
        tv_count_view?.stop()
    }

    /**
     * Reloads this page and, when hosted by LiveHomeActivity, also tells that activity to refresh
     * its live details.
     */
    fun updateSuccess() {
        mRefresh?.autoRefresh()
        if (requireActivity() is LiveHomeActivity) {
            (requireActivity() as LiveHomeActivity).mNoticeLiveDetails()
        }
    }
}
