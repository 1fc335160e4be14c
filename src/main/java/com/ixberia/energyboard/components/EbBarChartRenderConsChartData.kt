package com.ixberia.energyboard.components

import java.time.OffsetDateTime
import org.openapitools.client.models.LineChartDto
import org.openapitools.client.models.MeasurementKind

/**
 * Performance data renders as a line chart. Any other kind, including null, takes the bar path
 * with the sum flag and date range.
 */
internal fun EbBarChart.renderConsChartData(measurementKind: MeasurementKind?, dataIndex: Int, chartResult: LineChartDto, sumUp: Boolean, fromDate: OffsetDateTime, toDate: OffsetDateTime) {
    when (measurementKind) {
        MeasurementKind.performance -> renderLineChart(dataIndex, chartResult)
        else -> renderChart(dataIndex, chartResult, sumUp, fromDate, toDate)
    }
}
