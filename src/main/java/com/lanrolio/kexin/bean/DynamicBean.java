package com.lanrolio.kexin.bean;

/**
 * A page of dynamics.
 */
public class DynamicBean extends HttpListResult<RowsBean> {
}
