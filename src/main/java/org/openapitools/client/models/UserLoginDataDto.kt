/*
 * Carries a count, StatsReportItemDto items and caller-info strings; count is its own JSON field,
 * not computed from the list, and each may be null.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class UserLoginDataDto (
    @Json(name = "count")
    val count: kotlin.Int? = null,
    @Json(name = "items")
    val items: kotlin.collections.List<StatsReportItemDto>? = null,
    @Json(name = "callerInfos")
    val callerInfos: kotlin.collections.List<kotlin.String>? = null
)
