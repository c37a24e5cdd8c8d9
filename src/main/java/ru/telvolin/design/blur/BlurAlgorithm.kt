package ru.telvolin.design.blur

import android.graphics.Bitmap

/**
 * Blurs a bitmap for [PreDrawBlurController].
 */
interface BlurAlgorithm {
    /** Blurs [bitmap] with [blurRadius] and returns the blurred bitmap. */
    fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap

    /** Frees what the algorithm holds. */
    fun destroy()
}
