/*
 * Confirms and pays for a single product order, from order details through WeChat payment to the
 * order detail screen. The SKU id and count come from the intent and are sent to GoPayViewModel,
 * which reports back through the GoPayView callbacks. setSureOrderDetail fills the form and a
 * default addressId. addOrder creates the order, toPay keeps its id and asks for WeChat
 * parameters, and toWeChat starts the payment. Any payment outcome leads to a server status check
 * in payStatus and then payAfter. The gopayactInclude overlay is shown while an order or payment
 * is pending. The address picker in toAdressList can replace addressId before submitting.
 */
package io.norrorel.orders.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.databinding.library.baseAdapters.BR;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.bumptech.glide.Glide;
import com.lanrolio.kexin.activity.BaseAct;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.OrderGetVo;
import com.lanrolio.kexin.bean.OrderVo;
import com.lanrolio.kexin.bean.SureOrderDetail;
import com.lanrolio.kexin.bean.WechatPayVo;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import com.lanrolio.kexin.pay.KxPayManager;
import com.lanrolio.kexin.pay.OnPayResultListener;
import com.lanrolio.kexin.pay.WeiXinPay;
import com.lanrolio.kexin.utils.StringUtils;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.widgets.PointLoadingView;
import com.lanrolio.kexin.widgets.TopBarCommon;
import com.lanrolio.kexin.widgets.glide.GlideCircleTransform;
import com.lanrolio.kexin.widgets.glide.GlideRoundTransform;

import io.norrorel.orders.R;
import io.norrorel.orders.databinding.ActToPayBinding;
import io.norrorel.orders.viewmodel.GoPayViewModel;

import org.jetbrains.annotations.NotNull;

public class GoPayActivity extends BaseAct<ActToPayBinding, GoPayViewModel> implements GoPayViewModel.GoPayView {



    private long kocSkuId;
    private int count;
    /**
     * Boxed so null can mean no address yet; addOrder refuses to submit while it is null.
     */
    private Long addressId;
    /**
     * Set by toPay and reused by every later status query, so it must hold the created order's uid
     * before payment starts.
     */
    private long orderId;
    /**
     * Null until setSureOrderDetail accepts a response; the navigation handlers in PayOnclick
     * dereference it.
     */
    private SureOrderDetail sureOrderDetail;
    private UserReceiveAddressBean dataBean;

    TopBarCommon topBarCommon;

    @Override
    protected int getLayoutId() {
        // The extras are read here so they are already set when getBindingVariable requests the
        // product; a missing extra gives 0.
        kocSkuId = getIntent().getLongExtra("kocSkuId",0);
        count = getIntent().getIntExtra("count",0);
        return R.layout.act_to_pay;
    }

    @Override
    protected GoPayViewModel getViewModel() {

        return new GoPayViewModel();
    }

    /**
     * Used for setup side effects; it returns 0 and sets the click variable itself through
     * setVariable.
     */
    @Override
    protected int getBindingVariable() {
        initTopBar();
        viewDatabinding.setVariable(BR.payOnclick,new PayOnclick());
        // Starts the async load whose result arrives in setSureOrderDetail.
        viewModel.getProduct(kocSkuId, count);

        PointLoadingView load_more_loading_view = viewDatabinding.gopayactInclude.findViewById(R.id.load_more_loading_view);
        // Clears the loading view's message so the overlay shows only the status text set later.
        load_more_loading_view.setToastMsg("");
        return 0;
    }

    private void initTopBar() {
        topBarCommon =findViewById(R.id.topbar_act_to_pay);
        topBarCommon.setTitle(getString(R.string.order_title));
        topBarCommon.setLeftView(null, R.mipmap.back);
        topBarCommon.top_bar_left_layout.setVisibility(View.VISIBLE);
    }

    public static void toActivity(Context context,long kocSkuId,int count){
        Intent intent=new Intent(context,GoPayActivity.class);
        intent.putExtra("kocSkuId",kocSkuId);
        intent.putExtra("count",count);
        context.startActivity(intent);
    }
    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Installed as the payOnclick binding variable; its methods are called from the layout.
     */
    public class PayOnclick {
        public void addOrder(){
            if (addressId==null){
                ToastUtils.showToast(GoPayActivity.this, false,getResources().getString(R.string.gotopay_string_hint1));
                return;
            }
            String markedStr = viewDatabinding.etOrderMarked.getText().toString();
            // The overlay is shown before the async request; toPay hides it when an order comes
            // back, and addOrdeFailed hides it for codes 22 and 24.
            viewDatabinding.gopayactInclude.setVisibility(View.VISIBLE);
            TextView textView = viewDatabinding.gopayactInclude.findViewById(R.id.text);
            textView.setText("下单中");
            viewModel.addOrder(kocSkuId,count,addressId,1,markedStr);
        }


        public void toMail(){
            CC.obtainBuilder("AppComponent")
                    .setContext(GoPayActivity.this)
                    .setActionName("showActivity2")
                    .addParam("store", sureOrderDetail.getData().getStoreId())
                    .build().call();


        }

