/*
 * Event holding a success flag; emit() hands this instance to the companion's emit.
 */
package com.ixberia.energyboard.core.events

data class ScrollBottomEvent(val success:Boolean) {

    companion object : Event<ScrollBottomEvent>()

    fun emit() = emit(this)

}
