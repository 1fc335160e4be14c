package com.ixberia.energyboard.ui.objects

import org.openapitools.client.models.ObjectDto

/**
 * One object row; category is the section title, set on the first row of a section only.
 */
class ObjectViewItem(
    var objectDto: ObjectDto?,
    var category: String?,
    var selected: Boolean
)
