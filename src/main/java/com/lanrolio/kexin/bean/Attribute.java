/*
 * A read-only name/value pair; it is a BaseObservable, but nothing here sends change notices.
 */
package com.lanrolio.kexin.bean;

import android.databinding.BaseObservable;
import java.io.Serializable;

/**
 * One name/value line of a product's attributes.
 */
public class Attribute extends BaseObservable implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
