// Stand-in of MPAndroidChart for this build (the library is not served by any registry): holds what the app sets and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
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

    /**
     * These axes are only stored and never drawn: this stub draws no axis lines, labels or grid,
     * so a value formatter set on them has no effect, unlike the library.
     */
    public AxisBase getXAxis() { return xAxis; }
    public AxisBase getAxisLeft() { return axisLeft; }
    public AxisBase getAxisRight() { return axisRight; }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
        invalidate();
    }

    /** Shows the visible range ending at x. */
    public void moveViewToX(float x) {
        // Here the visible range ends at x, whereas the library moves the left edge of the view to
        // x.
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

    /**
     * Bar sets as solid bars from 0 to each value, the sets side by side at an x; line sets as lines through their
     * entries, filled down to 0 where the set asks for it.
     */
    @Override
    protected void drawData(Canvas canvas) {
        // No value labels, legend or description are drawn here, unlike the library.
        List<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> sets = getData().getDataSets();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float slot = pixelX(1f) - pixelX(0f);
        float barWidth = slot * 0.8f / sets.size();
        for (int i = 0; i < sets.size(); i++) {
            IBarLineScatterCandleBubbleDataSet<? extends Entry> set = sets.get(i);
            List<? extends Entry> values = set.getValues();
            if (set instanceof LineDataSet) {
                LineDataSet lines = (LineDataSet) set;
                Path path = new Path();
                for (int j = 0; j < values.size(); j++) {
                    if (j == 0) path.moveTo(pixelX(values.get(j).getX()), pixelY(values.get(j).getY()));
                    else path.lineTo(pixelX(values.get(j).getX()), pixelY(values.get(j).getY()));
                }
                if (lines.isDrawFilledEnabled() && !values.isEmpty()) {
                    Path fill = new Path(path);
                    fill.lineTo(pixelX(values.get(values.size() - 1).getX()), pixelY(0f));
                    fill.lineTo(pixelX(values.get(0).getX()), pixelY(0f));
                    fill.close();
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(lines.getFillColor());
                    paint.setAlpha(85);
                    canvas.drawPath(fill, paint);
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
                paint.setColor(colorOf(set, 0));
                canvas.drawPath(path, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                for (int j = 0; j < values.size(); j++) {
                    float left = pixelX(values.get(j).getX()) - slot * 0.4f + i * barWidth;
                    float top = pixelY(values.get(j).getY()), bottom = pixelY(0f);
                    paint.setColor(colorOf(set, j));
                    canvas.drawRect(left, Math.min(top, bottom), left + barWidth, Math.max(top, bottom), paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getData() == null || !isHighlightPerTapEnabled() || getWidth() == 0) return super.onTouchEvent(event);
        // Every event other than ACTION_UP is consumed and ignored, so the chart cannot be dragged
        // or zoomed as it can in the library.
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
