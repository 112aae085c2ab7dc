package com.lanrolio.publish.activity.qppublish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.dialog.PriceInputDialog
import com.lanrolio.publish.R
import com.lanrolio.publish.presenter.QpPresenter
import java.io.File
import java.math.BigDecimal
import java.util.HashMap
import org.jetbrains.anko.startActivityForResult

class QpPblishAct : BaseActivity(), View.OnClickListener, PriceInputDialog.InputDialogClick {

    private var isFromLive = false
    private var liveId = 0L
    private var singleLiveId = 0L
    private var type = 0
    private var uid = 0L
    private val map = HashMap<String, File>()
    private val presenter: QpPresenter by lazy { QpPresenter() }

    private var promotionBean1: Promotion? = null
    private var promotionBean2: Promotion? = null

    private var editDialogType: EditDialogType? = null

    enum class EditDialogType {
        Dialog_Price, Dialog_Promotion_1, Dialog_Promotion_2
    }

    /**
     * The branch is chosen by editDialogType, not by the type argument. A null editDialogType
     * matches no branch and does nothing.
     */
    override fun onInputDialogConfirm(value: BigDecimal, type: PriceInputDialog.DialogType) {
            if (editDialogType == EditDialogType.Dialog_Price) {
                // Rounds half-up to two places, then drops trailing zeros: 12.345 shows as
                // "12.35", 10.50 as "10.5", 100.00 as "100" (toPlainString avoids "1E+2").
                findViewById<EditText>(R.id.qsp_edit_price).setText(value.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString())
                updatePrice(promotionBean1, promotionBean2, value, hashMapOf())
            } else if (editDialogType == EditDialogType.Dialog_Promotion_1) {
                findViewById<EditText>(R.id.cx_price).setText(value.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString())
                // While the main price is empty or not above zero, the promotion field is still
                // filled in but no price update is sent.
                if (findViewById<EditText>(R.id.qsp_edit_price).text == null || TextUtils.isEmpty(findViewById<EditText>(R.id.qsp_edit_price).text) || findViewById<EditText>(R.id.qsp_edit_price).text.toString().toDouble() <= 0) {
                    return
                } else {
                    // BigDecimal(Double) keeps the double's binary value, so a typed 19.9 arrives
                    // as 19.899999... rather than exactly 19.9.
                    var afterPrice= BigDecimal(findViewById<EditText>(R.id.qsp_edit_price).text.toString().toDouble())
                    val pMap = hashMapOf<String, Number>()
                    // Types 5, 6 and 7 each map to one request key; any other type leaves pMap
                    // empty. This throws if promotionBean1 is null.
                    when (promotionBean1!!.type) {
                        5 -> {//限时折扣率
                            pMap.put("discountRate", value)
                        }
                        6 -> {//直接津贴，补贴金额
                            pMap.put("allowanceAmount", value)
                        }
                        7 -> {// 闪购价
                            pMap.put("flashPrice", value)
                        }

                    }
                    updatePrice(promotionBean1, promotionBean2, afterPrice, pMap)
                }
            } else if (editDialogType == EditDialogType.Dialog_Promotion_2) {

                findViewById<EditText>(R.id.edit_promotion2).setText(value.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString())
                if (findViewById<EditText>(R.id.qsp_edit_price).text == null || TextUtils.isEmpty(findViewById<EditText>(R.id.qsp_edit_price).text) || findViewById<EditText>(R.id.qsp_edit_price).text.toString().toDouble() <= 0) {
                    return
                } else {
                    var afterPrice= BigDecimal(findViewById<EditText>(R.id.qsp_edit_price).text.toString().toDouble())
                    val pMap = hashMapOf<String, Number>()
                    when (promotionBean2!!.type) {
                        5 -> {//限时折扣率
                            pMap.put("discountRate", value)
                        }
                        6 -> {//直接津贴，补贴金额
                            pMap.put("allowanceAmount", value)
                        }
                        7 -> {// 闪购价
                            pMap.put("flashPrice", value)
                        }

                    }
                    updatePrice(promotionBean1, promotionBean2, afterPrice, pMap)
                }
            }
        }
    /**
     * Sends one update, only for a promotion with supportGroupBuy == 1. When both promotions allow
     * it, the first one wins.
     */
    fun updatePrice(promotion1: Promotion?, promotion2: Promotion?, price: BigDecimal, editParam: HashMap<String, Number> ) {
        //两个都为空直接返回
        if (promotion1 == null && promotion2 == null) return
        //只有一个活动,两种可能：要不第一个为空，要不第二个为空
        if (promotion2 == null) {
            if (promotion1!!.supportGroupBuy == 1) {
                // Callers pass promotionBean1 and promotionBean2 themselves, so the field here is
                // the same object as the parameter.
                presenter.updateGoodsPrice(promotionBean1!!.uid, price, null)
            }
            return
        }
        if (promotion1 == null) {
            if (promotion2.supportGroupBuy == 1) {
                presenter.updateGoodsPrice(promotionBean2!!.uid, price, null)
            }
            return
        }
        //上面两种可能已排除
        if (promotion1.supportGroupBuy == 1) {
            // An empty editParam means the main price changed. The second promotion's current
            // field value is then attached, using the same type-to-key mapping.
            if (editParam.isEmpty()) {
                if (findViewById<EditText>(R.id.edit_promotion2).text != null && !TextUtils.isEmpty(findViewById<EditText>(R.id.edit_promotion2).text) && findViewById<EditText>(R.id.edit_promotion2).text.toString().toDouble() > 0) {
                    var promotionPrice2 = BigDecimal(findViewById<EditText>(R.id.edit_promotion2).text.toString().toDouble())
                    when (promotionBean2!!.type) {
                        5 -> {//限时折扣率
                            editParam.put("discountRate", promotionPrice2)
                        }
                        6 -> {//直接津贴，补贴金额
                            editParam.put("allowanceAmount", promotionPrice2)
                        }
                        7 -> {// 闪购价
                            editParam.put("flashPrice", promotionPrice2)
                        }

                    }
                }
            }
            presenter.updateGoodsPrice(promotionBean1!!.uid, price, editParam)
            return
        }
        // This is reached only when both promotions exist and the first one does not support group
        // buy.
        if (promotion2.supportGroupBuy == 1) {
            presenter.updateGoodsPrice(promotionBean2!!.uid, price, editParam)
            return
        }
    }


