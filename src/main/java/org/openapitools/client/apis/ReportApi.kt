/*
 * Sends a report request as a POST to /api/report/create, with a CreateReportDto as the JSON body
 * and an optional tenant header, and returns the reply as a Blob. createReport calls
 * createReportWithHttpInfo, which takes its RequestConfig from createReportRequestConfig. It then
 * applies auth, builds the URL, headers and body, runs the call synchronously through the shared
 * ApiClient.client, and wraps the response in an ApiResponse subtype chosen by HTTP status.
 * createReport turns every non-success subtype into an exception. On success a non-JSON reply is
 * kept as raw bytes, while a JSON reply or one without a Content-Type is parsed with Moshi.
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
import org.openapitools.client.models.Blob
import org.openapitools.client.models.CreateReportDto

class ReportApi(basePath: kotlin.String = defaultBasePath) : ApiClient(basePath) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(ApiClient.baseUrlKey, "http://localhost")
        }
    }

    /**
     * @param tenant  (optional)
     * @param createReportDto  (required)
     * @return Blob
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun createReport(tenant: kotlin.String?, createReportDto: CreateReportDto?) : Blob {
        // The response subtype decides the outcome: only Success returns a value, and each other
        // subtype becomes an exception.
        val localVariableResponse = createReportWithHttpInfo(tenant = tenant, createReportDto = createReportDto)

        when (localVariableResponse.responseType) {
            // A success with null data, from a missing or empty body, yields Blob(ByteArray(0)),
            // so a successful call returns a Blob and not null.
            ResponseType.Success -> return (localVariableResponse as Success<*>).data as Blob? ?: Blob(ByteArray(0))
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVariableError = localVariableResponse as ClientError<*>
                // The message joins the status code and the HTTP reason phrase, so a 404 with
                // reason "Not Found" gives "Client error : 404 Not Found"; the full response is
                // attached for callers.
                throw ClientException("Client error : ${localVariableError.statusCode} ${localVariableError.message.orEmpty()}", localVariableError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                val localVariableError = localVariableResponse as ServerError<*>
                throw ServerException("Server error : ${localVariableError.statusCode} ${localVariableError.message.orEmpty()}", localVariableError.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * @param tenant  (optional)
     * @param createReportDto  (required)
     * @return ApiResponse<Blob?>
     * @throws IllegalStateException If the base URL is invalid or a required header is missing
     * @throws IOException If the request fails
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalStdlibApi::class)
    @Throws(IllegalStateException::class, IOException::class)
    fun createReportWithHttpInfo(tenant: kotlin.String?, createReportDto: CreateReportDto?) : ApiResponse<Blob?> {
        // The config is built first so its mutable header map exists before defaults are added
        // below.
        val localVariableConfig = createReportRequestConfig(tenant = tenant, createReportDto = createReportDto)

        // An unparseable baseUrl fails here, before auth is applied or any network work is done.
        val baseHttpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        // This runs before the path, query and headers are read, so any changes it makes to the
        // config reach the request.
        updateAuthParams(localVariableConfig)

        val urlBuilder = baseHttpUrl.newBuilder()
                .addPathSegments(localVariableConfig.path.trimStart('/'))
        // Each value becomes its own parameter, so a key with two values appears twice in the
        // query string. For this operation the query map is empty.
        for ((key, values) in localVariableConfig.query) {
            for (value in values) {
                urlBuilder.addQueryParameter(key, value)
            }
        }
        val url = urlBuilder.build()
        AppSettings.mLog("ApiClient::API-URL: $url")

        // Defaults apply only when a header is absent or empty. createReportRequestConfig already
        // sets Content-Type, so here only the Accept default takes effect.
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

        // Parameters after ';' are dropped and the rest lowercased, so "Application/JSON;
        // charset=utf-8" becomes "application/json" for the branch matching below.
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // Builds the request body from the configured body according to the request content type
        fun buildRequestBody(): RequestBody {
            // The branches are checked in order: a File body is sent as-is whatever the content
            // type, and only after that does the content type pick the encoding.
            val body: Any? = localVariableConfig.body
            return when {
                body is File -> body.asRequestBody(contentType.toMediaTypeOrNull())
                contentType == "multipart/form-data" -> {
                    val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    // Multipart expects the body to be a map. File values become parts with a
                    // filename and a media type guessed from the file, and other values are
                    // stringified through parameterToString.
                    for ((key, value) in body as Map<String, Any?>) {
                        if (value is File) {
                            val partHeaders = headersOf(
                                    "Content-Disposition",
                                    "form-data; name=\"$key\"; filename=\"${value.name}\""
                            )
                            val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                            multipartBuilder.addPart(partHeaders, value.asRequestBody(fileMediaType))
                            continue
                        }
                        multipartBuilder.addPart(
                                headersOf("Content-Disposition", "form-data; name=\"$key\""),
                                parameterToString(value).toRequestBody(null)
                        )
                    }
                    multipartBuilder.build()
                }
                contentType == "application/x-www-form-urlencoded" -> {
                    val formBuilder = FormBody.Builder()
                    // Each map entry becomes one form field, with its value converted through
                    // parameterToString.
                    for ((key, value) in body as Map<String, Any?>) {
                        formBuilder.add(key, parameterToString(value))
                    }
                    formBuilder.build()
                }
                contentType.startsWith("application/") && contentType.endsWith("json") -> {
                    if (body == null) {
                        EMPTY_REQUEST
                    } else {
                        Serializer.moshi.adapter(CreateReportDto::class.java).toJson(body as CreateReportDto)
                                .toRequestBody(contentType.toMediaTypeOrNull())
                    }
                }
                contentType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
                else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
            }
        }

        // GET, HEAD and OPTIONS are built without a body, so buildRequestBody runs only for
        // DELETE, PATCH, PUT and POST. This operation uses POST.
        val requestBuilder = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete(buildRequestBody())
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(buildRequestBody())
            RequestMethod.PUT -> Request.Builder().url(url).put(buildRequestBody())
            RequestMethod.POST -> Request.Builder().url(url).post(buildRequestBody())
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }

        // Each header is logged with its value and then added. addHeader appends rather than
        // replaces, so every map entry reaches the request.
        for ((key, value) in headers) {
            AppSettings.mLog("ApiClient::HEADER: $key: $value")
            requestBuilder.addHeader(key, value)
        }

        val request = requestBuilder.build()
        // execute blocks the calling thread until the response arrives, and network failures
        // propagate as IOException.
        val response = ApiClient.client.newCall(request).execute()

        // The response type is normalized the same way as the request type. It is null when the
        // server sends no Content-Type header.
        val responseContentType = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        return when {
            // Redirects are checked first, then informational codes, then success; whatever
            // remains is split into client or server errors.
            response.isRedirect -> Redirection<Blob?>(
                    response.code,
                    response.headers.toMultimap()
            )
            response.isInformational -> Informational<Blob?>(
                    response.message,
                    response.code,
                    response.headers.toMultimap()
            )
            response.isSuccessful -> {
                val responseBody = response.body
                val data: Blob? = if (responseBody == null) {
                    null
                } else {
                    // The raw bytes are kept because the non-JSON branch returns them instead of the
                    // decoded text.
                    var bytes: ByteArray? = null
                    // The body is read fully into memory as bytes and decoded as UTF-8, and the
                    // bytes are kept for the non-JSON branch below.
                    val bodyString = try {
                        bytes = responseBody.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        responseBody.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $responseContentType")
                    AppSettings.mLog("ApiClient::bodyString ($bodyString)")
                    // An empty body gives null data, which createReport turns into an empty Blob.
                    if (bodyString.isEmpty()) {
                        null
                    } else if (Blob::class.java == File::class.java) {
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyString)
                        writer.close()
                        file as Blob
                    } else if (responseContentType != null && !(responseContentType.startsWith("application/") && responseContentType.endsWith("json"))) {
                        // any non-JSON answer (plain text, a PDF, a spreadsheet) is a file: its raw bytes
                        Blob(bytes)
                    } else {
                        // A reply without a Content-Type header also lands here, because the
                        // non-JSON branch requires a non-null type, so such a body is parsed as
                        // JSON.
                        Serializer.moshi.adapter<Blob?>().fromJson(bodyString)
                    }
                }
                Success<Blob?>(
                        data,
                        response.code,
                        response.headers.toMultimap()
                )
            }
            // The error body is read as a string for the ClientError, or null when there is no
            // body.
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
     * To obtain the request config of the operation createReport
     *
     * @param tenant  (optional)
     * @param createReportDto  (required)
     * @return RequestConfig
     */
    fun createReportRequestConfig(tenant: kotlin.String?, createReportDto: CreateReportDto?) : RequestConfig<CreateReportDto> {
        // The DTO is passed through unchanged. A null DTO reaches the JSON branch and is sent as
        // an empty body.
        val localVariableBody = createReportDto
        val localVariableQuery: MutableMap<kotlin.String, MutableList<kotlin.String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf()
        // The tenant header is added only when a tenant is given, so no empty tenant header is
        // ever sent.
        if (tenant != null) {
            localVariableHeaders["tenant"] = tenant.toString()
        }

        // Setting Content-Type to JSON here makes createReportWithHttpInfo choose the JSON branch
        // when it encodes the body.
        localVariableHeaders["Content-Type"] = "application/json"

        return RequestConfig<CreateReportDto>(
                method = RequestMethod.POST,
                path = "/api/report/create",
                query = localVariableQuery,
                headers = localVariableHeaders,
                body = localVariableBody
        )
    }
}
