/*
 * Holds one history row's label, value and unit, all nullable.
 */
package com.ixberia.energyboard.ui.history

class HistoryChartListViewItem2(
    var label: String?,
    var unit: String?,
    var value: String?
)
