/*
 * Moshi binds the JSON keys "activities" and "count" here, and both default to null.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class ActivitesListDto (
    @Json(name = "activities")
    val activities: List<ActivityDto>? = null,
    @Json(name = "count")
    val count: Int? = null
)
