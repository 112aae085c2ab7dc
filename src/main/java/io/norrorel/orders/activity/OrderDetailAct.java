/*
 * Shows one order's details and lets the user act on it, starting from the OrderVo passed in the
 * launch Intent by toActivity. getLayoutId copies the order's id and status codes into fields,
 * getBindingVariable shows a first title, asks the view model for the full order and binds the
 * MyOnlcick click handlers, and setData later fills every view from the loaded OrderVo. changBtn
 * rewires the two or three bottom buttons from the status fields. Pay, cancel and status-refresh
 * results come back through toWeChat, payStatus, payAfter and canelOrder, which update those
 * shared status fields and then call changBtn and setData again.
 */
package io.norrorel.orders.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.databinding.library.baseAdapters.BR;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lanrolio.kexin.activity.BaseAct;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.OrderItemVo;
import com.lanrolio.kexin.bean.OrderVo;
import com.lanrolio.kexin.bean.WechatPayVo;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import com.lanrolio.kexin.pay.KxPayManager;
import com.lanrolio.kexin.pay.OnPayResultListener;
import com.lanrolio.kexin.pay.WeiXinPay;
import com.lanrolio.kexin.utils.CommonUtils;
import com.lanrolio.kexin.utils.TimeUtils;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.widgets.glide.GlideCircleTransform;
import com.lanrolio.kexin.widgets.glide.GlideRoundTransform;

import io.norrorel.orders.R;
import io.norrorel.orders.activity.aftersales.afterstate.AfterSalesStateActivity;
import io.norrorel.orders.activity.aftersales.applyafter.ApplyAfterSalesActivity;
import io.norrorel.orders.databinding.LayoutOrderdetailBinding;
import io.norrorel.orders.viewmodel.OrderDetailViewModel;

import java.math.BigDecimal;
import java.text.ParseException;

import org.jetbrains.annotations.NotNull;

/**订单详情**/

public class OrderDetailAct extends BaseAct<LayoutOrderdetailBinding, OrderDetailViewModel> implements OrderDetailViewModel.OrderDetailView {


    /**
     * Order uid taken from the launching OrderVo. It is the id used for loading the order, paying
     * and cancelling in state 1, polling pay status and refreshing after payment.
     */
    private long orderId;
    private long kocSkuId;
    private OrderVo orderVo;
    /**
     * Receive address picked in the address list. It stays null until a pick returns one, and
     * changAdress draws nothing while it is null.
     */
    private UserReceiveAddressBean dataBean;
    /**
     * status, isReturn and returnStatus are the codes changBtn switches on. getLayoutId sets them
     * first, and payAfter and canelOrder overwrite them. isReturn 0 means status picks the normal
     * flow, and any other value means returnStatus picks the after-sales labels.
     */
    private int status;
    private int isReturn;
    private int returnStatus;
    private int count;