    /**
     * Only one group price label is updated, with the first promotion preferred. It shows "--"
     * while the main price is empty or not above zero.
     */
    fun updateActionPrice(actionPrice: BigDecimal) {
        if (promotionBean1 !=null && promotionBean1!!.supportGroupBuy == 1) {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.qsp_edit_price).text.toString()) ||
                    findViewById<EditText>(R.id.qsp_edit_price).text.toString().toDouble() <= 0) {
                findViewById<TextView>(R.id.cx_group_price).text ="--"
            } else {
                findViewById<TextView>(R.id.cx_group_price).text = "${actionPrice.toString()}"
            }
        } else if (promotionBean2 !=null && promotionBean2!!.supportGroupBuy == 1) {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.qsp_edit_price).text.toString()) ||
                    findViewById<EditText>(R.id.qsp_edit_price).text.toString().toDouble() <= 0) {
                findViewById<TextView>(R.id.cx_group_price_2).text ="--"
            } else {
                findViewById<TextView>(R.id.cx_group_price_2).text = "${actionPrice.toString()}"
            }
        }
    }

    /**
     * Returning true accepts every value typed into the dialog.
     */
    override fun valueChange(value: Double): Boolean {
        return true
    }

    companion object {
        @JvmField
        val REQUEST_CODE_ACTIVITY = 0
        fun toActitivty(context: Context) {
            context.startActivity(Intent(context, QpPblishAct::class.java))
        }

        fun toActivity(context: Activity, uid: Long) {
            val intent = Intent(context, QpPblishAct::class.java)
            // The uid travels under the extra key "aa", and the result comes back with request
            // code 10090.
            intent.putExtra("aa", uid)
            context.startActivityForResult(intent, 10090)
        }

        @JvmStatic
        fun openForResult(context: Activity, liveId: Long, singleLiveId: Long,
            isFromLive: Boolean = false, brandId: Long = 0L, brandName: String? = null, mallId: Long = 0L, mallName: String? = null) {
            // Results from here come back with REQUEST_CODE_ACTIVITY (0), which is separate from
            // the 10090 used by toActivity.
            context.startActivityForResult<QpPblishAct>(REQUEST_CODE_ACTIVITY,
                "liveId" to liveId,
                "singleLiveId" to singleLiveId,
                "isFromLive" to isFromLive,
                "brandId" to brandId,
                "brandName" to brandName,
                "mallId" to mallId,
                "mallName" to mallName
            )
        }

    }
}
