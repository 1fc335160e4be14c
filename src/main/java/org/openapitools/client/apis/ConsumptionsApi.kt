/*
 * Wraps five GET endpoints under /api/customers/{subjektId}/consumptions in a blocking OkHttp
 * client. Each operation has three layers. A RequestConfig builder turns the arguments into path,
 * query and headers. A WithHttpInfo method resolves that config against baseUrl, sends it through
 * the shared ApiClient.client and sorts the reply by status into Success, Redirection,
 * Informational, ClientError or ServerError. The plain method returns the Success payload or
 * throws for other outcomes. The class adds no fields beyond the lazily read default base path,
 * and each request logs its URL, header names, response media type and body text through
 * AppSettings.mLog.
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
import org.openapitools.client.infrastructure.toMultiValue
import org.openapitools.client.models.BarChartDto
import org.openapitools.client.models.Blob
import org.openapitools.client.models.ConsumptionDto
import org.openapitools.client.models.EnumChartScale

/**
 * The base path is handed to ApiClient at construction. Every WithHttpInfo method reads baseUrl
 * and parses it again on each call, so an unparseable value is only detected when a request is
 * attempted, as an IllegalStateException.
 */
class ConsumptionsApi(basePath: kotlin.String = defaultBasePath) : ApiClient(basePath) {
    companion object {
        /**
         * Makes the getter a static method for Java callers, so the default can be read without an
         * instance of the class.
         */
        @JvmStatic
        val defaultBasePath: String by lazy {
            // Looked up in the JVM system properties under ApiClient.baseUrlKey on first access
            // only. Because of by lazy, setting that property after the first read does not change
            // the default. When the property is absent, the localhost address on port 5001 is
            // used.
            System.getProperties().getProperty(ApiClient.baseUrlKey, "https://localhost:5001")
        }
    }

