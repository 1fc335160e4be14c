/*
 * Gives a ListView one row per InvoiceDetailListViewItem and copies the item's text fields into
 * the row's TextViews. getView inflates a fresh row on each call and reads the item through
 * getItem. It picks the row's layout from whether the item's invoiceDto has an idRechnung: rows
 * without one hide the invoice block and show a translated subtitle instead. getItemId returns the
 * position.
 */
package com.ixberia.energyboard.ui.invoice.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.ixberia.energyboard.R
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.ui.invoice.InvoiceDetailListViewItem

class InvoiceDetailsListViewAdapter : BaseAdapter {
    constructor(context: Context?, arrayList: ArrayList<InvoiceDetailListViewItem>) {
        this.context = context
        this.arrayList = arrayList
    }

    var context: Context? = null
    lateinit var arrayList: ArrayList<InvoiceDetailListViewItem>

    private var _binding: InvoiceDetailListViewItem? = null
    private val binding get() = _binding!!

    override fun getCount(): Int {
        return arrayList.size
    }

    override fun getItem(positon: Int): Any {
        return arrayList.get(positon)
    }

    override fun getView(positon: Int, view: View?, parent: ViewGroup?): View {

        var view = View.inflate(context, R.layout.invoice_details_listview_item, null)

        var layoutView = view.findViewById<LinearLayout>(R.id.invoice_row_item)
        var dateRange = view.findViewById<TextView>(R.id.date_range)
        var invoiceDate = view.findViewById<TextView>(R.id.invoice_date)
        var status = view.findViewById<TextView>(R.id.status)
        var value = view.findViewById<TextView>(R.id.value)
        var unit = view.findViewById<TextView>(R.id.unit)
        var description = view.findViewById<TextView>(R.id.description)
        var invoiceId = view.findViewById<TextView>(R.id.invoice_id)
        var invoiceType = view.findViewById<TextView>(R.id.invoice_type)
        var label = view.findViewById<TextView>(R.id.label)
        var subtitleLabel = view.findViewById<TextView>(R.id.subtitle_label)

        var item: InvoiceDetailListViewItem = getItem(positon) as InvoiceDetailListViewItem

        dateRange.text = item.dateRange
        invoiceDate.text = item.invoiceDate
        status.text = item.status
        value.text = item.value
        unit.text = item.unit
        description.text = item.description
        invoiceId.text = item.invoiceId.toString()
        invoiceType.text = item.invoiceType
        // The subtitle's current text comes from the inflated layout, so the layout's own text is
        // the key passed to Translator.translate.
        subtitleLabel.text = Translator.translate(subtitleLabel.text.toString())

        // The label keeps the visibility the layout gives it unless the item has a label, and then
        // it is shown.
        if(item.label != null) {
            label.text = item.label.toString()
            label.visibility = View.VISIBLE
        }

        // A null invoiceDto and a null idRechnung both take this branch: the invoice_row_item
        // block is hidden and the subtitle is shown in its place.
        if (item.invoiceDto?.idRechnung == null) {
            layoutView.visibility = View.GONE
            subtitleLabel.visibility = View.VISIBLE

        }
        return view
    }


    override fun getItemId(positon: Int): Long {
        return positon.toLong()
    }

}
