package ru.telvolin.design.blur

import android.graphics.Canvas

/**
 * Draws the blurred content behind a view.
 */
interface BlurController : BlurViewFacade {
    /** Draws the blur on [canvas]; returns whether the view's own drawing should still run. */
    fun draw(canvas: Canvas): Boolean

    fun updateBlurViewSize()

    fun destroy()
}