    /**
     * Besides returning the layout, reads the launch extras. This is where orderVo, orderId and
     * the status fields get their first values. Without extras they keep their defaults, so
     * orderId stays 0.
     */
    @Override
    protected int getLayoutId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read under the same "orderVo" key that toActivity writes. When a bundle is present,
            // the code assumes the OrderVo is in it, and the getUid call throws if it is missing.
            orderVo = (OrderVo) bundle.get("orderVo");
            orderId = orderVo.getUid();
            status = orderVo.getStatus();
            isReturn = orderVo.getIsReturn();
            returnStatus = orderVo.getReturnStatus();
        }
        return R.layout.layout_orderdetail;
    }

    /**
     * A new view model is created each time this is called. It gets no order data here, because
     * the order is requested later with orderId.
     */
    @Override
    protected OrderDetailViewModel getViewModel() {
        return new OrderDetailViewModel();
    }

    /**
     * Does setup work rather than just naming a variable: it shows the status title, starts the
     * order load and binds the click handler, then returns 0. It reads fields that getLayoutId
     * fills, so if that has not run first, nothing is titled and order 0 is requested.
     */
    @Override
    protected int getBindingVariable() {
        if (isReturn == 0) {
            if (status > 0 && status <= 6) {
                // Status codes 1 to 6 map to entries 0 to 5 of goodsdetail_status, so status 3
                // shows entry 2. Codes outside that range leave both texts unchanged rather than
                // indexing out of bounds.
                viewDatabinding.orderdetailTextTitle.setText(getResources().getStringArray(R.array.goodsdetail_status)[status - 1]);
                viewDatabinding.orderdetailInclude.orderitemTextStatus.setText(getResources().getStringArray(R.array.goodsdetail_status)[status - 1]);
            }
        } else {
            // Return codes 1 to 3 map to entries 0 to 2 of goodsdetail_shstatus. Any other code
            // leaves the texts as they are.
            if (returnStatus > 0 && returnStatus <= 3) {
                viewDatabinding.orderdetailTextTitle.setText(getResources().getStringArray(R.array.goodsdetail_shstatus)[returnStatus - 1]);
                viewDatabinding.orderdetailInclude.orderitemTextStatus.setText(getResources().getStringArray(R.array.goodsdetail_shstatus)[returnStatus - 1]);
            }
        }
        // Starts the load whose OrderVo result is shown by setData. Until it arrives, only the
        // status text from the launch extras is visible.
        viewModel.getOrderData(orderId);
        // The layout calls the MyOnlcick methods through the myonclick binding variable, so
        // renaming a method there also means editing the layout.
        viewDatabinding.setVariable(BR.myonclick, new MyOnlcick());
        return 0;
    }


    /**
     * Handlers called from the layout by name. They act on the text currently shown in the bound
     * views, not on orderVo.
     */
    public class MyOnlcick {
        public void finish() {
            OrderDetailAct.this.finish();
        }

        /**
         * Copies the tracking number only when its view holds text. Otherwise it shows a toast
         * instead of copying an empty value.
         */
        public void copyMailId() {
            if (!TextUtils.isEmpty(viewDatabinding.orderdetailTextMailnumber.getText().toString())) {
                CommonUtils.copySomething(OrderDetailAct.this, "", viewDatabinding.orderdetailTextMailnumber.getText().toString());
            } else {
                ToastUtils.showToast(OrderDetailAct.this, false, getResources().getString(R.string.orderdetail_string_mailnull));
            }
        }

        /**
         * Same check as copyMailId, but on the order-number view. An empty view shows a toast and
         * nothing is copied.
         */
        public void copyOrderId() {
            if (!TextUtils.isEmpty(viewDatabinding.orderdetailTextOrdernumber.getText().toString())) {
                CommonUtils.copySomething(OrderDetailAct.this, "", viewDatabinding.orderdetailTextOrdernumber.getText().toString());
            } else {
                ToastUtils.showToast(OrderDetailAct.this, false, getResources().getString(R.string.orderdetail_string_mailnull));
            }
        }

        /**
         * Opens the goods component's share screen only when an order number is shown, passing
         * that number as "chain" with status 4. An empty view does nothing. The title inserts the
         * nickname of the locally stored user, so that user object must be present.
         */
        public void share() {
            if (!TextUtils.isEmpty(viewDatabinding.orderdetailTextOrdernumber.getText().toString())) {
                CC.obtainBuilder("GoodsComponent")
                        .setContext(OrderDetailAct.this)
                        .setActionName("shareActivity")
                        .addParam("title", "快来围观 " + LocalUseBean.getLocalUseBean().getUserVo().getNickName() + " 的区块链数据订单")
                        .addParam("chain", viewDatabinding.orderdetailTextOrdernumber.getText().toString())
                        .addParam("codeString", "")
                        .addParam("status", 4)
                        .build()
                        .call();
            }

        }

        /**
         * Opens the address list in another component and handles its answer on the main thread,
         * so the views can be updated directly in the callback.
         */
        public void toAdressList() {
            CC.obtainBuilder("MineComponent").setContext(OrderDetailAct.this).setActionName("AdressListAct").build()
                    .callAsyncCallbackOnMainThread(new IComponentCallback() {
                        @Override
                        public void onResult(CC cc, CCResult result) {
                            // The picked address is stored and shown here, and it is null when the
                            // result carries no "dataBean" item. The address views change only
                            // through changAdress, which skips a null dataBean.
                            dataBean = (UserReceiveAddressBean) result.getDataItem("dataBean");
                            changAdress();
                        }
                    });
        }
    }


    /**
     * Fills the screen from a loaded or refreshed order and replaces the orderVo field with it.
     * The status fields are not touched here, so changBtn at the end still works from the codes
     * set by getLayoutId, payAfter or canelOrder.
     */
    @Override
    public void setData(OrderVo orderVo) {
        viewDatabinding.setVariable(BR.orderVo, orderVo);
        this.orderVo = orderVo;
        // The avatar is loaded asynchronously by Glide, cropped to fill the view and made
        // circular.
        Glide.with(this).load(orderVo.getKocIcon()).centerCrop().transform(new GlideCircleTransform(this)).into(viewDatabinding.orderdetailInclude.orderitemImgQocicon);
        viewDatabinding.orderdetailInclude.orderitemTextQocname.setText(orderVo.getKocName() == null ? "" : orderVo.getKocName());
        // Joins the non-empty store, mall and city names with a trailing "·". For store "A", no
        // mall and city "C", the buffer is "A·C·" before trimming.
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(orderVo.getStoreName())) {
            buffer.append(orderVo.getStoreName() + "·");
        }
        if (!TextUtils.isEmpty(orderVo.getMallName())) {
            buffer.append(orderVo.getMallName() + "·");
        }
        if (!TextUtils.isEmpty(orderVo.getCityName())) {
            buffer.append(orderVo.getCityName() + "·");
        }
        // Removes the single trailing separator, giving "A·C". An empty buffer is left alone, so
        // the text becomes "".
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        viewDatabinding.orderdetailInclude.orderitemTextStoreadress.setText(buffer.toString());
        if (orderVo.getIsReturn() == 0) {
            if (orderVo.getStatus() > 0 && orderVo.getStatus() <= 6) {
                viewDatabinding.orderdetailTextTitle.setText(getResources().getStringArray(R.array.goodsdetail_status)[orderVo.getStatus() - 1]);
                viewDatabinding.orderdetailInclude.orderitemTextStatus.setText(getResources().getStringArray(R.array.goodsdetail_status)[orderVo.getStatus() - 1]);
            }
        } else {
            if (orderVo.getReturnStatus() > 0 && orderVo.getReturnStatus() <= 3) {
                viewDatabinding.orderdetailTextTitle.setText(getResources().getStringArray(R.array.goodsdetail_shstatus)[orderVo.getReturnStatus() - 1]);
                viewDatabinding.orderdetailInclude.orderitemTextStatus.setText(getResources().getStringArray(R.array.goodsdetail_shstatus)[orderVo.getReturnStatus() - 1]);
            }
        }
        // Each item writes into the same single set of views, so after the loop they show the last
        // item. A null item list leaves these views unchanged.
        if (orderVo.getOrderItems() != null) {
            for (int i = 0; i < orderVo.getOrderItems().size(); i++) {
                OrderItemVo itemVo = orderVo.getOrderItems().get(i);
                Glide.with(this).load(itemVo.getKocSkuPic()).centerCrop().transform(new GlideRoundTransform(this, 5)).into(viewDatabinding.orderdetailInclude.orderitemImgGoodsicon);
                viewDatabinding.orderdetailInclude.orderitemTextGoodsname.setText(itemVo.getKocSkuName() == null ? "" : itemVo.getKocSkuName());
                // Up to five specification names are joined with "-" in order, skipping empty
                // ones, and the trailing "-" is removed. Names "Red" and "L" give "Red-L".
                StringBuffer specBuffer = new StringBuffer();
                if (!TextUtils.isEmpty(itemVo.getSpecification1Name())) {
                    specBuffer.append(itemVo.getSpecification1Name() + "-");
                }
                if (!TextUtils.isEmpty(itemVo.getSpecification2Name())) {
                    specBuffer.append(itemVo.getSpecification2Name() + "-");
                }
                if (!TextUtils.isEmpty(itemVo.getSpecification3Name())) {
                    specBuffer.append(itemVo.getSpecification3Name() + "-");
                }
                if (!TextUtils.isEmpty(itemVo.getSpecification4Name())) {
                    specBuffer.append(itemVo.getSpecification4Name() + "-");
                }
                if (!TextUtils.isEmpty(itemVo.getSpecification5Name())) {
                    specBuffer.append(itemVo.getSpecification5Name() + "-");
                }
                if (specBuffer.length() > 0) {
                    specBuffer.deleteCharAt(specBuffer.length() - 1);
                }
                viewDatabinding.orderdetailInclude.orderitemTextGoodsnorms.setText(specBuffer.toString());
                viewDatabinding.orderdetailInclude.orderitemTextPrice.setText(getResources().getString(R.string.rem_mark) + (itemVo.getKocSkuPrice() == null ? "0.00" : itemVo.getKocSkuPrice().toString()));
                viewDatabinding.orderdetailInclude.orderitemTextGoodsnumber.setText("×" + itemVo.getKocSkuQuantity());
                // Line total is price times quantity, and a null quantity counts as 1. A price of
                // 12.50 with quantity 3 gives 37.50. A null price leaves BigDecimal 0, shown as
                // "0" rather than the "0.00" used by the other amounts.
                BigDecimal bigDecimal = new BigDecimal(0);
                if (itemVo.getKocSkuPrice() != null) {
                    bigDecimal = itemVo.getKocSkuPrice().multiply(BigDecimal.valueOf(itemVo.getKocSkuQuantity() == null ? 1 : itemVo.getKocSkuQuantity()));
                }
                viewDatabinding.orderdetailInclude.orderitemTextGoodstotalprice.setText(getResources().getString(R.string.rem_mark) + bigDecimal.toString());
                viewDatabinding.orderdetailInclude.orderitemTextMailprice.setText(getResources().getString(R.string.rem_mark) + (itemVo.getFreightAmount() == null ? "0.00" : itemVo.getFreightAmount().toString()));
                viewDatabinding.orderdetailInclude.orderitemTextCouponprice.setText(getResources().getString(R.string.rem_mark) + (itemVo.getCouponAmount() == null ? "0.00" : itemVo.getCouponAmount().toString()));
                viewDatabinding.orderdetailInclude.orderitemTextPricerel.setText(getResources().getString(R.string.rem_mark) + (itemVo.getIntegrationAmount() == null ? "0.00" : itemVo.getIntegrationAmount().toString()));
            }
        }
        // The creation time is formatted to minutes. A ParseException is only printed, so the time
        // text keeps its previous value.
        try {
            viewDatabinding.orderdetailTextTimes.setText(TimeUtils.formatDate(orderVo.getCreatedTime().getTime(), "yyyy-MM-dd HH:mm"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Inside setData the orderVo parameter hides the field, so these three listeners keep the
        // OrderVo passed to this call. Each later setData call replaces them.
        viewDatabinding.orderdetailInclude.itemorderKoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CC.obtainBuilder("AppComponent")
                        .setContext(OrderDetailAct.this)
                        .setActionName("PersonalPageActivity")
                        .addParam("uuid",orderVo.getUid())
                        .build()
                        .call();
            }
        });
        viewDatabinding.orderdetailInclude.itemorderStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CC.obtainBuilder("AppComponent")
                        .setContext(OrderDetailAct.this)
                        .setActionName("showActivity2")
                        .addParam("store",orderVo.getStoreId())
                        .build()
                        .call();
            }
        });
        viewDatabinding.orderdetailInclude.itemorderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CC.obtainBuilder("GoodsComponent")
                        .setContext(OrderDetailAct.this)
                        .setActionName("showActivity")
                        .addParam("kocProductId",orderVo.getKocId())
                        .build()
                        .call();
            }
        });
        // Runs last so the buttons reflect the current status fields after the rest of the views
        // are filled.
        changBtn();
    }

    /**
     * Writes name and phone, then province, city, district and detail address, into the two
     * address views using format strings. A null dataBean leaves the current text unchanged.
     */
    @SuppressLint("StringFormatMatches")
    private void changAdress() {
        if (dataBean != null) {
            viewDatabinding.orderdetailTextGetname.setText(String.format(getResources().getString(R.string.orderdetail_string_nameandphone), dataBean.getName(), dataBean.getPhoneNumber()));
            viewDatabinding.orderdetailTextAdress.setText(String.format(getResources().getString(R.string.oederdetail_string_adress), dataBean.getProvince(), dataBean.getCity(), dataBean.getDistrict(), dataBean.getDetailAddress()));
        }
    }

    /**
     * Starts this screen with the order stored as a Serializable under "orderVo", the key
     * getLayoutId reads back.
     */
    public static void toActivity(Context context, OrderVo orederVo) {
        Intent intent = new Intent(context, OrderDetailAct.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderVo", orederVo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Sets the labels and click actions of the bottom buttons from the status fields. Views made
     * visible or hidden here are not reset in other branches. When isReturn is 0 and status is
     * outside 1 to 6, no button is changed.
     */
    private void changBtn() {
        if (isReturn == 0) {
            switch (status) {
                case 1:
                    viewDatabinding.orderdetailTextSureget.setText(getResources().getString(R.string.orderlist_string_tobuy));
                    viewDatabinding.orderdetailTextSureget.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts WeChat payment for this order. The payment parameters come
                            // back in toWeChat.
                            viewModel.getWeChat(orderId);
                        }
                    });
                    viewDatabinding.orderdetailTextCanel.setVisibility(View.VISIBLE);
                    viewDatabinding.orderdetailTextCanel.setText(getResources().getString(R.string.orderitem_string_pop2));
                    viewDatabinding.orderdetailTextCanel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancels the unpaid order with code 2. The refreshed order is then
                            // handled by canelOrder.
                            viewModel.canelProduct(orderId, 2);
                        }
                    });
                    viewDatabinding.orderdetailRelMail.setVisibility(View.GONE);
                    break;
                case 2:
                    viewDatabinding.orderdetailTextSureget.setText(getResources().getString(R.string.orderlist_string_buyagin));
                    viewDatabinding.orderdetailTextSureget.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the orderVo field when clicked, so it sees the order from the
                            // latest setData. It sends the first order item, so the order needs at
                            // least one item.
                            CC.obtainBuilder("GoodsComponent")
                                    .setActionName("GoodsDetailsAct")
                                    .setContext(OrderDetailAct.this)
                                    .addParam("ordervo", orderVo.getOrderItems().get(0))
                                    .build()
                                    .call();
                        }
                    });
                    viewDatabinding.orderdetailRelMail.setVisibility(View.GONE);
                    break;
                case 3:
                    viewDatabinding.orderdetailTextSureget.setText(getResources().getString(R.string.orderlist_string_buyagin));
                    viewDatabinding.orderdetailTextSureget.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CC.obtainBuilder("GoodsComponent")
                                    .setActionName("GoodsDetailsAct")
                                    .setContext(OrderDetailAct.this)
                                    .addParam("ordervo", orderVo.getOrderItems().get(0))
                                    .build()
                                    .call();
                        }
                    });
                    // In status 3 the second button opens the after-sales request for the order's
                    // uid, and the mail row is hidden as in states 1 and 2.
                    viewDatabinding.orderdetailTextCanel.setVisibility(View.VISIBLE);
                    viewDatabinding.orderdetailTextCanel.setText(getResources().getString(R.string.orderitem_string_pop1));
                    viewDatabinding.orderdetailTextCanel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ApplyAfterSalesActivity.Companion.open(OrderDetailAct.this,orderVo.getUid());
                        }
                    });
                    viewDatabinding.orderdetailRelMail.setVisibility(View.GONE);
                    break;
                case 4:
                    viewDatabinding.orderdetailTextSureget.setText(getResources().getString(R.string.orderlist_string_buyagin));
                    viewDatabinding.orderdetailTextSureget.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CC.obtainBuilder("GoodsComponent")
                                    .setActionName("GoodsDetailsAct")
                                    .setContext(OrderDetailAct.this)
                                    .addParam("ordervo", orderVo.getOrderItems().get(0))
                                    .build()
                                    .call();
                        }
                    });
                    viewDatabinding.orderdetailTextCanel.setVisibility(View.VISIBLE);
                    viewDatabinding.orderdetailTextCanel.setText(getResources().getString(R.string.orderitem_string_pop3));
                    viewDatabinding.orderdetailTextCanel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike state 1, this sends the uid of the current orderVo field with
                            // code 5, read at click time.
                            viewModel.canelProduct(orderVo.getUid(), 5);
                        }
                    });
                    // States 4 and 5 also show a third button that opens the after-sales request.
                    // States 1 to 3 and 6 do not set it.
                    viewDatabinding.orderdetailTextRefund.setVisibility(View.VISIBLE);
                    viewDatabinding.orderdetailTextRefund.setText(getResources().getString(R.string.orderitem_string_pop1));
                    viewDatabinding.orderdetailTextRefund.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ApplyAfterSalesActivity.Companion.open(OrderDetailAct.this,orderVo.getUid());
                        }
                    });
                    break;
                case 5:
                    viewDatabinding.orderdetailTextSureget.setText(getResources().getString(R.string.orderlist_string_buyagin));
                    viewDatabinding.orderdetailTextSureget.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CC.obtainBuilder("GoodsComponent")
                                    .setActionName("GoodsDetailsAct")
                                    .setContext(OrderDetailAct.this)
                                    .addParam("ordervo", orderVo.getOrderItems().get(0))
                                    .build()
                                    .call();
                        }
                    });
                    viewDatabinding.orderdetailTextCanel.setVisibility(View.VISIBLE);
                    viewDatabinding.orderdetailTextCanel.setText(getResources().getString(R.string.orderitem_string_pop4));
                    viewDatabinding.orderdetailTextCanel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    viewDatabinding.orderdetailTextRefund.setVisibility(View.VISIBLE);
                    viewDatabinding.orderdetailTextRefund.setText(getResources().getString(R.string.orderitem_string_pop1));
                    viewDatabinding.orderdetailTextRefund.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ApplyAfterSalesActivity.Companion.open(OrderDetailAct.this,orderVo.getUid());
                        }
                    });
                    break;
                case 6:
                    viewDatabinding.orderdetailTextSureget.setText(getResources().getString(R.string.orderlist_string_buyagin));
                    viewDatabinding.orderdetailTextSureget.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CC.obtainBuilder("GoodsComponent")
                                    .setActionName("GoodsDetailsAct")
                                    .setContext(OrderDetailAct.this)
                                    .addParam("ordervo", orderVo.getOrderItems().get(0))
                                    .build()
                                    .call();
                        }
                    });
                    viewDatabinding.orderdetailTextCanel.setVisibility(View.VISIBLE);
                    viewDatabinding.orderdetailTextCanel.setText(getResources().getString(R.string.orderitem_string_pop1));
                    viewDatabinding.orderdetailTextCanel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ApplyAfterSalesActivity.Companion.open(OrderDetailAct.this,orderVo.getUid());
                        }
                    });
                    break;
            }
        } else {
            // For any order with isReturn set, whatever its return code, the second button opens
            // the after-sales state screen instead.
            viewDatabinding.orderdetailTextSureget.setText(getResources().getString(R.string.orderlist_string_buyagin));
            viewDatabinding.orderdetailTextSureget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CC.obtainBuilder("GoodsComponent")
                            .setActionName("GoodsDetailsAct")
                            .setContext(OrderDetailAct.this)
                            .addParam("ordervo", orderVo.getOrderItems().get(0))
                            .build()
                            .call();
                }
            });
            viewDatabinding.orderdetailTextCanel.setVisibility(View.VISIBLE);
            viewDatabinding.orderdetailTextCanel.setText(getResources().getString(R.string.orderitem_string_refunafter));
            viewDatabinding.orderdetailTextCanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the after-sales state screen for this order's uid, with false as its
                    // third argument.
                    AfterSalesStateActivity.Companion.open(OrderDetailAct.this,orderVo.getUid(),false);
                }
            });
        }

    }

    /**
     * Builds the pay request from the server's parameters (app id, prepay id, sign, nonce, partner
     * id, timestamp and package) and hands it to the pay manager with this activity as context.
     */
    @Override
    public void toWeChat(final WechatPayVo wechatPayVo) {//调取微信支付的接口
        WeiXinPay pay = new WeiXinPay(wechatPayVo.getData().getAppid(), wechatPayVo.getData().getPrepayid(), wechatPayVo.getData().getSign(), wechatPayVo.getData().getNoncestr(), wechatPayVo.getData().getPartnerid(), wechatPayVo.getData().getTimestamp(), wechatPayVo.getData().getPackageX());
        // The client's result is not taken as final. Success, failure and cancel all ask the
        // server for the order's pay status.
        KxPayManager.INSTANCE.requestWechatPay(OrderDetailAct.this, pay, new OnPayResultListener() {
            @Override
            public void onPaySuccess() {
                //请求服务器判断支付是否成功

                viewModel.getWeChatPayStatus(orderId);
            }

            @Override
            public void onPayFailed(@NotNull String errorMsg) {
                // The error message is not shown here. The toast from payStatus decides what the
                // user sees.
                viewModel.getWeChatPayStatus(orderId);
            }

            @Override
            public void onPayCancel() {
                viewModel.getWeChatPayStatus(orderId);
            }
        });
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Server answer on payment. Only code 200 shows the success toast, and every other code shows
     * the cancel toast. Either way, the order state is then requested again.
     */
    @Override
    public void payStatus(HttpResult<Boolean> data) {//是否支付成功的回调
        if (data.getCode() == 200) {
            ToastUtils.showToast(OrderDetailAct.this, false, getResources().getString(R.string.gotopay_string_sucess));
        } else {
            ToastUtils.showToast(OrderDetailAct.this, false, getResources().getString(R.string.gotopay_string_canel));
        }
        // Asked for on success and failure alike, so the buttons are redrawn even when payment did
        // not go through.
        viewModel.getAfterOrderStatus(orderId);
    }

    /**
     * Refreshed order after a payment check. The status fields are copied before changBtn so the
     * buttons follow the new state.
     */
    @Override
    public void payAfter(OrderVo data) {//支付后订单状态的回调
        isReturn = data.getIsReturn();
        returnStatus = data.getReturnStatus();
        status = data.getStatus();
        if (data.getIsReturn() == 0) {
            if (data.getStatus() > 0 && data.getStatus() <= 6) {
                viewDatabinding.orderdetailTextTitle.setText(getResources().getStringArray(R.array.goodsdetail_status)[data.getStatus() - 1]);
                viewDatabinding.orderdetailInclude.orderitemTextStatus.setText(getResources().getStringArray(R.array.goodsdetail_status)[data.getStatus() - 1]);
            }
        } else {
            if (data.getReturnStatus() > 0 && data.getReturnStatus() <= 3) {
                viewDatabinding.orderdetailTextTitle.setText(getResources().getStringArray(R.array.goodsdetail_shstatus)[data.getReturnStatus() - 1]);
                viewDatabinding.orderdetailInclude.orderitemTextStatus.setText(getResources().getStringArray(R.array.goodsdetail_shstatus)[data.getReturnStatus() - 1]);
            }
        }
        // changBtn runs here and again at the end of setData. setData also redraws the same title
        // and status texts, so the result is decided by that second pass.
        changBtn();
        setData(data);
    }

    /**
     * Order returned after a cancel or a code-5 action from changBtn. It redraws the title from
     * the returned order, then updates state the same way as payAfter.
     */
    @Override
    public void canelOrder(OrderVo data) {//取消订单回调
        if (data.getIsReturn() == 0) {
            if (data.getStatus() > 0 && data.getStatus() <= 6) {
                viewDatabinding.orderdetailTextTitle.setText(getResources().getStringArray(R.array.goodsdetail_status)[data.getStatus() - 1]);
                viewDatabinding.orderdetailInclude.orderitemTextStatus.setText(getResources().getStringArray(R.array.goodsdetail_status)[data.getStatus() - 1]);
            }
        } else {
            if (data.getReturnStatus() > 0 && data.getReturnStatus() <= 3) {
                viewDatabinding.orderdetailTextTitle.setText(getResources().getStringArray(R.array.goodsdetail_shstatus)[data.getReturnStatus() - 1]);
                viewDatabinding.orderdetailInclude.orderitemTextStatus.setText(getResources().getStringArray(R.array.goodsdetail_shstatus)[data.getReturnStatus() - 1]);
            }
        }
        // The fields are set after the title but before changBtn, and changBtn reads them, so they
        // must stay above that call.
        status = data.getStatus();
        isReturn = data.getIsReturn();
        returnStatus = data.getReturnStatus();
        changBtn();
        setData(data);
    }
}
