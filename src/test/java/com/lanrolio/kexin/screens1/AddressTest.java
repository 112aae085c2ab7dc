package com.lanrolio.kexin.screens1;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import backend.BackendStandIn;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Delivery addresses and pickup persons, opened through MineComponent. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    static final String TWO = "[{\"uid\":1,\"name\":\"Ann\",\"phoneNumber\":\"13800000001\",\"detailAddress\":\"Road 1\"},"
            + "{\"uid\":2,\"name\":\"Bob\",\"phoneNumber\":\"13800000002\",\"detailAddress\":\"Road 2\"}]";

    @Test
    public void pickedAddressGoesBackToTheCaller() throws Exception {
        BackendStandIn b = Screens.backend();
        Screens.login();
        b.reply("/user/address/list", TWO);
        Activity host = Screens.host();
        CCResult[] got = new CCResult[1];
        CC.obtainBuilder("MineComponent").setContext(host).setActionName("AdressListAct").build()
                .callAsyncCallbackOnMainThread((cc, result) -> got[0] = result);
        Screens.settle(host);
        Activity list = Screens.next(host);
        RecyclerView rv = list.findViewById(R.id.adressact_recyclew);
        String shown = Screens.texts(list);
        assertTrue(shown, shown.contains("Ann") && shown.contains("Bob"));

        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(list.isFinishing());
        Screens.last.destroy();
        Screens.settle(host);
        assertEquals("Bob", ((UserReceiveAddressBean) got[0].getDataItem("dataBean")).getName());
    }

    @Test
    public void newPickupPersonNeedsAValidPhone() throws Exception {
        BackendStandIn b = Screens.backend();
        Screens.login();
        b.reply("/user/address/self/list", "[]").reply("/user/address/self/add", "7");
        Activity list = Screens.call(Screens.host(), "MineComponent", "selftakerListAct");
        list.findViewById(R.id.selftakeact_text_add).performClick();
        Activity add = Screens.next(list);
        ((EditText) add.findViewById(R.id.addadressact_edit_receiver)).setText("Cat");
        ((EditText) add.findViewById(R.id.addadressact_edit_phone)).setText("12345");
        add.findViewById(R.id.top_bar_right_text).performClick();
        Screens.settle(add);
        assertEquals("请输入正确的手机号", Screens.toast());
        assertTrue(b.requests("/user/address/self/add").isEmpty());

        ((EditText) add.findViewById(R.id.addadressact_edit_phone)).setText("13800000003");
        add.findViewById(R.id.top_bar_right_text).performClick();
        Screens.settle(add);
        RecordedRequest r = b.requests("/user/address/self/add").get(0);
        assertEquals("Cat", r.getRequestUrl().queryParameter("name"));
        assertEquals("13800000003", r.getRequestUrl().queryParameter("phoneNumber"));
        assertEquals("1", r.getRequestUrl().queryParameter("defaultStatus")); // the first one is the default
        assertEquals("新增提货人成功", Screens.toast());
    }
}
