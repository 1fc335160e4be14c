/*
 * Calls two HTTP endpoints under /api/EnergyFlow: a GET that lists energy flows with paging,
 * sorting and search query parameters, and a POST that reloads data for one id. Each operation has
 * three layers. A RequestConfig method builds the method, path, query and headers. A WithHttpInfo
 * method turns that config into an OkHttp request against the base URL, runs it synchronously on
 * the shared ApiClient.client and wraps the outcome as Success, Redirection, Informational,
 * ClientError or ServerError. The plain method then unwraps Success or throws. The optional tenant
 * argument travels as a request header, never as a query parameter.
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
import org.openapitools.client.models.EnergyFlowListDto
import org.openapitools.client.models.EnumEnergyFlowSearchProperty

/**
 * The base path goes to ApiClient as baseUrl, which each WithHttpInfo call parses again before
 * building its URL.
 */
class EnergyFlowApi(basePath: kotlin.String = defaultBasePath) : ApiClient(basePath) {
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
     * @param searchProperty  (optional)
     * @param tenant  (optional)
     * @return EnergyFlowListDto
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun get(skip: kotlin.Int?, take: kotlin.Int?, sortProperty: kotlin.String?, sortDirection: kotlin.String?, searchPattern: kotlin.String?, searchProperty: EnumEnergyFlowSearchProperty?, tenant: kotlin.String?) : EnergyFlowListDto {
        // All seven filters are optional; getRequestConfig leaves a null one out of the query
        // entirely.
        val localVarResponse = getWithHttpInfo(skip = skip, take = take, sortProperty = sortProperty, sortDirection = sortDirection, searchPattern = searchPattern, searchProperty = searchProperty, tenant = tenant)

        // Maps the wrapped response to either the parsed list or an exception; for example, a 404
        // with reason Not Found throws ClientException with message "Client error : 404 Not
        // Found", and orEmpty keeps a null reason from printing as null.
        return when (localVarResponse.responseType) {
            // An absent or empty 2xx body leaves data null, and casting null to the non-null
            // EnergyFlowListDto throws instead of returning.
            ResponseType.Success -> (localVarResponse as Success<*>).data as EnergyFlowListDto
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> throw ClientException("Client error : ${localVarResponse.statusCode} ${(localVarResponse as ClientError<*>).message.orEmpty()}", localVarResponse.statusCode, localVarResponse)
            ResponseType.ServerError -> throw ServerException("Server error : ${localVarResponse.statusCode} ${(localVarResponse as ServerError<*>).message.orEmpty()}", localVarResponse.statusCode, localVarResponse)
        }
    }

