/*
 * Named reason built empty, with a name, or with a name and uid.
 */
package com.lanrolio.kexin.bean.order;

import com.lanrolio.kexin.bean.Basebean;

/**
 * A reason (for a refund, a cancel, a report...).
 */
public class ReasonBean extends Basebean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ReasonBean() {
    }

    public ReasonBean(String name) {
        this.name = name;
    }

    public ReasonBean(String name, long uid) {
        this.name = name;
        // The uid lives in Basebean, so it is set through the inherited setter instead of a field
        // here.
        setUid(uid);
    }
}
