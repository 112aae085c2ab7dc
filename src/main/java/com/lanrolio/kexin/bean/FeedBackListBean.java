package com.lanrolio.kexin.bean;

public class FeedBackListBean extends HttpListResult<RowsBean> {
}
