/*
 * Wraps four GET endpoints under /api/Stats in a blocking HTTP client built on OkHttp and Moshi.
 * Each operation has three methods that call each other in a fixed chain. The RequestConfig
 * builder turns the optional arguments into query parameters and a tenant header. The WithHttpInfo
 * method turns that config into an OkHttp request, executes it and sorts the response into
 * Success, Redirection, Informational, ClientError or ServerError. The plain method returns the
 * Success data or throws. All instances share the OkHttp client and Moshi serializer held in the
 * infrastructure package, while each instance keeps its own base URL through ApiClient.
 */
package org.openapitools.client.apis

import com.ixberia.energyboard.core.AppSettings
import com.squareup.moshi.adapter
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.nio.file.Files
import java.time.OffsetDateTime
import java.util.Locale
import okhttp3.FormBody
import okhttp3.Headers.Companion.headersOf
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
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
import org.openapitools.client.infrastructure.toMultiValue
import org.openapitools.client.models.Blob
import org.openapitools.client.models.StatsDto
import org.openapitools.client.models.StatsDtoDataSetItem
import org.openapitools.client.models.UserLoginDataDto

/**
 * Each instance sends every request to the base path given here. The default is the value read
 * from system properties, and any explicit basePath replaces it for that instance only.
 */
