package com.ixberia.energyboard.core.models

/**
 * One tick of a metering point from the live data hub.
 */
class LiveDataResult {
    var timeStamp: String? = null
    var remainingTime: String? = null
    var value: Double? = null
    var direction: Double? = null
    var unit: Double? = null
    var meteringPoint: String? = null
    var quality: String? = null
    var subscribed: Boolean? = null
}
