package com.lanrolio.publish.activity.qppublish

import android.os.Handler
import android.os.Looper
import android.support.v4.widget.NestedScrollView
import android.text.InputType
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum
import com.lanrolio.kexin.bean.order.ReasonBean
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.dialog.PriceInputDialog
import com.lanrolio.kexin.utils.KeyboardChangeListener
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.widgets.RoundLinearLayout
import com.lanrolio.kexin.widgets.SwitchImageButton
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.qppublish.goodslibrary.GoodsFromLibraryActivity
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

class QpPblishAct : BaseActivity(), View.OnClickListener, PriceInputDialog.InputDialogClick {
    private var activityStyple = 0L
    private var sex = 2 // 2女
    private var singleLiveId = 0L
    private var isFromLive = false
    private var isFromLibrary = false
    private var liveId = 0L
    private var mBrandId = 0L
    private var mBrandName: String? = null
    private var mMallId = 0L
    private var mMallName: String? = null
    private var promotionBean1: Promotion? = null
    private var promotionBean2: Promotion? = null
    private var editDialogType: EditDialogType? = null
    var grade = 1

    enum class EditDialogType {
        Dialog_Price,
        Dialog_Promotion_1,
        Dialog_Promotion_2
    }

    override fun initView() {
        setBaseContentView(R.layout.layout_qpp)
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.qpp_top_bar))
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)

        // Any missing extra reads as 0 or false.
        liveId = intent.getLongExtra("liveId", 0)
        singleLiveId = intent.getLongExtra("singleLiveId", 0)
        isFromLive = intent.getBooleanExtra("isFromLive", false)

        // Brand and mall come from the intent only when opened from a live session. Missing names
        // become "".
        if (isFromLive) {
            mBrandId = intent.getLongExtra("brandId", 0)
            mBrandName = intent.getStringExtra("brandName") ?: ""
            mMallId = intent.getLongExtra("mallId", 0)
            mMallName = intent.getStringExtra("mallName") ?: ""
            findViewById<TextView>(R.id.malladress_hint).text = mMallName
            findViewById<TextView>(R.id.brand_adress_hint).text = mBrandName
        }

        findViewById<KeyboardChangeListener>(R.id.keyboard_layout).setKeyboardLayoutListener(object : KeyboardChangeListener.KeyboardLayoutListener {
            override fun onKeyboardStateChanged(isShow: Boolean, keyboardHeight: Int) {
                // When the keyboard hides, every input group drops focus and focus moves to
                // scroll_parent, so no field keeps a cursor.
                if (!isShow) {
                    findViewById<LinearLayout>(R.id.qpp_dt).clearFocus()
                    findViewById<LinearLayout>(R.id.edit1).clearFocus()
                    findViewById<FrameLayout>(R.id.edit2).clearFocus()
                    findViewById<LinearLayout>(R.id.edit3).clearFocus()
                    findViewById<LinearLayout>(R.id.edit4).clearFocus()
                    findViewById<LinearLayout>(R.id.cx_parent).clearFocus()
                    findViewById<EditText>(R.id.qpp_qg_ly).clearFocus()
                    findViewById<LinearLayout>(R.id.all_edit_promotion_discount).clearFocus()
                    findViewById<LinearLayout>(R.id.scroll_parent).requestFocus()
                    findViewById<LinearLayout>(R.id.scroll_parent).isFocusable = true
                    findViewById<LinearLayout>(R.id.scroll_parent).isFocusableInTouchMode = true
                }
            }
        })

        initDTRview()
        initQReview()
        initClick()
        getPresenter().attachView(this)
        findViewById<ImageView>(R.id.barcode_btn).setOnClickListener(BarcodeClickListener(this))

        // Keeps a title that overflows from losing its inner scroll to the outer NestedScrollView
        // until the finger lifts.
        findViewById<EditText>(R.id.qpp_dt_title).setOnTouchListener { v, event ->
            if (findViewById<EditText>(R.id.qpp_dt_title).canScrollVertically(-1) || findViewById<EditText>(R.id.qpp_dt_title).canScrollVertically(1)) {//向上或者向下可滚动=》可以上下滑动的edittext
                // 通知父控件不要拦截
                findViewById<NestedScrollView>(R.id.qpp_scrollview).requestDisallowInterceptTouchEvent(true)
                // 手指松开的时候重新允许拦截
                if (event.action == MotionEvent.ACTION_UP) {
                    findViewById<NestedScrollView>(R.id.qpp_scrollview).requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the EditText still handle the touch itself, for cursor
            // placement and its own scrolling.
            false
        }
        // Not focusable, so a tap opens the price dialog instead of the soft keyboard. The same is
        // done for the two promotion fields below.
        findViewById<EditText>(R.id.qsp_edit_price).isFocusable = false
        findViewById<EditText>(R.id.qsp_edit_price).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Records which field the dialog belongs to, because this activity is the single
                // InputDialogClick callback for all three dialogs.
                editDialogType = EditDialogType.Dialog_Price
                PriceInputDialog(this@QpPblishAct, this@QpPblishAct).apply {
                    show()
                    setType(PriceInputDialog.DialogType.Input_Price)
                    setTitle("请输入商品价格")
                    // Prefills the dialog only with a positive price. Empty text or a value of 0
                    // or below opens it blank with null.
                    if (findViewById<EditText>(R.id.qsp_edit_price) != null && findViewById<EditText>(R.id.qsp_edit_price).text != null && !TextUtils.isEmpty(findViewById<EditText>(R.id.qsp_edit_price).text.toString()) && findViewById<EditText>(R.id.qsp_edit_price).text.toString().toDouble() > 0) {
                        val ourPrice = findViewById<EditText>(R.id.qsp_edit_price).text.toString().toDouble()
                        setValue(BigDecimal(ourPrice))
                    } else {
                        setValue(null)
                    }
                }
            }
        })

        findViewById<EditText>(R.id.cx_price).isFocusable = false
        findViewById<EditText>(R.id.cx_price).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //点击促销价
                editDialogType = EditDialogType.Dialog_Promotion_1
                // promotionBean1 must already be set when this field is tapped, or the !! throws.
                promotionInput(promotionBean1!!, findViewById<EditText>(R.id.cx_price))
            }
        })

        findViewById<EditText>(R.id.edit_promotion2).isFocusable = false
        findViewById<EditText>(R.id.edit_promotion2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                editDialogType = EditDialogType.Dialog_Promotion_2
                // Same rule here: promotionBean2 must be non-null before this field is tapped.
                promotionInput(promotionBean2!!, findViewById<EditText>(R.id.edit_promotion2))
            }
        })

        //判断是否有数据aa
        activityStyple = intent.getLongExtra("aa", 0)
        // A non-zero "aa" id means an existing item is being edited. It is loaded through the
        // presenter, the title changes, batch setting is shown, and qpp_dt and stoke_n are hidden.
        if (activityStyple != 0L) {
            showBaseLoading()
            findViewById<LinearLayout>(R.id.qpp_dt).visibility = View.GONE
            getPresenter().getGoods(activityStyple)
            findViewById<EditText>(R.id.color_spe).isFocusableInTouchMode = false
            findViewById<TextView>(R.id.qpp_text_title).text = "编辑轻商品"
            findViewById<TextView>(R.id.tv_setting_batch).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_setting_batch).visibility = View.VISIBLE
            findViewById<EditText>(R.id.stoke_n).visibility = View.GONE

        } else {
            // A new item starts with woman selected and every one of these switches turned on.
            sex = 2
            selectSex(R.id.chose_woman)
            findViewById<SwitchImageButton>(R.id.sn).setChecked(true)
            findViewById<SwitchImageButton>(R.id.qn).setChecked(true)
            findViewById<SwitchImageButton>(R.id.zn).setChecked(true)
            findViewById<SwitchImageButton>(R.id.ln).setChecked(true)
            findViewById<SwitchImageButton>(R.id.chunji).setChecked(true)
            findViewById<SwitchImageButton>(R.id.xiaji).setChecked(true)
            findViewById<SwitchImageButton>(R.id.qiuji).setChecked(true)
            findViewById<SwitchImageButton>(R.id.dongji).setChecked(true)

            findViewById<EditText>(R.id.stoke_n).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_setting_batch).visibility = View.GONE
        }

        // Only user type 9 sees the selfkoc price block.
        if (LocalUseBean.getLocalUseBean().userVo.type == 9) {
            findViewById<LinearLayout>(R.id.selfkoc_price_layout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.selfkoc_price_layout).visibility = View.GONE
        }

        findViewById<RoundLinearLayout>(R.id.select_goods_library).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                GoodsFromLibraryActivity.open(context, SearchComeFromEnum.GOODS_LIBRARY)
            }
        })

        findViewById<TextView>(R.id.goods_grade_text).text = "不建议在得物售卖"
        // The second value of each entry matches the grade values 1, 10 and 15.
        var gradeList = arrayListOf(ReasonBean("不建议在得物售卖", 1), ReasonBean("建议在得物售卖", 10), ReasonBean("十分建议在得物售卖", 15))
        // shared with the rating click listener, which updates the selection
        val selgrade = Ref.IntRef()
        // Turns grade into a 1-based position in gradeList: 1→1, 10→2, anything else→3.
        if (grade == 1) {
            selgrade.element = 1
        } else if (grade == 10) {
            selgrade.element = 2
        } else {
            selgrade.element = 3
        }
        findViewById<LinearLayout>(R.id.godos_rating).setOnClickListener(GradeClickListener(this, gradeList, selgrade))
        // Applies the default priceType 2 at start, which checks only the second switch.
        makePriceType(priceType)

        //SN码和条码相关处理
        findViewById<EditText>(R.id.goods_sn).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // For an item from the library, a filled SN becomes read-only on focus, and
                // GoodsSnRunnable runs after 200 ms. An empty SN stays editable.
                if (isFromLibrary) {
                    val tv = v as EditText
                    if (tv.text.toString().isNotEmpty()) {
                        Handler(Looper.myLooper()).postDelayed(GoodsSnRunnable, 200)
                        tv.isFocusable = false
                        tv.isFocusableInTouchMode = false
                        tv.isLongClickable = false
                        tv.inputType = InputType.TYPE_NULL //禁止弹出软键盘
                    }
                }
            }
        }

        findViewById<EditText>(R.id.goods_barcode).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (isFromLibrary) {
                    val tv = v as EditText
                    if (tv.text.toString().isNotEmpty()) {
                        // Same lock for the barcode, but only once it has text.
                        Handler(Looper.myLooper()).postDelayed(GoodsBarcodeRunnable, 200)
                        tv.isFocusable = false
                        tv.isFocusableInTouchMode = false
                        tv.isLongClickable = false
                        tv.inputType = InputType.TYPE_NULL //禁止弹出软键盘
                    }
                }
            }
        }

        findViewById<EditText>(R.id.color_spe).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // The colour spec is locked on any focus change when the item is from the library,
                // even if it is empty.
                if (isFromLibrary) {
                    val tv = v as EditText
                    tv.isFocusable = false
                    tv.isFocusableInTouchMode = false
                    tv.isLongClickable = false
                    tv.inputType = InputType.TYPE_NULL //禁止弹出软键盘
                }
            }
        }
    }

    private var priceType = 2

    /**
     * Exactly one of the two switches ends up checked. Any tag other than 1 selects the second one
     * and is stored as priceType as given.
     */
    private fun makePriceType(tag: Int) {
        if (tag == 1) {
            findViewById<SwitchImageButton>(R.id.price_type_1_tag).setChecked(true)
            findViewById<SwitchImageButton>(R.id.price_type_2_tag).setChecked(false)
        } else {
            findViewById<SwitchImageButton>(R.id.price_type_1_tag).setChecked(false)
            findViewById<SwitchImageButton>(R.id.price_type_2_tag).setChecked(true)
        }

        priceType = tag
    }
}
