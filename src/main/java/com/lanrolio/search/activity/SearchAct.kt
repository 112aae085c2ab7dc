/*
 * Runs the search screen: an input box, a list of keyword suggestions, the search_history panel,
 * and a two-tab pager of result fragments (goods and discount), with showLayout switching which of
 * the three is visible and recording the choice in showFlag. Each text edit asks SearchPresenter
 * for suggestions, and loadHintSuccess writes them into the adapter's list. Submitting the box,
 * tapping a suggestion or history entry, or tapping a keyword banner goes through
 * showSearchResult. That method stores searchWord, runs the goods search, saves the word to
 * search_history and shows the results. Swiping tabs repeats the search on the newly selected
 * fragment. The companion's toActivity starts the screen with a keyword already searched; open
 * starts it with only a hint.
 */
package com.lanrolio.search.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.adapter.PagerViewFragmentAdapter
import com.lanrolio.kexin.bean.BannerBean
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.common.search.OnItemClickListener
import com.lanrolio.kexin.common.search.SearchHistoryFragment
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.search.JumpUtils
import com.lanrolio.search.R
import com.lanrolio.search.adapter.SearchHintAdapter
import com.lanrolio.search.fragment.SearchResultDiscountFra
import com.lanrolio.search.fragment.SearchResultGoodsFra
import com.lanrolio.search.presenter.SearchPresenter

import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_search.*

import org.jetbrains.anko.startActivity

/**
 * Implements three callback interfaces: one supplies pages to the pager adapter, one receives
 * history clicks (onclickItemResult), and one receives banner clicks
 * (onItemHotSearchClickListener).
 */
