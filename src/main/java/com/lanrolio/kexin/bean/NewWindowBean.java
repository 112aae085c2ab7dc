package com.lanrolio.kexin.bean;

public class NewWindowBean extends HttpListResult<RowsBean> {
}
