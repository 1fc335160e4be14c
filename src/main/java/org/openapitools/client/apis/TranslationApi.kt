/*
 * Downloads the translations for one app and language as raw text with a GET to
 * /api/translations/{app}/{language}. getAsText calls getAsTextWithHttpInfo, which builds the
 * request in getAsTextRequestConfig and sends it via the inherited ApiClient.request; success
 * returns the body string, other outcomes throw.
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

/**
 * Every instance shares the companion-level OkHttp client and API key maps of ApiClient; only the
 * base path belongs to the instance.
 */
class TranslationApi(basePath: kotlin.String = defaultBasePath) : ApiClient(basePath) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            // Cached after the first read; the fallback address is used when the property is
            // unset.
            System.getProperties().getProperty(ApiClient.baseUrlKey, "http://localhost:5203")
        }
    }

    /**
     * @param app 
     * @param language 
     * @param tenant  (optional)
     * @return kotlin.String the raw response text (the translations as JSON)
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getAsText(app: kotlin.String?, language: kotlin.String?, tenant: kotlin.String?) : kotlin.String {
        val localVarResponse = getAsTextWithHttpInfo(app = app, language = language, tenant = tenant)

        return when (localVarResponse.responseType) {
            // Raw text is returned as is when the server answers with a text/ media type, or when
            // the body does not start with a quote, so a JSON object body stays unparsed here.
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
     * @param app 
     * @param language 
     * @param tenant  (optional)
     * @return ApiResponse<kotlin.String?>
     */
    @Throws(IllegalStateException::class, IOException::class)
    fun getAsTextWithHttpInfo(app: kotlin.String?, language: kotlin.String?, tenant: kotlin.String?) : ApiResponse<kotlin.String?> {
        val localVariableConfig = getAsTextRequestConfig(app = app, language = language, tenant = tenant)

        // Unit as the body type matches the null body of the GET; the String result type selects
        // the raw-text reading rules in responseBody.
        return request<Unit, kotlin.String>(localVariableConfig)
    }

    /**
     * To obtain the request config of the operation getAsText
     *
     * @param app 
     * @param language 
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getAsTextRequestConfig(app: kotlin.String?, language: kotlin.String?, tenant: kotlin.String?) : RequestConfig<Unit> {
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, kotlin.collections.List<kotlin.String>> = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf()
        // Skipped entirely when tenant is null, so the server sees no tenant header rather than an
        // empty one.
        tenant?.apply { localVariableHeaders["tenant"] = this.toString() }
        // Accept is text/plain here, while Content-Type is left unset and is defaulted by request
        // to application/json.
        localVariableHeaders["Accept"] = "text/plain"

        // Both values go in unescaped and via toString, so a null app or language becomes the text
        // null: app null and language "de" give /api/translations/null/de.
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/translations/{app}/{language}".replace("{"+"app"+"}", app.toString()).replace("{"+"language"+"}", language.toString()),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }
}
