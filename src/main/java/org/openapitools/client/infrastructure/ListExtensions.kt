package org.openapitools.client.infrastructure

/**
 * Extension form of [toMultiValue] (a separate file, so that the JVM names don't clash)
 */
fun <T : Any?> List<T>.toMultiValue(collectionFormat: String): List<String> = toMultiValue(this, collectionFormat)
