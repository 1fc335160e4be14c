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
import org.openapitools.client.models.ConsumptionDataDto
import org.openapitools.client.models.ConsumptionDataInfoDto
import org.openapitools.client.models.EnumChartScale
import org.openapitools.client.models.LineChartDto
import org.openapitools.client.models.MeasurementKind

class ConsumptionDataApi(basePath: kotlin.String = defaultBasePath) : ApiClient(basePath) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(ApiClient.baseUrlKey, "http://localhost:5203")
        }
    }

    /**
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param orModuls  (optional)
     * @param from  (optional)
     * @param to  (optional)
     * @param measurementKind  (optional)
     * @param groups  (optional)
     * @param tenant  (optional)
     * @return kotlin.collections.List<ConsumptionDataDto>
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getSum(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, orModuls: kotlin.Boolean?, from: java.time.OffsetDateTime?, to: java.time.OffsetDateTime?, measurementKind: MeasurementKind?, groups: kotlin.String?, tenant: kotlin.String?) : kotlin.collections.List<ConsumptionDataDto> {
        val localVarResponse = getSumWithHttpInfo(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, orModuls = orModuls, from = from, to = to, measurementKind = measurementKind, groups = groups, tenant = tenant)

        return when (localVarResponse.responseType) {
            ResponseType.Success -> (localVarResponse as Success<*>).data as kotlin.collections.List<ConsumptionDataDto>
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
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param orModuls  (optional)
     * @param from  (optional)
     * @param to  (optional)
     * @param measurementKind  (optional)
     * @param groups  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<kotlin.collections.List<ConsumptionDataDto>?>
     */
    @Throws(IllegalStateException::class, IOException::class)
    fun getSumWithHttpInfo(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, orModuls: kotlin.Boolean?, from: java.time.OffsetDateTime?, to: java.time.OffsetDateTime?, measurementKind: MeasurementKind?, groups: kotlin.String?, tenant: kotlin.String?) : ApiResponse<kotlin.collections.List<ConsumptionDataDto>?> {
        val localVariableConfig = getSumRequestConfig(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, orModuls = orModuls, from = from, to = to, measurementKind = measurementKind, groups = groups, tenant = tenant)

        return request<Unit, kotlin.collections.List<ConsumptionDataDto>>(localVariableConfig)
    }

    /**
     * To obtain the request config of the operation getSum
     *
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param orModuls  (optional)
     * @param from  (optional)
     * @param to  (optional)
     * @param measurementKind  (optional)
     * @param groups  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getSumRequestConfig(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, orModuls: kotlin.Boolean?, from: java.time.OffsetDateTime?, to: java.time.OffsetDateTime?, measurementKind: MeasurementKind?, groups: kotlin.String?, tenant: kotlin.String?) : RequestConfig<Unit> {
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, kotlin.collections.List<kotlin.String>> = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
            .apply {
                if (objectIds != null) {
                    put("objectIds", toMultiValue(objectIds.toList(), "multi"))
                }
                if (subjectIds != null) {
                    put("subjectIds", toMultiValue(subjectIds.toList(), "multi"))
                }
                if (orModuls != null) {
                    put("orModuls", listOf(orModuls.toString()))
                }
                if (from != null) {
                    put("from", listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(from).replace("\"", "")))
                }
                if (to != null) {
                    put("to", listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(to).replace("\"", "")))
                }
                if (measurementKind != null) {
                    put("measurementKind", listOf(measurementKind.toString()))
                }
                if (groups != null) {
                    put("groups", listOf(groups.toString()))
                }
            }
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf()
        tenant?.apply { localVariableHeaders["tenant"] = this.toString() }
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers/{subjektId}/consumptionData/sum".replace("{"+"subjektId"+"}", subjektId.toString()),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

    /**
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param orModuls  (optional)
     * @param from  (optional)
     * @param to  (optional)
     * @param scale  (optional)
     * @param measurementKind  (optional)
     * @param groupBy  (optional)
     * @param tenant  (optional)
     * @return ConsumptionDataInfoDto
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getInfo(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, orModuls: kotlin.Boolean?, from: java.time.OffsetDateTime?, to: java.time.OffsetDateTime?, scale: EnumChartScale?, measurementKind: MeasurementKind?, groupBy: kotlin.String?, tenant: kotlin.String?) : ConsumptionDataInfoDto {
        val localVarResponse = getInfoWithHttpInfo(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, orModuls = orModuls, from = from, to = to, scale = scale, measurementKind = measurementKind, groupBy = groupBy, tenant = tenant)

        return when (localVarResponse.responseType) {
            ResponseType.Success -> (localVarResponse as Success<*>).data as ConsumptionDataInfoDto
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
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param orModuls  (optional)
     * @param from  (optional)
     * @param to  (optional)
     * @param scale  (optional)
     * @param measurementKind  (optional)
     * @param groupBy  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<ConsumptionDataInfoDto?>
     */
    @Throws(IllegalStateException::class, IOException::class)
    fun getInfoWithHttpInfo(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, orModuls: kotlin.Boolean?, from: java.time.OffsetDateTime?, to: java.time.OffsetDateTime?, scale: EnumChartScale?, measurementKind: MeasurementKind?, groupBy: kotlin.String?, tenant: kotlin.String?) : ApiResponse<ConsumptionDataInfoDto?> {
        val localVariableConfig = getInfoRequestConfig(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, orModuls = orModuls, from = from, to = to, scale = scale, measurementKind = measurementKind, groupBy = groupBy, tenant = tenant)

        return request<Unit, ConsumptionDataInfoDto>(localVariableConfig)
    }

    /**
     * To obtain the request config of the operation getInfo
     *
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param orModuls  (optional)
     * @param from  (optional)
     * @param to  (optional)
     * @param scale  (optional)
     * @param measurementKind  (optional)
     * @param groupBy  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getInfoRequestConfig(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, orModuls: kotlin.Boolean?, from: java.time.OffsetDateTime?, to: java.time.OffsetDateTime?, scale: EnumChartScale?, measurementKind: MeasurementKind?, groupBy: kotlin.String?, tenant: kotlin.String?) : RequestConfig<Unit> {
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, kotlin.collections.List<kotlin.String>> = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
            .apply {
                if (objectIds != null) {
                    put("objectIds", toMultiValue(objectIds.toList(), "multi"))
                }
                if (subjectIds != null) {
                    put("subjectIds", toMultiValue(subjectIds.toList(), "multi"))
                }
                if (orModuls != null) {
                    put("orModuls", listOf(orModuls.toString()))
                }
                if (from != null) {
                    put("from", listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(from).replace("\"", "")))
                }
                if (to != null) {
                    put("to", listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(to).replace("\"", "")))
                }
                if (scale != null) {
                    put("scale", listOf(scale.toString()))
                }
                if (measurementKind != null) {
                    put("measurementKind", listOf(measurementKind.toString()))
                }
                if (groupBy != null) {
                    put("groupBy", listOf(groupBy.toString()))
                }
            }
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf()
        tenant?.apply { localVariableHeaders["tenant"] = this.toString() }
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers/{subjektId}/consumptionData/info".replace("{"+"subjektId"+"}", subjektId.toString()),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

    /**
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param tenant  (optional)
     * @return kotlin.collections.List<kotlin.String>
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getAvailableGroups(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : kotlin.collections.List<kotlin.String> {
        val localVarResponse = getAvailableGroupsWithHttpInfo(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, tenant = tenant)

        return when (localVarResponse.responseType) {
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
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<kotlin.collections.List<kotlin.String>?>
     */
    @Throws(IllegalStateException::class, IOException::class)
    fun getAvailableGroupsWithHttpInfo(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : ApiResponse<kotlin.collections.List<kotlin.String>?> {
        val localVariableConfig = getAvailableGroupsRequestConfig(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, tenant = tenant)

        return request<Unit, kotlin.collections.List<kotlin.String>>(localVariableConfig)
    }

    /**
     * To obtain the request config of the operation getAvailableGroups
     *
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getAvailableGroupsRequestConfig(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, tenant: kotlin.String?) : RequestConfig<Unit> {
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, kotlin.collections.List<kotlin.String>> = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
            .apply {
                if (objectIds != null) {
                    put("objectIds", toMultiValue(objectIds.toList(), "multi"))
                }
                if (subjectIds != null) {
                    put("subjectIds", toMultiValue(subjectIds.toList(), "multi"))
                }
            }
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf()
        tenant?.apply { localVariableHeaders["tenant"] = this.toString() }
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers/{subjektId}/consumptionData/availableGroups".replace("{"+"subjektId"+"}", subjektId.toString()),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }

    /**
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param orModuls  (optional)
     * @param scale  (optional)
     * @param from  (optional)
     * @param to  (optional)
     * @param measurementKind  (optional)
     * @param groups  (optional)
     * @param tenant  (optional)
     * @return LineChartDto
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getLineChart(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, orModuls: kotlin.Boolean?, scale: EnumChartScale?, from: java.time.OffsetDateTime?, to: java.time.OffsetDateTime?, measurementKind: MeasurementKind?, groups: kotlin.String?, tenant: kotlin.String?) : LineChartDto {
        val localVarResponse = getLineChartWithHttpInfo(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, orModuls = orModuls, scale = scale, from = from, to = to, measurementKind = measurementKind, groups = groups, tenant = tenant)

        return when (localVarResponse.responseType) {
            ResponseType.Success -> (localVarResponse as Success<*>).data as LineChartDto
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
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param orModuls  (optional)
     * @param scale  (optional)
     * @param from  (optional)
     * @param to  (optional)
     * @param measurementKind  (optional)
     * @param groups  (optional)
     * @param tenant  (optional)
     * @return ApiResponse<LineChartDto?>
     */
    @Throws(IllegalStateException::class, IOException::class)
    fun getLineChartWithHttpInfo(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, orModuls: kotlin.Boolean?, scale: EnumChartScale?, from: java.time.OffsetDateTime?, to: java.time.OffsetDateTime?, measurementKind: MeasurementKind?, groups: kotlin.String?, tenant: kotlin.String?) : ApiResponse<LineChartDto?> {
        val localVariableConfig = getLineChartRequestConfig(subjektId = subjektId, objectIds = objectIds, subjectIds = subjectIds, orModuls = orModuls, scale = scale, from = from, to = to, measurementKind = measurementKind, groups = groups, tenant = tenant)

        return request<Unit, LineChartDto>(localVariableConfig)
    }

    /**
     * To obtain the request config of the operation getLineChart
     *
     * @param subjektId 
     * @param objectIds  (optional)
     * @param subjectIds  (optional)
     * @param orModuls  (optional)
     * @param scale  (optional)
     * @param from  (optional)
     * @param to  (optional)
     * @param measurementKind  (optional)
     * @param groups  (optional)
     * @param tenant  (optional)
     * @return RequestConfig
     */
    fun getLineChartRequestConfig(subjektId: kotlin.Int, objectIds: kotlin.collections.List<kotlin.Int>?, subjectIds: kotlin.collections.List<kotlin.Int>?, orModuls: kotlin.Boolean?, scale: EnumChartScale?, from: java.time.OffsetDateTime?, to: java.time.OffsetDateTime?, measurementKind: MeasurementKind?, groups: kotlin.String?, tenant: kotlin.String?) : RequestConfig<Unit> {
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, kotlin.collections.List<kotlin.String>> = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
            .apply {
                if (objectIds != null) {
                    put("objectIds", toMultiValue(objectIds.toList(), "multi"))
                }
                if (subjectIds != null) {
                    put("subjectIds", toMultiValue(subjectIds.toList(), "multi"))
                }
                if (orModuls != null) {
                    put("orModuls", listOf(orModuls.toString()))
                }
                if (scale != null) {
                    put("scale", listOf(scale.toString()))
                }
                if (from != null) {
                    put("from", listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(from).replace("\"", "")))
                }
                if (to != null) {
                    put("to", listOf(Serializer.moshi.adapter(java.time.OffsetDateTime::class.java).toJson(to).replace("\"", "")))
                }
                if (measurementKind != null) {
                    put("measurementKind", listOf(measurementKind.toString()))
                }
                if (groups != null) {
                    put("groups", listOf(groups.toString()))
                }
            }
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf()
        tenant?.apply { localVariableHeaders["tenant"] = this.toString() }
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/api/customers/{subjektId}/consumptionData/lineChart".replace("{"+"subjektId"+"}", subjektId.toString()),
            query = localVariableQuery,
            headers = localVariableHeaders,
            body = localVariableBody
        )
    }
}
