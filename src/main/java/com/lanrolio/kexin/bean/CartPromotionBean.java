package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * Reply of a cart promotion's details; the callers read nothing of it.
 */
public class CartPromotionBean implements Serializable {
}
