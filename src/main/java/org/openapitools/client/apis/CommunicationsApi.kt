/*
 * Fetches one customer's communications over HTTP and turns the reply into a typed result. get
 * calls getWithHttpInfo, which takes a fresh RequestConfig from getRequestConfig, appends its path
 * and query to the base URL, fills in JSON headers and runs the call synchronously on the shared
 * ApiClient.client. The response is then wrapped in exactly one ApiResponse subtype, chosen by its
 * status. get returns the data of a Success and throws for every other subtype. buildRequestBody
 * encodes a body by media type, but only the non-GET and non-HEAD branches call it.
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
import okhttp3.ResponseBody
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
import org.openapitools.client.models.CommunicationsContainerDto

/**
 * The base path is handed to ApiClient as it stands, so every URL this class builds is resolved
 * against it.
 */
class CommunicationsApi(basePath: kotlin.String = defaultBasePath) : ApiClient(basePath) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(ApiClient.baseUrlKey, "http://localhost")
        }
    }

    /**
     * Loads the communications of a customer.
     * @param subjektId Identifier of the customer.
     * @param tenant Tenant, sent as header when given.
     * @return CommunicationsContainerDto
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun get(subjektId: kotlin.Int, tenant: kotlin.String?) : CommunicationsContainerDto {
        // IllegalStateException and IOException from building or executing the request pass
        // straight through here, before any response is classified.
        val localVarResponse = getWithHttpInfo(subjektId = subjektId, tenant = tenant)

        return when (localVarResponse.responseType) {
            // A Success whose data is null, as an empty body produces, fails this cast with an
            // exception instead of returning null.
            ResponseType.Success -> (localVarResponse as Success<*>).data as CommunicationsContainerDto
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVarResponse as ClientError<*>
                // For status 404 with message "Not Found" the text is "Client error : 404 Not
                // Found"; a null message leaves a trailing space.
                throw ClientException(
                    "Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}",
                    localVarError.statusCode,
                    localVarResponse
                )
            }
            ResponseType.ServerError -> {
                val localVarError = localVarResponse as ServerError<*>
                // The full ServerError is attached, so callers can still read the status, headers
                // and raw error body from the exception.
                throw ServerException(
                    "Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}",
                    localVarError.statusCode,
                    localVarResponse
                )
            }
        }
    }

    /**
     * Loads the communications of a customer.
     * @param subjektId Identifier of the customer.
     * @param tenant Tenant, sent as header when given.
     * @return ApiResponse<CommunicationsContainerDto?>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     * @throws UnsupportedOperationException If the request or response body type is not supported
     */
    @OptIn(ExperimentalStdlibApi::class)
    @Throws(IllegalStateException::class, IOException::class)
    fun getWithHttpInfo(subjektId: kotlin.Int, tenant: kotlin.String?) : ApiResponse<CommunicationsContainerDto?> {
        // The config is built anew on every call, so the header defaults added below never carry
        // over to later calls.
        val localVariableConfig = getRequestConfig(subjektId = subjektId, tenant = tenant)

        // An unparsable base path, such as one without an http or https scheme, fails here before
        // any network I/O.
        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        // This runs before the path, query and headers are read from the config, so anything it
        // puts into them is sent.
        updateAuthParams(localVariableConfig)

        val url = httpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
            .apply {
                // Each value in a key's list becomes its own parameter, so key to [a, b] is sent
                // as key=a&key=b; this operation's query map is empty.
                localVariableConfig.query.forEach { query ->
                    query.value.forEach { queryValue ->
                        addQueryParameter(query.key, queryValue)
                    }
                }
            }.build()

        AppSettings.mLog("ApiClient::API-URL: $url")

        // Default to JSON when no Content-Type / Accept header was configured
        if (localVariableConfig.headers["Content-Type"].isNullOrEmpty()) {
            // This default picks the body encoder for methods that send a body; for this GET it
            // only adds a header.
            localVariableConfig.headers["Content-Type"] = "application/json"
        }
        if (localVariableConfig.headers["Accept"].isNullOrEmpty()) {
            // getRequestConfig already sets Accept, so this default matters only for configs
            // without it.
            localVariableConfig.headers["Accept"] = "application/json"
        }
        val headers = localVariableConfig.headers

        if (headers["Content-Type"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Content-Type header. This is required.")
        }
        if (headers["Accept"].isNullOrEmpty()) {
            throw IllegalStateException("Missing Accept header. This is required.")
        }

        // Media-type parameters are dropped and the text lowercased, so "Application/JSON;
        // charset=utf-8" becomes "application/json" and matches the literal checks in
        // buildRequestBody.
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase(Locale.getDefault())

        // This is an exhaustive when over RequestMethod with no else branch, so any new enum value
        // needs its own branch here.
        val requestBuilder = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete(buildRequestBody(localVariableConfig.body, contentType))
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(buildRequestBody(localVariableConfig.body, contentType))
            RequestMethod.PUT -> Request.Builder().url(url).put(buildRequestBody(localVariableConfig.body, contentType))
            RequestMethod.POST -> Request.Builder().url(url).post(buildRequestBody(localVariableConfig.body, contentType))
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }

        headers.forEach { header ->
            AppSettings.mLog("ApiClient::HEADER: ${header.key}: ${header.value}")
            // addHeader appends rather than replaces, but the config map holds a single value per
            // name, so each name is sent once.
            requestBuilder.addHeader(header.key, header.value)
        }

        val request = requestBuilder.build()
        // execute blocks the calling thread; network failures surface as IOException from this
        // line.
        val response = ApiClient.client.newCall(request).execute()

        // This holds the response's Content-Type, normalised as above; it is null when that header
        // is absent, and the body is then parsed as JSON.
        val accept = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())

        // The checks run in order, so a status none of the first four match, including unexpected
        // ones, becomes a ServerError.
        return when {
            response.isRedirect -> Redirection<CommunicationsContainerDto?>(
                statusCode = response.code,
                headers = response.headers.toMultimap()
            )
            response.isInformational -> Informational<CommunicationsContainerDto?>(
                statusText = response.message,
                statusCode = response.code,
                headers = response.headers.toMultimap()
            )
            response.isSuccessful -> {
                val body: ResponseBody? = response.body
                val data: CommunicationsContainerDto? = if (body == null) {
                    null
                } else {
                    // The raw bytes are kept outside the try so the pdf branch can return them
                    // unchanged.
                    var bytes: ByteArray? = null
                    val bodyString: String? = try {
                        // The whole body is read into memory and decoded as UTF-8, whatever
                        // charset the response declares.
                        bytes = body.bytes()
                        String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        body.string()
                    }
                    AppSettings.mLog("ApiClient::response mediaType = $accept")
                    AppSettings.mLog("ApiClient::bodyString ($bodyString)")
                    // An empty body, as with a 204 reply, gives a Success whose data is null.
                    if (bodyString.isNullOrEmpty()) {
                        null
                    } else if (CommunicationsContainerDto::class.java == File::class.java) {
                        // Write the body to a temporary file
                        val file = Files.createTempFile("tmp.org.openapitools.client", null).toFile()
                        file.deleteOnExit()
                        val writer = BufferedWriter(FileWriter(file))
                        writer.write(bodyString)
                        writer.close()
                        file as CommunicationsContainerDto
                    } else if (accept != null && !(accept.startsWith("application/") && accept.endsWith("json"))) {
                        if (accept.startsWith("text/") && accept.endsWith("plain")) {
                            bodyString as CommunicationsContainerDto
                        } else if (accept.startsWith("application/") && accept.endsWith("pdf")) {
                            bytes as CommunicationsContainerDto
                        } else {
                            throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                        }
                    } else {
                        // The reified adapter call is why the method opts into
                        // ExperimentalStdlibApi; malformed JSON makes it throw, and a JSON null
                        // gives null data.
                        Serializer.moshi.adapter<CommunicationsContainerDto?>().fromJson(bodyString)
                    }
                }
                // OkHttp's toMultimap lowercases header names, so callers must look them up in
                // lowercase.
                Success<CommunicationsContainerDto?>(
                    data = data,
                    statusCode = response.code,
                    headers = response.headers.toMultimap()
                )
            }
            response.isClientError -> ClientError<CommunicationsContainerDto?>(
                message = response.message,
                body = response.body?.string(),
                statusCode = response.code,
                headers = response.headers.toMultimap()
            )
            else -> ServerError<CommunicationsContainerDto?>(
                message = response.message,
                body = response.body?.string(),
                statusCode = response.code,
                headers = response.headers.toMultimap()
            )
        }
    }

    /**
     * Builds the request body for the given content and media type.
     */
    private fun buildRequestBody(content: Any?, mediaType: String): RequestBody {
        // The File check comes first, so a file is streamed under whatever media type was given,
        // even multipart or form.
        return when {
            content is File -> content.asRequestBody(mediaType.toMediaTypeOrNull())
            mediaType == "multipart/form-data" -> {
                // Each map entry becomes one form-data part; file parts also carry the file name
                // and a content type guessed from the file.
                MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .apply {
                        @Suppress("UNCHECKED_CAST")
                        (content as Map<String, Any?>).forEach { (key, value) ->
                            if (value is File) {
                                val partHeaders = headersOf(
                                    "Content-Disposition",
                                    "form-data; name=\"$key\"; filename=\"${value.name}\""
                                )
                                val fileMediaType = guessContentTypeFromFile(value).toMediaTypeOrNull()
                                addPart(partHeaders, value.asRequestBody(fileMediaType))
                            } else {
                                val partHeaders = headersOf(
                                    "Content-Disposition",
                                    "form-data; name=\"$key\""
                                )
                                // A non-file value is sent as the text from parameterToString,
                                // with no media type of its own.
                                addPart(partHeaders, parameterToString(value).toRequestBody(null))
                            }
                        }
                    }.build()
            }
            mediaType == "application/x-www-form-urlencoded" -> {
                // Entries are URL-encoded as key=value pairs; content must be a map, the same as
                // for multipart.
                FormBody.Builder().apply {
                    @Suppress("UNCHECKED_CAST")
                    (content as Map<String, Any?>).forEach { (key, value) ->
                        add(key, parameterToString(value))
                    }
                }.build()
            }
            // This matches vendor types ending in json as well; null content gives EMPTY_REQUEST,
            // a zero-length body.
            mediaType.startsWith("application/") && mediaType.endsWith("json") ->
                if (content == null) {
                    EMPTY_REQUEST
                } else {
                    // The adapter is for Unit, the body type of this operation's RequestConfig.
                    Serializer.moshi.adapter(Unit::class.java).toJson(content as Unit)
                        .toRequestBody(mediaType.toMediaTypeOrNull())
                }
            // XML gets its own message; any other unmatched type falls to the generic rejection
            // below.
            mediaType == "application/xml" -> throw UnsupportedOperationException("xml not currently supported.")
            else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
        }
    }

    /**
     * To obtain the request config of the operation get
     *
     * @param subjektId Identifier of the customer.
     * @param tenant Tenant, sent as header when given.
     * @return RequestConfig
     */
    fun getRequestConfig(subjektId: kotlin.Int, tenant: kotlin.String?) : RequestConfig<Unit> {
        // This operation sends no body, so buildRequestBody never sees content for it.
        val localVariableBody = null
        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()

        // The tenant header is added only when tenant is not null; an empty string is still sent,
        // as an empty value.
        tenant?.apply { localVariableHeaders["tenant"] = this.toString() }

        localVariableHeaders["Accept"] = "application/json"

        // Placeholder substitution turns subjektId 42 into "/api/customers/42/communications" and
        // -5 into "/api/customers/-5/communications"; an Int needs no escaping.
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers/{subjektId}/communications".replace("{"+"subjektId"+"}", "$subjektId"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

}
