/*
 * Orders live data results by timeStamp in ascending order; compareValues places a null timestamp
 * before any non-null one.
 */
package com.ixberia.energyboard.components

import com.ixberia.energyboard.core.models.LiveDataResult
import kotlin.comparisons.compareValues

class LiveDataTimeStampComparator : Comparator<LiveDataResult> {
    override fun compare(a: LiveDataResult, b: LiveDataResult): Int =
            compareValues(
                a.timeStamp,
                b.timeStamp
            )
}
