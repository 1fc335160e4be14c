package org.openapitools.client.infrastructure

import okhttp3.Response

/**
 * Function forms of the extensions in ResponseExtensions.kt (a separate file, so that the JVM names don't clash)
 */
fun Response.isInformational(): Boolean = this.code in 100..199

fun Response.isClientError(): Boolean = this.code in 400..499
