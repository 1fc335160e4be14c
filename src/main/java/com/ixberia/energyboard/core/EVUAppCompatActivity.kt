/*
 * Base activity that shows or hides a loading spinner taken from the current view binding and
 * swaps a network-error view with the content view as connectivity changes. onCreate creates one
 * NetworkConnection and onResume subscribes to it. onPause stops the spinner. Subclasses must
 * assign binding first, since the spinner is looked up through its root.
 */
package com.ixberia.energyboard.core

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.ixberia.energyboard.R
import com.ixberia.energyboard.components.EbLoadingSpinner
import com.ixberia.energyboard.core.events.DidRefreshTokenEvent
import com.ixberia.energyboard.core.events.ObjectIdsChangedEvent
import com.ixberia.energyboard.core.events.RefreshTokenEvent
import com.ixberia.energyboard.core.events.ServiceTypeChangedEvent
import com.ixberia.energyboard.core.events.TranslationLoadedEvent

/**
 * it extends AppCompatActivity and implements the basic functions
 * (loading spinner, network state display).
 * it will be extended further by other activities that are created
 */
open class EVUAppCompatActivity : AppCompatActivity() {
    /**
     * Set by subclasses; while null, startLoading and stopLoading only change isLoading.
     */
    var binding: ViewBinding? = null

    /**
     * Created lazily in onCreate so a subclass that assigns its own instance beforehand keeps it.
     */
    var networkConnection: NetworkConnection? = null

    var isLoading = false
    /**
     * Finds the spinner by the shared id imageContainerView, so every layout using this base must
     * give its spinner that id.
     */
    fun startLoading() {
        val spinner = this.binding?.root?.findViewById<EbLoadingSpinner>(R.id.imageContainerView)
        spinner?.startLoading(this)
        isLoading = true
    }

    fun stopLoading() {
        val spinner = this.binding?.root?.findViewById<EbLoadingSpinner>(R.id.imageContainerView)
        spinner?.stopLoading(this)
        isLoading = false
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this.networkConnection == null) {
            this.networkConnection = NetworkConnection(applicationContext)
        }
    }

   override fun onResume() {
        super.onResume()
        // Looked up in the whole activity layout rather than through binding; either view may be
        // absent, hence the null checks inside the observer.
        val networkError = findViewById<View>(R.id.networkError)
        val contentView = findViewById<View>(R.id.content)
        // show the network error view instead of the content while offline
        this.networkConnection?.observe(
            this
        ) { isConnected ->
            if (isConnected) {
                if (networkError != null) {
                    networkError.visibility = View.GONE
                }
                if (contentView != null) {
                    contentView.visibility = View.VISIBLE
                }
            } else {
                if (networkError != null) {
                    networkError.visibility = View.VISIBLE
                }
                if (contentView != null) {
                    contentView.visibility = View.GONE
                }
            }
        }
        // Cleared on each resume without touching the spinner itself.
        isLoading = false
    }

    override fun onPause() {
        super.onPause()
        // Ensures a spinner left running does not stay visible when the activity returns.
        this.stopLoading()
        RefreshTokenEvent.remove { }
        DidRefreshTokenEvent.remove { }
        ObjectIdsChangedEvent.remove { }
        ServiceTypeChangedEvent.remove { }
        TranslationLoadedEvent.remove { }
    }
}
