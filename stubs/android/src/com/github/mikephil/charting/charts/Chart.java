// Stand-in of MPAndroidChart for this build (the library is not served by any registry): holds what the app sets and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/** A chart view: its data, settings, listener and the selected value, at which it draws its marker over the data. */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    private T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private MarkerView marker;
    private boolean highlightPerTap = true;
    protected OnChartValueSelectedListener listener;
    private Highlight highlighted;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() { return data; }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void clear() { setData(null); }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public MarkerView getMarker() { return marker; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTap; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    public Highlight getHighlighted() { return highlighted; }

    /** Selects the value of h (null clears the selection) without calling the listener. */
    public void highlightValue(Highlight h) {
        highlighted = h;
        invalidate();
    }

    public void notifyDataSetChanged() { invalidate(); }

    /** The entry of data set h.getDataSetIndex() at h.getX(), or null. */
    protected Entry entryFor(Highlight h) {
        if (data == null || h == null || h.getDataSetIndex() >= data.getDataSets().size()) return null;
        for (Entry e : data.getDataSets().get(h.getDataSetIndex()).getValues()) {
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }

    /** Draws the data; the marker is drawn over it. */
    protected abstract void drawData(Canvas canvas);

    /** The colour of value i of a data set: its colours in turn, grey when it has none. */
    protected static int colorOf(IDataSet<? extends Entry> set, int i) {
        return set.getColors().isEmpty() ? Color.GRAY : set.getColors().get(i % set.getColors().size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data != null) drawData(canvas);
        Entry e = entryFor(highlighted);
        if (marker != null && e != null) {
            marker.refreshContent(e, highlighted);
            marker.draw(canvas, highlighted.getXPx(), highlighted.getYPx());
        }
    }
}
