/*
 * Shows a payment sheet for one order where the user can combine the account balance with WeChat
 * Pay or Alipay, then starts the chosen payment. The constructor decides whether the balance row
 * is shown and preselected. makeAccountView and makePayType redraw the check icons and the pay
 * button text from the shared fields payStatus and isUseAccount. PayDialogClick is bound to the
 * layout through data binding; it changes those fields and, on toPay, routes to accountPay,
 * getWeChatPay or getAliPay. Payment outcomes are sent to the Handler given to setmHandler as
 * message 1 for success, 2 for failure and 3 for cancel.
 */
package com.lanrolio.kexin.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.view.View;

import com.example.base.BR;
import com.example.base.R;
import com.example.base.databinding.DilogPaymethodBinding;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.WechatPayVo;
import com.lanrolio.kexin.http.BaseApi;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.pay.KxPayManager;
import com.lanrolio.kexin.pay.OnPayResultListener;
import com.lanrolio.kexin.pay.WeiXinPay;
import com.lanrolio.kexin.utils.KXIndicatorManager;
import com.lanrolio.kexin.utils.SystemUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.utils.UIUtils;
import com.lanrolio.kexin.widgets.CommonConfirmDialog;
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

public class PayMethodDialog extends BaseDialog<DilogPaymethodBinding> {
    /*支付方式 1微信 2支付宝*/
    private int payStatus = 1;
    private String orderSn;
    private long orderId;
    private BigDecimal payAmount;
    private BigDecimal accountAmount;
    /**
     * True when the balance is applied to this order. It is flipped by tapping the balance row and
     * forced false for type 2. The WeChat and Alipay requests send it to the server as 1 or 0.
     */
    private boolean isUseAccount;
    /**
     * Order type, passed through to the payment requests. The constructor clears isUseAccount for
     * type 2, and changPayMethod clears it whenever type is not 1.
     */
    private int type;
    /**
     * Receives the payment outcome. Every send is guarded by a null check, so results are dropped
     * if setmHandler is never called.
     */
    private Handler mHandler;

    @Override
    protected int layoutHeight() {
        return 300;
    }

    @Override
    protected void init() {

    }

