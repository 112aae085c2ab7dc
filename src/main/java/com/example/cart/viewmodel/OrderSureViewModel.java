/*
 * Drives the order confirmation screen. It forwards requests to OrderSureModel: loading the cart
 * or a single item, the address, creating an order, paying from the account balance, and fetching
 * colonel data. Results come back through onLoadFinish or onFailed, which switch on an integer
 * flag to pick the view callback. A created order can come back as a WeChat payload (flag 23), an
 * Alipay order string (flag 64) or a balance payment code (flag 80). The first two start a
 * third-party payment, whose outcome is posted as message code 1, 2 or 3 to a main-looper Handler
 * that reports it to the view.
 */
package com.example.cart.viewmodel;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.example.cart.model.OrderSureModel;
import com.lanrolio.kexin.activity.IbaseView;
import com.lanrolio.kexin.bean.UserBean;
import com.lanrolio.kexin.bean.WechatPayVo;
import com.lanrolio.kexin.bean.order.PayItemBean;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import com.lanrolio.kexin.model.IBaseModel;
import com.lanrolio.kexin.pay.KxPayManager;
import com.lanrolio.kexin.pay.OnPayResultListener;
import com.lanrolio.kexin.pay.WeiXinPay;
import com.lanrolio.kexin.viewmodel.BaseViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * 订单ViewModle
 */

