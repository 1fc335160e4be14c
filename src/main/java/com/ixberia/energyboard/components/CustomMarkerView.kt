/*
 * Shows a title, a formatted value and an optional color swatch for a highlighted chart point. The
 * chart's value listener calls initUI with a chart height and then updatetext with the label,
 * value and color. The charting library then calls draw, which centers the marker on the point and
 * pins it to the top of the chart.
 */
package com.ixberia.energyboard.components

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixberia.energyboard.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

class CustomMarkerView(
    context: Context?,
    layoutResource: Int
) : MarkerView(context, layoutResource) {
    private var tvContentWrapper: LinearLayout? = null
    private var tvContent: TextView? = null
    private var tvTitle: TextView? = null
    private var tvColor: TextView? = null
    private var tvLine: RelativeLayout? = null
    /**
     * Zero means initUI has not stored a height yet. After the first non-zero call the height and
     * the line's minimum height stay fixed.
     */
    private var chartHeight: Int = 0

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    override fun refreshContent(e: Entry, highlight: Highlight?) {
        super.refreshContent(e, highlight)
    }

    // this will perform necessary positioning
    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        tvContentWrapper = findViewById(R.id.contentWrapper)
        // Moves left by half the wrapper's width so the marker centers on posX, and a missing
        // wrapper counts as width 0. For posX 50 and width 200, x is -50, which is then pinned to
        // -10.
        var x: Float = posX - (tvContentWrapper?.width ?: 0) / 2f
        if (x <= 0) {
            x = -10f
        }
        super.draw(canvas, x, 0f)
    }

    fun initUI(h: Int) {
        if (chartHeight == 0) {
            chartHeight = h
            tvLine = findViewById(R.id.tvLine)
            // Sizes the line view so that the marker plus the line reach the given chart height.
            tvLine?.minimumHeight = (chartHeight - this.height)
        }
    }

    fun updatetext(lbTitle: String?, lbText: String, lbViewColor: Int?) {
        tvColor = findViewById(R.id.tvColor)
        tvTitle = findViewById(R.id.tvTitle)
        tvContent = findViewById(R.id.tvContent)
        tvTitle?.text = lbTitle
        tvContent?.text = lbText
        // The swatch is hidden first, so a call without a color also clears a color left by an
        // earlier selection.
        tvColor?.visibility = View.GONE
        if (lbViewColor != null) {
            tvColor?.visibility = View.VISIBLE
            tvColor?.background?.setTint(lbViewColor)
        }
    }
}
