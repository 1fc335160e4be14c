/*
 * Selection styling goes to a second button that is inflated from a layout into btn, while
 * translation applies to this view's own text. Each constructor inflates btn without attaching it.
 * setSelected restyles btn, and onLayout replaces this view's text with its translation.
 */
package com.ixberia.energyboard.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.ixberia.energyboard.R
import com.ixberia.energyboard.core.Translator

class EbButton : AppCompatButton {
    private var root: ViewGroup? = null
    var btn: AppCompatButton? = null

    constructor(context: Context, root: ViewGroup) : super(context) {
        this.root = root
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val inflater = LayoutInflater.from(context)
        // root only supplies layout parameters for the inflation, and it is null in the two XML
        // constructors. Passing false for attachToRoot keeps btn out of any parent.
        btn = inflater.inflate(R.layout.eb_servicetype_button, root, false) as AppCompatButton
    }

    override fun setSelected(selected: Boolean) {
        // Index 0 is the left compound drawable, which is tinted with the same color as the text.
        val drawable = btn?.compoundDrawables?.get(0)
        var drawableColor = ContextCompat.getColor(context, R.color.eb_color_secondary)

        // The inactive background and the secondary color are set first and replaced only when
        // selected, so every call fully sets one of the two states.
        btn?.background = ContextCompat.getDrawable(context, R.drawable.custom_button)
        if (selected) {
            drawableColor = ContextCompat.getColor(context, R.color.eb_color_accent)
            btn?.background = ContextCompat.getDrawable(context, R.drawable.custom_button_active)
        }

        btn?.isSelected = selected

        btn?.setTextColor(drawableColor)

        if (drawable != null) {
            DrawableCompat.setTint(drawable, drawableColor)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This runs only when the bounds change, and each time the current text is used as the
        // translation key.
        if (changed) {
            val translated = Translator.translate(text?.toString())
            setText(translated)
        }
    }
}
