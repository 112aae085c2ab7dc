/*
 * Holds one system notice with its title, content, push time, tap target and read flag. Only
 * isRead has a setter, so marking a notice read changes this local object alone. pushTime is a
 * bare long whose unit this class does not fix.
 */
package com.lanrolio.kexin.bean;

/**
 * A system notice. type says what a tap opens, typeValue carries the target; isRead 2 means unread.
 */
public class SystemMessageBean extends Basebean {
    private String title;
    private String content;
    private long pushTime;
    private int type;
    private String typeValue;
    private int isRead;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getPushTime() {
        return pushTime;
    }

    public int getType() {
        return type;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