    /**
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param tenant  (optional)
     * @return List<ConsumptionDto>
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun get(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, tenant: kotlin.String?) : kotlin.collections.List<ConsumptionDto> {
        // Delegates the whole exchange to getWithHttpInfo and only translates its result.
        // IOException from the network and IllegalStateException from URL or header checks pass
        // straight through to the caller unchanged.
        val localVariableResponse = getWithHttpInfo(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, fromDate = fromDate, toDate = toDate, tenant = tenant)

        // Each branch either returns the payload or throws, so the function always ends in one of
        // these arms.
        when (localVariableResponse.responseType) {
            // The payload is cast without a runtime check of the element type. When
            // getWithHttpInfo yields null data (no body, an empty body or a JSON null), this cast
            // to a non-null list throws instead of returning an empty list.
            ResponseType.Success -> return (localVariableResponse as Success<*>).data as kotlin.collections.List<ConsumptionDto>
            // 1xx statuses and OkHttp redirect codes are not handled by this method; they surface
            // as UnsupportedOperationException before any payload is looked at.
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                localVariableResponse as ClientError<*>
                // The exception is given the status code and the whole ClientError, whose body
                // text was already read in getWithHttpInfo, so the caller can still reach the
                // server's error payload. A 404 with reason "Not Found" gives the message "Client
                // error : 404 Not Found".
                throw ClientException("Client error : ${localVariableResponse.statusCode} ${localVariableResponse.message.orEmpty()}", localVariableResponse.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                localVariableResponse as ServerError<*>
                // Mirrors the client error case; a null reason phrase is turned into an empty
                // string, so the message then ends right after the status code and a trailing
                // space.
                throw ServerException("Server error : ${localVariableResponse.statusCode} ${localVariableResponse.message.orEmpty()}", localVariableResponse.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<List<ConsumptionDto>?>
     */
    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun getWithHttpInfo(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, tenant: kotlin.String?) : ApiResponse<kotlin.collections.List<ConsumptionDto>?> {
        // Everything after this line depends only on the config, which is why the WithHttpInfo
        // methods of the other operations repeat this body with a different payload type.
        val localVariableConfig = getRequestConfig(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, fromDate = fromDate, toDate = toDate, tenant = tenant)

        // toHttpUrlOrNull returns null rather than throwing for text that is not an http or https
        // URL, so the elvis turns that into an IllegalStateException before anything is sent.
        val baseHttpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        // Runs before the URL and the headers are read from the config, so any entries it adds to
        // the config's query or headers take part in this request.
        updateAuthParams(localVariableConfig)
        val url = baseHttpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
            .apply {
                // Each string in a value list becomes its own name=value pair, and
                // addQueryParameter percent-encodes both parts. A value list of "1" and "2" under
                // objectIds gives ?objectIds=1&objectIds=2, and a parameter left out of the map
                // produces no pair at all.
                localVariableConfig.query.forEach { (name, values) ->
                    values.forEach { value -> addQueryParameter(name, value) }
                }
            }.build()
        // The logged URL includes the encoded query string, so filter values such as dates appear
        // here exactly as they are sent.
        AppSettings.mLog("ApiClient::API-URL: $url")

        // None of the config builders in this class put a Content-Type, so their requests reach
        // this default and carry Content-Type: application/json even though GET sends no body.
        if (localVariableConfig.headers["Content-Type"].isNullOrEmpty()) {
            localVariableConfig.headers["Content-Type"] = "application/json"
        }
        // The config builders here always put Accept, so this default only takes effect for a
        // config whose Accept is missing or empty by the time it arrives here.
        if (localVariableConfig.headers["Accept"].isNullOrEmpty()) {
            localVariableConfig.headers["Accept"] = "application/json"
        }
        // headers is the config's own map, not a copy, so the defaults written above are part of
        // the request and also stay in the config after the call.
        val headers = localVariableConfig.headers
        if (headers["Content-Type"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Content-Type header. This is required.")
        }
        if (headers["Accept"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Accept header. This is required.")
        }
        // Parameters after the first semicolon are dropped and the rest is lowercased before any
        // comparison. For example, "Application/JSON; charset=utf-8" becomes "application/json".
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // Builds the request body from the config body according to the content type
        fun requestBody(): RequestBody {
            // Called only from the DELETE, PATCH, PUT and POST arms of the method switch below.
            // The checks run in order: a File body wins over any content type, and otherwise the
            // content type alone picks the encoding.
            val body: Any? = localVariableConfig.body
            return when {
                // The file is sent as the whole body with the request's content type as its media
                // type; a content type OkHttp cannot parse becomes a null media type rather than
                // an error.
                body is File -> body.asRequestBody(contentType.toMediaTypeOrNull())
                // Multipart requires the body to be a Map of part names to values; any other
                // non-File body makes the cast throw ClassCastException while the request is being
                // built.
                contentType == "multipart/form-data" -> MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .apply {
                        (body as Map<String, Any?>).forEach { (key, value) ->
                            if (value is File) {
                                // File parts carry both the field name and the file's own name in
                                // Content-Disposition, and their media type is guessed from the
                                // file by ApiClient.
                                val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                                addPart(partHeaders, value.asRequestBody(fileMediaType))
                            } else {
                                val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"")
                                // Non-file values are turned into text by parameterToString and
                                // sent with no media type of their own.
                                addPart(partHeaders, parameterToString(value).toRequestBody(null))
                            }
                        }
                    }.build()
                // URL-encoded forms also need a Map body; each entry becomes one key=value pair in
                // the order the map yields them.
                contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                    .apply {
                        (body as Map<String, Any?>).forEach { (key, value) ->
                            add(key, parameterToString(value))
                        }
                    }.build()
                // Any application/...json type matches, such as application/json or
                // application/problem+json, because only the prefix and suffix are compared.
                contentType.startsWith("application/") && contentType.endsWith("json") ->
                    if (body == null) {
                        // A null body becomes OkHttp's shared zero-length body, which lets the
                        // body-carrying methods still be sent with nothing in them.
                        EMPTY_REQUEST
                    } else {
                        Serializer.moshi.adapter(Unit::class.java).toJson(localVariableConfig.body).toRequestBody(contentType.toMediaTypeOrNull())
                    }
                // XML is recognised only so that it can be rejected with a specific message; every
                // other content type falls to the generic UnsupportedOperationException.
                contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
            }
        }

        // GET and HEAD carry no body, and OPTIONS is sent with a null body. Only the four other
        // methods build one through requestBody, which is why that builder is a local function
        // rather than being evaluated up front.
        val requestBuilder = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete(requestBody())
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(requestBody())
            RequestMethod.PUT -> Request.Builder().url(url).put(requestBody())
            RequestMethod.POST -> Request.Builder().url(url).post(requestBody())
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }
        // addHeader appends rather than replaces, but map keys are unique, so each name is sent
        // once. Only the header name is logged, not its value.
        headers.forEach { (key, value) ->
            AppSettings.mLog("ApiClient::HEADER: $key")
            requestBuilder.addHeader(key, value)
        }
        val request = requestBuilder.build()

        // execute blocks the calling thread until the response headers arrive. Connection failures
        // and timeouts surface here as IOException and propagate out of this method.
        val response = ApiClient.client.newCall(request).execute()
        // accept holds the response's Content-Type media type, lowercased and without parameters,
        // or null when the server sent no Content-Type. It steers how a successful body is decoded
        // below.
        val accept = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        // The arms are tested top to bottom, so a status that matches none of the earlier checks
        // ends up as ServerError.
        return when {
            // Only the status code and headers are kept for a redirect; its body is not read.
            response.isRedirect -> Redirection(response.code, response.headers.toMultimap())
            // The reason phrase, code and headers are kept for an informational status; its body
            // is not read.
            response.isInformational -> Informational(response.message, response.code, response.headers.toMultimap())
            // isSuccessful covers status codes 200 to 299; only this arm turns the body into a
            // typed payload.
            response.isSuccessful -> {
                val responseBody = response.body
                val data: kotlin.collections.List<ConsumptionDto>? = if (responseBody == null) {
                    null
                } else {
                    // bytes is kept outside the try so the pdf branch can hand back the raw bytes;
                    // it stays null only if bytes() threw.
                    var bytes: ByteArray? = null
                    // The whole body is read into memory and decoded as UTF-8, whatever charset
                    // the Content-Type names. If reading the bytes fails, string() is tried as a
                    // fallback.
                    val bodyContent = try {
                        bytes = responseBody.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        responseBody.string()
                    }
                    // Logs the normalised response media type, which may be null when the server
                    // sent none.
                    AppSettings.mLog("ApiClient::response mediaType = $accept")
                    AppSettings.mLog("ApiClient::bodyString ($bodyContent)")
                    // An empty body yields null data but still a Success carrying the real status
                    // code, as for a 204 reply.
                    if (bodyContent.isEmpty()) {
                        null
                    } else if (List::class.java == File::class.java) {
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyContent)
                        writer.close()
                        file as kotlin.collections.List<ConsumptionDto>?
                    } else if (accept != null && !(accept.startsWith("application/") && accept.endsWith("json"))) {
                        if (accept.startsWith("text/") && accept.endsWith("plain")) {
                            bodyContent as kotlin.collections.List<ConsumptionDto>?
                        } else if (accept.startsWith("application/") && accept.endsWith("pdf")) {
                            bytes as kotlin.collections.List<ConsumptionDto>?
                        } else {
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                    } else {
                        // The reified Moshi adapter, which is why the method opts into
                        // ExperimentalStdlibApi, parses the text as a JSON array of
                        // ConsumptionDto. A JSON null yields null, and malformed JSON makes
                        // fromJson throw out of this method.
                        Serializer.moshi.adapter<kotlin.collections.List<ConsumptionDto>?>().fromJson(bodyContent)
                    }
                }
                // toMultimap turns the response headers into a map from each header name to all
                // its values, so repeated headers are kept together.
                Success(data, response.code, response.headers.toMultimap())
            }
            // The error body is read here as a string, so the text the server sent with a 4xx
            // reply travels inside the ClientError.
            response.isClientError -> ClientError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
            else -> ServerError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
        }
    }

