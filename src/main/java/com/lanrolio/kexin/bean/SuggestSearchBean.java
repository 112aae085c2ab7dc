/*
 * One search suggestion, holding only the name string it offers.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;

public class SuggestSearchBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
