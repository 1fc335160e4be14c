/*
 * Announces a selected date, possibly null, to handlers registered on the companion.
 */
package com.ixberia.energyboard.core.events

import java.util.Date

data class DateChangedEvent(val selectedDate: Date?) {
    companion object: Event<DateChangedEvent>()

    fun emit() = emit(this)
}
