package com.lanrolio.kexin.bean;

public class WindowsBean extends HttpListResult<RowsBean> {
}
