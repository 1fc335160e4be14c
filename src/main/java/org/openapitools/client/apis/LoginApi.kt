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
import org.openapitools.client.models.LoginCodeDTO
import org.openapitools.client.models.LoginDto
import org.openapitools.client.models.RefreshToken

class LoginApi(basePath: kotlin.String = defaultBasePath) : ApiClient(basePath) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(ApiClient.baseUrlKey, "http://localhost:5203")
        }
    }

    /**
     * @param tenant  (optional)
     * @param loginDto  (optional)
     * @return kotlin.String the raw response text (the token JSON, or "2FANeeded:<contact>")
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun loginUser(tenant: kotlin.String?, loginDto: LoginDto?) : kotlin.String {
        val localVarResponse = loginUserWithHttpInfo(tenant = tenant, loginDto = loginDto)

        return when (localVarResponse.responseType) {
            ResponseType.Success -> (localVarResponse as Success<*>).data as kotlin.String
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
     * @param tenant  (optional)
     * @param loginDto  (optional)
     * @return ApiResponse<kotlin.String?>
     */
    @Throws(IllegalStateException::class, IOException::class)
    fun loginUserWithHttpInfo(tenant: kotlin.String?, loginDto: LoginDto?) : ApiResponse<kotlin.String?> {
        val localVariableConfig = loginUserRequestConfig(tenant = tenant, loginDto = loginDto)

        return request<LoginDto, kotlin.String>(localVariableConfig)
    }

    /**
     * To obtain the request config of the operation loginUser
     *
     * @param tenant  (optional)
     * @param loginDto  (optional)
     * @return RequestConfig
     */
    fun loginUserRequestConfig(tenant: kotlin.String?, loginDto: LoginDto?) : RequestConfig<LoginDto> {
        val localVariableBody = loginDto
        val localVariableQuery: MutableMap<kotlin.String, kotlin.collections.List<kotlin.String>> = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf()
        tenant?.apply { localVariableHeaders["tenant"] = this.toString() }
        localVariableHeaders["Content-Type"] = "application/json"
        localVariableHeaders["Accept"] = "text/plain"

        return RequestConfig(
            method = RequestMethod.POST,
            path = "/api/login",
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

    /**
     * @param tenant  (optional)
     * @param loginCodeDTO  (optional)
     * @return kotlin.String the raw response text (the token JSON)
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun compareCode(tenant: kotlin.String?, loginCodeDTO: LoginCodeDTO?) : kotlin.String {
        val localVarResponse = compareCodeWithHttpInfo(tenant = tenant, loginCodeDTO = loginCodeDTO)

        return when (localVarResponse.responseType) {
            ResponseType.Success -> (localVarResponse as Success<*>).data as kotlin.String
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
     * @param tenant  (optional)
     * @param loginCodeDTO  (optional)
     * @return ApiResponse<kotlin.String?>
     */
    @Throws(IllegalStateException::class, IOException::class)
    fun compareCodeWithHttpInfo(tenant: kotlin.String?, loginCodeDTO: LoginCodeDTO?) : ApiResponse<kotlin.String?> {
        val localVariableConfig = compareCodeRequestConfig(tenant = tenant, loginCodeDTO = loginCodeDTO)

        return request<LoginCodeDTO, kotlin.String>(localVariableConfig)
    }

    /**
     * To obtain the request config of the operation compareCode
     *
     * @param tenant  (optional)
     * @param loginCodeDTO  (optional)
     * @return RequestConfig
     */
    fun compareCodeRequestConfig(tenant: kotlin.String?, loginCodeDTO: LoginCodeDTO?) : RequestConfig<LoginCodeDTO> {
        val localVariableBody = loginCodeDTO
        val localVariableQuery: MutableMap<kotlin.String, kotlin.collections.List<kotlin.String>> = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf()
        tenant?.apply { localVariableHeaders["tenant"] = this.toString() }
        localVariableHeaders["Content-Type"] = "application/json"
        localVariableHeaders["Accept"] = "text/plain"

        return RequestConfig(
            method = RequestMethod.POST,
            path = "/api/login/compareCode",
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

    /**
     * @param tenant  (optional)
     * @param refreshToken  (optional)
     * @return kotlin.String the raw response text (the token JSON)
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun refreshToken(tenant: kotlin.String?, refreshToken: RefreshToken?) : kotlin.String {
        val localVarResponse = refreshTokenWithHttpInfo(tenant = tenant, refreshToken = refreshToken)

        return when (localVarResponse.responseType) {
            ResponseType.Success -> (localVarResponse as Success<*>).data as kotlin.String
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
     * @param tenant  (optional)
     * @param refreshToken  (optional)
     * @return ApiResponse<kotlin.String?>
     */
    @Throws(IllegalStateException::class, IOException::class)
    fun refreshTokenWithHttpInfo(tenant: kotlin.String?, refreshToken: RefreshToken?) : ApiResponse<kotlin.String?> {
        val localVariableConfig = refreshTokenRequestConfig(tenant = tenant, refreshToken = refreshToken)

        return request<RefreshToken, kotlin.String>(localVariableConfig)
    }

    /**
     * To obtain the request config of the operation refreshToken
     *
     * @param tenant  (optional)
     * @param refreshToken  (optional)
     * @return RequestConfig
     */
    fun refreshTokenRequestConfig(tenant: kotlin.String?, refreshToken: RefreshToken?) : RequestConfig<RefreshToken> {
        val localVariableBody = refreshToken
        val localVariableQuery: MutableMap<kotlin.String, kotlin.collections.List<kotlin.String>> = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf()
        tenant?.apply { localVariableHeaders["tenant"] = this.toString() }
        localVariableHeaders["Content-Type"] = "application/json"
        localVariableHeaders["Accept"] = "text/plain"

        return RequestConfig(
            method = RequestMethod.POST,
            path = "/api/login/refreshToken",
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }
}
