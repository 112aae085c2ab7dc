/*
 * Builds a live notice entry from a user picture, a user name and content text, and fills the
 * inherited content2 display text either automatically or from the caller.
 */
package com.lanrolio.kexin.bean.notice;

public class HomeLiveNoticeMissionBean extends HomeLiveNoticeBean {
    public HomeLiveNoticeMissionBean(String userPic, String userName, String content) {
        this.userPic = userPic;
        this.userName = userName;
        this.content = content;
        // Joins the name and the content with one space, e.g. userName "host" and content
        // "started" give "host started".
        this.content2 = userName + " " + content;
    }
    public HomeLiveNoticeMissionBean(String userPic, String userName, String content,String content2) {
        this.userPic = userPic;
        this.userName = userName;
        this.content = content;
        this.content2 = content2;
    }
}
