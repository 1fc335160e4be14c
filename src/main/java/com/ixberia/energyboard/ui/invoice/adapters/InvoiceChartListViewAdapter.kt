/*
 * Gives a ListView one row per InvoiceChartListViewItem: the item's label next to a rectangle
 * tinted by its status. getView reads the item through getItem, and getItemId returns the position
 * itself.
 */
package com.ixberia.energyboard.ui.invoice.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.ixberia.energyboard.R
import com.ixberia.energyboard.ui.invoice.InvoiceChartListViewItem

class InvoiceChartListViewAdapter: BaseAdapter {

    constructor(context: Context, arrayList: ArrayList<InvoiceChartListViewItem>){
        this.context = context
        this.arrayList = arrayList
    }
    lateinit var context: Context
    lateinit var arrayList: ArrayList<InvoiceChartListViewItem>

    private var _binding: InvoiceChartListViewItem? = null
    private val binding get() = _binding!!

    override fun getCount(): Int {
        return arrayList.size
    }

    override fun getItem(positon: Int): Any {
        return arrayList.get(positon)
    }

    override fun getView(positon: Int, view: View?, parent: ViewGroup?): View {

        // The recycled view passed in is not used; a new row is inflated on every call, so nothing
        // carries over from another row.
        var view = View.inflate(context, R.layout.invoice_chart_listview, null)

        var labelView = view.findViewById<TextView>(R.id.label)
        var statusView = view.findViewById<View>(R.id.status)

        var item: InvoiceChartListViewItem = getItem(positon) as InvoiceChartListViewItem

        labelView.text = item.label
        // The rectangle background is set again before tinting, and a null status leaves it
        // untinted.
        statusView.setBackgroundResource(R.drawable.custom_rectangle)
        // status is used as a color int for the tint.
        // mutate gives this row its own drawable state, so the tint doesn't reach the other rows
        item.status?.let { statusView.background.mutate().setTint(it) }
        return view
    }
    override fun getItemId(positon: Int): Long {
        return positon.toLong()
    }

}
