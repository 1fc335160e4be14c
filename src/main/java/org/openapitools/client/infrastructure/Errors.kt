/*
 * Declares two unchecked exceptions, one for client-side and one for server-side failures. Each
 * holds an optional message, a status code defaulting to -1 and the Response that caused it.
 */
@file:Suppress("unused")
package org.openapitools.client.infrastructure

open class ClientException(message: kotlin.String? = null, val statusCode: Int = -1, val response: Response? = null) : RuntimeException(message) {

    companion object {
        private const val serialVersionUID: Long = 123L
    }
}

open class ServerException(message: kotlin.String? = null, val statusCode: Int = -1, val response: Response? = null) : RuntimeException(message) {

    companion object {
        private const val serialVersionUID: Long = 456L
    }
}
