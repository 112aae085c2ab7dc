/*
 * Binds an order-confirmation list: each order row, a head binding with addresses, the pick-up
 * store and group-buy details, and a foot binding with the balance and payment-method choices.
 * Nearly all of it is driven by a PayItemBean that the caller supplies through setPayItemBean.
 * Clicks in the head and foot update the adapter's own fields state, deliveryType, useAccount and
 * payType, and pass each choice to the OrderSureClick callback. That callback must be set before
 * any click, because the handlers call it without a null check. The caller later reads the
 * collected choices back as JSON strings and codes through getZts, getZdy, getRemarks,
 * getDeliveryMode and getIsNotNow, while the change methods write new address or colonel data into
 * the first order and refresh position 0.
 */
package com.example.cart.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.base.BR;
import com.example.cart.JumpUtils;
import com.example.cart.R;
import com.example.cart.activity.OrderSureAct;
import com.example.cart.databinding.ItemBtomdetailBinding;
import com.example.cart.databinding.ItemOrdersureBinding;
import com.example.cart.databinding.OrdersureChangTopBinding;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.lanrolio.kexin.adapter.BaseAdapter;
import com.lanrolio.kexin.adapter.BaseAdapterViewHoder;
import com.lanrolio.kexin.bean.OrderBeforeVo;
import com.lanrolio.kexin.bean.UserBean;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingUserBean;
import com.lanrolio.kexin.bean.order.PayItemBean;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.common.TimestampAdapter;
import com.lanrolio.kexin.utils.GlideUtils;
import com.lanrolio.kexin.utils.UIUtils;
import com.lanrolio.kexin.widgets.SwitchImageButton;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Items are per-order DataBean objects, yet most rendering reads payItemBean rather than the bound
 * item, so setPayItemBean should be called before data is shown.
 */
public class OrderSurtAdapter2 extends BaseAdapter<OrderBeforeVo.DataBean> {
    /**
     * Colonel user, bound to the head only when it is non-null. It is replaced by setColonel or
     * changeColonel.
     */
    private UserBean colonel;
    /**
     * Receives address, self-take and payment choices. Click handlers and changePayUI dereference
     * it without checks.
     */
    private OrderSureAct.OrderSureClick orderSureClick;
    /**
     * Source of orders, delivery mode, balance and total amount. When it is null, the savings
     * rows, the head details and the balance row are skipped or hidden.
     */
    private PayItemBean payItemBean;
    /**
     * Always set to 1 in cover before it is bound as isitemShowAddr.
     */
    private int isShow = 0;
    /**
     * Recomputed by getZts: true when any scanned store has state 1.
     */
    private boolean hasFh = false;
    private boolean needZDY = false;
    /**
     * Group marker from the constructor. Any value above -1 makes the foot show the group-buy
     * explanation.
     */
    private long isGroup = -1;

    /**
     * Either 1 or 2, flipped by the head's switch button. It is passed to choseAdress and returned
     * by getIsNotNow.
     */
    private int deliveryType = 1;

    /**
     * Whether the account balance is ticked. The balance row toggles it, and picking an external
     * method clears it when the balance alone covers the total.
     */
    private boolean useAccount = true;
    /**
     * External payment method code: 2 for the wechatLinCheck row and 3 for the aliLinCheck row.
     * The value 0 is only ever passed to changePayUI, to clear both ticks.
     */
    private int payType = 2;

    public OrderSurtAdapter2(Context mContext, List<OrderBeforeVo.DataBean> datas, int type, long isgroup) {
        super(mContext, datas, R.layout.item_ordersure);
        this.isGroup = isgroup;
    }


    /**
     * Remarks list bound by reference to each order row and serialized by getRemarks. setRemarkVos
     * swaps in the caller's list.
     */
    private List<OrderSureAct.RemarkVo> remarkVos = new ArrayList<>();
    /**
     * Cleared and rebuilt on every getZts call.
     */
    private List<OrderSureAct.ZtVo> ztVos = new ArrayList<>();
    /**
     * Cleared and rebuilt on every getZdy call.
     */
    private List<OrderSureAct.ZdyVo> zdyVos = new ArrayList<>();

    /**
     * Binds one order row with the item, the callback, the shared remarks and the group marker. It
     * then picks which savings row to show from the first order in payItemBean rather than from
     * item, so every row makes the same savings choice.
     */
    @Override
    protected void cover(BaseAdapterViewHoder holder, OrderBeforeVo.DataBean item) {
        holder.viewDataBinding.setVariable(BR.orderDataBean, item);
        holder.viewDataBinding.setVariable(BR.click, orderSureClick);
        holder.viewDataBinding.setVariable(BR.ordersRemarks, remarkVos);
        holder.viewDataBinding.setVariable(BR.isGroup, isGroup);
        isShow = 1;
        holder.viewDataBinding.setVariable(BR.isitemShowAddr, isShow);

        if (payItemBean != null) {
            ItemOrdersureBinding binding = (ItemOrdersureBinding) holder.viewDataBinding;
            OrderBeforeVo.DataBean orderDataBean = payItemBean.getOrders().get(0);
            // A group-buy order shows only the group-saving row and any other order shows only the
            // cart-promotion row, so the two never appear together.
            if (orderDataBean.getPromotionGroupBuy() != null) {
                binding.layoutSaveMore.setVisibility(View.GONE);
                // BigDecimal.compareTo returns -1, 0 or 1, so a result of at least 1 means the
                // saving is strictly above zero. A null saving or a saving of 0 hides the
                // group-saving row.
                if (orderDataBean.getPromotionGroupBuySaveMoney() != null && orderDataBean.getPromotionGroupBuySaveMoney().compareTo(new BigDecimal(0)) >= 1) {
                    binding.layoutSaveGroup.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutSaveGroup.setVisibility(View.GONE);
                }
            } else {
                binding.layoutSaveGroup.setVisibility(View.GONE);
                // Same test for the cart promotion. Example: a promotion price of 5 shows
                // layoutSaveMore, while 0 or null hides it.
                if (orderDataBean.getCartPromotionItemPrice() != null && orderDataBean.getCartPromotionItemPrice().compareTo(new BigDecimal(0)) >= 1) {
                    binding.layoutSaveMore.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutSaveMore.setVisibility(View.GONE);
                }
            }
        }
    }

