/*
 * Binds a list of history chart entries to list view rows, copying only each entry's label, unit
 * and value into a row layout. getCount and getItem read the held list directly and item ids are
 * simply positions, so the adapter keeps no state beyond that list.
 */
package com.ixberia.energyboard.ui.history.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.ixberia.energyboard.R
import com.ixberia.energyboard.ui.history.HistoryChartListViewItem2

class HistoryChartListViewAdapter2(var context: Context, var arrayList: ArrayList<HistoryChartListViewItem2>):
    BaseAdapter() {
    private var _binding: HistoryChartListViewItem2? = null
    private val binding get() = _binding!!
    override fun getCount(): Int {
        return arrayList.size
    }

    override fun getItem(positon: Int): Any {
        return arrayList[positon]
    }

    override fun getItemId(positon: Int): Long {
        return positon.toLong()
    }

    /**
     * Every call inflates a new row, so nothing from a previous row carries over.
     */
    override fun getView(positon: Int, convertView: View?, parent: ViewGroup?): View {
        val itemView: View = View.inflate(context, R.layout.history_chart_listview2, null)
        val textViewLabel: TextView = itemView.findViewById(R.id.label)
        val textViewUnit: TextView = itemView.findViewById(R.id.unit)
        val textViewValue: TextView = itemView.findViewById(R.id.value)

        val textViewItem = arrayList[positon]

        textViewLabel.text = textViewItem.label
        textViewUnit.text = textViewItem.unit
        textViewValue.text = textViewItem.value
        return itemView
    }
}
