// Stand-in for MPAndroidChart's PieEntry: a point type that a ValueFormatter can be asked about.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float x, float y) {
        super(x, y);
    }
}
