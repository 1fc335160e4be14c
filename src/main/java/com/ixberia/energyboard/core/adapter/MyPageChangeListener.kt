/*
 * Turns settled page changes into SwipeEvents that carry a direction and the new position.
 * onPageScrollStateChanged records whether a drag is in progress, and onPageScrolled acts only
 * once the offset is zero and no drag is active.
 */
package com.ixberia.energyboard.core.adapter

import androidx.viewpager.widget.ViewPager

import com.ixberia.energyboard.core.events.SwipeEvent

class MyPageChangeListener : ViewPager.OnPageChangeListener {

    private var isScrolling = false
    private var lastPage: Int? = null
    var doEmit: Boolean = true

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (isScrolling || positionOffset != 0f)
            return
        // The first settled page only sets lastPage and emits nothing.
        if (doEmit && this.lastPage != null && this.lastPage != position) {
            // 0 when moved to a lower page, 1 otherwise
            if ((this.lastPage ?: 0) > position) {
                SwipeEvent(0, position).emit()
            } else {
                SwipeEvent(1, position).emit()
            }
        }
        // Setting doEmit to false mutes just the next settled change, and then emitting turns back
        // on.
        if (!doEmit) {
            this.doEmit = true
        }
        this.lastPage = position
    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {
        isScrolling = state == ViewPager.SCROLL_STATE_DRAGGING
    }
}
