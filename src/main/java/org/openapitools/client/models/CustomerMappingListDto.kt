/*
 * Wraps a list of CustomerMappingDto with a separate count; nothing here ties count to the list
 * size.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class CustomerMappingListDto (

    @Json(name = "customerMappings")
    val customerMappings: kotlin.collections.List<CustomerMappingDto>? = null,

    @Json(name = "count")
    val count: kotlin.Int? = null

)