    /**
     * payAmount must be non-null because every redraw formats it. accountAmount may be null or
     * zero, and either hides the balance row.
     */
    public PayMethodDialog(@NonNull Context context,String  orderSn, long orderId,BigDecimal payAmount,BigDecimal accountAmount,int type ) {
        super(context);
        this.orderSn = orderSn;
        this.orderId = orderId;
        this.payAmount = payAmount;
        this.type = type;
        this.accountAmount = accountAmount;
        viewdatabinding.setVariable(BR.payClick, new PayDialogClick());
        viewdatabinding.setVariable(BR.payamount, payAmount);

        // Tapping the balance row flips isUseAccount and redraws. Unlike the constructor and
        // changPayMethod, it does not check the type or the amounts.
        viewdatabinding.acountLinCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(isUseAccount){
                   isUseAccount = false;
               }else {
                   isUseAccount = true;
               }
                makeAccountView(isUseAccount);
            }
        });

        // A positive balance shows the row preselected, with the deductible amount set to the
        // smaller of balance and order total. On a 100 order, a balance of 30 shows 30 deductible
        // and a balance of 150 shows the full 100.
        if(this.accountAmount != null && this.accountAmount.compareTo(new BigDecimal(0)) > 0){
            isUseAccount = true;
            viewdatabinding.acountImgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_selected_pay_method));
            viewdatabinding.acountLinCheck.setVisibility(View.VISIBLE);
            String balanceStr = "(我的余额：" + UIUtils.bigDecimalToDoublePrice(accountAmount,2,"0") + "元)";
            viewdatabinding.accountBalanceStr.setText(balanceStr);
            if(accountAmount.compareTo(payAmount) >= 0){
                viewdatabinding.accountToPay.setText(UIUtils.bigDecimalToDoublePrice(payAmount,2,"0") + "元");
            } else{
                viewdatabinding.accountToPay.setText(UIUtils.bigDecimalToDoublePrice(accountAmount,2,"0") + "元");
            }
        }else {
            isUseAccount = false;
            viewdatabinding.accountLayout.setVisibility(View.GONE);
        }

        // Type 2 starts with the balance turned off even when it is positive. The row stays
        // visible and can still be tapped.
        if(type == 2){
            isUseAccount = false;
        }

        // Draws the initial state so the button text and method icons match isUseAccount before
        // the dialog is first shown.
        makeAccountView(isUseAccount);
    }


    /**
     * Redraws the balance check, the notice that the balance covers everything, and the pay button
     * amount. When the balance covers the total, both external methods are shown unselected;
     * otherwise the current payStatus is shown as selected.
     */
    private void makeAccountView(boolean isUse){
        if(isUse){
            viewdatabinding.acountImgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_selected_pay_method));
            if(accountAmount.compareTo(payAmount) >= 0){
                viewdatabinding.accountEnoughView.setVisibility(View.VISIBLE);
                viewdatabinding.payBtn.setText(String.format(UIUtils.getString(R.string.dialog_string_topay), "0" ));
                makePayType(-1);
            }else {
                viewdatabinding.accountEnoughView.setVisibility(View.GONE);
                // The button shows the remainder after the balance, rounded half up to cents with
                // trailing zeros stripped. For example, 100 minus 30.5 gives 69.50 and shows 69.5.
                // 100 minus 30 gives 70.00 and shows 70, because toPlainString avoids the 7E+1
                // form.
                viewdatabinding.payBtn.setText(String.format(UIUtils.getString(R.string.dialog_string_topay), payAmount.subtract(accountAmount).setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString()));
                makePayType(payStatus);
            }
        }else {
            viewdatabinding.acountImgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_unselected_pay_method));
            viewdatabinding.accountEnoughView.setVisibility(View.GONE);
            // Without the balance, the full total is shown in the same format, so 88.80 shows as
            // 88.8.
            viewdatabinding.payBtn.setText(String.format(UIUtils.getString(R.string.dialog_string_topay), payAmount.setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString()));
            makePayType(payStatus);
        }
    }

    /**
     * 1 selects the WeChat icon and 2 the Alipay icon. Any other value, such as the -1 used when
     * the balance covers the total, leaves both unselected.
     */
    private void makePayType(int payType){
        if(payType == 1){
            viewdatabinding.wechatImgdilogCheck.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_selected_pay_method));
            viewdatabinding.aliImgdilogCheck.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_unselected_pay_method));
        }else if(payType == 2){
            viewdatabinding.wechatImgdilogCheck.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_unselected_pay_method));
            viewdatabinding.aliImgdilogCheck.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_selected_pay_method));
        }else {
            viewdatabinding.wechatImgdilogCheck.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_unselected_pay_method));
            viewdatabinding.aliImgdilogCheck.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_unselected_pay_method));
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.dilog_paymethod;
    }

    /**
     * Click target bound to the layout as payClick. Its methods run on tap and read and write the
     * dialog's fields.
     */
    public class PayDialogClick {
        /**
         * Records the chosen method first. With a positive balance on a type 1 order, the balance
         * is turned off only when it would cover the whole total, so choosing an external method
         * is not overridden by a balance that pays everything. In every other case the balance is
         * turned off. Values other than 1 or 2 are stored but trigger no redraw.
         */
        public void changPayMethod(int paystatus) {
            payStatus = paystatus;
            switch (paystatus) {
                case 1://微信
                    if(accountAmount != null && accountAmount.compareTo(new BigDecimal(0)) > 0 && type == 1){
                        if(accountAmount.compareTo(payAmount) >= 0){
                            isUseAccount = false;
                        }
                        makeAccountView(isUseAccount);
                    }else {
                        isUseAccount = false;
                        makeAccountView(false);
                    }
                    break;
                case 2://支付宝
                    if(accountAmount != null && accountAmount.compareTo(new BigDecimal(0)) > 0 && type == 1){
                        if(accountAmount.compareTo(payAmount) >= 0){
                            isUseAccount = false;
                        }
                        makeAccountView(isUseAccount);
                    }else {
                        isUseAccount = false;
                        makeAccountView(false);
                    }
                    break;
            }
        }

        public void canel() {
            dismiss();
        }

        /**
         * If the balance covers the total, the order is paid from the account alone. Otherwise
         * payStatus picks the channel, and useAcount tells the server whether to deduct the
         * balance, so one request covers both the partial and the no-balance case. A payStatus
         * other than 1 or 2 does nothing.
         */
        public void toPay() {
            if(isUseAccount){
                if(accountAmount.compareTo(payAmount) >= 0){
                    accountPay();
                }else {
                    switch (payStatus) {
                        case 1://微信支付
                            getWeChatPay();
                            break;

                        case 2://支付宝支付
                            getAliPay();
                            break;
                    }
                }
            }else {
                switch (payStatus) {
                    case 1://微信支付
                        getWeChatPay();
                        break;

                    case 2://支付宝支付
                        getAliPay();
                        break;
                }
            }



        }

    }
    /**
     * Asks for confirmation first. The order is paid from the balance by its order number only on
     * confirm; cancelling or closing leaves this dialog open.
     */
    private void accountPay(){
        String confirmStr = "确定使用余额" + UIUtils.bigDecimalToDoublePrice(payAmount,2,"0") + "元支付订单？";
        CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog(getContext(),
                confirmStr, new SpannableString("余额支付已抵用全部应付金额，无需通过微信、支付宝支付"),
                "取消", "确认",
                true);
        commonConfirmDialog.setCommonConfirmDialogListener(new CommonConfirmDialogListener() {
            @Override
            public void onClickConfirm() {
                BaseObserver observer = new BaseObserver<HttpResult<Object>>(){
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        // Code 200 posts success 500 ms later, and any other code posts failure;
                        // the dialog closes in both cases. A transport error also closes it but
                        // posts no message.
                        if (result.getCode() == 200) {
                            if(mHandler != null){
                                mHandler.sendEmptyMessageDelayed(1,500);
                            }
                        } else {
                            if(mHandler != null){
                                mHandler.sendEmptyMessage(2);
                            }
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismiss();
                    }
                };
                BaseApi.getInstance().payOrderByAccount(observer,orderSn);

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

    /**
     * Needs the WeChat app installed. Without it the user sees a toast and the dialog closes
     * without sending a request.
     */
    private void getWeChatPay(){
        if(!SystemUtil.hasInstallApp(context,"com.tencent.mm")){
            ToastUtils.showToast(false, "微信未安装");
            dismiss();
            return;
        }
        KXIndicatorManager.showLoading((Activity) context);

        // Sent as 1 or 0 so the server knows whether to deduct the balance before computing the
        // amount to charge.
        int useAcount = isUseAccount ? 1 : 0;

        BaseApi.getInstance().getWechatPay(new BaseObserver<WechatPayVo>(){
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                KXIndicatorManager.dismissLoading();
            }

            @Override
            public void onNext(final WechatPayVo vo) {
                KXIndicatorManager.dismissLoading();
                if (vo.getCode() == 200) {
                    // Null fields from the server are replaced with empty strings before the
                    // WeChat request is built.
                    WeiXinPay weiXinPay =new WeiXinPay(
                            vo.getData().getAppid() == null ? "" :  vo.getData().getAppid(),
                            vo.getData().getPrepayid() == null ? "" : vo.getData().getPrepayid(),
                            vo.getData().getSign() == null ? "" : vo.getData().getSign(),
                            vo.getData().getNoncestr() == null ? "" :vo.getData().getNoncestr(),
                            vo.getData().getPartnerid() == null ? "" : vo.getData().getPartnerid(),
                            vo.getData().getTimestamp() == null ? "" :vo.getData().getTimestamp(),
                            vo.getData().getPackageX() == null ? "" : vo.getData().getPackageX());
                    // Results arrive later through the listener, which still reaches mHandler
                    // after the dialog is dismissed on the next line. Success is posted with a 500
                    // ms delay, as on the balance path.
                    KxPayManager.INSTANCE.requestWechatPay((Activity) context, weiXinPay, new OnPayResultListener() {
                        @Override
                        public void onPaySuccess() {
                            if(mHandler != null){
                                mHandler.sendEmptyMessageDelayed(1,500);
                            }
                        }

                        @Override
                        public void onPayFailed(@NotNull String msg) {
                            if(mHandler != null){
                                mHandler.sendEmptyMessage(2);
                            }
                        }

                        @Override
                        public void onPayCancel() {
                            if(mHandler != null){
                                mHandler.sendEmptyMessage(3);
                            }
                        }
                    });
                    dismiss();
                } else {
                    // A non-200 reply shows the server's text and keeps the dialog open so the
                    // user can try another method.
                    ToastUtils.showToast(BaseApplication.sApplication, false, vo.getResult());
                }
            }
            @Override
            public void onSubscribe(Disposable d) {

            }
        }, orderSn,type, useAcount);
    }

    /**
     * Unlike the WeChat path, there is no install check. The server's data string is handed
     * directly to the Alipay call.
     */
    private void getAliPay(){
        KXIndicatorManager.showLoading((Activity) context);

        int useAcount = isUseAccount ? 1 : 0;

        BaseApi.getInstance().getAliPay(new BaseObserver<HttpResult<String>>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                KXIndicatorManager.dismissLoading();
            }

            @Override
            public void onNext(final HttpResult<String> stringHttpResult) {
                KXIndicatorManager.dismissLoading();
                if (stringHttpResult.getCode() == 200) {
                    // The Alipay call runs on a new thread rather than the main thread. The
                    // listener may fire on that thread, which is fine because Handler delivers
                    // messages on its own looper.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            KxPayManager.INSTANCE.requestPayByAli( (Activity) context, stringHttpResult.getData(), new OnPayResultListener() {

                                @Override
                                public void onPaySuccess() {
                                    if(mHandler != null){
                                        // Alipay success is posted at once, without the 500 ms
                                        // delay used on the other paths.
                                        mHandler.sendEmptyMessage(1);
                                    }
                                }

                                @Override
                                public void onPayFailed(@NotNull String msg) {
                                    if(mHandler != null){
                                        mHandler.sendEmptyMessage(2);
                                    }
                                }

                                @Override
                                public void onPayCancel() {
                                    if(mHandler != null){
                                        mHandler.sendEmptyMessage(3);
                                    }
                                }
                            });
                        }
                    }).start();
                    // The dialog closes as soon as the thread starts, before the payment has
                    // finished.
                    dismiss();

                } else {
                    ToastUtils.showToast(BaseApplication.sApplication, false, stringHttpResult.getMessage());
                }
            }
        }, orderSn, type, useAcount);
    }

    /**
     * Returns this so it can be chained after the constructor. Each result goes to whichever
     * Handler is set at the moment the result arrives.
     */
    public PayMethodDialog setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
        return this;
    }
}
