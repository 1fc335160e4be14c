/*
 * Holds one text string as LiveData, set once at construction, for a screen to observe.
 */
package com.ixberia.energyboard.ui.invoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class InvoiceViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is Invoice Fragment"
    }
    val text: LiveData<String> = _text
}
