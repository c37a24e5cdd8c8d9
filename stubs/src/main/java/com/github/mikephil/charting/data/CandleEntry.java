// Stand-in for MPAndroidChart's CandleEntry: a point type that a ValueFormatter can be asked about.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    public CandleEntry(float x, float y) {
        super(x, y);
    }
}
