/*
 * Serializable type with no fields, so its instances carry no data.
 */
package com.lanrolio.kexin.bean.order;

import java.io.Serializable;

public class EmptyOrderBean implements Serializable {

}