    //分销地址位置--------------------------
    private int state = 1;

    /**
     * Store of the single-store order from the latest head bind. It keeps its old value when a
     * later bind finds some other store count, and it is both bound as BR.store and given the
     * phone number.
     */
    OrderBeforeVo.DataBean.StoresBean store;
    /**
     * Rebuilt on each single-store bind to assemble the pick-up address text.
     */
    StringBuffer stringBuffer;

    /**
     * Fills the head binding from the first order of payItemBean: addresses, group-buy status,
     * pick-up store text and which delivery options show. The exactly-one-order branch also builds
     * the store address text and copies the receiving phone number onto the store. state then
     * decides which option is ticked. Click listeners, re-attached on every bind, let the user
     * switch options, choose addresses or open the group-buy guide.
     */
    @Override
    protected void coverHead(BaseAdapterViewHoder holder) {

        if (payItemBean != null) {
            if (colonel != null) {
                holder.viewDataBinding.setVariable(BR.colonel, colonel);
            }

            // Only a payload with exactly one order takes this branch. Any other order count goes
            // to the else branch, which still reads the first order.
            if (payItemBean.getOrders() != null && payItemBean.getOrders().size() == 1) {
                OrderBeforeVo.DataBean nowPayOrder = payItemBean.getOrders().get(0);
                holder.viewDataBinding.setVariable(BR.userrecive, nowPayOrder.getUserReceiveAddress());
                holder.viewDataBinding.setVariable(BR.userselfrecive, nowPayOrder.getUserSelfTakeAddress());
                holder.viewDataBinding.setVariable(BR.showGroup, nowPayOrder.getPromotionGroupBuy() != null);

                // The address text is built only when the order has exactly one store.
                if (nowPayOrder.getStores() != null && nowPayOrder.getStores().size() == 1) {
                    store = nowPayOrder.getStores().get(0);
                    // Example: mall name A, store name B, mall address X and store address Y give
                    // "AB专柜(XY)". With nothing set, the text is just "()", because the brackets
                    // are always appended.
                    stringBuffer = new StringBuffer();
                    //商城名称
                    if (store.getMall() != null && !TextUtils.isEmpty(store.getMall().getName())) {
                        stringBuffer.append(store.getMall().getName());
                    }
                    //店铺名称
                    if (!TextUtils.isEmpty(store.getName())) {
                        stringBuffer.append(store.getName() + "专柜");
                    }
                    //详细地址
                    stringBuffer.append("(");
                    if (store.getMall() != null && !TextUtils.isEmpty(store.getMall().getAddress())) {
                        stringBuffer.append(store.getMall().getAddress());
                    }
                    if (!TextUtils.isEmpty(store.getAddress())) {
                        stringBuffer.append(store.getAddress());
                    }
                    stringBuffer.append(")");
                    ((OrdersureChangTopBinding) holder.viewDataBinding).setAdress(stringBuffer.toString());
                }

                // The receiving phone, or an empty string when it is missing, is shown and also
                // stored on the store. getZts returns null whenever a store with state 2 has an
                // empty phone number.
                if (nowPayOrder.getUserReceiveAddress() != null) {
                    ((OrdersureChangTopBinding) holder.viewDataBinding).setVariable(BR.phonenumber, nowPayOrder.getUserReceiveAddress().getPhoneNumber() == null ? "" : nowPayOrder.getUserReceiveAddress().getPhoneNumber());
                    // store can still hold an object from an earlier bind here, since it is not
                    // cleared when the order lacks exactly one store.
                    if (store != null) {
                        store.setGetPhoneNumber(nowPayOrder.getUserReceiveAddress().getPhoneNumber() == null ? "" : nowPayOrder.getUserReceiveAddress().getPhoneNumber());
                    }
                } else {
                    ((OrdersureChangTopBinding) holder.viewDataBinding).setVariable(BR.phonenumber, "");
                    if (store != null) {
                        store.setGetPhoneNumber("");
                    }
                }
                // Group-buy header: the KOC avatar and name, a status label that differs for
                // promotion type 12, and a share action on tvSavestring.
                if (nowPayOrder.getPromotionGroupBuy() != null) {
                    CircleImageView groupKocHeader = ((OrdersureChangTopBinding) holder.viewDataBinding).kocHeadImg;
                    final GroupbookingBean groupbooking = nowPayOrder.getPromotionGroupBuy();
                    GlideUtils.loadImageView(context, groupbooking.getKoc().getIcon(), groupKocHeader);
                    OrdersureChangTopBinding groupBuyBinding = (OrdersureChangTopBinding) holder.viewDataBinding;
                    groupBuyBinding.groupKocName.setText(groupbooking.getKoc().getNickName());
                    if (groupbooking.getPromotionType() == 12) {
                        groupBuyBinding.groupStatus.setText("套装拼单中");
                    } else {
                        groupBuyBinding.groupStatus.setText("拼单中");
                    }
                    groupBuyBinding.tvSavestring.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The share jump only happens when share data exists, and
                            // setFroAct(14) is written onto that data first.
                            if (groupbooking.getShare() != null) {
                                groupbooking.getShare().setFroAct(14);
                                JumpUtils.openGoodsdetailShare(context, groupbooking.getUid(), 0L, groupbooking.getShare());
                            }
                        }
                    });
                    groupNameInfo(groupbooking, groupBuyBinding.groupBrandName);
                    groupTipInfo(context, groupbooking, groupBuyBinding.groupBg, groupBuyBinding.tvDiscount, groupBuyBinding.tipLevel);
                    CircleImageView buyerImg1 = groupBuyBinding.buyerImg1;
                    CircleImageView buyerImg2 = groupBuyBinding.buyerImg2;
                    CircleImageView buyerImg3 = groupBuyBinding.buyerImg3;
                    groupBuyerInfo(context, groupbooking, buyerImg1, buyerImg2, buyerImg3, groupBuyBinding.tvBuyerNumber);
                }

