/*
 * Walks the delivery address and pickup person screens under Robolectric with canned backend
 * replies, checking both the requests the screens send and the input checks that stop them.
 * Screens opens the host, the mine tab and the next started activity, and types and taps by
 * visible text. The backend records each request by path, so a test can assert on query parameters
 * or on there being no request at all.
 */
package com.lanrolio.kexin.screens;

import static org.junit.Assert.*;

import android.app.Activity;
import backend.BackendStandIn;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Delivery addresses and pickup persons, from the mine tab or through MineComponent. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Two addresses, Ann with uid 1 and Bob with uid 2; the tests pick and edit Bob.
     */
    static final String TWO = "[{\"uid\":1,\"name\":\"Ann\",\"phoneNumber\":\"13800000001\",\"detailAddress\":\"Road 1\"},"
            + "{\"uid\":2,\"name\":\"Bob\",\"phoneNumber\":\"13800000002\",\"detailAddress\":\"Road 2\"}]";

    @Test
    public void pickedAddressGoesBackToTheCaller() throws Exception {
        BackendStandIn b = Screens.backend();
        Screens.login();
        b.reply("/user/address/list", TWO);
        Activity host = Screens.host();
        CCResult[] got = new CCResult[1];
        // Opens the list as a component call, so the picked address comes back through this
        // callback, which runs on the main thread.
        CC.obtainBuilder("MineComponent").setContext(host).setActionName("AdressListAct").build()
                .callAsyncCallbackOnMainThread((cc, result) -> got[0] = result);
        Screens.settle(host);
        Activity list = Screens.next(host);
        String shown = Screens.texts(list);
        assertTrue(shown, shown.contains("Ann") && shown.contains("Bob"));

        start.Screens.tap(list.getWindow().getDecorView(), "Bob");
        assertTrue(list.isFinishing());
        // The result is read only after the list activity is destroyed and the host has settled.
        Screens.last.destroy();
        Screens.settle(host);
        // The picked row travels as the dataBean item, a UserReceiveAddressBean.
        assertEquals("Bob", ((UserReceiveAddressBean) got[0].getDataItem("dataBean")).getName());
    }

    @Test
    public void rowSetsDefaultAndDeletesAfterConfirming() throws Exception {
        BackendStandIn b = Screens.backend();
        Screens.login();
        b.reply("/user/address/list", "[{\"uid\":2,\"name\":\"Bob\",\"phoneNumber\":\"13800000002\",\"detailAddress\":\"Road 2\"}]")
                .reply("/user/address/update", "2").reply("/user/address/delete", "2");
        Activity mine = Screens.mine();
        Screens.tap(mine, "收货地址");
        Activity list = Screens.next(mine);
        Screens.tap(list, "设为默认");
        // Setting the default sends the row's uid 2 with defaultStatus 1 as query parameters.
        HttpUrl u = b.requests("/user/address/update").get(0).getRequestUrl();
        assertEquals("2", u.queryParameter("uid"));
        assertEquals("1", u.queryParameter("defaultStatus"));

        Screens.tap(list, "删除");
        assertTrue(b.requests("/user/address/delete").isEmpty()); // not before confirming
        // Only the dialog's confirm button sends the delete.
        Screens.tapInDialog("确定");
        Screens.settle(list);
        assertEquals("2", b.requests("/user/address/delete").get(0).getRequestUrl().queryParameter("uid"));
    }

    @Test
    public void newAddressNeedsARegion() throws Exception {
        BackendStandIn b = Screens.backend();
        Screens.login();
        b.reply("/user/address/list", "[]").reply("/user/address/add", "3");
        Activity mine = Screens.mine();
        Screens.tap(mine, "收货地址");
        Activity list = Screens.next(mine);
        Screens.tap(list, "新增地址");
        Activity add = Screens.next(list);
        Screens.type(add, "请输入收货人姓名", "Cat");
        Screens.type(add, "请输入手机号", "13800000003");
        Screens.type(add, "详细地址", "Road 3");
        Screens.tap(add, "保存"); // no region picked
        // Name, phone and detail are filled, so the region is the one missing field, and saving
        // stops before any request.
        assertEquals("请选择所在地区", Screens.toast());
        assertTrue(b.requests("/user/address/add").isEmpty());
    }

    @Test
    public void newPickupPersonNeedsAValidPhone() throws Exception {
        BackendStandIn b = Screens.backend();
        Screens.login();
        b.reply("/user/address/self/list", "[]").reply("/user/address/self/add", "7");
        Activity mine = Screens.mine();
        Screens.tap(mine, "自提点地址");
        Activity list = Screens.next(mine);
        Screens.tap(list, "添加提货人");
        Activity add = Screens.next(list);
        Screens.type(add, "请填写提货人姓名", "Cat");
        // A five-digit number fails the phone check, so no request is sent.
        Screens.type(add, "请填写提货人手机号码", "12345");
        Screens.tap(add, "保存");
        assertEquals("请输入正确的手机号", Screens.toast());
        assertTrue(b.requests("/user/address/self/add").isEmpty());

        Screens.type(add, "12345", "13800000003");
        Screens.tap(add, "保存");
        // The person is sent as query parameters, not as a body.
        RecordedRequest r = b.requests("/user/address/self/add").get(0);
        assertEquals("Cat", r.getRequestUrl().queryParameter("name"));
        assertEquals("13800000003", r.getRequestUrl().queryParameter("phoneNumber"));
        assertEquals("1", r.getRequestUrl().queryParameter("defaultStatus")); // the first one is the default
        assertEquals("新增提货人成功", Screens.toast());
    }
}
