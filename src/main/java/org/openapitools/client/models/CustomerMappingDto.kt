/*
 * Moshi-mapped row pairing idSubject with idSubjectImportTenant under an importTenant name, plus
 * its own id and creation time.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * All properties are nullable, so partial payloads still deserialize.
 */
data class CustomerMappingDto (

    @Json(name = "id")
    val id: kotlin.Int? = null,

    @Json(name = "idSubject")
    val idSubject: kotlin.Int? = null,

    @Json(name = "importTenant")
    val importTenant: kotlin.String? = null,

    @Json(name = "idSubjectImportTenant")
    val idSubjectImportTenant: kotlin.Int? = null,

    @Json(name = "createDate")
    val createDate: java.time.OffsetDateTime? = null

)
