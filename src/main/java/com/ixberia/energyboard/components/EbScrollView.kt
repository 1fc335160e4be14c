package com.ixberia.energyboard.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.ixberia.energyboard.core.events.ScrollBottomEvent

/**
 * A ScrollView that reports its scroll changes to a ScrollViewListener and emits
 * ScrollBottomEvent whenever a scroll reaches the end of its content.
 */
class EbScrollView : ScrollView {
    private var scrollViewListener: ScrollViewListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setScrollViewListener(scrollViewListener: ScrollViewListener?) {
        this.scrollViewListener = scrollViewListener
    }

    override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
        super.onScrollChanged(x, y, oldx, oldy)
        scrollViewListener?.onScrollChanged(this, x, y, oldx, oldy)
        val content = getChildAt(childCount - 1) ?: return
        // The bottom is reached when the content's lower edge is inside the visible area.
        if (content.bottom + paddingBottom <= y + height) {
            ScrollBottomEvent(true).emit()
        }
    }
}
