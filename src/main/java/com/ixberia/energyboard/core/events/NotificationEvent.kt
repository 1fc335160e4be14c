/*
 * Payload-free signal; emit() passes this instance to the companion's registered handlers.
 */
package com.ixberia.energyboard.core.events

class NotificationEvent {
    companion object: Event<NotificationEvent>()

    fun emit() = emit(this)
}
