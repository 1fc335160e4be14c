/*
 * String constants naming the app's main views, and Session.currentView starts at DASHBOARD.
 */
package com.ixberia.energyboard.core.models

import kotlin.jvm.JvmStatic

/**
 * All main views in the app
 */
class EBViews {
    companion object {
        @JvmStatic val DASHBOARD: String = "Dashboard"
        @JvmStatic val HISTORY: String = "Historie"
        @JvmStatic val LIVEDATA: String = "Live"
        @JvmStatic val INVOICE: String = "Rechnungen"
        @JvmStatic val PROFIL: String = "Profil"
    }
}
