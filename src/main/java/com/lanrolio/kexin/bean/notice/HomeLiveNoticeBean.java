/*
 * Plain holder for a live-room notice's user picture, name, content and display line.
 */
package com.lanrolio.kexin.bean.notice;

/**
 * A live-room notice shown over the home page (who did what).
 */
public class HomeLiveNoticeBean {
    /**
     * Protected fields with a setter only for userName, so only this class, its subclasses and the
     * same package write the rest.
     */
    protected String userPic;
    protected String userName;
    protected String content;
    /**
     * The line as shown: by default the user's name, a space, then content.
     */
    protected String content2;

    public String getUserPic() {
        return userPic;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }
}