    /**
     * To obtain the request config of the operation get
     *
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getRequestConfig(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, tenant: kotlin.String?) : RequestConfig<Unit> {
        // No body for this GET; the config is typed RequestConfig<Unit> to match.
        val localVariableBody = null
        // mutableMapOf keeps insertion order, so the query string lists objectIds, subjectIds,
        // fromDate and toDate in that order, skipping any that are null. An empty list is still
        // put, as a key with no values, so addQueryParameter adds nothing for it.
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf<kotlin.String, List<kotlin.String>>().apply {
            if (objectIds != null) {
                // toList copies the caller's list before it is handed to toMultiValue with the
                // "multi" format.
                put("objectIds", toMultiValue(objectIds.toList(), "multi"))
            }
            if (subjectIds != null) {
                put("subjectIds", toMultiValue(subjectIds.toList(), "multi"))
            }
            if (fromDate != null) {
                // The date goes through the OffsetDateTime adapter that Serializer.moshi holds,
                // which writes a quoted JSON string; the quotes are stripped so only the bare
                // timestamp text reaches the query.
                put("fromDate", listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(fromDate).replace("\"", "")))
            }
            if (toDate != null) {
                put("toDate", listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(toDate).replace("\"", "")))
            }
        }
        // Header values are plain strings, one per name; the tenant header is added only when a
        // tenant is given.
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf<kotlin.String, kotlin.String>().apply {
            if (tenant != null) {
                // tenant is already a String, so toString yields the same text.
                put("tenant",  tenant.toString())
            }
            // Accept is always set to application/json here, so the defaulting step in
            // getWithHttpInfo never has to supply it for this operation.
            put("Accept", "application/json")
        }

        // The {subjektId} placeholder is replaced with the decimal form of the id. For example, 42
        // gives /api/customers/42/consumptions and -1 gives /api/customers/-1/consumptions.
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers/{subjektId}/consumptions".replace("{"+"subjektId"+"}", subjektId.toString()),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

    /**
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param tenant  (optional)
     * @return List<kotlin.Int>
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getAvailableGroups(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : kotlin.collections.List<kotlin.Int> {
        // Same translation as get, for an operation that returns a list of integers and takes no
        // date range.
        val localVariableResponse = getAvailableGroupsWithHttpInfo(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, tenant = tenant)

        when (localVariableResponse.responseType) {
            // As in get, a null payload from an empty body makes this non-null cast throw rather
            // than return an empty list.
            ResponseType.Success -> return (localVariableResponse as Success<*>).data as kotlin.collections.List<kotlin.Int>
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                localVariableResponse as ClientError<*>
                // The thrown message combines the status and reason phrase, such as "Client error
                // : 400 Bad Request".
                throw ClientException("Client error : ${localVariableResponse.statusCode} ${localVariableResponse.message.orEmpty()}", localVariableResponse.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                localVariableResponse as ServerError<*>
                throw ServerException("Server error : ${localVariableResponse.statusCode} ${localVariableResponse.message.orEmpty()}", localVariableResponse.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<List<kotlin.Int>?>
     */
    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun getAvailableGroupsWithHttpInfo(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : ApiResponse<kotlin.collections.List<kotlin.Int>?> {
        // Only objectIds, subjectIds and tenant feed this config, so the query never carries date
        // parameters for this operation.
        val localVariableConfig = getAvailableGroupsRequestConfig(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, tenant = tenant)

        // Parsed anew on each call, so a baseUrl change made through ApiClient between calls is
        // seen by the next request.
        val baseHttpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        updateAuthParams(localVariableConfig)
        val url = baseHttpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
            .apply {
                localVariableConfig.query.forEach { (name, values) ->
                    values.forEach { value -> addQueryParameter(name, value) }
                }
            }.build()
        // The URL is logged before headers are defaulted, so this line appears even if a later
        // header check throws.
        AppSettings.mLog("ApiClient::API-URL: $url")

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
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // Builds the request body from the config body according to the content type
        fun requestBody(): RequestBody {
            val body: Any? = localVariableConfig.body
            return when {
                body is File -> body.asRequestBody(contentType.toMediaTypeOrNull())
                contentType == "multipart/form-data" -> MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .apply {
                        (body as Map<String, Any?>).forEach { (key, value) ->
                            if (value is File) {
                                val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                                addPart(partHeaders, value.asRequestBody(fileMediaType))
                            } else {
                                val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"")
                                addPart(partHeaders, parameterToString(value).toRequestBody(null))
                            }
                        }
                    }.build()
                contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                    .apply {
                        (body as Map<String, Any?>).forEach { (key, value) ->
                            add(key, parameterToString(value))
                        }
                    }.build()
                contentType.startsWith("application/") && contentType.endsWith("json") ->
                    if (body == null) {
                        EMPTY_REQUEST
                    } else {
                        Serializer.moshi.adapter(Unit::class.java).toJson(localVariableConfig.body).toRequestBody(contentType.toMediaTypeOrNull())
                    }
                contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
            }
        }

        val requestBuilder = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete(requestBody())
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(requestBody())
            RequestMethod.PUT -> Request.Builder().url(url).put(requestBody())
            RequestMethod.POST -> Request.Builder().url(url).post(requestBody())
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }
        headers.forEach { (key, value) ->
            AppSettings.mLog("ApiClient::HEADER: $key")
            requestBuilder.addHeader(key, value)
        }
        val request = requestBuilder.build()

