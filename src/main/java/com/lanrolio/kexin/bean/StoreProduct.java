package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * The store's copy of a product; the callers read nothing of it.
 */
public class StoreProduct implements Serializable {
}
