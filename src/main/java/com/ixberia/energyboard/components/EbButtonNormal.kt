/*
 * An AppCompatButton subclass with no behaviour of its own; each constructor passes its arguments
 * straight to AppCompatButton.
 */
package com.ixberia.energyboard.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class EbButtonNormal : AppCompatButton {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