        // Uses the single client held by ApiClient, so connection pooling and timeouts are
        // whatever that client was built with.
        val response = ApiClient.client.newCall(request).execute()
        val accept = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        // The response object is classified here; ApiResponse subtypes carry only status, message,
        // headers and, for success or errors, the payload or body text.
        return when {
            response.isRedirect -> Redirection(response.code, response.headers.toMultimap())
            response.isInformational -> Informational(response.message, response.code, response.headers.toMultimap())
            response.isSuccessful -> {
                val responseBody = response.body
                val data: kotlin.collections.List<kotlin.Int>? = if (responseBody == null) {
                    null
                } else {
                    var bytes: ByteArray? = null
                    val bodyContent = try {
                        bytes = responseBody.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        responseBody.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $accept")
                    AppSettings.mLog("ApiClient::bodyString ($bodyContent)")
                    // An empty body, for example a 204 with no content, gives Success with null
                    // data.
                    if (bodyContent.isEmpty()) {
                        null
                    } else if (List::class.java == File::class.java) {
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyContent)
                        writer.close()
                        file as kotlin.collections.List<kotlin.Int>?
                    } else if (accept != null && !(accept.startsWith("application/") && accept.endsWith("json"))) {
                        if (accept.startsWith("text/") && accept.endsWith("plain")) {
                            bodyContent as kotlin.collections.List<kotlin.Int>?
                        } else if (accept.startsWith("application/") && accept.endsWith("pdf")) {
                            bytes as kotlin.collections.List<kotlin.Int>?
                        } else {
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                    } else {
                        // A body such as [3, 8] yields listOf(3, 8). A number with a fraction,
                        // such as 3.5, cannot be read as an Int, so Moshi throws from fromJson.
                        Serializer.moshi.adapter<kotlin.collections.List<kotlin.Int>?>().fromJson(bodyContent)
                    }
                }
                Success(data, response.code, response.headers.toMultimap())
            }
            // The error body is consumed here with string(), so it cannot be read again from the
            // response afterwards.
            response.isClientError -> ClientError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
            else -> ServerError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
        }
    }

