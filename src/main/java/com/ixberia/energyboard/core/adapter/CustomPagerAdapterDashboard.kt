/*
 * Builds one live-data page per LiveDataObject for a ViewPager. Each page inflates a row layout
 * that shows the object's title, a consumption item on the left, a production item on the right
 * and a timestamp row. Tapping either item emits a LegendDetailItemClickedEvent that carries a
 * LIVE branch and the page position. An item without a value is hidden. getItemPosition makes the
 * pager rebuild every page when the data set changes, so replacing arrayList and notifying the
 * adapter redraws all pages.
 */
package com.ixberia.energyboard.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.ixberia.energyboard.R
import com.ixberia.energyboard.components.EbTextView
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.Helper
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.core.events.LegendDetailItemClickedEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.core.models.Branch
import com.ixberia.energyboard.core.models.LiveDataObject

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.HashMap

class CustomPagerAdapterDashboard (private val context: Context, var arrayList: ArrayList<LiveDataObject>?) : PagerAdapter() {


    private var layoutInflater: LayoutInflater? = null
    /**
     * Written by every instantiateItem call, so it holds the tick of whichever page was built
     * last, not the one on screen.
     */
    private var tickValue: String? = null

    override fun getCount(): Int {
        // Logs on every call, and the pager calls this often.
        AppSettings.mLog("CustomPagerAdapterDashboard: arrayList.size: ${arrayList?.size}")
        return arrayList?.count() ?: 0
    }



    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // With a null list the object is null, so every text below falls back to its empty or
        // default value.
        var liveDataObject = arrayList?.get(position)

        val view = LayoutInflater.from(context).inflate (
            R.layout.eb_livedata_stackrow_view, container, false
        ) as ViewGroup

        val tvObjectTitle    = view.findViewById(R.id.object_name) as TextView
        tvObjectTitle.text = liveDataObject?.dObject?.name ?: ""
        if(!AppSettings.getBoolSetting("displayObjectnameOnly")) {
            tvObjectTitle.text = "${liveDataObject?.dObject?.name ?: ""}, ${liveDataObject?.dObject?.street ?: ""}, ${liveDataObject?.dObject?.zipCode ?: ""} ${liveDataObject?.dObject?.city ?: ""}"
        }
        // A null objectId becomes the string "null" here, not a null key.
        var objectTitle = AuthResponse.objectTitle(liveDataObject?.dObject?.objectId.toString(), "")
        if(objectTitle!=null) {
            tvObjectTitle.text = "${objectTitle[1]}\n${objectTitle[2]}"
        }
        if(liveDataObject?.statusMessage != null) {
            tvObjectTitle.text = liveDataObject?.statusMessage ?: tvObjectTitle.text
        }

        val liveTickRow = view.findViewById(R.id.liveTickRow) as LinearLayout
        val liveDataLeftItem = view.findViewById(R.id.liveDataLeftItem) as RelativeLayout
        // Both items emit the same payload, so a listener can tell pages apart but not left from
        // right.
        liveDataLeftItem.setOnClickListener {
            var branch = Branch("LIVE")
            var dict = HashMap<String, Any>()
            dict["branch"] = branch
            dict["position"] = position
            LegendDetailItemClickedEvent(dict).emit()
        }
        val liveDataRightItem = view.findViewById(R.id.liveDataRightItem) as RelativeLayout
        liveDataRightItem.setOnClickListener {
            var branch = Branch("LIVE")
            var dict = HashMap<String, Any>()
            dict["branch"] = branch
            dict["position"] = position
            LegendDetailItemClickedEvent(dict).emit()
        }

