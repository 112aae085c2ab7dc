package com.lanrolio.kexin.bean;

/**
 * A page of the saved goods.
 */
public class NewWindowBean extends HttpListResult<RowsBean> {
}
