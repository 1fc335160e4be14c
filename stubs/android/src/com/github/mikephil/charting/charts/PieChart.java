// Stand-in of MPAndroidChart for this build (the library is not served by any registry): holds what the app sets and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/** A pie chart with its hole, transparent circle and centre text settings. */
public class PieChart extends Chart<PieData> {
    private float holeRadius = 50f, transparentCircleRadius = 55f, centerTextSize = 12f;
    /**
     * holeColor and centerTextColor start at 0, which is transparent, whereas the library defaults
     * to a white hole and black centre text.
     */
    private int holeColor, transparentCircleAlpha = 100, transparentCircleColor, centerTextColor;
    /**
     * Rotation, percent values and the transparent circle are only stored: this stub draws no
     * slice values or transparent circle and does not turn on touch, unlike the library.
     */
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

    /** The slices as a ring outside the hole, from the top clockwise, then the hole and the centre text. */
    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = getData().getDataSets().get(0);
        float total = 0f;
        for (PieEntry e : set.getValues()) total += Math.abs(e.getValue());
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy);
        float hole = radius * holeRadius / 100f, ring = radius - hole, middle = (radius + hole) / 2f;
        RectF oval = new RectF(cx - middle, cy - middle, cx + middle, cy + middle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        float angle = -90f;
        for (int i = 0; i < set.getValues().size() && total > 0f; i++) {
            float sweep = Math.abs(set.getValues().get(i).getValue()) / total * 360f;
            paint.setColor(colorOf(set, i));
            canvas.drawArc(oval, angle, sweep, false, paint);
            angle += sweep;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(holeColor);
        canvas.drawCircle(cx, cy, hole, paint);
        if (drawCenterText && centerText != null) {
            paint.setColor(centerTextColor);
            paint.setTypeface(centerTextTypeface);
            paint.setTextSize(centerTextSize * getResources().getDisplayMetrics().density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), cx, cy - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }
}
