/*
 * Turns off the chart pager while the fragment is loading; loadAndShiftChart enables it again
 * afterwards.
 */
package com.ixberia.energyboard.ui.history

import com.ixberia.energyboard.components.EbBarChart

fun disablePagerWhileLoading(fragment: HistoryFragment, barchart: EbBarChart) {
    if (fragment.isLoading) {
        barchart.pager?.isEnabled = false
    }
}
