// Stand-in of MPAndroidChart for this build (the library is not served by any registry): holds what the app sets, draws only the marker it is given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/** A pie chart with its hole, transparent circle and centre text settings. */
public class PieChart extends Chart<PieData> {
    private float holeRadius = 50f, transparentCircleRadius = 55f, centerTextSize = 12f;
    private int holeColor, transparentCircleAlpha = 100, transparentCircleColor, centerTextColor;
    private boolean rotationEnabled = true, usePercentValues, drawCenterText = true;
    private Typeface centerTextTypeface;
    private CharSequence centerText;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getHoleRadius() { return holeRadius; }
    public void setHoleRadius(float radius) { holeRadius = radius; }
    public void setHoleColor(int color) { holeColor = color; }
    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; }
    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }
    public void setTransparentCircleRadius(float radius) { transparentCircleRadius = radius; }
    public void setCenterTextTypeface(Typeface typeface) { centerTextTypeface = typeface; }
    public void setCenterTextSize(float size) { centerTextSize = size; }
    public void setCenterTextColor(int color) { centerTextColor = color; }
    public CharSequence getCenterText() { return centerText; }
    public void setCenterText(CharSequence text) { centerText = text; }
}
