/*
 * Binds a list of history chart entries to list view rows, one row layout per entry. getView reads
 * the entry at the requested position, copies its description, label, unit and value into the row,
 * tints a status indicator with the entry's colour, and shows a warning view in place of the value
 * when none is present.
 */
package com.ixberia.energyboard.ui.history.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.ixberia.energyboard.R
import com.ixberia.energyboard.ui.history.HistoryChartListViewItem

class HistoryChartListViewAdapter(var context: Context, var arrayList: ArrayList<HistoryChartListViewItem>):
    BaseAdapter() {
    private var _binding: HistoryChartListViewItem? = null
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
     * Every call inflates a new row, so no visibility or tint from an earlier row carries over.
     */
    override fun getView(positon: Int, convertView: View?, parent: ViewGroup?): View {
        val itemView: View = View.inflate(context, R.layout.history_chart_listview_item, null)
        val textViewDescription: TextView = itemView.findViewById(R.id.description)
        val textViewLabel: TextView = itemView.findViewById(R.id.label)
        val textViewUnit: TextView = itemView.findViewById(R.id.unit)
        val textViewValue: TextView = itemView.findViewById(R.id.value)
        val textViewStatus: View = itemView.findViewById(R.id.status)
        textViewStatus.setBackgroundResource(R.drawable.custom_rectangle)
        val textViewWarning: View = itemView.findViewById(R.id.warning)

        val textViewItem = arrayList[positon]

        textViewDescription.text = textViewItem.description
        textViewLabel.text = textViewItem.label
        textViewUnit.text = textViewItem.unit
        textViewValue.text = textViewItem.value
        // status is used as a colour int for the tint; when it is null the indicator is made
        // invisible, which keeps its space in the row.
        if (textViewItem.status != null) {
            textViewStatus.background.setTint(textViewItem.status!!)
        }
        if (textViewItem.status == null) {
            textViewStatus.visibility = View.INVISIBLE
        }
        // With a null value the warning view is shown and the value view is removed from layout.
        // For example, a status colour with a null value gives a tinted indicator followed by the
        // warning.
        if (textViewItem.value == null) {
            textViewWarning.visibility = View.VISIBLE
            textViewValue.visibility = View.GONE
        }
        return itemView
    }
}
