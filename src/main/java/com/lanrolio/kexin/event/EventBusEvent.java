/*
 * Base event: what holds an integer code telling receivers which action happened, and objArg holds
 * an optional payload; constructors leave unset fields at 0 or null, and toString prints "null"
 * for a missing payload.
 */
package com.lanrolio.kexin.event;

public class EventBusEvent {
    public int what;
    public Object objArg;

    public EventBusEvent() {
    }

    public EventBusEvent(int what) {
        this.what = what;
    }

    public EventBusEvent(int what, Object objArg) {
        this.what = what;
        this.objArg = objArg;
    }

    @Override
    public String toString() {
        return "EventBusEvent{" +
                "what=" + what +
                ", objArg=" + (objArg != null ? objArg.toString() : "null") +
                '}';
    }
}
