/*
 * Broadcasts a live data reset outcome flag to companion-registered handlers.
 */
package com.ixberia.energyboard.core.events

data class ResetLiveDataEvent (val success: Boolean) {
    companion object: Event<ResetLiveDataEvent>()

    fun emit() = emit(this)
}
