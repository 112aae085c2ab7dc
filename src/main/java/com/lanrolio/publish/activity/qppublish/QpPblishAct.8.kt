package com.lanrolio.publish.activity.qppublish

import android.annotation.SuppressLint
import android.net.Uri
import android.text.InputFilter
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.LabelBean
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.dialog.PriceInputDialog
import com.lanrolio.kexin.utils.CashierInputFilter
import com.lanrolio.kexin.utils.TimeUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.SettingItemLayout
import com.lanrolio.kexin.widgets.SwitchImageButton
import com.lanrolio.publish.R
import com.lanrolio.publish.adapter.DynamicImageAdapter1
import java.math.BigDecimal
import java.util.ArrayList
import java.util.LinkedList
import android.view.View

/**
 * Publish form whose fields and state can be pre-filled from an existing item via showGoods.
 * Besides the views, it keeps ids, flags and promotion data from that item in fields.
 */
class QpPblishAct() : BaseActivity(), View.OnClickListener, PriceInputDialog.InputDialogClick {

    var qAdapter: DynamicImageAdapter1? = null
    private var videoUrl: Uri? = null
    var sQspListes = ArrayList<SelectBean>()
    private var sex: Int = 2

    private var mBrandId: Long = 0

    private var flUid: Long=0
    private var nextPageKocSpuVo: KocSpuVo?=null
    private var type: Int = 0//优惠类型
    private var promotionBean1: Promotion?=null
    private var promotionBean2: Promotion?=null
    private var gqTime: Long = 0
    private var uid: Long=0
    private var isNew: Boolean = false //是否全新
    private var isFromLibrary = false
    private var mMallId: Long = 0

    /**
     * Season and age flags start as true and are overwritten by showGoods.
     */
    private var cj_c = true
    private var xj_c = true
    private var qj_c = true
    private var dj_c = true
    private var sn_c = true
    private var qn_c = true
    private var zn_c = true
    private var ln_c = true

    private var promotionId: Long = 0

