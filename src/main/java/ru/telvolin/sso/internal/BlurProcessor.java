/*
 * Blurs bitmaps in place with the RenderScript blur intrinsic. One RenderScript context and one
 * script live for the object's lifetime. An output Allocation is cached and reused while
 * successive images keep the same width and height. Call blur any number of times, then call
 * release once, after which the instance must not be used.
 */
package ru.telvolin.sso.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;

/**
 * Размытие изображений с использованием Android RenderScript API.
 */
public final class BlurProcessor {

    public final RenderScript renderScript;
    public final ScriptIntrinsicBlur blurScript;
    public Allocation outputAllocation;
    public final Paint paint;

    public int cachedHeight;
    public int cachedWidth;

    public BlurProcessor(@NonNull Context context) {
        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // -1 matches no real bitmap size, so the first blur call always creates the output
        // Allocation.
        cachedWidth = -1;
        cachedHeight = -1;
        renderScript = RenderScript.create(context);
        // The U8_4 element means four 8-bit channels per pixel, matching ARGB_8888 bitmaps.
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }

    /**
     * Размыть изображение локально, вернуть то же изображение, размыт.
     *
     * @param image изображение для размытия.
     * @param radius радиус размытия.
     * @return размытое изображение (в том же bitmap).
     */
    @NonNull
    public Bitmap blur(@NonNull Bitmap image, float radius) {
        Allocation input = Allocation.createFromBitmap(renderScript, image);
        // Example: a 100x50 image after a 200x100 one destroys the old output and allocates a new
        // one of the input's type; a second 100x50 image reuses it.
        if (image == null || image.getHeight() != cachedHeight || image.getWidth() != cachedWidth) {
            Allocation allocation = outputAllocation;
            if (allocation != null) {
                allocation.destroy();
            }
            outputAllocation = Allocation.createTyped(renderScript, input.getType());
            cachedWidth = image.getWidth();
            cachedHeight = image.getHeight();
        }
        // The intrinsic accepts radii above 0 up to 25; other values make setRadius throw.
        blurScript.setRadius(radius);
        blurScript.setInput(input);
        blurScript.forEach(outputAllocation);
        Allocation output = outputAllocation;
        if (output != null) {
            // Writes the blurred pixels back into the caller's bitmap, overwriting the original.
            output.copyTo(image);
        }
        // The input Allocation is created per call and freed here; only the output one is cached.
        input.destroy();
        return image;
    }

    public void release() {
        blurScript.destroy();
        renderScript.destroy();
        Allocation allocation = outputAllocation;
        if (allocation != null) {
            allocation.destroy();
        }
    }
}
