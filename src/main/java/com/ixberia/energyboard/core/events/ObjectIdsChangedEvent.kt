/*
 * Carries a nullable list of object view items to handlers registered on the companion when the
 * object ids change.
 */
package com.ixberia.energyboard.core.events

import com.ixberia.energyboard.ui.objects.ObjectViewItem

data class ObjectIdsChangedEvent (val arrayList: ArrayList<ObjectViewItem>?) {
    companion object: Event<ObjectIdsChangedEvent>()

    fun emit() = emit(this)
}
