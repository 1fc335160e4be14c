/*
 * Shows a horizontal row of branch buttons for choosing a service group, for either consumption
 * history or invoices. Each load method reads the stored selected subject and objects, calls the
 * API on the calling thread, and matches the result against the stored "AvailableGroups" branches.
 * It then posts button creation and visibility changes to the main thread. createButton and
 * serviceTypPressed share the buttons list and AuthResponse.selectedGroup, keyed by
 * "SelectedGroup_Type_" plus serviceType, so the current serviceType decides which stored
 * selection is read and written.
 */
package com.ixberia.energyboard.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.ixberia.energyboard.R
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.EnumServiceType
import com.ixberia.energyboard.core.Helper
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.core.events.RefreshTokenEvent
import com.ixberia.energyboard.core.events.ServiceTypeChangedEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.core.models.Branch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.openapitools.client.apis.ConsumptionDataApi
import org.openapitools.client.apis.InvoicesApi
import org.openapitools.client.infrastructure.ClientException
import org.openapitools.client.infrastructure.ServerException
import org.openapitools.client.models.CustomerDto
import org.openapitools.client.models.ObjectDto

class EbServiceTypeView : LinearLayout {
    private  var event: ServiceTypeChangedEvent? = null
    /**
     * Set at the start of each load method, before clear and before any button is created, so
     * later selection lookups use the right key.
     */
    private  var serviceType: EnumServiceType = EnumServiceType.HISTORY
    private var buttons: ArrayList<EbButton> = ArrayList()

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

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        LayoutInflater.from(context).inflate(R.layout.eb_servicetype_view, this, true)

