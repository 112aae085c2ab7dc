/*
 * Supplies data binding adapters for the order confirmation and order list screens. Some adapters
 * choose text, visibility or size for a TextView from integer status codes. The list adapters fill
 * a LinearLayout with one inflated child binding per bean, and most of them do so only while the
 * layout is still empty. The store and goods rows get the beans and the shared
 * OrderSureAct.OrderSureClick through BR ids. The two EditText adapters register TextWatchers that
 * write typed text back into the beans the screen holds.
 */
package com.example.cart;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cart.activity.OrderSureAct;
import com.example.cart.databinding.ItemOrdersureGoodsinfoBinding;
import com.example.cart.databinding.ItemOrdersureMallBinding;
import com.lanrolio.kexin.bean.OrderBeforeVo;
import com.lanrolio.kexin.bean.cart.order.PromotionListBean;
import com.lanrolio.kexin.utils.StatisticsUtils;
import com.lanrolio.kexin.utils.UIUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BindAdapter {
    @BindingAdapter({"isreturn", "returnstatus", "status"})
    public static void setOrderStatus(TextView textView, int isnreturn, int returnstatus, int status) {
        // Only status 1 to 7 is shown, mapped to array index status-1 (status 3 reads element 2);
        // any other value leaves the current text as it was.
        if (status <= 0 || status > 7) {
            return;
        } else {
            textView.setText(textView.getContext().getResources().getStringArray(R.array.goodsdetail_status1)[status - 1]);
        }
    }

    @BindingAdapter({"isreturn1", "returnstatus1", "status1"})
    public static void setBtnStatus(TextView textView, int isnreturn, int returnstatus, int status) {
        // Status 1 selects the myorderlist_string_tobuy text; every other value, including 0 and
        // negatives, selects myorderlist_string_buyagin.
        if (status == 1) {
            textView.setText(textView.getContext().getResources().getString(R.string.myorderlist_string_tobuy));
        } else {
            textView.setText(textView.getContext().getResources().getString(R.string.myorderlist_string_buyagin));
        }
    }

    @BindingAdapter({"iR", "sT"})
    public static void setProductStatus(TextView textView, int isnreturn, int status) {
        // With isnreturn 0 the view is visible only for status 9, which shows a fixed literal;
        // every other status hides it.
        if (isnreturn == 0) {
            if (status == 9) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("退款关闭");
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            // With a nonzero isnreturn, status 1 to 9 maps to index status-1 of
            // goodsdetail_shstatus1 and makes the view visible; a value outside that range leaves
            // both text and visibility unchanged.
            if (status <= 0 || status > 9) {
                return;
            } else {
                textView.setText(textView.getContext().getResources().getStringArray(R.array.goodsdetail_shstatus1)[status - 1]);
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    /*渲染确认订单界面商品信息*/
    @BindingAdapter({"cartItemList", "click"})
    public static void addSureGoods(LinearLayout linearLayout, List<OrderBeforeVo.DataBean.StoresBean.CartItemListBean> cartItemListBeans, OrderSureAct.OrderSureClick click) {
        // Fills only an empty layout, so binding a different list later does not replace the rows
        // already added; a null list adds nothing.
        if (linearLayout.getChildCount() <= 0 && cartItemListBeans != null) {
            for (int j = 0; j < cartItemListBeans.size(); j++) {
                OrderBeforeVo.DataBean.StoresBean.CartItemListBean info = cartItemListBeans.get(j);
                // Inflated with the layout as parent but not attached, so the row's layout params
                // come from the LinearLayout before addView adds it.
                ViewDataBinding gds = DataBindingUtil.inflate(LayoutInflater.from(linearLayout.getContext()), R.layout.item_ordersuregoods, linearLayout, false);
                gds.setVariable(BR.cartitem, cartItemListBeans.get(j));
                gds.setVariable(BR.click, click);
                linearLayout.addView(gds.getRoot());
            }
        }
    }

    /**
     * 填充数据
     *
     * @param linearLayout
     * @param dataBeans    商铺信息
     * @param click        点击事件
     */
    @BindingAdapter({"storeItemList", "click", "isItemShowAddr", "receivePhone", "remarks", "isGroup"})
    public static void addSureStores(LinearLayout linearLayout, List<OrderBeforeVo.DataBean.StoresBean> dataBeans, OrderSureAct.OrderSureClick click, int isItemShowAddr, String receivePhone, List<OrderSureAct.RemarkVo> remarkVo, long isGroup) {
        // Same one-time fill rule: once rows exist, later rebinds with new store data leave the
        // screen as first built.
        if (linearLayout.getChildCount() <= 0 && dataBeans != null) {
            for (int i = 0; i < dataBeans.size(); i++) {
                OrderBeforeVo.DataBean.StoresBean storeBean = dataBeans.get(i);
                // The cast relies on item_ordersure_mall producing ItemOrdersureMallBinding, which
                // exposes the ordersureinclude views used below.
                ItemOrdersureMallBinding mall = (ItemOrdersureMallBinding) DataBindingUtil.inflate(LayoutInflater.from(linearLayout.getContext()), R.layout.item_ordersure_mall, linearLayout, false);
                mall.setVariable(BR.storedata, storeBean);
                mall.setVariable(BR.click, click);
                mall.setVariable(BR.isShow, isItemShowAddr);
                mall.setVariable(BR.remarks, remarkVo);
                mall.setVariable(BR.isGroup, isGroup);
                // When isItemShowAddr is 1, the first option is shown as chosen and the address
                // line is built from mall and store parts, each part skipped if empty.
                if (isItemShowAddr == 1) {
                    mall.ordersureinclude.orsImgGet1.setImageResource(R.mipmap.order_chose);
                    mall.ordersureinclude.orsImgGet2.setImageResource(R.mipmap.order_nchose);
                    StringBuffer builder = new StringBuffer();
                    if (storeBean.getMall() != null && !TextUtils.isEmpty(storeBean.getMall().getName())) {
                        builder.append(storeBean.getMall().getName());
                    }
                    if (!TextUtils.isEmpty(storeBean.getName())) {
                        builder.append(storeBean.getName() + "专柜");
                    }
                    // The parentheses are always appended, so a mall named A with store B and no
                    // addresses gives "AB专柜()".
                    builder.append("(");
                    if (storeBean.getMall() != null && !TextUtils.isEmpty(storeBean.getMall().getAddress())) {
                        builder.append(storeBean.getMall().getAddress());
                    }
                    if (!TextUtils.isEmpty(storeBean.getAddress())) {
                        builder.append(storeBean.getAddress());
                    }
                    builder.append(")");

                    mall.setVariable(BR.adress, builder.toString());
                    mall.setVariable(BR.phonenumber, receivePhone);
                    // Resets the store's phone number to an empty string; the setphone watcher
                    // writes the typed value back into it later.
                    storeBean.setGetPhoneNumber("");

                }
                // Hidden for every store, whichever value isItemShowAddr has.
                mall.ordersureinclude.layoutSendNotnow.setVisibility(View.GONE);
                // Each row's listeners capture their own storeBean and binding, so tapping one
                // store changes only that store's state (1 here, 2 below) and icons.
                mall.ordersureinclude.orsLinGet1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        storeBean.setState(1);
                        mall.ordersureinclude.orsImgGet1.setImageResource(R.mipmap.order_chose);
                        mall.ordersureinclude.orsImgGet2.setImageResource(R.mipmap.order_nchose);
                        // Logs one statistics event per tap; the build call follows startEvent
                        // each time.
                        StatisticsUtils.startEvent("counters_sent_click", linearLayout.getContext());
                        StatisticsUtils.build();
                    }
                });
                mall.ordersureinclude.orsLinGet2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        storeBean.setState(2);
                        mall.ordersureinclude.orsImgGet1.setImageResource(R.mipmap.order_nchose);
                        mall.ordersureinclude.orsImgGet2.setImageResource(R.mipmap.order_chose);
                        StatisticsUtils.startEvent("store_take_click", linearLayout.getContext());
                        StatisticsUtils.build();
                    }
                });
                linearLayout.addView(mall.getRoot());
            }
        }
    }

    @BindingAdapter({"goodsItemList", "click", "isGroup"})
    public static void addSureGoodsNew(LinearLayout linearLayout, List<OrderBeforeVo.DataBean.StoresBean.CartItemListBean> dataBeans, OrderSureAct.OrderSureClick click, long isGroup) {
        // Another one-time fill; rows are added only while the layout is empty and the list is not
        // null.
        if (linearLayout.getChildCount() <= 0 && dataBeans != null) {
            for (int i = 0; i < dataBeans.size(); i++) {
                OrderBeforeVo.DataBean.StoresBean.CartItemListBean info = dataBeans.get(i);
                ItemOrdersureGoodsinfoBinding goods = (ItemOrdersureGoodsinfoBinding) DataBindingUtil.inflate(LayoutInflater.from(linearLayout.getContext()), R.layout.item_ordersure_goodsinfo, linearLayout, false);
                goods.setVariable(BR.cartitem, info);
                goods.setVariable(BR.click, click);
                goods.setVariable(BR.isGroup, isGroup);
                //     商品划线价格
                if (isGroup > -1) {//是拼团订单
                    goods.ordersureTextOldprice.setVisibility(View.VISIBLE);
                    // The price is rounded half up to 2 places and trailing zeros are stripped, so
                    // 12.345 shows as 12.35, 12.50 as 12.5 and 12.00 as 12, after the rem_mark
                    // prefix.
                    SpannableString oldprice = new SpannableString(goods.ordersureTextOldprice.getContext().getResources().getString(com.example.base.R.string.rem_mark) + info.getKocSku().getPrice().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString());
                    StrikethroughSpan s1 = new StrikethroughSpan();
                    // The strikethrough spans the whole text, prefix included.
                    oldprice.setSpan(s1, 0, oldprice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//添加划线
                    goods.ordersureTextOldprice.setText(oldprice);
                } else {//非拼团订单
                    BigDecimal price = info.getKocSku().getPrice();
                    SpannableString oldprice = new SpannableString(goods.ordersureTextOldprice.getContext().getResources().getString(com.example.base.R.string.rem_mark) + price.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString());
                    StrikethroughSpan s1 = new StrikethroughSpan();
                    oldprice.setSpan(s1, 0, oldprice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//添加划线
                    goods.ordersureTextOldprice.setText(oldprice);
                    // compareTo ignores scale, so a price of 10.0 and a show price of 10.00 count
                    // as equal and the struck price is hidden.
                    if (info.getKocSku().getPrice().compareTo(info.getKocSku().getShowPrice()) == 0) {
                        goods.ordersureTextOldprice.setVisibility(View.GONE);
                    } else {
                        goods.ordersureTextOldprice.setVisibility(View.VISIBLE);
                    }
                }
                // Promotion type 12 makes the labels INVISIBLE, which keeps their space in the
                // row, instead of building them.
                if (info.getKocSku().getPromotionGroupBuy() != null && info.getKocSku().getPromotionGroupBuy().getPromotionType() == 12) {
                    goods.lineLabels.setVisibility(View.INVISIBLE);
                } else {
                    List<String> lists = new ArrayList<>();
                    // One label per order promotion, each giving that promotion's save price
                    // formatted by UIUtils.bigDecimalToDoublePrice with 2 and "0".
                    for (int k = 0; k < info.getKocSku().getOrderPromotionList().size(); k++) {
                        lists.add("限时折扣-" + "¥" + UIUtils.bigDecimalToDoublePrice(info.getKocSku().getOrderPromotionList().get(k).getSavePrice(), 2, "0"));
                    }
                    goods.lineLabels.setVisibility(View.VISIBLE);
                    goods.lineLabels.addSubviews(lists, R.layout.gd_item_text, R.id.haha);

                }
                linearLayout.addView(goods.getRoot());
            }
        }
    }

    @BindingAdapter(value = {"promotionList"})
    public static void addPromitiones(LinearLayout linearLayout, List<PromotionListBean> dataBeans) {
        // Unlike the adapters above, this one clears and rebuilds on every call. A null list
        // leaves it empty.
        linearLayout.removeAllViews();
        // The null check sits in the loop condition, so a null list ends the loop before any
        // access.
        for (int i = 0; dataBeans != null && i < dataBeans.size(); i++) {
            ViewDataBinding promote = DataBindingUtil.inflate(LayoutInflater.from(linearLayout.getContext()), R.layout.item_orderpromote, linearLayout, false);
            promote.setVariable(BR.promotion, dataBeans.get(i));
            linearLayout.addView(promote.getRoot());
        }
    }

    @BindingAdapter(value = {"type", "size1", "size2"})
    public static void setTextSize(TextView textView, int type, int sizeInt, int sizeNo) {
        // Type 2 uses size1 and every other type uses size2; both are applied in sp.
        if (type == 2) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeInt);

        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeNo);
        }
    }

    @BindingAdapter({"storeId", "remarkVos"})
    public static void addRemarks(EditText editText, final long storeId, final List<OrderSureAct.RemarkVo> remarkVos) {
        // Each call adds another watcher and leaves any watcher added earlier in place, so a
        // rebind of the same EditText runs both on later edits.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the first remark whose uid matches this store and stops there, so a
                // store keeps at most one entry added by this watcher.
                if (remarkVos != null) {
                    for (OrderSureAct.RemarkVo remark : remarkVos) {
                        if (remark.getUid() == storeId) {
                            remark.setDescription(s.toString());
                            return;
                        }
                    }
                }
                // With no match a new remark is appended: for storeId 5 and an empty list the
                // first keystroke adds one entry with uid 5, and later keystrokes update it. With
                // a null list the new remark is dropped.
                OrderSureAct.RemarkVo remark = new OrderSureAct.RemarkVo();
                remark.setUid(storeId);
                remark.setDescription(s.toString());
                if (remarkVos != null) {
                    remarkVos.add(remark);
                }
            }
        });
    }

    @BindingAdapter({"store"})
    public static void setphone(EditText editText, final OrderBeforeVo.DataBean.StoresBean storesBean) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // On every text change the store's phone number is overwritten with the full
                // current text; a null store is ignored.
                if (storesBean!=null){
                    storesBean.setGetPhoneNumber(s.toString());
                }
            }
        });
    }
}