    /**
     * @param skip  (optional)
     * @param take  (optional)
     * @param sortProperty  (optional)
     * @param sortDirection  (optional)
     * @param searchPattern  (optional)
     * @param searchProperty  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<EnergyFlowListDto?>
     * @throws IllegalStateException If the base URL or a required header is invalid
     * @throws IOException If the request could not be executed
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalStdlibApi::class)
    @Throws(IllegalStateException::class, IOException::class)
    fun getWithHttpInfo(skip: kotlin.Int?, take: kotlin.Int?, sortProperty: kotlin.String?, sortDirection: kotlin.String?, searchPattern: kotlin.String?, searchProperty: EnumEnergyFlowSearchProperty?, tenant: kotlin.String?) : ApiResponse<EnergyFlowListDto?> {
        // Builds the GET config first; nothing touches the network until execute further down.
        val localVariableConfig = getRequestConfig(skip = skip, take = take, sortProperty = sortProperty, sortDirection = sortDirection, searchPattern = searchPattern, searchProperty = searchProperty, tenant = tenant)

        // An unparsable base URL fails here with IllegalStateException, before any request is
        // built.
        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")

        // Runs before the query and headers are read below, so any change it makes to the config
        // reaches the URL and the request.
        updateAuthParams(localVariableConfig)

        val url = httpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
            .apply {
                // Each value in a key's list becomes its own parameter, so a two-value list would
                // repeat the key; with skip=0 and take=20 the URL ends in ?skip=0&take=20, and
                // addQueryParameter percent-encodes the values.
                localVariableConfig.query.forEach { query ->
                    query.value.forEach { queryValue ->
                        addQueryParameter(query.key, queryValue)
                    }
                }
            }.build()
        // The logged URL includes every query value, search pattern included.
        AppSettings.mLog("ApiClient::API-URL: $url")

        // Fall back to JSON when no Content-Type or Accept header is set
        if (localVariableConfig.headers["Content-Type"].isNullOrEmpty()) {
            localVariableConfig.headers["Content-Type"] = "application/json"
        }
        if (localVariableConfig.headers["Accept"].isNullOrEmpty()) {
            localVariableConfig.headers["Accept"] = "application/json"
        }
        // headers is the config's own mutable map, so the defaults written just above are what the
        // checks and the request builder see.
        val headers = localVariableConfig.headers

        if (headers["Content-Type"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Content-Type header. This is required.")
        }
        if (headers["Accept"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Accept header. This is required.")
        }

        // Keeps only the media type before any parameters and lowercases it, so application/json;
        // charset=UTF-8 becomes application/json; this value picks the body encoding below.
        val mediaType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        val requestContent: Any? = localVariableConfig.body
        // Declared as a local function so a body is built only for methods that send one. GET,
        // HEAD and OPTIONS never call it, so an unsupported Content-Type fails only for DELETE,
        // PATCH, PUT and POST.
        fun buildRequestBody(): RequestBody = when {
            // A File body is streamed as it is, labelled with the request's media type.
            requestContent is File -> requestContent.asRequestBody(mediaType.toMediaTypeOrNull())
            // The multipart and form encodings expect the body to be a map of field names to
            // values; each entry becomes one part or one field.
            mediaType == "multipart/form-data" -> MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                (requestContent as Map<String, Any?>).forEach { (key, value) ->
                    if (value is File) {
                        // File values become file parts whose Content-Disposition carries both the
                        // field name and the file's own name, with a media type taken from
                        // guessContentTypeFromFile.
                        val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"; filename=\"${value.name}\"")
                        val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                        addPart(partHeaders, value.asRequestBody(fileMediaType))
                    } else {
                        val partHeaders = headersOf("Content-Disposition", "form-data; name=\"$key\"")
                        // Other values go as text parts with no media type, converted by
                        // parameterToString.
                        addPart(partHeaders, parameterToString(value).toRequestBody(null))
                    }
                }
            }.build()
            mediaType == "application/x-www-form-urlencoded" -> FormBody.Builder().apply {
                (requestContent as Map<String, Any?>).forEach { (key, value) ->
                    add(key, parameterToString(value))
                }
            }.build()
            mediaType.startsWith("application/") && mediaType.endsWith("json") ->
                if (requestContent == null) {
                    // A null body becomes OkHttp's empty body, since OkHttp rejects POST, PUT and
                    // PATCH requests that carry no body.
                    EMPTY_REQUEST
                } else {
                    Serializer.moshi.adapter(Unit::class.java).toJson(requestContent as Unit)
                        .toRequestBody(mediaType.toMediaTypeOrNull())
                }
            mediaType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
            else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
        }

        // The config from getRequestConfig always says GET, so this operation takes the GET branch
        // and sends no body.
        val request = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete(buildRequestBody())
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(buildRequestBody())
            RequestMethod.PUT -> Request.Builder().url(url).put(buildRequestBody())
            RequestMethod.POST -> Request.Builder().url(url).post(buildRequestBody())
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }.apply {
            // Each map entry is logged, tenant value included, and appended with addHeader; a map
            // holds each key once, so each name is sent once unless two keys differ only in letter
            // case.
            headers.forEach { header ->
                AppSettings.mLog("ApiClient::HEADER: ${header.key}: ${header.value}")
                addHeader(header.key, header.value)
            }
        }.build()

        // Blocks the calling thread until the response arrives; connection failures reach the
        // caller as IOException.
        val response = ApiClient.client.newCall(request).execute()
        // accept holds the response's Content-Type media type, parsed the same way as the
        // request's, or null when the server sends none.
        val accept = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        // Order matters: redirects are tested before informational and success, and anything the
        // first four branches don't match is reported as ServerError.
        return when {
            response.isRedirect -> Redirection(response.code, response.headers.toMultimap())
            response.isInformational -> Informational(response.message, response.code, response.headers.toMultimap())
            response.isSuccessful -> {
                val body = response.body
                // A missing body gives null data inside Success rather than an error.
                val responseData: EnergyFlowListDto? = if (body == null) {
                    null
                } else {
                    var bytes: ByteArray? = null
                    val bodyContent: String? = try {
                        // The body is read fully into memory once; bytes are kept for the pdf
                        // branch, and the text is decoded as UTF-8 whatever charset the
                        // Content-Type names.
                        bytes = body.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        body.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $accept")
                    // Logs the whole response text.
                    AppSettings.mLog("ApiClient::bodyString ($bodyContent)")
                    // An empty string body also yields null data.
                    if (bodyContent.isNullOrEmpty()) {
                        null
                    } else if (EnergyFlowListDto::class.java == File::class.java) {
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyContent)
                        writer.close()
                        file as EnergyFlowListDto
                    } else if (accept != null && !(accept.startsWith("application/") && accept.endsWith("json"))) {
                        if (accept.startsWith("text/") && accept.endsWith("plain")) {
                            bodyContent as EnergyFlowListDto
                        } else if (accept.startsWith("application/") && accept.endsWith("pdf")) {
                            bytes as EnergyFlowListDto?
                        } else {
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                    } else {
                        // Moshi parses the text into EnergyFlowListDto; malformed JSON makes
                        // fromJson throw, and a literal JSON null gives null data.
                        Serializer.moshi.adapter<EnergyFlowListDto?>().fromJson(bodyContent)
                    }
                }
                // The status code and all response headers, as a name-to-values map, are kept
                // alongside the data.
                Success(responseData, response.code, response.headers.toMultimap())
            }
            // Error responses keep the reason phrase and the raw body text apart; the body is read
            // here, so its text stays available from ClientError or ServerError after the call.
            response.isClientError -> ClientError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
            else -> ServerError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
        }
    }

    /**
     * To obtain the request config of the operation get
     *
     * @param skip  (optional)
     * @param take  (optional)
     * @param sortProperty  (optional)
     * @param sortDirection  (optional)
     * @param searchPattern  (optional)
     * @param searchProperty  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getRequestConfig(skip: kotlin.Int?, take: kotlin.Int?, sortProperty: kotlin.String?, sortDirection: kotlin.String?, searchPattern: kotlin.String?, searchProperty: EnumEnergyFlowSearchProperty?, tenant: kotlin.String?) : RequestConfig<Unit> {
        // This operation sends no request body.
        val localVariableBody = null
        // Null filters are skipped rather than sent empty, while zero is kept. For skip=10,
        // take=5, sortProperty=name and the rest null, the map is {skip=[10], take=[5],
        // sortProperty=[name]}.
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf<kotlin.String, List<kotlin.String>>()
            .apply {
                skip?.let { put("skip", listOf(skip.toString())) }
                take?.let { put("take", listOf(take.toString())) }
                sortProperty?.let { put("sortProperty", listOf(sortProperty.toString())) }
                sortDirection?.let { put("sortDirection", listOf(sortDirection.toString())) }
                searchPattern?.let { put("searchPattern", listOf(searchPattern.toString())) }
                // The enum's toString supplies the query value.
                searchProperty?.let { put("searchProperty", listOf(searchProperty.toString())) }
            }
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf<kotlin.String, kotlin.String>()
            .apply {
                // tenant is sent as a header, and a null tenant leaves it out.
                tenant?.apply { put("tenant", tenant.toString()) }
                // Accept is set here, so the Accept default in getWithHttpInfo does not apply,
                // while Content-Type still gets the JSON default there.
                put("Accept", "application/json")
            }

        // RequestConfig is typed Unit because this request carries no body.
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/EnergyFlow",
            headers = localVariableHeaders,
            query = localVariableQuery,
            body = localVariableBody
        )
    }

    /**
     * @param id  
     * @param maxImportedDate  (optional)
     * @param tenant  (optional)
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun reloadData(id: kotlin.Int, maxImportedDate: java.time.OffsetDateTime?, tenant: kotlin.String?) : Unit {
        // Unlike get, a success returns nothing, and any response data parsed along the way is
        // discarded.
        val localVarResponse = reloadDataWithHttpInfo(id = id, maxImportedDate = maxImportedDate, tenant = tenant)

        // Same error mapping as get: 4xx and 5xx responses become ClientException or
        // ServerException carrying the status code and the whole response.
        return when (localVarResponse.responseType) {
            ResponseType.Success -> Unit
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> throw ClientException("Client error : ${localVarResponse.statusCode} ${(localVarResponse as ClientError<*>).message.orEmpty()}", localVarResponse.statusCode, localVarResponse)
            ResponseType.ServerError -> throw ServerException("Server error : ${localVarResponse.statusCode} ${(localVarResponse as ServerError<*>).message.orEmpty()}", localVarResponse.statusCode, localVarResponse)
        }
    }

    /**
     * @param id  
     * @param maxImportedDate  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<Unit?>
     * @throws IllegalStateException If the base URL or a required header is invalid
     * @throws IOException If the request could not be executed
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalStdlibApi::class)
    @Throws(IllegalStateException::class, IOException::class)
    fun reloadDataWithHttpInfo(id: kotlin.Int, maxImportedDate: java.time.OffsetDateTime?, tenant: kotlin.String?) : ApiResponse<Unit?> {
        // Builds the POST config for this id; the steps below mirror getWithHttpInfo.
        val localVariableConfig = reloadDataRequestConfig(id = id, maxImportedDate = maxImportedDate, tenant = tenant)

        // As in the GET path, an invalid base URL throws before any request work.
        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")

        updateAuthParams(localVariableConfig)

        // The path already holds the id, so for id=42 the URL ends in api/EnergyFlow/42, followed
        // by maxImportedDate when one was given.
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

        // Fall back to JSON when no Content-Type or Accept header is set
        if (localVariableConfig.headers["Content-Type"].isNullOrEmpty()) {
            localVariableConfig.headers["Content-Type"] = "application/json"
        }
        // reloadDataRequestConfig sets no Accept header, so the application/json default written
        // here is what goes out.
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

        val mediaType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        val requestContent: Any? = localVariableConfig.body
        fun buildRequestBody(): RequestBody = when {
            requestContent is File -> requestContent.asRequestBody(mediaType.toMediaTypeOrNull())
            mediaType == "multipart/form-data" -> MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                (requestContent as Map<String, Any?>).forEach { (key, value) ->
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
            mediaType == "application/x-www-form-urlencoded" -> FormBody.Builder().apply {
                (requestContent as Map<String, Any?>).forEach { (key, value) ->
                    add(key, parameterToString(value))
                }
            }.build()
            // With the default JSON Content-Type and the null body from reloadDataRequestConfig,
            // this branch returns EMPTY_REQUEST for the POST.
            mediaType.startsWith("application/") && mediaType.endsWith("json") ->
                if (requestContent == null) {
                    EMPTY_REQUEST
                } else {
                    Serializer.moshi.adapter(Unit::class.java).toJson(requestContent as Unit)
                        .toRequestBody(mediaType.toMediaTypeOrNull())
                }
            mediaType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
            else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
        }

        val request = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete(buildRequestBody())
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(buildRequestBody())
            RequestMethod.PUT -> Request.Builder().url(url).put(buildRequestBody())
            // This is the branch reloadData takes, and the only place in this method where
            // buildRequestBody runs.
            RequestMethod.POST -> Request.Builder().url(url).post(buildRequestBody())
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }.apply {
            headers.forEach { header ->
                AppSettings.mLog("ApiClient::HEADER: ${header.key}: ${header.value}")
                addHeader(header.key, header.value)
            }
        }.build()

        // Executed synchronously, as in getWithHttpInfo, blocking until the server answers.
        val response = ApiClient.client.newCall(request).execute()
        val accept = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        return when {
            response.isRedirect -> Redirection(response.code, response.headers.toMultimap())
            response.isInformational -> Informational(response.message, response.code, response.headers.toMultimap())
            response.isSuccessful -> {
                val body = response.body
                // The response data is typed Unit?, so reloadData ignores whatever body the server
                // returns beyond the status.
                val responseData: Unit? = if (body == null) {
                    null
                } else {
                    var bytes: ByteArray? = null
                    val bodyContent: String? = try {
                        bytes = body.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        body.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $accept")
                    AppSettings.mLog("ApiClient::bodyString ($bodyContent)")
                    // Empty or missing bodies give null data, which still counts as Success.
                    if (bodyContent.isNullOrEmpty()) {
                        null
                    } else if (Unit::class.java == File::class.java) {
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyContent)
                        writer.close()
                        file as Unit
                    } else if (accept != null && !(accept.startsWith("application/") && accept.endsWith("json"))) {
                        if (accept.startsWith("text/") && accept.endsWith("plain")) {
                            bodyContent as Unit
                        } else if (accept.startsWith("application/") && accept.endsWith("pdf")) {
                            bytes as Unit?
                        } else {
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                    } else {
                        Serializer.moshi.adapter<Unit?>().fromJson(bodyContent)
                    }
                }
                // Success keeps the status code and headers, even when the data is null.
                Success(responseData, response.code, response.headers.toMultimap())
            }
            // 4xx responses keep their body text here; reloadData turns them into ClientException.
            response.isClientError -> ClientError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
            else -> ServerError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
        }
    }

    /**
     * To obtain the request config of the operation reloadData
     *
     * @param id  
     * @param maxImportedDate  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun reloadDataRequestConfig(id: kotlin.Int, maxImportedDate: java.time.OffsetDateTime?, tenant: kotlin.String?) : RequestConfig<Unit> {
        // reloadData sends no body; the id goes in the path and the date in the query.
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf<kotlin.String, List<kotlin.String>>()
            .apply {
                // The date goes through the shared Moshi adapter for OffsetDateTime and the
                // surrounding JSON quotes are stripped, leaving bare text that addQueryParameter
                // later percent-encodes; a null date omits the parameter.
                maxImportedDate?.let { put("maxImportedDate", listOf(Serializer.moshi.adapter(OffsetDateTime::class.java).toJson(it).replace("\"", ""))) }
            }
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf<kotlin.String, kotlin.String>()
            .apply {
                // Only the tenant header is set here, and a null tenant sends none.
                tenant?.apply { put("tenant", tenant.toString()) }
            }

        // The id is substituted into the path template, so id=42 gives /api/EnergyFlow/42, and a
        // negative id is inserted as it is, such as /api/EnergyFlow/-3.
        return RequestConfig(
            method = RequestMethod.POST,
            path = "/api/EnergyFlow/{id}".replace("{"+"id"+"}", id.toString()),
            headers = localVariableHeaders,
            query = localVariableQuery,
            body = localVariableBody
        )
    }

}