        val liveTickImg      = liveTickRow.findViewById(R.id.liveTickImg) as ImageView
        val liveTickTxt      = liveTickRow.findViewById(R.id.liveTickTxt) as EbTextView
        val liveTickTitle   = liveTickRow.findViewById(R.id.liveTickTitle) as EbTextView
        // Any failure in parsing or formatting is swallowed, and the tick views keep their layout
        // defaults.
        try {
            var liveTickTimeStamp = liveDataObject?.liveTickTimeStamp
            // timestamps without zone designator are treated as UTC
            if(liveTickTimeStamp?.contains("Z") != true) {
                liveTickTimeStamp += "Z"
            }
            // The UTC instant is shown in the device's default time zone, so the date and time
            // depend on where the device is.
            val localDateTime = LocalDateTime.ofInstant(Instant.parse(liveTickTimeStamp), ZoneId.systemDefault())
            val timeStamp: String = DateTimeFormatter.
            ofPattern("HH:mm:ss", AppSettings.locale).format(localDateTime)

            val liveTimestampTitle: String = DateTimeFormatter.ofPattern( "dd.MM.yyyy", AppSettings.locale).format(localDateTime)
            liveTickTitle.text = liveTimestampTitle

            // An IMAGE tick shows the icon and clears tickValue; any other type shows the time as
            // text.
            if(liveDataObject?.liveTickType == "IMAGE") {
                liveTickImg.visibility = View.VISIBLE
                liveTickTxt.visibility = View.GONE
                this.tickValue = null
            } else {
                liveTickImg.visibility = View.GONE
                liveTickTxt.visibility = View.VISIBLE
                liveTickTxt.text = timeStamp
                this.tickValue = liveTickTimeStamp
            }
        } catch (error: Exception) {
        }


        val label1 = liveDataLeftItem.findViewById(R.id.label) as TextView
        val label2 = liveDataRightItem.findViewById(R.id.label) as TextView

        val value1 = liveDataLeftItem.findViewById(R.id.value) as TextView
        val value2 = liveDataRightItem.findViewById(R.id.value) as TextView

        val unit1 = liveDataLeftItem.findViewById(R.id.unit) as TextView
        val unit2 = liveDataRightItem.findViewById(R.id.unit) as TextView

        val image1 = liveDataLeftItem.findViewById(R.id.icon) as ImageView
        val image2 = liveDataRightItem.findViewById(R.id.icon) as ImageView

        label1.text = Translator.translate("mobileApp.common.consumption")
        label2.text = Translator.translate("mobileApp.common.production")

        // A missing value becomes an empty string, which later keeps that item hidden.
        value1.text = (liveDataObject?.dResultLeft?.value ?: "").toString()
        value2.text = (liveDataObject?.dResultRight?.value ?: "").toString()

        // The unit is converted to Int to build the translation key, so a unit of 3 gives
        // common.units.3. A missing unit falls back to the key common.units.2.
        unit1.text = if (liveDataObject?.dResultLeft?.unit != null) Translator.translate("common.units.${liveDataObject.dResultLeft?.unit?.toInt()}")
        else Translator.translate("common.units.2")
        unit2.text = if (liveDataObject?.dResultRight?.unit != null) Translator.translate("common.units.${liveDataObject.dResultRight?.unit?.toInt()}")
        else Translator.translate("common.units.2")

        // Start with everything hidden and reveal each side that has a value. INVISIBLE keeps the
        // empty side's space, so the other item stays in place. The tick row appears if either
        // side shows.
        liveTickRow.visibility = View.GONE
        liveDataLeftItem.visibility = View.INVISIBLE
        liveDataRightItem.visibility = View.INVISIBLE

        if (value1.text != "") {
            liveDataLeftItem.visibility = View.VISIBLE
            liveTickRow.visibility = View.VISIBLE
        }

        if (value2.text != "") {
            liveDataRightItem.visibility = View.VISIBLE
            liveTickRow.visibility = View.VISIBLE
        }

        val consumptionIcon = Helper.getImage(context, "icon_consumption", 10, 10, 10, 10)
        val productionIcon  = Helper.getImage(context, "icon_production" , 10, 10, 10, 10)
        image1.setImageDrawable(consumptionIcon)
        image2.setImageDrawable(productionIcon)

        // The inflated view is added to the pager and also returned as the page key.
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    /**
     * POSITION_NONE tells the ViewPager that every page is stale, so notifyDataSetChanged destroys
     * and re-creates all pages with the current data.
     */
    override fun getItemPosition(`object`: Any): Int {   return POSITION_NONE }

}
