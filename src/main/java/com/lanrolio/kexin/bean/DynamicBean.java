package com.lanrolio.kexin.bean;

public class DynamicBean extends HttpListResult<RowsBean> {
}
