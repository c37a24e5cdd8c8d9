package ru.telvolin.design.blur

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * Controller of a view that is not blurred: it draws nothing and lets the view draw itself.
 */
class NoOpController : BlurController {
    override fun draw(canvas: Canvas): Boolean = true

    override fun updateBlurViewSize() = Unit

    override fun destroy() = Unit

    override fun setBlurEnabled(enabled: Boolean): BlurViewFacade = this

    override fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade = this

    override fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurViewFacade = this

    override fun setBlurRadius(radius: Float): BlurViewFacade = this
}
