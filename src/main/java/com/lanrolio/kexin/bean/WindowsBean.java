package com.lanrolio.kexin.bean;

/**
 * A page of a shop window's goods.
 */
public class WindowsBean extends HttpListResult<RowsBean> {
}
