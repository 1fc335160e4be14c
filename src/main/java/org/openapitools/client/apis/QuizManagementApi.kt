/*
 * Sends three HTTP operations on the quiz management endpoint: it lists quizzes, downloads a
 * report, and uploads a file for a tenant as a multipart PUT. Each operation has three layers. A
 * *RequestConfig method builds the method, path, query map and headers. A *WithHttpInfo method
 * turns that config into an OkHttp request, runs it synchronously on the shared ApiClient.client,
 * and sorts the response into Success, Informational, Redirection, ClientError or ServerError. The
 * plain method returns the Success data or throws ClientException or ServerException. Config maps
 * are mutable and are filled in place by updateAuthParams and the header defaults before the
 * request is built.
 */
package org.openapitools.client.apis

import com.ixberia.energyboard.core.AppSettings
import com.squareup.moshi.adapter
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.nio.file.Files
import java.util.Locale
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
import org.openapitools.client.models.Blob
import org.openapitools.client.models.QuizManagementQuizDto

class QuizManagementApi(basePath: kotlin.String = defaultBasePath) : ApiClient(basePath) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(ApiClient.baseUrlKey, "http://localhost")
        }
    }

    /**
     * Calls GET /api/QuizManagement.
     * @return List<QuizManagementQuizDto>
     */
    fun get(tenant: kotlin.String?) : List<QuizManagementQuizDto> {
        // Any exception from building or running the request propagates unchanged, such as an
        // invalid base URL or a network IOException.
        val localVarResponse = getWithHttpInfo(tenant = tenant)

        // Turns the wrapped result into data or an exception, so callers of get never handle an
        // ApiResponse themselves.
        return when (localVarResponse.responseType) {
            // The cast is unchecked. The list comes from the Moshi parse in getWithHttpInfo.
            ResponseType.Success -> (localVarResponse as Success<*>).data as List<QuizManagementQuizDto>
            // 1xx and redirect responses are not followed or retried here. They surface as
            // UnsupportedOperationException.
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVarResponse as ClientError<List<QuizManagementQuizDto>>
                // The message joins the status code and the HTTP reason phrase, for example
                // "Client error : 404 Not Found". The whole response, including the error body
                // read as text, travels on the exception.
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVarResponse as ServerError<List<QuizManagementQuizDto>>
                // Built the same way as the client error, for example "Server error : 500 Internal
                // Server Error".
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
        }
    }

    /**
     * Calls GET /api/QuizManagement and wraps the result in an ApiResponse.
     * @return ApiResponse<List<QuizManagementQuizDto>?>
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun getWithHttpInfo(tenant: kotlin.String?) : ApiResponse<List<QuizManagementQuizDto>?> {
        // A fresh config is built on every call. The in-place header and auth changes below
        // therefore never carry over between calls.
        val localVariableConfig = getRequestConfig(tenant = tenant)

        // An unparsable baseUrl fails here with IllegalStateException, before any network traffic.
        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        // Runs on the config before the URL and headers are read from it. Anything it adds to the
        // query or headers therefore reaches the request.
        updateAuthParams(localVariableConfig)

        // The leading slash is trimmed so the path is appended after any path already in baseUrl.
        // addPathSegments splits on '/' and percent-encodes each segment.
        val urlBuilder = httpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
        // Each value of a key becomes its own parameter, so key "ids" with ["1","2"] gives
        // "?ids=1&ids=2". An empty map adds no query string.
        localVariableConfig.query.forEach { query ->
            query.value.forEach { queryValue ->
                urlBuilder.addQueryParameter(query.key, queryValue)
            }
        }
        val url = urlBuilder.build()
        // Logged before the headers are attached, so only the URL appears in this entry.
        AppSettings.mLog("ApiClient::API-URL: $url")

        // Defaults fill in missing or empty entries only. A value the config already set is kept,
        // such as Accept here or multipart/form-data for put.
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

        // Keeps only the lowercased media type, so the branches below can compare exactly. For
        // example, "Multipart/Form-Data; boundary=x" becomes "multipart/form-data".
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // Builds the request body according to the request content type
        fun requestBody(): RequestBody {
            // The body is built only when the request builder below calls this function. For a GET
            // it never runs.
            val content: Any? = localVariableConfig.body
            return when {
                // A File body is streamed as-is under the request's media type.
                content is File -> content.asRequestBody(contentType.toMediaTypeOrNull())
                // Each map entry becomes one form part named by its key. File values also get a
                // filename and a media type guessed from the file. Other values are sent as text
                // through parameterToString.
                contentType == "multipart/form-data" ->
                    MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (content as Map<String, Any?>).forEach { (key, value) ->
                                if (value is File) {
                                    val partHeaders = Headers.headersOf(
                                        "Content-Disposition",
                                        "form-data; name=\"$key\"; filename=\"${value.name}\""
                                    )
                                    val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                                    addPart(partHeaders, value.asRequestBody(fileMediaType))
                                } else {
                                    val partHeaders = Headers.headersOf("Content-Disposition", "form-data; name=\"$key\"")
                                    addPart(partHeaders, parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                // Each map entry becomes one key=value pair of the url-encoded form.
                contentType == "application/x-www-form-urlencoded" ->
                    FormBody.Builder().apply {
                        (content as Map<String, Any?>).forEach { (key, value) ->
                            add(key, parameterToString(value))
                        }
                    }.build()
                contentType.startsWith("application/") && contentType.endsWith("json") ->
                    if (content == null) {
                        EMPTY_REQUEST
                    } else {
                        Serializer.moshi.adapter(Unit::class.java).toJson(localVariableConfig.body)
                            .toRequestBody(contentType.toMediaTypeOrNull())
                    }
                // XML and any other media type fail at build time with
                // UnsupportedOperationException, before anything is sent.
                contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
            }
        }

        // Only DELETE, PATCH, PUT and POST call requestBody. GET, HEAD and OPTIONS are sent
        // without a body, so the content-type branches above only matter for those four methods.
        val requestBuilder = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete(requestBody())
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(requestBody())
            RequestMethod.PUT -> Request.Builder().url(url).put(requestBody())
            RequestMethod.POST -> Request.Builder().url(url).post(requestBody())
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }
        // addHeader appends rather than replaces. Only header names are logged, not their values.
        headers.forEach { header ->
            AppSettings.mLog("ApiClient::HEADER: ${header.key}")
            requestBuilder.addHeader(header.key, header.value)
        }
        val request = requestBuilder.build()

        // execute blocks the calling thread until the response arrives. Network failures throw and
        // are not turned into an ApiResponse.
        val response = ApiClient.client.newCall(request).execute()
        // The response's own media type, trimmed and lowercased like the request's. It is null
        // when the server sends no Content-Type.
        val accept = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        // Branch order matters. OkHttp's isRedirect (300, 301, 302, 303, 307, 308) is tested
        // first. Any code that no earlier branch matches ends in ServerError.
        return when {
            response.isRedirect -> Redirection<List<QuizManagementQuizDto>?>(
                response.code,
                response.headers.toMultimap()
            )
            response.isInformational -> Informational<List<QuizManagementQuizDto>?>(
                response.message,
                response.code,
                response.headers.toMultimap()
            )
            // isSuccessful means a status from 200 to 299. Only these responses have their body
            // decoded into data.
            response.isSuccessful -> {
                val responseBody = response.body
                val data: List<QuizManagementQuizDto>? = if (responseBody == null) {
                    null
                } else {
                    var bytes: ByteArray? = null
                    val bodyString = try {
                        // Reads the whole body into memory. The raw bytes are kept alongside the
                        // UTF-8 text for the branches below.
                        bytes = responseBody.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        responseBody.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $accept")
                    AppSettings.mLog("ApiClient::bodyString ($bodyString)")
                    // An empty body, as with 204 No Content, yields null data instead of a parse
                    // error.
                    if (bodyString.isNullOrEmpty()) {
                        null
                    } else if (List::class.java == File::class.java) {
                        val tempFile = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        tempFile.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(tempFile))
                        writer.write(bodyString)
                        writer.close()
                        tempFile as List<QuizManagementQuizDto>
                    } else if (accept != null && !(accept.startsWith("application/") && accept.endsWith("json"))) {
                        if (accept.startsWith("text/") && accept.endsWith("plain")) {
                            bodyString as List<QuizManagementQuizDto>
                        } else if (accept.startsWith("application/") && accept.endsWith("pdf")) {
                            bytes as List<QuizManagementQuizDto>
                        } else {
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                    } else {
                        // Used when the response is JSON or has no Content-Type. Moshi parses the
                        // text into the list, so "[]" gives an empty list.
                        Serializer.moshi.adapter<List<QuizManagementQuizDto>?>().fromJson(bodyString)
                    }
                }
                // Response headers become a map from each name to its list of values.
                Success(data, response.code, response.headers.toMultimap())
            }
            // The error body is read as text and stored with the result, so the exception thrown
            // by get carries the server's message.
            response.isClientError -> ClientError<List<QuizManagementQuizDto>?>(
                response.message,
                response.body?.string(),
                response.code,
                response.headers.toMultimap()
            )
            else -> ServerError<List<QuizManagementQuizDto>?>(
                response.message,
                response.body?.string(),
                response.code,
                response.headers.toMultimap()
            )
        }
    }

    /**
     * To obtain request configuration of the get operation.
     * @return RequestConfig
     */
    fun getRequestConfig(tenant: kotlin.String?) : RequestConfig<Unit> {
        // The GET carries no body, and no query parameters are added for this operation.
        val localVariableBody: Unit? = null
        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()

        // The header is sent only when tenant is non-null. For example, tenant "acme" gives the
        // header tenant: acme.
        tenant?.apply { localVariableHeaders["tenant"] = this.toString() }
        // Because Accept is set here, the default in getWithHttpInfo does not apply to it.
        // Content-Type is left unset and receives the application/json default there.
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/QuizManagement",
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

    /**
     * Calls GET /api/QuizManagement/Report.
     * @return Blob
     */
    fun getReport(quizId: kotlin.Int?, tenant: kotlin.String?) : Blob {
        // Uses the same build, execute and classify steps as getWithHttpInfo, adding the quizId
        // query parameter.
        val localVarResponse = getReportWithHttpInfo(quizId = quizId, tenant = tenant)

        return when (localVarResponse.responseType) {
            // A missing or empty body becomes Blob(ByteArray(0)) instead of null, so callers
            // always receive a Blob.
            ResponseType.Success -> (localVarResponse as Success<*>).data as Blob? ?: Blob(ByteArray(0))
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVarResponse as ClientError<Blob>
                // Thrown exactly as in get. The error body text is available through the attached
                // response.
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVarResponse as ServerError<Blob>
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
        }
    }

    /**
     * Calls GET /api/QuizManagement/Report and wraps the result in an ApiResponse.
     * @return ApiResponse<Blob?>
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun getReportWithHttpInfo(quizId: kotlin.Int?, tenant: kotlin.String?) : ApiResponse<Blob?> {
        // Built fresh on every call, so the header defaults and auth changes below affect only
        // this request.
        val localVariableConfig = getReportRequestConfig(quizId = quizId, tenant = tenant)

        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        // Runs before the URL is built, so an auth query parameter lands next to quizId.
        updateAuthParams(localVariableConfig)

        // The path is appended after baseUrl's path, and the quizId from the config is added as a
        // query parameter.
        val urlBuilder = httpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
        localVariableConfig.query.forEach { query ->
            query.value.forEach { queryValue ->
                urlBuilder.addQueryParameter(query.key, queryValue)
            }
        }
        val url = urlBuilder.build()
        AppSettings.mLog("ApiClient::API-URL: $url")

        // Accept was already set by getReportRequestConfig, so only Content-Type takes the
        // application/json default.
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

        // Unused for this GET in practice, because requestBody is only invoked for methods that
        // carry a body.
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // Builds the request body according to the request content type
        fun requestBody(): RequestBody {
            val content: Any? = localVariableConfig.body
            return when {
                content is File -> content.asRequestBody(contentType.toMediaTypeOrNull())
                contentType == "multipart/form-data" ->
                    MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (content as Map<String, Any?>).forEach { (key, value) ->
                                if (value is File) {
                                    val partHeaders = Headers.headersOf(
                                        "Content-Disposition",
                                        "form-data; name=\"$key\"; filename=\"${value.name}\""
                                    )
                                    val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                                    addPart(partHeaders, value.asRequestBody(fileMediaType))
                                } else {
                                    val partHeaders = Headers.headersOf("Content-Disposition", "form-data; name=\"$key\"")
                                    addPart(partHeaders, parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                contentType == "application/x-www-form-urlencoded" ->
                    FormBody.Builder().apply {
                        (content as Map<String, Any?>).forEach { (key, value) ->
                            add(key, parameterToString(value))
                        }
                    }.build()
                contentType.startsWith("application/") && contentType.endsWith("json") ->
                    if (content == null) {
                        EMPTY_REQUEST
                    } else {
                        Serializer.moshi.adapter(Unit::class.java).toJson(localVariableConfig.body)
                            .toRequestBody(contentType.toMediaTypeOrNull())
                    }
                contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
            }
        }

        // GET takes the branch without a body, so none of the requestBody content-type rules
        // affect the report call.
        val requestBuilder = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete(requestBody())
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(requestBody())
            RequestMethod.PUT -> Request.Builder().url(url).put(requestBody())
            RequestMethod.POST -> Request.Builder().url(url).post(requestBody())
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }
        // The tenant header, when present, is attached here. Only its name goes to the log.
        headers.forEach { header ->
            AppSettings.mLog("ApiClient::HEADER: ${header.key}")
            requestBuilder.addHeader(header.key, header.value)
        }
        val request = requestBuilder.build()

        // Blocks until the report arrives. The whole body is read into memory further down.
        val response = ApiClient.client.newCall(request).execute()
        // This value decides between wrapping the raw bytes and parsing JSON.
        val accept = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        return when {
            response.isRedirect -> Redirection<Blob?>(
                response.code,
                response.headers.toMultimap()
            )
            response.isInformational -> Informational<Blob?>(
                response.message,
                response.code,
                response.headers.toMultimap()
            )
            // Only a 2xx response builds a Blob. Every other branch keeps the body, if any, as
            // text.
            response.isSuccessful -> {
                val responseBody = response.body
                val data: Blob? = if (responseBody == null) {
                    null
                } else {
                    var bytes: ByteArray? = null
                    val bodyString = try {
                        // These bytes end up in the Blob for non-JSON answers. The decoded string
                        // serves only the log line and the emptiness check.
                        bytes = responseBody.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        responseBody.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $accept")
                    // The entire body is logged as text, including binary reports after UTF-8
                    // decoding.
                    AppSettings.mLog("ApiClient::bodyString ($bodyString)")
                    // An empty report body yields null data, which getReport turns into an empty
                    // Blob.
                    if (bodyString.isNullOrEmpty()) {
                        null
                    } else if (Blob::class.java == File::class.java) {
                        val tempFile = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        tempFile.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(tempFile))
                        writer.write(bodyString)
                        writer.close()
                        tempFile as Blob
                    } else if (accept != null && !(accept.startsWith("application/") && accept.endsWith("json"))) {
                        // any non-JSON answer (plain text, a PDF, a spreadsheet) is a file: its raw bytes
                        Blob(bytes)
                    } else {
                        // With a JSON Content-Type, or none at all, Moshi parses the body text
                        // into a Blob instead of wrapping its raw bytes.
                        Serializer.moshi.adapter<Blob?>().fromJson(bodyString)
                    }
                }
                Success(data, response.code, response.headers.toMultimap())
            }
            // The error body is read as text even when the server sent binary content.
            response.isClientError -> ClientError<Blob?>(
                response.message,
                response.body?.string(),
                response.code,
                response.headers.toMultimap()
            )
            else -> ServerError<Blob?>(
                response.message,
                response.body?.string(),
                response.code,
                response.headers.toMultimap()
            )
        }
    }

    /**
     * To obtain request configuration of the getReport operation.
     * @return RequestConfig
     */
    fun getReportRequestConfig(quizId: kotlin.Int?, tenant: kotlin.String?) : RequestConfig<Unit> {
        // No body. The report is selected through the query string and the tenant header.
        val localVariableBody: Unit? = null
        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()

        // quizId 7 gives "?quizId=7". A null quizId leaves the parameter out entirely.
        quizId?.apply { localVariableQuery["quizId"] = listOf(this.toString()) }

        tenant?.apply { localVariableHeaders["tenant"] = this.toString() }
        // Only JSON is asked for, yet getReportWithHttpInfo also accepts any non-JSON answer as
        // raw bytes.
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/QuizManagement/Report",
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

    /**
     * Calls PUT /api/QuizManagement/{tenantId} with the file as multipart form data.
     */
    fun put(tenantId: kotlin.String, quizId: kotlin.Int?, dropExisting: kotlin.Boolean?, tenant: kotlin.String?, file: File?) : Unit {
        // The file is sent as a multipart part. quizId and dropExisting go in the query string.
        val localVarResponse = putWithHttpInfo(tenantId = tenantId, quizId = quizId, dropExisting = dropExisting, tenant = tenant, file = file)

        return when (localVarResponse.responseType) {
            // On success any response body is read and logged but discarded, and put returns Unit.
            ResponseType.Success -> Unit
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVarResponse as ClientError<Unit>
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVarResponse as ServerError<Unit>
                // Thrown exactly as in get, with the server's error text on the attached response.
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
        }
    }

    /**
     * Calls PUT /api/QuizManagement/{tenantId} and wraps the result in an ApiResponse.
     * @return ApiResponse<Unit?>
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun putWithHttpInfo(tenantId: kotlin.String, quizId: kotlin.Int?, dropExisting: kotlin.Boolean?, tenant: kotlin.String?, file: File?) : ApiResponse<Unit?> {
        // The config already carries the multipart Content-Type and the one-entry form map.
        val localVariableConfig = putRequestConfig(tenantId = tenantId, quizId = quizId, dropExisting = dropExisting, tenant = tenant, file = file)

        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        // Runs before the URL is built, so auth query parameters join quizId and dropExisting.
        updateAuthParams(localVariableConfig)

        // tenantId is already in the config path by now. addPathSegments encodes it segment by
        // segment.
        val urlBuilder = httpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
        localVariableConfig.query.forEach { query ->
            query.value.forEach { queryValue ->
                urlBuilder.addQueryParameter(query.key, queryValue)
            }
        }
        val url = urlBuilder.build()
        AppSettings.mLog("ApiClient::API-URL: $url")

        if (localVariableConfig.headers["Content-Type"].isNullOrEmpty()) {
            // Skipped for put, because the config presets multipart/form-data. Accept is unset
            // there, so it takes the application/json default.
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

        // Resolves to "multipart/form-data" for put, which selects the multipart branch of
        // requestBody.
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // Builds the request body according to the request content type
        fun requestBody(): RequestBody {
            val content: Any? = localVariableConfig.body
            return when {
                content is File -> content.asRequestBody(contentType.toMediaTypeOrNull())
                // For put the map has one entry, "File". A non-null file becomes a part with a
                // filename and a guessed media type, for example filename="quiz.xlsx".
                contentType == "multipart/form-data" ->
                    MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            (content as Map<String, Any?>).forEach { (key, value) ->
                                if (value is File) {
                                    val partHeaders = Headers.headersOf(
                                        "Content-Disposition",
                                        "form-data; name=\"$key\"; filename=\"${value.name}\""
                                    )
                                    val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                                    addPart(partHeaders, value.asRequestBody(fileMediaType))
                                } else {
                                    val partHeaders = Headers.headersOf("Content-Disposition", "form-data; name=\"$key\"")
                                    addPart(partHeaders, parameterToString(value).toRequestBody(null))
                                }
                            }
                        }.build()
                contentType == "application/x-www-form-urlencoded" ->
                    FormBody.Builder().apply {
                        (content as Map<String, Any?>).forEach { (key, value) ->
                            add(key, parameterToString(value))
                        }
                    }.build()
                contentType.startsWith("application/") && contentType.endsWith("json") ->
                    if (content == null) {
                        EMPTY_REQUEST
                    } else {
                        Serializer.moshi.adapter(Map::class.java).toJson(localVariableConfig.body)
                            .toRequestBody(contentType.toMediaTypeOrNull())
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
            // PUT always calls requestBody, so the multipart body is built here.
            RequestMethod.PUT -> Request.Builder().url(url).put(requestBody())
            RequestMethod.POST -> Request.Builder().url(url).post(requestBody())
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }
        headers.forEach { header ->
            AppSettings.mLog("ApiClient::HEADER: ${header.key}")
            requestBuilder.addHeader(header.key, header.value)
        }
        val request = requestBuilder.build()

        // Blocks while the file uploads and the server answers.
        val response = ApiClient.client.newCall(request).execute()
        val accept = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        return when {
            response.isRedirect -> Redirection<Unit?>(
                response.code,
                response.headers.toMultimap()
            )
            response.isInformational -> Informational<Unit?>(
                response.message,
                response.code,
                response.headers.toMultimap()
            )
            // Any 2xx counts as success for put. Body decoding below only decides what the
            // discarded data holds.
            response.isSuccessful -> {
                val responseBody = response.body
                val data: Unit? = if (responseBody == null) {
                    null
                } else {
                    var bytes: ByteArray? = null
                    val bodyString = try {
                        bytes = responseBody.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        responseBody.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $accept")
                    AppSettings.mLog("ApiClient::bodyString ($bodyString)")
                    if (bodyString.isNullOrEmpty()) {
                        null
                    } else if (Unit::class.java == File::class.java) {
                        val tempFile = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        tempFile.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(tempFile))
                        writer.write(bodyString)
                        writer.close()
                        tempFile as Unit
                    } else if (accept != null && !(accept.startsWith("application/") && accept.endsWith("json"))) {
                        // A text/plain success body maps to Unit.
                        if (accept.startsWith("text/") && accept.endsWith("plain")) {
                            Unit
                        } else if (accept.startsWith("application/") && accept.endsWith("pdf")) {
                            bytes as Unit
                        } else {
                            // A success body in another non-JSON type throws here, even though the
                            // upload itself succeeded.
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                    } else {
                        Serializer.moshi.adapter<Unit?>().fromJson(bodyString)
                    }
                }
                Success(data, response.code, response.headers.toMultimap())
            }
            // The error body text is stored so put can attach it to the ClientException.
            response.isClientError -> ClientError<Unit?>(
                response.message,
                response.body?.string(),
                response.code,
                response.headers.toMultimap()
            )
            else -> ServerError<Unit?>(
                response.message,
                response.body?.string(),
                response.code,
                response.headers.toMultimap()
            )
        }
    }

    /**
     * To obtain request configuration of the put operation.
     * @return RequestConfig
     */
    fun putRequestConfig(tenantId: kotlin.String, quizId: kotlin.Int?, dropExisting: kotlin.Boolean?, tenant: kotlin.String?, file: File?) : RequestConfig<Map<String, Any?>> {
        // The map key "File" becomes the form part's name.
        val localVariableBody = mapOf("File" to file)
        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
        // The preset Content-Type makes putWithHttpInfo choose multipart encoding and skip its
        // JSON default.
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf("Content-Type" to "multipart/form-data")

        quizId?.apply { localVariableQuery["quizId"] = listOf(this.toString()) }
        // Booleans are written as "true" or "false", so dropExisting=true gives
        // "?dropExisting=true". A null leaves the parameter out.
        dropExisting?.apply { localVariableQuery["dropExisting"] = listOf(this.toString()) }
        // The tenant header is separate from tenantId in the path. Both can be sent together.
        tenant?.apply { localVariableHeaders["tenant"] = this.toString() }

        return RequestConfig(
            method = RequestMethod.PUT,
            path = "/api/QuizManagement/{tenantId}".replace("{"+"tenantId"+"}", "$tenantId"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

}
