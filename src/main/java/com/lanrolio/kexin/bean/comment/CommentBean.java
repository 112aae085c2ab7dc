/*
 * Holds one comment's data: feed and user ids, a status code, comment and like counts, the text
 * and a second text field, the author as a UserBean, like state, a list of reply beans and a type
 * tag. Accessors store and return fields directly, and toString prints every field declared here.
 */
package com.lanrolio.kexin.bean.comment;

import com.lanrolio.kexin.bean.Basebean;
import com.lanrolio.kexin.bean.UserBean;

import java.util.List;

public class CommentBean extends Basebean {

    /**
     * DATA and DATAEMPTY are the two named values for type, but setType accepts any int, so other
     * values can be stored as well.
     */
    public static final int DATA = 1;
    public static final int DATAEMPTY = 2;

    /**
     * type starts as DATA (1), so a newly built bean counts as data until setType is called, for
     * example with DATAEMPTY (2).
     */
    private int type=DATA;
    private long feedId;
    private long userId;
    private int status;
    private int commentCount;
    private int likeCount;
    private String content;
    /**
     * contentBak is kept apart from content, and no code here copies one into the other.
     */
    private String contentBak;
    private UserBean user;
    private boolean liked;
    private boolean kocd;
    /**
     * The reply list is null until set. It is stored and returned by reference, so changes a
     * caller makes to it show up in this bean.
     */
    private List<UserFeedCommentReplysBean> userFeedCommentReplys;

    public String getContentBak() {
        return contentBak;
    }

    public void setContentBak(String contentBak) {
        this.contentBak = contentBak;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isKocd() {
        return kocd;
    }

    public void setKocd(boolean kocd) {
        this.kocd = kocd;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getFeedId() {
        return feedId;
    }

    public long getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public List<UserFeedCommentReplysBean> getUserFeedCommentReplys() {
        return userFeedCommentReplys;
    }

    public void setUserFeedCommentReplys(List<UserFeedCommentReplysBean> userFeedCommentReplys) {
        this.userFeedCommentReplys = userFeedCommentReplys;
    }

    @Override
    public String toString() {
        // The result is built by string concatenation, so a null content, user or reply list
        // prints as the text null. Fields inherited from Basebean are left out because
        // super.toString() is not called.
        return "CommentBean{" +
                "type=" + type +
                ", feedId=" + feedId +
                ", userId=" + userId +
                ", status=" + status +
                ", commentCount=" + commentCount +
                ", likeCount=" + likeCount +
                ", content='" + content + '\'' +
                ", contentBak='" + contentBak + '\'' +
                ", user=" + user +
                ", liked=" + liked +
                ", kocd=" + kocd +
                ", userFeedCommentReplys=" + userFeedCommentReplys +
                '}';
    }
}