    /**
     * To obtain the request config of the operation getAvailableGroups
     *
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getAvailableGroupsRequestConfig(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : RequestConfig<Unit> {
        // No body for this GET; the config is typed RequestConfig<Unit> to match.
        val localVariableBody = null
        // Only the two id filters go into the query, in insertion order; a null filter leaves its
        // name out of the URL entirely.
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf<kotlin.String, List<kotlin.String>>().apply {
            if (objectIds != null) {
                // Each id list is expanded with the "multi" format, one query value per id.
                put("objectIds", toMultiValue(objectIds.toList(), "multi"))
            }
            if (subjectIds != null) {
                put("subjectIds", toMultiValue(subjectIds.toList(), "multi"))
            }
        }
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf<kotlin.String, kotlin.String>().apply {
            if (tenant != null) {
                put("tenant",  tenant.toString())
            }
            // Accept is always JSON for this endpoint, matching the JSON list parsing in
            // getAvailableGroupsWithHttpInfo.
            put("Accept", "application/json")
        }

        // subjektId 7 gives /api/customers/7/consumptions/availableGroups; the other filters
        // travel only in the query string.
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers/{subjektId}/consumptions/availableGroups".replace("{"+"subjektId"+"}", subjektId.toString()),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

    /**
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
        // Passes all eight arguments straight through and then returns the parsed chart or throws
        // by response type, the same way get does.
        val localVariableResponse = getBarChartWithHttpInfo(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, scale = scale, fromDate = fromDate, toDate = toDate, groups = groups, tenant = tenant)

        when (localVariableResponse.responseType) {
            // A null payload from an empty or JSON-null body makes this cast to a non-null
            // BarChartDto throw.
            ResponseType.Success -> return (localVariableResponse as Success<*>).data as BarChartDto
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                localVariableResponse as ClientError<*>
                throw ClientException("Client error : ${localVariableResponse.statusCode} ${localVariableResponse.message.orEmpty()}", localVariableResponse.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                localVariableResponse as ServerError<*>
                // The ServerException gets the full ServerError, including any body text the
                // server sent with the 5xx reply.
                throw ServerException("Server error : ${localVariableResponse.statusCode} ${localVariableResponse.message.orEmpty()}", localVariableResponse.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param scale  (optional)
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param groups  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<BarChartDto?>
     */
    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun getBarChartWithHttpInfo(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, scale: EnumChartScale?, fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, groups: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : ApiResponse<BarChartDto?> {
        // This config also carries scale and groups, so the query for this operation can hold up
        // to six names.
        val localVariableConfig = getBarChartRequestConfig(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, scale = scale, fromDate = fromDate, toDate = toDate, groups = groups, tenant = tenant)

        // A baseUrl without a scheme, such as localhost:5001, is not a valid OkHttp URL and ends
        // here in IllegalStateException.
        val baseHttpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        updateAuthParams(localVariableConfig)
        val url = baseHttpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
            .apply {
                localVariableConfig.query.forEach { (name, values) ->
                    values.forEach { value -> addQueryParameter(name, value) }
                }
            }.build()
        // The logged URL shows the scale value as produced by the enum's toString in
        // getBarChartRequestConfig.
        AppSettings.mLog("ApiClient::API-URL: $url")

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
        // With the default header this is always "application/json" for the configs built in this
        // class.
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // Builds the request body from the config body according to the content type
        fun requestBody(): RequestBody {
            val body: Any? = localVariableConfig.body
            return when {
                body is File -> body.asRequestBody(contentType.toMediaTypeOrNull())
                contentType == "multipart/form-data" -> MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .apply {
                        (body as Map<String, Any?>).forEach { (key, value) ->
                            if (value is File) {
                                val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                                addPart(partHeaders, value.asRequestBody(fileMediaType))
                            } else {
                                val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"")
                                addPart(partHeaders, parameterToString(value).toRequestBody(null))
                            }
                        }
                    }.build()
                contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                    .apply {
                        (body as Map<String, Any?>).forEach { (key, value) ->
                            add(key, parameterToString(value))
                        }
                    }.build()
                contentType.startsWith("application/") && contentType.endsWith("json") ->
                    if (body == null) {
                        EMPTY_REQUEST
                    } else {
                        Serializer.moshi.adapter(Unit::class.java).toJson(localVariableConfig.body).toRequestBody(contentType.toMediaTypeOrNull())
                    }
                contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
            }
        }

        val requestBuilder = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete(requestBody())
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(requestBody())
            RequestMethod.PUT -> Request.Builder().url(url).put(requestBody())
            RequestMethod.POST -> Request.Builder().url(url).post(requestBody())
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }
        headers.forEach { (key, value) ->
            AppSettings.mLog("ApiClient::HEADER: $key")
            requestBuilder.addHeader(key, value)
        }
        val request = requestBuilder.build()

        val response = ApiClient.client.newCall(request).execute()
        // A response Content-Type of "application/json; charset=utf-8" normalises to
        // "application/json" and so leads to the JSON branch below.
        val accept = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        return when {
            response.isRedirect -> Redirection(response.code, response.headers.toMultimap())
            response.isInformational -> Informational(response.message, response.code, response.headers.toMultimap())
            response.isSuccessful -> {
                val responseBody = response.body
                // data stays null for an absent or empty body and is otherwise the parsed chart.
                val data: BarChartDto? = if (responseBody == null) {
                    null
                } else {
                    var bytes: ByteArray? = null
                    val bodyContent = try {
                        bytes = responseBody.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        responseBody.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $accept")
                    AppSettings.mLog("ApiClient::bodyString ($bodyContent)")
                    if (bodyContent.isEmpty()) {
                        null
                    } else if (BarChartDto::class.java == File::class.java) {
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyContent)
                        writer.close()
                        file as BarChartDto?
                    } else if (accept != null && !(accept.startsWith("application/") && accept.endsWith("json"))) {
                        if (accept.startsWith("text/") && accept.endsWith("plain")) {
                            bodyContent as BarChartDto?
                        } else if (accept.startsWith("application/") && accept.endsWith("pdf")) {
                            bytes as BarChartDto?
                        } else {
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                    } else {
                        // Parses the text with whatever adapters Serializer.moshi holds for
                        // BarChartDto; fields the adapter does not know about are handled as that
                        // adapter is configured.
                        Serializer.moshi.adapter<BarChartDto?>().fromJson(bodyContent)
                    }
                }
                Success(data, response.code, response.headers.toMultimap())
            }
            // As in the other operations, 4xx replies become ClientError with the body already
            // read as text.
            response.isClientError -> ClientError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
            else -> ServerError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
        }
    }

