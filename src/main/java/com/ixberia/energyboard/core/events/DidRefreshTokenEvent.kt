/*
 * Reports a token refresh outcome as a flag to companion-registered handlers.
 */
package com.ixberia.energyboard.core.events

data class DidRefreshTokenEvent(val success: Boolean) {
    companion object: Event<DidRefreshTokenEvent>()

    fun emit() = emit(this)
}
