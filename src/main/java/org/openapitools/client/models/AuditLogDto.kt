/*
 * Carries one audit log entry decoded from JSON by Moshi, with every field nullable and defaulting
 * to null.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * Only propertyValues differs from its wire name: it maps the JSON key "values". Renaming the
 * property keeps the wire format, but changing the annotation breaks it.
 */
data class AuditLogDto (
    @Json(name = "id")
    val id: kotlin.Int? = null,
    @Json(name = "targetKey")
    val targetKey: kotlin.String? = null,
    @Json(name = "targetTable")
    val targetTable: kotlin.String? = null,
    @Json(name = "user")
    val user: kotlin.String? = null,
    @Json(name = "values")
    val propertyValues: kotlin.String? = null,
    @Json(name = "operation")
    val operation: kotlin.String? = null,
    @Json(name = "createdDate")
    val createdDate: java.time.OffsetDateTime? = null,
    @Json(name = "modifiedDate")
    val modifiedDate: java.time.OffsetDateTime? = null
)
