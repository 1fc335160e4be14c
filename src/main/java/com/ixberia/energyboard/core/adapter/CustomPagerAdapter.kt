/*
 * Shows a list of ready-built chart views in a ViewPager, one chart per page. instantiateItem
 * attaches the chart from the list straight to the pager and returns that same chart as the page
 * key. isViewFromObject matches the key by reference, and destroyItem detaches it again.
 */
package com.ixberia.energyboard.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet

import java.util.ArrayList

class CustomPagerAdapter (private val context: Context, var arrayList: ArrayList<out BarLineChartBase<out BarLineScatterCandleBubbleData<out IBarLineScatterCandleBubbleDataSet<*>>>>?) : PagerAdapter() {


    private var layoutInflater: LayoutInflater? = null

    override fun getCount(): Int {
        // A null list yields zero pages.
        return arrayList?.count() ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Throws if the list is null, but getCount reports zero pages in that case.
        val myChart = arrayList!![position]
        val mvp_container: ViewPager = container as ViewPager
        val view: View = myChart

        // the chart may still be attached from an earlier instantiation
        if (mvp_container.indexOfChild(view) != -1) {
            mvp_container.removeView(view)
        }

        mvp_container.addView(view, 0)

        // The chart is both the page view and its key, so the identity check in isViewFromObject
        // succeeds.
        return myChart
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
    }
}
