package com.lanrolio.kexin.bean.cart.order;

import java.io.Serializable;

/**
 * One offer of the cart or a promotion's price; the callers read nothing of it.
 */
public class DataBean implements Serializable {
}
