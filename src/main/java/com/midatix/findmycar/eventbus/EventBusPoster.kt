/*
 * Forwards any event object to the wrapped EventBus, which delivers it to its registered
 * subscribers.
 */
package com.midatix.findmycar.eventbus

import org.greenrobot.eventbus.EventBus

class EventBusPoster(private val eventBus: EventBus) {

    fun post(event: Any) {
        eventBus.post(event)
    }
}
