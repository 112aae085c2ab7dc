/*
 * Drives the order confirmation screen. It reads the purchase parameters from the launching
 * intent, asks OrderSureViewModel for a pre-order summary and the current colonel, and renders the
 * result through OrderSurtAdapter2 plus a footer showing the amount still to pay. The view model
 * reports back through the orderSureView callbacks (addData, dataFauiled, setOrderId,
 * payByAccount, payResultForAccount, toOrderResult and others), and the inner OrderSureClick class
 * handles taps from the layout and the adapter. Fields such as addressId, selftakeId,
 * selectedColonel, payType, isUseAccount and isAccountFull are filled by those callbacks and by
 * the address, pickup and colonel pickers, then read when addOrder submits. Once an order is
 * submitted, isToPay is set, so returning to this screen with payType 2 opens the pay result and
 * closes the activity.
 */
package com.example.cart.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.example.base.BR;
import com.example.cart.JumpUtils;
import com.example.cart.R;
import com.example.cart.activity.order.OrderDetailsActivity;
import com.example.cart.activity.order.myorderlist.MyOrderActivity;
import com.example.cart.adapter.OrderSurtAdapter2;
import com.example.cart.databinding.LayoutOrdersureBinding;
import com.example.cart.dialog.DialogSettingCustomerSize;
import com.example.cart.dialog.OrderDetailsStoreInfoDialog;
import com.example.cart.viewmodel.OrderSureViewModel;
import com.netease.nim.uikit.api.NimUIKit;
import com.lanrolio.kexin.activity.BaseAct;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.OrderBeforeVo;
import com.lanrolio.kexin.bean.UserBean;
import com.lanrolio.kexin.bean.order.PayItemBean;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import com.lanrolio.kexin.utils.KeyboardChangeListener;
import com.lanrolio.kexin.utils.PermissionUtils;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.StatisticsUtils;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.SystemUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.utils.UIUtils;
import com.lanrolio.kexin.widgets.CommonConfirmDialog;
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.List;

public class OrderSureAct extends BaseAct<LayoutOrdersureBinding, OrderSureViewModel> implements OrderSureViewModel.orderSureView {

    /**
     * Built in initRecyclew with a top layout and a foot layout. Besides showing the orders, it
     * holds the delivery mode, remarks and the zdy, zts and isNotNow values that addOrder reads
     * back when submitting.
     */
    OrderSurtAdapter2 adapter;

    /**
     * Uid of the chosen receiving address; null means none is set. addData fills it from the first
     * order, and toChangAdress replaces it. While it is null, delivery mode 2 raises the
     * set-address prompt, and choseAdress opens the add screen instead of the list.
     */
    private Long addressId;
    /**
     * Uid of the chosen pickup person, taken from the first order's self-take address or from
     * toChangeSelftake. When it is null and the mode is not 2, addData and checkSelftake prompt
     * for one.
     */
    private Long selftakeId;
    /**
     * Order source from the intent, default 0. It is passed to every summary request and to
     * addOrder, and a value of 0 also makes addOrder flag LocalUseBean as having added to the
     * cart.
     */
    private int type;

    /**
     * Address prompt shared by addData, checkAddress and checkReceiveAddr. Whichever of them runs
     * first builds it, and later calls show that same instance again.
     */
    private CommonConfirmDialog commonConfirmDialog = null;
    /**
     * Set by getColonelDataInfo or by the colonel picker result in onActivityResult. addOrder
     * requires it for delivery mode 1 and sends its uuid with that order.
     */
    private UserBean selectedColonel;
    /**
     * True when the summary holds anything other than exactly one order; it is forwarded to both
     * pay result screens.
     */
    private boolean isOpenOrderList = false;
    /**
     * Quantity from the intent, passed unchanged to every getOrderSureRequest call.
     */
    private int count;

    private long kocSkuId;
    /**
     * Payment method, starting at 2 and replaced by changePayMethod. With 2, addOrder requires the
     * WeChat package to be installed, and onResume jumps to the pay result; toOrderResult and
     * toGroupOrderResult finish the screen only for 3.
     */
    private int payType = 2;
    /**
     * Total pay amount of the latest summary. addOrder and both result screens call doubleValue on
     * it, so addData must have received a summary first.
     */
    private BigDecimal checkPrice;

    /**
     * Both live ids default to -1 when the intent lacks them and are passed straight to addOrder.
     */
    private long liveId = -1;
    private long singleLiveId = -1;

    /**
     * Recomputed by makeFootData and changePayMethod. isUseAccount means balance is applied, and
     * isAccountFull means that balance covers the whole total; addOrder sends both.
     */
    private boolean isAccountFull;
    private boolean isUseAccount;
    private boolean isColonel;
    /**
     * Detail address text of the chosen address. choseAdress re-sends it to viewModel.getAdress
     * when the address list returns nothing but the old uid still exists.
     */
    private String addressUrl;
    /**
     * Order serial from the summary; addOrder refuses to submit while it is empty.
     */
    private String orderSn;

    /**
     * Used by the dialog confirm handlers. The adapter and the binding each get their own
     * OrderSureClick, but since the inner class has no fields, every instance acts on this
     * activity's fields.
     */
    private OrderSureClick orderSureClick = new OrderSureClick();
    /**
     * From the intent with a default of -1. It is handed to the adapter, to each summary request
     * and to PayResultActivity.
     */
    private long groupBuyId;
    /**
     * Filled by setOrderId from the view model, then used to open the order details and both
     * result screens.
     */
    private long orderId;

