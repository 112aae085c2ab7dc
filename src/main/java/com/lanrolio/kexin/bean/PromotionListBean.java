package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * Reply of the promotion list call (not wrapped in HttpResult); the callers read nothing of it.
 */
public class PromotionListBean implements Serializable {
}
