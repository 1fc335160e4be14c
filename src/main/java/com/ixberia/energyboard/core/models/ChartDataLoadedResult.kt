/*
 * Mutable result holder pairing the Fragment in calledBy with a list of bar datasets; both fields
 * may be null.
 */
package com.ixberia.energyboard.core.models

import androidx.fragment.app.Fragment
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

class ChartDataLoadedResult(var calledBy: Fragment? = null, var dataset: ArrayList<IBarDataSet>? = null)
