/*
 * Passes a clicked legend entry, as a key-value map, to companion-registered handlers.
 */
package com.ixberia.energyboard.core.events

import java.util.HashMap

data class LegendDetailItemClickedEvent(val legendItem: HashMap<String, Any>) {
    companion object: Event<LegendDetailItemClickedEvent>()

    fun emit() = emit(this)
}
