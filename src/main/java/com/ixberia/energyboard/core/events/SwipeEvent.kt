/*
 * Event with a nullable direction and position; emit() passes this instance to the companion.
 */
package com.ixberia.energyboard.core.events

data class SwipeEvent(val direction: Int?, val currentPosition:Int?) {
    
    companion object : Event<SwipeEvent>()

    fun emit() = emit(this)

}
