/*
 * Event with no payload; as a plain class, its instances compare by identity.
 */
package com.ixberia.energyboard.core.events

class StartSignalREvent {
    companion object : Event<StartSignalREvent>()

    fun emit() = emit(this)
}
