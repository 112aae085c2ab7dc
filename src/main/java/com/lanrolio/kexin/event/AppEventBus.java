/*
 * Returns EventBus's shared default instance, so code that uses this or EventBus.getDefault()
 * directly posts to and registers on the same bus.
 */
package com.lanrolio.kexin.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus. Subscribers mark their methods with EventBus's @Subscribe and register
 * themselves here; events are the EventBusEvent kinds of this package.
 */
public class AppEventBus {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
