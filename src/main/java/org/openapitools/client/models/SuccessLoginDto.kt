/*
 * Moshi-mapped login response with optional subjectIds and userId strings; absent keys stay null.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class SuccessLoginDto (

    @Json(name = "subjectIds")
    val subjectIds: kotlin.String? = null,

    @Json(name = "userId")
    val userId: kotlin.String? = null

)
