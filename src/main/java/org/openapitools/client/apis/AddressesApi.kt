/*
 * Fetches one customer's addresses with an HTTP GET over OkHttp and turns the reply into an
 * AddressesContainerDto. getRequestConfig builds the method, path and headers. getWithHttpInfo
 * resolves the base URL, applies auth params, fills in default JSON headers, runs the request
 * synchronously and wraps the outcome in an ApiResponse subtype chosen by status. get unwraps a
 * Success and throws for every other response type. The request URL, the header names and the
 * response body text are written to the log through AppSettings.mLog.
 */
package org.openapitools.client.apis

import com.ixberia.energyboard.core.AppSettings
import com.squareup.moshi.adapter
import okhttp3.FormBody
import okhttp3.Headers.Companion.headersOf
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.EMPTY_REQUEST
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.ApiResponse
import org.openapitools.client.infrastructure.ClientError
import org.openapitools.client.infrastructure.ClientException
import org.openapitools.client.infrastructure.Informational
import org.openapitools.client.infrastructure.Redirection
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod
import org.openapitools.client.infrastructure.ResponseType
import org.openapitools.client.infrastructure.Serializer
import org.openapitools.client.infrastructure.ServerError
import org.openapitools.client.infrastructure.ServerException
import org.openapitools.client.infrastructure.Success
import org.openapitools.client.infrastructure.isClientError
import org.openapitools.client.infrastructure.isInformational
import org.openapitools.client.models.AddressesContainerDto
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.nio.file.Files
import java.util.Locale

/**
 * basePath defaults to defaultBasePath and is handed unchanged to the ApiClient constructor.
 */
