/*
 * Event pairing a Branch with an EnumServiceType. Inside the class, emit(this) resolves to the
 * companion's one-argument emit, because the member emit() takes no arguments.
 */
package com.ixberia.energyboard.core.events

import com.ixberia.energyboard.core.EnumServiceType
import com.ixberia.energyboard.core.models.Branch

data class ServiceTypeChangedEvent(val branch:Branch, val serviceType: EnumServiceType) {

    companion object : Event<ServiceTypeChangedEvent>()

    fun emit() = emit(this)

}