    /**
     * Latest non-null summary. addData keeps the previous one when given null, and the pay and
     * submit paths dereference it without checks, so they rely on a summary having arrived.
     */
    private PayItemBean payItem;

    /**
     * Reads the intent extras while returning the layout, using the same keys that toActivity
     * writes. initRecyclew relies on groupBuyId, type, kocSkuId and count being set here.
     */
    @Override
    protected int getLayoutId() {
        type=getIntent().getIntExtra("type",0);
        kocSkuId=getIntent().getLongExtra("kocSkuId",0);
        count=getIntent().getIntExtra("count",0);
        liveId=getIntent().getLongExtra("liveId",-1);
        singleLiveId=getIntent().getLongExtra("singleLiveId",-1);
        groupBuyId=getIntent().getLongExtra("groupBuyId",-1);
        return R.layout.layout_ordersure;
    }

    @Override
    protected OrderSureViewModel getViewModel() {
        return new OrderSureViewModel();
    }

    /**
     * Pads the top bar under the status bar and runs all screen setup as a side effect. The
     * binding variables are set explicitly in initRecyclew through setVariable.
     */
    @Override
    protected int getBindingVariable() {
        StatusBarUtil.setPaddingSmart(this, viewDatabinding.ordersureTop);
        initRecyclew();
        return 0;
    }

