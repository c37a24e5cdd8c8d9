// Stand-in for MPAndroidChart's RadarEntry: a point type that a ValueFormatter can be asked about.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {

    public RadarEntry(float x, float y) {
        super(x, y);
    }
}
