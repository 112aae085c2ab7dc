/*
 * Holds sharing content with plain getters and setters and no checks. The content is a target URL,
 * an image URL, title and description text in the wechatFriend fields, a description in
 * wechatTimelineDescription, a name, two admin IDs and two int flags.
 */
package com.lanrolio.kexin.bean;

public class ShareVo extends Basebean {

    private String url;

    private String wechatTimelineDescription;

    public String getWechatTimelineDescription() {
        return wechatTimelineDescription;
    }

    public void setWechatTimelineDescription(String wechatTimelineDescription) {
        this.wechatTimelineDescription = wechatTimelineDescription;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWechatFriendTitle() {
        return wechatFriendTitle;
    }

    public void setWechatFriendTitle(String wechatFriendTitle) {
        this.wechatFriendTitle = wechatFriendTitle;
    }

    public String getWechatFriendDescription() {
        return wechatFriendDescription;
    }

    public void setWechatFriendDescription(String wechatFriendDescription) {
        this.wechatFriendDescription = wechatFriendDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The admin IDs here are ints, unlike the long admin IDs in RateOfChangeListBean, so values
     * above Integer.MAX_VALUE cannot be held.
     */
    public int getCreatedAdminId() {
        return createdAdminId;
    }

    public void setCreatedAdminId(int createdAdminId) {
        this.createdAdminId = createdAdminId;
    }

    public int getUpdatedAdminId() {
        return updatedAdminId;
    }

    public void setUpdatedAdminId(int updatedAdminId) {
        this.updatedAdminId = updatedAdminId;
    }

    public int getFroAct() {
        return froAct;
    }

    public void setFroAct(int froAct) {
        this.froAct = froAct;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    private String wechatFriendTitle;
    private String wechatFriendDescription;
    private String imageUrl;
    private int createdAdminId;
    private int updatedAdminId;
    /**
     * froAct and dynamicType are set to 0 explicitly, which matches the int default, so a new
     * instance reports 0 for both until a setter runs.
     */
    private int froAct = 0;
    private int dynamicType = 0;
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
