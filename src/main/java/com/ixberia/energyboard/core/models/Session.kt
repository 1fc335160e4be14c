/*
 * Tracks the current view name, initialised to EBViews.DASHBOARD, whose value is "Dashboard".
 */
package com.ixberia.energyboard.core.models

class Session {
    var currentView:String = EBViews.DASHBOARD
}
