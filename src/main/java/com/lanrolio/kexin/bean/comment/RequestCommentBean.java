/*
 * The single field is null when the reply held no userFeedCommentReply, so check it before use.
 */
package com.lanrolio.kexin.bean.comment;

import java.io.Serializable;

/**
 * Reply of a new comment: the reply as the server stored it.
 */
public class RequestCommentBean implements Serializable {
    private UserFeedCommentReplysBean userFeedCommentReply;

    public UserFeedCommentReplysBean getUserFeedCommentReply() {
        return userFeedCommentReply;
    }
}