    /**
     * To obtain the request config of the operation getBarChart
     *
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
        // No body for this GET; the config is typed RequestConfig<Unit> to match.
        val localVariableBody = null
        // Insertion order fixes the query order: objectIds, subjectIds, scale, fromDate, toDate,
        // then groups.
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf<kotlin.String, List<kotlin.String>>().apply {
            if (objectIds != null) {
                put("objectIds", toMultiValue(objectIds.toList(), "multi"))
            }
            if (subjectIds != null) {
                put("subjectIds", toMultiValue(subjectIds.toList(), "multi"))
            }
            if (scale != null) {
                // scale is written with its toString, so the query value is whatever
                // EnumChartScale's toString returns, as a single value.
                put("scale", listOf(scale.toString()))
            }
            if (fromDate != null) {
                // The date is serialized by the Moshi OffsetDateTime adapter with its JSON quotes
                // removed, giving the same text a JSON body would hold.
                put("fromDate", listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(fromDate).replace("\"", "")))
            }
            if (toDate != null) {
                put("toDate", listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(toDate).replace("\"", "")))
            }
            if (groups != null) {
                // groups is expanded like the id lists, with one query value per entry.
                put("groups", toMultiValue(groups.toList(), "multi"))
            }
        }
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf<kotlin.String, kotlin.String>().apply {
            if (tenant != null) {
                put("tenant",  tenant.toString())
            }
            // Accept is always JSON here; the chart endpoint is read only as JSON.
            put("Accept", "application/json")
        }

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers/{subjektId}/consumptions/BarChart".replace("{"+"subjektId"+"}", subjektId.toString()),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

    /**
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
        // Returns the spreadsheet as a Blob; unlike the other operations, a missing payload is
        // replaced rather than failing.
        val localVariableResponse = getExcelWithHttpInfo(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, fromDate = fromDate, toDate = toDate, groups = groups, tenant = tenant)

        when (localVariableResponse.responseType) {
            // When the success payload is null, for example an empty body, the caller gets a Blob
            // over a zero-length array instead, so this method does not return null on success.
            ResponseType.Success -> return (localVariableResponse as Success<*>).data as Blob? ?: Blob(ByteArray(0))
            // A 1xx status still throws here, as with the other operations; only the success case
            // has a fallback value.
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                localVariableResponse as ClientError<*>
                throw ClientException("Client error : ${localVariableResponse.statusCode} ${localVariableResponse.message.orEmpty()}", localVariableResponse.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                localVariableResponse as ServerError<*>
                throw ServerException("Server error : ${localVariableResponse.statusCode} ${localVariableResponse.message.orEmpty()}", localVariableResponse.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param groups  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<Blob?>
     */
    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun getExcelWithHttpInfo(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, groups: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : ApiResponse<Blob?> {
        // The config for this operation has the same filters as getScaleId, with the same query
        // names and order.
        val localVariableConfig = getExcelRequestConfig(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, fromDate = fromDate, toDate = toDate, groups = groups, tenant = tenant)

        val baseHttpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        updateAuthParams(localVariableConfig)
        val url = baseHttpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
            .apply {
                localVariableConfig.query.forEach { (name, values) ->
                    values.forEach { value -> addQueryParameter(name, value) }
                }
            }.build()
        // The logged URL shows the filters exactly as the export request sends them.
        AppSettings.mLog("ApiClient::API-URL: $url")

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
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // Builds the request body from the config body according to the content type
        fun requestBody(): RequestBody {
            val body: Any? = localVariableConfig.body
            return when {
                body is File -> body.asRequestBody(contentType.toMediaTypeOrNull())
                contentType == "multipart/form-data" -> MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .apply {
                        (body as Map<String, Any?>).forEach { (key, value) ->
                            if (value is File) {
                                val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                                addPart(partHeaders, value.asRequestBody(fileMediaType))
                            } else {
                                val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"")
                                addPart(partHeaders, parameterToString(value).toRequestBody(null))
                            }
                        }
                    }.build()
                contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                    .apply {
                        (body as Map<String, Any?>).forEach { (key, value) ->
                            add(key, parameterToString(value))
                        }
                    }.build()
                contentType.startsWith("application/") && contentType.endsWith("json") ->
                    if (body == null) {
                        EMPTY_REQUEST
                    } else {
                        Serializer.moshi.adapter(Unit::class.java).toJson(localVariableConfig.body).toRequestBody(contentType.toMediaTypeOrNull())
                    }
                contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
            }
        }

        val requestBuilder = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete(requestBody())
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(requestBody())
            RequestMethod.PUT -> Request.Builder().url(url).put(requestBody())
            RequestMethod.POST -> Request.Builder().url(url).post(requestBody())
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }
        headers.forEach { (key, value) ->
            AppSettings.mLog("ApiClient::HEADER: $key")
            requestBuilder.addHeader(key, value)
        }
        val request = requestBuilder.build()

