package com.ixberia.energyboard.core.models

/**
 * Provide a class that contains data for one Branch
 *
 * @property id id of the object
 */
class Branch(var id: String? = null, var hasConsData: Boolean = false, var chartGroup: Int? = null, var icon: String? = null, var title: String? = null, var text: String? = null,  var groups: List<Int>? = null, var invoiceServiceTypes:List<String>? = null )
