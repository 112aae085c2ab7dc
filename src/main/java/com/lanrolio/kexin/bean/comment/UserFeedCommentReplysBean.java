/*
 * Holds one reply, or the comment itself, with its ids, counts, text, people and the current
 * user's flags. Setters exist for feedId, userId, status, likeCount, content, contentBak, user and
 * liked, so a screen can update a row in place. Other fields, such as commentId, the counts other
 * than likes and the kocd flags, stay as they arrived.
 */
package com.lanrolio.kexin.bean.comment;

import com.lanrolio.kexin.bean.Basebean;
import com.lanrolio.kexin.bean.UserBean;

/**
 * A reply under a comment (or the comment shown as a dynamic's preview).
 */
public class UserFeedCommentReplysBean extends Basebean {
    private long feedId;
    private long commentId;
    private long replyId;
    private long userId;
    private long replyUserId;
    private int status;
    private int commentCount;
    private int likeCount;
    private String content;
    /**
     * A second copy of the text with its own setter; nothing here keeps it equal to content.
     */
    private String contentBak;
    private UserBean user;
    private CommentUserBean commentUser;
    private ReplyUserBean replyUser;
    private CommentReplyBean commentReply;
    private boolean liked;
    private boolean commentKocd;
    private boolean replyKocd;

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public long getCommentId() {
        return commentId;
    }

    public long getReplyId() {
        return replyId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getReplyUserId() {
        return replyUserId;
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

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * No floor and no link to liked are kept: an unlike must also call setLiked(false), and
     * subtracting 1 from 0 stores -1.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentBak() {
        return contentBak;
    }

    public void setContentBak(String contentBak) {
        this.contentBak = contentBak;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public CommentUserBean getCommentUser() {
        return commentUser;
    }

    public ReplyUserBean getReplyUser() {
        return replyUser;
    }

    public CommentReplyBean getCommentReply() {
        return commentReply;
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * Setting liked leaves likeCount untouched; a like moves both, for example liked false to true
     * with likeCount 4 to 5.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isCommentKocd() {
        return commentKocd;
    }

    public boolean isReplyKocd() {
        return replyKocd;
    }
}
