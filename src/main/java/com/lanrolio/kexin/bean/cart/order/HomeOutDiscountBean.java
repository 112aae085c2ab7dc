package com.lanrolio.kexin.bean.cart.order;

import com.lanrolio.kexin.bean.HttpListResult;

/**
 * A page of home discount goods.
 */
public class HomeOutDiscountBean extends HttpListResult<HomeDiscountBean> {
}
