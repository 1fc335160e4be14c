/*
 * Event with a success flag; unlike the data-class events, its equality is by identity.
 */
package com.ixberia.energyboard.core.events

class TranslationLoadedEvent(val success:Boolean) {

    companion object : Event<TranslationLoadedEvent>()

    fun emit() = emit(this)
}
