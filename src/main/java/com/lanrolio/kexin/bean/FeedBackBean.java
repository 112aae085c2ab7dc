/*
 * Holds a feedback reason's name and description, read-only, plus whatever Basebean adds.
 */
package com.lanrolio.kexin.bean;

/**
 * A feedback reason.
 */
public class FeedBackBean extends Basebean {
    private String name;
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
