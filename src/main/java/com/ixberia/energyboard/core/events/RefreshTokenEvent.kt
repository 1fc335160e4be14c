/*
 * Payload-free request signal, delivered by emit() to handlers registered on the companion.
 */
package com.ixberia.energyboard.core.events

class RefreshTokenEvent {
    companion object: Event<RefreshTokenEvent>()

    fun emit() = emit(this)
}
