/*
 * Hosts a two-tab search: the first tab searches addresses and the second searches pickup points,
 * each backed by a fragment created once and held in a field. City and coordinates arrive in the
 * launching intent and are pushed into the fragments before the pager is built. A submitted
 * keyword goes to whichever tab is visible, and settling on the second tab after a swipe re-runs
 * its search with the last keyword. A result that comes back to this activity under request code
 * 2000 is passed straight back to its own caller.
 */
package com.lanrolio.kexin.activity.colonel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.example.mine.R
import com.lanrolio.kexin.adapter.PagerViewFragmentAdapter
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.widgets.TopBarCommon
import com.lanrolio.kexin.widgets.smarttablayout.SmartTabLayout

class ColonelSearchActivity : BaseActivity(), PagerViewFragmentAdapter.OnFragmentLoadListener {

    private var topBarCommon: TopBarCommon? = null
    /**
     * Kept as fields so the adapter hands out these same instances and the search calls below
     * reach the fragments on screen.
     */
    private val locationFragment = ColonelSearchAddressFra()
    private val colonelFragment = ColonelSearchColonelFra()
    /**
     * A default only: initView overwrites it from the intent, and open always fills that extra.
     */
    private var cityName = "北京"
    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()
    /**
     * The last non-empty keyword submitted; it starts empty, and showSearchResult keeps it when a
     * blank search is submitted.
     */
    private var searchWord = ""
    /**
     * Index of the selected tab, updated in onPageSelected together with positionChanged and read
     * once scrolling settles.
     */
    private var viewPagerPosition: Int = 0
    private var positionChanged: Boolean = false
    private val titles = arrayOf("地址", "自提点")

    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.act_colonel_srarch)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.colonel_search_top))

        // open always puts all three extras; the coordinates fall back to 0.0 when they are
        // absent.
        this.cityName = intent.getStringExtra("cityName")
        latitude = intent.getDoubleExtra("latitude", 0.0)
        longitude = intent.getDoubleExtra("longitude", 0.0)

        // Set before the adapter is attached, so each fragment holds its values before it is
        // shown; only the pickup-point fragment receives the coordinates.
        locationFragment.cityName = this.cityName
        colonelFragment.cityName = this.cityName
        colonelFragment.latitude = this.latitude
        colonelFragment.longitude = this.longitude

        topBarCommon = findViewById(R.id.colonel_search_top)
        topBarCommon!!.setTitle("搜索自提点")
        topBarCommon!!.setLeftView(null, R.mipmap.icon_back)
        topBarCommon!!.top_bar_back_image.setOnClickListener { this@ColonelSearchActivity.finish() }

        initTabLayout()
        setListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code is accepted: when a screen started with request code 2000 returns data,
        // that data goes to this activity's caller with RESULT_OK and the search screen closes.
        if (requestCode == 2000 && data != null) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    private fun initTabLayout() {

        findViewById<ViewPager>(R.id.view_pager_colonel_search_result).adapter = PagerViewFragmentAdapter(supportFragmentManager, this)
        // A limit of 2, the tab count, keeps both fragments alive so neither has to be recreated
        // when switching tabs.
        findViewById<ViewPager>(R.id.view_pager_colonel_search_result).offscreenPageLimit = titles.size
        findViewById<SmartTabLayout>(R.id.smart_tab_activity_search).setNeedBold(true)
        findViewById<SmartTabLayout>(R.id.smart_tab_activity_search).setViewPager(findViewById<ViewPager>(R.id.view_pager_colonel_search_result))
        findViewById<ViewPager>(R.id.view_pager_colonel_search_result).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

                // State 0 is the idle state, so the refresh runs once a swipe has settled. For
                // example, moving from tab 0 to tab 1 with searchWord "park" calls
                // searchColonel("park"), while landing on tab 0 triggers nothing.
                if (state == 0 && positionChanged) {
                    when (viewPagerPosition) {
                        1 -> {
                            if (searchWord.length>0) {
                                colonelFragment.searchColonel(searchWord)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Compared before the stored position is overwritten, so reselecting the current
                // tab leaves positionChanged false.
                positionChanged = viewPagerPosition != position
                viewPagerPosition = position
            }
        })
    }

    override fun getPagerAdapterCount(): Int {

        return titles.size
    }

    /**
     * Positions 0 and 1 map to the held fragments; any other position gets a new empty Fragment.
     */
    override fun getFragmentPosition(position: Int): Fragment {
        var fragment: Fragment
        when (position) {
            0 -> fragment = locationFragment
            1 -> fragment = colonelFragment
            else -> fragment = Fragment()
        }
        return fragment
    }

    override fun getFragmentPositionTitle(position: Int): String {
        // Indexes titles directly, so a position outside 0 to 1 throws.
        return titles[position]
    }

    private fun setListener() {
        findViewById<View>(R.id.view_division_search).setOnClickListener { onBackPressed() }
        findViewById<EditText>(R.id.et_search_content).setOnClickListener {
            findViewById<EditText>(R.id.et_search_content).isCursorVisible = true
        }
        // Fires on the keyboard's search action or on an Enter key event; returning true consumes
        // it, and any other action falls through with false.
        findViewById<EditText>(R.id.et_search_content).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || event != null
                    && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                showSearchResult(findViewById<EditText>(R.id.et_search_content).text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
        findViewById<EditText>(R.id.et_search_content).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                TextUtils.isEmpty(s)
            }
        })
    }

    /**
     * A blank input keeps the previous keyword. With searchWord "park", submitting an empty field
     * writes "park" back into the box and searches it again; with no earlier keyword, the empty
     * string is searched.
     */
    private fun showSearchResult(keywords: String) {
        if (!TextUtils.isEmpty(keywords)) {
            searchWord = keywords
        }
        findViewById<EditText>(R.id.et_search_content).setText(searchWord)

        findViewById<EditText>(R.id.et_search_content).isCursorVisible = false
        hideSoftInputMethod()
        // Dispatches by the current tab: 0 goes to the address fragment, and any other value goes
        // to the pickup-point fragment.
        if (viewPagerPosition == 0) {

            locationFragment.search(searchWord)
        } else {
            colonelFragment.searchColonel(searchWord)
        }
    }

    private fun hideSoftInputMethod() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager.isActive) {
            // Any exception from hiding the keyboard is swallowed, so a failure leaves the
            // keyboard up without interrupting the search.
            try {
                inputMethodManager.hideSoftInputFromWindow(rootView.windowToken, 0)
            } catch (e: Exception) {
            }

        }
    }

    companion object {

        @JvmStatic
        fun open(context: Context, requestCode: Int, cityName: String, latitude: Double, longitude: Double) {
            // Starts the screen for a result under the caller's request code; context must be an
            // Activity because of the cast, and the extras use the keys that initView reads.
            val intent = Intent(context, ColonelSearchActivity::class.java)
            intent.putExtra("cityName", cityName)
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            (context as Activity).startActivityForResult(intent, requestCode)
        }
    }
}
