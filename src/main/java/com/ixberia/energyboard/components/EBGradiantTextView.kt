/*
 * Draws its text with a diagonal two-color gradient, rebuilt on every layout from the view's
 * current size.
 */
package com.ixberia.energyboard.components

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ixberia.energyboard.R

class EBGradiantTextView : EbTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * These hold color resource IDs, not color values, because onLayout resolves them with
     * ContextCompat.getColor. setColors must therefore receive resource IDs as well.
     */
    var leftColor: Int = R.color.white
    var rightColor: Int = R.color.eb_color_secondary

    fun setColors(leftColor: Int, rightColor: Int) {
        this.leftColor = leftColor
        this.rightColor = rightColor
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // End-aligned text always gets this mirrored pair, which overwrites any colors passed to
        // setColors.
        if (textAlignment == View.TEXT_ALIGNMENT_TEXT_END) {
            leftColor = R.color.eb_color_secondary
            rightColor = R.color.white
        }

        // The gradient runs from the top-left to the bottom-right corner, and CLAMP extends the
        // end colors past that span.
        val shader = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            ContextCompat.getColor(context, leftColor),
            ContextCompat.getColor(context, rightColor),
            Shader.TileMode.CLAMP
        )

        paint.shader = shader
    }
}
