package com.ixberia.energyboard.ui.dashboard.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.ixberia.energyboard.R
import com.ixberia.energyboard.databinding.DashboardGridviewItemBinding
import com.ixberia.energyboard.ui.dashboard.DashboardGridviewItem

/**
 * Tile adapter for the dashboard grids: icon, title, value, unit and a status mark tinted with the
 * item's color.
 */
class DashboardGridViewAdapter(var context: Context, var arrayList: ArrayList<DashboardGridviewItem>) :
    BaseAdapter() {
    override fun getCount(): Int {
        return arrayList.size
    }

    override fun getItem(position: Int): Any {
        return arrayList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = DashboardGridviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        val item = arrayList[position]

        binding.icon.setImageDrawable(item.icon)
        binding.label.text = item.title
        binding.value.text = item.value
        binding.unit.text = item.unit
        // Items without a color keep the space of their status mark but do not show it.
        binding.status.setBackgroundResource(R.drawable.custom_rectangle)
        if (item.color != null) {
            binding.status.background.setTint(item.color!!)
        } else {
            binding.status.visibility = View.INVISIBLE
        }
        return binding.root
    }
}
