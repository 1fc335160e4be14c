/*
 * Fetches one tenant setting by key with a GET to /api/tenant/settings/{key}, returning the
 * response text. getSettingByKey drives getSettingByKeyWithHttpInfo, which builds the request with
 * getSettingByKeyRequestConfig and sends it through the inherited ApiClient.request; non-success
 * outcomes become exceptions.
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

class TenantApi(basePath: kotlin.String = defaultBasePath) : ApiClient(basePath) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            // Read once, on first use of the default, from the same system property key that
            // ApiClient defines.
            System.getProperties().getProperty(ApiClient.baseUrlKey, "http://localhost:5203")
        }
    }

    /**
     * @param key 
     * @param tenant  (optional)
     * @return kotlin.String
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getSettingByKey(key: kotlin.String, tenant: kotlin.String?) : kotlin.String {
        val localVarResponse = getSettingByKeyWithHttpInfo(key = key, tenant = tenant)

        return when (localVarResponse.responseType) {
            // With a String result, ApiClient.responseBody returns text as is and Moshi-parses
            // only JSON-typed bodies that start with a quote, so a JSON body "dark" comes back as
            // dark; an empty body yields null data, which this non-null cast rejects with an
            // exception.
            ResponseType.Success -> (localVarResponse as Success<*>).data as kotlin.String
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVarResponse as ClientError<*>
                // Both error branches keep the status code and the raw error body, read as a
                // string by request, inside the response handed to the exception.
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVarResponse as ServerError<*>
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
        }
    }

    /**
     * @param key 
     * @param tenant  (optional)
     * @return ApiResponse<kotlin.String?>
     */
    @Throws(IllegalStateException::class, IOException::class)
    fun getSettingByKeyWithHttpInfo(key: kotlin.String, tenant: kotlin.String?) : ApiResponse<kotlin.String?> {
        val localVariableConfig = getSettingByKeyRequestConfig(key = key, tenant = tenant)

        return request<Unit, kotlin.String>(localVariableConfig)
    }

    /**
     * To obtain the request config of the operation getSettingByKey
     *
     * @param key 
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getSettingByKeyRequestConfig(key: kotlin.String, tenant: kotlin.String?) : RequestConfig<Unit> {
        // GET requests never go through ApiClient.requestBody, so this null body is not encoded at
        // all.
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, kotlin.collections.List<kotlin.String>> = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf()
        tenant?.apply { localVariableHeaders["tenant"] = this.toString() }
        // No Content-Type is set here, so request fills in application/json and sends it even
        // though the GET carries no body.
        localVariableHeaders["Accept"] = "application/json"

        // The key is inserted without escaping and request then splits the path on slashes, so key
        // "theme" gives /api/tenant/settings/theme while a key "a/b" ends up as two path segments.
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/tenant/settings/{key}".replace("{"+"key"+"}", key.toString()),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }
}