class AddressesApi(basePath: kotlin.String = defaultBasePath) : ApiClient(basePath) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(ApiClient.baseUrlKey, "http://localhost")
        }
    }

    /**
     * Get addresses
     * 
     * @param subjektId 
     * @param tenant 
     * @return AddressesContainerDto
     * @throws IllegalStateException If the base URL is invalid or a required header is missing
     * @throws IOException If the request could not be executed
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun get(subjektId: kotlin.Int, tenant: kotlin.String?) : AddressesContainerDto {
        // All network work and parsing happen in getWithHttpInfo; this method only maps the
        // wrapped result to a value or an exception.
        val localVariableResponse = getWithHttpInfo(subjektId = subjektId, tenant = tenant)

        // The when is exhaustive over ResponseType, so a new response type would have to be
        // handled here before this compiles.
        return when (localVariableResponse.responseType) {
            ResponseType.Success -> (localVariableResponse as Success<*>).data as AddressesContainerDto
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVariableResponse as ClientError<*>
                // orEmpty turns a null message into empty text. The whole response is passed along
                // so callers can read the error body and headers from the exception.
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVariableResponse as ServerError<*>
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * Get addresses
     * 
     * @param subjektId 
     * @param tenant 
     * @return ApiResponse<AddressesContainerDto?>
     * @throws IllegalStateException If the base URL is invalid or a required header is missing
     * @throws IOException If the request could not be executed
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun getWithHttpInfo(subjektId: kotlin.Int, tenant: kotlin.String?) : ApiResponse<AddressesContainerDto?> {
        // The path in the returned config already has subjektId substituted, so the URL below
        // needs no further templating.
        val localVariableConfig = getRequestConfig(subjektId = subjektId, tenant = tenant)

        // An unparsable base URL fails here, before auth params are applied or any request is
        // sent.
        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        // This runs on the config before its query and headers are read, so any entries it adds
        // end up in the request.
        updateAuthParams(localVariableConfig)

        // The leading slash is trimmed because addPathSegments would otherwise add an empty
        // segment. For example, "/api/customers/7/addresses" is appended as
        // "api/customers/7/addresses". Each value of a query key is added separately, so a key
        // with ["a","b"] becomes k=a&k=b.
        val url = httpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
            .apply {
                localVariableConfig.query.forEach { query ->
                    query.value.forEach { queryValue ->
                        addQueryParameter(query.key, queryValue)
                    }
                }
            }.build()
        AppSettings.mLog("ApiClient::API-URL: $url")

        // Default to JSON when no content type or accept header was given
        if (localVariableConfig.headers["Content-Type"].isNullOrEmpty()) {
            localVariableConfig.headers["Content-Type"] = "application/json"
        }
        if (localVariableConfig.headers["Accept"].isNullOrEmpty()) {
            localVariableConfig.headers["Accept"] = "application/json"
        }
        val headers = localVariableConfig.headers

        if (headers["Content-Type"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Content-Type header. This is required.")
        }
        if (headers["Accept"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Accept header. This is required.")
        }

        // Parameters after ';' are dropped and the text is lowercased, so "Application/JSON;
        // charset=utf-8" becomes "application/json" before the comparisons below.
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // The encoding of the body is chosen from the request content type. Only the DELETE,
        // PATCH, PUT and POST branches call this, so for this GET endpoint it is never invoked.
        fun requestBody(content: Any?): RequestBody =
            when {
                content is File -> content.asRequestBody(contentType.toMediaTypeOrNull())
                // Each map entry becomes one form part. A File part gets a filename and a media
                // type guessed from the file; any other value is turned into text through
                // parameterToString.
                contentType == "multipart/form-data" ->
                    MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (content as Map<String, Any?>).forEach { (key, value) ->
                                if (value is File) {
                                    val partHeaders = headersOf(
                                        "Content-Disposition",
                                        "form-data; name=\"$key\"; filename=\"${value.name}\""
                                    )
                                    val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                                    addPart(partHeaders, value.asRequestBody(fileMediaType))
                                } else {
                                    val partHeaders = headersOf(
                                        "Content-Disposition",
                                        "form-data; name=\"$key\""
                                    )
                                    addPart(partHeaders, parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                // URL-encoded forms take the same map shape as multipart, with every value turned
                // into a string.
                contentType == "application/x-www-form-urlencoded" ->
                    FormBody.Builder()
                        .apply {
                            (content as Map<String, Any?>).forEach { (key, value) ->
                                add(key, parameterToString(value))
                            }
                        }.build()
                // This matches "application/json" and suffixed types such as
                // "application/vnd.api+json". A null body yields EMPTY_REQUEST; otherwise the body
                // is serialized with a Moshi adapter for Unit, which matches the
                // RequestConfig<Unit> body type.
                contentType.startsWith("application/") && contentType.endsWith("json") ->
                    if (content == null) {
                        EMPTY_REQUEST
                    } else {
                        Serializer.moshi.adapter(Unit::class.java).toJson(content as Unit?)
                            .toRequestBody(contentType.toMediaTypeOrNull())
                    }
                contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
            }

        // GET, HEAD and OPTIONS are built without a body.
        val request = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete(requestBody(localVariableConfig.body))
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(requestBody(localVariableConfig.body))
            RequestMethod.PUT -> Request.Builder().url(url).put(requestBody(localVariableConfig.body))
            RequestMethod.POST -> Request.Builder().url(url).post(requestBody(localVariableConfig.body))
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }.apply {
            // Only header names are logged, not values. For this endpoint the headers are tenant
            // (when given), Accept and Content-Type.
            headers.forEach { header ->
                AppSettings.mLog("ApiClient::HEADER: ${header.key}")
                addHeader(header.key, header.value)
            }
        }.build()

        // A blocking call on the shared client. Network failures surface as IOException to the
        // caller.
        val response = ApiClient.client.newCall(request).execute()
        // The media type is normalized the same way as contentType and is null when the server
        // sends no Content-Type.
        val mediaType = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        // The checks run in order: redirect, then informational, then success, then client error.
        // Any status not matched by these ends up as ServerError.
        return when {
            response.isRedirect -> Redirection(
                response.code,
                response.headers.toMultimap()
            )
            response.isInformational -> Informational(
                response.message,
                response.code,
                response.headers.toMultimap()
            )
            response.isSuccessful -> {
                val body = response.body
                // A missing body gives null data while the response still counts as a Success.
                val data: AddressesContainerDto? = if (body == null) {
                    null
                } else {
                    // The raw bytes are kept so the PDF branch can return them without reading the
                    // body again.
                    var bytes: ByteArray? = null
                    val bodyString: String? = try {
                        bytes = body.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        body.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $mediaType")
                    AppSettings.mLog("ApiClient::bodyString ($bodyString)")
                    // An empty body, as in a 204 reply, also yields null data.
                    if (bodyString.isNullOrEmpty()) {
                        null
                    } else if (AddressesContainerDto::class.java == File::class.java) {
                        // Non-JSON file responses are written to a temporary file
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyString)
                        writer.close()
                        file as AddressesContainerDto
                    } else if (mediaType != null && (!mediaType.startsWith("application/") || !mediaType.endsWith("json"))) {
                        if (mediaType.startsWith("text/") && mediaType.endsWith("plain")) {
                            bodyString as AddressesContainerDto
                        } else if (mediaType.startsWith("application/") && mediaType.endsWith("pdf")) {
                            bytes as AddressesContainerDto?
                        } else {
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                    } else {
                        // A JSON literal null parses to null data.
                        Serializer.moshi.adapter<AddressesContainerDto?>().fromJson(bodyString)
                    }
                }
                Success(
                    data,
                    response.code,
                    response.headers.toMultimap()
                )
            }
            // The error body is read as text here, so it is consumed and stays available only
            // through the ClientError.
            response.isClientError -> ClientError(
                response.message,
                response.body?.string(),
                response.code,
                response.headers.toMultimap()
            )
            else -> ServerError(
                response.message,
                response.body?.string(),
                response.code,
                response.headers.toMultimap()
            )
        }
    }

    /**
     * To obtain request config of the API endpoint
     *
     * @param subjektId 
     * @param tenant 
     * @return RequestConfig
     */
    fun getRequestConfig(subjektId: kotlin.Int, tenant: kotlin.String?) : RequestConfig<Unit> {
        // The request is a GET, so there is no body and the Unit body type is never serialized.
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<kotlin.String, String> = mutableMapOf()
        // The tenant header is set only when tenant is non-null; a null tenant sends no tenant
        // header at all.
        tenant?.apply { localVariableHeaders["tenant"] = this.toString() }
        // Because Accept is set here, the default at request time only adds Content-Type.
        localVariableHeaders["Accept"] = "application/json"

        // With subjektId 42, the path becomes "/api/customers/42/addresses". The query map stays
        // empty because this endpoint takes no query parameters.
        return RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/api/customers/{subjektId}/addresses".replace("{"+"subjektId"+"}", "$subjektId"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }
}
