package com.ixberia.energyboard.ui.history

/**
 * One row of the history legend list; a null value marks a row without data.
 */
class HistoryChartListViewItem(
    var value: String?,
    var unit: String?,
    var status: Int?,
    var description: String?,
    var label: String?
)
