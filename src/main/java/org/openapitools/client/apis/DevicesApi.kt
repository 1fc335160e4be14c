/*
 * Fetches one customer's devices over HTTP with OkHttp and returns them as a DeviceDto. A call to
 * get goes through getWithHttpInfo, which first asks getRequestConfig for the method, path and
 * headers. It then builds the URL from the inherited baseUrl, fills in default headers, picks a
 * request body by HTTP method, runs the call synchronously on the shared ApiClient.client and
 * sorts the response into an ApiResponse subclass by status. get then unwraps a Success or turns
 * every other outcome into an exception. The config's header map is changed in place along the
 * way, and updateAuthParams runs on it before it is read.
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
import org.openapitools.client.models.DeviceDto

/**
 * basePath is handed to ApiClient, and each call resolves its path against the inherited baseUrl,
 * so one instance targets one server.
 */
class DevicesApi(basePath: kotlin.String = defaultBasePath) : ApiClient(basePath) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(ApiClient.baseUrlKey, "http://localhost")
        }
    }

    /**
     * Get customer Devices
     *
     * @param subjektId 
     * @param tenant  (optional)
     * @return DeviceDto
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun get(subjektId: kotlin.Int, tenant: kotlin.String?) : DeviceDto {
        // All HTTP work happens in getWithHttpInfo; this method only interprets its outcome.
        val localVariableResponse = getWithHttpInfo(subjektId = subjektId, tenant = tenant)

        // The when covers every ResponseType, so the caller gets either a DeviceDto or an
        // exception.
        return when (localVariableResponse.responseType) {
            // When the body was empty, data is null, and this cast to the non-null DeviceDto
            // throws a NullPointerException instead of returning.
            ResponseType.Success -> (localVariableResponse as Success<*>).data as DeviceDto
            // Any 1xx or 3xx outcome is reported as UnsupportedOperationException rather than
            // being followed or retried.
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVariableResponse as ClientError<DeviceDto>
                // The exception keeps the status code and the whole response, so a catcher can
                // read the error body; orEmpty keeps the text from showing "null" when there is no
                // message.
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVariableResponse as ServerError<DeviceDto>
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * Get customer Devices
     *
     * @param subjektId 
     * @param tenant  (optional)
     * @return ApiResponse<DeviceDto?>
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun getWithHttpInfo(subjektId: kotlin.Int, tenant: kotlin.String?) : ApiResponse<DeviceDto?> {
        val localVariableConfig = getRequestConfig(subjektId = subjektId, tenant = tenant)

        // toHttpUrlOrNull yields null for text that is not an http or https URL, which is turned
        // into an IllegalStateException before any network use.
        val baseHttpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        // Auth is applied to the config before its path, query and headers are read below, so
        // whatever it adds to the config ends up in the request.
        updateAuthParams(localVariableConfig)

        val urlBuilder = baseHttpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
        for (query in localVariableConfig.query) {
            // A key with several values becomes a repeated parameter, e.g. "a" to ["1","2"] gives
            // ?a=1&a=2; for this operation the query map is empty, so nothing is added.
            for (queryValue in query.value) {
                urlBuilder.addQueryParameter(query.key, queryValue)
            }
        }
        val url = urlBuilder.build()
        // The full URL, query included, goes to the app log on every call.
        AppSettings.mLog("ApiClient::API-URL: $url")

        // Fall back to JSON when no content type or accept header was set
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

        // Parameters are dropped and case folded so the comparisons below match, e.g.
        // "Application/JSON; charset=utf-8" becomes "application/json".
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // getRequestConfig always sets GET, so only the bodiless GET branch runs for this
        // operation; the DELETE, PATCH, PUT and POST branches share the same body rules.
        val requestBuilder = when (localVariableConfig.method) {
            RequestMethod.DELETE -> {
                val methodBuilder = Request.Builder().url(url)
                val content: Any? = localVariableConfig.body
                // Body choice goes in order: a File is sent as is, then multipart, then
                // URL-encoded form, and anything else must be JSON.
                val requestBody: RequestBody = if (content is File) {
                    content.asRequestBody(contentType.toMediaTypeOrNull())
                } else if (contentType == "multipart/form-data") {
                    val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    // In the multipart and form cases the body must be a Map of field names to
                    // values; any other body, null included, fails at this cast.
                    for ((key, value) in content as Map<String, Any?>) {
                        if (value is File) {
                            // File values become file parts carrying their file name, and continue
                            // skips the plain-text part built for other values.
                            val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                            val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                            multipartBuilder.addPart(partHeaders, value.asRequestBody(fileMediaType))
                            continue
                        }
                        // Non-file values are turned into text with parameterToString and sent as
                        // parts with no media type.
                        multipartBuilder.addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""),
                            parameterToString(value).toRequestBody(null))
                    }
                    multipartBuilder.build()
                } else if (contentType == "application/x-www-form-urlencoded") {
                    val formBuilder = FormBody.Builder()
                    for ((key, value) in content as Map<String, Any?>) {
                        formBuilder.add(key, parameterToString(value))
                    }
                    formBuilder.build()
                } else {
                    // Only application types ending in json pass, e.g. "application/json" or
                    // "application/problem+json"; "application/xml" gets its own message and every
                    // other type is rejected.
                    if (!contentType.startsWith("application/") || !contentType.endsWith("json")) {
                        if (contentType == "application/xml") {
                            throw UnsupportedOperationException("xml not currently supported.")
                        }
                        throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                    }
                    // A null body under a JSON type is sent as an empty request body rather than
                    // the text "null".
                    if (content == null) {
                        EMPTY_REQUEST
                    } else {
                        // The request body type of this operation is Unit, so the Unit adapter is
                        // the one used to write it.
                        Serializer.moshi.adapter(Unit::class.java).toJson(content as Unit)
                            .toRequestBody(contentType.toMediaTypeOrNull())
                    }
                }
                methodBuilder.delete(requestBody)
            }
            // An OkHttp builder with no method call sends GET, so no body is built here even
            // though a Content-Type header is still added below.
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            // Same body selection as the DELETE branch, ending in patch.
            RequestMethod.PATCH -> {
                val methodBuilder = Request.Builder().url(url)
                val content: Any? = localVariableConfig.body
                val requestBody: RequestBody = if (content is File) {
                    content.asRequestBody(contentType.toMediaTypeOrNull())
                } else if (contentType == "multipart/form-data") {
                    val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    for ((key, value) in content as Map<String, Any?>) {
                        if (value is File) {
                            val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                            val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                            multipartBuilder.addPart(partHeaders, value.asRequestBody(fileMediaType))
                            continue
                        }
                        multipartBuilder.addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""),
                            parameterToString(value).toRequestBody(null))
                    }
                    multipartBuilder.build()
                } else if (contentType == "application/x-www-form-urlencoded") {
                    val formBuilder = FormBody.Builder()
                    for ((key, value) in content as Map<String, Any?>) {
                        formBuilder.add(key, parameterToString(value))
                    }
                    formBuilder.build()
                } else {
                    if (!contentType.startsWith("application/") || !contentType.endsWith("json")) {
                        if (contentType == "application/xml") {
                            throw UnsupportedOperationException("xml not currently supported.")
                        }
                        throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                    }
                    if (content == null) {
                        EMPTY_REQUEST
                    } else {
                        Serializer.moshi.adapter(Unit::class.java).toJson(content as Unit)
                            .toRequestBody(contentType.toMediaTypeOrNull())
                    }
                }
                methodBuilder.patch(requestBody)
            }
            // Same body selection as the DELETE branch, ending in put.
            RequestMethod.PUT -> {
                val methodBuilder = Request.Builder().url(url)
                val content: Any? = localVariableConfig.body
                val requestBody: RequestBody = if (content is File) {
                    content.asRequestBody(contentType.toMediaTypeOrNull())
                } else if (contentType == "multipart/form-data") {
                    val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    for ((key, value) in content as Map<String, Any?>) {
                        if (value is File) {
                            val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                            val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                            multipartBuilder.addPart(partHeaders, value.asRequestBody(fileMediaType))
                            continue
                        }
                        multipartBuilder.addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""),
                            parameterToString(value).toRequestBody(null))
                    }
                    multipartBuilder.build()
                } else if (contentType == "application/x-www-form-urlencoded") {
                    val formBuilder = FormBody.Builder()
                    for ((key, value) in content as Map<String, Any?>) {
                        formBuilder.add(key, parameterToString(value))
                    }
                    formBuilder.build()
                } else {
                    if (!contentType.startsWith("application/") || !contentType.endsWith("json")) {
                        if (contentType == "application/xml") {
                            throw UnsupportedOperationException("xml not currently supported.")
                        }
                        throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                    }
                    if (content == null) {
                        EMPTY_REQUEST
                    } else {
                        Serializer.moshi.adapter(Unit::class.java).toJson(content as Unit)
                            .toRequestBody(contentType.toMediaTypeOrNull())
                    }
                }
                methodBuilder.put(requestBody)
            }
            // Same body selection as the DELETE branch, ending in post.
            RequestMethod.POST -> {
                val methodBuilder = Request.Builder().url(url)
                val content: Any? = localVariableConfig.body
                val requestBody: RequestBody = if (content is File) {
                    content.asRequestBody(contentType.toMediaTypeOrNull())
                } else if (contentType == "multipart/form-data") {
                    val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    for ((key, value) in content as Map<String, Any?>) {
                        if (value is File) {
                            val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                            val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                            multipartBuilder.addPart(partHeaders, value.asRequestBody(fileMediaType))
                            continue
                        }
                        multipartBuilder.addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""),
                            parameterToString(value).toRequestBody(null))
                    }
                    multipartBuilder.build()
                } else if (contentType == "application/x-www-form-urlencoded") {
                    val formBuilder = FormBody.Builder()
                    for ((key, value) in content as Map<String, Any?>) {
                        formBuilder.add(key, parameterToString(value))
                    }
                    formBuilder.build()
                } else {
                    if (!contentType.startsWith("application/") || !contentType.endsWith("json")) {
                        if (contentType == "application/xml") {
                            throw UnsupportedOperationException("xml not currently supported.")
                        }
                        throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                    }
                    if (content == null) {
                        EMPTY_REQUEST
                    } else {
                        Serializer.moshi.adapter(Unit::class.java).toJson(content as Unit)
                            .toRequestBody(contentType.toMediaTypeOrNull())
                    }
                }
                methodBuilder.post(requestBody)
            }
            // OPTIONS is sent with no body.
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }

        // addHeader appends rather than replaces, so every config header is sent as given; only
        // header names are logged, not their values.
        for ((key, value) in headers) {
            AppSettings.mLog("ApiClient::HEADER: $key")
            requestBuilder.addHeader(key, value)
        }

        val request = requestBuilder.build()
        // execute blocks the calling thread until the response arrives, and network failures
        // surface as IOException from here.
        val response = ApiClient.client.newCall(request).execute()

        // The response type is normalised like the request type above; it is null when the server
        // sends no Content-Type.
        val responseContentType = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        // Checks run in order, so a response matching several tests is classed by the first; any
        // status not matched by the earlier tests becomes a ServerError.
        return when {
            response.isRedirect -> Redirection<DeviceDto?>(
                response.code,
                response.headers.toMultimap()
            )
            response.isInformational -> Informational<DeviceDto?>(
                response.message,
                response.code,
                response.headers.toMultimap()
            )
            response.isSuccessful -> {
                val responseBody = response.body
                // A successful response without a body yields null data, which get then fails to
                // cast.
                val data: DeviceDto? = if (responseBody == null) {
                    null
                } else {
                    // The raw bytes are kept so that a PDF response can be returned as bytes
                    // further down; the text form is decoded as UTF-8.
                    var bytes: ByteArray? = null
                    val bodyString: String = try {
                        bytes = responseBody.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        responseBody.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $responseContentType")
                    AppSettings.mLog("ApiClient::bodyString ($bodyString)")
                    // An empty body also yields null data rather than a parse error.
                    if (bodyString.isNullOrEmpty()) {
                        null
                    } else if (DeviceDto::class.java == File::class.java) {
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyString)
                        writer.close()
                        file as DeviceDto
                    } else if (responseContentType != null &&
                        (!responseContentType.startsWith("application/") || !responseContentType.endsWith("json"))) {
                        if (responseContentType.startsWith("text/") && responseContentType.endsWith("plain")) {
                            bodyString as DeviceDto
                        } else {
                            if (!responseContentType.startsWith("application/") || !responseContentType.endsWith("pdf")) {
                                throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                            }
                            bytes as DeviceDto?
                        }
                    } else {
                        // Moshi maps the JSON onto DeviceDto; malformed JSON makes it throw, and
                        // that exception propagates out of this method.
                        Serializer.moshi.adapter<DeviceDto?>().fromJson(bodyString)
                    }
                }
                // The result carries the parsed data, the status code and every header as a
                // multimap.
                Success<DeviceDto?>(
                    data,
                    response.code,
                    response.headers.toMultimap()
                )
            }
            // For 4xx responses the body is read as a string and stored with the reason phrase,
            // code and headers.
            response.isClientError -> ClientError<DeviceDto?>(
                response.message,
                response.body?.string(),
                response.code,
                response.headers.toMultimap()
            )
            else -> ServerError<DeviceDto?>(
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
    * @param subjektId  
    * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getRequestConfig(subjektId: kotlin.Int, tenant: kotlin.String?) : RequestConfig<Unit?> {
        // This operation has no query parameters, so the map stays empty.
        val localVariableQuery: MutableMap<String, MutableList<String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()

        // The tenant header is sent only when tenant is non-null; a null tenant leaves it out
        // entirely.
        tenant?.let {
            localVariableHeaders["tenant"] = it.toString()
        }

        // Only Accept is preset; Content-Type is absent here, so getWithHttpInfo fills it with
        // application/json.
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers/{subjektId}/devices".replace("{"+"subjektId"+"}", "$subjektId"),
            query = localVariableQuery,
            headers = localVariableHeaders
        )
    }
}
