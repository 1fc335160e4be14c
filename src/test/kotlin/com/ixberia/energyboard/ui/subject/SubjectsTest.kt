/*
 * A Robolectric test in which a service-desk login lands on the customer search, filters it by
 * name, opens the one match and can reopen the search from the main screen.
 */
package com.ixberia.energyboard.ui.subject

import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import com.ixberia.energyboard.AppDriver
import com.ixberia.energyboard.MainNavigationActivity
import com.ixberia.energyboard.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubjectsTest {
    @Before fun backend() = AppDriver.awaitBackend()

    @Test
    fun serviceDeskFindsACustomerByNameAndOpensIt() {
        val main = AppDriver.follow<MainNavigationActivity>(AppDriver.login("servicedesk", "Desk2024"))
        // no customer chosen yet: the dashboard opens the search
        val subjects = AppDriver.follow<SubjectsActivity>(main)
        val list = subjects.findViewById<ListView>(R.id.subject_listview)
        // Before filtering, more than one customer is listed.
        AppDriver.waitUntil { list.adapter.count > 1 }
        subjects.findViewById<EditText>(R.id.search_text).setText("kell")
        // The text "kell" narrows the list to exactly one customer.
        AppDriver.waitUntil { list.adapter.count == 1 }
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        val shown = AppDriver.follow<MainNavigationActivity>(subjects)
        // Choosing a customer closes the search and shows the main screen.
        assertTrue(subjects.isFinishing)
        val button = shown.findViewById<Button>(R.id.subject_view_button)
        // The button shows the chosen customer's number once it has loaded.
        AppDriver.waitUntil { button.text == "1003" }
        button.performClick()
        AppDriver.follow<SubjectsActivity>(shown)
    }
}
