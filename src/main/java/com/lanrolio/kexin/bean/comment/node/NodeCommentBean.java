/*
 * Holds one comment on a feed together with its replies, as a node in an expandable tree from the
 * adapter library's node package. The replies list is the only link between the two levels.
 * getChildNode hands back that same list, so whatever the constructor or setUserFeedCommentReplys
 * stored is what the tree sees as this comment's children. The remaining fields are stored and
 * returned unchanged, with no checks and no derived values.
 */
package com.lanrolio.kexin.bean.comment.node;

import com.chad.library.adapter.f.entity.node.BaseExpandNode;
import com.chad.library.adapter.f.entity.node.BaseNode;
import com.lanrolio.kexin.bean.UserBean;

import java.sql.Timestamp;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NodeCommentBean extends BaseExpandNode{

    /**
     * Boxed, so it can be null, unlike the primitive feedId and userId, which read 0 when never
     * set.
     */
    private Long uid;
    private Timestamp createdTime;
    private Timestamp updatedTime;
    private long feedId;
    private long userId;
    private int status;
    private int commentCount;
    private int likeCount;
    private String content;
    private UserBean user;
    private boolean liked;
    private boolean kocd;

    /**
     * Declared as List<BaseNode> because getChildNode must return that type; the constructor
     * widens narrower lists to fit.
     */
    private List<BaseNode> userFeedCommentReplys;

    /**
     * Leaves every field at its default: null references, zero ids and counts, false flags.
     * getChildNode therefore returns null until replies are supplied.
     */
    public NodeCommentBean() {
    }


    public NodeCommentBean(Long uid, Timestamp createdTime, Timestamp updatedTime, long feedId, long userId, int status, int commentCount, int likeCount, String content, String pictures, UserBean user, boolean liked, boolean kocd, List<? extends BaseNode> userFeedCommentReplys) {
        this.uid = uid;
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
        this.feedId = feedId;
        this.userId = userId;
        this.status = status;
        this.commentCount = commentCount;
        this.likeCount = likeCount;
        this.content = content;
        this.user = user;
        this.liked = liked;
        this.kocd = kocd;
        // The cast only changes the static type and keeps the caller's list object itself, so
        // later additions or removals on that list change this node's children too.
        this.userFeedCommentReplys = (List<BaseNode>) userFeedCommentReplys;
    }

    public Long getUid() {
        return uid;
    }

    public void setCreatedTime(Timestamp createdTime) {
        this.createdTime = createdTime;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setUpdatedTime(Timestamp updatedTime) {
        this.updatedTime = updatedTime;
    }

    public Timestamp getCreatedTime() {
        return createdTime;
    }

    public Timestamp getUpdatedTime() {
        return updatedTime;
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

    public List<BaseNode> getUserFeedCommentReplys() {
        return userFeedCommentReplys;
    }

    public void setUserFeedCommentReplys(List<BaseNode> userFeedCommentReplys) {
        this.userFeedCommentReplys = userFeedCommentReplys;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return userFeedCommentReplys;
    }
}
