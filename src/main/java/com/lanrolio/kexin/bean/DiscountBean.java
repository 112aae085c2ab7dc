package com.lanrolio.kexin.bean;

/**
 * A page of discounted goods.
 */
public class DiscountBean extends HttpListResult<RowsBean> {
}
