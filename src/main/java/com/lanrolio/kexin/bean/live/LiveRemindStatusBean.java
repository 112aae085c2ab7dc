/*
 * Adds no fields or methods to Basebean; it only gives the type its own name.
 */
package com.lanrolio.kexin.bean.live;

import com.lanrolio.kexin.bean.Basebean;

public class LiveRemindStatusBean extends Basebean {
}
