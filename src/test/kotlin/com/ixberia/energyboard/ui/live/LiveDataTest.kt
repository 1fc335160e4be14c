package com.ixberia.energyboard.ui.live

import android.app.Service
import android.content.Intent
import android.view.View
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.data.DataSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixberia.energyboard.AppDriver
import com.ixberia.energyboard.MainNavigationActivity
import com.ixberia.energyboard.R
import com.ixberia.energyboard.components.EbBarChart
import com.ixberia.energyboard.core.adapter.CustomPagerAdapter
import com.ixberia.energyboard.core.events.DidRefreshTokenEvent
import com.ixberia.energyboard.core.events.RefreshTokenEvent
import com.ixberia.energyboard.core.models.AuthResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class LiveDataTest {
    private var service: ServiceController<out Service>? = null

    @Before fun backend() = AppDriver.awaitBackend()

    // the service runs on (its hub connection too) until it is destroyed, as when the app ends
    @After fun stop() { service?.destroy() }

    /** Creates and starts the service the app asked for, as Android does on startService. */
    private fun followService(): ServiceController<out Service> {
        var next: Intent? = null
        AppDriver.waitUntil(60) { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService; next != null }
        val cls = Class.forName(next!!.component!!.className).asSubclass(Service::class.java)
        return Robolectric.buildService(cls, next).create().startCommand(0, 1)
    }

    @Test
    fun hubTicksReachTheDashboardTilesAndTheLiveChart() {
        val main = AppDriver.follow<MainNavigationActivity>(AppDriver.login("anna.muster", "Energie2024"))
        service = followService()
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        AppDriver.waitUntil(60) { nav.menu.findItem(R.id.navigation_live_data).isVisible }

        // the house's tile shows its latest consumption tick
        val house = AuthResponse.liveDatas!!.first { it.dObject?.name == "Einfamilienhaus" }
        AppDriver.waitUntil { house.dResultLeft?.value?.toString()?.let { it in AppDriver.texts(main.window.decorView) } == true }

        nav.findViewById<View>(R.id.navigation_live_data).performClick()
        fun charted() = (main.findViewById<EbBarChart?>(R.id.livedata_linechart)?.getPager()?.adapter as? CustomPagerAdapter)?.arrayList.orEmpty()
            .flatMap { (it as BarLineChartBase<*>).data?.dataSets.orEmpty() }.flatMap { (it as DataSet<*>).values.map { e -> e.y } }
        // every tick of two batches and more (4 a batch: 3 metering codes, the PV one in both directions)
        AppDriver.waitUntil(60) {
            runCatching {
                val ticks = AuthResponse.liveDataTicks!!.toList().map { it.value!!.toFloat() }
                ticks.size >= 8 && ticks.sorted() == charted().sorted()
            }.getOrDefault(false)
        }

        // a token refresh reaches the hub, and once the hub has taken it, the next one may too
        var refreshed = false
        DidRefreshTokenEvent.on { refreshed = true }
        RefreshTokenEvent().emit()
        AppDriver.waitUntil { refreshed }
        DidRefreshTokenEvent.remove { }
        AppDriver.waitUntil { !AuthResponse.isRefreshingToken }

        // the system restarts a sticky service with no intent
        assertEquals(Service.START_STICKY, (service!!.get() as Service).onStartCommand(null, Service.START_FLAG_RETRY, 2))
        // when the service ends, the closed hub is announced as disconnected (state 0)
        service!!.destroy()
        service = null
        AppDriver.waitUntil { AuthResponse.silovedaCurrentState == 0 }
    }

    @Test
    fun customerWithoutSmartMeterGetsNoLiveTab() {
        val main = AppDriver.follow<MainNavigationActivity>(AppDriver.login("hans.keller", "Rechnung2024"))
        // the dashboard's load ends after its live data check
        AppDriver.waitUntil(60) { main.findViewById<View>(R.id.imageContainerView).visibility == View.GONE }
        AppDriver.idle(3000)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
        assertFalse(main.findViewById<BottomNavigationView>(R.id.nav_view).menu.findItem(R.id.navigation_live_data).isVisible)
    }
}
