/*
 * Fetches a page of log events over HTTP with OkHttp and turns the reply into a LogEventListDto.
 * getLogEvents calls getLogEventsWithHttpInfo, which gets a GET config for /api/logEvent from
 * getLogEventsRequestConfig, builds the URL from baseUrl, fills in default headers, runs the call
 * synchronously on the shared ApiClient.client, and wraps the reply in an ApiResponse subtype
 * chosen by status. getLogEvents then either returns the parsed data or throws, depending on the
 * response type. The request config's header map is created per call and changed in place before
 * the request is built.
 */
package org.openapitools.client.apis

import com.ixberia.energyboard.core.AppSettings
import com.squareup.moshi.adapter
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.nio.file.Files
import java.util.Locale
import kotlin.text.Charsets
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
import org.openapitools.client.models.LogEventListDto

/**
 * Each instance sends its requests to its own basePath, which is exposed to the methods below as
 * baseUrl.
 */
class LogEventApi(basePath: kotlin.String = defaultBasePath) : ApiClient(basePath) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(ApiClient.baseUrlKey, "http://localhost")
        }
    }

    /**
     * @param skip  (optional)
     * @param take  (optional)
     * @param sortProperty  (optional)
     * @param sortDirection  (optional)
     * @param searchPattern  (optional)
     * @param tenant  (optional)
     * @return LogEventListDto
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getLogEvents(skip: kotlin.Int?, take: kotlin.Int?, sortProperty: kotlin.String?, sortDirection: kotlin.String?, searchPattern: kotlin.String?, tenant: kotlin.String?) : LogEventListDto {
        // All arguments are passed through unchanged; this wrapper only interprets the ApiResponse
        // that comes back.
        val localVarResponse = getLogEventsWithHttpInfo(skip = skip, take = take, sortProperty = sortProperty, sortDirection = sortDirection, searchPattern = searchPattern, tenant = tenant)

        // The when is exhaustive over ResponseType, and each cast relies on responseType matching
        // the concrete subclass built in getLogEventsWithHttpInfo.
        return when (localVarResponse.responseType) {
            ResponseType.Success -> (localVarResponse as Success<*>).data as LogEventListDto
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVarResponse as ClientError<*>
                // orEmpty keeps a null message out of the text, so a 404 with no message gives
                // "Client error : 404 " with the response attached to the exception.
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVarResponse as ServerError<*>
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
        }
    }

    /**
     * @param skip  (optional)
     * @param take  (optional)
     * @param sortProperty  (optional)
     * @param sortDirection  (optional)
     * @param searchPattern  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<LogEventListDto?>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     */
    @OptIn(ExperimentalStdlibApi::class)
    @Throws(IllegalStateException::class, IOException::class)
    fun getLogEventsWithHttpInfo(skip: kotlin.Int?, take: kotlin.Int?, sortProperty: kotlin.String?, sortDirection: kotlin.String?, searchPattern: kotlin.String?, tenant: kotlin.String?) : ApiResponse<LogEventListDto?> {
        // The config is built first because the steps below read its path and query and change its
        // header map in place.
        val localVariableConfig = getLogEventsRequestConfig(skip = skip, take = take, sortProperty = sortProperty, sortDirection = sortDirection, searchPattern = searchPattern, tenant = tenant)

        // An unparsable baseUrl stops the call here, before any network work.
        val localVarHttpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        // This runs before the URL and headers are read from the config, so anything it adds to
        // them reaches the request.
        updateAuthParams(localVariableConfig)

        val localVarUrl = localVarHttpUrl.newBuilder()
                .addPathSegments(localVariableConfig.path.trimStart('/'))
                .apply {
                    // Each value of a key becomes its own query parameter in map insertion order,
                    // encoded by OkHttp, so skip=10 and take=20 give "?skip=10&take=20".
                    localVariableConfig.query.forEach { query ->
                        query.value.forEach { queryValue ->
                            addQueryParameter(query.key, queryValue)
                        }
                    }
                }.build()
        // The logged URL contains every query value, including searchPattern.
        AppSettings.mLog("ApiClient::API-URL: $localVarUrl")

        // Fall back to JSON when no content type or accept header was given
        if (localVariableConfig.headers["Content-Type"].isNullOrEmpty()) {
            // getLogEventsRequestConfig sets Accept but not Content-Type, so for this operation
            // Content-Type always gets the JSON default here.
            localVariableConfig.headers["Content-Type"] = "application/json"
        }
        if (localVariableConfig.headers["Accept"].isNullOrEmpty()) {
            localVariableConfig.headers["Accept"] = "application/json"
        }
        val localVarHeaders = localVariableConfig.headers

        // These checks run after the defaults above, against the same map.
        if (localVarHeaders["Content-Type"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Content-Type header. This is required.")
        }
        if (localVarHeaders["Accept"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Accept header. This is required.")
        }

        // Parameters are dropped and the value is lowercased before matching, so
        // "Application/JSON; charset=utf-8" becomes "application/json".
        val localVarContentType = (localVarHeaders["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // Serializes the request content according to the request media type
        fun buildRequestBody(content: Any?, mediaType: String): RequestBody =
                when {
                    // A File body is streamed from disk with the given media type, whatever that
                    // type is.
                    content is File -> content.asRequestBody(mediaType.toMediaTypeOrNull())
                    // Multipart needs the content to be a Map with String keys. File values become
                    // file parts with their file name and a guessed type, and other values are
                    // sent as text via parameterToString.
                    mediaType == "multipart/form-data" ->
                        MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .apply {
                                    for ((key, value) in content as Map<*, *>) {
                                        val name = key as String
                                        if (value is File) {
                                            val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$name\"; filename=\"${value.name}\"")
                                            val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                                            addPart(partHeaders, value.asRequestBody(fileMediaType))
                                        } else {
                                            addPart(headersOf("Content-Disposition", "form-data; name=\"$name\""), parameterToString(value).toRequestBody(null))
                                        }
                                    }
                                }.build()
                    // URL-encoded forms also need a Map; each entry is added as a field after
                    // parameterToString.
                    mediaType == "application/x-www-form-urlencoded" ->
                        FormBody.Builder()
                                .apply {
                                    for ((key, value) in content as Map<*, *>) {
                                        add(key as String, parameterToString(value))
                                    }
                                }.build()
                    mediaType.startsWith("application/") && mediaType.endsWith("json") ->
                        if (content == null) {
                            EMPTY_REQUEST
                        } else {
                            Serializer.moshi.adapter(Unit::class.java).toJson(content as Unit).toRequestBody(mediaType.toMediaTypeOrNull())
                        }
                    mediaType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }

        // This operation's config always uses GET, whose branch attaches no body, so
        // buildRequestBody is not called and Content-Type is sent only as a header.
        val localVarRequest = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(localVarUrl).delete(buildRequestBody(localVariableConfig.body, localVarContentType))
            RequestMethod.GET -> Request.Builder().url(localVarUrl)
            RequestMethod.HEAD -> Request.Builder().url(localVarUrl).head()
            RequestMethod.PATCH -> Request.Builder().url(localVarUrl).patch(buildRequestBody(localVariableConfig.body, localVarContentType))
            RequestMethod.PUT -> Request.Builder().url(localVarUrl).put(buildRequestBody(localVariableConfig.body, localVarContentType))
            RequestMethod.POST -> Request.Builder().url(localVarUrl).post(buildRequestBody(localVariableConfig.body, localVarContentType))
            RequestMethod.OPTIONS -> Request.Builder().url(localVarUrl).method("OPTIONS", null)
        }.apply {
            // Every header is logged with its value, including tenant, and added with addHeader,
            // which appends rather than replaces.
            localVarHeaders.forEach { header ->
                AppSettings.mLog("ApiClient::HEADER: ${header.key}: ${header.value}")
                addHeader(header.key, header.value)
            }
        }.build()

        // execute blocks the calling thread until the reply arrives and throws IOException on
        // connection failure.
        val localVarResponse = ApiClient.client.newCall(localVarRequest).execute()
        // The reply's media type is normalized like the request's; it is null when the server
        // sends no Content-Type, which leads to JSON parsing below.
        val localVarAccept = localVarResponse.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        // Checks run in order: redirect, then 1xx, then 2xx, then client error, and anything left
        // becomes ServerError.
        return when {
            localVarResponse.isRedirect -> Redirection(
                    localVarResponse.code,
                    localVarResponse.headers.toMultimap()
            )
            localVarResponse.isInformational -> Informational(
                    localVarResponse.message,
                    localVarResponse.code,
                    localVarResponse.headers.toMultimap()
            )
            localVarResponse.isSuccessful -> {
                // The body is read at most once here, because OkHttp bodies are one-shot streams.
                val localVarBody = localVarResponse.body
                val localVarData: LogEventListDto? = if (localVarBody == null) {
                    null
                } else {
                    // The raw bytes are kept outside the try so the PDF branch can return them.
                    var localVarBytes: ByteArray? = null
                    val localVarBodyString = try {
                        // The whole body is buffered in memory and decoded as UTF-8, whatever
                        // charset the header names.
                        localVarBytes = localVarBody.bytes()
                        String(localVarBytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        // This fallback runs only if reading or decoding the bytes threw.
                        localVarBody.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $localVarAccept")
                    // The full body text is logged before any parsing.
                    AppSettings.mLog("ApiClient::bodyString ($localVarBodyString)")
                    // An empty body gives null data but still a Success with the status code.
                    if (localVarBodyString.isEmpty()) {
                        null
                    } else if (LogEventListDto::class.java == File::class.java) {
                        // Write the response to a temporary file that is removed when the VM exits
                        val localVarFile = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        // The temporary file is removed when the JVM exits, not when the response
                        // is discarded.
                        localVarFile.deleteOnExit()
                        val localVarWriter = BufferedWriter(FileWriter(localVarFile))
                        localVarWriter.write(localVarBodyString)
                        localVarWriter.close()
                        localVarFile as LogEventListDto
                    } else if (localVarAccept != null && !(localVarAccept.startsWith("application/") && localVarAccept.endsWith("json"))) {
                        if (localVarAccept.startsWith("text/") && localVarAccept.endsWith("plain")) {
                            localVarBodyString as LogEventListDto
                        } else if (localVarAccept.startsWith("application/") && localVarAccept.endsWith("pdf")) {
                            localVarBytes as LogEventListDto?
                        } else {
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                    } else {
                        // JSON, or no declared type, is parsed by Moshi; a JSON literal null gives
                        // null data, and malformed JSON makes Moshi throw out of this method.
                        Serializer.moshi.adapter<LogEventListDto?>().fromJson(localVarBodyString)
                    }
                }
                // Headers are passed as a multimap, so repeated header names keep all their
                // values.
                Success(
                        localVarData,
                        localVarResponse.code,
                        localVarResponse.headers.toMultimap()
                )
            }
            // The error body is read as text and kept for the caller, and is null when there is no
            // body.
            localVarResponse.isClientError -> ClientError(
                    localVarResponse.message,
                    localVarResponse.body?.string(),
                    localVarResponse.code,
                    localVarResponse.headers.toMultimap()
            )
            else -> ServerError(
                    localVarResponse.message,
                    localVarResponse.body?.string(),
                    localVarResponse.code,
                    localVarResponse.headers.toMultimap()
            )
        }
    }

    /**
     * To obtain the request config of the operation getLogEvents
     *
     * @param skip  (optional)
     * @param take  (optional)
     * @param sortProperty  (optional)
     * @param sortDirection  (optional)
     * @param searchPattern  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getLogEventsRequestConfig(skip: kotlin.Int?, take: kotlin.Int?, sortProperty: kotlin.String?, sortDirection: kotlin.String?, searchPattern: kotlin.String?, tenant: kotlin.String?) : RequestConfig<Unit> {
        // This operation sends no body, so the config is typed as RequestConfig<Unit>.
        val localVariableBody = null
        // Null arguments are left out entirely rather than sent empty, so skip=0, take=50 and
        // sortDirection="desc" give skip=0&take=50&sortDirection=desc.
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf<kotlin.String, List<kotlin.String>>()
                .apply {
                    if (skip != null) {
                        put("skip", listOf(skip.toString()))
                    }
                    if (take != null) {
                        put("take", listOf(take.toString()))
                    }
                    if (sortProperty != null) {
                        put("sortProperty", listOf(sortProperty.toString()))
                    }
                    if (sortDirection != null) {
                        put("sortDirection", listOf(sortDirection.toString()))
                    }
                    if (searchPattern != null) {
                        put("searchPattern", listOf(searchPattern.toString()))
                    }
                }
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        // tenant travels as a request header, not as a query parameter.
        if (tenant != null) {
            localVariableHeaders["tenant"] = tenant.toString()
        }
        // Only Accept is set here; Content-Type is filled in later by getLogEventsWithHttpInfo.
        localVariableHeaders["Accept"] = "application/json"

        // The path keeps its leading slash; getLogEventsWithHttpInfo trims it before adding the
        // segments to baseUrl.
        return RequestConfig(
                method = RequestMethod.GET,
                path = "/api/logEvent",
                headers = localVariableHeaders,
                query = localVariableQuery,
                body = localVariableBody
        )
    }
}
