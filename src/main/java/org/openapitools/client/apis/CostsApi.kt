/*
 * Wraps three GET endpoints under /api/customers/{subjektId}/costs: a list of CostDto, a
 * BarChartDto and a Blob export. Each operation runs through three layers: a RequestConfig method
 * turns the arguments into a path, a query map and headers. A WithHttpInfo method turns that
 * config into an OkHttp request, runs it synchronously on the shared ApiClient.client, and sorts
 * the reply into Success, Informational, Redirection, ClientError or ServerError without throwing
 * on HTTP status. The plain method unwraps Success data or throws. No state is kept between calls
 * beyond the base path and the shared client.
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
import kotlin.jvm.JvmStatic
import okhttp3.FormBody
import okhttp3.Headers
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
import org.openapitools.client.infrastructure.toMultiValue
import org.openapitools.client.models.BarChartDto
import org.openapitools.client.models.Blob
import org.openapitools.client.models.CostDto
import org.openapitools.client.models.EnumChartScale

/**
 * basePath goes to ApiClient unchanged; every request URL below is parsed from the inherited
 * baseUrl at call time, so a bad value fails only when a request is made, not at construction.
 */
class CostsApi(basePath: kotlin.String = defaultBasePath) : ApiClient(basePath) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(ApiClient.baseUrlKey, "http://10.0.2.2:5203")
        }
    }

    /**
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param tenant  (optional)
     * @return kotlin.collections.List<CostDto>
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun get(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, tenant: kotlin.String?) : kotlin.collections.List<CostDto> {
        // IllegalStateException and IOException from the HTTP layer pass through untouched; only
        // the status-based outcomes are turned into exceptions here.
        val localVariableResponse = getWithHttpInfo(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, fromDate = fromDate, toDate = toDate, tenant = tenant)
        when(localVariableResponse.responseType) {
                // The cast is unchecked, so element types are not verified here. When the body was
                // missing or empty, data is null and this cast to a non-null List fails with an
                // exception. getExcel substitutes an empty value in the same situation.
                ResponseType.Success -> return (localVariableResponse as Success<*>).data as kotlin.collections.List<CostDto>
                // Neither this branch nor the redirection branch keeps the response; the caller
                // gets only the message.
                ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
                ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
                ResponseType.ClientError -> {
                    val localVariableError = localVariableResponse as ClientError<kotlin.collections.List<CostDto>>
                    // For a 404 with reason phrase "Not Found" the message reads "Client error :
                    // 404 Not Found"; a null message leaves a trailing space. The whole response,
                    // including the error body read as a string, travels inside the exception.
                    throw ClientException("Client error : ${localVariableError.statusCode} ${localVariableError.message.orEmpty()}", localVariableError.statusCode, localVariableResponse)
                }
                ResponseType.ServerError -> {
                    // ServerError is the catch-all branch of getWithHttpInfo, so any status not
                    // claimed as redirect, informational, success or client error ends up here,
                    // not only 5xx codes.
                    val localVariableError = localVariableResponse as ServerError<kotlin.collections.List<CostDto>>
                    throw ServerException("Server error : ${localVariableError.statusCode} ${localVariableError.message.orEmpty()}", localVariableError.statusCode, localVariableResponse)
                }
        }
    }

    /**
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<T?>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalStdlibApi::class)
    @Throws(IllegalStateException::class, IOException::class)
    fun getWithHttpInfo(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, tenant: kotlin.String?) : ApiResponse<kotlin.collections.List<CostDto>?> {
        // The config is built fresh on every call, and its headers map is written to further down,
        // so configs are not shared between requests.
        val localVariableConfig = getRequestConfig(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, fromDate = fromDate, toDate = toDate, tenant = tenant)

        // toHttpUrlOrNull returns null for anything OkHttp cannot parse, such as a string without
        // http or https scheme. That is turned into IllegalStateException before any network
        // activity.
        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        // Runs after the config exists and before its query and headers are read, so any entries
        // it adds to the config reach the request built below.
        updateAuthParams(localVariableConfig)
        // addPathSegments splits on '/' and appends after any path already in the base URL. The
        // leading slash is trimmed because it would otherwise add an empty segment. For subjektId
        // 7 the segments are api, customers, 7, costs.
        val url = httpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
            .apply {
                // A key whose list holds several strings becomes several key=value pairs, in list
                // order. Keys come in the map's insertion order, and addQueryParameter
                // percent-encodes each name and value.
                localVariableConfig.query.forEach { query ->
                    query.value.forEach { queryValue ->
                        addQueryParameter(query.key, queryValue)
                    }
                }
            }.build()
        // The logged URL includes every query value.
        AppSettings.mLog("ApiClient::API-URL: $url")

        // fill in default content type and accept headers
        if (localVariableConfig.headers["Content-Type"].isNullOrEmpty()) {
            // Content-Type is defaulted even for GET, which sends no body; here it only selects a
            // body encoding in buildRequestBody.
            localVariableConfig.headers["Content-Type"] = "application/json"
        }
        if (localVariableConfig.headers["Accept"].isNullOrEmpty()) {
            localVariableConfig.headers["Accept"] = "application/json"
        }
        // Same map object as the config's headers, so the defaults written just above are what
        // gets sent.
        val headers = localVariableConfig.headers

        if (headers["Content-Type"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Content-Type header. This is required.")
        }
        if (headers["Accept"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Accept header. This is required.")
        }

        // Parameters after ';' are dropped and the rest lower-cased with the default locale, so
        // "Application/JSON; charset=utf-8" becomes "application/json" and matches the exact
        // comparisons below.
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // Local helper used only by the branches that carry a body (DELETE, PATCH, PUT, POST).
        // Branches are tried top to bottom, so a File body wins over whatever the media type says.
        fun buildRequestBody(content: Any?, mediaType: String): RequestBody =
            when {
                // The file is streamed as the body, labeled with the request media type; a media
                // type OkHttp cannot parse leaves it unlabeled.
                content is File -> content.asRequestBody(mediaType.toMediaTypeOrNull())
                // Content must be a Map<String, Any?> here, or the cast throws ClassCastException.
                // Each entry becomes one form part.
                mediaType == "multipart/form-data" ->
                    MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (content as Map<String, Any?>).forEach { (name, value) ->
                                if (value is File) {
                                    // A File value becomes a part carrying its file name and a
                                    // content type guessed by guessContentTypeFromFile.
                                    val partHeaders = Headers.headersOf("Content-Disposition", "form-data; name=\"$name\"; filename=\"${value.name}\"")
                                    val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                                    addPart(partHeaders, value.asRequestBody(fileMediaType))
                                } else {
                                    val partHeaders = Headers.headersOf("Content-Disposition", "form-data; name=\"$name\"")
                                    // Non-file values are turned into text by parameterToString
                                    // and sent as a part with no content type of its own.
                                    addPart(partHeaders, parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                // Also requires a Map; each entry becomes one name=value field, with values turned
                // into text by parameterToString.
                mediaType == "application/x-www-form-urlencoded" ->
                    FormBody.Builder().apply {
                        (content as Map<String, Any?>).forEach { (name, value) ->
                            add(name, parameterToString(value))
                        }
                    }.build()
                mediaType.startsWith("application/") && mediaType.endsWith("json") ->
                    if (content == null) {
                        EMPTY_REQUEST
                    } else {
                        // Only Unit content is accepted here, matching the RequestConfig<Unit>
                        // that the config methods return; any other object throws
                        // ClassCastException at the cast.
                        Serializer.moshi.adapter(Unit::class.java).toJson(content as Unit).toRequestBody(mediaType.toMediaTypeOrNull())
                    }
                // Every other media type, such as text/plain, throws
                // UnsupportedOperationException, so a body with an unsupported type fails before
                // anything is sent.
                mediaType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
            }

        // getRequestConfig sets GET, so for this operation the GET branch is taken and
        // buildRequestBody is not reached; GET, HEAD and OPTIONS carry no body.
        val requestBuilder = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete(buildRequestBody(localVariableConfig.body, contentType))
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(buildRequestBody(localVariableConfig.body, contentType))
            RequestMethod.PUT -> Request.Builder().url(url).put(buildRequestBody(localVariableConfig.body, contentType))
            RequestMethod.POST -> Request.Builder().url(url).post(buildRequestBody(localVariableConfig.body, contentType))
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }
        // addHeader appends rather than replaces; the builder is new, so each map key appears
        // once. Only header names are logged, so values such as tenant stay out of the log.
        headers.forEach { header ->
            AppSettings.mLog("ApiClient::HEADER: ${header.key}")
            requestBuilder.addHeader(header.key, header.value)
        }
        val request = requestBuilder.build()

        // execute() blocks the calling thread until the full reply headers arrive; connection
        // failures surface as IOException to the caller.
        val response = ApiClient.client.newCall(request).execute()
        // Normalized the same way as the request type, so comparisons below are case-insensitive
        // and ignore charset. It is null when the server sends no Content-Type.
        val responseMediaType = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        // Order matters: redirect is tested before success. OkHttp's isRedirect covers 300, 301,
        // 302, 303, 307 and 308, and isSuccessful covers 200 to 299.
        return when {
            response.isRedirect -> Redirection(response.code, response.headers.toMultimap())
            response.isInformational -> Informational(response.message, response.code, response.headers.toMultimap())
            response.isSuccessful -> {
                val body = response.body
                // data stays null for a missing body or an empty body string; get then fails at
                // its cast.
                val data: kotlin.collections.List<CostDto>? = if (body == null) {
                    null
                } else {
                    // Kept outside the try so the pdf branch can hand back the raw bytes after the
                    // text is built.
                    var bytes: ByteArray? = null
                    val bodyString = try {
                        // bytes() loads the whole body into memory; the text is decoded as UTF-8
                        // whatever charset the server named.
                        bytes = body.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        // Fallback reading path, used only when bytes() or the decoding throws.
                        body.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $responseMediaType")
                    // The entire body text is logged, which can be large for big lists.
                    AppSettings.mLog("ApiClient::bodyString ($bodyString)")
                    // Checked before any parsing, so an empty 2xx body never reaches Moshi.
                    if (bodyString.isEmpty()) {
                        null
                    } else if (kotlin.collections.List::class.java == File::class.java) {
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyString)
                        writer.close()
                        file as kotlin.collections.List<CostDto>
                    } else if (responseMediaType != null && !(responseMediaType.startsWith("application/") && responseMediaType.endsWith("json"))) {
                        if (responseMediaType.startsWith("text/") && responseMediaType.endsWith("plain")) {
                            bodyString as kotlin.collections.List<CostDto>
                        } else if (responseMediaType.startsWith("application/") && responseMediaType.endsWith("pdf")) {
                            bytes as kotlin.collections.List<CostDto>?
                        } else {
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                    } else {
                        // The reified adapter extension builds the adapter from the full generic
                        // type, so CostDto element types are kept; it is the reason for the
                        // ExperimentalStdlibApi opt-in. A body of JSON null yields null, and
                        // malformed JSON throws from fromJson.
                        Serializer.moshi.adapter<kotlin.collections.List<CostDto>?>().fromJson(bodyString)
                    }
                }
                // Status code and headers travel with the data; toMultimap keeps repeated headers
                // as lists.
                Success(data, response.code, response.headers.toMultimap())
            }
            // The error body is read as text here and the reason phrase becomes the message that
            // get puts into ClientException.
            response.isClientError -> ClientError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
            else -> ServerError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
        }
    }

    /**
     * To obtain the request config of the operation get
     *
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getRequestConfig(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, tenant: kotlin.String?) : RequestConfig<Unit> {
        // Typed as Nothing? with value null; passed as the body, it leads buildRequestBody to
        // EMPTY_REQUEST if a body-carrying method ever used it.
        val localVarBody = null

        // create a mutable map for local variables
        val localVariableQuery: MutableMap<String, kotlin.collections.List<String>> = mutableMapOf()
        // A null list leaves the key out of the query entirely; otherwise toMultiValue converts
        // the ints with the "multi" format.
        objectIds?.apply { localVariableQuery["objectIds"] = toMultiValue(this.toList(), "multi") }
        subjectIds?.apply { localVariableQuery["subjectIds"] = toMultiValue(this.toList(), "multi") }
        if (fromDate != null) {
            // Moshi's toJson writes the date as a JSON string literal, and the surrounding quotes
            // are stripped so the raw text goes into the query. The format comes from the
            // OffsetDateTime adapter registered in Serializer.moshi.
            localVariableQuery["fromDate"] = listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(fromDate).replace("\"", ""))
        }
        if (toDate != null) {
            localVariableQuery["toDate"] = listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(toDate).replace("\"", ""))
        }
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        // tenant is sent as a request header, not a query parameter, and only when non-null.
        tenant?.apply { localVariableHeaders["tenant"] = this }
        // Set here, so the Accept default in getWithHttpInfo does not apply to this operation.
        localVariableHeaders["Accept"] = "application/json"

        // For subjektId 42 the path becomes "/api/customers/42/costs"; a negative id such as -3
        // becomes the segment "-3".
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers/{subjektId}/costs".replace("{"+"subjektId"+"}", subjektId.toString()),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVarBody
        )
    }

    /**
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param scale  (optional)
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param groups  (optional)
     * @param tenant  (optional)
     * @return BarChartDto
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getBarChart(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, scale: EnumChartScale?, fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, groups: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : BarChartDto {
        // Same flow as get, with scale and groups passed through to the request config.
        val localVariableResponse = getBarChartWithHttpInfo(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, scale = scale, fromDate = fromDate, toDate = toDate, groups = groups, tenant = tenant)
        when(localVariableResponse.responseType) {
                // As in get, a null data from an empty body makes this non-null cast fail.
                ResponseType.Success -> return (localVariableResponse as Success<*>).data as BarChartDto
                ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
                ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
                ResponseType.ClientError -> {
                    // Error responses are converted exactly as in get; only the type parameter
                    // differs.
                    val localVariableError = localVariableResponse as ClientError<BarChartDto>
                    throw ClientException("Client error : ${localVariableError.statusCode} ${localVariableError.message.orEmpty()}", localVariableError.statusCode, localVariableResponse)
                }
                ResponseType.ServerError -> {
                    // ServerError is also what getBarChartWithHttpInfo returns for statuses that
                    // none of its other branches claim.
                    val localVariableError = localVariableResponse as ServerError<BarChartDto>
                    throw ServerException("Server error : ${localVariableError.statusCode} ${localVariableError.message.orEmpty()}", localVariableError.statusCode, localVariableResponse)
                }
        }
    }

    /**
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param scale  (optional)
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param groups  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<T?>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalStdlibApi::class)
    @Throws(IllegalStateException::class, IOException::class)
    fun getBarChartWithHttpInfo(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, scale: EnumChartScale?, fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, groups: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : ApiResponse<BarChartDto?> {
        // Mirrors getWithHttpInfo step for step; only the config source and the decoded type
        // BarChartDto differ.
        val localVariableConfig = getBarChartRequestConfig(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, scale = scale, fromDate = fromDate, toDate = toDate, groups = groups, tenant = tenant)

        // Invalid baseUrl aborts here, before updateAuthParams touches the config.
        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        // Placed before the query is read, so additions to the config made here reach the URL.
        updateAuthParams(localVariableConfig)
        // Path segments are appended after any path the base URL already has.
        val url = httpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
            .apply {
                // groups, objectIds and subjectIds each turn into repeated query keys when their
                // lists hold several values.
                localVariableConfig.query.forEach { query ->
                    query.value.forEach { queryValue ->
                        addQueryParameter(query.key, queryValue)
                    }
                }
            }.build()
        // Logged URL includes the scale, date and group values.
        AppSettings.mLog("ApiClient::API-URL: $url")

        // fill in default content type and accept headers
        if (localVariableConfig.headers["Content-Type"].isNullOrEmpty()) {
            // Only a missing or empty entry is replaced; a Content-Type set by the config would be
            // kept.
            localVariableConfig.headers["Content-Type"] = "application/json"
        }
        if (localVariableConfig.headers["Accept"].isNullOrEmpty()) {
            localVariableConfig.headers["Accept"] = "application/json"
        }
        // Same mutable map as the config's, so defaults written above are sent.
        val headers = localVariableConfig.headers

        if (headers["Content-Type"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Content-Type header. This is required.")
        }
        if (headers["Accept"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Accept header. This is required.")
        }

        // Lower-cased and stripped of parameters before matching in buildRequestBody.
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // Same local helper as in getWithHttpInfo; the GET set by getBarChartRequestConfig means
        // it is not called for this operation.
        fun buildRequestBody(content: Any?, mediaType: String): RequestBody =
            when {
                content is File -> content.asRequestBody(mediaType.toMediaTypeOrNull())
                mediaType == "multipart/form-data" ->
                    MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (content as Map<String, Any?>).forEach { (name, value) ->
                                if (value is File) {
                                    val partHeaders = Headers.headersOf("Content-Disposition", "form-data; name=\"$name\"; filename=\"${value.name}\"")
                                    val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                                    addPart(partHeaders, value.asRequestBody(fileMediaType))
                                } else {
                                    val partHeaders = Headers.headersOf("Content-Disposition", "form-data; name=\"$name\"")
                                    addPart(partHeaders, parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                // URL-encoded fields follow the map's iteration order.
                mediaType == "application/x-www-form-urlencoded" ->
                    FormBody.Builder().apply {
                        (content as Map<String, Any?>).forEach { (name, value) ->
                            add(name, parameterToString(value))
                        }
                    }.build()
                mediaType.startsWith("application/") && mediaType.endsWith("json") ->
                    if (content == null) {
                        EMPTY_REQUEST
                    } else {
                        // Only Unit content can pass this cast, matching RequestConfig<Unit>.
                        Serializer.moshi.adapter(Unit::class.java).toJson(content as Unit).toRequestBody(mediaType.toMediaTypeOrNull())
                    }
                // Other media types stop the request with UnsupportedOperationException before
                // anything is sent.
                mediaType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
            }

        // GET, HEAD and OPTIONS build requests without a body.
        val requestBuilder = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete(buildRequestBody(localVariableConfig.body, contentType))
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(buildRequestBody(localVariableConfig.body, contentType))
            RequestMethod.PUT -> Request.Builder().url(url).put(buildRequestBody(localVariableConfig.body, contentType))
            RequestMethod.POST -> Request.Builder().url(url).post(buildRequestBody(localVariableConfig.body, contentType))
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }
        // Header names are logged, values are not; tenant and Accept are among the headers added.
        headers.forEach { header ->
            AppSettings.mLog("ApiClient::HEADER: ${header.key}")
            requestBuilder.addHeader(header.key, header.value)
        }
        val request = requestBuilder.build()

        // Synchronous: the caller's thread waits for the reply, and network failures arrive as
        // IOException.
        val response = ApiClient.client.newCall(request).execute()
        // Null when the reply has no Content-Type, which sends a non-empty body to the JSON branch
        // below.
        val responseMediaType = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        // Redirect and informational statuses are checked before success, so they never produce
        // data.
        return when {
            response.isRedirect -> Redirection(response.code, response.headers.toMultimap())
            response.isInformational -> Informational(response.message, response.code, response.headers.toMultimap())
            response.isSuccessful -> {
                val body = response.body
                // A missing body and an empty body both give null data, which getBarChart cannot
                // return.
                val data: BarChartDto? = if (body == null) {
                    null
                } else {
                    // Raw bytes are kept alongside the text for the pdf branch.
                    var bytes: ByteArray? = null
                    val bodyString = try {
                        // The full body is buffered in memory and decoded as UTF-8.
                        bytes = body.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        body.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $responseMediaType")
                    // The whole chart JSON is written to the log.
                    AppSettings.mLog("ApiClient::bodyString ($bodyString)")
                    if (bodyString.isEmpty()) {
                        null
                    } else if (BarChartDto::class.java == File::class.java) {
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyString)
                        writer.close()
                        file as BarChartDto
                    } else if (responseMediaType != null && !(responseMediaType.startsWith("application/") && responseMediaType.endsWith("json"))) {
                        if (responseMediaType.startsWith("text/") && responseMediaType.endsWith("plain")) {
                            bodyString as BarChartDto
                        } else if (responseMediaType.startsWith("application/") && responseMediaType.endsWith("pdf")) {
                            bytes as BarChartDto?
                        } else {
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                    } else {
                        // Moshi decodes the chart from the text; malformed JSON throws, and JSON
                        // null gives null data.
                        Serializer.moshi.adapter<BarChartDto?>().fromJson(bodyString)
                    }
                }
                // Status code and headers are kept with the decoded chart.
                Success(data, response.code, response.headers.toMultimap())
            }
            // The client error body is read as text before being wrapped.
            response.isClientError -> ClientError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
            else -> ServerError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
        }
    }

    /**
     * To obtain the request config of the operation getBarChart
     *
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param scale  (optional)
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param groups  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getBarChartRequestConfig(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, scale: EnumChartScale?, fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, groups: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : RequestConfig<Unit> {
        // No body is attached for this GET.
        val localVarBody = null

        // create a mutable map for local variables
        val localVariableQuery: MutableMap<String, kotlin.collections.List<String>> = mutableMapOf()
        // Query keys are inserted in this order, and mutableMapOf keeps insertion order, so the
        // URL lists objectIds, subjectIds, scale, fromDate, toDate, then groups.
        objectIds?.apply { localVariableQuery["objectIds"] = toMultiValue(this.toList(), "multi") }
        subjectIds?.apply { localVariableQuery["subjectIds"] = toMultiValue(this.toList(), "multi") }
        // scale is written with its toString() through the string template; a null scale omits the
        // key.
        scale?.apply { localVariableQuery["scale"] = listOf("$scale") }
        if (fromDate != null) {
            // Quotes around Moshi's JSON string output are removed before the value is used as a
            // query parameter.
            localVariableQuery["fromDate"] = listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(fromDate).replace("\"", ""))
        }
        if (toDate != null) {
            localVariableQuery["toDate"] = listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(toDate).replace("\"", ""))
        }
        // groups follows the same repeated-key rule as objectIds and subjectIds.
        groups?.apply { localVariableQuery["groups"] = toMultiValue(this.toList(), "multi") }
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        // tenant goes into the headers when non-null; nothing is sent otherwise.
        tenant?.apply { localVariableHeaders["tenant"] = this }
        // The Accept value is fixed here for the chart request.
        localVariableHeaders["Accept"] = "application/json"

        // For subjektId 5 the path becomes "/api/customers/5/costs/BarChart"; the mixed-case
        // segment is sent as written.
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers/{subjektId}/costs/BarChart".replace("{"+"subjektId"+"}", subjektId.toString()),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVarBody
        )
    }

    /**
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param groups  (optional)
     * @param tenant  (optional)
     * @return Blob
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getExcel(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, groups: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : Blob {
        // Same delegation pattern as get and getBarChart, for the export.
        val localVariableResponse = getExcelWithHttpInfo(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, fromDate = fromDate, toDate = toDate, groups = groups, tenant = tenant)
        when(localVariableResponse.responseType) {
                // A null data, from a missing or empty 2xx body, is replaced by a zero-length
                // Blob, so a successful call always returns a Blob.
                ResponseType.Success -> return (localVariableResponse as Success<*>).data as Blob? ?: Blob(ByteArray(0))
                ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
                ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
                ResponseType.ClientError -> {
                    // Client errors become ClientException carrying the status code and the whole
                    // response.
                    val localVariableError = localVariableResponse as ClientError<Blob>
                    throw ClientException("Client error : ${localVariableError.statusCode} ${localVariableError.message.orEmpty()}", localVariableError.statusCode, localVariableResponse)
                }
                ResponseType.ServerError -> {
                    // Server errors and any unclassified status become ServerException.
                    val localVariableError = localVariableResponse as ServerError<Blob>
                    throw ServerException("Server error : ${localVariableError.statusCode} ${localVariableError.message.orEmpty()}", localVariableError.statusCode, localVariableResponse)
                }
        }
    }

    /**
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param groups  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<T?>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalStdlibApi::class)
    @Throws(IllegalStateException::class, IOException::class)
    fun getExcelWithHttpInfo(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, groups: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : ApiResponse<Blob?> {
        // Mirrors the other WithHttpInfo methods; only the non-JSON handling of the response
        // differs.
        val localVariableConfig = getExcelRequestConfig(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, fromDate = fromDate, toDate = toDate, groups = groups, tenant = tenant)

        // Parsed on each call; an invalid base URL throws before any network activity.
        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        // Runs before the URL is assembled, so config changes made here are reflected in the
        // query.
        updateAuthParams(localVariableConfig)
        // The excel segment follows costs in the appended path.
        val url = httpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
            .apply {
                // Repeated values for one key become repeated key=value pairs.
                localVariableConfig.query.forEach { query ->
                    query.value.forEach { queryValue ->
                        addQueryParameter(query.key, queryValue)
                    }
                }
            }.build()
        // The full URL, query included, is logged.
        AppSettings.mLog("ApiClient::API-URL: $url")

        // fill in default content type and accept headers
        if (localVariableConfig.headers["Content-Type"].isNullOrEmpty()) {
            // A default Content-Type is added even though no body is sent.
            localVariableConfig.headers["Content-Type"] = "application/json"
        }
        if (localVariableConfig.headers["Accept"].isNullOrEmpty()) {
            localVariableConfig.headers["Accept"] = "application/json"
        }
        // The map sent is the config's own map, so the defaults above go out.
        val headers = localVariableConfig.headers

        if (headers["Content-Type"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Content-Type header. This is required.")
        }
        if (headers["Accept"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Accept header. This is required.")
        }

        // Parameters are dropped and the type is lower-cased before matching.
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // Same body builder as the other operations; the GET from getExcelRequestConfig means it
        // is not called here.
        fun buildRequestBody(content: Any?, mediaType: String): RequestBody =
            when {
                content is File -> content.asRequestBody(mediaType.toMediaTypeOrNull())
                mediaType == "multipart/form-data" ->
                    MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (content as Map<String, Any?>).forEach { (name, value) ->
                                if (value is File) {
                                    val partHeaders = Headers.headersOf("Content-Disposition", "form-data; name=\"$name\"; filename=\"${value.name}\"")
                                    val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                                    addPart(partHeaders, value.asRequestBody(fileMediaType))
                                } else {
                                    val partHeaders = Headers.headersOf("Content-Disposition", "form-data; name=\"$name\"")
                                    addPart(partHeaders, parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                // Form encoding also needs a Map body.
                mediaType == "application/x-www-form-urlencoded" ->
                    FormBody.Builder().apply {
                        (content as Map<String, Any?>).forEach { (name, value) ->
                            add(name, parameterToString(value))
                        }
                    }.build()
                // JSON media types with a null body become EMPTY_REQUEST.
                mediaType.startsWith("application/") && mediaType.endsWith("json") ->
                    if (content == null) {
                        EMPTY_REQUEST
                    } else {
                        // Only Unit content can pass this cast.
                        Serializer.moshi.adapter(Unit::class.java).toJson(content as Unit).toRequestBody(mediaType.toMediaTypeOrNull())
                    }
                // XML and any other type throw UnsupportedOperationException.
                mediaType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
            }

        // GET builds a request without a body.
        val requestBuilder = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete(buildRequestBody(localVariableConfig.body, contentType))
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(buildRequestBody(localVariableConfig.body, contentType))
            RequestMethod.PUT -> Request.Builder().url(url).put(buildRequestBody(localVariableConfig.body, contentType))
            RequestMethod.POST -> Request.Builder().url(url).post(buildRequestBody(localVariableConfig.body, contentType))
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }
        // Only header names appear in the log.
        headers.forEach { header ->
            AppSettings.mLog("ApiClient::HEADER: ${header.key}")
            requestBuilder.addHeader(header.key, header.value)
        }
        val request = requestBuilder.build()

        // Blocks until the reply arrives; network failure throws IOException.
        val response = ApiClient.client.newCall(request).execute()
        // Null when the reply has no Content-Type.
        val responseMediaType = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        // Redirect and informational replies are returned before any body is read.
        return when {
            response.isRedirect -> Redirection(response.code, response.headers.toMultimap())
            response.isInformational -> Informational(response.message, response.code, response.headers.toMultimap())
            response.isSuccessful -> {
                val body = response.body
                // Null when there is no body or the body text is empty; getExcel turns that into
                // an empty Blob.
                val data: Blob? = if (body == null) {
                    null
                } else {
                    // The bytes kept here become the Blob for non-JSON replies, so binary content
                    // is not rebuilt from the UTF-8 text.
                    var bytes: ByteArray? = null
                    val bodyString = try {
                        // The whole export is buffered in memory.
                        bytes = body.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        body.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $responseMediaType")
                    // The body is logged as UTF-8 text, including when it is binary.
                    AppSettings.mLog("ApiClient::bodyString ($bodyString)")
                    // An empty body returns null before any type-based handling.
                    if (bodyString.isEmpty()) {
                        null
                    } else if (Blob::class.java == File::class.java) {
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyString)
                        writer.close()
                        file as Blob
                    } else if (responseMediaType != null && !(responseMediaType.startsWith("application/") && responseMediaType.endsWith("json"))) {
                        // any non-JSON answer (plain text, a PDF, a spreadsheet) is a file: its raw bytes
                        Blob(bytes)
                    } else {
                        Serializer.moshi.adapter<Blob?>().fromJson(bodyString)
                    }
                }
                // Status code and headers travel with the Blob.
                Success(data, response.code, response.headers.toMultimap())
            }
            // The error body is read as text even for a binary endpoint.
            response.isClientError -> ClientError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
            else -> ServerError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
        }
    }

    /**
     * To obtain the request config of the operation getExcel
     *
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param groups  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getExcelRequestConfig(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, groups: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : RequestConfig<Unit> {
        // No body is sent for this GET.
        val localVarBody = null

        // create a mutable map for local variables
        val localVariableQuery: MutableMap<String, kotlin.collections.List<String>> = mutableMapOf()
        // A null objectIds or subjectIds leaves its key out of the query.
        objectIds?.apply { localVariableQuery["objectIds"] = toMultiValue(this.toList(), "multi") }
        subjectIds?.apply { localVariableQuery["subjectIds"] = toMultiValue(this.toList(), "multi") }
        if (fromDate != null) {
            // The date goes through Moshi's OffsetDateTime adapter, with JSON quotes removed.
            localVariableQuery["fromDate"] = listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(fromDate).replace("\"", ""))
        }
        if (toDate != null) {
            localVariableQuery["toDate"] = listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(toDate).replace("\"", ""))
        }
        // groups is added last, so it comes last in the query string.
        groups?.apply { localVariableQuery["groups"] = toMultiValue(this.toList(), "multi") }
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        // tenant is sent as a header only when non-null.
        tenant?.apply { localVariableHeaders["tenant"] = this }
        // Accept is application/json even for the export; the response is still decoded by the
        // Content-Type the server actually returns.
        localVariableHeaders["Accept"] = "application/json"

        // For subjektId 9 the path becomes "/api/customers/9/costs/excel".
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers/{subjektId}/costs/excel".replace("{"+"subjektId"+"}", subjektId.toString()),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVarBody
        )
    }

}
