/*
 * Delivers a nullable list of live meter results to handlers registered on the companion object.
 */
package com.ixberia.energyboard.core.events

import com.ixberia.energyboard.core.models.LiveDataResult

data class OnMeterDataEvent(val arrayList: ArrayList<LiveDataResult>?) {
    companion object: Event<OnMeterDataEvent>()

    fun emit() = emit(this)
}
