/*
 * Contract for loading a bitmap from a URL string. Its companion also holds lazily created 350x350
 * ARGB_8888 fallback bitmaps, and the transparent one is explicitly cleared to full transparency.
 */
package ru.telvolin.push.utils.image

import android.graphics.Bitmap
import android.graphics.Color

/**
 * Interface to load Bitmaps
 */
internal interface ImageLoader {

    suspend fun loadBitmap(url: String): Bitmap?

    companion object {
        private const val DEFAULT_DIM = 350

        internal val solidBitmap: Bitmap by lazy {
            Bitmap.createBitmap(DEFAULT_DIM, DEFAULT_DIM, Bitmap.Config.ARGB_8888)
        }

        val transparentBitmap by lazy {
            Bitmap.createBitmap(DEFAULT_DIM, DEFAULT_DIM, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.TRANSPARENT)
            }
        }
    }
}
