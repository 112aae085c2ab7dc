/*
 * Shows a group-buy join dialog for one product and hands off to the buy screen when the user
 * confirms. The companion `open` packs the promotion bean, product fields and follow data into
 * Intent extras, and `initView` unpacks them and fills the layout. Promotion type 12 gets its own
 * name, tip, countdown and intro text; other types go through `groupInfo` and depend on
 * `completeLevelNum`. Tapping buy asks the presenter for the product by `spuId`.
 * `successGoodsInfo` opens the buy screen and closes this one, while `failedGodsInfo` only shows a
 * toast.
 */
package com.lanrolio.kexin.activity.groupbooking

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.DateUtils
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.StringUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.TimeCutDown
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * @description:拼单弹窗
 */
class GroupbookingMakeOrder :BaseActivity() {
    /**
     * Attached to this activity at the start of `initView`, before any click can reach it.
     */
    private var presenter = GroupbookingMakeOrderPresenter()
    private var groupbooking: GroupbookingBean? = null
    /**
     * Stays 0 if the caller sent no "spuId" extra, and that 0 is then what the buy request sends.
     */
    private var spuId = 0L
    private var goodsName: String? = null
    private var brandName: String? = null
    private var goodsPic: String? = null
    /**
     * Rebuilt from a double extra, so it is not the exact BigDecimal passed to `open`.
     */
    private var groupPrice: BigDecimal? = null
    private var isFollow: Boolean = false
    private var buyerName: String? = null
    private var buyerIcon: String? = null

    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.layout_groupbooking_makeorder)
        presenter.attachView(this)
        // Under the key "groupbookingId" sits the whole serialized bean, not an id. It is cast as
        // nullable, but every later read uses `!!`, so a missing extra throws during `initView`.
        groupbooking = intent.getSerializableExtra("groupbookingId") as GroupbookingBean?
        spuId = intent.getLongExtra("spuId", 0)
        goodsName = intent.getStringExtra("goodsName")
        brandName = intent.getStringExtra("brandName")
        goodsPic = intent.getStringExtra("goodsPic")
        groupPrice = BigDecimal(intent.getDoubleExtra("groupPrice", 0.0))
        isFollow = intent.getBooleanExtra("isFollow", false)
        buyerName = intent.getStringExtra("buyerName")
        buyerIcon = intent.getStringExtra("buyerIcon")

        // Fades the dialog body in from fully transparent to opaque over 500 ms.
        val mShowAction: Animation = AlphaAnimation(0f, 1f)
        mShowAction.duration = 500
        findViewById<RelativeLayout>(R.id.layout_makeorder).startAnimation(mShowAction)

        findViewById<ImageView>(R.id.btn_close).setOnClickListener { finish() }
        // Buying asks the presenter for the product identified by spuId; the dialog closes once
        // the product opens.
        findViewById<TextView>(R.id.btn_buy).setOnClickListener {
            showLoading()
            this@GroupbookingMakeOrder.presenter.getKocProdecut(spuId)
        }
        val nameL = getViewById<TextView>(R.id.text_name)
        val zhekouL = getViewById<TextView>(R.id.value_zhekou)
        val tipL = getViewById<TextView>(R.id.tip_level)
        val bgImg = getViewById<ImageView>(R.id.group_bg)
        // For type 12, scope 6 falls back from brand name to mall name to the buyer's nickname,
        // while scopes 3, 2 and 4 read mall, store or brand directly. Any other scope leaves the
        // name view as the layout set it.
        if (groupbooking!!.promotionType == 12) {
            if (groupbooking!!.promotionScopeType == 6) {
                if (groupbooking!!.brand != null && groupbooking!!.brand.name != null) {
                    nameL.text = groupbooking!!.brand.name
                } else if (groupbooking!!.mall != null && groupbooking!!.mall.name != null) {
                    nameL.text = groupbooking!!.mall.name
                } else {
                    nameL.text = groupbooking!!.koc.nickName
                }
            } else if (groupbooking!!.promotionScopeType == 3) {
                nameL.text = groupbooking!!.mall.name
            } else if (groupbooking!!.promotionScopeType == 2) {
                nameL.text = groupbooking!!.store.name
            } else if (groupbooking!!.promotionScopeType == 4) {
                nameL.text = groupbooking!!.brand.name
            }
            zhekouL.text = groupbooking!!.label1
            tipL.text = "正在拼套装"
            tipL.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.tag_pin_success,
                0,
                0,
                0
            )
        } else {
            // Non-12 promotions pick their name, discount label and status tip from
            // `completeLevelNum` in `groupInfo`.
            groupInfo(groupbooking!!, nameL, zhekouL, tipL, bgImg)
        }

        //时间
        val tipGroup = getViewById<TextView>(R.id.tip_group)
        // This countdown widget is shown and given an end time only in the branches below that
        // call `setDownTime`.
        val timeDown = getViewById<TimeCutDown>(R.id.time_down)
        if (groupbooking!!.promotionType == 12) {
            var mess = "拼成一套即享优惠，时间仅剩"
            val dayCount = DateUtils.differentDaysByMillisecond(
                Date().time,
                groupbooking!!.endTime.time
            )
            // Appends the whole-day count only when at least one day is left; the day text is
            // highlighted in `c_ff0f23`.
            if (dayCount > 0) {
                val currDay = dayCount.toString() + "天"
                mess += currDay
                tipGroup.text =
                    StringUtils.mutColorString(mess, currDay, R.color.c_ff0f23)
            } else {
                tipGroup.text = mess
            }
            val timestamp =
                DateUtils.differentDaysTime(
                    System.currentTimeMillis(),
                    groupbooking!!.endTime.time
                )
            // The remaining time is added to the current clock to get an absolute end time for the
            // countdown. A result of zero or less leaves the countdown unset.
            if (timestamp > 0L) {
                val mDate = System.currentTimeMillis() + timestamp
                timeDown.setDownTime(mDate)
            }
        } else {
            // Level 0 means no discount level has been reached yet. In that case the tip shows
            // what is still missing and the countdown stays visible.
            if (groupbooking!!.completeLevelNum == 0) {
                timeDown.visibility = View.VISIBLE
                // Types 1 and 2 measure progress by amount, so the tip quotes
                // `successProductAmountDiff1` in yuan. Every other type quotes the item count
                // `successProductNumDiff1` and gets no colouring.
                if (groupbooking!!.promotionType == 1 || groupbooking!!.promotionType == 2) {
                    var mess = "还差"
                    val amountText =
                        "¥" + UIUtils.bigDecimalToDoublePrice(groupbooking!!.successProductAmountDiff1, 0, "0")
                    var currDay = false
                    var dayString = ""
                    val dayCount =
                        DateUtils.differentDaysByMillisecond(
                            Date().time,
                            groupbooking!!.endTime.time
                        )
                    if (dayCount > 0) {
                        currDay = true
                        dayString = dayCount.toString() + "天"
                    }
                    mess += amountText
                    mess += "元拼成，"
                    mess += "时间仅剩"
                    if (currDay) {
                        mess += dayString
                        // The text and colour lists are parallel: entry i of `arr` is coloured
                        // with entry i of `colorArr`, so the amount and the day count both show in
                        // `c_ff0f23`.
                        val arr = ArrayList<String>()
                        arr.add(amountText)
                        arr.add(dayString)
                        val colorArr = ArrayList<Int>()
                        colorArr.add(R.color.c_ff0f23)
                        colorArr.add(R.color.c_ff0f23)
                        tipGroup.text = StringUtils.mutColorStringArr(
                            mess,
                            arr,
                            colorArr
                        )
                    } else {
                        tipGroup.text =
                            StringUtils.mutColorString(mess, amountText, R.color.c_ff0f23)
                    }
                } else {
                    tipGroup.text =
                        "还差" + groupbooking!!.successProductNumDiff1 + "件拼成，时间仅剩"
                }
                val timestamp =
                    DateUtils.differentDaysTime(
                        System.currentTimeMillis(),
                        groupbooking!!.endTime.time
                    )
                if (timestamp > 0L) {
                    val mDate = System.currentTimeMillis() + timestamp
                    timeDown.setDownTime(mDate)
                }
            } else {
                // Once a level is reached, the countdown is hidden. Level 1 quotes `label1`, level
                // 2 quotes `label2`, and any other non-zero value, such as 3, quotes `label3`.
                timeDown.visibility = View.GONE
                if (groupbooking!!.completeLevelNum == 1) {
                    tipGroup.text =
                        "买手商场拼单" + groupbooking!!.label1 + "折优惠进行中，快来参与吧~"
                } else if (groupbooking!!.completeLevelNum == 2) {
                    tipGroup.text =
                        "买手商场拼单" + groupbooking!!.label2 + "折优惠进行中，快来参与吧~"
                } else {
                    tipGroup.text =
                        "买手商场拼单" + groupbooking!!.label3 + "折优惠进行中，快来参与吧~"
                }
            }
        }

        // The intro bullet text is chosen only by whether the promotion type is 12.
        if (groupbooking!!.promotionType == 12) {
            val introContent = getViewById<TextView>(R.id.intro_content)
            introContent.text =
                "• 套装拼单是由买手发起的多人拼品牌套装功能\n" +
                        "• 拼单价是按照商品在套装内容量占比计算的价格\n" +
                        "• 退拼单差价指买手按套装实际采购价进行退款\n" +
                        "• 套装拼单商品非质量问题商场是无法退换的"
        } else {
            val introContent = getViewById<TextView>(R.id.intro_content)
            introContent.text =
                "• 拼单是由买手发起的多人拼商场促销功能\n" +
                        "• 拼单价是商品按照促销已达成计算的价格\n" +
                        "• 退拼单差价指买手按实际采购价进行退钱\n" +
                        "• 拼单商品非质量问题商场是无法退换的"
        }

        //是否跟着拼单
        if (isFollow) {
            val btnBuy = getViewById<TextView>(R.id.btn_buy)
            btnBuy.text = "跟着拼单"
            // `open` leaves these extras out when they are null, so here they are null and the
            // `?:` turns them into empty strings.
            GlideUtils.loadImageView(context, buyerIcon?:"", getViewById<ImageView>(R.id.koc_head_img))
            getViewById<TextView>(R.id.title_text).text = "跟着" + (buyerName?:"") + "一起拼"
            getViewById<ImageView>(R.id.tag_koc).visibility = View.GONE
        } else {
            val btnBuy = getViewById<TextView>(R.id.btn_buy)
            btnBuy.text = "参与拼单"
            GlideUtils.loadImageView(context, groupbooking!!.koc.icon?:"", getViewById<ImageView>(R.id.koc_head_img))
            getViewById<TextView>(R.id.title_text).text = "参与买手发起的拼单"
            getViewById<ImageView>(R.id.tag_koc).visibility = View.VISIBLE
        }
        GlideUtils.loadImageView(context, goodsPic?:"", getViewById<ImageView>(R.id.goods_img))
        val goodsNameT = findViewById<TextView>(R.id.goods_name)
        val goodsGroupPrice = findViewById<TextView>(R.id.goods_group_price)
        goodsNameT.text = "$brandName $goodsName"
        goodsGroupPrice.text =
            "拼单价 ¥" + UIUtils.bigDecimalToDoublePrice(groupPrice!!, 0, "0")

        // Opens the instructions page under `Constants.H5_URL`; type 12 adds `type=1` to the
        // route.
        findViewById<View>(R.id.layout_note).setOnClickListener {
            if (groupbooking!!.promotionType == 12) {
                JumpUtils.openWebAct(context, "套装拼单说明", Constants.H5_URL + "#/instructions?type=1", false)
            } else {
                JumpUtils.openWebAct(this@GroupbookingMakeOrder, "拼单说明", Constants.H5_URL + "#/instructions", false)
            }
        }
    }

    /**
     * Fills the name, discount and status views for promotions other than type 12. It checks the
     * scopes in a different order than the type-12 branch but uses the same mapping, including the
     * brand → mall → nickname fallback for scope 6.
     */
    private fun groupInfo(group: GroupbookingBean, nameL: TextView, zhekouL: TextView, tipL: TextView, bgImg: ImageView){
        if (group.promotionScopeType == 3) {
            nameL.text = group.mall.name
        } else if (group.promotionScopeType == 2) {
            nameL.text = group.store.name
        } else if (group.promotionScopeType == 4) {
            nameL.text = group.brand.name
        } else if (group.promotionScopeType == 6) {
            if (group.brand != null && group.brand.name != null) {
                nameL.text = group.brand.name
            } else if (group.mall != null && group.mall.name != null) {
                nameL.text = group.mall.name
            } else {
                nameL.text = group.koc.nickName
            }
        }
        // At level 0 the first label is shown with a waiting icon. The tip says how much is
        // missing only for types 1–4; for other types the text is left as it is but the icon still
        // changes.
        if (group.completeLevelNum == 0) {
            zhekouL.text = group.label1
            if (group.promotionType == 1 || group.promotionType == 2) {
                tipL.text =
                    "还差" + UIUtils.bigDecimalToDoublePrice(
                        group.successProductAmountDiff1,
                        0,
                        "0"
                    ) + "元"
            } else if (group.promotionType == 3 || group.promotionType == 4) {
                tipL.text = "还差" + group.successProductNumDiff1 + "件"
            }
            tipL.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.tag_pin_wating,
                0,
                0,
                0
            )
        } else {
            if (group.completeLevelNum == 1) {
                zhekouL.text = group.label1
            } else if (groupbooking!!.completeLevelNum == 2) {
                zhekouL.text = group.label2
            } else {
                zhekouL.text = group.label3
            }
            tipL.text = "已达成"
            tipL.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.tag_pin_success,
                0,
                0,
                0
            )
        }
    }


    /**
     * Adds nothing beyond the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Opens the buy screen for the loaded product with the fixed arguments 2, -1 and 1, then
     * finishes so the dialog does not stay behind it.
     */
    fun successGoodsInfo(goods: KocSpuVo) {
        JumpUtils.openGoodsNowBuyAct(
            context,
            goods,
            2,
            -1,
            1
        )
        finish()
    }

    /**
     * Only shows the message and leaves the dialog open, so the user can tap buy again.
     */
    fun failedGodsInfo(message:String){
        ToastUtils.showToast(false, message)
    }

    companion object{
        @JvmStatic
        fun open(context: Activity, groupbooking:GroupbookingBean, spuId:Long, goodsName:String, brandName:String, goodsPic:String, groupPrice:BigDecimal, isFollow:Boolean, buyerName:String?, buyerIcon:String?){
            val intent = Intent(context, GroupbookingMakeOrder::class.java)
            intent.putExtra("groupbookingId", groupbooking as Serializable)
            intent.putExtra("spuId", spuId)
            intent.putExtra("goodsName", goodsName)
            intent.putExtra("brandName", brandName)
            intent.putExtra("goodsPic", goodsPic)
            // Sent as a double because `initView` reads it with `getDoubleExtra`; the two sides
            // must stay in step.
            intent.putExtra("groupPrice", groupPrice.toDouble())
            intent.putExtra("isFollow", isFollow)
            if (buyerName != null){
                intent.putExtra("buyerName", buyerName)
            }
            if (buyerIcon != null){
                intent.putExtra("buyerIcon", buyerIcon)
            }
            context.startActivity(intent)
        }
    }
}