        // The whole file arrives before this method returns, since the body is read fully into
        // memory below.
        val response = ApiClient.client.newCall(request).execute()
        // Here the media type decides between raw bytes and JSON: a spreadsheet type takes the
        // byte branch, while application/json or a missing Content-Type is parsed as JSON.
        val accept = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        return when {
            response.isRedirect -> Redirection(response.code, response.headers.toMultimap())
            response.isInformational -> Informational(response.message, response.code, response.headers.toMultimap())
            response.isSuccessful -> {
                val responseBody = response.body
                // Blob? allows the empty-body case; getExcel turns that null into an empty Blob.
                val data: Blob? = if (responseBody == null) {
                    null
                } else {
                    var bytes: ByteArray? = null
                    val bodyContent = try {
                        bytes = responseBody.bytes()
                        // bytes keeps the undecoded body; the text decoding next to it matters
                        // only for logging and for the JSON branch.
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        responseBody.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $accept")
                    // For a spreadsheet reply the decoded text logged here is the file's bytes
                    // read as UTF-8, so it is not meaningful text.
                    AppSettings.mLog("ApiClient::bodyString ($bodyContent)")
                    if (bodyContent.isEmpty()) {
                        null
                    } else if (Blob::class.java == File::class.java) {
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyContent)
                        writer.close()
                        file as Blob?
                    } else if (accept != null && !(accept.startsWith("application/") && accept.endsWith("json"))) {
                        // any non-JSON answer (plain text, a PDF, a spreadsheet) is a file: its raw bytes
                        Blob(bytes)
                    } else {
                        // Only reached for a JSON or unlabelled reply; it parses through whatever
                        // adapter Serializer.moshi has for Blob.
                        Serializer.moshi.adapter<Blob?>().fromJson(bodyContent)
                    }
                }
                Success(data, response.code, response.headers.toMultimap())
            }
            // An error reply from the export endpoint is read as text like any other, even if the
            // server labelled it as a file type.
            response.isClientError -> ClientError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
            else -> ServerError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
        }
    }

    /**
     * To obtain the request config of the operation getExcel
     *
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param groups  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getExcelRequestConfig(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, groups: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : RequestConfig<Unit> {
        // No body for this GET; the config is typed RequestConfig<Unit> to match.
        val localVariableBody = null
        // The query names and their order match getScaleIdRequestConfig: objectIds, subjectIds,
        // fromDate, toDate, then groups.
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf<kotlin.String, List<kotlin.String>>().apply {
            if (objectIds != null) {
                put("objectIds", toMultiValue(objectIds.toList(), "multi"))
            }
            if (subjectIds != null) {
                put("subjectIds", toMultiValue(subjectIds.toList(), "multi"))
            }
            if (fromDate != null) {
                // The date's offset is kept in the text, and addQueryParameter percent-encodes
                // whatever characters the query needs encoded.
                put("fromDate", listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(fromDate).replace("\"", "")))
            }
            if (toDate != null) {
                put("toDate", listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(toDate).replace("\"", "")))
            }
            if (groups != null) {
                // Each group id becomes its own groups=value pair in the URL.
                put("groups", toMultiValue(groups.toList(), "multi"))
            }
        }
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf<kotlin.String, kotlin.String>().apply {
            if (tenant != null) {
                put("tenant",  tenant.toString())
            }
            // The request still asks for JSON through Accept, and it is the response's
            // Content-Type that routes a spreadsheet to the byte branch in getExcelWithHttpInfo.
            put("Accept", "application/json")
        }

        // subjektId 7 gives /api/customers/7/consumptions/excel.
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers/{subjektId}/consumptions/excel".replace("{"+"subjektId"+"}", subjektId.toString()),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

    /**
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param groups  (optional)
     * @param tenant  (optional)
     * @return kotlin.Int
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getScaleId(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, groups: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : kotlin.Int {
        // Returns one integer for the given filters, translating the response the same way as get.
        val localVariableResponse = getScaleIdWithHttpInfo(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, fromDate = fromDate, toDate = toDate, groups = groups, tenant = tenant)

        when (localVariableResponse.responseType) {
            // A null payload, from an empty body or a JSON null, cannot become a non-null Int, so
            // this cast throws.
            ResponseType.Success -> return (localVariableResponse as Success<*>).data as kotlin.Int
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                localVariableResponse as ClientError<*>
                throw ClientException("Client error : ${localVariableResponse.statusCode} ${localVariableResponse.message.orEmpty()}", localVariableResponse.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                localVariableResponse as ServerError<*>
                // The 5xx reply's reason phrase and body text go into the exception through the
                // ServerError.
                throw ServerException("Server error : ${localVariableResponse.statusCode} ${localVariableResponse.message.orEmpty()}", localVariableResponse.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param groups  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<kotlin.Int?>
     */
    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun getScaleIdWithHttpInfo(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, groups: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : ApiResponse<kotlin.Int?> {
        // Built from the same arguments as the excel export, so both endpoints receive identical
        // query strings for the same input.
        val localVariableConfig = getScaleIdRequestConfig(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, fromDate = fromDate, toDate = toDate, groups = groups, tenant = tenant)

        // Parsing is repeated on every call; no parsed URL is cached between requests.
        val baseHttpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        updateAuthParams(localVariableConfig)
        val url = baseHttpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
            .apply {
                localVariableConfig.query.forEach { (name, values) ->
                    values.forEach { value -> addQueryParameter(name, value) }
                }
            }.build()
        AppSettings.mLog("ApiClient::API-URL: $url")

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
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // Builds the request body from the config body according to the content type
        fun requestBody(): RequestBody {
            val body: Any? = localVariableConfig.body
            return when {
                body is File -> body.asRequestBody(contentType.toMediaTypeOrNull())
                contentType == "multipart/form-data" -> MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .apply {
                        (body as Map<String, Any?>).forEach { (key, value) ->
                            if (value is File) {
                                val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                                addPart(partHeaders, value.asRequestBody(fileMediaType))
                            } else {
                                val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"")
                                addPart(partHeaders, parameterToString(value).toRequestBody(null))
                            }
                        }
                    }.build()
                contentType == "application/x-www-form-urlencoded" -> FormBody.Builder()
                    .apply {
                        (body as Map<String, Any?>).forEach { (key, value) ->
                            add(key, parameterToString(value))
                        }
                    }.build()
                contentType.startsWith("application/") && contentType.endsWith("json") ->
                    if (body == null) {
                        EMPTY_REQUEST
                    } else {
                        Serializer.moshi.adapter(Unit::class.java).toJson(localVariableConfig.body).toRequestBody(contentType.toMediaTypeOrNull())
                    }
                contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
            }
        }

        val requestBuilder = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete(requestBody())
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(requestBody())
            RequestMethod.PUT -> Request.Builder().url(url).put(requestBody())
            RequestMethod.POST -> Request.Builder().url(url).post(requestBody())
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }
        headers.forEach { (key, value) ->
            AppSettings.mLog("ApiClient::HEADER: $key")
            requestBuilder.addHeader(key, value)
        }
        val request = requestBuilder.build()

        val response = ApiClient.client.newCall(request).execute()
        // Only the response's media type is consulted when decoding; the request's Accept plays no
        // part once the reply is in.
        val accept = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        return when {
            response.isRedirect -> Redirection(response.code, response.headers.toMultimap())
            response.isInformational -> Informational(response.message, response.code, response.headers.toMultimap())
            response.isSuccessful -> {
                val responseBody = response.body
                // data is a boxed Int so that an absent or empty body can be represented as null.
                val data: kotlin.Int? = if (responseBody == null) {
                    null
                } else {
                    var bytes: ByteArray? = null
                    val bodyContent = try {
                        bytes = responseBody.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        responseBody.string()
                    }
                    // The raw body text is logged, which for this endpoint is typically a single
                    // number.
                    AppSettings.mLog("ApiClient::response mediaType = $accept")
                    AppSettings.mLog("ApiClient::bodyString ($bodyContent)")
                    if (bodyContent.isEmpty()) {
                        null
                    } else if (Int::class.javaObjectType == File::class.java) {
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyContent)
                        writer.close()
                        file as kotlin.Int?
                    } else if (accept != null && !(accept.startsWith("application/") && accept.endsWith("json"))) {
                        if (accept.startsWith("text/") && accept.endsWith("plain")) {
                            bodyContent as kotlin.Int?
                        } else if (accept.startsWith("application/") && accept.endsWith("pdf")) {
                            bytes as kotlin.Int?
                        } else {
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                    } else {
                        // Moshi's Int adapter reads a bare JSON number such as 4 as 4; a JSON null
                        // gives null, which getScaleId's cast then rejects.
                        Serializer.moshi.adapter<kotlin.Int?>().fromJson(bodyContent)
                    }
                }
                Success(data, response.code, response.headers.toMultimap())
            }
            // 4xx replies become ClientError with the body text read here.
            response.isClientError -> ClientError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
            else -> ServerError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
        }
    }

    /**
     * To obtain the request config of the operation getScaleId
     *
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param fromDate  (optional)
     * @param toDate  (optional)
     * @param groups  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getScaleIdRequestConfig(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, fromDate: java.time.OffsetDateTime?, toDate: java.time.OffsetDateTime?, groups: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : RequestConfig<Unit> {
        // No body for this GET; the config is typed RequestConfig<Unit> to match.
        val localVariableBody = null
        // Filters absent from the arguments are simply left out of the map and so out of the URL.
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf<kotlin.String, List<kotlin.String>>().apply {
            if (objectIds != null) {
                put("objectIds", toMultiValue(objectIds.toList(), "multi"))
            }
            if (subjectIds != null) {
                put("subjectIds", toMultiValue(subjectIds.toList(), "multi"))
            }
            if (fromDate != null) {
                // The date text is taken from the Moshi adapter's JSON output with the quote
                // characters removed.
                put("fromDate", listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(fromDate).replace("\"", "")))
            }
            if (toDate != null) {
                put("toDate", listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(toDate).replace("\"", "")))
            }
            if (groups != null) {
                // The groups list is copied with toList before expansion, so later changes to the
                // caller's list do not affect this config.
                put("groups", toMultiValue(groups.toList(), "multi"))
            }
        }
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf<kotlin.String, kotlin.String>().apply {
            if (tenant != null) {
                put("tenant",  tenant.toString())
            }
            // Accept is always JSON, and the scale id reply is parsed as a JSON number.
            put("Accept", "application/json")
        }

        // subjektId 7 gives /api/customers/7/consumptions/scale; the config's maps are mutable, so
        // getScaleIdWithHttpInfo can add the default Content-Type to them.
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers/{subjektId}/consumptions/scale".replace("{"+"subjektId"+"}", subjektId.toString()),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

}