        orientation = HORIZONTAL
        // Stays hidden until a load finds enough entries to offer a choice.
        visibility = GONE
    }

    // the buttons are built anew on every load, so the flag changes nothing here
    fun setReloadView(reloadView: Boolean) {
    }

    private fun clear() {
        // Posted to the main thread like createButton's work, so buttons posted later by the same
        // load are queued behind this removal.
        GlobalScope.launch(Dispatchers.Main) {
            buttons = ArrayList()
            removeAllViews()
        }
    }
    fun loadConsumptionServiceTypes() {
        serviceType = EnumServiceType.HISTORY
        // A missing subject makes customer!! below throw a NullPointerException, which the generic
        // catch only logs.
        val customer = AuthResponse.loadObject("SelectedSubject", CustomerDto()) as CustomerDto?
        val objects = AuthResponse.loadObjects("SelectedObjects", ObjectDto()) as ArrayList<ObjectDto>?

        this.clear()

        try {
            // If any object lacks an id, the !! throws and the whole load ends in the generic
            // catch; if objects is null, both id lists are passed as null.
            val objectIds = objects?.map { it.objectId!! }
            val subjectIds = objects?.map { it.subjectId!! }
            val api = ConsumptionDataApi(AppSettings.getSetting("ApiURL"))
            val availableGroups = api.getAvailableGroups(customer!!.idSubjekt!!, objectIds, subjectIds, AppSettings.getTenant())
            val branches = AuthResponse.loadObjects("AvailableGroups", Branch()) as ArrayList<Branch>?
            AppSettings.mLog("count: ${availableGroups.size}")

            val filteredBranches = ArrayList<Branch>()
            // With no groups returned, the first stored branch is the fallback; an empty stored
            // list makes first() throw, which the generic catch logs.
            if (availableGroups.size == 0) {
                val home = branches?.first()
                if (home != null) {
                    filteredBranches.add(home)
                }
            } else {
                availableGroups.forEach {
                    try {
                        // Matching is by the string form of chartGroup, so chartGroup 3 matches
                        // group "3"; a group with no match throws NoSuchElementException and is
                        // skipped below.
                        val branch = branches?.first { branch ->
                            branch.chartGroup.toString() == it
                        }

                        if (branch != null) {
                            branch.hasConsData = true
                            // This mutates the stored Branch. It moves group 0 to the end of the
                            // sort: chartGroups 0, 2, 5 become 100, 2, 5 and sort as 2, 5, 100.
                            if(branch.chartGroup == 0) {
                                branch.chartGroup = 100
                            }

                            filteredBranches.add(branch)
                        }
                    } catch (ex: NoSuchElementException) {
                    }
                }
            }

            // Adds branches reached only through an object's invoice groups, flagged without
            // consumption data and skipped when a branch with the same id is already listed.
            objects?.forEach {
                it.availableInvoiceGroups?.forEach {invoiceGroup ->
                    val branch = branches?.firstOrNull { it.groups?.contains(invoiceGroup) == true }
                    val filteredBranch = filteredBranches.firstOrNull { it.id == branch?.id }

                    if(branch != null && filteredBranch == null) {
                        branch.hasConsData = false

                        filteredBranches.add(branch)
                    }
                }
            }

            if(filteredBranches.size > 1) {
                filteredBranches.sortBy { it.chartGroup }
            }

            var count = 0

            // With no stored selection, the first sorted branch becomes the default; an empty list
            // makes first() throw into the generic catch.
            if(AuthResponse.selectedGroup["SelectedGroup_Type_$serviceType"] == null) {
                var branch = filteredBranches.first()
                AuthResponse.selectedGroup["SelectedGroup_Type_$serviceType"] = branch
            }

            // count ends equal to the number of filtered branches.
            filteredBranches.forEach {
                count++
                createButton(Translator.translate(it.title!!), it)
            }

            GlobalScope.launch(Dispatchers.Main) {
                visibility = VISIBLE
                // Fewer than two buttons means there is nothing to choose, so the row is hidden.
                if(count < 2) {
                    visibility = GONE
                }
            }
        } catch (ex: ClientException) {
            // A 401 asks for a token refresh; any other client error is dropped.
            if(ex.statusCode == 401) {
                RefreshTokenEvent().emit()
            }
        }
        catch(ex: ServerException) {
            // Server errors are dropped.
        }
        catch (e : Exception) {
            AppSettings.mLog(e.stackTraceToString())
        }
    }

    fun loadInvoiceServiceTypes() {
        serviceType = EnumServiceType.INVOICE
        val customer = AuthResponse.loadObject("SelectedSubject", CustomerDto()) as CustomerDto?
        val objects = AuthResponse.loadObjects("SelectedObjects", ObjectDto()) as ArrayList<ObjectDto>?

        this.clear()

        try {
            val objectIds = objects?.map { it.objectId!! }
            val subjectIds = objects?.map { it.subjectId!! }
            val api = InvoicesApi(AppSettings.getSetting("ApiURL"))
            val serviceTypes = api.getServiceTypes(customer!!.idSubjekt!!, objectIds, subjectIds, tenant = AppSettings.getTenant())
            val branches = AuthResponse.loadObjects("AvailableGroups", Branch()) as ArrayList<Branch>?
            var count = 0
            AppSettings.mLog("Invoice ServiceType: count: ${serviceTypes.size}")

            // This overview entry is always added first and is not counted below.
            val globalButton = Translator.translate("Übersicht")
            val home = Branch(id = "home", icon = "icon_home")

            if(AuthResponse.selectedGroup["SelectedGroup_Type_$serviceType"] == null) {
                // The overview entry is the default selection for invoices.
                AuthResponse.selectedGroup["SelectedGroup_Type_$serviceType"] = home
            }

            createButton(globalButton, home)

            serviceTypes.forEach {
                try {
                    // Service types are matched to branches by translated title; an unmatched type
                    // throws NoSuchElementException and is skipped.
                    val branch = branches?.first { branch ->
                        Translator.translate(branch.title) == Translator.translate(it.displayName!!)
                    }

                    if (branch != null) {
                        branch.invoiceServiceTypes = it.value!!
                        // Only matched service types are counted, so the row shows when at least
                        // two match, that is three buttons including the overview.
                        count++
                        createButton(Translator.translate(branch.title!!), branch)
                    }
                } catch (ex: NoSuchElementException) {
                }
            }

            GlobalScope.launch(Dispatchers.Main) {
                visibility = VISIBLE
                if(count < 2) {
                    visibility = GONE
                }
            }
        } catch (ex: ClientException) {
            AppSettings.mLog("Invoice ServiceType: exception: ${ex.stackTraceToString()}")
            if(ex.statusCode == 401) {
                RefreshTokenEvent().emit()
            }
        }
        catch(ex: ServerException) {
            AppSettings.mLog("Invoice ServiceType: exception: ${ex.stackTraceToString()}")
        }
        catch (e : Exception) {
            AppSettings.mLog("Invoice ServiceType: exception: ${e.stackTraceToString()}")
        }
    }

    fun createButton(title: String, tag: Branch) {
        // The image is built on the calling thread, before the button is posted to the main
        // thread.
        val image = Helper.getImage(context, tag.icon, 10, 10, 10, 10)

        GlobalScope.launch(Dispatchers.Main) {
            val button = EbButton(context, this@EbServiceTypeView)
            button.isSelected = false
            button.tag = tag

            // With no btn, nothing is added, and this branch never gets a button.
            if (button.btn != null) {
                button.btn!!.tag = tag
                button.btn!!.text = title
                button.btn!!.setCompoundDrawables(image, null, null, null)
                // The click handler reads the Branch back from the tag set just above.
                button.btn!!.setOnClickListener { serviceTypPressed(it.tag as Branch) }

                addView(button.btn)

                buttons.add(button)

                val branch = AuthResponse.selectedGroup["SelectedGroup_Type_$serviceType"]
                // Matching is by id. The stored selection's button is pressed as it is added,
                // which re-emits ServiceTypeChangedEvent during every load.
                if (branch?.id == tag.id) {
                    serviceTypPressed(tag)
                }
            }
        }
    }

    fun serviceTypPressed(branch: Branch) {
        // Clears the selection on every button currently marked selected before marking the new
        // one.
        buttons.filter {
            it.btn?.isSelected == true
        }.forEach {
            it.isSelected = false
        }

        val button = try {
            // The button is found by comparing its tag to branch; if none matches, no button is
            // marked, but the selection is still stored and the event is still emitted.
            buttons.first {
                it.tag == branch
            }
        } catch (ex: NoSuchElementException) {
            null
        }

        if (button != null)
            button.isSelected = true

        // Stored under the same key that createButton reads, so the next load reselects this
        // branch.
        AuthResponse.selectedGroup["SelectedGroup_Type_" + this.serviceType] = branch
        ServiceTypeChangedEvent(branch, serviceType).emit()
    }
}