        public void toGoodsdetail(){

            CC.obtainBuilder("GoodsComponent")
                    .setContext(GoPayActivity.this)
                    .setActionName("showActivity")
                    .addParam("kocProductId", sureOrderDetail.getData().getKocSpuId())
                    .build()
                    .call();

        }
        public void toKoc(){
            CC.obtainBuilder("AppComponent")
                    .setContext(GoPayActivity.this)
                    .setActionName("PersonalPageActivity")
                    .addParam("uuid",sureOrderDetail.getData().getKocUuid())
                    .build().call();

        }

        /**
         * The picker's result comes back on the main thread, so changAdress can update views
         * directly; a null dataBean leaves the form unchanged.
         */
        public void toAdressList() {

            CC.obtainBuilder("MineComponent")
                    .setContext(GoPayActivity.this)
                    .setActionName("AdressListAct")
                    .build()
                    .callAsyncCallbackOnMainThread(new IComponentCallback() {
                        @Override
                        public void onResult(CC cc, CCResult result) {

                            dataBean = (UserReceiveAddressBean) result.getDataItem("dataBean");

                            changAdress();

                        }
                    });


        }
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void setSureOrderDetail(SureOrderDetail orderDetail) {
        // Null responses are ignored, so earlier form content and sureOrderDetail stay as they
        // were.
        if (orderDetail == null || orderDetail.getData() == null) return;
        this.sureOrderDetail = orderDetail;
        SureOrderDetail.DataBean dataBean =sureOrderDetail.getData();

        // addressId is only set when the server returns a default address; otherwise the user must
        // pick one first.
        if (dataBean.getUserReceiveAddress() != null) {
            addressId = dataBean.getUserReceiveAddress().getUid();
            viewDatabinding.tvName.setText(dataBean.getUserReceiveAddress().getName() == null ? "" : dataBean.getUserReceiveAddress().getName());
            // The phone number is shown masked by StringUtils.noSeePhone.
            viewDatabinding.tvTelephoneNumber.setText(dataBean.getUserReceiveAddress().getPhoneNumber() == null ? "" : StringUtils.noSeePhone(dataBean.getUserReceiveAddress().getPhoneNumber()));
            viewDatabinding.tvAddress.setText(dataBean.getUserReceiveAddress().getDetailAddress() == null ? "" : dataBean.getUserReceiveAddress().getDetailAddress());

        }

        viewDatabinding.tvKocName.setText(dataBean.getUserName() == null ? "" : dataBean.getUserName());

        Glide.with(this).load(dataBean.getKocIcon()).centerCrop().transform(new GlideCircleTransform(this)).into(viewDatabinding.ivKocHeader);

        // Joins the non-empty store, mall and city names with a dot; for store "A", no mall and
        // city "C" the buffer becomes "A·C·" and then "A·C".
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(dataBean.getStoreName())) sb.append(dataBean.getStoreName() + "·");
        if (!TextUtils.isEmpty(dataBean.getMallName())) sb.append(dataBean.getMallName() + "·");
        if (!TextUtils.isEmpty(dataBean.getCityName())) sb.append(dataBean.getCityName() + "·");
        // drop the trailing separator
        if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);


        viewDatabinding.tvShopName.setText(sb.toString());


        viewDatabinding.tvGoodsTitle.setText(dataBean.getProductName() == null ? "" : dataBean.getProductName());

