/*
 * Sends a live data swipe position, possibly null, to companion-registered handlers.
 */
package com.ixberia.energyboard.core.events

data class LiveDataSwipeEvent (val currentPosition: Int?) {
    companion object: Event<LiveDataSwipeEvent>()

    fun emit() = emit(this)
}
