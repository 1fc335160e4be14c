package org.openapitools.client.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EnumImportCustomerQueueStatus(val value: kotlin.String) {
    ;

    /**
     * Override [toString()] to use the actual value instead of the enum variable name.
     */
    override fun toString(): String = value
}
