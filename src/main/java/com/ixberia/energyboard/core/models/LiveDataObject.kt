/*
 * Mutable holder for one live-data entry: an ObjectDto, a left and a right LiveDataResult, status
 * text and live-tick details.
 */
package com.ixberia.energyboard.core.models

import org.openapitools.client.models.ObjectDto

class LiveDataObject {
    var statusMessage: String? = null
    var dObject: ObjectDto? = null
    var dResultLeft: LiveDataResult? = null
    var dResultRight: LiveDataResult? = null
    var liveTickTimeStamp: String? = null
    /**
     * The tick type defaults to "TEXT", while every other field starts as null.
     */
    var liveTickType: String = "TEXT"
}
