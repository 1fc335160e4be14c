package com.ixberia.energyboard.ui.invoice

import org.openapitools.client.models.InvoiceDto

/**
 * One invoice row. invoiceDto and label are read both as properties and through getters.
 */
class InvoiceDetailListViewItem(
    @get:JvmName("invoiceDto") val invoiceDto: InvoiceDto?,
    val dateRange: String?,
    val invoiceDate: String?,
    val status: String?,
    val value: String?,
    val unit: String?,
    val description: String?,
    val invoiceId: Int?,
    val invoiceType: String?,
    @get:JvmName("label") @set:JvmName("label") var label: String?
) {
    fun getInvoiceDto() = invoiceDto
    fun getLabel() = label
    fun setLabel(label: String?) {
        this.label = label
    }
}
