/*
 * JSON body holding an optional count; it is null when absent.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class LogEventListDto (

    @Json(name = "count")
    val count: kotlin.Int? = null

)
