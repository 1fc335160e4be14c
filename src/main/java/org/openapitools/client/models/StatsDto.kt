package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * Statistisches Modell das verwendet wird um die gefragten statistischen Informationen zu erhalten
 */


data class StatsDto (

    @Json(name = "registrationsTotal")
    val registrationsTotal: kotlin.Int? = null,

    @Json(name = "registrationsToday")
    val registrationsToday: kotlin.Int? = null,

    @Json(name = "registrationsYesterday")
    val registrationsYesterday: kotlin.Int? = null,

    @Json(name = "registrationsLastSevenDays")
    val registrationsLastSevenDays: kotlin.Int? = null,

    @Json(name = "registrationsLastThirtyDays")
    val registrationsLastThirtyDays: kotlin.Int? = null,

    @Json(name = "registrationsLastYear")
    val registrationsLastYear: kotlin.Int? = null,

    @Json(name = "loginsTotal")
    val loginsTotal: kotlin.Int? = null,

    @Json(name = "loginsToday")
    val loginsToday: kotlin.Int? = null,

    @Json(name = "loginsYesterday")
    val loginsYesterday: kotlin.Int? = null,

    @Json(name = "loginsLastSevenDays")
    val loginsLastSevenDays: kotlin.Int? = null,

    @Json(name = "loginsLastThirtyDays")
    val loginsLastThirtyDays: kotlin.Int? = null,

    @Json(name = "loginsLastYear")
    val loginsLastYear: kotlin.Int? = null,

    @Json(name = "activitiesTotal")
    val activitiesTotal: kotlin.Int? = null,

    @Json(name = "activitiesOpen")
    val activitiesOpen: kotlin.Int? = null,

    @Json(name = "activitiesClosed")
    val activitiesClosed: kotlin.Int? = null,

    @Json(name = "lastLogins")
    val lastLogins: kotlin.collections.List<kotlin.String>? = null,

    @Json(name = "lastRegistrations")
    val lastRegistrations: kotlin.collections.List<kotlin.String>? = null
    
)
