/*
 * Broadcasts a logout flag to every handler registered on the companion.
 */
package com.ixberia.energyboard.core.events

data class LogoutEvent (val logout: Boolean) {
    companion object: Event<LogoutEvent>()

    fun emit() = emit(this)
}
