/*
 * Base fragment that shares the activity's spinner handling and, on each resume, fills the object
 * and subject buttons from stored AuthResponse data. It also subscribes to token-refresh events so
 * the spinner runs during a refresh and the data reloads afterwards. Subclasses supply doLoadData
 * and must set binding before onResume for the buttons and spinner to be found.
 */
package com.ixberia.energyboard.core

import android.app.Activity
import android.content.Intent
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.ixberia.energyboard.R
import com.ixberia.energyboard.components.EbLoadingSpinner
import com.ixberia.energyboard.core.events.DidRefreshTokenEvent
import com.ixberia.energyboard.core.events.ObjectIdsChangedEvent
import com.ixberia.energyboard.core.events.RefreshTokenEvent
import com.ixberia.energyboard.core.events.ServiceTypeChangedEvent
import com.ixberia.energyboard.core.events.TranslationLoadedEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.ui.objects.ObjectsActivity
import com.ixberia.energyboard.ui.subject.SubjectsActivity
import org.openapitools.client.models.ObjectDto

abstract class EVUFragment : Fragment() {
    var binding: ViewBinding? = null

    /**
     * The property binding already compiles to getBinding/setBinding, so these explicit accessors
     * are renamed on the JVM to avoid a signature clash.
     */
    @JvmName("setViewBinding")
    fun setBinding(binding: ViewBinding?) {
        this.binding = binding
    }

    @JvmName("getViewBinding")
    fun getBinding() = binding

    // returns null instead of throwing when the fragment is not attached
    fun mRequireActivity(): FragmentActivity? {
        // requireActivity throws IllegalStateException when the fragment is detached; that case
        // yields null here.
        var activity: FragmentActivity? = null
        try {
            activity = requireActivity()
        } catch (e: Exception) {
        }
        return activity
    }

    var isLoading = false
    fun startLoading(c: Activity?) {
        // A null activity, as from mRequireActivity on a detached fragment, skips the spinner and
        // leaves isLoading unchanged.
        if (c == null) return
        val spinner = this.binding?.root?.findViewById<EbLoadingSpinner>(R.id.imageContainerView)
        spinner?.startLoading(c)
        isLoading = true
    }

    fun stopLoading(c: Activity?) {
        if (c == null) return
        val spinner = this.binding?.root?.findViewById<EbLoadingSpinner>(R.id.imageContainerView)
        spinner?.stopLoading(c)
        isLoading = false
    }

    /**
     * Called with true after a token refresh completes.
     */
    abstract fun doLoadData(loadServiceTypes: Boolean)

    override fun onResume() {
        super.onResume()
        this.isLoading = false
        val objects =
            AuthResponse.loadObjects("SelectedObjects", ObjectDto())
        val objectButton =
            this.binding?.root?.findViewById<Button>(R.id.object_view_button)
        // With a translation like "%s selected" and 3 stored objects, the button reads "3
        // selected". If loadObjects returns null, it reads "null selected".
        objectButton?.text = Translator.translate("mobileApp.components.objectSelector.numSelectedObjects")
                .replace("%s", "" + objects?.size)
        objectButton?.setOnClickListener {
            startActivity(Intent(activity?.applicationContext, ObjectsActivity::class.java))
        }
        val serviceTypeButton =
            this.binding?.root?.findViewById<Button>(R.id.subject_view_button)
        val subjectId = AuthResponse.getSubjectId()
        // Without a stored subject id, the button keeps its layout text.
        if (subjectId != null) {
            serviceTypeButton?.text = subjectId.toString()
        }
        // Registered again on every resume, each time with a new lambda capturing this fragment.
        RefreshTokenEvent.on {
            this.startLoading(
                this.mRequireActivity()
            )
        }
        DidRefreshTokenEvent.on {
            this.stopLoading(
                this.mRequireActivity()
            )
            // Reloads after the refreshed token arrives, so requests made with the old token are
            // repeated.
            this.doLoadData(true)
        }
    }

    override fun onPause() {
        super.onPause()
        this.stopLoading(this.mRequireActivity())
        RefreshTokenEvent.remove { }
        DidRefreshTokenEvent.remove { }
        ObjectIdsChangedEvent.remove { }
        ServiceTypeChangedEvent.remove { }
        TranslationLoadedEvent.remove { }
    }

    protected fun displaySubjects() {
        // Only service-desk users get the subject list; for others the call does nothing.
        if (AuthResponse.isServiceDesk) {
            startActivity(Intent(activity?.applicationContext, SubjectsActivity::class.java))
        }
    }
}
