/*
 * Moshi-mapped list of energy flows plus a separate count, both nullable.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class EnergyFlowListDto (

    @Json(name = "energyFlows")
    val energyFlows: kotlin.collections.List<EnergyFlowDto>? = null,

    @Json(name = "count")
    val count: kotlin.Int? = null

)