        Glide.with(this).load(dataBean.getMinPic()).centerCrop().transform(new GlideRoundTransform(this, 5)).into(viewDatabinding.ivGoods);
        // The buffer is reused for the spec names, which are joined with "-" the same way: "Red"
        // and "XL" give "Red-XL".
        sb.setLength(0);
        if (!TextUtils.isEmpty(dataBean.getSpecification1Name())) sb.append(dataBean.getSpecification1Name() + "-");
        if (!TextUtils.isEmpty(dataBean.getSpecification2Name())) sb.append(dataBean.getSpecification2Name() + "-");
        if (!TextUtils.isEmpty(dataBean.getSpecification3Name())) sb.append(dataBean.getSpecification3Name() + "-");
        if (!TextUtils.isEmpty(dataBean.getSpecification4Name())) sb.append(dataBean.getSpecification4Name() + "-");
        if (!TextUtils.isEmpty(dataBean.getSpecification5Name())) sb.append(dataBean.getSpecification5Name() + "-");
        if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
        viewDatabinding.tvGoodsSpec.setText(sb.toString());
        viewDatabinding.tvGoodsMoney.setText(String.valueOf(dataBean.getPrice()));
        viewDatabinding.tvGoodsAccount.setText(String.valueOf(count));
        // The line total is price times count, and the amount to pay subtracts the allowance:
        // price 10, count 3 and allowance 5 give 30 and 25.
        viewDatabinding.tvGoodsItemTotalMoney.setText(String.valueOf(dataBean.getPrice() * count));
        viewDatabinding.tvGoodsItemTotalConut.setText(String.format(getResources().getString(R.string.total_goods_count,count)));
        viewDatabinding.tvCouponReduceMoney.setText(String.valueOf(dataBean.getAllowancePrice()));
        viewDatabinding.tvFinalPayed.setText(String.valueOf((dataBean.getPrice() * count) - dataBean.getAllowancePrice()));
        viewDatabinding.tvFinalTotalGoods.setText(String.format(getResources().getString(R.string.total_goods_count,count)));
        // Delivery type 0 shows the freight price in the mail text; any other type shows a fixed
        // mail string without a price.
        viewDatabinding.tvFastMail.setText(sureOrderDetail.getData().getDeliverydType()==0?String.format(getResources().getString(R.string.goodslist_string_mail, sureOrderDetail.getData().getFeightPrice().toString())):getResources().getString(R.string.goodslist_string_mail1));


    }

    @Override
    public void toPay(OrderGetVo orderGetVo) {
        if (orderGetVo.getData()==null){
            ToastUtils.showToast(GoPayActivity.this, false, getResources().getString(R.string.gotopay_string_failedhint));
            return;
        }
        // The order uid is kept for the WeChat request and for the later status and order queries.
        orderId = orderGetVo.getData().getUid();
        viewModel.getWeChat(orderId);
        viewDatabinding.gopayactInclude.setVisibility(View.GONE);


    }

    @Override
    public void toWeChat(WechatPayVo wechatPayVo) {
        // The WeChat SDK call takes the server-signed fields exactly as returned.
        WeiXinPay weiXinPay = new WeiXinPay(wechatPayVo.getData().getAppid(), wechatPayVo.getData().getPrepayid(),
                wechatPayVo.getData().getSign(), wechatPayVo.getData().getNoncestr(),
                wechatPayVo.getData().getPartnerid(), wechatPayVo.getData().getTimestamp(),
                wechatPayVo.getData().getPackageX());

        // Success, failure and cancel all do the same thing: show the overlay and ask the server
        // for the payment status. The server's answer, not the SDK callback, decides what the user
        // is shown.
        KxPayManager.INSTANCE.requestWechatPay(GoPayActivity.this, weiXinPay, new OnPayResultListener() {
            @Override
            public void onPaySuccess() {

                viewDatabinding.gopayactInclude.setVisibility(View.VISIBLE);
                TextView textView = viewDatabinding.gopayactInclude.findViewById(R.id.text);
                textView.setText("支付确认中");
                viewModel.getWeChatPayStatus(orderId);
            }

            @Override
            public void onPayFailed(@NotNull String reason) {
                viewDatabinding.gopayactInclude.setVisibility(View.VISIBLE);
                TextView textView = viewDatabinding.gopayactInclude.findViewById(R.id.text);
                textView.setText("支付确认中");
                viewModel.getWeChatPayStatus(orderId);

            }

            @Override
            public void onPayCancel() {
                viewDatabinding.gopayactInclude.setVisibility(View.VISIBLE);
                TextView textView = viewDatabinding.gopayactInclude.findViewById(R.id.text);
                textView.setText("支付确认中");
                viewModel.getWeChatPayStatus(orderId);

            }
        });


    }

    @Override
    public void payStatus(HttpResult<Boolean> result) {
        viewDatabinding.gopayactInclude.setVisibility(View.GONE);

        // Only code 200 counts as paid; in either case the order is fetched next, so the user
        // reaches the order detail screen whether payment succeeded or not.
        if (result.getCode() == 200) {

            ToastUtils.showToast(GoPayActivity.this, false, getResources().getString(R.string.gotopay_string_sucess));

        } else {
            ToastUtils.showToast(GoPayActivity.this, false, getResources().getString(R.string.gotopay_string_canel));


        }
        viewModel.getAfterOrderStatus(orderId);
    }

    @Override
    public void payAfter(OrderVo orderVo) {

        // Opens the order detail screen with the order the server returned after payment.
        OrderDetailAct.toActivity(GoPayActivity.this,orderVo);
    }

    @Override
    public void addOrdeFailed(int code, String msg) {

        // Codes 22 and 24 close the overlay and show the server's message.
        if (code == 22) {
            viewDatabinding.gopayactInclude.setVisibility(View.GONE);

            ToastUtils.showToast(GoPayActivity.this, false, msg);

        } else if (code == 24) {
            viewDatabinding.gopayactInclude.setVisibility(View.GONE);
            ToastUtils.showToast(GoPayActivity.this, false, msg);
        }
    }

    @SuppressLint("StringFormatMatches")
    private void changAdress() {
        if (dataBean != null) {
            viewDatabinding.tvName.setText(dataBean.getName());
            viewDatabinding.tvTelephoneNumber.setText(dataBean.getPhoneNumber());
            viewDatabinding.tvAddress.setText(String.format(getResources().getString(R.string.oederdetail_string_adress),dataBean.getProvince(),dataBean.getCity(),dataBean.getDistrict(),dataBean.getDetailAddress()));

            addressId = dataBean.getUid();

        }
    }
}