                holder.viewDataBinding.setVariable(BR.store, store);
                //分销
                if (payItemBean.getDeliveryMode() == 1){
                    state = 1;
                    ((OrdersureChangTopBinding) holder.viewDataBinding).layoutTypeDistribution.setVisibility(View.GONE);
                    ((OrdersureChangTopBinding) holder.viewDataBinding).orsLinGet2.setVisibility(View.VISIBLE);
                    ((OrdersureChangTopBinding) holder.viewDataBinding).orsLinGet1.setVisibility(View.GONE);
                } else if (payItemBean.getDeliveryMode() == 2){
                    state = 2;
                    ((OrdersureChangTopBinding) holder.viewDataBinding).layoutTypeDistribution.setVisibility(View.GONE);
                    ((OrdersureChangTopBinding) holder.viewDataBinding).orsLinGet2.setVisibility(View.GONE);
                    ((OrdersureChangTopBinding) holder.viewDataBinding).orsLinGet1.setVisibility(View.VISIBLE);
                } else {
                    ((OrdersureChangTopBinding) holder.viewDataBinding).layoutTypeDistribution.setVisibility(View.VISIBLE);
                    ((OrdersureChangTopBinding) holder.viewDataBinding).orsLinGet2.setVisibility(View.VISIBLE);
                    ((OrdersureChangTopBinding) holder.viewDataBinding).orsLinGet1.setVisibility(View.VISIBLE);
                }
            }
            else {
                // Same bindings as the single-order branch, minus the store text, the phone copy,
                // the status label and the share click.
                OrderBeforeVo.DataBean nowPayOrder = payItemBean.getOrders().get(0);
                holder.viewDataBinding.setVariable(BR.userrecive, nowPayOrder.getUserReceiveAddress());
                holder.viewDataBinding.setVariable(BR.userselfrecive, nowPayOrder.getUserSelfTakeAddress());
                holder.viewDataBinding.setVariable(BR.showGroup, nowPayOrder.getPromotionGroupBuy() != null);
                if (nowPayOrder.getPromotionGroupBuy() != null) {
                    CircleImageView groupKocHeader = ((OrdersureChangTopBinding) holder.viewDataBinding).kocHeadImg;
                    final GroupbookingBean groupbooking = nowPayOrder.getPromotionGroupBuy();
                    GlideUtils.loadImageView(context, groupbooking.getKoc().getIcon(), groupKocHeader);
                    OrdersureChangTopBinding groupBuyBinding = (OrdersureChangTopBinding) holder.viewDataBinding;
                    groupBuyBinding.groupKocName.setText(groupbooking.getKoc().getNickName());
                    groupNameInfo(groupbooking, groupBuyBinding.groupBrandName);
                    groupTipInfo(context, groupbooking, groupBuyBinding.groupBg, groupBuyBinding.tvDiscount, groupBuyBinding.tipLevel);
                    CircleImageView buyerImg1 = groupBuyBinding.buyerImg1;
                    CircleImageView buyerImg2 = groupBuyBinding.buyerImg2;
                    CircleImageView buyerImg3 = groupBuyBinding.buyerImg3;
                    groupBuyerInfo(context, groupbooking, buyerImg1, buyerImg2, buyerImg3, groupBuyBinding.tvBuyerNumber);
                }
                //分销
                OrderBeforeVo.DataBean dataBean = payItemBean.getOrders().get(0);
                // Same mode-to-state mapping as above, but the mode comes from the first order
                // itself rather than from payItemBean.
                if (dataBean.getDeliveryMode() == 1){
                    state = 1;
                    ((OrdersureChangTopBinding) holder.viewDataBinding).layoutTypeDistribution.setVisibility(View.GONE);
                    ((OrdersureChangTopBinding) holder.viewDataBinding).orsLinGet2.setVisibility(View.VISIBLE);
                    ((OrdersureChangTopBinding) holder.viewDataBinding).orsLinGet1.setVisibility(View.GONE);
                } else if (dataBean.getDeliveryMode() == 2){
                    state = 2;
                    ((OrdersureChangTopBinding) holder.viewDataBinding).layoutTypeDistribution.setVisibility(View.GONE);
                    ((OrdersureChangTopBinding) holder.viewDataBinding).orsLinGet2.setVisibility(View.GONE);
                    ((OrdersureChangTopBinding) holder.viewDataBinding).orsLinGet1.setVisibility(View.VISIBLE);
                } else {
                    ((OrdersureChangTopBinding) holder.viewDataBinding).layoutTypeDistribution.setVisibility(View.VISIBLE);
                    ((OrdersureChangTopBinding) holder.viewDataBinding).orsLinGet2.setVisibility(View.VISIBLE);
                    ((OrdersureChangTopBinding) holder.viewDataBinding).orsLinGet1.setVisibility(View.VISIBLE);
                }
            }

            if (payItemBean.getIsDelayDelivery() == 1) {
                ((OrdersureChangTopBinding) holder.viewDataBinding).layoutSendNotnow.setVisibility(View.GONE);
            } else {
                ((OrdersureChangTopBinding) holder.viewDataBinding).layoutSendNotnow.setVisibility(View.GONE);
            }
            // The switch flips its own checked state on each tap. Checked means deliveryType 2 and
            // greys the address and pick-up texts with c_999999. Unchecked restores deliveryType 1
            // and the normal colours, with the tip in c_ff0f23.
            SwitchImageButton switchButton = ((OrdersureChangTopBinding) holder.viewDataBinding).switchMessageButton;
            switchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchButton.setChecked(!switchButton.isChecked());
                    if (switchButton.isChecked()) {
                        deliveryType = 2;
                        ((OrdersureChangTopBinding) holder.viewDataBinding).ordersureTextName.setTextColor(UIUtils.getColor(R.color.c_999999));
                        ((OrdersureChangTopBinding) holder.viewDataBinding).ordersureTextNumber.setTextColor(UIUtils.getColor(R.color.c_999999));
                        ((OrdersureChangTopBinding) holder.viewDataBinding).ordersureTextAdress.setTextColor(UIUtils.getColor(R.color.c_999999));
                        ((OrdersureChangTopBinding) holder.viewDataBinding).ordersureZtPhone.setTextColor(UIUtils.getColor(R.color.c_999999));
                        ((OrdersureChangTopBinding) holder.viewDataBinding).ordersureZtTip.setTextColor(UIUtils.getColor(R.color.c_999999));
                        ((OrdersureChangTopBinding) holder.viewDataBinding).ordersureZtAddress.setTextColor(UIUtils.getColor(R.color.c_999999));
                    } else {
                        deliveryType = 1;
                        ((OrdersureChangTopBinding) holder.viewDataBinding).ordersureTextName.setTextColor(UIUtils.getColor(R.color.c_111111));
                        ((OrdersureChangTopBinding) holder.viewDataBinding).ordersureTextNumber.setTextColor(UIUtils.getColor(R.color.c_111111));
                        ((OrdersureChangTopBinding) holder.viewDataBinding).ordersureTextAdress.setTextColor(UIUtils.getColor(R.color.c_111111));
                        ((OrdersureChangTopBinding) holder.viewDataBinding).ordersureZtPhone.setTextColor(UIUtils.getColor(R.color.c_111111));
                        ((OrdersureChangTopBinding) holder.viewDataBinding).ordersureZtTip.setTextColor(UIUtils.getColor(R.color.c_ff0f23));
                        ((OrdersureChangTopBinding) holder.viewDataBinding).ordersureZtAddress.setTextColor(UIUtils.getColor(R.color.c_111111));
                    }
                }
            });

        }
        // These run even without payItemBean, so the head always gets the callback and the current
        // state.
        holder.viewDataBinding.setVariable(BR.click, orderSureClick);
        holder.viewDataBinding.setVariable(BR.state, state);

        holder.viewDataBinding.setVariable(BR.type, 1);

        // state 2 ticks orsImgGet1 and any other value ticks orsImgGet2, matching the click
        // handlers below.
        if (state == 2) {
            ((OrdersureChangTopBinding) holder.viewDataBinding).orsImgGet1.setImageResource(R.mipmap.order_chose);
            ((OrdersureChangTopBinding) holder.viewDataBinding).orsImgGet2.setImageResource(R.mipmap.order_nchose);
        } else {
            ((OrdersureChangTopBinding) holder.viewDataBinding).orsImgGet1.setImageResource(R.mipmap.order_nchose);
            ((OrdersureChangTopBinding) holder.viewDataBinding).orsImgGet2.setImageResource(R.mipmap.order_chose);
        }

        //选择收货地址
        ((OrdersureChangTopBinding) holder.viewDataBinding).ordersureRelAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the switch-selected deliveryType, 1 or 2.
                orderSureClick.choseAdress(deliveryType);
            }
        });

        ((OrdersureChangTopBinding) holder.viewDataBinding).colonelUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderSureClick.choseSelftake();
            }
        });
        ((OrdersureChangTopBinding) holder.viewDataBinding).layoutIntroGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.openWebAct(context, "拼单玩法", Constants.H5_URL + "#/raiders", false);
            }
        });
        ((OrdersureChangTopBinding) holder.viewDataBinding).orsLinGet1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the first option sets state 2, updates the binding and icons, then
                // calls checkReceiveAddr. The orsLinGet2 handler below mirrors this with state 1
                // and checkSelftake, and getDeliveryMode reports whichever was chosen last.
                state = 2;
                ((OrdersureChangTopBinding) holder.viewDataBinding).setState(state);
                ((OrdersureChangTopBinding) holder.viewDataBinding).orsImgGet1.setImageResource(R.mipmap.order_chose);
                ((OrdersureChangTopBinding) holder.viewDataBinding).orsImgGet2.setImageResource(R.mipmap.order_nchose);
                orderSureClick.checkReceiveAddr();
            }
        });
        ((OrdersureChangTopBinding) holder.viewDataBinding).orsLinGet2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 1;
                ((OrdersureChangTopBinding) holder.viewDataBinding).setState(state);
                ((OrdersureChangTopBinding) holder.viewDataBinding).orsImgGet1.setImageResource(R.mipmap.order_nchose);
                ((OrdersureChangTopBinding) holder.viewDataBinding).orsImgGet2.setImageResource(R.mipmap.order_chose);
                orderSureClick.checkSelftake();
            }
        });
    }

    /**
     * Chooses the brand-line text by promotion scope type. Scope 3 uses the mall name, 2 the store
     * name, and 4 or any unlisted type the brand name. Scope 6 falls back from brand to mall to
     * KOC nickname. Only scope 6 checks for nulls, so every other case expects the matching object
     * to be present.
     */
    private void groupNameInfo(GroupbookingBean groupbookingBean, TextView tvBrandName) {
        if (groupbookingBean.getPromotionScopeType() == 3) {
            tvBrandName.setText(groupbookingBean.getMall().getName());
        } else if (groupbookingBean.getPromotionScopeType() == 2) {
            tvBrandName.setText(groupbookingBean.getStore().getName());
        } else if (groupbookingBean.getPromotionScopeType() == 4) {
            tvBrandName.setText(groupbookingBean.getBrand().getName());
        } else if (groupbookingBean.getPromotionScopeType() == 6) {
            if (groupbookingBean.getBrand() != null) {
                tvBrandName.setText(groupbookingBean.getBrand().getName());
            } else if (groupbookingBean.getMall() != null) {
                tvBrandName.setText(groupbookingBean.getMall().getName());
            } else {
                tvBrandName.setText(groupbookingBean.getKoc().getNickName());
            }
        } else {
            tvBrandName.setText(groupbookingBean.getBrand().getName());
        }
    }

    /**
     * Sets the discount label and progress tip from completeLevelNum. At level 0 the first label
     * shows with a waiting icon and the remaining gap: an amount for promotion types 1 and 2, a
     * piece count for 3 and 4, or a suit message with the success icon for 12. Levels 1 to 3 show
     * labels 1 to 3 with an achieved message, which type 12 replaces with the suit message. Other
     * levels, and level 0 with other types, leave the views untouched.
     */
    private void groupTipInfo(Context context, GroupbookingBean groupbookingBean, ImageView groupBg, TextView tvDiscount, TextView tipLevel) {
        if (groupbookingBean.getCompleteLevelNum() == 0) {
            tvDiscount.setText(groupbookingBean.getLabel1());
            if (groupbookingBean.getPromotionType() == 1 || groupbookingBean.getPromotionType() == 2) {
                tipLevel.setText("还差" + UIUtils.bigDecimalToDoublePrice(groupbookingBean.getSuccessProductAmountDiff1(), 0, "0") + "元");
                tipLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_wating, 0, 0, 0);
            } else if (groupbookingBean.getPromotionType() == 3 || groupbookingBean.getPromotionType() == 4) {
                // Example: a remaining piece difference of 2 produces 还差2件.
                tipLevel.setText("还差" + groupbookingBean.getSuccessProductNumDiff1() + "件");
                tipLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_wating, 0, 0, 0);
            } else if (groupbookingBean.getPromotionType() == 12) {
                tipLevel.setText("正在拼套装");
                tipLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
            }
        } else if (groupbookingBean.getCompleteLevelNum() == 1) {
            tvDiscount.setText(groupbookingBean.getLabel1());
            tipLevel.setText("已达成");
            if (groupbookingBean.getPromotionType() == 12) {
                tipLevel.setText("正在拼套装");
            }
            tipLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
        } else if (groupbookingBean.getCompleteLevelNum() == 2) {
            tvDiscount.setText(groupbookingBean.getLabel2());
            tipLevel.setText("已达成");
            if (groupbookingBean.getPromotionType() == 12) {
                tipLevel.setText("正在拼套装");
            }
            tipLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
        } else if (groupbookingBean.getCompleteLevelNum() == 3) {
            tvDiscount.setText(groupbookingBean.getLabel3());
            tipLevel.setText("已达成");
            if (groupbookingBean.getPromotionType() == 12) {
                tipLevel.setText("正在拼套装");
            }
            tipLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
        }
    }

    /**
     * Shows up to three buyer avatars and a joined count. All three avatars are hidden first, so a
     * rebind never keeps stale ones. The first two margins then follow the list size. None or one
     * user gives the first dp_0 and the second dp_7_fu, two users swap these, and three or more
     * give both dp_7_fu. An empty list reaches the final else and gets the one-user values.
     */
    private void groupBuyerInfo(Context context, GroupbookingBean groupbookingBean, ImageView buyerImg1, ImageView buyerImg2, ImageView buyerImg3, TextView tvBuyerNumber) {
        buyerImg1.setVisibility(View.GONE);
        buyerImg2.setVisibility(View.GONE);
        buyerImg3.setVisibility(View.GONE);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) buyerImg1.getLayoutParams();
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) buyerImg2.getLayoutParams();
        if (groupbookingBean.getGroupBuyUsers() == null || groupbookingBean.getGroupBuyUsers().size() == 1) {
            params1.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_0);
            params2.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_7_fu);
        } else if (groupbookingBean.getGroupBuyUsers().size() == 2) {
            params1.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_7_fu);
            params2.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_0);
        } else if (groupbookingBean.getGroupBuyUsers().size() >= 3) {
            params1.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_7_fu);
            params2.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_7_fu);
        } else {
            params1.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_0);
            params2.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_7_fu);
        }
        buyerImg1.setLayoutParams(params1);
        buyerImg2.setLayoutParams(params2);

        // Example: five users make the loop show avatars 0, 1 and 2, then break at j = 3. The
        // count text uses the size of getSuccessGroupBuyUsers, not of the list whose avatars are
        // shown.
        if (groupbookingBean.getGroupBuyUsers() != null && groupbookingBean.getGroupBuyUsers().size() > 0) {
            for (int j = 0; j < groupbookingBean.getGroupBuyUsers().size(); j++) {
                GroupbookingUserBean groupbookingUserBean = groupbookingBean.getGroupBuyUsers().get(j);
                if (j < Math.min(3, groupbookingBean.getGroupBuyUsers().size())) {
                    if (j == 0) {
                        buyerImg1.setVisibility(View.VISIBLE);
                        // A null avatar is passed to the loader as an empty string.
                        GlideUtils.loadImageView(context, groupbookingUserBean.getAvatar() != null ? groupbookingUserBean.getAvatar() : "", buyerImg1);
                    }
                    if (j == 1) {
                        buyerImg2.setVisibility(View.VISIBLE);
                        GlideUtils.loadImageView(context, groupbookingUserBean.getAvatar() != null ? groupbookingUserBean.getAvatar() : "", buyerImg2);
                    }
                    if (j == 2) {
                        buyerImg3.setVisibility(View.VISIBLE);
                        GlideUtils.loadImageView(context, groupbookingUserBean.getAvatar() != null ? groupbookingUserBean.getAvatar() : "", buyerImg3);
                    }
                } else {
                    break;
                }
            }
            tvBuyerNumber.setText(String.valueOf(groupbookingBean.getSuccessGroupBuyUsers().size()) + "人已拼");
        } else {
            // With no users, the KOC icon takes the first slot and a fixed invitation text
            // replaces the count.
            buyerImg1.setVisibility(View.VISIBLE);
            GlideUtils.loadImageView(context, groupbookingBean.getKoc().getIcon() != null ? groupbookingBean.getKoc().getIcon() : "", buyerImg1);
            tvBuyerNumber.setText("等你来拼");
        }
    }

    /**
     * Fills the foot binding in three steps. It shows the group-buy explanation when isGroup is
     * above -1, then the balance row from payItemBean, then click handlers for the balance,
     * wechatLinCheck and aliLinCheck rows. The handlers share useAccount and payType with
     * changeAccountPayUI, and each change reaches the callback through changePayUI.
     */
    @Override
    protected void coverFoot(BaseAdapterViewHoder holder) {
        holder.viewDataBinding.setVariable(BR.click, orderSureClick);
        ItemBtomdetailBinding binding = (ItemBtomdetailBinding) holder.viewDataBinding;
        if (isGroup > -1) {
            // When payItemBean is null, the intro layout keeps its earlier visibility. Otherwise
            // type 12 on the first order's group buy selects the suit text and instruction page,
            // and any other type selects the general ones.
            if (payItemBean != null) {
                ((ItemBtomdetailBinding) holder.viewDataBinding).layoutGroupIntro.setVisibility(View.VISIBLE);
                OrderBeforeVo.DataBean nowPayOrder = payItemBean.getOrders().get(0);
                if (nowPayOrder.getPromotionGroupBuy().getPromotionType() == 12) {//套装拼单
                    ((ItemBtomdetailBinding) holder.viewDataBinding).introTitle.setText("套装拼单说明");
                    ((ItemBtomdetailBinding) holder.viewDataBinding).introContent.setText("• 套装拼单是由买手发起的多人拼品牌套装功能\n" +
                            "• 拼单价是按照商品在套装内容量占比计算的价格\n" +
                            "• 退拼单差价指买手按套装实际采购价进行退款\n" +
                            "• 套装拼单商品非质量问题商场是无法退换的");
                    ((ItemBtomdetailBinding) holder.viewDataBinding).layoutGroupIntro.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpUtils.openWebAct(context, "套装拼单说明", Constants.H5_URL + "#/instructions?type=1", false);
                        }
                    });
                } else {
                    ((ItemBtomdetailBinding) holder.viewDataBinding).introTitle.setText("拼单说明");
                    ((ItemBtomdetailBinding) holder.viewDataBinding).introContent.setText("• 拼单是由买手发起的多人拼商场促销功能\n" +
                            "• 拼单价是商品按照促销已达成计算的价格\n" +
                            "• 退拼单差价指买手按实际采购价进行退钱\n" +
                            "• 拼单商品非质量问题商场是无法退换的");
                    ((ItemBtomdetailBinding) holder.viewDataBinding).layoutGroupIntro.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpUtils.openWebAct(context, "拼单说明", Constants.H5_URL + "#/instructions", false);
                        }
                    });
                }
            }
        } else {
            ((ItemBtomdetailBinding) holder.viewDataBinding).layoutGroupIntro.setVisibility(View.GONE);
        }
        if (payItemBean != null) {
            // The balance row appears only for a positive balance. If the balance covers the
            // total, the amount shown is the total and the enough view appears; otherwise the
            // whole balance is shown. Example: balance 80 with total 50 shows 50, and balance 30
            // with total 50 shows 30.
            if (payItemBean.getPayableBalance() != null && payItemBean.getPayableBalance().compareTo(new BigDecimal(0)) > 0) {
                binding.accountLayout.setVisibility(View.VISIBLE);
                String balanceText = "(我的余额：" + UIUtils.bigDecimalToDoublePrice(payItemBean.getPayableBalance(), 2, "0") + "元)";
                binding.accountBalanceStr.setText(balanceText);
                binding.accountEnoughView.setVisibility(View.GONE);
                if (payItemBean.getPayableBalance().compareTo(payItemBean.getTotalPayAmount()) >= 0) {
                    // Re-applies the current useAccount and payType, so the ticks survive a
                    // rebind.
                    changeAccountPayUI(holder.viewDataBinding, useAccount, true, payType);

                    String point = UIUtils.bigDecimalToDoublePrice(payItemBean.getTotalPayAmount(), 2, "0");
                    binding.accountToPay.setText(point + "元");
                    binding.accountEnoughView.setVisibility(View.VISIBLE);
                } else {
                    changeAccountPayUI(holder.viewDataBinding, useAccount, false, payType);

                    String point = UIUtils.bigDecimalToDoublePrice(payItemBean.getPayableBalance(), 2, "0");
                    binding.accountToPay.setText(point + "元");
                    binding.accountEnoughView.setVisibility(View.GONE);
                }
            } else {
                binding.accountLayout.setVisibility(View.GONE);
            }
        } else {
            binding.accountLayout.setVisibility(View.GONE);
        }

        binding.acountLinCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toggle checks again whether the balance alone covers the total. This
                // listener is attached even when the balance row is hidden.
                useAccount = !useAccount;
                if (payItemBean.getPayableBalance().compareTo(payItemBean.getTotalPayAmount()) >= 0) {
                    //余额足够支付
                    changeAccountPayUI(holder.viewDataBinding, useAccount, true, payType);

                } else {
                    //余额不够支付
                    changeAccountPayUI(holder.viewDataBinding, useAccount, false, payType);

                }
            }
        });

        ((ItemBtomdetailBinding) holder.viewDataBinding).wechatLinCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking this method when the balance alone covers the total turns the balance
                // off, so a single source pays. When the balance falls short, useAccount is kept
                // for a combined payment. Example: balance 80 and total 50 reports (2, false).
                // Balance 30 and total 50, with the balance ticked, reports (2, true).
                payType = 2;
                if (payItemBean.getPayableBalance() != null && payItemBean.getPayableBalance().compareTo(payItemBean.getTotalPayAmount()) >= 0) {
                    //余额足够支付
                    useAccount = false;
                    changeAccountPayUI(holder.viewDataBinding, useAccount, true, payType);
                } else {
                    //余额不够支付
                    changeAccountPayUI(holder.viewDataBinding, useAccount, false, payType);
                }

            }
        });

        ((ItemBtomdetailBinding) holder.viewDataBinding).aliLinCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the previous handler, with payType 3.
                payType = 3;
                if (payItemBean.getPayableBalance() != null && payItemBean.getPayableBalance().compareTo(payItemBean.getTotalPayAmount()) >= 0) {
                    //余额足够支付
                    useAccount = false;
                    changeAccountPayUI(holder.viewDataBinding, useAccount, true, payType);

                } else {
                    //余额不够支付
                    changeAccountPayUI(holder.viewDataBinding, useAccount, false, payType);
                }
            }
        });
    }

    /**
     * Draws the balance tick from check. A ticked balance that covers the total shows the enough
     * view and clears both external ticks through code 0. A ticked balance that falls short, or an
     * unticked balance, keeps payType so an external method is ticked too, and hides the enough
     * view. Every caller shown here passes useAccount as check.
     */
    private void changeAccountPayUI(ViewDataBinding viewDataBinding, boolean check, boolean enough, int payType) {
        if (check) {
            ((ItemBtomdetailBinding) viewDataBinding).acountImgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_selected_pay_method));
            if (enough) {
                ((ItemBtomdetailBinding) viewDataBinding).accountEnoughView.setVisibility(View.VISIBLE);
                changePayUI(viewDataBinding, 0);
            } else {
                changePayUI(viewDataBinding, payType);
                ((ItemBtomdetailBinding) viewDataBinding).accountEnoughView.setVisibility(View.GONE);
            }
        } else {
            ((ItemBtomdetailBinding) viewDataBinding).accountEnoughView.setVisibility(View.GONE);
            ((ItemBtomdetailBinding) viewDataBinding).acountImgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_unselected_pay_method));
            changePayUI(viewDataBinding, payType);
        }
    }

    /**
     * Code 0 clears both method ticks, 2 ticks wechatImgCheck, and any other non-zero code ticks
     * aliImgCheck. The callback then receives the code passed in, so it sees 0 when the balance
     * pays alone, together with the useAccount field.
     */
    private void changePayUI(ViewDataBinding viewDataBinding, int payType) {
        if (payType == 0) {
            ((ItemBtomdetailBinding) viewDataBinding).wechatImgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_unselected_pay_method));
            ((ItemBtomdetailBinding) viewDataBinding).aliImgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_unselected_pay_method));
        } else {
            ((ItemBtomdetailBinding) viewDataBinding).wechatImgCheck.setImageDrawable(context.getResources().getDrawable(payType == 2 ? R.mipmap.icon_selected_pay_method : R.mipmap.icon_unselected_pay_method));
            ((ItemBtomdetailBinding) viewDataBinding).aliImgCheck.setImageDrawable(context.getResources().getDrawable(payType == 2 ? R.mipmap.icon_unselected_pay_method : R.mipmap.icon_selected_pay_method));
        }
        orderSureClick.changePayMethod(payType, useAccount);
    }

    /**
     * Must be called before any click handler or changePayUI runs.
     */
    public void setOrderSureClick(OrderSureAct.OrderSureClick orderSureClick) {
        this.orderSureClick = orderSureClick;
    }

    /**
     * Read only at bind time. After it is replaced, the views change only when the adapter binds
     * again.
     */
    public void setPayItemBean(PayItemBean payItemBean) {
        this.payItemBean = payItemBean;
    }

    public PayItemBean getPayItemBean() {
        return payItemBean;
    }

    public void setColonel(UserBean colonel) {
        this.colonel = colonel;
    }

    public UserBean getColonel() {
        return colonel;
    }

    public boolean isHasFh() {
        return hasFh;
    }

    public void setHasFh(boolean hasFh) {
        this.hasFh = hasFh;
    }

    public void setRemarkVos(List<OrderSureAct.RemarkVo> remarkVos) {
        this.remarkVos = remarkVos;
    }

    /**
     * Writes the chosen receive address onto the first order and refreshes position 0. An empty
     * order list changes nothing, but payItemBean itself must be non-null.
     */
    public void changeHead(UserReceiveAddressBean bean) {
        if (payItemBean.getOrders() != null && payItemBean.getOrders().size() > 0) {
            payItemBean.getOrders().get(0).setUserReceiveAddress(bean);
            notifyItemChanged(0);

        }
    }

    /**
     * Same as changeHead, for the self-take address.
     */
    public void changeSelftake(UserReceiveAddressBean bean) {
        if (payItemBean.getOrders() != null && payItemBean.getOrders().size() > 0) {
            payItemBean.getOrders().get(0).setUserSelfTakeAddress(bean);
            notifyItemChanged(0);

        }
    }

    /**
     * A null colonel or an empty order list leaves everything unchanged.
     */
    public void changeColonel(UserBean colonel) {
        if (payItemBean.getOrders() != null && payItemBean.getOrders().size() > 0 && colonel != null) {
            this.colonel = colonel;
            notifyItemChanged(0);
        }
    }

    /**
     * Builds the JSON list of self-take stores across every order. Each state-2 store becomes an
     * entry with its uid, hasSelfTake 1 and its phone number, each state-1 store sets hasFh, and
     * stores in other states are skipped. The method returns null as soon as a self-take store has
     * no phone number, leaving ztVos and hasFh only partly rebuilt. Example: stores in states 2, 1
     * and 2, each with a phone, yield two entries and hasFh true.
     */
    public String getZts() {
        ztVos.clear();
        hasFh = false;
        for (int i = 0; i < getDatas().size(); i++) {
            OrderBeforeVo.DataBean dataBean = getDatas().get(i);
            for (int j = 0; j < dataBean.getStores().size(); j++) {
                OrderBeforeVo.DataBean.StoresBean storesBean = dataBean.getStores().get(j);
                if (storesBean.getState() == 2) {
                    OrderSureAct.ZtVo ztVo = new OrderSureAct.ZtVo();
                    ztVo.setUid(storesBean.getUid());
                    ztVo.setHasSelfTake(1);
                    if (TextUtils.isEmpty(storesBean.getGetPhoneNumber())) {
                        return null;
                    }
                    ztVo.setSelfTakePhone(storesBean.getGetPhoneNumber());
                    ztVos.add(ztVo);
                } else if (storesBean.getState() == 1) {
                    hasFh = true;
                }
            }
        }
        // Timestamp fields are serialized through TimestampAdapter, the same Gson setup that
        // getZdy and getRemarks use.
        Gson gson = new GsonBuilder().registerTypeAdapter(Timestamp.class, new TimestampAdapter()).create();
        return gson.toJson(ztVos);
    }

    /**
     * Collects the custom specification text of every cart item whose hasZdy is true, as JSON
     * entries of uid and remark. It returns null at the first such item with empty text, so a
     * non-null result means all of them were filled. A store with a null cart list ends the scan
     * of that order's remaining stores. Orders with no custom items yield an empty JSON array.
     */
    public String getZdy() {
        zdyVos.clear();
        for (int i = 0; i < getDatas().size(); i++) {
            OrderBeforeVo.DataBean dataBean = getDatas().get(i);
            for (int j = 0; j < dataBean.getStores().size(); j++) {
                OrderBeforeVo.DataBean.StoresBean storesBean = dataBean.getStores().get(j);
                if (storesBean.getCartItemList() == null) {
                    break;
                }
                for (int k = 0; k < storesBean.getCartItemList().size(); k++) {
                    if (storesBean.getCartItemList().get(k).hasZdy()) {
                        needZDY = true;
                        if (!TextUtils.isEmpty(storesBean.getCartItemList().get(k).getZdyStr())) {
                            OrderSureAct.ZdyVo zdyVo = new OrderSureAct.ZdyVo();
                            Log.e("-----1",storesBean.getCartItemList().get(k).getKocSku().getUid()+"");
                            // The entry's uid comes from the item's KOC SKU, not from the store.
                            zdyVo.setUid(storesBean.getCartItemList().get(k).getKocSku().getUid());
                            Log.e("----2",storesBean.getCartItemList().get(k).getZdyStr());
                            zdyVo.setSpecificationRemark(storesBean.getCartItemList().get(k).getZdyStr());
                            zdyVos.add(zdyVo);
                        } else return null;
                    }
                }
            }
        }
        Gson gson = new GsonBuilder().registerTypeAdapter(Timestamp.class, new TimestampAdapter()).create();
        Log.e("-----",gson.toJson(zdyVos));
        return gson.toJson(zdyVos);
    }

    /**
     * Returns 1 or 2 from the head's delivery choice. It stays 1 until a bind or a click sets it.
     */
    public int getDeliveryMode() {
        return state;
    }

    /**
     * Serializes whichever list is held now, which is the same list bound to the order rows.
     */
    public String getRemarks() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Timestamp.class, new TimestampAdapter()).create();
        return gson.toJson(remarkVos);
    }

    /**
     * Returns the switch-selected deliveryType, which is 1 unless the switch is checked.
     */
    public Integer getIsNotNow() {
        return deliveryType;
    }
}
