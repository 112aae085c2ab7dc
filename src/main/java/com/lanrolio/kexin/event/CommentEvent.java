/*
 * Comment-related event: the constructor sets what to one of the codes below and objArg to any
 * payload, filling the fields inherited from EventBusEvent.
 */
package com.lanrolio.kexin.event;

public class CommentEvent extends EventBusEvent {
    /**
     * 发表评论
     */
    public static final int    ADD_COMMENT = 0x000001;
    public static final int    DATA_NOT_DEL = 0x000002;
    public static final int    DATA_UP = 0x000003;  //更新info
    public static final int    NO_DATA = 0x000004;
    public static final int    UP_DATA = 0x000005;

    public CommentEvent(int what, Object arg) {
        this.what = what;
        objArg = arg;
    }

    public static final int NOTIFY_LIVE_DETAILS_ACTION = 101;//通知直播间详情
}
