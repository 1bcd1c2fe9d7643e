/*
 * Registers subscriber objects with the wrapped EventBus so they receive posted events, and
 * unregisters them to stop delivery.
 */
package com.midatix.findmycar.eventbus

import org.greenrobot.eventbus.EventBus

class EventBusSubscriber(private val eventBus: EventBus) {

    fun register(subscriber: Any) {
        eventBus.register(subscriber)
    }

    fun unregister(subscriber: Any) {
        eventBus.unregister(subscriber)
    }
}
