/*
 * Carries one canned reply's text, plus whatever Basebean adds.
 */
package com.lanrolio.kexin.bean;

/**
 * A canned chat reply.
 */
public class FastReplyBean extends Basebean {
    private String content;

    public String getContent() {
        return content;
    }
}
