// Stand-in for MPAndroidChart's BubbleEntry: a point type that a ValueFormatter can be asked about.
package com.github.mikephil.charting.data;

public class BubbleEntry extends Entry {

    public BubbleEntry(float x, float y) {
        super(x, y);
    }
}
