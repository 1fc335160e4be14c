/*
 * Feeds SimpleCustomerDto entries from arrayList into a list, one row per entry in list order.
 * getView fills a SubjectviewItemBinding row with the customer's fullname and id.
 */
package com.ixberia.energyboard.ui.dashboard.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.ixberia.energyboard.databinding.SubjectviewItemBinding
import org.openapitools.client.models.SimpleCustomerDto

/**
 * Customer rows for the service desk's search: the name, and the customer number below it.
 */
class SubjectViewAdapter(var context: Context, var arrayList: ArrayList<SimpleCustomerDto>) :
    BaseAdapter() {
    override fun getCount(): Int {
        return arrayList.size
    }

    override fun getItem(position: Int): Any {
        return arrayList[position]
    }

    /**
     * Ids follow position, so an entry's id changes when arrayList is reordered or edited.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = SubjectviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        val item = arrayList[position]

        binding.label.text = item.fullname
        // A null id leaves the description with null text, which a TextView shows as empty.
        binding.description.text = item.id?.toString()
        return binding.root
    }
}
