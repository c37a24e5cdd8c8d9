package ru.telvolin.sso.internal;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A {@link Canvas} that draws into the given bitmap.
 */
public final class BitmapCanvas extends Canvas {
    public BitmapCanvas(Bitmap bitmap) {
        // Drawing lands in the bitmap, which must be mutable or Canvas throws
        // IllegalStateException.
        super(bitmap);
    }
}
