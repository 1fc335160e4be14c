/*
 * Shows a list of ObjectViewItem entries, one row per entry, with its category, name, address, a
 * check mark when selected, and a label for each branch that covers its invoice groups. Tapping a
 * row changes the `selected` flags on the shared arrayList in place, then redraws the list and
 * emits ObjectIdsChangedEvent with the whole list. The rules keep at least one object selected and
 * limit what can be combined with an object for which AuthResponse.isUeberschuss is true. Refusals
 * appear as translated toasts.
 */
package com.ixberia.energyboard.ui.objects.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.ixberia.energyboard.R
import com.ixberia.energyboard.core.Helper
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.core.events.ObjectIdsChangedEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.core.models.Branch
import com.ixberia.energyboard.ui.objects.ObjectViewItem

/**
 * The adapter works directly on arrayList, so the selection changes made here are seen by whoever
 * holds the same list.
 */
class ObjectViewAdapter(
  var context: Context,
  var arrayList: ArrayList<ObjectViewItem>
) : BaseAdapter() {

  override fun getCount(): Int {
    return arrayList.size
  }

  override fun getItem(position: Int): Any {
    return arrayList.get(position)
  }

  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
    // A new row is inflated on every call, so branchLayout starts empty and the labels added below
    // are never doubled.
    val view: View = View.inflate(context, R.layout.object_view_item, null)
    val objectRow = view.findViewById<LinearLayout>(R.id.objectRow)
    val category = view.findViewById<TextView>(R.id.category)
    val label = view.findViewById<TextView>(R.id.label)
    val description = view.findViewById<TextView>(R.id.description)
    val checkButton = view.findViewById<ImageView>(R.id.check_button)
    val branchLayout = view.findViewById<LinearLayout>(R.id.branch_layout)


    val item: ObjectViewItem = arrayList.get(position)
    category.text = item.category
    label.text = item.objectDto?.name
    description.text =
      "${item.objectDto?.street}, ${item.objectDto?.zipCode} ${item.objectDto?.city}"

    category.visibility = View.VISIBLE

    if (item.category == null) {
      category.visibility = View.GONE
    }

    checkButton.visibility = View.GONE
    if (item.selected) {
      checkButton.visibility = View.VISIBLE
    }

    objectRow.setOnClickListener {
      val enabledRows = arrayList.filter { it.selected }
      // currentRow is non-empty only when the tapped item is already selected, so this branch
      // handles deselecting.
      val currentRow = enabledRows.filter { it == item }

      if (currentRow.isNotEmpty()) {
        // Deselecting is allowed only while another item stays selected; tapping the last selected
        // item shows the minOneObject toast instead.
        if (enabledRows.size > 1) {
          item.selected = !item.selected
        } else {
          showToast(Translator.translate("mobileApp.components.objectSelector.error.minOneObject"))
        }
      } else {
        val objectDto = item.objectDto!!
        // when an UE-object is selected:
        if (AuthResponse.isUeberschuss(objectDto)) {
          // deselect all objects except this one and the first other object on the same street
          val sameStreetObjects =
            arrayList.filter { it.objectDto?.objectId != objectDto.objectId && it.objectDto?.street == objectDto.street }
          // For example, if A, B and C are selected and UE object D is tapped, with E the first
          // other object on D's street, the result is only D and E selected.
          arrayList.forEach {
            it.selected = false

            if (it == item) {
              it.selected = true
            }

            if (sameStreetObjects.isNotEmpty() && (it == sameStreetObjects[0])) {
              it.selected = true
            }
          }
        } else {
          // count of selected UE-objects
          val ueObjectCount = enabledRows.filter { AuthResponse.isUeberschuss(it.objectDto!!) }.size
          // Example: with UE object A the only selected item, tapping C selects it, giving two.
          // With A and B selected, tapping C finds one UE object and two rows, so the only2objects
          // toast shows and nothing changes.
          if (ueObjectCount == 0 || enabledRows.size < 2) {
            item.selected = !item.selected
          } else {
            if (enabledRows.size > 1) {
              showToast(Translator.translate("mobileApp.components.objectSelector.error.only2objects"))
            } else {
              item.selected = !item.selected
            }
          }
        }
      }

      // Redraws every row so the check marks match the new flags before listeners get the event.
      notifyDataSetChanged()

      // Emit the ObjectIdsChangedEvent to handle selected objects
      ObjectIdsChangedEvent(arrayList).emit()
    }

    // Further processing for the item's UI
    val categories = AuthResponse.loadObjects("AvailableGroups", Branch()) as ArrayList<Branch>?
    val fontMetropolis = context.resources.getFont(R.font.metropolis)
    val colorSecondary = ContextCompat.getColor(context, R.color.eb_color_secondary)

    // The first label gets no left padding and every later one gets 20.
    var offset = 0
    val availableCategories = mutableListOf<Branch>()
    item.objectDto?.availableInvoiceGroups?.forEach { invoiceGroup ->
      val category =
        categories?.find { category -> category.groups?.any { it == invoiceGroup } == true }
      if (category != null) {
        // Several invoice groups can belong to the same branch; the contains check gives each
        // branch only one label.
        if (!availableCategories.contains(category)) {
          availableCategories.add(category)
          val categoryIcon = Helper.getImage(context, category.icon, 10, 10, 10, 10)
          val text = TextView(context)
          text.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
          )
          text.setPadding(offset, 5, 5, 5)
          text.compoundDrawablePadding = 10
          text.text = Translator.translate(category.title)
          text.textSize = 15f
          text.setTextColor(colorSecondary)
          text.typeface = fontMetropolis
          text.setCompoundDrawables(categoryIcon, null, null, null)
          branchLayout.addView(text)
          offset = 20
        }
      }
    }

    return view
  }

  /**
   * Tints the toast background with the error color using SRC_IN, so the background keeps its
   * shape and takes the color. When toast.view is null, the styling is skipped and a plain toast
   * is shown.
   */
  fun showToast(message: String) {
    val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
    val toastView = toast.view
    val bgColor = ContextCompat.getColor(context, R.color.eb_color_error35)
    toastView?.background?.setColorFilter(
      bgColor,
      PorterDuff.Mode.SRC_IN
    )

    val textView = toastView?.findViewById<TextView>(android.R.id.message)
    val textColor = ContextCompat.getColor(context, R.color.eb_color_secondary)
    textView?.setTextColor(textColor)
    toast.show()
  }


}
