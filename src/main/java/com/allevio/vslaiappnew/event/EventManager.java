package com.allevio.vslaiappnew.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers screens and popups with the default EventBus. Registering an already registered
 * subscriber, or unregistering one that is not registered, does nothing.
 */
public class EventManager {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
