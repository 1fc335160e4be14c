/*
 * Callback for an EbScrollView's scroll changes, with the new and old offsets.
 */
package com.ixberia.energyboard.components

interface ScrollViewListener {
    fun onScrollChanged(
        scrollView: EbScrollView?,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    )
}
