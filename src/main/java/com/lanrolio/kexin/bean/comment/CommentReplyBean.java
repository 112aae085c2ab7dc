/*
 * An empty serializable type, carried as a reply's commentReply field.
 */
package com.lanrolio.kexin.bean.comment;

import java.io.Serializable;

public class CommentReplyBean implements Serializable {
}
