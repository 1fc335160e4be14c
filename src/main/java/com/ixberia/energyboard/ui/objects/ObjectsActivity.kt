/*
 * Shows the selected customer's objects as a list grouped into active, inactive and caretaker
 * sections, and stores which of them the user has picked. onCreate loads the selected subject and
 * the earlier picked objects through AuthResponse, then subscribes to ObjectIdsChangedEvent. Each
 * event rebuilds selectedObjects from the items flagged selected and saves them under
 * "SelectedObjects". onResume builds fresh list items from the subject and the current
 * selectedObjects and attaches a new adapter, so the list reflects the latest selection each time
 * the screen returns.
 */
package com.ixberia.energyboard.ui.objects

import android.os.Bundle
import android.widget.ListView
import com.ixberia.energyboard.R
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.EVUAppCompatActivity
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.core.events.ObjectIdsChangedEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.databinding.ActivityObjectsBinding
import com.ixberia.energyboard.ui.objects.adapters.ObjectViewAdapter
import org.openapitools.client.models.CustomerDto
import org.openapitools.client.models.ObjectDto

class ObjectsActivity : EVUAppCompatActivity() {
    var objectsListview: ListView? = null
    var selectedSubject: CustomerDto? = null
    /**
     * Replaced as a whole on each ObjectIdsChangedEvent, never edited in place; fillObjectViewList
     * reads it to set each item's selected flag.
     */
    var selectedObjects: ArrayList<ObjectDto>? = null
    var objectsList: ArrayList<ObjectViewItem>? = ArrayList<ObjectViewItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_objects)
        binding = ActivityObjectsBinding.inflate(layoutInflater)
        val vBinding: ActivityObjectsBinding = binding as ActivityObjectsBinding
        setContentView(vBinding.root)
        vBinding.backButton.setText(AppSettings.SESSION.currentView)
        objectsListview = vBinding.objectListview
        selectedSubject = AuthResponse.loadObject("SelectedSubject", CustomerDto()) as CustomerDto?
        selectedObjects =
            AuthResponse.loadObjects("SelectedObjects", ObjectDto()) as ArrayList<ObjectDto>?
        vBinding.backButton.setOnClickListener { super.onBackPressed() }
        // The stored selection is rebuilt from the event's full item list, not merged: three items
        // with two selected save a list of two. A null list leaves the earlier selection
        // untouched.
        ObjectIdsChangedEvent.on { event ->
            val arrayList = event.arrayList
            if (arrayList != null) {
                val selected: List<ObjectViewItem> = arrayList.filter { it.selected }
                selectedObjects = ArrayList<ObjectDto>()
                for (selectItem in selected) {
                    // Throws if a selected item carries no objectDto.
                    selectedObjects!!.add(selectItem.objectDto!!)
                }
                AuthResponse.saveObjects("SelectedObjects", selectedObjects)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        objectsListview?.setAdapter(ObjectViewAdapter(this, fillObjectViewList()))
    }

    private fun fillObjectViewList(): ArrayList<ObjectViewItem> {
        objectsList = ArrayList<ObjectViewItem>()
        // Active and inactive both require the object's subjectId to equal the subject's
        // idSubjekt; an object whose isActive is null lands in neither section.
        val activeObjects: List<ObjectDto>? = selectedSubject?.objects
            ?.filter { x ->
                (x.isActive == true && x.subjectId == selectedSubject?.idSubjekt)
            }
        val notActiveObjects: List<ObjectDto>? = selectedSubject?.objects
            ?.filter { x ->
                (x.isActive == false && x.subjectId == selectedSubject?.idSubjekt)
            }
        val ownerObjects: List<ObjectDto>? = selectedSubject?.objects
            ?.filter { x -> x.ownerSubjectId == selectedSubject?.idSubjekt }
        val caretakerObjects: List<ObjectDto>? = selectedSubject?.objects
            ?.filter { x ->
                x.caretakerSubjectId == selectedSubject?.idSubjekt
            }
        // Only the first item of each section carries the section title
        if (activeObjects != null && activeObjects.isNotEmpty()) {
            var title: String? = Translator.translate("mobileApp.components.objectSelector.active")
            for (obj in activeObjects) {
                // Matching is by objectId; a null selectedObjects gives null, which "== true"
                // turns into false.
                val selected: Boolean = selectedObjects
                    ?.any { x -> x.objectId == obj.objectId } == true
                val item = ObjectViewItem(obj, title, selected)
                objectsList?.add(item)
                // Clearing the title after the first item means only the section's first row
                // carries the header text.
                title = null
            }
        }
        if (notActiveObjects != null && notActiveObjects.isNotEmpty()) {
            var title: String? = Translator.translate("mobileApp.components.objectSelector.inactive")
            for (obj in notActiveObjects) {
                val selected: Boolean = selectedObjects
                    ?.any { x -> x.objectId == obj.objectId } == true
                val item = ObjectViewItem(obj, title, selected)
                objectsList?.add(item)
                title = null
            }
        }
        // This filter ignores isActive, so an object that also passed the active or inactive
        // filter shows up a second time here.
        if (caretakerObjects != null && caretakerObjects.isNotEmpty()) {
            var title: String? =
                Translator.translate("mobileApp.components.objectSelector.caretaker")
            for (obj in caretakerObjects) {
                val selected: Boolean = selectedObjects
                    ?.any { x -> x.objectId == obj.objectId } == true
                val item = ObjectViewItem(obj, title, selected)
                objectsList?.add(item)
                title = null
            }
        }
        // Safe to force here because objectsList was assigned a new list at the top of this
        // method.
        return objectsList!!
    }
}
