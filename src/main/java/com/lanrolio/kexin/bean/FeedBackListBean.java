package com.lanrolio.kexin.bean;

/**
 * A page of the user's feedback.
 */
public class FeedBackListBean extends HttpListResult<RowsBean> {
}
