package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * A share entry of the start-up config; the callers read nothing of it.
 */
public class CdnShareVo implements Serializable {
}
