/*
 * Sends the requests that load pre-order data, create orders and fetch payment data through
 * CartApi and BaseApi, and reports every outcome through loadSucess or loadFailed with an integer
 * code that tells listeners which request it answers. A response succeeds only when its code is
 * 200; other codes pass the server message on, and transport errors pass an empty message.
 * addOrder and addOrderFromCart chain into a second step: once the order exists, they report its
 * uid under 57 and then start a balance, getWeChatPayInfo or getAliPayInfo step, and that step
 * reports under its own code. The class keeps no fields; each request builds its own observer.
 */
package com.example.cart.model;

import com.example.cart.api.CartApi;
import com.lanrolio.kexin.bean.AdressVo;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.OrderBeforeVo;
import com.lanrolio.kexin.bean.OrderSureDetailVo;
import com.lanrolio.kexin.bean.OrderVo;
import com.lanrolio.kexin.bean.UserBean;
import com.lanrolio.kexin.bean.WechatPayVo;
import com.lanrolio.kexin.bean.cart.CartOrderVo;
import com.lanrolio.kexin.bean.order.PayItemBean;
import com.lanrolio.kexin.http.BaseApi;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.model.IBaseModel;
import com.lanrolio.kexin.utils.StatisticsUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderSureModel extends IBaseModel {
    /**
     * Left empty; every request here starts only from an explicit method call.
     */
    @Override
    protected void load() {

    }


    /**
     * 获取订单数据
     */
    public void requestCart() {
        // Success passes the response data to listeners under code 0. requestCartForKOC and
        // requestDetail report under the same code but pass a PayItemBean, so listeners must know
        // which of the three they called.
        CartApi.getInstance().getOrderBefore(new BaseObserver<OrderBeforeVo>(this) {
            @Override
            public void onNext(OrderBeforeVo orderBeforeVo) {
                if (orderBeforeVo.getCode() == 200) {
                    loadSucess(0, orderBeforeVo.getData());
                } else {
                    loadFailed(0, orderBeforeVo.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Every onError in this class follows this pattern: the base observer's error
                // handling runs first, then a failure with an empty message is reported, since a
                // transport error carries no server message.
                super.onError(e);
                loadFailed(0, "");
            }
        });
    }

    /**
     * 获取KOC订单数据
     */
    public void requestCartForKOC() {
        CartApi.getInstance().getOrderForKOCBefore(new BaseObserver<HttpResult<PayItemBean>>(this) {
            @Override
            public void onNext(HttpResult<PayItemBean> httpResult) {
                if (httpResult.getCode() == 200) {
                    PayItemBean bean = httpResult.getData();
                    // The bean's delivery mode is copied from its first order; when there are no
                    // orders, it keeps the value the response gave it.
                    if (bean.getOrders().size() > 0) {
                        bean.setDeliveryMode(bean.getOrders().get(0).getDeliveryMode());
                    }
                    loadSucess(0, bean);
                } else {
                    loadFailed(0, httpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(0, "");
            }
        });
    }

    /**
     * 单个的直接获取详情
     */
    public void requestDetail(long orderSkuId, int orderSkuNum, long koc) {
        CartApi.getInstance().getDetailOrderBefore(new BaseObserver<OrderSureDetailVo>(this) {
            @Override
            public void onNext(OrderSureDetailVo httpResult) {
                if (httpResult.getCode() == 200) {

                    // Rebuilds the single-item response into the same PayItemBean shape that
                    // requestCartForKOC produces, so listeners of code 0 can handle both the same
                    // way: one order that holds at most one store, which holds one cart item.
                    OrderBeforeVo.DataBean data = new OrderBeforeVo.DataBean();
                    OrderSureDetailVo.DataBean bean = httpResult.getData();
                    List<OrderBeforeVo.DataBean.StoresBean> stores = new ArrayList<>();
                    // Without a store, the order gets an empty store list but still carries the
                    // prices and count set below.
                    if (bean.getStore() != null) {
                        OrderBeforeVo.DataBean.StoresBean store = bean.getStore();
                        store.setMall(bean.getMall());
                        store.setCity(store.getCity());
                        store.setUid(store.getUid());
                        List<OrderBeforeVo.DataBean.StoresBean.CartItemListBean> cartItemList = new ArrayList<>();
                        // CartItemListBean is an inner class, so it is created through the store
                        // instance it belongs to.
                        OrderBeforeVo.DataBean.StoresBean.CartItemListBean cartItemListBean = store.new CartItemListBean();
                        cartItemListBean.setKocSku(bean.getKocSku());
                        cartItemListBean.setKocSpu(bean.getKocSpu());
                        cartItemListBean.setKoc(bean.getKoc());
                        cartItemListBean.setCount(bean.getCartKocSkuCount());
                        cartItemListBean.setBrand(bean.getBrand());
                        cartItemList.add(cartItemListBean);
                        store.setCartItemList(cartItemList);
                        stores.add(store);
                    }
                    data.setKoc(bean.getKoc());
                    data.setStores(stores);
                    data.setKoc(bean.getKoc());
                    data.setUserReceiveAddress(bean.getUserReceiveAddress());
                    data.setUserSelfTakeAddress(bean.getUserSelfTakeAddress());
                    data.setCartCheckPrice(bean.getCartCheckPrice());
                    data.setCartTotalPrice(bean.getCartTotalPrice());
                    data.setCartKocSkuCount(bean.getCartKocSkuCount());
                    data.setCartPromotionDiscountPrice(bean.getCartPromotionDiscountPrice());
                    data.setCartPromotionAllowancePrice(bean.getCartPromotionAllowancePrice());
                    data.setCartPromotionFlashSalePrice(bean.getCartPromotionFlashSalePrice());
                    data.setCartPromotionItemPrice(bean.getCartPromotionItemPrice());
                    data.setCouponPrice(bean.getCouponPrice());
                    data.setCouponServicePrice(bean.getCouponServicePrice());
                    data.setServicePrice(bean.getServicePrice());
                    data.setOrderSn(bean.getOrderSn());
                    data.setPromotionId(bean.getPromotionId());
                    data.setPromotionGroupBuy(bean.getPromotionGroupBuy());
                    data.setPromotionGroupBuySaveMoney(bean.getPromotionGroupBuySaveMoney());
                    data.setGroupBuyId(bean.getGroupBuyId());
                    data.setPayableBalance(bean.getPayableBalance());

                    // The outer bean repeats the order sn, count and balance of its only order,
                    // and its total pay amount comes from the checked price.
                    PayItemBean payItemBean = new PayItemBean();
                    List<OrderBeforeVo.DataBean> orders = new ArrayList<>();
                    orders.add(data);
                    payItemBean.setOrders(orders);
                    payItemBean.setIsDelayDelivery(bean.getIsDelayDelivery());
                    payItemBean.setDeliveryMode(bean.getDeliveryMode());
                    payItemBean.setOrderSn(data.getOrderSn());
                    // LayoutOrdersureBinding reads this count through getCartKocSkuCount to fill
                    // its goods-number text.
                    payItemBean.setCartKocSkuCount(data.getCartKocSkuCount());

                    payItemBean.setTotalPayAmount(data.getCartCheckPrice());
                    payItemBean.setPayableBalance(data.getPayableBalance());
                    loadSucess(0, payItemBean);
                } else {
                    loadFailed(0, httpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(0, "");
            }
        }, orderSkuId, orderSkuNum, koc);
    }

    /**
     * 获取订单号，不采购用到
     */
    public void addOrder(String skuId, Long uid, double price, String message, String addressId, String couponNumber, int payMethod, long goodsId, long userId, int deliveryMode, boolean isUseAccount, boolean isPayAccount, String receiptTitle, Long couponId, int isDeduction) {
        // On success, the new order's uid is reported under 57 before any payment step starts for
        // its order sn.
        BaseObserver observer = new BaseObserver<HttpResult<OrderVo>>(this) {

            @Override
            public void onNext(HttpResult<OrderVo> bean) {
                if (bean.getCode() == 200) {
                    loadSucess(57, bean.getData().getUid());
                    // When isPayAccount is set, balance payment is used whatever payMethod is.
                    // Otherwise payMethod 2 selects getWeChatPayInfo and any other value selects
                    // getAliPayInfo, and isUseAccount becomes type 1 instead of 0. For example,
                    // payMethod 1 with isUseAccount true calls getAliPayInfo(orderSn, 1).
                    if (isPayAccount) {
                        getAccountPayInfo(bean.getData().getOrderSn());
                    } else {
                        if (payMethod == 2) {
                            if (isUseAccount) {
                                getWeChatPayInfo(bean.getData().getOrderSn(), 1);
                            } else {
                                getWeChatPayInfo(bean.getData().getOrderSn(), 0);
                            }
                        } else {
                            if (isUseAccount) {
                                getAliPayInfo(bean.getData().getOrderSn(), 1);
                            } else {
                                getAliPayInfo(bean.getData().getOrderSn(), 0);
                            }
                        }
                    }
                } else {
                    // A refused order reports the server message under 57, the same code used for
                    // success, and starts no payment step.
                    loadFailed(57, bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(57, "");
            }
        };

        // The statistics fields are sent only when both source and location1 differ from -1.
        // With statistics, every order takes the overload that carries the goods and user ids
        // (-1 when not a live order), account flag, receipt title, coupon and deduction. Without
        // statistics, goodsId -1 picks the overload that carries the account flag, receipt title,
        // coupon and deduction; any other goodsId sends none of those.
        if (StatisticsUtils.source != -1 && StatisticsUtils.location1 != -1) {
            // isUseAccount is sent as 1 or 0; this pair of branches, like each pair below, differs
            // only in that argument.
            if (isUseAccount) {
                CartApi.getInstance().addOrder(observer, skuId, uid, price,
                        payMethod, message, addressId, couponNumber, StatisticsUtils.labelId,
                        StatisticsUtils.fromKocSpuView, StatisticsUtils.source, StatisticsUtils.location1, goodsId, userId, deliveryMode, 1, receiptTitle, couponId, isDeduction);
            } else {
                CartApi.getInstance().addOrder(observer, skuId, uid, price,
                        payMethod, message, addressId, couponNumber, StatisticsUtils.labelId,
                        StatisticsUtils.fromKocSpuView, StatisticsUtils.source, StatisticsUtils.location1, goodsId, userId, deliveryMode, 0, receiptTitle, couponId, isDeduction);
            }
        } else {
            if (goodsId != -1) {
                CartApi.getInstance().addOrderLive(observer, skuId, uid, price,
                        payMethod, message, addressId, couponNumber, goodsId, userId, deliveryMode);
            } else {
                if (isUseAccount) {
                    CartApi.getInstance().addOrder(observer, skuId, uid, price,
                            payMethod, message, addressId, couponNumber, deliveryMode, 1, receiptTitle, couponId, isDeduction);
                } else {
                    CartApi.getInstance().addOrder(observer, skuId, uid, price,
                            payMethod, message, addressId, couponNumber, deliveryMode, 0, receiptTitle, couponId, isDeduction);
                }

            }
        }
    }

    /**
     * 账户余额结算
     */
    public void payOrderByAccount(String orderId) {
        BaseObserver observer = new BaseObserver<HttpResult<Object>>() {

            @Override
            public void onNext(HttpResult<Object> bean) {
                // Here a non-200 code is reported through loadSucess under 82 with the response
                // data, and only a transport error goes through loadFailed under that code, so
                // listeners of 82 receive both kinds of call.
                if (bean.getCode() == 200) {
                    loadSucess(81, bean.getData());
                } else {
                    loadSucess(82, bean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(82, "");
            }
        };
        CartApi.getInstance().payOrderByAccount(observer, orderId);
    }

    /**
     * 获取订单号，采购车用到
     */
    public void addOrderFromCart(String skuId, Long uid, double price, String message, String addressId, String couponNumber, int payMethod, long goodsId, long userId, int deliveryMode, boolean isUseAccount, boolean isPayAccount, String receiptTitle, Long couponId, int isDeduction) {
        // Unlike addOrder, the payment step here is requested with the skuId string instead of the
        // returned order sn, and balance payment needs both isPayAccount and isUseAccount.
        BaseObserver observer = new BaseObserver<HttpResult<CartOrderVo>>(this) {

            @Override
            public void onNext(HttpResult<CartOrderVo> bean) {
                if (bean.getCode() == 200) {
                    // The uid reported under 57 is that of the first returned order. When the list
                    // is empty, skuId is parsed instead, and Long.valueOf throws
                    // NumberFormatException if skuId is not a decimal long.
                    if (bean.getData().getOrders().size() > 0) {
                        OrderVo vo = bean.getData().getOrders().get(0);
                        loadSucess(57, vo.getUid());
                    } else {
                        loadSucess(57, Long.valueOf(skuId));
                    }

                    if (isPayAccount && isUseAccount) {
                        getAccountPayInfo(bean.getData().getOrderSn());
                    } else {
                        if (payMethod == 2) {
                            if (isUseAccount) {
                                getWeChatPayInfoFromCart(skuId, 1);
                            } else {
                                getWeChatPayInfoFromCart(skuId, 0);
                            }
                        } else {
                            if (isUseAccount) {
                                getAliPayInfoFromCart(skuId, 1);
                            } else {
                                getAliPayInfoFromCart(skuId, 0);
                            }
                        }
                    }
                } else {
                    loadFailed(57, bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(57, "");
            }
        };
        if (isUseAccount) {
            CartApi.getInstance().addCartOrder(observer, skuId, uid,
                    price, payMethod, message, addressId, couponNumber, deliveryMode, 1, receiptTitle, couponId, isDeduction);
        } else {
            CartApi.getInstance().addCartOrder(observer, skuId, uid,
                    price, payMethod, message, addressId, couponNumber, deliveryMode, 0, receiptTitle, couponId, isDeduction);
        }


    }

    /**
     * Reports under 56 the first address whose detailAddress equals phone. phone must not be null,
     * because equals is called on it. When nothing matches, the code is not 200 or the data is
     * null, no callback happens, so listeners of 56 hear only about transport errors.
     */
    public void getAdressList(String phone) {
        CartApi.getInstance().getAdressList(new BaseObserver<AdressVo>(this) {
            @Override
            public void onNext(AdressVo bean) {
                if (bean.getCode() == 200 && bean.getData() != null) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (bean.getData().get(i).getDetailAddress() != null && phone.equals(bean.getData().get(i).getDetailAddress())) {
                            loadSucess(56, bean.getData().get(i));
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(56, "");
            }
        });
    }

    /**
     * 三级分销
     */
    public void getColonelDataInfo() {
        // The user is reported under 96 only on code 200; any other code produces no callback.
        BaseApi.getInstance().getColonelData(new BaseObserver<HttpResult<UserBean>>() {
            @Override
            public void onNext(HttpResult<UserBean> userBeanHttpResult) {
                if (userBeanHttpResult.getCode() == 200) {
                    loadSucess(96, userBeanHttpResult.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(96, "");
            }
        }, null, null);
    }

    /**
     * 余额支付
     */
    public void getAccountPayInfo(String orderid) {
        // Makes no network call; it only passes the order sn to listeners under code 80.
        loadSucess(80, orderid);
    }

    /**
     * 微信支付
     */
    public void getWeChatPayInfo(String orderId, int type) {
        // On success the whole WechatPayVo goes to listeners; on failure its result field is
        // passed as the message. The fixed 1 and the caller's type are passed to getWechatPay
        // unchanged.
        BaseObserver observer = new BaseObserver<WechatPayVo>(this) {

            @Override
            public void onNext(WechatPayVo bean) {
                if (bean.getCode() == 200) {
                    loadSucess(23, bean);
                } else {
                    loadFailed(23, bean.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(23, "");
            }
        };
        BaseApi.getInstance().getWechatPay(observer, orderId, 1, type);
    }

    /**
     * Handles the response the same way as getWeChatPayInfo and uses the same code 23, but
     * requests through getWechatPayFromCart, which addOrderFromCart calls with the skuId string.
     */
    public void getWeChatPayInfoFromCart(String orderId, int type) {
        BaseObserver observer = new BaseObserver<WechatPayVo>(this) {

            @Override
            public void onNext(WechatPayVo bean) {
                if (bean.getCode() == 200) {
                    loadSucess(23, bean);
                } else {
                    loadFailed(23, bean.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(23, "");
            }
        };
        BaseApi.getInstance().getWechatPayFromCart(observer, orderId, 1, type);
    }

    /**
     * 支付宝支付
     */
    public void getAliPayInfo(String orderId, int type) {
        // Success passes the response's string data under 64; failure passes the server message
        // or, after a transport error, an empty string.
        BaseObserver observer = new BaseObserver<HttpResult<String>>(this) {

            @Override
            public void onNext(HttpResult<String> bean) {
                if (bean.getCode() == 200) {
                    loadSucess(64, bean.getData());
                } else {
                    loadFailed(64, bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(64, "");
            }
        };
        BaseApi.getInstance().getAliPay(observer, orderId, 1, type);
    }

    /**
     * Same as getAliPayInfo except that it uses the getAliPayFromCart endpoint.
     */
    public void getAliPayInfoFromCart(String orderId, int type) {
        BaseObserver observer = new BaseObserver<HttpResult<String>>(this) {

            @Override
            public void onNext(HttpResult<String> bean) {
                if (bean.getCode() == 200) {
                    loadSucess(64, bean.getData());
                } else {
                    loadFailed(64, bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(64, "");
            }
        };
        BaseApi.getInstance().getAliPayFromCart(observer, orderId, 1, type);
    }

}
