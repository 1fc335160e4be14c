// Stand-in of MPAndroidChart for this build (the library is not served by any registry): holds what the app sets and draws it plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The data sets of a chart and the extent of their entries. */
public class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets;
    // found once, as the library does when its data is built: charts map every entry with them
    private final float xMin, xMax, yMin, yMax;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
        xMin = extent(true, false);
        xMax = extent(true, true);
        yMin = extent(false, false);
        yMax = extent(false, true);
    }

    public List<T> getDataSets() { return dataSets; }

    public float getXMin() { return xMin; }
    public float getXMax() { return xMax; }
    public float getYMin() { return yMin; }
    public float getYMax() { return yMax; }

    // 0 when there are no entries
    private float extent(boolean x, boolean max) {
        Float result = null;
        for (T set : dataSets) {
            for (Entry e : set.getValues()) {
                float v = x ? e.getX() : e.getY();
                if (result == null || (max ? v > result : v < result)) result = v;
            }
        }
        return result == null ? 0f : result;
    }
}
