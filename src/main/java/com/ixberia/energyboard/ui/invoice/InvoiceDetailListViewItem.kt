package com.ixberia.energyboard.ui.invoice

import org.openapitools.client.models.InvoiceDto

/**
 * One invoice row.
 */
class InvoiceDetailListViewItem(
    val invoiceDto: InvoiceDto?,
    val dateRange: String?,
    val invoiceDate: String?,
    val status: String?,
    val value: String?,
    val unit: String?,
    val description: String?,
    val invoiceId: Int?,
    val invoiceType: String?,
    var label: String?
)
