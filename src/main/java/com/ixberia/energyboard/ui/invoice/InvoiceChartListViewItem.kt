package com.ixberia.energyboard.ui.invoice

/**
 * One legend row of the invoices chart; status is the color of its mark.
 */
class InvoiceChartListViewItem(
    var label: String?,
    var status: Int?
)
