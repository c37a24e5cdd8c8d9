/*
 * Contract for a blur drawer: setters return a renderer so calls can be chained, alongside
 * prepare, draw and destroy.
 */
package ru.telvolin.sso.internal;

import android.graphics.Canvas;

public interface BlurRenderer {
    BlurRenderer setRadius(int radius);

    BlurRenderer setBlurEnabled(boolean enabled);

    void prepare();

    boolean draw(Canvas canvas);

    BlurRenderer setVisible(boolean visible);

    BlurRenderer setOverlayColor(int color);

    void destroy();
}
