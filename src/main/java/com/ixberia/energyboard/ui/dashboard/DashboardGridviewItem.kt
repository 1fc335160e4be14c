package com.ixberia.energyboard.ui.dashboard

import android.graphics.drawable.Drawable

/**
 * One dashboard tile; color tints its status mark.
 */
class DashboardGridviewItem(
    var id: Int?,
    var icon: Drawable?,
    var title: String?,
    var value: String?,
    var unit: String?,
    var color: Int?
)
