/*
 * Event that carries a deleted dynamic's uid along with the what code passed to EventBusEvent.
 */
package com.lanrolio.kexin.event;

/**
 * Tells the lists to drop a deleted dynamic (what 1), by uid.
 */
public class DeleteDynamicEvent extends EventBusEvent {
    private final long uid;

    public DeleteDynamicEvent(int what, long uid) {
        super(what);
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
