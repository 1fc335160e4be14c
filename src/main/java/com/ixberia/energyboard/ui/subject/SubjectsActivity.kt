/*
 * Shows a searchable list of customers and lets the user pick one to load. On creation the
 * activity binds its views, then fetches customers on an IO coroutine and adds them on the main
 * thread before notifying the adapter. Typing in the search field filters a backup of the full
 * list into the adapter's list in place. Tapping an item starts the loading indicator and asks
 * AuthResponse to load that customer, and the screen closes when ObjectIdsChangedEvent fires.
 */
package com.ixberia.energyboard.ui.subject

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ListView
import com.ixberia.energyboard.R
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.EVUAppCompatActivity
import com.ixberia.energyboard.core.events.ObjectIdsChangedEvent
import com.ixberia.energyboard.core.events.RefreshTokenEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.databinding.ActivitySubjectsBinding
import com.ixberia.energyboard.ui.dashboard.adapters.SubjectViewAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.openapitools.client.apis.CustomersApi
import org.openapitools.client.infrastructure.ClientException
import org.openapitools.client.infrastructure.ServerException
import org.openapitools.client.models.SimpleCustomerDto

class SubjectsActivity : EVUAppCompatActivity() {
    /**
     * The adapter holds this same instance, so loading and filtering change its contents in place
     * and never reassign it.
     */
    var subjectList = ArrayList<SimpleCustomerDto>()
    /**
     * Filled from subjectList on a text change while it is empty, and then used as the source for
     * every later filter.
     */
    var subjectListBak = ArrayList<SimpleCustomerDto>()
    var searchView: EditText? = null
    var subjectsListview: ListView? = null
    var subjectsAdapter: SubjectViewAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subjects)
        binding = ActivitySubjectsBinding.inflate(layoutInflater)
        val subjectsBinding = binding as ActivitySubjectsBinding
        setContentView(subjectsBinding.root)
        searchView = subjectsBinding.searchText
        searchView?.setOnEditorActionListener { v, actionId, event -> false }
        subjectsListview = subjectsBinding.subjectListview
        subjectsAdapter = SubjectViewAdapter(this, subjectList)
        subjectsListview?.adapter = subjectsAdapter
        // The clicked row's item is read back from the parent adapter and cast to
        // SimpleCustomerDto before its id is passed on.
        subjectsListview?.setOnItemClickListener { parent, view, position, id ->
            val element = parent.getItemAtPosition(position) as SimpleCustomerDto
            startLoading()
            AppSettings.mLog("SubjectsActivity:setOnItemClickListener(${element.id})")
            AuthResponse.loadCustomer(element.id)
        }
        subjectsBinding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val searchText = s.toString()
                // keep the full list once so the filter can be reapplied on every change
                if (subjectListBak.isEmpty()) {
                    subjectListBak.addAll(subjectList)
                }
                // The match is a case-insensitive substring test on fullname, so "ann" keeps
                // "Joanna", an empty search keeps every entry with a fullname, and entries with a
                // null fullname never match.
                val bakList =
                    subjectListBak.filter { it.fullname?.lowercase()?.contains(searchText.lowercase()) == true }
                subjectList.clear()
                subjectList.addAll(bakList)
                GlobalScope.launch(Dispatchers.Main) {
                    subjectsAdapter?.notifyDataSetChanged()
                }
            }

        })

        // The loaded items are added, and the adapter notified, on the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            val loaded = loadData()
            launch(Dispatchers.Main) {
                subjectList.addAll(loaded)
                subjectsAdapter?.notifyDataSetChanged()
            }
        }
        // The back button calls the superclass back handling directly.
        subjectsBinding.backButton.setOnClickListener {
            super.onBackPressed()
        }
        // When this event fires, the loading indicator started by an item tap is stopped and the
        // activity finishes.
        ObjectIdsChangedEvent.on {
            stopLoading()
            finish()
        }
    }

    /**
     * Runs on the IO coroutine and returns customers only when AuthResponse.isServiceDesk is true,
     * otherwise an empty list. Any exception is logged and leaves the list empty, so the screen
     * then shows nothing.
     */
    private fun loadData(): ArrayList<SimpleCustomerDto> {
        startLoading()
        val customers = ArrayList<SimpleCustomerDto>()
        if (AuthResponse.isServiceDesk) {
            try {
                customers.addAll(
                    CustomersApi(AppSettings.getSetting("ApiURL")).getAllCustomers(
                        null,
                        AppSettings.tenant
                    )
                )
            } catch (ex: ClientException) {
                AppSettings.mLog("ClientException... exception: " + ex.stackTraceToString())
                // A 401 emits RefreshTokenEvent, but this method does not fetch again, so the
                // returned list stays empty.
                if (ex.statusCode == 401) {
                    RefreshTokenEvent().emit()
                }
            } catch (ex: ServerException) {
                AppSettings.mLog("ServerException... exception: " + ex.stackTraceToString())
            } catch (ex: Exception) {
                AppSettings.mLog("general Error... this should not happen: exception: " + ex.stackTraceToString())
            }
        }
        // Sorts ascending by id, and the size check skips the sort for lists with zero or one
        // entry.
        if (customers.size > 1)
            customers.sortBy { m -> m.id }
        stopLoading()
        return customers
    }

}
