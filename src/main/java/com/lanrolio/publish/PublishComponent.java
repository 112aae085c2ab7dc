/*
 * Routes CC component calls from other modules to the publish module's screens, picking the screen
 * by the call's action name and reading its arguments from the call's parameters with defaults
 * where given. Each known action starts its screen from the caller's context and returns false. An
 * unknown name instead sends an unsupported-action error result back under the call's id.
 */
package com.lanrolio.publish;

import android.app.Activity;
import android.content.Context;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.lanrolio.kexin.bean.Basebean;
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum;
import com.lanrolio.publish.activity.GroupbookingManagementAct;
import com.lanrolio.publish.activity.PromotionManagementActivity;
import com.lanrolio.publish.activity.PublishActivity;
import com.lanrolio.publish.activity.lightgods.PublishGoodsListActivity;
import com.lanrolio.publish.activity.lightgods.creatediscount.CreatePromotionActivity;
import com.lanrolio.publish.activity.lightgods.search.SearchGoodsActivity;
import com.lanrolio.publish.activity.live.LiveHomeActivity;
import com.lanrolio.publish.activity.live.createlive.CreateLiveActivity;
import com.lanrolio.publish.activity.live.livecenter.LiveCenterActivity;
import com.lanrolio.publish.activity.qppublish.QpPblishAct;

public class PublishComponent implements IComponent {
    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        // The context is the caller's; the QpPblishAct and CreatePromotionActivity branches cast
        // it to Activity, so those two actions throw ClassCastException if called from a
        // non-Activity context.
        Context context = cc.getContext();
        switch (actionName) {
            // 1、发布动态首页
            case "PublishAct": {
                PublishActivity.toActivity(context);
                return false;
            }
            // 1、单点直播发布动态首页
            case "PublishActLive": {
                // Both ids default to 0L when the caller omits them; PublishActivity puts them
                // into extras and later forwards them to the publish screen.
                PublishActivity.openForResult(context, cc.getParamItem("liveId", 0L),cc.getParamItem("singleLiveId", 0L));
                return false;
            }
            // 2、发布动态商品列表
            case "PublishGoodsListActivity": {
                PublishGoodsListActivity.open(context);
                return false;
            }
            // 3、个人发布动态界面
            case "QpPblishAct": {
                // The "aa" parameter has no default, so a call without it passes null.
                QpPblishAct.Companion.toActivity((Activity) context, (Long) cc.getParamItem("aa"));
                return false;
            }
            // 3个人发布动态界面
            case "QpPblishActForKoc": {
                QpPblishAct.Companion.toActitivty(context);
                return false;
            }
            // 4、创建或者是编辑直播
            case "CreateLiveActivity": {
                // Neither type nor liveId has a default here; both are passed as the caller
                // supplied them.
                CreateLiveActivity.open(context, (Integer) cc.getParamItem("type"), (Long) cc.getParamItem("liveId"));
                return false;
            }
            // 5、直播管理
            case "LiveCenterActivity": {
                LiveCenterActivity.open(context);
                return false;
            }
            // 6、从创建直播界面点击进入的新增商品
            case "SearchGoodsActivity": {
                // searchType falls back to SearchComeFromEnum.MY_GOODS when absent, while
                // currentType and uuid fall back to null.
                SearchGoodsActivity.open(context, cc.getParamItem("searchType", SearchComeFromEnum.MY_GOODS), cc.getParamItem("currentType", null), cc.getParamItem("uuid", null));
                return false;
            }
            // 7、直播首页
            case "LiveHomeActivity": {
                // Only liveId is required as given; isMySelf defaults to false and singleLiveId to
                // 0L.
                LiveHomeActivity.open(context, (Long) cc.getParamItem("liveId"), cc.getParamItem("isMySelf", false),cc.getParamItem("singleLiveId", 0L));
                return false;
            }
            // 8、 新建或者编辑优惠券弹框
            case "CreatePromotionActivity": {
                // Only the type and the Basebean stored under EDIT_PROMOTION come from the call;
                // every other argument is fixed at 0L or null.
                CreatePromotionActivity.openForResult((Activity) context, 0L, null, 0L, null, (Integer) cc.getParamItem("type"), 0L, 0L, (Basebean) cc.getParamItem(CreatePromotionActivity.EDIT_PROMOTION));
                return false;
            }
            // 9、优惠券管理
            case "PromotionManagementActivity": {
                PromotionManagementActivity.open(context);
                return false;
            }
            // 10、拼团管理
            case "GroupbookingManagementAct": {
                GroupbookingManagementAct.open(context);
                return false;
            }
            default: {
                // Replies under the call's id so the caller gets an explicit error result for an
                // action name not handled above.
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
                return false;
            }
        }
    }

    @Override
    public String getName() {
        // CC matches calls to this component by this name, so callers must use exactly this
        // string.
        return "PublishComponent";
    }
}
