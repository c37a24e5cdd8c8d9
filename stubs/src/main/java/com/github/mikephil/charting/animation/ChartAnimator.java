// Stand-in for MPAndroidChart's ChartAnimator: holds the redraw listener and the drawn share (always whole, no animation is run).
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {

    private final ValueAnimator.AnimatorUpdateListener listener;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public ValueAnimator.AnimatorUpdateListener getListener() {
        return listener;
    }

    /** Share of each bar's height that is drawn, 0..1. */
    public float getPhaseY() {
        return 1f;
    }
}
