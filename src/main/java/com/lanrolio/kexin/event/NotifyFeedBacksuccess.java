/*
 * Event pairing a caller-chosen code with a success flag; 909 is defined here for the
 * feedback-close notice, and objArg stays null because only what is passed up.
 */
package com.lanrolio.kexin.event;

public class NotifyFeedBacksuccess extends EventBusEvent {
    public static final int ACTION_NOTIFY_FEEDBACK_SUCCESS = 909;//通知关闭我要反馈
    private boolean isFeedSuccess ;
    public NotifyFeedBacksuccess(int what,boolean isFeedSuccess) {
        super(what);
        this.isFeedSuccess = isFeedSuccess;
    }

    public boolean isFeedSuccess() {
        return isFeedSuccess;
    }

    public void setFeedSuccess(boolean feedSuccess) {
        isFeedSuccess = feedSuccess;
    }
}
