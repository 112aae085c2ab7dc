package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * A coupon of the cart's offer window.
 */
public class CouponsBean implements Serializable {
}
