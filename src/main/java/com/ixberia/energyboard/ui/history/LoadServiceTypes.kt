/*
 * Asks the service type view to load its consumption service types.
 */
package com.ixberia.energyboard.ui.history

import com.ixberia.energyboard.components.EbServiceTypeView

fun loadServiceTypes(serviceTypeView: EbServiceTypeView) = serviceTypeView.loadConsumptionServiceTypes()
