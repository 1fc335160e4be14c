/*
 * Sends the live chart's current swipe position, possibly null, to companion handlers.
 */
package com.ixberia.energyboard.core.events

data class LiveDataChartSwipeEvent(val currentPosition: Int?) {
    companion object: Event<LiveDataChartSwipeEvent>()

    fun emit() = emit(this)
}
