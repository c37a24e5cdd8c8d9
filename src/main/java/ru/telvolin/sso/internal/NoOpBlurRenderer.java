/*
 * Blur renderer that does nothing: its setters return itself for chaining and its lifecycle calls
 * are empty.
 */
package ru.telvolin.sso.internal;

import android.graphics.Canvas;

public final class NoOpBlurRenderer implements BlurRenderer {
    @Override
    public final boolean draw(Canvas canvas) {
        // Still requires a non-null canvas, then returns true without drawing anything.
        canvas.getClass();
        return true;
    }

    @Override
    public final BlurRenderer setRadius(int radius) {
        return this;
    }

    @Override
    public final BlurRenderer setBlurEnabled(boolean enabled) {
        return this;
    }

    @Override
    public final void prepare() {}

    @Override
    public final BlurRenderer setVisible(boolean visible) {
        return this;
    }

    @Override
    public final BlurRenderer setOverlayColor(int color) {
        return this;
    }

    @Override
    public final void destroy() {}
}
