package org.openapitools.client.apis

import java.io.IOException
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.ApiResponse
import org.openapitools.client.infrastructure.ClientError
import org.openapitools.client.infrastructure.ClientException
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod
import org.openapitools.client.infrastructure.ResponseType
import org.openapitools.client.infrastructure.Serializer
import org.openapitools.client.infrastructure.ServerError
import org.openapitools.client.infrastructure.ServerException
import org.openapitools.client.infrastructure.Success
import org.openapitools.client.infrastructure.toMultiValue
import org.openapitools.client.models.InvoiceDto
import org.openapitools.client.models.InvoiceServiceTypeDto

class InvoicesApi(basePath: kotlin.String = defaultBasePath) : ApiClient(basePath) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(ApiClient.baseUrlKey, "http://localhost:5203")
        }
    }

    /**
     * @param idSubjekt 
     * @param idObjekte  (optional)
     * @param idSubjekte  (optional)
     * @param orModuls  (optional)
     * @param includeStatus  (optional)
     * @param skip  (optional)
     * @param take  (optional)
     * @param from  (optional)
     * @param to  (optional)
     * @param fullCount  (optional)
     * @param sortBy  (optional)
     * @param sortReihenfolge  (optional)
     * @param tenantFilter  (optional)
     * @param invoiceServiceTypes  (optional)
     * @return kotlin.collections.List<InvoiceDto>
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun get(idSubjekt: kotlin.Int, idObjekte: kotlin.collections.List<kotlin.Int>?, idSubjekte: kotlin.collections.List<kotlin.Int>?, orModuls: kotlin.Boolean?, includeStatus: kotlin.collections.List<kotlin.Int>?, skip: kotlin.Int?, take: kotlin.Int?, from: java.time.OffsetDateTime?, to: java.time.OffsetDateTime?, fullCount: kotlin.Boolean?, sortBy: kotlin.String?, sortReihenfolge: kotlin.String?, tenantFilter: kotlin.String?, invoiceServiceTypes: kotlin.collections.List<kotlin.String>?) : kotlin.collections.List<InvoiceDto> {
        val localVarResponse = getWithHttpInfo(idSubjekt = idSubjekt, idObjekte = idObjekte, idSubjekte = idSubjekte, orModuls = orModuls, includeStatus = includeStatus, skip = skip, take = take, from = from, to = to, fullCount = fullCount, sortBy = sortBy, sortReihenfolge = sortReihenfolge, tenantFilter = tenantFilter, invoiceServiceTypes = invoiceServiceTypes)

        return when (localVarResponse.responseType) {
            ResponseType.Success -> (localVarResponse as Success<*>).data as kotlin.collections.List<InvoiceDto>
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
     * @param idSubjekt 
     * @param idObjekte  (optional)
     * @param idSubjekte  (optional)
     * @param orModuls  (optional)
     * @param includeStatus  (optional)
     * @param skip  (optional)
     * @param take  (optional)
     * @param from  (optional)
     * @param to  (optional)
     * @param fullCount  (optional)
     * @param sortBy  (optional)
     * @param sortReihenfolge  (optional)
     * @param tenantFilter  (optional)
     * @param invoiceServiceTypes  (optional)
     * @return ApiResponse<kotlin.collections.List<InvoiceDto>?>
     */
    @Throws(IllegalStateException::class, IOException::class)
    fun getWithHttpInfo(idSubjekt: kotlin.Int, idObjekte: kotlin.collections.List<kotlin.Int>?, idSubjekte: kotlin.collections.List<kotlin.Int>?, orModuls: kotlin.Boolean?, includeStatus: kotlin.collections.List<kotlin.Int>?, skip: kotlin.Int?, take: kotlin.Int?, from: java.time.OffsetDateTime?, to: java.time.OffsetDateTime?, fullCount: kotlin.Boolean?, sortBy: kotlin.String?, sortReihenfolge: kotlin.String?, tenantFilter: kotlin.String?, invoiceServiceTypes: kotlin.collections.List<kotlin.String>?) : ApiResponse<kotlin.collections.List<InvoiceDto>?> {
        val localVariableConfig = getRequestConfig(idSubjekt = idSubjekt, idObjekte = idObjekte, idSubjekte = idSubjekte, orModuls = orModuls, includeStatus = includeStatus, skip = skip, take = take, from = from, to = to, fullCount = fullCount, sortBy = sortBy, sortReihenfolge = sortReihenfolge, tenantFilter = tenantFilter, invoiceServiceTypes = invoiceServiceTypes)

        return request<Unit, kotlin.collections.List<InvoiceDto>>(localVariableConfig)
    }

    /**
     * To obtain the request config of the operation get
     *
     * @param idSubjekt 
     * @param idObjekte  (optional)
     * @param idSubjekte  (optional)
     * @param orModuls  (optional)
     * @param includeStatus  (optional)
     * @param skip  (optional)
     * @param take  (optional)
     * @param from  (optional)
     * @param to  (optional)
     * @param fullCount  (optional)
     * @param sortBy  (optional)
     * @param sortReihenfolge  (optional)
     * @param tenantFilter  (optional)
     * @param invoiceServiceTypes  (optional)
     * @return RequestConfig
     */
    fun getRequestConfig(idSubjekt: kotlin.Int, idObjekte: kotlin.collections.List<kotlin.Int>?, idSubjekte: kotlin.collections.List<kotlin.Int>?, orModuls: kotlin.Boolean?, includeStatus: kotlin.collections.List<kotlin.Int>?, skip: kotlin.Int?, take: kotlin.Int?, from: java.time.OffsetDateTime?, to: java.time.OffsetDateTime?, fullCount: kotlin.Boolean?, sortBy: kotlin.String?, sortReihenfolge: kotlin.String?, tenantFilter: kotlin.String?, invoiceServiceTypes: kotlin.collections.List<kotlin.String>?) : RequestConfig<Unit> {
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, kotlin.collections.List<kotlin.String>> = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
            .apply {
                if (idObjekte != null) {
                    put("idObjekte", toMultiValue(idObjekte.toList(), "multi"))
                }
                if (idSubjekte != null) {
                    put("idSubjekte", toMultiValue(idSubjekte.toList(), "multi"))
                }
                if (orModuls != null) {
                    put("orModuls", listOf(orModuls.toString()))
                }
                if (includeStatus != null) {
                    put("includeStatus", toMultiValue(includeStatus.toList(), "multi"))
                }
                if (skip != null) {
                    put("skip", listOf(skip.toString()))
                }
                if (take != null) {
                    put("take", listOf(take.toString()))
                }
                if (from != null) {
                    put("from", listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(from).replace("\"", "")))
                }
                if (to != null) {
                    put("to", listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(to).replace("\"", "")))
                }
                if (fullCount != null) {
                    put("fullCount", listOf(fullCount.toString()))
                }
                if (sortBy != null) {
                    put("sortBy", listOf(sortBy.toString()))
                }
                if (sortReihenfolge != null) {
                    put("sortReihenfolge", listOf(sortReihenfolge.toString()))
                }
                if (tenantFilter != null) {
                    put("tenantFilter", listOf(tenantFilter.toString()))
                }
                if (invoiceServiceTypes != null) {
                    put("invoiceServiceTypes", toMultiValue(invoiceServiceTypes.toList(), "multi"))
                }
            }
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf()
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers/{idSubjekt}/invoices".replace("{"+"idSubjekt"+"}", idSubjekt.toString()),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

    /**
     * @param idSubjekt 
     * @param idObjekte  (optional)
     * @param idSubjekte  (optional)
     * @param tenant  (optional)
     * @return kotlin.collections.List<InvoiceServiceTypeDto>
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getServiceTypes(idSubjekt: kotlin.Int, idObjekte: kotlin.collections.List<kotlin.Int>?, idSubjekte: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : kotlin.collections.List<InvoiceServiceTypeDto> {
        val localVarResponse = getServiceTypesWithHttpInfo(idSubjekt = idSubjekt, idObjekte = idObjekte, idSubjekte = idSubjekte, tenant = tenant)

        return when (localVarResponse.responseType) {
            ResponseType.Success -> (localVarResponse as Success<*>).data as kotlin.collections.List<InvoiceServiceTypeDto>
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
     * @param idSubjekt 
     * @param idObjekte  (optional)
     * @param idSubjekte  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<kotlin.collections.List<InvoiceServiceTypeDto>?>
     */
    @Throws(IllegalStateException::class, IOException::class)
    fun getServiceTypesWithHttpInfo(idSubjekt: kotlin.Int, idObjekte: kotlin.collections.List<kotlin.Int>?, idSubjekte: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : ApiResponse<kotlin.collections.List<InvoiceServiceTypeDto>?> {
        val localVariableConfig = getServiceTypesRequestConfig(idSubjekt = idSubjekt, idObjekte = idObjekte, idSubjekte = idSubjekte, tenant = tenant)

        return request<Unit, kotlin.collections.List<InvoiceServiceTypeDto>>(localVariableConfig)
    }

    /**
     * To obtain the request config of the operation getServiceTypes
     *
     * @param idSubjekt 
     * @param idObjekte  (optional)
     * @param idSubjekte  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getServiceTypesRequestConfig(idSubjekt: kotlin.Int, idObjekte: kotlin.collections.List<kotlin.Int>?, idSubjekte: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : RequestConfig<Unit> {
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, kotlin.collections.List<kotlin.String>> = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
            .apply {
                if (idObjekte != null) {
                    put("idObjekte", toMultiValue(idObjekte.toList(), "multi"))
                }
                if (idSubjekte != null) {
                    put("idSubjekte", toMultiValue(idSubjekte.toList(), "multi"))
                }
            }
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf()
        tenant?.apply { localVariableHeaders["tenant"] = this.toString() }
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers/{idSubjekt}/invoices/serviceTypes".replace("{"+"idSubjekt"+"}", idSubjekt.toString()),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

    /**
     * @param idSubjekt 
     * @param idRechnung 
     * @param tenant  (optional)
     * @return kotlin.ByteArray the PDF document
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getDocument(idSubjekt: kotlin.Int, idRechnung: kotlin.Int, tenant: kotlin.String?) : kotlin.ByteArray {
        val localVarResponse = getDocumentWithHttpInfo(idSubjekt = idSubjekt, idRechnung = idRechnung, tenant = tenant)

        return when (localVarResponse.responseType) {
            ResponseType.Success -> (localVarResponse as Success<*>).data as kotlin.ByteArray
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
     * @param idSubjekt 
     * @param idRechnung 
     * @param tenant  (optional)
     * @return ApiResponse<kotlin.ByteArray?>
     */
    @Throws(IllegalStateException::class, IOException::class)
    fun getDocumentWithHttpInfo(idSubjekt: kotlin.Int, idRechnung: kotlin.Int, tenant: kotlin.String?) : ApiResponse<kotlin.ByteArray?> {
        val localVariableConfig = getDocumentRequestConfig(idSubjekt = idSubjekt, idRechnung = idRechnung, tenant = tenant)

        return request<Unit, kotlin.ByteArray>(localVariableConfig)
    }

    /**
     * To obtain the request config of the operation getDocument
     *
     * @param idSubjekt 
     * @param idRechnung 
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getDocumentRequestConfig(idSubjekt: kotlin.Int, idRechnung: kotlin.Int, tenant: kotlin.String?) : RequestConfig<Unit> {
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, kotlin.collections.List<kotlin.String>> = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf()
        tenant?.apply { localVariableHeaders["tenant"] = this.toString() }
        localVariableHeaders["Accept"] = "application/pdf"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers/{idSubjekt}/invoices/{idRechnung}/document".replace("{"+"idSubjekt"+"}", idSubjekt.toString()).replace("{"+"idRechnung"+"}", idRechnung.toString()),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }
}
