package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * Reply of the province list; the callers read nothing of it.
 */
public class ProviceVo implements Serializable {
}
