/*
 * Runs a home screen that pages between a home page and labeled goods pages in a ViewPager with a
 * tab strip. It also holds a scrolling hot-search text banner, a QR scan button, a message-center
 * icon with an unread dot and a share button. The titles and listFragment lists are kept
 * index-aligned, and the pager adapter reads both through this fragment's OnFragmentLoadListener
 * callbacks, so every change to one list must be matched in the other before initViewPage installs
 * a new adapter. initView builds a default set of nine pages. lazyLoad asks the presenter for
 * labels and hot-search items, and showLabelList and showHotSearchDataList render such results.
 */
package com.lanrolio.kexin.activity.polymerization.polymeriztionlist

import android.Manifest
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.View
import android.widget.TextView
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.ListenerImpl
import com.lanrolio.kexin.R
import com.lanrolio.kexin.UserAgreementListener
import com.lanrolio.kexin.activity.RichScanActivity
import com.lanrolio.kexin.activity.polymerization.LabelIdCallBack
import com.lanrolio.kexin.activity.polymerization.PolymerizationFragment
import com.lanrolio.kexin.activity.polymerization.PolymerizationGoodsFragment
import com.lanrolio.kexin.adapter.PagerViewFragmentAdapter
import com.lanrolio.kexin.bean.BannerBean
import com.lanrolio.kexin.bean.LabelBean
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.ScanTypeEnum
import com.lanrolio.kexin.bean.ShareVo
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.utils.CommonUtils
import com.lanrolio.kexin.utils.MessageChageListener
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.utils.SharedPreferencesUtils
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.textbanner.MarqueeView
import com.youth.banner.BannerScroller
import kotlinx.android.synthetic.main.fragment_polymerization_list.*

class PolymerizationListFragment : BaseFragment() ,View.OnClickListener, PagerViewFragmentAdapter.OnFragmentLoadListener, MessageChageListener {

    private val presenter by lazy { PolymerizationListFragmentPresenter() }
    // True between onStart and onStop, so onVisible can tell whether the fragment is started
    // before it registers for message changes.
    private var startFlag = false
    private var textBanner: MarqueeView<BannerBean>? = null
    // The scan button asks for these three permissions, and onPermissionGranted compares the
    // granted list against this array's size.
    val permissionsArray = arrayOf<String>(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA

    )


    // Pages of the pager, at the same index as their title in titles; index 0 holds a
    // PolymerizationFragment after both initView and showLabelList.
    private val listFragment: MutableList<BaseFragment> = mutableListOf<BaseFragment>()
    // Starts with the home-page title, so titles[0] pairs with the PolymerizationFragment that
    // initView puts at listFragment[0].
    private val titles = mutableListOf<String>(UIUtils.getString(R.string.home_page))

    override fun initLayout(): Int = R.layout.fragment_polymerization_list

