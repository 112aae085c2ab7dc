// Stand-in for the NIM chat UI kit (com.netease.nim.uikit, not served; the app keeps its own
// session/ordermessage files in src/main/java): only the members this app calls.
package com.netease.nim.uikit.session;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A goods card sent in a chat: title, prices, sales, place, picture and the goods id. */
public class LinkAttachment extends CustomAttachment {
    private String title;
    private String sale;
    private String originalPrice;
    private String realPrice;
    private String position;
    private String imageUrl;
    private Long kocSpuId;
    private List<String> promotionStrList = new ArrayList<>();

    public LinkAttachment() {
        super(5);
    }

    @Override
    protected void parseData(JSONObject data) {
        title = data.getString("title");
        sale = data.getString("sale");
        originalPrice = data.getString("originalPrice");
        realPrice = data.getString("realPrice");
        position = data.getString("position");
        imageUrl = data.getString("imageUrl");
        kocSpuId = data.getLong("kocSpuId");
        List<String> promotions = data.getJSONArray("promotionStrList") == null ? null
                : data.getJSONArray("promotionStrList").toJavaList(String.class);
        promotionStrList = promotions != null ? promotions : new ArrayList<>();
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("title", title);
        data.put("sale", sale);
        data.put("originalPrice", originalPrice);
        data.put("realPrice", realPrice);
        data.put("position", position);
        data.put("imageUrl", imageUrl);
        data.put("kocSpuId", kocSpuId);
        data.put("promotionStrList", promotionStrList);
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Long getKocSpuId() {
        return kocSpuId;
    }

    public void setKocSpuId(Long kocSpuId) {
        this.kocSpuId = kocSpuId;
    }

    public List<String> getPromotionStrList() {
        return promotionStrList;
    }

    public void setPromotionStrList(List<String> promotionStrList) {
        this.promotionStrList = promotionStrList;
    }
}
