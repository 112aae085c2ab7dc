/*
 * Binds the order-confirmation list: a head row, one row per store and a footer with prices and
 * payment choice, then turns the user's choices into JSON for submission. Store rows and the
 * single-store head write the pickup state (1 or 2) and the pickup phone straight into StoresBean
 * objects, which getZts reads later. hasFh and needZDY are side results of getZts and getZdy, so
 * they are only meaningful after those calls. setDataBean must come before binding, because
 * coverHead derives isShow, which the store rows read. Payment taps in the footer go through
 * changePayUI to OrderSureClick.
 */
package com.example.cart.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.example.base.BR;
import com.example.cart.R;
import com.example.cart.activity.OrderSureAct;
import com.example.cart.databinding.ItemBtomdetailBinding;
import com.example.cart.databinding.ItemOrdersureitemBinding;
import com.example.cart.databinding.OrdersureChangTopBinding;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanrolio.kexin.adapter.BaseAdapter;
import com.lanrolio.kexin.adapter.BaseAdapterViewHoder;
import com.lanrolio.kexin.bean.OrderBeforeVo;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import com.lanrolio.kexin.common.TimestampAdapter;
import com.lanrolio.kexin.utils.StatisticsUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderSureAdapter extends BaseAdapter<OrderBeforeVo.DataBean.StoresBean> {
    /**
     * Changed only by the head's two toggles and bound as BR.state; uses the same codes the
     * toggles write into StoresBean.setState.
     */
    private int statu = 1;//取货方式，默认为1
    /**
     * Set by getZts when any store has state 1, so isHasFh is only current after getZts has run.
     */
    private boolean hasFh = false;//有需要发货的店铺
    /**
     * Bound to every store row as BR.remarks and serialized as is by getRemarks.
     */
    private List<OrderSureAct.RemarkVo> remarkVos = new ArrayList<>();
    /**
     * Cleared and refilled by each getZts call; after setZtVos that clearing acts on the caller's
     * list.
     */
    private List<OrderSureAct.ZtVo> ztVos = new ArrayList<>();
    private List<OrderSureAct.ZdyVo> zdyVos = new ArrayList<>();
    private OrderBeforeVo.DataBean dataBean;
    /**
     * Computed in coverHead, so a store row bound before the head sees the default 0, which the ==
     * 1 check treats the same as -1.
     */
    private int isShow;//多个店铺时为1，否则为-1
    private OrderSureAct.OrderSureClick orderSureClick;
    /**
     * Shared scratch buffer, recreated before each address is built in cover and coverHead.
     */
    StringBuffer stringBuffer;
    OrderBeforeVo.DataBean.StoresBean storesBean;//只有一个店铺时的门店信息

    /**
     * layoutId is ignored; store rows always use R.layout.item_ordersureitem.
     */
    public OrderSureAdapter(Context context, List<OrderBeforeVo.DataBean.StoresBean> datas, int layoutId) {
        super(context, datas, R.layout.item_ordersureitem);
    }

    @Override
    protected void cover(final BaseAdapterViewHoder hoder, final OrderBeforeVo.DataBean.StoresBean data) {
        // Binds one store row; its two toggles write state 1 or 2 into this StoresBean, and getZts
        // later reads that state.
        hoder.viewDataBinding.setVariable(com.example.base.BR.storedata, data);
        hoder.viewDataBinding.setVariable(BR.remarks, remarkVos);
        hoder.viewDataBinding.setVariable(BR.click, orderSureClick);
        ((ItemOrdersureitemBinding) hoder.viewDataBinding).setIsShow(isShow);

        ((ItemOrdersureitemBinding) hoder.viewDataBinding).ordersureinclude.orsLinGet1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.setState(1);
                ((ItemOrdersureitemBinding) hoder.viewDataBinding).ordersureinclude.orsImgGet1.setImageResource(R.mipmap.order_chose);
                ((ItemOrdersureitemBinding) hoder.viewDataBinding).ordersureinclude.orsImgGet2.setImageResource(R.mipmap.order_nchose);
                StatisticsUtils.startEvent("counters_sent_click", context);
                StatisticsUtils.build();
            }
        });
        ((ItemOrdersureitemBinding) hoder.viewDataBinding).ordersureinclude.orsLinGet2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.setState(2);
                ((ItemOrdersureitemBinding) hoder.viewDataBinding).ordersureinclude.orsImgGet1.setImageResource(R.mipmap.order_nchose);
                ((ItemOrdersureitemBinding) hoder.viewDataBinding).ordersureinclude.orsImgGet2.setImageResource(R.mipmap.order_chose);
                StatisticsUtils.startEvent("store_take_click", context);
                StatisticsUtils.build();
            }
        });
        // Only with more than one store does each row show its own toggles, address and phone;
        // with one store the head does this instead.
        if (isShow == 1) {
            //默认选中第一个按钮
            ((ItemOrdersureitemBinding) hoder.viewDataBinding).ordersureinclude.orsImgGet1.setImageResource(data.getState() == 2 ? R.mipmap.order_nchose : R.mipmap.order_chose);
            ((ItemOrdersureitemBinding) hoder.viewDataBinding).ordersureinclude.orsImgGet2.setImageResource(data.getState() == 2 ? R.mipmap.order_chose : R.mipmap.order_nchose);
            // Example: mall name A, store name B, mall address C and store address D give
            // "AB装柜(CD)"; with every part empty the result is just "()".
            stringBuffer = new StringBuffer();
            //拼接门店名称和地址
            if (data.getMall() != null && !TextUtils.isEmpty(data.getMall().getName()))
                stringBuffer.append(data.getMall().getName());
            if (!TextUtils.isEmpty(data.getName()))
                stringBuffer.append(data.getName() + "装柜");
            stringBuffer.append("(");
            if (data.getMall() != null && !TextUtils.isEmpty(data.getMall().getAddress()))
                stringBuffer.append(data.getMall().getAddress());
            if (!TextUtils.isEmpty(data.getAddress()))
                stringBuffer.append(data.getAddress());
            stringBuffer.append(")");
            ((ItemOrdersureitemBinding) hoder.viewDataBinding).setAdress(stringBuffer.toString());
            //设置取货手机号
            if (dataBean != null && dataBean.getUserReceiveAddress() != null) {
                ((ItemOrdersureitemBinding) hoder.viewDataBinding).setVariable(BR.phonenumber, dataBean.getUserReceiveAddress().getPhoneNumber() == null ? "" : dataBean.getUserReceiveAddress().getPhoneNumber());
                // Copying the phone into the store lets getZts read it; an empty value makes
                // getZts return null if this store has state 2.
                data.setGetPhoneNumber(dataBean.getUserReceiveAddress().getPhoneNumber() == null ? "" : dataBean.getUserReceiveAddress().getPhoneNumber());
            } else {
                ((ItemOrdersureitemBinding) hoder.viewDataBinding).setVariable(BR.phonenumber, "");
                data.setGetPhoneNumber("");
            }
        }
    }

    @Override
    protected void coverHead(BaseAdapterViewHoder hoder) {
        if (dataBean != null) {
            //显示头布局的顶部地址
            hoder.viewDataBinding.setVariable(BR.userrecive, dataBean.getUserReceiveAddress());
            // BR.isshow is the opposite of isShow: 1 for zero or one store, -1 for more, while
            // isShow is -1 and 1 in those cases.
            isShow = dataBean.getStores() != null && dataBean.getStores().size() > 1 ? 1 : -1;
            hoder.viewDataBinding.setVariable(BR.isshow, dataBean.getStores() == null
                    || dataBean.getStores().size() <= 1 ? 1 : -1);
            //前提是店铺只有一个
            if (dataBean.getStores() != null && dataBean.getStores().size() == 1) {
                // The lone store is kept so the head's toggles and the phone copy below act on it.
                storesBean = dataBean.getStores().get(0);
                stringBuffer = new StringBuffer();
                //拼接门店名称和地址
                stringBuffer = new StringBuffer();
                if (storesBean.getMall() != null && !TextUtils.isEmpty(storesBean.getMall().getName()))
                    stringBuffer.append(storesBean.getMall().getName());
                if (!TextUtils.isEmpty(storesBean.getName()))
                    stringBuffer.append(storesBean.getName() + "装柜");
                stringBuffer.append("(");
                if (storesBean.getMall() != null && !TextUtils.isEmpty(storesBean.getMall().getAddress()))
                    stringBuffer.append(storesBean.getMall().getAddress());
                if (!TextUtils.isEmpty(storesBean.getAddress()))
                    stringBuffer.append(storesBean.getAddress());
                stringBuffer.append(")");
                ((OrdersureChangTopBinding) hoder.viewDataBinding).setAdress(stringBuffer.toString());
            }
            //设置取货手机号
            if (dataBean.getUserReceiveAddress() != null) {
                ((OrdersureChangTopBinding) hoder.viewDataBinding).setVariable(BR.phonenumber, dataBean.getUserReceiveAddress().getPhoneNumber() == null ? "" : dataBean.getUserReceiveAddress().getPhoneNumber());
                // storesBean is null here unless exactly one store has been seen.
                if (storesBean != null) {
                    storesBean.setGetPhoneNumber(dataBean.getUserReceiveAddress().getPhoneNumber() == null ? "" : dataBean.getUserReceiveAddress().getPhoneNumber());
                }
            } else {
                ((OrdersureChangTopBinding) hoder.viewDataBinding).setVariable(BR.phonenumber, "");
                if (storesBean != null) {
                    storesBean.setGetPhoneNumber("");
                }
            }
            ((OrdersureChangTopBinding) hoder.viewDataBinding).setVariable(BR.store, storesBean);
        }
        // These bindings run even when dataBean is null, so the head's click handler and toggles
        // are always wired.
        hoder.viewDataBinding.setVariable(BR.click, orderSureClick);
        hoder.viewDataBinding.setVariable(BR.state, statu);
        hoder.viewDataBinding.setVariable(BR.type, 1);
        ((OrdersureChangTopBinding) hoder.viewDataBinding).orsLinGet1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // statu and the lone store's state change together, so the head UI and getZts
                // agree.
                statu = 1;
                if (storesBean != null)
                    storesBean.setState(1);
                ((OrdersureChangTopBinding) hoder.viewDataBinding).setState(statu);
                ((OrdersureChangTopBinding) hoder.viewDataBinding).orsImgGet1.setImageResource(R.mipmap.order_chose);
                ((OrdersureChangTopBinding) hoder.viewDataBinding).orsImgGet2.setImageResource(R.mipmap.order_nchose);
            }
        });
        ((OrdersureChangTopBinding) hoder.viewDataBinding).orsLinGet2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statu = 2;
                if (storesBean != null) {
                    storesBean.setState(2);
                }
                ((OrdersureChangTopBinding) hoder.viewDataBinding).setState(statu);
                ((OrdersureChangTopBinding) hoder.viewDataBinding).orsImgGet1.setImageResource(R.mipmap.order_nchose);
                ((OrdersureChangTopBinding) hoder.viewDataBinding).orsImgGet2.setImageResource(R.mipmap.order_chose);
            }
        });
    }

    @Override
    protected void coverFoot(BaseAdapterViewHoder hoder) {
        if (dataBean != null) {
            hoder.viewDataBinding.setVariable(BR.pricedata, dataBean);
        }
        hoder.viewDataBinding.setVariable(BR.click, orderSureClick);
        ((ItemBtomdetailBinding) hoder.viewDataBinding).wechatLinCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2 and 3 are the pay-method codes passed on through changePayUI to
                // changePayMethod.
                changePayUI(hoder.viewDataBinding, 2);
            }
        });
        ((ItemBtomdetailBinding) hoder.viewDataBinding).aliLinCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePayUI(hoder.viewDataBinding, 3);
            }
        });
    }

    /**
     * Any code other than 2 draws the second option as selected, so the two icons never both show
     * as selected.
     */
    private void changePayUI(ViewDataBinding binding, int pay_method) {
        ItemBtomdetailBinding binding1 = ((ItemBtomdetailBinding) binding);
        binding1.wechatImgCheck.setImageDrawable(pay_method == 2
                ? context.getResources().getDrawable(R.mipmap.icon_selected_pay_method)
                : context.getResources().getDrawable(R.mipmap.icon_unselected_pay_method));
        binding1.aliImgCheck.setImageDrawable(pay_method == 2
                ? context.getResources().getDrawable(R.mipmap.icon_unselected_pay_method)
                : context.getResources().getDrawable(R.mipmap.icon_selected_pay_method));

        // orderSureClick must have been set through setOrderSureClick, otherwise this call fails.
        orderSureClick.changePayMethod(pay_method, false);
    }

    public void setDataBean(OrderBeforeVo.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public void setRemarkVos(List<OrderSureAct.RemarkVo> remarkVos) {
        this.remarkVos = remarkVos;
    }

    public void setZtVos(List<OrderSureAct.ZtVo> ztVos) {
        this.ztVos = ztVos;
    }

    /**
     * Builds the self-pickup list from every store with state 2, each with its uid, the flag 1 and
     * its pickup phone, and returns it as JSON. Example: stores with states 2 (phone P), 1 and 2
     * (phone Q) give two entries and hasFh true. It returns null as soon as such a store has an
     * empty phone, leaving ztVos partly filled and hasFh possibly not set for later stores.
     */
    public String getZts() {
        ztVos.clear();
        // Reset on each call so hasFh reflects only this pass.
        hasFh = false;
        for (int i = 0; i < getDatas().size(); i++) {
            if (getDatas().get(i).getState() == 2) {
                OrderSureAct.ZtVo ztVo = new OrderSureAct.ZtVo();
                ztVo.setUid(getDatas().get(i).getUid());
                ztVo.setHasSelfTake(1);
                // A null result tells the caller a pickup phone is missing.
                if (TextUtils.isEmpty(getDatas().get(i).getGetPhoneNumber()))
                    return null;
                ztVo.setSelfTakePhone(getDatas().get(i).getGetPhoneNumber());
                ztVos.add(ztVo);
            } else if (getDatas().get(i).getState() == 1) {
                hasFh = true;
            }
        }
        // A fresh Gson with the Timestamp adapter is built on every call, the same way as in
        // getRemarks and getZdy.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(java.sql.Timestamp.class, new TimestampAdapter())
                .create();
        return gson.toJson(ztVos);
    }

    public boolean isHasFh() {
        return hasFh;
    }

    public void setHasFh(boolean hasFh) {
        this.hasFh = hasFh;
    }


    /**
     * Serializes the current remark list; nothing here checks its entries.
     */
    public String getRemarks() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(java.sql.Timestamp.class, new TimestampAdapter())
                .create();
        return gson.toJson(remarkVos);
    }

    /**
     * Turned true by getZdy when any item needs a custom spec; getZdy never sets it back to false,
     * only setNeedZDY does.
     */
    private boolean needZDY = false;

    /**
     * Collects, for each cart item whose hasZdy is true, the SKU uid and its custom text, and
     * returns them as JSON; it returns null at the first such item with empty text.
     */
    public String getZdy() {
        zdyVos.clear();
        for (int i = 0; i < getDatas().size(); i++) {
            // A store with a null item list ends the whole scan, so stores after it are not
            // checked.
            if (getDatas().get(i).getCartItemList() == null) {
                break;
            }
            for (int j = 0; j < getDatas().get(i).getCartItemList().size(); j++) {
                if (getDatas().get(i).getCartItemList().get(j).hasZdy()) {
                    needZDY = true;
                    if (TextUtils.isEmpty(getDatas().get(i).getCartItemList().get(j).getZdyStr())) {
                        return null;
                    } else {
                        OrderSureAct.ZdyVo zdyVo = new OrderSureAct.ZdyVo();
                        Log.e("-----1", getDatas().get(i).getCartItemList().get(j).getKocSku().getUid() + "");
                        zdyVo.setUid(getDatas().get(i).getCartItemList().get(j).getKocSku().getUid());
                        Log.e("----2", getDatas().get(i).getCartItemList().get(j).getZdyStr());
                        zdyVo.setSpecificationRemark(getDatas().get(i).getCartItemList().get(j).getZdyStr());
                        zdyVos.add(zdyVo);
                    }
                }
            }
        }
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(java.sql.Timestamp.class, new TimestampAdapter())
                .create();
        Log.e("-----", gson.toJson(zdyVos));
        return gson.toJson(zdyVos);
    }


    public boolean isNeedZDY() {
        return needZDY;
    }

    public void setNeedZDY(boolean needZDY) {
        this.needZDY = needZDY;
    }

    /**
     * Requires setDataBean first. Position 0 is the head; the store rows after it are rebound too,
     * since with several stores each row copies the pickup phone that getZts submits.
     */
    public void changeHead(UserReceiveAddressBean bean) {
        dataBean.setUserReceiveAddress(bean);
        // The count is the store count plus one for the head, so with 3 stores positions 0 to 3
        // are rebound.
        notifyItemRangeChanged(0, getDatas().size() + 1);
    }

    public void setOrderSureClick(OrderSureAct.OrderSureClick orderSureClick) {
        this.orderSureClick = orderSureClick;
    }
}
