/*
 * Shows a spinner image that starts turning about its centre, once per second, as soon as the view
 * is built. It shows or hides the whole view by posting visibility changes to the given Activity's
 * UI thread.
 */
package com.ixberia.energyboard.components

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import com.ixberia.energyboard.R

class EbLoadingSpinner : RelativeLayout {
	constructor(context: Context) : super(context) {
		init(null, 0)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		init(attrs, 0)
	}

	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
		context,
		attrs,
		defStyle
	) {
		init(attrs, defStyle)
	}

	private fun init(attrs: AttributeSet?, defStyle: Int) {
		LayoutInflater.from(context).inflate(R.layout.component_eb_loading_spinner, this, true)

		val rotate = RotateAnimation(
			0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
			Animation.RELATIVE_TO_SELF, 0.5f
		)
		rotate.duration = 1000
		// After 1000 repeats, the rotation stops after about 1001 seconds.
		rotate.repeatCount = 1000
		rotate.interpolator = LinearInterpolator()
		findViewById<ImageView>(R.id.eb_spinner)?.startAnimation(rotate)
	}

	fun startLoading(c: Activity) {
		// Visibility is read on the calling thread. A view that is already visible returns without
		// posting anything.
		if (visibility == View.VISIBLE) return
		c.runOnUiThread { visibility = View.VISIBLE }
	}

	fun stopLoading(c: Activity) {
		c.runOnUiThread { visibility = View.GONE }
	}
}
