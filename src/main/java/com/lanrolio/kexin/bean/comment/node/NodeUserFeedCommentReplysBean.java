/*
 * Holds one reply as a leaf row of the comment tree. The constructor copies the reply's stored
 * fields and leaves the screen state at its defaults: showMore false, expand false, currentPage 0.
 * The screen sets that state later through setters. Of the stored fields only likeCount, content
 * and liked can change afterward, so a like or an edit updates the row in place while ids and
 * people stay as built.
 */
package com.lanrolio.kexin.bean.comment.node;

import com.chad.library.adapter.f.entity.node.BaseNode;
import com.lanrolio.kexin.bean.comment.CommentReplyBean;
import com.lanrolio.kexin.bean.comment.CommentUserBean;
import com.lanrolio.kexin.bean.comment.ReplyUserBean;
import java.sql.Timestamp;
import java.util.List;
import org.jetbrains.annotations.Nullable;

/**
 * A reply row of the comment tree (a leaf under a NodeCommentBean). The last row shown of a
 * thread may carry the "more" control: showMore shows it, expand says whether it loads the next
 * page (currentPage) or folds the thread back.
 */
public class NodeUserFeedCommentReplysBean extends BaseNode {
    /**
     * A boxed Long that may be null; unboxing it into a long throws NullPointerException.
     */
    private Long uid;
    /**
     * Both Timestamps are kept by reference, so changing the object passed to the constructor
     * later also changes this row's time.
     */
    private Timestamp createdTime;
    private Timestamp updatedTime;
    private long feedId;
    private long commentId;
    private long replyId;
    private long userId;
    private long replyUserId;
    private int status;
    private int commentCount;
    private int likeCount;
    private String content;
    private String contentBak;
    private CommentUserBean commentUser;
    private ReplyUserBean replyUser;
    private CommentReplyBean commentReply;
    private boolean liked;
    private boolean commentKocd;
    private boolean replyKocd;
    private boolean showMore;
    private boolean expand;
    /**
     * Starts at 0 because the constructor never sets it; it holds whatever page number a caller
     * stores, with no bounds kept.
     */
    private int currentPage;

    public Long getUid() {
        return uid;
    }

    public Timestamp getCreatedTime() {
        return createdTime;
    }

    public Timestamp getUpdatedTime() {
        return updatedTime;
    }

    public long getFeedId() {
        return feedId;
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

    public long getReplyUserId() {
        return replyUserId;
    }

    public int getStatus() {
        return status;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * No check links likeCount to liked; set both when toggling, for example 7 to 8 together with
     * liked true.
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

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isCommentKocd() {
        return commentKocd;
    }

    public boolean isReplyKocd() {
        return replyKocd;
    }

    public boolean isShowMore() {
        return showMore;
    }

    /**
     * Setting it leaves expand and currentPage untouched, so set them together to describe the
     * control fully.
     */
    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * expand only matters while showMore is true, since it describes the control that showMore
     * shows.
     */
    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Takes the stored fields in declaration order. There is no user field, unlike
     * UserFeedCommentReplysBean, so only commentUser and replyUser name people. Among the nineteen
     * positional arguments, the five long ids, three ints and three trailing booleans can be
     * swapped without a compile error, so match the declared order exactly.
     */
    public NodeUserFeedCommentReplysBean(Long uid, Timestamp createdTime, Timestamp updatedTime, long feedId, long commentId,
                                         long replyId, long userId, long replyUserId, int status, int commentCount, int likeCount,
                                         String content, String contentBak, CommentUserBean commentUser, ReplyUserBean replyUser,
                                         CommentReplyBean commentReply, boolean liked, boolean commentKocd, boolean replyKocd) {
        this.uid = uid;
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
        this.feedId = feedId;
        this.commentId = commentId;
        this.replyId = replyId;
        this.userId = userId;
        this.replyUserId = replyUserId;
        this.status = status;
        this.commentCount = commentCount;
        this.likeCount = likeCount;
        this.content = content;
        this.contentBak = contentBak;
        this.commentUser = commentUser;
        this.replyUser = replyUser;
        this.commentReply = commentReply;
        this.liked = liked;
        this.commentKocd = commentKocd;
        this.replyKocd = replyKocd;
    }

    /**
     * Reads the same showMore field as isShowMore, so both names return one value.
     */
    public boolean getShowMore() {
        return showMore;
    }

    /**
     * A reply has no rows under it.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
