/*
 * Carries a loaded chart result; emit() passes this instance to the companion's registered
 * handlers.
 */
package com.ixberia.energyboard.core.events

import com.ixberia.energyboard.core.models.ChartDataLoadedResult

data class ChartDataLoadedEvent(val data: ChartDataLoadedResult) {
    companion object: Event<ChartDataLoadedEvent>()

    fun emit() = emit(this)
}
