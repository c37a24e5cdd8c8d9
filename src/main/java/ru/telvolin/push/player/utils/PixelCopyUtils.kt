/*
 * Copies the current pixels of a Surface or SurfaceView into a new ARGB_8888 bitmap through
 * PixelCopy and reports the result to a callback. Both overloads report either the filled bitmap
 * after a successful copy or null: when the source is unusable, when the copy result is not
 * SUCCESS, or when setup throws (the throwable is logged).
 */
package ru.telvolin.push.player.utils

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.PixelCopy
import android.view.Surface
import android.view.SurfaceView

import ru.telvolin.push.utils.Logging

internal object PixelCopyUtils {
    /**
     * Copies a raw Surface at the size the caller gives. The result listener runs on the supplied
     * looper, so the callback arrives on that looper's thread.
     */
    fun catchViewFrame(
        surface: Surface,
        looper: Looper,
        width: Int,
        height: Int,
        callback: (Bitmap?) -> Unit
    ) {
        if (!surface.isValid) {
            callback(null)
            return
        }

        try {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            val handlerThread = HandlerThread("FrameCopier").apply { start() }

            // Make the request to copy.
            PixelCopy.request(surface, bitmap, { copyResult: Int ->
                if (copyResult != PixelCopy.SUCCESS) {
                    callback(null)
                } else {
                    callback(bitmap)
                }
                handlerThread.quitSafely()
            }, Handler(looper))
        } catch (e: Throwable) {
            Logging.e(e)
            callback(null)
        }
    }

    /**
     * Sizes the bitmap from the view's current layout, so a view that has not been laid out yet
     * yields null. The result listener runs on a fresh worker thread, which the callback is called
     * on and which quits safely once the result is delivered.
     */
    fun catchViewFrame(
        surfaceView: SurfaceView,
        callback: (Bitmap?) -> Unit
    ) {
        if (surfaceView.width == 0 || surfaceView.height == 0) {
            callback(null)
            return
        }
        try {
            val bitmap = Bitmap.createBitmap(surfaceView.width, surfaceView.height, Bitmap.Config.ARGB_8888)
            val handlerThread = HandlerThread("FrameCopier").apply { start() }
            PixelCopy.request(
                surfaceView,
                bitmap,
                { copyResult ->
                    if (copyResult != PixelCopy.SUCCESS) {
                        callback(null)
                    } else {
                        callback(bitmap)
                    }
                    handlerThread.quitSafely()
                },
                Handler(handlerThread.looper)
            )
        } catch (e: Throwable) {
            Logging.e(e)
            callback(null)
        }
    }
}
