package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * Reply of an order's pay data (not wrapped in HttpResult); the callers read nothing of it.
 */
public class PayBean implements Serializable {
}
