/*
 * Routes component-bus calls addressed to "AppComponent" to screens of the app: onCall switches on
 * the action name, reads typed parameters from the call and hands them to each screen's static
 * opener. Callers such as JumpUtils build a call with this component name, an action string and
 * named parameters, so each key they add must match a getParamItem key read here. Some branches
 * also send a success result for the call id. The SplashActivity branch only returns a class
 * object as its result, and an unknown action gets an unsupported-action error. onCall returns
 * false in every branch.
 */
package com.lanrolio.kexin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponent;
import com.lanrolio.kexin.activity.MainActivity;
import com.lanrolio.kexin.activity.RichScanActivity;
import com.lanrolio.kexin.activity.SplashAct;
import com.lanrolio.kexin.activity.UserAgreementPopAct;
import com.lanrolio.kexin.activity.contrastprice.RateOfChangeActivity;
import com.lanrolio.kexin.activity.dynamic.DynamicActivity;
import com.lanrolio.kexin.activity.groupbooking.GroupbookingGoodsAct;
import com.lanrolio.kexin.activity.groupbooking.GroupbookingListAct;
import com.lanrolio.kexin.activity.groupbooking.GroupbookingMakeOrder;
import com.lanrolio.kexin.activity.groupbooking.order.OrderGroupManagerAct;
import com.lanrolio.kexin.activity.groupbooking.search.SearchGroupbookingActivity;
import com.lanrolio.kexin.activity.malldiscount.MallDiscountAct;
import com.lanrolio.kexin.activity.minpage.WindowsActivity;
import com.lanrolio.kexin.activity.minpage.kocuser.ManagerDynamicForKOC;
import com.lanrolio.kexin.activity.minpage.kocuser.PersonalPageActivity;
import com.lanrolio.kexin.activity.minpage.mylike.MyDynamicAct;
import com.lanrolio.kexin.activity.minpage.ordinaryuser.OrdinaryUserActivity;
import com.lanrolio.kexin.activity.polymerization.commentGoods.CommentGoodsActivity;
import com.lanrolio.kexin.activity.polymerization.commentGoods.CommonThemeGoodsActivity;
import com.lanrolio.kexin.activity.storedetails.MallStoreBrandActivity;
import com.lanrolio.kexin.activity.webactivity.WebActivity;
import com.lanrolio.kexin.bean.ScanTypeEnum;
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import com.lanrolio.kexin.login.BundAct;
import com.lanrolio.kexin.login.LoginAct;

import java.math.BigDecimal;

/**
 * Registered under the name returned by getName; callers pass that same string to CC.obtainBuilder
 * to reach this class.
 */
