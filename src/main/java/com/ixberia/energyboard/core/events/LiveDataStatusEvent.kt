/*
 * Broadcasts an integer live data status to handlers registered on the companion.
 */
package com.ixberia.energyboard.core.events

data class LiveDataStatusEvent (val status: Int) {
    companion object: Event<LiveDataStatusEvent>()

    fun emit() = emit(this)
}
