/*
 * Posts a notification-event registration to /api/notificationEvent/register and turns the outcome
 * into either a normal return or an exception. registerNotificationEvent calls
 * registerNotificationEventWithHttpInfo, which builds the request description with
 * registerNotificationEventRequestConfig and hands it to the inherited ApiClient.request for
 * sending and classification. Requests go to the base path given at construction, which defaults
 * to the lazily read system property in the companion.
 */
package org.openapitools.client.apis

import java.io.IOException
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.ApiResponse
import org.openapitools.client.infrastructure.ClientError
import org.openapitools.client.infrastructure.ClientException
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod
import org.openapitools.client.infrastructure.ResponseType
import org.openapitools.client.infrastructure.ServerError
import org.openapitools.client.infrastructure.ServerException
import org.openapitools.client.infrastructure.Success
import org.openapitools.client.models.RegisterNotificationEventDto

/**
 * The base path is only parsed when a request is sent, so an unparsable value surfaces as
 * IllegalStateException from request rather than at construction.
 */
class NotificationEventApi(basePath: kotlin.String = defaultBasePath) : ApiClient(basePath) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            // Evaluated once on first access, so changing the system property afterwards does not
            // affect later instances; without the property the local address is used.
            System.getProperties().getProperty(ApiClient.baseUrlKey, "http://localhost:5203")
        }
    }

    /**
     * @param tenant  (optional)
     * @param registerNotificationEventDto  (optional)
     * @return Unit
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun registerNotificationEvent(tenant: kotlin.String?, registerNotificationEventDto: RegisterNotificationEventDto?) : Unit {
        val localVarResponse = registerNotificationEventWithHttpInfo(tenant = tenant, registerNotificationEventDto = registerNotificationEventDto)

        return when (localVarResponse.responseType) {
            // No body is returned: request is called with Unit as the result type, for which
            // ApiClient.responseBody yields null without reading the body.
            ResponseType.Success -> Unit
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVarResponse as ClientError<*>
                // A null message is replaced by an empty string, so a 404 with no message gives
                // "Client error : 404 "; the whole response travels with the exception for callers
                // that need headers or the error body.
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVarResponse as ServerError<*>
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
        }
    }

    /**
     * @param tenant  (optional)
     * @param registerNotificationEventDto  (optional)
     * @return ApiResponse<Unit?>
     */
    @Throws(IllegalStateException::class, IOException::class)
    fun registerNotificationEventWithHttpInfo(tenant: kotlin.String?, registerNotificationEventDto: RegisterNotificationEventDto?) : ApiResponse<Unit?> {
        val localVariableConfig = registerNotificationEventRequestConfig(tenant = tenant, registerNotificationEventDto = registerNotificationEventDto)

        return request<RegisterNotificationEventDto, Unit>(localVariableConfig)
    }

    /**
     * To obtain the request config of the operation registerNotificationEvent
     *
     * @param tenant  (optional)
     * @param registerNotificationEventDto  (optional)
     * @return RequestConfig
     */
    fun registerNotificationEventRequestConfig(tenant: kotlin.String?, registerNotificationEventDto: RegisterNotificationEventDto?) : RequestConfig<RegisterNotificationEventDto> {
        val localVariableBody = registerNotificationEventDto
        val localVariableQuery: MutableMap<kotlin.String, kotlin.collections.List<kotlin.String>> = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf()
        // The tenant header is only added when a tenant is given; a null tenant sends no such
        // header at all.
        tenant?.apply { localVariableHeaders["tenant"] = this.toString() }
        // ApiClient.request reads this header to choose the body encoding, so the DTO is
        // serialized as JSON, and a null DTO is sent as an empty POST body.
        localVariableHeaders["Content-Type"] = "application/json"
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.POST,
            path = "/api/notificationEvent/register",
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }
}
