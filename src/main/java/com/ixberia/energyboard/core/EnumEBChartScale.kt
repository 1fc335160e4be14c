/*
 * Names the time span a chart covers, which sets x-axis label formatting.
 */
package com.ixberia.energyboard.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EnumEBChartScale() {
    DAILY,
    WEEKLY,
    MONTHLY,
    YEARLY
}
