/*
 * Helpers around the IM SDK for this app. createGoodsMessage turns a product into a LinkAttachment
 * and wraps it in a one-to-one custom message. logOut ends the session and wipes what automatic
 * login relies on. updateUserInfo pushes the profile fields to the SDK.
 */
package com.lanrolio.kexin.utils.nimutils;

import com.alibaba.fastjson.JSONObject;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.utils.nimutils.config.preference.Preferences;
import com.netease.nim.uikit.session.LinkAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

/**
 * IM 工具：商品消息、退出登录、更新 IM 资料。
 */
public class NimUtils {

    /**
     * 商品详情页“咨询”发送的商品卡片，内容与列表页发送商品时一致。
     */
    public static IMMessage createGoodsMessage(KocSpuVo kocProduct, String account) {
        LinkAttachment attachment = new LinkAttachment();
        // Every optional field falls back to an empty value, so a product with a missing brand,
        // store or sku still builds a card. The product itself must not be null.
        attachment.setPromotionStrList(kocProduct.getPromotionStringList() != null ? kocProduct.getPromotionStringList() : new ArrayList<String>());
        String englishName = kocProduct.getBrand() != null && kocProduct.getBrand().getEnglishName() != null ? kocProduct.getBrand().getEnglishName() : "";
        String brandName = kocProduct.getBrand() != null && kocProduct.getBrand().getName() != null ? kocProduct.getBrand().getName() : "";
        // Missing parts leave their spaces behind. With no brand and the name "Tea", the title is
        // "  Tea".
        attachment.setTitle(englishName + " " + brandName + " " + (kocProduct.getName() != null ? kocProduct.getName() : ""));
        attachment.setSale(String.valueOf(kocProduct.getMonthSale()));
        attachment.setOriginalPrice(kocProduct.getKocSku() != null ? String.valueOf(kocProduct.getKocSku().getPrice()) : "");
        attachment.setRealPrice(kocProduct.getKocSku() != null ? String.valueOf(kocProduct.getKocSku().getShowPrice()) : "");
        String storeName = kocProduct.getStore() != null && kocProduct.getStore().getName() != null ? kocProduct.getStore().getName() : "";
        String mallName = kocProduct.getMall() != null && kocProduct.getMall().getName() != null ? kocProduct.getMall().getName() : "";
        attachment.setPosition(storeName + " " + mallName);
        attachment.setImageUrl(kocProduct.getMinPic() != null ? kocProduct.getMinPic() : "");
        attachment.setKocSpuId(kocProduct.getUid());
        // P2P addresses the message to the single account given. The text field carries the fixed
        // prefix followed by the title.
        return MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, "发送商品：" + attachment.getTitle(), attachment);
    }

    /**
     * 退出 IM，并清掉保存的账号与 token，下次启动不再自动登录。
     */
    public static void logOut() {
        // The SDK logout comes first. Saving null then removes the stored keys, and the cached
        // account is cleared last.
        NIMClient.getService(AuthService.class).logout();
        Preferences.saveUserAccount(null);
        Preferences.saveUserToken(null);
        DemoCache.setAccount(null);
    }

    /**
     * 把昵称、头像和用户类型写进自己的 IM 资料，类型放在扩展字段里。
     */
    public static void updateUserInfo(String name, String iconUrl, int type) {
        Map<UserInfoFieldEnum, Object> fields = new EnumMap<>(UserInfoFieldEnum.class);
        fields.put(UserInfoFieldEnum.Name, name);
        fields.put(UserInfoFieldEnum.AVATAR, iconUrl);
        JSONObject extension = new JSONObject();
        // The type is serialised as JSON, so type 2 becomes {"type":2}, and stored as the
        // extension string.
        extension.put("type", type);
        fields.put(UserInfoFieldEnum.EXTEND, extension.toJSONString());
        NIMClient.getService(UserService.class).updateUserInfo(fields);
    }
}
