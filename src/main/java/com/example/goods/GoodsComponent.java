/*
 * Registers with the CC component framework under the name GoodsComponent and turns each incoming
 * action name into a screen or dialog launch, reading arguments from the call's params by key.
 * Callers such as JumpUtils build these calls, so the keys and boxed types they add must match
 * what each case reads and casts. Result handling varies by case. Some cases reply success at
 * once, two hand the call id to the opened activity and return true so the result can be sent
 * later, and the rest send no result before returning false.
 */
package com.example.goods;

import android.app.Activity;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.example.goods.activity.GoodsDetailAct;
import com.example.goods.activity.GoodsDetailsAct;
import com.example.goods.activity.GoodsListAct;
import com.example.goods.activity.GoodsListShareAct;
import com.example.goods.activity.GoodsNowBuyAct;
import com.example.goods.activity.Goodsdetail_share;
import com.example.goods.activity.ShareQrCodeAct;
import com.example.goods.activity.VideoPreViewAct;
import com.example.goods.activity.comment.CommentActivity;
import com.example.goods.activity.promotion.PromotionActivity;
import com.example.goods.dialog.ActivityLiveDialog;
import com.example.goods.dialog.LogisticsPosterDialog;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.OrderItemVo;
import com.lanrolio.kexin.bean.ShareVo;
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean;
import com.lanrolio.kexin.bean.live.LiveDetailsBean;

public class GoodsComponent implements IComponent {

    @Override
    public String getName() {
        // Callers pass this exact string to CC.obtainBuilder, e.g. every GoodsComponent helper in
        // JumpUtils.
        return "GoodsComponent";
    }

    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        switch (actionName) {
            case "showActivity":
                // Assigning the param to Long works when the caller added a boxed long, as
                // JumpUtils.openGoodsDetailsAct does; an int would arrive as Integer and fail the
                // cast.
                Long showId = cc.getParamItem("kocProductId");
                GoodsDetailAct.toActivity(cc.getContext(), showId);
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "GoodsDetailsActivity":
                GoodsDetailAct.toActivity(cc.getContext(), (Long) cc.getParamItem("kocProductId"),(Boolean) cc.getParamItem("isLightGoods"));
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "goodsListActivity":
                Long kocProductId = cc.getParamItem("kocProductId");
                // Missing typeId falls back to 0L and a missing type falls back to 0.
                long typeId= cc.getParamItem("typeId",0L);
                // The call id goes to the activity and true is returned, so CC keeps the call open
                // for the activity to send the result later.
                GoodsListAct.toActivity(cc.getContext(), kocProductId,typeId,cc.getParamItem("uuid"),cc.getCallId(),cc.getParamItem("type",0));
                return true;
            case "shareActivity":
                String title=cc.getParamItem("title");
                String chain=cc.getParamItem("chain");
                Integer status=cc.getParamItem("status");
                ShareQrCodeAct.toActivity((Activity) cc.getContext(),title,chain,status);
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "GoodsDetailsAct":
                OrderItemVo orderItemVo=cc.getParamItem("ordervo");
                GoodsDetailsAct.toActivity(cc.getContext(), orderItemVo);
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "CommodityCardJoinCart":
                KocSpuVo kocspu = cc.getParamItem("kocproduct");
                // Each key has its own default when absent: theme 2, isCart 1 and isgroupbooking
                // 0.
                int  thteme=cc.getParamItem("theme",2);
                int  isCart=cc.getParamItem("isCart",1);
                int isgroupbooking = cc.getParamItem("isgroupbooking", 0);
                GoodsNowBuyAct.toActivity((Activity) cc.getContext(),kocspu,thteme,isCart,isgroupbooking);
                break;
            case "GoodsListShareAct":
                GoodsListShareAct.toActivity((Activity)cc.getContext(),cc.getCallId());
                return true;
            case "GoodsDetailsShare":
                // GoodsDetailsShare and GoodsDetailsShareKoc reach the same launcher with
                // different argument types, a Long pair here and a String kocId below, so the
                // casts select the overload.
                Goodsdetail_share.toActivity((Activity)cc.getContext(),(Long) cc.getParamItem("uid"),(Long) cc.getParamItem("skuId"),(ShareVo)cc.getParamItem("shareVo"));
                break;
            case "GoodsDetailsShareKoc":
                Goodsdetail_share.toActivity((Activity)cc.getContext(),(String) cc.getParamItem("kocId"),(ShareVo)cc.getParamItem("shareVo"));
                break;
            case "PromotionActivity":
                // type defaults to 1 when the caller sends only promotionId.
                PromotionActivity.Companion.open(cc.getContext(), (Long) cc.getParamItem("promotionId"),cc.getParamItem("type",1));
                break;
            case "GoodsDetailAct":
                // liveId and singleLiveId default to -1L; JumpUtils.openGoodsDetailsAct(context,
                // spu, sku) sends neither, so both arrive as -1.
                GoodsDetailAct.toActivity(cc.getContext(),(Long) cc.getParamItem("kocProductId"),(Long) cc.getParamItem("kocSkuId"),cc.getParamItem("liveId",-1L),cc.getParamItem("singleLiveId",-1L));
                break;
            case "GoodsNowBuyAct":
                // Opens the same screen as CommodityCardJoinCart but reads different keys
                // (kocProduct, isGroupbooking) and uses -1 rather than 1 as the isCart default.
                GoodsNowBuyAct.toActivity((Activity) cc.getContext(),(KocSpuVo) cc.getParamItem("kocProduct"),cc.getParamItem("theme",2),cc.getParamItem("isCart",-1),cc.getParamItem("isGroupbooking",0));
                break;
            case "CommentActivity":
                CommentActivity.openForResult(cc.getContext(),(Long) cc.getParamItem("feedId"));
                break;
            case "ActivityLiveDialog":
                ActivityLiveDialog.open(cc.getContext(),(LiveDetailsBean) cc.getParamItem("liveDetailsBean"));
                break;
            case "VideoPreViewAct":
                VideoPreViewAct.toActivity(cc.getContext(),(String) cc.getParamItem("videoString"));
                break;
            case "LogisticsPosterDialog":
                LogisticsPosterDialog.toActivity(cc.getContext(),(OrderItemsBean) cc.getParamItem("orderItem"));
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
                break;
            default:
                // Any action name not listed gets an unsupported-action error result.
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
                break;

        }
        // Returning false means this method does not keep the call open for a result sent later.
        return false;
    }
}
