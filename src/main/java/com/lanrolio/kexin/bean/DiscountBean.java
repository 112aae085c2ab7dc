package com.lanrolio.kexin.bean;

public class DiscountBean extends HttpListResult<RowsBean> {
}
