package com.lanrolio.kexin.bean.comment;

public class CommentSuccessBean {
}