public class AppComponent implements IComponent {
    @Override
    public boolean onCall(CC cc) {
        // Action names are compared as exact, case-sensitive strings, so "WindowsActivity" and
        // "WindowsActivity1" select different openers.
        switch (cc.getActionName()) {
            case "showActivity":
                // getParamItem with a second argument returns that default when the key is absent,
                // so a call without goodsId opens with goodsId 0 and empty strings for title and
                // chreenAddress.
                DynamicActivity.Companion.open(cc.getContext(), cc.getParamItem("title", ""), cc.getParamItem("goodsId", 0L), cc.getParamItem("chreenAddress", ""));
                break;
            case "showActivity1":
                CCUtil.navigateTo(cc, PersonalPageActivity.class);
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "showActivity2":
                // Fixed type 1 with into "store" is the same pair JumpUtils.openStoreAct sends to
                // the MallStoreBrandActivity action; the store id itself is read without a
                // default.
                MallStoreBrandActivity.Companion.open(cc.getContext(), 1, (Long) cc.getParamItem("store"), "store");
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "PersonalPageActivity":
                // Casting to Object selects String.valueOf(Object), so a missing uuid becomes the
                // text "null" instead of going to the char[] overload; position defaults to 0,
                // which is what JumpUtils.openKocAct gets since it adds only uuid.
                PersonalPageActivity.Companion.open(cc.getContext(), String.valueOf((Object) cc.getParamItem("uuid")), cc.getParamItem("position", 0));
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "ManagerDynamicForKOC":
                ManagerDynamicForKOC.Companion.open(cc.getContext(), String.valueOf((Object) cc.getParamItem("uuid")));
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "OrdinaryUserActivity":
                // userType is read without a default and cast to Integer;
                // JumpUtils.openNorMalKocAct supplies it as a boxed int.
                OrdinaryUserActivity.open(cc.getContext(), String.valueOf((Object) cc.getParamItem("uuid")),
                        (Integer) cc.getParamItem("userType"), cc.getParamItem("position", 0));
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "BindDingPhoneActivity":
                // Opens the same screen as the "BundAct" action below, but its second value comes
                // from "phonenumber" with an empty-string default instead of from "code".
                BundAct.toActivity(cc.getContext(), (Integer) cc.getParamItem("type"), cc.getParamItem("phonenumber", ""));
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "WindowsActivity":
                WindowsActivity.Jump.open(cc.getContext(), (Long) cc.getParamItem("uid"), (String) cc.getParamItem("sn"));
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "WindowsActivity1":
                WindowsActivity.Jump.openKocWindow(cc.getContext(), (String) cc.getParamItem("uuid"));
                break;
            case "BundAct":
                BundAct.toActivity(cc.getContext(), (Integer) cc.getParamItem("type"), (String) cc.getParamItem("code"));
                break;
            case "LoginAct":
                // The context must be an Activity for this cast and for startActivityForResult;
                // the login result returns to that activity with request code 1002.
                Activity context = (Activity) cc.getContext();
                context.startActivityForResult(new Intent(context, LoginAct.class), 1002);
                break;
            case "MallStoreBrandActivity":
                MallStoreBrandActivity.Companion.open(cc.getContext(), (Integer) cc.getParamItem("type"), (Long) cc.getParamItem("storeId"), (String) cc.getParamItem("into"));
                break;
            case "MainActivity":
                MainActivity.open(cc.getContext(), cc.getParamItem("position", 0));
                break;
            case "SplashActivity":
                // Does not start the splash screen; it returns the SplashAct class under the key
                // "splashAct" and leaves the caller to use it.
                CC.sendCCResult(cc.getCallId(), CCResult.success("splashAct", SplashAct.class));
                break;
            case "RateOfChangeActivity":
                // TextUtils.isEmpty is true for a missing (null) or empty title, so
                // JumpUtils.openRateOfChangeAct without a title reaches the four-argument opener,
                // and only a non-empty title selects the five-argument one.
                if (!TextUtils.isEmpty(cc.getParamItem("title"))) {
                    RateOfChangeActivity.Companion.open(cc.getContext(), (Integer) cc.getParamItem("type"), (Long) cc.getParamItem("kocSkuId"), (Long) cc.getParamItem("kocSpuId"), (String) cc.getParamItem("title"));
                }else {
                    RateOfChangeActivity.Companion.open(cc.getContext(), (Integer) cc.getParamItem("type"), (Long) cc.getParamItem("kocSkuId"), (Long) cc.getParamItem("kocSpuId"));
                }
                break;
            case "MallDiscountAct":
                MallDiscountAct.Companion.open(cc.getContext());
                break;
            case "WebViewAct":
                // alphaFlag is false unless the caller added it; JumpUtils.openRankWebAct adds
                // true and openWebAct adds nothing, so of those two only the rank page gets true.
                boolean alphaFlag = cc.getParamItem("alphaFlag") != null ? (boolean) cc.getParamItem("alphaFlag") : false;
                WebActivity.toActivity(cc.getContext(), (String) cc.getParamItem("title"), (String) cc.getParamItem("url"), (Boolean) cc.getParamItem("isCanShare"), alphaFlag);
                break;
            case "UserAgreementPopAct":
                UserAgreementPopAct.toActivity(cc.getContext());
                break;
            case "CommentGoodsActivity":
                // Defaults are type 1, labelId 0 and brandId -1 when the caller omits them.
                CommentGoodsActivity.open(cc.getContext(), cc.getParamItem("title", ""), cc.getParamItem("type", 1),
                        cc.getParamItem("labelId", 0L), cc.getParamItem("brandId", -1L));
                break;
            case "MyDynamicAct":
                MyDynamicAct.open(cc.getContext());
                break;
            case "CommonThemeGoodsActivity":
                CommonThemeGoodsActivity.open(cc.getContext(), (String) cc.getParamItem("title"), (Long) cc.getParamItem("labelId"));
                break;
            case "RichScanActivity":
                // Needs an Activity context; scanType falls back to QR_CODE.
                RichScanActivity.open((Activity)cc.getContext(), cc.getParamItem("scanType", ScanTypeEnum.QR_CODE));
                break;
            case "GroupbookingListAct":
                GroupbookingListAct.open(cc.getContext());
                break;
            case "GroupbookingGoodsAct":
                // isManager defaults to false, while groupId has no default.
                GroupbookingGoodsAct.open(cc.getContext(), (Long) cc.getParamItem("groupId"), cc.getParamItem("isManager", false));
                break;
            case "OrderGroupManagerAct":
                OrderGroupManagerAct.open(cc.getContext(), (Long) cc.getParamItem("groupbookingId"));
                break;
            case "SearchGroupbookingActivity":
                SearchGroupbookingActivity.open(cc.getContext(),(SearchComeFromEnum) cc.getParamItem("searchFrom"));
                break;
            case "GroupbookingMakeOrder":
                // Needs an Activity context. Every value except kocSpuId (default 0) is read
                // without a default and cast to a fixed type, so the caller must supply each key
                // with that type.
                GroupbookingMakeOrder.open((Activity) cc.getContext(), (GroupbookingBean) cc.getParamItem("groupbooking"), cc.getParamItem("kocSpuId", 0L),
                        (String) cc.getParamItem("productName"), (String) cc.getParamItem("brandName"), (String) cc.getParamItem("goodsPic"),
                        (BigDecimal) cc.getParamItem("groupPrice"), (Boolean) cc.getParamItem("isFollow"), (String) cc.getParamItem("buyerName")
                        , (String) cc.getParamItem("buyerIcon"));
                break;
            default:
                // Any action not matched above, including a misspelled one, gets the library's
                // unsupported-action error result.
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
        }
        // Returning false tells CC the call is already complete; MineComponent returns true
        // instead for actions whose screens reply later.
        return false;
    }

    @Override
    public String getName() {
        return "AppComponent";
    }
}