    override fun initView() {
        presenter.attachView(this)
        StatusBarUtil.setPaddingSmart(context, ll_top)
        iv_message_center.setOnClickListener(this)
        iv_home_share.setOnClickListener(this)
        tab_layout.setNeedBold(true)
        // Added before initLocationTag so that the home page sits at index 0, next to the first
        // entry of titles.
        listFragment.add(PolymerizationFragment())
        initLocationTag()
        initViewPagerScroll()
        initViewPage()
        textBanner = getViewById<MarqueeView<BannerBean>>(R.id.text_banner)

        iv_btn_rich_scan.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {

                if (!PermissionUtils.hasPermissions(this@PolymerizationListFragment, arrayOf(permissionsArray))) {
                    PermissionUtils.requestRuntimePermission(
                            this@PolymerizationListFragment,
                            object : PermissionUtils.OnPermissionListener{
                                override fun onPermissionGranted(permissionList: List<String>?) {
                                    val length: Int = permissionsArray.size
                                    // Opens the scanner only when the granted list has exactly as
                                    // many entries as permissionsArray; a null or shorter list, or
                                    // a denial, leaves the tap with no effect.
                                    if (permissionList == null || length != permissionList.size) {
                                        return
                                    }
                                    RichScanActivity.open(requireActivity(), ScanTypeEnum.QR_CODE)
                                }
                                override fun onPermissionDenied(data: List<String>?) {}
                            },
                            arrayOf(permissionsArray)
                    )
                } else {
                    RichScanActivity.open(requireActivity(), ScanTypeEnum.QR_CODE)
                }
            }

        })

        if (textBanner != null){
            textBanner?.setOnItemClickListener(object : MarqueeView.OnItemClickListener{
                override fun onItemClick(position: Int, textView: TextView?) {
                    // Searches for the clicked item's text; a null TextView or null text gives an
                    // empty query.
                    JumpUtils.openSearch(requireActivity(),textView?.text?.toString()?:"")
                }

            })
        }



        val agreementClickFlag: Any? = SharedPreferencesUtils.get(activity, "agreement", "agreementClickFlag")
        // The flag is absent until stored; when it is absent or false, a listener that does
        // nothing on agreement is set and the agreement popup opens.
        if (agreementClickFlag == null || !(agreementClickFlag as Boolean)) {
            ListenerImpl.setUserAgreementListener(object : UserAgreementListener {
                override fun agreementAction() {
                }
            })
            JumpUtils.openUserAgreementPop(activity)
        }
    }

    // Adds eight titles and eight goods fragments in the same order, so the title at index n+1
    // pairs with the n-th labId of 1, 16, 31, 15, 33, 34, 35, 36; with the home page that makes
    // nine pages.
    private fun initLocationTag() {
        titles.add("网红爆款")
        titles.add("奥莱特卖")
        titles.add("全网最低价")
        titles.add("5折特卖")
        titles.add("美妆")
        titles.add("服饰")
        titles.add("鞋帽")
        titles.add("箱包")
        val fragment1 = PolymerizationGoodsFragment()
        fragment1.labId = 1
        val fragment16 = PolymerizationGoodsFragment()
        fragment16.labId = 16
        val fragment31 = PolymerizationGoodsFragment()
        fragment31.labId = 31
        val fragment15 = PolymerizationGoodsFragment()
        fragment15.labId = 15
        val fragment33 = PolymerizationGoodsFragment()
        fragment33.labId = 33
        val fragment34 = PolymerizationGoodsFragment()
        fragment34.labId = 34
        val fragment35 = PolymerizationGoodsFragment()
        fragment35.labId = 35
        val fragment36 = PolymerizationGoodsFragment()
        fragment36.labId = 36

        listFragment.add(fragment1)
        listFragment.add(fragment16)
        listFragment.add(fragment31)
        listFragment.add(fragment15)
        listFragment.add(fragment33)
        listFragment.add(fragment34)
        listFragment.add(fragment35)
        listFragment.add(fragment36)
    }


    private fun initViewPage() {
        view_pager.adapter = PagerViewFragmentAdapter(childFragmentManager, this)
        // The limit equals titles.size (9 with the defaults), so the pager keeps every page alive
        // instead of recreating pages as the user moves away and back.
        view_pager.offscreenPageLimit = pagerAdapterCount
        tab_layout.setViewPager(view_pager)
    }

    override fun lazyLoad() {
        presenter.getLabelList()
        presenter.hotSearchBanner()
    }

    // Replaces all pages. Both lists are emptied, a new home page goes to index 0, then one goods
    // fragment per label follows in order, with labId from uid and labelName from name or empty.
    // For example, two labels give three pages, and an empty list leaves only the home page and
    // hides the tab bar. Setting a new adapter makes the pager rebuild its pages.
    fun showLabelList(labels: List<LabelBean>) {
        removerLabel()
        titles.add("首页")
        listFragment.add(PolymerizationFragment())
        if (labels.isEmpty()) {
            view_top_tab.visibility = View.GONE
        } else {
            view_top_tab.visibility = View.VISIBLE
        }
        for (label in labels) {
            titles.add(label.name)
            val fragment = PolymerizationGoodsFragment()
            fragment.labId = label.uid
            fragment.labelName = label.name ?: ""
            listFragment.add(fragment)
        }
        initViewPage()
    }

    // Removes the last entry from both lists and recurses until listFragment is empty, one call
    // level per page; titles shrinks in step only while both lists have the same size.
    private fun removerLabel() {
        if (listFragment.size > 0) {
            listFragment.removeAt(listFragment.size - 1)
            titles.removeAt(titles.size - 1)
            removerLabel()
        }
    }

    override fun getPagerAdapterCount(): Int {
        return titles.size
    }

    // Each call logs two events: the page title, and the labId of a goods page or "0" otherwise.
    // The share click calls this too, so sharing also logs both events.
    override fun getFragmentPosition(position: Int): Fragment {
        val fragment = listFragment[position]
        StatisticsUtils.onEvent(requireContext(), "home_precinct_click",
                hashMapOf<String, String>("label_id" to titles[position]))
        StatisticsUtils.onEvent(requireContext(), "home_label_switch", hashMapOf<String, String>("label_id" to if (listFragment[position] is PolymerizationGoodsFragment) {
            "${(listFragment[position] as PolymerizationGoodsFragment).labId}"
        } else {
            "0"
        }))
        return fragment
    }

    override fun getFragmentPositionTitle(position: Int): String {
        return titles[position]
    }

    override fun onClick(v: View?) {
        // For the message center, a logged-in user opens system messages only while the network is
        // connected, and nothing happens offline; a logged-out user is sent to login.
        when (v!!.id) {
            R.id.iv_message_center -> {
                if (LocalUseBean.getLocalUseBean().isLogin) {
                    if (com.lanrolio.kexin.utils.NetUtil.isNetConnected(context)) {
                        JumpUtils.openSysMsgAct(context)
                    }
                } else {
                    JumpUtils.openLogin(requireContext())
                }
            }
            R.id.iv_home_share -> {
                val position: Int = view_pager.currentItem
                val fragmentResult = getFragmentPosition(position)
                if (fragmentResult is LabelIdCallBack) {
                    // Passes the second value of getResultData() as the first argument and the
                    // first value as the second, plus the current page index, which showShareBean
                    // later receives as position.
                    presenter.getShareBean(fragmentResult.getResultData().second, fragmentResult.getResultData().first, view_pager.currentItem)
                }

            }
            R.id.text_banner -> {
                itemClick("1")
                if (com.lanrolio.kexin.utils.NetUtil.isNetConnected(context)) {
                    JumpUtils.openSearch(context, "", 1, "", 1)
                }
            }

        }
    }

    override fun haveUnreadMessage(isHaveUnread: Boolean) {

        view_has_unread_message.visibility = if (isHaveUnread) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        startFlag = true
        // Registration for unread-message callbacks needs the fragment both started and visible.
        // onStart covers a fragment that is already visible, and onVisible covers one that becomes
        // visible after starting.
        if (userVisibleHint) {
            CommonUtils.setMessageChageListener(this)
        }
    }

    override fun onVisible() {
        super.onVisible()

        if (startFlag) {
            CommonUtils.setMessageChageListener(this)
        }
    }

    override fun onStop() {
        super.onStop()
        startFlag = false
    }




    //初始化ViewPage加载动画
    private fun initViewPagerScroll() {
        try {
            // Uses reflection to replace ViewPager's private mScroller with a BannerScroller of
            // duration 100, which changes the page-change animation. Any failure, such as a
            // missing field, is logged, and the default scroller stays.
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            val scroller = BannerScroller(requireContext())
            scroller.setDuration(100)
            scrollerField.set(view_pager, scroller)
        } catch (e: Exception) {
            Log.e(tag, e.message)
        }

    }


    // Position 0, the home page, sets froAct to 12 and keeps the existing name; any other page
    // sets froAct to 13 and the label name. Both branches open the share screen with labelId and
    // 0.
    fun showShareBean(data: ShareVo, position: Int, labelId: Long, labelName: String) {
        if (position == 0) {
            data.froAct = 12
            JumpUtils.openGoodsdetailShare(requireActivity(), labelId, 0, data)
        } else {
            data.froAct = 13
            data.name = labelName
            JumpUtils.openGoodsdetailShare(requireActivity(), labelId, 0, data)

        }
    }

    // Logs home_element_click with the flag stored under that same key, then home_search_click
    // with an empty map.
    private fun itemClick(flag: String) {
        val map = HashMap<String, String>()
        map["home_element_click"] = flag
        StatisticsUtils.onEvent(context, "home_element_click", map)
        StatisticsUtils.onEvent(context, "home_search_click", HashMap<String, String>())
    }

    fun showHotSearchDataList(data: List<BannerBean>?) {
        // A null or empty result is replaced by a single placeholder item, so the banner never
        // starts with an empty list; nothing happens if text_banner was not found.
        if (data.isNullOrEmpty()) {
            val placeholderList: MutableList<BannerBean> = mutableListOf()
            val bannerBean = BannerBean()
            bannerBean.name = "专柜正品"
            placeholderList.add(bannerBean)
            textBanner?.startWithList(placeholderList)
        } else {
            textBanner?.startWithList(data)

        }
    }

}
