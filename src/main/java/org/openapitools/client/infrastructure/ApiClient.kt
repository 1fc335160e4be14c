/*
 * Sends the generated API calls over one shared OkHttp client and turns each HTTP response into an
 * ApiResponse subtype. A RequestConfig flows through request, which adds the stored Authorization
 * key, fills default headers, encodes the body with requestBody, runs the call synchronously and
 * decodes a success body with responseBody. The key maps and client builder live in the companion,
 * so all instances share them, and builder changes only count if made before the client is first
 * used.
 */
package org.openapitools.client.infrastructure

import com.squareup.moshi.adapter
import java.io.File
import java.net.URLConnection
import java.time.OffsetDateTime
import java.util.Locale
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.internal.EMPTY_REQUEST

open class ApiClient(val baseUrl: String) {
    companion object {
        const val baseUrlKey = "org.openapitools.client.baseUrl"

        /**
         * Shared, mutable maps keyed by header name; only their "Authorization" entries are read,
         * by updateAuthParams.
         */
        val apiKey: MutableMap<String, String> = mutableMapOf()
        val apiKeyPrefix: MutableMap<String, String> = mutableMapOf()

        @JvmStatic
        val client: OkHttpClient by lazy {
            builder.build()
        }

        @JvmStatic
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
    }

    /**
     * Guess Content-Type header from the given file (defaults to "application/octet-stream").
     */
    protected fun guessContentTypeFromFile(file: File): String {
        val contentType = URLConnection.guessContentTypeFromName(file.name)
        return contentType ?: "application/octet-stream"
    }

    @OptIn(ExperimentalStdlibApi::class)
    protected inline fun <reified T> requestBody(content: T, mediaType: String): RequestBody =
        when {
            content is File -> content.asRequestBody(mediaType.toMediaTypeOrNull())
            // Any application/...json type passes, such as application/merge-patch+json; a null
            // body becomes a zero-length request body instead of the JSON text null.
            mediaType.startsWith("application/") && mediaType.endsWith("json") ->
                if (content == null) {
                    EMPTY_REQUEST
                } else {
                    Serializer.moshi.adapter<T>().toJson(content).toRequestBody(mediaType.toMediaTypeOrNull())
                }
            else -> throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
        }

    /**
     * Reads a successful response: raw text for text/ media types and for a String result that is not a JSON string,
     * the bytes for application/pdf or a ByteArray result, Moshi-parsed JSON otherwise.
     */
    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    protected inline fun <reified T : Any?> responseBody(body: ResponseBody?, mediaType: String?): T? {
        // The checks run in order: no body or a Unit result yields null before the body is read at
        // all.
        if (body == null || T::class.java == Unit::class.java) {
            return null
        }
        if (T::class.java == ByteArray::class.java || mediaType == "application/pdf") {
            return body.bytes() as T
        }
        // The body can be read only once, so every branch below works on this string; an empty
        // body yields null whatever the type.
        val bodyContent = body.string()
        if (bodyContent.isEmpty()) {
            return null
        }
        return when {
            mediaType != null && mediaType.startsWith("text/") -> bodyContent as T
            // A String result that does not start with a quote is taken raw, so {"token":"x"}
            // stays text while "abc" is Moshi-parsed to abc.
            T::class.java == String::class.java && !bodyContent.startsWith("\"") -> bodyContent as T
            mediaType == null || (mediaType.startsWith("application/") && mediaType.endsWith("json")) ->
                Serializer.moshi.adapter<T>().fromJson(bodyContent)
            else -> throw UnsupportedOperationException("responseBody currently only supports JSON body.")
        }
    }

    protected fun <T> updateAuthParams(requestConfig: RequestConfig<T>) {
        if (requestConfig.headers["Authorization"].isNullOrEmpty()) {
            // A header already set by the caller wins; otherwise prefix "Bearer" and key "abc"
            // give "Bearer abc", and with no prefix the bare key is sent.
            apiKey["Authorization"]?.let { key ->
                requestConfig.headers["Authorization"] = apiKeyPrefix["Authorization"]?.let { "$it $key" } ?: key
            }
        }
    }

    /**
     * Executes the request of [requestConfig] and reads its answer into an [ApiResponse].
     */
    protected inline fun <reified I, reified T : Any?> request(requestConfig: RequestConfig<I>): ApiResponse<T?> {
        // The base URL is parsed on every request, so a bad value fails here with
        // IllegalStateException before any network call.
        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        updateAuthParams(requestConfig)
        val url = httpUrl.newBuilder()
            .addPathSegments(requestConfig.path.trimStart('/'))
            .apply {
                // Each value in a query list becomes its own parameter with the same name, so
                // ids=[1,2] gives ids=1&ids=2.
                requestConfig.query.forEach { query ->
                    query.value.forEach { queryValue -> addQueryParameter(query.key, queryValue) }
                }
            }.build()

        val headers = requestConfig.headers
        if (headers["Content-Type"].isNullOrEmpty()) {
            headers["Content-Type"] = "application/json"
        }
        if (headers["Accept"].isNullOrEmpty()) {
            headers["Accept"] = "application/json"
        }
        // Defaults above are written back into the caller's header map for every method; then
        // parameters are cut off and the rest lowercased, so "Application/JSON; charset=utf-8"
        // becomes "application/json".
        val contentType = headers["Content-Type"]!!.substringBefore(";").lowercase(Locale.getDefault())

        val request = when (requestConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete(requestBody(requestConfig.body, contentType))
            // GET, HEAD and OPTIONS ignore the body; the other methods pass it through
            // requestBody, which throws for media types other than JSON unless the body is a File.
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(requestBody(requestConfig.body, contentType))
            RequestMethod.PUT -> Request.Builder().url(url).put(requestBody(requestConfig.body, contentType))
            RequestMethod.POST -> Request.Builder().url(url).post(requestBody(requestConfig.body, contentType))
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }.apply {
            headers.forEach { header -> addHeader(header.key, header.value) }
        }.build()

        client.newCall(request).execute().use { response ->
            val accept = response.header("Content-Type")?.substringBefore(";")?.lowercase(Locale.getDefault())
            // Redirects are checked first, success bodies go through responseBody, error bodies
            // are kept as raw strings, and anything not matched is reported as ServerError.
            return when {
                response.isRedirect -> Redirection(response.code, response.headers.toMultimap())
                response.isInformational -> Informational(response.message, response.code, response.headers.toMultimap())
                response.isSuccessful -> Success(responseBody<T>(response.body, accept), response.code, response.headers.toMultimap())
                response.isClientError -> ClientError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
                else -> ServerError(response.message, response.body?.string(), response.code, response.headers.toMultimap())
            }
        }
    }

    protected fun parameterToString(value: Any?): String = when (value) {
        // null becomes an empty string; an OffsetDateTime is written by its Moshi adapter with the
        // quote characters removed.
        null -> ""
        is OffsetDateTime -> Serializer.moshi.adapter(OffsetDateTime::class.java).toJson(value).replace("\"", "")
        else -> value.toString()
    }
}
