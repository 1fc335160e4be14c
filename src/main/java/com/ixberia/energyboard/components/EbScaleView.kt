/*
 * A horizontal row of day, week, month and year buttons where one is highlighted as the chosen
 * chart scale. selectedScaleBtn holds the current button. switchSelectedBtn styles the new button
 * as active, resets the previous one and emits ScaleChangedEvent. init selects week before wiring
 * the click listeners, so an event is already emitted during construction. toggleDay and
 * setSelectedScale both change the selection through switchSelectedBtn.
 */
package com.ixberia.energyboard.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ixberia.energyboard.R
import com.ixberia.energyboard.core.EnumEBChartScale
import com.ixberia.energyboard.core.events.ScaleChangedEvent

class EbScaleView : LinearLayout {
    /**
     * Holds the button styled as active. It is null only until init makes its first selection.
     */
    var selectedScaleBtn: EbButtonNormal? = null

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    /**
     * Takes a View visibility constant. Only GONE moves the selection to week. VISIBLE and
     * INVISIBLE keep the current button, even if it is day.
     */
    fun toggleDay(show: Int) {
        findViewById<EbButtonNormal>(R.id.history_day)?.visibility = show
        if (show == View.GONE) {
            switchSelectedBtn(findViewById<EbButtonNormal>(R.id.history_week))
        }
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.component_scale_view, this, true)
        orientation = LinearLayout.HORIZONTAL
        visibility = VISIBLE
        // Week is the default selection.
        switchSelectedBtn(findViewById<EbButtonNormal>(R.id.history_week))
        findViewById<EbButtonNormal>(R.id.history_day)?.setOnClickListener {
            switchSelectedBtn(
                it as EbButtonNormal
            )
        }
        findViewById<EbButtonNormal>(R.id.history_week)?.setOnClickListener {
            switchSelectedBtn(
                it as EbButtonNormal
            )
        }
        findViewById<EbButtonNormal>(R.id.history_month)?.setOnClickListener {
            switchSelectedBtn(
                it as EbButtonNormal
            )
        }
        findViewById<EbButtonNormal>(R.id.history_year)?.setOnClickListener {
            switchSelectedBtn(
                it as EbButtonNormal
            )
        }
    }

    fun setSelectedScale(scale:EnumEBChartScale) {
        // The week default is replaced in each of the four branches shown.
        var bt:EbButtonNormal =findViewById<EbButtonNormal>(R.id.history_week)
        when (scale) {
            EnumEBChartScale.DAILY -> {
                bt = findViewById<EbButtonNormal>(R.id.history_day)
            }
            EnumEBChartScale.WEEKLY -> {
                bt = findViewById<EbButtonNormal>(R.id.history_week)
            }
            EnumEBChartScale.MONTHLY -> {
                bt = findViewById<EbButtonNormal>(R.id.history_month)
            }
            EnumEBChartScale.YEARLY -> {
                bt = findViewById<EbButtonNormal>(R.id.history_year)
            }
        }
        switchSelectedBtn(bt)
    }

    private fun switchSelectedBtn(button: EbButtonNormal) {
        // The new button is styled active even when it is already the selected one.
        button.isSelected = true
        button.background =
            ContextCompat.getDrawable(context, R.drawable.custom_subbutton_active)
        button.setTextColor(ContextCompat.getColor(context, R.color.eb_color_accent))

        // The previous button is reset only when it differs, so clicking the selected button again
        // keeps it active.
        if (selectedScaleBtn != button) {
            selectedScaleBtn?.background =
                ContextCompat.getDrawable(context, R.drawable.custom_subbutton_inactive)
            selectedScaleBtn?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.eb_color_secondary
                )
            )
            selectedScaleBtn?.isSelected = false

            selectedScaleBtn = button
        }
        // Emits on every call, including a repeated click on the same button and the call made
        // from init.
        ScaleChangedEvent(selectedScaleBtn).emit()
    }

}
