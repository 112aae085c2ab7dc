package com.lanrolio.kexin.bean.live;

import java.io.Serializable;

/**
 * The head of a live room's detail page; the callers only check that it came.
 */
public class LiveHeadDetailBean implements Serializable {
}
