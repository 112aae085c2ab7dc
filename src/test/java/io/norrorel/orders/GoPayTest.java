/*
 * Walks an order from the pay screen through order creation and a WeChat pay attempt, with the
 * backend reporting the payment unfinished. It also checks that an order without an address is
 * never created. Each step's request carries a value from the previous reply. The address uid
 * becomes addressId, and the created order's uid becomes the pay request's orderId.
 */
package io.norrorel.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import start.Screens;
import io.norrorel.orders.activity.OrderDetailAct;

/** Job 2: paying an order; with no WeChat app on this device the order ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class GoPayTest {
    /**
     * An order preview whose %s slot takes extra fields. ADDRESS begins with a comma so it fits
     * there, and an empty string leaves the preview without an address.
     */
    static final String DETAIL = "{\"storeId\":1,\"kocSpuId\":2,\"productName\":\"Bag\",\"userName\":\"Ann\",\"storeName\":\"Shop\","
            + "\"price\":10.5,\"allowancePrice\":1,\"deliverydType\":1%s}";
    static final String ADDRESS = ",\"userReceiveAddress\":{\"uid\":9,\"name\":\"Li\",\"phoneNumber\":\"13800000000\",\"detailAddress\":\"Road 1\"}";

    @Test
    public void payWithoutWeChatEndsUnpaidAndShowsTheOrder() throws Exception {
        BackendStandIn backend = Ui.backend();
        backend.reply("/order/before/detail", String.format(DETAIL, ADDRESS))
                .reply("/order/add", "{\"uid\":77,\"status\":1}")
                .reply("/pay/wechat", "{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\",\"package\":\"Sign=WXPay\"}")
                .raw("/pay/wechatpay/status", "{\"code\":500,\"message\":\"unpaid\",\"data\":false}")
                .reply("/pay/orderStatus", OrderListTest.order(77, 1, "Ann", "Bag"));
        Activity pay = Ui.open(Ui.host(), "goPayActivity", "kocSkuId", 3L, "count", 2);
        String shown = Ui.texts(pay);
        // The asserted 20.0 matches two units at 10.5 less the allowance of 1.
        assertTrue(shown, shown.contains("Bag") && shown.contains("Li") && shown.contains("20.0"));
        // The count extra, 2, is passed on to the preview request.
        assertEquals("2", backend.requests("/order/before/detail").get(0).getRequestUrl().queryParameter("count"));

        // the goods, the remark field, the pay way and the pay button all fit on the phone's screen
        Ui.type(Ui.root(pay), "备注", "Gift wrap");
        Ui.onScreen(Ui.root(pay), "微信支付");
        Screens.tap(Ui.root(pay), "提交订单");
        Ui.settle(pay);
        assertEquals("9", backend.requests("/order/add").get(0).getRequestUrl().queryParameter("addressId"));
        assertEquals("Gift wrap", backend.requests("/order/add").get(0).getRequestUrl().queryParameter("remark"));
        assertEquals("77", backend.requests("/pay/wechat").get(0).getRequestUrl().queryParameter("orderId"));
        assertFalse(backend.requests("/pay/wechatpay/status").isEmpty());
        // After the failed status check the screen says 支付已取消 and goes on to the order's detail.
        assertEquals("支付已取消", Ui.toast());
        assertTrue(Ui.next(pay) instanceof OrderDetailAct);
    }

    @Test
    public void noAddressMeansNoOrder() throws Exception {
        BackendStandIn backend = Ui.backend();
        backend.reply("/order/before/detail", String.format(DETAIL, ""));
        Activity pay = Ui.open(Ui.host(), "goPayActivity", "kocSkuId", 3L, "count", 1);
        Screens.tap(Ui.root(pay), "提交订单");
        Ui.settle(pay);
        // Without a userReceiveAddress the submit stops at a toast, and /order/add is never
        // called.
        assertEquals("请选择收货地址", Ui.toast());
        assertTrue(backend.requests("/order/add").isEmpty());
    }
}
