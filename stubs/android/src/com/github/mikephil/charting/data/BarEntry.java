// Stand-in of MPAndroidChart for this build (the library is not served by any registry): holds what the app sets and draws it plainly.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }

    /** The bar's value when it is positive, else 0. */
    public float getPositiveSum() {
        return Math.max(getY(), 0f);
    }
}
