package com.lanrolio.kexin.bean;

/**
 * A page of a store's rows.
 */
public class DataBean extends HttpListResult<RowsBean> {
}
