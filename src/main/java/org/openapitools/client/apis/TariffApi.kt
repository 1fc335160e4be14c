/*
 * Wraps four HTTP endpoints under /api/customers/{subjektId}/tariffs: reading a product tariff,
 * reading last year's consumption as a Double, posting a help message as multipart form data and
 * posting a product tariff order. Each operation runs in three layers. A RequestConfig method
 * fills in the method, path, query, headers and body. The WithHttpInfo method turns that config
 * into an OkHttp request against the inherited baseUrl, executes it synchronously and wraps the
 * outcome in an ApiResponse subtype. The plain method returns the Success data or throws. The
 * client, baseUrl, updateAuthParams, parameterToString and guessContentTypeFromFile come from
 * ApiClient.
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
import org.openapitools.client.models.ProductTariffDto
import org.openapitools.client.models.ProductTariffOrderDto

/**
 * The basePath is passed to the ApiClient constructor. Each request method parses the inherited
 * baseUrl with toHttpUrlOrNull and throws IllegalStateException when it is not a valid http or
 * https URL.
 */
class TariffApi(basePath: kotlin.String = defaultBasePath) : ApiClient(basePath) {

    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(ApiClient.baseUrlKey, "http://localhost:5203")
        }
    }

    /**
     * Gets the product tariff of a subject and object
     * @param date (optional)
     * @param group (optional)
     * @param tenant (optional)
     * @return [ProductTariffDto]
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun get(subjektId: kotlin.Int, objektId: kotlin.Int, date: java.time.OffsetDateTime?, group: kotlin.String?, tenant: kotlin.String?) : ProductTariffDto {
        // All request building and response classification happen in getWithHttpInfo; this method
        // only turns its ApiResponse into a return value or an exception. An IOException from the
        // network call or an IllegalStateException from a bad baseUrl passes straight through.
        val localVariableResponse = getWithHttpInfo(subjektId = subjektId, objektId = objektId, date = date, group = group, tenant = tenant)

        // The when is exhaustive over ResponseType, so every outcome either yields data or throws;
        // only Success returns.
        return when (localVariableResponse.responseType) {
            // data is null when the response had no body or an empty one. The cast to the non-null
            // ProductTariffDto then throws rather than returning null, so a caller that must
            // accept an empty 2xx has to work with getWithHttpInfo directly.
            ResponseType.Success -> (localVariableResponse as Success<*>).data as ProductTariffDto
            // 1xx and 3xx results are neither followed nor retried here; both become
            // UnsupportedOperationException, with no status code attached.
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVariableResponse as ClientError<ProductTariffDto?>
                // The message joins the status code and the server's reason phrase: 404 with
                // reason Not Found gives "Client error : 404 Not Found". A null reason becomes an
                // empty string through orEmpty. The whole ClientError, including the body text
                // read in getWithHttpInfo, travels in the exception for callers that need the
                // server's explanation.
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVariableResponse as ServerError<ProductTariffDto?>
                // Every status that is not a redirect, informational, success or client error
                // lands here. So ServerException covers the 5xx range and whatever else falls
                // through the classification at the end of getWithHttpInfo.
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * Gets the product tariff of a subject and object
     * @param date (optional)
     * @param group (optional)
     * @param tenant (optional)
     * @return ApiResponse<[ProductTariffDto]?>
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun getWithHttpInfo(subjektId: kotlin.Int, objektId: kotlin.Int, date: java.time.OffsetDateTime?, group: kotlin.String?, tenant: kotlin.String?) : ApiResponse<ProductTariffDto?> {
        // The config is built fresh on each call, so the header defaults written into it below do
        // not carry over from one call to the next.
        val localVariableConfig = getRequestConfig(subjektId = subjektId, objektId = objektId, date = date, group = group, tenant = tenant)

        // Parsed before any network activity, so a bad base URL fails fast without opening a
        // connection.
        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        // Called before the URL is assembled, so any query entries it adds to the config are
        // included. Header changes it makes are picked up by the header loop further down, because
        // that loop reads the same map.
        updateAuthParams(localVariableConfig)
        val urlBuilder = httpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
        // Every value in a query list becomes its own key=value pair, so a key with two values
        // appears twice, and addQueryParameter percent-encodes both key and value. A key mapped to
        // an empty list contributes nothing.
        for ((key, values) in localVariableConfig.query) {
            for (value in values) {
                urlBuilder.addQueryParameter(key, value)
            }
        }
        val url = urlBuilder.build()
        // The complete URL, query string included, goes to the application log.
        AppSettings.mLog("ApiClient::API-URL: $url")

        // Defaults are written into the config's own header map, which is also the map sent below.
        // So this GET carries Content-Type: application/json even though it has no body.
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
        // Only the media type before any parameters is compared, lowercased: "Application/JSON;
        // charset=utf-8" becomes "application/json". The original header string, parameters
        // included, is still the one sent.
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // For this operation the config method is GET, so the first branch applies and no request
        // body is built.
        val requestBuilder = when (val method = localVariableConfig.method) {
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
            // The body branches are tried in order: a File body wins regardless of content type,
            // then multipart, then URL-encoded form, then JSON. Anything else, XML included,
            // throws before a request is sent.
            RequestMethod.DELETE, RequestMethod.PATCH, RequestMethod.PUT, RequestMethod.POST -> {
                val builder = Request.Builder().url(url)
                val content: Any? = localVariableConfig.body
                val requestBody: RequestBody = when {
                    // A File body is streamed from disk with the config's content type; an
                    // unrecognized content type yields a null media type.
                    content is File -> content.asRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "multipart/form-data" -> {
                        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                        // Multipart expects the body to be a map of field name to value, and each
                        // entry becomes one form-data part named after its key.
                        for ((key, value) in content as Map<String, Any?>) {
                            if (value is File) {
                                // File values get a filename attribute taken from the file's name,
                                // and their part media type is guessed from the file by the
                                // ApiClient helper.
                                val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                                multipartBuilder.addPart(partHeaders, value.asRequestBody(fileMediaType))
                            } else {
                                // Non-file values are converted to text by parameterToString and
                                // sent without a media type.
                                multipartBuilder.addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), parameterToString(value).toRequestBody(null))
                            }
                        }
                        multipartBuilder.build()
                    }
                    contentType == "application/x-www-form-urlencoded" -> {
                        val formBuilder = FormBody.Builder()
                        // Form encoding also requires a map body; each entry becomes one
                        // name=value pair with its value passed through parameterToString.
                        for ((key, value) in content as Map<String, Any?>) {
                            formBuilder.add(key, parameterToString(value))
                        }
                        formBuilder.build()
                    }
                    // A JSON content type matches any application/...json subtype. A null body
                    // becomes EMPTY_REQUEST, a zero-length body, because OkHttp requires a body
                    // object for POST, PUT and PATCH.
                    contentType.startsWith("application/") && contentType.endsWith("json") ->
                        if (content == null) EMPTY_REQUEST
                        else Serializer.moshi.adapter(Unit::class.java).toJson(localVariableConfig.body).toRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
                // The body is attached with the verb from the config; POST is the remaining case.
                when (method) {
                    RequestMethod.DELETE -> builder.delete(requestBody)
                    RequestMethod.PATCH -> builder.patch(requestBody)
                    RequestMethod.PUT -> builder.put(requestBody)
                    else -> builder.post(requestBody)
                }
            }
        }

        // Header values are replaced with *** in the log line, while the real values go on the
        // request. addHeader appends rather than replaces.
        for ((key, value) in headers) {
            AppSettings.mLog("ApiClient::HEADER: $key: ***")
            requestBuilder.addHeader(key, value)
        }
        val request = requestBuilder.build()
        // The call runs synchronously on the caller's thread and blocks until the response headers
        // arrive; network failures surface as IOException.
        val response = client.newCall(request).execute()
        // Parameters are stripped and the type lowercased, the same way as for the request type.
        // The value is null when the server sends no Content-Type, which sends a non-empty body to
        // the JSON parser below.
        val responseContentType = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        // Order matters: OkHttp's isRedirect is checked first, then 1xx, then 2xx via
        // isSuccessful, then the client-error test; every other status becomes ServerError.
        return when {
            response.isRedirect -> Redirection<ProductTariffDto?>(response.code, response.headers.toMultimap())
            response.isInformational -> Informational<ProductTariffDto?>(response.message, response.code, response.headers.toMultimap())
            response.isSuccessful -> {
                val body = response.body
                val data: ProductTariffDto? = if (body == null) {
                    null
                } else {
                    // The raw bytes are kept in bytes so the PDF branch can hand them back
                    // unchanged. The string is always decoded as UTF-8, whatever charset the
                    // response declares.
                    var bytes: ByteArray? = null
                    val bodyString = try {
                        // bytes() reads the whole body into memory and closes it, and the decoded
                        // string is built from that same array.
                        bytes = body.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        body.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $responseContentType")
                    // The whole decoded body is logged, so large responses produce large log
                    // entries.
                    AppSettings.mLog("ApiClient::bodyString ($bodyString)")
                    // An empty body is a successful result with null data. A body that holds only
                    // whitespace is not empty and goes on to parsing.
                    if (bodyString.isNullOrEmpty()) {
                        null
                    } else if (ProductTariffDto::class.java == File::class.java) {
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyString)
                        writer.close()
                        file as ProductTariffDto?
                    } else if (responseContentType != null && !(responseContentType.startsWith("application/") && responseContentType.endsWith("json"))) {
                        if (responseContentType.startsWith("text/") && responseContentType.endsWith("plain")) {
                            bodyString as ProductTariffDto?
                        } else if (responseContentType.startsWith("application/") && responseContentType.endsWith("pdf")) {
                            bytes as ProductTariffDto?
                        } else {
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                    } else {
                        // JSON, or no declared type at all, is parsed by Moshi into the DTO. A
                        // literal null body yields null data, and malformed JSON makes Moshi
                        // throw, which escapes this method.
                        Serializer.moshi.adapter<ProductTariffDto?>().fromJson(bodyString)
                    }
                }
                // The status code and the headers, as a name-to-values multimap, are kept
                // alongside the data.
                Success<ProductTariffDto?>(data, response.code, response.headers.toMultimap())
            }
            // For errors the body is read as text with body?.string() and stored unparsed in the
            // ClientError, where get turns it into a ClientException.
            response.isClientError -> ClientError<ProductTariffDto?>(response.message, response.body?.string(), response.code, response.headers.toMultimap())
            else -> ServerError<ProductTariffDto?>(response.message, response.body?.string(), response.code, response.headers.toMultimap())
        }
    }

    /**
     * To obtain the request config of the operation get
     *
     * @param date (optional)
     * @param group (optional)
     * @param tenant (optional)
     * @return RequestConfig
     */
    fun getRequestConfig(subjektId: kotlin.Int, objektId: kotlin.Int, date: java.time.OffsetDateTime?, group: kotlin.String?, tenant: kotlin.String?) : RequestConfig<Unit> {
        // This operation sends no body, hence the RequestConfig<Unit> type and a null body.
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf<kotlin.String, List<kotlin.String>>()
            .apply {
                if (date != null) {
                    // The date goes through Serializer's Moshi adapter for OffsetDateTime, which
                    // writes a JSON string literal. Stripping the double quotes leaves only the
                    // text, and addQueryParameter then percent-encodes it, turning a + in an
                    // offset into %2B.
                    put("date", listOf(Serializer.moshi.adapter(OffsetDateTime::class.java).toJson(date).replace("\"", "")))
                }
                if (group != null) {
                    // group is sent verbatim as a single value; when it is null the key is left
                    // out of the query entirely.
                    put("group", listOf(group.toString()))
                }
            }
        val localVariableHeaders: MutableMap<kotlin.String, String> = mutableMapOf<kotlin.String, String>()
            .apply {
                if (tenant != null) {
                    // tenant travels as an HTTP header named tenant, not as a query parameter, and
                    // is omitted when null.
                    put("tenant", tenant.toString())
                }
            }
        // Only Accept is set here; Content-Type is filled in with application/json by
        // getWithHttpInfo.
        localVariableHeaders["Accept"] = "application/json"

        // Placeholders are replaced by plain string substitution: for subjektId 7 and objektId 3
        // the path is "/api/customers/7/tariffs/3". Integer ids contain no slashes, so each stays
        // a single path segment.
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers/{subjektId}/tariffs/{objektId}".replace("{"+"subjektId"+"}", "$subjektId").replace("{"+"objektId"+"}", "$objektId"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }


    /**
     * Gets last year´s consumption in kWh
     * @param subjectIds (optional)
     * @param objectIds (optional)
     * @param tenant (optional)
     * @return kotlin.Double
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getLastYearConsumptionInKWh(subjektId: kotlin.Int, subjectIds: kotlin.collections.List<kotlin.Int>?, objectIds: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : kotlin.Double {
        // Same unwrapping as get, but the success value is a Double.
        val localVariableResponse = getLastYearConsumptionInKWhWithHttpInfo(subjektId = subjektId, subjectIds = subjectIds, objectIds = objectIds, tenant = tenant)

        return when (localVariableResponse.responseType) {
            // A 2xx with an empty body leaves data null and this cast throws. A JSON number such
            // as 1234.5 arrives as the Double 1234.5.
            ResponseType.Success -> (localVariableResponse as Success<*>).data as kotlin.Double
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVariableResponse as ClientError<kotlin.Double?>
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVariableResponse as ServerError<kotlin.Double?>
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * Gets last year´s consumption in kWh
     * @param subjectIds (optional)
     * @param objectIds (optional)
     * @param tenant (optional)
     * @return ApiResponse<kotlin.Double?>
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun getLastYearConsumptionInKWhWithHttpInfo(subjektId: kotlin.Int, subjectIds: kotlin.collections.List<kotlin.Int>?, objectIds: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : ApiResponse<kotlin.Double?> {
        // Request building and response classification repeat the steps of getWithHttpInfo, with
        // Double as the result type.
        val localVariableConfig = getLastYearConsumptionInKWhRequestConfig(subjektId = subjektId, subjectIds = subjectIds, objectIds = objectIds, tenant = tenant)

        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        updateAuthParams(localVariableConfig)
        val urlBuilder = httpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
        // Each string that toMultiValue produced for subjectIds and objectIds is added as its own
        // parameter under the same key, so a key repeats once per string.
        for ((key, values) in localVariableConfig.query) {
            for (value in values) {
                urlBuilder.addQueryParameter(key, value)
            }
        }
        val url = urlBuilder.build()
        AppSettings.mLog("ApiClient::API-URL: $url")

        // Here too Content-Type defaults to application/json on a bodyless GET.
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

        // The config method is GET again, so no body is built.
        val requestBuilder = when (val method = localVariableConfig.method) {
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
            RequestMethod.DELETE, RequestMethod.PATCH, RequestMethod.PUT, RequestMethod.POST -> {
                val builder = Request.Builder().url(url)
                val content: Any? = localVariableConfig.body
                val requestBody: RequestBody = when {
                    content is File -> content.asRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "multipart/form-data" -> {
                        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                        for ((key, value) in content as Map<String, Any?>) {
                            if (value is File) {
                                val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                                multipartBuilder.addPart(partHeaders, value.asRequestBody(fileMediaType))
                            } else {
                                multipartBuilder.addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), parameterToString(value).toRequestBody(null))
                            }
                        }
                        multipartBuilder.build()
                    }
                    contentType == "application/x-www-form-urlencoded" -> {
                        val formBuilder = FormBody.Builder()
                        for ((key, value) in content as Map<String, Any?>) {
                            formBuilder.add(key, parameterToString(value))
                        }
                        formBuilder.build()
                    }
                    contentType.startsWith("application/") && contentType.endsWith("json") ->
                        if (content == null) EMPTY_REQUEST
                        else Serializer.moshi.adapter(Unit::class.java).toJson(localVariableConfig.body).toRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
                when (method) {
                    RequestMethod.DELETE -> builder.delete(requestBody)
                    RequestMethod.PATCH -> builder.patch(requestBody)
                    RequestMethod.PUT -> builder.put(requestBody)
                    else -> builder.post(requestBody)
                }
            }
        }

        for ((key, value) in headers) {
            AppSettings.mLog("ApiClient::HEADER: $key: ***")
            requestBuilder.addHeader(key, value)
        }
        val request = requestBuilder.build()
        // Blocks until the server answers; a network failure surfaces as IOException.
        val response = client.newCall(request).execute()
        val responseContentType = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        return when {
            response.isRedirect -> Redirection<kotlin.Double?>(response.code, response.headers.toMultimap())
            response.isInformational -> Informational<kotlin.Double?>(response.message, response.code, response.headers.toMultimap())
            response.isSuccessful -> {
                val body = response.body
                val data: kotlin.Double? = if (body == null) {
                    null
                } else {
                    var bytes: ByteArray? = null
                    val bodyString = try {
                        bytes = body.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        body.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $responseContentType")
                    AppSettings.mLog("ApiClient::bodyString ($bodyString)")
                    // An empty 2xx body yields null data, which getLastYearConsumptionInKWh cannot
                    // return as a Double.
                    if (bodyString.isNullOrEmpty()) {
                        null
                    } else if (kotlin.Double::class.java == File::class.java) {
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyString)
                        writer.close()
                        file as kotlin.Double?
                    } else if (responseContentType != null && !(responseContentType.startsWith("application/") && responseContentType.endsWith("json"))) {
                        if (responseContentType.startsWith("text/") && responseContentType.endsWith("plain")) {
                            bodyString as kotlin.Double?
                        } else if (responseContentType.startsWith("application/") && responseContentType.endsWith("pdf")) {
                            bytes as kotlin.Double?
                        } else {
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                    } else {
                        // Moshi parses the JSON value into a Double, and a literal null gives null
                        // data.
                        Serializer.moshi.adapter<kotlin.Double?>().fromJson(bodyString)
                    }
                }
                Success<kotlin.Double?>(data, response.code, response.headers.toMultimap())
            }
            // Error bodies are kept as text only; nothing is parsed for 4xx or 5xx.
            response.isClientError -> ClientError<kotlin.Double?>(response.message, response.body?.string(), response.code, response.headers.toMultimap())
            else -> ServerError<kotlin.Double?>(response.message, response.body?.string(), response.code, response.headers.toMultimap())
        }
    }

    /**
     * To obtain the request config of the operation getLastYearConsumptionInKWh
     *
     * @param subjectIds (optional)
     * @param objectIds (optional)
     * @param tenant (optional)
     * @return RequestConfig
     */
    fun getLastYearConsumptionInKWhRequestConfig(subjektId: kotlin.Int, subjectIds: kotlin.collections.List<kotlin.Int>?, objectIds: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : RequestConfig<Unit> {
        // No body: the consumption is read with a GET.
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf<kotlin.String, List<kotlin.String>>()
            .apply {
                if (subjectIds != null) {
                    // The "multi" collection format is passed to toMultiValue, and the query loop
                    // adds each returned string as a separate subjectIds parameter. A null list
                    // leaves the key out entirely.
                    put("subjectIds", toMultiValue(subjectIds.toList(), "multi"))
                }
                if (objectIds != null) {
                    // objectIds is handled the same way under its own key; nothing ties its length
                    // to that of subjectIds.
                    put("objectIds", toMultiValue(objectIds.toList(), "multi"))
                }
            }
        val localVariableHeaders: MutableMap<kotlin.String, String> = mutableMapOf<kotlin.String, String>()
            .apply {
                if (tenant != null) {
                    // As in the other operations, tenant goes out as a header and is omitted when
                    // null.
                    put("tenant", tenant.toString())
                }
            }
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers/{subjektId}/tariffs/lastYearConsumptionInKWh".replace("{"+"subjektId"+"}", "$subjektId"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }


    /**
     * Sends a help message as multipart form data
     *
     * @param tenant (optional)
     * @param objectId (optional)
     * @param customerName (optional)
     * @param subjectId (optional)
     * @param messageType (optional)
     * @param message (optional)
     * @param phoneNumberOrEmail (optional)
     * @param files (optional)
     * @return void
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun sendHelpMessage(subjektId: kotlin.String, tenant: kotlin.String?, objectId: kotlin.Int?, customerName: kotlin.String?, subjectId: kotlin.Int?, messageType: org.openapitools.client.models.EnumMessageType?, message: kotlin.String?, phoneNumberOrEmail: kotlin.String?, files: kotlin.collections.List<java.io.File?>?) : Unit {
        // subjektId is a String here, unlike the Int ids of the other operations, and it is
        // inserted into the path as raw text by sendHelpMessageRequestConfig.
        val localVariableResponse = sendHelpMessageWithHttpInfo(subjektId = subjektId, tenant = tenant, objectId = objectId, customerName = customerName, subjectId = subjectId, messageType = messageType, message = message, phoneNumberOrEmail = phoneNumberOrEmail, files = files)

        return when (localVariableResponse.responseType) {
            // Success returns Unit whatever the body contained, so this method discards any
            // response data.
            ResponseType.Success -> Unit
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVariableResponse as ClientError<Unit?>
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVariableResponse as ServerError<Unit?>
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * Sends a help message as multipart form data
     *
     * @param tenant (optional)
     * @param objectId (optional)
     * @param customerName (optional)
     * @param subjectId (optional)
     * @param messageType (optional)
     * @param message (optional)
     * @param phoneNumberOrEmail (optional)
     * @param files (optional)
     * @return ApiResponse<Unit?>
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun sendHelpMessageWithHttpInfo(subjektId: kotlin.String, tenant: kotlin.String?, objectId: kotlin.Int?, customerName: kotlin.String?, subjectId: kotlin.Int?, messageType: org.openapitools.client.models.EnumMessageType?, message: kotlin.String?, phoneNumberOrEmail: kotlin.String?, files: kotlin.collections.List<java.io.File?>?) : ApiResponse<Unit?> {
        // The config's Content-Type is already multipart/form-data, so the JSON default below does
        // not replace it. Accept is missing and does default to application/json.
        val localVariableConfig = sendHelpMessageRequestConfig(subjektId = subjektId, tenant = tenant, objectId = objectId, customerName = customerName, subjectId = subjectId, messageType = messageType, message = message, phoneNumberOrEmail = phoneNumberOrEmail, files = files)

        // baseUrl is checked before any attached file is opened.
        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        updateAuthParams(localVariableConfig)
        val urlBuilder = httpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
        for ((key, values) in localVariableConfig.query) {
            for (value in values) {
                urlBuilder.addQueryParameter(key, value)
            }
        }
        val url = urlBuilder.build()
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
        // With "multipart/form-data" as the content type, the POST branch builds a MultipartBody
        // from the config's map body.
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        val requestBuilder = when (val method = localVariableConfig.method) {
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
            // POST falls into this branch, so the body map is converted into a request body here.
            RequestMethod.DELETE, RequestMethod.PATCH, RequestMethod.PUT, RequestMethod.POST -> {
                val builder = Request.Builder().url(url)
                val content: Any? = localVariableConfig.body
                val requestBody: RequestBody = when {
                    content is File -> content.asRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "multipart/form-data" -> {
                        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                        // mapOf keeps insertion order, so the parts appear as ObjectId,
                        // CustomerName, SubjectId, MessageType, Message, PhoneNumberOrEmail, then
                        // Files.
                        for ((key, value) in content as Map<String, Any?>) {
                            if (value is File) {
                                val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                                multipartBuilder.addPart(partHeaders, value.asRequestBody(fileMediaType))
                            } else if (value is List<*>) {
                                for (file in value.filterIsInstance<File>()) {
                                    val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${file.name}\"")
                                    multipartBuilder.addPart(partHeaders, file.asRequestBody(guessContentTypeFromFile(file).toMediaTypeOrNull()))
                                }
                            } else {
                                // Every other value, nulls included, is stringified by
                                // parameterToString and still produces a part, so an omitted
                                // optional field such as Message is sent as a part rather than
                                // left out. A null Files value also lands here, since null is
                                // neither a File nor a List.
                                multipartBuilder.addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), parameterToString(value).toRequestBody(null))
                            }
                        }
                        // build() requires at least one part. The six keys other than Files can
                        // never hold a File or a List, so they always add six parts and the body
                        // is never empty, even with no attachments.
                        multipartBuilder.build()
                    }
                    contentType == "application/x-www-form-urlencoded" -> {
                        val formBuilder = FormBody.Builder()
                        for ((key, value) in content as Map<String, Any?>) {
                            formBuilder.add(key, parameterToString(value))
                        }
                        formBuilder.build()
                    }
                    contentType.startsWith("application/") && contentType.endsWith("json") ->
                        if (content == null) EMPTY_REQUEST
                        else Serializer.moshi.adapter(Map::class.java).toJson(localVariableConfig.body).toRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
                when (method) {
                    RequestMethod.DELETE -> builder.delete(requestBody)
                    RequestMethod.PATCH -> builder.patch(requestBody)
                    RequestMethod.PUT -> builder.put(requestBody)
                    else -> builder.post(requestBody)
                }
            }
        }

        for ((key, value) in headers) {
            AppSettings.mLog("ApiClient::HEADER: $key: ***")
            // The tenant header, when given, is added here alongside Content-Type and Accept.
            requestBuilder.addHeader(key, value)
        }
        val request = requestBuilder.build()
        // Runs synchronously: the multipart upload, including every attached file, completes on
        // the calling thread before the response is read.
        val response = client.newCall(request).execute()
        val responseContentType = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        return when {
            response.isRedirect -> Redirection<Unit?>(response.code, response.headers.toMultimap())
            response.isInformational -> Informational<Unit?>(response.message, response.code, response.headers.toMultimap())
            response.isSuccessful -> {
                val body = response.body
                val data: Unit? = if (body == null) {
                    null
                } else {
                    var bytes: ByteArray? = null
                    val bodyString = try {
                        bytes = body.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        body.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $responseContentType")
                    AppSettings.mLog("ApiClient::bodyString ($bodyString)")
                    // An empty success body yields null data, which sendHelpMessage ignores
                    // anyway.
                    if (bodyString.isNullOrEmpty()) {
                        null
                    } else if (Unit::class.java == File::class.java) {
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyString)
                        writer.close()
                        file as Unit?
                    } else if (responseContentType != null && !(responseContentType.startsWith("application/") && responseContentType.endsWith("json"))) {
                        if (responseContentType.startsWith("text/") && responseContentType.endsWith("plain")) {
                            // A text/plain reply is accepted and reduced to Unit, so a plain-text
                            // confirmation from the server does not fail the call.
                            Unit
                        } else if (responseContentType.startsWith("application/") && responseContentType.endsWith("pdf")) {
                            bytes as Unit?
                        } else {
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                    } else {
                        Serializer.moshi.adapter<Unit?>().fromJson(bodyString)
                    }
                }
                Success<Unit?>(data, response.code, response.headers.toMultimap())
            }
            // On a 4xx the body text is kept in the ClientError, and sendHelpMessage turns it into
            // a ClientException.
            response.isClientError -> ClientError<Unit?>(response.message, response.body?.string(), response.code, response.headers.toMultimap())
            else -> ServerError<Unit?>(response.message, response.body?.string(), response.code, response.headers.toMultimap())
        }
    }

    /**
     * To obtain the request config of the operation sendHelpMessage
     *
     * @param tenant (optional)
     * @param objectId (optional)
     * @param customerName (optional)
     * @param subjectId (optional)
     * @param messageType (optional)
     * @param message (optional)
     * @param phoneNumberOrEmail (optional)
     * @param files (optional)
     * @return RequestConfig
     */
    fun sendHelpMessageRequestConfig(subjektId: kotlin.String, tenant: kotlin.String?, objectId: kotlin.Int?, customerName: kotlin.String?, subjectId: kotlin.Int?, messageType: org.openapitools.client.models.EnumMessageType?, message: kotlin.String?, phoneNumberOrEmail: kotlin.String?, files: kotlin.collections.List<java.io.File?>?) : RequestConfig<Map<kotlin.String, kotlin.Any?>> {
        // Keys are the multipart field names exactly as sent. Values stay nullable and are not
        // filtered, so each key reaches the multipart loop in sendHelpMessageWithHttpInfo.
        val localVariableBody = mapOf(
                "ObjectId" to objectId,
                "CustomerName" to customerName,
                "SubjectId" to subjectId,
                "MessageType" to messageType,
                "Message" to message,
                "PhoneNumberOrEmail" to phoneNumberOrEmail,
                "Files" to files
            )
        // This operation has no query parameters.
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf()
        // Presetting Content-Type to multipart/form-data is what routes the body into the
        // multipart branch; Accept is left to the default.
        val localVariableHeaders: MutableMap<kotlin.String, String> = mutableMapOf(
                "Content-Type" to "multipart/form-data"
            )
            .apply {
                if (tenant != null) {
                    put("tenant", tenant.toString())
                }
            }

        return RequestConfig(
            method = RequestMethod.POST,
            path = "/api/customers/{subjektId}/tariffs/sendHelpMessage".replace("{"+"subjektId"+"}", subjektId),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }


    /**
     * Sends a product tariff order
     * @param tenant (optional)
     * @return void
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun sendProductTariffOrder(subjektId: kotlin.Int, objektId: kotlin.Int, tenant: kotlin.String?, productTariffOrderDto: ProductTariffOrderDto?) : Unit {
        // Delegates to sendProductTariffOrderWithHttpInfo and maps its outcome the same way as the
        // other operations.
        val localVariableResponse = sendProductTariffOrderWithHttpInfo(subjektId = subjektId, objektId = objektId, tenant = tenant, productTariffOrderDto = productTariffOrderDto)

        return when (localVariableResponse.responseType) {
            // A 2xx returns Unit, and any response body is discarded.
            ResponseType.Success -> Unit
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVariableResponse as ClientError<Unit?>
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVariableResponse as ServerError<Unit?>
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * Sends a product tariff order
     * @param tenant (optional)
     * @return ApiResponse<Unit?>
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun sendProductTariffOrderWithHttpInfo(subjektId: kotlin.Int, objektId: kotlin.Int, tenant: kotlin.String?, productTariffOrderDto: ProductTariffOrderDto?) : ApiResponse<Unit?> {
        // The config carries the DTO as its body with Content-Type application/json, so the POST
        // branch below serializes it as JSON.
        val localVariableConfig = sendProductTariffOrderRequestConfig(subjektId = subjektId, objektId = objektId, tenant = tenant, productTariffOrderDto = productTariffOrderDto)

        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        updateAuthParams(localVariableConfig)
        val urlBuilder = httpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
        for ((key, values) in localVariableConfig.query) {
            for (value in values) {
                urlBuilder.addQueryParameter(key, value)
            }
        }
        val url = urlBuilder.build()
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
        // application/json selects the JSON body branch below.
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        val requestBuilder = when (val method = localVariableConfig.method) {
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
            // POST takes this branch, so a request body is always built for this operation.
            RequestMethod.DELETE, RequestMethod.PATCH, RequestMethod.PUT, RequestMethod.POST -> {
                val builder = Request.Builder().url(url)
                val content: Any? = localVariableConfig.body
                val requestBody: RequestBody = when {
                    content is File -> content.asRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "multipart/form-data" -> {
                        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                        for ((key, value) in content as Map<String, Any?>) {
                            if (value is File) {
                                val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                                val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                                multipartBuilder.addPart(partHeaders, value.asRequestBody(fileMediaType))
                            } else {
                                multipartBuilder.addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), parameterToString(value).toRequestBody(null))
                            }
                        }
                        multipartBuilder.build()
                    }
                    contentType == "application/x-www-form-urlencoded" -> {
                        val formBuilder = FormBody.Builder()
                        for ((key, value) in content as Map<String, Any?>) {
                            formBuilder.add(key, parameterToString(value))
                        }
                        formBuilder.build()
                    }
                    // A null productTariffOrderDto is sent as a zero-length POST body rather than
                    // the JSON text null. Otherwise the DTO is written by the Moshi adapter for
                    // ProductTariffOrderDto, with media type application/json.
                    contentType.startsWith("application/") && contentType.endsWith("json") ->
                        if (content == null) EMPTY_REQUEST
                        else Serializer.moshi.adapter(ProductTariffOrderDto::class.java).toJson(localVariableConfig.body).toRequestBody(contentType.toMediaTypeOrNull())
                    contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                    else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
                when (method) {
                    RequestMethod.DELETE -> builder.delete(requestBody)
                    RequestMethod.PATCH -> builder.patch(requestBody)
                    RequestMethod.PUT -> builder.put(requestBody)
                    else -> builder.post(requestBody)
                }
            }
        }

        for ((key, value) in headers) {
            AppSettings.mLog("ApiClient::HEADER: $key: ***")
            requestBuilder.addHeader(key, value)
        }
        val request = requestBuilder.build()
        // Blocks until the server answers; IOException on network failure.
        val response = client.newCall(request).execute()
        val responseContentType = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        return when {
            response.isRedirect -> Redirection<Unit?>(response.code, response.headers.toMultimap())
            response.isInformational -> Informational<Unit?>(response.message, response.code, response.headers.toMultimap())
            response.isSuccessful -> {
                val body = response.body
                val data: Unit? = if (body == null) {
                    null
                } else {
                    var bytes: ByteArray? = null
                    val bodyString = try {
                        bytes = body.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        body.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $responseContentType")
                    AppSettings.mLog("ApiClient::bodyString ($bodyString)")
                    if (bodyString.isNullOrEmpty()) {
                        null
                    } else if (Unit::class.java == File::class.java) {
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyString)
                        writer.close()
                        file as Unit?
                    } else if (responseContentType != null && !(responseContentType.startsWith("application/") && responseContentType.endsWith("json"))) {
                        if (responseContentType.startsWith("text/") && responseContentType.endsWith("plain")) {
                            // A text/plain reply is reduced to Unit, as for help messages.
                            Unit
                        } else if (responseContentType.startsWith("application/") && responseContentType.endsWith("pdf")) {
                            bytes as Unit?
                        } else {
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                    } else {
                        Serializer.moshi.adapter<Unit?>().fromJson(bodyString)
                    }
                }
                Success<Unit?>(data, response.code, response.headers.toMultimap())
            }
            // Error bodies are kept as unparsed text in the ClientError or ServerError.
            response.isClientError -> ClientError<Unit?>(response.message, response.body?.string(), response.code, response.headers.toMultimap())
            else -> ServerError<Unit?>(response.message, response.body?.string(), response.code, response.headers.toMultimap())
        }
    }

    /**
     * To obtain the request config of the operation sendProductTariffOrder
     *
     * @param tenant (optional)
     * @return RequestConfig
     */
    fun sendProductTariffOrderRequestConfig(subjektId: kotlin.Int, objektId: kotlin.Int, tenant: kotlin.String?, productTariffOrderDto: ProductTariffOrderDto?) : RequestConfig<ProductTariffOrderDto> {
        // The DTO may be null. It is passed through unchanged, and later decides between an empty
        // body and a JSON body.
        val localVariableBody = productTariffOrderDto
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<kotlin.String, String> = mutableMapOf<kotlin.String, String>()
            .apply {
                if (tenant != null) {
                    put("tenant", tenant.toString())
                }
            }
        // Content-Type is fixed to application/json here, so the default in
        // sendProductTariffOrderWithHttpInfo has nothing to fill in. Accept is not set, and it
        // gets application/json there.
        localVariableHeaders["Content-Type"] = "application/json"

        return RequestConfig(
            method = RequestMethod.POST,
            path = "/api/customers/{subjektId}/tariffs/{objektId}/sendProductTariffOrder".replace("{"+"subjektId"+"}", "$subjektId").replace("{"+"objektId"+"}", "$objektId"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }


}
