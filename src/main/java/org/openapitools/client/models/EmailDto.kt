/*
 * Moshi-mapped body holding one optional email address, null when absent.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class EmailDto (

    @Json(name = "email")
    val email: kotlin.String? = null

)
