/*
 * Binds cart entries into list rows and picks one of two row layouts from the ModeEnum given to
 * the constructor. convert fills the brand, koc and SKU sections, then branches on status:
 * available rows get live prices, an editable quantity and a selection toggle, while other rows
 * are greyed out with state labels. Typing in the quantity field writes straight into the item's
 * count. The IME Go action and the delete button are forwarded to OnDeleteChildClickListener, and
 * the remaining child clicks are registered for the adapter's own child-click callback.
 */
package com.example.cart.activity.cart

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cart.R
import com.example.cart.activity.adapter.OnDeleteChildClickListener
import com.lanrolio.kexin.bean.ModeEnum
import com.lanrolio.kexin.bean.cart.order.PromotionListBean
import com.lanrolio.kexin.bean.cart.CartItemListBean
import com.lanrolio.kexin.utils.CashierGoodsNumberInputFilter
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CartDiscountInfo
import com.lanrolio.kexin.widgets.SwipeMenuLayout
import com.lanrolio.kexin.widgets.TextWatcherImplement

/**
 * Rows use item_just_goods when type is TopList and item_just_second_goods for any other mode. The
 * listener may be null, in which case the Go action and the delete button only do their local
 * work.
 */
class CartItemAdapter(
        val type: ModeEnum,
        list: List<CartItemListBean>,
        private val onDeleteChildClickListener: OnDeleteChildClickListener?
) : BaseQuickAdapter<CartItemListBean, BaseViewHolder>(if (type == ModeEnum.TopList) R.layout.item_just_goods else R.layout.item_just_second_goods,list) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: CartItemListBean?) {
        // Null entries leave the recycled row exactly as its previous binding left it.
        if (item == null) return
        // Captured here so the delete handler below can close this row's swipe menu before
        // notifying the listener.
        val swipemenu_layout: SwipeMenuLayout = helper.getView(R.id.swipemenu_layout);
        // Each optional section is written only when its object is present; otherwise its views
        // keep whatever a previous binding of this recycled holder set.
        if (item.brand != null) {
            GlideUtils.loadImageView(mContext, item.brand.logo ?: "",
                    helper.getView(R.id.store_cover), R.mipmap.icon_store)
            helper.setText(R.id.tv_store_name, "" + item.brand.name)
            helper.addOnClickListener(R.id.go_to_store)
        }
        if (item.koc != null) {
            GlideUtils.loadImageView(mContext, item.koc.icon
                    ?: "", helper.getView(R.id.koc_cover), R.mipmap.icon_store)
            helper.setText(R.id.koc_name, item.koc.nickName
                    ?: "")
            helper.addOnClickListener(R.id.go_to_koc)
        }
        if (item.kocSku != null) {
            // Joins the two specification values with "；", adding the second only when it is not
            // blank. For example, "Red" and "XL" give "Red；XL", while "Red" and " " give "Red".
            helper.setText(R.id.tv_specification, "" + (item.kocSku.specification1ValueName ?: "") +
                    "" + (if (item.kocSku.specification2ValueName != null && item.kocSku.specification2ValueName.trim() != "") "；" + item.kocSku.specification2ValueName else ""))
            // The title is the English brand name, then the brand name, then the product name,
            // with each part skipped when it is null. For example, null, "Acme" and "Mug" give
            // "Acme Mug".
            helper.setText(R.id.good_title, "" + (if (item.brand?.englishName != null) item.brand.englishName + " " else "") + "" + (if (item.brand?.name != null) item.brand?.name + " " else "") + "" + (item.kocSku.productName ?: ""))
            GlideUtils.loadImageView(mContext, item.kocSku.minPic ?: "",
                    helper.getView(R.id.iv_goods_cover), R.drawable.icon_cart_placeholder)
            // The giveaway strip is shown only when both kocSpu and its giveaway text are
            // non-null.
            if (item.kocSku.kocSpu != null && item.kocSku.kocSpu.giveaway != null) {
                helper.setVisible(R.id.all_quality, true)
                helper.setText(R.id.tv_quality, item.kocSku.kocSpu.giveaway ?: "")
            } else {
                helper.setVisible(R.id.all_quality, false)
            }
            // The promotion widget is shown only for a non-empty list and is hidden for a null or
            // empty one.
            if (item.kocSku.orderPromotionList != null && item.kocSku.orderPromotionList.isNotEmpty()) {
                helper.setVisible(R.id.mDiscountInfo, true)
                val discountInfo: CartDiscountInfo<PromotionListBean> = helper.getView(R.id.mDiscountInfo)
                discountInfo.setData(item.kocSku.orderPromotionList)
            } else {
                helper.setVisible(R.id.mDiscountInfo, false)
            }
        }
        // The watcher attached in an earlier binding is removed first. Otherwise the setText calls
        // below would fire it and overwrite the count of whatever item this holder showed before.
        val goodsNumberView = helper.getView<EditText>(R.id.goods_number)
        (goodsNumberView.getTag(R.id.goods_number) as? TextWatcher)?.let { goodsNumberView.removeTextChangedListener(it) }
        goodsNumberView.setTag(R.id.goods_number, null)
        // status 1: available, 2: sold out, anything else: delisted
        if (item.status == 1) {
            val tv_discount_price = helper.getView<TextView>(R.id.tv_discount_price)
            val tv_shop_price = helper.getView<TextView>(R.id.tv_shop_price)
            tv_shop_price.setTextColor(UIUtils.getColor(R.color.c_ff0f23))
            tv_shop_price.visibility = View.VISIBLE
            tv_shop_price.text = mContext.resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(item.kocSku.showPrice)
            // Both prices are compared after conversion. When they are equal, the struck-through
            // field is left blank. For example, showPrice 89 and price 99 show 89 and a struck 99.
            if (UIUtils.bigDecimalToDoublePriceReturnMy(item.kocSku.showPrice).compareTo(UIUtils.bigDecimalToDoublePriceReturnMy(item.kocSku.price)) == 0) {
                tv_discount_price.text = ""
            } else {
                val paint = tv_discount_price.paint
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                tv_discount_price.text = mContext.resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(item.kocSku.price, 2, "")
            }
            helper.setTextColor(R.id.good_title, UIUtils.getColor(R.color.c_111111))
            helper.setTextColor(R.id.tv_specification, UIUtils.getColor(R.color.c_666666))
            helper.setTextColor(R.id.tv_specification_type, UIUtils.getColor(R.color.c_666666))
            helper.setTextColor(R.id.tv_shop_price, UIUtils.getColor(R.color.c_ff3333))
            helper.setTextColor(R.id.tv_discount_price, UIUtils.getColor(R.color.c_999999))
            // The count is set before the new watcher is attached, so this write does not trigger
            // it.
            helper.setText(R.id.goods_number, "" + item.count)

            // The filter is built from the SKU stock, falling back to 100 when the stock is null.
            helper.getView<EditText>(R.id.goods_number).filters = arrayOf<InputFilter>(CashierGoodsNumberInputFilter(item.kocSku?.stock?:100))
            val goodsNumberWatcher = object : TextWatcherImplement() {
                // Clearing the field counts as 1; otherwise the text is parsed as an Int. This
                // only changes the in-memory item, and any server update goes through the Go
                // action.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.toString().isEmpty()) {
                        item.count = 1
                    } else {
                        item.count = s.toString().toInt()
                    }
                }
            }
            helper.getView<EditText>(R.id.goods_number).addTextChangedListener(goodsNumberWatcher)
            // The watcher is stored under the view's own id so the next binding can find and
            // remove it.
            helper.getView<EditText>(R.id.goods_number).setTag(R.id.goods_number, goodsNumberWatcher)
            helper.getView<EditText>(R.id.goods_number).setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(tv: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the Go action is consumed and forwarded; any other action returns false
                    // so the default editor handling still runs.
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        if (null != onDeleteChildClickListener) {
                            onDeleteChildClickListener.onUpdateGoodsNumberListener(tv!!, item)
                        }

                        return true
                    }

                    return false
                }


            })
            helper.setVisible(R.id.iv_lose_efficacy, false)
            helper.setVisible(R.id.tv_discount_price, true)
            helper.setVisible(R.id.cart_goods_states, false)
            helper.setVisible(R.id.cart_all_count, true)
            helper.setVisible(R.id.is_select_goods, true)
            // A checked value of 0 shows the unselected icon, and any other value shows the
            // selected one.
            if (item.checked == 0) {
                helper.setImageResource(R.id.is_select_goods, R.drawable.icon_cart_unall_selected)
            } else {
                helper.setImageResource(R.id.is_select_goods, R.drawable.icon_cart_selected)
            }
            helper.addOnClickListener(R.id.is_select_goods)
        } else {
            // Rows that are not available hide the selection toggle and the quantity controls and
            // show the state badges instead. No quantity watcher is attached for these rows.
            helper.setVisible(R.id.tv_discount_price, false)
            helper.setVisible(R.id.is_select_goods, false)
            helper.setVisible(R.id.tv_shop_price, true)
            helper.setVisible(R.id.iv_lose_efficacy, true)
            helper.setVisible(R.id.cart_goods_states, true)
            helper.setVisible(R.id.cart_all_count, false)
            helper.setText(R.id.goods_number, "" + item.count)
            // Status 2 keeps the price visible with its sold-out labels. Every other non-1 status
            // replaces the price with delisted text.
            if (item.status == 2) {
                helper.setText(R.id.tv_shop_price, mContext.resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(item.kocSku.showPrice, 2))
                helper.setText(R.id.iv_lose_efficacy, "无货")
                helper.setText(R.id.tv_goods_state, "已售完")

            } else {
                helper.setText(R.id.tv_shop_price, "商品已下架")
                helper.setText(R.id.iv_lose_efficacy, "无效")
                helper.setText(R.id.tv_goods_state, "已下架")
            }
            helper.setTextColor(R.id.good_title, UIUtils.getColor(R.color.c_999999))
            helper.setTextColor(R.id.tv_specification, UIUtils.getColor(R.color.c_999999))
            helper.setTextColor(R.id.tv_specification_type, UIUtils.getColor(R.color.c_999999))
            helper.setTextColor(R.id.tv_shop_price, UIUtils.getColor(R.color.c_999999))
        }

        // The greyed minus icon is chosen at bind time from the count, so typing a new quantity
        // does not change it until the row is bound again.
        if (item.count == 1) {
            helper.setImageResource(R.id.iv_minus, R.drawable.icon_cart_not_minus)
        } else {
            helper.setImageResource(R.id.iv_minus, R.drawable.icon_cart_minus)
        }
        // These child clicks are registered whatever the status is, so delisted rows still report
        // minus, add, title and cover taps.
        helper.addOnClickListener(R.id.iv_minus)
        helper.addOnClickListener(R.id.good_title)
        helper.addOnClickListener(R.id.rll_cover)
        helper.addOnClickListener(R.id.iv_add)
        // The delete button gets its own listener: it closes the swipe menu first, then passes the
        // view and the item to the callback.
        helper.getView<TextView>(R.id.btn_delete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                swipemenu_layout.smoothClose()
                onDeleteChildClickListener?.onClickListener(v, item)
            }
        })
    }
}
