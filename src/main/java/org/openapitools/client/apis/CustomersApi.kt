/*
 * Wraps two GET operations of a customer HTTP API on top of the inherited ApiClient. Each
 * operation has three layers that call one another in a chain. The RequestConfig builder assembles
 * the method, path, query and headers. The WithHttpInfo method passes that config to
 * ApiClient.request and returns the raw ApiResponse. The plain method unwraps a Success or turns
 * any other response type into an exception. The only shared state is the base path handed to
 * ApiClient at construction.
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
import org.openapitools.client.models.CustomerDto
import org.openapitools.client.models.SimpleCustomerDto

/**
 * When no base path is given, the companion's defaultBasePath is used, so one system property can
 * redirect every instance built without an argument.
 */
class CustomersApi(basePath: kotlin.String = defaultBasePath) : ApiClient(basePath) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(ApiClient.baseUrlKey, "http://localhost:5203")
        }
    }

    /**
     * @param subjektId 
     * @param includeObjects  (optional)
     * @param tenant  (optional)
     * @return CustomerDto
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getCustomer(subjektId: kotlin.Int, includeObjects: kotlin.Boolean? = true, tenant: kotlin.String?) : CustomerDto {
        // The default of true for includeObjects exists only here, because the WithHttpInfo and
        // RequestConfig variants have no defaults. Passing null explicitly leaves the query
        // parameter out entirely.
        val localVarResponse = getCustomerWithHttpInfo(subjektId = subjektId, includeObjects = includeObjects, tenant = tenant)

        // The when covers every ResponseType, and each branch except Success throws, so the method
        // only returns a value on success.
        return when (localVarResponse.responseType) {
            // The cast is unchecked against the declared nullable type, so a Success whose data is
            // null fails here instead of returning null.
            ResponseType.Success -> (localVarResponse as Success<*>).data as CustomerDto
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVarResponse as ClientError<*>
                // orEmpty keeps the text "null" out of the message. For example, a 404 with no
                // message yields "Client error : 404 ". The status code and the whole response
                // travel with the exception for callers to inspect.
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVarResponse as ServerError<*>
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
        }
    }

    /**
     * @param subjektId 
     * @param includeObjects  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<CustomerDto?>
     */
    @Throws(IllegalStateException::class, IOException::class)
    fun getCustomerWithHttpInfo(subjektId: kotlin.Int, includeObjects: kotlin.Boolean?, tenant: kotlin.String?) : ApiResponse<CustomerDto?> {
        // Building the config in its own method lets callers inspect or change a request without
        // sending it.
        val localVariableConfig = getCustomerRequestConfig(subjektId = subjektId, includeObjects = includeObjects, tenant = tenant)

        // Unit marks the request as having no body, and CustomerDto tells request which type to
        // deserialize the response into.
        return request<Unit, CustomerDto>(localVariableConfig)
    }

    /**
     * To obtain the request config of the operation getCustomer
     *
     * @param subjektId 
     * @param includeObjects  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getCustomerRequestConfig(subjektId: kotlin.Int, includeObjects: kotlin.Boolean?, tenant: kotlin.String?) : RequestConfig<Unit> {
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, kotlin.collections.List<kotlin.String>> = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
            .apply {
                // Only a non-null flag becomes a query entry. For example, true gives
                // includeObjects=["true"], and each value is a list because the map allows
                // repeated keys.
                if (includeObjects != null) {
                    put("includeObjects", listOf(includeObjects.toString()))
                }
            }
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf()
        // The tenant header is added only when tenant is non-null. An empty string is still sent
        // as an empty header.
        tenant?.apply { localVariableHeaders["tenant"] = this.toString() }
        // This is set after tenant, so the fixed Accept value always ends up in the map.
        localVariableHeaders["Accept"] = "application/json"

        // The placeholder is replaced textually. For example, subjektId 42 gives
        // /api/customers/42, and negative ids are inserted as-is with their minus sign.
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers/{subjektId}".replace("{"+"subjektId"+"}", subjektId.toString()),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

    /**
     * @param searchTerm  (optional)
     * @param tenant  (optional)
     * @return kotlin.collections.List<SimpleCustomerDto>
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getAllCustomers(searchTerm: kotlin.String?, tenant: kotlin.String?) : kotlin.collections.List<SimpleCustomerDto> {
        // Neither parameter has a default. With both null, the request goes to /api/customers with
        // an empty query and only the Accept header.
        val localVarResponse = getAllCustomersWithHttpInfo(searchTerm = searchTerm, tenant = tenant)

        return when (localVarResponse.responseType) {
            // Because of type erasure, only the list itself is checked at runtime, so an element
            // of another type fails later, when the element is read.
            ResponseType.Success -> (localVarResponse as Success<*>).data as kotlin.collections.List<SimpleCustomerDto>
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVarResponse as ClientError<*>
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVarResponse as ServerError<*>
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
        }
    }

    /**
     * @param searchTerm  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<kotlin.collections.List<SimpleCustomerDto>?>
     */
    @Throws(IllegalStateException::class, IOException::class)
    fun getAllCustomersWithHttpInfo(searchTerm: kotlin.String?, tenant: kotlin.String?) : ApiResponse<kotlin.collections.List<SimpleCustomerDto>?> {
        val localVariableConfig = getAllCustomersRequestConfig(searchTerm = searchTerm, tenant = tenant)

        return request<Unit, kotlin.collections.List<SimpleCustomerDto>>(localVariableConfig)
    }

    /**
     * To obtain the request config of the operation getAllCustomers
     *
     * @param searchTerm  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getAllCustomersRequestConfig(searchTerm: kotlin.String?, tenant: kotlin.String?) : RequestConfig<Unit> {
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, kotlin.collections.List<kotlin.String>> = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
            .apply {
                // Only null is omitted. An empty searchTerm is still sent as searchTerm="".
                if (searchTerm != null) {
                    put("searchTerm", listOf(searchTerm.toString()))
                }
            }
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf()
        // Same tenant rule as in getCustomerRequestConfig: the header is present only for a
        // non-null value.
        tenant?.apply { localVariableHeaders["tenant"] = this.toString() }
        localVariableHeaders["Accept"] = "application/json"

        // The path has no placeholders, so the search and tenant inputs reach the server only
        // through the query and headers.
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers",
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }
}
