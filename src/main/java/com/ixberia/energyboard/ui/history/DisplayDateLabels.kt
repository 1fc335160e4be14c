/*
 * Asks the fragment's date selector to show its labels; throws if the selector is null.
 */
package com.ixberia.energyboard.ui.history

fun displayDateLabels(fragment: HistoryFragment) = fragment.history_date_select!!.displayDateLabels()
