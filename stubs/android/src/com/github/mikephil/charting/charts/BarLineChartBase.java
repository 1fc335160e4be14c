// Stand-in of MPAndroidChart for this build (the library is not served by any registry): holds what the app sets, draws only the marker it is given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.List;

/**
 * A chart over x: entries are spread evenly from xMin - 0.5 to xMax + 0.5 across the width (or across the visible range,
 * ending at the x moved to). A tap selects the nearest entry and tells the listener; a tap on the selected one clears it.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> extends Chart<T> {
    private final AxisBase xAxis = new AxisBase();
    private final AxisBase axisLeft = new AxisBase();
    private final AxisBase axisRight = new AxisBase();
    private float visibleXRange = Float.MAX_VALUE;
    private Float viewX;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AxisBase getXAxis() { return xAxis; }
    public AxisBase getAxisLeft() { return axisLeft; }
    public AxisBase getAxisRight() { return axisRight; }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
        invalidate();
    }

    /** Shows the visible range ending at x. */
    public void moveViewToX(float x) {
        viewX = x;
        invalidate();
    }

    private float lowX() {
        float low = getData().getXMin() - 0.5f;
        float high = highX();
        return Math.max(low, high - visibleXRange);
    }

    private float highX() {
        return viewX != null ? viewX + 0.5f : getData().getXMax() + 0.5f;
    }

    private float pixelX(float x) {
        return (x - lowX()) / (highX() - lowX()) * getWidth();
    }

    private float pixelY(float y) {
        float low = Math.min(0f, getData().getYMin()), high = Math.max(0f, getData().getYMax());
        return high == low ? getHeight() : (high - y) / (high - low) * getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getData() == null || !isHighlightPerTapEnabled() || getWidth() == 0) return super.onTouchEvent(event);
        if (event.getActionMasked() != MotionEvent.ACTION_UP) return true;
        float x = lowX() + event.getX() / getWidth() * (highX() - lowX());
        Highlight h = null;
        Entry nearest = null;
        List<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> sets = getData().getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getValues()) {
                if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) {
                    nearest = e;
                    h = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        if (h == null || h.equalTo(getHighlighted())) {
            highlightValue(null);
            if (listener != null) listener.onNothingSelected();
        } else {
            h.setDraw(pixelX(h.getX()), pixelY(h.getY()));
            highlightValue(h);
            if (listener != null) listener.onValueSelected(nearest, h);
        }
        return true;
    }
}