class StatsApi(basePath: kotlin.String = defaultBasePath) : ApiClient(basePath) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            // Computed once, on the first access of defaultBasePath, from the JVM system property
            // whose key is ApiClient.baseUrlKey. Changing the property after that first access
            // does not change the value.
            System.getProperties().getProperty(ApiClient.baseUrlKey)
        }
    }

    /**
     * 
     * 
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param tenant  (optional)
     * @return StatsDto
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun get(fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, tenant: kotlin.String?) : StatsDto {
        // All HTTP work happens in getWithHttpInfo. This method only turns the resulting response
        // category into a return value or an exception.
        val localVariableResponse = getWithHttpInfo(fromDate = fromDate, toDate = toDate, tenant = tenant)

        // The when lists every ResponseType, so each path either returns or throws. Only a
        // response classified as Success can reach the return.
        when (localVariableResponse.responseType) {
            ResponseType.Success -> return (localVariableResponse as Success<*>).data as StatsDto
            // Informational and redirection responses are not followed or retried here. Both
            // surface as UnsupportedOperationException.
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVariableResponse as ClientError<*>
                // The message joins the status code and the reason phrase. For example, a 404 with
                // reason Not Found gives "Client error : 404 Not Found", and a null reason becomes
                // an empty string. The whole ClientError is attached, so callers can still read
                // its body and headers.
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVariableResponse as ServerError<*>
                // Built the same way as the client error, but for every response that
                // getWithHttpInfo classified as a server error. That includes any status that
                // matched none of the earlier categories.
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * 
     * 
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<StatsDto?>
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun getWithHttpInfo(fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, tenant: kotlin.String?) : ApiResponse<StatsDto?> {
        // Method, path, query and headers all come from getRequestConfig. Everything below only
        // translates that config into an OkHttp call, so changing what this operation sends means
        // changing getRequestConfig.
        val localVariableConfig = getRequestConfig(fromDate = fromDate, toDate = toDate, tenant = tenant)

        // baseUrl is held by ApiClient. If OkHttp cannot parse it as an http or https URL, this
        // throws IllegalStateException before anything is sent.
        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        // Called before the URL is built and before the headers are read from the config. Any
        // query entries or headers it adds to the config are therefore part of this request.
        updateAuthParams(localVariableConfig)
        // The segments are appended after whatever path the base URL already has. The leading
        // slash is trimmed first, so /api/Stats is added as the two segments api and Stats.
        val url = httpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
            .apply {
                // A key may carry several values, and each value becomes its own key=value pair.
                // addQueryParameter percent-encodes keys and values, so callers pass them
                // unencoded.
                localVariableConfig.query.forEach { query ->
                    query.value.forEach { queryValue ->
                        addQueryParameter(query.key, queryValue)
                    }
                }
            }.build()
        // Logs the complete URL, including every query value, through the application's logger.
        AppSettings.mLog("ApiClient::API-URL: $url")

        // Content-Type defaults to application/json even though this GET has no body. The header
        // loop further down copies every config header onto the request, so the header is still
        // sent.
        if (localVariableConfig.headers["Content-Type"].isNullOrEmpty()) {
            localVariableConfig.headers["Content-Type"] = "application/json"
        }
        // getRequestConfig already sets Accept, so this default applies only when a config arrives
        // without one.
        if (localVariableConfig.headers["Accept"].isNullOrEmpty()) {
            localVariableConfig.headers["Accept"] = "application/json"
        }
        // headers is the same mutable map held by the config, so the defaults written just above
        // are visible through it.
        val headers = localVariableConfig.headers
        if (headers["Content-Type"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Content-Type header. This is required.")
        }
        if (headers["Accept"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Accept header. This is required.")
        }
        // Drops any parameters after the semicolon and lower-cases the rest, so the comparisons
        // below ignore case and charset. For example, "Application/JSON; charset=utf-8" becomes
        // "application/json".
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // getRequestConfig sets the body to null for this operation, so every body-encoding branch
        // below sees null.
        val requestContent: Any? = localVariableConfig.body
        // GET, HEAD and OPTIONS build a request without a body. DELETE, PATCH, PUT and POST choose
        // a body encoding from the Content-Type computed above.
        val requestBuilder = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete(
                when {
                    // A File body is checked first, whatever the Content-Type. It is streamed
                    // as-is and labelled with the request's media type.
                    requestContent is File -> requestContent.asRequestBody(contentType.toMediaTypeOrNull())
                    // Multipart encoding requires the body to be a Map of part names to values.
                    // Any other non-File body fails the cast with ClassCastException.
                    contentType == "multipart/form-data" -> MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                if (value is File) {
                                    // A File value becomes a file part. For example, key "upload"
                                    // with a file named data.csv produces form-data;
                                    // name="upload"; filename="data.csv".
                                    val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                    addPart(partHeaders, value.asRequestBody(guessContentTypeFromFile(value).toMediaTypeOrNull()))
                                } else {
                                    // Every non-File value is converted by parameterToString and
                                    // sent as a text part without its own media type.
                                    addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                    // URL-encoded forms also require a Map. Each entry becomes one form field,
                    // with its value converted by parameterToString.
                    contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                add(key, parameterToString(value))
                            }
                        }.build()
                    // Matches any type that starts with application/ and ends with json, which
                    // includes suffixed types such as application/problem+json.
                    contentType.startsWith("application/") && contentType.endsWith("json") ->
                        if (requestContent == null) {
                            // A null body is sent as OkHttp's shared zero-length request body
                            // rather than a serialized JSON null.
                            EMPTY_REQUEST
                        } else {
                            Serializer.moshi.adapter(Unit::class.java).toJson(requestContent as Unit)
                                .toRequestBody(contentType.toMediaTypeOrNull())
                        }
                    // XML, and any type not matched above, throws UnsupportedOperationException
                    // before the request is built.
                    contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
            )
            // GET attaches no body, so the Content-Type header is the only trace of the body
            // settings on the wire.
            RequestMethod.GET -> Request.Builder().url(url)
            // HEAD sends no body. A successful reply carries no content, so the success branch
            // below sees an empty body.
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            // PATCH runs through the same File, multipart, form and JSON checks as DELETE, in the
            // same order.
            RequestMethod.PATCH -> Request.Builder().url(url).patch(
                when {
                    requestContent is File -> requestContent.asRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "multipart/form-data" -> MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                if (value is File) {
                                    val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                    addPart(partHeaders, value.asRequestBody(guessContentTypeFromFile(value).toMediaTypeOrNull()))
                                } else {
                                    addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                    contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                add(key, parameterToString(value))
                            }
                        }.build()
                    contentType.startsWith("application/") && contentType.endsWith("json") ->
                        if (requestContent == null) {
                            EMPTY_REQUEST
                        } else {
                            Serializer.moshi.adapter(Unit::class.java).toJson(requestContent as Unit)
                                .toRequestBody(contentType.toMediaTypeOrNull())
                        }
                    contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
            )
            // PUT uses the identical body selection. Its order matters: a File body wins even when
            // the Content-Type is multipart.
            RequestMethod.PUT -> Request.Builder().url(url).put(
                when {
                    requestContent is File -> requestContent.asRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "multipart/form-data" -> MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                if (value is File) {
                                    val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                    addPart(partHeaders, value.asRequestBody(guessContentTypeFromFile(value).toMediaTypeOrNull()))
                                } else {
                                    addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                    contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                add(key, parameterToString(value))
                            }
                        }.build()
                    contentType.startsWith("application/") && contentType.endsWith("json") ->
                        if (requestContent == null) {
                            EMPTY_REQUEST
                        } else {
                            Serializer.moshi.adapter(Unit::class.java).toJson(requestContent as Unit)
                                .toRequestBody(contentType.toMediaTypeOrNull())
                        }
                    contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
            )
            // POST also shares that selection, so a Map body is only accepted for the two form
            // content types.
            RequestMethod.POST -> Request.Builder().url(url).post(
                when {
                    requestContent is File -> requestContent.asRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "multipart/form-data" -> MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                if (value is File) {
                                    val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                    addPart(partHeaders, value.asRequestBody(guessContentTypeFromFile(value).toMediaTypeOrNull()))
                                } else {
                                    addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                    contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                add(key, parameterToString(value))
                            }
                        }.build()
                    contentType.startsWith("application/") && contentType.endsWith("json") ->
                        if (requestContent == null) {
                            EMPTY_REQUEST
                        } else {
                            Serializer.moshi.adapter(Unit::class.java).toJson(requestContent as Unit)
                                .toRequestBody(contentType.toMediaTypeOrNull())
                        }
                    contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
            )
            // OPTIONS goes through the generic method call with a null body.
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }
        // Only header names are logged, never their values. addHeader appends rather than
        // replaces, so config headers are added alongside any headers OkHttp itself sets.
        headers.forEach { header ->
            AppSettings.mLog("ApiClient::HEADER: ${header.key}")
            requestBuilder.addHeader(header.key, header.value)
        }

        // Building the request fixes the URL, method, body and headers chosen above. Nothing read
        // from the config after this point affects what is sent.
        val request = requestBuilder.build()
        // Executes synchronously on the calling thread with the OkHttp client shared through
        // ApiClient. Connection and I/O failures surface as IOException.
        val response = ApiClient.client.newCall(request).execute()
        // Null when the response has no Content-Type header. Otherwise it is normalized like the
        // request type, so "application/json; charset=utf-8" becomes "application/json".
        val responseMediaType = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        // The checks run in order: redirect first, then informational, then 2xx, then client
        // error. Anything left over becomes a ServerError.
        return when {
            // OkHttp's isRedirect covers 300, 301, 302, 303, 307 and 308. Only the status and
            // headers are kept, so a target location must be read from the header multimap.
            response.isRedirect -> Redirection(
                response.code,
                response.headers.toMultimap()
            )
            // Informational keeps the reason phrase, status and headers but no body.
            response.isInformational -> Informational(
                response.message,
                response.code,
                response.headers.toMultimap()
            )
            // OkHttp's isSuccessful is the 200 to 299 range. Only here is the body parsed into the
            // result type.
            response.isSuccessful -> {
                val responseBody = response.body
                // A response without a body object gives a Success whose data is null.
                val data: StatsDto? = if (responseBody == null) {
                    null
                } else {
                    // bytes is set only if the raw read succeeds. If that read throws, the catch
                    // falls back to reading the body as a string, and bytes stays null.
                    var bytes: ByteArray? = null
                    val bodyContent = try {
                        bytes = responseBody.bytes()
                        // The bytes are always decoded as UTF-8, whatever charset the response
                        // header names.
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        responseBody.string()
                    }
                    // Logs the normalized media type before choosing how to interpret the body.
                    AppSettings.mLog("ApiClient::response mediaType = $responseMediaType")
                    AppSettings.mLog("ApiClient::bodyString ($bodyContent)")
                    // An empty body, such as a 204 response, gives Success with null data instead
                    // of reaching the parser.
                    if (bodyContent.isEmpty()) {
                        null
                    } else if (StatsDto::class.java == File::class.java) {
                        // Taken only when the declared result class is File. In that case the
                        // decoded text is written to a fresh temporary file, and that file becomes
                        // the result.
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        // The file stays on disk until the JVM exits normally.
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyContent)
                        writer.close()
                        file as StatsDto?
                    } else if (responseMediaType != null && (!responseMediaType.startsWith("application/") || !responseMediaType.endsWith("json"))) {
                        // non-JSON bodies: plain text is passed as string, PDF as raw bytes
                        if (responseMediaType.startsWith("text/") && responseMediaType.endsWith("plain")) {
                            bodyContent as StatsDto?
                        } else if (responseMediaType.startsWith("application/") && responseMediaType.endsWith("pdf")) {
                            bytes as StatsDto?
                        } else {
                            // A 2xx response whose media type is neither JSON, text/plain nor
                            // application/pdf throws UnsupportedOperationException, even though
                            // the call itself succeeded.
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                    } else {
                        // A JSON media type, or a response with no Content-Type at all, is parsed
                        // by the shared Moshi instance. Malformed JSON makes fromJson throw
                        // instead of returning a result.
                        Serializer.moshi.adapter<StatsDto?>().fromJson(bodyContent)
                    }
                }
                // The status code and every response header, as a name-to-values multimap, travel
                // with the parsed data.
                Success(
                    data,
                    response.code,
                    response.headers.toMultimap()
                )
            }
            // isClientError comes from the infrastructure package. The body text is read into the
            // error so callers can inspect the server's error payload.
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
     * To obtain the request config of the operation get
     *
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getRequestConfig(fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, tenant: kotlin.String?) : RequestConfig<Unit> {
        // This operation sends no request body.
        val localVariableBody = null
        // The map keeps insertion order, so query parameters appear in the URL in the order they
        // are put here.
        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf<String, List<String>>()
            .apply {
                if (fromDate != null) {
                    // The Moshi OffsetDateTime adapter returns a JSON string literal. Removing its
                    // double quotes leaves the bare date-time text as the query value.
                    put("fromDate", listOf(Serializer.moshi.adapter(OffsetDateTime::class.java).toJson(fromDate).replace("\"", "")))
                }
                if (toDate != null) {
                    put("toDate", listOf(Serializer.moshi.adapter(OffsetDateTime::class.java).toJson(toDate).replace("\"", "")))
                }
            }
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        // tenant is sent as a request header named tenant, not as a query parameter. A null tenant
        // sends no such header.
        if (tenant != null) {
            localVariableHeaders["tenant"] = tenant.toString()
        }

        // Accept is always set here, so the Accept default in getWithHttpInfo never applies to
        // this operation.
        localVariableHeaders["Accept"] = "application/json"

        // Always a GET with a null body. The path is relative to the base URL and loses its
        // leading slash when the URL is built.
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/Stats",
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

    /**
     * 
     * 
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param tenant  (optional)
     * @return kotlin.collections.List<StatsDtoDataSetItem>
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getChartData(fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, tenant: kotlin.String?) : kotlin.collections.List<StatsDtoDataSetItem> {
        // All request building, sending and parsing for the chart endpoint happen in
        // getChartDataWithHttpInfo.
        val localVariableResponse = getChartDataWithHttpInfo(fromDate = fromDate, toDate = toDate, tenant = tenant)

        when (localVariableResponse.responseType) {
            // The cast to a typed list is unchecked because generic types are erased at runtime.
            // Element types are only checked when the caller reads an element.
            ResponseType.Success -> return (localVariableResponse as Success<*>).data as kotlin.collections.List<StatsDtoDataSetItem>
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            // Redirects are reported as UnsupportedOperationException and not followed by this
            // method.
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVariableResponse as ClientError<*>
                // The status code is passed separately, so callers can branch on it without
                // parsing the message text.
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVariableResponse as ServerError<*>
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * 
     * 
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<kotlin.collections.List<StatsDtoDataSetItem>?>
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun getChartDataWithHttpInfo(fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, tenant: kotlin.String?) : ApiResponse<kotlin.collections.List<StatsDtoDataSetItem>?> {
        // The chart config carries the same date filters and tenant header as get, only with the
        // ChartData path.
        val localVariableConfig = getChartDataRequestConfig(fromDate = fromDate, toDate = toDate, tenant = tenant)

        // A malformed base URL stops the call here, before the auth update or any logging takes
        // place.
        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        // Runs before the query map is read, so auth parameters placed in the config's query also
        // reach the URL.
        updateAuthParams(localVariableConfig)
        val url = httpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
            .apply {
                localVariableConfig.query.forEach { query ->
                    query.value.forEach { queryValue ->
                        addQueryParameter(query.key, queryValue)
                    }
                }
            }.build()
        // The logged URL is the final one, including parameters added by the auth step.
        AppSettings.mLog("ApiClient::API-URL: $url")

        // Because the config never sets Content-Type, this default is always written for the chart
        // request.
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
        // The substring before the first semicolon is taken, so a type with no parameters passes
        // through unchanged apart from lower-casing.
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // Typed as Any? so a single when can test it against File, Map and null.
        val requestContent: Any? = localVariableConfig.body
        val requestBuilder = when (localVariableConfig.method) {
            // DELETE requires a body argument in OkHttp, so even a null config body is turned into
            // a concrete RequestBody here.
            RequestMethod.DELETE -> Request.Builder().url(url).delete(
                when {
                    requestContent is File -> requestContent.asRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "multipart/form-data" -> MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                if (value is File) {
                                    val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                    addPart(partHeaders, value.asRequestBody(guessContentTypeFromFile(value).toMediaTypeOrNull()))
                                } else {
                                    addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                    // The form branch runs only when the Content-Type is exactly
                    // application/x-www-form-urlencoded after normalization.
                    contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                add(key, parameterToString(value))
                            }
                        }.build()
                    // This branch checks the normalized type against the application/ prefix and
                    // the json ending, so extra parameters never stop it from matching.
                    contentType.startsWith("application/") && contentType.endsWith("json") ->
                        if (requestContent == null) {
                            EMPTY_REQUEST
                        } else {
                            Serializer.moshi.adapter(Unit::class.java).toJson(requestContent as Unit)
                                .toRequestBody(contentType.toMediaTypeOrNull())
                        }
                    contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
            )
            // The chart config always asks for GET, so the request carries only URL and headers.
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(
                when {
                    requestContent is File -> requestContent.asRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "multipart/form-data" -> MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                if (value is File) {
                                    val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                    addPart(partHeaders, value.asRequestBody(guessContentTypeFromFile(value).toMediaTypeOrNull()))
                                } else {
                                    addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                    contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                add(key, parameterToString(value))
                            }
                        }.build()
                    contentType.startsWith("application/") && contentType.endsWith("json") ->
                        if (requestContent == null) {
                            EMPTY_REQUEST
                        } else {
                            Serializer.moshi.adapter(Unit::class.java).toJson(requestContent as Unit)
                                .toRequestBody(contentType.toMediaTypeOrNull())
                        }
                    contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
            )
            // PUT bodies are selected by the same content-type rules as DELETE and PATCH.
            RequestMethod.PUT -> Request.Builder().url(url).put(
                when {
                    requestContent is File -> requestContent.asRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "multipart/form-data" -> MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                if (value is File) {
                                    val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                    addPart(partHeaders, value.asRequestBody(guessContentTypeFromFile(value).toMediaTypeOrNull()))
                                } else {
                                    addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                    contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                add(key, parameterToString(value))
                            }
                        }.build()
                    contentType.startsWith("application/") && contentType.endsWith("json") ->
                        if (requestContent == null) {
                            EMPTY_REQUEST
                        } else {
                            Serializer.moshi.adapter(Unit::class.java).toJson(requestContent as Unit)
                                .toRequestBody(contentType.toMediaTypeOrNull())
                        }
                    contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
            )
            // POST shares that selection. With the default JSON type and a null body, it would
            // send the empty request body.
            RequestMethod.POST -> Request.Builder().url(url).post(
                when {
                    requestContent is File -> requestContent.asRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "multipart/form-data" -> MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                if (value is File) {
                                    val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                    addPart(partHeaders, value.asRequestBody(guessContentTypeFromFile(value).toMediaTypeOrNull()))
                                } else {
                                    addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                    contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                add(key, parameterToString(value))
                            }
                        }.build()
                    contentType.startsWith("application/") && contentType.endsWith("json") ->
                        if (requestContent == null) {
                            EMPTY_REQUEST
                        } else {
                            Serializer.moshi.adapter(Unit::class.java).toJson(requestContent as Unit)
                                .toRequestBody(contentType.toMediaTypeOrNull())
                        }
                    contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
            )
            // The OPTIONS request is created with no body.
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }
        // Every entry of the config header map, including the defaulted Content-Type and Accept,
        // is copied onto the request.
        headers.forEach { header ->
            AppSettings.mLog("ApiClient::HEADER: ${header.key}")
            requestBuilder.addHeader(header.key, header.value)
        }

        val request = requestBuilder.build()
        // Blocks until the response headers arrive. The body is read further down, only on the
        // branch that needs it.
        val response = ApiClient.client.newCall(request).execute()
        // Computed once here and used only by the success branch to pick a decoder.
        val responseMediaType = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        // The categories are tested in a fixed order, so a response matching several checks lands
        // in the first one that matches.
        return when {
            response.isRedirect -> Redirection(
                response.code,
                response.headers.toMultimap()
            )
            // Reached only for responses that are not redirects, according to the informational
            // check from the infrastructure package.
            response.isInformational -> Informational(
                response.message,
                response.code,
                response.headers.toMultimap()
            )
            // Only a 2xx response attempts to turn the body into a list of chart items.
            response.isSuccessful -> {
                val responseBody = response.body
                // Null here becomes Success with null data, and the plain wrapper then receives
                // that null as its result.
                val data: kotlin.collections.List<StatsDtoDataSetItem>? = if (responseBody == null) {
                    null
                } else {
                    var bytes: ByteArray? = null
                    // Reading all bytes first keeps the raw content available for the PDF branch,
                    // in addition to the decoded text.
                    val bodyContent = try {
                        bytes = responseBody.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        // Used only when reading the raw bytes throws. In that case the string
                        // read is the one logged and parsed.
                        responseBody.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $responseMediaType")
                    AppSettings.mLog("ApiClient::bodyString ($bodyContent)")
                    // An empty array in JSON is not empty text, so "[]" reaches the parser and
                    // yields an empty list rather than null.
                    if (bodyContent.isEmpty()) {
                        null
                    } else if (kotlin.collections.List::class.java == File::class.java) {
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyContent)
                        writer.close()
                        file as kotlin.collections.List<StatsDtoDataSetItem>?
                    } else if (responseMediaType != null && (!responseMediaType.startsWith("application/") || !responseMediaType.endsWith("json"))) {
                        // non-JSON bodies: plain text is passed as string, PDF as raw bytes
                        if (responseMediaType.startsWith("text/") && responseMediaType.endsWith("plain")) {
                            bodyContent as kotlin.collections.List<StatsDtoDataSetItem>?
                        } else if (responseMediaType.startsWith("application/") && responseMediaType.endsWith("pdf")) {
                            bytes as kotlin.collections.List<StatsDtoDataSetItem>?
                        } else {
                            // An HTML error page served with a 2xx status falls into this branch
                            // and throws UnsupportedOperationException.
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                    } else {
                        // Moshi builds a list adapter from the reified element type. A JSON array
                        // becomes a list of StatsDtoDataSetItem, and a JSON null becomes null
                        // data.
                        Serializer.moshi.adapter<kotlin.collections.List<StatsDtoDataSetItem>?>().fromJson(bodyContent)
                    }
                }
                // The chart list, or null, is wrapped together with the status and headers.
                Success(
                    data,
                    response.code,
                    response.headers.toMultimap()
                )
            }
            // A 4xx chart response keeps its body text here instead of being parsed as chart data.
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
     * To obtain the request config of the operation getChartData
     *
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getChartDataRequestConfig(fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, tenant: kotlin.String?) : RequestConfig<Unit> {
        val localVariableBody = null
        // Query entries are optional. With both dates null, the chart URL carries no query string
        // at all.
        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf<String, List<String>>()
            .apply {
                if (fromDate != null) {
                    put("fromDate", listOf(Serializer.moshi.adapter(OffsetDateTime::class.java).toJson(fromDate).replace("\"", "")))
                }
                if (toDate != null) {
                    // toDate is encoded exactly like fromDate, and neither value is checked
                    // against the other.
                    put("toDate", listOf(Serializer.moshi.adapter(OffsetDateTime::class.java).toJson(toDate).replace("\"", "")))
                }
            }
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        if (tenant != null) {
            // The tenant header is added only when a tenant is given.
            localVariableHeaders["tenant"] = tenant.toString()
        }

        localVariableHeaders["Accept"] = "application/json"

        // Same shape as the get config, with the ChartData path under /api/Stats.
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/Stats/ChartData",
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

    /**
     * 
     * 
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param sortProperty  (optional)
     * @param sortDirection  (optional)
     * @param searchTerm  (optional)
     * @param callerInfos  (optional)
     * @param tenant  (optional)
     * @return Blob
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getReport(fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, sortProperty: kotlin.String?, sortDirection: kotlin.String?, searchTerm: kotlin.String?, callerInfos: kotlin.collections.List<kotlin.String>?, tenant: kotlin.String?) : Blob {
        // Sorting, search and caller filters are passed straight through to getReportWithHttpInfo.
        val localVariableResponse = getReportWithHttpInfo(fromDate = fromDate, toDate = toDate, sortProperty = sortProperty, sortDirection = sortDirection, searchTerm = searchTerm, callerInfos = callerInfos, tenant = tenant)

        when (localVariableResponse.responseType) {
            // A null result, for example from an empty 2xx body, is replaced by a Blob around zero
            // bytes. On success the caller therefore always receives a Blob.
            ResponseType.Success -> return (localVariableResponse as Success<*>).data as Blob? ?: Blob(ByteArray(0))
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVariableResponse as ClientError<*>
                // Failures are reported the same way as in the other operations, with the
                // ClientError attached to the exception.
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVariableResponse as ServerError<*>
                // The exception carries the status code, so callers can tell a 500 from a 503
                // without reading the message.
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * 
     * 
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param sortProperty  (optional)
     * @param sortDirection  (optional)
     * @param searchTerm  (optional)
     * @param callerInfos  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<Blob?>
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun getReportWithHttpInfo(fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, sortProperty: kotlin.String?, sortDirection: kotlin.String?, searchTerm: kotlin.String?, callerInfos: kotlin.collections.List<kotlin.String>?, tenant: kotlin.String?) : ApiResponse<Blob?> {
        // The report config adds sorting, search and caller filters on top of the date range and
        // tenant.
        val localVariableConfig = getReportRequestConfig(fromDate = fromDate, toDate = toDate, sortProperty = sortProperty, sortDirection = sortDirection, searchTerm = searchTerm, callerInfos = callerInfos, tenant = tenant)

        // Every call re-parses the base URL, so a change to baseUrl affects the next call.
        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        updateAuthParams(localVariableConfig)
        // The report path gives the segments api, Stats and Report under the base URL's own path.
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

        // Content-Type is defaulted to JSON even though the report answer is expected as a file.
        if (localVariableConfig.headers["Content-Type"].isNullOrEmpty()) {
            localVariableConfig.headers["Content-Type"] = "application/json"
        }
        if (localVariableConfig.headers["Accept"].isNullOrEmpty()) {
            localVariableConfig.headers["Accept"] = "application/json"
        }
        // These checks read the same map that the defaults were just written into.
        val headers = localVariableConfig.headers
        if (headers["Content-Type"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Content-Type header. This is required.")
        }
        if (headers["Accept"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Accept header. This is required.")
        }
        // The cast to String is safe to perform here because the map's values are typed String and
        // the key was just checked to be non-empty.
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // The report config also sets a null body, so every body branch below sees null.
        val requestContent: Any? = localVariableConfig.body
        val requestBuilder = when (localVariableConfig.method) {
            // DELETE, PATCH, PUT and POST share one body-selection order: File, multipart,
            // URL-encoded form, JSON, XML, then anything else.
            RequestMethod.DELETE -> Request.Builder().url(url).delete(
                when {
                    requestContent is File -> requestContent.asRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "multipart/form-data" -> MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                if (value is File) {
                                    val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                    addPart(partHeaders, value.asRequestBody(guessContentTypeFromFile(value).toMediaTypeOrNull()))
                                } else {
                                    addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                    contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                add(key, parameterToString(value))
                            }
                        }.build()
                    contentType.startsWith("application/") && contentType.endsWith("json") ->
                        if (requestContent == null) {
                            EMPTY_REQUEST
                        } else {
                            Serializer.moshi.adapter(Unit::class.java).toJson(requestContent as Unit)
                                .toRequestBody(contentType.toMediaTypeOrNull())
                        }
                    contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
            )
            // Only the GET branch applies to the report request.
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(
                when {
                    requestContent is File -> requestContent.asRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "multipart/form-data" -> MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                if (value is File) {
                                    val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                    addPart(partHeaders, value.asRequestBody(guessContentTypeFromFile(value).toMediaTypeOrNull()))
                                } else {
                                    addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                    contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                add(key, parameterToString(value))
                            }
                        }.build()
                    contentType.startsWith("application/") && contentType.endsWith("json") ->
                        if (requestContent == null) {
                            EMPTY_REQUEST
                        } else {
                            Serializer.moshi.adapter(Unit::class.java).toJson(requestContent as Unit)
                                .toRequestBody(contentType.toMediaTypeOrNull())
                        }
                    contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
            )
            // PUT with a Map body and a multipart type produces one part per entry, in the map's
            // iteration order.
            RequestMethod.PUT -> Request.Builder().url(url).put(
                when {
                    requestContent is File -> requestContent.asRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "multipart/form-data" -> MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                if (value is File) {
                                    val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                    addPart(partHeaders, value.asRequestBody(guessContentTypeFromFile(value).toMediaTypeOrNull()))
                                } else {
                                    addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                    contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                add(key, parameterToString(value))
                            }
                        }.build()
                    contentType.startsWith("application/") && contentType.endsWith("json") ->
                        if (requestContent == null) {
                            EMPTY_REQUEST
                        } else {
                            Serializer.moshi.adapter(Unit::class.java).toJson(requestContent as Unit)
                                .toRequestBody(contentType.toMediaTypeOrNull())
                        }
                    contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
            )
            // POST with a File body sends the file's bytes directly, not as a multipart part.
            RequestMethod.POST -> Request.Builder().url(url).post(
                when {
                    requestContent is File -> requestContent.asRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "multipart/form-data" -> MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                if (value is File) {
                                    val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                    addPart(partHeaders, value.asRequestBody(guessContentTypeFromFile(value).toMediaTypeOrNull()))
                                } else {
                                    addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                    contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                add(key, parameterToString(value))
                            }
                        }.build()
                    contentType.startsWith("application/") && contentType.endsWith("json") ->
                        if (requestContent == null) {
                            EMPTY_REQUEST
                        } else {
                            Serializer.moshi.adapter(Unit::class.java).toJson(requestContent as Unit)
                                .toRequestBody(contentType.toMediaTypeOrNull())
                        }
                    contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
            )
            // OPTIONS, like GET and HEAD, ignores the config body entirely.
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }
        // Header names are logged one by one as they are added to the request.
        headers.forEach { header ->
            AppSettings.mLog("ApiClient::HEADER: ${header.key}")
            requestBuilder.addHeader(header.key, header.value)
        }

        val request = requestBuilder.build()
        // A failure while connecting or reading the response headers propagates as IOException out
        // of getReportWithHttpInfo.
        val response = ApiClient.client.newCall(request).execute()
        // The report branch below depends on this value to decide between raw bytes and JSON.
        val responseMediaType = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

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
            // Report data is taken from a 2xx response only. Error statuses never produce a Blob.
            response.isSuccessful -> {
                val responseBody = response.body
                // No body object gives null data, which the plain wrapper turns into an empty
                // Blob.
                val data: Blob? = if (responseBody == null) {
                    null
                } else {
                    var bytes: ByteArray? = null
                    // The bytes are kept alongside the text because a binary report is returned
                    // from the bytes, not from the decoded text.
                    val bodyContent = try {
                        bytes = responseBody.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        responseBody.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $responseMediaType")
                    // The whole body is logged as text, so a binary report appears here as its
                    // UTF-8 decoding.
                    AppSettings.mLog("ApiClient::bodyString ($bodyContent)")
                    // An empty report body gives null data here, and getReport then replaces it
                    // with an empty Blob.
                    if (bodyContent.isEmpty()) {
                        null
                    } else if (Blob::class.java == File::class.java) {
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyContent)
                        writer.close()
                        file as Blob?
                    } else if (responseMediaType != null && (!responseMediaType.startsWith("application/") || !responseMediaType.endsWith("json"))) {
                        // any non-JSON answer (plain text, a PDF, a spreadsheet) is a file: its raw bytes
                        Blob(bytes)
                    } else {
                        // Reached only when the media type is JSON or missing. In that case the
                        // body is parsed by the Moshi adapter for Blob instead of being wrapped as
                        // raw bytes.
                        Serializer.moshi.adapter<Blob?>().fromJson(bodyContent)
                    }
                }
                Success(
                    data,
                    response.code,
                    response.headers.toMultimap()
                )
            }
            // An error response keeps its body as text, even when the server sends an error
            // document instead of a file.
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
     * To obtain the request config of the operation getReport
     *
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param sortProperty  (optional)
     * @param sortDirection  (optional)
     * @param searchTerm  (optional)
     * @param callerInfos  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getReportRequestConfig(fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, sortProperty: kotlin.String?, sortDirection: kotlin.String?, searchTerm: kotlin.String?, callerInfos: kotlin.collections.List<kotlin.String>?, tenant: kotlin.String?) : RequestConfig<Unit> {
        // The report request sends no body; all of its inputs travel in the query and the tenant
        // header.
        val localVariableBody = null
        // The map keeps insertion order: fromDate, toDate, sortProperty, sortDirection,
        // searchTerm, then callerInfos.
        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf<String, List<String>>()
            .apply {
                if (fromDate != null) {
                    put("fromDate", listOf(Serializer.moshi.adapter(OffsetDateTime::class.java).toJson(fromDate).replace("\"", "")))
                }
                if (toDate != null) {
                    put("toDate", listOf(Serializer.moshi.adapter(OffsetDateTime::class.java).toJson(toDate).replace("\"", "")))
                }
                if (sortProperty != null) {
                    // Sort and search values are sent as given, with no check of allowed property
                    // names or direction words.
                    put("sortProperty", listOf(sortProperty.toString()))
                }
                if (sortDirection != null) {
                    put("sortDirection", listOf(sortDirection.toString()))
                }
                if (searchTerm != null) {
                    // An empty search term is not null, so it is still sent as searchTerm with an
                    // empty value.
                    put("searchTerm", listOf(searchTerm.toString()))
                }
                if (callerInfos != null) {
                    // The list is converted by toMultiValue with the multi format. Each string it
                    // returns becomes its own callerInfos parameter when the URL is built.
                    put("callerInfos", toMultiValue(callerInfos.toList(), "multi"))
                }
            }
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        if (tenant != null) {
            // tenant travels as a header on every report request that names one.
            localVariableHeaders["tenant"] = tenant.toString()
        }

        localVariableHeaders["Accept"] = "application/json"

        // A GET with the Report path. The body stays null, matching the null body checks in
        // getReportWithHttpInfo.
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/Stats/Report",
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

    /**
     * 
     * 
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param skip  (optional)
     * @param take  (optional)
     * @param sortProperty  (optional)
     * @param sortDirection  (optional)
     * @param searchTerm  (optional)
     * @param callerInfos  (optional)
     * @param tenant  (optional)
     * @return UserLoginDataDto
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getUserLoginData(fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, skip: kotlin.Int?, take: kotlin.Int?, sortProperty: kotlin.String?, sortDirection: kotlin.String?, searchTerm: kotlin.String?, callerInfos: kotlin.collections.List<kotlin.String>?, tenant: kotlin.String?) : UserLoginDataDto {
        // Paging arguments skip and take are passed on together with the same filters used by the
        // report.
        val localVariableResponse = getUserLoginDataWithHttpInfo(fromDate = fromDate, toDate = toDate, skip = skip, take = take, sortProperty = sortProperty, sortDirection = sortDirection, searchTerm = searchTerm, callerInfos = callerInfos, tenant = tenant)

        when (localVariableResponse.responseType) {
            // Success data is returned cast to UserLoginDataDto.
            ResponseType.Success -> return (localVariableResponse as Success<*>).data as UserLoginDataDto
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            // A redirect on the login-data endpoint is reported, not followed.
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVariableResponse as ClientError<*>
                // The ClientError attached to the exception still holds the response headers and
                // body text.
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVariableResponse as ServerError<*>
                // Server failures carry their status code both in the message and as a separate
                // value.
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * 
     * 
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param skip  (optional)
     * @param take  (optional)
     * @param sortProperty  (optional)
     * @param sortDirection  (optional)
     * @param searchTerm  (optional)
     * @param callerInfos  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<UserLoginDataDto?>
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun getUserLoginDataWithHttpInfo(fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, skip: kotlin.Int?, take: kotlin.Int?, sortProperty: kotlin.String?, sortDirection: kotlin.String?, searchTerm: kotlin.String?, callerInfos: kotlin.collections.List<kotlin.String>?, tenant: kotlin.String?) : ApiResponse<UserLoginDataDto?> {
        // The config gathers nine optional inputs. Each null argument simply leaves its parameter
        // or header out.
        val localVariableConfig = getUserLoginDataRequestConfig(fromDate = fromDate, toDate = toDate, skip = skip, take = take, sortProperty = sortProperty, sortDirection = sortDirection, searchTerm = searchTerm, callerInfos = callerInfos, tenant = tenant)

        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        // The auth update can change the config's headers, which are then validated and copied
        // below.
        updateAuthParams(localVariableConfig)
        // Query values from the config, including paging, are appended after the path segments.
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

        if (localVariableConfig.headers["Content-Type"].isNullOrEmpty()) {
            localVariableConfig.headers["Content-Type"] = "application/json"
        }
        if (localVariableConfig.headers["Accept"].isNullOrEmpty()) {
            localVariableConfig.headers["Accept"] = "application/json"
        }
        // Read after the defaults were set, so both required headers are present in this map.
        val headers = localVariableConfig.headers
        if (headers["Content-Type"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Content-Type header. This is required.")
        }
        if (headers["Accept"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Accept header. This is required.")
        }
        // The normalized type drives every body branch below. Its default here is
        // application/json.
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        val requestContent: Any? = localVariableConfig.body
        // The user login config always selects GET, so no body is encoded for this call.
        val requestBuilder = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete(
                when {
                    requestContent is File -> requestContent.asRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "multipart/form-data" -> MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                if (value is File) {
                                    val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                    addPart(partHeaders, value.asRequestBody(guessContentTypeFromFile(value).toMediaTypeOrNull()))
                                } else {
                                    addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                    contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                add(key, parameterToString(value))
                            }
                        }.build()
                    contentType.startsWith("application/") && contentType.endsWith("json") ->
                        if (requestContent == null) {
                            EMPTY_REQUEST
                        } else {
                            Serializer.moshi.adapter(Unit::class.java).toJson(requestContent as Unit)
                                .toRequestBody(contentType.toMediaTypeOrNull())
                        }
                    contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
            )
            // The GET builder receives the URL now and the headers afterwards, in the loop below.
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            // PATCH bodies follow the same order of checks: File first, then the form types, then
            // JSON.
            RequestMethod.PATCH -> Request.Builder().url(url).patch(
                when {
                    requestContent is File -> requestContent.asRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "multipart/form-data" -> MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                if (value is File) {
                                    val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                    addPart(partHeaders, value.asRequestBody(guessContentTypeFromFile(value).toMediaTypeOrNull()))
                                } else {
                                    addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                    contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                add(key, parameterToString(value))
                            }
                        }.build()
                    contentType.startsWith("application/") && contentType.endsWith("json") ->
                        if (requestContent == null) {
                            EMPTY_REQUEST
                        } else {
                            Serializer.moshi.adapter(Unit::class.java).toJson(requestContent as Unit)
                                .toRequestBody(contentType.toMediaTypeOrNull())
                        }
                    contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
            )
            RequestMethod.PUT -> Request.Builder().url(url).put(
                when {
                    requestContent is File -> requestContent.asRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "multipart/form-data" -> MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                if (value is File) {
                                    val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                    addPart(partHeaders, value.asRequestBody(guessContentTypeFromFile(value).toMediaTypeOrNull()))
                                } else {
                                    addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                    contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                add(key, parameterToString(value))
                            }
                        }.build()
                    contentType.startsWith("application/") && contentType.endsWith("json") ->
                        if (requestContent == null) {
                            EMPTY_REQUEST
                        } else {
                            Serializer.moshi.adapter(Unit::class.java).toJson(requestContent as Unit)
                                .toRequestBody(contentType.toMediaTypeOrNull())
                        }
                    contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
            )
            // POST with a URL-encoded type would send each Map entry as one form field.
            RequestMethod.POST -> Request.Builder().url(url).post(
                when {
                    requestContent is File -> requestContent.asRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "multipart/form-data" -> MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                if (value is File) {
                                    val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                    addPart(partHeaders, value.asRequestBody(guessContentTypeFromFile(value).toMediaTypeOrNull()))
                                } else {
                                    addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                    contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                        .apply {
                            (requestContent as Map<String, Any?>).forEach { (key, value) ->
                                add(key, parameterToString(value))
                            }
                        }.build()
                    contentType.startsWith("application/") && contentType.endsWith("json") ->
                        if (requestContent == null) {
                            EMPTY_REQUEST
                        } else {
                            Serializer.moshi.adapter(Unit::class.java).toJson(requestContent as Unit)
                                .toRequestBody(contentType.toMediaTypeOrNull())
                        }
                    contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
            )
            // OPTIONS sends no body, whatever the config holds.
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }
        // Headers are added only after the verb and body are fixed, so they apply to every method
        // branch.
        headers.forEach { header ->
            AppSettings.mLog("ApiClient::HEADER: ${header.key}")
            requestBuilder.addHeader(header.key, header.value)
        }

        val request = requestBuilder.build()
        // Blocks the calling thread until the server answers or the client gives up with an
        // IOException.
        val response = ApiClient.client.newCall(request).execute()
        val responseMediaType = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        return when {
            // A redirect status yields a Redirection with no body, which the plain wrapper turns
            // into an exception.
            response.isRedirect -> Redirection(
                response.code,
                response.headers.toMultimap()
            )
            // Informational responses keep only the reason phrase, status and headers.
            response.isInformational -> Informational(
                response.message,
                response.code,
                response.headers.toMultimap()
            )
            // A 2xx login-data response is decoded by the same steps as the other operations: read
            // bytes, decode UTF-8, then choose a parser by media type.
            response.isSuccessful -> {
                val responseBody = response.body
                val data: UserLoginDataDto? = if (responseBody == null) {
                    null
                } else {
                    var bytes: ByteArray? = null
                    // The try expression yields the decoded text. bytes is set as a side effect
                    // only when the raw read succeeds.
                    val bodyContent = try {
                        bytes = responseBody.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        responseBody.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $responseMediaType")
                    AppSettings.mLog("ApiClient::bodyString ($bodyContent)")
                    // Empty text stops decoding early and gives null data.
                    if (bodyContent.isEmpty()) {
                        null
                    } else if (UserLoginDataDto::class.java == File::class.java) {
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyContent)
                        writer.close()
                        file as UserLoginDataDto?
                    } else if (responseMediaType != null && (!responseMediaType.startsWith("application/") || !responseMediaType.endsWith("json"))) {
                        // non-JSON bodies: plain text is passed as string, PDF as raw bytes
                        if (responseMediaType.startsWith("text/") && responseMediaType.endsWith("plain")) {
                            bodyContent as UserLoginDataDto?
                        } else if (responseMediaType.startsWith("application/") && responseMediaType.endsWith("pdf")) {
                            bytes as UserLoginDataDto?
                        } else {
                            // A 2xx response with, for example, text/html throws here, before the
                            // caller can see the status code.
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                    } else {
                        // The shared Moshi instance maps the JSON object onto UserLoginDataDto,
                        // and a literal JSON null gives null data.
                        Serializer.moshi.adapter<UserLoginDataDto?>().fromJson(bodyContent)
                    }
                }
                // The parsed page of login data is returned with the status code and headers.
                Success(
                    data,
                    response.code,
                    response.headers.toMultimap()
                )
            }
            // A 4xx answer, such as an invalid paging request, is returned with its body text
            // rather than thrown. Only the plain wrapper throws.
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
     * To obtain the request config of the operation getUserLoginData
     *
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param skip  (optional)
     * @param take  (optional)
     * @param sortProperty  (optional)
     * @param sortDirection  (optional)
     * @param searchTerm  (optional)
     * @param callerInfos  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getUserLoginDataRequestConfig(fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, skip: kotlin.Int?, take: kotlin.Int?, sortProperty: kotlin.String?, sortDirection: kotlin.String?, searchTerm: kotlin.String?, callerInfos: kotlin.collections.List<kotlin.String>?, tenant: kotlin.String?) : RequestConfig<Unit> {
        val localVariableBody = null
        // Insertion order fixes the URL order: dates, skip, take, sort, search, then callerInfos.
        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf<String, List<String>>()
            .apply {
                if (fromDate != null) {
                    // The date filters use the same quote-stripped Moshi serialization as the
                    // other operations.
                    put("fromDate", listOf(Serializer.moshi.adapter(OffsetDateTime::class.java).toJson(fromDate).replace("\"", "")))
                }
                if (toDate != null) {
                    put("toDate", listOf(Serializer.moshi.adapter(OffsetDateTime::class.java).toJson(toDate).replace("\"", "")))
                }
                if (skip != null) {
                    // Paging values are sent as decimal text. For example, skip 20 and take 10 add
                    // skip=20&take=10 after any date parameters.
                    put("skip", listOf(skip.toString()))
                }
                if (take != null) {
                    // take is passed through unchanged. Zero or a negative value is sent as given,
                    // with no check here.
                    put("take", listOf(take.toString()))
                }
                if (sortProperty != null) {
                    // Sorting, direction and search text are each sent as single query values.
                    put("sortProperty", listOf(sortProperty.toString()))
                }
                if (sortDirection != null) {
                    put("sortDirection", listOf(sortDirection.toString()))
                }
                if (searchTerm != null) {
                    put("searchTerm", listOf(searchTerm.toString()))
                }
                if (callerInfos != null) {
                    // As in the report config, each string returned by toMultiValue becomes a
                    // separate callerInfos query parameter.
                    put("callerInfos", toMultiValue(callerInfos.toList(), "multi"))
                }
            }
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        if (tenant != null) {
            // A non-null tenant is copied into the header map before Accept is fixed.
            localVariableHeaders["tenant"] = tenant.toString()
        }

        localVariableHeaders["Accept"] = "application/json"

        // Always a GET to the UserLoginData path with a null body, so getUserLoginDataWithHttpInfo
        // builds a request with headers and query only.
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/Stats/UserLoginData",
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

}
