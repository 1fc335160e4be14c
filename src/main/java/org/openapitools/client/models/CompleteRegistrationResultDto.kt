/*
 * Pairs an optional result outcome with an optional error string; both default to null.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class CompleteRegistrationResultDto (

        @Json(name = "result")
    val result: CompleteRegistrationResult? = null,
        @Json(name = "error")
    val error: kotlin.String? = null

)