    @SuppressLint("SetTextI18n")
    fun showGoods(kocSpuVo: KocSpuVo?){
        if (kocSpuVo==null){
            return
        }
        nextPageKocSpuVo=kocSpuVo
        uid=kocSpuVo.uid
        //显示视频和图片
        if (kocSpuVo.url!=null){
            qAdapter?.setMaxNumber(9)
            qAdapter?.setIsVideo(1)
            // The cast needs url to be an ArrayList at runtime; any other List type throws
            // ClassCastException here. The same list object is handed to the adapter and kept in
            // sQspListes.
            qAdapter?.setInitList(kocSpuVo.url as ArrayList<SelectBean>)
            sQspListes= kocSpuVo.url as ArrayList<SelectBean>
        }
        if (!TextUtils.isEmpty(kocSpuVo.minVideo)){
            Glide.with(context).load(kocSpuVo.minVideo).into(findViewById<ImageView>(R.id.hahaiv_item_pic))
            findViewById<LinearLayout>(R.id.hall_add).visibility=View.GONE
            findViewById<RelativeLayout>(R.id.haharl_pic).visibility=View.VISIBLE
            videoUrl=Uri.parse(kocSpuVo.minVideo)
        }
        //显示商品名称
        if (!TextUtils.isEmpty(kocSpuVo.name)){
            findViewById<EditText>(R.id.qpp_qg_name).setText(kocSpuVo.name)
        }
        //显示留言
        if (!TextUtils.isEmpty(kocSpuVo.recommendReason)){
            findViewById<EditText>(R.id.qpp_qg_ly).setText(kocSpuVo.recommendReason)
        }
        if (kocSpuVo.mall!=null) {
            //显示店铺
            if (kocSpuVo.mall.name != null && !TextUtils.isEmpty(kocSpuVo.mall.name)) {
                val mallHintTv = findViewById<TextView>(R.id.malladress_hint)
                mallHintTv.text = kocSpuVo.mall.name
                mMallId = kocSpuVo.mall.uid
            }
        }

        //SKU编码
        kocSpuVo.sn?.let {
            if (!TextUtils.isEmpty(kocSpuVo.sn)) {
                findViewById<EditText>(R.id.goods_sn).setText(kocSpuVo.sn)
                if (isFromLibrary) {
                    findViewById<TextView>(R.id.order_sn_title).setTextColor(
                        resources.getColor(
                            R.color.color_999999
                        )
                    )
                } else {
                    findViewById<TextView>(R.id.order_sn_title).setTextColor(
                        resources.getColor(
                            R.color.color_999999
                        )
                    )
                }

                // Field text is grey for library items and dark otherwise.
                if (isFromLibrary) {
                    findViewById<EditText>(R.id.goods_sn).setTextColor(resources.getColor(R.color.color_999999))
                } else {
                    findViewById<EditText>(R.id.goods_sn).setTextColor(resources.getColor(R.color.color_111111))
                }
            }
        }
        //商品条形码
        kocSpuVo.barCode?.let {
            if (!TextUtils.isEmpty(kocSpuVo.barCode)) {
                findViewById<EditText>(R.id.goods_barcode).setText(kocSpuVo.barCode)
                if (isFromLibrary) {
                    findViewById<TextView>(R.id.barcode_title).setTextColor(
                        resources.getColor(
                            R.color.color_999999
                        )
                    )
                } else {
                    findViewById<TextView>(R.id.barcode_title).setTextColor(
                        resources.getColor(
                            R.color.color_999999
                        )
                    )
                }
                if (isFromLibrary) {
                    findViewById<EditText>(R.id.goods_barcode).setTextColor(resources.getColor(R.color.color_999999))
                } else {
                    findViewById<EditText>(R.id.goods_barcode).setTextColor(resources.getColor(R.color.color_111111))
                }
            }
        }

        //显示品牌
        if (kocSpuVo.brand != null) {
            if (kocSpuVo.brand.name != null && !TextUtils.isEmpty(kocSpuVo.brand.name)) {
                val brandHintTv = findViewById<TextView>(R.id.brand_adress_hint)
                brandHintTv.text = kocSpuVo.brand.name

                if (isFromLibrary) {
                    findViewById<TextView>(R.id.brand_adress_hint).setTextColor(resources.getColor(R.color.color_999999))
                    findViewById<TextView>(R.id.brand_title).setTextColor(resources.getColor(R.color.color_999999))
                } else {
                    findViewById<TextView>(R.id.brand_adress_hint).setTextColor(resources.getColor(R.color.color_111111))
                    findViewById<TextView>(R.id.brand_title).setTextColor(resources.getColor(R.color.color_111111))

                }


                // The brand id is taken only when the brand name is non-empty.
                mBrandId = kocSpuVo.brand.uid
            }
        }
        if (kocSpuVo.parentCategory != null) {
            val parentCategory = kocSpuVo.parentCategory
            //显示分类
            if (parentCategory.name != null && !TextUtils.isEmpty(parentCategory.name)) {
                val categoryHintName = findViewById<TextView>(R.id.xzfl)
                categoryHintName.text = kocSpuVo.parentCategory.name
                if (isFromLibrary) {
                    findViewById<TextView>(R.id.xzfl).setTextColor(resources.getColor(R.color.color_999999))
                    findViewById<TextView>(R.id.categry_title).setTextColor(resources.getColor(R.color.color_999999))
                } else {
                    findViewById<TextView>(R.id.xzfl).setTextColor(resources.getColor(R.color.color_111111))
                    findViewById<TextView>(R.id.categry_title).setTextColor(resources.getColor(R.color.color_111111))
                }
                // The category id is taken only when the category name is non-empty.
                flUid = kocSpuVo.parentCategory.uid


            }
        }

        //七天无理由退货
        findViewById<SwitchImageButton>(R.id.switch_without_button).isChecked = kocSpuVo.isSevenDaysReturn == null || kocSpuVo.isSevenDaysReturn!=0

        //库存
        kocSpuVo.spuStock.toString()?.let {
            findViewById<EditText>(R.id.stoke_n).setText(kocSpuVo.spuStock.toString())
        }

        //商品尺寸描述显示商品规格
        var specification1ValueNames = ""
        var specification2ValueNames = ""
        // Joins the non-null values of each spec in sku order, comma-separated, with duplicates
        // kept. For example, sizes S, null, M, M give "S,M,M". An empty sku list writes empty text
        // into both fields, so earlier text is replaced. A null list would throw here.
        for (brandSku in kocSpuVo.brandSkus) {
            if (brandSku.specification1ValueName!= null ) {
                if (specification1ValueNames.isEmpty())
                    specification1ValueNames += brandSku.specification1ValueName
                else
                    specification1ValueNames += ("," + brandSku.specification1ValueName)
            }


            if (brandSku.specification2ValueName!= null ) {
                if (specification2ValueNames.isEmpty())
                    specification2ValueNames += brandSku.specification2ValueName
                else
                    specification2ValueNames += ("," + brandSku.specification2ValueName)
            }
        }


        findViewById<EditText>(R.id.color_spe).setText(specification1ValueNames)
        findViewById<TextView>(R.id.tv_size_str).setText(specification2ValueNames)

        if (isFromLibrary) {
            findViewById<TextView>(R.id.size_title).setTextColor(resources.getColor(R.color.color_999999))
            findViewById<TextView>(R.id.tv_size_str).setTextColor(resources.getColor(R.color.color_999999))

            findViewById<TextView>(R.id.color_title).setTextColor(resources.getColor(R.color.color_999999))
            findViewById<EditText>(R.id.color_spe).setTextColor(resources.getColor(R.color.color_999999))
        } else {
            findViewById<TextView>(R.id.size_title).setTextColor(resources.getColor(R.color.color_111111))
            findViewById<TextView>(R.id.tv_size_str).setTextColor(resources.getColor(R.color.color_111111))
            findViewById<TextView>(R.id.color_title).setTextColor(resources.getColor(R.color.color_111111))
            findViewById<EditText>(R.id.color_spe).setTextColor(resources.getColor(R.color.color_111111))
        }



        kocSpuVo.specification2Value?.let{
            if (kocSpuVo.specification2Value.contains("自定义尺码")){
                findViewById<ImageView>(R.id.qpp_zdi).setImageDrawable(resources.getDrawable(R.drawable.open))
            }else{
                findViewById<ImageView>(R.id.qpp_zdi).setImageDrawable(resources.getDrawable(R.drawable.closed))
            }

        }?:let {
            findViewById<ImageView>(R.id.qpp_zdi).setImageDrawable(resources.getDrawable(R.drawable.closed))
        }


        //商品
        kocSpuVo.price?.let {
            // Rounds half-up to two places, then drops trailing zeros. For example, 12.345 becomes
            // "12.35", 10.50 becomes "10.5", and 100.00 becomes "100"; toPlainString keeps the
            // last one from printing as "1E+2".
            findViewById<EditText>(R.id.qsp_edit_price).setText("${kocSpuVo.price.setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()}")
        }


        //采购价
        kocSpuVo.purchasePrice?.apply {
            findViewById<EditText>(R.id.qsd_purchase_price).setText(
                UIUtils.bigDecimalToDoublePrice(this, 2, "0")
            )
        }


        //显示得物优选
        kocSpuVo?.grade?.apply {
            // Inside apply this is the Int, so grade resolves to the activity field. 1 and 10 have
            // their own texts; every other value, including 0, gets the third text.
            grade=kocSpuVo.grade

            if (grade == 1) {
                findViewById<TextView>(R.id.goods_grade_text).setText("不建议在得物售卖")
            } else if (grade == 10) {
                findViewById<TextView>(R.id.goods_grade_text).setText("建议在得物售卖")
            } else {
                findViewById<TextView>(R.id.goods_grade_text).setText("十分不建议在得物售卖")

            }

        }


        kocSpuVo.promotionList?.let{
            if (kocSpuVo.promotionList.isNotEmpty()) {
                //第一条优惠
                val promotion1 = kocSpuVo.promotionList[0]
                // This local shares its name with the field; the field is set just below through
                // this.promotionBean1.
                val promotionBean1= Promotion().apply {
                    uid=promotion1.uid
                    description=promotion1.name
                    type=promotion1.type
                }
                //加入优惠活动模型
                this.promotionBean1 = promotionBean1
                // Only the first promotion sets type and promotionId; the second is kept only in
                // promotionBean2.
                type = promotion1.type
                promotionId = promotion1.uid
                // Only types 5, 6, 7 and 11 show the editable promotion row. Other types hide it,
                // but their name and time are still written below.
                if (promotion1.type == 5 || promotion1.type == 6 || promotion1.type == 7||promotion1.type==11) {
                    findViewById<LinearLayout>(R.id.cx_parent).visibility = View.VISIBLE
                    setCxLx(
                        promotion1.type!!, findViewById(
                            R.id.cx_title
                        ), findViewById(R.id.cx_price), findViewById(R.id.cx_dw)
                    )
                    when (promotion1.type) {
                        // Type 5 shows the discount number scaled by 10, for example 0.85 becomes
                        // 8.5. A missing number is treated as 0.0.
                        5 -> {
                            findViewById<EditText>(R.id.cx_price).setText(
                                UIUtils.bigDecimalToDoublePrice(
                                    BigDecimal(kocSpuVo.promotionDiscountNumber?:0.0).multiply(
                                        BigDecimal(10)
                                    ),
                                    1,
                                    "0"
                                )
                            )
                        }
                        6 -> {
                            //定额优惠
                            findViewById<EditText>(R.id.cx_price).setText("${kocSpuVo.promotionAllowance.toDouble()}")
                        }
                        7,11 -> {
                            // Same rounding as the item price, for example 59.90 shows as "59.9".
                            findViewById<EditText>(R.id.cx_price).setText("${kocSpuVo.promotionPrice.setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()}")
                        }
                    }

                } else {
                    findViewById<LinearLayout>(R.id.cx_parent).visibility = View.GONE
                }

                // The filter list is reassigned on every call, so a CashierInputFilter left from
                // an earlier type-5 promotion is removed for other types.
                if (promotion1.type != 5) {
                    findViewById<EditText>(R.id.cx_price).filters= arrayOf<InputFilter>()
                } else {
                    findViewById<EditText>(R.id.cx_price).filters= arrayOf<InputFilter>(CashierInputFilter())
                }
                findViewById<TextView>(R.id.cx_dec).setText(promotion1.name?:"")

                findViewById<TextView>(R.id.oe_time).setText(
                    "${TimeUtils.formatDate(
                        promotion1.startTime,
                        "MM-dd  HH:mm"
                    )} 至 ${TimeUtils.formatDate(promotion1.endTime, "MM-dd  HH:mm")}"
                )
                // At most two promotions are shown; entries from index 2 on are ignored. The
                // second row reads the same promotionDiscountNumber, promotionAllowance and
                // promotionPrice fields as the first.
                if (kocSpuVo.promotionList.size >= 2) {
                    //第二条优惠
                    val promotion2 = kocSpuVo.promotionList[1]
                    val promotionBean2= Promotion().apply {
                        uid=promotion2.uid
                        description=promotion2.name
                        type=promotion2.type
                    }
                    //加入优惠活动模型
                    this.promotionBean2 = promotionBean2
                    if (promotion2.type == 5 || promotion2.type == 6 || promotion2.type == 7||promotion2.type==11) {
                        findViewById<LinearLayout>(R.id.all_edit_promotion_discount).visibility = View.VISIBLE
                        setCxLx(
                            promotion2.type!!, findViewById(
                                R.id.tv_left_promotion2_description
                            ), findViewById(R.id.edit_promotion2), findViewById(R.id.tv_right_promotion2_description)
                        )
                        when (promotion2.type) {
                            5 -> {
                                findViewById<EditText>(R.id.edit_promotion2).setText(
                                    UIUtils.bigDecimalToDoublePrice(
                                        BigDecimal(kocSpuVo.promotionDiscountNumber?:0.0).multiply(
                                            BigDecimal(10)
                                        ),
                                        1,
                                        "0"
                                    )
                                )
                            }
                            6 -> {
                                //定额优惠
                                findViewById<EditText>(R.id.edit_promotion2).setText("${kocSpuVo.promotionAllowance.toDouble()}")
                            }
                            7,11 -> {
                                findViewById<EditText>(R.id.edit_promotion2).setText("${kocSpuVo.promotionPrice.setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()}")
                            }
                        }
                    } else {
                        findViewById<LinearLayout>(R.id.all_edit_promotion_discount).visibility = View.GONE
                    }

                    if (promotion2.type != 5) {
                        findViewById<EditText>(R.id.edit_promotion2).filters= arrayOf<InputFilter>()
                    } else {
                        findViewById<EditText>(R.id.edit_promotion2).filters= arrayOf<InputFilter>(CashierInputFilter())
                    }
                    findViewById<TextView>(R.id.cx_dec_2).setText(promotion2.name?:"")

                    findViewById<SettingItemLayout>(R.id.all_promotion2_time).setSubTitletColor(R.color.c_111111)
                    findViewById<SettingItemLayout>(R.id.all_promotion2_time).setSubTitle(
                        "${TimeUtils.formatDate(
                            promotion2.startTime,
                            "MM-dd  HH:mm"
                        )} 至 ${
                            TimeUtils.formatDate(
                                promotion2.endTime,
                                "MM-dd  HH:mm"
                            )
                        }"
                    )
                }

            }

        }


        //显示标签
        if (kocSpuVo.labels != null && kocSpuVo.labels.isNotEmpty()) {

            // Appends to labels already held; the list is not cleared here.
            hasCheckList1.addAll(kocSpuVo.labels)


            findViewById<LinearLayout>(R.id.bq_hint_lin_qg).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.qg_hint_lin2).setVisibility(View.VISIBLE)
            // Labels map by position onto the children of qg_hint_lin2, so each label needs its
            // own TextView child. The tag holds the LabelBean itself.
            for (i in 0 until hasCheckList1.size) {
                (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(i) as TextView).text =
                    "#  ${hasCheckList1[i].name ?: ""}  "
                (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(i) as TextView).tag =
                    hasCheckList1[i]
                (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(i) as TextView).visibility = View.VISIBLE
            }
            // hide the remaining label slots
            if (hasCheckList1.size <= 2) {
                // Clears and hides the slots after the last label up to index 2. For example, one
                // label hides slots 1 and 2, and two labels hide slot 2 only.
                for (i in hasCheckList1.size..2) {
                    (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(i) as TextView).text =
                        ""
                    (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(i) as TextView).tag =
                        null
                    (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(i) as TextView).visibility = View.GONE
                }
            }

        } else {
            findViewById<LinearLayout>(R.id.bq_hint_lin_qg).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.qg_hint_lin2).setVisibility(View.GONE)
        }



        //适用人群
        kocSpuVo.gender?.let {
            // 1, 2 and 3 select man, woman and all. Any other value selects nothing, yet is still
            // stored in sex below.
            val hhSex = kocSpuVo.gender
            if (hhSex == 1) {
                selectSex(R.id.chose_man)
            } else if (hhSex == 2) {
                selectSex(R.id.chose_woman)
            } else if (hhSex == 3) {
                selectSex(R.id.chose_all)
            }
        }
        if (kocSpuVo.gender != null) {
            // When gender is null, sex keeps its previous value (2 at start).
            sex = kocSpuVo.gender
        }

        // A season is on only when its flag is exactly 1; null counts as off. Each *_c field
        // copies the switch state it sets.
        findViewById<SwitchImageButton>(R.id.chunji).setChecked(kocSpuVo.isSpring != null && kocSpuVo.isSpring == 1)
        cj_c = findViewById<SwitchImageButton>(R.id.chunji).isChecked
        findViewById<SwitchImageButton>(R.id.xiaji).setChecked(kocSpuVo.isSummer != null && kocSpuVo.isSummer == 1)
        xj_c = findViewById<SwitchImageButton>(R.id.xiaji).isChecked
        findViewById<SwitchImageButton>(R.id.qiuji).setChecked(kocSpuVo.isAutumn != null && kocSpuVo.isAutumn == 1)
        qj_c = findViewById<SwitchImageButton>(R.id.qiuji).isChecked
        findViewById<SwitchImageButton>(R.id.dongji).setChecked(kocSpuVo.isWinter != null && kocSpuVo.isWinter == 1)
        dj_c = findViewById<SwitchImageButton>(R.id.dongji).isChecked
        // The age flags are reset to false only when age has text; otherwise they keep earlier
        // values, true at start. Tokens "1", "2" and "3" turn on their own switch. Any other token
        // turns on ln, including a blank from "1,,2" or " 2" with a space. Switches are only
        // checked here, never unchecked.
        if (!TextUtils.isEmpty(kocSpuVo.age)) {
            //有年龄
            sn_c = false
            qn_c = false
            zn_c = false
            ln_c = false
            val age = kocSpuVo.age
            val split = age?.split(",")
            if (split != null) {
                for (s in split) {
                    if (s == "1") {
                        sn_c = true
                        findViewById<SwitchImageButton>(R.id.sn).setChecked(true)
                    } else if (s == "2") {
                        qn_c = true
                        findViewById<SwitchImageButton>(R.id.qn).setChecked(true)
                    } else if (s == "3") {
                        zn_c = true
                        findViewById<SwitchImageButton>(R.id.zn).setChecked(true)
                    } else {
                        ln_c = true
                        findViewById<SwitchImageButton>(R.id.ln).setChecked(true)
                    }
                }
            }
        }

        // 显示是否是全新
        if (kocSpuVo.isNew == 1) {
            findViewById<ImageView>(R.id.qpp_isnew).setImageDrawable(resources.getDrawable(R.drawable.open))
        }

        isNew = kocSpuVo.isNew == 1

        if (kocSpuVo.autoOfflineTime != null) {
            findViewById<TextView>(R.id.gq_text).setText(TimeUtils.formatDate(kocSpuVo.autoOfflineTime!!, "yyyy-MM-dd HH:mm"))
            // gqTime keeps the offline time's time value next to the formatted text shown above.
            this.gqTime = kocSpuVo.autoOfflineTime.time
        }
    }

    private var hasCheckList1 = LinkedList<LabelBean>()

    var grade = 1


}
