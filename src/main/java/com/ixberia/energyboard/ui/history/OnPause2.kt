package com.ixberia.energyboard.ui.history

/**
 * Single shared instance, usable wherever an (Any) -> Unit callback is required.
 */
object OnPause2 : (Any) -> Unit {
    /**
     * Ignores the given value.
     */
    override operator fun invoke(it: Any) {
    }
}
