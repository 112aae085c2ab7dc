package com.lanrolio.kexin.bean.comment;

import java.io.Serializable;

/**
 * Reply of a comment like or unlike.
 */
public class CommentSuccessBean implements Serializable {
}
