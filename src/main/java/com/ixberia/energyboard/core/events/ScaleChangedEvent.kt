/*
 * Event carrying an optional scale button; emit() passes this instance to the companion's emit.
 */
package com.ixberia.energyboard.core.events

import com.ixberia.energyboard.components.EbButtonNormal

data class ScaleChangedEvent(val scaleBtn: EbButtonNormal?) {

    companion object : Event<ScaleChangedEvent>()

    fun emit() = emit(this)

}
