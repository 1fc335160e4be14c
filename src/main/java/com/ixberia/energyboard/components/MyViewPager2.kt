/*
 * A ViewPager that consumes touches without paging while disabled, like MyViewPager. It also takes
 * the height of its tallest child, so it can wrap content instead of filling its parent.
 */
package com.ixberia.energyboard.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import androidx.viewpager.widget.ViewPager

open class MyViewPager2 : ViewPager {

    private var mOnItemClickListener: AdapterView.OnItemClickListener? = null


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled) {
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(event)
    }

    // Sizes the pager to the height of its tallest child
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // This first pass lets ViewPager set up its page children so the loop below can measure
        // them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Child width is the pager width minus horizontal padding, clamped at 0, and keeps the
        // original mode.
        val w = View.MeasureSpec.makeMeasureSpec(
            Math.max(0, View.MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight),
            View.MeasureSpec.getMode(widthMeasureSpec)
        )
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // An UNSPECIFIED height lets each child report its natural height. Only children
            // currently attached to the pager are counted.
            child.measure(w, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > height) height = h
        }
        // If there are no children or all have zero height, the original height spec is kept.
        // Children of 120 and 300 give an exact height of 300, with no padding added.
        if (height != 0) {
            height = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            heightMeasureSpec = height
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
