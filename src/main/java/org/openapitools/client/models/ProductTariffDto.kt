/*
 * Bundles a list of PowerObject items with idLeistkats, a group, last-year consumption and cost
 * figures, a discount flag and a marktContract date range, for JSON exchange through Moshi.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json


/**
 * Every property is nullable and defaults to null, so an instance can be built empty and a key
 * missing from the JSON leaves its field null.
 */
data class ProductTariffDto (

    @Json(name = "idLeistkats")
    val idLeistkats: kotlin.collections.List<kotlin.Int>? = null,

    @Json(name = "products")
    val products: kotlin.collections.List<PowerObject>? = null,

    @Json(name = "group")
    val group: kotlin.String? = null,

    @Json(name = "lastYearConsumptionInKWh")
    val lastYearConsumptionInKWh: kotlin.Double? = null,

    @Json(name = "lastYearConsumptionInKWhHT")
    val lastYearConsumptionInKWhHT: kotlin.Double? = null,

    @Json(name = "lastYearConsumptionInKWhNT")
    val lastYearConsumptionInKWhNT: kotlin.Double? = null,

    @Json(name = "lastYearCosts")
    val lastYearCosts: kotlin.Double? = null,

    @Json(name = "hasDiscount")
    val hasDiscount: kotlin.Boolean? = null,

    @Json(name = "marktContractFrom")
    val marktContractFrom: java.time.OffsetDateTime? = null,

    @Json(name = "marktContractUntil")
    val marktContractUntil: java.time.OffsetDateTime? = null

)