    /**
     * Configures the top bar, list, keyboard and refresh listeners, and the pay button. It then
     * fires the colonel and summary requests, whose answers come back through getColonelDataInfo
     * and addData or dataFauiled.
     */
    private void initRecyclew() {
        viewDatabinding.ordersureTop.setRightView(null, 0);
        viewDatabinding.ordersureTop.setLeftView(null, R.mipmap.icon_back);
        viewDatabinding.ordersureTop.setTitle(getResources().getString(R.string.ordersure_string_title));
        // The left button of the top bar closes the screen without submitting anything.
        viewDatabinding.ordersureTop.top_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts with no data; addData fills it later through firstAddDatas once the summary
        // arrives.
        adapter = new OrderSurtAdapter2(this, null, 0, groupBuyId);
        adapter.setFirstLayout(R.layout.ordersure_chang_top);
        adapter.setFootLayout(R.layout.item_btomdetail);
        adapter.setOrderSureClick(new OrderSureClick());
        viewDatabinding.ordersureRecyclew.setLayoutManager(new LinearLayoutManager(OrderSureAct.this));
        viewDatabinding.ordersureRecyclew.setAdapter(adapter);
        // Exposes click handling to the layout so the footer and pay button can call
        // OrderSureClick methods.
        viewDatabinding.setVariable(BR.onclick, new OrderSureClick());

        // When the soft keyboard hides, focus is cleared from the list so an edit field inside an
        // item stops holding it.
        viewDatabinding.keyboardLayout.setKeyboardLayoutListener(new KeyboardChangeListener.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isShown, int keyboardHeight) {
                if (!isShown) {
                    viewDatabinding.ordersureRecyclew.clearFocus();
                }
            }
        });

        // Pull to refresh repeats the summary request with the original intent values. Both
        // addData and dataFauiled end the spinner through finishResh.
        viewDatabinding.ordersureSmaertRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.getOrderSureRequest(type, kocSkuId, count,groupBuyId);
            }
        });
        // Shows loading and sets the empty-state text on the refresh layout before the two
        // requests below start.
        showLoading();
        setLoadSir(viewDatabinding.ordersureSmaertRefresh,"暂无订单信息!");
        viewModel.getColonelData();
        viewModel.getOrderSureRequest(type, kocSkuId, count,groupBuyId);
        // Builds the two-line pay button text, with a smaller, tinted second line.
        String pay = "提交订单并付款" + "\n";
        String can = "可随时取消订单";
        Spannable boldSpan = new SpannableStringBuilder(pay + can);
        int textSize = 11;
        int color = R.color.color_ffcdcf;
        // The span covers only the second line. The first string is 7 characters plus the newline,
        // which is 8, and the second is 7, so the total is 15; the size and colour spans run from
        // index 8 to 15.
        boldSpan.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(OrderSureAct.this, textSize)), (pay + can).length() - can.length(), (pay + can).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        boldSpan.setSpan(new ForegroundColorSpan(UIUtils.getColor(color)), (pay + can).length() - can.length(), (pay + can).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewDatabinding.ordersureTextTopay.setText(boldSpan);
        viewDatabinding.ordersureTextTopay.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    /**
     * Called with the summary from the view model. It stores the summary, updates the list and
     * footer, extracts addresses from the first order, and then checks that the address or pickup
     * person the chosen delivery mode needs is set.
     */
    @Override
    public void addData(PayItemBean payItemBean) {
        // A null payload skips all updates but still ends the refresh. The checks below then run
        // against the previous payItem if there is one.
        if (payItemBean != null) {
            payItem = payItemBean;
            // payItem is assigned on the line above, so makeFootData, which reads both payItem and
            // its argument, sees the same summary.
            makeFootData(payItem);
            adapter.setPayItemBean(payItemBean);
            StatisticsUtils.startEvent("order_confirmation_view", this);
            StatisticsUtils.addSourcePage(false);
            StatisticsUtils.build();
            // orderSn and checkPrice are refreshed from every new summary, so a pull to refresh
            // replaces what addOrder will send.
            orderSn = payItemBean.getOrderSn();
            checkPrice = payItemBean.getTotalPayAmount();
            adapter.firstAddDatas(payItemBean.getOrders());
            viewDatabinding.setVariable(BR.orderbefore, payItemBean);
            // Only the first order is read for the receiving and self-take addresses. When it has
            // no receiving address, selftakeId is cleared as well but then set again just below
            // from the self-take address.
            if (payItemBean.getOrders().size()>0) {
                OrderBeforeVo.DataBean dataBean = payItemBean.getOrders().get(0);
                if (dataBean.getUserReceiveAddress() != null) {
                    addressId = dataBean.getUserReceiveAddress().getUid();
                    addressUrl = dataBean.getUserReceiveAddress().getDetailAddress();
                } else {
                    addressId = null;
                    selftakeId = null;
                    addressUrl = null;
                }
                if (dataBean.getUserSelfTakeAddress() != null) {
                    selftakeId = dataBean.getUserSelfTakeAddress().getUid();
                } else {
                    selftakeId = null;
                }
            }
            // Any count other than exactly one, including an empty list, marks the order list as
            // open.
            if (payItemBean.getOrders().size()==1){
                isOpenOrderList=false;
            }else {
                isOpenOrderList=true;
            }
        }
        finishResh();
        // Without any summary yet there is nothing to validate against.
        if (payItem == null) {
            return;
        }
        // Mode 2 checks the receiving address; any other mode checks the pickup person.
        if (payItem.getDeliveryMode()==2) {
            if (addressId == null) {
                StatisticsUtils.startEvent("input_adsress_dialog", this);
                StatisticsUtils.build();
                // Reuses the shared address prompt, so a prompt already built by checkAddress or
                // checkReceiveAddr is shown again here.
                if (commonConfirmDialog == null) {
                    commonConfirmDialog = new CommonConfirmDialog(OrderSureAct.this, null, new SpannableString("您尚未设置收货地址，请设置后下单～"), "取消", "去设置", true).setContentSize(15).setCommonConfirmDialogListener(new CommonConfirmDialogListener() {
                        @Override
                        public void onClickConfirm() {
                            orderSureClick.choseAdress();
                        }

                        @Override
                        public void onClickCancel() {

                        }

                        @Override
                        public void onClickClose() {

                        }
                    });
                }
                commonConfirmDialog.show();
            }
        }else {
            // A fresh local pickup prompt is built on each call, unlike the shared address prompt.
            if (selftakeId==null){
                CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog(OrderSureAct.this, null, new SpannableString("您尚未设置提货人，请设置后下单～"), "取消", "去设置", true).setContentSize(15).setCommonConfirmDialogListener(new CommonConfirmDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        orderSureClick.choseSelftake();
                    }

                    @Override
                    public void onClickCancel() {

                    }

                    @Override
                    public void onClickClose() {

                    }
                });
                commonConfirmDialog.show();
            }
        }
    }

    /**
     * Works out the amount shown in the footer. For example, with a balance of 30 and a total of
     * 100, balance is used but not full and the footer shows 70. With a balance of 120 it is full
     * and shows 0, and with no balance or 0 it shows 100.
     */
    private void makeFootData(PayItemBean payItemBean) {
        BigDecimal bigDecimal;
        if (payItemBean.getPayableBalance() != null && payItemBean.getPayableBalance().compareTo(new BigDecimal(0)) > 0) {
            isUseAccount = true;
            if (payItemBean.getPayableBalance().compareTo(payItemBean.getTotalPayAmount()) >= 0) {
                isAccountFull = true;
                bigDecimal = new BigDecimal(0);
            } else {
                isAccountFull = false;
                bigDecimal = payItem.getTotalPayAmount().subtract(payItem.getPayableBalance());
            }
        } else {
            isUseAccount = false;
            isAccountFull = false;
            bigDecimal = payItem.getTotalPayAmount();
        }
        // The value is rounded half-up to 2 places and then stripped of trailing zeros, so 70.00
        // becomes "70", 12.50 becomes "12.5" and 12.345 becomes "12.35".
        viewDatabinding.ordersureTextNeednumbers.setText(
                String.format(getString(com.example.base.R.string.ordersure_string_pricehint1), bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                        .stripTrailingZeros().toPlainString().toString()));
    }


    /**
     * Ends the pull-to-refresh animation only if one is running, so the first load, which has no
     * refresh in progress, passes through.
     */
    private void finishResh() {
        if (viewDatabinding.ordersureSmaertRefresh.isRefreshing()) {
            viewDatabinding.ordersureSmaertRefresh.finishRefresh();
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * On a failed summary request, only the refresh state is ended; the message is not shown here.
     */
    @Override
    public void dataFauiled(String msg) {
        finishResh();
    }

    /**
     * The view model delivers an address here and it is applied exactly like a picker result.
     */
    @Override
    public void changeAdress(UserReceiveAddressBean userReceiveAddressBean) {
        toChangAdress(userReceiveAddressBean);
    }

    @Override
    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    /**
     * Opens the order details through the CC component call using the stored orderId, then closes
     * this screen.
     */
    @Override
    public void toOrderDetail() {
        CC.obtainBuilder("CartComponent")
                .setActionName("OrderDetailsFragment")
                .setContext(this)
                .addParam("orderId", orderId)
                .build()
                .call();
        finish();
    }

    /**
     * Asks for confirmation before paying the whole total from the balance, formatted to 2
     * decimals. Confirm shows loading and calls payByAccountBalance, whose result arrives in
     * payResultForAccount. Cancel leaves the unpaid order by opening the order list for several
     * orders or the order details for one, then finishes.
     */
    @Override
    public void payByAccount(String orderSn) {
        String tip = "确定使用余额" + UIUtils.bigDecimalToDoublePrice(payItem.getTotalPayAmount(), 2, "0") + "元支付订单？";
        CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog(OrderSureAct.this, tip, new SpannableString("余额支付已抵用全部应付金额，无需通过微信、支付宝支付"), "取消", "确认", true).setCommonConfirmDialogListener(new CommonConfirmDialogListener() {
            @Override
            public void onClickConfirm() {
                showLoading();
                viewModel.payByAccountBalance(orderSn);
            }

            @Override
            public void onClickCancel() {
                if (payItem.getOrders().size()>1) {
                    MyOrderActivity.open(OrderSureAct.this, null);
                }else {
                    OrderBeforeVo.DataBean dataBean= payItem.getOrders().get(0);
                    OrderDetailsActivity.open(OrderSureAct.this, orderId,1);
                }
                finish();
            }

            @Override
            public void onClickClose() {

            }
        });
        commonConfirmDialog.show();
    }

    /**
     * Success and failure lead to the same screen: the order list when the summary had several
     * orders, otherwise the details of orderId. This screen then closes.
     */
    @Override
    public void payResultForAccount(boolean isSuccess) {
        showContent();

        if (payItem.getOrders().size()>1) {
            MyOrderActivity.open(OrderSureAct.this, null);
        }else {
            OrderDetailsActivity.open(OrderSureAct.this, orderId,1);
        }
        finish();
    }

    /**
     * Opens the pay result screen with the order, payment method, amount and source values;
     * checkPrice must be non-null here. This method finishes only for payType 3 after a submit,
     * while onResume handles payType 2 with a delayed finish.
     */
    @Override
    public void toOrderResult(int type) {
        CC.obtainBuilder("CartComponent")
                .setActionName("PayResultActivity")
                .setContext(this)
                .addParam("orderId", orderId)
                .addParam("payResult", type)
                .addParam("payType", payType)
                .addParam("payValue", checkPrice.doubleValue())
                .addParam("isOpenOrderList", isOpenOrderList)
                .addParam("kocSkuId", kocSkuId)
                .addParam("groupBuyId", groupBuyId)
                .build()
                .call();
        if (isToPay && (payType == 3)) {
            finish();
        }
    }

    /**
     * A null colonel is ignored, so an earlier selection stays in place; a non-null one is also
     * passed to the adapter for display.
     */
    @Override
    public void getColonelDataInfo(UserBean userBean) {
        if (userBean != null) {
            Log.e("团长信息",userBean.toString());
            selectedColonel = userBean;
            adapter.setColonel(userBean);
        }
    }

    /**
     * Same as toOrderResult but targets the group-booking result screen and passes neither a
     * context nor groupBuyId.
     */
    public void toGroupOrderResult(int type) {
        CC.obtainBuilder("CartComponent")
                .setActionName("PayResultForGroupbookingActivity")
                .addParam("orderId", orderId)
                .addParam("payResult", type)
                .addParam("payType", payType)
                .addParam("payValue", checkPrice.doubleValue())
                .addParam("isOpenOrderList", isOpenOrderList)
                .addParam("kocSkuId", kocSkuId)
                .build()
                .call();
        if (isToPay && (payType == 3)) {
            finish();
        }
    }

    /**
     * Click handlers reached from the layout binding, the adapter and the dialogs. It has no state
     * of its own and reads and writes the activity's fields.
     */
    public class OrderSureClick {

        /**
         * Validates in order and stops at the first failure: the reserved phone (zts), the
         * shipping address for mode 2, custom sizes (zdy), the order serial, WeChat for payType 2,
         * and the pickup person and colonel for mode 1. Only then does it submit and record
         * analytics.
         */
        public void addOrder() {
            if (adapter.getZts() == null) {
                ToastUtils.showToast(false,"请输入预留手机号",false);
                return;
            }
            // checkAddress shows the prompt itself and returns true to stop here.
            if (adapter.getDeliveryMode()==2) {
                if (checkAddress()) {
                    return;
                }
            }
            // A null zdy means some item still lacks its custom size, so the size dialog for the
            // first such item opens instead of submitting.
            if (adapter.getZdy()==null){
                checkCustomer();
                return;
            }
            if (TextUtils.isEmpty(orderSn)) {
                ToastUtils.showToast(OrderSureAct.this, false, "暂无订单");
                return;
            }
            // The installed-app check applies only to payType 2; other methods skip it.
            if (!SystemUtil.hasInstallApp(OrderSureAct.this, "com.tencent.mm")&&payType==2) {
                ToastUtils.showToast(false, "微信未安装");
                return;
            }

            // Mode 1 needs both a self-take person on the first order and a selected colonel;
            // otherwise a toast explains which one is missing.
            if (adapter.getDeliveryMode()==1){
                OrderBeforeVo.DataBean dataBean=payItem.getOrders().get(0);
                if (dataBean.getUserSelfTakeAddress()==null){
                    ToastUtils.showToast(false, "请选择提货人");
                    return;
                }else if (selectedColonel==null){
                    ToastUtils.showToast(false, "请选择自提点");
                    return;
                }
            }
            showLoading();
            // Mode 2 sends an empty colonel id. Other modes send the colonel's uuid, which the
            // mode 1 check above guarantees is present for mode 1.
            if (adapter.getDeliveryMode()==2){
                viewModel.addOrder(orderSn, addressId, checkPrice.doubleValue(), adapter.getRemarks(), adapter.getZdy(), adapter.getZts(), payType, liveId, singleLiveId, type, adapter.getIsNotNow(), isUseAccount, isAccountFull,"",selftakeId,adapter.getDeliveryMode());
            }else {
                viewModel.addOrder(orderSn, addressId, checkPrice.doubleValue(), adapter.getRemarks(), adapter.getZdy(), adapter.getZts(), payType, liveId, singleLiveId, type, adapter.getIsNotNow(), isUseAccount, isAccountFull, selectedColonel.getUuid(),selftakeId,adapter.getDeliveryMode());
            }
            // Set right after the request starts, before any pay result arrives. onResume,
            // toOrderResult and toGroupOrderResult use it to decide whether to close the screen.
            isToPay = true;
            if (type == 0) {
                LocalUseBean.getLocalUseBean().setHasAddCart(true);
            }
            // Two click events carry the same extra labelId, source and location1 parameters
            // whenever labelId is not -1.
            StatisticsUtils.startEvent("order_pay_click", OrderSureAct.this);
            if (!StatisticsUtils.labelId.equals(Long.valueOf(-1))) {
                StatisticsUtils.addParames("labelId", StatisticsUtils.labelId.toString());
                StatisticsUtils.addParames("source", String.valueOf(StatisticsUtils.source));
                StatisticsUtils.addParames("location1", String.valueOf(StatisticsUtils.location1));
            }
            StatisticsUtils.build();
            StatisticsUtils.startEvent("order_pay_click_a", OrderSureAct.this);
            if (!StatisticsUtils.labelId.equals(Long.valueOf(-1))) {
                StatisticsUtils.addParames("labelId", StatisticsUtils.labelId.toString());
                StatisticsUtils.addParames("source", String.valueOf(StatisticsUtils.source));
                StatisticsUtils.addParames("location1", String.valueOf(StatisticsUtils.location1));
            }
            StatisticsUtils.build();
        }

        /**
         * Walks orders, then stores, then cart items, and opens the size dialog for the first item
         * that needs a custom size but has none. A store with a null item list ends the scan of
         * that order's remaining stores.
         */
        private void checkCustomer() {
            for (int i=0;i<adapter.getDatas().size();i++){
                OrderBeforeVo.DataBean dataBean=adapter.getDatas().get(i);
                for (int j=0;j<dataBean.getStores().size();j++){
                    OrderBeforeVo.DataBean.StoresBean storesBean=dataBean.getStores().get(j);
                    if (storesBean.getCartItemList()==null){
                        break;
                    }
                    for (int k=0;k<storesBean.getCartItemList().size();k++){
                        OrderBeforeVo.DataBean.StoresBean.CartItemListBean itemListBean=storesBean.getCartItemList().get(k);
                        if (itemListBean.hasZdy()&&TextUtils.isEmpty(itemListBean.getZdyStr())){
                            setZdy(itemListBean);
                            return;
                        }
                    }
                }
            }
        }

        /**
         * Returns true, after showing the shared address prompt, only when the adapter reports a
         * shipping item (isHasFh) and no address uid is set.
         */
        private boolean checkAddress() {
            if (adapter.isHasFh() && addressId == null) {
                StatisticsUtils.startEvent("input_adsress_dialog", OrderSureAct.this);
                StatisticsUtils.build();
                if (commonConfirmDialog == null) {
                    commonConfirmDialog = new CommonConfirmDialog(OrderSureAct.this, null, new SpannableString("您尚未设置收货地址，请设置后下单～"), "取消", "去设置", true).setContentSize(15).setCommonConfirmDialogListener(new CommonConfirmDialogListener() {
                        @Override
                        public void onClickConfirm() {
                            choseAdress();
                        }

                        @Override
                        public void onClickCancel() {

                        }

                        @Override
                        public void onClickClose() {

                        }
                    });
                }
                commonConfirmDialog.show();
                return true;
            }
            return false;
        }

        /**
         * With no address, opens the add-address screen and sends the new detail address to
         * viewModel.getAdress. Otherwise it opens the address list: a null result whose old uid is
         * gone from uides clears the address, a null result with the uid still present refetches
         * by addressUrl, and a returned address replaces the current one.
         */
        public void choseAdress() {
            if (addressId == null) {
                CC.obtainBuilder("MineComponent")
                        .setContext(OrderSureAct.this)
                        .setActionName("addAdressAct")
                        .build()
                        .callAsyncCallbackOnMainThread(new IComponentCallback() {
                            @Override
                            public void onResult(CC cc, CCResult result) {
                                UserReceiveAddressBean userReceiveAddressBean = result.getDataItem("dataBean");
                                if (userReceiveAddressBean != null) {
                                    viewModel.getAdress(userReceiveAddressBean.getDetailAddress());
                                }
                            }
                        });
            } else {
                CC.obtainBuilder("MineComponent")
                        .setContext(OrderSureAct.this)
                        .setActionName("AdressListAct")
                        .build()
                        .callAsyncCallbackOnMainThread(new IComponentCallback() {
                            @Override
                            public void onResult(CC cc, CCResult result) {
                                UserReceiveAddressBean userReceiveAddressBean = result.getDataItem("dataBean");
                                if (userReceiveAddressBean == null && !isUidInUides(addressId)) {
                                    addressId = null;
                                    addressUrl = null;
                                    adapter.changeHead(null);
                                } else if (userReceiveAddressBean == null) {
                                    viewModel.getAdress(addressUrl);
                                } else {
                                    toChangAdress(userReceiveAddressBean);
                                }
                            }
                        });
            }
        }

        /**
         * Same flow as choseAdress(), except that a delivery mode of 2 only shows an informational
         * dialog and opens no picker.
         */
        public void choseAdress(int deliveryMode) {
            if (deliveryMode==2) {
                new CommonConfirmDialog(OrderSureAct.this, "已开启暂不发货，无法更改收货地址", null, "", "", true).setConfirmMessage("我知道了").show();
            }else if (addressId == null) {
                CC.obtainBuilder("MineComponent")
                        .setContext(OrderSureAct.this)
                        .setActionName("addAdressAct")
                        .build()
                        .callAsyncCallbackOnMainThread(new IComponentCallback() {
                            @Override
                            public void onResult(CC cc, CCResult result) {
                                UserReceiveAddressBean userReceiveAddressBean = result.getDataItem("dataBean");
                                if (userReceiveAddressBean != null) {
                                    viewModel.getAdress(userReceiveAddressBean.getDetailAddress());
                                }
                            }
                        });
            } else {
                CC.obtainBuilder("MineComponent")
                        .setContext(OrderSureAct.this)
                        .setActionName("AdressListAct")
                        .build()
                        .callAsyncCallbackOnMainThread(new IComponentCallback() {
                            @Override
                            public void onResult(CC cc, CCResult result) {
                                UserReceiveAddressBean userReceiveAddressBean = result.getDataItem("dataBean");
                                if (userReceiveAddressBean == null && !isUidInUides(addressId)) {
                                    addressId = null;
                                    addressUrl = null;
                                    adapter.changeHead(null);
                                } else if (userReceiveAddressBean == null) {
                                    viewModel.getAdress(addressUrl);
                                } else {
                                    toChangAdress(userReceiveAddressBean);
                                }
                            }
                        });
            }
        }

        /**
         * Opens the pickup-person list whether or not one is set. A non-null result replaces the
         * current person, and a null result leaves it unchanged.
         */
        public void choseSelftake() {
            if (selftakeId==null){
                JumpUtils.openSelftakeList(OrderSureAct.this, new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        UserReceiveAddressBean userReceiveAddressBean = result.getDataItem("dataBean");
                        if (userReceiveAddressBean!=null){
                            toChangeSelftake(userReceiveAddressBean);
                        }
                    }
                });
            }else {
                JumpUtils.openSelftakeList(OrderSureAct.this, new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        UserReceiveAddressBean userReceiveAddressBean = result.getDataItem("dataBean");
                        if (userReceiveAddressBean!=null){
                            toChangeSelftake(userReceiveAddressBean);
                        }
                    }
                });
            }
        }

        /**
         * Checks the static uides collection on UserReceiveAddressBean; the long is boxed to Long
         * for contains.
         */
        private boolean isUidInUides(long rightNow) {
            return UserReceiveAddressBean.uides.contains(rightNow);
        }

        /**
         * Asks for coarse location before opening the colonel picker. The pick returns through
         * onActivityResult under KEY_COLONEL, and a denial only shows a toast.
         */
        public void choiceColonel() {
            PermissionUtils.requestRuntimePermission(getBaseContext(), new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted(List<String> permission) {
                    JumpUtils.choiceColonel(OrderSureAct.this,selectedColonel,KEY_COLONEL);
                }

                @Override
                public void onPermissionDenied(List<String> permission) {
                    ToastUtils.showToast(false,"请前往设置打开定位权限");
                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        /**
         * Same shared address prompt as checkAddress, but without the shipping-item condition and
         * without a return value.
         */
        public void checkReceiveAddr(){
            if (addressId == null) {
                StatisticsUtils.startEvent("input_adsress_dialog", OrderSureAct.this);
                StatisticsUtils.build();
                if (commonConfirmDialog == null) {
                    commonConfirmDialog = new CommonConfirmDialog(OrderSureAct.this, null, new SpannableString("您尚未设置收货地址，请设置后下单～"), "取消", "去设置", true).setContentSize(15).setCommonConfirmDialogListener(new CommonConfirmDialogListener() {
                        @Override
                        public void onClickConfirm() {
                            orderSureClick.choseAdress();
                        }

                        @Override
                        public void onClickCancel() {

                        }

                        @Override
                        public void onClickClose() {

                        }
                    });
                }
                commonConfirmDialog.show();
            }
        }

        /**
         * Confirm opens the pickup list through choseSelftake. Closing the dialog also opens the
         * list, and there a null result clears the pickup person rather than keeping it.
         */
        public void checkSelftake(){
            if (selftakeId==null){
                CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog(OrderSureAct.this, null, new SpannableString("您尚未设置提货人，请设置后下单～"), "取消", "去设置", true).setContentSize(15).setCommonConfirmDialogListener(new CommonConfirmDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        orderSureClick.choseSelftake();
                    }

                    @Override
                    public void onClickCancel() {

                    }

                    @Override
                    public void onClickClose() {
                        JumpUtils.openSelftakeList(OrderSureAct.this, new IComponentCallback() {
                            @Override
                            public void onResult(CC cc, CCResult result) {
                                UserReceiveAddressBean userReceiveAddressBean = result.getDataItem("dataBean");
                                if (userReceiveAddressBean == null) {
                                    selftakeId = null;
                                    adapter.changeSelftake(null);
                                } else {
                                    toChangeSelftake(userReceiveAddressBean);
                                }
                            }
                        });
                    }
                });
                commonConfirmDialog.show();
            }
        }

        /**
         * Stores the method and recomputes the footer amount like makeFootData, with one
         * difference: asking to use balance sets isUseAccount even when the balance is null, and
         * the full total is then shown. For example, a total of 100 with a balance of 40 shows 60.
         */
        public void changePayMethod(int payMethod,boolean isUseAccount) {
            payType = payMethod;
            BigDecimal bigDecimal;
            if (isUseAccount) {
                OrderSureAct.this.isUseAccount = true;
                if (payItem.getPayableBalance()!=null&&payItem.getPayableBalance().compareTo(payItem.getTotalPayAmount()) >= 0) {
                    bigDecimal = new BigDecimal(0);
                    OrderSureAct.this.isAccountFull = true;
                } else {
                    OrderSureAct.this.isAccountFull = false;
                    bigDecimal = payItem.getPayableBalance() == null ? payItem.getTotalPayAmount() : payItem.getTotalPayAmount().subtract(payItem.getPayableBalance());
                }
            } else {
                bigDecimal = payItem.getTotalPayAmount();
                OrderSureAct.this.isUseAccount = false;
                OrderSureAct.this.isAccountFull = false;
            }
            viewDatabinding.ordersureTextNeednumbers.setText(
                    String.format(getString(com.example.base.R.string.ordersure_string_pricehint1), bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                            .stripTrailingZeros().toPlainString().toString()));
        }

        public void toKoc(String uuid) {
            CC.obtainBuilder("AppComponent").setContext(OrderSureAct.this)
                    .setActionName("PersonalPageActivity")
                    .addParam("uuid", uuid)
                    .build()
                    .call();
        }

        public void toChatKoc(String name, String nimId) {
            // Opens a P2P chat only when nimId differs from the logged-in account, setting
            // NimUIKit.friendName first. Chatting with yourself shows a toast instead.
            if (!TextUtils.equals(NimUIKit.getAccount(), nimId)) {
                NimUIKit.friendName = name;
                NimUIKit.startP2PSession(OrderSureAct.this, nimId);
            }else {
                ToastUtils.showToast(false,UIUtils.getString(R.string.can_not_chat_yourself));
            }
        }

        /**
         * Opens the store page through the AppComponent action with the store id.
         */
        public void toStore(long storeId) {
            CC.obtainBuilder("AppComponent").setContext(OrderSureAct.this)
                    .setActionName("showActivity2")
                    .addParam("store", storeId)
                    .build()
                    .call();
        }

        public void toBrand(long brandId) {
            JumpUtils.openBrandAct(OrderSureAct.this, brandId);
        }

        public void toVip() {
            CC.obtainBuilder("CartComponent").setContext(OrderSureAct.this)
                    .setActionName("vipact")
                    .build()
                    .call();
        }

        /**
         * Builds a title from the mall name plus the store name with a suffix, and an address from
         * the mall address plus the store address, skipping empty parts. Then it shows the store
         * info dialog.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void storePop(OrderBeforeVo.DataBean.StoresBean storesBean) {

            StringBuffer cityBuffer = new StringBuffer();

            if (storesBean.getMall() != null && !TextUtils.isEmpty(storesBean.getMall().getName())) {
                cityBuffer.append(storesBean.getMall().getName());
            }

            if (!TextUtils.isEmpty(storesBean.getName())) {
                cityBuffer.append(storesBean.getName() + "装柜");
            }

            StringBuffer addressBuffer = new StringBuffer();

            if (storesBean.getMall() != null && !TextUtils.isEmpty(storesBean.getMall().getAddress())) {
                addressBuffer.append(storesBean.getMall().getAddress());
            }

            if (!TextUtils.isEmpty(storesBean.getAddress())) {
                addressBuffer.append(storesBean.getAddress());
            }
            OrderDetailsStoreInfoDialog dialog = new OrderDetailsStoreInfoDialog(OrderSureAct.this);
            // The dialog is shown before its texts are set.
            dialog.show();
            dialog.setCityInfo(cityBuffer.toString());
            dialog.setAddressInfo(addressBuffer.toString());
        }

        /**
         * Stores the item in the activity field so the dialog's confirm, or onActivityResult for
         * ZDY_CODE, writes the size into that same item. The dialog is prefilled with the current
         * size, or an empty string.
         */
        public void setZdy(OrderBeforeVo.DataBean.StoresBean.CartItemListBean cartItemListBean) {
            OrderSureAct.this.cartItemListBean=cartItemListBean;
            StatisticsUtils.startEvent("input_size_dialog", OrderSureAct.this);
            StatisticsUtils.build();
            DialogSettingCustomerSize dialog=new DialogSettingCustomerSize(OrderSureAct.this,cartItemListBean,cartItemListBean.getZdyStr()==null?"":cartItemListBean.getZdyStr());
            dialog
                    .setConfirmClickListener(message -> OrderSureAct.this.cartItemListBean.setZdyStr(message)).show();
        }
    }

    /**
     * Item whose custom size is being edited; set by setZdy and written by onActivityResult.
     */
    OrderBeforeVo.DataBean.StoresBean.CartItemListBean cartItemListBean;


    /**
     * Plain holder for an item uid and its remark text.
     */
    public static class RemarkVo {
        private long uid;
        private String description;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * Plain holder for an item uid, a self-take flag and a reserved phone.
     */
    public static class ZtVo {
        private long uid;
        private int hasSelfTake;
        private String selfTakePhone;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public int getHasSelfTake() {
            return hasSelfTake;
        }

        public void setHasSelfTake(int hasSelfTake) {
            this.hasSelfTake = hasSelfTake;
        }

        public String getSelfTakePhone() {
            return selfTakePhone;
        }

        public void setSelfTakePhone(String selfTakePhone) {
            this.selfTakePhone = selfTakePhone;
        }

        @Override
        public String toString() {
            return "ZtVo{" +
                    "uid=" + uid +
                    ", hasSelfTake=" + hasSelfTake +
                    ", selfTakePhone='" + selfTakePhone + '\'' +
                    '}';
        }
    }

    /**
     * Plain holder for an item uid and its custom size text.
     */
    public static class ZdyVo {
        private long uid;
        private String specificationRemark;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getSpecificationRemark() {
            return specificationRemark;
        }

        public void setSpecificationRemark(String specificationRemark) {
            this.specificationRemark = specificationRemark;
        }

        @Override
        public String toString() {
            return "ZdyVo{" +
                    "uid=" + uid +
                    ", specificationRemark='" + specificationRemark + '\'' +
                    '}';
        }
    }

    /**
     * Becomes true once addOrder has sent an order and is never reset in this class.
     */
    private boolean isToPay=false;

    /**
     * After a submit with payType 2, returning to this screen opens the pay result with a result
     * of 0 and finishes 1000 ms later.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isToPay&&(payType==2)){
            toOrderResult(0);
            new Handler().postDelayed(() -> finish(),1000);
        }
    }


    /**
     * Starts this screen with the extras that getLayoutId reads back under the same keys.
     */
    public static void toActivity(Context context, int type, long kocSkuId, int count, long liveId, long singleLiveId,long groupBuyId) {
        Intent intent = new Intent(context, OrderSureAct.class);
        intent.putExtra("type", type);
        intent.putExtra("kocSkuId", kocSkuId);
        intent.putExtra("count", count);
        intent.putExtra("liveId", liveId);
        intent.putExtra("singleLiveId", singleLiveId);
        intent.putExtra("groupBuyId",groupBuyId);
        context.startActivity(intent);
    }

    /**
     * Results without data are ignored. ZDY_CODE copies a non-empty size into cartItemListBean,
     * and KEY_COLONEL replaces the selected colonel and refreshes the adapter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data==null){
            return;
        }
        if (requestCode==OrderSureZdyAct.ZDY_CODE){
            String zdyStr=data.getStringExtra("zdy");
            if (!TextUtils.isEmpty(zdyStr)){
                cartItemListBean.setZdyStr(data.getStringExtra("zdy"));
            }
        }else if (requestCode==KEY_COLONEL){
            UserBean userBean=(UserBean)data.getSerializableExtra("choice_colonel");
            if (userBean!=null){
                selectedColonel=userBean;
                toChangeColonel(userBean);
            }
        }
    }

    /**
     * Stores the uid and detail address, then passes the adapter a new bean holding only the
     * phone, name, province, city and detail address for the header.
     */
    private void toChangAdress(UserReceiveAddressBean userReceiveAddressBean) {
        UserReceiveAddressBean adressBean = new UserReceiveAddressBean();
        addressId = userReceiveAddressBean.getUid();
        addressUrl = userReceiveAddressBean.getDetailAddress();
        adressBean.setPhoneNumber(userReceiveAddressBean.getPhoneNumber());
        adressBean.setName(userReceiveAddressBean.getName());
        adressBean.setProvince(userReceiveAddressBean.getProvince());
        adressBean.setCity(userReceiveAddressBean.getCity());
        adressBean.setDetailAddress(userReceiveAddressBean.getDetailAddress());
        adapter.changeHead(adressBean);
    }

    /**
     * Stores the uid and gives the adapter a new bean with just the phone and name.
     */
    private void toChangeSelftake(UserReceiveAddressBean userReceiveAddressBean){
        UserReceiveAddressBean adressBean = new UserReceiveAddressBean();
        selftakeId = userReceiveAddressBean.getUid();
        adressBean.setPhoneNumber(userReceiveAddressBean.getPhoneNumber());
        adressBean.setName(userReceiveAddressBean.getName());
        adapter.changeSelftake(adressBean);
    }

    private void toChangeColonel(UserBean userBean){
        adapter.changeColonel(userBean);
    }

    // Request code for picking a colonel (pickup point)
    private static final int KEY_COLONEL = 60000;
}
