/*
 * A Robolectric test that unticks one object in the object list and checks both the saved
 * selection and the dashboard total that results from it.
 */
package com.ixberia.energyboard.ui.objects

import android.view.View
import android.widget.ListView
import com.ixberia.energyboard.AppDriver
import com.ixberia.energyboard.MainNavigationActivity
import com.ixberia.energyboard.R
import com.ixberia.energyboard.core.models.AuthResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.models.ObjectDto
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ObjectsTest {
    @Before fun backend() = AppDriver.awaitBackend()

    /**
     * The total is the text that follows the "Gesamtverbrauch" label in view order; when the label
     * is missing, indexOf gives -1 and -1 + 1 = 0 would pick the first text, which takeIf turns
     * into null.
     */
    private fun totalConsumption(main: MainNavigationActivity): String? =
        AppDriver.texts(main.window.decorView).let { t -> t.getOrNull(t.indexOf("Gesamtverbrauch") + 1)?.takeIf { "Gesamtverbrauch" in t } }

    @Test
    fun untickingAnObjectSavesTheSelectionAndChangesTheDashboard() {
        val main = AppDriver.follow<MainNavigationActivity>(AppDriver.login("anna.muster", "Energie2024"))
        AppDriver.waitUntil { totalConsumption(main) != null }
        val before = totalConsumption(main)

        main.findViewById<View>(R.id.navigation_history).performClick()
        AppDriver.waitUntil { main.findViewById<View>(R.id.object_view_button) != null }
        main.findViewById<View>(R.id.object_view_button).performClick()
        val objects = AppDriver.follow<ObjectsActivity>(main)
        val list = objects.findViewById<ListView>(R.id.object_listview)
        // populateItems lays out the rows so that getChildAt returns views to tap.
        shadowOf(list).populateItems()
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { "Einfamilienhaus" in AppDriver.texts(it) }.performClick()
        @Suppress("UNCHECKED_CAST")
        val saved = AuthResponse.loadObjects("SelectedObjects", ObjectDto()) as List<ObjectDto>
        // Unticking one object leaves only the other one in the saved selection.
        assertEquals(listOf("Überschussmessung Photovoltaik"), saved.map { it.name })

        objects.findViewById<View>(R.id.back_button).performClick()
        main.findViewById<View>(R.id.navigation_dashboard).performClick()
        // The dashboard reloads with the smaller selection, so its total must change from the
        // earlier value.
        AppDriver.waitUntil { totalConsumption(main).let { it != null && it != before } }
        assertNotEquals(before, totalConsumption(main))
    }
}
