/*
 * Calls two GET operations of an audit log REST service: a paged, filterable listing that yields
 * an AuditLogListDto, and a list of table names. Each operation runs through three layers. A
 * RequestConfig builder turns the optional arguments into query parameters and headers. A
 * WithHttpInfo method resolves baseUrl, runs updateAuthParams, builds and synchronously executes
 * an OkHttp request on the shared ApiClient.client, and wraps the reply in an ApiResponse subtype.
 * A plain method then unwraps Success data or turns every other outcome into an exception. URLs,
 * headers and response bodies are written to AppSettings.mLog along the way.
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
import org.openapitools.client.models.AuditLogListDto

/**
 *
 * Represents a REST Collection to maintain resources
 * @param basePath override base path of the service
 */
class AuditLogApi(basePath: kotlin.String = defaultBasePath) : ApiClient(basePath) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(ApiClient.baseUrlKey, "http://localhost")
        }
    }

    /**
     * @param targetTable  (optional)
     * @param searchKey  (optional)
     * @param skip  (optional)
     * @param take  (optional)
     * @param sortProperty  (optional)
     * @param sortDirection  (optional)
     * @param tenant  (optional)
     * @return AuditLogListDto
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getPaged(targetTable: kotlin.String?, searchKey: kotlin.String?, skip: kotlin.Int?, take: kotlin.Int?, sortProperty: kotlin.String?, sortDirection: kotlin.String?, tenant: kotlin.String?) : AuditLogListDto {
        // All request building and parsing happens in getPagedWithHttpInfo; this method only
        // interprets the ResponseType it reports.
        val localVarResponse = getPagedWithHttpInfo(targetTable = targetTable, searchKey = searchKey, skip = skip, take = take, sortProperty = sortProperty, sortDirection = sortDirection, tenant = tenant)

        return when (localVarResponse.responseType) {
            // When the body is missing or empty, data is null, and this cast to the non-null
            // AuditLogListDto throws rather than returning a value.
            ResponseType.Success -> (localVarResponse as Success<*>).data as AuditLogListDto
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVarResponse as ClientError<*>
                // The exception keeps the status code and the whole response, so callers can still
                // read the error body. A null message becomes empty text, e.g. "Client error : 404
                // ".
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVarResponse as ServerError<*>
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
        }
    }

    /**
     * @param targetTable  (optional)
     * @param searchKey  (optional)
     * @param skip  (optional)
     * @param take  (optional)
     * @param sortProperty  (optional)
     * @param sortDirection  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<AuditLogListDto?>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     * @throws UnsupportedOperationException If the request or response body type is not supported
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalStdlibApi::class)
    @Throws(IllegalStateException::class, IOException::class)
    fun getPagedWithHttpInfo(targetTable: kotlin.String?, searchKey: kotlin.String?, skip: kotlin.Int?, take: kotlin.Int?, sortProperty: kotlin.String?, sortDirection: kotlin.String?, tenant: kotlin.String?) : ApiResponse<AuditLogListDto?> {
        // The config is built first because everything below reads its method, path, query,
        // headers and body.
        val localVariableConfig = getPagedRequestConfig(targetTable = targetTable, searchKey = searchKey, skip = skip, take = take, sortProperty = sortProperty, sortDirection = sortDirection, tenant = tenant)

        // An unparsable baseUrl fails here, before any auth update or network traffic.
        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        // Runs before the URL and header map are read, so any change it makes to the config's
        // query or headers is included in the request.
        updateAuthParams(localVariableConfig)

        val urlBuilder = httpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
        // Each value in a key's list becomes its own repeated, URL-encoded parameter. For example,
        // skip=20 and take=10 yield "?skip=20&take=10".
        for ((queryKey, queryValues) in localVariableConfig.query) {
            for (queryValue in queryValues) {
                urlBuilder.addQueryParameter(queryKey, queryValue)
            }
        }
        val url = urlBuilder.build()
        AppSettings.mLog("ApiClient::API-URL: $url")

        // Missing or empty Content-Type and Accept fall back to JSON. The config builder always
        // sets Accept, so in practice only Content-Type is filled in here.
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

        // Parameters are dropped and the type is lowercased before it is compared. For example,
        // "Application/JSON; charset=utf-8" becomes "application/json".
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // Chooses the body encoding from the content and contentType: a raw File, multipart form,
        // URL-encoded form or JSON. It is only called for DELETE, PATCH, PUT and POST, so the GET
        // configs in this file never reach it.
        fun buildRequestBody(content: Any?): RequestBody =
            if (content is File) {
                content.asRequestBody(contentType.toMediaTypeOrNull())
            } else if (contentType == "multipart/form-data") {
                val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                // Multipart and form encoding both require the content to be a Map of field names
                // to values; any other type fails this cast.
                for ((key, value) in content as Map<String, Any?>) {
                    if (value is File) {
                        // File entries become file parts with a filename in Content-Disposition
                        // and a media type guessed from the file.
                        val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                        val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                        multipartBuilder.addPart(partHeaders, value.asRequestBody(fileMediaType))
                        continue
                    }
                    // Non-file values are sent as text parts via parameterToString, with no media
                    // type of their own.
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
                // Only application/…json types pass this check, so "application/problem+json" is
                // accepted. "application/xml" gets its own message and, for example, "text/plain"
                // gets the generic one.
                if (!contentType.startsWith("application/") || !contentType.endsWith("json")) {
                    if (contentType == "application/xml") {
                        throw UnsupportedOperationException("xml not currently supported.")
                    }
                    throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                }
                // A null body on a JSON request is sent as OkHttp's empty request body rather than
                // the text "null".
                if (content == null) {
                    EMPTY_REQUEST
                } else {
                    Serializer.moshi.adapter(Unit::class.java).toJson(content as Unit)
                        .toRequestBody(contentType.toMediaTypeOrNull())
                }
            }

        // GET and HEAD carry no body. OPTIONS is sent with a null body through method().
        val requestBuilder = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete(buildRequestBody(localVariableConfig.body))
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(buildRequestBody(localVariableConfig.body))
            RequestMethod.PUT -> Request.Builder().url(url).put(buildRequestBody(localVariableConfig.body))
            RequestMethod.POST -> Request.Builder().url(url).post(buildRequestBody(localVariableConfig.body))
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }
        // addHeader appends rather than replaces, so each entry of the config map is sent once,
        // including the optional tenant header.
        for ((headerName, headerValue) in headers) {
            AppSettings.mLog("ApiClient::HEADER: $headerName: $headerValue")
            requestBuilder.addHeader(headerName, headerValue)
        }

        val request = requestBuilder.build()
        // The call blocks the current thread until the reply arrives; a network failure surfaces
        // as the IOException declared above.
        val response = ApiClient.client.newCall(request).execute()

        // This is the response's own Content-Type, reduced the same way as contentType. It is null
        // when the server sends no such header, and that case is then parsed as JSON below.
        val accept = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        // Order matters. isRedirect covers only OkHttp's redirect codes (300–303, 307, 308), and
        // any status that none of the earlier checks match ends up as ServerError.
        return if (response.isRedirect) {
            Redirection(response.code, response.headers.toMultimap())
        } else if (response.isInformational) {
            Informational(response.message, response.code, response.headers.toMultimap())
        } else if (response.isSuccessful) {
            val responseBody = response.body
            // A successful reply with no body yields Success with null data.
            val data: AuditLogListDto? = if (responseBody == null) {
                null
            } else {
                // The raw bytes are kept outside the try because the PDF branch returns them
                // instead of the decoded text.
                var bytes: ByteArray? = null
                // The body is decoded as UTF-8 whatever charset the Content-Type declares.
                val bodyString: String? = try {
                    bytes = responseBody.bytes()
                    String(bytes, Charsets.UTF_8)
                } catch (e: Exception) {
                    responseBody.string()
                }
                AppSettings.mLog("ApiClient::response mediaType = $accept")
                AppSettings.mLog("ApiClient::bodyString ($bodyString)")
                // An empty body, such as a 204 reply, gives null data, which getPaged then cannot
                // cast.
                if (bodyString.isNullOrEmpty()) {
                    null
                } else if (AuditLogListDto::class.java == File::class.java) {
                    val tempFile = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                    tempFile.deleteOnExit()
                    val writer = BufferedWriter(FileWriter(tempFile))
                    writer.write(bodyString)
                    writer.close()
                    tempFile as AuditLogListDto
                } else if (accept != null && (!accept.startsWith("application/") || !accept.endsWith("json"))) {
                    if (accept.startsWith("text/") && accept.endsWith("plain")) {
                        bodyString as AuditLogListDto
                    } else {
                        if (!accept.startsWith("application/") || !accept.endsWith("pdf")) {
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                        bytes as AuditLogListDto?
                    }
                } else {
                    // Missing or JSON content types are parsed with Moshi into the DTO. The
                    // reified adapter<T>() extension is what requires the ExperimentalStdlibApi
                    // opt-in on this method.
                    Serializer.moshi.adapter<AuditLogListDto?>().fromJson(bodyString)
                }
            }
            Success(data, response.code, response.headers.toMultimap())
        } else if (response.isClientError) {
            // The error body is read as text into the ClientError so that getPaged can attach it
            // to the thrown exception.
            ClientError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
        } else {
            ServerError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
        }
    }

    /**
     * To obtain the request config of the operation getPaged
     *
     * @param targetTable  (optional)
     * @param searchKey  (optional)
     * @param skip  (optional)
     * @param take  (optional)
     * @param sortProperty  (optional)
     * @param sortDirection  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getPagedRequestConfig(targetTable: kotlin.String?, searchKey: kotlin.String?, skip: kotlin.Int?, take: kotlin.Int?, sortProperty: kotlin.String?, sortDirection: kotlin.String?, tenant: kotlin.String?) : RequestConfig<Unit> {
        // GET carries no body, so the config is typed RequestConfig<Unit> with a null body.
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf()
        // Each non-null argument becomes a single-value query entry, and null arguments are left
        // out entirely. For example, skip = 0 is still sent as "0", because only null is skipped.
        targetTable?.apply { localVariableQuery["targetTable"] = listOf("$targetTable") }
        searchKey?.apply { localVariableQuery["searchKey"] = listOf("$searchKey") }
        skip?.apply { localVariableQuery["skip"] = listOf("$skip") }
        take?.apply { localVariableQuery["take"] = listOf("$take") }
        sortProperty?.apply { localVariableQuery["sortProperty"] = listOf("$sortProperty") }
        sortDirection?.apply { localVariableQuery["sortDirection"] = listOf("$sortDirection") }
        // tenant travels as an HTTP header rather than a query parameter, and only when it is
        // non-null.
        val localVariableHeaders: MutableMap<kotlin.String, String> = mutableMapOf()
        if (tenant != null) {
            localVariableHeaders["tenant"] = tenant.toString()
        }
        // Always set here, which is why the JSON Accept default in the HttpInfo methods never
        // applies to this operation.
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/api/auditLog/getPaged",
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

    /**
     *
     * @param tenant  (optional)
     * @return kotlin.collections.List<kotlin.String>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getTables(tenant: kotlin.String?) : kotlin.collections.List<kotlin.String> {
        // Follows the same unwrapping as getPaged, but for the table-name list.
        val localVarResponse = getTablesWithHttpInfo(tenant = tenant)

        return when (localVarResponse.responseType) {
            // Because of type erasure, this cast checks only that the data is a List, not that its
            // elements are strings. Null data, from an empty body, makes the cast throw.
            ResponseType.Success -> (localVarResponse as Success<*>).data as kotlin.collections.List<kotlin.String>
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
     *
     * @param tenant  (optional)
     * @return ApiResponse<kotlin.collections.List<kotlin.String>?>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     * @throws UnsupportedOperationException If the request or response body type is not supported
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalStdlibApi::class)
    @Throws(IllegalStateException::class, IOException::class)
    fun getTablesWithHttpInfo(tenant: kotlin.String?) : ApiResponse<kotlin.collections.List<kotlin.String>?> {
        // The same request pipeline as getPagedWithHttpInfo, using this operation's config and the
        // List<String> result type.
        val localVariableConfig = getTablesRequestConfig(tenant = tenant)

        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        updateAuthParams(localVariableConfig)

        val urlBuilder = httpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
        for ((queryKey, queryValues) in localVariableConfig.query) {
            for (queryValue in queryValues) {
                urlBuilder.addQueryParameter(queryKey, queryValue)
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

        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        fun buildRequestBody(content: Any?): RequestBody =
            if (content is File) {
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

        val requestBuilder = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete(buildRequestBody(localVariableConfig.body))
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(buildRequestBody(localVariableConfig.body))
            RequestMethod.PUT -> Request.Builder().url(url).put(buildRequestBody(localVariableConfig.body))
            RequestMethod.POST -> Request.Builder().url(url).post(buildRequestBody(localVariableConfig.body))
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }
        for ((headerName, headerValue) in headers) {
            AppSettings.mLog("ApiClient::HEADER: $headerName: $headerValue")
            requestBuilder.addHeader(headerName, headerValue)
        }

        val request = requestBuilder.build()
        val response = ApiClient.client.newCall(request).execute()

        val accept = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        return if (response.isRedirect) {
            Redirection(response.code, response.headers.toMultimap())
        } else if (response.isInformational) {
            Informational(response.message, response.code, response.headers.toMultimap())
        } else if (response.isSuccessful) {
            val responseBody = response.body
            // A successful reply with no body yields Success with null data.
            val data: kotlin.collections.List<kotlin.String>? = if (responseBody == null) {
                null
            } else {
                var bytes: ByteArray? = null
                val bodyString: String? = try {
                    bytes = responseBody.bytes()
                    String(bytes, Charsets.UTF_8)
                } catch (e: Exception) {
                    responseBody.string()
                }
                AppSettings.mLog("ApiClient::response mediaType = $accept")
                AppSettings.mLog("ApiClient::bodyString ($bodyString)")
                if (bodyString.isNullOrEmpty()) {
                    null
                } else if (kotlin.collections.List::class.java == File::class.java) {
                    val tempFile = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                    tempFile.deleteOnExit()
                    val writer = BufferedWriter(FileWriter(tempFile))
                    writer.write(bodyString)
                    writer.close()
                    tempFile as kotlin.collections.List<kotlin.String>
                } else if (accept != null && (!accept.startsWith("application/") || !accept.endsWith("json"))) {
                    if (accept.startsWith("text/") && accept.endsWith("plain")) {
                        // For a text/plain reply, the body string itself is cast to the list type.
                        bodyString as kotlin.collections.List<kotlin.String>
                    } else {
                        if (!accept.startsWith("application/") || !accept.endsWith("pdf")) {
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                        bytes as kotlin.collections.List<kotlin.String>?
                    }
                } else {
                    // A JSON array such as ["AuditLog","Users"] is parsed by Moshi into a
                    // List<String>, and the JSON literal null gives null data.
                    Serializer.moshi.adapter<kotlin.collections.List<kotlin.String>?>().fromJson(bodyString)
                }
            }
            Success(data, response.code, response.headers.toMultimap())
        } else if (response.isClientError) {
            ClientError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
        } else {
            ServerError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
        }
    }

    /**
     * To obtain the request config of the operation getTables
     *
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getTablesRequestConfig(tenant: kotlin.String?) : RequestConfig<Unit> {
        // Takes no filters, so the query map stays empty and the request has no query string.
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<kotlin.String, String> = mutableMapOf()
        if (tenant != null) {
            localVariableHeaders["tenant"] = tenant.toString()
        }
        // Always set, so the JSON Accept default in getTablesWithHttpInfo never applies.
        localVariableHeaders["Accept"] = "application/json"

        // Produces a body-less GET to "/api/auditLog/getTables", carrying only the Accept header
        // and, when provided, the tenant header.
        return RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/api/auditLog/getTables",
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }
}