public class OrderSureViewModel extends BaseViewModel<OrderSureViewModel.orderSureView, OrderSureModel> implements IBaseModel.IModelLinstener {
    // 1 支付成功，2 支付失败，3 支付取消
    private Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        // The Handler is built on the main Looper, so this runs on the UI thread even when the
        // message was posted from the Alipay worker thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A payment result can arrive after the screen is gone; with no view attached the
            // message is dropped.
            if (getView() == null) {
                return;
            }
            Log.e("handleMessageAli", msg.what + "");
            switch (msg.what) {

                // Success is reported to the view as 0, not 1, while failure and cancel pass their
                // codes through unchanged; e.g. a cancelled payment sends 3 and the view gets
                // toOrderResult(3).
                case 1:
                    getView().toOrderResult(0);
                    break;
                case 2:
                    getView().toOrderResult(msg.what);
                    break;
                case 3:
                    getView().toOrderResult(msg.what);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The flag decides both the view callback and the runtime type of datas, so each cast below
     * holds only if the model pairs that flag with that type; a flag not listed is ignored.
     */
    @Override
    public void onLoadFinish(int flag, Object datas) {
        if (flag == 0) {
            getView().showContent();
            getView().addData((PayItemBean) datas);
        } else if (flag == 56) {
            getView().changeAdress((UserReceiveAddressBean) datas);
        } else if (flag == 57) {
            getView().setOrderId((Long) datas);
        } else if (flag == 23) {
            getView().showContent();
            toWeChat((WechatPayVo) datas);
        } else if (flag == 64) {
            // toAliPay only starts a thread and returns at once, so showContent runs right after,
            // not after the payment finishes.
            toAliPay((String) datas);
            getView().showContent();
        } else if (flag == 80) {
            getView().showContent();
            getView().payByAccount((String) datas);
        } else if (flag == 81) {
            // Flags 81 and 82 report the balance payment outcome to the view as true or false.
            getView().payResultForAccount(true);
        } else if (flag == 82) {
            getView().payResultForAccount(false);
        } else if (flag == 96) {
            // Flag 96 carries a UserBean to the view's colonel data callback.
            getView().getColonelDataInfo((UserBean) datas);
        }
    }

    @Override
    public void onFailed(int errorCode, String msg) {
        // errorCode 0 shows the empty state and any other code shows the failure message;
        // dataFauiled is called in both cases.
        if (errorCode == 0) {
            getView().onRefreshEmpty();
        } else {
            getView().onRefreshFailure(msg);
        }
        getView().dataFauiled(msg);
    }

    @Override
    protected void initViewModel() {
        // The model is registered as listener before getCacheDataAndLoad starts, so any result
        // delivered during that load already has a listener to reach.
        baseModel = new OrderSureModel();
        baseModel.register(this);
        baseModel.getCacheDataAndLoad();

    }

    public void getOrderSureRequest(int isFromButton, long kocSkuId, int amount, long kocId) {
        // 0 loads the cart; any other value loads one SKU, and only that branch uses kocSkuId,
        // amount and kocId.
        if (isFromButton == 0) {
            baseModel.requestCartForKOC();
        } else {
            baseModel.requestDetail(kocSkuId, amount, kocId);
        }
    }

    public void addOrder(String orderSn, Long addressId, double checkPrice, String remarks, String zdy, String zts,
                         int payType,long liveId,long singleLiveId,int type, int isNotNow,boolean isUseAccount,
                         boolean isAccountFull, String colonelUuid,Long selftakeId,int deliveryMode) {
        // type 0 submits from the cart and any other value submits a direct order; both model
        // calls take the same arguments in the same order.
        if (type == 0) {
            baseModel.addOrderFromCart(orderSn, addressId, checkPrice, remarks,
                    zdy, zts, payType,liveId,singleLiveId,isNotNow,isUseAccount,isAccountFull,colonelUuid,selftakeId,deliveryMode);
        } else {
            baseModel.addOrder(orderSn, addressId, checkPrice, remarks,
                    zdy, zts, payType,liveId,singleLiveId,isNotNow,isUseAccount,isAccountFull,colonelUuid,selftakeId,deliveryMode);
        }

    }

    /**
     * 默认地址
     */
    public void getAdress(String adressid) {
        baseModel.getAdressList(adressid);
    }

    /**
     * 账户支付
     */
    public void payByAccountBalance(String orderCode) {
        baseModel.payOrderByAccount(orderCode);
    }

    /**
     * Callbacks the screen implements; the payment methods also cast the view to Activity, so the
     * implementer has to be an Activity.
     */
    public interface orderSureView extends IbaseView {
        void addData(PayItemBean data);

        void changeAdress(UserReceiveAddressBean data);

        void setOrderId(long data);

        void toOrderResult(int i);

        void toOrderDetail();

        void payByAccount(String code);

        void payResultForAccount(boolean success);

        void dataFauiled(String msg);

        void  getColonelDataInfo(UserBean userBean);
    }

    /**
     * 跳转微信支付
     */
    public void toWeChat(WechatPayVo resultsBeanX) {
        // Each field from getData() is mapped from null to an empty string, so WeiXinPay never
        // receives null; getData() itself must not be null.
        WeiXinPay weiXinPay = new WeiXinPay(resultsBeanX.getData().getAppid() == null ? "" : resultsBeanX.getData().getAppid(),
                resultsBeanX.getData().getPrepayid() == null ? "" : resultsBeanX.getData().getPrepayid(),
                resultsBeanX.getData().getSign() == null ? "" : resultsBeanX.getData().getSign(),
                resultsBeanX.getData().getNoncestr() == null ? "" : resultsBeanX.getData().getNoncestr(),
                resultsBeanX.getData().getPartnerid() == null ? "" : resultsBeanX.getData().getPartnerid()
                , resultsBeanX.getData().getTimestamp() == null ? "" : resultsBeanX.getData().getTimestamp()
                , resultsBeanX.getData().getPackageX() == null ? "" : resultsBeanX.getData().getPackageX());


        // Each outcome is posted to the main-thread Handler with a 500 ms delay before
        // toOrderResult is called.
        KxPayManager.INSTANCE.requestWechatPay((Activity) getView(), weiXinPay, new OnPayResultListener() {
            @Override
            public void onPaySuccess() {
                mUiHandler.sendEmptyMessageDelayed(1, 500);
            }

            @Override
            public void onPayFailed(@NotNull String msg) {
                mUiHandler.sendEmptyMessageDelayed(2, 500);

            }

            @Override
            public void onPayCancel() {
                mUiHandler.sendEmptyMessageDelayed(3, 500);
            }
        });

    }

    private void toAliPay(String orderInfo) {
        // The Alipay request runs on a new thread, and its callbacks post to mUiHandler instead of
        // calling the view; unlike WeChat these messages are sent without delay.
        new Thread(new Runnable() {
            @Override
            public void run() {
                KxPayManager.INSTANCE.requestPayByAli((Activity) getView(), orderInfo, new OnPayResultListener() {
                    @Override
                    public void onPaySuccess() {
                        mUiHandler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onPayFailed(@NotNull String msg) {
                        mUiHandler.sendEmptyMessage(2);

                    }

                    @Override
                    public void onPayCancel() {
                        mUiHandler.sendEmptyMessage(3);
                    }
                });
            }
        }).start();
    }

    /**
     * 获取kol数据
     */
    public void getColonelData(){
        baseModel.getColonelDataInfo();
    }
}
