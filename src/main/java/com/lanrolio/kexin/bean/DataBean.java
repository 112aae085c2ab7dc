package com.lanrolio.kexin.bean;

public class DataBean extends HttpListResult<RowsBean> {
}