class SearchAct : BaseActivity(), PagerViewFragmentAdapter.OnFragmentLoadListener,
    SearchHistoryFragment.onClickItemSearch, OnItemClickListener<BannerBean> {

    /**
     * Becomes true after the first showSearchResult and is never reset. While it is true, the
     * cancel button returns to the results instead of leaving the screen.
     */
    private var isSearched: Boolean = false


    /**
     * Set in onPageSelected and read when scrolling goes idle, so a search runs only after the
     * selected tab has actually changed.
     */
    private var positionChanged = false
    /**
     * Holds the last value passed to showLayout: 0 means history, 1 means suggestions, 2 means
     * results. onStart hides the keyboard only for 2.
     */
    private var showFlag = 0
    /**
     * Index of the currently selected tab. It starts at 0, which matches the pager's initial page.
     */
    private var viewPagerPosition = 0
    var presenter: SearchPresenter = SearchPresenter()

    /**
     * Both result fragments are created once in init and handed to the pager for positions 0 and
     * 1. The same instances later receive search calls, so every search reaches the page that is
     * on screen.
     */
    private val resultFragment: SearchResultGoodsFra
    private val motitionFragment: SearchResultDiscountFra
    /**
     * Checked and requested as a group before the scanner opens.
     */
    val permissionsArray = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA)

    /**
     * Its size sets the pager page count, and its entries are the tab titles, indexed by position.
     */
    private val titles = arrayOf("商品", "促销")


    init {
        resultFragment = SearchResultGoodsFra()
        motitionFragment = SearchResultDiscountFra()
    }

    override fun getPagerAdapterCount(): Int {
        return titles.size
    }

    /**
     * Returns the fixed instances for positions 0 and 1. Any other position gets a fresh goods
     * fragment that no search call reaches.
     */
    override fun getFragmentPosition(position: Int): Fragment {
        return when (position) {
            0 -> resultFragment
            1 -> motitionFragment
            else -> SearchResultGoodsFra()
        }
    }

    override fun getFragmentPositionTitle(position: Int): String {
        return titles[position]
    }

    private var hotList = ArrayList<String>()
    /**
     * The same list instance is given to SearchHintAdapter in initAdapter. It must only be
     * modified in place, never reassigned.
     */
    private var hintList = ArrayList<String>()

    /**
     * setListener runs before the keyWords extra is applied below, so the setText there already
     * fires the text watcher.
     */
    override fun initView() {
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        setBaseContentView(R.layout.activity_search)
        StatusBarUtil.setPaddingSmart(context, ll_top_activity_search)
        presenter.attachView(this)
        initTabLayout()
        setListener()
        initFlowView()
        initRecyclerView()
        initAdapter()
        // Tapping scan opens the scanner right away if all three permissions are held; otherwise
        // it requests them first.
        iv_btn_rich_scan.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!PermissionUtils.hasPermissions(this@SearchAct, *permissionsArray)) {
                    PermissionUtils.requestRuntimePermission(this@SearchAct, object : PermissionUtils.OnPermissionListener {
                        override fun onPermissionGranted(permissionList: List<String>?) {
                            val length = permissionsArray.size
                            // Opens the scanner only when the granted list is as long as the
                            // requested array, meaning all three were granted.
                            if (permissionList != null && length == permissionList.size) {
                                // 有相应权限
                                JumpUtils.openRichScan(this@SearchAct)
                            }
                        }

                        override fun onPermissionDenied(data: List<String>?) {

                        }

                    }, *permissionsArray)

                } else {
                    // 有相应权限
                    JumpUtils.openRichScan(this@SearchAct)
                }
            }

        })
        initOther()
        setUMEvent()

        // Presence of the keyWords extra, as set by toActivity, selects the search-on-open path.
        // Without it, only the hit extra from open is used, as a hint.
        if (intent.getStringExtra("keyWords") != null) {
            searchWord = intent.getStringExtra("keyWords")
            // This setText fires afterTextChanged, which shows suggestions (1) or history (0). The
            // showLayout(2) calls further down must come after it to end in the results view.
            et_search_content.setText(intent.getStringExtra("keyWords"))
            et_search_content.setCursorVisible(false)
            ll_et_container.setFocusable(true)
            ll_et_container.setFocusableInTouchMode(true)


            // A missing openType counts as 1. For a value other than 1 or 2, the keyword is placed
            // in the box but no search runs, and the layout chosen by the text watcher stays.
            if (intent.getIntExtra("openType", 1) == 1) {
                view_pager_activity_search_result.setCurrentItem(0)
                resultFragment.search(searchWord, if (intent.getStringExtra("uid") != null) intent.getStringExtra("uid") else "",
                    intent.getIntExtra("fromPage", -1), false)

                search_history.saveSearchWords(searchWord)
                search_history.hideHotSearch()
                search_history.setVisibility(true)

                // An empty word (the search icon of a store, mall, brand or koc page) stays on the history.
                if (searchWord.isNotEmpty()) {
                    iv_back.setVisibility(View.VISIBLE)
                    tv_cancel.setVisibility(View.GONE)
                    showLayout(2)
                }
            } else if (intent.getIntExtra("openType", 1) == 2) {
                view_pager_activity_search_result.setCurrentItem(1)
                // openType 2 selects the discount tab. It searches even for an empty word and
                // always switches to the results layout.
                motitionFragment.search(searchWord)

                search_history.saveSearchWords(searchWord)

                iv_back.setVisibility(View.VISIBLE)
                tv_cancel.setVisibility(View.GONE)
                showLayout(2)
            }
        } else {
            // With no hint, the input container cannot take focus. For example, open(context) with
            // the default "" leaves the box unfocusable.
            val hint = intent.getStringExtra("hit");
            if (hint == null || hint == "" || hint.length <= 0) {
                //设置为不能进入输入界面
                ll_et_container.setFocusable(false)
                ll_et_container.setFocusableInTouchMode(false)
            } else {
                et_search_content.hint = intent.getStringExtra("hit")
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initOther() {

        // This activity is registered both as the history click callback and as the banner item
        // listener, through the two interfaces it implements.
        search_history.searchComeFromEnum = SearchComeFromEnum.SEARCH_All
        search_history.setOnItemClickListener(this as SearchHistoryFragment.onClickItemSearch)
        search_history.setVisibility(true)
        search_history.onItemClickListener = this




        // Touching the hot-search list hides the keyboard. Returning false lets the list still
        // handle the touch and scroll.
        search_history.mHotSearchRecyclerView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                hideSoftInputMethod()
                return false
            }
        })
    }


    /**
     * Asks the presenter for hot-search banners; showHotSearchDataList passes such a list on to
     * search_history.
     */
    override fun loadData() {
        super.loadData()
        //加载 综合搜索 热词列表
        presenter.hotSearchBanner()
    }

    /**
     * When returning to a screen that is showing results, the keyboard is kept hidden.
     */
    override fun onStart() {
        super.onStart()
        if (showFlag == 2) {
            hideSoftInputMethod()
        }
    }


    private fun initTabLayout() {
        view_pager_activity_search_result.adapter = PagerViewFragmentAdapter(supportFragmentManager, this as PagerViewFragmentAdapter.OnFragmentLoadListener)
        // With a limit equal to the page count, the pager keeps both result fragments alive while
        // the other tab is shown.
        view_pager_activity_search_result.offscreenPageLimit = pagerAdapterCount
        smart_tab_activity_search.setNeedBold(true)
        smart_tab_activity_search.setViewPager(view_pager_activity_search_result)
        view_pager_activity_search_result.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Example: on tab 0, swiping to tab 1 sets positionChanged to true and
            // viewPagerPosition to 1. Selecting the same page again sets the flag to false.
            override fun onPageSelected(position: Int) {
                positionChanged = viewPagerPosition != position
                viewPagerPosition = position
            }

            // Once the swipe settles, reruns the current searchWord on the selected fragment and
            // saves it to history. Nothing happens while searchWord is empty.
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE && positionChanged) {
                    when (viewPagerPosition) {
                        0 -> {
                            if (searchWord.length > 0) {
                                resultFragment.search(searchWord,if (intent.getStringExtra("uid") != null) intent.getStringExtra("uid") else "",
                                    intent.getIntExtra("fromPage", -1), false)
                                search_history.saveSearchWords(searchWord)
                            }
                        }
                        1 -> {
                            if (searchWord.length > 0) {
                                motitionFragment.search(searchWord)

                                search_history.saveSearchWords(searchWord)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        })
    }

    /**
     * Any flag other than 0, 1 or 2 is stored but changes no visibility.
     */
    fun showLayout(flag: Int) {
        showFlag = flag
        when (flag) {
            0 -> showHistory()
            1 -> showHint()
            2 -> showList()
        }
    }


    private fun showList() {
        ll_has_search_layout.setVisibility(View.GONE)
        search_history.setVisibility(false)
        ll_search_result_layout.setVisibility(View.VISIBLE)
    }

    private fun showHint() {
        ll_search_result_layout.setVisibility(View.GONE)
        ll_has_search_layout.setVisibility(View.VISIBLE)
        search_history.setVisibility(false)

    }

    private fun showHistory() {
        ll_search_result_layout.setVisibility(View.GONE)
        ll_has_search_layout.setVisibility(View.GONE)
        search_history.setVisibility(true)
    }


    private fun initRecyclerView() {
        recycler_view_search_hint.setLayoutManager(LinearLayoutManager(context))
        recycler_view_search_hint.setNestedScrollingEnabled(false)
        recycler_view_search_hint.setHasFixedSize(true)
        recycler_view_search_hint.setFocusable(false)
    }


    private fun setListener() {
        iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })
        view_division_search.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })
        tv_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // After a search, cancel puts the submitted word back into the box and returns to
                // the results. Before any search, cancel leaves the screen.
                if (isSearched) {
                    iv_back.setVisibility(View.VISIBLE)
                    tv_cancel.setVisibility(View.GONE)
                    hideSoftInputMethod()
                    et_search_content.setCursorVisible(false)
                    // This setText fires the watcher, which switches to suggestions. The following
                    // showLayout(2) must come after it.
                    et_search_content.setText(searchWord)
                    showLayout(2)
                } else {
                    onBackPressed()
                }
            }
        })
        et_search_content.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                et_search_content.setCursorVisible(true)
                // Editing mode starts only from results mode, which is marked by a visible back
                // arrow. It shows cancel and then suggestions or history depending on whether the
                // box has text.
                if (iv_back.getVisibility() == View.VISIBLE) {
                    iv_back.setVisibility(View.GONE)
                    tv_cancel.setVisibility(View.VISIBLE)

                    if (et_search_content.text.length > 0) {
                        showLayout(1)
                    } else {
                        showLayout(0)
                    }
                }
            }
        })
        et_search_content.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Handles both the keyboard's search action and a hardware Enter key, passing the
                // raw text to showSearchResult. Returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    Log.e("sdfsdf", "-----" + et_search_content.text.toString())
                    showSearchResult(et_search_content.text.toString())
                    return true
                }
                return false
            }
        })
        iv_clear_search_content.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                et_search_content.setText("")
                et_search_content.setCursorVisible(true)
                // The 100 ms delay lets the cleared box take focus before the keyboard is
                // requested.
                et_search_content.postDelayed(object : Runnable {
                    override fun run() {
                        et_search_content.requestFocus()
                        //调用系统输入法
                        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        if (inputMethodManager != null) {
                            inputMethodManager.showSoftInput(et_search_content, 0)
                        }
                    }
                }, 100)
                iv_back.setVisibility(View.GONE)
                tv_cancel.setVisibility(View.VISIBLE)
                // The setText("") above already switched to history through the watcher. This
                // repeats it and sets showFlag to 0.
                showLayout(0)
            }
        })
        et_search_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                Log.e(TAG, "text changed")
                // Every non-empty edit, including programmatic setText, triggers a suggestion
                // request and switches the layout to suggestions.
                if (!TextUtils.isEmpty(s)) {
                    iv_clear_search_content.setVisibility(View.VISIBLE)
                    presenter.searchKeywords(s.toString())
                    showLayout(1)
                } else {
                    iv_clear_search_content.setVisibility(View.GONE)
                    showLayout(0)
                }
            }
        })
        // Touching the suggestion list hides the keyboard without consuming the touch.
        recycler_view_search_hint.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                hideSoftInputMethod()
                return false
            }
        })

    }

    fun clearHistoryRecord() {
    }

    /**
     * Runs the default back handling first, then sends a return_previous_page event with the
     * search return source when either result fragment is not user-visible.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (!resultFragment!!.getUserVisibleHint() || !motitionFragment!!.getUserVisibleHint()) {
            val map = HashMap<String, String>()
            map.put("source", StatisticsUtils.RETURN_SOURCE_SEARCH.toString() + "")
            StatisticsUtils.onEvent(this@SearchAct, "return_previous_page", map)
        }
    }

    private fun initAdapter() {
        // The adapter shares hintList, so a tapped position reads the same word the row shows. The
        // tap also sends a drop_down_keywords_click event.
        val searchHintAdapter = SearchHintAdapter(R.layout.item_recycler_view_result_search, hintList)
        recycler_view_search_hint.setAdapter(searchHintAdapter)
        searchHintAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val map = HashMap<String, String>()
                map.put("keywords", hintList[position])
                StatisticsUtils.onEvent(context, "drop_down_keywords_click", map)
                showSearchResult(hintList[position])
            }

        })

    }

    /**
     * Searches the goods tab with the given word, or with the box's hint when the word is empty.
     * With both empty it returns without changing anything. For example, "" with hint "shoes"
     * searches "shoes".
     */
    private fun showSearchResult(keywords: String) {
        if (TextUtils.isEmpty(keywords)) {
            if (TextUtils.isEmpty(et_search_content!!.getHint())) {
                return
            } else {
                searchWord = et_search_content!!.hint.toString()
            }
        } else {
            searchWord = keywords
        }
        // From here on, cancel returns to the results rather than closing the screen.
        isSearched = true
        // This triggers the watcher, which requests suggestions and shows layout 1. showLayout(2)
        // at the end overrides that.
        et_search_content!!.setText(searchWord)
        et_search_content!!.setCursorVisible(false)
        hideSoftInputMethod()
        // Passes the uid extra, or "" when it is missing, and the fromPage extra, defaulting to
        // -1. Unlike the tab-swipe and launch searches, this call passes true as the last
        // argument.
        resultFragment!!.search(searchWord, if (intent.getStringExtra("uid") != null) intent.getStringExtra("uid") else "",
            intent.getIntExtra("fromPage", -1), true)
        search_history!!.saveSearchWords(searchWord)
        // Always switches to the goods tab, because only resultFragment was searched here.
        view_pager_activity_search_result!!.setCurrentItem(0)

        iv_back!!.setVisibility(View.VISIBLE)
        tv_cancel!!.setVisibility(View.GONE)
        showLayout(2)
    }

    /**
     * The last submitted keyword, which tab swipes and cancel reuse. It stays "" until a search or
     * a keyWords extra sets it.
     */
    private var searchWord = ""

    fun loadHotSuccess(hotList: List<String>) {
        this.hotList!!.clear()
        this.hotList!!.addAll(hotList)
    }

    /**
     * Replaces the contents in place, so the adapter that holds this list sees the new words once
     * it is notified.
     */
    fun loadHintSuccess(hintList: List<String>) {
        this.hintList!!.clear()
        this.hintList!!.addAll(hintList)
        recycler_view_search_hint.getAdapter().notifyDataSetChanged()
    }

    private fun initFlowView() {
    }

    private fun hideSoftInputMethod() {
        val systemService = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (systemService.isActive) {
            try {
                // Hides the keyboard using the root view's window token. It runs only when the
                // input manager reports it is active, and any exception is ignored.
                systemService.hideSoftInputFromWindow(rootView.windowToken, 0)
            } catch (e: Exception) {

            }

        }
    }

    /**
     * Sends a search_view event with source_page set to the fromPage extra (default -1).
     */
    private fun setUMEvent() {
        val map = HashMap<String, String>()
        map.put("source_page", intent.getIntExtra("fromPage", -1).toString() + "")
        // For fromPage 10 to 13, the uid extra is added under store_id, mall_id, brand_id or
        // koc_uuid respectively. Other values add nothing.
        when (intent.getIntExtra("fromPage", -1)) {
            10 -> {
                val storeUid = intent.getStringExtra("uid")
                map.put("store_id", storeUid)
            }
            11 -> {
                val mallId = intent.getStringExtra("uid")
                map.put("mall_id", mallId)
            }
            12 -> {
                val brandId = intent.getStringExtra("uid")
                map.put("brand_id", brandId)
            }
            13 -> {
                val kocUuid = intent.getStringExtra("uid")
                map.put("koc_uuid", kocUuid)
            }
            else -> {
            }
        }
        StatisticsUtils.onEvent(context, "search_view", map)
    }

    /**
     * Looks up search_history by id and passes it the banner list. If the lookup returns null, the
     * list is dropped.
     */
    fun showHotSearchDataList(bannerList: List<BannerBean>?) {
        val search_history: SearchHistoryFragment? = findViewById(R.id.search_history)
        if (search_history != null) {
            search_history!!.setHotSearchData(bannerList)
        }
    }

    /**
     * A null key from history becomes "", which showSearchResult then replaces with the hint or
     * ignores.
     */
    override fun onclickItemResult(key: String?) {
        showSearchResult(key ?: "")
    }

    override fun onItemHotSearchClickListener(bannerBean: BannerBean) {

        // Types 1 to 7, 9, 12 and 14 open another screen, and most of them parse activityTypeValue
        // as a number. Type 13 searches in place. Types not listed here do nothing.
        when (bannerBean.getActivityType()) {
            1 -> // 跳转h5网页(网页适应手机)
                JumpUtils.openWebAct(this.context, bannerBean.getTitle(), bannerBean.getActivityTypeValue(), false)
            2 -> // 跳转商品详情
                JumpUtils.openGoodsDetailsAct(this.context, bannerBean.getKocSpuId(), bannerBean.getActivityTypeValue().toLong())
            3 -> // 跳转单个分类商品列表
                JumpUtils.openGoodsListAct(this.context, bannerBean.getActivityTypeValue().toLong())
            4 -> //跳转单个促销
                JumpUtils.openPromotionAct(this.context, bannerBean.getActivityTypeValue().toLong())
            5 -> {//跳转单个店铺
                JumpUtils.openStoreAct(this.context, bannerBean.getActivityTypeValue().toLong())
            }
            6 -> {//跳转单个品牌
                JumpUtils.openBrandAct(this.context, bannerBean.getActivityTypeValue().toLong())
            }
            7 -> {//  Koc
                JumpUtils.openKocAct(this.context, bannerBean.getActivityTypeValue())
            }
            9 -> {//商城
                JumpUtils.openMallAct(this.context, bannerBean.getActivityTypeValue().toLong())
            }
            10 -> {//排行榜
                // Ignores the banner's values and opens a fixed address built from the two
                // Constants values.
                JumpUtils.openRankWebAct(this.context, "", Constants.H5_URL + Constants.RANKING_URL, false)
            }
            11-> {
                //专题
                try {
                    JumpUtils.openCommonThemeGoodsActivity(this, bannerBean.getTitle(), bannerBean.getActivityTypeValue().toLong())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            12 -> {// 直播
                JumpUtils.openLive(this, bannerBean.getActivityTypeValue().toLong(), false)
            }
            13 -> {//关键字
                // Runs the banner title as a search. A null title becomes "" and falls back to the
                // hint.
                showSearchResult(bannerBean.getTitle() ?: "")
            }
            14 ->
                //文章
                JumpUtils.openCommentGoodsActivity(this, bannerBean.getTitle() ?: "", 1, bannerBean.getActivityTypeValue().toLong(), -1L)
        }
    }

    companion object {
        /**
         * The keyWords extra makes initView search immediately. openType 1 selects the goods tab
         * and 2 the discount tab.
         */
        fun toActivity(context: Context, keyWords: String, openType: Int, uid: String, fromPage: Int) {
            val intent = Intent(context, SearchAct::class.java)
            intent.putExtra("keyWords", keyWords)
            intent.putExtra("openType", openType)
            intent.putExtra("uid", uid)
            intent.putExtra("fromPage", fromPage)
            context.startActivity(intent)
        }

        @JvmStatic
        fun open(context: Context, hitStr: String? = "") {
            // Does nothing when a SearchAct is already the top activity. The hint goes in the hit
            // extra.
            if (ActivityManager.getInstance().getTopActivity() !is SearchAct) {
                context.startActivity<SearchAct>("hit" to hitStr)
            }
        }
    }
}
